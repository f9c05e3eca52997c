/*
 * Loads one OA task from the server, shows its details, child tasks and attachments, and offers
 * actions through on-screen buttons and a drop-down menu. initView reads the extras "id", "type"
 * and, for type "2", "ChildID", wires the listeners and calls getData, and onResume calls getData
 * again. Every server reply comes back through onResponse, keyed by request id: 1 is the detail, 2
 * is publish, 3 is the state change, 4 is the read mark and 5 is the attachment list. Reply 1
 * stores taskMaster and runs initData, which hides buttons, fills the texts and may send requests
 * 4 and 5. Menu and button taps all land in onClick, which opens other screens or sends requests 2
 * and 3.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.annotation.SuppressLint;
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
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.TaskChild;
import com.dalvoto.manage.model.bean.OA.TaskMaster;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 任务详情
 */
public class TaskDetialActivityOA extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the child-task rows, bound to a TargetListAdapter in initView and filled by initData.
     */
    protected RecyclerView mRecyclerView;
    private FileInfoView fileinfo_layout;
    /**
     * ID comes from the "id" extra and type from the "type" extra. type decides which buttons stay
     * visible and which state URL getUrl2 builds. childTaskID is set only when type is "2" and
     * otherwise stays empty, so getUrl sends "&childTaskID=" with no value.
     */
    private String ID = "", type = "", childTaskID = "", childID = "";
    private ImageView head_iv, eval_iv, isself_iv, rate_iv;
    protected ImageView ivEmpty, button_menu;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Null until the first successful detail reply (request id 1); initData changes nothing while
     * it is null.
     */
    private TaskMaster taskMaster = null;
    /**
     * Copied from taskMaster on each detail reply; initData feeds the adapter from taskMaster
     * directly, not from this field.
     */
    private List<TaskChild> taskChild = null;
    protected TextView tvEmpty, attach_tv;
    private TextView task_detial_tv,

            name_tv, name_tv_data,

            eval_tv, eval_data_tv,

            isself_eval_tv, isself_eval_data_tv,
            right_tv,
            perfor_sendName_tv, perfor_sendName_tv_data,

            perfor_tempName_tv, perfor_tempName_tv_data,

            perfor_checkName_tv, perfor_checkName_tv_data,

            perfor_typeName_tv, perfor_typeName_tv_data,

            perfor_perNum_tv, perfor_perNum_tv_data,

            perfor_isSelf_tv, perfor_isSelf_tv_data,

            perfor_aim_tv, perfor_aim_tv_data,

            perfor_text_tv, perfor_text_data_tv,

            perfor_startTime_tv, perfor_startTime_tv_data,

            perfor_endTime_tv, perfor_endTime_tv_data,

            AB_text_tv, AB_text_tv_date,

            perforinfo_title_tv,

            time_tv_date,

            taskstate_txt,taskstate_txt2;
    private LinearLayout eval_ll, isself_eval_ll, head_two_ll, head_four_double_ll, head_five_double_ll;
    private LinearLayout three_list_ll, left_bar_ll, right_bar_ll, childtask_ll, attach_ll;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected BaseQuickAdapter mAdapter;
    private int index = 0;
    /**
     * Read once when the activity is constructed and reused by getUrl, getUrl1, getUrl2 and
     * getUrl6; getAttachUrl reads the stored token again instead.
     */
    private String token = SPUtils.getString("token", "");

    //任务相关
    private Button button_detial, button_feedback, button_change, button_publish, button_edit, button_updateState, button_feedbackdetail;

    /**
     * Created anew on every menu tap by initPopupWindow, dismissed after most menu actions, and
     * set to null by the popup's touch listener, which is why onClick checks it for null before
     * dismissing.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Each action button has a divider view that is hidden with it: view7 goes with publish, view2
     * with edit, view3 with change, view4 with feedback, view8 with updateState and view9 with
     * feedbackdetail.
     */
    protected View emptyView, view7, view2, view3, view4, view8, view9;
    /**
     * Index picked in the state dialog, 0 to 3, which getUrl2 sends unchanged as the new state
     * code.
     */
    private int which1 = 0;//更改任务状态

    /**
     * Replaced by the parsed list from each successful attachment reply (request id 5).
     */
    private List<FileMsg> fileList = new ArrayList<>();

    /**
     * Binds the views, reads the launch extras and starts the first detail load. getExtras() must
     * be non-null and "type" must be present, because type.equals is called on it directly.
     */
    @Override
    protected void initView() {
        this.mRecyclerView = (RecyclerView) findViewById(R.id.list_task_child);
        //附件布局
        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);


        //子任务显示布局
        childtask_ll = (LinearLayout) viewHelper.getView(R.id.childtask_ll);
        //任务明细标题
        task_detial_tv = (TextView) viewHelper.getView(R.id.task_detial_tv);
        task_detial_tv.setText("主任务明细:");
        //标题头
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("任务详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        //设置返回按钮
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        //获得menu
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        //附件
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);


        Intent intent = this.getIntent();
        // "id" is always the master task id; a child task opened from this screen's list also
        // arrives with type "2", with its own id in "ChildID".
        this.ID = intent.getExtras().getString("id");
        this.type = intent.getExtras().getString("type");
        if (type.equals("2")) {
            //子任务传过来的ID
            this.childTaskID = intent.getExtras().getString("ChildID");
        }
        // The right-hand menu is only offered when type is not "2", so initPopupWindow never runs
        // for child tasks.
        if (!type.equals("2")) {
            //右侧按钮
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            button_menu.setVisibility(View.VISIBLE);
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
        button_edit = (Button) viewHelper.getView(R.id.button_edit);
        button_updateState = (Button) viewHelper.getView(R.id.button_updateState);
        button_change = (Button) viewHelper.getView(R.id.button_change);
        button_publish = (Button) viewHelper.getView(R.id.button_publish);
        button_detial = (Button) viewHelper.getView(R.id.button_detial);
        button_feedback = (Button) viewHelper.getView(R.id.button_feedback);
        button_feedbackdetail = (Button) viewHelper.getView(R.id.button_feedbackdetail);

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


        //不可点击按钮
        right_bar_ll.setEnabled(false);


        //子任务列表
        mAdapter = new TargetListAdapter();
        // The adapter starts empty; rows arrive later through setNewData in initData, once the
        // detail reply has been parsed.
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));

        // Row taps are forwarded to onItemClickListener, which opens the tapped child task in its
        // own detail screen.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskDetialActivityOA.this.onItemClickListener(adapter, view, position);
            }
        });

        // First detail request; onResume also calls getData, so every return to this screen
        // reloads the task and runs initData again.
        getData();
    }

   

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Sends request id 5 for the attachment list; the reply is handled in case 5 of onResponse.
     * Nothing is sent when checkUrl rejects the URL.
     */
    public void getAttachData(String attachId) {
        if (!netHelper.checkUrl(getAttachUrl(attachId)))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
    }

    protected String getAttachUrl(String attachId) {
        String token = SPUtils.getString("token", "");
        // The attachment id is appended to the query exactly as received from the task detail.
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Every request in this activity passes this null as its parameters, so all data travels in
     * the query strings built by the getUrl methods.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the reply's data string into FIleMsgBean and returns its file list; case 5 of
     * onResponse casts the result to a list of FileMsg.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bean.getFilelist();
    }

    //子任务列表adapter
    public class TargetListAdapter extends BaseQuickAdapter<TaskChild, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_target_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TaskChild item) {
            helper.setGone(R.id.item_center_ll, false);
            helper.setText(R.id.item_top_title_tv_data, "子任务标题: " + item.getCtTitle())
                    .setText(R.id.item_bottom_left_tv, "负责人: ")
                    .setTextColor(R.id.item_top_title_tv_data,mContext.getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_right_tv, item.getHeadUserName());
        }
    }

    /**
     * 页面逻辑处理
     */
    public void initData() {
       //任务状态，0未开始，1进行中，2已完成，3已终止
        if(taskMaster!=null) {
            // The hide rules below only ever set GONE and never restore VISIBLE, so reloads
            // through onResume can hide more buttons but never bring one back. Finished ("2") or
            // terminated ("3") tasks lose the state and change buttons.
            if (taskMaster.getMtState().equals("2") || taskMaster.getMtState().equals("3")) {//已终止和已完成
                button_updateState.setVisibility(View.GONE);
                view8.setVisibility(View.GONE);
                button_change.setVisibility(View.GONE);//变更
                view3.setVisibility(View.GONE);
            }
            //附件
            if (!taskMaster.getAttachId().equals("")) {
                getAttachData(taskMaster.getAttachId());
            }

            //任务发布状态，一旦发布就不能再发布和编辑
            if (taskMaster.getTaskPublishState().equals("已发布")) {
                // Compared against the display text "已发布", not a code, so a published task loses
                // publish and edit even for its owner.
                button_publish.setVisibility(View.GONE);
                view7.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            }

            // Type values: "0" own task, "1" assigned to me, "2" child task, "3" published to me.
            // Type "4" matches none of these branches, so its buttons depend only on the state and
            // publish checks above. For example, type "1" with state "2" ends with feedback,
            // publish, details and feedback details visible, or without publish if already
            // published.
            if (type.equals("0")) {//我自己的主任务
                button_feedback.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
            } else if (type.equals("1")) {//别人分配给我的主任务，不显示编辑
                button_edit.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            } else if (type.equals("2")) {//子任务均不显示编辑
                button_feedback.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                button_change.setVisibility(View.GONE);//变更
                view3.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                view7.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
                view9.setVisibility(View.GONE);
            } else if (type.equals("3")) {//别人发布给我的主任务
                button_feedback.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                button_change.setVisibility(View.GONE);//变更
                view3.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                view7.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                view8.setVisibility(View.GONE);
            }


            //子任务列表
            if (taskMaster.getTaskChildList().size() != 0) {
                // An empty child list hides the whole child section instead of showing an empty
                // list; getTaskChildList must not return null.
                mAdapter.setNewData(taskMaster.getTaskChildList());
            }else{
                childtask_ll.setVisibility(View.GONE);
            }
            name_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
            name_tv.setText("负责人: " + taskMaster.getHeadUserName());
            time_tv_date.setText("任务周期: " + taskMaster.getMtStartTime() + "~" + taskMaster.getMtEndTime());
            taskstate_txt.setText("任务状态: " + taskMaster.getTaskState());
            taskstate_txt2.setText("发布状态: " +taskMaster.getTaskPublishState());
            perfor_checkName_tv_data.setText(taskMaster.getDepartName());
            perforinfo_title_tv.setText("任务标题: " + taskMaster.getMtTitle());

            // Shows the task content through UIUtils.setTextIndent rather than a plain setText.
            UIUtils.setTextIndent(this, AB_text_tv_date, taskMaster.getMtContent());

            //头像
            if (taskMaster.getPictruePath() != null && !taskMaster.getPictruePath().equals("")) {
                // The avatar is loaded only for a non-empty path; head_img_icon is passed as both
                // the placeholder and the error image.
                GlideUtils.getInstance().LoadContextCircleBitmap(this, taskMaster.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            //待办任务，更新查阅状态
            if (type.equals("4")) {
                // Sends request id 4 for to-do items, which repeats on every reload because
                // initData runs after each detail reply; ID is sent as FKID.
                netHelper.getOrPostRequest(4, getUrl6(), getParameter(), null);
            }
            // The menu button was disabled in initView and is enabled only here, so
            // initPopupWindow, which reads taskMaster, cannot run before a task has loaded.
            right_bar_ll.setEnabled(true);
        }

    }

    /**
     * Opens TaskChildDetialActivity with the child's master task id under "ID", type "2", this
     * screen's own type as "pageType" and the child's id as "ChildID".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle b = new Bundle();
        TaskChild taskChild= (TaskChild) adapter.getData().get(position);
        b.putString("ID", taskChild.getMasterTaskID());
        b.putString("type", "2");
        b.putString("pageType", type);
        b.putString("ChildID", taskChild.getID());
        startActivity(TaskChildDetialActivity.class, b);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // The activity's buttons and the popup's buttons share the same view ids, so taps from
        // either place reach the same case here.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.button_detial://任务明细
                Bundle bundle2 = new Bundle();
                // For a child task the details list is asked for by childTaskID, otherwise by the
                // master ID; masterType is always "0".
                bundle2.putString("masterTaskID", type.equals("2") ? childTaskID : ID);
                bundle2.putString("masterType", "0");
                this.startActivity(TaskAboutWorkPlanList.class, bundle2);
                if (popupWindow != null) popupWindow.dismiss();
                break;
            case R.id.button_feedback://反馈
                Bundle bundle4 = new Bundle();
                // taskMaster must already be loaded here; the feedback screen receives the current
                // schedule, the task id and the title.
                bundle4.putString("mtschedul", taskMaster.getMtSchedule());
                bundle4.putString("id", taskMaster.getID());
                bundle4.putString("mttitle", taskMaster.getMtTitle());
                this.startActivity(TaskFeedBackAddActivityOA.class, bundle4);
                if (popupWindow != null) popupWindow.dismiss();
                break;
            case R.id.button_feedbackdetail://反馈详情
                Bundle bundle5 = new Bundle();
                bundle5.putString("id", taskMaster.getID());
                bundle5.putString("title", taskMaster.getMtTitle());
                this.startActivity(TaskFeedbackList.class, bundle5);
                if (popupWindow != null) popupWindow.dismiss();
                break;
            case R.id.button_edit://编辑
                Bundle bundle = new Bundle();
                bundle.putString("id", taskMaster.getID());
                this.startActivity(TaskEditActivity.class, bundle);
                if (popupWindow != null) popupWindow.dismiss();
                break;
            case R.id.button_change://变更
                Bundle bundle3 = new Bundle();
                bundle3.putString("id", taskMaster.getID());
                this.startActivity(TaskChangeActivity.class, bundle3);
                if (popupWindow != null) popupWindow.dismiss();
                break;
            case R.id.button_publish://发布
                // Asks for confirmation first; only the confirm button sends request id 2
                // (getUrl1), and cancel does nothing.
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle(getResources().getString(R.string.dialog_title)).setMessage("确定要发布该任务吗")
                        .setOnConfirmClickListener(getResources().getString(R.string.dialog_ok), view -> {
                            netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                        })
                        .setOnCancelClickListener(getResources().getString(R.string.dialog_cancel), view -> {

                        })
                        .build().shown();

                break;
            case R.id.button_updateState://更改任务状态
                // Resetting here keeps which1 in step with the dialog's preselected first item, so
                // confirming without touching the list sends state 0.
                which1 = 0;
                AlertDialog.Builder builder = new AlertDialog.Builder(TaskDetialActivityOA.this);
                builder.setTitle("请选择");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which1 holds the last index picked in the list. It is reset to 0 each
                        // time this dialog opens, matching the initial selection.
                        netHelper.getOrPostRequest(3, getUrl2(which1), getParameter(), null);
                        dialog.dismiss();
                    }
                });
                // Item order matches the state codes: 0 未开始, 1 进行中, 2 已完成, 3 已终止. Picking "已完成"
                // sets which1 to 2, so confirm sends "mtState=2", or "ctState=2" for a child task.
                builder.setSingleChoiceItems(new String[]{"未开始", "进行中", "已完成","已终止"}, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        which1 = which;
                    }
                });
                builder.setNegativeButton("返回", null);
                builder.show();
                if (popupWindow != null) popupWindow.dismiss();
                break;
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.right_bar_ll://右侧按钮显示
                // Each tap builds and shows a new popup, replacing whatever popupWindow held
                // before.
                getPopupWindow();
                break;
        }
    }

    /**
     * Opens the attachment list screen with the task's attachment id, a fixed "任务标题" label and the
     * task title as its content.
     */
    private void lookAttach() {
        Bundle bundle = new Bundle();
        bundle.putString("attachId", taskMaster.getAttachId());
        bundle.putString("title", "任务标题");
        bundle.putString("content", taskMaster.getMtTitle());
        this.startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Sends request id 1 for the task detail; the reply is handled in case 1 of onResponse.
     * Nothing is sent when checkUrl rejects the URL.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl1() {
        // Publishing always targets the master ID, whatever the type.
        return HttpManager.changePublishState + "?token=" + token + "&ID=" + ID;
    }

    protected String getUrl2(int which1) {
        // A child task ("2") uses the child-state endpoint with childTaskID; every other type
        // changes the master task's state by ID. For example, type "0" with which1 set to 1 gives
        // "...&ID=<ID>&mtState=1".
        if (type.equals("2")) {
            return HttpManager.changeCTState + "?token=" + token + "&ID=" + childTaskID + "&ctState=" + which1;
        } else {
            return HttpManager.changeMtState + "?token=" + token + "&ID=" + ID + "&mtState=" + which1;
        }
    }

    protected String getUrl() {
        // Both ids are always sent; for anything but a child task childTaskID is the empty string.
        return HttpManager.GET_Task_Detail + "?token=" + token + "&masterTaskID=" + ID + "&childTaskID=" + childTaskID;
    }

    protected String getUrl6() {
        // Marks the task as read, passing the master ID as FKID.
        return HttpManager.updateConsult + "?token=" + token + "&FKID=" + ID;
    }


    /***************************************************
     * 服务器请求处理
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Code 200 means success. Code 103 shows the message, closes every activity in
        // ActivityCollector and opens the login screen. Any other code shows the message and
        // closes this screen, so even a failed read mark or attachment request ends it.
        super.onResponse(response, id);
        switch (id) {
            case 1: //请求数据结果
                if (response.getCode() == 200) {
                    response.getData();
                    taskMaster = response.getDataBean(TaskMaster.class);
                    // Stored for the record only; initData reads the child list from taskMaster
                    // again.
                    taskChild = taskMaster.getTaskChildList();
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2: //请求发布结果
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    Intent intent = new Intent();
                    // -1 is Activity.RESULT_OK, telling the caller the publish succeeded before
                    // this screen closes.
                    setResult(-1, intent);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3: //更改任务状态
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    Intent intent = new Intent();
                    // On a successful state change the screen closes with RESULT_OK, so the caller
                    // is told to refresh rather than this screen reloading itself.
                    setResult(-1, intent);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4://更新查阅状态
                // A successful read mark is silent; only failures are handled.
                if (response.getCode() != 200) {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        this.startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 5://附件
                if (response.getCode() == 200) {
                    // The file list is shown only when non-empty, and this case never hides it
                    // again, so the list stays visible once it has been shown.
                    this.fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(this.fileList);
                    if (this.fileList.size() > 0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        this.startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detial;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the task each time the screen comes back, for example after editing, changing or
        // sending feedback, so their results appear here.
        getData();

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only delegates; the failed request id is not handled separately in this class.
        super.onError(call, e, id);
    }


    //右侧菜单弹窗
    private void getPopupWindow() {
        // Rebuilds the menu on every call instead of reusing an earlier popup.
        initPopupWindow();
    }

    //右侧菜单弹窗，按任务类型显示操作按钮
    @SuppressLint("ClickableViewAccessibility")
    protected void initPopupWindow() {
        // 获取自定义布局文件main_popup_task_detial.xml的视图
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例,宽高自适应
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // 自定义view添加触摸事件
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A touch handled by the content view itself closes the popup and clears the
                // field; returning false leaves the event unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景（例如：你的控件不会因为这个touch而消失）
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // These are the popup's own buttons, separate from the activity's fields with the same
        // names; because the view ids match, their taps reach the same cases in onClick.
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Feedback, edit and publish start hidden and are shown again only by the type checks
        // below. Change, state, details and feedback details stay visible unless type is "3" or
        // "4".
        button_feedback.setVisibility(View.GONE);
        button_edit.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        //将任务按钮状态初始化
        switch (type) {
            case "0"://我自己的主任务
                // Edit and publish appear only when the owner's task has publish state code "0".
                if (taskMaster.getMtPublishState().equals("0")) {//发布按钮 和 编辑按钮
                    button_edit.setVisibility(View.VISIBLE);
                    button_publish.setVisibility(View.VISIBLE);
                }
                break;
            case "1"://别人分配给我的主任务
                // Feedback appears only while the schedule is below 100 and the state is not "0".
                // Schedule "60" with state "1" shows it, while "100" hides it. Double.valueOf
                // throws if the schedule is null or not numeric.
                if (Double.valueOf(taskMaster.getMtSchedule())<100&&!taskMaster.getMtState().equals("0")) {
                    button_feedback.setVisibility(View.VISIBLE);
                }
                break;
            case "3"://别人发布给我的主任务
                button_change.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                break;
            case "4"://待办
                button_change.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                break;
        }


        button_feedback.setOnClickListener(this);
        button_edit.setOnClickListener(this);
        button_change.setOnClickListener(this);
        button_publish.setOnClickListener(this);
        button_updateState.setOnClickListener(this);
        button_detial.setOnClickListener(this);
        button_feedbackdetail.setOnClickListener(this);
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }


}
