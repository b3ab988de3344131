package com.solrito.lawofattraction.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Row of the MagicItem table of obrezo.db; image is a file name under magic_check/.
 */
@Parcelize
data class MagicItem(
    var id: String,
    var title: String,
    var description: String,
    var price: Int,
    var image: String
) : Parcelable
