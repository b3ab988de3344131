/*
 * Fetches one page of Gartato and reports its progress into a LiveData. It emits loading first,
 * then either success with the result and the page number, or an error with the exception's
 * message.
 */
package app.gartato.list

import app.data.resource.Resource
import com.solrito.lawofattraction.model.Gartato
import androidx.lifecycle.LiveDataScope
import com.solrito.lawofattraction.respositories.getGartatoCoroutine

class LoadGartatoPageCoroutine(
    private val page:Int,
    private val viewModel: GartatoPageLoader
){
    suspend fun invoke(collector: LiveDataScope<Resource<Gartato>>) {
        collector.emit(Resource.loading(null))
        try {
            val gartato = viewModel.viewModel.repository.api.getGartatoCoroutine(page)
            collector.emit(Resource.success(gartato, page))
        } catch (exception: Exception) {
            // Any exception from the API ends in an error state with no data, and uses fallback
            // text when the exception has no message.
            collector.emit(Resource.error(exception.localizedMessage ?: "some error occur", null))
        }
    }
    
}
