package com.live.glitter.girly.wallpaper.data.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A material the user marked as a favourite, one row of the favourites table. A material is one
 * favourite per uniqid, material type and list type.
 */
@Entity(tableName = "favorite_wallpaper", indices = {@Index(value = {"uniqid", "materialType", "type"}, unique = true)})
public class FavoriteWallpaper extends WallPaperMaterial {

    // Left at 0 by the copy constructor, so Room assigns the next id on insert.
    @PrimaryKey(autoGenerate = true)
    public long id;

    public FavoriteWallpaper() {
    }

    @Ignore
    public FavoriteWallpaper(WallPaperMaterial material) {
        setUniqid(material.getUniqid());
        setName(material.getName());
        setType(material.getType());
        setMaterialType(material.getMaterialType());
        setMaterialUrl(material.getMaterialUrl());
        setBigImg(material.getBigImg());
        setSmallImg(material.getSmallImg());
        setIs_hot(material.getIs_hot());
        setFavorite(true);
    }
}
