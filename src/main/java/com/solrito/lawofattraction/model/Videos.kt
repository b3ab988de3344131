/*
 * Holds one page of video items with its current and last page numbers.
 */
package com.solrito.lawofattraction.model

data class Videos(
    val data: List<VideoItem>,
    val current_page: Int,
    val last_page: Int
)
