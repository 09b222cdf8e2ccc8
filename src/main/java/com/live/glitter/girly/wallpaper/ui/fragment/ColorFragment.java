/*
 * Shows the color page: a top bar pushed below the status bar, a phone preview toggle shared
 * through ColorStateHolder, and a child WallpaperGroupFragment built with argument 5 inside the
 * color frame. initView adds that child only when the child fragment manager holds none under its
 * class-name tag. Otherwise it reuses the existing one.
 */
package com.live.glitter.girly.wallpaper.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BarUtils;

import com.live.glitter.girly.wallpaper.base.BaseFragment;
import com.live.glitter.girly.wallpaper.databinding.FragmentColorBinding;

import cute.live.girly.glitter.wallpaper.R;

import glitter.wallpaper.app.core.common.settings.ColorStateHolder;

public class ColorFragment extends BaseFragment {
    /**
     * One child page per fragment instance, created when the fragment is constructed, or the one
     * the child fragment manager already holds.
     */
    public WallpaperGroupFragment groupFragment = WallpaperGroupFragment.newInstance(5);

    @Override
    public void observeData() {

    }

    @Override
    @NonNull
    public ViewBinding createBinding() {
        return FragmentColorBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(((FragmentColorBinding) binding).topBar);
        // The view only mirrors the holder's value, and clicks write the inverse back. As a
        // result, every screen observing previewSelected, such as the home page, updates together.
        ColorStateHolder.Holder.INSTANCE.previewSelected.observe(this, selected -> {
            ((FragmentColorBinding)binding).phonePreview.setSelected(selected);
        });
        ((FragmentColorBinding)binding).phonePreview.setOnClickListener(this::onToggleClick);


        // A view made again, or a recreated activity, finds the child page already added.
        if (getChildFragmentManager().findFragmentByTag(WallpaperGroupFragment.class.getName()) != null) {
            // Swaps in the found instance so that the field refers to the fragment actually shown,
            // not the fresh one created with this fragment.
            groupFragment = (WallpaperGroupFragment) getChildFragmentManager().findFragmentByTag(WallpaperGroupFragment.class.getName());
        } else getChildFragmentManager()
                .beginTransaction().add(R.id.color_frame_layout, groupFragment, WallpaperGroupFragment.class.getName())
                .show(groupFragment)
                .commit();
    }


    public void onToggleClick(View view){
        // Flips from the view's current selected state rather than the holder's value. The
        // observer above then sets the view to the new value.
        ColorStateHolder.Holder.INSTANCE.setPreviewSelected(!((FragmentColorBinding)binding).phonePreview.isSelected());
    }
}
