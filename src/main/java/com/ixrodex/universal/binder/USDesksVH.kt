/*
 * Binds a universal-search result that is a Placemark into a list row showing a room or desk icon
 * and the place's name. Tapping the row opens that place on the map. Tapping the schedule control
 * fetches a week of free/busy data for the place and shows it in an availability popup. If that
 * fetch fails, a fallback dialog built from the booking popup layout shows the place as
 * unavailable. The network call is tied to the hosting activity's lifecycle and shows the
 * activity's loading indicator while it runs.
 */
package com.ixrodex.universal.binder

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.map.ValroNor
import com.ixrodex.map.entity.Placemark
import com.ixrodex.spaces.map.AvailablePopup
import com.ixrodex.spaces.source.SpacesApi
import com.ixrodex.spaces.source.entites.RoomEntity
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.bindImage
import com.melvetix.common.ext.color
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.setDimAmount
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.transparentBackground
import com.melvetix.common.ext.truncate2Min
import com.melvetix.common.ext.width
import com.melvetix.widget.dsl.onClick
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.spaces_map_book_popup.view.*
import kotlinx.android.synthetic.main.universal_search_desks_item.view.*
import org.threeten.bp.ZonedDateTime

/**
 * Presenting placemark that contains two kind of place.
 * desk and conference_room.
 */
class USDesksVH(val view: View) : USBasicVH(view) {

    override fun onBind(item: UniversalSearchData) {
        with(item.entity) {
            // Entities that are not Placemarks return early, leaving the row's views and listeners
            // as they were last set.
            if (this !is Placemark) return
            // Only the exact type "conference_room" gets the room icon; any other type value falls
            // back to the desk icon, and the drawable id is handed to bindImage as a string.
            val image = if (type == "conference_room")
                R.drawable.universal_search_item_room.toString()
            else R.drawable.universal_search_item_desk.toString()
            view.universal_search_desks_image.bindImage(image)
            view.universal_search_desks_title.text = name ?: ""
            // Without a BasicActivity context no click listeners are attached, because both
            // handlers need the activity for navigation, loading and dialogs.
            val activity = view.context as? BasicActivity ?: return
            view.setOnClickListener {
                CxMetrics.tracking(11)
                val map = ValroNor.map()
                map.toRoom(activity, id, false)
            }
            view.universal_search_desks_schedule.setOnClickListener {
                CxMetrics.tracking(9)
                // The query window runs from now to seven days ahead in epoch milliseconds, for a
                // list holding only this place's id.
                SpacesApi.rooms.freeBusy(
                        System.currentTimeMillis(),
                        ZonedDateTime.now().plusDays(7).toEpochMilli(),
                        arrayListOf(id)
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe{
                        // Loading is shown on subscribe and closed in doFinally, so it hides on
                        // success, error or lifecycle disposal.
                        activity.showLoading(false)
                    }
                    .doFinally { activity.closeLoading() }
                    .map { it[0] }.autoDispose(
                                AndroidLifecycleScopeProvider.from(activity))
                        .subscribe({
                            // The popup receives the Placemark's own map property and the current
                            // time passed through truncate2Min.
                            val now = ZonedDateTime.now()
                            AvailablePopup.popup(activity, it, this.map, now.truncate2Min()){
                                CxMetrics.tracking(10)
                            }
                        }){
                            // Any failure lands here, including an empty response where it[0]
                            // throws inside map, and the fallback dialog then carries only the
                            // place's name.
                            it.printStackTrace()
                            unavailableRoom(activity, RoomEntity().also { room -> room.resourceName = this.name ?: "" })
                        }
            }
        }
    }

    /**
     * Reuses the booking popup layout but hides both booking controls and paints the header and
     * message in the disabled colour. Fields not set by the caller keep RoomEntity defaults.
     */
    private fun unavailableRoom(activity: BasicActivity, entity: RoomEntity){
        activity.let {
            // The dialog is shown empty first and its content view is swapped in at the end of
            // this method.
            val popup = AlertDialog.Builder(it).show().transparentBackground().width(0.8f).setDimAmount(0.256f)
            val view = it.inflate(R.layout.spaces_map_book_popup, null, false)
            view.spaces_map_popup_title.text = entity.resourceName
            view.spaces_map_popup_close.onClick { popup.dismiss() }
            view.spaces_map_popup_campus.text = it.string(R.string.spaces_Campus, GlobalHelper.meeting?.name ?: "")
            // An empty building or floor name is displayed as "-".
            view.spaces_map_popup_location.text = activity.getString(R.string.spaces_building_floor, entity.buildingName.let { v -> if (v.isEmpty()) "-" else v }, entity.floorName.let { v -> if (v.isEmpty()) "-" else v })
            view.spaces_map_popup_capacity.text = activity.getString(R.string.spaces_Capacity, entity.capacity)
            try {
                view.spaces_map_popup_amenities.text = entity.featureInstances?.joinToString("\n") ?: ""
            } catch (e: Exception){
                e.printStackTrace()
            }
            // The amenities section is hidden whenever the joined text is empty, including when
            // featureInstances is null or the join above threw.
            view.spaces_map_popup_amenities_layout.gone(view.spaces_map_popup_amenities.text.isEmpty())
            view.spaces_map_book_now.gone()
            view.spaces_map_book_now_time.gone()
            view.spaces_map_book_not_available.setTextColor(it.color(R.color.spaces_map_disable_stoker))
            view.spaces_map_book_not_available.text = it.string(R.string.spaces_map_book_unavailable, "")
            view.spaces_map_popup_header.setBackgroundColor(it.color(R.color.spaces_map_disable_stoker))
            view.spaces_map_popup_header_ic.setImageDrawable(activity.getDrawable(R.drawable.spaces_book_room_unavailable))
            popup.setContentView(view)
        }
    }
    companion object {
        fun create(parent: ViewGroup) : USDesksVH {
            val view = parent.inflate(R.layout.universal_search_desks_item, false)
            return USDesksVH(view)
        }
    }

}
