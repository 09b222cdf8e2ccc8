/*
 * Only stores the MainActivity passed in as this$0; it declares no methods of its own.
 */
package com.live.glitter.girly.wallpaper.ui.activity;

import com.live.glitter.girly.wallpaper.dialog.listener.AppExitListener;

/**
 * MainActivity's listener for the exit dialog, which works through this$0: yes opens Home's gift
 * page, no closes the app.
 */
public class MainActivity$ExitListener implements AppExitListener {
    public final MainActivity this$0;

    public MainActivity$ExitListener(MainActivity activity) {
        this.this$0 = activity;
    }
}
