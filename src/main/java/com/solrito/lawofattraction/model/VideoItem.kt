/*
 * Carries one video's id, title, name, image, optional code and timestamps; @Parcelize generates
 * the Parcelable code so it can travel in Intents and Bundles.
 */
package com.solrito.lawofattraction.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoItem(
    var id: Int,
    var title: String,
    var name: String,
    var image: String,
    var code: String?,
    var created_at: String,
    var updated_at: String

) : Parcelable
