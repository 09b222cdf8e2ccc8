/*
 * A single-method interface, so a lambda can implement it.
 */
package glitter.wallpaper.app.core.common.ui.listener;

/**
 * The reward dialog's confirm button was tapped (the dialog has closed).
 */
public interface DownloadRewardListener {
    void onConfirm();
}
