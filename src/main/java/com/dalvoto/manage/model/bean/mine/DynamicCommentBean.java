/*
 * Models one page of comments on a post and the reply threads under them. The data list holds
 * top-level comment rows, each with its nested commentReplys, while replyResultBeans holds
 * separate paged reply results, each with its own curPage, totalNum and reply rows. The comment
 * rows also carry three boolean flags that no sample field fills, and these stay false until set.
 * Null handling differs by level: the comment and nested reply getters return empty text for null.
 * ReplyResultBean's row getters, and every list getter except getReplyResultBeans, return stored
 * values as they are.
 */
package com.dalvoto.manage.model.bean.mine;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 评论
 */
public class DynamicCommentBean {
	
	private int curPage;
	
	/**
	 * Typed as Object, so any value a mapper produces lands here unchecked and callers must test
	 * its type before use.
	 */
	private Object detail;
	
	/**
	 * Not part of the comment sample; each entry is a separate page of replies with its own paging
	 * counts.
	 */
	private List<ReplyResultBean> replyResultBeans;
	
	private int totalNum;
	
	private List<DataBean> data;

	public int getCurPage() {
		return curPage;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	/**
	 * When the field is null, this returns a new empty ArrayList on every call and does not store
	 * it, so items added to that list are lost; use setReplyResultBeans to attach replies.
	 */
	public List<DynamicCommentBean.ReplyResultBean> getReplyResultBeans() {
		return replyResultBeans == null ? new ArrayList<ReplyResultBean>() : replyResultBeans;
	}

	public void setReplyResultBeans(List<DynamicCommentBean.ReplyResultBean> replyResultBeans) {
		this.replyResultBeans = replyResultBeans;
	}

	public Object getDetail() {
		return detail;
	}

	public void setDetail(Object detail) {
		this.detail = detail;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	/**
	 * A page of replies shaped like the outer bean but without replyResultBeans, so reply pages do
	 * not nest further.
	 */
	public static class ReplyResultBean{
		private int curPage;
		
		private Object detail;
		
		private int totalNum;
		
		private List<DataBean> data;

		public int getCurPage() {
			return curPage;
		}

		public void setCurPage(int curPage) {
			this.curPage = curPage;
		}

		public Object getDetail() {
			return detail;
		}

		public void setDetail(Object detail) {
			this.detail = detail;
		}

		public int getTotalNum() {
			return totalNum;
		}

		public void setTotalNum(int totalNum) {
			this.totalNum = totalNum;
		}

		public List<DataBean> getData() {
			return data;
		}

		public void setData(List<DataBean> data) {
			this.data = data;
		}

		/**
		 * One reply row; unlike CommentReplysBean, its getters return null for missing values
		 * instead of empty text, so callers must null-check before comparing.
		 */
		public static class DataBean{
			/**
			 * messageID : 113423596
			 * replyEmplID :
			 * commentEmplName :
			 * replyEmplName :
			 * breplyEmplID :
			 * isMy : 1
			 * id : 113424537
			 * replyTime : 2017-06-08 10:45
			 * breplyEmplName :
			 * commentID : 113423619
			 * replyInfo :
			 * isPraise : 0
			 * praiseNum : 0
			 */

			private String messageID;

			private String replyEmplID;

			private String commentEmplName;

			private String replyEmplName;

			private String breplyEmplID;

			/**
			 * isMy and isPraise are flag strings such as 1 or 0 in the sample, so tests must
			 * compare text, e.g. "1".equals(getIsMy()), which also copes with null.
			 */
			private String isMy;

			private String id;

			private String replyTime;

			private String breplyEmplName;

			/**
			 * In the sample, commentID 113423619 differs from the row's own id 113424537, so it
			 * refers to another record rather than repeating this row's id.
			 */
			private String commentID;

			private String replyInfo;

			private String isPraise;

			/**
			 * The praise count stays as text, so incrementing it after a like needs a parse and a
			 * write back through setPraiseNum.
			 */
			private String praiseNum;

			/**
			 * Not in the sample, but filled and read like the other strings.
			 */
			private String picturePath;

			public String getPicturePath() {
				return picturePath;
			}

			public void setPicturePath(String picturePath) {
				this.picturePath = picturePath;
			}

			public String getBreplyEmplID() {
				return breplyEmplID;
			}

			public void setBreplyEmplID(String breplyEmplID) {
				this.breplyEmplID = breplyEmplID;
			}

			public String getCommentEmplName() {
				return commentEmplName;
			}

			public void setCommentEmplName(String commentEmplName) {
				this.commentEmplName = commentEmplName;
			}

			public String getReplyEmplName() {
				return replyEmplName;
			}

			public void setReplyEmplName(String replyEmplName) {
				this.replyEmplName = replyEmplName;
			}

			public String getIsMy() {
				return isMy;
			}

			public void setIsMy(String isMy) {
				this.isMy = isMy;
			}

			public String getMessageID() {
				return messageID;
			}

			public void setMessageID(String messageID) {
				this.messageID = messageID;
			}

			public String getPraiseNum() {
				return praiseNum;
			}

			public void setPraiseNum(String praiseNum) {
				this.praiseNum = praiseNum;
			}

			public String getReplyEmplID() {
				return replyEmplID;
			}

			public void setReplyEmplID(String replyEmplID) {
				this.replyEmplID = replyEmplID;
			}

			public String getReplyTime() {
				return replyTime;
			}

			public void setReplyTime(String replyTime) {
				this.replyTime = replyTime;
			}

			public String getBreplyEmplName() {
				return breplyEmplName;
			}

			public void setBreplyEmplName(String breplyEmplName) {
				this.breplyEmplName = breplyEmplName;
			}

			public String getCommentID() {
				return commentID;
			}

			public void setCommentID(String commentID) {
				this.commentID = commentID;
			}

			public String getReplyInfo() {
				return replyInfo;
			}

			public void setReplyInfo(String replyInfo) {
				this.replyInfo = replyInfo;
			}

			public String getIsPraise() {
				return isPraise;
			}

			public void setIsPraise(String isPraise) {
				this.isPraise = isPraise;
			}

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}
		}
	}
	
	/**
	 * One top-level comment row. Every string getter turns null into empty text, so a missing flag
	 * reads as "", which differs from "0" and must be handled separately in comparisons.
	 */
	public static class DataBean{
		/**
		 * messageID : 113423596
		 * commentEmplID :
		 * commentEmplName :
		 * isMy : 0
		 * id : 113424515
		 * commentTime : 2017-06-08 10:45
		 * isDelete : 0
		 * commentInfo :
		 * praiseNum : 0
		 * isPraise : 0
		 * commentReplys : []
		 */

		private String messageID;

		private String commentEmplID;

		private String commentEmplName;

		private String isMy;

		private String id;

		private String commentTime;

		/**
		 * A flag string, 0 in the sample; it is kept as text and not acted on in this class.
		 */
		private String isDelete;

		private String commentInfo;

		private String praiseNum;

		private String isPraise;

		private String picturePath;

		/**
		 * Holds this comment's replies; it is empty in the sample, and getCommentReplys returns
		 * null rather than an empty list when absent.
		 */
		private List<CommentReplysBean> commentReplys;

		/**
		 * 是否选择删除
		 */
		private boolean isClickDelete;

		/**
		 * 是否选择过赞
		 */
		private boolean isClickPraise;

		/**
		 * 是否是父评论
		 */
		private boolean isFatherReply;

		/**
		 * The boolean fields start with is, so the accessors are named isFatherReply and
		 * setFatherReply rather than repeating the prefix; the same holds for the two click flags.
		 */
		public boolean isFatherReply() {
			return isFatherReply;
		}

		public void setFatherReply(boolean fatherReply) {
			isFatherReply = fatherReply;
		}

		public String getCommentEmplID() {
			return commentEmplID == null ? "" : commentEmplID;
		}

		public void setCommentEmplID(String commentEmplID) {
			this.commentEmplID = commentEmplID;
		}

		public String getPicturePath() {
			return picturePath == null ? "" : picturePath;
		}

		public void setPicturePath(String picturePath) {
			this.picturePath = picturePath;
		}

		public String getCommentInfo() {
			return commentInfo == null ? "" : commentInfo;
		}

		public void setCommentInfo(String commentInfo) {
			this.commentInfo = commentInfo;
		}

		public List<CommentReplysBean> getCommentReplys() {
			return commentReplys;
		}

		public void setCommentReplys(List<CommentReplysBean> commentReplys) {
			this.commentReplys = commentReplys;
		}

		public String getCommentEmplName() {
			return commentEmplName == null ? "" : commentEmplName;
		}

		public void setCommentEmplName(String commentEmplName) {
			this.commentEmplName = commentEmplName;
		}

		public String getIsDelete() {
			return isDelete == null ? "" : isDelete;
		}

		public void setIsDelete(String isDelete) {
			this.isDelete = isDelete;
		}

		public String getIsMy() {
			return isMy == null ? "" : isMy;
		}

		public void setIsMy(String isMy) {
			this.isMy = isMy;
		}

		public String getMessageID() {
			return messageID == null ? "" : messageID;
		}

		public void setMessageID(String messageID) {
			this.messageID = messageID;
		}

		public String getPraiseNum() {
			return praiseNum == null ? "" : praiseNum;
		}

		public void setPraiseNum(String praiseNum) {
			this.praiseNum = praiseNum;
		}

		public String getIsPraise() {
			return isPraise == null ? "" : isPraise;
		}

		public void setIsPraise(String isPraise) {
			this.isPraise = isPraise;
		}

		public String getId() {
			return id == null ? "" : id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getCommentTime() {
			return commentTime == null ? "" : commentTime;
		}

		public void setCommentTime(String commentTime) {
			this.commentTime = commentTime;
		}

		public boolean isClickPraise() {
			return isClickPraise;
		}

		/**
		 * No sample field feeds the two click flags, so they stay false until this setter or
		 * setClickDelete is called.
		 */
		public void setClickPraise(boolean clickPraise) {
			isClickPraise = clickPraise;
		}

		public boolean isClickDelete() {
			return isClickDelete;
		}

		public void setClickDelete(boolean clickDelete) {
			isClickDelete = clickDelete;
		}

		/**
		 * One reply nested under a comment. In the sample, its commentID matches the parent
		 * comment's id 113424515, the only link from reply to comment among these fields.
		 */
		public static class CommentReplysBean {
			/**
			 * messageID : 113423596
			 * replyEmplID :
			 * commentEmplName :
			 * replyEmplName :
			 * breplyEmplID :
			 * isMy : 0
			 * id : 113424518
			 * replyTime : 2017-06-08 10:45
			 * breplyEmplName :
			 * commentID : 113424515
			 * replyInfo :
			 * isPraise : 0
			 * praiseNum : 0
			 * isChildReply : 1
			 */

			private String messageID;

			private String replyEmplID;

			private String commentEmplName;

			private String replyEmplName;

			/**
			 * breplyEmplID and breplyEmplName are empty in the sample; their getters return empty
			 * text for null, like the rest.
			 */
			private String breplyEmplID;

			private String isMy;

			private String id;

			private String replyTime;

			private String breplyEmplName;

			private String commentID;

			private String replyInfo;

			private String isPraise;

			private String picturePath;

			private String praiseNum;

			/**
			 * Unlike the string flags, isChildReply is an int, 1 in the sample, so it is compared
			 * as a number and reads 0 when absent.
			 */
			private int isChildReply;
			/**
			 * 第几个评论
			 */
			private int position;

			public String getPicturePath() {
				return picturePath == null ? "" : picturePath;
			}

			public void setPicturePath(String picturePath) {
				this.picturePath = picturePath;
			}

			public String getBreplyEmplID() {
				return breplyEmplID == null ? "" : breplyEmplID;
			}

			public void setBreplyEmplID(String breplyEmplID) {
				this.breplyEmplID = breplyEmplID;
			}

			public String getCommentEmplName() {
				return commentEmplName == null ? "" : commentEmplName;
			}

			public void setCommentEmplName(String commentEmplName) {
				this.commentEmplName = commentEmplName;
			}

			public String getReplyEmplName() {
				return replyEmplName == null ? "" : replyEmplName;
			}

			public void setReplyEmplName(String replyEmplName) {
				this.replyEmplName = replyEmplName;
			}

			public String getIsMy() {
				return isMy == null ? "" : isMy;
			}

			public void setIsMy(String isMy) {
				this.isMy = isMy;
			}

			public String getMessageID() {
				return messageID == null ? "" : messageID;
			}

			public void setMessageID(String messageID) {
				this.messageID = messageID;
			}

			public String getPraiseNum() {
				return praiseNum == null ? "" : praiseNum;
			}

			public void setPraiseNum(String praiseNum) {
				this.praiseNum = praiseNum;
			}

			public String getReplyEmplID() {
				return replyEmplID == null ? "" : replyEmplID;
			}

			public void setReplyEmplID(String replyEmplID) {
				this.replyEmplID = replyEmplID;
			}

			public String getReplyTime() {
				return replyTime == null ? "" : replyTime;
			}

			public void setReplyTime(String replyTime) {
				this.replyTime = replyTime;
			}

			public String getBreplyEmplName() {
				return breplyEmplName == null ? "" : breplyEmplName;
			}

			public void setBreplyEmplName(String breplyEmplName) {
				this.breplyEmplName = breplyEmplName;
			}

			public String getCommentID() {
				return commentID == null ? "" : commentID;
			}

			public void setCommentID(String commentID) {
				this.commentID = commentID;
			}

			public String getReplyInfo() {
				return replyInfo == null ? "" : replyInfo;
			}

			public void setReplyInfo(String replyInfo) {
				this.replyInfo = replyInfo;
			}

			public String getIsPraise() {
				return isPraise == null ? "" : isPraise;
			}

			public void setIsPraise(String isPraise) {
				this.isPraise = isPraise;
			}

			public String getId() {
				return id == null ? "" : id;
			}

			public void setId(String id) {
				this.id = id;
			}

			/**
			 * Not in the sample; it stays 0 until set, so 0 is both the first position and the
			 * unset value.
			 */
			public int getPosition() {
				return position;
			}

			public void setPosition(int position) {
				this.position = position;
			}

			public int getIsChildReply() {
				return isChildReply;
			}

			public void setIsChildReply(int isChildReply) {
				this.isChildReply = isChildReply;
			}
		}
	}
}
