package com.wallpaper.live.app.core.ui.callback;

import glitter.wallpaper.app.core.common.ui.listener.DownloadRewardListener;

/**
 * The reward dialog's confirm action, as the detail screen names it.
 */
public interface ActionCallback extends DownloadRewardListener {
}
