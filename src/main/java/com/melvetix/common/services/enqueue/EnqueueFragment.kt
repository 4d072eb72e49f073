/*
 * Connects a FragmentActivity to ExecutorService through a headless fragment, found by tag or
 * added once per activity, which starts and binds the service when it is created. Tasks passed to
 * post() go into a UnicastSubject, and once the binding connects its single subscriber forwards
 * each task to the binder's push(). Destroying the fragment unbinds the service and disposes that
 * subscription.
 */
package com.melvetix.common.services.enqueue

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.subjects.UnicastSubject
import com.melvetix.common.ext.lifecycleActivity

internal class EnqueueFragment : Fragment() {

    companion object {
        private const val FRAGMENT_TAG = "TASKS_FRAGMENT_TAG"

        /**
         * Runs the lookup on the main thread, because commitNow and fragment transactions must
         * execute there, then hands the instance to onCreated.
         */
        fun instance(mActivity: FragmentActivity, onCreated: (EnqueueFragment) -> Unit) {
            mActivity.runOnUiThread { onCreated(instance(mActivity)) }
        }

        private fun instance(mActivity: FragmentActivity): EnqueueFragment {
            val mFragmentManager = mActivity.supportFragmentManager
            var fragment: Fragment? = mFragmentManager.findFragmentByTag(FRAGMENT_TAG)

            if (fragment == null || fragment !is EnqueueFragment) {
                fragment = EnqueueFragment()
                val fragmentTransaction = mFragmentManager.beginTransaction()
                fragmentTransaction.add(fragment, FRAGMENT_TAG)
                // commitNow adds the fragment synchronously, so the next lookup finds it by tag
                // instead of adding a second one.
                fragmentTransaction.commitNow()
            }

            return fragment as EnqueueFragment
        }

    }


    internal val mDisposableManager = CompositeDisposable()
    /**
     * A UnicastSubject buffers items until its one observer subscribes, so tasks posted before the
     * service connects are delivered once it does.
     */
    internal val mUnicastSubject = UnicastSubject.create<IEnqueue>()

    private val onServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {}

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as ExecutorService.ServiceBinder
            mUnicastSubject
                    .doOnSubscribe { mDisposableManager.add(it) }
                    .onErrorResumeNext(Function<Throwable, ObservableSource<out IEnqueue>> {
                        it.printStackTrace()
                        UnicastSubject.create<IEnqueue>()
                    })
                    .subscribe({ binder.push(it) }, { it.printStackTrace() })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ExecutorService.start(lifecycleActivity!!)
        val mIntent = Intent(lifecycleActivity, ExecutorService::class.java)
        lifecycleActivity!!.bindService(mIntent, onServiceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleActivity!!.unbindService(onServiceConnection)
        // clear() disposes the subscription added in doOnSubscribe, so no further tasks reach the
        // binder.
        mDisposableManager.clear()
    }

    fun post(task: IEnqueue) {
        mUnicastSubject.onNext(task)
    }

}
