/*
 * Holds an evaluator's name, the evaluation text and its creation time. Each getter returns "" for
 * a null field, and no setters exist, so values come from whoever builds the object.
 */
package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;

/**
 * An evaluation of a work plan or summary.
 */
public class Evaluate implements Serializable {
    private String evaluateName;
    private String evaluateContent;
    private String createTime;

    public String getEvaluateName() {
        return evaluateName == null ? "" : evaluateName;
    }

    public String getEvaluateContent() {
        return evaluateContent == null ? "" : evaluateContent;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }
}
