package app.database

import com.solrito.lawofattraction.model.PictureQuote

/**
 * The suspending members of PictureQuoteDao; PictureQuoteDaoImpl runs them with CoroutinesRoom.
 */
interface PictureQuoteQueries {
    suspend fun insert(quote: PictureQuote)

    suspend fun countGarvoVan(): Int

    suspend fun getCountPictureQuoteById(id: Int): Int
}
