package com.project.shangdao360.working.bean;

/**
 * 出差申请,父Bean
 */
public class EvectionApplyRecordFatherbean {
}
