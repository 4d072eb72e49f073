/*
 * Exception that carries a separate result string beside its message.
 */
package com.ixrodex.basic

class CXNetworksException(message: String, val result: String) : Exception(message)
