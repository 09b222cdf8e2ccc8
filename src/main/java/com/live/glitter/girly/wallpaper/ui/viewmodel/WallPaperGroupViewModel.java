/*
 * Picks one repository LiveData by page type in the constructor and exposes it mapped to a list of
 * groups, so the page observes a single list whatever the source.
 */
package com.live.glitter.girly.wallpaper.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.live.glitter.girly.wallpaper.data.model.WallPaperGroup;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.data.model.WallpaperColor;

import wallpaper.download.WallpaperRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups of one page's type ("material_type" of the fragment's arguments), as the repository
 * loads them: the group list of types 1 to 3, or the colour list (type 5) as one group.
 */
public class WallPaperGroupViewModel extends ViewModel {

    public final int materialType;
    public final WallpaperRepository repository = WallpaperRepository.SingletonHolder.INSTANCE;
    public final LiveData<List<WallPaperGroup<? extends WallPaperMaterial>>> groups;

    public WallPaperGroupViewModel(SavedStateHandle handle) {
        Integer type = handle.get("material_type");
        // A missing type becomes 0, which takes the repository-task branch below.
        materialType = type == null ? 0 : type;
        if (materialType == 5) {
            // The type is fixed at construction, and each new colour list is rebuilt into groups
            // by colorGroups.
            groups = Transformations.map(repository.colorLoader.colors, WallPaperGroupViewModel::colorGroups);
        } else {
            // Each delivery is copied into a fresh list, so the page can change it without
            // touching the repository's list.
            groups = Transformations.map(repository.getTask(materialType).groups, ArrayList::new);
        }
    }

    /** The colour list is one group; no colours, no group. */
    public static List<WallPaperGroup<? extends WallPaperMaterial>> colorGroups(List<WallpaperColor> colors) {
        List<WallPaperGroup<? extends WallPaperMaterial>> groups = new ArrayList<>();
        if (!colors.isEmpty()) {
            WallPaperGroup<WallpaperColor> group = new WallPaperGroup<>();
            // Every colour goes into this single group named Color, so a page of type 5 shows at
            // most one group.
            group.setGroupName("Color");
            group.setMaterial(colors);
            groups.add(group);
        }
        return groups;
    }
}
