package com.live.glitter.girly.wallpaper.data.model;

/**
 * A wallpaper of the colour list (type 5), as the server's colour request returns it.
 */
public class WallpaperColor extends WallPaperMaterial {
}
