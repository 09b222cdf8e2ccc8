package com.live.glitter.girly.wallpaper.dialog.listener;

import glitter.wallpaper.app.core.common.ui.listener.GiftReceiveListener;

/**
 * The exit dialog's listener type; MainActivity$ExitListener implements it.
 */
public interface AppExitListener extends GiftReceiveListener {
}
