package com.melvetix.resolver.contacts

import android.database.Cursor
import android.provider.ContactsContract.Contacts
import com.melvetix.common.logger.printInfo

/**
 * Copies the current [Contacts] row into this entity; a missing column leaves "".
 */
fun ProfileEntity.setProfileEntityValues(cursor: Cursor) {
    try {
        fun value(column: String) = cursor.getColumnIndex(column).let { if (it < 0) null else cursor.getString(it) } ?: ""
        _id = value(Contacts._ID)
        name = value(Contacts.DISPLAY_NAME)
        photo_id = value(Contacts.PHOTO_ID)
        photo_file_id = value(Contacts.PHOTO_FILE_ID)
        photo_uri = value(Contacts.PHOTO_URI)
        photo_thumb_uri = value(Contacts.PHOTO_THUMBNAIL_URI)
        in_default_directory = value(Contacts.IN_DEFAULT_DIRECTORY)
        in_visible_group = value(Contacts.IN_VISIBLE_GROUP)
        is_user_profile = value(Contacts.IS_USER_PROFILE)
        lookup = value(Contacts.LOOKUP_KEY)
    } catch (e: Exception) {
        printInfo(this, e.message.toString())
    }
}
