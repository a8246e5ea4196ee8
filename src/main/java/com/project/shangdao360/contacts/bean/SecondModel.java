package com.project.shangdao360.contacts.bean;

/**
 * A first-level row of a search result list (the screens keep a list of them).
 */
public class SecondModel {

}
