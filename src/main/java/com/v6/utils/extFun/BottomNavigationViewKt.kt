/*
 * Styles BottomNavigationView items through reflection on private fields: the menu view, its array
 * of item buttons and the selected position, plus each item's two label views. The field names are
 * library internals, so getDeclaredField throws NoSuchFieldException when one is missing. Nothing
 * is cached, so every call reflects again.
 */
package com.v6.utils.extFun

import android.annotation.SuppressLint
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

@SuppressLint("RestrictedApi")
fun BottomNavigationView.setIconColorRes(@DrawableRes actionRes: Int, @DrawableRes inactionRes: Int) {
    val menuView = javaClass.getDeclaredField("mMenuView").apply { isAccessible = true }[this] as BottomNavigationMenuView
    val buttons = menuView.javaClass.getDeclaredField("mButtons").apply { isAccessible = true }[menuView] as Array<*>
    val mSelectedItemPosition = menuView.javaClass.getDeclaredField("mSelectedItemPosition").apply { isAccessible = true }[menuView] as Int
    // The return is non-local: the first element that is not a BottomNavigationItemView ends the
    // whole function, leaving later items unstyled.
    buttons.forEachIndexed { index, itemView ->
        if (itemView is BottomNavigationItemView) {
            if (index == mSelectedItemPosition)
                itemView.setBackgroundResource(actionRes)
            else
                itemView.setBackgroundResource(inactionRes)
        } else {
            return
        }

    }
}

@SuppressLint("RestrictedApi")
fun BottomNavigationView.setItemViewLabelSize(mLargeLabelSize: Float = 14f, mSmallLabelSize: Float = 12f) {
    val menuView = javaClass.getDeclaredField("mMenuView").apply { isAccessible = true }[this] as BottomNavigationMenuView
    val buttons = menuView.javaClass.getDeclaredField("mButtons").apply { isAccessible = true }[menuView] as Array<*>
    // Sizes are set with setTextSize(float), so the values are in sp; the same early return as
    // above applies.
    buttons.forEach { itemView ->
        if (itemView is BottomNavigationItemView) {
            (itemView.javaClass.getDeclaredField("mLargeLabel").apply { isAccessible = true }[itemView] as TextView).setTextSize(mLargeLabelSize)
            (itemView.javaClass.getDeclaredField("mSmallLabel").apply { isAccessible = true }[itemView] as TextView).setTextSize(mSmallLabelSize)
        } else {
            return
        }

    }
}

@SuppressLint("RestrictedApi")
fun BottomNavigationView.setShiftingMode(mode: Boolean) {
    // No-op.
}
