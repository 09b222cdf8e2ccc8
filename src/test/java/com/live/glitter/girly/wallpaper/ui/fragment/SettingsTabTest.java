/*
 * Each test builds a fresh main activity, switches to the Settings tab and clicks one row. It then
 * checks the result through Robolectric shadows: intents started through the application, toasts
 * and shown dialogs. The lock-screen setting lives in ColorStateHolder, which outlives activities,
 * so it is reset to off before each test. openSettings can run again mid-test to check that a
 * newly built tab reads the stored state.
 */
package com.live.glitter.girly.wallpaper.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.live.glitter.girly.wallpaper.databinding.ActivityMainBinding;
import com.live.glitter.girly.wallpaper.databinding.FragmentSettingBinding;
import com.live.glitter.girly.wallpaper.ui.activity.FavoriteActivity;
import com.live.glitter.girly.wallpaper.ui.activity.MainActivity;

import cute.live.girly.glitter.wallpaper.R;

import glitter.wallpaper.app.core.common.dialog.FeedbackDialog;
import glitter.wallpaper.app.core.common.settings.ColorStateHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Each row of the Settings tab, clicked as a user would from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A process-wide singleton, so its state carries between tests unless reset.
     */
    private final ColorStateHolder holder = ColorStateHolder.Holder.INSTANCE;
    private SettingFragment fragment;
    private FragmentSettingBinding rows;

    @Before
    public void openSettingsTab() {
        // utilcodex keeps the first application it met; an earlier test's may still be there.
        com.blankj.utilcode.util.Utils.init(app);
        // Every test starts with the lock switch off, so a first click always turns it on.
        holder.setLockScreenEnabled(false);
        openSettings();
    }

    private void openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) main.binding).settingImg.performClick();
        idle();
        // Both fields are replaced each time this runs, so after a second call they refer to the
        // newly built tab.
        fragment = main.settingFragment;
        rows = (FragmentSettingBinding) fragment.binding;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void lockSwitchIsStoredAndItsDialogAsksForOverlays() {
        // With overlays not allowed, one click turns the switch on: the row is selected,
        // LOCK_SCREEN_KEY is stored as true, and a dialog is shown.
        rows.menuLockScreen.performClick();
        idle();
        assertTrue(rows.menuLockScreen.isSelected());
        assertTrue(holder.preferences.getBoolean(ColorStateHolder.LOCK_SCREEN_KEY, false));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's button must close it and start utilcodex's permission activity.
        dialog.findViewById(R.id.dialog_btn).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // utilcodex's request runs in its own transparent activity.
        assertTrue(nextStarted().getComponent().getClassName().startsWith("com.blankj.utilcode"));

        // A newly built Settings tab shows the stored state.
        openSettings();
        assertTrue(rows.menuLockScreen.isSelected());
    }

    @Test
    public void overlayDialogShowsOncePerTurnOnAndNeverOnTurnOff() {
        // Shown dialogs build up across the run, so counts are compared with the number taken
        // here.
        int before = ShadowDialog.getShownDialogs().size();
        rows.menuLockScreen.performClick();
        // A click followed by a direct call adds only one dialog, so the request must not repeat a
        // dialog for the same turn-on.
        fragment.requestOverlayPermissionIfNeeded();
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());

        // Turning off adds no dialog, and turning on again adds the second.
        rows.menuLockScreen.performClick();
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        rows.menuLockScreen.performClick();
        assertEquals(before + 2, ShadowDialog.getShownDialogs().size());

        // Once overlays are allowed, turning it on asks nothing.
        ShadowSettings.setCanDrawOverlays(true);
        // The switch was on, so these clicks turn it off and then on again, with no dialog now
        // that overlays are allowed.
        rows.menuLockScreen.performClick();
        rows.menuLockScreen.performClick();
        assertTrue(holder.isLockScreenEnabled());
        assertEquals(before + 2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void favoritesRowOpensFavoriteScreen() {
        rows.menuFavorite.performClick();
        assertEquals(FavoriteActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void privacyOpensLinkOrToastsWithoutBrowser() {
        // With activity checks on, starting an intent nothing resolves fails in Robolectric. The
        // row must answer with a "no browser" toast and start nothing.
        shadowOf(app).checkActivities(true);
        rows.menuPrivacy.performClick();
        assertEquals("no browser", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        Intent view = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing"));
        // Once a resolver is registered for this exact view intent, the same click must start it
        // with the same data.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, new ResolveInfo());
        rows.menuPrivacy.performClick();
        assertEquals(view.getData(), nextStarted().getData());
    }

    @Test
    public void feedbackSendsMailWithAppAndDeviceDetails() throws Exception {
        // Expects a mailto SENDTO intent with the subject text shown below. Each detail line in
        // the body must end in a newline, and a failed check prints the whole body.
        rows.menuFeedback.performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("for Black WallPaper", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertTrue(body, body.contains("App Version:" + version + "\n"));
        assertTrue(body, body.contains("System Version:" + Build.VERSION.RELEASE + "\n"));
        assertTrue(body, body.contains("Phone:" + Build.MODEL + "\n"));
    }

    @Test
    public void rateUsShowsFeedbackDialogWhoseRateOpensStorePage() {
        rows.menuRateUs.performClick();
        idle();
        FeedbackDialog dialog = (FeedbackDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's positive button must close it and start an intent whose data ends with
        // "?id=" and the package name.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(nextStarted().getDataString().endsWith("?id=" + app.getPackageName()));
    }

    @Test
    public void shareAppSendsTextWithAppLink() {
        // Expects a chooser wrapping a plain-text SEND intent whose text contains the package
        // name.
        rows.menuShareApp.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
    }
}
