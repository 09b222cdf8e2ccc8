/*
 * Shows the user's favourites as a back-arrow screen with a tab strip over a pager whose pages
 * come from FavoritePagerAdapter. initView builds the adapter, turns off its fifth page, attaches
 * it to the pager and lets the tab layout create one tab per page. It then replaces each tab's
 * view with an inflated item, which it also stores in the adapter under that tab's position. The
 * system bars are hidden once the views are set up.
 */
package com.live.glitter.girly.wallpaper.ui.activity;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.live.glitter.girly.wallpaper.base.BaseActivity;
import com.live.glitter.girly.wallpaper.databinding.ActivityFavoriteBinding;
import com.live.glitter.girly.wallpaper.databinding.TabFavoriteItemBinding;

import cute.live.girly.glitter.wallpaper.R;

public class FavoriteActivity extends BaseActivity<ActivityFavoriteBinding> {
    public FavoritePagerAdapter mFavoritePagerAdapter;

    @Override
    public String getPageName() {
        return "AppOpen_favorite";
    }

    @Override
    public String getBackEventName() {
        return "back_favorite";
    }

    @Override
    public void initData() {
    }

    @Override
    @NonNull
    public ViewBinding createBinding() {
        return ActivityFavoriteBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        this.binding.leftIcon.setImageResource(R.drawable.icon_top_back);
        this.binding.leftIcon.setOnClickListener(view -> finish());
        this.binding.title.setText(R.string.my_favorites);
        this.mFavoritePagerAdapter = new FavoritePagerAdapter(this, getSupportFragmentManager());
        // This is set before the adapter reaches the pager, so getCount reports 4 and the tab loop
        // below runs for positions 0 to 3 only.
        this.mFavoritePagerAdapter.showFifthTab = false;
        // A limit of 5 is more than the page count, so every page is kept alive and switching tabs
        // never rebuilds a list.
        this.binding.mainViewpager.setOffscreenPageLimit(5);
        this.binding.mainViewpager.setAdapter(this.mFavoritePagerAdapter);
        this.binding.mainTab.setupWithViewPager(this.binding.mainViewpager);
        for (int i = 0; i < this.binding.mainTab.getTabCount(); i++) {
            TabLayout.Tab tab = this.binding.mainTab.getTabAt(i);
            // The item view is not attached to the strip here; setCustomView below places it in
            // the tab.
            TabFavoriteItemBinding tabBinding = TabFavoriteItemBinding.inflate(LayoutInflater.from(this.mFavoritePagerAdapter.context), this.binding.mainTab, false);
            String tabName;
            if (i == 0) {
                tabName = "4k";
            } else if (i == 1) {
                tabName = "4d";
            } else if (i == 2) {
                tabName = "live";
            } else if (i == 3) {
                tabName = "color";
            } else {
                tabName = i != 4 ? "" : "gift";
            }
            tabBinding.nameView.setText(tabName);
            // The label is both the visible text and the root view's tag, so code holding only the
            // view can tell which tab it belongs to.
            tabBinding.root.setTag(tabName);
            this.mFavoritePagerAdapter.tabBindings.put(i, tabBinding);
            // A tab is created and appended only when the layout has none at this position, so
            // every stored binding still ends up in a tab.
            if (tab == null) {
                tab = this.binding.mainTab.newTab();
                this.binding.mainTab.addTab(tab);
            }
            tab.setCustomView(tabBinding.root);
        }
        ImmersionBar bar = ImmersionBar.with(this);
        bar.hideBar(BarHide.FLAG_HIDE_BAR);
        bar.init();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
