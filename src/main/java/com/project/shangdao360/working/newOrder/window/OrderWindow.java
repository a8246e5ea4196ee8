/*
 * Declares an empty class with no fields or methods, so it has no behavior.
 */
package com.project.shangdao360.working.newOrder.window;

public class OrderWindow  {
}
