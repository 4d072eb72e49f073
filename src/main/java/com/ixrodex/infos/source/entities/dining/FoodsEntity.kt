/*
 * Holds one food item as five strings and lets it pass through an Android Parcel. writeToParcel
 * writes the fields in declaration order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. A null string read from the parcel
 * becomes an empty string, matching the defaults.
 */
package com.ixrodex.infos.source.entities.dining

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 食品实体类
 */
data class FoodsEntity(
	/**
	 * 食物名称
	 */
	val foodName: String = "",
	/**
	 * 食物颜色
	 */
	val color: String = "",
	/**
	 * 食物类型
	 */
	val foodType: String = "",
	/**
	 * 食物售价-价格
	 */
	val price: String = "",
	/**
	 * 食物描述说明
	 */
	val desc: String = ""
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<FoodsEntity> {
		
		override fun createFromParcel(parcel: Parcel): FoodsEntity {
			return FoodsEntity(parcel)
		}
		
		override fun newArray(size: Int): Array<FoodsEntity?> {
			return arrayOfNulls(size)
		}
		
	}
	
	override fun describeContents(): Int {
		return 0
	}
	
	/**
	 * The write order must match the Parcel constructor below, since swapping two writes would
	 * silently swap those fields when read.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(foodName)
			writeString(color)
			writeString(foodType)
			writeString(price)
			writeString(desc)
		}
	}
	
	constructor(parcel: Parcel) : this(
		foodName = parcel.readString() ?: "",
		color = parcel.readString() ?: "",
		foodType = parcel.readString() ?: "",
		price = parcel.readString() ?: "",
		desc = parcel.readString() ?: ""
	)
}
