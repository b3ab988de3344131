package com.solrito.lawofattraction.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A book of data.db (columns in this order) and the bookmark row of bm.db; bookmark holds the id
 * of the bookmarked chapter.
 */
@Parcelize
data class Book(
    var id: Int, var title: String, var author: String, var image: String, var description: String, var bookmark: Int
) : Parcelable
