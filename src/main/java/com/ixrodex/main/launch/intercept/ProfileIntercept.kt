/*
 * Passes control straight to the next intercept without any check.
 */
package com.ixrodex.main.launch.intercept

class ProfileIntercept : ILaunchIntercept {
    override fun works(next: () -> Unit) {
        next()
    }

}
