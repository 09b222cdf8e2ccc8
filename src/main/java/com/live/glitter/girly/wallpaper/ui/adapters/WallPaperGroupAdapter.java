/*
 * Feeds a pager a single page. getCount is 1, so getItem is asked only for position 0 and returns
 * a WallpaperListFragment built from the group type given to the constructor, position 0 and
 * false. Only the current page's fragment is resumed.
 */
package com.live.glitter.girly.wallpaper.ui.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.live.glitter.girly.wallpaper.data.model.WallPaperGroup;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.ui.fragment.WallpaperListFragment;

import java.util.ArrayList;
import java.util.List;

public class WallPaperGroupAdapter extends FragmentStatePagerAdapter {

    public final Context context;
    public final int groupType;
    public List<WallPaperGroup<? extends WallPaperMaterial>> groups = new ArrayList<>();

    public WallPaperGroupAdapter(Context context, FragmentManager fm, int groupType) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.groupType = groupType;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return WallpaperListFragment.newInstance(groupType, position, false);
    }

    @Override
    public int getCount() {
        return 1;
    }
}
