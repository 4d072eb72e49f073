/*
 * Exception for permission failures, created with or without a message.
 */
package com.ixrodex.utils

class PermissionsException : Exception {

    constructor() : super()
    constructor(message: String) : super(message)
}
