/*
 * A launch step calls next when it is done. merge runs two steps and calls next once both have
 * finished.
 */
package com.ixrodex.main.launch.intercept

interface ILaunchIntercept {
    fun works(next: () -> Unit)

    fun merge(intercept: ILaunchIntercept): ILaunchIntercept {
        return MergeLaunchIntercept(this, intercept)
    }

    private class MergeLaunchIntercept(
            val first: ILaunchIntercept,
            val second: ILaunchIntercept) : ILaunchIntercept {
        /**
         * Counts the steps still running. next fires when the count reaches zero, so a step that
         * calls back twice would fire it early.
         */
        var countDown = 2

        override fun works(next: () -> Unit) {
            synchronized(next) {
                first.works {
                    countDown -= 1
                    if(countDown == 0) next()
                }
                second.works {
                    countDown -= 1
                    if(countDown == 0) next()
                }
            }
        }

    }
}
