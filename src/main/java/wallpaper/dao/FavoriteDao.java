/*
 * A Room DAO. The two lists are LiveData that Room re-queries when the table changes. find, insert
 * and delete run at once on the calling thread, which Room keeps off the main thread by default.
 */
package wallpaper.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.live.glitter.girly.wallpaper.data.model.FavoriteWallpaper;

import java.util.List;

/**
 * The favourites table, newest first. A material is found and removed by its uniqid, material type
 * and list type.
 */
@Dao
public interface FavoriteDao {

    @Query("SELECT * FROM favorite_wallpaper ORDER BY id DESC")
    LiveData<List<FavoriteWallpaper>> getAll();

    @Query("SELECT * FROM favorite_wallpaper WHERE type = :type ORDER BY id DESC")
    LiveData<List<FavoriteWallpaper>> getByType(int type);

    /**
     * LIMIT 1 returns one row even if several match, and null when none does.
     */
    @Query("SELECT * FROM favorite_wallpaper WHERE uniqid = :uniqid AND materialType = :materialType AND type = :type LIMIT 1")
    FavoriteWallpaper find(String uniqid, int materialType, int type);

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavoriteWallpaper wallpaper);

    @Query("DELETE FROM favorite_wallpaper WHERE uniqid = :uniqid AND materialType = :materialType AND type = :type")
    void delete(String uniqid, int materialType, int type);

    default void delete(FavoriteWallpaper wallpaper) {
        delete(wallpaper.getUniqid(), wallpaper.getMaterialType(), wallpaper.getType());
    }
}
