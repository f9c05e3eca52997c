/*
 * Wraps a list of FixedPosOrFinalizeBean items in one serializable response object.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.io.Serializable;
import java.util.List;

public class FixedPosOrFinalizeListBean implements Serializable {
    private List<FixedPosOrFinalizeBean> list;

    public List<FixedPosOrFinalizeBean> getList() {
        return list;
    }
}
