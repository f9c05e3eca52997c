/*
 * Holds nine category counts plus an employee total, all as Strings under their own short names.
 * The class has no list or nested type, and each getter returns its stored value or the empty
 * string when none was set.
 */
package com.dalvoto.manage.model.bean.hr.empl.inventory;

import java.io.Serializable;

public class TalentScratchableLatexBean implements Serializable {
    private String mrzxCount;
    private String jsygCount;
    private String mxygCount;
    private String qlygCount;
    private String hxrcCount;
    private String zyrcCount;
    private String dyhygCount;
    private String dtgygCount;
    private String hgygCount;
    private String emplTotalCount;

    public String getMrzxCount() {
        return mrzxCount == null ? "" : mrzxCount;
    }

    public String getJsygCount() {
        return jsygCount == null ? "" : jsygCount;
    }

    public String getMxygCount() {
        return mxygCount == null ? "" : mxygCount;
    }

    public String getQlygCount() {
        return qlygCount == null ? "" : qlygCount;
    }

    public String getHxrcCount() {
        return hxrcCount == null ? "" : hxrcCount;
    }

    public String getZyrcCount() {
        return zyrcCount == null ? "" : zyrcCount;
    }

    public String getDyhygCount() {
        return dyhygCount == null ? "" : dyhygCount;
    }

    public String getDtgygCount() {
        return dtgygCount == null ? "" : dtgygCount;
    }

    public String getHgygCount() {
        return hgygCount == null ? "" : hgygCount;
    }

    /**
     * The total is stored separately and is not computed from the other counts, so nothing here
     * keeps it equal to their sum.
     */
    public String getEmplTotalCount() {
        return emplTotalCount == null ? "" : emplTotalCount;
    }
}
