package com.melvetix.common.concurrent.priority

/**
 * A prioritized task; the default [Priority] is [Priority.DEFAULT].
 */
interface IPriorityRunnable : Comparable<IPriorityRunnable>, Runnable {

    fun getPriority(): Priority {
        return Priority.DEFAULT
    }

    /**
     * The default ignores the argument, so getPriority stays DEFAULT unless both are overridden.
     */
    fun setPriority(priority: Priority): IPriorityRunnable {
        return this
    }

    /**
     * Execute task, [Runnable]'s run method.
     */
    override fun run()

    /**
     * it will be invoked before execute method.
     */
    fun beforeExecute() {
    }

    /**
     * it will be invoked after execute method.
     */
    fun afterExecute() {
    }

    /**
     * Cancels the task.
     */
    fun cancel()

    /**
     * Order is inverted, so a Priority that compares greater sorts first in a min-ordered queue.
     * Equal priorities return 0 with no tie-break.
     */
    override fun compareTo(other: IPriorityRunnable): Int {
        if (getPriority().compareTo(other.getPriority()) < 0) {
            return 1
        }
        if (getPriority().compareTo(other.getPriority()) > 0) {
            return -1
        }
        return 0
    }

}
