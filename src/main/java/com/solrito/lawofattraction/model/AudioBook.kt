/*
 * Holds a book's id, title, author, year, image and description, and Parcelize generates
 * Parcelable code so instances can go into Bundles.
 */
package com.solrito.lawofattraction.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AudioBook(
    var id: Int, var title: String, var author: String, var year: String, var image: String, var description:String
) : Parcelable
