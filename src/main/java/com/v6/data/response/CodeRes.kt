package com.v6.data.response

/** An answer that carries only its status code (200: done). */
class CodeRes {
    var c: Int = 0
}
