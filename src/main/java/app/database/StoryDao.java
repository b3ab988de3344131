package app.database;

import androidx.lifecycle.LiveData;

import com.solrito.lawofattraction.model.StoryItem;

import java.util.List;

/**
 * Lists bookmarked stories; StoryDaoImpl implements it and adds its own insert.
 */
public interface StoryDao {
	LiveData<List<StoryItem>> getAll();
}
