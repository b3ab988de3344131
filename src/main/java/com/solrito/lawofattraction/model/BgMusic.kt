/*
 * Plain data class with a mutable id, title and file name, and it is not Parcelable.
 */
package com.solrito.lawofattraction.model

data class BgMusic(var id:Int,var title:String, var fileName:String)
