/*
 * A generic holder of a group name and its list of materials. material starts as an empty list,
 * but setMaterial stores whatever it is given, null included, and getMaterial returns the list
 * itself.
 */
package com.live.glitter.girly.wallpaper.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of materials, one page of a wallpaper list.
 */
public class WallPaperGroup<T extends WallPaperMaterial> {

    private String groupName;
    private List<T> material = new ArrayList<>();

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<T> getMaterial() {
        return material;
    }

    public void setMaterial(List<T> material) {
        this.material = material;
    }
}
