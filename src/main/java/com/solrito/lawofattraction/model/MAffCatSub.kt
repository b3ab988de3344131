package com.solrito.lawofattraction.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Row of the affcatsub table of affmore.db: a sub-category of one MAffCatMain; its id is the
 * catsub_id of its AffContain rows.
 */
@Parcelize
data class MAffCatSub(var id: Int, var name: String?) : Parcelable
