/*
 * Shows the details of one child task fetched from the server and lets the user publish the task,
 * change its state, or open its related work plans. initView reads the intent extras and wires the
 * views, then getData sends request 1, and getData runs again on every onResume. onResponse
 * dispatches on the request id (1 load, 2 publish, 3 state change). On success it fills the views
 * through initData or closes the screen. Code 103 closes all tracked activities and opens the
 * login screen. The top-right bar opens a popup whose buttons are hidden according to the task
 * state and the type and pageType extras.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.TaskChild;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import okhttp3.Call;

public class TaskChildDetialActivity extends BaseActivity implements View.OnClickListener {
    private Button button_detial;
    private LinearLayout eval_ll, isself_eval_ll;
    private LinearLayout head_two_ll;
    private LinearLayout three_list_ll;
    private ImageView head_iv, eval_iv, isself_iv;
    private ImageView rate_iv;
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView time_tv_date, task_detial_tv;
    private TextView AB_text_tv;
    private TextView AB_text_tv_date;
    private TextView eval_data_tv;
    /**
     * Task id from the "id" extra, used for publishing and for the state change when type is not
     * "2".
     */
    private String ID = "";
    /**
     * Copied from the "type" extra; "2" means a child task id was passed and selects the
     * child-task endpoints and the reduced popup.
     */
    private String type = "";
    /**
     * From the "pageType" extra; only consulted in the popup when type is "2", where any value
     * other than "2" also hides the state button.
     */
    private String pageType = "";
    /**
     * Stays empty unless type is "2", because only then is the "ChildID" extra read; it feeds
     * getUrl, the "已完成"-style state URL and the work-plan screen.
     */
    private String childTaskID = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Filled by request 1; initData does nothing while it is null, and initPopupWindow reads its
     * state.
     */
    private TaskChild taskChild = null;
    /**
     * Read once when the activity object is created, so every URL built here carries the token
     * stored at that moment.
     */
    private String token = SPUtils.getString("token", "");
    private TextView perfor_text_tv, perfor_sendName_tv, perfor_perNum_tv, perfor_checkName_tv, perfor_typeName_tv, perfor_isSelf_tv, perfor_startTime_tv, perfor_endTime_tv, perfor_text_data_tv, perfor_sendName_tv_data, perfor_perNum_tv_data, perfor_checkName_tv_data, perfor_typeName_tv_data, perfor_isSelf_tv_data, perfor_startTime_tv_data, perfor_endTime_tv_data;
    protected TextView attach_tv;

    private TextView isself_eval_tv, eval_tv, isself_eval_data_tv;
    private TextView perfor_aim_tv, perfor_tempName_tv, perfor_tempName_tv_data, perfor_aim_tv_data;
    /**
     * Radio index chosen in the state dialog, 0 to 3, sent as the new state value by the confirm
     * button.
     */
    private int index = 0;
    private int which1 = 0;
    private TextView perforinfo_title_tv;
    private LinearLayout attach_ll;
    private LinearLayout childtask_ll;
    private LinearLayout head_four_double_ll;
    private LinearLayout head_five_double_ll;
    //Recycler
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    /**
     * Built lazily by initPopupWindow and set back to null when its content is touched, so the
     * next tap rebuilds it and rereads the current task state.
     */
    private PopupWindow popupWindow = null;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    protected ImageView button_menu;
    private TextView right_tv;
    private Button button_edit;
    private Button button_change;
    private Button button_publish;
    private Button button_updateState;
    private TextView taskstate_txt, taskstate_txt2;
    private Button button_feedback;
    private UsualDialogger dialog2 = null;

    protected View view7, view2, view4, view3, view9, view8;
    private Button button_feedbackdetail;

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detial;
    }

    @Override
    protected void initView() {
        // The child-task list is looked up here, while its container childtask_ll is hidden just
        // below.
        mRecyclerView = (RecyclerView) findViewById(R.id.list_task_child);

        attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);

        childtask_ll = (LinearLayout) viewHelper.getView(R.id.childtask_ll);
        childtask_ll.setVisibility(View.GONE);

        task_detial_tv = (TextView) viewHelper.getView(R.id.task_detial_tv);
        task_detial_tv.setText("子任务明细:");
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("子任务详情");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);

        // getExtras() and the "type" string must be non-null, since both are dereferenced without
        // checks.
        Intent intent1 = this.getIntent();
        ID = intent1.getExtras().getString("id");
        type = intent1.getExtras().getString("type");
        pageType = intent1.getExtras().getString("pageType");
        // Only the child-task case carries "ChildID"; for any other type childTaskID keeps its
        // empty default.
        if (type.equals("2")) {
            childTaskID = intent1.getExtras().getString("ChildID");
        }

        head_iv = (ImageView) viewHelper.getView(R.id.imageView);
        name_tv = (TextView) viewHelper.getView(R.id.head_name_tv);
        name_tv.setText("负责人:");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.work_plan_type_tv);

        perforinfo_title_tv = (TextView) viewHelper.getView(R.id.title_txt);
        time_tv_date = (TextView) viewHelper.getView(R.id.time_txt);
        taskstate_txt = (TextView) viewHelper.getView(R.id.taskstate_txt);
        taskstate_txt2 = (TextView) viewHelper.getView(R.id.taskstate_txt2);
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.content_txt);

        button_edit = viewHelper.getView(R.id.button_edit);
        button_updateState = viewHelper.getView(R.id.button_updateState);
        button_change = viewHelper.getView(R.id.button_change);
        button_publish = viewHelper.getView(R.id.button_publish);
        button_detial = viewHelper.getView(R.id.button_detial);
        button_feedback = viewHelper.getView(R.id.button_feedback);
        button_feedbackdetail = viewHelper.getView(R.id.button_feedbackdetail);

// 绑定View
        button_detial.setOnClickListener(this);
        button_publish.setOnClickListener(this);
        button_updateState.setOnClickListener(this);
        button_feedbackdetail.setOnClickListener(this);
        button_edit.setOnClickListener(this);
        button_change.setOnClickListener(this);
        button_feedback.setOnClickListener(this);

        view7 = viewHelper.getView(R.id.view7);
        view2 = viewHelper.getView(R.id.view2);
        view4 = viewHelper.getView(R.id.view4);
        view3 = viewHelper.getView(R.id.view3);

        view9 = viewHelper.getView(R.id.view9);
        view8 = viewHelper.getView(R.id.view8);

        // Starts loading right after the views exist; onResume triggers the same request again.
        getData();
    }

    /**
     * Copies the loaded task into the header, title, period, state and content views; the second
     * state line is cleared.
     */
    public void initData() {
        if (taskChild != null) {
            name_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
            name_tv.setText("负责人: " + taskChild.getHeadUserName());
            time_tv_date.setText("任务周期: " + taskChild.getCtStartTime() + "~" + taskChild.getCtEndTime());
            taskstate_txt.setText("任务状态: " + taskChild.getTaskState());
            taskstate_txt2.setText("");
            perfor_checkName_tv_data.setText(taskChild.getDepartName());
            perforinfo_title_tv.setText("任务标题: " + taskChild.getCtTitle());
            UIUtils.setTextIndent(this, AB_text_tv_date, taskChild.getCtContent());
            // The avatar is replaced only for a non-null, non-empty path, otherwise the image view
            // keeps whatever the layout shows; the head icon serves as both placeholder and error
            // image.
            if (taskChild.getPictruePath() != null && !taskChild.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, taskChild.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }


        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the related work plans, passing the child task id as the master id and "1" as
            // the master type.
            case R.id.button_detial:
                Bundle bundle1 = new Bundle();
                bundle1.putString("masterTaskID", childTaskID);
                bundle1.putString("masterType", "1");
                startActivity(TaskAboutWorkPlanList.class, bundle1);
                break;
            case R.id.button_publish:
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle("提示").setMessage("确定要发布该任务吗?").setOnConfirmClickListener("确定", confirmView -> {
                            // Publishing runs only after confirmation, as request id 2, so
                            // onResponse handles it under case 2.
                            netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);

                        }).setOnCancelClickListener("取消", cancelView -> {
                        })
                        .build()
                        .shown();
                break;
            case R.id.button_updateState:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请选择");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends request 3 with the last radio index. For example, picking "已完成"
                        // sets which1 to 2, so the URL ends with "ctState=2" when type is "2" and
                        // "mtState=2" otherwise.
                        netHelper.getOrPostRequest(3, getUrl2(which1), getParameter(), null);
                        dialog.dismiss();
                    }
                });
                // Index 0 is pre-checked, so which1 starts at 0 each time the dialog opens.
                which1 = 0;
                builder.setSingleChoiceItems(new String[]{"未开始", "进行中", "已完成", "已终止"},
                        0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                which1 = which;
                            }
                        });

                builder.setNegativeButton("返回", null);
                builder.show();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                getPopupWindow();
                break;
            default:
                break;
        }
    }


    public void getData() {
        // Skips the request when checkUrl rejects the URL built from the token and childTaskID.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Publish URL; the task is identified by ID, not by childTaskID.
     */
    protected String getUrl1() {
        return HttpManager.changePublishState + "?token=" + token + "&ID=" + ID;
    }

    /**
     * Chooses the child-task or master-task state endpoint by type and appends value as ctState or
     * mtState respectively.
     */
    protected String getUrl2(int value) {
        if (type.equals("2")) {
            return HttpManager.changeCTState + "?token=" + token + "&ID=" + childTaskID + "&ctState=" + value;
        } else {
            return HttpManager.changeMtState + "?token=" + token + "&ID=" + ID + "&mtState=" + value;
        }

    }

    /**
     * No separate parameters; every value travels in the query strings built by the getUrl
     * methods.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Detail URL for request 1, keyed by childTaskID.
     */
    protected String getUrl() {
        return HttpManager.getChildTaskDetialById + "?token=" + token + "&ID=" + childTaskID;

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Called with the same ids passed to getOrPostRequest: 1 load, 2 publish, 3 state change.
        super.onResponse(response, id);
        switch (id) {
            case 1:                 //获取数据
                // 200 means success, 103 sends the user to log in, and any other code shows the
                // server message and closes the screen.
                if (response.getCode() == 200) {
                    taskChild = (TaskChild) response.getDataBean(TaskChild.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // All tracked activities are closed before LoginActivity starts, so the back
                    // stack does not return to pages that need the old session.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:                 //发布任务
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:                 //修改任务状态
                if (response.getCode() == 200) {
                    // -1 is the value of Activity.RESULT_OK, telling the caller that the state
                    // changed.
                    setResult(-1, new Intent());
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads so the details reflect changes made on screens opened from here; on first
        // display this repeats the request from initView.
        getData();
    }

    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset is the bar width minus the popup width, which lines the popup's right
            // edge up with the bar. For example, a 200px bar and 150px content give an offset of
            // 50.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            // With no popup yet, initPopupWindow builds it and also shows it, so one tap is enough
            // in both branches.
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {

        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The final true makes the popup focusable, so it takes input while shown.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        //设置点击屏幕其它地方弹出框消失
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the content dismisses the popup and drops the reference; returning
                // false lets the touched button still receive its click.
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }

        });
        // A transparent background is set so the popup has a drawable behind it while showing
        // nothing.
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                0x00000000));
        Button button_feedback = popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // State "2" or "3" matches the dialog indices for "已完成" and "已终止", and in those states the
        // state and change buttons are hidden.
        if (taskChild.getCtState().equals("2") || taskChild.getCtState().equals("3")) {
            button_updateState.setVisibility(View.GONE);
            button_change.setVisibility(View.GONE);
        }
        // For type "2", the feedback, edit, change, publish and feedback-detail buttons are
        // hidden, and unless pageType is "2" the state button goes too, leaving only the detail
        // button.
        if (type.equals("2")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
            if (!pageType.equals("2")) {
                button_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }
        }
        // Routes to onClick, which opens the state dialog because this view also has the id
        // button_updateState.
        button_updateState.setOnClickListener(this);
        // Repeats the detail navigation from onClick with the same childTaskID and master type
        // "1".
        button_detial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("masterTaskID", childTaskID);
                bundle1.putString("masterType", "1");
                startActivity(TaskAboutWorkPlanList.class, bundle1);
            }
        });
        // Shown with the same right-aligned offset used by getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
