/*
 * Stores and loads objects by key with Paper, initialising it on every call; writing null deletes
 * the key, and a read that throws deletes the entry and returns null.
 */
package com.melvetix.filebase

import com.melvetix.Infrastructure

import io.paperdb.Paper

/**
 * paper storage 对象序列化存储
 */
inline fun <reified T> T?.paperWrite(key: String) {
    Paper.init(Infrastructure.getApplication())
    if (this == null) {
        Paper.book().delete(key)
        return
    }
    Paper.book().write(key, this)
}

inline fun <reified T> paperRead(key: String): T? {
    return try {
        Paper.init(Infrastructure.getApplication())
        Paper.book().read(key)
    } catch (e: Exception) {
        Paper.book().delete(key)
        null
    }
}
