/*
 * Groups a category's name and icon with its list of foods and makes the group Parcelable. The
 * list is written first with writeTypedList, so each FoodsEntity writes itself, and the Parcel
 * constructor rebuilds the list through FoodsEntity.CREATOR before reading the two strings.
 */
package com.ixrodex.infos.source.entities.dining

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 餐厅食物分类实体类
 */
data class MenuEntity(
	/**
	 * 美食列表数据
	 */
	val foods: ArrayList<FoodsEntity> = arrayListOf(),
	/**
	 * 品类图标
	 */
	val categoryIcon: String = "",
	/**
	 * 品类名称
	 */
	val categoryName: String = ""
) : Parcelable {
	
	companion object CREATOR : Parcelable.Creator<MenuEntity> {
		
		override fun createFromParcel(parcel: Parcel): MenuEntity {
			return MenuEntity(parcel)
		}
		
		override fun newArray(size: Int): Array<MenuEntity?> {
			return arrayOfNulls(size)
		}
		
	}
	
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeTypedList(foods)
			writeString(categoryIcon)
			writeString(categoryName)
		}
	}
	
	/**
	 * A null list or null string from the parcel falls back to an empty list or an empty string.
	 */
	constructor(parcel: Parcel) : this(
		foods = parcel.createTypedArrayList(FoodsEntity.CREATOR) ?: arrayListOf(),
		categoryIcon = parcel.readString() ?: "",
		categoryName = parcel.readString() ?: ""
	)
}
