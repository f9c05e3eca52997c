/*
 * Pairs a list of TrainFeedback entries with a list of name strings and a training activity name,
 * each exposed through a plain getter and setter. The two lists are stored independently, so their
 * sizes and order are not tied together here.
 */
package com.dalvoto.manage.model.bean.hr.train;

import java.util.List;

/**
 * 反馈的实体类和课程名称实体类的联合
 */

public class feedandname {

    private List<TrainFeedback> feedBackList;
    private List<String> nameList;
    //培训活动名称
    private  String trainActivityName;

    public String getTrainActivityName() {
        return trainActivityName;
    }

    public void setTrainActivityName(String trainActivityName) {
        this.trainActivityName = trainActivityName;
    }

    public List<TrainFeedback> getFeedBackList() {
        return feedBackList;
    }

    public void setFeedBackList(List<TrainFeedback> feedBackList) {
        this.feedBackList = feedBackList;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }




}
