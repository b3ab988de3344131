package com.solrito.lawofattraction.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A picture as served by the content API and saved in the PictureQuote table of picture.db;
 * quotes is the image file name.
 */
@Parcelize
data class PictureQuote(
    var id: Int,
    var quotes: String?,
    var created_at: String?,
    var updated_at: String?
) : Parcelable
