package com.ixrodex.utils

import java.lang.reflect.Field
import java.lang.reflect.Modifier

object ObjectUtils {

    /**
     * Copies into target every field that source has under the same name and a fitting type,
     * skipping null and empty-string values of source.
     */
    fun coverSameField(target: Any, source: Any) {
        val targetFields = fields(target.javaClass).associateBy { it.name }
        for (field in fields(source.javaClass)) {
            val into = targetFields[field.name] ?: continue
            if (!into.type.isAssignableFrom(field.type)) continue
            val value = field.get(source) ?: continue
            if (value is String && value.isEmpty()) continue
            into.set(target, value)
        }
    }

    private fun fields(type: Class<*>): List<Field> = generateSequence(type) { it.superclass }
        .takeWhile { it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
        .onEach { it.isAccessible = true }
        .toList()
}
