package com.solrito.lawofattraction.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A gartato audio as served by the content API and saved in the GartatoItem table of hyp.db.
 */
@Parcelize
data class GartatoItem(
    var id: Int,
    var title: String,
    var filename: String,
    var description: String,
    var created_at: String,
    var updated_at: String
) : Parcelable
