/*
 * Shows the rules and time window of one online exam before the user enters it, and decides
 * whether entry is allowed. initView reads the exam id (or a passed ExaminationBean) from the
 * launching intent and requests the exam details. onResponse stores the parsed ExamInfo, and
 * initData fills the rule rows and the time range. Pressing the submit button runs the state and
 * time checks in isInExam, isInWExam and isTimeExpier, which show a toast for each refusal, then
 * starts the login or answer screen with request code 1001. Its result may update the score id,
 * refetch the details or switch to the finished view, and isupdate makes the screen report
 * RESULT_OK when it closes.
 */
package com.dalvoto.manage.ui.activity.exam.details;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.exam.OnlineAnswerDetails;
import com.dalvoto.manage.ui.activity.exam.bean.ExamInfo;
import com.dalvoto.manage.ui.activity.exam.bean.ExaminationBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.DateUtil;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class OnlineAnswerDescribe extends BaseActivity implements View.OnClickListener,TextViewDetailItemGroup.ItemOnClickListener {

	@BindView(R.id.left_bar_ll)
	LinearLayout left_bar_ll;
	@BindView(R.id.timeLayout)
	LinearLayout timeLayout;
	@BindView(R.id.describe_layout)
	LinearLayout describe_layout;
	@BindView(R.id.end_layout)
	RelativeLayout end_layout;
	@BindView(R.id.title_tv)
	TextView title_tv;
	@BindView(R.id.txtNmae)
	TextView txtNmae;
	@BindView(R.id.stime_layout)
	TextViewDetailItemGroup stime_layout;
	@BindView(R.id.etime_layout)
	TextViewDetailItemGroup etime_layout;

	@BindView(R.id.serial_number_layout)
	TextViewDetailItemGroup serial_number_layout;
	@BindView(R.id.contractName_layout)
	TextViewDetailItemGroup contractName_layout;
	@BindView(R.id.three_layout)
	TextViewDetailItemGroup three_layout;
	@BindView(R.id.fore_layout)
	TextViewDetailItemGroup fore_layout;
	@BindView(R.id.five_layout)
	TextViewDetailItemGroup five_layout;
	@BindView(R.id.six_layout)
	TextViewDetailItemGroup six_layout;
	@BindView(R.id.remake_layout)
	TextViewContentDetailItemGroup remake_layout;
	@BindView(R.id.work_feedback_submit_btn)
	Button work_feedback_submit_btn;
	@BindView(R.id.info_layout)
	LinearLayout info_layout;
	@BindView(R.id.finish_layout)
	LinearLayout finish_layout;

	/**
	 * Replaced by each detail response with id 1; null until the first one arrives.
	 */
	private ExamInfo examinationInfo;
	/**
	 * Only set when the intent carries an examinationBean; when present it is passed to the answer
	 * screen instead of examinationInfo.
	 */
	private ExaminationBean examinationBean;
	/**
	 * Sent as examID in every detail request; taken from the bean or the examId extra, otherwise
	 * it stays empty.
	 */
	private String examId="";
	/**
	 * Read only when the intent has an examId extra; passed to the request helper when the intent
	 * has a mobileIP extra.
	 */
	private String mobileIP = "";
	/**
	 * Copied from the detail response in initData and forwarded to the answer screen for exam type
	 * 0.
	 */
	private String examScoreID="";
	private boolean isfinish = false;
	/**
	 * Becomes true once a 1001 result carries an examScoreID; both exit paths then report
	 * RESULT_OK.
	 */
	private boolean isupdate =false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_answer_description_detail;
	}

	/**
	 * Handles the back bar and the submit button, the only two views given this listener in
	 * initView.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.left_bar_ll: //返回
				// Reports RESULT_OK only after an answer screen has returned a score id, then
				// closes.
				if (isupdate)
					this.setResult(Activity.RESULT_OK);
				this.finish();
				break;
			case R.id.work_feedback_submit_btn: //点击进入答题页面
						// examinationInfo is only set by the detail response (id 1), so nothing is
						// launched until that response has arrived.
						if (examinationInfo == null) break;
						// With a mobileIP extra the user goes to ExamLoginActivity, and only the
						// time window is checked, not the exam or score state.
						if(getIntent().hasExtra("mobileIP")){
							Intent intent = new Intent(OnlineAnswerDescribe.this, ExamLoginActivity.class);
							intent.putExtra("examInfo", (Serializable) examinationInfo);
							intent.putExtra("examId",getIntent().getStringExtra("examId"));
							if(getIntent().hasExtra("listType")){
								intent.putExtra("listType","1");
								// isTimeExpier 0 starts the screen, and 1 to 3 show the matching
								// toast. For an exam whose expirationDateType is not 0,
								// isTimeExpier returns 0, so it always starts.
								if (isTimeExpier(examinationInfo)==0){
									startActivityForResult(intent, 1001);
								}else if (isTimeExpier(examinationInfo)==1){
									UIUtils.showToast("考试尚未开始！");
								}else if (isTimeExpier(examinationInfo)==2){
									UIUtils.showToast("考试已结束！");
								}else if (isTimeExpier(examinationInfo)==3){
									UIUtils.showToast("已超过规定迟到时长，不能进入考场！");
								}
							}else {
								// Without the listType extra the screen starts with no checks at
								// all.
								startActivityForResult(intent, 1001);
							}

						}else {
							// Type "0" is checked with isInExam, type "1" with isInWExam; any other
							// type launches nothing.
							if (examinationInfo.getExamType().equals("0")){
								Intent intent1=new Intent(OnlineAnswerDescribe.this,OnlineAnswerDetails.class);
								// Either the passed bean or the fetched info goes to the answer
								// screen, never both; examScoreID is sent in both cases.
								if(examinationBean==null){
									intent1.putExtra("examInfo",(Serializable) examinationInfo);
									intent1.putExtra("examScoreID", examScoreID);
								}else {
									intent1.putExtra("examScoreID", examScoreID);
									intent1.putExtra("examinationBean",examinationBean);
								}
								if(getIntent().hasExtra("listType")){
									intent1.putExtra("listType","1");
									// isInExam shows its own toast when it refuses, so this branch
									// adds no message; when it passes, the time gate runs a second
									// time.
									if (isInExam(examinationInfo)){
										if (isTimeExpier(examinationInfo)==0){
											startActivityForResult(intent1, 1001);
										}else if (isTimeExpier(examinationInfo)==1){
											UIUtils.showToast("考试尚未开始！");
										}else if (isTimeExpier(examinationInfo)==2){
											UIUtils.showToast("考试已结束！");
										}else if (isTimeExpier(examinationInfo)==3){
											UIUtils.showToast("已超过规定迟到时长，不能进入考场！");
										}
									}
								}else {
									startActivityForResult(intent1, 1001);
								}
							}else if (examinationInfo.getExamType().equals("1")){
								Intent intent=new Intent(OnlineAnswerDescribe.this,OnlineAnswerDetails.class);
								// Type 1 sends no examScoreID, unlike type 0.
								if (examinationBean==null){
									intent.putExtra("examInfo",(Serializable) examinationInfo);
								}else {
									intent.putExtra("examinationBean",examinationBean);
								}
								if(getIntent().hasExtra("listType")){
									intent.putExtra("listType","1");
									// isInWExam admits any score state other than 1, and an exam
									// with no deadline passes at once.
									if (isInWExam(examinationInfo)){
										if (isTimeExpier(examinationInfo)==0){
											startActivityForResult(intent, 1001);
										}else if (isTimeExpier(examinationInfo)==1){
											UIUtils.showToast("考试尚未开始！");
										}else if (isTimeExpier(examinationInfo)==2){
											UIUtils.showToast("考试已结束！");
										}else if (isTimeExpier(examinationInfo)==3){
											UIUtils.showToast("已超过规定迟到时长，不能进入考场！");
										}
									}
								}else {
									startActivityForResult(intent, 1001);
								}

							}
						}
				break;
		}
	}


	@Override
	public void onBackPressed() {
		// Same rule as the back bar: RESULT_OK only when isupdate is set.
		if (isupdate)
			setResult(Activity.RESULT_OK);
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1001 is the request code of every screen started from onClick.
		if (1001 == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				// A returned score id is stored on whichever object the answer screen received,
				// then the details are requested again with id 1.
				if(data.hasExtra("examScoreID")){
					isupdate = true;
					String s = data.getStringExtra("examScoreID");
					if (examinationBean==null){
						examinationInfo.setExamScoreID(s);
					}else {
						examinationBean.setExamScoreID(s);
					}

					getDetailData(1);
				}
				// The finish extra hides the rule rows, shows the finished layout and names the
				// candidate from the name extra.
				if(data.hasExtra("finish")){
					info_layout.setVisibility(View.GONE);
					finish_layout.setVisibility(View.VISIBLE);
					txtNmae.setText("考生："+data.getStringExtra("name"));
					isfinish = true;
				}
			}
		}
	}


	@Override
	protected void initView() {
		// Views must be bound before the listeners and texts below use them.
		ButterKnife.bind(this);
		title_tv.setText("考试详情");
		left_bar_ll.setOnClickListener(this);
		work_feedback_submit_btn.setOnClickListener(this);

		// A passed examinationBean wins over the examId extra; mobileIP is read only in the examId
		// branch, so otherwise it stays empty.
		if (getIntent().hasExtra("examinationBean")){
			this.examinationBean = (ExaminationBean) getIntent().getSerializableExtra("examinationBean");
			examId = examinationBean.getExamID();
			remake_layout.setContentText(this, examinationBean.getExamName());
		}else if(getIntent().hasExtra("examId")){
			examId = getIntent().getStringExtra("examId");
			mobileIP = getIntent().getStringExtra("mobileIP");
		}

		// Id 1 is the value onResponse switches on to parse ExamInfo.
		getDetailData(1);
	}

	/**
	 * Returns true when an exam of type 0 may be entered, and shows exactly one toast when it
	 * returns false. Example: examState 1, examScoreState -1, expirationDateType 1 and isCanExam 0
	 * give false with the cannot-take toast. An examState other than 0, 1 or 2 returns true.
	 */
	public boolean isInExam(ExamInfo bean) {
		boolean flag = true;
		if (bean.getExamState().equals("1")) { //正在进行中
			if (bean.getExamScoreState().equals("-1")) {// 未开始
				if(bean.getExpirationDateType().equals("1")){//无期限
					if(bean.getIsCanExam().equals("0")){//如果无法参加考试
						UIUtils.showToast("您无法参加本次考试！");
						flag=false;
					}


				}else {
					// With a deadline, entry depends only on isTimeExpier; a result of 0 keeps
					// flag true.
					if (isTimeExpier(bean)==1){
						flag=false;
						UIUtils.showToast("考试尚未开始！");
					}else if (isTimeExpier(bean)==2){
						flag=false;
						UIUtils.showToast("考试已结束！");
					}else if (isTimeExpier(bean)==3){
						flag=false;
						UIUtils.showToast("已超过规定迟到时长，不能进入考场！");
					}
				}


			} else if(bean.getExamScoreState().equals("0")){// 未完成（立即参加）
				if (isTimeExpier(bean)==1){
					flag=false;
					UIUtils.showToast("考试尚未开始！");
				}else if (isTimeExpier(bean)==2){
					flag=false;
					UIUtils.showToast("考试已结束！");
				}else if (isTimeExpier(bean)==3){
					flag=false;
					UIUtils.showToast("已超过规定迟到时长，不能进入考场！");
				}
			}else {//已完成
				// Any score state other than -1 or 0 counts as finished.
				flag=false;
				UIUtils.showToast("您本轮考试已经完成，无法重新考试!！");
			}
		} else if(bean.getExamState().equals("0")){//未发布
			flag=false;
			UIUtils.showToast("考试尚未发布！");
		} else if(bean.getExamState().equals("2")){//已结束
			flag=false;
			UIUtils.showToast("考试已结束！");
		}
		return flag;
	}

	public boolean isTimeCS(final ExamInfo question){
		if(!question.getExamStartTime().equals("")) { //有开考时间  限时考试
			Date date1 = DateUtil.str2Date(question.getExamStartTime(), "yyyy-MM-dd HH:mm");
		}
		Calendar now = Calendar.getInstance();
		Date nowdate = new Date();
		now.setTime(nowdate);
		Calendar last = Calendar.getInstance();
		Date lastdate = new Date();
		last.setTime(lastdate);
		if (!question.getLaterTimeLen().equals("")){
			last.add(Calendar.MINUTE,Integer.parseInt(question.getLaterTimeLen()));
		}
		//最后进考场限制
		Date date_n = DateUtil.str2Date(DateUtil.date2Str(now,"yyyy-MM-dd HH:mm"),"yyyy-MM-dd HH:mm");
		Date date_time = DateUtil.str2Date(DateUtil.date2Str(last,"yyyy-MM-dd HH:mm"),"yyyy-MM-dd HH:mm");
		boolean flag= date_n.after(date_time);
		if (flag){
			UIUtils.showToast("已超过规定迟到时长，不能进入考场！");
		}
		return flag;
	}

	/**
	 * 判断是否在考试时间内
	 * return  0 正在考试  1 未开始  2 已结束  3 已超过规定迟到时长，不能进入考场
	 */
	private int isTimeExpier(ExamInfo InfoBean) {
		// Now is formatted to minute precision and parsed back, so seconds are dropped and every
		// comparison is per minute.
		String nowTime = DateUtil.getdate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
		Date now = DateUtil.str2Date(nowTime, "yyyy-MM-dd HH:mm"); //当前时间
		int i=0;
		// Only exams with expirationDateType 0 are checked; every other type returns 0, the open
		// state.
		if(InfoBean.getExpirationDateType().equals("0")) { //有期限
			String stime = InfoBean.getExamStartTime();
			String etime = InfoBean.getExamEndTime();
			String laterTime ="";
			// An empty late-entry length counts as 0 minutes; a non-numeric value makes
			// Integer.parseInt throw NumberFormatException.
			if(!InfoBean.getLaterTimeLen().equals("")){
				laterTime = InfoBean.getLaterTimeLen();
			}else {
				laterTime = "0";
			}
			Date date1 = null;
			Date date2 = null;
			// An empty start or end time leaves its date null when it is passed to belongTime.
			if(!stime.equals("")) { //有开考时间  限时考试
				date1 = DateUtil.str2Date(stime, "yyyy-MM-dd HH:mm");
			}
			if(!etime.equals("")) { //有结束时间  限时考试
				date2 = DateUtil.str2Date(etime, "yyyy-MM-dd HH:mm");
			}
			 i =DateUtil.belongTime(InfoBean,now, date1, date2,Integer.parseInt(laterTime));
		}
		return i;
	}

	/**
	 * Entry check for exam type 1. Like isInExam, it shows one toast whenever it returns false,
	 * and it returns true for an examState other than 0, 1 or 2.
	 */
	public boolean isInWExam(ExamInfo bean) {
		boolean flag = true;
		if (bean.getExamState().equals("1")) { //正在进行中
			if (!bean.getExamScoreState().equals("1")) { // 未完成（立即参加）
				if(bean.getExpirationDateType().equals("1")){//无期限
					return true;
				}else {
					if (isTimeExpier(bean)==1){
						flag=false;
						UIUtils.showToast("考试尚未开始！");
					}else if (isTimeExpier(bean)==2){
						flag=false;
						UIUtils.showToast("考试已结束！");
					}else if (isTimeExpier(bean)==3){
						flag=false;
						UIUtils.showToast("已超过规定迟到时长，不能进入考场！");
					}
				}
			} else {
				flag=false;
				UIUtils.showToast("您本轮考试已经完成，无法重新考试!！");
			}
		} else if (bean.getExamState().equals("0")) {//未发布
			flag = false;
			UIUtils.showToast("考试尚未发布！");
		} else if (bean.getExamState().equals("2")) {//已结束
			flag = false;
			UIUtils.showToast("考试已结束！");
		}
		return flag;
	}

	//获取考试信息
	private void getDetailData(int resultCode) {
		// resultCode is passed to netHelper as the request id; every call here passes 1, the case
		// onResponse parses.
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("examID", examId);
		// searchType is 1 only when the intent has listType but no examId; otherwise it is 0.
		if(getIntent().hasExtra("examId")){
			hashMap.put("searchType","0");
		}else if(getIntent().hasExtra("listType")){
			hashMap.put("searchType","1");
		}else {
			hashMap.put("searchType","0");
		}
		// With a mobileIP extra the token is sent empty and mobileIP goes to the getRequest
		// overload that takes it; otherwise the token stored under the token key is sent.
		if(getIntent().hasExtra("mobileIP")){
			hashMap.put("token","");
			netHelper.getRequest(resultCode, mobileIP, HttpManager.getOnLineExamDetail, hashMap, null);
		}else {
			hashMap.put("token",SPUtils.getString("token",""));
			netHelper.getRequest(resultCode, HttpManager.getOnLineExamDetail, hashMap, null);
		}
	}

	@Override
	public void onItemClick(View v) {

	}

	@Override
	protected void onResponse(BaseResponse response, int id) {
		super.onResponse(response, id);
		// Id 1 replaces examinationInfo with the parsed body on code 200 and refills the screen;
		// any other code shows the response's description as a toast.
		switch (id) {
			case 1: //获取考试信息
				if(response.getCode() == 200){
					examinationInfo = (ExamInfo) response.getJsonToEntityClass(ExamInfo.class,response);
					initData(examinationInfo);
				}else {
					UIUtils.showToast(response.getDes());
				}
				break;
			case 3:
				if(response.getCode() == 200){
					Object data = response.getData();
				}
				break;
		}
	}

	//填充数据
	private void initData(ExamInfo examinationInfo) {
		// Rows are numbered 1 to 6; only rows 1 and 2 use fetched values, and the rest are fixed
		// text. Example: totalScore 100 and totalScorePercen 60 give a full score of 100 points
		// with a pass line of 60%.
		serial_number_layout.setLeftText("1、");
		contractName_layout.setLeftText("2、");
		three_layout.setLeftText("3、");
		fore_layout.setLeftText("4、");
		five_layout.setLeftText("5、");
		six_layout.setLeftText("6、");
		serial_number_layout.setRightText("试卷满分为"+examinationInfo.getTotalScore()+"分，及格线"+examinationInfo.getTotalScorePercen()+"%");
		contractName_layout.setRightText("考试时长" + examinationInfo.getExamTimeLen() +
				"分钟");
		three_layout.setRightText("允许返回修改答案");
		fore_layout.setRightText("为防止考生作弊，考试过程总系统会不定时抓取图片");
		five_layout.setRightText("考试过程中禁止切屏，系统会记录切屏次数");
		six_layout.setRightText("如果考试异常中断，请退出并及时按同样的步骤进入，继续考试");
		// Kept for onClick, which passes it to the type 0 answer screen.
		examScoreID = examinationInfo.getExamScoreID();
		// The time rows show only for an exam with a deadline (type 0). Type 1 hides them, and any
		// other value leaves their visibility as it was.
		if(examinationInfo.getExpirationDateType().equals("0")){
			timeLayout.setVisibility(View.VISIBLE);
			stime_layout.setRightText(examinationInfo.getExamStartTime());
			etime_layout.setRightText(examinationInfo.getExamEndTime());
		}else if(examinationInfo.getExpirationDateType().equals("1")){
			timeLayout.setVisibility(View.GONE);
		}
		remake_layout.setContentText(this, examinationInfo.getExamName());
	}
}
