package app.obrezo;

import androidx.lifecycle.LiveData;

import com.solrito.lawofattraction.model.MagicItem;

/**
 * MagicItem table access; MagicItemDaoImpl implements it.
 */
public interface MagicItemDao {
    void insert(MagicItem item);

    LiveData<Integer> getTotalPrice();
}
