/*
 * Describes the response for one forum article's detail view. The outer Details object carries
 * page values and a single DetailsBean, which groups the article's scalar fields in Detail with
 * three lists: medals, activity options and vote options. Fields for ordinary posts, activities
 * and votes all sit in the same Detail type, so many of them can be null for a given article. A
 * reader has to choose which group to use from fields such as type or msgType, whose codes are not
 * defined here. Every member is a plain getter or setter: no value is checked, converted or
 * copied, and lists pass by reference.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * 论坛首页文章列表单个文章详情
 */
public class Details {

    /**
     * Unlike the list beans, data here is a single object rather than a list, so there is one
     * DetailsBean per response even though curPage and totalNum are also present.
     */
    private DetailsBean data;
    /**
     * Page values are stored as text, and nothing in this class reads them.
     */
    private String curPage;
    private String totalNum;

    public DetailsBean getData() {
        return data;
    }

    public void setData(DetailsBean data) {
        this.data = data;
    }

    public String getCurPage() {
        return curPage;
    }

    public void setCurPage(String curPage) {
        this.curPage = curPage;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Container for the article's data. Detail holds the scalar fields and the three lists hold
     * repeated items, and any of the four can be null if unset.
     */
    public static class DetailsBean {

        /**
         * Each element is a single MedalList record carrying one medal's name, picture path and
         * other text, so the class name describes one item rather than a list.
         */
        private List<MedalList> medalList;//勋章列表
        /**
         * The choices for an activity. Each ActivityOptionList element is one option with its own
         * count and start and end times.
         */
        private List<ActivityOptionList> activityOptionList;
        /**
         * The choices for a vote. Each VoteOptionList element is one option with its own
         * voteCount.
         */
        private List<VoteOptionList> voteOptionList;

        public List<MedalList> getMedalList() {
            return medalList;
        }

        public void setMedalList(List<MedalList> medalList) {
            this.medalList = medalList;
        }

        public List<ActivityOptionList> getActivityOptionList() {
            return activityOptionList;
        }

        public void setActivityOptionList(List<ActivityOptionList> activityOptionList) {
            this.activityOptionList = activityOptionList;
        }

        public List<VoteOptionList> getVoteOptionList() {
            return voteOptionList;
        }

        public void setVoteOptionList(List<VoteOptionList> voteOptionList) {
            this.voteOptionList = voteOptionList;
        }

        /**
         * The scalar article fields live in a separate nested object, so a caller reads them
         * through getData().getDetail(), and either step can return null.
         */
        private Detail detail;

        public Detail getDetail() {
            return detail;
        }

        public void setDetail(Detail detail) {
            this.detail = detail;
        }

        /**
         * One option in an activity. activityID and id are separate text identifiers, and nothing
         * here relates activityID to Detail.id.
         */
        public static class ActivityOptionList{
            private String activityID;
            private String optionContent;
            private String emplCount;
            /**
             * Start and end times are strings in whatever format they were supplied, so ordering
             * or comparing them needs parsing with the matching format first.
             */
            private String activityEndTime;
            /**
             * isOption is a text flag, not a boolean. Compare it against the exact strings the
             * producer uses and allow for null.
             */
            private String isOption;
            private String activityStartTime;
            private String id;
            /**
             * sortNo is text, so sorting options by it as a string would put "10" before "2".
             * Parse it to a number to get numeric order.
             */
            private String sortNo;

            public String getSortNo() {
                return sortNo;
            }

            public void setSortNo(String sortNo) {
                this.sortNo = sortNo;
            }

            public String getActivityID() {
                return activityID;
            }

            public void setActivityID(String activityID) {
                this.activityID = activityID;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent;
            }

            public String getEmplCount() {
                return emplCount;
            }

            public void setEmplCount(String emplCount) {
                this.emplCount = emplCount;
            }

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public String getIsOption() {
                return isOption;
            }

            public void setIsOption(String isOption) {
                this.isOption = isOption;
            }

            public String getActivityStartTime() {
                return activityStartTime;
            }

            public void setActivityStartTime(String activityStartTime) {
                this.activityStartTime = activityStartTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
        /**
         * One vote choice. It mirrors ActivityOptionList, with voteID in place of activityID and
         * voteCount in place of emplCount, and likewise has no logic.
         */
        public static class VoteOptionList {
            private String optionContent;
            /**
             * This isOption is a separate field from ActivityOptionList.isOption and from
             * Detail.isOptionFlag, and none of the classes keeps them in step.
             */
            private String isOption;
            private String voteID;
            /**
             * Each option's voteCount is text. Summing options, for example "3" and "4" to get 7,
             * needs Integer.parseInt on each, since string concatenation would give "34".
             */
            private String voteCount;
            private String id;
            private String sortNo;

            public String getSortNo() {
                return sortNo;
            }

            public void setSortNo(String sortNo) {
                this.sortNo = sortNo;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent;
            }

            public String getIsOption() {
                return isOption;
            }

            public void setIsOption(String isOption) {
                this.isOption = isOption;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVoteID() {
                return voteID;
            }

            public void setVoteID(String voteID) {
                this.voteID = voteID;
            }

            public String getVoteCount() {
                return voteCount;
            }

            public void setVoteCount(String voteCount) {
                this.voteCount = voteCount;
            }
        }

        /**
         * One medal entry. It carries display text such as name, picture path and description
         * alongside createTime, isDelete and lastUpdateUserID, all stored unchanged.
         */
        public static class MedalList {
            private String id;
            private String picturePath;

            public String getPicturePath() {
                return picturePath;
            }

            public void setPicturePath(String picturePath) {
                this.picturePath = picturePath;
            }
            private String medalName;
            private String sendReason;
            private String createTime;
            /**
             * isDelete is a text flag that this class does not filter on, so the list can hold
             * entries carrying any isDelete value and the reader must decide whether to show them.
             */
            private String isDelete;
            private String lastUpdateUserID;
            private String medalDesc;

            public String getMedalName() {
                return medalName;
            }

            public void setMedalName(String medalName) {
                this.medalName = medalName;
            }

            public String getSendReason() {
                return sendReason;
            }

            public void setSendReason(String sendReason) {
                this.sendReason = sendReason;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(String isDelete) {
                this.isDelete = isDelete;
            }

            public String getLastUpdateUserID() {
                return lastUpdateUserID;
            }

            public void setLastUpdateUserID(String lastUpdateUserID) {
                this.lastUpdateUserID = lastUpdateUserID;
            }

            public String getMedalDesc() {
                return medalDesc;
            }

            public void setMedalDesc(String medalDesc) {
                this.medalDesc = medalDesc;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }



        /**
         * The scalar fields of one article. Every field is a String with a plain getter and
         * setter, so the class holds values and no behaviour.
         */
        public static class Detail {
            /**
             * Fields for votes, activities and ordinary posts sit side by side here. The class
             * does not enforce which are filled for a given article, so a reader should null-check
             * any field it uses.
             */
            private String isShowResult;
            private String activityQuota;
            private String voteType;
            private String voteContent;
            /**
             * Detail.voteCount is separate from each VoteOptionList.voteCount, and nothing
             * computes one from the others. An option total of 7 and a voteCount of "5" can
             * therefore exist on the same object.
             */
            private String voteCount;
            private String isComment;
            /**
             * msgState and auditState are separate status strings, and this class keeps no rule
             * between them and performs no state changes.
             */
            private String msgType;
            private String anonymousName;
            private String msgState;
            /**
             * isOptionFlag at article level is free text, like the per-option isOption fields, and
             * this class defines no constant for its values.
             */
            private String isOptionFlag;
            private String likeCount;
            private String viewNumber;
            /**
             * type, msgType, activityType and voteType are separate string codes. Their values are
             * not defined in this class, so callers branching on them must rely on the producer's
             * codes.
             */
            private String type;
            private String title;
            private String auditState;
            /**
             * sectionName and sectionID sit apart from parentSectionID and parentSectionName,
             * which are declared at the end of the class, and nothing here checks that the pairs
             * agree.
             */
            private String sectionName;
            private String result;
            private String publishEmplID;
            private String startTime;
            private String id;
            private String picturePath;
            /**
             * keyWords is one string rather than a list, so splitting it into separate words is up
             * to the reader, using whatever separator the producer chose.
             */
            private String keyWords;
            private String activityContent;
            /**
             * activityCount and activityQuota are both text. Comparing them, for example 20 minus
             * 18 giving 2, needs both parsed as numbers, and a null or empty value makes
             * Integer.parseInt throw.
             */
            private String activityCount;
            private String collectCount;
            /**
             * rewardScoreState and rewardScore, which is declared near the end, are independent
             * fields, so setting one does not change the other.
             */
            private String rewardScoreState;
            private String forwardSet;
            private String isCollect;
            /**
             * articlePicturePath and picturePath are two separate path fields, so reading the
             * wrong accessor shows the other image.
             */
            private String articlePicturePath;
            private String createTime;
            /**
             * This like flag is spelled islike with a lowercase l, so its accessors are getIslike
             * and setIslike, unlike isLike in CommentList. Code that maps fields by name must use
             * this exact spelling.
             */
            private String islike;
            /**
             * isTop, isCollect and isComment are text flags like the others, and null means the
             * value was never set.
             */
            private String isTop;
            private String commentsCount;
            private String endTime;
            private String activityType;
            private String publishSet;
            private String messageContent;
            private String sectionID;

            public String getIsShowResult() {
                return isShowResult;
            }

            public void setIsShowResult(String isShowResult) {
                this.isShowResult = isShowResult;
            }

            public String getActivityQuota() {
                return activityQuota;
            }

            public void setActivityQuota(String activityQuota) {
                this.activityQuota = activityQuota;
            }

            public String getVoteType() {
                return voteType;
            }

            public void setVoteType(String voteType) {
                this.voteType = voteType;
            }

            public String getVoteContent() {
                return voteContent;
            }

            public void setVoteContent(String voteContent) {
                this.voteContent = voteContent;
            }

            public String getVoteCount() {
                return voteCount;
            }

            public void setVoteCount(String voteCount) {
                this.voteCount = voteCount;
            }

            public String getIsComment() {
                return isComment;
            }

            public void setIsComment(String isComment) {
                this.isComment = isComment;
            }

            public String getMsgType() {
                return msgType;
            }

            public void setMsgType(String msgType) {
                this.msgType = msgType;
            }

            public String getAnonymousName() {
                return anonymousName;
            }

            public void setAnonymousName(String anonymousName) {
                this.anonymousName = anonymousName;
            }

            public String getMsgState() {
                return msgState;
            }

            public void setMsgState(String msgState) {
                this.msgState = msgState;
            }

            public String getIsOptionFlag() {
                return isOptionFlag;
            }

            public void setIsOptionFlag(String isOptionFlag) {
                this.isOptionFlag = isOptionFlag;
            }

            public String getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(String likeCount) {
                this.likeCount = likeCount;
            }

            public String getViewNumber() {
                return viewNumber;
            }

            public void setViewNumber(String viewNumber) {
                this.viewNumber = viewNumber;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAuditState() {
                return auditState;
            }

            public void setAuditState(String auditState) {
                this.auditState = auditState;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getPublishEmplID() {
                return publishEmplID;
            }

            public void setPublishEmplID(String publishEmplID) {
                this.publishEmplID = publishEmplID;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPicturePath() {
                return picturePath;
            }

            public void setPicturePath(String picturePath) {
                this.picturePath = picturePath;
            }

            public String getKeyWords() {
                return keyWords;
            }

            public void setKeyWords(String keyWords) {
                this.keyWords = keyWords;
            }

            public String getActivityContent() {
                return activityContent;
            }

            public void setActivityContent(String activityContent) {
                this.activityContent = activityContent;
            }

            public String getCollectCount() {
                return collectCount;
            }

            public void setCollectCount(String collectCount) {
                this.collectCount = collectCount;
            }

            public String getRewardScoreState() {
                return rewardScoreState;
            }

            public void setRewardScoreState(String rewardScoreState) {
                this.rewardScoreState = rewardScoreState;
            }

            public String getForwardSet() {
                return forwardSet;
            }

            public void setForwardSet(String forwardSet) {
                this.forwardSet = forwardSet;
            }

            public String getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            public String getArticlePicturePath() {
                return articlePicturePath;
            }

            public void setArticlePicturePath(String articlePicturePath) {
                this.articlePicturePath = articlePicturePath;
            }

            public String getActivityCount() {
                return activityCount;
            }

            public void setActivityCount(String activityCount) {
                this.activityCount = activityCount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getIslike() {
                return islike;
            }

            public void setIslike(String islike) {
                this.islike = islike;
            }

            public String getIsTop() {
                return isTop;
            }

            public void setIsTop(String isTop) {
                this.isTop = isTop;
            }

            public String getCommentsCount() {
                return commentsCount;
            }

            public void setCommentsCount(String commentsCount) {
                this.commentsCount = commentsCount;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getActivityType() {
                return activityType;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            public String getPublishSet() {
                return publishSet;
            }

            public void setPublishSet(String publishSet) {
                this.publishSet = publishSet;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public void setMessageContent(String messageContent) {
                this.messageContent = messageContent;
            }

            public String getSectionID() {
                return sectionID;
            }

            public void setSectionID(String sectionID) {
                this.sectionID = sectionID;
            }

            /**
             * These accessors use fields declared at the end of the class, which Java allows
             * because methods can refer to fields declared anywhere in the same class.
             */
            public String getParentSectionID() {
                return parentSectionID;
            }

            public void setParentSectionID(String parentSectionID) {
                this.parentSectionID = parentSectionID;
            }

            public String getParentSectionName() {
                return parentSectionName;
            }

            public void setParentSectionName(String parentSectionName) {
                this.parentSectionName = parentSectionName;
            }

            public String getArticleAbstract() {
                return articleAbstract;
            }

            public void setArticleAbstract(String articleAbstract) {
                this.articleAbstract = articleAbstract;
            }

            public String getRewardScore() {
                return rewardScore;
            }

            public void setRewardScore(String rewardScore) {
                this.rewardScore = rewardScore;
            }

            public String getForwardLink() {
                return forwardLink;
            }

            public void setForwardLink(String forwardLink) {
                this.forwardLink = forwardLink;
            }

            /**
             * forwardLink sits apart from forwardSet above, and the class does not relate the two
             * or any of these five fields to the others.
             */
            private String parentSectionID;
            private String parentSectionName;
            private String articleAbstract;
            private String rewardScore;
            private String forwardLink;
        }
    }
}
