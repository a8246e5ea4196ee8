/*
 * Declares an empty public class that carries no state or behavior.
 */
package com.project.shangdao360.contacts.bean;

public class  NamesBean {
}
