/*
 * Shows one employee's 360 assessment result: plan title, type, stage, self-evaluation setting and
 * deadline, head count, purpose, dates, and the self, leader and total scores. initView binds the
 * views, reads the plan, employee and group ids from the intent, then calls getData, which
 * requests a URL built from the stored token and those ids. onResponse stores the parsed
 * Performance360CheckPlan and calls initData to fill the views, or leaves the screen on any other
 * code. The self and leader score rows open follow-up screens only once the plan has loaded,
 * passing its id, check type and group id.
 */
package com.dalvoto.manage.ui.activity.hr.performance360;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360CheckPlan;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

public class Performance360DeptSelfScoreDetial extends BaseActivity implements
		View.OnClickListener {
	private TextView waitcheck_tv;
	private TextView waitcheck_tv_data;
	private TextView name_tv_data;
	private TextView eval_data_tv;
	private TextView perfor_typeName_tv_data;
	private TextView perfor_checkName_tv_data;
	private LinearLayout head_two_ll;
	private TextView perfor_sendName_tv_data;
	private TextView perfor_tempName_tv_data;
	private TextView perfor_startTime_tv_data;
	private TextView perfor_endTime_tv_data;
	private TextView perfor_perNum_tv_data;
	private LinearLayout three_list_ll;
	private LinearLayout item_detail_four_ll;
	private LinearLayout eval_ll;
	private TextView right_tv;
	private TextView perfor_isSelf_tv_data;
	private LinearLayout left_bar_ll;
	private LinearLayout right_bar_ll;
	private TextView name_tv;
	private TextView perfor_aim_tv_data;
	private TextView perfor_aim_tv;
	private TextView perfor_text_data_tv;
	private TextView perfor_text_tv;
	private TextView eval_tv;
	private TextView perforinfo_title_tv;
	private ImageView eval_iv;
	private ImageView isself_iv;
	private TextView perfor_perNum_tv;
	private TextView isself_eval_data_tv;
	private TextView perfor_typeName_tv;
	private TextView check_schedule_tv_data;
	private TextView perfor_checkName_tv;
	private LinearLayout self_ll;
	private TextView perfor_sendName_tv;
	private ImageView imag1_iv;
	private TextView perfor_tempName_tv;
	private ImageView rate_iv;
	private TextView perfor_startTime_tv;
	private LinearLayout leader_ll;
	private TextView perfor_endTime_tv;
	private ImageView imag2_iv;
	private TextView perfor_isSelf_tv;
	private LinearLayout head_four_double_ll;
	private TextView leader_tv_data;

	private TextView check_schedule_tv;
	private TextView leader_tv;

	private LinearLayout isself_eval_ll;
	private LinearLayout head_five_double_ll;
	private ImageView head_iv;
	private LinearLayout checkschedule_ll;
	private TextView self_tv_data;
	private ImageView imag3_iv;
	private LinearLayout attach_ll;
	private TextView attach_tv;
	private TextView task_tv;
	private TextView task_tv_data;
	private TextView isself_eval_tv;
	private String WaitCheckUserName = "";

	private String ID = "";
	private String type = "";
	private String turnStartActivity = "";
	private String isAddandUpdate = "";
	private String isSearchSelf = "0";
	private String emplType = "";
	private LinearLayout totalScore_ll;
	private TextView totalScore_tv_data;

	private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
	private TextView AB_text_tv;
	private TextView AB_text_tv_date;
	/**
	 * Read once through SPUtils when the instance is created, so a token saved later is not seen
	 * by this screen.
	 */
	private String token = SPUtils.getString("token", "");
	private String emplID = "";
	private String groupID = "";
	private TextView targetTitle;
	private TextView targetState;
	private TextView targetType;
	private TextView targetTransmit;
	private TextView targetformula;
	private int index=0;

	@Override
	protected void initView() {
		// This must run before initData, because it fills check_type_tv, check_stage_tv and
		// selfEvalEndDate_ll/_tv through the ViewBinder, and initData writes to them directly.
		ButterKnife.bind(this);
		TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
		right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
		title_tv.setText("考核成绩详情");

		left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
		right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
		left_bar_ll.setVisibility(View.VISIBLE);

		right_bar_ll.setVisibility(View.VISIBLE);

		right_bar_ll.setOnClickListener(this);
		left_bar_ll.setOnClickListener(this);

		right_tv.setVisibility(View.VISIBLE);
		right_tv.setText("");

		Intent intent = getIntent();
		// getExtras() is used without a check, so the launching screen must supply a Bundle; keys
		// it lacks come back as null and are later concatenated into the URL as the text null.
		ID = intent.getExtras().getString("id");
		emplID = intent.getExtras().getString("B_CheckEmplID");
		emplType = intent.getExtras().getString("emplType");
		groupID = intent.getExtras().getString("groupID");
		head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
		name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
		name_tv.setText("员工姓名:");
		name_tv_data = (TextView) viewHelper
				.getView(R.id.item_perinfo_one_top_tv_data);
		perfor_checkName_tv = (TextView) viewHelper
				.getView(R.id.item_perinfo_one_bottom_tv);
		perfor_checkName_tv.setText("部门名称:");
		perfor_checkName_tv_data = (TextView) viewHelper
				.getView(R.id.item_perinfo_one_bottom_tv_data);

		self_ll = (LinearLayout) viewHelper.getView(R.id.checkbyself);
		self_ll.setOnClickListener(this);
		self_tv_data = (TextView) viewHelper.getView(R.id.score1);
		imag1_iv = (ImageView) viewHelper.getView(R.id.imag1_iv);

		leader_ll = (LinearLayout) viewHelper.getView(R.id.checkbyleader);
		leader_ll.setOnClickListener(this);
		leader_tv = (TextView) viewHelper.getView(R.id.leader_tv);
		leader_tv_data = (TextView) viewHelper.getView(R.id.score2);
		imag2_iv = (ImageView) viewHelper.getView(R.id.imag2_iv);

		checkschedule_ll = (LinearLayout) viewHelper
				.getView(R.id.checkschedule);
		checkschedule_ll.setOnClickListener(this);
		check_schedule_tv = (TextView) viewHelper.getView(R.id.check_schedule);
		check_schedule_tv_data = (TextView) viewHelper.getView(R.id.score3);
		imag3_iv = (ImageView) viewHelper.getView(R.id.imag3_iv);

		totalScore_ll = (LinearLayout) viewHelper.getView(R.id.totalScore_ll);
		totalScore_tv_data = (TextView) viewHelper.getView(R.id.score4);

		// The third row's image and the separate total-score row are hidden; initData puts the
		// total score into the checkschedule row instead.
		imag3_iv.setVisibility(View.GONE);
		totalScore_ll.setVisibility(View.GONE);

		perfor_aim_tv = (TextView) viewHelper.getView(R.id.checkmessage_tv);
		perfor_aim_tv.setText("考核信息:");

		targetTitle = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv);
		targetState = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv);
		targetType = (TextView) viewHelper.getView(R.id.detail_muit_icon_two_left_tv_data);
		targetTransmit = (TextView) viewHelper.getView(R.id.item_detail_four_left_tv);
		targetformula = (TextView) viewHelper.getView(R.id.item_detail_five_rhght_tv);


		// perfor_aim_tv is reassigned to the purpose title here; the checkmessage_tv label set
		// above keeps its text.
		perfor_aim_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
		perfor_aim_tv.setText("考核目的:");
		perfor_aim_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv_data);

		item_detail_four_ll = (LinearLayout) viewHelper.getView(R.id.item_detail_four_ll);
		item_detail_four_ll.setVisibility(View.GONE);
		perfor_startTime_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv_data);
		perfor_endTime_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv_data);

		// The request starts only after every view reference above is assigned, since the response
		// handler fills them.
		getData();
	}

	/**
	 * Fills the views from the loaded plan; with no plan stored yet it changes nothing.
	 */
	public void initData() {
		if (performance360CheckPlan != null) {
			name_tv_data.setText(performance360CheckPlan.getEmployeeName());

			perfor_checkName_tv_data.setText(performance360CheckPlan.getDeptName());

			targetTitle.setText("考核名称:"+performance360CheckPlan.getTitle());

			check_type_tv.setText("考核类型:"+performance360CheckPlan.getCheckTypeName());

			check_stage_tv.setText("考核阶段:"+performance360CheckPlan.getGradeStateName());

			// Only the exact string "1" counts as self-evaluation on: it shows the deadline row,
			// while any other value hides the self-score row and so also removes its click path to
			// Performance360CheckAdd.
			if(performance360CheckPlan.getIsSelfEval().equals("1")){
				targetState.setText("是否自评:"+"是");
				selfEvalEndDate_ll.setVisibility(View.VISIBLE);
				selfEvalEndDate_tv.setText("自评截止日期:"+performance360CheckPlan.getSelfEvalEndDate());
			}else{
				targetState.setText("是否自评:"+"否");
				self_ll.setVisibility(View.GONE);
			}

			targetType.setText("考核人数: "+performance360CheckPlan.getKhrs());


			// The formula line is fixed text, not computed; the three scores below are taken as-is
			// from the plan with 分 appended.
			targetformula.setText("总得分=自评分*自评占比+领导评分*领导占比");

			targetTransmit.setText("自评截止日期: "+performance360CheckPlan.getSelfEvalEndDate());

			// An empty purpose hides the data view rather than showing a blank line.
			if(performance360CheckPlan.getCheckPurpose().equals("")){
				perfor_aim_tv_data.setVisibility(View.GONE);
			}else{
				perfor_aim_tv_data.setText(performance360CheckPlan.getCheckPurpose());
			}
			perfor_startTime_tv_data.setText(performance360CheckPlan.getStartDate());
			perfor_endTime_tv_data.setText(performance360CheckPlan.getEndDate());
			self_tv_data.setText(performance360CheckPlan.getPersonScore()+"分");
			leader_tv_data.setText(performance360CheckPlan.getLeaderScore()+"分");
			// The total score lands in the third row, the one labelled by check_schedule_tv.
			check_schedule_tv_data.setText(performance360CheckPlan.getTotalScore()+"分");
		}

	}

	@Override
	public void onClick(View v) {
		// Only the two score rows and the back bar act; the right bar is registered as a click
		// target but falls through to default.
		switch (v.getId()) {
		case R.id.checkbyleader://领导评分
			// Clicks before the response arrives are ignored, because every extra below comes from
			// the loaded plan.
			if (performance360CheckPlan == null) {
				break;
			}
			Bundle bundle2 = new Bundle();
			// The leader path sends type 0 and gradeState 1 to the user list, while the self path
			// sends gradeState 0 and state 1; both fix emplType at 0 whatever extra was received.
			bundle2.putString("type", "0");
			bundle2.putString("id", performance360CheckPlan.getId());
			bundle2.putString("isAddandUpdate", "0");
			bundle2.putString("gradeState", "1");
			bundle2.putString("emplID", emplID);
			bundle2.putString("emplType", "0");
			bundle2.putString("checkType", performance360CheckPlan.getCheckType());
			bundle2.putString("groupID", performance360CheckPlan.getGroupID());
			startActivity(Performance360DeptSelectUserList.class, bundle2);
			break;
		case R.id.checkbyself://员工自评
			if (performance360CheckPlan == null) {
				break;
			}
			Bundle bundle = new Bundle();
			bundle.putString("id", performance360CheckPlan.getId());
			bundle.putString("isAddandUpdate", "0");
			bundle.putString("emplID", emplID);
			bundle.putString("emplType", "0");
			// The employee being viewed goes out as both emplID and checkemplID.
			bundle.putString("checkemplID", emplID);
			bundle.putString("checkType", performance360CheckPlan.getCheckType());
			bundle.putString("groupID", performance360CheckPlan.getGroupID());
			bundle.putString("gradeState", "0");
			bundle.putString("state", "1");
			startActivity(Performance360CheckAdd.class, bundle);
			break;
		case R.id.left_bar_ll://返回
			finish();
			break;
		default:

			break;
		}
		
	}

	/**
	 * 获取数据
	 */
	public void getData() {
		// 请先检查网络环境和链接
		if (!netHelper.checkUrl(getUrl())) {
			// When checkUrl rejects the URL no request is made, so initData never runs and the
			// views stay empty.
			return;
		}
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	/**
	 * Supplies no body; every request value travels in the query string built by getUrl.
	 */
	protected String getParameter() {
		return null;

	}

	/**
	 * Example: with id P1, emplID E2 and groupID G3 the URL ends with the stored token followed by
	 * &checkPlanID=P1&waitCheckEmplID=E2&groupID=G3, each value joined as given.
	 */
	protected String getUrl() {

		return HttpManager.get_360SelfScoreSummaryDetial + "?token=" + token
				+ "&checkPlanID="+ ID +"&waitCheckEmplID="+emplID+"&groupID="+groupID;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_performance360_scoredetial;
	}

	/**
	 * This stays null until a code 200 response is parsed; initData and both score-row clicks
	 * check it before use.
	 */
	private Performance360CheckPlan performance360CheckPlan = null;

	/**
	 * These must stay non-private, because the ViewBinder in this package assigns them directly.
	 */
	TextView check_type_tv;
	TextView check_stage_tv;
	TextView selfEvalEndDate_tv;

	LinearLayout selfEvalEndDate_ll;

	@Override
	protected void onResponse(BaseResponse baseResponse, int what) {
		// The base handler runs first for every response, before the code is examined.
		super.onResponse(baseResponse, what);

		if (baseResponse.getCode() == 200) {

			// Code 200: the data is parsed as a plan and then shown.
			performance360CheckPlan = baseResponse
					.getDataBean(Performance360CheckPlan.class);

			initData();

		} else if (baseResponse.getCode() == 103) {
			// Code 103 shows the server message, calls ActivityCollector.onDestroyAll, opens
			// LoginActivity and finishes this screen.
			UIUtils.showToast(baseResponse.getDes());
			ActivityCollector.onDestroyAll();
			startActivity(LoginActivity.class);
			finish();
		} else {
			// Any other code shows the server message and closes the screen.
			UIUtils.showToast(baseResponse.getDes());
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onError(Call call, Exception e, int id) {
		// Nothing is added to the base handling, so a failed request leaves the views unfilled.
		super.onError(call, e, id);

	}
}
