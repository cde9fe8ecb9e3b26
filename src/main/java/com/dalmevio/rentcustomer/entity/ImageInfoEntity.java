/*
 * One picture in the picker: its id, full path, thumbnail path and whether it is picked. It is
 * Serializable so a list of picks can be written out whole.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 相册中的一张图片
 */
public class ImageInfoEntity implements Serializable {
    private String imageId;
    private String imagePath;
    /**
     * Separate from imagePath. Nothing here ensures that a thumbnail exists.
     */
    private String thumbnailPath;
    /**
     * Pick state, false until set and flipped by the UI.
     */
    private boolean selected;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
