package com.solrito.lawofattraction.model

/**
 * Row of the GratitudeItem table of gratitude.db; image is a file name under gratitude/.
 */
data class GratitudeItem(
    var id: String,
    var description: String,
    var date: String,
    var image: String
)
