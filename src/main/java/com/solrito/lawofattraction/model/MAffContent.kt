package com.solrito.lawofattraction.model

/**
 * Row of the AffContain table of affmore.db: id (column 0), content (column 1, the affirmation
 * text) and type (column 3, e.g. "Present Tense Affirmations").
 */
data class MAffContent(var id: Int, var content: String?, var type: String?)
