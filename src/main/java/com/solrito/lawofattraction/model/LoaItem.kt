package com.solrito.lawofattraction.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One entry of the LOA basics list; file is the page's name under assets/loa/.
 */
@Parcelize
data class LoaItem(var title: String, var file: String) : Parcelable
