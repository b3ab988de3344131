package com.solrito.lawofattraction.model

/**
 * One page of PictureQuote results from GET picture?page=N, plus the current and last page numbers.
 */
data class Pictures(
    val data: List<PictureQuote>,
    val current_page: Int,
    val last_page: Int
)
