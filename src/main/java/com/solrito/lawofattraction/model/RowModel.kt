package com.solrito.lawofattraction.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Row of the RowModel table of ixtetix.db; currentLevel and learning have no column.
 */
@Parcelize
data class RowModel(
    var id: String = "",
    var quoteText: String = "",
    var imageUrl: String = "",
    var voiceUrl: String = "",
    var isActive: Boolean = false,
    var folderId: String = "",
    var sequenceFolder: Int = 0,
    var sequence: Int = 0,
    var currentLevel: Boolean = false,
    var learning: Boolean = false
) : Parcelable
