/*
 * Declares ApprovePersonListOneBean with no fields or methods, so instances hold no data.
 */
package com.project.shangdao360.working.bean;

public class ApprovePersonListOneBean {
}
