package com.melvetix.resolver.contacts

import android.database.Cursor
import android.provider.ContactsContract
import com.melvetix.common.logger.printInfo

/**
 *    获取联系人地址数据导航
 */
fun getAddressEntityProjection(): Array<String> {
    // The setter looks columns up by name, so each column it reads must stay in this list.
    return arrayOf(
        ContactsContract.Data._ID,
        ContactsContract.Data.CONTACT_ID,

        ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
        ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
        ContactsContract.CommonDataKinds.StructuredPostal.LABEL,
    )
}


/**
 * 设置地址实体值
 */
fun AddressEntity.setAddressEntityValues(cursor: Cursor) {
    // A missing column or failed read is caught and only logged. Fields set before the failure
    // keep their new values, and later ones keep their old values.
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
        address = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS))
        }
        // TYPE is read as a string, so an integer code 1 is stored as "1".
        type = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE))
        }
        label = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.LABEL)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.LABEL))
        }
    } catch (e: Exception) {
        printInfo(this, e.message.toString())
    }
}
