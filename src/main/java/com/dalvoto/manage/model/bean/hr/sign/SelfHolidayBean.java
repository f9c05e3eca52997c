package com.dalvoto.manage.model.bean.hr.sign;

import java.util.List;

/**
 * One employee's holidays: who, and per kind of holiday (text) its record id (hrID) and the day
 * counts (detail rows: text, value in days).
 */
public class SelfHolidayBean {
    private String employeeName;
    private String departName;
    private String picturePath;
    private List<ListBean> list;

    public String getEmployeeName() {
        return employeeName;
    }

    public String getDepartName() {
        return departName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String hrID;
        private String text;
        private List<DetailBean> detail;

        public String getHrID() {
            return hrID;
        }

        public String getText() {
            return text;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean {
            private String text;
            private String value;

            public String getText() {
                return text;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
