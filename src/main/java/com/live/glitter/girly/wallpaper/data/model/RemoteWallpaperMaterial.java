package com.live.glitter.girly.wallpaper.data.model;

/**
 * A material as the wallpaper server lists it inside a group.
 */
public class RemoteWallpaperMaterial extends WallPaperMaterial {
}
