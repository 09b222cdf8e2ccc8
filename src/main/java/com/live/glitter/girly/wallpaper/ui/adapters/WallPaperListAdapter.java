/*
 * Shows wallpaper materials in a grid and, when an ad manager exists, inserts one native ad slot
 * after each block of rowCount * columnCount materials, so adapter positions and list indexes
 * differ: getItemCount and getItemViewType place the slots and MyViewHolder.toDataPosition maps
 * back. A scroll listener passes the visible range to the ad manager, stops ad playback while
 * scrolling and, once idle, restarts it after 500 ms if autoPlay is set. Material tiles load
 * through Glide with an optional date and time overlay, and tile 0 may be an add or custom
 * wallpaper tile. release tears the ads down.
 */
package com.live.glitter.girly.wallpaper.ui.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.glitter.girly.wallpaper.data.model.WallPaperMaterial;
import com.live.glitter.girly.wallpaper.databinding.ItemWallpaperListBinding;
import com.wallpaper.ads.admob.NativeAdManager;
import com.wallpaper.ads.admob.ui.AdConfig;
import com.wallpaper.ads.admob.ui.ListNativeAdManager;
import com.wallpaper.ads.admob.ui.NativeAdItem;
import com.wallpaper.app.base.core.data.WallpaperSettings;
import com.wallpaper.app.base.core.ui.adapter.ItemFlagClickListener;
import com.wallpaper.app.base.core.ui.adapter.OnItemClickListener;

import cute.live.girly.glitter.wallpaper.R;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class WallPaperListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Every MyViewHolder created is added here so setTimeVisible can update all of them, recycled
     * ones included; this class only adds to the list.
     */
    public final ArrayList<MyViewHolder> holders;
    public final WallpaperSettings wallpaperSettings = WallpaperSettings.Holder.INSTANCE;
    public int columnCount = 3;
    public int rowCount = 2;
    public Handler handler;
    public int cornerRadius;
    /**
     * Starts hidden; setTimeVisible changes it and onBindViewHolder reads it.
     */
    public boolean showTime;
    public String dateText;
    public String timeText;
    public boolean allowAdd = true;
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
    public OnItemClickListener<WallPaperMaterial> onItemClickListener;
    public NativeAdManager nativeAdManager;
    public RecyclerView recyclerView;
    public RecyclerView.OnScrollListener scrollListener;
    public GridLayoutManager layoutManager;

    public int firstVisiblePosition;
    public int lastVisiblePosition;
    /**
     * Holds a pending start of ad playback. It is non-null while posted and stays set after
     * running, so later setAutoPlay(true) calls do nothing until setAutoPlay(false) clears it.
     */
    public Runnable delayedPlayTask;
    public boolean autoPlay;

    public WallPaperListAdapter(Context context, int tabType, boolean allowAdd) {
        this.context = context;
        this.cornerRadius = SizeUtils.dp2px(8);
        this.holders = new ArrayList<>();
        this.allowAdd = allowAdd;

        this.handler = new Handler(Looper.getMainLooper());
        showTime = false;

        long time = System.currentTimeMillis();
        dateText = DateUtils.formatDateTime(this.context, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY);
        timeText = DateUtils.formatDateTime(this.context, time, DateUtils.FORMAT_24HOUR | DateUtils.FORMAT_SHOW_TIME);


        // The ad manager exists only when AdConfig reports these keys enabled; every ad-related
        // path checks it for null, and without it the list has no ad slots.
        if (AdConfig.isEnabled("gw_as_js", "list_native_as")) {
            nativeAdManager = new ListNativeAdManager(this.context);
            nativeAdManager.listener = new NativeAdManager.Listener() {};
        }
    }

    /**
     * Tears down ads: marks the manager released, drops its context and listener, detaches each ad
     * view from its parent, clears both maps and nulls the manager. From then on getItemCount and
     * getItemViewType treat the list as having no ad slots.
     */
    public void release() {
        onItemClickListener = null;
        if (nativeAdManager != null) {
            ListNativeAdManager manager = (ListNativeAdManager) nativeAdManager;
            manager.released = true;
            manager.context = null;
            manager.listener = null;
            for (Iterator iterator = manager.adViews.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iterator.next();
                e.f.b.c.a.z.a nativeAd = ((NativeAdItem) entry.getKey()).nativeAd;
                if (nativeAd != null) {
                    nativeAd.a();
                }
                View adView = (View) entry.getValue();
                // Emptying the parent container detaches the ad view from the item it was shown
                // in.
                if (adView != null && adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeAllViews();
                }
            }
            manager.nativeAds.clear();
            manager.adViews.clear();
            nativeAdManager = null;
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        // Without an ad manager there is nothing to play.
        if (nativeAdManager == null) return;
        if (autoPlay) {
            // A pending start is not posted twice.
            if (delayedPlayTask != null) return;
            delayedPlayTask = () -> {
                if (nativeAdManager != null) nativeAdManager.setPlaying(true);
            };
            // Playback starts 500 ms later, and the task checks the manager again because release
            // may have nulled it in the meantime.
            handler.postDelayed(delayedPlayTask, 500); //ms
        } else {
            // Stopping cancels a pending start first so it cannot fire after playback was turned
            // off.
            if (delayedPlayTask != null) {
                handler.removeCallbacks(delayedPlayTask);
                delayedPlayTask = null;
            }
            nativeAdManager.setPlaying(false);
        }
    }

    public void setTimeVisible(boolean visible) {
        //refresh time text

        final long time = System.currentTimeMillis();
        // The text is refreshed on every call, but holders receive it only when visibility flips
        // or on their next bind.
        this.dateText = DateUtils.formatDateTime(this.context, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY);
        this.timeText = DateUtils.formatDateTime(this.context, time, DateUtils.FORMAT_24HOUR | DateUtils.FORMAT_SHOW_TIME);

        if (showTime != visible) {
            showTime = visible;
            if (showTime) {
                // All created holders are updated, not just the visible ones, so recycled holders
                // come back showing the right state.
                for (MyViewHolder holder : holders) {
                    holder.binding.itemTime.setText(timeText);
                    holder.binding.itemDate.setText(dateText);
                    holder.binding.itemTime.setVisibility(View.VISIBLE);
                    holder.binding.itemDate.setVisibility(View.VISIBLE);
                }
            } else {
                for (MyViewHolder holder : holders) {
                    holder.binding.itemTime.setVisibility(View.GONE);
                    holder.binding.itemDate.setVisibility(View.GONE);
                }
            }
        }
    }

    public final void updateVisibleRange() {
        // Requires layoutManager, which onAttachedToRecyclerView sets only when an ad manager
        // exists; the positions are adapter positions, ad slots included.
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        if (nativeAdManager != null) {
            nativeAdManager.firstVisiblePosition = firstVisiblePosition;
            nativeAdManager.lastVisiblePosition = lastVisiblePosition;
        }
    }

    @Override
    public int getItemCount() {
        // With 6 per block, 12 materials give 12 + 2 = 14 positions with ads at 6 and 13, while 5
        // materials give 5 positions and no ad.
        final int originalCount = differ.getCurrentList().size();
        if (nativeAdManager == null) return originalCount;
        // one ad slot after every rowCount * columnCount materials
        return originalCount + originalCount / (rowCount * columnCount);
    }

    @Override
    public int getItemViewType(int position) {
        if (nativeAdManager == null) return 0;
        // With 6 per block the ad slots are 6, 13, 20 and so on, where position - 6 is a multiple
        // of 7; position 0 is always a material tile.
        if (position > 0 && (position - rowCount * columnCount) % (rowCount * columnCount + 1) == 0)
            return 1;
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;

        if (nativeAdManager != null) {
            // The cast requires a GridLayoutManager on the RecyclerView.
            layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

            // Posted rather than called now, so the range is read on a later main-thread turn.
            recyclerView.post(this::updateVisibleRange);


            // One listener is built and reused across attachments; onDetachedFromRecyclerView
            // removes it.
            if (scrollListener == null) {
                scrollListener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
                        // Once scrolling stops, the visible range is refreshed and ads resume only
                        // if autoPlay is set; dragging or settling stops them at once.
                        if (state == RecyclerView.SCROLL_STATE_IDLE) {
                            updateVisibleRange();
                            setAutoPlay(autoPlay);
                        } else setAutoPlay(false);
                    }
                };
            }

            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AdViewHolder) {
            AdViewHolder holder = (AdViewHolder) viewHolder;

            // The slot's container is emptied first because a recycled holder may still hold
            // another ad.
            holder.adContainer.removeAllViews();

            if (nativeAdManager != null) {
                // Asks the manager for the view by the holder's adapter position; a null view
                // leaves the slot empty.
                final int pos = holder.getBindingAdapterPosition();
                final View view = nativeAdManager.getAdView(pos);
                if (view != null) {
                    // An ad view already shown elsewhere is detached by emptying its current
                    // parent, because a view can be added to only one parent.
                    if (view.getParent() != null) {
                        final ViewGroup parent = (ViewGroup) view.getParent();
                        parent.removeAllViews();
                    }
                    holder.adContainer.addView(view);
                }
            }
        } else {
            final MyViewHolder holder = (MyViewHolder) viewHolder;

            // Ad slots are skipped: with 6 per block, position 7 maps to 7 - 8 / 7 = 6.
            final int realPosition = holder.toDataPosition(position);
            final WallPaperMaterial material = differ.getCurrentList().get(realPosition);

            if (showTime) {
                holder.binding.itemTime.setText(timeText);
                holder.binding.itemDate.setText(dateText);
                holder.binding.itemDate.setVisibility(View.VISIBLE);
                holder.binding.itemTime.setVisibility(View.VISIBLE);
            } else {
                holder.binding.itemDate.setVisibility(View.GONE);
                holder.binding.itemTime.setVisibility(View.GONE);
            }

            // Type 5 shows the big image; all other types use the small image unless the tile is
            // the add tile.
            if (material.getType() == 5) {
                Glide.with(holder.binding.itemImg).load(material.getBigImg()).placeholder(R.drawable.drawable_image_place_holder).transform(new CenterCrop(), new RoundedCorners(cornerRadius)).into(holder.binding.itemImg);
            } else {
                // The add tile is adapter position 0 when adding is allowed, its material type is
                // 1 and its name is Add_Wallpaper.
                if (allowAdd && material.getMaterialType() == 1 && isAddItem(this, position, material)) {
                    // The custom wallpaper skips both disk and memory caches, so a replaced image
                    // is loaded fresh instead of served from a cached copy.
                    if (wallpaperSettings.getCustomWallpaper() != null) Glide.with(holder.binding.itemImg).load(wallpaperSettings.getCustomWallpaper())
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .transform(new CenterCrop(), new RoundedCorners(15))
                            .placeholder(R.drawable.drawable_image_place_holder).into(holder.binding.itemImg);
                    else {
                        // With no custom wallpaper, the add image is cached under a signature
                        // derived from the app's resources.
                        Glide.with(holder.binding.itemImg).asDrawable().load(R.drawable.add_image)
                                .apply(new RequestOptions().signature(AndroidResourceSignature.obtain(context)))
                                .placeholder(R.drawable.drawable_image_place_holder).into(holder.binding.itemImg);
                    }
                } else Glide.with(holder.binding.itemImg).load(material.getSmallImg()).placeholder(R.drawable.drawable_image_place_holder).transform(new CenterCrop(), new RoundedCorners(cornerRadius)).into(holder.binding.itemImg);
            }

            // The flag listener receives the adapter position, not the data index.
            holder.binding.itemLeftFlag.setOnClickListener(new ItemFlagClickListener(holder, position, material));

            // A recycled add tile may have hidden the flag.
            holder.binding.itemLeftFlag.setVisibility(View.VISIBLE);
            if (material.getType() == 2) {
                holder.binding.itemLeftFlag.setImageResource(R.drawable.list_left_4d);
            } else if (material.getType() == 3) {
                holder.binding.itemLeftFlag.setImageResource(R.drawable.list_left_live);
            } else {
                // The add tile's flag is a delete icon when a custom wallpaper is set; otherwise
                // it is INVISIBLE, so it keeps its space in the layout.
                if (allowAdd && isAddItem(this, position, material)) {
                    if (WallpaperSettings.Holder.INSTANCE.getCustomWallpaper() != null) {
                        holder.binding.itemLeftFlag.setVisibility(View.VISIBLE);
                        holder.binding.itemLeftFlag.setImageResource(R.drawable.del);
                    } else {
                        holder.binding.itemLeftFlag.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.binding.itemLeftFlag.setVisibility(View.VISIBLE);
                    holder.binding.itemLeftFlag.setImageResource(R.drawable.list_left_hd);
                }
            }

            // The VIP flag shows only when is_hot equals 1.
            holder.binding.itemVipFlag.setVisibility(material.getIs_hot() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An ad holder needs both the ad view type and an ad manager; otherwise a material holder
        // is made.
        if (viewType == 1 && nativeAdManager != null) {
            final View adView = LayoutInflater.from(context).inflate(R.layout.item_list_native_ad, parent, false);
            return new AdViewHolder(adView);
        }

        ItemWallpaperListBinding binding = ItemWallpaperListBinding.inflate(LayoutInflater.from(context), parent, false);
        final MyViewHolder holder = new MyViewHolder(binding);

        // Only material holders join holders, so setTimeVisible never touches ad slots.
        holders.add(holder);
        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // The listener is removed from the stored RecyclerView before the field is cleared.
        if (scrollListener != null) this.recyclerView.removeOnScrollListener(scrollListener);

        this.recyclerView = null;
    }

    public void setOnItemClickListener(OnItemClickListener<WallPaperMaterial> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * True only at adapter position 0 with a material named Add_Wallpaper.
     */
    public static boolean isAddItem(WallPaperListAdapter adapter, int position, WallPaperMaterial material) {
        return position == 0 && "Add_Wallpaper".equals(material.getName());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final ItemWallpaperListBinding binding;

        public MyViewHolder(@NonNull ItemWallpaperListBinding binding) {
            super(binding.rootView);

            this.binding = binding;

            // The click handler is set once per holder and reads the position at click time, so it
            // stays correct after rebinding.
            this.binding.rootView.setOnClickListener(v -> {
                if (onItemClickListener == null) return;

                // While no position is available this is -1, which maps to -1 and is dropped by
                // the bounds check below.
                final int position = toDataPosition(getBindingAdapterPosition());
                final int size = differ.getCurrentList().size();
                if (position < 0 || position >= size) return;
                onItemClickListener.onItemClick(position, differ.getCurrentList().get(position));
            });
        }

        // maps an adapter position to its index in the material list, skipping ad slots
        public final int toDataPosition(int position) {
            if (nativeAdManager == null) return position;
            // With 6 per block, (position + 1) / 7 counts the ad slots before position: 5 maps to
            // 5 and 12 maps to 11.
            return position - (position + 1) / (rowCount * columnCount + 1);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found by R.id.ad_container in the item_list_native_ad layout; onBindViewHolder replaces
         * its content.
         */
        public final ViewGroup adContainer;

        public AdViewHolder(@NonNull View rootView) {
            super(rootView);

            adContainer = rootView.findViewById(R.id.ad_container);
        }
    }
}
