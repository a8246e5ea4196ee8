/*
 * Declares an empty class with no fields or methods, holding no state.
 */
package com.project.shangdao360.working.bean;

public class SelectOrderTypeBean {
}
