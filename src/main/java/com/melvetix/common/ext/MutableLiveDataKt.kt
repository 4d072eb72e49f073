/*
 * Helpers for MutableLiveData holding values and mutable lists. Each list edit changes the list in
 * place and then reassigns the same value, which is what makes observers fire.
 */
package com.melvetix.common.ext

import androidx.lifecycle.MutableLiveData

/**
 * 刷新
 */
@Suppress("UNCHECKED_CAST")
fun MutableLiveData<*>.notifyChanged() {
    (this as MutableLiveData<Any?>).value = value
}

/**
 * 设置Value
 */
fun <T> MutableLiveData<T>.set(t: T) {
    // This uses setValue, so it must run on the main thread.
    value = t
}

/**
 * 初始化
 */
fun <T> MutableLiveData(t: T) = MutableLiveData<T>().apply { value = t }

/**
 * 获取List，为空时返回空列表
 */
fun <T> MutableLiveData<out List<T>>.get(): List<T> {
    // A new empty list is returned each time and is not stored back.
    return value ?: mutableListOf()
}

/**
 * 为空或者长度为0
 */
fun MutableLiveData<out List<*>>.isNullOrEmpty() = value.isNullOrEmpty()

/**
 * 清除数据
 */
fun <T> MutableLiveData<out MutableList<T>>.clear() {
    value?.clear()
    // Observers are notified even when the value is null and nothing changed.
    notifyChanged()
}

/**
 * 添加对象
 */
fun <T> MutableLiveData<out MutableList<T>>.add(t: T) {
    value?.add(t)
    notifyChanged()
}

/**
 * 添加全部对象
 */
fun <T> MutableLiveData<out MutableList<T>>.addAll(t: Collection<T>) {
    value?.addAll(t)
    notifyChanged()
}

/**
 * 删除
 */
inline fun <T> MutableLiveData<out MutableList<T>>.remove(method: T.() -> Boolean) {
    // Only the first matching element is removed.
    value?.apply { find { method.invoke(it) }?.let { remove(it) } }
    notifyChanged()
}

/**
 * 获取String
 */
fun MutableLiveData<String>.get(): String {
    // A null value reads as an empty string.
    return value ?: ""
}
