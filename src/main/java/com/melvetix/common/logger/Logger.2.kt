package com.melvetix.common.logger

/**
 * Info
 */
fun Any.printInfo(msg: String, tag: String = this::class.java.simpleName) = Logger.i(msg, tag)
/**
 * Without a message, the receiver's own toString() is logged; the default tag is its runtime class
 * simple name, so a subclass logs under its own name.
 */
fun Any.printInfo(tag: String = this::class.java.simpleName) = Logger.i(this.toString(), tag)

/**
 * Error
 */
fun Any.printError(msg: String, tag: String = this::class.java.simpleName) = Logger.e(msg, tag)
fun Any.printError(tag: String = this::class.java.simpleName) = Logger.e(this.toString(), tag)

/**
 * Debug
 */
fun Any.printDebug(msg: String, tag: String = this::class.java.simpleName) = Logger.d(msg, tag)
fun Any.printDebug(tag: String = this::class.java.simpleName) = Logger.d(this.toString(), tag)

/**
 * Verbose
 */
fun Any.printVerbose(msg: String, tag: String = this::class.java.simpleName) = Logger.v(msg, tag)
fun Any.printVerbose(tag: String = this::class.java.simpleName) = Logger.v(this.toString(), tag)

/**
 * Warning
 */
fun Any.printWarn(msg: String, tag: String = this::class.java.simpleName) = Logger.w(msg, tag)
fun Any.printWarn(tag: String = this::class.java.simpleName) = Logger.w(this.toString(), tag)
