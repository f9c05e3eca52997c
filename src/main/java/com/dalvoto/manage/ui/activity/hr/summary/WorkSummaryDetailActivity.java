/*
 * Shows one work summary fetched from the server and lets the user like it, add or read
 * evaluations and open its attachments. initView wires the views, reads summaryId and summaryType
 * from the launching Intent and calls getData. Every request goes through netHelper with a numeric
 * code (1 detail, 2 like, 5 attachments), and onResponse switches on that code. A successful
 * detail response stores workSummary and calls updateView, which also requests the attachment list
 * when an attachId is present. A like or a returned evaluation sets isUpdate and reloads, so
 * onBackPressed can report RESULT_OK to the caller.
 */
package com.dalvoto.manage.ui.activity.hr.summary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.hr.WorkSummary;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.hr.WorkEvaluateListActivity;
import com.dalvoto.manage.ui.activity.hr.plan.WorkAddEvaluateActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.RoundImageView;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作总结详情页面
 */
public class WorkSummaryDetailActivity extends BaseActivity implements View.OnClickListener {
	// 以下视图由 WorkSummaryDetailActivity$$ViewBinder 绑定
	LinearLayout plan_detail_attach_ll;
	TextView plan_detail_attach_tv;
	/**
	 * Static reference to the most recently created page, set in initView.
	 */
	public static WorkSummaryDetailActivity instance;

	ShineButton shineButton;

	private String summaryId = "";
	private String summaryType = "";
	/**
	 * Null until the first code-1 response succeeds. While it is null, lookAttach and addEvaluate
	 * do nothing, and lookEvaluate opens the list with an empty bundle.
	 */
	private WorkSummary workSummary = null;

	private LinearLayout left_bar_ll;
	private LinearLayout right_bar_ll;
	private LinearLayout zan_ll;// 点赞整体区域
	private Button add_evaluate_btn;// 增加评价

	private Button look_evaluate_btn;// 查看评价
	private ImageView head_iv;
	private TextView type_tv;
	private TextView name_tv;
	private TextView title1_tv;
	private TextView startTime_tv;
	private TextView endTime_tv;
	private TextView content_tv;
	private TextView lack_tv;
	private TextView gaijin_tv;

	private TextView next_tv;
	private TextView share_tv;
	private RoundImageView zan_iv;
	private TextView zan_num_tv;
	private int index = 0;
	/**
	 * Read once when the page is built. The detail and like URLs use this copy, while getAttachUrl
	 * reads the stored token again.
	 */
	private String token = SPUtils.getString("token", "");
	/**
	 * Becomes true after a successful like or a finished evaluation, and makes onBackPressed
	 * return RESULT_OK.
	 */
	private boolean isUpdate = false;
	View view;
	private FileInfoView fileinfo_layout;
	private List<FileMsg> fileList = new ArrayList<FileMsg>();
	private LinearLayout bottom_button_ll;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_work_detail;
	}

	@Override
	protected void initView() {
		// Must run before plan_detail_attach_tv and shineButton get their listeners below, since
		// the binder is what assigns those fields.
		ButterKnife.bind(this);
		instance = this;
		TextView title_tv = viewHelper.getView(R.id.title_tv);
		title_tv.setText("工作总结详情");
		left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
		right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
		left_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setVisibility(View.VISIBLE);
		left_bar_ll.setOnClickListener(this);

		head_iv = viewHelper.getView(R.id.head_iv);
		name_tv = viewHelper.getView(R.id.name_tv);
		type_tv = viewHelper.getView(R.id.work_Summary_feedback_type_tv);
		title1_tv = viewHelper.getView(R.id.work_Summary_feedback_title_tv);
		startTime_tv = viewHelper.getView(R.id.work_summary_feedback_starttime_tv);
		endTime_tv = viewHelper.getView(R.id.work_summary_feedback_endtime_tv);
		content_tv = viewHelper.getView(R.id.work_detail_content_tv);
		lack_tv = viewHelper.getView(R.id.work_detail_lack_tv);
		gaijin_tv = viewHelper.getView(R.id.work_detail_gaijin_tv);
		next_tv = viewHelper.getView(R.id.work_detail_next_tv);
		share_tv = viewHelper.getView(R.id.work_share_people_tv);
		look_evaluate_btn = viewHelper.getView(R.id.plan_detail_look_evaluate_btn);
		add_evaluate_btn = viewHelper.getView(R.id.plan_detail_add_evaluate_btn);
		look_evaluate_btn.setOnClickListener(this);
		add_evaluate_btn.setOnClickListener(this);
		zan_iv = viewHelper.getView(R.id.work_detail_zan_iv);
		zan_iv.setOnClickListener(this);
		zan_ll = viewHelper.getView(R.id.work_detail_zan_ll);
		zan_num_tv = viewHelper.getView(R.id.work_detail_zan_tv);
		bottom_button_ll = viewHelper.getView(R.id.bottom_button_ll);
		Intent intent = getIntent();
		// summaryType picks the branch in updateView: "count" or "my".
		summaryId = intent.getExtras().getString("summaryId");
		summaryType = intent.getExtras().getString("summaryType");
		getData();
		plan_detail_attach_tv.setOnClickListener(this);
		shineButton.setOnClickListener(this);
		fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
	}

	/** 获取附件 **/
	public void getAttachData(String attachId) {
		// When checkUrl returns false the request is skipped entirely; otherwise the result comes
		// back in onResponse under code 5.
		boolean m = netHelper.checkUrl(getAttachUrl(attachId));
		if (!m) {
			return;
		}
		netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
	}

	protected String getAttachUrl(String attachId) {
		String token = SPUtils.getString("token", "");
		return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
	}

	/**
	 * Returns null for every request made by this page; the ids and token are carried in the URL
	 * query instead.
	 */
	protected String getParameter() {
		return null;
	}

	protected List<?> parseList(String data) {
		// Reads the filelist entry of the code-5 response data; the cast in onResponse expects its
		// elements to be FileMsg.
		FIleMsgBean listInfo = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
		return listInfo.getFilelist();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_bar_ll:// 返回
			onBackPressed();
			break;
		case R.id.plan_detail_add_evaluate_btn:// 评价
			addEvaluate();
			break;
		case R.id.plan_detail_attach_tv:// 查看附件
			lookAttach();
			break;
		case R.id.plan_detail_look_evaluate_btn:// 查看评论
			lookEvaluate();
			break;
		case R.id.shineButton:
			addLikeCount();
			break;
			default:
			break;
			
		}
	}

	/** 附件跳转 **/
	private void lookAttach() {
		Bundle bundle = new Bundle();
		if (workSummary == null) {
			return;
		}
		bundle.putString("attachId", workSummary.getAttachId());
		// The fixed label goes under title, while the summary's own title is passed as content.
		bundle.putString("title", "标题");
		bundle.putString("content", workSummary.getTitle());
		startActivity(LookAttachListActivity.class, bundle);
	}
	@Override
	public void onBackPressed() {
		if (isUpdate) {
			// Tells the launching screen that likes or evaluations changed, so it can refresh.
			setResult(RESULT_OK);
		}
		finish();
		super.onBackPressed();
	}

	/** 查看评论 **/
	private void lookEvaluate() {
		Bundle bundle = new Bundle();
		if (workSummary != null) {
			bundle.putString("workId", workSummary.getId());
			bundle.putString("title", workSummary.getTitle());
		}
		startActivity(WorkEvaluateListActivity.class, bundle);
	}

	/** 添加评论 **/
	private void addEvaluate() {
		Bundle mbundle = new Bundle();
		if (workSummary != null) {
			// Evaluation is only allowed when isComment is "1"; any other value shows a toast
			// instead of opening the form.
			if (workSummary.getIsComment().equals("1")) {
				mbundle.putString("emplName", workSummary.getEmplName());
				mbundle.putString("title", workSummary.getTitle());
				mbundle.putString("Id", workSummary.getId());
				mbundle.putString("type", "summary");
				// Request code 1001 is matched in onActivityResult to reload the summary.
				startActivityForResult(WorkAddEvaluateActivity.class, 1001, mbundle);
			} else {
				UIUtils.showToast("该总结没有选择评价,无法评价");
			}
		}
	}

	public void getData() {
		boolean flag = netHelper.checkUrl(getWorkSummaryDetailUrl());
		if (!flag) {
			return;
		}
		netHelper.getOrPostRequest(1, getWorkSummaryDetailUrl(), getParameter(), null);
	}

	// 请求数据接口获取工作总结详情
	private String getWorkSummaryDetailUrl() {
		return HttpManager.LOOKSUMMARTDETAIL_URL + "?token=" + token + "&summaryId=" + summaryId;
	}

	// 添加点赞量
	private void addLikeCount() {
		index = 2;
		boolean flag = netHelper.checkUrl(getUrl());
		if (!flag) {
			return;
		}
		// Code 2: on success, onResponse sets isUpdate and calls getData again, so the like count
		// and names come from a fresh detail response.
		netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
	}

	protected String getUrl() {
		return HttpManager.SUMMARYLIKECOUNT_URL + "?token=" + token + "&ID=" + summaryId + "&thumbType=2";
	}

	@Override
	protected void onResponse(BaseResponse response, int index) {
		super.onResponse(response, index);
		switch (index) {
		case 1:
			if (response.getCode() == 200) {
				response.getData();
				workSummary = response.getDataBean(WorkSummary.class);
				updateView();
			} else if (response.getCode() == 103) {
				UIUtils.showToast("身份过期，请重新登录");
				// Code 103 is treated as an expired session: all tracked activities are closed and
				// the login page is opened.
				ActivityCollector.onDestroyAll();
				startActivity(LoginActivity.class);
				finish();
			} else {
				UIUtils.showToast(response.getDes());
			}
			break;
		case 2:
			if (response.getCode() == 200) {
				isUpdate = true;
				getData();
			} else if (response.getCode() == 103) {
				UIUtils.showToast("身份过期，请重新登录");
				ActivityCollector.onDestroyAll();
				startActivity(LoginActivity.class);
				finish();
			} else {
				UIUtils.showToast(response.getDes());
			}
			break;
		case 5:
			if (response.getCode() == 200) {
				// An empty list still reaches the adapter but leaves fileinfo_layout in its
				// layout-defined visibility.
				fileList = (List<FileMsg>) parseList(response.getData());
				fileinfo_layout.setAdapter(fileList);
				if (fileList.size()>0){
					fileinfo_layout.setVisibility(View.VISIBLE);
				}
			} else {
				isNotTwohundred(response);
				if (response.getCode() == 103) {
					UIUtils.showToast(response.getDes());
					ActivityCollector.onDestroyAll();
					startActivity(LoginActivity.class);
					finish();
				} else {
					UIUtils.showToast(response.getDes());
					// Unlike codes 1 and 2, a failed attachment fetch also closes this page.
					finish();
				}
			}
		break;
			default:
			break;
		}
	}

	// 控件加载数据
	private void updateView() {
		if (workSummary != null) {
			UIUtils.setTextIndent(this, title1_tv, workSummary.getTitle());
			// Only the first ten characters of each time are kept, so a value shaped like
			// yyyy-MM-dd HH:mm:ss shows as yyyy-MM-dd, with the two joined by a tilde.
			startTime_tv.setText(workSummary.getStartTime().substring(0, 10) + "~"
					+ workSummary.getEndTime().substring(0, 10));
			endTime_tv.setText(workSummary.getCreateTime());

			UIUtils.setTextIndent(this, content_tv, workSummary.getSumContent());
			UIUtils.setTextIndent(this, lack_tv, workSummary.getLackWork());
			UIUtils.setTextIndent(this, gaijin_tv, workSummary.getCorrectiveActive());
			UIUtils.setTextIndent(this, next_tv, workSummary.getNextPlan());
			UIUtils.setTextIndent(this, share_tv, workSummary.getShareName());

			type_tv.setText(workSummary.getSumType());
			name_tv.setText(workSummary.getEmplName());
			GlideUtils.getInstance().LoadContextCircleBitmap(this, workSummary.getPicturePath(), head_iv,
					R.mipmap.head_img_icon, R.mipmap.head_img_icon);
			// An empty attachId means there is no attachment, so request code 5 is sent only when
			// one exists.
			if (!workSummary.getAttachId().equals("")) {
				getAttachData(workSummary.getAttachId());
			}
			// For count posts the add and look buttons are settled in two steps. With isEvaluate
			// "0" and allEvaluateCount "3", the first block shows the add button, then the second
			// hides it and shows the look button, so only look remains. With a count of "0", only
			// the first block applies.
			if (summaryType.equals("count")) {//工作总结统计的贴子
				shineButton.setVisibility(View.VISIBLE);
				bottom_button_ll.setVisibility(View.VISIBLE);
				if (workSummary.getIsEvaluate().equals("0")) {
					add_evaluate_btn.setVisibility(View.VISIBLE);
					look_evaluate_btn.setVisibility(View.GONE);
					view.setVisibility(View.GONE);
				}
				if (Integer.valueOf(workSummary.getAllEvaluateCount())>0){
					bottom_button_ll.setVisibility(View.VISIBLE);
					look_evaluate_btn.setVisibility(View.VISIBLE);
					add_evaluate_btn.setVisibility(View.GONE);
					view.setVisibility(View.GONE);
				}
				// Reset here so the like state is decided only by the isNeedLike check below,
				// which can turn it back on. In the "my" branch the button keeps its previous
				// state.
				shineButton.setChecked(false);
			}else if(summaryType.equals("my")) {
				if (Integer.valueOf(workSummary.getAllEvaluateCount())>0){
					bottom_button_ll.setVisibility(View.VISIBLE);
					look_evaluate_btn.setVisibility(View.VISIBLE);
					add_evaluate_btn.setVisibility(View.GONE);
					view.setVisibility(View.GONE);
				}
			}
			// A like count of "0" hides the whole like area; otherwise the names of those who
			// liked are shown.
			if (!workSummary.getLikeCount().equals("0")) {
				zan_ll.setVisibility(View.VISIBLE);
				UIUtils.setTextIndent(this, zan_num_tv, workSummary.getLikeName());
			} else {
				zan_ll.setVisibility(View.GONE);
			}
			if (!workSummary.getIsNeedLike().equals("0")) {
				shineButton.setChecked(true);
			}
		} else {
			UIUtils.showToast("数据错误");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a finished evaluation (1001 with RESULT_OK) triggers the reload; a cancelled form
		// changes nothing.
		if (1001 == requestCode && resultCode == RESULT_OK) {
			getData();
			isUpdate = true;
		}
	}
}
