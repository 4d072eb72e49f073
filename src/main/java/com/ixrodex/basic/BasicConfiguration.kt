package com.ixrodex.basic

object BasicConfiguration {

    enum class HomeContentFilter {
        NEWS_FILTERS,
        FILTER_TYPE
    }
}
