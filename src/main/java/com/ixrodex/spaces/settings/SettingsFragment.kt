/*
 * Builds the settings screen. The root binding receives the global user, and a vertical list shows
 * two fixed entries. Each entry carries a color, an icon resource id as a string, a route path, a
 * title and a description. Tapping an entry resolves a router from the entry's page and starts it
 * on the host, but only when the host is a BasicActivity. The entries are built lazily on first
 * access.
 */
package com.ixrodex.spaces.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.databinding.SpacesSettingsFragmentBinding
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.settings.entities.SettingsItemEntity
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.color
import com.melvetix.common.ext.string

class SettingsFragment : BasicFragment() {

    /**
     * Lazy, so context is first read in onViewCreated while attached; the context!! calls throw if
     * first reached while detached.
     */
    private val mSettings: Array<SettingsItemEntity> by lazy {
        val list = ArrayList<SettingsItemEntity>()
        list.add(SettingsItemEntity(
                context!!.color(R.color.spaces_settings_my_office),
                R.drawable.spaces_setting_item_office.toString(),
                SimpleRouter.P_SCHEDULING_OFFICE.path,
                context!!.string(R.string.spaces_settings_home_location),
                context!!.string(R.string.spaces_settings_home_location_desc))
        )
        list.add(SettingsItemEntity(
                context!!.color(R.color.spaces_settings_my_calendar),
                R.drawable.spaces_setting_item_calendar.toString(),
                SimpleRouter.P_SCHEDULING_SYNCED.path,
                context!!.string(R.string.spaces_settings_home_calendar),
                context!!.string(R.string.spaces_settings_home_calendar_desc))
        )
        // Converted because SettingsAdapter.setData takes an Array rather than a list.
        list.toTypedArray()
    }


    companion object {
        /**
         * Factory that attaches an empty arguments bundle to the new fragment.
         */
        fun instance():SettingsFragment {
            val fragment = SettingsFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = SpacesSettingsFragmentBinding.inflate(inflater, container, false)
        // The user is set once at view creation; nothing here refreshes it later.
        binding.user = GlobalHelper.user
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        view.findViewById<RecyclerView>(R.id.spaces_settings_items).layoutManager = manager

        val adapter = SettingsAdapter()
        adapter.setData(mSettings)

        view.findViewById<RecyclerView>(R.id.spaces_settings_items).adapter = adapter
        // Assigned after the adapter is attached; this still works because rows read the listener
        // only when tapped.
        adapter.onItemClickListener = { entity:SettingsItemEntity ->
            if (context is BasicActivity) {
                // context is a property getter, so Kotlin cannot smart-cast it after the check;
                // hence the explicit cast on the next line.
                val router = SimpleRouter.get(entity.page)
                router.start(context as BasicActivity)
            }
        }
    }
}
