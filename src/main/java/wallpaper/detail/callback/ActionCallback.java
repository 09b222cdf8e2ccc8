/*
 * The default methods forward the chooser's three callbacks to the detail names, so an implementer
 * writes only onHomeClick, onLockClick and onHomeLockClick.
 */
package wallpaper.detail.callback;

/**
 * The setting chooser's listener under the detail screen's own method names.
 */
public interface ActionCallback extends glitter.wallpaper.app.core.common.ui.listener.ActionCallback {
    void onHomeClick();

    void onLockClick();

    void onHomeLockClick();

    @Override
    default void onHomeScreen() {
        onHomeClick();
    }

    @Override
    default void onLockScreen() {
        onLockClick();
    }

    @Override
    default void onHomeAndLockScreen() {
        onHomeLockClick();
    }
}
