/*
 * Value object pairing a title with content, compared and hashed by both fields so it can serve as
 * a key in hash-based collections; either field may be null.
 */
package com.dalmevio.rentcustomer.views;

public class ContentWithTitle {
    private String title;
    private String content;

    public ContentWithTitle(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Combines content, then title, with multiplier 31, and a null field counts as 0. Both fields
     * are mutable, so changing one after insertion into a hash set or map leaves the entry
     * unfindable.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((content == null) ? 0 : content.hashCode());
        result = prime * result + ((title == null) ? 0 : title.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so an instance never equals one of a subclass, even with
        // equal fields.
        if (getClass() != obj.getClass())
            return false;
        ContentWithTitle other = (ContentWithTitle) obj;
        // Each field matches when both sides are null or equals holds.
        if (content == null) {
            if (other.content != null)
                return false;
        } else if (!content.equals(other.content))
            return false;
        if (title == null) {
            if (other.title != null)
                return false;
        } else if (!title.equals(other.title))
            return false;
        return true;
    }

}
