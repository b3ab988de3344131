/*
 * Loads one page of stories from the API for a LiveData scope, emitting loading first and then
 * either the stories with their page number or an error.
 */
package app.story

import androidx.lifecycle.LiveDataScope
import app.data.resource.Resource
import com.solrito.lawofattraction.model.Stories
import com.solrito.lawofattraction.respositories.getStoriesCoroutine

internal class StoriesFetchCoroutine constructor(
    private val pageNumber: Int,
    private val model: StoryPageLoader<*, *>) {

    suspend fun fetch(liveDataScope: LiveDataScope<Resource<Stories>>) {
        // Observers get this state before the request begins.
        liveDataScope.emit(Resource.loading())
        try {
            val response = model.viewModel.api.api.getStoriesCoroutine(pageNumber)
            liveDataScope.emit(Resource.success(response, pageNumber))
        } catch (error: Exception) {
            // A caught exception ends the fetch with an error that has no data, using a fixed text
            // when the exception has no message.
            liveDataScope.emit(Resource.error(error.localizedMessage ?: "some error occur", null))

        }
    }
}
