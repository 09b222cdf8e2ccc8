/*
 * Holds only a HomeFragment reference and adds no methods; gift dialogs cast to this class and
 * reach the fragment through its public field.
 */
package glitter.wallpaper.app.core.common.ui.home;

import com.live.glitter.girly.wallpaper.ui.fragment.HomeFragment;

import glitter.wallpaper.app.core.common.ui.listener.GiftReceiveListener;

/**
 * Home's listener for the daily gift dialog; the dialog opens the gift page of this fragment.
 */
public class HomeGiftDialogListener implements GiftReceiveListener {
    public final HomeFragment fragment;

    public HomeGiftDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
