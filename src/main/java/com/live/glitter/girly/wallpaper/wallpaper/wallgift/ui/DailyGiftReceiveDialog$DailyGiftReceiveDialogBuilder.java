/*
 * Builds the daily gift dialog around one material. It inflates the layout, loads the small image
 * with Glide and wires both buttons, and each button dismisses first. The main button then
 * switches the home fragment's view pager to page 3, but only if a listener was set. The caller
 * must assign listener before the tap. It must be a HomeGiftDialogListener whose fragment binding
 * is a FragmentHomeBinding, or the casts throw.
 */
package com.live.glitter.girly.wallpaper.wallpaper.wallgift.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.live.glitter.girly.wallpaper.base.BaseDialog;
import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.databinding.DialogGiftDailyReceiveBinding;
import com.live.glitter.girly.wallpaper.databinding.FragmentHomeBinding;

import cute.live.girly.glitter.wallpaper.R;

import glitter.wallpaper.app.core.common.ui.home.HomeGiftDialogListener;
import glitter.wallpaper.app.core.common.ui.listener.GiftReceiveListener;

/**
 * The daily gift dialog: shows today's gift; its button opens the gift page of the listener's
 * HomeFragment, its cancel only closes.
 */
public class DailyGiftReceiveDialog$DailyGiftReceiveDialogBuilder extends BaseDialog.Builder<DailyGiftReceiveDialog$DailyGiftReceiveDialogBuilder> {
    public final DialogGiftDailyReceiveBinding binding;
    public final WallPaperMaterial material;

    /**
     * Public and non-final because the caller assigns it after construction. It is read only when
     * the button is tapped.
     */
    public GiftReceiveListener listener;

    public DailyGiftReceiveDialog$DailyGiftReceiveDialogBuilder(Context context, WallPaperMaterial material) {
        super(context);
        this.material = material;
        // The throwaway FrameLayout supplies layout params without attaching the view, since the
        // dialog takes the root as its content.
        binding = DialogGiftDailyReceiveBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);
        setContentView(binding.rootLayout);
        // The placeholder shows until Glide delivers the image.
        Glide.with(context).load(material.getSmallImg()).placeholder(R.drawable.drawable_image_place_holder).into(binding.giftLight);
        binding.dialogCancel.setOnClickListener(v -> dismiss());
        binding.dialogBtn.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                ((FragmentHomeBinding) ((HomeGiftDialogListener) listener).fragment.binding).mainViewpager.setCurrentItem(3);
            }
        });
    }
}
