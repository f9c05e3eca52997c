/*
 * Serializable holder for a list of IncentiveProgramBean under data, exposed only by a getter that
 * returns null while data is unset.
 */
package com.dalvoto.manage.ui.activity.oa.zr.bonus.bean;

import com.dalvoto.manage.ui.activity.oa.zr.bonus.bean.IncentiveProgramBean;
import java.io.Serializable;
import java.util.List;

public class IncentiveProgramList implements Serializable {
    private List<IncentiveProgramBean> data;

    public List<IncentiveProgramBean> getData() {
        return data;
    }
}
