package com.solrito.lawofattraction.model

/**
 * One page of GartatoItem results from GET gartato?page=N, plus the current and last page numbers.
 */
data class Gartato(
    val data: List<GartatoItem>,
    val current_page: Int,
    val last_page: Int
)
