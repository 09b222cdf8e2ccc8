/*
 * Tests the app's shell under Robolectric: the launch screen's timed hand-off to the main screen,
 * and the main screen's three bottom tabs. Each test builds an activity, then idles the main
 * looper so posted work and fragment transactions run before anything is asserted. assertShown is
 * the shared check after every tab switch: all three fragments must be added, only the chosen one
 * unhidden, and only its tab view selected.
 */
package com.live.glitter.girly.wallpaper.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.live.glitter.girly.wallpaper.databinding.ActivityMainBinding;

import cute.live.girly.glitter.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Test
    public void launchOpensMainAfterDelayAndFinishes() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The first 1500 ms must leave the screen open and the next 100 ms must start the main
        // screen, so the delay must be over 1500 ms and at most 1600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(launch.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void eachTabShowsOnlyItsFragment() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ActivityMainBinding binding = (ActivityMainBinding) main.binding;
        // Fragment transactions committed during setup apply only once the looper runs, so the
        // first check waits for this.
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, main.homeFragment, binding.wallpaperImg);

        binding.colorImg.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, main.colorFragment, binding.colorImg);
        // The colour and settings tabs expect the root background built from the set_bg drawable.
        // The home tab instead expects a plain ColorDrawable holding home_bg.
        assertEquals(R.drawable.set_bg, shadowOf(binding.root.getBackground()).getCreatedFromResId());

        binding.settingImg.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, main.settingFragment, binding.settingImg);
        assertEquals(R.drawable.set_bg, shadowOf(binding.root.getBackground()).getCreatedFromResId());

        binding.wallpaperImg.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, main.homeFragment, binding.wallpaperImg);
        assertEquals(main.getColor(R.color.home_bg), ((ColorDrawable) binding.root.getBackground()).getColor());

        // The status bar placeholder is added once, however often the screen is built.
        ViewGroup content = main.findViewById(android.R.id.content);
        // Counts only direct children of the content frame whose tag equals "TAG_STATUS_BAR". Zero
        // or two both fail.
        int placeholders = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if ("TAG_STATUS_BAR".equals(content.getChildAt(i).getTag())) {
                placeholders++;
            }
        }
        assertEquals(1, placeholders);

        // Recreated, the screen takes the restored fragments: only the chosen tab's page shows.
        controller.recreate();
        // recreate replaces the activity instance, so main and binding are fetched again. The old
        // references would point at the destroyed activity.
        main = controller.get();
        binding = (ActivityMainBinding) main.binding;
        binding.colorImg.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, main.colorFragment, binding.colorImg);
        // Checks every fragment the manager holds, not just the three fields. A restored copy left
        // beside a newly made one would show up as a second visible fragment.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            assertEquals(fragment == main.colorFragment, fragment.isVisible());
        }
        // The colour fragment must hold exactly its groupFragment. A restored child plus a new one
        // would give a list of two and fail.
        assertEquals(List.of(main.colorFragment.groupFragment), main.colorFragment.getChildFragmentManager().getFragments());
    }

    /**
     * If `shown` or `tab` is not one of the three, every fragment must be hidden and every tab
     * unselected. More than one visible fragment or selected tab also fails.
     */
    private static void assertShown(MainActivity main, Fragment shown, View tab) {
        ActivityMainBinding binding = (ActivityMainBinding) main.binding;
        for (Fragment fragment : new Fragment[]{main.homeFragment, main.colorFragment, main.settingFragment}) {
            assertTrue(fragment.isAdded());
            assertEquals(fragment == shown, !fragment.isHidden());
        }
        for (View each : new View[]{binding.wallpaperImg, binding.colorImg, binding.settingImg}) {
            assertEquals(each == tab, each.isSelected());
        }
    }
}
