package com.melvetix.resolver

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.melvetix.Infrastructure
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContactsResolverTest {

    /** The device's contacts: two phone rows and one email row. */
    class DeviceContacts : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            when (uri.pathSegments.getOrNull(1)) {
                "phones" -> MatrixCursor(arrayOf(Phone._ID, Phone.CONTACT_ID, Phone.NUMBER, Phone.DISPLAY_NAME, Phone.NORMALIZED_NUMBER)).apply {
                    addRow(arrayOf(11, 7, "020 7946 0018", "Ada Lovelace", "+442079460018"))
                    addRow(arrayOf(12, 8, "555-0100", "Alan Turing", null))
                }
                "emails" -> MatrixCursor(arrayOf(Email._ID, Email.CONTACT_ID, Email.ADDRESS, Email.TYPE, Email.LABEL, Email.DISPLAY_NAME)).apply {
                    addRow(arrayOf(21, 7, "ada@example.org", Email.TYPE_WORK, null, "Ada Lovelace"))
                }
                else -> MatrixCursor(arrayOf(ContactsContract.Contacts._ID))
            }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Before
    fun setUp() {
        Infrastructure.init(RuntimeEnvironment.getApplication())
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
    }

    @Test
    fun providerRowsBecomePhoneAndEmailEntities() {
        val context = RuntimeEnvironment.getApplication()

        val phones = ContactsResolver.queryPhones(context)
        assertEquals(listOf("7", "8"), phones.map { it.contact_id })
        assertEquals(listOf("020 7946 0018", "555-0100"), phones.map { it.number })
        assertEquals("Ada Lovelace", phones[0].display_name)
        assertEquals("+442079460018", phones[0].normalized_number)
        assertEquals("", phones[1].normalized_number)

        val emails = ContactsResolver.queryEmails(context)
        assertEquals(1, emails.size)
        assertEquals("21", emails[0]._id)
        assertEquals("7", emails[0].contact_id)
        assertEquals("ada@example.org", emails[0].email)
        assertEquals(Email.TYPE_WORK.toString(), emails[0].type)
    }
}
