/*
 * One album group in an image picker: its display name, category key, image count, first image
 * path for a cover, and whether it is the chosen group.
 */
package com.dalmevio.rentcustomer.entity;

/**
 * 相册分类
 */
public class CategoryImageEntity {
    private String name;
    private String category;
    /**
     * The count is whatever the builder sets. Nothing here keeps it in step with the images
     * actually found.
     */
    private int imageCount;
    private String firstImagePath;
    /**
     * Selection flag for the UI. It is false until set.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
