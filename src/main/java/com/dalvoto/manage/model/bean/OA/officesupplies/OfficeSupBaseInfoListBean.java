/*
 * Page of office supply rows plus totalNum. After reading, rows can be edited through setters for
 * ID, name, number, position and select, while serialNumber is read-only. Every string getter
 * returns "" in place of null.
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.util.List;

/**
 * 办公用品选择列表; a picked row goes back through EventBus with its row index in position
 */
public class OfficeSupBaseInfoListBean {

    private List<ListBean> list;
    private int totalNum;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public static class ListBean {

        private String ID;
        private String name;
        /**
         * number is text as well, so quantity checks must parse it.
         */
        private String number;
        /**
         * Stored as text. Turning it back into an index means Integer.parseInt, which throws on
         * the "" returned when it was never set, so set it first, for example with
         * setPosition(String.valueOf(2)), before reading it.
         */
        private String position;
        private boolean select;
        private String serialNumber;

        public String getID() {
            return null == ID ? "" : ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return null == name ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return null == number ? "" : number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPosition() {
            return null == position ? "" : position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getSerialNumber() {
            return null == serialNumber ? "" : serialNumber;
        }
    }
}
