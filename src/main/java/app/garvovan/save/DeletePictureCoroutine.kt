/*
 * Deletes the dialog builder's picture quote from the Room database as a suspending write
 * transaction.
 */
package app.garvovan.save

import androidx.room.CoroutinesRoom
import app.database.DeletePictureQuoteCallable
import app.database.PictureQuoteDaoImpl

internal class DeletePictureCoroutine(private val parent: DeletePictureConfirmHandler) {

    suspend fun delete() {
        // The cast to the implementation class is needed to reach its __db field; a DAO of another
        // type throws ClassCastException here.
        val dao = parent.dialogBuilder.model.database.getPictureQuoteDao() as PictureQuoteDaoImpl
        // Runs the delete on Room's transaction executor
        CoroutinesRoom.execute(dao.__db, true, DeletePictureQuoteCallable(dao, parent.dialogBuilder.item))
    }
}
