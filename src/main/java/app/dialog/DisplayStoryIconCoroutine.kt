package app.dialog

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation
import app.data.resource.Resource
import app.data.resource.Status
import com.solrito.lawofattraction.model.Stories
import com.solrito.lawofattraction.respositories.getStoriesCoroutine
import com.solrito.lawofattraction.ui.home.DashBoardViewModel

internal suspend fun DashBoardViewModel.displayStoryIconCoroutine(
    collector: LiveDataScope<Resource<Stories>>
) {

    // Fetch the data and emit it, or emit the error message on failure
    try {
        val response =
            api.api.getStoriesCoroutine(1)
        collector.emit(Resource.success(response, 1))
    } catch (exception: Exception) {
        // localizedMessage may be null; the fallback keeps the emitted error message non-null.
        val error = exception.localizedMessage ?: "some error occur"
        // Errors carry no data, so observers must check the status before reading it.
        collector.emit(Resource(Status.ERROR, null, error, null))
    }
}

// The dashboard hands this block to liveData(...) as the block of the badge check.
class DisplayStoryIconCoroutine(private val viewModel: DashBoardViewModel, completion: Continuation<*>?) :
    suspend (LiveDataScope<Resource<Stories>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Stories>>) = viewModel.displayStoryIconCoroutine(collector)
}
