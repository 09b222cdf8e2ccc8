/*
 * Tests the glitter editor, opened from the intent its launch method starts. With the name
 * Add_Wallpaper it opens on the configured crop image; otherwise it opens on the material's
 * downloaded file. Seek bars and toggles write straight into the renderer's options, and Cancel
 * reverts only the panel that is open, while OK keeps its values. Apply sends the adjusted size in
 * home and lock requests. Helpers create empty files at download paths so materials count as
 * downloaded without a network.
 */
package com.live.glitter.girly.wallpaper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;

import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.databinding.LayoutGlitterProgressBinding;
import com.live.glitter.girly.wallpaper.databinding.LayoutGlitterToggleBinding;
import com.live.glitter.girly.wallpaper.views.GlitterAdjustView;
import com.live.glitter.girly.wallpaper.views.WallPaperTextureView;
import com.wallpaper.live.app.core.data.request.ApplyRequest;
import com.wallpaper.live.app.core.setter.WallpaperSetter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import wallpaper.core.config.AppConfig;
import wallpaper.download.WallpaperDownloader;

@RunWith(RobolectricTestRunner.class)
public class GlitterEditorTest {

    /**
     * A bare activity stands in for the caller, so the intent and its extras come from the real
     * launch method.
     */
    private static WallpaperGlitterDetailNoAnimActivity open(WallPaperMaterial material) {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        WallpaperGlitterDetailNoAnimActivity.launch(detail, material);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(WallpaperGlitterDetailNoAnimActivity.class, intent).setup().get();
    }

    /**
     * Creates the parent folders and an empty file; FileOutputStream truncates a file that already
     * exists.
     */
    private static File touch(String path) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        return file;
    }

    /** A type 1 material whose file is downloaded already. */
    private static WallPaperMaterial downloaded() throws IOException {
        WallPaperMaterial material = new WallPaperMaterial();
        material.setName("pink");
        material.setUniqid("glitter_pink");
        material.setType(1);
        material.setMaterialUrl("http://localhost/pink.png");
        // The path comes from getFilePath for this material, the same path the renderer is
        // expected to show.
        touch(WallpaperDownloader.getFilePath(material));
        return material;
    }

    private static WallPaperTextureView renderer(WallpaperGlitterDetailNoAnimActivity editor) {
        return editor.binding.glSurface.binding.glSurface;
    }

    /**
     * Clicking a tool button puts its panel in as the first child of the tools container, which is
     * then bound.
     */
    private static LayoutGlitterProgressBinding seekPanel(GlitterAdjustView adjust, View button) {
        button.performClick();
        return LayoutGlitterProgressBinding.bind(adjust.binding.toolsContainer.getChildAt(0));
    }

    @Test
    public void addWallpaperOpensOnTheCroppedImageAndBackCloses() throws IOException {
        File crop = touch(new File(RuntimeEnvironment.getApplication().getFilesDir(), "crop/me.png").getPath());
        AppConfig.Holder.INSTANCE.setCropPath(crop.getPath());
        WallPaperMaterial add = new WallPaperMaterial();
        add.setName("Add_Wallpaper");
        add.setType(1);

        // The name alone selects the crop path for the renderer, and the apply button already
        // reads Apply.
        WallpaperGlitterDetailNoAnimActivity editor = open(add);
        assertEquals("Add_Wallpaper", editor.material.getName());
        assertEquals(crop.getPath(), renderer(editor).path);
        assertEquals("Apply", editor.binding.lyDetailBottom.btnApply.getText().toString());

        editor.binding.topBar.leftIcon.performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void seekBarsAndOptionsReachThePreviewAndCancelUndoesOnlyTheOpenPanel() throws IOException {
        WallpaperGlitterDetailNoAnimActivity editor = open(downloaded());
        GlitterAdjustView adjust = editor.binding.glitterAdjust;
        assertEquals(WallpaperDownloader.getFilePath(editor.material), renderer(editor).path);

        LayoutGlitterProgressBinding density = seekPanel(adjust, adjust.binding.densityButton);
        assertEquals("Density", density.titleView.getText().toString());
        assertEquals(View.VISIBLE, editor.binding.btnGlitterCancel.getVisibility());
        // The seek bar writes 80 at once; Cancel restores the starting 50 and hides the panel and
        // the OK button.
        density.progressSeekBar.setProgress(80);
        assertEquals(80, renderer(editor).options.density);
        editor.binding.btnGlitterCancel.performClick();
        assertEquals(50, renderer(editor).options.density);
        assertEquals(View.GONE, adjust.binding.toolsContainer.getVisibility());
        assertEquals(View.GONE, editor.binding.btnGlitterOk.getVisibility());

        seekPanel(adjust, adjust.binding.speedButton).progressSeekBar.setProgress(20);
        // OK keeps the speed of 20.
        editor.binding.btnGlitterOk.performClick();
        assertEquals(20, renderer(editor).options.speed);

        adjust.binding.toggleButton.performClick();
        LayoutGlitterToggleBinding toggles = LayoutGlitterToggleBinding.bind(adjust.binding.toolsContainer.getChildAt(0));
        toggles.invertBox.performClick();
        toggles.use3dButton.performClick();
        assertTrue(renderer(editor).options.invert);
        assertTrue(renderer(editor).options.use3d);
        // Cancel reverts only the toggles in the open panel; the speed committed earlier stays at
        // 20.
        editor.binding.btnGlitterCancel.performClick();
        assertFalse(renderer(editor).options.invert);
        assertFalse(renderer(editor).options.use3d);
        assertEquals(20, renderer(editor).options.speed);
    }

    @Test
    public void applySendsTheAdjustedValuesThenTheChooserOrTheMainScreen() throws IOException {
        WallpaperGlitterDetailNoAnimActivity editor = open(downloaded());
        GlitterAdjustView adjust = editor.binding.glitterAdjust;
        // OK commits size 70, which both apply requests below carry.
        seekPanel(adjust, adjust.binding.sizeButton).progressSeekBar.setProgress(70);
        editor.binding.btnGlitterOk.performClick();
        String file = WallpaperDownloader.getFilePath(editor.material);

        editor.binding.lyDetailBottom.btnApply.performClick();
        assertTrue(editor.settingChooserDialog.isShowing());
        editor.settingChooserDialog.binding.homeScreen.performClick();
        ApplyRequest home = WallpaperSetter.Holder.INSTANCE.wallpaperRequest.getValue();
        assertEquals(file, home.path);
        assertEquals(70, home.size);
        // This app's live wallpaper isn't the system's, so its chooser opens first.
        ShadowActivity.IntentForResult chooser = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        shadowOf(editor).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals("action_apply_success", shadowOf(editor).getNextStartedActivity().getAction());

        editor.binding.lyDetailBottom.btnApply.performClick();
        // The lock request is marked live and goes straight to the main screen with no chooser,
        // and the setter is marked applied.
        editor.settingChooserDialog.binding.lockScreen.performClick();
        ApplyRequest lock = WallpaperSetter.Holder.INSTANCE.lockRequest.getValue();
        assertTrue(lock.live);
        assertEquals(file, lock.path);
        assertEquals(70, lock.size);
        assertEquals(Boolean.TRUE, WallpaperSetter.Holder.INSTANCE.applied.getValue());
        assertEquals("action_apply_success", shadowOf(editor).getNextStartedActivity().getAction());
    }
}
