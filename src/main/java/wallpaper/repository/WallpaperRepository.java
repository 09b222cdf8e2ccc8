/*
 * Single shared access point to favorite wallpapers kept in the app's database. getInstance
 * creates it lazily with double-checked locking on a volatile field. The constructor opens the
 * favorites DAO and wraps its full list in a LiveData that emits only when the list changes.
 * Per-type lists are built on demand, flagged through FavoriteMarker and cached by type, so
 * callers asking for the same type share one LiveData; single lookups, inserts and deletes go
 * straight to the DAO.
 */
package wallpaper.repository;

import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.live.glitter.girly.wallpaper.app.WallGlitterApplication;
import com.live.glitter.girly.wallpaper.data.database.WallpaperDatabase;
import com.live.glitter.girly.wallpaper.data.model.FavoriteWallpaper;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;

import wallpaper.dao.FavoriteDao;

import java.util.HashMap;
import java.util.List;

/**
 *This class contains all the work of operating data
 */
public class WallpaperRepository {

    public static volatile WallpaperRepository instance;

    public final FavoriteDao favoriteDao;
    public final LiveData<List<FavoriteWallpaper>> favorites;
    public final HashMap<Integer, LiveData<List<FavoriteWallpaper>>> favoritesCache;


    public WallpaperRepository() {
        favoriteDao = WallpaperDatabase.getDatabase(WallGlitterApplication.instance).favoriteDao();
        favorites = Transformations.distinctUntilChanged(favoriteDao.getAll());
        favoritesCache = new HashMap<>();
        if (favoriteDao == null || favorites == null) {
            Toast.makeText(WallGlitterApplication.instance, "Data source error, please push and reload", Toast.LENGTH_SHORT).show();
        }
    }

    @MainThread
    public static WallpaperRepository getInstance() {
        if (instance == null) {
            synchronized (WallpaperRepository.class) {
                if (instance == null) {
                    instance = new WallpaperRepository();
                }
            }
        }
        return instance;
    }

    public static List<FavoriteWallpaper> markFavorites(List<FavoriteWallpaper> list) {
        for (FavoriteWallpaper wallpaper : list) {
            // Sets the flag in place; the returned list is the same object that was passed in.
            wallpaper.setFavorite(true);
        }
        return list;
    }


    /**
     * Save data to the database
     */
    public void addFavorite(FavoriteWallpaper wallpaper) {
        favoriteDao.insert(wallpaper);
    }

    public void removeFavorite(FavoriteWallpaper wallpaper) {
        favoriteDao.delete(wallpaper);
    }

    public boolean isFavorite(@NonNull WallPaperMaterial material) {
        // A match needs the same uniqid, material type and wallpaper type; a difference in any one
        // of them means not a favorite.
        FavoriteWallpaper favorite = favoriteDao.find(
                material.getUniqid(), material.getMaterialType(), material.getType()
        );
        return favorite != null;
    }

    public LiveData<List<FavoriteWallpaper>> getWallpapersByGroup(int wallpaperType) {
        LiveData<List<FavoriteWallpaper>> data = favoritesCache.get(wallpaperType);
        if (data == null) {
            // The first call for a type builds and caches the mapped LiveData; later calls for
            // that type get the same instance back.
            data = Transformations.distinctUntilChanged(Transformations.map(favoriteDao.getByType(wallpaperType), FavoriteMarker.INSTANCE::apply));
            favoritesCache.put(wallpaperType, data);
        }
        return data;
    }
}
