package com.melvetix.resolver.contacts

import android.database.Cursor
import android.provider.ContactsContract
import com.melvetix.common.logger.printInfo

/**
 *    获取联系人组织数据导航
 */
fun getOrganizationEntityProjection(): Array<String> {
    // The setter reads each of these columns by name. Dropping one here makes its lookup fail,
    // which stops the setter at that field.
    return arrayOf(
        ContactsContract.Data._ID,
        ContactsContract.Data.CONTACT_ID,

        ContactsContract.CommonDataKinds.Organization.COMPANY,
        ContactsContract.CommonDataKinds.Organization.TITLE,
        ContactsContract.CommonDataKinds.Organization.DEPARTMENT,
        ContactsContract.CommonDataKinds.Organization.JOB_DESCRIPTION,
        ContactsContract.CommonDataKinds.Organization.SYMBOL,
        ContactsContract.CommonDataKinds.Organization.PHONETIC_NAME,
        ContactsContract.CommonDataKinds.Organization.OFFICE_LOCATION,
        ContactsContract.CommonDataKinds.Organization.PHONETIC_NAME_STYLE
    )
}


/**
 * 设置组织信息实体值
 */
fun OrganizationEntity.setOrganizationEntityValues(cursor: Cursor) {
    // Any exception is caught and only logged. Fields assigned before the failing column keep
    // their new values, and those after it keep their earlier values. A failure at company, for
    // example, leaves title through phonetic_name_style untouched.
    try {
        // A null and an empty column value both become an empty string, so callers cannot tell
        // them apart.
        _id = if (cursor.getString(cursor.getColumnIndex(ContactsContract.Data._ID)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.Data._ID))
        }

        // CONTACT_ID ties this data row to its contact, and several rows can share it.
        contact_id = if (cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID))
        }

        company = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY))
        }

        title = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE))
        }

        department = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.DEPARTMENT)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.DEPARTMENT))
        }

        job_description = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.JOB_DESCRIPTION)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.JOB_DESCRIPTION))
        }

        symbol = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.SYMBOL)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.SYMBOL))
        }

        phonetic_name = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.PHONETIC_NAME)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.PHONETIC_NAME))
        }

        office_location = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.OFFICE_LOCATION)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.OFFICE_LOCATION))
        }

        // The style is read as a string, so an integer 3 is stored as "3".
        phonetic_name_style = if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.PHONETIC_NAME_STYLE)).isNullOrEmpty()) {
            ""
        } else {
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.PHONETIC_NAME_STYLE))
        }


    } catch (e: Exception) {
        printInfo(this, e.message.toString())
    }
}
