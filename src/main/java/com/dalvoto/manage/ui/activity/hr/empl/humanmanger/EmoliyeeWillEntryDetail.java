/*
 * Shows the stored details of one pre-entry employee and offers edit, delete, blacklist,
 * trial-post and probation actions on that record. initView binds the views from
 * activity_hr_detial, reads the record ID from the launching intent and calls getData; the detail
 * reply (request id 1) is stored in employeeWillEnter and painted by initData. The action buttons
 * and the title-bar popup menu open confirm dialogs that either send a request (id 2 delete, id 4
 * blacklist) or start another screen. onResponse picks the outcome by request id and response
 * code, and onActivityResult closes this screen with RESULT_OK when a screen started with request
 * code 210 returns RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeWillEnter;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.dialog.DataTimeDialog;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.CreateUserDialog;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import okhttp3.Call;

public class EmoliyeeWillEntryDetail extends BaseActivity implements View.OnClickListener {

    private TextView AB_text_tv;
    private TextView AB_text_tv_date;
    private TextView address_tv;
    private TextView birthday_tv;
    private Button button_blacklist;
    private Button button_change;
    private Button button_delete;
    private Button button_detial;
    private Button button_edit;
    private Button button_feedback;
    private Button button_feedbackdetail;
    protected ImageView button_menu;
    private Button button_publish;
    private Button button_updateState;
    private TextView card_tv;
    private TextView company_tv;
    private TextView depart_tv;
    private TextView dept_tv;
    TextView educationName_layout;
    private TextView email_tv;
    protected View emptyView;
    private TextView eval_data_tv;
    private ImageView eval_iv;
    private LinearLayout eval_ll;
    private TextView eval_tv;
    private LinearLayout head_five_double_ll;
    private LinearLayout head_four_double_ll;
    private ImageView head_iv;
    private LinearLayout head_two_ll;
    private TextView interviewDay_tv;
    private TextView isself_eval_data_tv;
    private LinearLayout isself_eval_ll;
    private TextView isself_eval_tv;
    private ImageView isself_iv;
    protected ImageView ivEmpty;
    private LinearLayout left_bar_ll;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private TextView major_tv;
    private TextView marrge_tv;
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView nation_tv;
    private TextView native_tv;
    private TextView perfor_aim_tv;
    private TextView perfor_aim_tv_data;
    private TextView perfor_checkName_tv;
    private TextView perfor_checkName_tv_data;
    private TextView perfor_endTime_tv;
    private TextView perfor_endTime_tv_data;
    private TextView perfor_isSelf_tv;
    private TextView perfor_isSelf_tv_data;
    private TextView perfor_perNum_tv;
    private TextView perfor_perNum_tv_data;
    private TextView perfor_sendName_tv;
    private TextView perfor_sendName_tv_data;
    private TextView perfor_startTime_tv;
    private TextView perfor_startTime_tv_data;
    private TextView perfor_tempName_tv;
    private TextView perfor_tempName_tv_data;
    private TextView perfor_text_data_tv;
    private TextView perfor_text_tv;
    private TextView perfor_typeName_tv;
    private TextView perfor_typeName_tv_data;
    private TextView perforinfo_title_tv;
    private TextView phone_tv;
    private TextView political_tv;
    private TextView position_a_tv;
    private TextView position_tv;
    private TextView qq_tv;
    private ImageView rate_iv;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private TextView school_tv;
    private TextView sex_tv;
    private TextView taskstate_txt;
    private TextView taskstate_txt2;
    private LinearLayout three_list_ll;
    private TextView time_tv_date;
    private TextView titl_tv;
    protected TextView tvEmpty;
    protected View view2;
    protected View view3;
    protected View view4;
    protected View view7;
    protected View view9;
    private TextView willentryDay_tv;
    /**
     * Record ID taken from the launching intent in initView; every URL builder below appends it as
     * the ID query value, and it is passed on to the date dialog and TurnIntoEmpltry.
     */
    private String ID = "";
    /**
     * Compared against "0", "1" and "2" in initPopupWindow to hide one popup button each; it
     * starts as an empty string and is not assigned anywhere in this class.
     */
    private String type = "";
    private String childTaskID = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Last detail record returned by request id 1; stays null until that reply succeeds, so the
     * edit actions check it before reading its ID.
     */
    private EmployeeWillEnter employeeWillEnter = null;
    /**
     * Read once when the activity object is created, so every URL built here carries the token
     * stored at that moment, even if onResume later sees a different stored value.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    /**
     * Lazily built menu shown under the right title-bar area; it is set back to null whenever it
     * is dismissed from here, so the next tap rebuilds it through initPopupWindow.
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds the most recently built confirm dialog so the confirm handlers can dismiss it together
     * with the popup.
     */
    private UsualDialogger dialog2 = null;
    private CreateUserDialog createUserDialog = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hr_detial;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("预入职人员详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);

        // AB_text_tv is the label of the multi-line field and AB_text_tv_date receives the remark
        // text in initData.
        AB_text_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("备注:");
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);


        // The launching intent must carry extras with an "ID" string; getExtras() returns null
        // when there are no extras, which would throw here.
        ID = getIntent().getExtras().getString("ID");


        //头像信息
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        dept_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        //基本信息
        company_tv = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        sex_tv = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        depart_tv = (TextView) viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        qq_tv = (TextView) viewHelper.getView(R.id.item_perinfo_five_double_right_tv_data);
        phone_tv = (TextView) viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);
        position_tv = (TextView) viewHelper.getView(R.id.item_perinfo_seven_double_left_tv_data);
        position_a_tv = (TextView) viewHelper.getView(R.id.item_perinfo_seven_double_right_tv_data);
        willentryDay_tv = (TextView) viewHelper.getView(R.id.item_perinfo_two_left_tv_data);
        interviewDay_tv = (TextView) viewHelper.getView(R.id.item_perinfo_three_left_tv_data);

        //员工信息
        birthday_tv = (TextView) viewHelper.getView(R.id.item_one_left_tv_data);
        native_tv = (TextView) viewHelper.getView(R.id.item_two_double_left_tv_data);
        nation_tv = (TextView) viewHelper.getView(R.id.item_two_double_right_tv_data);
        political_tv = (TextView) viewHelper.getView(R.id.item_three_double_left_tv_data);
        major_tv = (TextView) viewHelper.getView(R.id.item_three_double_right_tv_data);
        school_tv = (TextView) viewHelper.getView(R.id.item_four_left_tv_data);
        titl_tv = (TextView) viewHelper.getView(R.id.item_five_double_left_tv_data);
        marrge_tv = (TextView) viewHelper.getView(R.id.item_five_double_right_tv_data);
        card_tv = (TextView) viewHelper.getView(R.id.item_six_left_tv_data);
        email_tv = (TextView) viewHelper.getView(R.id.item_eight_left_tv_data);
        address_tv = (TextView) viewHelper.getView(R.id.item_nine_left_tv_data);
        educationName_layout = (TextView) viewHelper.getView(R.id.educationName_layout);

        // The four fixed buttons share this activity's onClick and are told apart there by view
        // id.
        button_edit = (Button) viewHelper.getView(R.id.button_edit);//编辑
        button_updateState = (Button) viewHelper.getView(R.id.button_turnState);//转入试用
        button_delete = (Button) viewHelper.getView(R.id.button_delete);//删除
        button_blacklist = (Button) viewHelper.getView(R.id.button_blacklist);//加入黑名单
        button_edit.setOnClickListener(this);
        button_updateState.setOnClickListener(this);
        button_delete.setOnClickListener(this);
        button_blacklist.setOnClickListener(this);

        // Starts the first detail request; the views bound above must already be set because the
        // reply is painted straight into them.
        getData();
    }

    /**
     * Delegates layout-manager setup for mRecyclerView to UIUtils; nothing in this class calls it.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Copies every field of the stored record into its bound TextView; does nothing while
     * employeeWillEnter is null, so it is harmless if called before the detail reply arrives.
     */
    public void initData() {
        if (employeeWillEnter != null) {
            name_tv.setText(employeeWillEnter.getEmplName());
            // The state is prefixed with a fixed label ("employee state:") rather than shown
            // alone.
            dept_tv.setText("员工状态:" + employeeWillEnter.getState());

            company_tv.setText(employeeWillEnter.getCompanyName());
            sex_tv.setText(employeeWillEnter.getSexText());
            depart_tv.setText(employeeWillEnter.getDepartName());
            qq_tv.setText(employeeWillEnter.getqq());
            phone_tv.setText(employeeWillEnter.getMobilePhone());

            position_tv.setText(employeeWillEnter.getPositionName());
            position_a_tv.setText(employeeWillEnter.getDutyName());
            willentryDay_tv.setText(employeeWillEnter.getEntryDate());
            interviewDay_tv.setText(employeeWillEnter.getInterviewDate());

            birthday_tv.setText(employeeWillEnter.getBirthday());
            native_tv.setText(employeeWillEnter.getNativePlace());
            nation_tv.setText(employeeWillEnter.getNation());
            political_tv.setText(employeeWillEnter.getPoliticalTypeName());
            educationName_layout.setText(employeeWillEnter.getEducationName());
            major_tv.setText(employeeWillEnter.getMajor());
            school_tv.setText(employeeWillEnter.getgraduSchool());
            titl_tv.setText(employeeWillEnter.getProfessionalName());
            marrge_tv.setText(employeeWillEnter.getMarriageText());
            card_tv.setText(employeeWillEnter.getidCard());
            email_tv.setText(employeeWillEnter.getEmail());
            address_tv.setText(employeeWillEnter.getAddress());
            AB_text_tv_date.setText(employeeWillEnter.getRemark());
            // The avatar is loaded as a circular image only for a non-null, non-empty path, with
            // head_img_icon as both placeholder and error image; otherwise head_iv keeps whatever
            // the layout gives it.
            if (employeeWillEnter.getPicturePath() != null && !employeeWillEnter.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(EmoliyeeWillEntryDetail.this, employeeWillEnter.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

        }

    }


    /**
     * Single handler for the fixed buttons, the title-bar areas and the popup's two_button; each
     * destructive or state-changing action first goes through a confirm dialog whose cancel
     * handler does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_blacklist:
                dialog2 = UsualDialogger.Builder(EmoliyeeWillEntryDetail.this).setTitle("提示").setMessage("确定要将该员工拉入黑名单吗?")

                        .setOnConfirmClickListener("确定", v1 -> {
                            // Request id 4 routes the reply to the blacklist branch of onResponse;
                            // emplState=1 is sent in the query string built by getUrl3.
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                        }).setOnCancelClickListener("取消", v1 -> {

                }).build().shown();

                break;
            case R.id.button_delete:
                dialog2 = UsualDialogger.Builder(EmoliyeeWillEntryDetail.this).setTitle("提示").setMessage("确定要删除该员工吗?")

                        .setOnConfirmClickListener("确定", v12 -> {
                            // Request id 2 routes the reply to the delete branch of onResponse,
                            // which finishes this screen whatever the result.
                            netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                        }).setOnCancelClickListener("取消", v13 -> {

                }).build().shown();

                break;
            // This path uses plain startActivity, so unlike the popup's edit entry it never brings
            // a result back to onActivityResult; the refresh in onResume is what shows the edited
            // data afterwards.
            case R.id.button_edit:
                if (employeeWillEnter == null) {
                    break;
                }
                Bundle budEdit = new Bundle();
                budEdit.putString("ID", employeeWillEnter.getID());
                startActivity(EmployeeWillEntryEditor.class, budEdit);
                break;
            // Reached only from the popup, whose two_button is wired to this listener in
            // initPopupWindow.
            case R.id.two_button:
                dialog2 = UsualDialogger.Builder(EmoliyeeWillEntryDetail.this).setTitle("提示").setMessage("确定要将该员工转入试岗吗?")

                        .setOnConfirmClickListener("确定", v14 -> {
                    if (createUserDialog != null) {
                        createUserDialog.dismiss();
                    }
                    // When the popup is still open both it and the confirm dialog are closed and
                    // the popup reference cleared, so the next menu tap builds a fresh popup.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        dialog2.dismiss();
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    // DataTimeDialog is handed the endpoint and the two query parameter names it
                    // should use; the trial-post names here are EmplTryStartTime and
                    // EmplTryEndTime, with capital T, matching saveTryPostToProbationEmployee.
                    Intent dIntent = new Intent(EmoliyeeWillEntryDetail.this, DataTimeDialog.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "试岗时间选择");
                    bundle.putString("starttxt", "试岗开始时间");
                    bundle.putString("endtxt", "试岗结束时间");
                    bundle.putString("id", ID);
                    bundle.putString("url", HttpManager.saveIntoTryPostEmployee);
                    bundle.putString("startParameter", "EmplTryStartTime");
                    bundle.putString("endParameter", "EmplTryEndTime");
                    dIntent.putExtras(bundle);
                    // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing DataTimeDialog in
                    // the task and clear anything above it instead of stacking a second copy.
                    dIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Request code 210 is the one onActivityResult checks; a RESULT_OK return
                    // closes this screen as well.
                    startActivityForResult(dIntent, 210);
                }).setOnCancelClickListener("取消", v15 -> {

                }).build().shown();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                getPopupWindow();
                break;
            // Unlike the popup's probation entry, this button skips the date dialog and opens
            // TurnIntoEmpltry with the record ID, without waiting for a result.
            case R.id.button_turnState:
                dialog2 = UsualDialogger.Builder(EmoliyeeWillEntryDetail.this).setTitle("提示").setMessage("确定要将该员工转入试用期吗?")

                        .setOnConfirmClickListener("确定", v16 -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", ID);
                    startActivity(TurnIntoEmpltry.class, bundle);


                }).setOnCancelClickListener("取消", v17 -> {

                }).build().shown();
                break;
        }
    }

    /**
     * Sends the detail request as id 1 only when netHelper.checkUrl accepts the URL; otherwise
     * nothing is requested and the views keep their current text.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Every request in this class passes this null value as its parameters, so the inputs sent are
     * the ones built into the URL strings below.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Builds the blacklist URL, e.g. token "abc" and ID "42" give update_EmployeeWill_blackList +
     * "?token=abc&ID=42&emplState=1".
     */
    protected String getUrl3() {
        return HttpManager.update_EmployeeWill_blackList + "?token=" + token + "&ID=" + ID + "&emplState=1";
    }

    protected String getUrl1() {
        return HttpManager.Delete_EmployeeWill + "?token=" + token + "&ID=" + ID;
    }

    /**
     * Builds the turn-into-probation URL from the two times; the query names end in lowercase
     * "time", unlike saveTryPostToProbationEmployee.
     */
    protected String getUrl2(String startTime, String endTime) {
        return HttpManager.EmployeeWill_turninto_try + "?token=" + token + "&ID=" + ID + "&EmplTryStarttime=" + startTime + "&EmplTryEndtime=" + endTime;
    }


    /**
     * Detail URL, e.g. token "abc" and ID "42" give get_EmployeeWill_Detial + "?token=abc&ID=42";
     * values are concatenated as they are.
     */
    protected String getUrl() {
        return HttpManager.get_EmployeeWill_Detial + "?token=" + token + "&ID=" + ID;
    }

    /**
     * Same shape as getUrl2 but on the trial-post endpoint and with EmplTryStartTime and
     * EmplTryEndTime, capital T, as query names.
     */
    protected String saveTryPostToProbationEmployee(String EmplTryStartTime, String EmplTryEndTime) {
        return HttpManager.saveIntoTryPostEmployee + "?token=" + token + "&ID=" + ID + "&EmplTryStartTime=" + EmplTryStartTime + "&EmplTryEndTime=" + EmplTryEndTime;
    }


    /**
     * Dispatches on the request id given to getOrPostRequest; in every branch code 200 is success,
     * code 103 clears every activity tracked by ActivityCollector and opens LoginActivity, and any
     * other code shows the server message and closes this screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The reply body is parsed into EmployeeWillEnter and initData repaints the
                    // views; this branch runs again for each reload from onResume.
                    employeeWillEnter = response.getDataBean(EmployeeWillEnter.class);
                    initData();

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // A failed detail load also finishes the screen, so it is never left showing
                    // empty fields after an error reply.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // A successful delete closes the screen without setting a result, unlike the
                    // blacklist branch below.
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
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // Ids 3 and 4 report RESULT_OK on success so the screen that opened this one
                    // can react to the change.
                    setResult(RESULT_OK, new Intent());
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
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 210 is used by the popup's edit entry and by both date-dialog flows, so an
        // OK from any of them closes this screen and passes RESULT_OK on to its caller.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Reloads the detail each time the screen comes back to the foreground, which is how changes
     * made in the editor or TurnIntoEmpltry appear on return; it is skipped when no token is
     * stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            getData();
        }
    }

    /**
     * Request failures are left entirely to the base class; no branch here reacts to a particular
     * request id.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }

    /**
     * The first tap builds and shows the popup through initPopupWindow; later taps reuse the
     * existing window until it is dismissed and cleared.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            // The x offset lines up the popup's right edge with the bar's right edge, e.g. a 200px
            // bar and a 300px measured content width give x = -100.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 菜单弹出
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_button, null, false);
        // The last constructor argument makes the popup focusable, so it takes input while it is
        // shown.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the popup content closes it and clears the reference; returning false still
        // lets the touched button receive its click.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }


                return false;
            }
        });
        // A transparent background is set so the window has no visible frame of its own.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //事件
        Button startChat = (Button) popipWindow_view.findViewById(R.id.btn_start_chat);
        Button btnTwo = (Button) popipWindow_view.findViewById(R.id.two_button);
        Button addGroup = (Button) popipWindow_view.findViewById(R.id.btn_create_group);
        Button addFriend = (Button) popipWindow_view.findViewById(R.id.btn_add_friends);
        Button scan = (Button) popipWindow_view.findViewById(R.id.btn_scan);

        // Each listed type value hides a different button; any other value, including an empty
        // one, leaves all of them visible.
        if (type.equals("0")) {
            addFriend.setVisibility(View.GONE);

        } else if (type.equals("1")) {
            startChat.setVisibility(View.GONE);

        } else if (type.equals("2")) {
            addGroup.setVisibility(View.GONE);

        }
        // The generic menu layout is relabelled for this screen: edit, turn into probation, delete
        // and add to blacklist, with two_button shown as the trial-post entry.
        startChat.setText("编辑");
        addGroup.setText("转入试用期");
        addFriend.setText("删除");
        scan.setText("加入黑名单");
        btnTwo.setVisibility(View.VISIBLE);
        startChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (employeeWillEnter == null) {
                    return;
                }
                Bundle budEdit = new Bundle();
                budEdit.putString("ID", employeeWillEnter.getID());
                // Unlike the fixed edit button, this uses request code 210, so an editor that
                // returns RESULT_OK also closes this screen through onActivityResult.
                startActivityForResult(EmployeeWillEntryEditor.class, 210, budEdit);

            }
        });
        // two_button is routed to the activity's own onClick, where the R.id.two_button case
        // starts the trial-post flow.
        btnTwo.setOnClickListener(this);
        addGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same confirm-then-date-dialog sequence as the trial-post case in onClick, but
                // aimed at the probation endpoint with the lowercase-"time" parameter names that
                // getUrl2 also uses.
                dialog2 = UsualDialogger.Builder(EmoliyeeWillEntryDetail.this).setTitle("提示").setMessage("确定要将该员工转入试用期吗?")

                        .setOnConfirmClickListener("确定", v12 -> {
                            if (createUserDialog != null) {
                                createUserDialog.dismiss();
                            }
                            if (popupWindow != null && popupWindow.isShowing()) {
                                dialog2.dismiss();
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                            Intent dIntent = new Intent(EmoliyeeWillEntryDetail.this, DataTimeDialog.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "试用期时间选择");
                            bundle.putString("starttxt", "试用期开始时间");
                            bundle.putString("endtxt", "试用期结束时间");
                            bundle.putString("id", ID);
                            bundle.putString("url", HttpManager.EmployeeWill_turninto_try);
                            bundle.putString("startParameter", "EmplTryStarttime");
                            bundle.putString("endParameter", "EmplTryEndtime");
                            dIntent.putExtras(bundle);
                            dIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivityForResult(dIntent, 210);
                        }).setOnCancelClickListener("取消", v13 -> {

                }).build().shown();
            }
        });
        // Delete and blacklist from the menu send the same requests, ids 2 and 4, as the fixed
        // buttons, so their replies take the same onResponse branches.
        addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(EmoliyeeWillEntryDetail.this).setTitle("提示").setMessage("确定要删除该员工吗?")

                        .setOnConfirmClickListener("确定", v1 -> {
                            netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);

                        }).setOnCancelClickListener("取消", v13 -> {

                }).build().shown();

            }
        });
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog2 = UsualDialogger.Builder(EmoliyeeWillEntryDetail.this).setTitle("提示").setMessage("确定要将该员工拉入黑名单吗?")

                        .setOnConfirmClickListener("确定", v1 -> {
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                        }).setOnCancelClickListener("取消", v14 -> {

                }).build().shown();

            }
        });
        // Shows the freshly built popup at the same right-aligned offset used in getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
