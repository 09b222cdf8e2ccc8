/*
 * One callback for each place the user can apply a wallpaper to.
 */
package glitter.wallpaper.app.core.common.ui.listener;

/**
 * The setting chooser's choice: where the wallpaper is applied.
 */
public interface ActionCallback {
    void onHomeScreen();

    void onLockScreen();

    void onHomeAndLockScreen();
}
