/*
 * Gathers progress figures for a KPI evaluation round: counts of finished and total evaluations,
 * with name lists for who has and has not finished. The numeric counters are ints that start at 0,
 * while the name lists and flags are strings that start as null. No method links one field to
 * another.
 */
package com.dalvoto.manage.model.bean.hr.performance;

/**<b>summary：</b>KPI绩效考核
 *
 */

public class EvaluateRate {
    /**
     * Each count has a matching total, for example waitNum 3 of waitNumTotal 5; the setters do not
     * check that a count stays at or below its total, nor that the name strings hold as many names
     * as the count.
     */
    private int waitNum;
    private int waitNumTotal;
    private String waitNameStr;
    private String noWaitNameStr;
    private int parentNum;
    private int parentNumTotal;
    private String parentNameStr;
    private String noParentNameStr;
    private String isSelfEvaluate;//是否有自评
    private String leaderWaitName;// 未完成上级考核人员
    private String leaderAlreadyName;// 完成上级考核人员
    private String selfWaitName;// 未完成自评人员
    private String selfAlreadyName;// 完成自评人员
    /**
     * Unlike the int counters this count is a string, so callers must parse it before any
     * arithmetic, and it reads back as null when unset instead of 0.
     */
    private String nowaitNum;// 去掉还有相关的待评价人员个数
    private String isSelfEval;// 是否执行托优评，等于2就是不执行
    /**
     * An int, so an object that was never filled reports 0 here rather than a missing value.
     */
    private int noparentNum;// 已被评价人数
    public String getNowaitNum() {
        return nowaitNum;
    }

    public void setNowaitNum(String nowaitNum) {
        this.nowaitNum = nowaitNum;
    }

    public void setParentNum(int parentNum) {
        this.parentNum = parentNum;
    }

    public String getLeaderAlreadyName() {
        return leaderAlreadyName;
    }

    public void setLeaderAlreadyName(String leaderAlreadyName) {
        this.leaderAlreadyName = leaderAlreadyName;
    }

    public String getIsSelfEval() {
        return isSelfEval;
    }

    public void setIsSelfEval(String isSelfEval) {
        this.isSelfEval = isSelfEval;
    }

    public String getSelfWaitName() {
        return selfWaitName;
    }

    public void setSelfWaitName(String selfWaitName) {
        this.selfWaitName = selfWaitName;
    }

    public int getNoparentNum() {
        return noparentNum;
    }

    public void setNoparentNum(int noparentNum) {
        this.noparentNum = noparentNum;
    }

    public String getSelfAlreadyName() {
        return selfAlreadyName;
    }

    public void setSelfAlreadyName(String selfAlreadyName) {
        this.selfAlreadyName = selfAlreadyName;
    }

    public String getLeaderWaitName() {
        return leaderWaitName;
    }

    public void setLeaderWaitName(String leaderWaitName) {
        this.leaderWaitName = leaderWaitName;
    }

    public int getWaitNum() {
        return waitNum;
    }

    public void setWaitNum(int waitNum) {
        this.waitNum = waitNum;
    }

    public int getWaitNumTotal() {
        return waitNumTotal;
    }

    public void setWaitNumTotal(int waitNumTotal) {
        this.waitNumTotal = waitNumTotal;
    }

    public String getWaitNameStr() {
        return waitNameStr;
    }

    public void setWaitNameStr(String waitNameStr) {
        this.waitNameStr = waitNameStr;
    }

    public String getNoWaitNameStr() {
        return noWaitNameStr;
    }

    public void setNoWaitNameStr(String noWaitNameStr) {
        this.noWaitNameStr = noWaitNameStr;
    }

    public int getParentNum() {
        return parentNum;
    }

    public int getParentNumTotal() {
        return parentNumTotal;
    }

    public void setParentNumTotal(int parentNumTotal) {
        this.parentNumTotal = parentNumTotal;
    }

    public String getParentNameStr() {
        return parentNameStr;
    }

    public void setParentNameStr(String parentNameStr) {
        this.parentNameStr = parentNameStr;
    }

    public String getNoParentNameStr() {
        return noParentNameStr;
    }

    public void setNoParentNameStr(String noParentNameStr) {
        this.noParentNameStr = noParentNameStr;
    }

    public String getIsSelfEvaluate() {
        return isSelfEvaluate;
    }

    public void setIsSelfEvaluate(String isSelfEvaluate) {
        this.isSelfEvaluate = isSelfEvaluate;
    }

    /**
     * Lists only the first eight fields; the self and leader name lists, the two flags, nowaitNum
     * and noparentNum are left out, so a logged object does not show them. With waitNum 3,
     * waitNumTotal 5, waitNameStr "a,b" and the rest unset, it begins EvaluateRate{waitNum=3,
     * waitNumTotal=5, waitNameStr='a,b', noWaitNameStr='null', so a null string prints as 'null'
     * inside quotes.
     */
    @Override
    public String toString() {
        return "EvaluateRate{" +
                "waitNum=" + waitNum +
                ", waitNumTotal=" + waitNumTotal +
                ", waitNameStr='" + waitNameStr + '\'' +
                ", noWaitNameStr='" + noWaitNameStr + '\'' +
                ", parentNum=" + parentNum +
                ", parentNumTotal=" + parentNumTotal +
                ", parentNameStr='" + parentNameStr + '\'' +
                ", noParentNameStr='" + noParentNameStr + '\'' +
                '}';
    }
}
