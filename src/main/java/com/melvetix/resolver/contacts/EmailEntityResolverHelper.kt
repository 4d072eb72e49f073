package com.melvetix.resolver.contacts

import android.database.Cursor
import android.provider.ContactsContract
import com.melvetix.common.logger.printInfo

/**
 *    获取联系人邮箱数据导航
 */
fun getEmailEntityProjection(): Array<String> {
    // The setter looks columns up by name, so each column it reads must stay in this list.
    return arrayOf(
        ContactsContract.Data._ID,
        ContactsContract.Data.CONTACT_ID,

        ContactsContract.CommonDataKinds.Email.ADDRESS,
        ContactsContract.CommonDataKinds.Email.TYPE,
        ContactsContract.CommonDataKinds.Email.LABEL,
        ContactsContract.CommonDataKinds.Email.DISPLAY_NAME
    )
}


/**
 * 设置邮箱实体值
 */
fun EmailEntity.setEmailEntityValues(cursor: Cursor) {
    // Any exception is caught and only logged, so the entity may be partly filled. Fields before
    // the failing column are updated, and the rest keep their earlier values.
    try {
        // A null and an empty column value both become an empty string.
        _id = if (cursor.getString(cursor.getColumnIndex(ContactsContract.Data._ID)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.Data._ID))
        }

        contact_id = if (cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID))
        }

        email = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS))
        }

        // TYPE is read as a string, so an integer code 2 is stored as "2".
        type = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE))
        }

        label = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL))
        }

        display_name = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME))
        }

    } catch (e: Exception) {
        printInfo(this, e.message.toString())
    }
}
