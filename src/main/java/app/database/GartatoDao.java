package app.database;

import com.solrito.lawofattraction.model.GartatoItem;

/**
 * Looks up saved gartato items; GartatoDaoImpl implements it.
 */
public interface GartatoDao {
  GartatoItem findById(int id);
}
