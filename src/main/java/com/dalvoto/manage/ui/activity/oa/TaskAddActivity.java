/*
 * Collects a new task from a form, checks it, and uploads it with any new attachments to
 * HttpManager.Save_Task through netHelper. The form has a title, start and end dates, one
 * responsible person, an urgency level, a set of people to notify, content text, and an optional
 * list of sub-task rows kept in the inner adapter. Employees are chosen in
 * SelectMuiltEmplListActivity. The choice comes back as a ShareUserEvb on EventBus, and its number
 * tag decides where the choice goes: "top_right" sets the responsible person, "bottom_right" adds
 * a notify label, and a row index sets that row's responsible person. Two buttons run the same
 * checks: one sends mtPublishState "1" and the other sends "0". onResponse and onError close the
 * loading dialog and turn the buttons back on.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.TaskChild;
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
import com.dalvoto.manage.view.tagview.OnTagDeleteListener;
import com.dalvoto.manage.view.tagview.Tag;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;
import com.lzy.imagepicker.bean.ImageItem;
import com.vincent.filepicker.filter.entity.NormalFile;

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
 * Serves as both the plain view click listener and the TextViewItemGroup item listener, so every
 * tap on the form is routed through onClick or onItemClick in this class.
 */
public class TaskAddActivity extends BaseActivity implements View.OnClickListener , TextViewItemGroup.ItemOnClickListener{

    private TextView common_select_three_top_tv, common_select_three_center_tv, common_select_three_bottom_tv, common_select_two_top_tv, common_select_two_bottom_tv, common_add_title_tv, required_three_tv;
    private LinearLayout common_select_three_ll, common_select_ll, common_select_four_bottom_ll, common_select_type_ll, common_select_type_two_ll;
    private ImageView common_select_three_top_iv, common_select_three_center_iv, common_select_three_bottom_right_iv, common_select_two_top_iv, common_select_two_bottom_iv, common_add_left_iv;
    private TextView common_select_three_top_right_tv, common_select_three_center_right_tv, common_select_three_bottom_right_tv, common_select_two_top_right_tv, common_select_two_bottom_right_tv;
    LinearLayout common_add_layout;
    FileEditView file_edit_layout;
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView add_buton_tv, required_one_tv, required_two_tv;
    private LinearLayout add_buton;
    private List<DiaLogBean> list = new ArrayList<>();

    private LinearLayout common_add_top;
    private ImageView imageView4, imageView6;
    private TextView add_Title_tv, common_select_tv, common_select_right_tv;

    private EditText content_et, rate_et;

    private TextView vote_et;

    private TextView common_add_et;

    private Employee empl;
    private TextView empl_tv;

    private ArrayList<TImage> images;
    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    /**
     * Rebuilt on every submit. It holds only the local paths of attachments whose id is empty, and
     * that list is what gets passed to the upload call.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private String anonymityStatus = "";
    /**
     * Receives no value in this class. Notify targets are read from labelLayout.getIds() at submit
     * time.
     */
    private String shareUserId2 = "";
    /**
     * Id of the responsible person chosen under the "top_right" tag. It starts as "", and both
     * submit methods refuse to send while it is still empty.
     */
    private String shareUserId1 = "";
    /**
     * Built fresh on each submit as a series of sub-task JSON objects separated by "&&&&&". It is
     * a field only so the loop can append to it.
     */
    private String childList = "";
    private Button Sublin_btn;
    private Button submit_btn;
    private String token = SPUtils.getString("token", "");
    private String ID = "";
    private RelativeLayout vote_item_add_ll;
    private LabelLayout labelLayout;
    private Dialog mLoadingDialog;

    private RecyclerView rvRecyclerView;
    /**
     * Built over a null list, so getItemCount returns 0 until the add_line tap swaps in an adapter
     * that holds one blank row. While the count is 0, both submit methods skip the sub-task loop
     * and leave taskChildList out of the request.
     */
    private TaskAddViewAdapter adapter = new TaskAddViewAdapter(this, null);
    private BaseQuickAdapter mAdapter;
    private LinearLayout vote_item_add_item_ll;
    /**
     * The sub-task row the submit loop is checking at the moment. It is overwritten on each pass
     * of the loop.
     */
    private TaskChild list_date;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_task;
    }

    @Override
    protected void initView() {
        // Binds ButterKnife first. All the views used below are then looked up by hand through
        // viewHelper or findViewById.
        ButterKnife.bind(this);
        this.rvRecyclerView = (RecyclerView) viewHelper.getView(R.id.taskChild);
        // Passes a spacing map with bottom_decoration set to 0. This is the only setting the
        // decoration receives here.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("bottom_decoration", 0);
        this.rvRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        // Nested scrolling is turned off so the sub-task list scrolls with the outer form and does
        // not scroll on its own.
        this.rvRecyclerView.setNestedScrollingEnabled(false);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);

        // Registers before any picker can be opened, so getEventBus always gets the ShareUserEvb
        // replies. onDestroy removes the registration.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("任务新增");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        common_add_top = findViewById(R.id.add_line);
        common_add_top.setVisibility(View.VISIBLE);
        common_add_top.setOnClickListener(this);

        vote_item_add_ll = (RelativeLayout) viewHelper.getView(R.id.vote_item_add_ll);


        vote_et = (TextView) viewHelper.getView(R.id.vote_et);
        content_et = (EditText) viewHelper.getView(R.id.work_feedback_content_et);

        // The select block comes from a layout that is included more than once, so child ids are
        // looked up under the include root R.id.common_select_view. A lookup from the activity
        // root could return a view with the same id from another include.
        common_select_ll = findViewById(R.id.common_select_view).findViewById(R.id.common_select_ll);
        common_select_ll.setVisibility(View.GONE);

        common_select_three_ll = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_ll);
        common_select_three_ll.setVisibility(View.VISIBLE);

        common_select_four_bottom_ll = findViewById(R.id.common_select_view).findViewById(R.id.common_select_four_bottom_ll);
        common_select_four_bottom_ll.setVisibility(View.GONE);


        common_select_three_top_iv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_top_iv);
        common_select_three_top_iv.setImageResource(R.mipmap.midimage44);

        common_select_three_top_tv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_top_tv);
        common_select_three_top_tv.setText("负责人");

        // Shows a required marker next to the responsible-person row. Another view with the same
        // id required_tv is looked up later under infor_add_remark_lay, and scoping each lookup to
        // its include root keeps the two apart.
        required_one_tv = findViewById(R.id.common_select_view).findViewById(R.id.required_tv);
        required_one_tv.setVisibility(View.VISIBLE);

        common_select_three_top_right_tv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_top_right_tv);
        // Tapping the responsible-person text opens the single-select picker with the tag
        // "top_right".
        common_select_three_top_right_tv.setOnClickListener(this);


        common_select_three_center_iv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_center_iv);
        common_select_three_center_iv.setImageResource(R.mipmap.midimage13);

        // The centre row is the urgency picker. Its text and hint are what the submit methods
        // later check and send as mtLevel.
        common_select_three_center_tv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_center_tv);
        common_select_three_center_tv.setText("紧急程度");


        View day_view = findViewById(R.id.common_select_view).findViewById(R.id.day_line);
        day_view.setVisibility(View.GONE);

        required_two_tv = findViewById(R.id.common_select_view).findViewById(R.id.required_tv2);
        required_two_tv.setVisibility(View.VISIBLE);
        common_select_three_center_right_tv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_center_right_tv);
        // Opens a dialog with the three levels from getDiaLog and writes the choice into this text
        // view.
        common_select_three_center_right_tv.setOnClickListener(this);

        common_select_three_bottom_tv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_bottom_tv);
        common_select_three_bottom_right_tv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_bottom_right_tv);
        common_select_three_bottom_right_iv = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_bottom_right_iv);
        common_select_three_bottom_tv.setText("通知范围");
        // Tapping the notify-range text opens the multi-select picker with the tag "bottom_right".
        // Each person chosen becomes a label in labelLayout.
        common_select_three_bottom_right_tv.setOnClickListener(this);
        common_select_three_bottom_right_iv.setImageResource(R.mipmap.add_user);
        // In onClick the add-user icon shares its case with the responsible-person text. So the
        // icon opens the single picker tagged "top_right", not the notify picker.
        common_select_three_bottom_right_iv.setOnClickListener(this);
        // With an empty hint, the notify row shows nothing until labels are added.
        common_select_three_bottom_right_tv.setHint("");

        // The date block is a second include, common_select_type. Its two rows hold the task's
        // start and end dates.
        common_select_type_two_ll = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_ll);
        common_select_type_two_ll.setVisibility(View.VISIBLE);

        common_select_type_two_ll.setOnClickListener(this);

        common_select_type_ll = findViewById(R.id.common_select_type).findViewById(R.id.common_select_ll);
        common_select_type_ll.setVisibility(View.GONE);


        common_select_two_top_iv = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_top_iv);
        common_select_two_top_iv.setImageResource(R.mipmap.start_time_icon);
        common_select_two_top_tv = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_top_tv);
        common_select_two_top_tv.setText("开始时间");
        common_select_two_top_right_tv = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_top_right_tv);
        common_select_two_top_right_tv.setHint("请选择");
        // Opens the date picker from UIUtils. The value it writes into this view is the start time
        // that is validated and sent.
        common_select_two_top_right_tv.setOnClickListener(this);

        View linearLayout = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_bottom_ll);
        linearLayout.setVisibility(View.VISIBLE);

        common_select_two_bottom_iv = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_bottom_iv);
        common_select_two_bottom_iv.setImageResource(R.mipmap.end_time_icon);
        common_select_two_bottom_tv = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_bottom_tv);
        common_select_two_bottom_tv.setText("结束时间");
        View three_bottom_line = findViewById(R.id.common_select_type).findViewById(R.id.two_bottom_line);
        three_bottom_line.setVisibility(View.GONE);


        // This local variable has the same name as a field but holds the divider view16 that is
        // being hidden. The field keeps pointing at the two-row container found earlier.
        View common_select_type_two_ll = findViewById(R.id.common_select_type).findViewById(R.id.view16);
        common_select_type_two_ll.setVisibility(View.GONE);
        common_select_two_bottom_right_tv = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_bottom_right_tv);
        common_select_two_bottom_right_tv.setHint("请选择");
        // The end-date picker writes into this view. Submit compares this date against the start
        // date.
        common_select_two_bottom_right_tv.setOnClickListener(this);

        labelLayout = (LabelLayout) findViewById(R.id.common_select_view).findViewById(R.id.selecterLayout);
        // After a tag is deleted, the label area is hidden again once getIds() returns "", so an
        // empty notify list takes up no space on the form.
        labelLayout.setOnTagDeleteListener(new OnTagDeleteListener() {
            @Override
            public void onTagDeleted(int position, Tag tag) {
                if(labelLayout.getIds().equals("")){
                    labelLayout.setVisibility(View.GONE);
                }
                else{
                    labelLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        // Finds the content block under its own include root, infor_add_remark_lay. Its text
        // becomes mtContent and must not be empty.
        common_add_left_iv = findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_left_iv);
        common_add_title_tv = findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_title_tv);
        common_add_title_tv.setText("任务内容");
        required_three_tv = findViewById(R.id.infor_add_remark_lay).findViewById(R.id.required_tv);
        required_three_tv.setVisibility(View.VISIBLE);
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_et);
        common_add_et.setHint("请输入任务内容...");


        // This button publishes the task: it runs submitFeedBack, which sends mtPublishState "1".
        submit_btn = (Button) viewHelper.getView(R.id.work_look_evaluate_btn);
        submit_btn.setOnClickListener(this);

        // This button runs submitlin, which sends mtPublishState "0". Each submit method disables
        // only the button that started it.
        Sublin_btn = (Button) viewHelper.getView(R.id.work_plan_feedback_btn);
        Sublin_btn.setOnClickListener(this);
    }

    /**
     * Returns null. No request parameters are given through this method.
     */
    protected String getParameter() {
        return null;
    }


    @Override
    public void onClick(View view) {
        // Sends each tap to its handler by view id. Ids not listed here, such as the right bar,
        // fall through and do nothing.
        switch (view.getId()) {
            case R.id.add_line:
                // Shows the sub-task area and swaps in an adapter with one blank row. It also
                // gives the list a new layout manager and hides the add line, so this path runs at
                // most once until the row delete handler empties the list and shows the add line
                // again.
                vote_item_add_ll.setVisibility(View.VISIBLE);
                adapter = new TaskAddViewAdapter(this);
                rvRecyclerView.setAdapter(adapter);
                FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
                rvRecyclerView.setLayoutManager(layoutManager);
                common_add_top.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                break;

            // Both ids pick the responsible person, so getEventBus stores the result in
            // shareUserId1 and in the top-right text.
            case R.id.common_select_three_top_right_tv:
            case R.id.common_select_three_bottom_right_iv:
                showSharePointDan("top_right");
                break;
            case R.id.common_select_three_bottom_right_tv:
                showSharePoint("bottom_right");

                break;
            case R.id.common_select_three_center_right_tv:
                // getDiaLog builds a new list on every tap, so the dialog always offers the same
                // three levels.
                UIUtils.showSelectDialog(TaskAddActivity.this, getDiaLog(), common_select_three_center_right_tv);
                break;

            case R.id.common_select_two_top_right_tv:
                // The start and end rows use the same UIUtils picker. Only the target view
                // differs.
                UIUtils.showShiftSelect(this, common_select_two_top_right_tv);
                break;

            case R.id.common_select_two_bottom_right_tv:
                UIUtils.showShiftSelect(this, common_select_two_bottom_right_tv);
                break;


            // Publish path, with state "1".
            case R.id.work_look_evaluate_btn:
                submitFeedBack();
                break;

            // The other save path, with state "0".
            case R.id.work_plan_feedback_btn:
                submitlin();
                break;
            case R.id.left_bar_ll:
                // The back bar closes the form and sends nothing.
                finish();
                break;

        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * Builds the urgency choices: keys "0", "1" and "2" paired in order with the three level
     * names, each with an empty count. For example, when i is 1 the entry has key "1" and the
     * middle level as its value.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] str = {"正常", "紧急", "非常紧急"};
        for (int i = 0; i < 3; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 5) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(str[i]);
            bean.setCount("");
            list.add(bean);
        }
        return list;
    }


    /**
     * Opens the employee picker for one person. NUMBER is the tag that getEventBus later matches
     * against evb.getNumber(): "top_right", "bottom_right", or a sub-task row index written as
     * text. Both variants pass role "all" and type "-2".
     */
    private void showSharePointDan(String string) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", false);
        bundle.putString("NUMBER", string);
        bundle.putString("type", "-2");
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    /**
     * The same request as showSharePointDan, but with isMulitSelect true. The only caller uses it
     * for the notify list under the "bottom_right" tag.
     */
    private void showSharePoint(String string) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        bundle.putString("NUMBER", string);
        bundle.putString("type", "-2");
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    /**
     * Checks the main task in a fixed order: title, start date, end date, end not before start,
     * responsible person, urgency, content. The first check that fails shows its own toast and
     * nothing is sent. Sub-task rows are checked only after every main field passes. A
     * ParseException from comparing dates, whether for the main task or any row, is caught at the
     * outer level and shown as one general message.
     */
    private void submitFeedBack() {
        Boolean aBoolean = true;
        String startTime = common_select_two_top_right_tv.getText().toString();
        String endTime = common_select_two_bottom_right_tv.getText().toString();
        String title = vote_et.getText().toString();
        // The urgency value sent is the hint of the urgency view. The visible text of that view
        // must also be non-empty before the check passes.
        String ping = common_select_three_center_right_tv.getHint().toString();
        String content = common_add_et.getText().toString();
        try {
            if (!title.equals("")) {
                if (!startTime.equals("")) {
                    if (!endTime.equals("")) {
                        // comparetoTime returns a String, and the check passes only when that
                        // string equals "true". Any other value is taken as an end date earlier
                        // than the start date.
                        String flag = UIUtils.comparetoTime(startTime, endTime);

                        if (flag.equals("true")) {

                            if (!shareUserId1.equals("")) {
                                if (!ping.equals("请选择") && !common_select_three_center_right_tv.getText().toString().equals("")) {
                                    if (!content.equals("")) {
                                        try {

                                            HashMap<String, String> map = new HashMap<>();
                                            // Cleared before the loop so that a submit repeated
                                            // after a failed one does not carry over rows from the
                                            // earlier attempt.
                                            childList = "";
                                            // Reads the token again from SPUtils when sending,
                                            // rather than using the token field that was read when
                                            // the activity was built.
                                            map.put("token", SPUtils.getString("token", ""));
                                            map.put("mtTitle", title);
                                            map.put("mtStartTime", startTime);
                                            map.put("mtEndTime", endTime);
                                            map.put("mtHeaderID", shareUserId1);
                                            map.put("shareUserId", labelLayout.getIds());
                                            map.put("mtLevel", ping);
                                            map.put("mtContent", content);
                                            map.put("mtPublishState", "1");
                                            // Each row goes through the same order of checks as
                                            // the main task: title, start, end, order of the
                                            // dates, responsible person, content. The first row
                                            // that fails sets aBoolean to false, shows a 1-based
                                            // row number, and stops the loop. For example, with
                                            // two rows where the second has no title, the toast
                                            // names row 2 and nothing is uploaded.
                                            if (adapter.getItemCount() != 0) {
                                                for (int i = 0; i < adapter.brands.size(); i++) {
                                                    JSONObject jsonObject = new JSONObject();
                                                    TaskChild listBean = adapter.brands.get(i);
                                                    list_date = listBean;

                                                    if (!list_date.getCtTitle().equals("")) {

                                                        if (!list_date.getCtStartTime().equals("")) {


                                                            if (!list_date.getCtEndTime().equals("")) {
                                                                String flag1 = UIUtils.comparetoTime(list_date.getCtStartTime(), list_date.getCtEndTime());
                                                                if (flag1.equals("true")) {
                                                                    if (!list_date.getCtHeaderID().equals("")) {
                                                                        if (!list_date.getCtContent().equals("")) {


                                                                            jsonObject.put("ctTitle", list_date.getCtTitle());
                                                                            jsonObject.put("ctStartTime", list_date.getCtStartTime());
                                                                            jsonObject.put("ctEndTime", list_date.getCtEndTime());
                                                                            jsonObject.put("ctContent", list_date.getCtContent());
                                                                            jsonObject.put("ctHeaderID", list_date.getCtHeaderID());
                                                                            // A separator is added after every row except the
                                                                            // last. For example, three valid rows A, B and C
                                                                            // give A&&&&&B&&&&&C.
                                                                            childList += jsonObject.toString();
                                                                            if (i != adapter.brands.size() - 1) {
                                                                                childList += "&&&&&";
                                                                            }
                                                                        } else {
                                                                            aBoolean = false;
                                                                            UIUtils.showToast("明细(" + (i + 1) + ")请输入子任务内容");
                                                                            break;
                                                                        }
                                                                    } else {
                                                                        aBoolean = false;
                                                                        UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务负责人");
                                                                        break;
                                                                    }
                                                                } else {
                                                                    aBoolean = false;
                                                                    UIUtils.showToast("明细(" + (i + 1) + ")中子任务结束时间不能小于子任务开始时间");
                                                                    break;

                                                                }
                                                            } else {
                                                                aBoolean = false;
                                                                UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务结束时间");
                                                                break;
                                                            }
                                                        } else {
                                                            aBoolean = false;
                                                            UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务开始时间");
                                                            break;
                                                        }

                                                    } else {
                                                        aBoolean = false;
                                                        UIUtils.showToast("明细(" + (i + 1) + ")请输入子任务标题");
                                                        break;
                                                    }
                                                    // Stored again after each row that passes, so once
                                                    // the loop ends the map holds the full joined
                                                    // string. When a row fails, the break skips this
                                                    // put, but aBoolean is false by then, so the map is
                                                    // never sent.
                                                    map.put("taskChildList", childList);
                                                }
                                            }
                                            // Only reached when every sub-task row passed, or when
                                            // there were no rows at all.
                                            if (aBoolean) {
                                                // Gathers only attachments with an empty id, both
                                                // images and other files. Attachments that already
                                                // have an id are not uploaded again.
                                                mAlbumFiles.clear();
                                                if (file_edit_layout.getImgMsgList().size() > 0) {
                                                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                                        if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                                                            mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                                                        }
                                                    }
                                                }

                                                if (file_edit_layout.getFileMsgList().size() > 0) {
                                                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                                                        if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                                                            mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                                                        }
                                                    }
                                                }
                                                // Sends the fields and the file paths together in
                                                // one upload. The reply comes back in onResponse or
                                                // onError.
                                                netHelper.upLoadImageToServer(HttpManager.Save_Task, map, mAlbumFiles);
                                                mLoadingDialog = new LoadingDialog(this)
                                                        .setMessage("正在提交");
                                                mLoadingDialog.show();
                                                // The publish button stays disabled until a reply
                                                // other than success or code 103, or an error, turns
                                                // it back on. This blocks double taps while the
                                                // upload is running.
                                                submit_btn.setEnabled(false);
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
     * Runs the same checks and builds the same request as submitFeedBack. The differences are that
     * mtPublishState is "0" and that this method disables Sublin_btn instead of submit_btn.
     */
    private void submitlin() {
        Boolean aBoolean = true;
        String startTime = common_select_two_top_right_tv.getText().toString();
        String endTime = common_select_two_bottom_right_tv.getText().toString();
        String title = vote_et.getText().toString();
        // As in submitFeedBack, the urgency value sent is the hint of the urgency view, and its
        // text must also be non-empty.
        String ping = common_select_three_center_right_tv.getHint().toString();
        String content = common_add_et.getText().toString();
        try {

            if (!title.equals("")) {
                if (!startTime.equals("")) {

                    if (!endTime.equals("")) {
                        String flag = UIUtils.comparetoTime(startTime, endTime);

                        if (flag.equals("true")) {

                            if (!shareUserId1.equals("")) {
                                if (!ping.equals("请选择") && !common_select_three_center_right_tv.getText().toString().equals("")) {
                                    if (!content.equals("")) {


                                        try {
                                            HashMap<String, String> map = new HashMap<>();
                                            // Reset before each build so rows left from an earlier
                                            // rejected attempt are not sent again.
                                            childList = "";
                                            map.put("token", SPUtils.getString("token", ""));
                                            map.put("mtTitle", title);
                                            map.put("mtStartTime", startTime);
                                            map.put("mtEndTime", endTime);
                                            map.put("mtHeaderID", shareUserId1);
                                            map.put("shareUserId", labelLayout.getIds());
                                            map.put("mtLevel", ping);
                                            map.put("mtContent", content);
                                            // State "0" is the only field that differs from the
                                            // publish path.
                                            map.put("mtPublishState", "0");
                                            if (adapter.getItemCount() != 0) {
                                                for (int i = 0; i < adapter.brands.size(); i++) {
                                                    JSONObject jsonObject = new JSONObject();
                                                    TaskChild listBean = adapter.brands.get(i);
                                                    list_date = listBean;
                                                    if (!list_date.getCtTitle().equals("")) {
                                                        if (!list_date.getCtStartTime().equals("")) {
                                                            if (!list_date.getCtEndTime().equals("")) {
                                                                String flag1 = UIUtils.comparetoTime(list_date.getCtStartTime(), list_date.getCtEndTime());
                                                                if (flag1.equals("true")) {
                                                                    if (!list_date.getCtHeaderID().equals("")) {
                                                                        if (!list_date.getCtContent().equals("")) {

                                                                            jsonObject.put("ctTitle", list_date.getCtTitle());
                                                                            jsonObject.put("ctStartTime", list_date.getCtStartTime());
                                                                            jsonObject.put("ctEndTime", list_date.getCtEndTime());
                                                                            jsonObject.put("ctContent", list_date.getCtContent());
                                                                            jsonObject.put("ctHeaderID", list_date.getCtHeaderID());
                                                                            // Rows are joined with "&&&&&", and no separator
                                                                            // follows the last row.
                                                                            childList += jsonObject.toString();
                                                                            if (i != adapter.brands.size() - 1) {
                                                                                childList += "&&&&&";
                                                                            }
                                                                        } else {
                                                                            aBoolean = false;
                                                                            UIUtils.showToast("明细(" + (i + 1) + ")请输入子任务内容");
                                                                            break;
                                                                        }
                                                                    } else {
                                                                        aBoolean = false;
                                                                        UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务负责人");
                                                                        break;
                                                                    }
                                                                } else {
                                                                    aBoolean = false;
                                                                    UIUtils.showToast("明细(" + (i + 1) + ")中子任务结束时间不能小于子任务开始时间");
                                                                    break;

                                                                }
                                                            } else {
                                                                aBoolean = false;
                                                                UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务结束时间");
                                                                break;
                                                            }
                                                        } else {
                                                            aBoolean = false;
                                                            UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务开始时间");
                                                            break;
                                                        }

                                                    } else {
                                                        aBoolean = false;
                                                        UIUtils.showToast("明细(" + (i + 1) + ")请输入子任务标题");
                                                        break;
                                                    }
                                                    // Updated after each valid row. A row that fails
                                                    // leaves aBoolean false, so the request is never
                                                    // sent.
                                                    map.put("taskChildList", childList);
                                                }
                                            }
                                            if (aBoolean) {
                                                // Like the publish path, this uploads only
                                                // attachments without an id.
                                                mAlbumFiles.clear();
                                                if (file_edit_layout.getImgMsgList().size() > 0) {
                                                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                                        if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                                                            mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                                                        }
                                                    }
                                                }

                                                if (file_edit_layout.getFileMsgList().size() > 0) {
                                                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                                                        if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                                                            mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                                                        }
                                                    }
                                                }
                                                netHelper.upLoadImageToServer(HttpManager.Save_Task, map, mAlbumFiles);
                                                mLoadingDialog = new LoadingDialog(this)
                                                        .setMessage("正在提交");
                                                mLoadingDialog.show();

                                                // Only this button is disabled. submit_btn stays
                                                // usable while this request is running.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A file pick result must have request 1024 and RESULT_OK, and carries a NormalFile list
        // under "ResultPickFILE".
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList<NormalFile> file_datas = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(file_datas);
        }
        // An image result is matched by result code 1004 and request code 1, and carries ImageItem
        // items under "extra_result_items".
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                // 获取图片路径列表
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        new LoadingDialog(this).dismiss();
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
            // mLoadingDialog is null until a submit passes all checks, so a reply that arrives
            // before any submit leaves the buttons as they are.
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
                Sublin_btn.setEnabled(true);
            }
        }
    }

    /**
     * Date picker for sub-task rows. It writes the chosen date both into the given view and into
     * the row at the given position. When i is 1 it sets the row's start time, and any other value
     * sets the end time. The type array turns on only the year, month and day wheels, so the value
     * holds no time of day.
     */
    public void showDateSelect(Context context, TextView txt_input, int position, int i) {
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String insertTime = UIUtils.getDateNoTime(date);
                txt_input.setText(insertTime);
                // For example, when the row 0 start field is tapped, position 0 and i 1 are
                // passed, and the picked date is stored with setCtStartTime on brands.get(0).
                if (i == 1) {
                    adapter.brands.get(position).setCtStartTime(UIUtils.getDateNoTime(date));
                } else {
                    adapter.brands.get(position).setCtEndTime(UIUtils.getDateNoTime(date));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").// 取消按钮文字
                setSubmitText("确定")
                .setContentSize(18)//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCenterLabel(false) //是否显示标签
                .build();
        pvTime.show();
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        // After a network failure, the loading dialog is closed and both buttons are turned back
        // on so the user can try again. The null check skips this if no submit ever started.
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
        // Removes the registration made in initView, so no ShareUserEvb reaches the activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb evb) {
        if (evb.getUserName() == null) {
            return;
        }


        if (evb.getNumber().equals("top_right")) {
            // The responsible person's name is shown in the top-right text and the id goes into
            // shareUserId1, which the submit checks require.
            common_select_three_top_right_tv.setText(evb.getUserName());
            shareUserId1 = evb.getUserId();
        } else if (evb.getNumber().equals("bottom_right")) {
            // An empty user id adds no label. Otherwise the name and id become a removable tag,
            // and its id is later included in getIds() for shareUserId.
            if(!evb.getUserId().equals("")){
                labelLayout.setVisibility(View.VISIBLE);
                labelLayout.addView(evb.getUserName(), evb.getUserId());
            }
        } else {
            // Any other tag is taken as a row index written as text by a row's responsible-person
            // click. For example, "1" stores the id and name on the second row. Setting the
            // adapter and layout manager again rebinds the rows so the name shows in that row's
            // view.
            adapter.brands.get(Integer.parseInt(evb.getNumber())).setCtHeaderID(evb.getUserId());
            adapter.brands.get(Integer.parseInt(evb.getNumber())).setHeadUserName(evb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
            rvRecyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Holds the sub-task rows in brands. The row views write back into that list as the user types
     * or picks, and the submit methods read it directly.
     */
    public class TaskAddViewAdapter extends RecyclerView.Adapter<TaskAddViewAdapter.ViewHolder> {

        private List<TaskChild> brands;
        private Context context;

        /**
         * Starts with one blank row. Every field checked at submit time is set to "", so the
         * equals("") checks run on empty strings and not on null.
         */
        public TaskAddViewAdapter(Activity context) {
            this.context = context;
            this.brands = new ArrayList<>();
            TaskChild childBean = new TaskChild();
            childBean.setCtStartTime("");
            childBean.setCtEndTime("");
            childBean.setCtHeaderID("");
            childBean.setCtContent("");
            childBean.setCtTitle("");
            brands.add(childBean);
        }


        /**
         * Keeps the list reference it is given. With a null list, getItemCount returns 0.
         */
        public TaskAddViewAdapter(Activity context, List<TaskChild> list) {
            this.context = context;
            this.brands = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_commen_task_child, parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // A recycled holder still has the watchers from the row it showed before. Removing
            // them before the setText calls below stops this row's text from being written into
            // that earlier row.
            if (holder.vote_et.getTag() instanceof TextWatcher) {
                holder.vote_et.removeTextChangedListener(((TextWatcher) holder.vote_et.getTag()));
            }
            if (holder.common_add_et.getTag() instanceof TextWatcher) {
                holder.common_add_et.removeTextChangedListener(((TextWatcher) holder.common_add_et.getTag()));
            }
            // Reads the row through getAdapterPosition. The watchers and click handlers below also
            // use it when they run, so they act on the holder's current row.
            TaskChild listBean = brands.get(holder.getAdapterPosition());
            holder.vote_et.setText(listBean.getCtTitle());
            holder.common_add_et.setText(listBean.getCtContent());
            holder.common_select_three_bottom_right.setText(listBean.getHeadUserName());
            holder.common_select_three_top_right.setText(listBean.getCtStartTime());
            holder.common_select_three_center_right.setText(listBean.getCtEndTime());

            // A new blank row with all checked fields set to "". It is built on each bind and
            // inserted when the add button is tapped.
            TaskChild childBean = new TaskChild();
            childBean.setCtStartTime("");
            childBean.setCtEndTime("");
            childBean.setCtHeaderID("");
            childBean.setCtContent("");
            childBean.setCtTitle("");

            // Row headings count from 1, so position 0 shows as detail (1).
            holder.textView3.setText("子任务明细 (" + (position + 1) + ")");
            // Only the last row shows the add button, so new rows are added at the end of the
            // list.
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
            }

            // Removes the row at the position bound here and refreshes the whole list. When the
            // last row is removed, the add line and layout are shown again so the sub-task area
            // can be started over.
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brands.remove(position);
                    notifyItemRemoved(position);//刷新被删除的地方
                    notifyDataSetChanged(); //刷新数据范围
                    if(brands.size()==0){
                        common_add_top.setVisibility(View.VISIBLE);
                        common_add_layout.setVisibility(View.VISIBLE);
                    }
                }

            });


            // Inserts the blank row just after this holder's current position, then refreshes the
            // whole list.
            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brands.add(holder.getAdapterPosition() + 1, childBean);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    notifyDataSetChanged(); //刷新数据范围
                }
            });
            // Copies every title edit into the row at the holder's current position, so brands
            // always holds what is shown on screen.
            TextWatcher vote_Watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    brands.get(holder.getAdapterPosition()).setCtTitle(editable.toString());
                }
            };

            // Copies every content edit into the row at the holder's current position.
            TextWatcher vote_desc_Watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    brands.get(holder.getAdapterPosition()).setCtContent(editable.toString());
                }
            };
            // Each watcher is added and also stored as the view's tag, so the next bind of this
            // holder can find it and remove it.
            holder.vote_et.addTextChangedListener(vote_Watcher);
            holder.vote_et.setTag(vote_Watcher);
            holder.common_add_et.addTextChangedListener(vote_desc_Watcher);
            holder.common_add_et.setTag(vote_desc_Watcher);

            // Hides the keyboard and opens the date picker for this row's start date (flag 1).
            holder.common_select_three_top_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideKeyboard(TaskAddActivity.this);
                    showDateSelect(context, holder.common_select_three_top_right, holder.getAdapterPosition(), 1);
                }
            });
            // Hides the keyboard and opens the date picker for this row's end date (flag 2).
            holder.common_select_three_center_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideKeyboard(TaskAddActivity.this);
                    showDateSelect(context, holder.common_select_three_center_right, holder.getAdapterPosition(), 2);
                }
            });


            // Opens the single-select picker with this row's index as the tag. getEventBus then
            // stores the chosen person on this row.
            holder.common_select_three_bottom_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSharePointDan(holder.getAdapterPosition()+"");
                }
            });

        }

        @Override
        public int getItemCount() {
            if (brands == null) {
                return 0;
            } else {
                return brands.size();
            }
        }

        /**
         * Caches the views of one row. It sets the content hint and title once when the holder is
         * created, so binds only need to fill in the row values.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView required_tv, textView3, common_select_three_top_right, common_select_three_center_right, common_select_three_bottom_right, common_add_title_tv;
            private EditText brandEt, vote_et, common_add_et;
            private TextView deleteTv;
            private LinearLayout addTxt;
            private ImageView common_add_left_iv;
            private View add_view_line;

            public ViewHolder(View itemView) {
                super(itemView);
                this.common_select_three_top_right = (TextView) itemView.findViewById(R.id.common_select_three_top_right_tv);
                this.textView3 = itemView.findViewById(R.id.textView3);
                this.brandEt = itemView.findViewById(R.id.vote_item_text);
                this.deleteTv = itemView.findViewById(R.id.deleteView);
                this.addTxt = itemView.findViewById(R.id.add_buton);
                this.common_select_three_center_right = itemView.findViewById(R.id.common_select_three_center_right_tv);
                this.common_select_three_bottom_right = itemView.findViewById(R.id.common_select_three_bottom_right_tv);
                this.vote_et = itemView.findViewById(R.id.vote_et);
                this.common_add_et = itemView.findViewById(R.id.add_et);
                this.common_add_et.setHint("请输入子任务内容...");
                this.common_add_title_tv = itemView.findViewById(R.id.add_title_tv);
                this.common_add_title_tv.setText("子任务内容");
                this.common_add_left_iv = itemView.findViewById(R.id.add_left_iv);
                this.add_view_line = itemView.findViewById(R.id.add_view_line);
            }


        }
    }
}
