/*
 * Supplies a four-page home pager: pages 0 to 2 each build a WallpaperGroupFragment with the
 * argument 1, 2 or 3, page 3 builds a GiftHomeFragment, and the fragment the pager last made
 * primary is kept in the public primaryItem field for callers to reach.
 */
package com.live.glitter.girly.wallpaper.ui.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.live.glitter.girly.wallpaper.ui.fragment.WallpaperGroupFragment;
import com.live.glitter.girly.wallpaper.wallpaper.wallgift.ui.GiftHomeFragment;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Indexed directly by getPageTitle, so its length must stay equal to the 4 returned by
     * getCount.
     */
    public String[] pageTitles = {"4k", "4D", "Live", "Gift"};
    public Object primaryItem;

    public HomePagerAdapter(FragmentManager fm) {
        // With this behavior only the current page's fragment is resumed; the other pages stay at
        // most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 3) {
            return GiftHomeFragment.newInstance();
        }
        if (position == 2) {
            return WallpaperGroupFragment.newInstance(3);
        } else if (position == 1) {
            return WallpaperGroupFragment.newInstance(2);
        } else {
            return WallpaperGroupFragment.newInstance(1);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        primaryItem = object;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
