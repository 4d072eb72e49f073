/*
 * Implements IRoomsApi on top of Google Sign-In and the Google Calendar API, enriched with room
 * and attendee data from SpacesApi. signIn asks for the GET_ACCOUNTS permission, gets a Google
 * account credential and stores it in mCredential. While that runs, every runOnAuthorized request
 * is queued and replayed once it ends. calendar() builds a Calendar client from that credential,
 * and the free/busy and event methods start from it and run their blocking execute() calls on the
 * io scheduler. getEvent reads only the mEvents cache that listEvents fills, so it needs a prior
 * successful listEvents.
 */
package com.ixrodex.spaces.source

import android.Manifest
import android.os.Handler
import android.os.Looper
import com.ixrodex.R
import com.ixrodex.basic.BusinessApp
import com.ixrodex.spaces.source.entites.AttendeeEntity
import com.ixrodex.spaces.source.entites.EventEntity
import com.ixrodex.spaces.source.entites.RoomEntity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.extensions.android.json.AndroidJsonFactory
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.util.DateTime
import com.google.api.services.calendar.Calendar
import com.google.api.services.calendar.CalendarScopes
import com.google.api.services.calendar.model.Event
import com.google.api.services.calendar.model.EventAttendee
import com.google.api.services.calendar.model.EventDateTime
import com.google.api.services.calendar.model.FreeBusyRequest
import com.google.api.services.calendar.model.FreeBusyRequestItem
import com.melvetix.common.Common
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.isEmail
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toArrayList
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.toOSSettings
import com.melvetix.common.ext.toast
import com.melvetix.common.ext.truncate2Min
import com.melvetix.common.logger.printInfo
import com.melvetix.common.permissions.PermissionsBuilder
import com.melvetix.widget.dialog.CXDialog
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class RoomsApi : IRoomsApi {

    /**
     * The one calendar scope is used both for GoogleSignInOptions and for every
     * GoogleAccountCredential built here.
     */
    private val SCOPES = listOf(CalendarScopes.CALENDAR)

    @Volatile
    private var isRunningOnAuthorize = false

    /**
     * Callbacks parked while a sign-in is in progress, later invoked with whatever mCredential
     * holds when signIn terminates, which may still be null if sign-in failed.
     */
    private val runOnAuthorized = ArrayList<((GoogleAccountCredential?) -> Unit)>()

    /**
     * Runs the callback at once with the current credential (null if never signed in), or defers
     * it until signIn finishes; callers therefore treat a null credential as an authorization
     * error.
     */
    private fun runOnAuthorized(method: ((GoogleAccountCredential?) -> Unit)) {
        if (isRunningOnAuthorize) {
            runOnAuthorized.add(method)
        } else {
            method.invoke(mCredential)
        }
    }

    /**
     * Chain: permission granted, then account credential, then credential stored, then true. The
     * chain is subscribed on the main thread because the permission dialog and the sign-in
     * activity are UI work.
     */
    override fun signIn(activity: BasicActivity): Single<Boolean> {

        return Single.create<Boolean> {

            // Completes with true once GET_ACCOUNTS is granted, or with an error if the user
            // refuses in the denial dialog.
            authorizePermission(activity, it)

        }.doOnSubscribe {

            // SingleCreate signals subscription before running its body, so the flag is already up
            // while the permission dialog is showing.
            isRunningOnAuthorize = true

        }.flatMap {

            // Either reuses the last signed-in account without UI or launches the Google sign-in
            // screen.
            authorize2Gsuit(activity)

        }.flatMap {

            // Stored before true is emitted, so the callbacks replayed in doFinally see the new
            // credential.
            mCredential = it

            Single.just(true)

        }.doFinally {

            // doFinally runs on success, error and disposal alike, so queued callers are never
            // left waiting after a sign-in attempt ends.
            isRunningOnAuthorize = false

            // The queue is copied and cleared before the callbacks run, so it is already empty for
            // the next sign-in even if a callback throws.
            val pending = ArrayList(runOnAuthorized)
            runOnAuthorized.clear()
            pending.forEach { it.invoke(mCredential) }

        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Shared credential, set by signIn and cleared by a successful signOut; event methods read it
     * with !!, so they expect a completed signIn.
     */
    internal var mCredential: GoogleAccountCredential? = null

    /**
     * Drives one emitter through the permission flow. On denial, OK opens the OS settings and, on
     * return, re-runs this method with the same emitter; "No thanks" fails it. Each completion
     * checks isDisposed first.
     */
    private fun authorizePermission(activity: BasicActivity, emitter: SingleEmitter<Boolean>) {

        PermissionsBuilder.instance(activity) { builder ->

            builder.permissions(Manifest.permission.GET_ACCOUNTS)

            builder.rationale(activity.string(R.string.gsuit_authorize_permission))

            builder.onItemDenied {

                CXDialog(activity)
                    .title(R.string.gsuit_authorize_permission_title)
                    .message(R.string.gsuit_authorize_permission)
                    .onOK {

                        dismiss()

                        // The settings callback arguments are ignored; the recursive call simply
                        // checks the permission again.
                        activity.toOSSettings { _, _ ->

                            authorizePermission(activity, emitter)

                        }
                    }
                    .onNoThanks {

                        if (!emitter.isDisposed) {

                            emitter.onError(RuntimeException(activity.string(R.string.gsuit_authorize_permission)))

                        }

                        dismiss()
                    }
                    .show()
            }

            builder.onItemGranted {

                if (!emitter.isDisposed) {
                    emitter.onSuccess(true)
                }
            }

            builder.access()
        }
    }

    /**
     * Fast path: if GoogleSignIn still has a cached account carrying an Account, a credential is
     * built with no UI. Otherwise a fresh sign-in intent is launched, and its result becomes the
     * Single's value or error.
     */
    private fun authorize2Gsuit(activity: BasicActivity): Single<GoogleAccountCredential> {

        val account = GoogleSignIn.getLastSignedInAccount(activity)

        if (account != null && account.account != null) {

            val credential = GoogleAccountCredential
                .usingOAuth2(activity, SCOPES)

            credential.selectedAccount = account.account

            if (credential.selectedAccount != null) {

                return Single.just(credential)

            }
        }

        val scopes = SCOPES.map { Scope(it) }

        val options = GoogleSignInOptions.Builder().apply {

            if (scopes.isNotEmpty()) {

                // requestScopes takes one Scope plus varargs; the first element fills the required
                // slot and the whole array is passed as the rest, so the first scope appears twice
                // in the call.
                requestScopes(scopes[0], *scopes.toTypedArray())

            }

            // Requesting the email makes accountSignIn.email available for the sign-in message
            // below.
            requestEmail()

        }.build()

        val client = GoogleSignIn.getClient(activity, options)

        return Single.create<GoogleAccountCredential> { emitter ->

            activity.startActivityForResult(client.signInIntent, 10010) { requestCode, data ->

                try {

                    // getResult(ApiException::class.java) rethrows a failed sign-in task as
                    // ApiException, handled by the first catch.
                    val accountSignIn = GoogleSignIn.getSignedInAccountFromIntent(data)
                        .getResult(ApiException::class.java)

                    if (accountSignIn != null && accountSignIn.account != null) {

                        val credential = GoogleAccountCredential
                            .usingOAuth2(activity, SCOPES)

                        credential.selectedAccount = accountSignIn.account

                        val message = "Signed in Gsuit, account:${accountSignIn.email}"

                        // The debug toast is posted to the main looper so it shows regardless of
                        // the thread the result callback runs on.
                        if (Common.mCommonConfiguration.isDebug) {
                            Handler(Looper.getMainLooper()).post { Common.application.toast(message) }
                        }

                        printInfo(message)

                        if (!emitter.isDisposed) {

                            emitter.onSuccess(credential)

                        }

                    } else {

                        if (Common.mCommonConfiguration.isDebug) {
                            Handler(Looper.getMainLooper()).post { Common.application.toast("Account is empty, Can not Signed to Gsuit.") }
                        }

                        printInfo("Account is empty, Can not Signed to Gsuit.")

                        if (!emitter.isDisposed) {

                            emitter.onError(RuntimeException(activity.string(R.string.gsuit_authorize_error)))

                        }

                    }

                } catch (e: ApiException) {

                    e.printStackTrace()

                    activity.toast(e.statusCode.toString())

                    if (!emitter.isDisposed) {

                        emitter.onError(RuntimeException(activity.string(R.string.gsuit_authorize_error)))

                    }

                } catch (e: Exception) {

                    e.printStackTrace()

                    if (!emitter.isDisposed) {

                        emitter.onError(RuntimeException(activity.string(R.string.gsuit_authorize_error)))

                    }

                }
            }

        }
    }

    /**
     * Builds the same options as sign-in, so the client refers to the same sign-in configuration,
     * and turns the signOut task into a Single.
     */
    override fun signOut(activity: BasicActivity): Single<Boolean> {

        val scopes = SCOPES.map { Scope(it) }

        val options = GoogleSignInOptions.Builder().apply {

            if (scopes.isNotEmpty()) {

                requestScopes(scopes[0], *scopes.toTypedArray())

            }

            requestEmail()

        }.build()

        val client = GoogleSignIn.getClient(activity, options)

        // mCredential is cleared only in the success listener. A cancelled sign-out reports false
        // instead of an error.
        return Single.create<Boolean> { emitter ->

            client.signOut()
                .addOnSuccessListener {

                    mCredential = null

                    if (!emitter.isDisposed) {

                        emitter.onSuccess(true)

                    }
                }
                .addOnCanceledListener {

                    if (!emitter.isDisposed) {

                        emitter.onSuccess(false)

                    }
                }
                .addOnFailureListener {

                    if (!emitter.isDisposed) {

                        emitter.onError(it)

                    }
                }
        }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Waits for any sign-in in progress, then emits the credential's account name, or the
     * gsuit_authorize_error message as an error when there is no credential or name.
     */
    override fun getSelectedAccountName(): Single<String> {

        return Single.create<String> { emitter ->

            runOnAuthorized { credential ->

                if (credential?.selectedAccountName != null) {

                    val accountName = credential.selectedAccountName

                    if (!emitter.isDisposed) {

                        emitter.onSuccess(accountName)

                    }

                } else {

                    if (!emitter.isDisposed) {

                        emitter.onError(RuntimeException(BusinessApp.instance().string(R.string.gsuit_authorize_error)))

                    }

                }
            }
        }
    }

    /**
     * Creates a new Calendar service for each subscription from the current credential; no network
     * call happens here, only later in each execute().
     */
    private fun calendar(): Single<Calendar> {

        return Single.create<Calendar> { emitter ->

            runOnAuthorized { credential ->

                if (credential == null) {

                    if (!emitter.isDisposed) {

                        emitter.onError(RuntimeException(BusinessApp.instance().string(R.string.gsuit_authorize_error)))

                    }

                    // The labelled return leaves only the callback lambda, after the error has
                    // been emitted.
                    return@runOnAuthorized
                }

                val calendar = Calendar.Builder(
                    AndroidHttp.newCompatibleTransport(),
                    AndroidJsonFactory(), credential
                ).setApplicationName(BusinessApp.instance().string(R.string.app_name))
                    // "ixrodex.calendar" (system property) points the client at another server (tests: the local stand-in).
                    .setRootUrl(System.getProperty("ixrodex.calendar", Calendar.DEFAULT_ROOT_URL))
                    .build()

                if (!emitter.isDisposed) {

                    emitter.onSuccess(calendar)

                }
            }
        }
    }

    /**
     * Loads room records for ids from SpacesApi (times converted from milliseconds to whole
     * seconds as strings), then queries Google free/busy in batches of 20 rooms. The batches run
     * one after another on the io thread, and their results are concatenated in order.
     */
    override fun freeBusy(timeMin: Long, timeMax: Long, ids: List<String>): Single<List<RoomEntity>> {

        return calendar().flatMap { calendar ->

            SpacesApi

                // 房间信息
                .freeBusy(ids, (timeMin / 1000).toString(), (timeMax / 1000).toString())

                // 5. 查询状态
                .map { rooms ->

                    val list = ArrayList<RoomEntity>()

                    val listRoom = rooms as List<RoomEntity>

                    // 最大分组数
                    val maxSplitSize = 20

                    val listSplits = ArrayList<List<RoomEntity>>()

                    val size = listRoom.size

                    var index = 0

                    // Each pass takes rooms [index*20, min((index+1)*20, size)). For 45 rooms:
                    // 0–20, 20–40, 40–45, and the loop stops since 3*20 >= 45. With no rooms, the
                    // single empty slice is skipped and the result is empty.
                    do {

                        val nextIndex = (index + 1)

                        val list = listRoom.subList(index * maxSplitSize, kotlin.math.min(nextIndex * maxSplitSize, size))

                        if (list.isNotEmpty()) {

                            listSplits.add(list)

                        }

                        index ++

                    } while (nextIndex * maxSplitSize < size)

                    // Each batch is one blocking network request; an exception fails the whole
                    // Single.
                    listSplits.forEach { listSplit ->

                        list.addAll(freeBusy(calendar, timeMin, timeMax, listSplit))

                    }

                    list
                }
                .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Sends one FreeBusyRequest for the rooms' resourceEmail ids over [timeMin, timeMax] in epoch
     * milliseconds. It then updates matching RoomEntity objects in place from the response keyed
     * by calendar id. Rooms absent from the response keep their previous state, and the same list
     * is returned.
     */
    internal fun freeBusy(calendar: Calendar,
                          timeMin: Long, timeMax: Long, rooms: List<RoomEntity>): List<RoomEntity> {

        // 4. 请求参数
        val freeBusy = calendar
            .freebusy()

        val freeBusyRequest =
            FreeBusyRequest()
                .setTimeMin(DateTime(timeMin))
                .setTimeMax(DateTime(timeMax))

        val freeBusyRequestItem = rooms.map { FreeBusyRequestItem().setId(it.resourceEmail) }

        freeBusyRequest.items = freeBusyRequestItem

        val response = freeBusy
            .query(freeBusyRequest)
            .execute()

        val calendars = response.calendars

        calendars.entries.forEach { calendarEntry ->

            val room = rooms.firstOrNull { it.resourceEmail == calendarEntry.key }

            val busy = calendarEntry.value.busy

            // 更新房间列表状态
            if (room != null) {

                // isBusy is true when any busy period falls anywhere in the requested window.
                room.isBusy = busy.isNotEmpty()

                // Err
                val errors = calendarEntry.value.errors

                // A non-empty errors list marks the room as errored; null or empty means no error.
                room.isError = !(errors == null || errors.isEmpty())

                // Busy times
                room.busy_time = busy.map {

                    // DateTime.value is epoch milliseconds, so busy times use the same units as
                    // timeMin.
                    RoomEntity.BusyTime().apply {
                        start = it.start.value
                        end = it.end.value
                    }
                }

                // 忙碌状态
                room.busy_time.forEach {

                    // Checks the next 30, 60, 90 and 120 minutes from timeMin. Example: window
                    // start 10:00, busy 10:40–11:00 leaves isBusy30 false (10:40 is past 10:30)
                    // but sets isBusy60, isBusy90 and isBusy120. These flags are only ever set to
                    // true here.
                    if (isBusy(timeMin, timeMin + 30*volume, it.start, it.end)) {

                        room.isBusy30 = true

                    }

                    if (isBusy(timeMin, timeMin + 60*volume, it.start, it.end)) {

                        room.isBusy60 = true

                    }

                    if (isBusy(timeMin, timeMin + 90*volume, it.start, it.end)) {

                        room.isBusy90 = true

                    }

                    if (isBusy(timeMin, timeMin + 120*volume, it.start, it.end)) {

                        room.isBusy120 = true

                    }
                }

            }

        }

        return rooms
    }

    // 判断忙碌状态
    private fun isBusy(time1: Long, time2: Long, start: Long, end: Long): Boolean {

        // Overlap test of window [time1, time2) against busy period [start, end], in four cases:
        // the period starts inside the window, ends strictly after time1 inside it, covers time1,
        // or covers time2. Example: window 10:00–10:30 and period 9:30–10:00 fail all four, so a
        // back-to-back meeting does not count as busy.
        if (time1 <= start && time2 > start) {

            return true

        }

        if (time1 +1 <= end && time2 > end) {

            return true

        }

        if (start <= time1  && end > time1) {

            return true

        }

        if (start +1 <= time2  && end > time2) {

            return true

        }

        return false
    }

    /**
     * One minute in milliseconds (60,000); 30*volume is 1,800,000 ms.
     */
    private val volume = 1 * 60 * 1000

    /**
     * Last result of listEvents, the only source getEvent searches.
     */
    private var mEvents: List<EventEntity>? = null

    /**
     * Lists non-deleted events between start and end from the calendar whose id is the signed-in
     * account name, converts them, sorts them by startTime, caches them in mEvents and passes them
     * to SpacesApi.syncEvents.
     */
    override fun listEvents(calendarId: String, start: Long, end: Long): Single<List<EventEntity>> {

        return calendar().map { calendar ->

            calendar.events()
                .list(mCredential!!.selectedAccountName)
                .setTimeMin(DateTime(start))
                .setTimeMax(DateTime(end))
                .setShowDeleted(false)
                .execute()
        }
            .map { it.items }
            .flatMap { items ->

                events2Entities(items)
            }
            .map { it.sortedBy { entity -> entity.startTime } }
            .doOnSuccess {

                // The cache is updated before the sync call, so getEvent can find these events
                // even if syncEvents throws.
                mEvents = it

                SpacesApi.syncEvents(it)

            }

        .subscribeOn(Schedulers.io())
    }

    /**
     * Inserts the converted event with notifications sent. The returned Event goes back through
     * events2Entities, so the result carries the server-assigned id and room records.
     */
    override fun insertEvent(calendarId: String, entity: EventEntity): Single<EventEntity> {

        return calendar().map { calendar ->

            calendar.Events()
                .insert(mCredential!!.selectedAccountName, event2event(entity))
                .setSendNotifications(true)
                .execute()
        }.flatMap {

            events2Entities(arrayListOf(it))
        }.map {

            // events2Entities was given exactly one event, so the list has one entry.
            it[0]
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Deletes from the given calendarId; any exception from the blocking execute() becomes the
     * Single's error, and success emits true.
     */
    override fun deleteEvent(calendarId: String, eventId: String): Single<Boolean> {

        return calendar().flatMap { calendar ->

            Single.create<Boolean> { emitter ->
                try{
                    calendar.Events().delete(calendarId, eventId).execute()

                    emitter.onSuccess(true)

                } catch (e: Exception) {

                    emitter.onError(e)

                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Replaces the event entity.eventId with one rebuilt entirely from the entity, then converts
     * the server's response back into an entity.
     */
    override fun updateEvent(calendarId: String, entity: EventEntity): Single<EventEntity> {

        return calendar().map { calendar ->

            val event = event2event(entity)

            calendar.Events()
                .update(mCredential!!.selectedAccountName, entity.eventId, event)
                .setSendNotifications(true)
                .execute()
        }.flatMap {

            events2Entities(arrayListOf(it))
        }.map {

            it[0]
        }.subscribeOn(Schedulers.io())

    }

    /**
     * Looks only in mEvents and errors if the event is absent or nothing is cached. It fetches
     * profiles for tempAttendees, uses each matching profile in place of the temporary entry and
     * keeps the temporary entry otherwise. The list is then sorted by lowercase name with the
     * organizer moved to the front.
     */
    override fun getEvent(calendarId: String, eventId: String): Single<EventEntity> {
        return mEvents?.firstOrNull { it.eventId == eventId }?.let {

            SpacesApi
                .getAttendees(it.tempAttendees.map { attendee -> attendee.email }).map { users ->

                    val result = ArrayList<AttendeeEntity>()

                    it.tempAttendees.forEach { attendee ->

                        var info = users.firstOrNull {
                            info -> info.email == attendee.email
                        }

                        // When a fetched profile is the organizer's, it replaces the organizer
                        // object, so the later add(0, organizer) carries the profile data.
                        if (info?.email == it.organizer.email) {

                            it.organizer = info

                        }

                        if (info == null) {

                            info = attendee

                        }

                        result.add(info)

                    }

                    // Example: Zed, amy, Bob (organizer) sort to amy, Bob, Zed; Bob is removed and
                    // reinserted at 0, giving Bob, amy, Zed.
                    it.attendees = result.sortedBy { entity ->

                        entity.name.toLowerCase()

                    }.toArrayList().apply {

                        val item = find { attendee -> attendee.email == it.organizer.email }

                        if (item != null) {

                            remove(item)

                        }

                        add(0, it.organizer)
                    }


                    it
                }
        }?: Single.error(RuntimeException(""))
    }

    /**
     * Builds a Google Event from an entity. Times are truncated to the minute in the system zone,
     * and the signed-in account is added as an attendee if missing. Rooms are added as resource
     * attendees ahead of the people.
     */
    private fun event2event(event: EventEntity): Event {

        val startDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(event.startTime), ZoneId.systemDefault())
            .truncate2Min()

        val endDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(event.endTime), ZoneId.systemDefault())
            .truncate2Min()

        val startMillis = startDateTime.toEpochMilli()
        val endMillis = endDateTime.toEpochMilli()


        return Event().apply {

            start = EventDateTime().setDateTime(DateTime(startMillis))
            end = EventDateTime().setDateTime(DateTime(endMillis))
            // "\\r\\n" is the four-character literal backslash-r-backslash-n text, not a CRLF; it
            // and real newlines become <br>.
            description = event.description.replace("\\r\\n", "<br>").replace("\n", "<br>")
            summary = event.summary
            // In the Calendar API, "transparent" marks the event as not blocking time on the
            // calendar.
            transparency = "transparent"

            val attendeeList = event.attendees.map { attendee ->

                EventAttendee().setDisplayName(attendee.name).setEmail(attendee.email)

            }.toArrayList()

            // Ensures the signed-in account is among the attendees, matched by exact email string.
            if (!event.attendees.any { it.email == mCredential!!.selectedAccountName }) {

                attendeeList.add(EventAttendee().setEmail(mCredential!!.selectedAccountName))

            }

            event.rooms.forEach {

                // Each room is inserted at index 0, so rooms A, B end up as B, A before the
                // people.
                attendeeList.add(0, EventAttendee().setResource(true).setEmail(it.resourceEmail))

            }

            attendees = attendeeList
        }
    }

    /**
     * Collects the distinct resource emails across all events and fetches their room info in one
     * SpacesApi.getRoomInfo call. Each Event is then mapped to an EventEntity, and the list is
     * sorted by startTime.
     */
    private fun events2Entities(events: List<Event>): Single<List<EventEntity>> {

        var emails = ArrayList<String>()
        events.forEach { event ->
            run {
                (event.attendees ?: ArrayList<EventAttendee>())
                    .filter { it.isResource }
                    .map { it.email }
                    .forEach {
                        // Deduplication keeps first-seen order, so each room is requested once.
                        if (!emails.contains(it)) {
                            emails.add(it)
                        }
                    }
            }
        }

        return SpacesApi.getRoomInfo(emails)
            .map { rooms ->

                var result = ArrayList<EventEntity>()
                events.forEach {
                    run {

                        val entity = EventEntity()

                        val attendees = (it.attendees ?: ArrayList<EventAttendee>())

                        // All-day events carry date instead of dateTime; either way value is epoch
                        // milliseconds.
                        entity.startTime = (it.start.dateTime ?: it.start.date).value
                        entity.endTime = (it.end.dateTime ?: it.end.date).value

                        entity.eventId = it.id

                        entity.description =
                            (it.description ?: "").replace("\\r\\n", "<br>").replace("\n", "<br>")

                        entity.summary = it.summary ?: ""

                        entity.organizer.email = it.organizer.email

                        val attendeeEntities = ArrayList<AttendeeEntity>()
                        // The organizer, when it has an email, is always the first temporary
                        // attendee; its name falls back to the email.
                        if (!it.organizer?.email.isNullOrEmpty()) {

                            val attendeeEntity = AttendeeEntity()

                            attendeeEntity.email = it.organizer.email

                            attendeeEntity.name = it.organizer.displayName ?: it.organizer.email

                            attendeeEntities.add(attendeeEntity)

                        }

                        // Adds people only: resources, blank emails and the organizer are
                        // excluded, so the organizer is not listed twice.
                        attendeeEntities.addAll(attendees
                            .filter { attendee -> !attendee.isResource && attendee.email.isNotEmpty() && attendee.email != it.organizer.email }
                            .map {

                                val attendeeEntity = AttendeeEntity()

                                attendeeEntity.email = it.email

                                attendeeEntity.name = it.displayName?:it.email

                                return@map attendeeEntity
                            })

                        entity.tempAttendees = attendeeEntities

                        // Only resource attendees with a valid email become rooms. An unknown room
                        // gets a placeholder RoomEntity whose isError is true when that room
                        // declined.
                        entity.rooms = attendees.filter { it.isResource && it.email.isEmail() }.map { attendee ->

                            rooms.firstOrNull { it.resourceEmail == attendee.email }

                                ?: RoomEntity().apply {
                                    isError = attendee.responseStatus == "declined"
                                }
                        }.toArrayList()

                        result.add(entity)

                    }
                }

                result
            }
            .map {
                // Sorting by startTime gives listEvents and the single-event callers a
                // chronological list.
                it.sortedBy { entity -> entity.startTime }
            }
    }
}
