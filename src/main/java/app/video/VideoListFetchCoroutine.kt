/*
 * Requests one page of the video list from the API and emits it to a LiveData scope as loading,
 * then success with its page number, or an error.
 */
package app.video

import androidx.lifecycle.LiveDataScope
import app.data.resource.Resource
import com.solrito.lawofattraction.model.Videos
import com.solrito.lawofattraction.respositories.getVideoListCorountine

internal class VideoListFetchCoroutine constructor(
    private val pageNumber: Int,
    private val model: VideoCountHandler<*, *>) {

    suspend fun fetch(liveDataScope: LiveDataScope<Resource<Videos>>) {
        // Sent before the request so observers show loading during the call.
        liveDataScope.emit(Resource.loading())
        try {
            val response = model.model.myAPI.api.getVideoListCorountine(pageNumber)
            liveDataScope.emit(Resource.success(response, pageNumber))
        } catch (error: Exception) {
            // Any exception is turned into an error with null data; if it carries no message, a
            // fixed text is used instead.
            liveDataScope.emit(Resource.error(error.localizedMessage ?: " error orccurce", null))

        }
    }
}
