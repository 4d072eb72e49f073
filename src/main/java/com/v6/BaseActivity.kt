package com.v6

import androidx.fragment.app.Fragment
import com.melvetix.common.base.BasicActivity

open class BaseActivity : BasicActivity() {

    val versionCheck = VersionCheck

    open fun getBodyId(): Int = android.R.id.content

    open fun getContentLayout(): Int = 0

    open fun getBottomBarHeight(): Int? = null

    fun setFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }
}
