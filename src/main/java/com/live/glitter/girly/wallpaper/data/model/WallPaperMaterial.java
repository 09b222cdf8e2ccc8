/*
 * A Serializable bean that travels between screens as the Intent extra "material" and is copied
 * field by field into FavoriteWallpaper. Every field has a plain getter and setter with no checks,
 * so any value the server or a loader supplies is stored as given.
 */
package com.live.glitter.girly.wallpaper.data.model;

import java.io.Serializable;

/**
 * One wallpaper as the lists, the detail screen and the downloader see it. The server sends the
 * fields by these names; type (1 4K, 2 4D, 3 live, 5 colour) and favorite are set by the loaders.
 */
public class WallPaperMaterial implements Serializable {

    /**
     * uniqid, together with materialType and type, forms FavoriteWallpaper's unique key, so the
     * same uniqid can be a favourite once in each list.
     */
    private String uniqid;
    private String name;
    private int type;
    /** The material's kind as the server gives it; 1, a plain image, unless it says otherwise. */
    private int materialType = 1;
    /**
     * The glitter editor matches download callbacks against this URL to decide which events belong
     * to its material.
     */
    private String materialUrl;
    /**
     * The editor shows bigImg as the preview background for server materials.
     */
    private String bigImg;
    private String smallImg;
    /**
     * Kept as an int as the server sends it, not as a boolean.
     */
    private int is_hot;
    private boolean favorite;

    public String getUniqid() {
        return uniqid;
    }

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public String getBigImg() {
        return bigImg;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
