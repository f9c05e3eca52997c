package com.dalvoto.manage.model.bean.mine;

/**
 *
 * 动态主页
 */
public class DynamicHomePageBean {

	/**
	 * data : {"birthday":"","myMessage":"","myLike":"","myCollect":"","atRemind":""}
	 * curPage : 0
	 * totalNum : 0
	 * detail : null
	 */

	private DataBean data;

	private int curPage;

	private int totalNum;

	/**
	 * null in the sample; it is kept as Object because no shape is fixed here.
	 */
	private Object detail;

	/**
	 * Unlike the list beans, data here is a single object, not a list, and it is null until set.
	 */
	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public int getCurPage() {
		return curPage;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public Object getDetail() {
		return detail;
	}

	public void setDetail(Object detail) {
		this.detail = detail;
	}

	public static class DataBean {
		/**
		 * birthday :
		 * myMessage :
		 * myLike :
		 * myCollect :
		 * atRemind :
		 */

		private String birthday;

		private String myMessage;

		private String myLike;

		private String myCollect;

		private String atRemind;

		/**
		 * All five values are strings, empty in the sample. Each getter returns "" for null; only
		 * getAtRemindCount() and getBirthdayCount() parse.
		 */
		public String getBirthday() {
			return birthday == null ? "" : birthday;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public String getAtRemind() {
			return atRemind == null ? "" : atRemind;
		}

		public void setAtRemind(String atRemind) {
			this.atRemind = atRemind;
		}

		public String getMyMessage() {
			return myMessage == null ? "" : myMessage;
		}

		public void setMyMessage(String myMessage) {
			this.myMessage = myMessage;
		}

		public String getMyLike() {
			return myLike == null ? "" : myLike;
		}

		public void setMyLike(String myLike) {
			this.myLike = myLike;
		}

		public String getMyCollect() {
			return myCollect == null ? "" : myCollect;
		}

		public void setMyCollect(String myCollect) {
			this.myCollect = myCollect;
		}

		/**
		 * An empty or missing atRemind counts as 0; any other value must be a numeric string.
		 */
		public int getAtRemindCount() {
			return getAtRemind().isEmpty() ? 0 : Integer.parseInt(getAtRemind());
		}

		/**
		 * An empty or missing birthday count counts as 0; any other value must be a numeric string.
		 */
		public int getBirthdayCount() {
			return getBirthday().isEmpty() ? 0 : Integer.parseInt(getBirthday());
		}
	}
}
