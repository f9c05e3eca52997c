/*
 * Wraps a read-only list of Jtquit entries, with no count; the list may be null.
 */
package com.dalvoto.manage.model.bean.hr.ReportManger;

import java.io.Serializable;
import java.util.List;

public class JtquitBean implements Serializable {
    private List<Jtquit> list;

    public List<Jtquit> getList() {
        return list;
    }
}
