package com.melvetix.common.concurrent.priority

import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A thread pool whose queue runs [IPriorityRunnable]s by priority.
 */
class PriorityThreadPool(corePoolSize: Int, maximumPoolSize: Int, keepAliveTime: Long, timeUnit: TimeUnit) :
    ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, PriorityBlockingQueue<Runnable>()) {

    private var afterExecute: () -> Unit = {}
    private var terminated: () -> Unit = {}

    fun pool(): ThreadPoolExecutor = this

    fun onAfterExecute(method: () -> Unit) {
        afterExecute = method
    }

    fun onTerminated(method: () -> Unit) {
        terminated = method
    }

    override fun beforeExecute(t: Thread?, r: Runnable?) {
        super.beforeExecute(t, r)
        (r as? IPriorityRunnable)?.beforeExecute()
    }

    override fun afterExecute(r: Runnable?, t: Throwable?) {
        super.afterExecute(r, t)
        (r as? IPriorityRunnable)?.afterExecute()
        afterExecute()
    }

    override fun terminated() {
        super.terminated()
        terminated.invoke()
    }
}
