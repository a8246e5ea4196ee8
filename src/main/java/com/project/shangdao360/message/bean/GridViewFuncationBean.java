/*
 * Holds no fields or methods; AllFragment declares a list of it.
 */
package com.project.shangdao360.message.bean;

public class GridViewFuncationBean {
}
