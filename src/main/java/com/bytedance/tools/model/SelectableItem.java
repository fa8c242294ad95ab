/*
 * Holds a name, set once in the constructor and read back.
 */
package com.bytedance.tools.model;

public class SelectableItem {
    private String name;

    public SelectableItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
