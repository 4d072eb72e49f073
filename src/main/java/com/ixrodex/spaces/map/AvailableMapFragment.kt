/*
 * Shows a floor's room and desk availability either as a list page or a drawn SVG map page, inside
 * a pager whose page switch button flips between them. The view model drives everything through
 * listeners registered in binder: each map info result draws the map, then room states refresh
 * both pages and desk states fill the desk summary shown on the map page. A time frame, shown as a
 * 30-minute range, can be stepped back or forward and is re-sent every minute by a timer. When the
 * fragment becomes visible it asks the view model for the user's location if no map URL is known
 * yet, and for room states otherwise.
 */
package com.ixrodex.spaces.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.spaces.SpacesFragment
import com.ixrodex.spaces.source.entites.isDesk
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.NoScrollViewPager
import com.ixrodex.widget.viewpager.VerticalDrawerTransformer
import com.ixrodex.widget.viewpager.ViewPagerScroller
import com.melvetix.bluetooth.BTUtils
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.bindImageUrl
import com.melvetix.common.ext.get
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.runOnUiThread
import com.melvetix.common.ext.string
import com.melvetix.common.ext.truncate2Min
import com.melvetix.common.ext.visible
import com.melvetix.widget.animations.addListener
import com.melvetix.widget.dsl.onClick
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.spaces_map_fragment.view.*
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import kotlin.text.replace

class AvailableMapFragment : BasicFragment() {

    /**
     * Created on first use and scoped to this fragment through the view model's own factory.
     */
    private val mVM by lazy {
        ViewModelProviders.of(this, AvailableMapVM.factory(this))
                .get(AvailableMapVM::class.java)
    }

    // After recreation the pager shows the pages the fragment manager restored.
    private val mSVGMapFragment by lazy {
        // The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<position>" scheme,
        // so position 1 here must match the map's index in the pages list built in onViewCreated.
        childFragmentManager.findFragmentByTag("android:switcher:${R.id.spaces_map_container}:1") as? SVGMapFragment ?: SVGMapFragment.instance()
    }

    private val mListFragment by lazy {
        childFragmentManager.findFragmentByTag("android:switcher:${R.id.spaces_map_container}:0") as? ListFragment ?: ListFragment()
    }


    /**
     * Set only once the manual Bluetooth enable callback has run, so onSupportVisible does not
     * prompt again afterwards.
     */
    private var accessBluetooth = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.spaces_map_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tapped room opens the availability popup for the current map and start time; its
        // callback picks calendar tab 1 for desks and 0 otherwise.
        mSVGMapFragment.onItemClick = { item ->
            AvailablePopup.popup(basicActivity,
                    item.room,
                    mVM.mMapId.get(),
                    mVM.getStartTime()) {
                (parentFragment as? SpacesFragment)?.selectCalendar(
                        if (it.isDesk()) 1 else 0)
                        ?: SpacesFragment.instance().apply {
                            // With no SpacesFragment as parent, a new one is created, its tab is
                            // preselected and it is started from here.
                            selectCalendar(if (it.isDesk()) 1 else 0)
                            this@AvailableMapFragment.start(this)
                        }
            }
            CxMetrics.tracking(89, item.room_name)

        }

        // The list reuses the map's click handler, so this assignment must stay after the one
        // above.
        mListFragment.onItemClick = { item ->
            mSVGMapFragment.onItemClick!!(item)
        }

        // bind cover bg
        view.findViewById<ImageView>(R.id.spaces_map_cover_image).bindImageUrl(
                AppConfig.getImageUrl(GlobalHelper.meeting?.spaceAvailabilityMapLoadingBG),
                R.color.common_cover_translucent)


        // bind map container
        val fragments = listOf<Fragment>(mListFragment, mSVGMapFragment)
        ViewPagerScroller(context!!, 680).run {
            initViewPagerScroll(view.findViewById<NoScrollViewPager>(R.id.spaces_map_container))
        }
        view.findViewById<NoScrollViewPager>(R.id.spaces_map_container)
                .setPageTransformer(true, VerticalDrawerTransformer())
        view.findViewById<NoScrollViewPager>(R.id.spaces_map_container)
                .adapter = PagesAdapter(childFragmentManager, fragments)
        // Index 1 is the map page, so the pager opens on the map.
        view.findViewById<NoScrollViewPager>(R.id.spaces_map_container)
                .currentItem = 1
        view.findViewById<ImageView>(R.id.spaces_map_pages_switch).onClick {
            CxMetrics.tracking(90)
            // Each tap swaps page and icon; the desk status bar is hidden on the list page and, on
            // the map page, shown only when desk states exist.
            if (view.findViewById<NoScrollViewPager>(R.id.spaces_map_container).currentItem == 1) {
                view.findViewById<ImageView>(R.id.spaces_map_pages_switch).setImageResource(
                        R.drawable.spaces_map_book_available_map)
                view.findViewById<NoScrollViewPager>(R.id.spaces_map_container).currentItem = 0
                view.findViewById<LinearLayout>(R.id.spaces_map_desk_status).gone()
            } else {
                view.findViewById<ImageView>(R.id.spaces_map_pages_switch).setImageResource(
                        R.drawable.spaces_map_book_available_list)
                view.findViewById<NoScrollViewPager>(R.id.spaces_map_container).currentItem = 1
                view.findViewById<LinearLayout>(R.id.spaces_map_desk_status).let {
                    it.visible(!(mVM.mDesksAvailableStates.value ?: listOf()).isEmpty())
                }
            }
        }


        // bind floors select
        view.findViewById<ImageView>(R.id.spaces_map_floor_selector).onClick {
            // Floor groups are loaded on each tap, and the selector opens with the current map id;
            // picking a floor hands its id to resetMapId.
            mVM.loadMapsGroup().subscribe({ groups ->
                FloorsSelector(context!!).apply {
                    onItemClick {
                        CxMetrics.tracking(93, it.name)
                        mVM.resetMapId(it.id)
                    }
                }.show(mVM.mMapId.value, groups)
            }, {
                it.printStackTrace()
            })
        }

        binder(view)


    }


    private fun binder(view: View) {


        // The loading dialog opens only while this fragment is visible and resumed, but closes
        // whenever loading turns false.
        mVM.loading.observe(viewLifecycleOwner, Observer { loading ->
            if (loading && userVisibleHint && isResumed)
                showLoading(false)
            else if (!loading) closeLoading()
        })
        // INVISIBLE rather than GONE keeps the location label's space in the layout when no beacon
        // is known.
        mVM.listenerMeridianMap { beacon ->
            view.findViewById<TextView>(R.id.spaces_map_location).visibility = if (beacon == null) View.INVISIBLE else View.VISIBLE

            if (beacon == null) return@listenerMeridianMap

            context?.string(R.string.spaces_map_location, beacon.group_name, beacon.name).run {
                view.findViewById<TextView>(R.id.spaces_map_location).text = this
            }
        }

        // An empty or null map URL clears the drawn map and shows the "not found" cover instead of
        // drawing.
        mVM.listenerMapInfo { map ->
            val mapUrl = mVM.availableMapUrl

            view.findViewById<ImageView>(R.id.spaces_map_floor_selector).visible()

            if (mapUrl.isNullOrEmpty()) {
                mSVGMapFragment.clear()
                view.showContainerCover(view.string(R.string.spaces_map_not_found))
                return@listenerMapInfo
            } else {
                view.hideContainerCover()
            }

            // draw svg map
            mVM.showLoading()
            mSVGMapFragment.drawSVGMap(mapUrl) {
                mVM.closeLoading()
            }

            // The list refreshes at once, while the map's room refresh waits in runOnMapDrew until
            // the SVG has been drawn.
            mVM.listenerRoomsStates { rooms ->
                mListFragment.refresh(mVM.getStartTime(), rooms)
                mVM.showLoading()
                mSVGMapFragment.runOnMapDrew { googleMap, floorPlanOverlayOptions ->
                    mSVGMapFragment.refreshRooms(googleMap, floorPlanOverlayOptions, mVM.getStartTime(), rooms) {
                        mVM.closeLoading()
                    }
                }
            }

            // Map info can arrive more than once, so old observers are removed first to keep a
            // single desk observer on this fragment.
            mVM.mDesksAvailableStates.removeObservers(this)
            mVM.mDesksAvailableStates.observe(this, Observer { desks ->
                if (view.findViewById<NoScrollViewPager>(R.id.spaces_map_container).currentItem == 1) {
                    view.findViewById<LinearLayout>(R.id.spaces_map_desk_status).let {
                        it.visible(!desks.isEmpty())
                    }

                    (if (desks.filter { !it.isError }.isNotEmpty() && mVM.mDesksAvailableCount > 0 && (mVM.mRoomsAvailableStates.value
                                    ?: listOf()).isNotEmpty()) {
                        "${desks.filter { !it.isError }.size * 100 / mVM.mDesksAvailableCount}%"
                    } else {
                        "0%"
                    }).let {

                        // Capacity is non-error desks as an integer percentage of
                        // mDesksAvailableCount, e.g. 3 of 12 gives 300 / 12 = 25%, and 2 of 3
                        // gives 66%. It falls back to 0% when there are no such desks, the count
                        // is zero, or no room states exist.
                        view.findViewById<TextView>(R.id.spaces_map_desk_capacity).text = it
                    }

                    // Available counts desks that are neither in error nor busy.
                    desks.filter { !it.isError && !it.isBusy }.let {
                        view.findViewById<TextView>(R.id.spaces_map_desk_available).text = it.size.toString()
                    }
                    // Booked counts every busy desk, whatever its error flag.
                    desks.filter { it.isBusy }.let {
                        view.findViewById<TextView>(R.id.spaces_map_desk_booked).text = it.size.toString()
                    }
                }

            })
        }

        // Fires at the next full minute (at 42 s past, after 18 s), refreshes the time frame, then
        // refreshes again every 60 s. Disposed on ON_DESTROY.
        Observable.timer(60L - ZonedDateTime.now().second, TimeUnit.SECONDS)
            .flatMap {
                // Observable.timer emits on RxJava's computation scheduler, so this first refresh
                // is posted to the UI thread explicitly. Later ticks reach subscribe on the main
                // thread through observeOn.
                runOnUiThread {
                    mVM.refreshTimeFrame()
                }
                Observable.interval(60L, TimeUnit.SECONDS)
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe({
                mVM.refreshTimeFrame()
            }, { it.printStackTrace() })

        // At 10:47 the current slot starts at 10:30 (47 % 30 = 17 minutes removed), so a 10:30
        // frame disables the reduce button and an 11:00 frame enables it.
        mVM.listenerTimeFrame { time ->
            view.findViewById<TextView>(R.id.spaces_map_reduce_btn).run {
                // disable reduce time btn if time frame belong to now
                isEnabled = time.isAfter(ZonedDateTime.now()
                        .let { it.minusMinutes(it.minute % 30L) }
                        .truncate2Min())
            }
            bindTimeFrame(view, time)
        }

        view.findViewById<TextView>(R.id.spaces_map_reduce_btn).onClick {
            mVM.previousTimeFrame()
        }
        view.findViewById<TextView>(R.id.spaces_map_increase_btn).onClick {
            mVM.forwardTimeFrame()
        }
    }


    /**
     * Fills the weekday, the date and a range from the frame's time to 30 minutes later, e.g.
     * 14:00 becomes "2:00 PM" and "2:30 PM" inside the spaces_map_timeframe string. Lowercase
     * am/pm from the formatter is upper-cased, and a missing context leaves the time text null.
     */
    private fun bindTimeFrame(view: View, time: ZonedDateTime) {

        time.format(DateTimeFormatter.ofPattern("EEEE,")).run {
            view.findViewById<TextView>(R.id.spaces_map_week).text = this
        }
        time.format(DateTimeFormatter.ofPattern("MMMM dd")).run {
            view.findViewById<TextView>(R.id.spaces_map_day).text = this
        }
        DateTimeFormatter.ofPattern("h:mm a").run {
            context?.string(R.string.spaces_map_timeframe,
                    time.format(this),
                    time.plusMinutes(30).format(this))
                    ?.replace("am", "AM")
                    ?.replace("pm", "PM")
        }.run {
            view.findViewById<TextView>(R.id.spaces_map_time).text = this
        }
    }

    /**
     * Without a map URL the location request comes first, preceded by a Bluetooth enable prompt
     * when Bluetooth is off and no prompt has completed. With a URL, room states are requested.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()

        mVM.availableMapUrl.run {
            if (isNullOrEmpty()) {
                if (!BTUtils.isEnableBluetooth && !accessBluetooth)
                    BTUtils.enableManually(this@AvailableMapFragment) {
                        mVM.requestUserLocation(context!!)
                        accessBluetooth = true
                    }
                else
                    mVM.requestUserLocation(context!!)
            } else {
                mVM.requestRoomsStates()
            }
        }


    }

    /**
     * Fades the cover in over 320 ms with its message; the spinner shows only when isLoading is
     * true, so the default call hides it. fillAfter keeps the cover fully opaque after the
     * animation ends.
     */
    private fun View.showContainerCover(desc: String, isLoading: Boolean = false) {
        spaces_map_cover.visible()
        spaces_map_cover_loading.gone(!isLoading)
        spaces_map_cover_desc.text = desc

        val alphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 320
            interpolator = AccelerateDecelerateInterpolator()
            fillAfter = true
        }
        spaces_map_cover.startAnimation(alphaAnimation)


    }

    /**
     * An already gone cover returns early so the fade is not replayed. Otherwise the cover fades
     * out over 680 ms and is set to GONE when the animation ends.
     */
    internal fun View.hideContainerCover() {
        if (spaces_map_cover.visibility == View.GONE) return
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 680
            interpolator = AccelerateDecelerateInterpolator()
            fillAfter = true
        }
        alphaAnimation.addListener(
                onEnd = {
                    spaces_map_cover.gone()
                }
        )
        spaces_map_cover.startAnimation(alphaAnimation)
    }


    /**
     * Serves the fixed pages list by index, so list order defines the positions used in the
     * restore tags above.
     */
    private class PagesAdapter(fm: FragmentManager, val pages: List<Fragment>) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment = pages[position]
        override fun getCount(): Int = pages.size
    }


    companion object {
        /**
         * Created with an empty arguments bundle.
         */
        fun instance() = AvailableMapFragment().apply {
            arguments = Bundle()
        }
    }
}
