/*
 * An immutable snapshot of the four selection flags, copied from a Builder at construction. The
 * Builder's showCamera and selectedMedia are not carried over.
 */
package com.live.glitter.girly.wallpaper.galler.model;

import java.util.List;

/**
 * What a gallery page may pick, built from a Builder.
 */
public class MediaOptions {

  /**
   * Copied from the Builder's canSelectPhoto, under a different name.
   */
  public final boolean canSelectPhotoOption;
  public final boolean canSelectVideo;
  public final boolean multiplePhotos;
  public final boolean multipleVideos;

  /** The second argument is unused. */
  public MediaOptions(Builder builder, Object unused) {
    canSelectPhotoOption = builder.canSelectPhoto;
    canSelectVideo = builder.canSelectVideo;
    multiplePhotos = builder.canSelectMultiPhoto;
    multipleVideos = builder.canSelectMultiVideo;
  }

  public static class Builder {
    public boolean canSelectPhoto;
    public boolean canSelectVideo;
    public boolean canSelectMultiPhoto;
    public boolean canSelectMultiVideo;
    public boolean showCamera;
    public List<MediaItem> selectedMedia;
  }
}
