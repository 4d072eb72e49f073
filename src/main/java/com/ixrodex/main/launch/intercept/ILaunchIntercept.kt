package com.ixrodex.main.launch.intercept

interface ILaunchIntercept {
    fun works(next: () -> Unit)

    fun merge(intercept: ILaunchIntercept): ILaunchIntercept {
        return MergeLaunchIntercept(this, intercept)
    }

    /**
     * Both intercepts start together. next runs once, after whichever finishes last.
     */
    private class MergeLaunchIntercept(
            val arg0: ILaunchIntercept,
            val arg1: ILaunchIntercept) : ILaunchIntercept {
        /**
         * Each callback lowers this, and zero means both are done.
         */
        var countDown = 2

        override fun works(next: () -> Unit) {
            synchronized(next) {
                arg0.works {
                    countDown -= 1
                    if(countDown == 0) next()
                }
                arg1.works {
                    countDown -= 1
                    if(countDown == 0) next()
                }
            }
        }

    }
}
