/*
 * The page draws everything from GiftStateManager. observeData re-renders on every giftMaterial
 * change, and render picks layers from getState(): -2 shows the empty layer, -1 the countdown, and
 * 0 or above the receive button. The countdown reposts itself on the root view every second until
 * the state leaves -1, then asks the loader for a fresh load. Receiving goes through the reward
 * AdManager made in initView. Pull to refresh and the ended countdown both call loader.load(true).
 */
package com.live.glitter.girly.wallpaper.wallpaper.wallgift.ui;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.live.glitter.girly.wallpaper.base.BaseFragment;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.databinding.FragmentMainGiftBinding;
import com.live.glitter.girly.wallpaper.ui.activity.WallpaperGlitterDetailNoAnimActivity;
import com.live.glitter.girly.wallpaper.ui.adapters.WallPaperListAdapter;
import com.wallpaper.ads.sdk.manager.AdManager;
import com.wallpaper.ads.sdk.manager.InterstitialAdManager;

import cute.live.girly.glitter.wallpaper.R;

import e.f.b.c.a.b;
import glitter.wallpaper.app.core.common.gift.state.GiftStateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift page: today's gift with its receive button (a reward ad) or, once received, the
 * countdown to the next gift; the earlier gifts below; the empty layer with pull to refresh when
 * there is no gift. A received gift and the earlier gifts open in the glitter editor.
 */
public class GiftHomeFragment extends BaseFragment {
    /**
     * Supplies the state, today's gift and the loaded list; every layer decision reads it.
     */
    public final GiftStateManager manager = GiftStateManager.getInstance();
    public WallPaperListAdapter historyAdapter;
    public AdManager adManager;
    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the tick that was posted.
     */
    public final Runnable countDown = this::tick;

    public static GiftHomeFragment newInstance() {
        return new GiftHomeFragment();
    }

    @NonNull
    @Override
    public ViewBinding createBinding() {
        return FragmentMainGiftBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        FragmentMainGiftBinding b = (FragmentMainGiftBinding) binding;
        // The fake bar takes the status bar's height, so the content starts below it.
        b.fakeStatusBar.getLayoutParams().height = BarUtils.getStatusBarHeight();
        historyAdapter = new WallPaperListAdapter(requireContext(), 1, false);
        b.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        b.recyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener((position, material) -> openGift(material));
        b.giftImg.setOnClickListener(v -> {
            // Only in state -1 does the image open the gift. Before that a tap does nothing.
            if (manager.getState() == -1) {
                openGift(manager.giftMaterial.getValue());
            }
        });
        // Only pull to refresh is used. render() ends the refresh.
        b.smartRefresh.setEnableLoadMore(false);
        b.smartRefresh.setOnRefreshListener(layout -> {
            // Shows loading text at once; render() replaces it when giftMaterial next changes.
            b.emptyText1.setText(R.string.empty_state_loading);
            b.emptyText2.setText("");
            manager.loader.load(true);
        });
        b.giftBtn.setOnClickListener(this::onReceiveClick);
        // Created and loaded here, so a reward ad may be ready by the time the button is tapped.
        adManager = AdManager.create(requireActivity());
        adManager.load();
    }

    @Override
    public void observeData() {
        // Tied to the view lifecycle, so render() does not run once the view is destroyed.
        manager.giftMaterial.observe(getViewLifecycleOwner(), material -> render());
    }

    /** Shows the page for the gift state; with no answer yet the empty layer reads loading. */
    public void render() {
        FragmentMainGiftBinding b = (FragmentMainGiftBinding) binding;
        List<WallPaperMaterial> gifts = manager.loader.gifts.getValue();
        WallPaperMaterial gift = manager.giftMaterial.getValue();
        long state = manager.getState();
        // Every render ends a pull to refresh that is still running.
        b.smartRefresh.finishRefresh();
        b.emptyLayer.setVisibility(state == -2 ? View.VISIBLE : View.GONE);
        // A null list means the loader has not answered yet. A list that still leaves state -2
        // reads as a failed load.
        b.emptyText1.setText(gifts == null ? R.string.empty_state_loading : R.string.empty_state_network_failed);
        b.emptyText2.setText(R.string.swipe_to_refresh);
        b.groupGift.setVisibility(state == -2 ? View.GONE : View.VISIBLE);
        // The button shows for states 0 and above, and the countdown only for -1; for example,
        // state 0 shows the button and hides the countdown.
        b.giftBtn.setVisibility(state >= 0 ? View.VISIBLE : View.GONE);
        b.giftCountDown.setVisibility(state == -1 ? View.VISIBLE : View.GONE);
        if (gift != null) {
            b.giftTitle.setText(gift.getName());
            Glide.with(this).load(gift.getBigImg()).placeholder(R.drawable.drawable_image_place_holder).into(b.giftImg);
        }
        // Index 0 is today's gift and the rest is history. A list of 4 gives 3 history items;
        // fewer than 2 gives none.
        List<WallPaperMaterial> history = gifts == null || gifts.size() < 2 ? new ArrayList<>() : gifts.subList(1, gifts.size());
        b.historyTitle.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        b.recyclerView.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        historyAdapter.differ.submitList(history);
        // Cancels any pending tick before deciding, so repeated renders never run two countdown
        // loops.
        b.getRoot().removeCallbacks(countDown);
        if (state == -1) {
            tick();
        }
    }

    /** Shows the time left to the next server day each second; a new day loads the new gift. */
    public void tick() {
        FragmentMainGiftBinding b = (FragmentMainGiftBinding) binding;
        // Once the state leaves -1, it reloads instead of ticking and posts nothing, so the loop
        // stops here.
        if (manager.getState() != -1) {
            manager.loader.load(true);
            return;
        }
        // Converts milliseconds to whole seconds. For example, 3,723,000 ms is 3723 s, shown as 1
        // h, 2 m and 3 s.
        long seconds = GiftStateManager.untilNextGift() / 1000;
        b.giftCountDownH.setText(getString(R.string.gift_count_down_number, seconds / 3600));
        b.giftCountDownM.setText(getString(R.string.gift_count_down_number, seconds / 60 % 60));
        b.giftCountDownS.setText(getString(R.string.gift_count_down_number, seconds % 60));
        // Posted on the root view, so removeCallbacks on that same view in render() and
        // onDestroyView cancels it.
        b.getRoot().postDelayed(countDown, 1000);
    }

    /**
     * The gift is received once the reward ad is watched; without a reward ad the interstitial
     * stands in, and without either a toast says so.
     */
    public void onReceiveClick(View view) {
        adManager.showReward(requireActivity(), new AdManager.Callback() {
            @Override
            public void onClosed(boolean watched) {
                if (watched) {
                    // Only a watched reward receives the gift. Closing early leaves the state
                    // unchanged.
                    manager.receive();
                }
            }

            @Override
            public void onFallback() {
                // On the fallback path the gift is received inside the listener's b(). A false
                // return means nothing was shown, and the toast reports it.
                boolean shown = InterstitialAdManager.getInstance().showAd(requireActivity(), new b() {
                    @Override
                    public void b() {
                        manager.receive();
                    }
                }, "gift_reward_inter");
                if (!shown) {
                    Toast.makeText(requireContext(), R.string.reward_ad_not_available, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opens a gift of the server's type 1 in the glitter editor, as the detail screen's edit does;
     * the daily loader sets no list type.
     */
    public void openGift(WallPaperMaterial material) {
        // Needs a non-null material. The image click passes giftMaterial only in state -1.
        if (material.getMaterialType() == 1) {
            WallpaperGlitterDetailNoAnimActivity.launch(requireContext(), material);
        } else {
            ToastUtils.showShort("UnSupport");
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the countdown before the binding goes away, since tick() reads the binding.
        binding.getRoot().removeCallbacks(countDown);
        super.onDestroyView();
    }
}
