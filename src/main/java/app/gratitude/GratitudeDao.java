package app.gratitude;

import androidx.lifecycle.LiveData;

import com.solrito.lawofattraction.model.GratitudeItem;

import java.util.List;

/**
 * Lists gratitude items; GratitudeDaoImpl implements it and callers use its adapters for writes.
 */
public interface GratitudeDao {
    LiveData<List<GratitudeItem>> getAll();
}
