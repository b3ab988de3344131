/*
 * Holds a record with an id, a title and a date-time string, all defaulted so it can be built
 * without arguments.
 */
package com.solrito.lawofattraction.model

data class PridaTroItem(
    var id: Int = 0,
    var title: String = "",
    var date_time: String = ""
)
