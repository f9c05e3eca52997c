/*
 * Holds one row of a scoring sheet as strings plus an int state, with plain accessors. The single
 * derived value is the entered score as a number, which getTotalScore reads from scoreEdit. That
 * field starts as the empty string rather than null, so a new row counts as 0 until a score is
 * entered.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.bean;

/** 评分表的一项（标题、维度、标准、满分与所填分数） */
public class StudentEvauationItem {
    private String title;
    private String itemName;
    private String tiemType;
    private String standard;
    private String score;
    private String itemSort;
    private int state;
    /** 所填分数；未评分时为空串 */
    private String scoreEdit = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getTiemType() {
        return tiemType;
    }

    public void setTiemType(String tiemType) {
        this.tiemType = tiemType;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getItemSort() {
        return itemSort;
    }

    public void setItemSort(String itemSort) {
        this.itemSort = itemSort;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getScoreEdit() {
        return scoreEdit;
    }

    public void setScoreEdit(String scoreEdit) {
        this.scoreEdit = scoreEdit;
    }

    /** 所填分数的数值，未评分记 0 */
    public double getTotalScore() {
        // "8.5" gives 8.5, and null or "" gives 0. Double.parseDouble ignores surrounding spaces,
        // so " 7 " gives 7. Text that is not a number, such as "abc", makes it throw
        // NumberFormatException, and this method does not catch it.
        return scoreEdit == null || scoreEdit.equals("") ? 0 : Double.parseDouble(scoreEdit);
    }
}
