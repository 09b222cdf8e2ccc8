/*
 * Each listener is built at bind time with that item's holder, position and material. The adapter
 * decides which item is the add tile, and AppConfig's crop path decides whether the flag deletes
 * or forwards the tap.
 */
package com.wallpaper.app.base.core.ui.adapter;

import android.view.View;

import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.ui.adapters.WallPaperListAdapter;

import wallpaper.core.config.AppConfig;

import java.io.File;

/**
 * The flag in a list item's corner. On the add tile it is the delete icon while a cropped
 * wallpaper is set: a tap removes that wallpaper and redraws the tile. Elsewhere a tap opens the
 * item like a tap on the item itself.
 */
public class ItemFlagClickListener implements View.OnClickListener {

    public final WallPaperListAdapter.MyViewHolder holder;
    public final int position;
    public final WallPaperMaterial material;

    public ItemFlagClickListener(WallPaperListAdapter.MyViewHolder holder, int position, WallPaperMaterial material) {
        this.holder = holder;
        this.position = position;
        this.material = material;
    }

    @Override
    public void onClick(View view) {
        // Null once the holder is detached, so the delete branch is skipped and the tap is
        // forwarded instead.
        WallPaperListAdapter adapter = (WallPaperListAdapter) holder.getBindingAdapter();
        String cropPath = AppConfig.Holder.INSTANCE.getCropPath();
        if (adapter != null && WallPaperListAdapter.isAddItem(adapter, position, material) && cropPath != null) {
            // The file goes before the path is cleared. notifyItemChanged then rebinds the tile,
            // which now has no cropped wallpaper.
            new File(cropPath).delete();
            AppConfig.Holder.INSTANCE.setCropPath(null);
            adapter.notifyItemChanged(position);
        } else {
            // Reuses the item's own click handler, so the flag and the item open the same way.
            holder.binding.rootView.performClick();
        }
    }
}
