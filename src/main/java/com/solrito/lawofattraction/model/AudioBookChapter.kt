/*
 * Plain data class for a chapter's id, title and mutable audio string, and it is not Parcelable.
 */
package com.solrito.lawofattraction.model

data class AudioBookChapter(val id:Int,val title:String, var audio:String)
