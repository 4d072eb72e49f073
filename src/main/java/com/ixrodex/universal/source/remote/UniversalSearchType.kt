/*
 * Lists the search categories, each carrying the URL path segment sent to the search endpoint,
 * with lookups by ordinal or by path.
 */
package com.ixrodex.universal.source.remote

enum class UniversalSearchType(val path: String) {
    /**
     * 搜索人物
     */
    PEOPLE("attendees"),

    /**
     * 搜索会议室
     */
    ROOMS("rooms"),

    /**
     * 搜索位置
     */
    DESKS("desks"),

    /**
     * 搜索新闻
     */
    NEWS("news"),

    COVEO("coveo"),

    AMENITIES("amenities"),
    NOTIFICATION("notification"),
    HEADER("header"),
    LoadMore("LoadMore"),
    ;

    companion object {
        /**
         * Gives the same result as values()[ordinal], but throws with an explicit message when the
         * ordinal is out of range.
         */
        fun valueOf(ordinal: Int): UniversalSearchType {
            return if (ordinal in values().indices) {
                values()[ordinal]
            } else {
                throw IndexOutOfBoundsException("Invalid ordinal")
            }
        }

        /**
         * Matching is exact and case-sensitive, so "Rooms" finds nothing. An unknown path gives
         * -1, which then throws.
         */
        fun valueOfPath(name: String): UniversalSearchType {
            val ordinal = ordinalOf(name)
            return if (ordinal in values().indices) {
                values()[ordinal]
            } else {
                throw IndexOutOfBoundsException("Invalid ordinal")
            }
        }

        /**
         * Returns the ordinal of the first constant whose path equals name, or -1 when none does.
         */
        fun ordinalOf(name: String): Int {
            return values().find {
                it.path == name
            }?.ordinal ?: -1
        }
    }
}
