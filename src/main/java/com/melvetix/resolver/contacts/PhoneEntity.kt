package com.melvetix.resolver.contacts

/**
 * _id and contact_id are filled from the same column, so they hold the same value.
 */
class PhoneEntity {

    /**
     * 取自 ContactsContract.CommonDataKinds.Phone.CONTACT_ID
     */
    var _id: String = ""

    /**
     * ContactsContract.Data.CONTACT_ID
     */
    var contact_id: String = ""

    /**
     * 号码
     */
    var number: String = ""

    /**
     * 用户设置的名称
     */
    var display_name: String = ""

    /**
     * 规范化号码
     */
    var normalized_number: String = ""
}
