/*
 * Declares an empty bean class with no fields or methods.
 */
package com.project.shangdao360.wode.bean;

public class UserBean {
}
