/*
 * Holds five statistics as strings, and each getter returns "" for a null field. The rates are
 * stored, not computed: throughRate is not derived here from throughNumber and tryPostNumber, so
 * any agreement between them depends on the supplied data.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;

public class SevenDaysPassingRateStatementBean implements Serializable {
    private String tryPostNumber;
    private String throughNumber;
    private String throughRate;
    private String noThroughNumber;
    private String noThroughRate;

    public String getTryPostNumber() {
        return tryPostNumber == null ? "" : tryPostNumber;
    }

    public String getThroughNumber() {
        return throughNumber == null ? "" : throughNumber;
    }

    public String getThroughRate() {
        return throughRate == null ? "" : throughRate;
    }

    public String getNoThroughNumber() {
        return noThroughNumber == null ? "" : noThroughNumber;
    }

    public String getNoThroughRate() {
        return noThroughRate == null ? "" : noThroughRate;
    }
}
