/*
 * Callback that adds items to the fresh, empty SwipeMenu of each newly built row layout.
 */
package com.project.shangdao360.swipemenu.library;

/**
 * Fills the swipe menu of a row of a SwipeMenuListView; called once for each row view.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
