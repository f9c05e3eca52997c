/*
 * Holds one scoring row of a level assessment, with setters for every field so screens can build
 * rows in code and record the rater's input. Besides the descriptive text it keeps the row's id,
 * score and full score as text, and an edited score that getScoreEditisDouble turns into a number
 * for totals.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.util.List;

/**
 * 职等认证考评的一行：state 1 基本条件，2 知识，3 能力，4 专业技能；scoreEdit 为评分人填写的得分
 */
public class ExamineLevelInfoBean {
    private String title;
    /**
     * itemParam is a free list of strings with no size or content rule enforced here.
     */
    private List<String> itemParam;
    private String itemName;
    private String tiemType;
    private String standard;
    private String description;
    /**
     * fullScore and score are text, and nothing here compares scoreEdit against fullScore.
     */
    private String fullScore;
    private String score;
    private String id;
    /**
     * An int that defaults to 0 until setState is called, which is none of the values the class
     * comment lists.
     */
    private int state;
    /**
     * Starts empty, so a new row reads as unscored and counts 0 in getScoreEditisDouble.
     */
    private String scoreEdit = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getItemParam() {
        return itemParam;
    }

    public void setItemParam(List<String> itemParam) {
        this.itemParam = itemParam;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFullScore() {
        return fullScore;
    }

    public void setFullScore(String fullScore) {
        this.fullScore = fullScore;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * The edited score as a number for the total; a row not scored yet counts 0.
     */
    public double getScoreEditisDouble() {
        // null and empty both give 0, and "12.5" gives 12.5; any other text that is not a number
        // makes Double.parseDouble throw NumberFormatException.
        return scoreEdit == null || scoreEdit.equals("") ? 0 : Double.parseDouble(scoreEdit);
    }
}
