/*
 * Loads one existing master task by the "id" intent extra, fills an edit form with its header
 * fields and subtask rows, and sends the edited form with new attachments as one multipart upload.
 * initView resolves the views, registers with EventBus and calls getData, and the detail response
 * then calls initData, which fills the form and replaces the row adapter. The adapter's brands
 * list is the shared state for subtask rows: row text watchers, the per-row date picker and
 * employee-picker events all write into it, and both submit methods read it back. onResponse tells
 * the results apart by request id: 1 is the detail load, 3 a subtask state change, and the final
 * branch handles the submit result. Employee-picker results arrive in getEventBus and are routed
 * by the NUMBER value passed when the picker was opened.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.TaskChild;
import com.dalvoto.manage.model.bean.OA.TaskMaster;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.ui.widget.label.LabelLayout;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.view.tagview.OnTagDeleteListener;
import com.dalvoto.manage.view.tagview.Tag;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the back bar, the add line and both submit buttons wired in
 * initView, and as the item listener for the file-select row.
 */
public class TaskChangeActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    @Override
    protected void initView() {
        // ButterKnife binds any annotated views first. The rest are looked up by hand below,
        // either through viewHelper or through findViewById inside an included layout.
        ButterKnife.bind(this);
        rvRecyclerView = viewHelper.getView(R.id.taskChild);
        HashMap<String, Integer> config = new HashMap<>();
        // The decoration reads its spacing per side from this map, and only the bottom spacing is
        // given here, as zero.
        config.put("bottom_decoration", 0);
        rvRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(config));
        // Nested scrolling is off so the subtask list scrolls with the enclosing page instead of
        // on its own.
        rvRecyclerView.setNestedScrollingEnabled(false);
        // Registration is paired with the unregister in onDestroy, and getEventBus only gets
        // employee-picker results while registered.
        EventBus.getDefault().register(this);
        TextView T_title_tv = viewHelper.getView(R.id.title_tv);
        T_title_tv.setText("任务变更");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        common_add_top = findViewById(R.id.add_line);
        common_add_top.setVisibility(View.VISIBLE);
        common_add_top.setOnClickListener(this);
        vote_item_add_ll = viewHelper.getView(R.id.vote_item_add_ll);
        // The caller must pass an "id" string extra. getExtras() returns null when the intent has
        // no extras at all, and this line then throws; a missing key gives a null ID.
        ID = getIntent().getExtras().getString("id");
        vote_et = viewHelper.getView(R.id.vote_et);
        content_et = viewHelper.getView(R.id.work_feedback_content_et);
        // The shared include common_select_view holds several layout variants. This screen hides
        // the plain one and shows the three-row variant (head, urgency, notify scope) used below.
        common_select_ll = findViewById(R.id.common_select_view).findViewById(R.id.common_select_ll);
        common_select_ll.setVisibility(View.GONE);
        common_select_three_ll = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_ll);
        common_select_three_ll.setVisibility(View.VISIBLE);
        common_select_three_ll.setFocusable(false);
        common_select_four_bottom_ll = findViewById(R.id.common_select_view).findViewById(R.id.common_select_four_bottom_ll);
        common_select_four_bottom_ll.setVisibility(View.GONE);
        common_select_three_top_iv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_top_iv);
        common_select_three_top_iv.setImageResource(R.mipmap.midimage44);
        common_select_three_top_tv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_top_tv);
        common_select_three_top_right_tv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_top_right_tv);
        // onClick branches on the ids of the top, center and bottom right-hand texts, which open
        // the single-employee picker, the urgency dialog and the multi-employee picker.
        common_select_three_top_tv.setText("负责人");
        required_one_tv = findViewById(R.id.common_select_view).findViewById(R.id.required_tv);
        required_one_tv.setVisibility(View.VISIBLE);
        common_select_three_center_iv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_center_iv);
        common_select_three_center_iv.setImageResource(R.mipmap.midimage13);
        common_select_three_center_tv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_center_tv);
        common_select_three_center_right_tv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_center_right_tv);
        common_select_three_center_tv.setText("紧急程度");
        required_two_tv = findViewById(R.id.common_select_view).findViewById(R.id.required_tv2);
        required_two_tv.setVisibility(View.VISIBLE);
        common_select_three_bottom_tv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_bottom_tv);
        common_select_three_bottom_right_tv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_bottom_right_tv);
        common_select_three_bottom_tv.setText("通知范围");
        // labelLayout holds the notify-scope users as tags, and its getIds() string is what
        // submitFeedBack sends as shareUserId.
        labelLayout = findViewById(R.id.common_select_view).findViewById(R.id.selecterLayout);
        labelLayout.setOnTagDeleteListener(new OnTagDeleteListener() {
            @Override
            public void onTagDeleted(int position, Tag tag) {
                // Once the last tag is deleted the id string is empty and the tag area is hidden;
                // getEventBus shows it again when a user is added.
                if (labelLayout.getIds().equals("")) {
                    labelLayout.setVisibility(View.GONE);
                } else {
                    labelLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        //        工期
        common_select_type_two_ll = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_ll);
        // The second include, common_select_type, shows its two-row variant for the master task's
        // start and end dates. submit reads both dates back from the right-hand texts.
        common_select_type_two_ll.setVisibility(View.VISIBLE);
        common_select_type_two_ll.setFocusable(false);
        common_select_type_ll = findViewById(R.id.common_select_type).findViewById(R.id.common_select_ll);
        common_select_type_ll.setVisibility(View.GONE);
        common_select_two_top_iv = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_top_iv);
        common_select_two_top_iv.setImageResource(R.mipmap.start_time_icon);
        common_select_two_top_tv = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_top_tv);
        common_select_two_top_tv.setText("开始时间");
        common_select_two_top_right_tv = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_top_right_tv);
        common_select_two_top_right_tv.setHint("请选择");
        common_select_two_bottom_iv = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_bottom_iv);
        common_select_two_bottom_iv.setImageResource(R.mipmap.end_time_icon);
        common_select_two_bottom_tv = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_bottom_tv);
        common_select_two_bottom_tv.setText("结束时间");
        common_select_two_bottom_right_tv = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_bottom_right_tv);
        common_select_two_bottom_right_tv.setHint("请选择");
        //        任务内容
        common_add_left_iv = (ImageView) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_left_iv);
        // The remark block is reused for the master task content, which is marked required.
        common_add_title_tv = (TextView) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_title_tv);
        common_add_title_tv.setText("任务内容");
        required_three_tv = findViewById(R.id.infor_add_remark_lay).findViewById(R.id.required_tv);
        required_three_tv.setVisibility(View.VISIBLE);
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_et);
        // The content box is not focusable, so the loaded content is shown here but cannot be
        // typed into on this screen.
        common_add_et.setFocusable(false);
        common_add_et.setHint("请输入任务内容...");
        // The visible submit button runs submitFeedBack, which sends mtPublishState "1".
        submit_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
        submit_btn.setOnClickListener(this);
        submit_btn.setBackgroundResource(R.drawable.raduios_blue_bg);
        // This button is hidden, but it is still wired to submitlin, which sends mtPublishState
        // "0".
        Sublin_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        Sublin_btn.setOnClickListener(this);
        Sublin_btn.setVisibility(View.GONE);
        // The load starts only after every view above is resolved, because its response path
        // (initData) writes into those views.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_task;
    }
    private Button submit_btn;
    private Button Sublin_btn;
    private ArrayList<TImage> images;
    FileEditView file_edit_layout;
    private TextView empl_tv;
    private Employee empl;
    private LinearLayout right_bar_ll;
    private LabelLayout labelLayout;
    private RelativeLayout vote_item_add_ll;
    private LinearLayout vote_item_add_item_ll;
    private LinearLayout common_add_top;
    private LinearLayout common_select_ll;
    private LinearLayout common_select_three_ll;
    private LinearLayout common_select_four_bottom_ll;
    private ImageView common_select_three_top_iv;
    private TextView common_select_three_top_tv;
    private TextView common_select_three_top_right_tv;
    private TextView required_one_tv;
    private ImageView common_select_three_center_iv;
    private TextView common_select_three_center_tv;
    private TextView common_select_three_center_right_tv;
    private TextView required_two_tv;
    private TextView common_select_three_bottom_tv;
    private TextView common_select_three_bottom_right_tv;
    private LinearLayout common_select_type_two_ll;
    private LinearLayout common_select_type_ll;
    private ImageView common_select_two_top_iv;
    private TextView common_select_two_top_tv;
    private TextView common_select_two_top_right_tv;
    private ImageView common_select_two_bottom_iv;
    private TextView common_select_two_bottom_tv;
    private TextView common_select_two_bottom_right_tv;
    private ImageView common_add_left_iv;
    private TextView common_add_title_tv;
    private TextView required_three_tv;
    private TextView common_add_et;
    private LinearLayout add_buton;
    private TextView add_buton_tv;
    private ImageView imageView4;
    private ImageView imageView6;
    private LinearLayout left_bar_ll;
    private List<DiaLogBean> list = new ArrayList<>();
    private GridView images_gv;
    private TextView common_select_right_tv;
    private ImagesAdapter imagesAdapter;
    private String anonymityStatus = "";
    /**
     * Comma-free id string of notify-scope users taken from labelLayout. submitFeedBack refreshes
     * it at submit time; submitlin sends its current value as is.
     */
    private String shareUserId2 = "";
    /**
     * Id of the master task head. It is seeded from the loaded task in initData or set by a
     * "top_right" picker event. While it is empty, both submit methods stop with the "choose head"
     * toast.
     */
    private String shareUserId1 = "";
    private TextView vote_et;
    private EditText content_et;
    private RecyclerView rvRecyclerView;
    /**
     * Starts with a null list, so getItemCount reports 0. It is replaced in initData when the task
     * has subtasks, or by the add-line click with one blank row.
     */
    private TaskChangeActivity.TaskChangeViewAdapter adapter = new TaskChangeViewAdapter(this, null);
    private BaseQuickAdapter mAdapter;
    /**
     * Serialized subtask rows: each row is a JSON object, rows are joined by "&&&&&", and the
     * string is rebuilt from empty on each submit.
     */
    private String childList = "";
    private TextView add_Title_tv;
    private EditText rate_et;
    /**
     * Non-null only once a submit has started. onError and the final onResponse branch use this
     * check to decide whether to dismiss it and re-enable the buttons.
     */
    private Dialog mLoadingDialog;
    //选择图片
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Row index of the last delete, terminate or restore click. The id 3 response redraws that
     * row.
     */
    protected int mPosition = 0;
    private UsualDialogger dialog2 = null;
    /**
     * Read once when the activity is created and used in the GET query strings. The submit maps
     * read the token again from SPUtils.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Master task id from the intent. It is sent as masterTaskID when loading and as ID by
     * submitFeedBack.
     */
    private String ID = "";
    private String childTaskID = "";
    LinearLayout common_add_layout;
    /**
     * Scratch reference to the row being checked in the submit loops.
     */
    private TaskChild list_date;
    /**
     * Last task detail parsed by onResponse for request id 1 or 2.
     */
    private TaskMaster taskMaster;
    private boolean isAddSubtasks = false;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    /**
     * Fills the form from taskMaster and does nothing while it is null. The title is made
     * non-focusable, so it is shown as loaded.
     */
    public void initData() {
        if (taskMaster != null) {
            vote_et.setText(taskMaster.getMtTitle());
            vote_et.setFocusable(false);
            common_select_three_top_right_tv.setText(taskMaster.getHeadUserName());
            // The readable level goes into the text and the level code into the hint. Both submit
            // methods read the hint as mtLevel and treat the text "请选择" as not chosen.
            if (!taskMaster.getTaskLevel().equals("")) {
                common_select_three_center_right_tv.setText(taskMaster.getTaskLevel());
                common_select_three_center_right_tv.setHint(taskMaster.getMtLevel());
            }
            if (!taskMaster.getMtHeaderID().equals("")) {
                common_select_three_top_right_tv.setText(taskMaster.getHeadUserName());
                // Seeding the head id lets an unchanged head pass the submit check without opening
                // the picker.
                shareUserId1 = taskMaster.getMtHeaderID();
            }
            common_select_two_top_right_tv.setText(taskMaster.getMtStartTime());
            common_select_two_bottom_right_tv.setText(taskMaster.getMtEndTime());
            common_add_et.setText(taskMaster.getMtContent());
            // With at least one subtask, the list is shown and the top add line hidden; otherwise
            // the add line stays visible on a white background.
            if (taskMaster.getTaskChildList().size() != 0) {
                vote_item_add_ll.setVisibility(View.VISIBLE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                common_add_top.setVisibility(View.GONE);
                // The adapter wraps the task's own child list, so row edits change taskMaster's
                // list directly.
                adapter = new TaskChangeViewAdapter(TaskChangeActivity.this, taskMaster.getTaskChildList());
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(TaskChangeActivity.this));
                rvRecyclerView.setAdapter(adapter);
            } else {
                common_add_top.setVisibility(View.VISIBLE);
                common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                vote_item_add_ll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the detail GET address from the stored token and ID. For example, ID "42" gives
     * HttpManager.GET_Task_Detail + "?token=<token>&masterTaskID=42".
     */
    protected String getUrl() {
        return HttpManager.GET_Task_Detail + "?token=" + token + "&masterTaskID=" + ID;
    }

    /**
     * Sends nothing when netHelper rejects the address. Otherwise it issues request id 1, which
     * onResponse answers by parsing taskMaster and calling initData.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // The request carries no body because getParameter returns null.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Shared by the load and the state-change requests. Returning null means all values travel in
     * the query string.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Builds the subtask state-change address. The adapter passes 3 to terminate and 1 to restore.
     * For example, state 3 and id "7" end in "&ID=7&ctState=3".
     */
    protected String getUrl1(int state, String childTaskID) {
        return HttpManager.changeCTState + "?token=" + token + "&ID=" + childTaskID + "&ctState=" + state;
    }

    /**
     * Routes clicks by view id: back finishes the screen, and the right-hand texts open pickers
     * that write straight into those texts.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_bar_ll) {
            finish();
        } else if (id == R.id.common_select_three_top_right_tv) {
            showSharePointDan("top_right");
        } else if (id == R.id.common_select_three_center_right_tv) {
            UIUtils.showSelectDialog(this, getDiaLog(), common_select_three_center_right_tv);
        } else if (id == R.id.common_select_three_bottom_right_tv) {
            showSharePoint("bottom_right");
        } else if (id == R.id.common_select_two_top_right_tv) {
            UIUtils.showDateSelect(this, common_select_two_top_right_tv);
        } else if (id == R.id.common_select_two_bottom_right_tv) {
            UIUtils.showDateSelect(this, common_select_two_bottom_right_tv);
        } else if (id == R.id.add_line) {
            // The add line starts a fresh adapter with one blank row, replacing whatever adapter
            // was set before, then hides itself.
            vote_item_add_ll.setVisibility(View.VISIBLE);
            adapter = new TaskChangeViewAdapter(TaskChangeActivity.this);
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(TaskChangeActivity.this));
            common_add_top.setVisibility(View.GONE);
            common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (id == R.id.work_look_evaluate_btn) {
            submitFeedBack();
        } else if (id == R.id.work_plan_feedback_btn) {
            submitlin();
        }

    }

    /**
     * Only the file-select row reacts. Picked files are added in onActivityResult under request
     * 1024 with the ResultPickFILE extra.
     */
    @Override
    public void onItemClick(View view) {
        if (view.getId() == R.id.file_select_layout) {
            FileUtils.pickFile(TaskChangeActivity.this);
        }
    }

    /**
     * Opens a date-only picker for one subtask row. The chosen date is formatted without time and
     * written both to the given text and to brands[position]: index 1 sets the start date and any
     * other index sets the end date.
     */
    public void showDateSelect(Context context, TextView tv, int position, int index) {
        new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(UIUtils.getDateNoTime(date));
                if (index == 1) {
                    adapter.brands.get(position).setCtStartTime(UIUtils.getDateNoTime(date));
                } else {
                    adapter.brands.get(position).setCtEndTime(UIUtils.getDateNoTime(date));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setOutSideCancelable(true)
                .isCenterLabel(false)
                .build()
                .show();
    }


    /**
     * Builds the four urgency options for the selection dialog. Each key is the option's index as
     * a string, so "正常" is "0" and "紧急" is "1".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] stringsDuty = {"正常", "紧急", "非常紧急", "特别紧急"};
        for (int i = 0; i < 4; i++) {
            DiaLogBean model = new DiaLogBean();
            if (i == 5) {
                model.setKey("");
            } else {
                model.setKey(i + "");
            }
            model.setValue(stringsDuty[i]);
            model.setCount("");
            list.add(model);
        }
        return list;
    }

    //获取单个的人名称
    private void showSharePointDan(String s) {
        // Opens the employee picker in single-select mode. The NUMBER value is what getEventBus
        // matches on: "top_right" for the master head, or a row index for a subtask head.
        Bundle data = new Bundle();
        data.putString("role", "all");
        data.putBoolean("isMulitSelect", false);
        data.putString("NUMBER", s);
        data.putString("type", "-2");
        startActivity(SelectMuiltEmplListActivity.class, data);
    }

    //获取多个的人名称
    private void showSharePoint(String s) {
        // Same picker in multi-select mode, with NUMBER "bottom_right". getEventBus adds each
        // returned user as a notify-scope tag.
        Bundle data = new Bundle();
        data.putString("role", "all");
        data.putBoolean("isMulitSelect", true);
        data.putString("NUMBER", s);
        data.putString("type", "-2");
        startActivity(SelectMuiltEmplListActivity.class, data);
    }

    /**
     * Checks the master fields in order (title, start date, end date, date order, head, urgency,
     * content), and the first failure shows its toast and stops. Only then does it build the form
     * map and go through the subtask rows, and the upload starts only if every new row passed.
     */
    private void submitFeedBack() {
        Boolean submit = true;
        String startTime = common_select_two_top_right_tv.getText().toString();
        String endTime = common_select_two_bottom_right_tv.getText().toString();
        String title = vote_et.getText().toString();
        // Urgency counts as chosen only when the hint is not the placeholder and the visible text
        // is not empty.
        String level = common_select_three_center_right_tv.getHint().toString();
        String content = common_add_et.getText().toString();
        try {
            if (!title.equals("")) {
                if (!startTime.equals("")) {
                    if (!endTime.equals("")) {
                        // comparetoTime answers with the string "true" when the order is accepted.
                        // Its ParseException on an unparsable date ends in the outer catch with
                        // the generic date toast.
                        if (UIUtils.comparetoTime(startTime, endTime).equals("true")) {
                            if (!shareUserId1.equals("")) {
                                if (!level.equals("请选择") && !common_select_three_center_right_tv.getText().toString().equals("")) {
                                    if (!content.equals("")) {
                                        try {
                                            HashMap<String, String> map = new HashMap<>();
                                            // Resetting here keeps rows from an earlier failed
                                            // attempt out of this submit.
                                            childList = "";
                                            map.put("token", SPUtils.getString("token", ""));
                                            map.put("ID", ID);
                                            map.put("mtTitle", title);
                                            map.put("mtStartTime", startTime);
                                            map.put("mtEndTime", endTime);
                                            map.put("mtHeaderID", shareUserId1);
                                            // The notify scope is read from the tags at submit
                                            // time, so tags deleted before submitting are not
                                            // sent.
                                            shareUserId2 = labelLayout.getIds();
                                            map.put("shareUserId", shareUserId2);
                                            map.put("mtLevel", level);
                                            map.put("mtContent", content);
                                            map.put("mtPublishState", "1");
                                            // A task with no rows at all is refused with a "please
                                            // add subtask details" toast, and nothing is sent.
                                            if (adapter.getItemCount() != 0) {
                                                for (int i = 0; i < adapter.brands.size(); i++) {
                                                    JSONObject object = new JSONObject();
                                                    list_date = adapter.brands.get(i);
                                                    // only newly added subtasks (no master task id yet) are validated and sent
                                                    if (list_date.getMasterTaskID().equals("")) {
                                                        // Each check breaks out of the loop at the first bad
                                                        // field. The toast names the row one-based, so a
                                                        // missing title in the third row reports 明细(3).
                                                        if (list_date.getCtTitle().equals("")) {
                                                            submit = false;
                                                            UIUtils.showToast("明细(" + (i + 1) + ")请输入子任务标题");
                                                            break;
                                                        } else if ((list_date.getCtStartTime().equals(""))) {
                                                            submit = false;
                                                            UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务开始时间");
                                                            break;
                                                        } else if ((list_date.getCtEndTime().equals(""))) {
                                                            submit = false;
                                                            UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务结束时间");
                                                            break;
                                                        } else if (!(UIUtils.comparetoTime(list_date.getCtStartTime(), list_date.getCtEndTime()).equals("true"))) {
                                                            submit = false;
                                                            UIUtils.showToast("明细(" + (i + 1) + ")中子任务结束时间不能小于子任务开始时间");
                                                            break;
                                                        } else if (list_date.getCtHeaderID().equals("")) {
                                                            submit = false;
                                                            UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务负责人");
                                                            break;
                                                        } else if (list_date.getCtContent().equals("")) {
                                                            submit = false;
                                                            UIUtils.showToast("明细(" + (i + 1) + ")请输入子任务内容");
                                                            break;
                                                        }
                                                    } else {
                                                        continue;
                                                    }
                                                    // Only rows that passed every check get here; rows
                                                    // already tied to a master task were skipped by the
                                                    // continue above.
                                                    object.put("ctTitle", list_date.getCtTitle());
                                                    object.put("ctStartTime", list_date.getCtStartTime());
                                                    object.put("ctEndTime", list_date.getCtEndTime());
                                                    object.put("ctContent", list_date.getCtContent());
                                                    object.put("ctHeaderID", list_date.getCtHeaderID());
                                                    childList = childList + object.toString();
                                                    // The separator test uses the row's index in the
                                                    // full list. For two new rows A and B, childList
                                                    // ends as A's JSON, then "&&&&&", then B's JSON.
                                                    if (i != adapter.brands.size() - 1) {
                                                        childList += "&&&&&";
                                                    }
                                                    // Each pass overwrites the key with the longer
                                                    // string, so the map ends with the whole list. If
                                                    // every row was skipped, the key is never added.
                                                    map.put("taskChildList", childList);
                                                }
                                                if (submit) {
                                                    //选择图片
                                                    mAlbumFiles.clear();
                                                    // Images are collected first, then other files. In
                                                    // both lists, only entries with an empty id are new
                                                    // and uploaded; the others are already on the
                                                    // server.
                                                    if (file_edit_layout.getImgMsgList().size() > 0) {
                                                        for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                                            if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                                                                mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                                                            }
                                                        }
                                                    }
                                                    if (file_edit_layout.getFileMsgList().size() > 0) {
                                                        for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                                                            if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                                                                mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                                                            }
                                                        }
                                                    }
                                                    // The form map and the new files go out in one
                                                    // multipart request to Change_Task, and its outcome
                                                    // arrives in onResponse or onError.
                                                    netHelper.upLoadImageToServer(HttpManager.Change_Task, map, mAlbumFiles);
                                                    mLoadingDialog = new LoadingDialog(TaskChangeActivity.this).setMessage("正在提交");
                                                    mLoadingDialog.show();
                                                    // Both buttons stay disabled while the request is
                                                    // out. onError and the failure branch of onResponse
                                                    // re-enable them.
                                                    submit_btn.setEnabled(false);
                                                    Sublin_btn.setEnabled(false);
                                                }
                                            } else {
                                                UIUtils.showToast("请添加子任务明细");
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        UIUtils.showToast("任务内容不能为空");
                                    }
                                } else {
                                    UIUtils.showToast("请选择任务紧急程度");
                                }
                            } else {
                                UIUtils.showToast("请选择任务负责人");
                            }
                        } else {
                            UIUtils.showToast("结束日期不能小于开始日期");
                        }
                    } else {
                        UIUtils.showToast("请选择任务结束日期");
                    }
                } else {
                    UIUtils.showToast("请选择任务开始日期");

                }
            } else {
                UIUtils.showToast("任务标题不能为空");
            }
        } catch (ParseException e) {
            // Reached from any comparetoTime call, for the master dates or a row's dates, when a
            // date cannot be parsed.
            UIUtils.showToast("未填写主任务或子任务的结束时间和开始时间");
            e.printStackTrace();
        }
    }

    /**
     * Runs the same master checks as submitFeedBack, but sends mtPublishState "0" without an ID
     * key. It checks and serializes every row, including rows that already belong to the task, and
     * still submits when there are no rows.
     */
    private void submitlin() {
        Boolean submit = true;
        String startTime = common_select_two_top_right_tv.getText().toString();
        String endTime = common_select_two_bottom_right_tv.getText().toString();
        String title = vote_et.getText().toString();
        String level = common_select_three_center_right_tv.getHint().toString();
        String content = common_add_et.getText().toString();
        try {
            if (!title.equals("")) {
                if (!startTime.equals("")) {
                    if (!endTime.equals("")) {
                        if (UIUtils.comparetoTime(startTime, endTime).equals("true")) {
                            if (!shareUserId1.equals("")) {
                                if (!level.equals("请选择") && !common_select_three_center_right_tv.getText().toString().equals("")) {
                                    if (!content.equals("")) {
                                        try {
                                            HashMap<String, String> map = new HashMap<>();
                                            childList = "";
                                            map.put("token", SPUtils.getString("token", ""));
                                            map.put("mtTitle", title);
                                            map.put("mtStartTime", startTime);
                                            map.put("mtEndTime", endTime);
                                            map.put("mtHeaderID", shareUserId1);
                                            map.put("shareUserId", shareUserId2);
                                            map.put("mtLevel", level);
                                            map.put("mtContent", content);
                                            map.put("mtPublishState", "0");
                                            // With no rows the loop is skipped, submit stays true,
                                            // and the request goes out without taskChildList.
                                            if (adapter.getItemCount() != 0) {
                                                for (int i = 0; i < adapter.brands.size(); i++) {
                                                    JSONObject object = new JSONObject();
                                                    list_date = adapter.brands.get(i);
                                                    if (list_date.getCtTitle().equals("")) {
                                                        submit = false;
                                                        UIUtils.showToast("明细(" + (i + 1) + ")请输入子任务标题");
                                                        break;
                                                    } else if ((list_date.getCtStartTime().equals(""))) {
                                                        submit = false;
                                                        UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务开始时间");
                                                        break;
                                                    } else if ((list_date.getCtEndTime().equals(""))) {
                                                        submit = false;
                                                        UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务结束时间");
                                                        break;
                                                    } else if (!(UIUtils.comparetoTime(list_date.getCtStartTime(), list_date.getCtEndTime()).equals("true"))) {
                                                        submit = false;
                                                        UIUtils.showToast("明细(" + (i + 1) + ")中子任务结束时间不能小于子任务开始时间");
                                                        break;
                                                    } else if (list_date.getCtHeaderID().equals("")) {
                                                        submit = false;
                                                        UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务负责人");
                                                        break;
                                                    } else if (list_date.getCtContent().equals("")) {
                                                        submit = false;
                                                        UIUtils.showToast("明细(" + (i + 1) + ")请输入子任务内容");
                                                        break;
                                                    }
                                                    object.put("ctTitle", list_date.getCtTitle());
                                                    object.put("ctStartTime", list_date.getCtStartTime());
                                                    object.put("ctEndTime", list_date.getCtEndTime());
                                                    object.put("ctContent", list_date.getCtContent());
                                                    object.put("ctHeaderID", list_date.getCtHeaderID());
                                                    childList = childList + object.toString();
                                                    if (i != adapter.brands.size() - 1) {
                                                        childList += "&&&&&";
                                                    }
                                                    map.put("taskChildList", childList);
                                                }
                                            }
                                            // Only the hidden button is disabled here, and the
                                            // visible submit button stays clickable.
                                            if ((submit)) {
                                                //选择图片
                                                mAlbumFiles.clear();
                                                if (file_edit_layout.getImgMsgList().size() > 0) {
                                                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                                        if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                                                            mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                                                        }
                                                    }
                                                }
                                                if (file_edit_layout.getFileMsgList().size() > 0) {
                                                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                                                        if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                                                            mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                                                        }
                                                    }
                                                }
                                                netHelper.upLoadImageToServer(HttpManager.Change_Task, map, mAlbumFiles);
                                                mLoadingDialog = new LoadingDialog(TaskChangeActivity.this).setMessage("正在提交");
                                                mLoadingDialog.show();
                                                Sublin_btn.setEnabled(false);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        UIUtils.showToast("任务内容不能为空");
                                    }
                                } else {
                                    UIUtils.showToast("请选择任务紧急程度");
                                }
                            } else {
                                UIUtils.showToast("请选择任务负责人");
                            }
                        } else {
                            UIUtils.showToast("结束日期不能小于开始日期");
                        }
                    } else {
                        UIUtils.showToast("请选择任务结束日期");
                    }
                } else {
                    UIUtils.showToast("请选择任务开始日期");

                }
            } else {
                UIUtils.showToast("任务标题不能为空");
            }
        } catch (ParseException e) {
            UIUtils.showToast("未填写主任务或子任务的结束时间和开始时间");
            e.printStackTrace();
        }
    }

    /**
     * Handles two pickers: file-pick results (request 1024 with RESULT_OK) are added as files, and
     * image results (result code 1004 for request 1) replace the image set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            ArrayList fileList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fileList);
        }
        // Images are matched by the result code 1004, not RESULT_OK, and need a non-null data
        // intent.
        if (resultCode == 1004) {
            if (requestCode == 1 && data != null) {
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }
        }
    }

    /**
     * Every branch treats code 103 the same way: show the message, close all tracked activities
     * and open the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        new LoadingDialog(TaskChangeActivity.this).dismiss();
        // A successful detail load parses taskMaster and fills the form. Any other failure shows
        // the message and closes the screen, since there is nothing to edit.
        if (id == 1) {
            if (response.getCode() == 200) {
                response.getData();
                taskMaster = response.getDataBean(TaskMaster.class);
                initData();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
                finish();
            }
        } else if (id == 2) {
            // Parses taskMaster like request 1 but does not call initData, so the form is not
            // refreshed.
            if (response.getCode() == 200) {
                response.getData();
                taskMaster = response.getDataBean(TaskMaster.class);
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
                finish();
            }
        } else if (id == 3) {
            // The row's ctState was already changed in the confirm callback. Redrawing mPosition
            // relabels that row from the new state: "3" shows 恢复, anything else shows 终止.
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                adapter.notifyItemChanged(mPosition);
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
                finish();
            }
        } else {
            // Submit result: success closes the screen, while a plain failure keeps the form and
            // re-enables both buttons if a submit dialog exists.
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
                // The null check skips the reset when no submit has run yet.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                    Sublin_btn.setEnabled(true);
                }
            }
        }
    }

    /**
     * Any failed request only logs, but if a submit was in progress it also closes its dialog and
     * makes both buttons clickable again.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
            Sublin_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so no picker event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives employee-picker results and routes them by the NUMBER value given when the picker
     * was opened. Events with a null user name are ignored.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            // "top_right" replaces the master head: it sets both the shown name and the id that
            // submit checks.
            if (shareUserEvb.getNumber().equals("top_right")) {
                common_select_three_top_right_tv.setText(shareUserEvb.getUserName());
                shareUserId1 = shareUserEvb.getUserId();
            } else if (shareUserEvb.getNumber().equals("bottom_right")) {
                // A notify-scope user is added as a tag only when it has an id. Tags are added,
                // never replaced, so repeated picks add more users.
                if (!shareUserEvb.getUserId().equals("")) {
                    labelLayout.setVisibility(View.VISIBLE);
                    labelLayout.addView(shareUserEvb.getUserName(), shareUserEvb.getUserId());
                }
            } else {
                // any other number is the position of the subtask whose head was picked
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setCtHeaderID(shareUserEvb.getUserId());
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setHeadUserName(shareUserEvb.getUserName());
                // Setting the adapter again rebinds every row, so the changed row shows its new
                // head name. A NUMBER that is not a number throws NumberFormatException in the
                // lines above.
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new FullyLinearLayoutManager(TaskChangeActivity.this));
            }
        }
    }

    /**
     * Shows one editable card per TaskChild. The activity reads and writes brands directly from
     * the submit methods, the date picker and getEventBus, so this list is the single source of
     * row data.
     */
    public class TaskChangeViewAdapter extends RecyclerView.Adapter<TaskChangeViewAdapter.ViewHolder> {
        private List<TaskChild> brands;
        private Context context;

        /**
         * Starts with one blank row whose fields are empty strings, so the submit checks report
         * each one as missing instead of meeting nulls.
         */
        public TaskChangeViewAdapter(Activity context) {
            this.context = context;
            this.brands = new ArrayList<>();
            TaskChild taskChild = new TaskChild();
            taskChild.setCtStartTime("");
            taskChild.setCtEndTime("");
            taskChild.setCtHeaderID("");
            taskChild.setCtContent("");
            taskChild.setCtTitle("");
            brands.add(taskChild);
        }

        /**
         * Keeps the given list itself, not a copy, so removals, additions and edits change the
         * caller's list.
         */
        public TaskChangeViewAdapter(Activity context, List<TaskChild> brands) {
            this.context = context;
            this.brands = brands;
        }

        /**
         * Each row inflates the shared subtask card layout.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_commen_task_child, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Partial updates such as notifyItemChanged fall back to a full bind of the row.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        /**
         * Rebinds a row from brands. It clears old watchers, fills the fields, sets the action
         * label from ctState, and enables editing only for rows not yet saved.
         */
        @Override

        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The previous watcher is stored in the view tag and removed here, so a recycled
            // holder keeps one watcher per field instead of gaining one more on every bind.
            if (holder.vote_et.getTag() instanceof TextWatcher) {
                holder.vote_et.removeTextChangedListener((TextWatcher) holder.vote_et.getTag());
            }
            if (holder.common_add_et.getTag() instanceof TextWatcher) {
                holder.common_add_et.removeTextChangedListener((TextWatcher) holder.common_add_et.getTag());
            }
            holder.vote_et.setText(brands.get(holder.getAdapterPosition()).getCtTitle());
            holder.vote_et.setFocusable(false);
            holder.common_select_three_top_right.setText(brands.get(holder.getAdapterPosition()).getCtStartTime());
            holder.common_select_three_center_right.setText(brands.get(holder.getAdapterPosition()).getCtEndTime());
            holder.common_select_three_bottom_right.setText(brands.get(holder.getAdapterPosition()).getHeadUserName());
            holder.common_add_et.setText(brands.get(holder.getAdapterPosition()).getCtContent());
            holder.common_add_et.setFocusable(false);
            // Row labels are one-based: position 0 shows 子任务明细 (1).
            int num = position + 1;
            // A blank row prepared for this card's add button, with empty strings like the one-row
            // constructor.
            TaskChild taskChild = new TaskChild();
            taskChild.setCtStartTime("");
            taskChild.setCtEndTime("");
            taskChild.setCtHeaderID("");
            taskChild.setCtContent("");
            taskChild.setCtTitle("");
            holder.textView3.setText("子任务明细 (" + num + ")");
            // An empty ctState (the getter gives "" for none) marks a subtask that exists only on
            // this screen, so it gets "删除" (local remove). A saved one shows "恢复" when its state is
            // "3" and "终止" otherwise. The click handler and the edit block below branch on this
            // label text.
            if (!brands.get(position).getCtState().equals("")) {
                if (brands.get(position).getCtState().equals("3")) {
                    holder.deleteTv.setText("恢复");
                } else {
                    holder.deleteTv.setText("终止");
                }
            } else {
                holder.deleteTv.setText("删除");
            }
            // The add button appears only on the last card, so new rows are added after the last
            // one.
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
            }
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stored before any branch so the id 3 response knows which row to redraw.
                    mPosition = position;
                    // Deleting only removes the row from the list, with no request. The full
                    // data-set notification rebinds every card so the positions captured in
                    // listeners match again.
                    if (holder.deleteTv.getText().equals("删除")) {
                        brands.remove(position);
                        notifyItemRemoved(position);
                        notifyDataSetChanged();
                        // The top add line and white background come back once the last row is
                        // removed.
                        if (brands.isEmpty()) {
                            common_add_top.setVisibility(View.VISIBLE);
                            common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                        }
                    } else if (holder.deleteTv.getText().equals("终止")) {
                        // Terminating asks for confirmation, then sends request id 3 with state 3
                        // and marks the row "3" locally, so the redraw after the response shows
                        // 恢复.
                        dialog2 = UsualDialogger.Builder(TaskChangeActivity.this)
                                .setTitle("提示").setMessage("是否要" + holder.deleteTv.getText() + "子任务" + num)
                                .setOnConfirmClickListener("确定", v -> {
                                    netHelper.getOrPostRequest(3, getUrl1(3, brands.get(position).getID()), getParameter(), null);
                                    brands.get(position).setCtState("3");
                                })
                                .setOnCancelClickListener("取消", v -> {
                                })
                                .build().shown();
                    } else {
                        // Any other label is 恢复: confirmation sends state 1 and marks the row "1".
                        dialog2 = UsualDialogger.Builder(TaskChangeActivity.this)
                                .setTitle("提示").setMessage("是否要" + holder.deleteTv.getText() + "子任务" + num)
                                .setOnConfirmClickListener("确定", v -> {
                                    netHelper.getOrPostRequest(3, getUrl1(1, brands.get(position).getID()), getParameter(), null);
                                    brands.get(position).setCtState("1");
                                })
                                .setOnCancelClickListener("取消", v -> {
                                })
                                .build().shown();
                    }
                }
            });
            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts the blank row right after this card and rebinds all cards, which
                    // moves the add button to the new last card.
                    brands.add(holder.getAdapterPosition() + 1, taskChild);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    notifyDataSetChanged();
                    isAddSubtasks = true;
                }
            });
            // The watchers write the title and content back into the row at the holder's current
            // adapter position, so the edits are in brands when submit runs.
            TextWatcher textWatcherPerson = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setCtTitle(s.toString());
                }
            };
            TextWatcher textWatcherPerson2 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    brands.get(holder.getAdapterPosition()).setCtContent(s.toString());
                }
            };
            // The watchers are attached after setText above, so filling the fields during bind
            // does not run them.
            holder.vote_et.addTextChangedListener(textWatcherPerson);
            holder.vote_et.setTag(textWatcherPerson);
            holder.common_add_et.addTextChangedListener(textWatcherPerson2);
            holder.common_add_et.setTag(textWatcherPerson2);
            // Only unsaved rows (label 删除) get editable text fields and date and head pickers.
            // Saved rows keep the non-focusable fields set earlier in this bind.
            if (holder.deleteTv.getText().equals("删除")) {
                holder.vote_et.setFocusable(true);
                holder.vote_et.setFocusableInTouchMode(true);
                holder.vote_et.requestFocus();
                holder.vote_et.findFocus();
                holder.common_add_et.setFocusable(true);
                holder.common_add_et.setFocusableInTouchMode(true);
                holder.common_add_et.requestFocus();
                holder.common_add_et.findFocus();
                // Index 1 tells showDateSelect to store a start date, and the center text uses 2
                // for the end date.
                holder.common_select_three_top_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(TaskChangeActivity.this);
                        TaskChangeActivity.this.showDateSelect(context, holder.common_select_three_top_right, position, 1);
                    }
                });
                holder.common_select_three_center_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(TaskChangeActivity.this);
                        TaskChangeActivity.this.showDateSelect(context, holder.common_select_three_center_right, position, 2);
                    }
                });
                // Passes the row position as NUMBER, which getEventBus parses back to find this
                // row.
                holder.common_select_three_bottom_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TaskChangeActivity.this.showSharePointDan(position + "");
                    }
                });
            }
        }

        /**
         * Returns 0 for a null list, which covers the adapter the activity builds before the task
         * has loaded.
         */
        @Override
        public int getItemCount() {
            return brands == null ? 0 : brands.size();
        }

        /**
         * Caches the card's views once per holder. The content title and hint are set here because
         * they are the same on every card.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView common_select_three_top_right;
            private TextView textView3;
            private EditText brandEt;
            private TextView deleteTv;
            private LinearLayout addTxt;
            private TextView common_select_three_center_right;
            private TextView common_select_three_bottom_right;
            private EditText vote_et;
            private EditText common_add_et;
            private TextView common_title_tv;
            private ImageView common_add_left_iv;
            private View add_view_line;
            private TextView required_tv;
            private TextView common_add_title_tv;

            public ViewHolder(View itemView) {
                super(itemView);
                common_select_three_top_right = itemView.findViewById(R.id.common_select_three_top_right_tv);
                textView3 = itemView.findViewById(R.id.textView3);
                brandEt = itemView.findViewById(R.id.vote_item_text);
                deleteTv = itemView.findViewById(R.id.deleteView);
                addTxt = itemView.findViewById(R.id.add_buton);
                common_select_three_center_right = itemView.findViewById(R.id.common_select_three_center_right_tv);
                common_select_three_bottom_right = itemView.findViewById(R.id.common_select_three_bottom_right_tv);
                vote_et = itemView.findViewById(R.id.vote_et);
                common_add_et = itemView.findViewById(R.id.add_et);
                common_add_et.setHint("请输入子任务内容...");
                common_title_tv = itemView.findViewById(R.id.add_title_tv);
                common_title_tv.setText("子任务内容");
                common_add_left_iv = itemView.findViewById(R.id.add_left_iv);
                add_view_line = itemView.findViewById(R.id.add_view_line);

            }
        }
    }
}
