/*
 * Groups a single BzCoubt row with a list of BzCoubt rows; both are held and returned by
 * reference, so changing the returned list changes the bean's list.
 */
package com.dalvoto.manage.model.bean.hr.ReportManger;

import java.util.List;

public class BzCountBean {
    private BzCoubt bzCoubt;
    private List<BzCoubt> bzCoubtlist;

    public BzCoubt getBzCoubt() {
        return bzCoubt;
    }

    public void setBzCoubt(BzCoubt Text) {
        this.bzCoubt = Text;
    }

    public List<BzCoubt> getBzCoubtlist() {
        return bzCoubtlist;
    }

    public void setBzCoubtlist(List<BzCoubt> Text) {
        this.bzCoubtlist = Text;
    }

}
