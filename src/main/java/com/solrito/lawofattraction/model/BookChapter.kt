package com.solrito.lawofattraction.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A chapter of a book from data.db; content is the chapter's HTML body.
 */
@Parcelize
data class BookChapter(var id: Int, var title: String, var content: String, var chap: Int) : Parcelable
