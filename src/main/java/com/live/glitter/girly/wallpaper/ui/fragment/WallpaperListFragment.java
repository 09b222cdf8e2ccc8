/*
 * Shows one group's wallpapers in a grid and opens the detail screen for the tapped item,
 * sometimes after an interstitial ad. initViews reads type, group index and favourite flag from
 * the arguments, builds the grid and sets the click listener; observeViewModel relies on it having
 * created viewModel and adapter. onMaterialsLoaded fills the adapter and, for type 1 non-favourite
 * lists without a crop path, puts an "Add_Wallpaper" entry first. A click stores selectedMaterial
 * and selectedPosition, onItemClicked decides on an ad, and openWallpaper reads those fields to
 * launch. Pause and resume switch the adapter's auto play, and resume redraws the first item after
 * a crop-path change.
 */
package com.live.glitter.girly.wallpaper.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.live.glitter.girly.wallpaper.base.BaseFragment;
import com.live.glitter.girly.wallpaper.data.model.RemoteWallpaperMaterial;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.databinding.FragmentWallpaperListBinding;
import com.live.glitter.girly.wallpaper.galler.view.GalleryActivity;
import com.live.glitter.girly.wallpaper.ui.activity.WallpaperDetailActivity;
import com.live.glitter.girly.wallpaper.ui.activity.cropview.Crop_Activity;
import com.live.glitter.girly.wallpaper.ui.adapters.WallPaperListAdapter;
import com.live.glitter.girly.wallpaper.ui.viewmodel.WallPaperListViewModel;

import wallpaper.core.config.AppConfig;
import wallpaper.core.data.state.RefreshEvent;
import ads.admob.ui.AdConfig;
import ads.admob.ui.InterstitialAdManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WallpaperListFragment extends BaseFragment {
    /**
     * Static, so every instance shares it; initViews replaces it on Android 13 and later.
     */
    public static String[] requiredPermissions = {"STORAGE"};

    /**
     * Grid columns; both branches in initViews set 3.
     */
    public int spanCount = 3;
    public int groupIndex;
    public int materialType;
    public ProgressDialog loadingDialog;
    public WallPaperListViewModel viewModel;
    public WallPaperListAdapter adapter;
    public AppConfig appConfig;

    /**
     * Set by the click listener and read later by openWallpaper, which may run from the ad
     * callback or onActivityResult.
     */
    public WallPaperMaterial selectedMaterial;
    public int selectedPosition;
    public boolean isFavorite;

    /**
     * onActivityResult reopens the wallpaper for request code 34 only while this is true, and
     * clears it either way.
     */
    public boolean waitingAdResult;

    public static WallpaperListFragment newInstance(int type, int groupIndex, boolean isFavorite) {
        Bundle bundle = new Bundle();
        WallpaperListFragment fragment = new WallpaperListFragment();
        bundle.putInt("material_type", type);
        bundle.putInt("material_group_index", groupIndex);
        bundle.putBoolean("is_favorite", isFavorite);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadData() {
        // Opens whatever is stored in selectedMaterial; with nothing selected openWallpaper does
        // nothing.
        openWallpaper();
    }

    @NonNull
    @Override
    public ViewBinding createBinding() {
        return FragmentWallpaperListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeViewModel() {
        viewModel.materials.observe(this, this::onMaterialsLoaded);
        // previewSelected switches the adapter's time display; refreshEvent redraws every item.
        viewModel.sharedState.previewSelected.observe(this, visible -> adapter.setTimeVisible(visible));
        viewModel.sharedState.refreshEvent.observe(this, this::refreshItemsChanged);
    }

    @Override
    public void initViews() {
        // 适配Android13及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This writes the shared static array, so later instances see it as well.
            requiredPermissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        }

        Bundle args = getArguments();
        appConfig = AppConfig.Holder.INSTANCE;
        if (args != null) {
            // Defaults without arguments: group 0, type 0, not favourite.
            groupIndex = args.getInt("material_group_index", 0);
            materialType = args.getInt("material_type");
            isFavorite = args.getBoolean("is_favorite", false);
        }

        viewModel = new ViewModelProvider(this).get(WallPaperListViewModel.class);
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage("Processing...");

        if (isFavorite) {
            spanCount = 3;
        } else {
            spanCount = 3;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 1 fill a whole row; others take one of the three cells, so a
                // type-1 item at 0 sits alone and items 1 to 3 share the next row.
                if (adapter.getItemViewType(position) == 1) {
                    return spanCount;
                }
                return 1;
            }
        });
        ((FragmentWallpaperListBinding) binding).recyclerView.setLayoutManager(layoutManager);

        adapter = new WallPaperListAdapter(requireContext(), materialType, !isFavorite);
        adapter.rowCount = spanCount;
        adapter.columnCount = 2;
        // The RecyclerView's left padding is read once and reused as the spacing around every
        // item.
        final int paddingLeft = ((FragmentWallpaperListBinding) binding).recyclerView.getPaddingLeft();
        ((FragmentWallpaperListBinding) binding).recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Full-width items get only side spacing; grid items get it on all four sides.
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                if (adapter.getItemViewType(position) == 1) {
                    outRect.set(paddingLeft, 0, paddingLeft, 0);
                } else {
                    outRect.set(paddingLeft, paddingLeft, paddingLeft, paddingLeft);
                }
            }
        });

        ((FragmentWallpaperListBinding) binding).recyclerView.setItemAnimator(null);
        ((FragmentWallpaperListBinding) binding).recyclerView.setAdapter(adapter);
        // Position and material are stored before onItemClicked because openWallpaper reads the
        // fields, not arguments.
        adapter.setOnItemClickListener((position, material) -> {
            selectedMaterial = material;
            selectedPosition = position;
            onItemClicked();
        });
    }

    /**
     * Types 1, 2 and 3 have their own event names; any other type uses "wallpaper_list_click".
     */
    public String getClickEventName() {
        switch (materialType) {
            case 1:
                return "4K_list_Click";
            case 2:
                return "4D_list_Click";
            case 3:
                return "LIve_list_Click";
            default:
                return "wallpaper_list_click";
        }
    }
    public void refreshItemsChanged(RefreshEvent event) {
        // Rebinds every current item without changing the list, so views pick up shared state.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    public final void openWallpaper() {
        // Nothing happens without a selection, for an item of type -1, or when the fragment has no
        // context.
        if (selectedMaterial != null && selectedMaterial.getType() != -1 && getContext() != null) {
            if (materialType == 1) {
                if (isFavorite) {
                    // With no crop path the field is raised by one and the launch passes it minus
                    // one: tapping position 4 launches 4 in both cases, but the field keeps 5 in
                    // the no-crop-path case.
                    if (AppConfig.Holder.INSTANCE.getCropPath() == null) {
                        selectedPosition = selectedPosition + 1;
                    }
                    if (AppConfig.Holder.INSTANCE.getCropPath() != null) {
                        WallpaperDetailActivity.launch(getContext(), materialType, groupIndex, selectedPosition, isFavorite);
                    } else {
                        WallpaperDetailActivity.launch(getContext(), materialType, groupIndex, selectedPosition - 1, isFavorite);
                    }

                    Map<String, Object> params = new HashMap<>();
                    params.put("name", selectedMaterial.getName());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("map", (Serializable) params);
                } else {
                    // This is the entry onMaterialsLoaded prepends, so it opens the picker flow
                    // instead of a detail page.
                    if (selectedMaterial.getName().equals("Add_Wallpaper")) {
                        // 申请存储权限，授权后打开详情页或相册
                        PermissionUtils.permission(requiredPermissions).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                // With a crop path set the detail page opens for type 1, group 0,
                                // position -100, not favourite.
                                if (appConfig.getCropPath() != null) {
                                    WallpaperDetailActivity.launch(getContext(), 1, 0 , -100, false);

                                    Map<String, Object> params = new HashMap<>();
                                    params.put("name", selectedMaterial.getName());
                                    getClickEventName();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("map", (Serializable) params);
                                } else {
                                    Intent newIntent = new Intent(getActivity(), Crop_Activity.class);
                                    newIntent.putExtra("type", "uri");
                                    newIntent.putExtra("materialType", 1);

                                    // Without a crop path the gallery opens for a single picture
                                    // and carries the crop intent as next_activity_intent.
                                    Intent galleryIntent = new Intent(getContext(), GalleryActivity.class);
                                    galleryIntent.putExtra("max_select_pic_number_key", 1);
                                    galleryIntent.putExtra("show_people_tip_key", true);
                                    galleryIntent.putExtra("next_activity_intent", newIntent);
                                    startActivity(galleryIntent);
                                }
                            }

                            @Override
                            public void onDenied() {
                            }
                        }).request();
                    } else {
                        // Without a crop path this list starts with the add entry, so position - 1
                        // maps back to the group's own index: tapping 3 launches 2.
                        if (AppConfig.Holder.INSTANCE.getCropPath() != null) {
                            WallpaperDetailActivity.launch(getContext(), materialType, groupIndex, selectedPosition, isFavorite);
                        } else {
                            WallpaperDetailActivity.launch(getContext(), materialType, groupIndex, selectedPosition - 1, isFavorite);
                        }

                        Map<String, Object> params = new HashMap<>();
                        params.put("name", selectedMaterial.getName());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("map", (Serializable) params);
                    }
                }
            } else {
                // Other types have no add entry, so the adapter position is passed unchanged.
                WallpaperDetailActivity.launch(getContext(), materialType, groupIndex, selectedPosition, isFavorite);

                Map<String, Object> params = new HashMap<>();
                params.put("name", selectedMaterial.getName());
                Bundle bundle = new Bundle();
                bundle.putSerializable("map", (Serializable) params);
            }
        }
    }

    /**
     * The incoming list is the view model's value, which a new observer gets again, so the add
     * entry goes into a copy, and the adapter is given that copy.
     */
    public final void onMaterialsLoaded(List<WallPaperMaterial> materials) {
        materials = new ArrayList<>(materials);
        if (materials.size() > 0) {
            // The add entry goes only at index 0, and only for type 1 non-favourite lists while no
            // crop path is set.
            if (materialType == 1 && !isFavorite && AppConfig.Holder.INSTANCE.getCropPath() == null) {
                RemoteWallpaperMaterial addWall = new RemoteWallpaperMaterial();
                addWall.setName("Add_Wallpaper");
                materials.add(0, addWall);
            }
            ((FragmentWallpaperListBinding) binding).emptyLayer.setVisibility(View.GONE);
        } else {
            ((FragmentWallpaperListBinding) binding).emptyLayer.setVisibility(View.VISIBLE);

        }
        // The differ compares the new list with the previous one and updates only the changed
        // items.
        adapter.differ.submitList(materials);
    }

    /**
     * Chooses between showing an interstitial first and opening the wallpaper directly, based on
     * remote config and a persisted click counter.
     */
    public void onItemClicked() {
         waitingAdResult = false;
         try {
             if (AdConfig.getBoolean("gw_as_js", "click_as")) {
                 int adInterval = AdConfig.getInt("gw_as_js", "click_interval");
                 SPUtils prefs = SPUtils.getInstance("", Context.MODE_PRIVATE);
                 int count = prefs.getInt("theme_click", 0);
                 // The ad shows when the counter is a multiple of interval + 1: with interval 2,
                 // counts 0, 3 and 6 show it and the others open directly; interval -1 divides by
                 // zero and the catch opens directly.
                 if (count % (adInterval + 1) == 0) {
                     // 展示广告
                     waitingAdResult = false;
                     // When showInterstitial returns false the wallpaper opens at once; otherwise
                     // the callback's b() opens it.
                     if (!InterstitialAdManager.getInstance().showInterstitial(getActivity(), new e.f.b.c.a.b() {

                         @Override
                         public void b() {

                             openWallpaper();
                         }
                     }, "wallpaper_list"))
                         // 加载失败 不屏蔽用户页面点击
                     {
                         waitingAdResult = false;
                         openWallpaper();
                     }
                 } else {
                     openWallpaper();
                 }
                 // The counter advances on every click that passes the config check, whether or
                 // not an ad showed.
                 count++;
                 SPUtils.getInstance().put("theme_click", count);
             } else {
                 openWallpaper();
             }
         } catch (Exception e) {
             openWallpaper();
         }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (waitingAdResult) {
            if (requestCode == 34) {
                openWallpaper();
            }
            waitingAdResult = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Lets the adapter free its resources once the view is gone.
            adapter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            // Both the field and setAutoPlay are switched off on pause and back on in onResume.
            adapter.autoPlay = false;
            adapter.setAutoPlay(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.autoPlay = true;
            adapter.setAutoPlay(true);
        }

        // After a crop-path change the first item is redrawn once, then setCropPathChanged(false)
        // is called so the next resume skips it.
        if (appConfig.prefs.getBoolean("wallpaper_crop_path__change_key",false)) {
            if (adapter != null) {
                // 图片需要刷新一次
                adapter.notifyItemChanged(0);
            }
            appConfig.setCropPathChanged(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }




}
