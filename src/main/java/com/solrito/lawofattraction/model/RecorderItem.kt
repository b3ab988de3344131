package com.solrito.lawofattraction.model

/**
 * Row of the RecorderItem table of record.db; title is the recording's file name.
 */
data class RecorderItem(
    var id: Int = 0,
    var title: String = "",
    var date_time: String = ""
)
