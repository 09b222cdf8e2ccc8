/*
 * Shows wallpaper materials in a RecyclerView where only the item at the selected position plays
 * its GL surface. New lists go through the AsyncListDiffer, and binding hands each material to its
 * holder's surface. The adapter tracks one selected holder: setSelectedPosition stops it and looks
 * the new one up, while binding and window attachment start playback once a holder at that
 * position appears. selectedPosition starts at 0, and selectedHolder is shared by all these paths.
 */
package com.live.glitter.girly.wallpaper.ui.adapters;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.databinding.ItemWallpaperDetailBinding;
import com.wallpaper.app.base.core.data.WallpaperSettings;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WallPaperDetailAdapter extends RecyclerView.Adapter {

    public final Context context;
    public View parentView;
    public RecyclerView recyclerView;
    public final ArrayList<WallpaperDetailViewHolder> holders;
    public final float cornerRadius;

    /**
     * Both checks use equals, so a material whose fields change is seen as a different item and
     * diffed as a removal plus an insertion.
     */
    public final DiffUtil.ItemCallback<WallPaperMaterial> diffCallback = new DiffUtil.ItemCallback<WallPaperMaterial>() {
        @Override
        public boolean areItemsTheSame(@NonNull WallPaperMaterial oldItem, @NonNull WallPaperMaterial newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull WallPaperMaterial oldItem, @NonNull WallPaperMaterial newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };

    public final AsyncListDiffer<WallPaperMaterial> differ = new AsyncListDiffer<>(this, diffCallback);
    public String dateText;
    public String timeText;
    public boolean phonePreview = true;

    public int selectedPosition;
    public WallpaperDetailViewHolder selectedHolder;

    public WallPaperDetailAdapter(Context context) {
        this.context = context;
        holders = new ArrayList<>();
        // The stored preference, default false, replaces the field's initial true; holders read it
        // on every bind.
        phonePreview = WallpaperSettings.Holder.INSTANCE.preferences.getBoolean("phone_preview", false);

        cornerRadius = SizeUtils.dp2px(35);

        // Date and time are formatted once here and written into each holder when it is created,
        // so every item shows the construction time.
        long time = System.currentTimeMillis();
        dateText = DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY);
        timeText = DateUtils.formatDateTime(context, time, DateUtils.FORMAT_24HOUR | DateUtils.FORMAT_SHOW_TIME);
    }

    /**
     * Returns null for any index outside the differ's current list, for example -1 or the list
     * size.
     */
    public WallPaperMaterial getMaterial(int position) {
        final List<WallPaperMaterial> materialList = differ.getCurrentList();
        if (position < 0 || position >= materialList.size()) return null;
        return materialList.get(position);
    }

    @NonNull
    public WallpaperDetailViewHolder createHolder(@NonNull ViewGroup parent) {
        final ItemWallpaperDetailBinding binding = ItemWallpaperDetailBinding.inflate(LayoutInflater.from(context), parent, false);
        final WallpaperDetailViewHolder holder = new WallpaperDetailViewHolder(binding);
        // Each created holder is kept in holders; this class only adds to the list.
        holders.add(holder);
        return holder;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Setting the same position again does nothing, so the playing surface is not stopped and
        // restarted.
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            if (this.selectedHolder != null) {
                this.selectedHolder.binding.itemGlsurface.stopPlay();
                this.selectedHolder = null;
            }
            refreshSelectedHolder();
        }
    }

    public void refreshSelectedHolder() {
        if (recyclerView == null) return;
        // Returns null when the position is not laid out yet; playback then starts from
        // onBindViewHolder or onViewAttachedToWindow once a holder reaches that position.
        selectedHolder = (WallpaperDetailViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedPosition);
        if (selectedHolder != null) selectedHolder.binding.itemGlsurface.startPlay(false);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so refreshSelectedHolder can look holders up by position;
        // onDetachedFromRecyclerView clears it, after which refreshSelectedHolder does nothing.
        this.recyclerView = recyclerView;

        ViewParent recyclerViewParent = recyclerView.getParent();
        // parentView is set only when the parent is a View; otherwise it keeps its previous value.
        if (recyclerViewParent instanceof View) parentView = (View) recyclerViewParent;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WallpaperDetailViewHolder wallpaperDetailViewHolder = (WallpaperDetailViewHolder) holder;
        // Reads the differ's current list directly, so position must lie inside it.
        wallpaperDetailViewHolder.bind(differ.getCurrentList().get(position));
        // The playing holder rebound for another position stops, and the holder bound at the
        // selected position plays.
        if (holder == selectedHolder && position != selectedPosition) {
            this.selectedHolder.binding.itemGlsurface.stopPlay();
            this.selectedHolder = null;
        }
        if (position == selectedPosition) select(wallpaperDetailViewHolder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // A list update can move a holder to the selected position without binding it again.
        if (holder.getAbsoluteAdapterPosition() == selectedPosition) select((WallpaperDetailViewHolder) holder);
    }

    /** Plays the holder and stops the one played before; the one already playing is not restarted. */
    private void select(WallpaperDetailViewHolder holder) {
        if (this.selectedHolder == holder) return;
        if (this.selectedHolder != null) this.selectedHolder.binding.itemGlsurface.stopPlay();
        this.selectedHolder = holder;
        this.selectedHolder.binding.itemGlsurface.startPlay(false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * Each holder wraps one inflated item binding whose itemGlsurface the adapter starts and
     * stops.
     */
    public class WallpaperDetailViewHolder extends RecyclerView.ViewHolder {

        public final ItemWallpaperDetailBinding binding;

        public WallpaperDetailViewHolder(@NonNull ItemWallpaperDetailBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            this.binding.itemTime.setText(timeText);
            this.binding.itemDate.setText(dateText);
        }

        /**
         * Date and time visibility follows phonePreview on every bind; a null material leaves the
         * surface with whatever material it had.
         */
        public void bind(WallPaperMaterial material) {
            if (phonePreview) {
                binding.itemDate.setVisibility(View.VISIBLE);
                binding.itemTime.setVisibility(View.VISIBLE);
            } else {
                binding.itemDate.setVisibility(View.GONE);
                binding.itemTime.setVisibility(View.GONE);
            }
            if (material == null) return;
            binding.itemGlsurface.setMaterial(material);
        }
    }
}
