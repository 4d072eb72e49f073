package com.ixrodex.utils.ext

// Intentionally does nothing in this build.
fun Exception.printStackTraceWhenDebug() {
}

// Intentionally does nothing in this build.
fun String.throwWhenDebug() {
}
