package app.garvovan.save

import androidx.room.CoroutinesRoom
import app.database.DeletePictureQuoteCallable
import app.database.PictureQuoteDaoImpl

internal class DeletePictureCoroutine(private val parent: DeletePictureConfirmHandler) {

    suspend fun delete() {
        // The cast requires the Room-generated DAO, because its database is what
        // CoroutinesRoom.execute needs.
        val model = parent.`this$0`.`this$0`.database.getPictureQuoteDao() as PictureQuoteDaoImpl
        // Runs the delete on Room's transaction executor
        CoroutinesRoom.execute(model.__db, true, DeletePictureQuoteCallable(model, parent.`this$0`.`$item`))
    }
}
