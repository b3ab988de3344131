package app.gartato.list

import app.data.resource.Resource
import com.solrito.lawofattraction.model.Gartato
import l.s.y_2

class LoadGartatoPageCoroutine(
    private val page:Int,
    private val viewModel: GartatoPageLoader
): suspend (y_2<Resource<Gartato>>) -> Unit {
    /**
     * Emits loading first, then one success tagged with the page, or one error whose message falls
     * back to fixed text.
     */
    override suspend fun invoke(collector: y_2<Resource<Gartato>>) {
        collector.a(Resource.loading(null))
        try {
            val gartato = viewModel.viewModel.repository.api.getGartatoCoroutine(page)
            collector.a(Resource.success(gartato, page))
        } catch (exception: Exception) {
            collector.a(Resource.error(exception.localizedMessage ?: "some error occur", null))
        }
    }
    
}
