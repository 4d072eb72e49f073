/*
 * Lists spaces that are free between a start and end time taken from the fragment arguments, and
 * lets the user choose where to search: a default office floor, nearby via Bluetooth, or a
 * building/floor tree. onViewCreated picks a view model: rooms, or desks served either by
 * RoomsAvailableVM or by DesksAvailableVM, depending on AppConfig.coverDesksByRooms. binder then
 * wires loading, the time label, the selector and its tips, and binderRooms or binderDesks
 * attaches a list adapter fed by the view model's mEntities. Choosing a selector item clears the
 * view model and starts a floor or nearby request whose status callbacks set the tips text. A
 * finished room booking ends in okResult.
 */
package com.ixrodex.spaces.find.available

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.map.ValroNor
import com.ixrodex.map.entity.MapGroup
import com.ixrodex.map.entity.MapInfo
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.SpacesFragment
import com.ixrodex.spaces.SpacesHelper
import com.ixrodex.spaces.book.rooms.BookFragment
import com.ixrodex.spaces.find.RecyclerScrollHelper
import com.ixrodex.spaces.find.available.basic.BasicAvailableVM
import com.ixrodex.spaces.find.available.desks.DeskFragment
import com.ixrodex.spaces.find.available.desks.DesksAdapter
import com.ixrodex.spaces.find.available.desks.DesksAvailableVM
import com.ixrodex.spaces.find.available.rooms.RoomsAdapter
import com.ixrodex.spaces.find.available.rooms.RoomsAvailableVM
import com.ixrodex.spaces.source.entites.EventEntity
import com.ixrodex.spaces.source.entites.RoomEntity
import com.ixrodex.spaces.source.entites.isDesk
import com.ixrodex.widget.treeView.TreeNode
import com.melvetix.bluetooth.BTUtils
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.addTextChangedListener
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toZonedDateTime
import com.melvetix.common.ext.visible
import kotlinx.android.synthetic.main.spaces_find_available_fragment.view.*
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Create it with instance(), which fills the four argument keys that onViewCreated reads back.
 */
class AvailableFragment : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.spaces_find_available_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments
        // Without arguments there is no time window to search, so the fragment pops itself and
        // binds nothing.
        if (bundle == null) {
            pop()
            return
        }
        val isRooms = bundle.getBoolean(IS_ROOMS, false)
        // The times are read with no default, so a missing key reads as 0L.
        val startTime = bundle.getLong(START_TIME)
        val endTime = bundle.getLong(END_TIME)
        // Capacity defaults to 0, like instance's default, and only reaches the RoomsAvailableVM
        // factory.
        val capacity = bundle.getInt(CAPACITY, 0)

        // The factory and the class passed to get() must agree, because the casts below assume
        // RoomsAvailableVM whenever isRooms or coverDesksByRooms is true, and DesksAvailableVM
        // otherwise. The view model is scoped to this fragment.
        val vm: BasicAvailableVM =
            if (isRooms) {
                ViewModelProviders.of(this, RoomsAvailableVM.factory(startTime, endTime, capacity, false))
                    .get(RoomsAvailableVM::class.java)
            } else {
                // the class asked for is the one the factory builds
                ViewModelProviders.of(
                    this,
                    if (AppConfig.coverDesksByRooms)
                        RoomsAvailableVM.factory(startTime, endTime, capacity, true)
                    else
                        DesksAvailableVM.factory(startTime, endTime)
                ).get(if (AppConfig.coverDesksByRooms) RoomsAvailableVM::class.java else DesksAvailableVM::class.java)
            }
        val startDateTime = startTime.toZonedDateTime()
        val endDateTime = endTime.toZonedDateTime()
        // binder must run first: it sets the spaces_find_rooms layout manager, and binderRooms or
        // binderDesks later sets that list's adapter.
        binder(view, vm, startDateTime, endDateTime, isRooms)

        if (isRooms) {
            binderRooms(view, vm as RoomsAvailableVM, startTime, endTime, false)
        } else {
            if (AppConfig.coverDesksByRooms)
                binderRooms(view, vm as RoomsAvailableVM, startTime, endTime, true)
            else
                binderDesks(view, vm as DesksAvailableVM, startTime, endTime)
        }

        // Each text change sends the whole current text to realFilter, so results filter while
        // typing.
        view.spaces_find_room_keywords.addTextChangedListener(afterChanged = {
            vm.realFilter(it.toString())
        })
        // Filtering already happens on each change, so the search action only hides the keyboard.
        // Returning true consumes it; any other action returns false and keeps default handling.
        view.spaces_find_room_keywords.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }


    /**
     * Binding shared by rooms and desks: the loading indicator, the time label, the horizontal
     * selector, the status tips, and the first map-group request.
     */
    private fun binder(container: View, vm: BasicAvailableVM, start: ZonedDateTime, end: ZonedDateTime, isRooms: Boolean) {
        vm.isLoading.observe(viewLifecycleOwner, Observer {
            if (it) showLoading(false) else closeLoading()
        })

        // For a 14:30 end in a locale whose marker is lowercase, "h:mm a" yields "2:30 pm". The
        // replace calls below act on the whole formatted string and turn that into "2:30 PM".
        val formatter = DateTimeFormatter.ofPattern("MMMM dd, h:mm a")
        container.spaces_find_room_available_time.text =
            string(container, R.string.spaces_find_available_time, start.format(formatter), end.format(formatter))
                .replace("am", "AM").replace("pm", "PM")


        container.spaces_find_room_selector.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // The helper scrolls the selector to the chosen position from onItemSelected.
        val helper = RecyclerScrollHelper(container.spaces_find_room_selector)
        // For every selection, a position of -1 becomes 0 before scrolling, and vm.clear() drops
        // earlier results before a new request. The tips block is shown again on each pick.
        val adapter = SelectorAdapter(arrayListOf(AvailableSelectorBinder())).apply {
            onItemSelected = { pos: Int, type: BasicType, id: String ->
                helper.smoothMoveToPosition(if (pos == -1) pos + 1 else pos)
                vm.clear()

                container.spaces_find_room_tips_block.visible()
                if (type is FindOfficeType) {
                    // An empty default floor id shows the not-found-office tip and sends no
                    // request.
                    if (SpacesHelper.mDefaultFloorId.isEmpty()) {
                        container.spaces_find_room_tips.text = string(container, R.string.spaces_settings_location_not_found_office)
                    } else {
                        // The first callback gets request states, and the second gets the matched
                        // entry, whose group_name and name fill the office tip.
                        vm.requestByFloors(this@AvailableFragment, SpacesHelper.mDefaultFloorId, {
                            when (it) {
                                BasicAvailableVM.RequestSates.NoFound -> {
                                    container.spaces_find_room_tips.text = string(container, R.string.spaces_settings_location_not_found_office)
                                }
                                BasicAvailableVM.RequestSates.Empty -> {
                                    if (isRooms) {
                                        container.spaces_find_room_tips.text = string(container, R.string.spaces_find_not_found_room)
                                    } else {
                                        container.spaces_find_room_tips.text = string(container, R.string.spaces_find_not_found_desk)
                                    }
                                }
                                else -> {}
                            }
                        }, {
                            container.spaces_find_room_tips.text = string(container, R.string.spaces_find_room_office, it.group_name, it.name)
                        })
                    }
                }
                if (type is FindClose2MeType) {
                    // The pending tip shows only while Bluetooth is off. enableManually then
                    // reports whether Bluetooth ended up on.
                    if (!BTUtils.isEnableBluetooth) container.spaces_find_room_tips.text = string(container, R.string.spaces_find_room_bluetooth_pending)
                    BTUtils.enableManually(this@AvailableFragment) {
                        if (it)
                            // The nearby request reports Pending, NoFound or Empty through the
                            // first callback. The second names the located group and place.
                            vm.requestNearby(this@AvailableFragment, {
                                when (it) {
                                    BasicAvailableVM.RequestSates.Pending -> {
                                        container.spaces_find_room_tips.text = string(container, R.string.spaces_find_room_request_location)
                                    }
                                    BasicAvailableVM.RequestSates.NoFound -> {
                                        container.spaces_find_room_tips.text = string(container, R.string.spaces_find_location_not_found)
                                    }
                                    BasicAvailableVM.RequestSates.Empty -> {
                                        if (isRooms) {
                                            container.spaces_find_room_tips.text = string(container, R.string.spaces_find_not_found_room)
                                        } else {
                                            container.spaces_find_room_tips.text = string(container, R.string.spaces_find_not_found_desk)
                                        }
                                    }
                                    else -> {}
                                }
                            }, {
                                container.spaces_find_room_tips.text = string(container, R.string.spaces_find_room_location, it.group_name, it.name)
                            })
                        else container.spaces_find_room_tips.text = string(container, R.string.spaces_find_room_bluetooth_off)
                    }
                }
                if (type is FindBuildingOrFloorType) {
                    // The building/floor root and building nodes only prompt for a deeper choice
                    // and send no request.
                    container.spaces_find_room_tips.text = string(container, R.string.spaces_find_available_select_building)
                }
                if (type is FindBuildingType) {
                    container.spaces_find_room_tips.text = string(container, R.string.spaces_find_available_select_floor)
                }
                if (type is FindFloorType) {
                    // A floor with an empty id only prompts to pick a floor again.
                    if (id.isEmpty()) {
                        container.spaces_find_room_tips.text = string(container, R.string.spaces_find_available_select_floor)
                    } else {
                        // The tips block hides while a floor's results load. Only the Empty state
                        // shows it again, while NoFound sets the text but leaves the block hidden.
                        container.spaces_find_room_tips.text = ""
                        container.spaces_find_room_tips_block.gone()
                        //直接请求
                        vm.requestByFloors(this@AvailableFragment, id, {
                            when (it) {
                                BasicAvailableVM.RequestSates.NoFound -> {
                                    if (isRooms) {
                                        container.spaces_find_room_tips.text = string(container, R.string.spaces_find_not_found_room)
                                    } else {
                                        container.spaces_find_room_tips.text = string(container, R.string.spaces_find_not_found_desk)
                                    }
                                }
                                BasicAvailableVM.RequestSates.Empty -> {
                                    container.spaces_find_room_tips_block.visible()
                                    if (isRooms) {
                                        container.spaces_find_room_tips.text = string(container, R.string.spaces_find_not_found_room)
                                    } else {
                                        container.spaces_find_room_tips.text = string(container, R.string.spaces_find_not_found_desk)
                                    }
                                }
                                else -> {}
                            }
                        }, {

                        })
                    }
                }
            }
        }
        container.spaces_find_room_selector.adapter = adapter
        // Map groups are filtered for rooms or desks, matching the screen. The callback builds the
        // three top-level selector nodes.
        vm.requestMapGroups(this, {
            val mMyOffice = buildMyOfficeNodes("Default")
            val mClose2Me = buildClose2MeNodes("Close to Me")
            val mBuildings = buildBuildingNodes("By Building/Floor", it)
            val nodes = arrayListOf<TreeNode<out BasicType>>(mMyOffice, mClose2Me, mBuildings)
            // The fold counts maps across all groups. For example, groups holding 1 and 0 maps
            // give 1, which takes the single-floor branch. Any other count, including 0, selects
            // the default office.
            if (it.fold(ArrayList<MapInfo>()) { acc, more ->
                    acc.also { acc.addAll(more.maps) }
                }.size == 1) {
                // toggleInnermost starts from the first building node and follows first children
                // down.
                val innermost = toggleInnermost(mBuildings.childList[0] as TreeNode<out BasicType>)
                // The selection is posted 420 ms later, so it runs after adapter.setData below has
                // given the adapter its nodes.
                container.spaces_find_room_selector.postDelayed({
                    // Position 4 and the innermost node's content and id are passed straight to
                    // the onItemSelected handler.
                    adapter.onItemSelected!!.invoke(4, innermost.content, innermost.content.id)
                }, 420L)
            } else {
                // The default office node is toggled and selected at position 0, which starts the
                // default-floor request.
                mMyOffice.toggle()
                container.spaces_find_room_selector.postDelayed({
                    adapter.onItemSelected!!.invoke(0, mMyOffice.content, mMyOffice.content.id)
                }, 420L)
            }
            adapter.setData(nodes)
        }, if (isRooms) ValroNor.MapFilter.Rooms else ValroNor.MapFilter.Desks)
        // This vertical list receives its adapter from binderRooms or binderDesks.
        container.spaces_find_rooms.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    /**
     * isDesk changes only the title text. In both cases, a click opens BookFragment with an
     * EventEntity holding the time window and the clicked room.
     */
    private fun binderRooms(container: View, vm: RoomsAvailableVM, start: Long, end: Long, isDesk: Boolean) {
        container.spaces_find_room_available_title.text = if (isDesk) {
            string(container, R.string.spaces_find_available_desks_tips)
        } else {
            string(container, R.string.spaces_find_available_rooms_tips)
        }
        val adapter = RoomsAdapter().apply {
            onItemClick = { entity ->
                start(BookFragment.instance(false, EventEntity().apply {
                    this.startTime = start;this.endTime = end;this.rooms.add(entity);
                }).apply { onBookedResult {
                        CxMetrics.tracking(97)
                        okResult(entity)
                    }
                })
            }
        }
        container.spaces_find_rooms.adapter = adapter
        // The observer is bound to the view's lifecycle, so updates stop when the view is
        // destroyed, and each emission replaces the adapter's data.
        vm.mEntities.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
        })
    }

    /**
     * The lookup uses SpacesFragment's class name as the tag. If it is absent, this fragment pops
     * and the scheduling route starts on the activity. Otherwise the stack pops back to it, and
     * selectCalendar gets 1 for a desk and 0 for anything else.
     */
    internal fun okResult(entity: RoomEntity) {
        val byTag = fragmentManager?.findFragmentByTag(SpacesFragment::class.java.name)
        if (byTag == null){
            pop()
            SimpleRouter.start(SimpleRouter.P_SCHEDULING, basicActivity)
        }else {
            popTo(byTag.javaClass, false)
            (byTag as SpacesFragment).selectCalendar(if (entity.isDesk()) 1 else 0)
        }
    }

    private fun binderDesks(container: View, vm: DesksAvailableVM, start: Long, end: Long) {
        container.spaces_find_room_available_title.text = string(container, R.string.spaces_find_available_desks_tips)
        // Tapping a desk opens DeskFragment with that item and the same start and end values.
        val adapter = DesksAdapter().apply { onItemClick = { start(DeskFragment.instance(it, start, end)) } }
        container.spaces_find_rooms.adapter = adapter
        vm.mEntities.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
        })
    }

    companion object {
        private const val IS_ROOMS = "IS_ROOMS"
        private const val START_TIME = "START_TIME"
        private const val END_TIME = "END_TIME"
        private const val CAPACITY = "CAPACITY"
        /**
         * Writes all four argument keys, so onViewCreated's reads always find them when this
         * factory is used.
         */
        fun instance(isRooms: Boolean, start: Long, end: Long, capacity: Int = 0): AvailableFragment {
            return AvailableFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_ROOMS, isRooms)
                    putLong(START_TIME, start)
                    putLong(END_TIME, end)
                    putInt(CAPACITY, capacity)
                }
            }
        }
    }

    /**
     * Builds one root node, with one building node per MapGroup and one floor node per MapInfo
     * beneath it. For example, groups holding 2 and 1 maps give 2 buildings and 3 floors. expand()
     * runs once per group, so empty data leaves the root unexpanded.
     */
    internal fun buildBuildingNodes(group: String, data: List<MapGroup>): TreeNode<FindBuildingOrFloorType> {
        return TreeNode(FindBuildingOrFloorType(group, group)).apply {
            data.map {
                // Each building node carries its whole MapGroup, and each floor node carries its
                // MapInfo.
                val building = TreeNode(FindBuildingType(it.groupId, it.groupName, it))
                it.maps.map {
                    building.addChild(TreeNode(FindFloorType(it.id, it.name, it)))
                }
                addChild(building)
                expand()
            }
        }
    }

    /**
     * The label serves as both the id and the name, and the node has no children.
     */
    internal fun buildClose2MeNodes(group: String): TreeNode<FindClose2MeType> {
        return TreeNode(FindClose2MeType(group, group))
    }

    /**
     * The label serves as both the id and the name, so the default office's selector id is
     * "Default".
     */
    internal fun buildMyOfficeNodes(group: String): TreeNode<FindOfficeType> {
        return TreeNode(FindOfficeType(group, group))
    }

    /**
     * Toggles each node along the first-child chain and returns the deepest one reached. A node
     * with a null or empty child list is returned as is, so a building without floors comes back
     * itself.
     */
    internal fun toggleInnermost(building: TreeNode<out BasicType>): TreeNode<out BasicType> {
        building.toggle()
        return if (building.childList != null && building.childList.isNotEmpty())
            toggleInnermost(building.childList[0] as TreeNode<out BasicType>)
        else building
    }
}
