/*
 * Backs a RecyclerView of selected media uris, each shown as a Glide-loaded thumbnail with a
 * delete button. The adapter keeps the list it was given, not a copy, so changes to that list
 * appear once the adapter is notified. A delete tap is reported through an
 * AdapterView.OnItemClickListener with a null parent and view, the row's bound position and an id
 * of 0.
 */
package com.live.glitter.girly.wallpaper.galler.view;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.glitter.girly.wallpaper.galler.Utils.MvIgnoreRecycleImageView;

import cute.live.girly.glitter.wallpaper.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class GallerySelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final Context context;
  public final List<Uri> items;
  public AdapterView.OnItemClickListener itemClickListener;

  public GallerySelectedAdapter(Context context, List<Uri> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return createHolder(parent);
  }

  @NonNull
  public SelectedListHolder createHolder(@NonNull ViewGroup parent) {
    // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
    View rootView = ((LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        .inflate(R.layout.view_gallery_selected_item, parent, false);
    return new SelectedListHolder(rootView);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    final SelectedListHolder h = (SelectedListHolder) holder;
    // A null entry gets no new listener or image in this pass.
    if (items.get(position)!=null) {
      h.deleteButton.setOnClickListener((View v) -> {
        // Disabling the button at once stops a second tap from reporting another delete; setting a
        // listener on the next bind makes it clickable again.
        h.deleteButton.setClickable(false);
        if (itemClickListener!=null) {
          itemClickListener.onItemClick(null, null, position, 0);
        }
      });
      // Glide is asked for an image sized to the view's current width and height.
      Glide.with(context).load(items.get(position)).override(h.image.getWidth(), h.image.getHeight()).into(h.image);
    }
  }

  public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public static class SelectedListHolder extends RecyclerView.ViewHolder {

    public final MvIgnoreRecycleImageView image;
    public final ImageView deleteButton;

    public SelectedListHolder(View rootView) {
      super(rootView);
      image = rootView.findViewById(R.id.bg_icon_image);
      deleteButton = rootView.findViewById(R.id.item_delete);
    }
  }
}
