package com.ixrodex.infos.source.entities.info

/** One row of a campus info page; name is its template name, detail the page it opens. */
class ItemEntity(
    var name: String = "",
    var title: String = "",
    var desc: String = "",
    var color: String = "",
    var fontColor: String = "",
    var detail: ItemDetailEntity = ItemDetailEntity()
)
