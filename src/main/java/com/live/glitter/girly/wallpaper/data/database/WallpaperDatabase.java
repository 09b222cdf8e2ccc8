/*
 * Room database holding the FavoriteWallpaper table at schema version 1, stored in the file
 * wallpaper.db. getDatabase builds one instance with double-checked locking over the volatile
 * field. It builds from the application context, so the database does not keep an activity alive.
 */
package com.live.glitter.girly.wallpaper.data.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.live.glitter.girly.wallpaper.data.model.FavoriteWallpaper;

import wallpaper.dao.FavoriteDao;

/**
 * The app's database, holding the favourites. The repository reads and writes it directly from the
 * screens and the list loaders, so queries are allowed on the main thread.
 */
@Database(entities = {FavoriteWallpaper.class}, version = 1, exportSchema = false)
public abstract class WallpaperDatabase extends RoomDatabase {

    private static volatile WallpaperDatabase instance;

    public abstract FavoriteDao favoriteDao();

    public static WallpaperDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (WallpaperDatabase.class) {
                if (instance == null) {
                    // Only the first caller's context is used; later calls return the same
                    // instance whatever context they pass.
                    instance = Room.databaseBuilder(context.getApplicationContext(), WallpaperDatabase.class, "wallpaper.db")
                            .allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }
}
