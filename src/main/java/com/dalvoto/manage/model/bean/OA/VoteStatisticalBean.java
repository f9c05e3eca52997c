/*
 * Holds a list of text/value/votecount/num entries under optionlist. Each entry has null-to-empty
 * getters and a setter per field. The outer list getter has no default and may return null.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

/**
 * A vote's options with their counts.
 */
public class VoteStatisticalBean implements Serializable {
    private List<OptionlistBean> optionlist;

    public List<OptionlistBean> getOptionlist() {
        return optionlist;
    }

    public static class OptionlistBean implements Serializable {
        private String text;
        private String value;
        /**
         * Counts stay strings, so a caller computing shares must parse each one and skip "". For
         * example, votecount values "3" and "1" parse to 3 and 1, a total of 4, so the first
         * option holds 75 percent.
         */
        private String votecount;
        private String num;

        public String getText() {
            return text == null ? "" : text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getVotecount() {
            return votecount == null ? "" : votecount;
        }

        public void setVotecount(String votecount) {
            this.votecount = votecount;
        }

        public String getNum() {
            return num == null ? "" : num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
