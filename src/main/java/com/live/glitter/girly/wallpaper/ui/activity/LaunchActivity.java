package com.live.glitter.girly.wallpaper.ui.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.live.glitter.girly.wallpaper.base.BaseActivity;
import com.live.glitter.girly.wallpaper.databinding.ActivityLaunchBinding;

import com.flurry.android.FlurryAgent;

public class LaunchActivity extends BaseActivity {
    @Override
    public void initView() {
    }

    @Override
    @NonNull
    public ViewBinding createBinding() {
        return ActivityLaunchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Any exception from this setup is dropped, so launch always goes on to the delayed open
        // below.
        try
        {
            new FlurryAgent.Builder().withLogEnabled(false).build(this, "YOUR_API_KEY");
        }catch (Exception e)
        {

        }
        // After 1600 ms MainActivity opens and this screen finishes, so back does not return here.
        // Left with back before then, the screen opens nothing.
        runDelayed(this::openMainActivity, 1600);
    }

    public final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
