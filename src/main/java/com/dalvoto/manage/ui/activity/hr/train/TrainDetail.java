/*
 * Shows one training activity, identified by the "id" extra, and offers actions on it from a
 * header menu. initView reads the intent extras and wires the views and the file list, then
 * getData requests the detail. onResponse with request id 1 stores the TrainActivity and fills the
 * screen through initData, which also builds the menu from the activity state and the intent
 * extras, and it loads the file list. A menu choice either opens a child screen with request code
 * 210, or shows a confirm dialog and then posts a state change, a deletion or a sign-in under
 * request id 2. Success on request id 2 returns RESULT_OK and closes the screen.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.model.bean.hr.train.TrainActivity;
import com.dalvoto.manage.model.bean.hr.train.TrainFile;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.train.details.TrainQRCodeDetails;
import com.dalvoto.manage.ui.activity.hr.train.edit.TrainArrangeEdit;
import com.dalvoto.manage.ui.activity.hr.train.list.SignBUserListActivity;
import com.dalvoto.manage.ui.activity.pdf.ShowPDFActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ExpandTextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 培训活动详情
 */
public class TrainDetail extends BaseActivity implements View.OnClickListener {
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;

    /**
     * The view binder fills these fields when ButterKnife.bind runs in initView, which is why they
     * are package-visible rather than private.
     */
    ImageView button_menu;
    TextViewDetailItemGroup train_cname, train_ix_dname, txt_address, txt_time;
    ExpandTextViewContentDetailItemGroup txt_user;

    private TextView title;

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;

    /**
     * Holds the activity's name list joined with commas; it stays empty when that list is empty.
     */
    private String TrainName = "";
    private TextView right_tv;
    private TextView content_tv;
    private TextView content_tv_data;
    private TextView TrainEmpl_tv;
    private TextView TrainEmpl_tv_data;
    private TextView remark_tv;
    private TextView remark_tv_data;

    private TextView starttime_tv;

    private TextView endtime_tv;

    private TextView publishtime_tv;

    private LinearLayout leader_ll;
    private TextView leader_tv;
    private TextView lecture_tv;
    private TextView teacher_tv;
    private TextView type_tv;
    private LinearLayout self_ll;
    private TextView self_tv;
    private LinearLayout checkschedule_ll;
    private LinearLayout attach_ll;
    private TextView attach_tv;

    private TextView cost_tv;

    private LinearLayout head_four_double_ll;
    private TextView perfor_checkName_tv;
    private TextView perfor_checkName_tv_data;
    private ImageView head_iv;
    private LinearLayout head_two_ll;
    private LinearLayout head_five_double_ll;
    private TextView perfor_text_tv;
    private TextView perfor_text_data_tv;
    private TextView perforinfo_title_tv;
    private TextView perfor_tempName_tv;
    private TextView perfor_tempName_tv_data;
    private TextView perfor_startTime_tv;
    private TextView perfor_startTime_tv_data;
    private TextView perfor_endTime_tv;
    private TextView perfor_endTime_tv_data;
    private TextView perfor_aim_tv;
    private TextView perfor_aim_tv_data;
    private LinearLayout three_list_ll;
    private TextView eval_tv;
    private TextView eval_data_tv;
    private TextView isself_eval_data_tv;
    private ImageView rate_iv;
    private TextView isself_eval_tv;
    private LinearLayout isself_eval_ll;
    private ImageView eval_iv;
    private ImageView isself_iv;
    private LinearLayout eval_ll;
    private TextView AB_text_tv;
    private TextView AB_text_tv_date;
    private TextView waitcheck_tv;
    private TextView waitcheck_tv_data;
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView task_tv;
    private TextView targetTitle;
    private TextView targetType;
    private TextView targetIsadult;
    private TextView targetState;
    private TextView targetTransmit;
    private TextView task_tv_data;
    /**
     * 培训id
     */
    private String ID = "";
    /**
     * 培训类别
     */
    private String trainType = "";
    /**
     * 是否签到，0表示未签到，1表示已签到
     */
    private String signInState = "";
    /**
     * 不为null时隐藏培训人员
     * */
    private String isShowUser = "";

    private String turnStartActivity = "";
    private String isAddandUpdate = "";
    private String isSearchSelf = "0";
    /**
     * Stays null until the detail response arrives. The file-click handler, the menu actions and
     * initMenu's default branch all read it, so they can only work after the load.
     */
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private TrainActivity trainActivity = null;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Both values are read from shared preferences once, when the activity is constructed. The
     * token is sent with every request.
     */
    private String token = SPUtils.getString("token", "");
    private String emplID = SPUtils.getString("emplId", "");
    private int index = 0;
    /**
     * Created lazily by initPopupWindow. Touching its content sets it back to null, so the next
     * getPopupWindow call builds it again.
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds the most recent confirm dialog; each new dialog replaces it.
     */
    private UsualDialogger dialog2 = null;
    private SimpleDateFormat timeFormats = new SimpleDateFormat("yyyy-MM-dd");
    private String format = "yyyy-MM-dd";
    /**
     * Stays null unless one of initMenu's branches creates it. right_bar_ll gets its click
     * listener only in those same branches, so onClick never reaches show without a menu.
     */
    private PopMenuMoreUtil popupMenuWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_detial_new;
    }

    @Override
    protected void initView() {
        // Must run before initData, because initData writes to button_menu and the item-group
        // fields that this call fills.
        ButterKnife.bind(this);
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);

        title_tv.setText("培训活动详情");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        Intent intent = getIntent();
        // The launching intent must carry extras and an "id" string. The other three values may be
        // missing, which leaves those fields null; initData tests isShowUser only for null.
        ID = intent.getExtras().getString("id");
        trainType = (String) intent.getExtras().getString("trainType");
        signInState = (String) intent.getExtras().getString("signInState");
        isShowUser = (String) intent.getExtras().getString("isShowUser");

        title = (TextView) viewHelper.getView(R.id.name_tv);
        model_tv = (TextView) viewHelper.getView(R.id.model_tv);
        type_tv = (TextView) viewHelper.getView(R.id.type_tv);
        lecture_tv = (TextView) viewHelper.getView(R.id.lecture_tv);
        teacher_tv = (TextView) viewHelper.getView(R.id.teacher_tv);
        cost_tv = (TextView) viewHelper.getView(R.id.cost_tv);
        starttime_tv = (TextView) viewHelper.getView(R.id.starttime_tv);
        endtime_tv = (TextView) viewHelper.getView(R.id.endtime_tv);
        publishtime_tv = (TextView) viewHelper.getView(R.id.publishtime_tv);

        // Content, participants and remark are separate blocks that share one child layout, so
        // each label and data pair is found by first locating the block and then searching inside
        // it.
        content_tv = (TextView) findViewById(com.yc.m3u8.R.id.content).findViewById(R.id.common_detail_muit_tv);
        content_tv.setText("培训内容:");
        content_tv_data = (TextView) findViewById(com.yc.m3u8.R.id.content).findViewById(R.id.common_detail_muit_tv_data);

        TrainEmpl_tv = (TextView) findViewById(R.id.TrainEmpl).findViewById(R.id.common_detail_muit_tv);
        TrainEmpl_tv.setText("培训人员:");
        // The participant block stays hidden; the names are shown through txt_user instead.
        findViewById(R.id.TrainEmpl).setVisibility(View.GONE);
        TrainEmpl_tv_data = (TextView) findViewById(R.id.TrainEmpl).findViewById(R.id.common_detail_muit_tv_data);


        remark_tv = (TextView) findViewById(R.id.remark).findViewById(R.id.common_detail_muit_tv);
        remark_tv.setText("备注:");
        remark_tv_data = (TextView) findViewById(R.id.remark).findViewById(R.id.common_detail_muit_tv_data);

        // The adapter starts with no rows; onResponse fills it once the detail arrives.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.File_list);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are forwarded to the protected onItemClickListener, so a subclass can change what a
        // tap opens.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With an empty ID no request is sent and the screen stays unfilled, apart from the toast.
        if (!ID.equals("")) {
            getData();
        } else {
            UIUtils.showToast("培训活动ID为空，检查参数！");
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // Only the document branch uses this bundle. The video branch builds its own Intent that
        // carries the whole file and activity objects.
        Bundle bundle = new Bundle();
        TrainFile trainFile = (TrainFile) adapter.getData().get(position);
        bundle.putString("token", token);
        bundle.putString("ID", ID);
        bundle.putString("fileID", trainFile.getid());
        // Relies on trainActivity being loaded, which holds once the list has rows, because only
        // onResponse fills the list from it.
        bundle.putString("trainCourseID", trainActivity.getTrainCourseID());
        bundle.putString("trainLecturerID", trainActivity.getTrainLecturerID());
        bundle.putString("fileName", "培训文档详情");
        bundle.putString("pathUrl", trainFile.getFilePath());
        // The file category must parse as an integer: 0 opens the video player, 1 opens the PDF
        // viewer, and any other value does nothing.
        switch (Integer.parseInt(trainFile.getFileCategory())) {
            case 0: // 视频
                Intent i = new Intent(this, VideoPlayActivity.class);
                i.putExtra("trainType", trainType);
                i.putExtra("ID", ID);
                i.putExtra("videoPlayData", trainFile);
                i.putExtra("trainDetailData", trainActivity);
                startActivity(i);
                break;

            case 1:// 文档
                bundle.putString("pdfurl", trainFile.getFilePath());
                bundle.putString("trainType", trainType);
                startActivity(ShowPDFActivity.class, bundle);
                break;
        }
    }

    /**
     * A protected hook, so a subclass can choose a different layout manager for the file list.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    private TextView model_tv;

    @SuppressLint("SetTextI18n")
    public void initData() {
        // Does nothing when the response carried no detail object.
        if (trainActivity != null) {
            title.setText("活动主题: " + trainActivity.getTrainActivityName());
            model_tv.setText("培训方式: " + trainActivity.getTrainModelName());
            type_tv.setText("培训类型: " + trainActivity.getTrainTypeName());
            lecture_tv.setText("培训课程: " + trainActivity.getTrainCourseName());
            teacher_tv.setText("培训讲师: " + trainActivity.getTrainLectureName());
            cost_tv.setText("");
            // The price, start time and end time go into the starttime, endtime and publishtime
            // views, each with its own label, and cost_tv is left blank.
            starttime_tv.setText("培训费用:" + trainActivity.getTrainPrice());

            endtime_tv.setText("培训开始时间: " + trainActivity.getTrainStartTime());

            publishtime_tv.setText("培训结束时间: " + trainActivity.getTrainEndTime());

            train_cname.setRightText(trainActivity.getIsNoticeDptHeadText());
            train_ix_dname.setRightText(trainActivity.getIsNoticeDptLeaderText());
            txt_address.setRightText(trainActivity.getTrainAddr());
            txt_time.setRightText(trainActivity.getTrainPublishTime());

            // The names are joined with commas: for example, [A, B, C] gives "A,B,C" after the
            // loop appends ",B" and then ",C".
            if (trainActivity.getNameList().size() > 0) {
                TrainName = trainActivity.getNameList().get(0);
                for (int i = 1; i < trainActivity.getNameList().size(); i++) {
                    TrainName = TrainName + "," + trainActivity.getNameList().get(i);
                }
            }
            UIUtils.setTextIndent(this, content_tv_data, trainActivity.getTrainContent());
            // Any non-null isShowUser, even an empty string, hides the participant view. Its
            // content is still set on the next line.
            if (isShowUser!=null){
                txt_user.setVisibility(View.GONE);
            }
            txt_user.setContentText(this, trainActivity.getTrainEmplName());
            // The null check applies only to the hidden participant block; txt_user has already
            // received the value, null or not.
            if (trainActivity.getTrainEmplName()!=null){
                UIUtils.setTextIndent(this, TrainEmpl_tv_data, trainActivity.getTrainEmplName());
            }
            UIUtils.setTextIndent(this, remark_tv_data, trainActivity.getRemark());

            // An "isShow" extra suppresses the menu entirely. Without it, the menu is built from
            // the activity's state code.
            if (!getIntent().hasExtra("isShow")) {
                initMenu(trainActivity.getActivityState());
            }
        }
    }

    /**
     * 子页面操作成功返回时，回传结果并关闭本页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 210 is the request code for every child screen started from the menu. When one of them
        // returns RESULT_OK, this screen passes RESULT_OK on to its own caller and closes.
        if (210 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * 培训活动状态变更
     *
     * @param state
     */
    public void updateState(String state) {
        // Sent as request id 2, so the reply is handled by the shared action branch in onResponse.
        HashMap params = new HashMap<>();
        params.put("token", token);
        params.put("id", ID);
        // 如果是发布操作，需要将type=1
        if (state.equals("1")) {
            params.put("type", state);
        } else {
            params.put("state", state);
        }
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(2, HttpManager.updateActivityStateByID, params, null);
    }


    /**
     * 删除操作
     */
    public void deleteActivity() {
        HashMap params = new HashMap<>();
        params.put("token", token);
        params.put("id", ID);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Uses request id 2 like the state changes, so a successful delete also returns RESULT_OK
        // and closes the screen.
        netHelper.postRequest(2, HttpManager.deleteActivityByID, params, null);
    }

    /**
     * A GET whose key is "ID" rather than the "id" used by the two posts above. It shares request
     * id 2, so a successful sign-in closes the screen too.
     */
    public void savetrainSignInfor() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ID", ID);

        netHelper.getRequest(2, HttpManager.savetrainSignInfor, params, null);
    }

    /**
     * 初始化菜单，根据状态更新菜单项
     * 活动状态（0=未发布、1=已发布、2=已终止、3=已完成）
     */
    private void initMenu(String trainState) {
        // 带type参数时显示二维码、发布、终止、完成等管理菜单
        List<String> menuItems = new ArrayList<>();
        // The branches are tried in order: "type", "bSingType", "itemType", then a default based
        // on the training category. Only the first extra found counts.
        if (getIntent().hasExtra("type")) {
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            button_menu.setVisibility(View.VISIBLE);
            // For states "2" and "3" no items are added, but the menu object is still created and
            // the header button is still shown.
            if (trainState.equals("0")) {
                menuItems.add("编辑");
                menuItems.add("签到二维码");
                menuItems.add("发布");
                menuItems.add("删除");
            } else if (trainState.equals("1")) {
                menuItems.add("签到二维码");
                menuItems.add("终止");
                menuItems.add("完成");
                menuItems.add("删除");
            }
            popupMenuWindow = new PopMenuMoreUtil(this, menuItems);
        }
        // 培训代签
        else if (getIntent().hasExtra("bSingType")) {
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            button_menu.setVisibility(View.VISIBLE);
            menuItems.add("培训代签");
            popupMenuWindow = new PopMenuMoreUtil(this, menuItems);
        }
        // 带itemType参数时，未签到则显示签到
        else if (getIntent().hasExtra("itemType")) {
            // Uses the sign-in state passed in the intent, not the loaded one; only the value "0"
            // adds the sign-in entry.
            if (!signInState.equals("") && signInState.equals("0")) {
                right_bar_ll.setVisibility(View.VISIBLE);
                right_bar_ll.setOnClickListener(this);
                button_menu.setVisibility(View.VISIBLE);
                menuItems.add("签到");
                popupMenuWindow = new PopMenuMoreUtil(this, menuItems);
            }
        } else {
            // 培训类别不为1、3且未签到时显示签到
            if (!trainType.equals("1") && !trainType.equals("3")) {
                // The default branch reads the sign-in state from the loaded activity. For
                // example, trainType "2" with sign-in state "0" shows a single sign-in entry,
                // while trainType "1" or "3" hides the button.
                if (!trainActivity.getSignInState().equals("")
                        && trainActivity.getSignInState().equals("0")) {
                    right_bar_ll.setVisibility(View.VISIBLE);
                    right_bar_ll.setOnClickListener(this);
                    button_menu.setVisibility(View.VISIBLE);
                    menuItems.add("签到");
                    popupMenuWindow = new PopMenuMoreUtil(this, menuItems);
                }
            } else {
                // INVISIBLE keeps the header slot's space in the layout, unlike GONE.
                right_bar_ll.setVisibility(View.INVISIBLE);
                button_menu.setVisibility(View.INVISIBLE);
            }
        }

        // The handler matches the tapped item by its label text, so these labels must stay
        // identical to the ones added above.
        if (popupMenuWindow != null) {
            popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                    // The menu is dismissed before any action starts or any dialog opens.
                    popupMenuWindow.dismiss();
                    Intent intent = new Intent();
                    if (parent.getItemAtPosition(position).equals("签到二维码")) {
                        intent.setClass(TrainDetail.this, TrainQRCodeDetails.class);
                        intent.putExtra("trainActivity", trainActivity);
                        // Request code 210 links this child screen to onActivityResult, which
                        // closes this screen when the child reports success.
                        startActivityForResult(intent, 210);
                    } else if (parent.getItemAtPosition(position).equals("编辑")) {
                        intent.setClass(TrainDetail.this, TrainArrangeEdit.class);
                        intent.putExtra("trainActivity", trainActivity);
                        startActivityForResult(intent, 210);
                    } else if (parent.getItemAtPosition(position).equals("培训代签")) {
                        intent.setClass(TrainDetail.this, SignBUserListActivity.class);
                        intent.putExtra("id", trainActivity.getid());
                        startActivityForResult(intent, 210);
                    } else if (parent.getItemAtPosition(position).equals("完成")) {
                        // Completing needs confirmation and posts state "3"; the cancel handler is
                        // empty, so the dialog just closes.
                        dialog2 = UsualDialogger.Builder(TrainDetail.this)
                                .setTitle("提示").setMessage("是否要进行完成操作?")
                                .setOnConfirmClickListener("确定", v -> updateState("3"))
                                .setOnCancelClickListener("取消", v -> {
                                })
                                .build().shown();
                    } else if (parent.getItemAtPosition(position).equals("签到")) {
                        // Confirming calls savetrainSignInfor, whose reply arrives as request id
                        // 2.
                        dialog2 = UsualDialogger.Builder(TrainDetail.this)
                                .setTitle("提示").setMessage("确定要签到?")
                                .setOnConfirmClickListener("确定", v -> savetrainSignInfor())
                                .setOnCancelClickListener("取消", v -> {
                                })
                                .build().shown();
                    } else if (parent.getItemAtPosition(position).equals("删除")) {
                        dialog2 = UsualDialogger.Builder(TrainDetail.this)
                                .setTitle("提示").setMessage("是否要进行删除操作?")
                                .setOnConfirmClickListener("确定", v -> deleteActivity())
                                .setOnCancelClickListener("取消", v -> {
                                })
                                .build().shown();
                    } else if (parent.getItemAtPosition(position).equals("终止")) {
                        // Terminating posts state "2" after confirmation.
                        dialog2 = UsualDialogger.Builder(TrainDetail.this)
                                .setTitle("提示").setMessage("是否要进行该操作?")
                                .setOnConfirmClickListener("确定", v -> updateState("2"))
                                .setOnCancelClickListener("取消", v -> {
                                })
                                .build().shown();
                    } else if (parent.getItemAtPosition(position).equals("发布")) {
                        // Publishing posts "1", which updateState sends as the type parameter.
                        dialog2 = UsualDialogger.Builder(TrainDetail.this)
                                .setTitle("提示").setMessage("是否要进行发布操作?")
                                .setOnConfirmClickListener("确定", v -> updateState("1"))
                                .setOnCancelClickListener("取消", v -> {
                                })
                                .build().shown();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the header bar, the back area and the popup's feedback button; all three have
        // this activity as their listener.
        switch (v.getId()) {
            case R.id.right_bar_ll:
                // right_bar_ll only gets this listener where initMenu created popupMenuWindow, so
                // the menu exists when this runs.
                popupMenuWindow.show(v, 350);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.button_feedback:
                // button_feedback lives in the popup built by initPopupWindow and gets this
                // listener only for trainType "0"; the same check guards the dialog here.
                if (trainType.equals("0")) {
                    dialog2 = UsualDialogger.Builder(this)
                            .setTitle("提示").setMessage("确定要签到吗?")
                            .setOnConfirmClickListener("确定", v1 -> {
                                // Sends the sign-in under request id 3, which falls to
                                // onResponse's default branch. The screen closes immediately,
                                // without waiting for the reply.
                                netHelper.getOrPostRequest(3, isSignIn(), getParameter(), null);
                                finish();
                            })
                            .setOnCancelClickListener("取消", v1 -> {
                            })
                            .build().shown();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求详情
     */
    public void getData() {
        // If checkUrl rejects the URL, nothing is sent and the screen stays empty.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds the detail GET URL from the token, the ID and the optional "type" extra. Without that
     * extra the URL ends in "&type=" with an empty value.
     */
    protected String getUrl() {
        String type = "";
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        String url = HttpManager.getTrainActivityDetailByID + ("?token=" + token +
                "&ID=" + ID +
                "&type=" + type);
        return url;
    }

    /**
     * Returns null because every request built here carries its values in the URL.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Carries the same two keys as savetrainSignInfor, but as URL query parameters.
     */
    protected String isSignIn() {
        String url = HttpManager.savetrainSignInfor + ("?token=" + token +
                "&ID=" + ID);
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Request id 1 is the detail load and id 2 is any state-changing action; other ids are
        // ignored.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // initData runs even if no data object came back; in that case it leaves the
                    // screen unfilled.
                    trainActivity = response.getDataBean(TrainActivity.class);
                    initData();
                    if (trainActivity != null) {
                        // A null or empty file list is replaced by an empty list, so the adapter
                        // shows no stale rows.
                        if (trainActivity.getTrainFileList() != null && trainActivity.getTrainFileList().size() > 0) {
                            mAdapter.setNewData(trainActivity.getTrainFileList());
                        } else {
                            mAdapter.setNewData(new ArrayList<TrainFile>());
                        }
                    }

                } else if (response.getCode() == 103) {
                    // Code 103 closes every tracked activity and opens the login screen.
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other code shows the server message and closes the screen.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                // 如果操作结果是200的话
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                }
                // 需要跳回到登录页面
                else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    // -----------------------展示菜单------------------------
    @SuppressWarnings("deprecation")
    private void getPopupWindow() {
        // Aligns the popup's right edge with the bar's right edge. The x offset is the bar width
        // minus the content's measured width; for example, a 200 px bar and 150 px of content give
        // an offset of 50.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll,
                    right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0,
                    Gravity.START);
        } else {
            // Runs when no popup exists yet; initPopupWindow both builds it and shows it.
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        // 获取自定义布局文件的视图
        View popipWindow_view = getLayoutInflater().inflate(
                R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例,定义宽度和高度
        popupWindow = new PopupWindow(
                popipWindow_view,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // 触摸弹窗内容时关闭
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the content dismisses the popup and drops the instance, so it is
                // rebuilt next time. Returning false lets the touch still reach the buttons.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A background drawable is set so the window draws with a transparent backdrop.
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        Button toItem = (Button) popipWindow_view
                .findViewById(R.id.button_feedback);
        Button change = (Button) popipWindow_view
                .findViewById(R.id.button_edit);
        Button updateState = (Button) popipWindow_view
                .findViewById(R.id.button_change);
        Button detial = (Button) popipWindow_view
                .findViewById(R.id.button_publish);
        Button detial1 = (Button) popipWindow_view
                .findViewById(R.id.button_updateState);
        Button detial2 = (Button) popipWindow_view
                .findViewById(R.id.button_detial);
        Button detial3 = popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Only button_feedback can stay visible; the other six buttons are always hidden.
        change.setVisibility(View.GONE);
        updateState.setVisibility(View.GONE);
        detial.setVisibility(View.GONE);
        detial1.setVisibility(View.GONE);
        detial2.setVisibility(View.GONE);
        detial3.setVisibility(View.GONE);

        // Only trainType "0" gives the button a label and a listener; "1" and "2" leave it as
        // inflated, with no listener.
        if (trainType.equals("0")) {
            toItem.setText("签到");
            toItem.setOnClickListener(this);
        } else if (trainType.equals("1")) {

        } else if (trainType.equals("2")) {

        }
        // 设置好参数之后再show
        popupWindow.showAsDropDown(right_bar_ll,
                right_bar_ll.getWidth()
                        - popupWindow.getContentView().getMeasuredWidth(), 0,
                Gravity.START);
    }

    /**
     * Binds one TrainFile row: its name, its category name, its play time in minutes and a fixed
     * play icon.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TrainFile, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_trainfile_list);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(AutoBaseViewHolder helper, TrainFile trainFile) {
            helper.setText(R.id.item_top_title_tv_data, trainFile.getFileName());
            helper.setText(R.id.item_top_title_tv_right, "课件类别: " + trainFile.getFileCategoryName());
            // The play time is shown as given, with a minutes suffix: a value of 45 displays as
            // "时长: 45分钟".
            helper.setText(R.id.item_top_title_tv_right_data, "时长: "
                    + trainFile.getFilePlayTime()
                    + "分钟");
            helper.setImageResource(R.id.item_right_insert_iv, R.mipmap.fileplay);
        }

    }
}
