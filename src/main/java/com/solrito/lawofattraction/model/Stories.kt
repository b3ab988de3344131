package com.solrito.lawofattraction.model

/**
 * One page of StoryItem results from GET story?page=N, plus the current and last page numbers.
 */
data class Stories(
    val data: List<StoryItem>,
    val current_page: Int,
    val last_page: Int
)
