/*
 * Collects one row's menu items in insertion order; SwipeMenuListView reads the same live list
 * back through the package-private getter.
 */
package com.project.shangdao360.swipemenu.library;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons a row of a SwipeMenuListView reveals when swiped left, in the order added.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
