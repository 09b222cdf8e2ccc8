package com.live.glitter.girly.wallpaper.data.model;

/**
 * A group as the wallpaper server sends it: its name and its materials.
 */
public class RemoteWallpaperGroup extends WallPaperGroup<RemoteWallpaperMaterial> {
}
