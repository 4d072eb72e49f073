/*
 * Hosts four pages (map, search, bookings, settings) in a pager driven by a footer tab bar, and
 * reports each page's header text through onPageChangeListener. Every time the fragment becomes
 * visible it runs a fixed chain: location permission check, then loading room map groups to settle
 * a default floor, then sign-in, each step calling the next through a callback. The pager adapter
 * is attached only the first time that chain completes. Work requested while the fragment is
 * hidden or the chain is still running is queued in runOnVisible and flushed when the chain
 * finishes.
 */
package com.ixrodex.spaces

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.map.ValroNor
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.bookings.home.BookingsFragment
import com.ixrodex.spaces.find.home.FindFragment
import com.ixrodex.spaces.map.AvailableMapFragment
import com.ixrodex.spaces.settings.SettingsFragment
import com.ixrodex.spaces.source.SpacesApi
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.ext.updateCase
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.ixrodex.widget.NoScrollViewPager
import com.ixrodex.widget.TabLayoutAdapter
import com.google.android.material.tabs.TabLayout
import com.melvetix.common.bindImage
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.addOnPageChangeListener
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.string
import com.melvetix.common.ext.visible
import com.melvetix.common.permissions.PermissionsBuilder
import com.melvetix.widget.dialog.CXDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers

class SpacesFragment : BasicFragment() {
    /**
     * Guards against overlapping sign-in requests; set when the sign-in subscribes, cleared on
     * success or when the user picks Retry or Back in the error dialog.
     */
    private var isAuthorizing = false
    /**
     * True only after the onSupportVisible chain has finished, and reset on invisibility, so
     * runOnSpacesVisible queues anything posted in between.
     */
    private var isOnVisible = false
    /**
     * Created lazily and kept, so repeated visits reuse one dialog instead of stacking new ones.
     */
    private var mDefaultLocationDialog: Dialog? = null

    /**
     * Index order is relied on elsewhere: 0 is selected on first adapter install, 2 is bookings
     * for selectCalendar, and 3 shows an avatar instead of an icon. The first three images are
     * drawable resource ids turned into strings; the fourth is the user's image URL, read once
     * when the fragment is constructed.
     */
    private val mFragments = arrayListOf(NaviEntity((R.drawable.spaces_tab_ic_map).toString(),
            R.string.Spaces_Available_Map, R.string.Spaces, AvailableMapFragment.instance()),
            NaviEntity((R.drawable.spaces_tab_ic_find).toString(),
                    R.string.Spaces_Search, R.string.spaces_find_title, FindFragment.instance()),
            NaviEntity((R.drawable.spaces_tab_ic_calendar).toString(),
                    R.string.Spaces_Meetings, R.string.Spaces, BookingsFragment.instance()),
            NaviEntity(AppConfig.getImageUrl(GlobalHelper.user?.image),
                    R.string.Spaces_Settings, R.string.Settings, SettingsFragment.instance()))

    private val runOnVisible = arrayListOf<() -> Unit>()

    /**
     * Queued actions run in insertion order at the end of the next completed visibility chain.
     */
    private fun runOnSpacesVisible(method: () -> Unit) {
        if (isOnVisible) {
            method()
        } else {
            runOnVisible.add(method)
        }
    }

    /**
     * Receives the header string of the page being shown; defaults to a no-op.
     */
    var onPageChangeListener: (String) -> Unit = { _ -> }

    /**
     * Prefers the BookingsFragment actually attached to childFragmentManager, which may not be the
     * same object as the list entry, and falls back to the list entry otherwise.
     */
    fun selectCalendar(position: Int) {
        runOnSpacesVisible {
            onPageChangeListener(context!!.string(mFragments[2].header))
            view?.findViewById<TabLayout>(R.id.spaces_footer)?.getTabAt(2)?.select()
            (childFragmentManager.fragments.filterIsInstance<BookingsFragment>().firstOrNull()
                    ?: mFragments[2].page as BookingsFragment).selectCalendar(position)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.spaces_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pager position indexes mFragments directly, because the adapter pages are built in
        // the same order.
        requireView().findViewById<NoScrollViewPager>(R.id.spaces_container).addOnPageChangeListener({ position: Int ->
            onPageChangeListener(context!!.string(mFragments[position].header))
        })

        // The footer adapter is not stored; it builds one tab per NaviEntity and routes tab
        // selection to the pager.
        object : TabLayoutAdapter<NaviEntity>(view.findViewById(R.id.spaces_footer), mFragments) {
            override fun onCreateItemView(position: Int, data: NaviEntity, parent: TabLayout): View {
                return parent.inflate(R.layout.spaces_footer_item, false).also { v ->
                    val icon = v.findViewById<ImageView>(R.id.spaces_footer_icon)
                    // Only the settings tab at position 3 shows the avatar; every other tab shows
                    // its drawable icon.
                    icon.visible(position != 3)
                    val avatar = v.findViewById<AvatarView>(R.id.spaces_footer_avatar)
                    avatar.visible(position == 3)
                    v.findViewById<TextView>(R.id.spaces_footer_label).setText(data.name)
                    v.findViewById<TextView>(R.id.spaces_footer_label).updateCase(AppConfig.BUTTON_CASE)
                    icon.bindImage(data.image)
                    avatar.bindAvatar(GlobalHelper.user)
                }
            }

            override fun onSelectedListener(tab: TabLayout.Tab, data: NaviEntity) {
                onPageChangeListener(view.string(data.header))
                // Passing false switches pages without a scroll animation.
                view.findViewById<NoScrollViewPager>(R.id.spaces_container).setCurrentItem(tab.position, false)
                CxMetrics.tracking(88)
            }
        }
    }

    /**
     * Runs on every visibility change, so the map group load and sign-in repeat on each visit; a
     * step that does not call its callback stops the chain there.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        permissions {
            setDefaultLocation {
                authorize {
                    // Returns early if the pager view is missing, before anything touches it.
                    if (requireView().findViewById<NoScrollViewPager>(R.id.spaces_container) == null) return@authorize
                    val avdPager = requireView().findViewById<NoScrollViewPager>(R.id.spaces_container)
                    // The adapter is attached only once; later visits keep the existing pages. An
                    // unlimited offscreen limit keeps all four pages alive once created.
                    if (avdPager.adapter == null) {
                        avdPager.offscreenPageLimit = Integer.MAX_VALUE
                        avdPager.adapter = PagesAdapter(childFragmentManager, mFragments.map { it.page })
                        onPageChangeListener(context!!.string(mFragments[0].header))
                        view?.findViewById<TabLayout>(R.id.spaces_footer)?.getTabAt(0)?.select()
                    }

                    // Queued actions run before isOnVisible becomes true, and the queue is cleared
                    // so none runs twice.
                    runOnVisible.forEach {
                        it()
                    }

                    runOnVisible.clear()
                    isOnVisible = true
                }
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isOnVisible = false
    }

    /**
     * The callback runs whether the permissions were already held, granted or denied; the
     * rationale text embeds the app name.
     */
    private fun permissions(next: () -> Unit) {
        PermissionsBuilder.instance(this).let { builder ->
            if (builder.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                    && builder.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                next()
            } else {
                builder.permissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        .rationale(context!!.string(R.string.spaces_find_room_access_location, context!!.string(R.string.app_name)))
                        .onItemDenied { next() }
                        .onItemGranted { next() }
                        .access()
            }
        }
    }

    /**
     * A default building and floor is set only when the server returns exactly one group with
     * exactly one map. For example, one group with two maps leaves any previously stored floor id
     * in place. The chain continues only if a floor id is non-empty; otherwise it stops at the
     * dialog. A loading indicator spans the request, and the subscription is disposed on destroy.
     */
    private fun setDefaultLocation(method: () -> Unit) {
        (ValroNor.api().loadMapsGroup(false, ValroNor.MapFilter.Rooms)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading(false) }
                .doFinally { closeLoading() }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe({ groups ->
                    if (groups.size == 1 && groups[0].maps.size == 1) {
                        SpacesHelper.mDefaultBuildId = groups[0].groupId
                        SpacesHelper.mDefaultFloorId = groups[0].maps[0].id
                    }
                    if (SpacesHelper.mDefaultFloorId.isNotEmpty()) {
                        method()
                    } else {
                        defaultLocationDialog()
                    }
                }, { e ->
                    e.printStackTrace()
                    // Retry repeats the load with the same continuation; Back leaves this
                    // fragment.
                    CXDialog(basicActivity!!)
                            .message(R.string.network_connectivity_issues)
                            .onPositive(R.string.Retry) {
                                setDefaultLocation(method)
                                dismiss()
                            }
                            .onNegative(R.string.Back) {
                                dismiss()
                                pop()
                            }
                            .show()
                })
    }

    private fun defaultLocationDialog() {
        if (mDefaultLocationDialog == null) {
            // Confirming opens the office scheduling screen rather than continuing the chain.
            mDefaultLocationDialog = CXDialog(basicActivity!!)
                    .message(R.string.spaces_default_location_not_set)
                    .onPositive(R.string.btn_dialog_ok) {
                        SimpleRouter.P_SCHEDULING_OFFICE.start(basicActivity)
                        dismiss()
                    }
        }


        // Prevents showing the same dialog twice when visibility fires again while it is open.
        if (mDefaultLocationDialog?.isShowing == true) {
            return
        }

        mDefaultLocationDialog?.show()
    }

    private fun authorize(next: () -> Unit) {
        // A second call made while a sign-in is in flight returns here, and its continuation is
        // not run.
        if (isAuthorizing) return

        SpacesApi.rooms.signIn(basicActivity)
                .doOnSubscribe { isAuthorizing = true }
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe({
                    isAuthorizing = false
                    next()
                }, { e ->
                    e.printStackTrace()
                    CXDialog(basicActivity!!)
                            .message(e.message ?: (context?.string(R.string.spaces_error)) ?: "Error")
                            .onPositive(R.string.Retry) {
                                dismiss()
                                // The flag must be cleared before retrying, or the guard above
                                // would return immediately.
                                isAuthorizing = false
                                authorize(next)
                            }
                            .onNegative(R.string.Back) {
                                dismiss()
                                isAuthorizing = false
                                pop()
                            }
                            .show()
                })
    }

    /**
     * Serves the prebuilt page fragments by index, so the pager shows the same instances held in
     * mFragments.
     */
    private class PagesAdapter(fm: FragmentManager, val pages: List<BasicFragment>) : FragmentPagerAdapter(fm) {
        override fun getItem(i: Int): BasicFragment {
            return pages[i]
        }

        override fun getCount(): Int {
            return pages.size
        }
    }

    /**
     * name is the tab label resource and header the title resource passed to onPageChangeListener.
     */
    private class NaviEntity(val image: String, val name: Int, val header: Int, val page: BasicFragment)

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun instance(): SpacesFragment {
            val fragment = SpacesFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
