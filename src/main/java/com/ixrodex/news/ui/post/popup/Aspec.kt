/*
 * An immutable pair of integers, x and y, each defaulting to 1.
 */
package com.ixrodex.news.ui.post.popup

data class Aspec(val x: Int = 1, val y: Int = 1)
