/*
 * Builds a full-width drop-down search window for the agenda with a search field, a row of colour
 * tag tabs and a two-column grid of areas, all reading and writing the selection flags held in the
 * AgendaVm lists. The window is built once while the object is constructed. Callers refresh it
 * through updateWindowInfo after changing the lists, then show it under an anchor. Searches go to
 * the subclass through onSearchClick, after which the window closes and its typed text is cleared.
 */
package com.cyrozo.ixrodex.temp.agenda

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cococ.widget.utils.KeyboardUtil

import com.google.android.material.tabs.TabLayout
import com.v6.widget.TabLayoutAdapter
import com.v6.widget.cxButton.RoundRectBtn
import com.v6.widget.cxButton.TagBtn
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.widget.itemtouch.MDGridRvDividerDecoration

/**
 * Subclasses supply onSearchClick, which is only called from the field's search action and the go
 * button, never during construction.
 */
abstract class AgendaSearchPopup(val context: Context, val vm: AgendaVm) {
    /**
     * Built by initWindow during construction. The listeners it installs refer back to this field,
     * which works because they only run after the constructor has returned and the field is set.
     */
    val searchPopup = initWindow()
    /**
     * Assigned inside initWindow, so this and updateWindowInfo are ready as soon as the
     * constructor finishes.
     */
    lateinit var colorTagAdapter: TabLayoutAdapter<TagItemListItem>

    fun showPopup(anchor: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val rect = Rect()
            anchor.getGlobalVisibleRect(rect)
            // Stretches the window from the anchor's visible bottom edge to the screen bottom; for
            // example, a 1920px screen and an anchor ending at 300 give a height of 1620.
            searchPopup.height = anchor.resources.displayMetrics.heightPixels - rect.bottom
            searchPopup.showAsDropDown(anchor, 0, 0)
        } else {
            searchPopup.showAsDropDown(anchor, 0, 0)
        }
        searchPopup.showAsDropDown(anchor, Gravity.CENTER, 0, 0)
    }

    /**
     * Re-applies the visibility of the area section and the tag tabs and rebinds the grid; call it
     * whenever vm.allAreaItemList or vm.allTagItemList changes.
     */
    lateinit var updateWindowInfo: () -> Unit
    private fun initWindow(): PopupWindow {
        val popupView = LayoutInflater.from(context).inflate(R.layout.agenda_search_popup, null, false)


        popupView.findViewById<EditText>(R.id.agenda_search_field)
                .setOnEditorActionListener { v, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        onSearchClick(v.text.toString())
                        searchPopup.dismiss()
                        KeyboardUtil.hideSoftKeyboard(context, v)
                    }
                    return@setOnEditorActionListener false
                }


        popupView.findViewById<RoundRectBtn>(R.id.btn_go).setOnClickListener {

            // Stores the ids of the selected tags as a comma list and skips blank ids; selected
            // ids "3", "" and "7" give "3,7", and no selection gives an empty string.
            vm.selectedTagId = vm.allTagItemList
                    .filter { it.selected }
                    .filterNot { it.id.isBlank() }
                    .map { it.id }
                    .joinToString(",")

            onSearchClick(popupView.findViewById<EditText>(R.id.agenda_search_field).text.toString())
            searchPopup.dismiss()
        }


        popupView.findViewById<TabLayout>(R.id.agenda_track_tabs).let { tagTab ->
            colorTagAdapter = object : TabLayoutAdapter<TagItemListItem>(tagTab, vm.allTagItemList) {
                // Index of the first selected tag, or -1 when none is selected.
                override fun whichIsSelect(): Int {
                    dataSource.forEachIndexed { index, it ->
                        if (it.selected) {
                            return index
                        }
                    }
                    return -1
                }

                override fun isTabSelect(index: Int): Boolean {
                    return dataSource[index].selected
                }

                // Keeps only the tapped tag selected by clearing every flag before setting it.
                override fun onSelected(index: Int, selected: Boolean) {
                    dataSource.forEach {
                        it.selected = false
                    }
                    dataSource[index].selected = true
                }

                override fun onCreateTabItem(newTab: TabLayout.Tab, data: TagItemListItem, index: Int): TagBtn {
                    return super.onCreateTabItem(newTab, data, index).apply {
                        bindData(data.tag, data.color, data.selected)
                    }
                }
            }
        }

        popupView
                .findViewById<RecyclerView>(R.id.recyclerView)
                .adapter = object : RecyclerView.Adapter<AreaViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder =
                    AreaViewHolder(
                            LayoutInflater.from(context).inflate(R.layout.item_agenda_interest, parent, false)
                    )

            override fun getItemCount(): Int = vm.allAreaItemList.size

            override fun onBindViewHolder(viewHolder: AreaViewHolder, index: Int) {
                // The image's selected state acts as the tick and is restored from the model on
                // every bind, since rows are recycled.
                viewHolder.checkBox.isSelected = vm.allAreaItemList[index].selected
                viewHolder.label.text = vm.allAreaItemList[index].areaOfInterest
                // Toggles the tick and writes it back into the model, so the choice survives
                // scrolling and stays in vm.allAreaItemList.
                viewHolder.itemView.setOnClickListener {
                    viewHolder.checkBox.isSelected = !viewHolder.checkBox.isSelected
                    vm.allAreaItemList[index].selected = viewHolder.checkBox.isSelected
                }
            }

        }

        popupView.findViewById<RecyclerView>(R.id.recyclerView)
                .layoutManager = GridLayoutManager(context, 2)


        popupView.findViewById<RecyclerView>(R.id.recyclerView)
                .addItemDecoration(MDGridRvDividerDecoration(context))


        updateWindowInfo = {
            if (vm.allAreaItemList.isEmpty()) popupView.findViewById<LinearLayout>(R.id.area_div).visibility = View.GONE
            else popupView.findViewById<LinearLayout>(R.id.area_div).visibility = View.VISIBLE

            if (vm.allTagItemList.size == 1) popupView.findViewById<TabLayout>(R.id.agenda_track_tabs).visibility = View.GONE
            else popupView.findViewById<TabLayout>(R.id.agenda_track_tabs).visibility = View.VISIBLE

            popupView.findViewById<RecyclerView>(R.id.recyclerView)
                    .adapter?.notifyDataSetChanged()
        }

        return PopupWindow(popupView).apply {
            setBackgroundDrawable(ColorDrawable())
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Focusable lets the search field inside the window take keyboard input, and outside
            // taps dismiss the window.
            isFocusable = true
            isTouchable = true
            isOutsideTouchable = true
            setAnimationStyle(android.R.style.Animation_Dialog)
            setOnDismissListener {
                // Clears the typed text on every dismissal so the next showing starts empty, while
                // tag and area selections stay in vm.
                popupView.findViewById<EditText>(R.id.agenda_search_field).setText("")
            }
        }

    }

    abstract fun onSearchClick(key: String)
}
