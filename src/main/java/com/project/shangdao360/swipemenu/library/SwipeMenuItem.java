/*
 * Plain settings holder for one menu button; SwipeMenuListView reads the package-private getters
 * to build a centred TextView of the given width that fills the row's height.
 */
package com.project.shangdao360.swipemenu.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: a title on a background, a width in pixels. The context is the
 * one the menu's row is drawn in.
 */
public class SwipeMenuItem {
    private String title;
    private int titleColor = Color.WHITE;
    private int titleSize = 15;
    private Drawable background;
    /**
     * Stays 0 until set, and a zero-width item adds nothing to the menu width, so a menu made only
     * of such items never opens.
     */
    private int width;

    /**
     * The context is not kept, and nothing in the item depends on it.
     */
    public SwipeMenuItem(Context context) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * Title size in sp.
     */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    /**
     * Width in pixels.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    String getTitle() {
        return title;
    }

    int getTitleColor() {
        return titleColor;
    }

    int getTitleSize() {
        return titleSize;
    }

    Drawable getBackground() {
        return background;
    }

    int getWidth() {
        return width;
    }
}
