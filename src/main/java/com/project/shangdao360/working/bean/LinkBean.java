/*
 * Holds one link's settings: an id, names and user ids, a list of GridViewSelectManagerBean
 * entries, a duration with its type, and text fields for ratio, reward, scores, demands and check
 * standard. Every field is public and also has a getter and setter. Reads and writes through
 * either path reach the same storage with no checks.
 */
package com.project.shangdao360.working.bean;

import java.util.List;

public class LinkBean {
    public int link_id;
    public String names;
    /**
     * null until assigned; setListManage stores the caller's list itself, so the caller and this
     * bean share later changes.
     */
    public List<GridViewSelectManagerBean> listManage;
    public String user_ids;
    /**
     * duration_type starts at 1 rather than the int default of 0, so a new link already has that
     * type before any setter runs.
     */
    public int duration_type = 1;
    /**
     * All six names declared on this line are Strings, including the numeric-looking ones, so
     * arithmetic on them needs parsing by the caller.
     */
    public String linkName, duration, salary_ratio, rewardMoney, thisScore, beforeScore;
    public String linkDemand, resultDemand, checkStandard;

    public int getLink_id() {
        return link_id;
    }

    public void setLink_id(int link_id) {
        this.link_id = link_id;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public List<GridViewSelectManagerBean> getListManage() {
        return listManage;
    }

    public void setListManage(List<GridViewSelectManagerBean> listManage) {
        this.listManage = listManage;
    }

    public String getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(String user_ids) {
        this.user_ids = user_ids;
    }

    public int getDuration_type() {
        return duration_type;
    }

    public void setDuration_type(int duration_type) {
        this.duration_type = duration_type;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSalary_ratio() {
        return salary_ratio;
    }

    public void setSalary_ratio(String salary_ratio) {
        this.salary_ratio = salary_ratio;
    }

    public String getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(String rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public String getThisScore() {
        return thisScore;
    }

    public void setThisScore(String thisScore) {
        this.thisScore = thisScore;
    }

    public String getBeforeScore() {
        return beforeScore;
    }

    public void setBeforeScore(String beforeScore) {
        this.beforeScore = beforeScore;
    }

    public String getLinkDemand() {
        return linkDemand;
    }

    public void setLinkDemand(String linkDemand) {
        this.linkDemand = linkDemand;
    }

    public String getResultDemand() {
        return resultDemand;
    }

    public void setResultDemand(String resultDemand) {
        this.resultDemand = resultDemand;
    }

    public String getCheckStandard() {
        return checkStandard;
    }

    public void setCheckStandard(String checkStandard) {
        this.checkStandard = checkStandard;
    }
}
