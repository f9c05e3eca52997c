/*
 * Builds the screen for creating a work plan: title, description, start and end time, plan type, a
 * comment toggle, users to share with and an optional related task. initView wires the widgets,
 * fills default times and at once requests the related-task list with request id 2. The reply to
 * that request fills tasklist and reveals the task row when the list is not empty. Shared users
 * arrive as EventBus ShareUserEvb events after the selection screen opened by showSharePoint, and
 * are kept as tags in labelLayout. submitWorkPlan validates the form, posts it as request id 1 and
 * locks the submit button until onResponse or onError reports the outcome.
 */
package com.dalvoto.manage.ui.activity.hr.plan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.TaskMaster;
import com.dalvoto.manage.model.bean.OA.TaskMasterBean;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.adapter.hr.DiaLogAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.label.LabelLayout;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.view.tagview.OnTagDeleteListener;
import com.dalvoto.manage.view.tagview.Tag;
import com.dalvoto.managezr.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 计划新增
 */
public class WorkAddActivity extends BaseActivity implements View.OnClickListener{

	private LinearLayout left_bar_ll;
	private LinearLayout right_bar_ll;
	private TextView startTime_tv;
	private TextView endTime_tv;
	private TextView plantype_tv;
	private TextView shareid_tv;
	private LinearLayout iscomment_ll;
	private Button submit_btn;
	private EditText title_et;
	private EditText content_et;
	private ImageView comment_iv;
	/**
	 * Comment-toggle state sent as isComment: 1 while the selected icon is shown, 0 otherwise;
	 * initView sets it to 1 to match the icon it draws.
	 */
	private int flags = 0;
	/**
	 * Read once when the activity object is created, so the query-string URLs use the token stored
	 * at that moment, while submitWorkPlan reads the token again.
	 */
	private String token = SPUtils.getString("token","");
	private DiaLogAdapter adapter;
	/**
	 * Backing list for the plan-type dialog built in showPlanType; it is cleared and refilled on
	 * each call so entries do not pile up.
	 */
	private List<DiaLogBean> list = new ArrayList<>();
	private String shareUserId = "";
	private LabelLayout labelLayout;
	private TextView work_about_task_tv;
	/**
	 * Stays null until a task-list reply with code 200 is parsed in onResponse.
	 */
	private List<TaskMaster> tasklist = null;
	private Dialog mLoadingDialog;
	private LinearLayout task_ll;
	/**
	 * Index into tasklist of the picked related task; it starts at 0, so with a loaded non-empty
	 * list the first task is submitted when the user never opens the picker.
	 */
	private int opsion = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_plan_add;
	}

	@Override
	protected void initView() {
		// Registered here and unregistered in onDestroy so getEventBus receives the users picked
		// on the selection screen.
		EventBus.getDefault().register(this);

		TextView mTitle = viewHelper.getView(R.id.title_tv);
		mTitle.setText("计划新增");

		left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
		right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
		left_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setVisibility(View.VISIBLE);
		left_bar_ll.setOnClickListener(this);
		task_ll = viewHelper.getView(R.id.task_ll);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());
		startTime_tv = viewHelper.getView(R.id.work_add_starttime_tv);
		startTime_tv.setText(formatter.format(curDate));
		startTime_tv.setOnClickListener(this);

		endTime_tv = viewHelper.getView(R.id.work_add_endtime_tv);
		// The end time defaults to the current date with a fixed 17:40 time, while the start keeps
		// the current hour and minute.
		endTime_tv.setText(formatter2.format(curDate)+" 17:40");
		endTime_tv.setOnClickListener(this);

		plantype_tv = viewHelper.getView(R.id.work_add_plantype_tv);
		plantype_tv.setText("日");
		// The hint holds the numeric plan-type key that submitWorkPlan sends, while the text shows
		// the label; "日" pairs with key "1".
		plantype_tv.setHint("1");
		plantype_tv.setOnClickListener(this);

		shareid_tv = viewHelper.getView(R.id.work_add_shareid_tv);
		shareid_tv.setOnClickListener(this);

		iscomment_ll = viewHelper.getView(R.id.work_add_iscomment_ll);
		iscomment_ll.setOnClickListener(this);
		submit_btn = viewHelper.getView(R.id.work_add_submit_btn);
		submit_btn.setOnClickListener(this);
		title_et = viewHelper.getView(R.id.work_add_title_et);
		UIUtils.setStrNum(this,500,title_et);
		content_et = viewHelper.getView(R.id.work_add_des_et);

		comment_iv = viewHelper.getView(R.id.work_add_comment_iv);
		comment_iv.setImageResource(R.mipmap.select_after_icon);
		comment_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
		// Keeps flags in step with the selected icon drawn just above; isComment then flips both
		// together.
		flags = 1;

		work_about_task_tv = viewHelper.getView(R.id.work_about_task_tv);
		labelLayout = viewHelper.getView(R.id.selecterLayout);
		labelLayout.setOnTagDeleteListener(new OnTagDeleteListener() {
			@Override
			public void onTagDeleted(int position, Tag tag) {
				// getIds returns an empty string once the last tag is removed, and the empty
				// layout is then hidden.
				if(labelLayout.getIds().equals("")){
					labelLayout.setVisibility(View.GONE);
				}else{
					labelLayout.setVisibility(View.VISIBLE);
				}
			}
		});

		work_about_task_tv.setOnClickListener(this);

		UIUtils.cancelETAndSVSlideConflict(title_et, R.id.work_add_title_et);
		UIUtils.cancelETAndSVSlideConflict(content_et, R.id.work_add_des_et);

		// Requested only after all views are bound, since its reply calls initdata, which shows
		// task_ll.
		getdata();
	}

	public void initdata() {

		// Called only from the code-200 branch of onResponse, after tasklist has been assigned;
		// with an empty list the task row keeps the visibility the layout gives it.
		if (tasklist.size() != 0) {
			task_ll.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.left_bar_ll:
			finish();
			break;
		case R.id.work_about_task_tv:
			// The picker lists task texts in tasklist order, so the chosen options1 index can be
			// stored as opsion and used on submit to look up the same TaskMaster.
			OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v1) -> {

				work_about_task_tv.setText(tasklist.get(options1).getText());
				opsion = options1;
			}).setCancelText("取消").setSubmitText("确定").setTitleText("选择任务").build();
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < tasklist.size(); i++) {
				list.add(tasklist.get(i).getText());
			}
			pvCustomOptions.setPicker(list);
			pvCustomOptions.show();

			break;
		case R.id.work_add_endtime_tv:
			UIUtils.showDateTimeSelect(this, endTime_tv);
			break;
		case R.id.work_add_iscomment_ll:
			isComment(flags);
			break;
		case R.id.work_add_plantype_tv:
			String[] statuArray = new String[]{"日", "周", "月", "季", "年"};
			UIUtils.showSelectDialog(this, UIUtils.getCustomDiaLog(statuArray), plantype_tv);
			break;
		case R.id.work_add_shareid_tv:
			showSharePoint();
			break;
		case R.id.work_add_starttime_tv:
			UIUtils.showDateTimeSelect(this, startTime_tv);
			break;
		case R.id.work_add_submit_btn:
			submitWorkPlan();
			break;
		}
	}

	/**
	 * 获取关联任务列表
	 */
	public void getdata() {
		// Request id 2 routes the reply to the task-list branch of onResponse; getParameter
		// supplies null, so the token travels only in the URL.
		netHelper.getOrPostRequest(2,getUrl(),getParameter(),null);
	}

	/**
	 * 获取公文详情
	 */
	public void getdatas() {
		// Request id 3 routes the reply to the branch of onResponse that acts only on code 103
		// with a forced re-login.
		netHelper.getOrPostRequest(3,getUrlTest(),getParameter(),null);
	}
	/**
	 *请求参数
	 */
	protected String getParameter() {
		return null;
	}

	protected String getUrl() {
		String url  = HttpManager.GET_work_About_Plan+"?token="+token;
		return url;
	}
	protected String getUrlTest() {
		String url  = HttpManager.get_FaWen_OfficeDocDetail+"?token="+token+"&sendDocID=dc48c05e-9f0f-4909-abc6-88731d857538";
		return url;
	}
	/**
	 * 处理选框图片切换功能
	 */
	private void isComment(int status){
		// Status 0 switches to the selected icon and flags 1; any other value switches back to the
		// plain icon, tinted transparent, and flags 0.
		if(status==0){
			comment_iv.setImageResource(R.mipmap.select_after_icon);
			comment_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
			flags=1;
		}else{
			comment_iv.setImageResource(R.mipmap.select_pre_icon);
			comment_iv.setColorFilter(getResources().getColor(R.color.transparent));
			flags=0;
		}
	}

	/**
	 * 提交计划
	 */
	private void submitWorkPlan() {
		String title = title_et.getText().toString();
		String workContent = content_et.getText().toString();
		String startTime = startTime_tv.getText().toString();
		String endTime = endTime_tv.getText().toString();
		// The plan type is taken from the hint, which carries the numeric key, not from the
		// visible label.
		String planType = plantype_tv.getHint().toString();

		if(title.equals("")) {
			UIUtils.showToast("计划事项不能为空");
		} else if (startTime.equals("") || endTime.equals("")) {
			UIUtils.showToast("开始时间或结束时间不能为空");
		} else {
			// A result of 2 lets the submit go ahead, 0 means the two times are equal, and any
			// other value is reported as a start after the end; the comparison runs a second time
			// in the else-if.
			if (UIUtils.TimeCompareint(this, startTime, endTime, 0) == 2) {
				HashMap<String ,String> maps = new HashMap<>();
				maps.put("token",SPUtils.getString("token",""));
				maps.put("title",title);
				maps.put("workContent",workContent);
				maps.put("startTime",startTime);
				maps.put("endTime",endTime);
				maps.put("planType",planType);
				maps.put("isComment",flags+"");
				// Shared users come from the tags still present in labelLayout, so a tag deleted
				// after picking is not sent.
				maps.put("shareUserId",labelLayout.getIds());
				// 任务列表尚未加载时按无关联任务提交
				if (tasklist == null || tasklist.size() == 0) {
					maps.put("masterTaskID","");
					maps.put("masterType","");
				} else {
					maps.put("masterTaskID",tasklist.get(opsion).getValue());
					maps.put("masterType",tasklist.get(opsion).getMasterType());
				}
				// Request id 1 routes the reply to the submit branch of onResponse; the button is
				// disabled right after posting so a second tap cannot send the plan twice while
				// the loading dialog is up.
				netHelper.postRequest(1,HttpManager.ADDPLAN_URL,maps, null);
				mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
				mLoadingDialog.show();
				submit_btn.setEnabled(false);
			} else if (UIUtils.TimeCompareint(this, startTime, endTime, 0) == 0) {
				UIUtils.showToast("开始时间不能等于结束时间");
			} else {
				UIUtils.showToast("开始时间不能大于结束时间");
			}

		}

	}

	/**
	 * 分享到
	 */
	private void showSharePoint() {
		Bundle bundle = new Bundle();
		bundle.putString("role","all");
		bundle.putBoolean("isMulitSelect",true);
		// The picked users are not read back as an activity result; they arrive through
		// getEventBus.
		bundle.putString("type","-3");
		startActivity(SelectMuiltEmplListActivity.class,bundle);
	}
	/**
	 * Five fixed label and key pairs, with keys 1 to 5 in the same order as the labels offered in
	 * onClick.
	 */
	private void showPlanType() {
		DiaLogBean bean1 = new DiaLogBean();
		bean1.setKey("1");
		bean1.setValue("日");

		DiaLogBean bean2 = new DiaLogBean();
		bean2.setKey("2");
		bean2.setValue("周");

		DiaLogBean bean3 = new DiaLogBean();
		bean3.setKey("3");
		bean3.setValue("月");

		DiaLogBean bean4 = new DiaLogBean();
		bean4.setKey("4");
		bean4.setValue("季");

		DiaLogBean bean5 = new DiaLogBean();
		bean5.setKey("5");
		bean5.setValue("年");

		if (list.size() > 0) {
			list.clear();
		}
		list.add(bean1);
		list.add(bean2);
		list.add(bean3);
		list.add(bean4);
		list.add(bean5);

		adapter = new DiaLogAdapter(this, list);
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle("请选择").setAdapter(adapter, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						plantype_tv.setText(list.get(which).getValue());
						// The key is the zero-based position plus one; picking which = 2 sets the
						// text to "月" and the hint to "3".
						plantype_tv.setHint(which + 1 + "");
					}
				}).create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
		switch (id) {
			case 1:
				// Code 200 closes the screen without dismissing the loading dialog or re-enabling
				// the button, since the activity is finishing.
				if (response.getCode() == 200) {
					Log.e("addWorkPlan", "成功！");
					finish();
				} else if (response.getCode() == 103) {
					UIUtils.showToast(response.getDes());
					ActivityCollector.onDestroyAll();
					startActivity(LoginActivity.class);
					finish();
				} else {
					UIUtils.showToast(response.getDes());
					// Only a failed submit re-enables the button, and only when submitWorkPlan has
					// already created the dialog.
					if(mLoadingDialog!=null){
						mLoadingDialog.dismiss();
						submit_btn.setEnabled(true);
					}
				}
				break;
			case 2:
			if (response.getCode() == 200) {
				// Gson parses the data string into TaskMasterBean and its list becomes tasklist;
				// other codes leave tasklist unchanged.
				tasklist = parseList(response.getData());
				initdata();
			}
			if (response.getCode() == 103) {
				UIUtils.showToast(response.getDes());
				ActivityCollector.onDestroyAll();
				startActivity(new Intent(this, LoginActivity.class));
				finish();
			}
			break;
			case 3:
			if (response.getCode() == 200) {
				response.getData();
			}
			if (response.getCode() == 103) {
				UIUtils.showToast(response.getDes());
				ActivityCollector.onDestroyAll();
				startActivity(new Intent(this, LoginActivity.class));
				finish();
			}
			break;
		}
    }

	protected List<TaskMaster> parseList(String data) {
		return GsonTools.changeGsonToBean(data,TaskMasterBean.class).getList();
	}

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("addWorkPlan", "失败！");
		// mLoadingDialog is set only in submitWorkPlan, so before any submit an error leaves the
		// button alone.
		if(mLoadingDialog!=null){
			mLoadingDialog.dismiss();
			submit_btn.setEnabled(true);
		}
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	@Subscribe
	public void getEventBus(ShareUserEvb evb){
		// An event becomes a tag only with a non-null name and a non-empty id; the id is what
		// getIds later returns for the shareUserId field.
		if(evb.getUserName()!=null){
			if(!evb.getUserId().equals("")){
				labelLayout.setVisibility(View.VISIBLE);
				labelLayout.addView(evb.getUserName(),evb.getUserId());
			}
		}
	}
}
