/*
 * Builds the download reward dialog from its view binding. The confirm button closes the dialog
 * and then calls the listener's onConfirm, while the close button only closes it.
 */
package com.live.glitter.girly.wallpaper.ui.dialog;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.live.glitter.girly.wallpaper.base.BaseDialog;
import com.live.glitter.girly.wallpaper.databinding.DialogDownloadRewardBinding;

import glitter.wallpaper.app.core.common.ui.listener.DownloadRewardListener;

public final class DownloadRewardDialog$Builder extends BaseDialog.Builder<DownloadRewardDialog$Builder> {

    public final FragmentActivity activity;
    public final DialogDownloadRewardBinding binding;

    /**
     * Optional; when null, confirm just closes the dialog.
     */
    public DownloadRewardListener listener;

    public DownloadRewardDialog$Builder(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        binding =
                DialogDownloadRewardBinding.inflate(LayoutInflater.from(activity),
                        new FrameLayout(activity), false);
        setContentView(binding.rootView);

        binding.dialogBtn.setOnClickListener(view -> {
            // Dismissal comes first, so the callback runs with this dialog already dismissed.
            DownloadRewardDialog$Builder.this.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });

        binding.dialogClose.setOnClickListener(view -> DownloadRewardDialog$Builder.this.dismiss());
    }


    @Override
    public BaseDialog show() {
        return super.show();
    }
}
