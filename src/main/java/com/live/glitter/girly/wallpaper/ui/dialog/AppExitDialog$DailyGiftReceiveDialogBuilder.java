/*
 * Builds the dialog shown when leaving the app, whose text and buttons depend on the daily gift
 * state read once in the constructor. The constructor inflates the layout, wires the three buttons
 * and maps the state to labels. onClick then handles the dialog_yes and dialog_no views, casting
 * the listener to the main activity's exit listener to reach the activity. Yes with a state of 0
 * or more clicks the wallpaper image and moves the home pager to page index 3 before dismissing.
 * No dismisses and then finishes the app through the activity.
 */
package com.live.glitter.girly.wallpaper.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.live.glitter.girly.wallpaper.base.BaseDialog;
import com.live.glitter.girly.wallpaper.databinding.ActivityMainBinding;
import com.live.glitter.girly.wallpaper.databinding.DialogAppExitBinding;
import com.live.glitter.girly.wallpaper.databinding.FragmentHomeBinding;
import com.live.glitter.girly.wallpaper.ui.activity.MainActivity;
import com.live.glitter.girly.wallpaper.ui.activity.MainActivity$ExitListener;

import cute.live.girly.glitter.wallpaper.R;

import glitter.wallpaper.app.core.common.gift.state.GiftStateManager;
import glitter.wallpaper.app.core.common.ui.listener.GiftReceiveListener;

import java.util.HashMap;

public class AppExitDialog$DailyGiftReceiveDialogBuilder extends BaseDialog.Builder<AppExitDialog$DailyGiftReceiveDialogBuilder> implements View.OnClickListener {
    public final DialogAppExitBinding binding;
    /**
     * Gift state captured in the constructor: -2 selects the default exit text, -1 the
     * come-back-tomorrow text, and 0 or above the receive-today text. onClick reads this field, so
     * later changes in the gift manager do not reach a dialog that is already built.
     */
    public long rewardState;

    /**
     * When set, this must be a MainActivity$ExitListener, since onClick casts it. Left null, both
     * buttons only dismiss.
     */
    public GiftReceiveListener listener;

    public AppExitDialog$DailyGiftReceiveDialogBuilder(Context context) {
        super(context);
        binding = DialogAppExitBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);
        setContentView(binding.rootView);
        binding.cancelButton.setOnClickListener(v -> AppExitDialog$DailyGiftReceiveDialogBuilder.this.dismiss());
        binding.yesButton.setOnClickListener(this);
        binding.noButton.setOnClickListener(this);

        rewardState = GiftStateManager.getInstance().getState();
        // 没有礼物素材时按默认状态处理
        if (GiftStateManager.getInstance().giftMaterial.getValue() == null) {
            // With no gift material loaded, the stored state is overridden, so a state of 0
            // without material still shows the default exit text.
            rewardState = -2;
        }
        if (rewardState == -2) {
            // 默认文案 ：退出
            binding.noButton.setText(R.string.exit);
            // 默认文案 ：取消
            binding.yesButton.setText(R.string.cancel);
            // 默认文案 退出文案
            binding.descText.setText(R.string.exit_desc_default);
        } else if (rewardState == -1) {
            // 默认文案 ：明天领取
            binding.noButton.setText(R.string.gift_tomorrow);
            binding.yesButton.setText(R.string.cancel);
            // 明天领取文案
            binding.descText.setText(R.string.exit_desc_tomorrow);
        } else if (rewardState == 0) {
            binding.noButton.setText(R.string.later);
            // 领取 ：今天
            binding.yesButton.setText(R.string.gift_receive);
            // 领取文案
            binding.descText.setText(R.string.exit_desc_today);

        } else if (rewardState > 0) {
            // Positive states show the same labels as 0, and onClick treats them alike because it
            // tests rewardState >= 0. A state below -2 matches no branch and keeps the layout's
            // own text.
            binding.noButton.setText(R.string.later);
            // 领取 ：今天
            binding.yesButton.setText(R.string.gift_receive);
            // 领取文案
            binding.descText.setText(R.string.exit_desc_today);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_yes) {
            // Only a receivable state (0 or above) opens the gift page. For -1 and -2, yes just
            // closes the dialog and acts as cancel.
            if (rewardState >= 0) {
                if (listener != null) {
                    MainActivity$ExitListener exitListener = (MainActivity$ExitListener) listener;
                    MainActivity activity = exitListener.this$0;
                    // homeFragment is null if the home page was never created, and then the click
                    // leaves the pages untouched.
                    if (activity.homeFragment != null) {
                        ((ActivityMainBinding) activity.binding).wallpaperImg.performClick();
                        ((FragmentHomeBinding) exitListener.this$0.homeFragment.binding).mainViewpager.setCurrentItem(3);
                    }
                    new HashMap<>().put("action", "receive");
                }
            }
            dismiss();
        } else if (id == R.id.dialog_no) {
            // The dialog is dismissed before the app is finished. With no listener, no only closes
            // the dialog.
            dismiss();
            if (listener != null) {
                MainActivity.finishApp(((MainActivity$ExitListener) listener).this$0);
                new HashMap<>().put("action", "exit");
            }
        }
    }
}
