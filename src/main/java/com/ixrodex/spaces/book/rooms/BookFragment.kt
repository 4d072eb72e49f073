/*
 * Shows a booking form for one room or desk taken from an event passed in the arguments, and
 * submits it as a new or updated booking. onViewCreated reads that event into bookingCurrentEvent,
 * an observable holder. The time pickers, title, description, video-link button and participant
 * picker all change the event in place, and the observers on the holder keep the date text and
 * time buttons in step. On submit, the event goes first through a free/busy check and then, only
 * if no busy slot overlaps, to an insert or update call on mVM. After the success dialog is
 * confirmed, the fragment pops and passes the event to the registered onBookedResult callback.
 */
package com.ixrodex.spaces.book.rooms

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.basic.CXNetworksException
import com.ixrodex.pack.CampusActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.common.ParticipantsAdapter
import com.ixrodex.spaces.source.SpacesApi
import com.ixrodex.spaces.source.entites.EventEntity
import com.ixrodex.spaces.source.entites.RoomEntity
import com.ixrodex.spaces.source.entites.isDesk
import com.ixrodex.utils.AppTime
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.CButton
import com.ixrodex.widget.wheel.date.DateTimeSelector
import com.melvetix.common.DeviceUtils
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.bindImage
import com.melvetix.common.ext.Observer
import com.melvetix.common.ext.bind2Observer
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.isNullOrZone
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.toZonedDateTime
import com.melvetix.common.ext.truncate2Min
import com.melvetix.widget.dialog.CXDialog
import com.melvetix.widget.dsl.onClick
import com.melvetix.widget.title.TitleBar
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.threeten.bp.ZonedDateTime

class BookFragment : BasicFragment() {
    /**
     * Created on first use and scoped to this fragment through BookVM.factory(); it performs every
     * video-link, free/busy, insert and update call below.
     */
    internal val mVM by lazy {
        ViewModelProviders.of(this, BookVM.factory()).get(BookVM::class.java)
    }

    /**
     * 预定结束的回调
     */
    private var onBookedResult: (eventEntity: EventEntity) -> Unit = {}

    /**
     * Replaces the stored callback, which starts as a no-op, so a caller that never registers one
     * gets no result. It is invoked only from the OK button of a success dialog, after pop().
     */
    fun onBookedResult(onBookedResult: (eventEntity: EventEntity) -> Unit) {
        this.onBookedResult = onBookedResult
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; all binding happens in onViewCreated.
        return inflater.inflate(R.layout.spaces_book_fragment, container, false)
    }

    @SuppressLint("WrongConstant", "RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the event argument is missing, so the fragment must be created through
        // instance(), which always puts it. Every later step reads and changes this single event
        // through get().
        val bookingCurrentEvent =
            Observer(arguments?.getParcelable<EventEntity>(BOOK_EVENT_ENTITY)!!)
        // Only the first room of the event is booked. With no rooms the fragment pops itself and
        // binds nothing.
        val roomEntity = bookingCurrentEvent.get().rooms.getOrNull(0) ?: run {
            pop(); return
        }
        // Captured once here and never reassigned, so time edits made later change only the event
        // inside bookingCurrentEvent. The room check passes these on as the original slot.
        var startTime = bookingCurrentEvent.get().startTime
        var endTime = bookingCurrentEvent.get().endTime
        // Holds the title text bound to the title field. An empty stored summary is replaced by
        // the user's first name plus "'s Desk" or "'s Meeting", or by an empty string when no user
        // is present.
        val summaryData = Observer<CharSequence?>(bookingCurrentEvent.get().summary)
        if (summaryData.get().isNullOrEmpty()) {
            val roomType = if (roomEntity.isDesk()) "Desk" else "Meeting"
            summaryData.set(GlobalHelper.user?.let { "${it.firstName}'s $roomType" } ?: "")
        }
        // Html.fromHtml turns the stored HTML description into styled text for editing. The
        // observer further down writes back plain text through toString(), so markup does not
        // survive an edit.
        var descData = Observer<CharSequence?>(Html.fromHtml(bookingCurrentEvent.get().description))
        //如果是true只能改下面的按钮，否则只能修改上面的Calendar Picker
        val allowTimeEditable = arguments?.getBoolean(IS_TIME_EDITABLE) ?: throw NullPointerException()
        // 绑定数据
        view.findViewById<TextView>(R.id.spaces_book_campus).text = view.string(
            R.string.spaces_Campus,
            GlobalHelper.meeting?.name ?: "-"
        )
        // Destructures the room's four display values in order: name, building, floor and
        // capacity.
        val (
            resourceName,
            buildingName,
            floorName,
            capacity) =
            roomEntity.run {
                arrayOf(
                    resourceName, buildingName, floorName, capacity
                )
            }
        val imageView = view.findViewById<ImageView>(R.id.spaces_book_image)
        // The image view is hidden when the room has no image. Otherwise it is sized to a 16:9 box
        // at full screen width.
        imageView.gone(roomEntity.roomImage.isNullOrEmpty())
        if (!roomEntity.roomImage.isNullOrEmpty()) {
            val layoutParams = imageView.layoutParams
            // Integer division runs before the multiply, so a 1080-pixel width gives 1080 / 16 =
            // 67, then 67 * 9 = 603, rather than 607.5.
            layoutParams.height = DeviceUtils.screenWidth / 16 * 9
            imageView.layoutParams = layoutParams

            imageView.bindImage(roomEntity.roomImage)
        }
        view.findViewById<TextView>(R.id.spaces_book_room).text =
            context!!.getString(R.string.spaces_book_room,resourceName)
        view.findViewById<TextView>(R.id.spaces_book_location).text =
            view.string(
                R.string.spaces_building_floor,
                buildingName,
                floorName
            )
        view.findViewById<TextView>(R.id.spaces_book_capacity).text =
            view.string(R.string.spaces_Capacity, capacity)

        // The date text and the time-button block are opposite states of the one flag, so only one
        // of them is ever visible.
        view.findViewById<TextView>(R.id.spaces_book_date).gone(allowTimeEditable)
        view.findViewById<LinearLayout>(R.id.spaces_book_time_block).gone(!allowTimeEditable)
        // Runs whenever the held event changes and redraws the date line and both time buttons
        // from it.
        bookingCurrentEvent.observeForever {
            // A start time of 0 means no slot is chosen yet. The date text is hidden even in
            // read-only mode, and the buttons keep their old text.
            if (it.startTime == 0L) {
                view.findViewById<TextView>(R.id.spaces_book_date).gone()
                return@observeForever
            }
            // The upper-casing turns a formatted time such as "9:30 am" into "9:30 AM".
            view.findViewById<TextView>(R.id.spaces_book_date).text =
                context!!.string(
                    R.string.spaces_book_time_frame,
                    AppTime.format(it.startTime, "MMMM dd, h:mm a"),
                    AppTime.format(it.endTime, "MMMM dd, h:mm a")
                ).replace("am", "AM").replace("pm", "PM")
            view.findViewById<CButton>(R.id.spaces_book_start_time).text =
                context!!.string(
                    R.string.spaces_book_start,
                    AppTime.format(it.startTime, "EEEE, MMM dd, h:mm a")
                ).replace("am", "AM").replace("pm", "PM")

            view.findViewById<CButton>(R.id.spaces_book_end_time).text = context!!.string(
                R.string.spaces_book_end,
                AppTime.format(it.endTime, "EEEE, MMM dd, h:mm a")
            ).replace("am", "AM").replace("pm", "PM")
        }

        val startTimeSelect = view.findViewById<CButton>(R.id.spaces_book_start_time)
        startTimeSelect.onClick {
            // The start picker allows one minute past the truncated current time up to 60 days
            // after that, and opens on the event's current start.
            val nowTime = ZonedDateTime.now().truncate2Min().plusMinutes(1)
            val startZonedDate = bookingCurrentEvent.get().startTime.toZonedDateTime().truncate2Min()
            timeSelector(nowTime, nowTime.plusDays(60), startZonedDate) {
                bookingCurrentEvent.get().startTime = it.toEpochMilli()
                //当结束时间不晚于开始时间，结束时间默认设为开始时间加15分钟
                if (bookingCurrentEvent.get().endTime <= bookingCurrentEvent.get().startTime) {
                    bookingCurrentEvent.get().endTime = it.plusMinutes(15).toEpochMilli()
                }
                // The fields were changed in place, so notifyChanged is needed for the observer
                // above to redraw the texts.
                bookingCurrentEvent.notifyChanged()
            }

        }
        val endTimeSelect = view.findViewById<CButton>(R.id.spaces_book_end_time)
        endTimeSelect.onClick {
            // An end cannot be chosen before a start. The user gets a toast, and the start picker
            // is opened instead.
            if (bookingCurrentEvent.get().startTime.isNullOrZone()) {
                toast(view.string(R.string.spaces_find_time_start_not_selected))
                startTimeSelect.performClick()
                return@onClick
            }
            val startZonedDate = bookingCurrentEvent.get().startTime.toZonedDateTime().truncate2Min()
            val endZonedDate = bookingCurrentEvent.get().endTime.toZonedDateTime().truncate2Min()
            // The end range begins one minute after the start, so the end is always after the
            // start.
            timeSelector(startZonedDate.plusMinutes(1), startZonedDate.plusDays(60), endZonedDate) {
                bookingCurrentEvent.get().endTime = it.toEpochMilli()
                bookingCurrentEvent.notifyChanged()
            }
        }

        val titleEdit = view.findViewById<EditText>(R.id.spaces_book_title)
        // Desks have no title, description, video-link or participant section. Their summary still
        // comes from the default set above.
        titleEdit.gone(roomEntity.isDesk())
        val descEdit = view.findViewById<EditText>(R.id.spaces_book_desc)
        descEdit.gone(roomEntity.isDesk())
        
        // Both fields write into their holders. The two observers below copy each edit into the
        // event.
        titleEdit.bind2Observer(summaryData)
        descEdit.bind2Observer(descData)

        summaryData.observeForever {
            // A null or empty title is stored as an empty string, and the submit check rejects it.
            bookingCurrentEvent.get().summary = it.isNullOrEmpty().let { empty->if (empty) "" else it.toString() }
        }

        descData.observeForever {
            bookingCurrentEvent.get().description = it.toString()
        }
        val addZoom = view.findViewById<LinearLayout>(R.id.spaces_book_add_zoom_layout)
        addZoom.gone(roomEntity.isDesk())
        val zoomButton = view.findViewById<CButton>(R.id.spaces_book_add_zoom)
        zoomButton.onClick {
            // Asks the view model for a video link for the current title and slot, with a loading
            // indicator shown for the life of the request. The request is disposed with the
            // fragment's lifecycle.
            mVM.addZoom(
                bookingCurrentEvent.get().summary,
                bookingCurrentEvent.get().startTime, bookingCurrentEvent.get().endTime
            )
                .doOnSubscribe { showLoading(false) }
                .doFinally { closeLoading() }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe({
                    // The returned text, trimmed at both ends, goes above the existing description
                    // with a blank line between. For example, "  link  " with "Agenda" gives
                    // "link\n\nAgenda". The descData observer then copies it into the event.
                    descData.set("${it.text.trimStart().trimEnd()}\n\n${descData.get() ?: ""}")
                }) {
                    // Network errors show the network message; other failures show their own
                    // message or the general error.
                    if (it is CXNetworksException) {
                        // The message falls back from the exception's own message to the network
                        // string and then to a fixed text.
                        CXDialog(basicActivity).message(
                            it.message ?: context?.string(
                                R.string.network_connectivity_issues
                            ) ?: "Network issues."
                        )
                            .onOK().show()
                    } else {
                        CXDialog(basicActivity).message(
                            it.message ?: basicActivity.string(R.string.spaces_book_error)
                        ).onOK().show()
                    }
                    it.printStackTrace()
                }
        }

        val participantsSelect = view.findViewById<LinearLayout>(R.id.spaces_book_select_participants)
        participantsSelect.gone(roomEntity.isDesk())

        // Lists the event's attendees vertically. The list is filled now and refilled after each
        // selection.
        val layoutManager = LinearLayoutManager(view.context).apply {
            this.orientation = LinearLayout.VERTICAL
        }
        val participantsDisplay = view.findViewById<RecyclerView>(R.id.spaces_book_participants_container)
        participantsDisplay.layoutManager = layoutManager
        val adapter = ParticipantsAdapter(true)
        participantsDisplay.adapter = adapter
        adapter.setData(bookingCurrentEvent.get().attendees)

        view.findViewById<LinearLayout>(R.id.spaces_book_select_participants).setOnClickListener {
            CxMetrics.tracking(105)
            // Opens the participant selector with the whole event, under request code 10010. Only
            // an OK result with data replaces the attendees, and a result with no list clears
            // them.
            SimpleRouter.P_PARTICIPANTS_SELECTOR.startForResult(
                this@BookFragment,
                10010, Bundle().apply {
                    putParcelable(SimpleRouter.P_PARTICIPANTS_SELECTOR.path, bookingCurrentEvent.get())
                }) { resultCode, intent ->
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    bookingCurrentEvent.get().attendees =
                        intent.getParcelableArrayListExtra("RESULT_PARTICIPANTS") ?: arrayListOf()
                    adapter.setData(bookingCurrentEvent.get().attendees)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // A non-empty eventId marks an existing event. It turns the button into Update, sends
        // tracking code 114 with the title instead of 104, and sends the submit to updateEvent
        // further down.
        if (bookingCurrentEvent.get().eventId.isNotEmpty()) {
            CxMetrics.tracking(114, bookingCurrentEvent.get().summary)
            view.findViewById<CButton>(R.id.spaces_book_submit)
                .setText(R.string.Update)
        } else {
            CxMetrics.tracking(104)
            view.findViewById<CButton>(R.id.spaces_book_submit)
                .setText(R.string.spaces_Book_It)
        }

        view.findViewById<CButton>(R.id.spaces_book_submit).onClick {
            // Validation runs in this order: title first, then start time. Each failure stops the
            // submit before any network call.
            if (bookingCurrentEvent.get().summary.isEmpty()) {
                CXDialog(basicActivity)
                    .message(R.string.spaces_book_title_empty)
                    .onOK()
                    .show()
                return@onClick
            }
            if (bookingCurrentEvent.get().startTime.isNullOrZone()) {
                toast(context!!.string(R.string.spaces_find_time_start_not_selected))
                return@onClick
            }

            // The floor id is the part of placeMarkId before the first underscore. For example,
            // "A_12" gives "A", and a value with no underscore is used whole.
            val floorId = roomEntity.placeMarkId.split("_").firstOrNull() ?: ""
            if (roomEntity.isDesk()) {
                // The desk path checks the seat's busy times and books the seat only if the check
                // emits. It returns early, so the room path below never runs for desks.
                deskFreeBusyChecker(
                    floorId,
                    roomEntity.seatid ?: "",
                    bookingCurrentEvent.get().startTime,
                    bookingCurrentEvent.get().endTime
                )
                    .flatMap {
                        mVM.insertDesk(
                            roomEntity.seatid ?: "",
                            bookingCurrentEvent.get().startTime,
                            bookingCurrentEvent.get().endTime
                        )
                    }
                    .doOnSubscribe { showLoading(false) }
                    .doFinally { closeLoading() }
                    .`as`(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                this,
                                Lifecycle.Event.ON_DESTROY
                            )
                        )
                    )
                    .subscribe({
                        // On this path isDesk() is always true, so the message is either the
                        // updated text or the desk-booked text.
                        CXDialog(basicActivity).message(
                            if (bookingCurrentEvent.get().eventId.isNotEmpty()) R.string.spaces_book_succeeded_updated
                            else if (roomEntity.isDesk()) R.string.spaces_book_succeeded_desk_booked else R.string.spaces_book_succeeded_booked
                        )
                            .onOK {
                                // The callback fires only after the user confirms, and after the
                                // fragment has already popped.
                                pop()
                                onBookedResult.invoke(bookingCurrentEvent.get())
                                dismiss()
                            }.show()
                    }) {
                        // Any error, including a missing seat in the free/busy reply, shows its
                        // message, or the desk-failure text when it has none.
                        CXDialog(basicActivity).message(
                            if (it.message.isNullOrEmpty()== true) basicActivity.string(R.string.spaces_desk_book_failed) else it.message!!
                        ).onOK().show()
                        it.printStackTrace()
                        it.printStackTrace()
                    }
                return@onClick
            }

            // The current slot is checked, and the captured original start and end are passed as
            // the last two arguments.
            freeBusyChecker(roomEntity, bookingCurrentEvent,startTime, endTime)
                .flatMap {
                    if (bookingCurrentEvent.get().eventId.isNotEmpty()) {
                        mVM.updateEvent(bookingCurrentEvent.get())
                    } else {
                        mVM.insertEvent(bookingCurrentEvent.get())
                    }
                }
                .doOnSubscribe { showLoading(false) }
                .doFinally { closeLoading() }
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            this,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe({
                    CXDialog(basicActivity).message(
                        if (bookingCurrentEvent.get().eventId.isNotEmpty()) R.string.spaces_book_succeeded_updated
                        else if (roomEntity.isDesk()) R.string.spaces_book_succeeded_desk_booked else R.string.spaces_book_succeeded_booked
                    )
                        .onOK {
                            pop()
                            onBookedResult.invoke(bookingCurrentEvent.get())
                            dismiss()

                        }.show()
                }) {
                    // Every failure on the room path shows the same general error, whatever its
                    // cause.
                    CXDialog(basicActivity).message(R.string.spaces_book_error).onOK().show()
                    it.printStackTrace()
                }
        }
    }

    @SuppressLint("CheckResult")
    internal fun freeBusyChecker(room: RoomEntity,bookingCurrentEvent:Observer<EventEntity>, oldStart: Long, oldEnd: Long): Single<RoomEntity> {
        //Check freeBusy
        return mVM.freeBusy(
            room.placeMarkId,
            bookingCurrentEvent.get().startTime,
            bookingCurrentEvent.get().endTime
        )
            .flatMap {
                // Busy times are multiplied by 1000 in place to compare against the event's
                // millisecond times. For example, 1700000000 becomes 1700000000000.
                it.busy_time.forEach { busy ->
                    busy.start = busy.start * 1000
                    busy.end = busy.end * 1000
                    if (RoomEntity.CREATOR.isBusy(
                            bookingCurrentEvent.get().startTime,
                            bookingCurrentEvent.get().endTime,
                            busy.start, busy.end,
                            oldStart, oldEnd

                        )
                    ) {
                        val time = AppTime.format(busy.start, "hh:mm a")
                        CXDialog(basicActivity)
                            .message(
                                context!!.string(
                                    R.string.spaces_room_unavailable,
                                    time.replace("am","AM").replace("pm","PM")
                                )
                            ).onOK().show()

                        // Single.never() never terminates, so the caller's doFinally would not
                        // hide the loading indicator until disposal. It is closed here directly.
                        closeLoading()
                        return@flatMap Single.never<RoomEntity>()
                    }
                }
                Single.just(it)
            }
    }

    @SuppressLint("CheckResult")
    internal fun deskFreeBusyChecker(floorId: String, seatId: String, start: Long, end: Long): Single<RoomEntity> {
        // The reply is moved to the main thread because the conflict dialog below is shown from
        // inside the chain.
        return SpacesApi.desks2.freeBusy(floorId, start, end)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // When no seat matches, map yields null, which RxJava 2 rejects with an error, so
                // the chain goes to the caller's error branch.
                it.firstOrNull() { it.seatid == seatId }
            }
            .flatMap {
                it!!.busy_time.forEach { busy ->
                    busy.start = busy.start * 1000
                    busy.end = busy.end * 1000
                    // Unlike the room check, no original slot is passed. The four-argument isBusy
                    // is used.
                    if (RoomEntity.CREATOR.isBusy(start, end, busy.start, busy.end)) {
                        val time = AppTime.format(busy.start, "hh:mm a")
                        CXDialog(basicActivity)
                            .message(
                                basicActivity.string(
                                    R.string.spaces_room_unavailable,
                                    time.replace("am","AM").replace("pm","PM")
                                )
                            ).onOK().show()
                        // This closes the loading indicator for the same reason as in
                        // freeBusyChecker, because Single.never() never reaches doFinally.
                        closeLoading()
                        return@flatMap Single.never<RoomEntity>()
                    }
                }
                Single.just(it)
            }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Only a CampusActivity host has the title bar. The title is set 360 ms after the
        // fragment becomes visible.
        view?.postDelayed({
            (activity as? CampusActivity)?.findViewById<TitleBar>(R.id.title_bar)
                ?.mMainTitle = "Book Your Space"
        }, 360L)
    }

    /**
     * Shows a date-time picker limited to start through end and opened at selected. It calls done
     * with the chosen value only when the user confirms.
     */
    internal fun timeSelector(
        start: ZonedDateTime,
        end: ZonedDateTime, selected: ZonedDateTime,
        done: (ZonedDateTime) -> Unit
    ) {
        DateTimeSelector()
            .start(start)
            .end(end)
            .selected(selected)
            .onDone {
                done(it)
            }.build(context!!).show()
    }

    /**
     * Argument keys shared by instance() and onViewCreated. Both must be present, or onViewCreated
     * throws.
     */
    companion object {
        const val BOOK_EVENT_ENTITY = "BOOK_EVENT_ENTITY"
        const val IS_TIME_EDITABLE = "IS_TIME_EDITABLE"
        /**
         * @param isTimeEditable 设计为 true是只允许编辑开始时间和结束时间
         * @param event 第一个房间访问不到不允许编辑此Room
         */
        fun instance(isTimeEditable: Boolean, event: EventEntity): BookFragment {
            // Builds the fragment with the event and the time-edit flag as arguments. A flag of
            // true shows the start and end buttons instead of the fixed date line.
            return BookFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(BOOK_EVENT_ENTITY, event)
                    putBoolean(IS_TIME_EDITABLE, isTimeEditable)
                }
            }
        }

    }
}
