/*
 * Lets the user choose a default building and floor from the map groups loaded for the current
 * meeting, and stores the choice in SpacesHelper's mDefaultBuildId and mDefaultFloorId. Once the
 * view exists, the campus name is shown and the groups are loaded behind a loading indicator. The
 * stored ids are then matched to a group and one of its maps to fill in the labels. Two pickers
 * edit local selections, and the update button writes them back only when both are set, then pops
 * the fragment.
 */
package com.ixrodex.spaces.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.map.ValroNor
import com.ixrodex.map.entity.MapGroup
import com.ixrodex.map.entity.MapInfo
import com.ixrodex.spaces.SpacesHelper.mDefaultBuildId
import com.ixrodex.spaces.SpacesHelper.mDefaultFloorId
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.wheel.WheelView
import com.ixrodex.widget.wheel.selector.CXPickerSelector
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.onClick
import com.melvetix.widget.dialog.CXDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.spaces_settings_location_fragment.view.*

class LocationFragment : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        CxMetrics.tracking(116)
        return inflater.inflate(R.layout.spaces_settings_location_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.spaces_settings_location_campus.text = GlobalHelper.meeting?.name.toString()

        // The callbacks run on the main thread, so they can touch views directly. The subscription
        // is auto-disposed with the fragment's lifecycle.
        loadMapsGroup().subscribe(Consumer { groups ->
            // A single building (and a single floor in it) becomes the default
            if (groups.size == 1) {
                // Example: one group with two maps sets the building id but leaves the stored
                // floor id as it was. The floor is only forced when the single group also has
                // exactly one map.
                mDefaultBuildId = groups.first().groupId
                if (groups.first().maps.size == 1) {
                    mDefaultFloorId = groups.first().maps.first().id
                }
            }
            // A linear search in which the first group whose groupId equals the stored id wins. It
            // stays null for an empty list or when no id matches.
            var loadBuild: MapGroup? = null
            for (build in groups) {
                if (build.groupId == mDefaultBuildId) {
                    loadBuild = build
                    break
                }
            }
            var loadFloor: MapInfo? = null
            // Floors are searched only inside the matched group, so a floor id belonging to
            // another group is not found.
            loadBuild?.maps?.run {
                for (floor in this) {
                    if (floor.id == mDefaultFloorId) {
                        loadFloor = floor
                        break
                    }
                }
            }
            // Locals captured and changed by the click handlers below. The shared defaults change
            // only when the update button succeeds.
            var selectedBuild: MapGroup? = loadBuild
            var selectedFloor: MapInfo? = loadFloor

            if (selectedBuild != null) {
                view.spaces_settings_location_building.text = selectedBuild!!.groupName
            } else {
                // A stored id that matches no loaded group is cleared rather than kept.
                mDefaultBuildId = ""
            }
            if (selectedFloor != null) {
                view.spaces_settings_location_floor.text = selectedFloor!!.name
            } else {
                mDefaultFloorId = ""
            }


            view.spaces_settings_location_building_layout.onClick {
                CXPickerSelector(basicActivity)
                        .items(groups, WheelView.IWheelData2Text { it.groupName })
                        .selected(selectedBuild)
                        .onItemChanged {
                            view.spaces_settings_location_building.text = it.groupName
                        }
                        .onItemSelected {
                            // Floor ids belong to one group's maps, so switching to a different
                            // building drops the chosen floor. Picking the same building again
                            // keeps it.
                            if (selectedBuild?.groupId != it.groupId) {
                                selectedFloor = null
                                view.spaces_settings_location_floor.text = ""
                            }
                            selectedBuild = it
                            view.spaces_settings_location_building.text = it.groupName
                        }
                        .show()
            }

            view.spaces_settings_location_floor_layout.onClick {
                // The floor picker lists only the selected building's maps. Without a building, a
                // dialog is shown whose OK opens the building picker through performClick.
                selectedBuild?.run {
                    CXPickerSelector(basicActivity)
                            .items(this.maps, WheelView.IWheelData2Text { it.name })
                            .selected(selectedFloor)
                            .onItemChanged {
                                view.spaces_settings_location_floor.text = it.name
                            }
                            .onItemSelected {
                                selectedFloor = it
                                view.spaces_settings_location_floor.text = it.name
                            }
                            .show()
                } ?: run {
                    CXDialog(basicActivity)
                            .title(R.string.Settings)
                            .message(R.string.spaces_settings_location_empty_build)
                            .onOK {
                                view.spaces_settings_location_building_layout.performClick()
                                it.dismiss()
                            }
                            .show()
                }
            }

            view.spaces_default_update.onClick {
                // Validation runs building first, then floor. Each failing case opens the matching
                // picker after OK.
                if (selectedBuild == null) {
                    CXDialog(basicActivity)
                            .title(R.string.Settings)
                            .message(R.string.spaces_settings_location_empty_build)
                            .onOK {
                                view.spaces_settings_location_building_layout.performClick()
                                it.dismiss()
                            }
                            .show()
                } else if (selectedFloor == null) {
                    CXDialog(basicActivity)
                            .title(R.string.Settings)
                            .message(R.string.spaces_settings_location_empty_floor)
                            .onOK {
                                view.spaces_settings_location_floor_layout.performClick()
                                it.dismiss()
                            }
                            .show()
                } else {
                    // The `!!` is needed because captured vars cannot be smart-cast; the branches
                    // above guarantee both are non-null here. This is the only place the
                    // selections are saved.
                    mDefaultBuildId = selectedBuild!!.groupId
                    mDefaultFloorId = selectedFloor!!.id

                    CXDialog(basicActivity)
                            .title(R.string.Updated)
                            .message(R.string.spaces_settings_location_updated)
                            .onOK {
                                pop()
                                it.dismiss()
                            }
                            .show()
                }
            }
        }, Consumer {
            // On failure the stack trace is only printed. No click handlers are attached, since
            // they are set up solely in the success callback.
            it.printStackTrace()
        })
    }

    // Results are observed on the main thread. Loading is shown on subscribe, and doFinally closes
    // it on success, error or disposal. AutoDispose ties the subscription to the fragment's
    // lifecycle.
    private fun loadMapsGroup(): SingleSubscribeProxy<List<MapGroup>> = ValroNor.api()
            .loadMapsGroup(false, ValroNor.MapFilter.Rooms)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { closeLoading() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))

    companion object {
        // Builds the fragment with an empty arguments bundle.
        fun instance(): LocationFragment {
            val fragment = LocationFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

}
