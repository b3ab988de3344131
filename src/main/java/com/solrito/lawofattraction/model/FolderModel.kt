package com.solrito.lawofattraction.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Row of the FolderModel table of ixtetix.db; counts is filled in by the caller.
 */
@Parcelize
data class FolderModel @JvmOverloads constructor(
    var id: String = "",
    var name: String = "",
    var imageType: String = "",
    var colorCode: String = "",
    var sequence: Int = 0,
    var counts: Long = 0
) : Parcelable
