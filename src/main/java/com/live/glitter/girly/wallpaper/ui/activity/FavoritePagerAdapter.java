/*
 * Supplies the pages of the favourites pager: four wallpaper list fragments and, when showFifthTab
 * is true, a gift page. getCount reads the flag on every call, so it must be set before the
 * adapter is attached. Each page is built fresh on demand, and the page object the pager last made
 * primary is kept in primaryItem. tabBindings holds tab item views that the owning screen fills in
 * by position.
 */
package com.live.glitter.girly.wallpaper.ui.activity;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.live.glitter.girly.wallpaper.databinding.TabFavoriteItemBinding;
import com.live.glitter.girly.wallpaper.ui.fragment.WallpaperListFragment;
import com.live.glitter.girly.wallpaper.wallpaper.wallgift.ui.GiftHomeFragment;

public class FavoritePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * This defaults to true in the constructor; with false the count drops from 5 to 4 and
     * position 4 is never requested.
     */
    public boolean showFifthTab;
    public final SparseArray<TabFavoriteItemBinding> tabBindings;
    public final Context context;
    public Object primaryItem;

    public FavoritePagerAdapter(Context context, FragmentManager fragmentManager) {
        // Only the page on screen is resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.showFifthTab = true;
        this.context = context;
        this.tabBindings = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return this.showFifthTab ? 5 : 4;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Positions 0 to 3 pass first arguments 1, 2, 3 and 5. Every other position, in practice
        // 4, falls through to the gift page.
        if (position == 0) {
            return WallpaperListFragment.newInstance(1, 0, true);
        }
        if (position == 1) {
            return WallpaperListFragment.newInstance(2, 0, true);
        }
        if (position == 2) {
            return WallpaperListFragment.newInstance(3, 0, true);
        }
        if (position == 3) {
            return WallpaperListFragment.newInstance(5, 0, true);
        }
        return GiftHomeFragment.newInstance();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // This is updated on each call the pager makes, so it always holds the page currently
        // shown.
        this.primaryItem = object;
    }
}
