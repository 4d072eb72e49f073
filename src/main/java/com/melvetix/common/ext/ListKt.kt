/*
 * Collection helpers for duplicate-free insertion, predicate search and removal, in-place
 * replacement, chunking and a reflective element-type check.
 */
package com.melvetix.common.ext

import com.google.gson.reflect.TypeToken
import com.melvetix.common.logger.printInfo
import kotlin.math.min

/**
 * 单一性添加
 */
fun <T> MutableCollection<T>.addSingle(t: T) {
    if (!contains(t))
        add(t)
}

/**
 * 添加如果不为空
 */
fun <T> MutableCollection<T>.addIfNoNull(t: T?) {
    t?.run {
        add(this)
    }
}

/**
 * 判断是否存在
 */
inline fun <T> Collection<T>?.containsIf(method: T.() -> Boolean): Boolean {
    // A null receiver yields false.
    this ?: return false
    var result = false
    // The predicate runs on every element, with no early exit after a match.
    this.forEach {
        if (method.invoke(it))
            result = true
    }
    return result
}

/**
 * 删除
 */
inline fun <T> MutableCollection<T>?.remove(method: T.() -> Boolean): Boolean {
    this ?: return false
    // Only the first matching element is removed.
    return find { method.invoke(it) }?.let { remove(it) } ?: false
}

/**
 * 更换对象
 */
inline fun <E> MutableList<E>.replaceAt(e: E, function: (E) -> Boolean): Boolean {
    // The last match is replaced and keeps its index.
    val index = indexOfLast(function)
    return if (index != -1) {
        removeAt(index)
        add(index, e)
        true
    } else
        false
}

/**
 * 分割列表
 */
fun <T> List<T>.split(count: Int): List<List<T>> {
    val result = ArrayList<List<T>>()
    var index = 0
    var end: Int
    do {
        val start = index * count
        index++
        end = index * count
        // For size 5 and count 2 this gives [0,2), [2,4) and [4,5). An empty list yields one empty
        // slice, which is skipped. The chunks are subList views of this list.
        val subList = subList(start, min(end, size))
        if (subList.isNotEmpty())
            result.add(subList)
    } while (end < size)
    return result
}

/**
 * 判断列表的类型
 */
inline fun <reified T> Collection<T>?.typeIs(clazz: Class<*>): Boolean {
    this ?: return false
    // T is the element type known at the call site, not the runtime classes of the elements.
    return recursive(T::class.java, clazz)
}

/**
 * 检查类
 */
fun recursive(tClazz: Class<*>, checkClass: Class<*>): Boolean {
    val tType = TypeToken.get(tClazz).type
    tType.printInfo()
    val cType = TypeToken.get(checkClass).type
    cType.printInfo()

    return if (tType == cType)
        true
    else
        tClazz.superclass?.let {
            recursive(it, checkClass)
        } ?: false
}

/**
 * 转至数组列表
 */
fun <E> List<E>.toArrayList() = ArrayList<E>(this)
