package wallpaper.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.live.glitter.girly.wallpaper.app.WallGlitterApplication;
import com.live.glitter.girly.wallpaper.data.model.RemoteWallpaperGroup;
import com.live.glitter.girly.wallpaper.data.model.RemoteWallpaperMaterial;

import wallpaper.request.ListCallback;
import wallpaper.request.ListRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads wallpaper groups through a ListRequest and publishes them in a LiveData, like the color
 * loader but over nested items. onProcess walks every material of every group and stamps each with
 * the loader's wallpaper type and a favorite flag read from the repository; onResponse posts the
 * list and onError posts an empty one. requestGroups starts a load: it sets the request key and
 * JSON parameters, then passes the force flag on to the request.
 */
public class GroupListLoader implements ListCallback{

    public final ListRequest<List<RemoteWallpaperGroup>> request;
    public final MutableLiveData<List<RemoteWallpaperGroup>> groups;

    public final String key;
    public final int wallpaperType;
    public final WallpaperRepository repository;

    public GroupListLoader(String key, int wallpaperType) {
        request = new ListRequest<>(this);
        groups = new MutableLiveData<>();
        this.key = key;
        this.wallpaperType = wallpaperType;
        request.type = new TypeToken<List<RemoteWallpaperGroup>>() {}.getType();
        repository = WallpaperRepository.getInstance();
    }

    @Override
    public boolean onResponse(Object response) {
        List<RemoteWallpaperGroup> items = (List<RemoteWallpaperGroup>) response;
        groups.setValue(items);
        return true;
    }

    @Override
    public void onProcess(Object response, boolean fromServer) {
        List<RemoteWallpaperGroup> items = (List<RemoteWallpaperGroup>) response;
        for (RemoteWallpaperGroup item : items) {
            for (RemoteWallpaperMaterial material : item.getMaterial()) {
                material.setType(wallpaperType);
                // One repository lookup per material, so a response with many groups and materials
                // means many database queries.
                material.setFavorite(repository.isFavorite(material));
            }
        }
    }

    public boolean requestGroups(boolean force) {
        // The key is set again on every load, not in the constructor.
        request.key = key;
        JSONObject params = new JSONObject();
        try {
            params.put("statue", 2);
            params.put("package", WallGlitterApplication.getAppPackage());
        } catch (JSONException e){}
        request.params = params;
        // Returns whatever the request reports for this load; force is passed through unchanged.
        return request.load(force);
    }

    @Override
    public void onError(String message) {
        groups.setValue(new ArrayList<RemoteWallpaperGroup>());
    }
}
