/*
 * Cursor-backed grid adapter that shows each image or video row as a square thumbnail cell with a
 * selection-count badge. Cells are a third of the screen width, fixed when the adapter is built.
 * newView inflates a cell and keeps its views in a ViewHolder stored as the view's tag; bindView
 * reads that holder back to load the thumbnail with Glide and to show how many times the activity
 * counts the item as selected. URIs whose thumbnails fail to load are gathered in a static list
 * shared by every instance.
 */
package gallery.view;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.live.glitter.girly.wallpaper.galler.model.MediaItem;
import com.live.glitter.girly.wallpaper.galler.model.MediaOptions;
import com.live.glitter.girly.wallpaper.galler.view.GalleryActivity;
import com.live.glitter.girly.wallpaper.galler.view.PickerImageView;

import cute.live.girly.glitter.wallpaper.R;

import common.util.AppHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GalleryCursorAdapter extends CursorAdapter implements AbsListView.RecyclerListener {
    public final GalleryActivity activity;
    public List<MediaItem> items;
    public int thumbnailSize;
    public int displayMode;
    public int thumbSize;
    public int mediaType;
    public final MediaOptions options;
    /**
     * Static, so it outlives each adapter and gathers failed URIs from all of them; the activity's
     * camera URI is never added.
     */
    public static final ArrayList<Uri> failedUris = new ArrayList();
    public final List<PickerImageView> attachedImages;
    public final RelativeLayout.LayoutParams thumbLayoutParams;
    public final AbsListView.LayoutParams itemLayoutParams;
    /**
     * One holder is appended for every cell newView inflates.
     */
    public final List<ViewHolder> holders;

    public GalleryCursorAdapter(GalleryActivity context, @NonNull Cursor cursor, int flags, int mediaType, MediaOptions options) {
        super(context, cursor, flags);
        this.items = new ArrayList();
        this.thumbnailSize = 0;
        this.displayMode = 0;
        this.attachedImages = new ArrayList();
        new Handler();
        this.activity = context;
        this.thumbSize = -1;
        this.mediaType = mediaType;
        this.options = options;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: a 1080-pixel-wide screen gives 360-pixel cells, used for the thumbnail params,
        // the item params and thumbSize.
        int cellSize = dm.widthPixels / 3;
        this.thumbLayoutParams = new RelativeLayout.LayoutParams(cellSize, cellSize);
        // Making thumbSize differ from -1 here is what lets bindView load thumbnails at all.
        thumbSize = cellSize;
        this.itemLayoutParams = new AbsListView.LayoutParams(cellSize, cellSize);
        this.holders = new ArrayList();
    }

    public int getDisplayMode() {
        return this.displayMode;
    }

    public void setThumbnailSize(int value) {
        // Only a new value resizes the thumbnail params and rebinds every cell; passing the same
        // value does nothing.
        if(value != this.thumbnailSize) {
            this.thumbnailSize = value;
            this.thumbLayoutParams.height = value;
            this.thumbLayoutParams.width = value;
            this.notifyDataSetChanged();
        }

    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder)view.getTag();
        // mediaType 1 reads an image URI from the current row; any other value reads a video URI.
        final Uri uri = mediaType == 1 ? AppHelper.getImageUri(cursor) : AppHelper.getVideoUri(cursor);
        if(thumbSize != -1) {
            // The placeholder shows until the load ends, and GIF animation is turned off so cells
            // stay still.
            Glide.with(context).load(uri).placeholder(R.drawable.shape_gallery_default).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Records each failing URI once, never the camera URI; returning false leaves
                    // Glide's own failure handling in place.
                    if(!Objects.equals(uri, activity.cameraUri) && !failedUris.contains(uri)) {
                        failedUris.add(uri);
                    }

                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide put the drawable into the thumbnail as usual.
                    return false;
                }
            }).set(GifOptions.DISABLE_ANIMATION, Boolean.valueOf(true)).into(holder.thumbnail);
        }

        // Mode 1 never shows the badge. Other modes show the count, hidden when it is 0.
        if(this.displayMode == 1) {
            holder.selectedLayer.setVisibility(View.GONE);
        } else {
            // The bound context is cast to GalleryActivity, so this adapter only works inside that
            // activity.
            int counter = ((GalleryActivity)context).countSelected(uri);
            if(counter == 0) {
                holder.selectedLayer.setVisibility(View.GONE);
                // Clearing the text matters because recycled cells may still hold an earlier
                // count.
                holder.countText.setText("");
            } else {
                holder.selectedLayer.setVisibility(View.VISIBLE);
                holder.countText.setText(String.valueOf(counter));
            }
        }
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public int getCount() {
        // A closed cursor reports 0 rows so the grid never reads from it; any other case uses the
        // superclass count.
        return this.getCursor() != null && this.getCursor().isClosed()?0:super.getCount();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        View root = View.inflate(context, R.layout.item_gallery_media, null);
        // The 4-pixel padding on each side leaves a gap between neighbouring thumbnails.
        root.setPadding(4, 4, 4, 4);
        holder.thumbnail = root.findViewById(R.id.thumbnail);
        holder.selectedLayer = root.findViewById(R.id.layout_selected);
        holder.countText = root.findViewById(R.id.num_selected);
        // One match-parent params object is shared by the thumbnail and the selection layer, so
        // the layer covers the thumbnail exactly.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        holder.thumbnail.setLayoutParams(layoutParams);
        holder.selectedLayer.setLayoutParams(layoutParams);
        // Every cell takes the square item params built in the constructor.
        root.setLayoutParams(this.itemLayoutParams);
        root.setTag(holder);
        holders.add(holder);
        return root;
    }

    @Override
    public void onMovedToScrapHeap(View v) {
        // Drops the recycled cell's thumbnail from attachedImages when the list moves the view to
        // its scrap heap.
        this.attachedImages.remove(v.findViewById(R.id.thumbnail));
    }

    /**
     * Views of one cell, looked up once in newView and read back from the tag in bindView.
     */
    public static class ViewHolder {
        public PickerImageView thumbnail;
        public TextView countText;
        public FrameLayout selectedLayer;

        public ViewHolder() {
        }
    }
}
