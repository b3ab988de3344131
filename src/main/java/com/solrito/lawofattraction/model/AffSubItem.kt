/*
 * Holds an id, title, text content and audio string, and is made Parcelable by Parcelize.
 */
package com.solrito.lawofattraction.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AffSubItem(var id: Int, var title: String, var content: String, var audio: String) : Parcelable
