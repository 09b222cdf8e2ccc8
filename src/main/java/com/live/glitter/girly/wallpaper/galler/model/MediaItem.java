/*
 * An immutable value type for a picked media item. equals and hashCode both use type and uri, so
 * items behave consistently as set members and map keys; a null uri is allowed and equals another
 * null uri.
 */
package com.live.glitter.girly.wallpaper.galler.model;

import android.net.Uri;

import java.util.Objects;

/**
 * One picked media: its type (1 photo, 2 video) and content URI. Two items are equal when both
 * match.
 */
public class MediaItem {

  public final int type;
  public final Uri uri;

  public MediaItem(int type, Uri uri) {
    this.type = type;
    this.uri = uri;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof MediaItem)) {
      return false;
    }
    MediaItem other = (MediaItem) o;
    return type == other.type && Objects.equals(uri, other.uri);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, uri);
  }
}
