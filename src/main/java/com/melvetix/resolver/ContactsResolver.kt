/*
 * Reads the device's contacts from the Android contacts provider once READ_CONTACTS and
 * GET_ACCOUNTS are granted, and builds one ContactEntity per contact. The two accessPermissions
 * overloads check or request both permissions inside runOnUiThread and report the outcome through
 * onSucceeded or onError. The two queryContacts overloads wrap this in an RxJava Single: on
 * success they run five provider queries and attach each phone, email, organization and address
 * row to the profile whose _id equals the row's contact_id. A denial becomes an error on the
 * Single, and nothing is emitted once the emitter is disposed.
 */
package com.melvetix.resolver

import android.Manifest
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.ixrodex.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.runOnUiThread
import com.melvetix.common.ext.string
import com.melvetix.common.permissions.PermissionsBuilder
import com.melvetix.resolver.contacts.AddressEntity
import com.melvetix.resolver.contacts.ContactEntity
import com.melvetix.resolver.contacts.EmailEntity
import com.melvetix.resolver.contacts.OrganizationEntity
import com.melvetix.resolver.contacts.PhoneEntity
import com.melvetix.resolver.contacts.ProfileEntity
import com.melvetix.resolver.contacts.setAddressEntityValues
import com.melvetix.resolver.contacts.setEmailEntityValues
import com.melvetix.resolver.contacts.setOrganizationEntityValues
import com.melvetix.resolver.contacts.setPhoneEntityValues
import com.melvetix.resolver.contacts.setProfileEntityValues
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Holds no state. Every call creates its own lists and cursors, so calls do not share data.
 */
object ContactsResolver {

    /**
     * If both permissions are already granted, onSucceeded runs straight away with no prompt.
     * Otherwise the builder shows the rationale text with the app name from resources and wires
     * the two callbacks to the request.
     */
    fun accessPermissions(activity: BasicActivity, onSucceeded: () -> Unit, onError: () -> Unit) {
        activity.runOnUiThread {
            val permissions = arrayOf(
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.GET_ACCOUNTS
            )
            val builder = PermissionsBuilder.instance(activity)
            // Both permissions must be granted. If only one of them is held, the request still
            // asks for both.
            if (permissions.all { builder.isGranted(it) }) {
                onSucceeded()
                return@runOnUiThread
            }
            builder.permissions(*permissions)
                    .rationale("If you want to add the participants from your contacts, please allow " + activity.string(R.string.app_name) + " to access your contacts.")
                    .onItemGranted { onSucceeded() }
                    .onItemDenied { onError() }
                    .access()
        }
    }

    fun accessPermissions(fragment: BasicFragment, onSucceeded: () -> Unit, onError: () -> Unit) {
        // runOnUiThread drops the block while the fragment has no activity.
        if (fragment.lifecycleActivity == null) return onError()
        fragment.runOnUiThread {
            // When the fragment has no context, nothing is requested and onError is called.
            if (fragment.context == null) {
                onError()
                return@runOnUiThread
            }
            // The context is read again inside the block after the null check, and the let
            // receiver supplies the app name for the rationale.
            fragment.context?.let { context ->
                val permissions = arrayOf(
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.GET_ACCOUNTS
                )
                // The builder is created from the fragment, not its activity, which is the other
                // difference from the activity overload.
                val builder = PermissionsBuilder.instance(fragment)
                if (permissions.all { builder.isGranted(it) }) {
                    onSucceeded()
                    // return@let only leaves the let block, and that block is the last statement
                    // in the lambda, so the request below is skipped.
                    return@let
                }
                builder.permissions(*permissions)
                        .rationale("If you want to add the participants from your contacts, please allow " + context.string(R.string.app_name) + " to access your contacts.")
                        .onItemGranted { onSucceeded() }
                        .onItemDenied { onError() }
                        .access()
            }
        }
    }

    /**
     * subscribeOn only governs the create block. The five queries are moved from onSucceeded onto
     * the io scheduler.
     */
    fun queryContacts(fragment: BasicFragment) = Single.create<List<ContactEntity>> { emitter ->
        accessPermissions(fragment, { Schedulers.io().scheduleDirect {
            // Each query reads fragment.context again on the io thread and asserts that it is
            // non-null.
            val profiles = queryProfile(fragment.context!!)
            val phoneData = queryPhones(fragment.context!!)
            val emailData = queryEmails(fragment.context!!)
            val organizationData = queryOrganization(fragment.context!!)
            val addressData = queryAddress(fragment.context!!)
            val list = ArrayList<ContactEntity>()
            // Matching uses nested loops. With 100 profiles and 300 phone rows, that is 30,000
            // contact_id checks for phones alone, repeated for each of the four kinds. A profile
            // with no matching rows gets empty lists, and rows whose contact_id matches no profile
            // are left out.
            profiles.forEach {
                val phones = ArrayList<PhoneEntity>()
                phoneData.forEach { v ->
                    if (v.contact_id == it._id) {
                        phones.add(v)
                    }
                }
                val emails = ArrayList<EmailEntity>()
                emailData.forEach { v ->
                    if (v.contact_id == it._id) {
                        emails.add(v)
                    }
                }
                val orgs = ArrayList<OrganizationEntity>()
                organizationData.forEach { v ->
                    if (v.contact_id == it._id) {
                        orgs.add(v)
                    }
                }
                val addresses = ArrayList<AddressEntity>()
                addressData.forEach { v ->
                    if (v.contact_id == it._id) {
                        addresses.add(v)
                    }
                }

                // The constructor takes addresses before orgs, which is not the order in which
                // they were queried.
                list.add(ContactEntity(it, phones, emails, addresses, orgs))
            }
            // The isDisposed check keeps a result from reaching a subscriber that has already
            // disposed.
            if (!emitter.isDisposed) {
                emitter.onSuccess(list)
            }
        } }, {
            // Both denial and a missing fragment context end here with the same plain Throwable
            // message.
            val error = Throwable("Not Permissions")
            if (!emitter.isDisposed) {
                emitter.onError(error)
            }
        })
    }.subscribeOn(Schedulers.io())

    /**
     * Unlike the fragment overload, the queries are not posted with scheduleDirect. They run on
     * whatever thread accessPermissions calls onSucceeded on.
     */
    fun queryContacts(activity: BasicActivity) = Single.create<List<ContactEntity>> { emitter ->
        accessPermissions(activity, {
            val profiles = queryProfile(activity)
            val phoneData = queryPhones(activity)
            val emailData = queryEmails(activity)
            val organizationData = queryOrganization(activity)
            val addressData = queryAddress(activity)
            val list = ArrayList<ContactEntity>()
            profiles.forEach {
                val phones = ArrayList<PhoneEntity>()
                phoneData.forEach { v ->
                    if (v.contact_id == it._id) {
                        phones.add(v)
                    }
                }
                val emails = ArrayList<EmailEntity>()
                emailData.forEach { v ->
                    if (v.contact_id == it._id) {
                        emails.add(v)
                    }
                }
                val orgs = ArrayList<OrganizationEntity>()
                organizationData.forEach { v ->
                    if (v.contact_id == it._id) {
                        orgs.add(v)
                    }
                }
                val addresses = ArrayList<AddressEntity>()
                addressData.forEach { v ->
                    if (v.contact_id == it._id) {
                        addresses.add(v)
                    }
                }

                list.add(ContactEntity(it, phones, emails, addresses, orgs))
            }
            if (!emitter.isDisposed) {
                emitter.onSuccess(list)
            }
        }, {
            val error = Throwable("Not Permissions")
            if (!emitter.isDisposed) {
                emitter.onError(error)
            }
        })
    }.subscribeOn(Schedulers.io())

    /**
     * Queries the Contacts table with a null projection, so all columns are returned, and with no
     * selection. setProfileEntityValues maps each row. A null cursor gives an empty list.
     */
    fun queryProfile(context: Context): ArrayList<ProfileEntity> {
        val profiles = ArrayList<ProfileEntity>()
        val cs = ContactsContract.Contacts.CONTENT_URI
        val cursor = context.contentResolver.query(cs, null, null, null, null)
        cursor?.let {
            while (it.moveToNext()) {
                val profile = ProfileEntity()
                profile.setProfileEntityValues(it)
                profiles.add(profile)
            }
            it.close()
        }
        return profiles
    }

    /**
     * With the default empty id, the whole Phone table is queried. A non-empty id is appended as a
     * path segment, so id "42" queries Phone.CONTENT_URI followed by /42.
     */
    fun queryPhones(context: Context, id: String = ""): ArrayList<PhoneEntity> {
        val phones = ArrayList<PhoneEntity>()
        val cs = Phone.CONTENT_URI
        // The "$id" template only yields the id string unchanged.
        val uri = if (id.isNotEmpty()) Uri.withAppendedPath(Phone.CONTENT_URI, "$id") else cs
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.let {
            while (it.moveToNext()) {
                val phone = PhoneEntity()
                phone.setPhoneEntityValues(it)
                phones.add(phone)
            }
            it.close()
        }
        return phones
    }

    /**
     * Follows the same pattern as queryPhones but for StructuredPostal rows. An empty id queries
     * the full table, and a non-empty id is appended to the URI path.
     */
    fun queryAddress(context: Context, id: String = ""): ArrayList<AddressEntity> {
        val addresses = ArrayList<AddressEntity>()
        val cs = ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI
        val uri = if (id.isNotEmpty()) Uri.withAppendedPath(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, "$id") else cs
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.let {
            while (it.moveToNext()) {
                val address = AddressEntity()
                address.setAddressEntityValues(it)
                addresses.add(address)
            }
            it.close()
        }
        return addresses
    }

    /**
     * Takes no id parameter, so the whole Email table is always read with every column.
     */
    fun queryEmails(context: Context): ArrayList<EmailEntity> {
        val emails = ArrayList<EmailEntity>()
        val cs = ContactsContract.CommonDataKinds.Email.CONTENT_URI
        val cursor = context.contentResolver.query(cs, null, null, null, null)
        cursor?.let {
            while (it.moveToNext()) {
                val email = EmailEntity()
                email.setEmailEntityValues(it)
                emails.add(email)
            }
            it.close()
        }
        return emails
    }

    /**
     * Reads the generic Data table with every column. The mimetype selection argument is bound to
     * the ? placeholder, so only organization rows are returned.
     */
    fun queryOrganization(context: Context): ArrayList<OrganizationEntity> {
        val orgs = ArrayList<OrganizationEntity>()
        val cs = ContactsContract.Data.CONTENT_URI
        val where = "mimetype = ?"
        val selectionArgs = arrayOf("vnd.android.cursor.item/organization")
        val cursor = context.contentResolver.query(cs, null, where, selectionArgs, null)
        cursor?.let {
            while (it.moveToNext()) {
                val org = OrganizationEntity()
                org.setOrganizationEntityValues(it)
                orgs.add(org)
            }
            // The cursor is closed only after every row has been mapped.
            it.close()
        }
        return orgs
    }
}
