package com.v6.data.response

/** One filter group of the news search (e.g. types, authors). */
class NewsFiltersVo {
    var id: String = ""
    var name: String = ""
    var filters: ArrayList<FiltersVo> = arrayListOf()

    class FiltersVo {
        var id: String = ""
        var name: String = ""
        var mLocalSelected: Boolean = false
    }
}
