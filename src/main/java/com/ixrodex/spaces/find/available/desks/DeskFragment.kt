/*
 * Shows which desks in one space are free for a given time window and lets the user book one. The
 * factory stores the space's seat entity and the start and end times in the arguments, and
 * onViewCreated reads them back to fill a header, a desk map and a list. A click on a desk in
 * either view opens the same booking popup, whose Book button sends an insert request through
 * SpacesApi. While that request runs, a blocking loading dialog is shown. A successful booking
 * plays a short animation before the popup closes.
 */
package com.ixrodex.spaces.find.available.desks

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.animation.addListener
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixrodex.R
import com.ixrodex.spaces.bookings.widget.DesksLayoutView
import com.ixrodex.spaces.source.SpacesApi
import com.ixrodex.spaces.source.calendar.entity.SeatsAvailableEntity
import com.ixrodex.spaces.source.calendar.entity.SeatsAvailableItemEntity
import com.ixrodex.widget.DividerItemDecoration
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.onOK
import com.melvetix.common.safeShow
import com.melvetix.common.ext.color
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.setDimAmount
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toZonedDateTime
import com.melvetix.common.ext.transparentBackground
import com.melvetix.common.ext.visible
import com.melvetix.common.ext.width
import com.melvetix.widget.dsl.dimen
import com.melvetix.widget.dsl.onClick

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.spaces_find_desk_fragment.view.*
import kotlinx.android.synthetic.main.spaces_find_desks_popup.view.*

import org.threeten.bp.format.DateTimeFormatter

class DeskFragment : BasicFragment() {

  /**
   * Holds the loading dialog that is on screen; it is replaced on each show and dismissed, but not
   * cleared, on close.
   */
  private var mBookingLoading: Dialog? = null

  companion object {

    private const val ENTITY = "ENTITY"

    private const val START = "START"

    private const val END = "END"

    /**
     * onViewCreated reads these three values back under the same keys, so any new argument needs a
     * matching key in both places.
     */
    fun instance(entity: SeatsAvailableEntity, start: Long, end: Long): DeskFragment {
      val fragment = DeskFragment()
      fragment.arguments = Bundle().apply {
        putParcelable(ENTITY, entity)
        putLong(START, start)
        putLong(END, end)
      }
      return fragment
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.spaces_find_desk_fragment, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val responseData = arguments?.getParcelable<SeatsAvailableEntity>(ENTITY)
    // Bundle.getLong gives 0 for a missing key, so start and end are null only when the arguments
    // themselves are null.
    val start = arguments?.getLong(START)
    val end = arguments?.getLong(END)

    // Without the seat entity or the time window nothing can be drawn; the alert's OK pops this
    // fragment.
    if (responseData == null || start == null || end == null) {
      AlertDialog.Builder(context!!).setMessage("Oops! weird things are happening. Please check the other desks.").onOK { pop() }.safeShow(this)
      return
    }

    val dtf = DateTimeFormatter.ofPattern("MMMM dd, h:mm a")
    // Both ends of the window are formatted with the same pattern, and the replace calls turn
    // lowercase am and pm into uppercase.
    view.spaces_find_desks_booking_timeframe.text = view.string(R.string.spaces_find_available_time, start.toZonedDateTime().format(dtf), end.toZonedDateTime().format(dtf)).replace("am", "AM").replace("pm", "PM")
    view.spaces_find_desks_booking_name.text = responseData.name
    view.spaces_find_desks_booking_location.text = responseData.location
    // Seat states are strings, so the free count matches "false" exactly; for example, 10 seats
    // with 3 "false" values fill the text with "10" and "3".
    view.spaces_find_desks_booking_state.text = view.string(R.string.spaces_find_desks_available_info, responseData.seats.size.toString(), responseData.seats.filter { seat -> seat.assigned == "false" }.size.toString())
    // The clicked id is matched against seat_id; an id with no matching seat opens nothing.
    view.spaces_find_desks_booking_desks_layout.onItemClick { id, _ ->
      responseData.seats.firstOrNull { seat -> seat.seat_id == id }?.let { item ->
        bookingPopup(responseData, item, start, end)
      }
    }
    // -1 marks an assigned desk, 0 a free one
    view.spaces_find_desks_booking_desks_layout.notifyDataChanged(responseData.seats.map { seat ->
      DesksLayoutView.Data(
        seat.seat_id,
        if (seat.assigned == "true") {
          -1
        } else {
          0
        }
      )
    })

    // The list shows the same seats as the map and opens the same popup, so both paths book
    // through bookingPopup.
    val adapter = DeskAdapter()
    val layoutManager = LinearLayoutManager(context).apply {
      orientation = LinearLayoutManager.VERTICAL
    }
    view.spaces_find_desks_booking_desks_list.layoutManager = layoutManager
    view.spaces_find_desks_booking_desks_list.adapter = adapter
    view.spaces_find_desks_booking_desks_list.addItemDecoration(
      DividerItemDecoration(
        context
      )
    )
    adapter.onItemClick = { desk ->
      bookingPopup(
        responseData,
        desk,
        start,
        end
      )
    }
    adapter.setData(responseData.seats)
  }

  /**
   * Builds a popup for one seat, wires its buttons, and books the seat for the given start and
   * end.
   */
  private fun bookingPopup(
    data: SeatsAvailableEntity,
    selectedSeat: SeatsAvailableItemEntity,
    start: Long,
    end: Long
  ) {
    // The dialog is shown empty first and gets its content only at the end of this method, once
    // every view in the layout has been filled.
    val dialog = AlertDialog.Builder(context!!).show().transparentBackground().width(
      0.8f
    ).setDimAmount(0.256f)

    val layout = context!!.inflate(R.layout.spaces_find_desks_popup, null, false)

    // The header uses the unavailable color for any state other than "false", while the two blocks
    // below switch on the value "true".
    val headerColor = if (selectedSeat.assigned != "false") layout.context.color(
        R.color.spaces_find_desks_popup_header_unavailable
      ) else layout.context.color(R.color.spaces_find_desks_popup_header)

    layout.spaces_find_desks_popup_header.setBackgroundColor(headerColor)
    layout.spaces_desks_popup_available_block.gone(selectedSeat.assigned == "true")
    layout.spaces_desks_popup_unavailable_desc.gone(selectedSeat.assigned != "true")
    layout.spaces_bookings_desk_name.text = selectedSeat.name
    val dtf = DateTimeFormatter.ofPattern("MMMM dd, h:mm a")
    layout.spaces_find_desks_popup_timeframe.text =
        layout.context.string(R.string.spaces_find_available_time, start.toZonedDateTime().format(dtf), end.toZonedDateTime().format(dtf))
            .replace("am", "AM").replace("pm", "PM")
    layout.spaces_desks_popup_location.text = data.location
    // the selected desk shows as assigned (-1) or free (0), every other desk as -2
    layout.spaces_desks_popup_desk_layout.notifyDataChanged(data.seats.map { seat ->
      DesksLayoutView.Data(seat.seat_id,
        if (seat == selectedSeat) if (seat.assigned == "true") -1 else 0 else -2)
    })

    layout.spaces_desks_popup_no.onClick { dialog.dismiss() }
    // Each tap sends a new request; the loading dialog appears on subscribe and is closed in
    // doFinally on success, false or error alike.
    layout.spaces_desks_popup_book.onClick {
      SpacesApi.desks.insertEvent(selectedSeat.seat_id, start, end).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
        showBookingLoading()
      }.doFinally {
        // AutoDispose ties the subscription to this fragment's lifecycle, so a result that arrives
        // after the fragment ends is dropped.
        closeBookingLoading()
      }.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe({
        // A false result means the server refused the booking, and the popup stays open so the
        // user can retry or close it.
        if (!it) {
          AlertDialog.Builder(layout.context).setMessage("Book it failed!").onOK().safeShow(this)
          return@subscribe
        }
        bookedAnim(layout, selectedSeat) {
          dialog.dismiss()
        }
      }, {
        // Any error shows its own message, or the fallback text when the message is null.
        AlertDialog.Builder(layout.context).setMessage(it.message ?: "Book it failed!").onOK().safeShow(this)
        it.printStackTrace()
      })
    }
    layout.spaces_desks_popup_close.onClick { dialog.dismiss() }
    dialog.setContentView(layout)
  }

  /**
   * Measures the success text, sizes a block around it, then runs three animators at once, each
   * mapping 0 to 100 onto progress 0 to 1.
   */
  internal fun bookedAnim(view: View, selectedSeat: SeatsAvailableItemEntity, onEnd: () -> Unit) {
    val desc = view.string(R.string.spaces_find_desks_succeeded_reserve, selectedSeat.name)
    val textWidth: Float = view.spaces_desks_popup_succeeded_desc.paint.measureText(desc)
    val blockWidth = textWidth + view.context.dimen(R.dimen.dp_35)
    val descLp = view.spaces_desks_popup_succeeded_desc.layoutParams
    val succeededBgLp = view.spaces_desks_popup_succeeded_bg.layoutParams
    view.spaces_desks_popup_succeeded_desc.text = desc
    view.spaces_desks_popup_succeeded_block.visible()
    // Example: if the text measures 200 px and dp_35 resolves to 35 px, the block is 235 px and
    // the icon starts 117 px in.
    val iconStartMargin = (blockWidth / 2).toInt()
    view.spaces_desks_popup_succeeded_icon.layoutParams = (view.spaces_desks_popup_succeeded_icon.layoutParams as FrameLayout.LayoutParams).apply {
      marginStart = iconStartMargin
    }
    // The success background grows toward the size of the available block, read here while it is
    // still laid out.
    val bookingBlockHeight = view.spaces_desks_popup_available_block.height
    val bookingBlockWidth = view.spaces_desks_popup_available_block.width

    val textAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
      duration = 500
      interpolator = AccelerateDecelerateInterpolator()
    }
    val slideAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
      duration = 560
      interpolator = LinearInterpolator()
    }
    val fadeAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
      duration = 560
      interpolator = AccelerateInterpolator()
    }
    textAnimator.addUpdateListener { animation ->
      val progress = (animation.animatedValue as Float) / 100
      // The text width grows from half to the full block; with a 235 px block, progress 0.5 gives
      // 117.5 + 58.75, so 176 px.
      descLp.width = (blockWidth / 2 + blockWidth / 2 * progress).toInt()
      view.spaces_desks_popup_succeeded_desc.layoutParams = descLp
      succeededBgLp.width = (bookingBlockWidth * progress).toInt()
      succeededBgLp.height = (bookingBlockHeight * progress).toInt()
      view.spaces_desks_popup_succeeded_bg.alpha = progress
    }
    slideAnimator.addUpdateListener { animation ->
      val progress = (animation.animatedValue as Float) / 100
      (view.spaces_desks_popup_succeeded_icon.layoutParams as FrameLayout.LayoutParams).apply {
        // The icon slides from its starting margin to 0; with a 117 px start, progress 0.5 gives
        // 58 px.
        marginStart = (iconStartMargin * (1 - progress)).toInt()
      }
      // Reassigning the same params object makes the view pick up the changed margin.
      view.spaces_desks_popup_succeeded_icon.layoutParams = (view.spaces_desks_popup_succeeded_icon.layoutParams)
    }
    fadeAnimator.addUpdateListener { animation ->
      val progress = (animation.animatedValue as Float) / 100
      // The icon fades in over the same 560 ms as the slide, accelerating toward the end.
      view.spaces_desks_popup_succeeded_icon.alpha = progress
    }
    // The finish callback hangs on slideAnimator because its 560 ms ties fadeAnimator for longest,
    // so the popup closes only after every animation ends.
    slideAnimator.addListener(onEnd = { onEnd() })

    textAnimator.start()
    fadeAnimator.start()
    slideAnimator.start()
  }

  /**
   * A previous loading dialog is dismissed first, so overlapping requests do not stack dialogs.
   */
  internal fun showBookingLoading() {
    mBookingLoading?.dismiss()
    mBookingLoading = AlertDialog.Builder(context!!).safeShow(this).transparentBackground()
    // The dialog cannot be cancelled, so it blocks the popup until doFinally closes it.
    mBookingLoading?.setCancelable(false)
    val content: View = context!!.inflate(
      R.layout.inf_common_view_loading,
      null,
      false
    )
    mBookingLoading?.setContentView(content)
  }

  /**
   * Only dismisses; the stale reference is dismissed again harmlessly on the next show.
   */
  internal fun closeBookingLoading() {
    mBookingLoading?.dismiss()
  }
}
