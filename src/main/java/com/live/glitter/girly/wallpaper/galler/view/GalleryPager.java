/*
 * Shows MediaStore media as a thumbnail grid inside a GalleryActivity and passes taps on to that
 * activity. Construction inflates the layout, wires tap, long-press and touch handlers, and
 * registers a layout listener that fits the column count to the grid width. Each attach to a
 * window starts the query through the presenter's model, with either a folder filter or all
 * external images: the first attach uses initLoader and later ones use restartLoader. A tap
 * records a MediaItem in the adapter's item list, updates the selection badge and hands the uri to
 * the activity. A long press shows a cover preview, and the next finger lift hides it.
 */
package com.live.glitter.girly.wallpaper.galler.view;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;

import com.live.glitter.girly.wallpaper.galler.model.GalleryPageModelImpl;
import com.live.glitter.girly.wallpaper.galler.model.MediaItem;
import com.live.glitter.girly.wallpaper.galler.model.MediaOptions;

import cute.live.girly.glitter.wallpaper.R;

import com.blankj.utilcode.util.SizeUtils;
import common.util.AppHelper;
import gallery.presenter.GalleryPresenter;
import gallery.view.GalleryCursorAdapter;
import gallery.view.GalleryView;

public class GalleryPager extends FrameLayout implements AdapterView.OnItemClickListener,
    GalleryView{

  public GridView gridView;
  public String selectFolder;
  public GalleryPresenter presenter;
  /**
   * Chooses between initLoader on the first attach and restartLoader on every later one.
   */
  public boolean firstAttach = true;
  /**
   * 1 selects image uris in the tap and long-press handlers; any other value selects video uris.
   */
  public int mediaType;
  public MediaOptions mediaOptions;
  public int maxSelect;

  /**
   * Target thumbnail width in pixels, used only to count columns; the adapter receives a
   * recomputed width.
   */
  public int thumbSize;
  public int spacing;
  public GalleryCursorAdapter mediaAdapter;

  public GalleryPager(@NonNull Context context) {
    super(context);
    initViews();
  }

  public GalleryPager(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public GalleryPager(@NonNull Context context,
      @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  public void initViews() {
    presenter = new GalleryPresenter(this);
    thumbSize = SizeUtils.dp2px(100.0F);
    spacing = 0;
    // The view must be built with a GalleryActivity context, because the layout is inflated
    // through that activity's inflater and attached to this view.
    View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_gallery, this, true);
    gridView = rootView.findViewById(R.id.grid);
    gridView.setOnItemClickListener(this);
    gridView.setOnItemLongClickListener((parent, view, position, id) -> {
      Object item = parent.getAdapter().getItem(position);
      if (item instanceof Cursor) {
        Uri uri = mediaType == 1
            ? AppHelper.getImageUri((Cursor) item)
            : AppHelper.getVideoUri((Cursor) item);
        if (getActivity() != null) {
          getActivity().showCover(true, uri);
        }
      }
      return true;
    });
    // Returning false leaves the event to the grid, so taps and scrolling still work; every finger
    // lift hides the cover that a long press showed.
    gridView.setOnTouchListener((v, event) -> {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        getActivity().showCover(false,null);
      }
      return false;
    });

    // once the grid has a width, fit as many thumbnails per row as possible
    gridView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
      // Runs only while the adapter's display mode is 0. For example, a width of 1080 px with a
      // 275 px target gives floor(1080/275) = 3 columns and a thumbnail width of 1080/3 - 0 = 360
      // px.
      if (mediaAdapter != null && mediaAdapter.getDisplayMode() == 0) {
        int columns =
            (int) Math.floor(gridView.getWidth() * 1.0F / (thumbSize + spacing));
        // A grid that is not yet laid out, or is narrower than one thumbnail, yields 0 columns;
        // the guard avoids dividing by that.
        if (columns > 0) {
          // The local variable shadows the field, so the field keeps its 100 dp target and later
          // layout passes count columns from the same size.
          int thumbSize =
              gridView.getWidth() / columns - spacing;
          mediaAdapter.setDisplayMode(columns);
          mediaAdapter.setThumbnailSize(thumbSize);
        }
      }
    });
  }

  @Override
  public String getSelectFolder() {
    return selectFolder;
  }


  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    GalleryPresenter presenter = this.presenter;
    boolean reload = !firstAttach;
    // Nothing is queried until the presenter has a view.
    if (presenter.view != null) {
      GalleryPageModelImpl model = (GalleryPageModelImpl) presenter.galleryModel;
      if (model.host.getSelectFolder() != null) {
        String[] projection = {"_id", "_data"};
        // only images directly inside the folder, not in its subfolders
        String where = "_data LIKE '" + model.host.getSelectFolder().replace("'", "''")
            + "/%' AND _data NOT LIKE '" + model.host.getSelectFolder().replace("'", "''") + "/%/%'";
        Bundle bundle = new Bundle();
        bundle.putStringArray("loader_extra_project", projection);
        bundle.putString("loader_extra_uri", MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString());
        bundle.putString("loader_extra_loader_where", where);
        // restartLoader drops the earlier result and queries again with the new bundle, while
        // initLoader would reuse a loader already registered under the same id.
        if (reload) {
          LoaderManager.getInstance(model.host.getActivity()).restartLoader(model.loaderId, bundle, model);
        } else {
          LoaderManager.getInstance(model.host.getActivity()).initLoader(model.loaderId, bundle, model);
        }
      } else {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_id"};
        Bundle bundle = new Bundle();
        bundle.putStringArray("loader_extra_project", projection);
        bundle.putString("loader_extra_uri", uri.toString());
        if (reload) {
          // The all-images query uses loader id 0 instead of model.loaderId and asks only for the
          // _id column.
          LoaderManager.getInstance(model.host.getActivity()).restartLoader(0, bundle, model);
        } else {
          LoaderManager.getInstance(model.host.getActivity()).initLoader(0, bundle, model);
        }
      }
    }
    firstAttach = false;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    View layoutSelected = view.findViewById(R.id.layout_selected);
    TextView numSelected = view.findViewById(R.id.num_selected);
    Object item = parent.getAdapter().getItem(position);
    if (item instanceof Cursor) {
      Uri uri = mediaType == 1
          ? AppHelper.getImageUri((Cursor) item)
          : AppHelper.getVideoUri((Cursor) item);
      MediaItem mediaItem = new MediaItem(mediaType, uri);
      GalleryCursorAdapter adapter = this.mediaAdapter;
      int type = adapter.mediaType;
      // without multiple selection for this media type, the new item replaces the old ones
      if (type != 1) {
        if (type == 2 && !adapter.options.multipleVideos) {
          adapter.items.clear();
        }
      } else if (!adapter.options.multiplePhotos) {
        adapter.items.clear();
      }
      // Adding is skipped when the list already contains an equal item, so repeated taps don't
      // duplicate it.
      if (!adapter.items.contains(mediaItem)) {
        adapter.items.add(mediaItem);
      }
      if (!getActivity().selection.isNumberHidden()) {
        // The badge shows the activity's count for this uri plus one, to include the tap being
        // made.
        int num = getActivity().countSelected(uri);
        numSelected.setText(String.valueOf(num + 1));
        layoutSelected.setVisibility(View.VISIBLE);
      }
      // With a one-item limit, the badge is hidden even if it was just shown.
      if (maxSelect == 1) {
        layoutSelected.setVisibility(View.GONE);
      }
      // Such a uri still stays in items but is never handed to the activity.
      if (GalleryCursorAdapter.failedUris.contains(uri)) {
        Toast.makeText(getActivity(),getActivity().getText(R.string.loadPicFailure),Toast.LENGTH_SHORT).show();
        layoutSelected.setVisibility(View.GONE);
        return;
      }
      getActivity().addSelectedUri(uri,false);
    }

  }

  @Override
  public GalleryActivity getActivity(){
    if(getContext() instanceof GalleryActivity){
      return (GalleryActivity)getContext();
    }
    return null;
  }

}
