package com.solrito.lawofattraction.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Row of the affcatmain table of affmore.db: id, name and the base name of its picture under
 * assets/affimage (shown as `<image>.webp`).
 */
@Parcelize
data class MAffCatMain(var id: Int, var name: String?, var image: String?) : Parcelable
