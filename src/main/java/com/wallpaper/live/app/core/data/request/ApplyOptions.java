/*
 * A plain mutable holder whose defaults make a fresh instance usable as it is: a still image (kind
 * 1) and all glitter settings at the midpoint of 50.
 */
package com.wallpaper.live.app.core.data.request;

/**
 * How a wallpaper is shown: its kind (1 a still image, else the material's kind, see
 * AppHelper.getMaterialKind), its file, and the playback settings of moving kinds.
 */
public class ApplyOptions {
    public int kind = 1;
    public String path;
    public boolean mute;
    public boolean loop;
    public boolean autoplay;
    public int startIndex;
    public int endIndex;
    public long duration;
    public String tag;
    /** The glitter editor's settings: density, size and speed (0 to 100) and its four options. */
    public int density = 50;
    public int size = 50;
    public int speed = 50;
    public boolean autoDetect;
    public boolean use3d;
    public boolean invert;
    public boolean texture;
}
