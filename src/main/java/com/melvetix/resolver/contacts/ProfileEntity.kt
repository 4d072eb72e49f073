package com.melvetix.resolver.contacts

/**
 *    个人信息描述
 * ContactsContract.Contacts
 */
class ProfileEntity {

    /**
     * ContactsContract.Contacts._ID
     */
    var _id: String = ""

    /**
     * 显示名称
     */
    var name: String = ""

    /**
     * 照片 id
     */
    var photo_id: String = ""

    /**
     * 照片文件 id
     */
    var photo_file_id: String = ""

    /**
     * ContactsContract.Contacts.PHOTO_URI
     */
    var photo_uri: String = ""

    /**
     * ContactsContract.Contacts.PHOTO_THUMBNAIL_URI
     */
    var photo_thumb_uri: String = ""

    /**
     * ContactsContract.Contacts.IN_DEFAULT_DIRECTORY
     */
    var in_default_directory: String = ""

    /**
     * ContactsContract.Contacts.IN_VISIBLE_GROUP
     */
    var in_visible_group: String = ""

    /**
     * ContactsContract.Contacts.IS_USER_PROFILE
     */
    var is_user_profile: String = ""

    /**
     * ContactsContract.Contacts.LOOKUP_KEY
     */
    var lookup: String = ""
}
