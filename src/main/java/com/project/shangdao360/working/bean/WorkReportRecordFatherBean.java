/*
 * Empty class with no fields or methods; instances hold no data.
 */
package com.project.shangdao360.working.bean;

public class WorkReportRecordFatherBean {

}
