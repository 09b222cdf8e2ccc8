/*
 * Loader callbacks for one gallery page. onCreateLoader builds a CursorLoader from the bundle's
 * uri, projection and selection, with no selection arguments and no sort order. onLoadFinished
 * creates the page's GalleryCursorAdapter on the first cursor and attaches it to the grid, then
 * swaps later cursors in; onLoaderReset swaps in null so the adapter lets go of the old cursor.
 * Each instance takes its own loader id from a static counter.
 */
package com.live.glitter.girly.wallpaper.galler.model;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.live.glitter.girly.wallpaper.galler.view.GalleryPager;

import gallery.contract.GalleryPageModel;
import gallery.presenter.GalleryPresenter;
import gallery.view.GalleryCursorAdapter;

/**
 * A gallery page's model: the loader callbacks that query MediaStore with the page's bundle
 * (uri, projection, where) and hand each cursor to the page's grid.
 */
public class GalleryPageModelImpl implements GalleryPageModel, LoaderManager.LoaderCallbacks<Cursor> {

  /**
   * Shared by all instances and raised on each construction, so pages created in turn get ids 1,
   * 2, 3.
   */
  public static int nextLoaderId = 1;

  public final GalleryPresenter host;
  /** This page's loader id; ids start at 1, since the "all" page uses 0. */
  public final int loaderId = nextLoaderId++;

  public GalleryPageModelImpl(GalleryPresenter host) {
    this.host = host;
  }

  @NonNull
  @Override
  public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
    // args is used without a null check, so the loader must be started with the bundle carrying
    // these three keys.
    return new CursorLoader(host.getActivity(), Uri.parse(args.getString("loader_extra_uri")),
        args.getStringArray("loader_extra_project"), args.getString("loader_extra_loader_where"),
        null, null);
  }

  @Override
  public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
    GalleryPager pager = (GalleryPager) host.view;
    // With no page view the result is dropped; the loader still holds the cursor and delivers it
    // again later.
    if (pager == null) {
      return;
    }
    if (pager.mediaAdapter == null) {
      pager.mediaAdapter = new GalleryCursorAdapter(pager.getActivity(), cursor, 0,
          pager.mediaType, pager.mediaOptions);
      pager.gridView.setAdapter(pager.mediaAdapter);
    } else {
      // swapCursor does not close the old cursor; the CursorLoader that produced it does.
      pager.mediaAdapter.swapCursor(cursor);
    }
  }

  @Override
  public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    GalleryPager pager = (GalleryPager) host.view;
    if (pager != null && pager.mediaAdapter != null) {
      pager.mediaAdapter.swapCursor(null);
    }
  }
}
