/*
 * Describes a restaurant through its text fields, its menu of MenuEntity categories and two
 * further strings, and makes it Parcelable. Writing a restaurant writes the whole nested tree:
 * each MenuEntity writes its foods and each FoodsEntity writes its strings. Reading walks the same
 * path through the CREATOR objects.
 */
package com.ixrodex.infos.source.entities.dining

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 餐厅实体类
 */
data class RestaurantsEntity(
	val restaurantLogo: String = "", // 餐厅icon/Logo
	val restaurantName: String = "", // 餐厅名称
	val restaurantDesc: String = "", // 餐厅描述说明
	val restaurantDetailDesc: String = "", // 餐厅详细描述说明
	val restaurantOpenTime: String = "", // 餐厅开店营业时间
	val restaurantOpenDate: String = "", // 餐厅开店日期
	val menu: ArrayList<MenuEntity> = arrayListOf(),
	val roomID: String = "",
	val action: String = ""
) : Parcelable {
	
	companion object CREATOR : Parcelable.Creator<RestaurantsEntity> {
		
		override fun createFromParcel(parcel: Parcel): RestaurantsEntity {
			return RestaurantsEntity(parcel)
		}
		
		override fun newArray(size: Int): Array<RestaurantsEntity?> {
			return arrayOfNulls(size)
		}
		
	}
	
	/**
	 * Reads in the exact order writeToParcel writes: six strings, then the menu list, then roomID
	 * and action; null values become empty.
	 */
	constructor(parcel: Parcel) : this(
		restaurantLogo = parcel.readString() ?: "",
		restaurantName = parcel.readString() ?: "",
		restaurantDesc = parcel.readString() ?: "",
		restaurantDetailDesc = parcel.readString() ?: "",
		restaurantOpenTime = parcel.readString() ?: "",
		restaurantOpenDate = parcel.readString() ?: "",
		menu = parcel.createTypedArrayList(MenuEntity.CREATOR) ?: arrayListOf(),
		roomID = parcel.readString() ?: "",
		action = parcel.readString() ?: ""
	)
	
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(restaurantLogo)
			writeString(restaurantName)
			writeString(restaurantDesc)
			writeString(restaurantDetailDesc)
			writeString(restaurantOpenTime)
			writeString(restaurantOpenDate)
			// The menu sits between the sixth string and roomID, so a new field must go at the
			// same position in both this method and the constructor.
			writeTypedList(menu)
			writeString(roomID)
			writeString(action)
		}
	}
}
