/*
 * A mutable pair of file path and material type, both public and set by the constructor.
 */
package com.live.glitter.girly.wallpaper.data.local;

/**
 * What a live wallpaper shows: the file at path, of the material kind type (1 is a still image).
 */
public class WallpaperConfig {
    public String path;
    public int type;

    public WallpaperConfig(String path, int type) {
        this.path = path;
        this.type = type;
    }
}
