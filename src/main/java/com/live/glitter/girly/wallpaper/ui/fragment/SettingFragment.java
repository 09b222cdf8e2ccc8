/*
 * Runs the settings page: a lock screen switch whose value lives in ColorStateHolder, plus menu
 * entries that open favorites, a privacy document, a feedback email, a rating dialog and app
 * sharing. Turning the switch on resets permissionRequested and calls
 * requestOverlayPermissionIfNeeded, which shows the overlay permission dialog when that permission
 * is missing. initView sets the switch from the holder, and the observer from observeData keeps it
 * in step.
 */
package com.live.glitter.girly.wallpaper.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.live.glitter.girly.wallpaper.base.BaseFragment;
import com.live.glitter.girly.wallpaper.databinding.FragmentSettingBinding;
import com.live.glitter.girly.wallpaper.ui.activity.FavoriteActivity;
import com.live.glitter.girly.wallpaper.ui.dialog.DrawOverlaysPermissionDialog$Builder;

import common.util.AppHelper;
import glitter.wallpaper.app.core.common.dialog.FeedbackDialog;
import glitter.wallpaper.app.core.common.settings.ColorStateHolder;

import java.util.HashMap;
import java.util.Map;

public class SettingFragment extends BaseFragment{

    /**
     * Stops the permission dialog from being shown twice. It is set when the dialog is shown and
     * cleared only by turning the switch on, so each switch-on can prompt again.
     */
    public boolean permissionRequested = false;

    @Override
    public void observeData() {
        ColorStateHolder.Holder.INSTANCE.lockScreenEnabled.observe(this, selected -> {
            // A null value leaves the switch as it is, since passing null to setSelected would
            // fail when unboxing.
            if(selected != null){
                ((FragmentSettingBinding) binding).menuLockScreen.setSelected(selected);
            }
        });
    }

    @NonNull
    @Override
    public ViewBinding createBinding() {
        return FragmentSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(((FragmentSettingBinding) binding).topBar);
        ((FragmentSettingBinding) binding).menuLockScreen.setSelected(ColorStateHolder.Holder.INSTANCE.isLockScreenEnabled());
        ((FragmentSettingBinding) binding).menuLockScreen.setOnClickListener(this::onLockScreenToggleClick);
        ((FragmentSettingBinding) binding).menuFavorite.setOnClickListener(v -> startActivity(new Intent(requireContext(), FavoriteActivity.class)));
        ((FragmentSettingBinding) binding).menuPrivacy.setOnClickListener(this::onPrivacyClick);
        ((FragmentSettingBinding) binding).menuFeedback.setOnClickListener(this::onFeedbackClick);
        ((FragmentSettingBinding) binding).menuRateUs.setOnClickListener(this::onRateUsClick);
        ((FragmentSettingBinding) binding).menuShareApp.setOnClickListener(this::onShareClick);
    }

    public final void requestOverlayPermissionIfNeeded(){
        if(permissionRequested){
            return;
        }
        // The dialog needs all three conditions: the feature is on, the device runs Android 6.0
        // (API 23) or newer, and overlays are not granted. The flag is set before the dialog
        // shows.
        if(ColorStateHolder.Holder.INSTANCE.isLockScreenEnabled()
                &&  Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(!PermissionUtils.isGrantedDrawOverlays()){
                permissionRequested = true;
                new DrawOverlaysPermissionDialog$Builder(requireActivity()).show();
            }
        }
    }

    public void onLockScreenToggleClick(View view){
        // The new value is the inverse of what the view shows. The view is updated directly, then
        // the holder, whose observer sets the same value again.
        boolean selected = !((FragmentSettingBinding) binding).menuLockScreen.isSelected();
        ((FragmentSettingBinding) binding).menuLockScreen.setSelected(selected);
        Map<String, Object> map = new HashMap<>();
        map.put("checked", selected ? "true" : "false");
        ColorStateHolder.Holder.INSTANCE.setLockScreenEnabled(selected);
        // 申请权限
        if(selected){
            // Clearing the flag lets every switch-on check again, even after an earlier prompt.
            // Switching off never prompts.
            permissionRequested = false;
            requestOverlayPermissionIfNeeded();
        }
    }


    public void onPrivacyClick(View view){
        try {
            // Any failure to start a viewer, such as having no browser, ends in a toast instead of
            // a crash.
            Uri uri = Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }catch (Exception e){
            Toast.makeText(requireContext(), "no browser", Toast.LENGTH_SHORT).show();
        }
    }

    public void onFeedbackClick(View view){
        // requireContext throws when the fragment is detached, and the method then returns without
        // acting.
        Context ctx = null;
        try {
            ctx = requireContext();
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
            sendIntent.setData(Uri.parse("mailto:support@wallpaper.example"));
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "for Black WallPaper");
            // The body lists the app name, version, OS release and device model, then ends with an
            // empty question line for the user.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("App Name: ");
            stringBuilder.append("Black WallPaper");
            stringBuilder.append(" android");
            stringBuilder.append("\n");
            stringBuilder.append("App Version:");
            PackageManager packageManager = ctx.getPackageManager();
            // Stays null if the package lookup fails, and StringBuilder then appends the text
            // "null".
            String versionName = null;
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            stringBuilder.append(versionName);
            stringBuilder.append("\n");
            stringBuilder.append("System Version:");
            stringBuilder.append(Build.VERSION.RELEASE);
            stringBuilder.append("\n");
            stringBuilder.append("Phone:");
            stringBuilder.append(Build.MODEL);
            stringBuilder.append("\n\n");
            stringBuilder.append("Your Question:");
            stringBuilder.append("\n");
            sendIntent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
            // Any failure, such as having no email app, ends in a toast.
            ctx.startActivity(sendIntent);
        } catch (Throwable t){
            Toast.makeText(ctx, "no email app", Toast.LENGTH_SHORT).show();
        }
    }

    public void onRateUsClick(View view){
        new FeedbackDialog(requireContext(), null).show();
    }

    public void onShareClick(View view){
        AppHelper.shareApp(requireContext());
    }
}
