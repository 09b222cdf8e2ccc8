/*
 * Builds a bottom-aligned dialog for choosing where a wallpaper is applied: lock screen, home
 * screen, or both. Every button, including cancel, goes through onClick. onClick calls the
 * matching ActionCallback method when a listener is set and then always dismisses.
 */
package com.live.glitter.girly.wallpaper.ui.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.live.glitter.girly.wallpaper.base.BaseDialog;
import com.live.glitter.girly.wallpaper.databinding.DialogWallpaperSettingChooserBinding;

import cute.live.girly.glitter.wallpaper.R;

import glitter.wallpaper.app.core.common.ui.listener.ActionCallback;

public class WallpaperSettingChooserDialog$Builder extends BaseDialog.Builder<WallpaperSettingChooserDialog$Builder> implements View.OnClickListener{
    public final DialogWallpaperSettingChooserBinding binding;
    public ActionCallback listener;

    public WallpaperSettingChooserDialog$Builder(FragmentActivity activity) {
        super(activity);
        binding = DialogWallpaperSettingChooserBinding.inflate(LayoutInflater.from(activity), new FrameLayout(activity), false);
        setContentView(binding.rootLayout);

        binding.lockScreen.setOnClickListener(this);
        binding.homeScreen.setOnClickListener(this);
        binding.homeLockScreen.setOnClickListener(this);
        binding.dialogCancel.setOnClickListener(this);

        setGravity(Gravity.BOTTOM);
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, the choice is dropped and the click only closes the dialog. Cancel
        // matches no id branch, so it only closes as well.
        if(listener!=null) {
            int id = v.getId();
            if (id == R.id.home_screen) {
                listener.onHomeScreen();
            } else if (id == R.id.lock_screen) {
                listener.onLockScreen();
            } else if (id == R.id.home_lock_screen) {
                listener.onHomeAndLockScreen();
            }
        }

        // This runs after the callback, so the callback executes while the dialog is still
        // showing.
        dismiss();
    }
}
