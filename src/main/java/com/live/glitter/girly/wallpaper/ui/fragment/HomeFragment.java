/*
 * Hosts the home pager with its tabs and the shared preview toggle, and offers the daily gift
 * dialog at most once per day. observeData subscribes to the gift material, and the first emission
 * reaches showGiftDialog, which unsubscribes at once. showGiftDialog compares the start of today,
 * taken from server time, with the day stored in MMKV. On a new day it records the day and shows
 * the gift dialog when the state is 0 and material is present; on a day already seen it tries to
 * show an ad. In both cases it then loads an interstitial.
 */
package com.live.glitter.girly.wallpaper.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BarUtils;

import com.live.glitter.girly.wallpaper.base.BaseFragment;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.databinding.FragmentHomeBinding;
import com.live.glitter.girly.wallpaper.ui.adapters.HomePagerAdapter;
import com.live.glitter.girly.wallpaper.wallpaper.wallgift.ui.DailyGiftReceiveDialog$DailyGiftReceiveDialogBuilder;
import com.tencent.mmkv.MMKV;

import common.util.AppHelper;
import com.live.glitter.girly.wallpaper.ad.AdPresenter;
import glitter.wallpaper.app.core.common.gift.state.GiftStateManager;
import glitter.wallpaper.app.core.common.settings.ColorStateHolder;
import wallpaper.download.ServerClock;
import glitter.wallpaper.app.core.common.ui.home.HomeGiftDialogListener;

import java.util.Calendar;

public class HomeFragment extends BaseFragment {

    public HomePagerAdapter pagerAdapter;

    @NonNull
    @Override
    public ViewBinding createBinding() {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void observeData() {
        GiftStateManager.getInstance().giftMaterial.observe(this,this::showGiftDialog);
    }

    @Override
    public void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(((FragmentHomeBinding) this.binding).topBar);
        requireContext();
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        ((FragmentHomeBinding) this.binding).mainViewpager.setOffscreenPageLimit(5);
        ((FragmentHomeBinding) this.binding).mainViewpager.setAdapter(pagerAdapter);
        ((FragmentHomeBinding)this.binding).mainTab.setupWithViewPager(((FragmentHomeBinding) this.binding).mainViewpager);
        ColorStateHolder.Holder.INSTANCE.previewSelected.observe(this, selected -> {
            ((FragmentHomeBinding)this.binding).phonePreview.setSelected(selected);
        });
        ((FragmentHomeBinding)this.binding).phonePreview.setOnClickListener(this::onToggleClick);
    }


    public void onToggleClick(View view){
        ColorStateHolder.Holder.INSTANCE.setPreviewSelected(!((FragmentHomeBinding)this.binding).phonePreview.isSelected());
    }

    public void showGiftDialog(WallPaperMaterial material) {
        // Removing observers first means only the first emission counts; later material updates no
        // longer reach this method.
        GiftStateManager.getInstance().giftMaterial.removeObservers(this);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ServerClock.Holder.INSTANCE.getServerTime());
        // Truncating to midnight in the device time zone gives one key per calendar day. A server
        // time of 15:42 and one of 09:05 on the same day both map to that day's 00:00, so the
        // check passes once that day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayTimeStamp = calendar.getTimeInMillis();
        MMKV kv = MMKV.defaultMMKV();
        // The day is recorded even when the state or material then blocks the dialog, so a missed
        // day is not retried. A null MMKV skips to the ad branch.
        if(kv != null && kv.getLong("show_gift_receive_dialog", 0) != todayTimeStamp) {
            kv.encode("show_gift_receive_dialog", todayTimeStamp);
            long state = GiftStateManager.getInstance().getState();

            // Only state 0 shows the gift dialog; other states show nothing on a new day.
            if (state == 0) {
                if (material != null) {
                    DailyGiftReceiveDialog$DailyGiftReceiveDialogBuilder builder = new DailyGiftReceiveDialog$DailyGiftReceiveDialogBuilder(requireActivity(), material);
                    builder.listener = new HomeGiftDialogListener(this);
                    builder.show();
                }
            }
        } else {
            // Any failure while showing the ad is swallowed, so the interstitial load below still
            // runs.
            try {
                new AdPresenter(true, false).show(requireActivity());
            } catch (Exception ex) {
            }
        }
        AppHelper.loadInterstitial(requireContext());
    }
}
