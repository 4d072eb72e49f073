/*
 * Base class for tasks run by ExecutorService. enqueue() posts the task through EnqueueFragment,
 * then the service calls prepare() and the pool calls run(). run() delegates to the subclass with
 * the service as its Context and sends anything thrown to onThrowable.
 */
package com.melvetix.common.services.enqueue

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.melvetix.common.concurrent.priority.IPriorityRunnable
import com.melvetix.common.concurrent.priority.Priority

import java.io.IOException

abstract class IEnqueue :
    IPriorityRunnable {

    private var mPriority: Priority = Priority.DEFAULT
    /**
     * Set only by prepare(); calling run, cancel or runOnUiThread before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mService: ExecutorService

    override fun setPriority(priority: Priority): IEnqueue {
        mPriority = priority
        return this
    }

    override fun getPriority(): Priority {
        return mPriority
    }

    internal fun prepare(service: ExecutorService) {
        mService = service
        onPrepare(service)
    }

    protected abstract fun onPrepare(context: Context)

    protected abstract fun onThrowable(context: Context, e: Throwable)

    protected abstract fun onCancel(context: Context)

    override fun cancel() {
        onCancel(mService)
    }

    @Throws(IOException::class, InterruptedException::class)
    protected abstract fun run(context: Context, next: IEnqueue.() -> Unit)

    fun enqueue(activity: FragmentActivity) {
        EnqueueFragment.instance(activity) {
            it.post(this)
        }
    }

    override fun run() {
        try {
            // The next lambda pushes its receiver task onto the same service, so a subclass can
            // chain a follow-up with followUp.next().
            run(mService) {
                this@IEnqueue.mService.push(this)
            }
        } catch (e: Exception) {
            onThrowable(mService, e)
        } catch (e: Throwable) {
            onThrowable(mService, e)
        }
    }

    fun runOnUiThread(method: () -> Unit) {
        mService.runOnUiThread { method() }
    }
}
