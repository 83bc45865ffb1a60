/*
 * Holds one menu entry: its position, icon, label, badge count and the active and deleted flags.
 * Index and icon are fixed at construction, the rest have setters, and nothing checks or bounds
 * the values.
 */
package com.alletia.bievents.objects.localmodel;

import android.graphics.drawable.Drawable;

public class MenuObject {
    // region Attributes
    private int index;
    private Drawable icon;
    private String name;
    private int nBadge;
    private boolean active;
    private boolean deleted;
    // endregion

    // region Methods
    public MenuObject(int index, Drawable icon, String name, int nBadge, boolean active, boolean deleted) {
        this.index = index;
        this.icon = icon;
        this.name = name;
        this.nBadge = nBadge;
        this.active = active;
        this.deleted = deleted;
    }

    @Override
    public String toString() {
        // The icon is left out, so two entries that differ only by icon print the same text.
        return "MenuObject{" +
                "index=" + index +
                ", name='" + name + '\'' +
                ", nBadge=" + nBadge +
                ", active=" + active +
                ", deleted=" + deleted +
                '}';
    }
    // endregion

    // region Getters & Setters
    public int getIndex() {
        return index;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getnBadge() {
        return nBadge;
    }

    /**
     * Any int is accepted, including 0 and negative values; the class itself does not decide how a
     * count is shown.
     */
    public void setnBadge(int nBadge) {
        this.nBadge = nBadge;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Marking an entry deleted leaves every other field as it was.
     */
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
    // endregion
}
