/*
 * Builds a dialog that asks for the draw-over-other-apps permission, with the lock screen string
 * as its title drawn in a two-color gradient. Its single button closes the dialog and then starts
 * the system overlay request. The request is skipped when the permission is already held.
 */
package com.live.glitter.girly.wallpaper.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.live.glitter.girly.wallpaper.base.BaseDialog;
import com.live.glitter.girly.wallpaper.databinding.DialogRequestDrawOverlaysPermissionBinding;

import cute.live.girly.glitter.wallpaper.R;

import glitter.wallpaper.app.core.common.text.SpannableTextFormatter;

public final class DrawOverlaysPermissionDialog$Builder extends BaseDialog.Builder<DrawOverlaysPermissionDialog$Builder> {

    public final FragmentActivity activity;
    public final DialogRequestDrawOverlaysPermissionBinding binding;

    public DrawOverlaysPermissionDialog$Builder(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        binding = DialogRequestDrawOverlaysPermissionBinding.inflate(LayoutInflater.from(activity), new FrameLayout(activity), false);

        setContentView(binding.rootLayout);



        // The dark_start and dark_enf colors are passed, in that order, as the color array for the
        // title gradient.
        int colorGradient1 = getContext().getColor(R.color.dark_start);
        int colorGradient2 = getContext().getColor(R.color.dark_enf);

        String title =  getContext().getString(R.string.lock_screen);
        binding.dialogTitle.setText(
                SpannableTextFormatter.createGradientText(title, new int[]{colorGradient1, colorGradient2}, null, 0));

        binding.dialogBtn.setOnClickListener(this::onPermissionClick);
    }

    public void onPermissionClick(View v){
        // The dialog is closed before the request starts, so it is gone whatever the request's
        // outcome.
        dismiss();
        requestOverlayPermission();
    }

    /**
     * Does nothing when overlays are already granted. Otherwise the system request starts with no
     * callback, so none left from an earlier request is kept for this one.
     */
    public void requestOverlayPermission(){
            if (!PermissionUtils.isGrantedDrawOverlays()) {
                PermissionUtils.requestDrawOverlays(null);
            }
    }


    @Override
    public BaseDialog show() {
        return super.show();
    }
}
