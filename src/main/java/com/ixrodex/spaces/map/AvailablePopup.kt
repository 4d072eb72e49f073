/*
 * Shows a popup for one room or desk on the floor map at a chosen start slot, then lets the user
 * book it. popup fills the dialog from the RoomEntity. Its busy and error flags, together with the
 * bookNow check, decide which buttons, messages, colours and icons appear. The fixed-length
 * buttons hand an EventEntity to BookFragment. The desk "today" button instead runs
 * deskFreeBusyChecker and then insertEvent on a background thread, and shows the success animation
 * from bookedAnim. One loading dialog is held in shared object state: showBookingLoading opens it
 * when the chain subscribes, and closeBookingLoading closes it when the chain finishes or when a
 * conflict is found.
 */
package com.ixrodex.spaces.map

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle

import com.ixrodex.R
import com.ixrodex.spaces.book.rooms.BookFragment
import com.ixrodex.spaces.source.SpacesApi
import com.ixrodex.spaces.source.entites.EventEntity
import com.ixrodex.spaces.source.entites.RoomEntity
import com.ixrodex.spaces.source.entites.isDesk
import com.ixrodex.utils.AppTime
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.bindImage
import com.melvetix.common.ext.color
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.string
import com.melvetix.common.ext.visible
import com.melvetix.common.ext.setDimAmount
import com.melvetix.common.ext.transparentBackground
import com.melvetix.common.ext.width
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.truncate2Day
import com.melvetix.common.ext.truncate2Min
import com.melvetix.common.safeShow
import com.melvetix.widget.dialog.CXDialog
import com.melvetix.widget.dsl.dimen
import com.melvetix.widget.dsl.onClick

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.threeten.bp.ZonedDateTime

object AvailablePopup {
    /**
     * The single loading dialog for the whole object, shared across popups. showBookingLoading
     * replaces it after dismissing any earlier one, and closeBookingLoading dismisses it and
     * clears it, so only one is tracked at a time.
     */
    private var mBookingLoading: Dialog? = null
    /**
     * Builds and shows the popup for entity starting at start. onResult receives the entity after
     * a successful booking, either through BookFragment's booked callback or after the desk
     * success animation.
     */
    fun popup(
        activity: BasicActivity,
        entity: RoomEntity,
        floorId: String,
        start: ZonedDateTime,
        onResult: (RoomEntity) -> Unit = {}
    ) {
        // The dialog is shown before its content exists; the inflated view is attached only at the
        // end with setContentView.
        val dialog = AlertDialog.Builder(activity).show()
            .transparentBackground()
            .width(0.8f)
            .setDimAmount(0.256f)
        val view = activity.inflate(R.layout.spaces_map_book_popup, null, false)
        val now = ZonedDateTime.now()
        // Rounds the current time down to its half-hour slot by subtracting minute % 30. For
        // example, 10:47 becomes 10:30, and 10:12 becomes 10:00, with seconds left as they were.
        val currentTime = now.let {
            it.minusMinutes(it.minute % 30L)
        }
        // True only when start is the current half-hour slot and the current minute is 15–29 or
        // 45–59, i.e. the second half of that slot. For example, at 10:20 with start 10:00 it is
        // true; at 10:10 it is false. Combined with isBusy60, it swaps the 30-minute option for a
        // warning.
        val bookNow =
            (currentTime.truncate2Min().isEqual(start)
                    && ((15 <= now.minute
                    && now.minute < 30)
                    || (45 <= now.minute
                    && now.minute <= 60)))
        view.findViewById<TextView>(R.id.spaces_map_popup_title).text = entity.resourceName
        view.findViewById<ImageView>(R.id.spaces_map_popup_close).onClick { dialog.dismiss() }
        val imageView = view.findViewById<ImageView>(R.id.spaces_map_popup_image)
        val image = entity.roomImage
        // The image view is hidden for a null or empty image, and bindImage is only called with a
        // non-empty one.
        imageView.gone(image.isNullOrEmpty())
        if (!image.isNullOrEmpty()) {
            imageView.bindImage(image)
        }
        // The campus line falls back to an empty name when GlobalHelper.meeting is null.
        view.findViewById<TextView>(R.id.spaces_map_popup_campus).text =
            view.context.string(R.string.spaces_Campus, GlobalHelper.meeting?.name ?: "")
        // Empty building or floor names are shown as "-", so the location text never has a blank
        // part.
        val building = entity.buildingName.let { if (it.isEmpty()) "-" else it }
        val floor = entity.floorName.let { if (it.isEmpty()) "-" else it }
        view.findViewById<TextView>(R.id.spaces_map_popup_location).text =
            view.context.getString(R.string.spaces_building_floor, building, floor)
        view.findViewById<TextView>(R.id.spaces_map_popup_capacity).text =
            view.context.getString(R.string.spaces_Capacity, entity.capacity)
        // If building the amenities text throws, the trace is printed and the view keeps its
        // layout text.
        try {
            view.findViewById<TextView>(R.id.spaces_map_popup_amenities).text =
                entity.featureInstances?.joinToString("\n") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Hides the whole amenities section when the text ended up empty, which includes a null
        // featureInstances.
        view.findViewById<LinearLayout>(R.id.spaces_map_popup_amenities_layout)
            .gone(view.findViewById<TextView>(R.id.spaces_map_popup_amenities).text.isEmpty())

        // The 30-minute button and the "book now" label share one rule. Both are hidden when the
        // first 30 minutes are busy, on error, or when the next 60 minutes are busy during
        // bookNow.
        view.findViewById<CButton>(R.id.spaces_map_book_30)
            .gone(entity.isBusy30 || entity.isError || (entity.isBusy60 && bookNow))
        view.findViewById<TextView>(R.id.spaces_map_book_now)
            .gone(entity.isBusy30 || entity.isError || (entity.isBusy60 && bookNow))
        // The time row follows the same rule and is also always hidden for desks.
        view.findViewById<LinearLayout>(R.id.spaces_map_book_now_time)
            .gone(entity.isBusy30 || entity.isError || entity.isDesk() || (entity.isBusy60 && bookNow))
        // The all-day button is shown only for a desk that is neither busy nor in error.
        view.findViewById<CButton>(R.id.spaces_map_book_today)
            .gone(entity.isBusy || entity.isError || !entity.isDesk())
        // The message is visible when any of these holds: a busy desk, isBusy30, isError, or
        // isBusy60 with bookNow. For example, a free room with only isBusy90 set hides it.
        view.findViewById<TextView>(R.id.spaces_map_book_not_available)
            .gone(!(entity.isDesk() && entity.isBusy) && !entity.isBusy30 && !entity.isError && !(entity.isBusy60 && bookNow))
        // The branch order sets priority. A busy desk wins over an error, which wins over
        // isBusy30, then the bookNow warning; the text below uses the same order so colour and
        // text match.
        val color = when {
            entity.isDesk() && entity.isBusy -> view.context.color(R.color.spaces_unavailable_color)
            entity.isError -> view.context.color(R.color.spaces_disable)
            entity.isBusy30 -> view.context.color(R.color.spaces_unavailable_color)
            entity.isBusy60 && bookNow -> view.context.color(R.color.spaces_warn)
            else -> view.context.color(R.color.spaces_available_color)
        }
        view.findViewById<TextView>(R.id.spaces_map_book_not_available).setTextColor(color)
        view.findViewById<TextView>(R.id.spaces_map_book_not_available).text = when {
            entity.isDesk() && entity.isBusy -> view.context.string(R.string.spaces_map_book_desk_unavailable)
            entity.isError -> view.context.string(R.string.spaces_map_book_unavailable)
            // "Busy from" the start of the booking that holds the slot's first 30 minutes
            entity.isBusy30 -> view.context.string(R.string.spaces_room_unavailable, AppTime.format(entity.busy_time
                .filter { RoomEntity.isBusy(start.toEpochMilli(), start.plusMinutes(30).toEpochMilli(), it.start, it.end) }
                .minOfOrNull { it.start } ?: start.toEpochMilli(), "hh:mm a").replace("am", "AM").replace("pm", "PM"))
            // Shown only when the first 30 minutes are free but the hour is not, during bookNow.
            entity.isBusy60 && bookNow -> view.context.string(R.string.spaces_map_book_warn)
            else -> ""
        }
        // The header has no busy-desk branch, so a busy desk without error or isBusy30 keeps the
        // available colour here.
        view.findViewById<LinearLayout>(R.id.spaces_map_popup_header).setBackgroundColor(
            when {
                entity.isError -> view.context.color(R.color.spaces_disable)
                entity.isBusy30 -> view.context.color(R.color.spaces_unavailable_color)
                entity.isBusy60 && bookNow -> view.context.color(R.color.spaces_warn)
                else -> view.context.color(R.color.spaces_available_color)
            })
        // The header icon depends only on isBusy30.
        view.findViewById<ImageView>(R.id.spaces_map_popup_header_ic)
            .setImageDrawable(
                if (entity.isBusy30)
                    view.context.getDrawable(R.drawable.spaces_book_room_unavailable)
                else
                    view.context.getDrawable(R.drawable.spaces_book_room_available)
            )

        // Each fixed-length button follows the same pattern. It dismisses the popup and builds an
        // event from start to start plus the button's minutes, in epoch millis, holding only this
        // room. It then opens BookFragment with it, and the booking result is forwarded to
        // onResult.
        view.findViewById<CButton>(R.id.spaces_map_book_30).onClick {
            dialog.dismiss()
            val eventEntity = EventEntity().let {
                it.startTime = start.toEpochMilli()
                it.endTime = start.plusMinutes(30).toEpochMilli()
                it.rooms.add(entity)
                it
            }
            BookFragment.instance(false, eventEntity).let {
                it.onBookedResult {
                    onResult(entity)
                }
                activity.start(it)
            }
        }
        // The 60-minute button's visibility depends only on isBusy60; the 90 and 120 buttons
        // likewise depend only on their own flags.
        view.findViewById<CButton>(R.id.spaces_map_book_60).gone(entity.isBusy60)
        view.findViewById<CButton>(R.id.spaces_map_book_60).onClick {
            dialog.dismiss()
            val eventEntity = EventEntity().let {
                it.startTime = start.toEpochMilli()
                it.endTime = start.plusMinutes(60).toEpochMilli()
                it.rooms.add(entity)
                it
            }
            BookFragment.instance(false, eventEntity).let {
                it.onBookedResult {
                    onResult(entity)
                }
                activity.start(it)
            }
        }
        view.findViewById<CButton>(R.id.spaces_map_book_90).gone(entity.isBusy90)
        view.findViewById<CButton>(R.id.spaces_map_book_90).onClick {
            dialog.dismiss()
            val eventEntity = EventEntity().let {
                it.startTime = start.toEpochMilli()
                it.endTime = start.plusMinutes(90).toEpochMilli()
                it.rooms.add(entity)
                it
            }
            BookFragment.instance(false, eventEntity).let {
                it.onBookedResult {
                    onResult(entity)
                }
                activity.start(it)
            }
        }
        view.findViewById<CButton>(R.id.spaces_map_book_120).gone(entity.isBusy120)
        view.findViewById<CButton>(R.id.spaces_map_book_120).onClick {
            dialog.dismiss()
            val eventEntity = EventEntity().let {
                it.startTime = start.toEpochMilli()
                it.endTime = start.plusMinutes(120).toEpochMilli()
                it.rooms.add(entity)
                it
            }
            BookFragment.instance(false, eventEntity).let {
                it.onBookedResult {
                    onResult(entity)
                }
                activity.start(it)
            }
        }

        // Books the desk from start to the last second of start's day. The popup stays open so the
        // success animation can play inside it.
        view.findViewById<CButton>(R.id.spaces_map_book_today).onClick {
            val startTime = start.toEpochMilli()
            // For example, start 14:30 gives an end of 23:59:59 on the same day.
            val endTime =
                start.truncate2Day().plusHours(23).plusMinutes(59).plusSeconds(59)
                    .toEpochMilli()
            // A null seatid is passed as an empty string. The seat found by the check is then used
            // for the insert.
            deskFreeBusyChecker(activity, floorId, entity.seatid ?: "", startTime, endTime)
                .flatMap {
                    insertEvent(it.seatid ?: "", startTime, endTime)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // The loading dialog opens on subscribe. doFinally closes it on success, on
                    // error or on disposal at ON_DESTROY.
                    showBookingLoading(activity)
                }
                .doFinally {
                    closeBookingLoading()
                }
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            activity,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe({
                    // On success the animation plays first; onResult and dismissal happen only
                    // after it ends.
                    bookedAnim(view, entity.resourceName) {
                        onResult(entity)
                        dialog.dismiss()
                    }
                },
                    {
                        // Uses the error's own message when it has one, otherwise the generic
                        // desk-failure text.
                        CXDialog(activity)
                            .message(it.message.takeIf { !it.isNullOrEmpty() }
                                ?: activity.string(R.string.spaces_desk_book_failed))
                            .onOK()
                            .show()
                        it.printStackTrace()
                    })
        }

        // Attaches the fully configured view to the dialog that is already showing.
        dialog.setContentView(view)
    }

    /**
     * Loads free/busy data for the floor over [start, end] in millis and picks the seat with
     * seatId. It emits that entity when none of its busy intervals overlap the range. On a
     * conflict it shows a message and returns Single.never, so the insert and both subscriber
     * callbacks never run.
     */
    internal fun deskFreeBusyChecker(
        activity: BasicActivity,
        floorId: String,
        seatId: String,
        start: Long,
        end: Long
    ): Single<RoomEntity> {
        // Results are moved to the main thread because the conflict dialog below is shown from
        // inside this chain.
        return SpacesApi.desks2.freeBusy(floorId, start, end)
            .observeOn(AndroidSchedulers.mainThread())
            .map { list ->
                list.find { it.seatid == seatId }
            }
            .flatMap { entity ->
                entity!!.busy_time.forEach {
                    // Busy times arrive in seconds and are converted to millis in place, so they
                    // can be compared with start and end.
                    it.start = it.start * 1000
                    it.end = it.end * 1000
                    // The message names the start of the first overlapping interval, formatted
                    // with upper-case AM/PM.
                    if (RoomEntity.isBusy(start, end, it.start, it.end)) {
                        CXDialog(activity)
                            .message(
                                activity.string(
                                    R.string.spaces_room_unavailable,
                                    AppTime.format(it.start, "hh:mm a").replace("am", "AM")
                                        .replace("pm", "PM")
                                )
                            )
                            .onOK()
                            .show()
                        // Closed here because Single.never never completes, so the caller's
                        // doFinally would not run until disposal.
                        closeBookingLoading()
                        // Stops at the first conflict; later intervals are not examined.
                        return@flatMap Single.never<RoomEntity>()
                    }
                }
                // No interval overlaps, so the found entity continues to the insert.
                return@flatMap Single.just(entity)
            }
    }

    /**
     * Returns the API's Single unchanged; the popup's subscriber reacts to its success or error.
     */
    fun insertEvent(seatId: String, start: Long, end: Long): Single<Boolean> {
        return SpacesApi.desks2.insertEvent(seatId, start, end)
    }

    /**
     * Dismisses any dialog still open from an earlier call before replacing it.
     */
    internal fun showBookingLoading(activity: BasicActivity) {
        mBookingLoading?.dismiss()
        mBookingLoading =
            AlertDialog.Builder(activity)
                .safeShow(activity)?.transparentBackground()
        // The loading dialog cannot be cancelled by the user; only closeBookingLoading removes it.
        mBookingLoading?.setCancelable(false)
        val v = activity.inflate(R.layout.inf_common_view_loading, null, false)
        mBookingLoading?.setContentView(v)
    }

    /**
     * Safe to call more than once: with the field null, the second call does nothing.
     */
    internal fun closeBookingLoading() {
        mBookingLoading?.dismiss()
        mBookingLoading = null
    }

    /**
     * Plays the booking success animation inside the popup view and then calls onEnd. Three
     * animators run together: the text widens from half to full width, the background grows from
     * zero to the available block's size while fading in, and the icon slides from the middle to
     * the start while fading in.
     */
    internal fun bookedAnim(view: View, name: String, onEnd: () -> Unit) {
        val des = view.string(R.string.spaces_find_desks_succeeded_reserve, name)
        val tv = view.findViewById<TextView>(R.id.spaces_desks_popup_succeeded_desc)
        val strW = tv.paint.measureText(des)
        // Target text width is the measured text plus a fixed padding. For example, 200 px of text
        // with a 70 px dimen gives w = 270, so the text starts at 135 and the icon starts 135 px
        // in.
        val w = strW + view.context.dimen(R.dimen.dp_35)
        val lp = tv.layoutParams
        tv.text = des

        view.findViewById<FrameLayout>(R.id.spaces_desks_popup_succeeded_block).visible()
        val imageView = view.findViewById<ImageView>(R.id.spaces_desks_popup_succeeded_bg)
        val blockLp = imageView.layoutParams
        val imageStart = (w / 2).toInt()
        val icon = view.findViewById<ImageView>(R.id.spaces_desks_popup_succeeded_icon)
        val iconLayoutParams = icon.layoutParams as FrameLayout.LayoutParams
        iconLayoutParams.marginStart = imageStart
        icon.layoutParams = iconLayoutParams

        val available = view.findViewById<LinearLayout>(R.id.spaces_map_book_available_block)
        // The size is read from the already laid-out block; the background grows to exactly this
        // size.
        val height = available.height
        val width = available.width
        val textAnimator = ValueAnimator.ofFloat(0f, 100f)
        textAnimator.duration = 500
        textAnimator.interpolator = AccelerateDecelerateInterpolator()
        val blockAnimator = ValueAnimator.ofFloat(0f, 100f)
        blockAnimator.duration = 560
        blockAnimator.interpolator = LinearInterpolator()
        val iconAnimator = ValueAnimator.ofFloat(0f, 100f)
        iconAnimator.duration = 560
        iconAnimator.interpolator = AccelerateInterpolator()
        textAnimator.addUpdateListener {
            // Maps the animated value 0–100 to a fraction 0–1 used by every update listener.
            val v = (it.animatedValue as Float) / 100
            lp.width = (w / 2 + (w / 2 * v)).toInt()
            tv.layoutParams = lp
            blockLp.width = (width * v).toInt()
            blockLp.height = (height * v).toInt()
            imageView.alpha = v
        }
        blockAnimator.addUpdateListener {
            val v = (it.animatedValue as Float) / 100
            // The icon margin shrinks from imageStart to 0 as the fraction goes from 0 to 1.
            iconLayoutParams.marginStart = (imageStart * (1 - v)).toInt()
            icon.layoutParams = iconLayoutParams
        }
        iconAnimator.addUpdateListener {
            val v = (it.animatedValue as Float) / 100
            icon.alpha = v
        }
        blockAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // Only the block animator's end triggers onEnd, about one second later. Its 560 ms
            // duration is at least as long as the other two.
            override fun onAnimationEnd(animation: Animator?) {
                view.postDelayed({
                    onEnd()
                }, 998)
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        textAnimator.start()
        iconAnimator.start()
        blockAnimator.start()
    }
}
