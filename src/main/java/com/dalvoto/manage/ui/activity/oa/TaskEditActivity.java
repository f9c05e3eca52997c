/*
 * Loads one existing task, with its child tasks and attachments, into an edit form, lets the user
 * change it, and sends the edited task back to the update endpoint. initView binds the views,
 * reads the task id from the intent and calls getData; the detail reply arrives in onResponse
 * under source id 1, is parsed into taskMaster, and initData copies it into the form. People are
 * chosen on SelectMuiltEmplListActivity and come back as ShareUserEvb events on EventBus, routed
 * by their number string to the head field, the notice tags or a child row. Child tasks live in
 * the inner adapter's brands list, which the row editors write to directly and both submit methods
 * read. The two submit methods share one validation and upload path and differ only in the
 * mtPublishState they send.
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
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.ui.widget.label.LabelLayout;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.view.tagview.OnTagDeleteListener;
import com.dalvoto.manage.view.tagview.Tag;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;
import com.lzy.imagepicker.bean.ImageItem;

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

public class TaskEditActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    private LinearLayout common_select_ll;
    private LinearLayout common_select_three_ll;
    private LinearLayout common_select_four_bottom_ll;
    private TextView common_select_tv;
    private ImageView common_select_three_top_iv;
    private TextView common_select_three_top_tv;
    private TextView common_select_three_top_right_tv;
    private ImageView common_select_three_center_iv;
    private TextView common_select_three_center_tv;
    private TextView common_select_three_center_right_tv;
    private TextView common_select_three_bottom_tv;
    private TextView common_select_three_bottom_right_tv;
    private ImageView common_select_three_bottom_right_iv;
    private LabelLayout labelLayout;
    private TextView common_select_right_tv;
    private LinearLayout common_select_type_two_ll;
    private LinearLayout common_select_type_ll;
    private ImageView common_select_two_top_iv;
    private TextView common_select_two_top_tv;
    private TextView common_select_two_top_right_tv;
    private TextView common_select_two_bottom_right_tv;
    private ImageView common_select_two_bottom_iv;
    private TextView common_select_two_bottom_tv;
    private ImageView common_add_left_iv;
    private TextView common_add_title_tv;
    private TextView common_add_et;
    /**
     * Both buttons are disabled together once an upload starts and are enabled again only by the
     * failure branches of onResponse and onError, so a second save cannot start while one is in
     * flight.
     */
    private Button submit_btn,Sublin_btn;
    private LinearLayout right_bar_ll;
    private LinearLayout left_bar_ll;
    private TextView vote_et;
    private EditText rate_et;
    private EditText content_et;
    private GridView images_gv;

    private ImagesAdapter imagesAdapter;

    private RecyclerView rvRecyclerView;
    private BaseQuickAdapter mAdapter;
    private List<DiaLogBean> list = new ArrayList<>();
    private ArrayList<TImage> images;

    /**
     * Created only when an upload starts, so it stays null after the detail load; onResponse and
     * onError use that null check to tell whether there is a pending save to unwind.
     */
    private Dialog mLoadingDialog;


    /**
     * Its background switches between transparent, while child rows are shown, and the white
     * drawable, while only the add-line entry is shown.
     */
    LinearLayout common_add_layout;
    private LinearLayout common_add_top;
    /**
     * Scratch reference to the child row being checked in the current iteration of a submit loop;
     * it is not read outside those loops.
     */
    private TaskChild list_date;
    private Employee empl;
    private TextView empl_tv;
    /**
     * Rebuilt from scratch on each submit that passes validation, holding the local file paths of
     * the attachments that have no server id yet.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private String anonymityStatus="";
    private String shareUserId2="";
    /**
     * Id of the task's head user: set by initData from the loaded task or by a "top_right"
     * selection event, and both submit methods refuse to send while it is empty.
     */
    private String shareUserId1="";
    /**
     * Child tasks serialized for the upload; each submit resets it to empty before appending, so a
     * retry does not repeat rows from an earlier attempt.
     */
    private String childList="";
    /**
     * Read once when the activity object is constructed and used only in the detail URL; the
     * submit methods read the token again from SPUtils at send time.
     */
    private String   token = SPUtils.getString("token", "");
  /**
   * Master task id taken from the "id" intent extra; it selects the task in the detail URL and is
   * sent back as "ID" so the server updates that same task.
   */
  private      String ID="";
    private LinearLayout add_buton;
    private LinearLayout vote_item_add_item_ll;
    private RelativeLayout vote_item_add_ll;
    FileEditView file_edit_layout;
    /**
     * Starts with a null list, which getItemCount reports as zero rows; initData or the add-line
     * click replaces it with an adapter over real rows.
     */
    private TaskEditViewAdapter adapter= new TaskEditViewAdapter(this, null);
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private TextView add_buton_tv;
    private TextView add_Title_tv;
    private ImageView imageView6;
    private ImageView imageView4;

    /**
     * Null until the detail reply is parsed; initData does nothing while it is null, and the
     * delete_annex branch of onClick reads its attachment id.
     */
    private TaskMaster taskMaster;





    /**
     * Builds the detail request from the endpoint plus two query parameters; with token "abc" and
     * ID "12" the result is the endpoint followed by "?token=abc&masterTaskID=12".
     */
    protected String getUrl() {

        return HttpManager.GET_Task_Detail+  "?token=" + token+ "&masterTaskID="+ID;
    }


    /**
     * The detail request carries all of its input in the query string, so no separate parameter
     * string is passed.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Skips the request silently when netHelper rejects the URL; otherwise the request is tagged
     * with source id 1, which is the branch of onResponse that parses the task and fills the form.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * The add-task layout is reused here, and initView relabels its title and fields for editing.
     */
    @Override
    protected int getLayoutId() {

        return R.layout.activity_add_task;
    }

    /**
     * Binds and labels every form view, wires the click listeners, and only then starts the detail
     * request, so all views exist when initData writes into them.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rvRecyclerView = viewHelper.getView(R.id.taskChild);
        rvRecyclerView.setNestedScrollingEnabled(false);
        // Registration is paired with the unregister in onDestroy; while registered, the employee
        // picks made on the selection screen arrive in getEventBus.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("任务编辑");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);


        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);


        common_add_top = findViewById(R.id.add_line);
        common_add_top.setVisibility(View.VISIBLE);
        common_add_top.setOnClickListener(this);

        vote_item_add_ll =  viewHelper.getView(R.id.vote_item_add_ll);
        vote_item_add_ll.setVisibility(View.VISIBLE);

        // ID has to be set before getData runs at the end of this method, because getUrl embeds it
        // in the request; a missing extras bundle is not handled here.
        ID   = getIntent().getExtras().getString("id");
        vote_et = viewHelper.getView(R.id.vote_et);

        content_et = viewHelper.getView(R.id.work_feedback_content_et);

        // The common_select_view include holds several row layouts; only the three-row variant is
        // shown, used here for head, urgency and notice scope.
        common_select_ll = findViewById(R.id.common_select_view).findViewById(R.id.common_select_ll);
        common_select_ll.setVisibility(View.GONE);
        common_select_three_ll = findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_ll);
        common_select_three_ll.setVisibility(View.VISIBLE);
        common_select_four_bottom_ll = findViewById(R.id.common_select_view).findViewById(R.id.common_select_four_bottom_ll);
        common_select_four_bottom_ll.setVisibility(View.GONE);

        common_select_three_top_iv= findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_top_iv);
        common_select_three_top_iv.setImageResource(R.mipmap.midimage44);
        common_select_three_top_tv= findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_top_tv);
        common_select_three_top_right_tv= findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_top_right_tv);
        // Top row: the head of the task, chosen one person at a time through showSharePointDan.
        common_select_three_top_tv.setText("负责人");
        common_select_three_top_right_tv.setOnClickListener(this);

        common_select_three_center_iv= findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_center_iv);
        common_select_three_center_iv.setImageResource(R.mipmap.midimage13);
        common_select_three_center_tv= findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_center_tv);
        common_select_three_center_right_tv= findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_center_right_tv);
        // Center row: urgency, picked from the three options built by getDiaLog.
        common_select_three_center_tv.setText("紧急程度");
        common_select_three_center_right_tv.setOnClickListener(this);

        common_select_three_bottom_tv= findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_bottom_tv);
        common_select_three_bottom_right_tv= findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_bottom_right_tv);
        common_select_three_bottom_right_iv= findViewById(R.id.common_select_view).findViewById(R.id.common_select_three_bottom_right_iv);
        // Bottom row: notice scope, where several people can be chosen and each appears as a tag
        // in labelLayout.
        common_select_three_bottom_tv.setText("通知范围");
        common_select_three_bottom_right_tv.setOnClickListener(this);
        common_select_three_bottom_right_iv.setImageResource(R.mipmap.add_user);
        // The chosen people show up as tags below rather than as text in this view, so the hint is
        // cleared.
        common_select_three_bottom_right_tv.setHint("");


        labelLayout= findViewById(R.id.common_select_view).findViewById(R.id.selecterLayout);
        // After a tag is removed, the tag layout is hidden once getIds() returns an empty string
        // and kept visible while any id remains.
        labelLayout.setOnTagDeleteListener(new OnTagDeleteListener() {
            @Override
            public void onTagDeleted(int position, Tag tag) {
                if (labelLayout.getIds().equals(""))
                {
                    labelLayout.setVisibility(View.GONE);}
                else{
                    labelLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The common_select_type include is switched to its two-row variant, which holds the start
        // and end dates of the master task.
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
        common_select_two_top_right_tv.setOnClickListener(this);

        common_select_two_bottom_iv = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_bottom_iv);
        common_select_two_bottom_iv.setImageResource(R.mipmap.end_time_icon);
        common_select_two_bottom_tv = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_bottom_tv);
        common_select_two_bottom_tv.setText("结束时间");

        common_select_two_bottom_right_tv = findViewById(R.id.common_select_type).findViewById(R.id.common_select_two_bottom_right_tv);
        common_select_two_bottom_right_tv.setHint("请选择");
        common_select_two_bottom_right_tv.setOnClickListener(this);



        // The remark include is reused as the task content box; its text is sent as mtContent and
        // must not be empty on submit.
        common_add_left_iv = findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_left_iv);
        common_add_title_tv = findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_title_tv);
        common_add_title_tv.setText("任务内容");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_et);

        // work_look_evaluate_btn leads to submitFeedBack, which sends mtPublishState "1";
        // work_plan_feedback_btn leads to submitlin, which sends "0".
        submit_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
        submit_btn.setOnClickListener(this);
        Sublin_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        Sublin_btn.setOnClickListener(this);

        // The request is started last, after every listener and label is set up, so the reply can
        // fill a fully prepared form.
        getData();

    }

    /**
     * Copies the loaded task into the form; it is called from onResponse after taskMaster is
     * parsed and does nothing while taskMaster is null.
     */
    public  void   initData(){
        if (taskMaster!=null)
        {
            vote_et.setText(taskMaster.getMtTitle());

            common_select_three_top_right_tv.setText(taskMaster.getHeadUserName());

            // The urgency label goes into the text and the level value into the hint, and the
            // submit methods read the hint as mtLevel, so both must be set together for a saved
            // level to survive an unchanged edit.
            if (!taskMaster.getTaskLevel().equals(""))
            {
                common_select_three_center_right_tv.setText(taskMaster.getTaskLevel());
                common_select_three_center_right_tv.setHint(taskMaster.getMtLevel());
            }
            // Seeding shareUserId1 from the loaded task lets a save pass the head check without
            // the user picking the head again.
            if (!taskMaster.getMtHeaderID().equals(""))
            {
                common_select_three_top_right_tv.setText(taskMaster.getHeadUserName());
                shareUserId1= taskMaster.getMtHeaderID();
            }
            common_select_two_top_right_tv.setText(taskMaster.getMtStartTime());
            common_select_two_bottom_right_tv.setText(taskMaster.getMtEndTime());
            common_add_et.setText(taskMaster.getMtContent());
            // When children exist, the adapter wraps the task's own child list, so row edits
            // change those TaskChild objects in place; with no children the add-line entry is
            // shown and the row area is hidden.
            if (taskMaster.getTaskChildList().size()!=0)
            {
                vote_item_add_ll.setVisibility(View.VISIBLE);
                common_add_top.setVisibility(View.GONE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                adapter = new TaskEditViewAdapter(this, taskMaster. getTaskChildList());
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                rvRecyclerView.setAdapter(adapter);
            }
            else {
                common_add_top.setVisibility(View.VISIBLE);
                common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                vote_item_add_ll.setVisibility(View.GONE);
            }
            // Existing attachments are loaded by attach id into the file view; on submit only
            // entries with an empty id are uploaded as new files.
            if (!taskMaster.getAttachId().equals(""))
            {
                file_edit_layout.getAttachData(taskMaster.getAttachId());
            }
        }

    }




    /**
     * Dispatches by view id to the pickers, the two submit paths, the back button, the add-line
     * entry and attachment deletion.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_select_three_top_right_tv:
                // The "top_right" tag comes back on the selection event and makes getEventBus
                // write the pick into the head field and shareUserId1.
                showSharePointDan("top_right");
                break;
            case R.id.common_select_three_center_right_tv:
                // The dialog is given the three urgency options from getDiaLog and the center view
                // to show the choice in.
                UIUtils.showSelectDialog(TaskEditActivity.this, getDiaLog(), common_select_three_center_right_tv);
                break;
            case R.id.common_select_three_bottom_right_tv:
                // Opens the picker in multi-select mode with the "bottom_right" tag, so each
                // returned person becomes a notice-scope tag.
                showSharePoint("bottom_right");
                break;
            case R.id.common_select_two_top_right_tv:
                // Start and end dates of the master task are picked into their own views; the
                // submit methods read them back from the view text.
                UIUtils.showShiftSelect(TaskEditActivity.this, common_select_two_top_right_tv);
                break;
            case R.id.common_select_two_bottom_right_tv:
                UIUtils.showShiftSelect(TaskEditActivity.this, common_select_two_bottom_right_tv);
                break;
            case R.id.work_look_evaluate_btn:
                submitFeedBack();
                break;
            case R.id.work_plan_feedback_btn:
                submitlin();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // Starts the child list with one blank row from the one-argument adapter constructor
            // and hides the add-line entry that led here.
            case R.id.add_line:
                vote_item_add_ll.setVisibility(View.VISIBLE);
                adapter=new TaskEditViewAdapter(this);
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                common_add_top.setVisibility(View.GONE);
                break;

            // Opens the deletion screen only when the loaded task has an attachment id; otherwise
            // a toast says there is nothing to delete.
            case R.id.delete_annex:
                if (!taskMaster.getAttachId().equals(""))
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId",taskMaster.getAttachId());
                    startActivity(DeleteAnnexActivity.class,bundle);
                }
                else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;

        }
    }



    /**
     * Callback from TextViewItemGroup; the file_select_layout item opens the file picker, and
     * onActivityResult treats request code 1024 with RESULT_OK as the picked files.
     */
    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {

            case R.id.file_select_layout:
                FileUtils.pickFile(TaskEditActivity.this);
                break;

        }
    }

    /**
     * Builds the three urgency options with keys "0", "1" and "2" and the matching labels; for
     * example index 1 gives key "1" with value "紧急". Counts are left empty.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] keys = new String[]{"正常", "紧急", "非常紧急"};
        for (int i = 0; i < 3; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 5) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(keys[i]);
            bean.setCount("");
            list.add(bean);
        }
        return list;
    }
    /**
     * Shows a date-only picker, with year, month and day on and hour, minute and second off, for
     * one child row; the chosen date is written both to the given view and to the row's TaskChild,
     * as start time when i is 1 and as end time for any other i.
     */
    public void showDateSelect(Context context, final TextView textView, final int position , final int i) {

        new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The same formatted string goes to the view and to the model, so what the user
                // sees is exactly what the submit loop validates and sends.
                textView.setText(UIUtils.getDateNoTime(date));
                if (i==1)
                {
                    adapter.brands.get(position). setCtStartTime(UIUtils.getDateNoTime(date));
                }
                else {
                    adapter.brands.get(position). setCtEndTime(UIUtils.getDateNoTime(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setOutSideCancelable(true)
                .isCenterLabel(false)
                .build()
                .show();
    }

    /**
     * Opens the employee picker for one person; getEventBus routes the returned pick by this
     * NUMBER, which is "top_right" for the task head or a child row's position for a child head.
     */
    private void showSharePointDan(String NUMBER) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", false);
        bundle.putString("NUMBER", NUMBER);
        bundle.putString("type", "-2");
        startActivity(SelectMuiltEmplListActivity.class, bundle);

    }
    /**
     * Opens the employee picker with multi-select on; the "bottom_right" NUMBER sends each
     * returned person to the notice-scope tags.
     */
    private void showSharePoint(String NUMBER) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        bundle.putString("NUMBER", NUMBER);
        bundle.putString("type", "-2");
        startActivity(SelectMuiltEmplListActivity.class, bundle);

    }


    /**
     * Checks the form in a fixed order (title, start date, end date, date order, head, urgency,
     * content, then each child row) and stops at the first failure with a toast; only when
     * everything passes does it build the request, collect the new attachments and upload with
     * mtPublishState "1".
     */
    private void submitFeedBack() {
        String start_time = common_select_two_top_right_tv.getText().toString();
        String end_time = common_select_two_bottom_right_tv.getText().toString();
        String vote_et1 = vote_et.getText().toString();
        // Urgency is read from the hint, not the text, because the hint carries the level value
        // that initData placed there from getMtLevel.
        String common_select_three_center_right_tv1 = common_select_three_center_right_tv.getHint().toString ();
        String common_add_et1 = common_add_et.getText().toString();

        try {

         if (  vote_et1.equals(""))
         {
             UIUtils.showToast("任务标题不能为空");
         }
         else {
             if ( start_time.equals(""))
             {
                 UIUtils.showToast("请选择任务开始日期");
             }
             else {
              if ( end_time.equals(""))
              {
                  UIUtils.showToast("请选择任务结束日期");
              }
              else {
                  // comparetoTime answers with a string, and anything other than "true" is
                  // reported as an end date before the start date; dates it cannot parse throw a
                  // ParseException that the outer catch turns into a toast.
                  if (UIUtils.comparetoTime(start_time, end_time).equals("true")) {

                      if (shareUserId1.equals("")) {
                          UIUtils.showToast("请选择任务负责人");
                      } else {
                          // Urgency counts as missing when the hint is still the "请选择" placeholder
                          // or when the visible text is empty.
                          if (common_select_three_center_right_tv1.equals("请选择") || common_select_three_center_right_tv.getText().toString().equals("")) {
                              UIUtils.showToast("请选择任务紧急程度");
                          } else {
                              if (common_add_et1.equals("")) {

                                  UIUtils.showToast("任务内容不能为空");
                              } else {
                                  try {
                                      HashMap<String, String> map = new HashMap<String, String>();
                                      // Reset for each attempt, because the loop below appends to
                                      // this field rather than to a local string.
                                      childList = "";
                                      boolean isSubmit = true;
                                      map.put("token", SPUtils.getString("token", ""));
                                      map.put("ID",ID);
                                      map.put("mtTitle", vote_et1);

                                      map.put("mtStartTime", start_time);
                                      map.put("mtEndTime", end_time);
                                      map.put("mtHeaderID", shareUserId1);
                                      map.put("shareUserId", labelLayout.getIds());
                                      map.put("mtLevel",  common_select_three_center_right_tv1);
                                      map.put("mtContent", common_add_et1);
                                      map.put("mtPublishState", "1");
                                      // Rows are checked in order, and the first bad row sets
                                      // isSubmit to false, shows a toast numbered from one, and
                                      // ends the loop; for example a missing title in the row at
                                      // index 1 gives "明细(2)请输入子任务标题". With no rows, no
                                      // taskChildList key is sent.
                                      if (adapter.getItemCount() != 0) {
                                          for (int i = 0; i < adapter.brands.size(); i++) {
                                              JSONObject json = new JSONObject();
                                              list_date = adapter.brands.get(i);
                                              // The equals("") checks depend on every field of a
                                              // row being a non-null string, which the blank-row
                                              // constructor and the loaded data are expected to
                                              // supply.
                                              if (list_date.getCtTitle().equals("")) {
                                                  isSubmit = false;
                                                  UIUtils.showToast("明细(" + (i + 1) + ")请输入子任务标题");
                                                  break;
                                              } else {
                                                  if (list_date.getCtStartTime().equals("")) {
                                                      isSubmit = false;
                                                      UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务开始时间");
                                                      break;
                                                  } else {
                                                      if (list_date.getCtEndTime().equals("")) {
                                                          isSubmit = false;
                                                          UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务结束时间");
                                                          break;
                                                      } else {
                                                          // Each child row gets the same date-order check as
                                                          // the master task, through the same comparetoTime
                                                          // call.
                                                          if (UIUtils.comparetoTime(list_date.getCtStartTime(), list_date.getCtEndTime()).equals("true")) {
                                                              if (list_date.getCtHeaderID().equals("")) {
                                                                  isSubmit = false;
                                                                  UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务负责人");
                                                                  break;
                                                              } else {
                                                                  if (list_date.getCtContent().equals("")) {
                                                                      isSubmit = false;
                                                                      UIUtils.showToast("明细(" + (i + 1) + ")请输入子任务内容");
                                                                      break;
                                                                  } else {
                                                                      json.put("ctTitle", list_date.getCtTitle());
                                                                      json.put("ctStartTime", list_date.getCtStartTime());
                                                                      json.put("ctEndTime", list_date.getCtEndTime());
                                                                      json.put("ctContent", list_date.getCtContent());
                                                                      json.put("ctHeaderID", list_date.getCtHeaderID());
                                                                      // child tasks are sent as JSON objects joined by "&&&&&"
                                                                      childList += json.toString();
                                                                      // The separator goes only between rows, so three
                                                                      // rows A, B and C become A&&&&&B&&&&&C with nothing
                                                                      // after the last.
                                                                      if (i != adapter.brands.size() - 1) {
                                                                          childList += "&&&&&";
                                                                      }
                                                                      // The map entry is overwritten on each passing row,
                                                                      // so after the loop it holds the whole joined
                                                                      // string.
                                                                      map.put("taskChildList", childList);


                                                                  }
                                                              }
                                                          } else {
                                                              isSubmit = false;
                                                              UIUtils.showToast("明细(" + (i + 1) + ")中子任务结束时间不能小于子任务开始时间");
                                                              break;
                                                          }
                                                      }
                                                  }
                                              }
                                          }
                                      }
                                      // Reached with isSubmit still true only when every row
                                      // passed; any failure has already shown its toast and sends
                                      // nothing.
                                      if (isSubmit) {
                                          mAlbumFiles = new ArrayList<>();

                                          if (file_edit_layout.getImgMsgList().size() > 0) {
                                              for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                                  // Attachments with an empty id are new local files
                                                  // and are uploaded by path; entries that already
                                                  // have an id are left out.
                                                  if (  file_edit_layout.getImgMsgList().get(i).getId().equals(""))
                                                  {
                                                      mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                                                  }
                                              }

                                          }

                                          if (file_edit_layout.getFileMsgList().size() > 0) {
                                              for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                                                  if (  file_edit_layout.getFileMsgList().get(i).getId().equals(""))
                                                  {
                                                      mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                                                  }
                                              }


                                          }
                                          // The loading dialog and disabled buttons stay until
                                          // onResponse or onError handles the outcome; the success
                                          // branch finishes the activity and the other branches
                                          // dismiss the dialog and enable the buttons again.
                                          netHelper.upLoadImageToServer(HttpManager.update_Task, map, mAlbumFiles);
                                          mLoadingDialog = new LoadingDialog(TaskEditActivity.this).setMessage("正在提交");
                                          mLoadingDialog.show();
                                          submit_btn.setEnabled(false);
                                          Sublin_btn. setEnabled(false);
                                      }

                                  } catch (JSONException e) {
                                      e.printStackTrace();
                                  }
                              }
                          }
                      }
                  } else {
                      UIUtils.showToast("结束日期不能小于开始日期");
                  }
              }
             }
         }


        } catch (ParseException e) {
            UIUtils.showToast("未填写主任务或子任务的结束时间和开始时间");
            e.printStackTrace();
        }

    }

    /**
     * Same validation, child serialization and attachment collection as submitFeedBack, differing
     * only in sending mtPublishState "0"; a change to one method has to be made in the other as
     * well to keep the two buttons consistent.
     */
    private void submitlin() {
        String start_time = common_select_two_top_right_tv.getText().toString();
        String end_time = common_select_two_bottom_right_tv.getText().toString();
        String vote_et1 = vote_et.getText().toString();
        String common_select_three_center_right_tv1 = common_select_three_center_right_tv.getHint().toString ();
        String common_add_et1 = common_add_et.getText().toString();

        try {

            if (  vote_et1.equals(""))
            {
                UIUtils.showToast("任务标题不能为空");
            }
            else {
                if ( start_time.equals(""))
                {
                    UIUtils.showToast("请选择任务开始日期");
                }
                else {
                    if ( end_time.equals(""))
                    {
                        UIUtils.showToast("请选择任务结束日期");
                    }
                    else {
                        if (UIUtils.comparetoTime(start_time, end_time).equals("true")) {

                            if (shareUserId1.equals("")) {
                                UIUtils.showToast("请选择任务负责人");
                            } else {
                                if (common_select_three_center_right_tv1.equals("请选择") || common_select_three_center_right_tv.getText().toString().equals("")) {
                                    UIUtils.showToast("请选择任务紧急程度");
                                } else {
                                    if (common_add_et1.equals("")) {

                                        UIUtils.showToast("任务内容不能为空");
                                    } else {
                                        try {
                                            HashMap<String, String> map = new HashMap<String, String>();
                                            childList = "";
                                            boolean isSubmit = true;
                                            map.put("token", SPUtils.getString("token", ""));
                                            map.put("ID",ID);
                                            map.put("mtTitle", vote_et1);

                                            map.put("mtStartTime", start_time);
                                            map.put("mtEndTime", end_time);
                                            map.put("mtHeaderID", shareUserId1);
                                            map.put("shareUserId", labelLayout.getIds());
                                            map.put("mtLevel",  common_select_three_center_right_tv1);
                                            map.put("mtContent", common_add_et1);
                                            // This value is the only field in which this path
                                            // differs from submitFeedBack, which sends "1".
                                            map.put("mtPublishState", "0");
                                            if (adapter.getItemCount() != 0) {
                                                for (int i = 0; i < adapter.brands.size(); i++) {
                                                    JSONObject json = new JSONObject();
                                                    list_date = adapter.brands.get(i);
                                                    if (list_date.getCtTitle().equals("")) {
                                                        isSubmit = false;
                                                        UIUtils.showToast("明细(" + (i + 1) + ")请输入子任务标题");
                                                        break;
                                                    } else {
                                                        if (list_date.getCtStartTime().equals("")) {
                                                            isSubmit = false;
                                                            UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务开始时间");
                                                            break;
                                                        } else {
                                                            if (list_date.getCtEndTime().equals("")) {
                                                                isSubmit = false;
                                                                UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务结束时间");
                                                                break;
                                                            } else {
                                                                if (UIUtils.comparetoTime(list_date.getCtStartTime(), list_date.getCtEndTime()).equals("true")) {
                                                                    if (list_date.getCtHeaderID().equals("")) {
                                                                        isSubmit = false;
                                                                        UIUtils.showToast("明细(" + (i + 1) + ")请选择子任务负责人");
                                                                        break;
                                                                    } else {
                                                                        if (list_date.getCtContent().equals("")) {
                                                                            isSubmit = false;
                                                                            UIUtils.showToast("明细(" + (i + 1) + ")请输入子任务内容");
                                                                            break;
                                                                        } else {
                                                                            json.put("ctTitle", list_date.getCtTitle());
                                                                            json.put("ctStartTime", list_date.getCtStartTime());
                                                                            json.put("ctEndTime", list_date.getCtEndTime());
                                                                            json.put("ctContent", list_date.getCtContent());
                                                                            json.put("ctHeaderID", list_date.getCtHeaderID());
                                                                            // child tasks are sent as JSON objects joined by "&&&&&"
                                                                            childList += json.toString();
                                                                            // As in submitFeedBack, the separator is added only
                                                                            // between rows, never after the last one.
                                                                            if (i != adapter.brands.size() - 1) {
                                                                                childList += "&&&&&";
                                                                            }
                                                                            map.put("taskChildList", childList);


                                                                        }
                                                                    }
                                                                } else {
                                                                    isSubmit = false;
                                                                    UIUtils.showToast("明细(" + (i + 1) + ")中子任务结束时间不能小于子任务开始时间");
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            if (isSubmit) {
                                                // Collects only attachments without a server id,
                                                // exactly as submitFeedBack does.
                                                mAlbumFiles = new ArrayList<>();

                                                if (file_edit_layout.getImgMsgList().size() > 0) {
                                                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                                        if (  file_edit_layout.getImgMsgList().get(i).getId().equals(""))
                                                        {
                                                            mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                                                        }
                                                    }

                                                }

                                                if (file_edit_layout.getFileMsgList().size() > 0) {
                                                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                                                        if (  file_edit_layout.getFileMsgList().get(i).getId().equals(""))
                                                        {
                                                            mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                                                        }
                                                    }


                                                }
                                                // From here on the outcome is handled by onResponse
                                                // or onError, which restore the dialog and buttons
                                                // on failure.
                                                netHelper.upLoadImageToServer(HttpManager.update_Task, map, mAlbumFiles);
                                                mLoadingDialog = new LoadingDialog(TaskEditActivity.this).setMessage("正在提交");
                                                mLoadingDialog.show();
                                                submit_btn.setEnabled(false);
                                                Sublin_btn. setEnabled(false);
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } else {
                            UIUtils.showToast("结束日期不能小于开始日期");
                        }
                    }
                }
            }


        } catch (ParseException e) {
            UIUtils.showToast("未填写主任务或子任务的结束时间和开始时间");
            e.printStackTrace();
        }

    }
    /**
     * Routes picker results into the attachment view: request code 1024 with RESULT_OK carries
     * picked files, and result code 1004 carries picked images.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1024 && resultCode
                == RESULT_OK
        ) {
            // The picked files arrive as a parcelable list under "ResultPickFILE" and are handed
            // to the attachment view unchanged.
            ArrayList Files = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(Files);

        } else if (resultCode == 1004) {
            // Result code 1004 with request 1 carries picked images as ImageItem items under
            // "extra_result_items".
            if (requestCode == 1 && data != null) {
                ArrayList<ImageItem> Paths = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(Paths);
            }
        }


    }

    /**
     * Source id 1 is the detail load started by getData; source id 0 is handled as the outcome of
     * a save, closing the screen on success and enabling the buttons again on other failures.
     */
    @Override
    protected void onResponse(BaseResponse response, int sourceId) {
        super.onResponse(response, sourceId);
        switch (sourceId) {
            case 0:
                // Code 200 on a save shows the server's message and closes the editor.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Code 103 closes every activity tracked by ActivityCollector and opens the
                    // login screen; the same handling is repeated in the detail branch.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Buttons are enabled again only when a loading dialog exists, which is the
                    // case only after an upload has started.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                        Sublin_btn.setEnabled(true);
                    }
                }
                break;
            case 1:
                if (response.getCode()==200)
                {
                    // The reply body is parsed into a TaskMaster and copied into the form right
                    // away; initData depends on this assignment happening first.
                    taskMaster = response.getDataBean(TaskMaster.class);
                    initData();
                }
                else   if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // A failed detail load closes the editor, as there is no task to edit.
                    finish();
                }
                break;
        }
    }

    /**
     * Network failures of any request are logged; when a save was pending, its dialog is dismissed
     * and both buttons are enabled so the user can retry.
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
        // Pairs with the register call in initView so the activity stops receiving selection
        // events once destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Receives people chosen on the selection screen and routes them by getNumber(): "top_right"
     * fills the task head, "bottom_right" adds a notice-scope tag, and any other value is parsed
     * as the index of a child row whose head is being set.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb evb) {
        // Events without a user name are ignored entirely.
        if (evb.getUserName() != null) {
            if (evb.getNumber().equals("top_right")) {
                common_select_three_top_right_tv.setText(evb.getUserName());
                shareUserId1 = evb.getUserId();
            }
            else if (evb.getNumber().equals("bottom_right")) {
                // A pick with an empty user id adds no tag, so labelLayout.getIds() only holds
                // real ids when sent as shareUserId.
                if (!evb.getUserId().equals("")) {
                    labelLayout.setVisibility(View.VISIBLE);
                    labelLayout.addView(evb.getUserName(), evb.getUserId());
                }
            }
            else {
                // the number is the position of the child task in the adapter
           adapter.brands.get(Integer.parseInt(evb.getNumber())).setCtHeaderID(evb.getUserId());
                // The row index comes from the position string set in the adapter's head click; a
                // value that is neither tag nor a number makes Integer.parseInt throw.
                adapter.brands.get(Integer.parseInt(evb.getNumber())).setHeadUserName(evb.getUserName());
                // Setting the adapter again rebinds every row, which is how the new head name
                // reaches the visible row.
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }




    /**
     * Holds the editable child rows; brands is the single store for child data, written by the row
     * editors, the date picker and getEventBus and read directly by both submit methods.
     */
    public class TaskEditViewAdapter extends RecyclerView.Adapter<TaskEditViewAdapter.ViewHolder> {
        private Context context;
        private List<TaskChild> brands;

        /**
         * Wraps the given list without copying it, so edits change the caller's TaskChild objects;
         * a null list gives an adapter with zero rows.
         */
        public TaskEditViewAdapter(Activity context, List<TaskChild> off) {
            this.context = context;
            this.brands = off;
        }

        /**
         * Starts with one blank row whose fields are empty strings, so the submit checks meet
         * empty strings rather than null.
         */
        public TaskEditViewAdapter(Activity context) {
            this.context = context;
            brands = new ArrayList<>();
            TaskChild taskChild = new TaskChild();
            taskChild.setCtStartTime("");
            taskChild.setCtEndTime("");
            taskChild.setCtHeaderID("");
            taskChild.setCtContent("");
            taskChild.setCtTitle("");
            brands.add(taskChild);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row uses item_commen_task_child, which holds the title, dates, head, content,
            // delete and add views found by ViewHolder.
            View view = LayoutInflater.from(context).inflate(R.layout.item_commen_task_child, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // drop the watchers of the previous binding, kept in the view tags
            if (holder.vote_et.getTag() instanceof TextWatcher) {
                holder.vote_et.removeTextChangedListener((TextWatcher) holder.vote_et.getTag());
            }
            if (holder.common_add_et.getTag() instanceof TextWatcher) {
                holder.common_add_et.removeTextChangedListener((TextWatcher) holder.common_add_et.getTag());
            }
            // Text is set only after the old watchers are removed, so filling the row does not
            // write this row's values into the child the view showed before.
            holder.vote_et.setText( brands.get(position).getCtTitle());
            holder.common_select_three_top_right.setText(brands.get(position).getCtStartTime());
            holder.common_select_three_center_right.setText(brands.get(position).getCtEndTime());
            holder.common_select_three_bottom_right.setText(brands.get(position).getHeadUserName());
            holder.common_add_et.setText(brands.get(position).getCtContent());

            // The row label counts from one, so the row at position 0 shows "子任务明细 (1)".
            final int pos = position + 1;

            // A fresh blank row is prepared for each bind and is inserted by the add button below
            // this row.
            final TaskChild taskChild = new TaskChild();

            taskChild.setCtStartTime("");
            taskChild.setCtEndTime("");
            taskChild.setCtHeaderID("");
            taskChild.setCtContent("");
            taskChild.setCtTitle("");

            holder.textView3.setText("子任务明细 ("+pos+")");

            // The add button is shown only on the last row, so new rows are added from the end of
            // the list.
            if (position == brands.size() - 1) {
                holder.addTxt.setVisibility(View.VISIBLE);
            } else {
                holder.addTxt.setVisibility(View.GONE);
            }
            // Removes the child at the position captured when this row was bound and refreshes the
            // list.
            holder. deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    brands.remove(position);
                    notifyDataSetChanged();
                    notifyItemRemoved(position);
                    // Removing the last remaining row shows the top "add line" entry again.
                    if (brands.isEmpty()) {
                        common_add_top.setVisibility(View.VISIBLE);
                        common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
                    }

                }
            });

            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Inserts the blank row prepared above directly after this row.
                    brands.add(position + 1, taskChild);
                    notifyDataSetChanged();
                    notifyItemRemoved(position+1);
                }
            });

            // Copies each edit of the title into the child at the bound position, which is where
            // the submit loop reads ctTitle.
            TextWatcher titleTextWatcher= new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    brands.get(position).setCtTitle(editable.toString());
                }
            };

            // Does the same for the content field, writing ctContent of the child at the bound
            // position.
            TextWatcher contentTextWatcher= new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    brands.get(position).setCtContent(editable.toString());
                }
            };

            holder.vote_et.addTextChangedListener(titleTextWatcher);
            // The watcher is stored in the view's tag so the next bind of this holder can find and
            // remove it.
            holder.vote_et.setTag(titleTextWatcher);

            holder.common_add_et.addTextChangedListener(contentTextWatcher);
            holder.common_add_et.setTag(contentTextWatcher);
            // Start date uses selector 1 and end date selector 2 in showDateSelect, which decides
            // the field the picked date is written to.
            holder.common_select_three_top_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyboardUtils.hideKeyboard(TaskEditActivity.this);
                    showDateSelect(context, holder.common_select_three_top_right, position,1);
                }
            });

            holder.common_select_three_center_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The keyboard is hidden first so it does not cover the date picker.
                    KeyboardUtils.hideKeyboard(TaskEditActivity.this);
                    showDateSelect(context, holder.common_select_three_center_right, position,2);
                }
            });

            holder.common_select_three_bottom_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sends the row position as the NUMBER, which getEventBus parses back to set
                    // this row's head id and name.
                    showSharePointDan(position+"");

                }
            });


        }

        /**
         * A null list counts as zero rows, which also makes both submit methods skip the child
         * loop.
         */
        @Override
        public int getItemCount() {
            return brands == null ? 0 : brands.size();
        }

        /**
         * Looks up the row's views once per holder; the content field's hint and title are fixed
         * here rather than at bind time.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView  common_select_three_top_right;
            private TextView textView3;
            private EditText brandEt;
            private TextView deleteTv;
            private LinearLayout addTxt;
            private TextView  common_select_three_center_right;
            private TextView   common_select_three_bottom_right;
            private EditText vote_et;
            private EditText common_add_et;
            private TextView common_title_tv;
            private ImageView common_add_left_iv;
            private TextView required_tv;
            private TextView common_add_title_tv;
            private View add_view_line;

            public ViewHolder(View itemView) {
                super(itemView);
                common_select_three_top_right = itemView.findViewById(R.id.common_select_three_top_right_tv);
                textView3 = (TextView) itemView.findViewById(R.id.textView3);
                // The title, dates, head, content, delete and add views are used during binding;
                // this field and the remaining ones are only looked up.
                brandEt= (EditText) itemView.findViewById(R.id.vote_item_text);
                deleteTv= itemView.findViewById(R.id.deleteView);
                addTxt = itemView.findViewById(R.id.add_buton);
                common_select_three_center_right = itemView.findViewById(R.id.common_select_three_center_right_tv);
                common_select_three_bottom_right= itemView.findViewById(R.id.common_select_three_bottom_right_tv);
                vote_et =   itemView.findViewById(R.id.vote_et);
                common_add_et = itemView.findViewById(R.id.add_et);
                common_add_et.setHint("请输入子任务内容...");
                common_title_tv = itemView.findViewById(R.id.add_title_tv);
                common_title_tv.setText("子任务内容");
                common_add_left_iv = itemView.findViewById(R.id.add_left_iv);
                add_view_line=   itemView.findViewById(R.id.add_view_line);

            }
        }
    }

}
