package com.project.shangdao360.contacts.bean;

/**
 * A first-level group of the address book under its earlier name; it is a ContactsGroup.
 */
public class FirstModel extends ContactsGroup {
}
