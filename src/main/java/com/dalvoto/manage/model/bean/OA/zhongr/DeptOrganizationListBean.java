/*
 * Pairs a list of rows with a message object holding matching totals. Each row has an ID, display
 * text, and authorCount, emplCount and vacancyCount values. All counts are strings, so any
 * arithmetic on them needs parsing first, and an unset field comes back as null.
 */
package com.dalvoto.manage.model.bean.OA.zhongr;

import java.util.List;

/**
 * 编制（公司下各部门 / 部门下各岗位）列表与合计人数
 */
public class DeptOrganizationListBean {
    private List<DataBean> data;
    private MessageBean message;

    public List<DataBean> getData() {
        return data;
    }

    public MessageBean getMessage() {
        return message;
    }

    /**
     * One row of the list, with its counts kept as text exactly as stored.
     */
    public static class DataBean {
        private String ID;
        private String text;
        private String authorCount;
        private String emplCount;
        private String vacancyCount;

        public String getID() {
            return ID;
        }

        public String getText() {
            return text;
        }

        public String getAuthorCount() {
            return authorCount;
        }

        public String getEmplCount() {
            return emplCount;
        }

        public String getVacancyCount() {
            return vacancyCount;
        }
    }

    /**
     * Totals for the whole list; nothing in this class checks that they equal the sum of the row
     * counts.
     */
    public static class MessageBean {
        private String authorPersons;
        private String actualPersons;
        private String vacancyPersons;

        public String getAuthorPersons() {
            return authorPersons;
        }

        public String getActualPersons() {
            return actualPersons;
        }

        public String getVacancyPersons() {
            return vacancyPersons;
        }
    }
}
