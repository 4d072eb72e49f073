package com.melvetix.nfc.record

/**
 * The "act" record of a Smart Poster.
 */
enum class RecommendedAction(val value: Byte) {
    DO_ACTION(0), SAVE_FOR_LATER(1), OPEN_FOR_EDITING(2);

    companion object {
        fun of(value: Byte) = values().firstOrNull { it.value == value }
    }
}
