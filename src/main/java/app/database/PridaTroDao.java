package app.database;

import androidx.lifecycle.LiveData;

import com.solrito.lawofattraction.model.PridaTroItem;

import java.util.List;

/**
 * Saves and lists vision boards; PridaTroDaoImpl implements it.
 */
public interface PridaTroDao {
	void insertPridaTro(PridaTroItem item);

	LiveData<List<PridaTroItem>> getAll();
}
