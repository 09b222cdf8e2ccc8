/*
 * Shows the wallpaper groups of one material type as pager pages, with pull-to-refresh and an
 * empty state, and times how long the user stays. initViews reads the type argument, creates the
 * view model and pager adapter, builds the tab views and wires refresh to the repository.
 * observeViewModel relies on initViews having created viewModel; it sends each group list to
 * onGroupsLoaded, which swaps the adapter data and toggles the empty layer. onResume, tab
 * selection and onPause share pageStartTime: each measurement reads it and then resets it, so
 * consecutive measurements cover separate spans.
 */
package com.live.glitter.girly.wallpaper.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.glitter.girly.wallpaper.base.BaseFragment;
import com.live.glitter.girly.wallpaper.data.model.WallPaperGroup;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.databinding.FragmentWallpaperGroupHomeBinding;
import com.live.glitter.girly.wallpaper.databinding.TabCategoryItemBinding;
import com.live.glitter.girly.wallpaper.ui.adapters.WallPaperGroupAdapter;
import com.live.glitter.girly.wallpaper.ui.viewmodel.WallPaperGroupViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import cute.live.girly.glitter.wallpaper.R;

import wallpaper.core.config.AppConfig;
import wallpaper.core.config.PathConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WallpaperGroupFragment extends BaseFragment {

    /**
     * Read from the "material_type" argument; stays 0 without arguments, and the value 5 makes
     * refresh call loadGroups with true.
     */
    public int materialType;
    public WallPaperGroupViewModel viewModel;
    public WallPaperGroupAdapter adapter;
    /**
     * Wall-clock milliseconds; reset by onResume, by initViews and at the end of every
     * trackPageDuration call.
     */
    public long pageStartTime; // 记录页面进入时间
    /**
     * Starts as "FirstPage" and is replaced by the string tag of each newly selected tab, after
     * the previous span has been measured.
     */
    public String selectedGroupName; // 记录选中的 Tab 名称
    /**
     * Static forwarder so the anonymous tab listener can start a measurement on the given
     * fragment.
     */
    public static void trackFragmentDuration(WallpaperGroupFragment fragment, boolean fromPause) {
        fragment.trackPageDuration(fromPause);
    }

    /**
     * The type travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment, rather than in a field.
     */
    public static WallpaperGroupFragment newInstance(int materialType) {
        Bundle args = new Bundle();
        WallpaperGroupFragment fragment = new WallpaperGroupFragment();
        args.putInt("material_type", materialType);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public ViewBinding createBinding() {
        return FragmentWallpaperGroupHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        // The fragment is the lifecycle owner, so emissions stop when it is destroyed.
        viewModel.groups.observe(this, this::onGroupsLoaded);
    }

    @Override
    public void initViews() {
        AppConfig appConfig = AppConfig.Holder.INSTANCE;
        Bundle args = getArguments();
        if (args != null) {
            materialType = args.getInt("material_type");
        }

        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(WallPaperGroupViewModel.class);
        adapter = new WallPaperGroupAdapter(requireActivity(), getChildFragmentManager(), materialType);

        ((FragmentWallpaperGroupHomeBinding) binding).tabLayout.setupWithViewPager(((FragmentWallpaperGroupHomeBinding) binding).viewPager);
        ((FragmentWallpaperGroupHomeBinding) binding).tabLayout.setTabMode(TabLayout.MODE_AUTO);
        // Tab i is labelled from adapter.groups at index i, so the tab count and the group list
        // must line up or get(i) fails.
        for (int i = 0; i < ((FragmentWallpaperGroupHomeBinding) binding).tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = ((FragmentWallpaperGroupHomeBinding) binding).tabLayout.getTabAt(i);
            TabCategoryItemBinding tabBinding = TabCategoryItemBinding.inflate(LayoutInflater.from(adapter.context),
                    ((FragmentWallpaperGroupHomeBinding) binding).tabLayout, false);
            WallPaperGroup<? extends WallPaperMaterial> group = adapter.groups.get(i);
            tabBinding.label.setText(group.getGroupName());
            // The group name stored as the tag is what onTabSelected reads back to track the
            // selection.
            tabBinding.getRoot().setTag(group.getGroupName());
            // When no tab exists at this index a new one is created and appended, so each index
            // ends up with a tab.
            if (tab == null) {
                tab = ((FragmentWallpaperGroupHomeBinding) binding).tabLayout.newTab();
                ((FragmentWallpaperGroupHomeBinding) binding).tabLayout.addTab(tab);
            }
            tab.setCustomView(tabBinding.text);
        }

        // 初始化
        selectedGroupName = "FirstPage"; // 默认选中的 Tab 名称
        pageStartTime = System.currentTimeMillis(); // 记录进入页面时间
        // 监听 TabLayout 的选中事件
        ((FragmentWallpaperGroupHomeBinding) binding).tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs whose custom view carries a String tag are tracked; other tabs are
                // ignored.
                if (tab.getCustomView() != null) {
                    Object tag = tab.getCustomView().getTag();
                    if (tag instanceof String) {
                        Map<String, Object> params = new HashMap<>();
                        String selectedGroupName = (String) tag;
                        params.put("select",selectedGroupName);
                        // The span is closed before the name changes, so the time is measured up
                        // to the switch and the clock then restarts for the new tab.
                        trackFragmentDuration(WallpaperGroupFragment.this,false);
                        WallpaperGroupFragment.this.selectedGroupName = selectedGroupName;

                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 刷新控件配置与下拉监听
        SmartRefreshLayout smartRefresh = ((FragmentWallpaperGroupHomeBinding) binding).smartRefresh;
        // Refresh on, load-more off; over-scroll drag stays off until an empty result turns it on.
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableOverScrollDrag(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The result comes back through the groups LiveData into onGroupsLoaded, which
                // ends the refresh animation; meanwhile the empty texts show the loading message.
                viewModel.repository.loadGroups(materialType == 5);
                ((FragmentWallpaperGroupHomeBinding) binding).emptyText1.setText(R.string.empty_state_loading);
                ((FragmentWallpaperGroupHomeBinding) binding).emptyText2.setText("");
            }
        });
    }

    /**
     * Takes whole seconds since pageStartTime, maps them to a range label and restarts the clock;
     * fromPause does not change the result.
     */
    public final void trackPageDuration(boolean fromPause) {
        // 计算时长（秒）
        long duration = (System.currentTimeMillis() - pageStartTime) / 1000;
        // Upper bounds are exclusive: 4 s gives "0to5s", 47 s gives "45to60s", 150 s gives
        // "2to5min", 3600 s or more gives "60mintomore"; a negative duration matches no range and
        // also lands in "60mintomore".
        String range = (0 <= duration && duration < 5) ? "0to5s" :
                (5 <= duration && duration < 10) ? "5to10s" :
                        (10 <= duration && duration < 15) ? "10to15s" :
                                (15 <= duration && duration < 20) ? "15to20s" :
                                        (20 <= duration && duration < 25) ? "20to25s" :
                                                (25 <= duration && duration < 30) ? "25to30s" :
                                                        (30 <= duration && duration < 45) ? "30to45s" :
                                                                (45 <= duration && duration < 60) ? "45to60s" :
                                                                        (60 <= duration && duration < 2 * 60) ? "1to2min" :
                                                                                (2 * 60 <= duration && duration < 5 * 60) ? "2to5min" :
                                                                                        (5 * 60 <= duration && duration < 10 * 60) ? "5to10min" :
                                                                                                (10 * 60 <= duration && duration < 15 * 60) ? "10to15min" :
                                                                                                        (15 * 60 <= duration && duration < 30 * 60) ? "15to30min" :
                                                                                                                (30 * 60 <= duration && duration < 45 * 60) ? "30to45min" :
                                                                                                                        (45 * 60 <= duration && duration < 60 * 60) ? "45to60min" :
                                                                                                                                "60mintomore";

        // Resetting here makes the next call measure only the time after this one.
        pageStartTime = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        params.put("time", range);
    }

    public void onGroupsLoaded(List<WallPaperGroup<? extends WallPaperMaterial>> groups) {
        ((FragmentWallpaperGroupHomeBinding) binding).smartRefresh.finishRefresh();
        if (groups.size() > 0) {
            // The adapter is attached only when it is not already the pager's adapter, so repeated
            // loads do not rebind the pager.
            if (adapter != ((FragmentWallpaperGroupHomeBinding) binding).viewPager.getAdapter()) {
                ((FragmentWallpaperGroupHomeBinding) binding).viewPager.setAdapter(adapter);
            }
            // A non-empty result clears both shared load flags.
            PathConfig.loadRequested = false;
            PathConfig.loadFailed = false;
            ((FragmentWallpaperGroupHomeBinding) binding).smartRefresh.setEnableOverScrollDrag(false);
            ((FragmentWallpaperGroupHomeBinding) binding).emptyLayer.setVisibility(View.GONE);
        } else {
            ((FragmentWallpaperGroupHomeBinding) binding).viewPager.setAdapter(null);
            // An empty list counts as a failed load only if a load was requested; otherwise the
            // flags stay as they were.
            if (PathConfig.loadRequested) {
                PathConfig.loadFailed = true;
            }
            ((FragmentWallpaperGroupHomeBinding) binding).smartRefresh.setEnableOverScrollDrag(true);
            ((FragmentWallpaperGroupHomeBinding) binding).emptyLayer.setVisibility(View.VISIBLE);
            ((FragmentWallpaperGroupHomeBinding) binding).emptyText1.setText(R.string.empty_state_network_failed);
            ((FragmentWallpaperGroupHomeBinding) binding).emptyText2.setText(R.string.swipe_to_refresh);
        }
        // The adapter gets the new list in both branches, including an empty one after the pager
        // was detached.
        adapter.groups = groups;
        adapter.notifyDataSetChanged();

        ((FragmentWallpaperGroupHomeBinding) binding).tabLayout.setVisibility(View.GONE); // 隐藏tab栏
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes the current span.
        trackPageDuration(true); // 离开时计算停留时长
    }

    @Override
    public void onResume() {
        // Restarting the clock before super.onResume keeps time spent in the background out of the
        // next measurement.
        pageStartTime = System.currentTimeMillis();
        super.onResume();
    }
}
