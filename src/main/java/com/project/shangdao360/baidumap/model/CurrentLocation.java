/*
 * Process-wide static slot for one position fix and its time, starting at zero.
 */
package com.project.shangdao360.baidumap.model;

public class CurrentLocation {
	
	public static double latitude = 0.0;
	public static double longitude = 0.0;
	public static long locTime = 0;

}
