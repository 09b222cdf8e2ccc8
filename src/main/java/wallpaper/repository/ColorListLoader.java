/*
 * Loads a list of wallpaper colors through a ListRequest that calls back into this loader, and
 * publishes the result in a LiveData. onProcess stamps each item with the loader's wallpaper type
 * and a favorite flag read from the repository, onResponse posts the list, and onError posts an
 * empty list so that observers still receive a value on failure.
 */
package wallpaper.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.live.glitter.girly.wallpaper.data.model.WallpaperColor;

import wallpaper.request.ListCallback;
import wallpaper.request.ListRequest;

import java.util.ArrayList;
import java.util.List;

public class ColorListLoader implements ListCallback{

    public final ListRequest<List<WallpaperColor>> request;
    public final MutableLiveData<List<WallpaperColor>> colors;

    public final String key;
    public final int wallpaperType;
    public final WallpaperRepository repository;

    public ColorListLoader(String key, int wallpaperType) {
        request = new ListRequest<>(this);
        colors = new MutableLiveData<>();
        this.key = key;
        // The key is given to the request once, here, unlike the group loader, which sets it on
        // every load.
        request.key = key;
        this.wallpaperType = wallpaperType;
        // The anonymous TypeToken keeps the full generic list type, so Gson can build
        // WallpaperColor items rather than plain maps.
        request.type = new TypeToken<List<WallpaperColor>>() {}.getType();
        repository = WallpaperRepository.getInstance();
    }

    @Override
    public boolean onResponse(Object response) {
        List<WallpaperColor> items = (List<WallpaperColor>) response;
        colors.setValue(items);
        return true;
    }

    @Override
    public void onProcess(Object response, boolean fromServer) {
        List<WallpaperColor> items = (List<WallpaperColor>) response;
        for (WallpaperColor item : items) {
            item.setType(wallpaperType);
            // Each item costs one database lookup through isFavorite.
            item.setFavorite(repository.isFavorite(item));
        }
    }

    @Override
    public void onError(String message) {
        colors.setValue(new ArrayList<WallpaperColor>());
    }
}
