package com.project.shangdao360.working.bean;

/**
 * A module cell of a grid. The adapters that declare lists of it never fill or read them, so it
 * has no members.
 */
public class WorkingGridviewBean {
}
