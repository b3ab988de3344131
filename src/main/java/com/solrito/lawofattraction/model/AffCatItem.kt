/*
 * Holds a category's id and title, and Parcelize generates its Parcelable code.
 */
package com.solrito.lawofattraction.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AffCatItem(var id:Int, var title:String):Parcelable
