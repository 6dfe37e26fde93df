/*
 * Holds one quick-menu entry as five strings fixed by the constructor: label, link, icon resource
 * name, colour and type. QuickListAdapter reads the type to choose how the row is drawn, and
 * "none" marks a default icon or colour.
 */
package com.telvevex.telvevex.quick;

public class QuickList {

    private String quick, quick_link, quick_icon, quick_color, quick_type;

    public QuickList(String quick, String quick_link, String quick_icon, String quick_color, String quick_type) {
        this.quick = quick;
        this.quick_link = quick_link;
        this.quick_icon = quick_icon;
        this.quick_color = quick_color;
        this.quick_type = quick_type;
    }

    public String getQuick() {
        return quick;
    }

    public String getQuickLink() {
        return quick_link;
    }

    public String getQuickIcon() {
        return quick_icon;
    }

    public String getQuickColor() {
        return quick_color;
    }

    public String getQuickType() {
        return quick_type;
    }

}
