/*
 * Reads its three arguments once, picks the source LiveData from them and maps every delivery into
 * a plain material list. Favourites come from a separate favourites repository and everything else
 * from the download repository. addFavorite and removeFavorite write to the same favourites
 * repository that the favourite list is read from.
 */
package com.live.glitter.girly.wallpaper.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.live.glitter.girly.wallpaper.data.model.FavoriteWallpaper;
import com.live.glitter.girly.wallpaper.data.model.RemoteWallpaperMaterial;
import com.live.glitter.girly.wallpaper.data.model.WallPaperGroup;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;

import com.wallpaper.live.app.core.setter.WallpaperSetter;

import glitter.wallpaper.app.core.common.settings.ColorStateHolder;
import wallpaper.core.config.AppConfig;
import wallpaper.download.WallpaperRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The materials of one list, chosen by the arguments (or intent extras) "material_type",
 * "material_group_index" and "is_favorite": the favourites of that type, the colours (type 5) or
 * the group at that index. Each delivery is a new list, which the receiver may change.
 */
public class WallPaperListViewModel extends ViewModel {

    public final int materialType;
    public final int groupIndex;
    public final boolean isFavorite;
    public final ColorStateHolder sharedState = ColorStateHolder.Holder.INSTANCE;
    public final WallpaperSetter setter = WallpaperSetter.Holder.INSTANCE;
    public final wallpaper.repository.WallpaperRepository favorites = wallpaper.repository.WallpaperRepository.getInstance();
    public final LiveData<List<WallPaperMaterial>> materials;

    public WallPaperListViewModel(SavedStateHandle handle) {
        // Missing arguments fall back to type 0, group 0 and not favourite; a missing is_favorite
        // counts as false because only Boolean.TRUE passes.
        materialType = orDefault(handle.get("material_type"), 0);
        groupIndex = orDefault(handle.get("material_group_index"), 0);
        isFavorite = Boolean.TRUE.equals(handle.get("is_favorite"));
        WallpaperRepository repository = WallpaperRepository.SingletonHolder.INSTANCE;
        if (isFavorite) {
            // For favourites, the type selects which favourites are read, and the group index is
            // not used.
            materials = Transformations.map(favorites.getWallpapersByGroup(materialType), ArrayList::new);
        } else if (materialType == 5) {
            materials = Transformations.map(repository.colorLoader.colors, ArrayList::new);
        } else {
            materials = Transformations.map(repository.getTask(materialType).groups, groups -> {
                List<WallPaperMaterial> list = new ArrayList<>();
                // An index past the end yields an empty list, and then no leading tile is added
                // either.
                if (groupIndex < groups.size()) {
                    WallPaperGroup<? extends WallPaperMaterial> group = groups.get(groupIndex);
                    list.addAll(group.getMaterial());
                }
                // With a cropped wallpaper set, type 1 lists start with it (the list screen adds
                // the empty add tile itself while none is set).
                if (materialType == 1 && !list.isEmpty() && AppConfig.Holder.INSTANCE.getCropPath() != null) {
                    // The leading tile is a bare material with only a name and a type; other code,
                    // such as the preview, recognises it by the name Add_Wallpaper.
                    RemoteWallpaperMaterial custom = new RemoteWallpaperMaterial();
                    custom.setName("Add_Wallpaper");
                    custom.setType(1);
                    list.add(0, custom);
                }
                return list;
            });
        }
    }

    public void addFavorite(WallPaperMaterial material) {
        // Both favourite calls wrap the material in a fresh FavoriteWallpaper before passing it to
        // the favourites repository.
        favorites.addFavorite(new FavoriteWallpaper(material));
    }

    public void removeFavorite(WallPaperMaterial material) {
        favorites.removeFavorite(new FavoriteWallpaper(material));
    }

    private static int orDefault(Integer value, int defaultValue) {
        return value == null ? defaultValue : value;
    }
}
