package com.project.shangdao360.working.bean;

/**
 * 材料分类
 */
public class MaterialSecondLevelBean {

}
