package com.melvetix.common.base

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melvetix.R
import com.melvetix.common.base.delegates.AFDelegate
import com.melvetix.common.base.loading.LoadingEntity
import com.melvetix.common.base.loading.LoadingPatch
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base activity: a fragment stack in one container (loadRootFragment, start, pop, popTo), a
 * loading overlay, activity results with callbacks and the AF delegates.
 */
open class BasicActivity : AppCompatActivity() {

    companion object {
        const val STANDARD = 0
        const val SINGLETOP = 1
        const val SINGLETASK = 2

        private val activities = CopyOnWriteArrayList<BasicActivity>()

        /** The newest live activity; safe to call from any thread. */
        @JvmStatic
        fun getAvailableActivity(): BasicActivity? = activities.lastOrNull { !it.isFinishing }
    }

    val afDelegates: MutableList<AFDelegate> = mutableListOf()

    private val loadingPatch by lazy { LoadingPatch(this) }
    private val compositeDisposable = CompositeDisposable()
    private val handler = Handler(Looper.getMainLooper())
    private val resultCallbacks = SparseArray<(Int, Intent?) -> Unit>()
    private var nextRequestCode = 0x7000
    private var containerId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activities.add(this)
        AFDelegate.attachObserve(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        AFDelegate.onPostCreateProxy(this)
    }

    override fun onDestroy() {
        activities.remove(this)
        compositeDisposable.clear()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long = 0): Boolean = handler.postDelayed(runnable, delayMillis)

    /* ---------------- loading ---------------- */

    @JvmOverloads
    open fun showLoading(cancelable: Boolean = true, desc: String = "") {
        loadingPatch.showLoading(LoadingEntity(loadingPatch.generateLoadingKey(), desc, cancelable))
    }

    /** Closes the newest loading entry. */
    open fun closeLoading() {
        val entity = loadingPatch.mLoadingArrayList.lastOrNull() ?: return
        loadingPatch.closeLoading(entity.key)
    }

    /* ---------------- fragment stack ---------------- */

    private fun topFragment(): Fragment? =
            if (containerId == 0) null else supportFragmentManager.findFragmentById(containerId)

    fun loadRootFragment(containerId: Int, fragment: BasicFragment) {
        this.containerId = containerId
        supportFragmentManager.beginTransaction()
                .replace(containerId, fragment, fragment.javaClass.name)
                .commit()
    }

    @JvmOverloads
    fun start(fragment: BasicFragment, launchMode: Int = STANDARD) {
        if (containerId == 0) containerId = android.R.id.content
        val fm = supportFragmentManager
        val top = topFragment()
        if (launchMode == SINGLETOP && top != null && top.javaClass == fragment.javaClass) return
        if (launchMode == SINGLETASK && fm.fragments.any { it.javaClass == fragment.javaClass }) {
            popTo(fragment.javaClass, false)
            return
        }
        fm.beginTransaction().apply {
            top?.let { hide(it) }
            add(containerId, fragment, fragment.javaClass.name)
            addToBackStack(fragment.javaClass.name)
        }.commit()
    }

    fun pop() {
        supportFragmentManager.popBackStack()
    }

    /**
     * Pops every page above the newest page of class target; includeTarget pops that page too.
     * The root page is never popped.
     */
    fun popTo(target: Class<*>, includeTarget: Boolean) {
        val fm = supportFragmentManager
        val entries = (0 until fm.backStackEntryCount).map { fm.getBackStackEntryAt(it) }
        val entry = entries.lastOrNull { it.name == target.name }
        when {
            entry != null -> fm.popBackStack(entry.id, if (includeTarget) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
            entries.isNotEmpty() && target.isInstance(fm.findFragmentByTag(target.name)) ->
                fm.popBackStack(entries.first().id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> findFragment(cls: Class<T>): T? =
            supportFragmentManager.fragments.lastOrNull { cls.isInstance(it) } as T?

    /** Back pops the fragment stack, else finishes. */
    open fun onBackPressedSupport() {
        if (supportFragmentManager.backStackEntryCount > 0) pop() else finish()
    }

    override fun onBackPressed() {
        onBackPressedSupport()
    }

    /* ---------------- activity results ---------------- */

    fun startActivityForResult(intent: Intent, onResult: (resultCode: Int, data: Intent?) -> Unit) {
        startActivityForResult(intent, nextRequestCode++, onResult)
    }

    fun startActivityForResult(intent: Intent, requestCode: Int, onResult: (resultCode: Int, data: Intent?) -> Unit) {
        resultCallbacks.put(requestCode, onResult)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = resultCallbacks.get(requestCode) ?: return
        resultCallbacks.remove(requestCode)
        callback(resultCode, data)
    }

    /**
     * Lets the user pick a document of the given types, copies it into the cache dir and calls
     * back with its display name and the copy's path.
     */
    fun selectFile(mimeType: Array<String>, callback: (name: String, path: String) -> Unit) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = if (mimeType.size == 1) mimeType[0] else "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeType)
        }
        startActivityForResult(intent) { resultCode, data ->
            val uri = data?.data
            if (resultCode == RESULT_OK && uri != null) {
                val name = displayName(uri)
                val file = File(cacheDir, File(name).name.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "file")
                contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                callback(name, file.absolutePath)
            }
        }
    }

    private fun displayName(uri: Uri): String =
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            } ?: uri.lastPathSegment ?: "file"

    /* ---------------- window ---------------- */

    fun enterFullScreen() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /** A back arrow for TitleBar.attachViewToLeft that calls onBackPressed. */
    fun titleBarBack(): (LayoutInflater, ViewGroup) -> View = { _, parent ->
        ImageView(parent.context).apply {
            setImageResource(R.drawable.abc_ic_ab_back_material)
            setOnClickListener { onBackPressed() }
        }
    }

    fun isAppOnForeground(): Boolean {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.runningAppProcesses?.any {
            it.processName == packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false
    }
}
