/*
 * Empty class whose only member is a no-argument constructor; it holds no state.
 */
package com.project.shangdao360.working.bean;

public class DoneApprovedBean {
    public DoneApprovedBean(){

    }
}
