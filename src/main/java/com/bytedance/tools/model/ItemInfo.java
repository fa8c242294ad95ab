/*
 * Holds a title and a subtitle, set once in the constructor and only read back through the
 * getters.
 */
package com.bytedance.tools.model;

public class ItemInfo {
    private String title;
    private String subtitle;

    public ItemInfo(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
