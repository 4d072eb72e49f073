package com.melvetix.common.logger

/**
 * Static form of [printInfo]: printInfo(this, msg).
 */
fun printInfo(any: Any, msg: String) = any.printInfo(msg)
