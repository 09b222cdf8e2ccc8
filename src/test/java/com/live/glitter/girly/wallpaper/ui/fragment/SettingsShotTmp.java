package com.live.glitter.girly.wallpaper.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.live.glitter.girly.wallpaper.databinding.ActivityMainBinding;
import com.live.glitter.girly.wallpaper.databinding.FragmentSettingBinding;
import com.live.glitter.girly.wallpaper.ui.activity.FavoriteActivity;
import com.live.glitter.girly.wallpaper.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SettingsShotTmp {
    static void shot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("/tmp/build-settings/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shots() throws Exception {
        glitter.wallpaper.app.core.common.settings.ColorStateHolder.Holder.INSTANCE.setLockScreenEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) main.binding).settingImg.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shot(main.getWindow().getDecorView(), "settings_off");
        ((FragmentSettingBinding) main.settingFragment.binding).menuLockScreen.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shot(main.getWindow().getDecorView(), "settings_on");
        shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "overlay_dialog");
        ShadowDialog.getLatestDialog().dismiss();
        ((FragmentSettingBinding) main.settingFragment.binding).menuRateUs.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "rate_dialog");
        FavoriteActivity fav = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shot(fav.getWindow().getDecorView(), "favorite");
    }
}
