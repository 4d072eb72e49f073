package com.melvetix.resolver.contacts

import android.database.Cursor
import android.provider.ContactsContract
import com.melvetix.common.logger.printInfo

/**
 *    获取联系人电话数据导航
 */
fun getPhoneEntityProjection(): Array<String> {
    // CONTACT_ID is listed twice. Lookup by name returns one index, so both reads see the same
    // column.
    return arrayOf(
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
    )
}


/**
 * 设置电话实体值
 */
fun PhoneEntity.setPhoneEntityValues(cursor: Cursor) {
    // Any exception is caught and only logged. Fields set before the failure keep their new
    // values, and the rest keep their earlier values.
    try {
        // _id and contact_id both read Phone.CONTACT_ID.
        _id = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
        }

        contact_id = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
        }

        number = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
        }

        display_name = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
        }

        // A null normalized number becomes an empty string, the same as an empty one.
        normalized_number = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER))
        }

    } catch (e: Exception) {
        printInfo(this, e.message.toString())
    }
}
