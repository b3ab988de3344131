/*
 * Loads one page of pictures from the API and reports it to a LiveData scope: first a loading
 * Resource, then a success that carries the page number, or an error.
 */
package app.picturelist

import androidx.lifecycle.LiveDataScope
import app.data.resource.Resource
import com.solrito.lawofattraction.model.Pictures
import com.solrito.lawofattraction.respositories.getGarvoVanCoroutine

internal class GarvoVanFetchCoroutine constructor(
    private val pageNumber: Int,
    private val model: PageLoadTransformer) {

    suspend fun fetch(liveDataScope: LiveDataScope<Resource<Pictures>>) {
        // Emitted before the network call suspends, so observers see loading at once.
        liveDataScope.emit(Resource.loading())
        try {
            val response = model.model.api.api.getGarvoVanCoroutine(pageNumber)
            liveDataScope.emit(Resource.success(response, pageNumber))
        } catch (error: Exception) {
            // Any exception ends as an error with null data; a null message falls back to a fixed
            // text.
            liveDataScope.emit(Resource.error(error.localizedMessage ?: "Error occur", null))

        }
    }
}
