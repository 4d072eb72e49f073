package com.ixrodex.infos.source.entities.info

/** A campus info page ("campusInfo", "perks", ...): its title and rows. */
class CampusInfosEntity(var title: String = "", var list: ArrayList<ItemEntity> = arrayListOf())
