/*
 * A constant holder that exposes GalleryPermissions.PERMISSIONS under the camera-launch name. It
 * shares the same array object rather than copying it, and the class cannot be instantiated.
 */
package com.live.glitter.girly.wallpaper.galler.view;

import gallery.view.GalleryPermissions;

/**
 * The permissions GalleryActivity.launchCamera needs (the camera, and storage for the capture
 * file); the activity checks and requests them itself.
 */
public final class GalleryActivityPermissionsDispatcher {

  public static final String[] PERMISSION_LAUNCHCAMERA = GalleryPermissions.PERMISSIONS;

  private GalleryActivityPermissionsDispatcher() {
  }
}
