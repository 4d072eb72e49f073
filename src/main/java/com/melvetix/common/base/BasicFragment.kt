package com.melvetix.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.melvetix.common.base.delegates.AFDelegate
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base page of the BasicActivity stack. onSupportVisible/onSupportInvisible fire whenever the page
 * becomes shown or hidden (resume/pause, hide/show, parent visibility, pager user-visible hint).
 */
open class BasicFragment : Fragment() {

    enum class Visible { VISIBLE, INVISIBLE }

    companion object {
        /** Told of every page that becomes visible or invisible (e.g. by the app's router). */
        @JvmStatic
        val onPageVisibleChanged = CopyOnWriteArrayList<(BasicFragment, Visible) -> Unit>()
    }

    val afDelegates: MutableList<AFDelegate> = mutableListOf()

    val basicActivity: BasicActivity get() = activity as BasicActivity

    val lifecycleActivity: FragmentActivity? get() = activity

    val scopeOnDestory: ScopeProvider by lazy { AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY) }

    private val compositeDisposable = CompositeDisposable()

    /* ---------------- results ---------------- */

    private var resultTarget: BasicFragment? = null
    private var resultCallback: ((resultCode: Int, data: Intent?) -> Unit)? = null
    private var requestCode = 0
    private var resultCode = Activity.RESULT_CANCELED
    private var resultData: Bundle? = null

    /* ---------------- lifecycle ---------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AFDelegate.attachObserve(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AFDelegate.onFragmentCreatedView(this)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        dispatchVisible()
    }

    override fun onPause() {
        resumed = false
        dispatchVisible()
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        dispatchVisible()
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isAdded) dispatchVisible()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        // Popped off the stack: hand the result to the page that started this one.
        if (isRemoving) {
            resultTarget?.onFragmentResult(requestCode, resultCode, resultData)
            resultCallback?.invoke(resultCode, resultData?.let { Intent().putExtras(it) })
            resultTarget = null
            resultCallback = null
        }
        super.onDestroy()
    }

    /* ---------------- visibility ---------------- */

    private var resumed = false
    private var supportVisible = false

    val isSupportVisible: Boolean get() = supportVisible

    @Suppress("DEPRECATION")
    private fun dispatchVisible() {
        val visible = resumed && !isHidden && userVisibleHint &&
                ((parentFragment as? BasicFragment)?.isSupportVisible ?: true)
        if (visible == supportVisible) return
        supportVisible = visible
        if (visible) onSupportVisible() else onSupportInvisible()
        val state = if (visible) Visible.VISIBLE else Visible.INVISIBLE
        onPageVisibleChanged.forEach { it(this, state) }
        if (isAdded) childFragmentManager.fragments.forEach { (it as? BasicFragment)?.dispatchVisible() }
    }

    open fun onSupportVisible() {}

    open fun onSupportInvisible() {}

    /* ---------------- stack ---------------- */

    @JvmOverloads
    fun start(fragment: BasicFragment, launchMode: Int = BasicActivity.STANDARD) = basicActivity.start(fragment, launchMode)

    /**
     * Starts the page; when it is popped, onFragmentResult and onResult get what it passed to
     * setFragmentResult (RESULT_CANCELED and no data otherwise).
     */
    @JvmOverloads
    fun startForResult(fragment: BasicFragment, requestCode: Int, onResult: ((resultCode: Int, data: Intent?) -> Unit)? = null) {
        fragment.resultTarget = this
        fragment.requestCode = requestCode
        fragment.resultCallback = onResult
        start(fragment)
    }

    fun setFragmentResult(resultCode: Int, bundle: Bundle?) {
        this.resultCode = resultCode
        this.resultData = bundle
    }

    open fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {}

    fun pop() = basicActivity.pop()

    fun popTo(target: Class<*>, includeTarget: Boolean) = basicActivity.popTo(target, includeTarget)

    /* ---------------- helpers ---------------- */

    @JvmOverloads
    open fun showLoading(cancelable: Boolean = true, desc: String = "") {
        (activity as? BasicActivity)?.showLoading(cancelable, desc)
    }

    open fun closeLoading() {
        (activity as? BasicActivity)?.closeLoading()
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun toast(msg: String) {
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    fun toast(msg: Int) {
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    fun hideSoftInput() {
        val act = activity ?: return
        val token = (view ?: act.currentFocus)?.windowToken ?: return
        (act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
    }

    /** Runs now when resumed, else at the next resume. */
    fun runOnResumed(method: () -> Unit) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            method()
            return
        }
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                method()
            }
        })
    }
}
