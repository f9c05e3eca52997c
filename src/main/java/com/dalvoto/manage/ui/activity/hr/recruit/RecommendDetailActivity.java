/*
 * Shows one internal employee recommendation and the actions allowed on it. initView reads the
 * record key and the workflow ids from the launching Intent and requests the detail. onResponse
 * turns each reply into UI or navigation according to the request id it was sent with: 1 fills the
 * rows, and 2, 3 and 4 report a workflow or delete action. The type extra decides which actions
 * are offered, both in the toolbar menu built by initMenu and in the popup built by
 * initPopupWindow. Screens opened for a result use request code 210, and a RESULT_OK from them is
 * passed up to this screen's caller.
 */
package com.dalvoto.manage.ui.activity.hr.recruit;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.NewEmployeeWillEntryApplyAddActivity;
import com.dalvoto.manage.ui.activity.hr.recruit.bean.RecommendInfo;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class RecommendDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.sex_layout)
    TextViewDetailItemGroup sex_layout;
    @BindView(R.id.idcard_layout)
    TextViewDetailItemGroup idcard_layout;
    @BindView(R.id.birthday_layout)
    TextViewDetailItemGroup birthday_layout;
    @BindView(R.id.nativePlace_layout)
    TextViewDetailItemGroup nativePlace_layout;
    @BindView(R.id.nation_layout)
    TextViewDetailItemGroup nation_layout;
    @BindView(R.id.educationName_layout)
    TextViewDetailItemGroup educationName_layout;
    @BindView(R.id.speciality_layout)
    TextViewDetailItemGroup speciality_layout;
    @BindView(R.id.school_layout)
    TextViewDetailItemGroup school_layout;
    @BindView(R.id.job_layout)
    TextViewDetailItemGroup job_layout;
    @BindView(R.id.marriage_layout)
    TextViewDetailItemGroup marriage_layout;
    @BindView(R.id.QQ_layout)
    TextViewDetailItemGroup QQ_layout;
    @BindView(R.id.email_layout)
    TextViewDetailItemGroup email_layout;
    @BindView(R.id.dept_layout)
    TextViewDetailItemGroup dept_layout;
    @BindView(R.id.position_layout)
    TextViewDetailItemGroup position_layout;
    @BindView(R.id.user_layout)
    TextViewDetailItemGroup user_layout;

    @BindView(R.id.relation_layout)
    TextViewDetailItemGroup relation_layout;
    @BindView(R.id.address_layout)
    TextViewContentDetailItemGroup address_layout;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;


    /**
     * Set only from a code-200 reply to request 1 and null until then; initData shows nothing
     * while it is null. It is also passed whole to the edit screens as an Intent extra.
     */
    private RecommendInfo detailBean;
    /**
     * Copied from the launching Intent's "type" extra and compared as a string throughout: "4" and
     * "2" decide the toolbar menu, and "5" and "6" decide the popup buttons and the feedback
     * action.
     */
    private String type = "";

    /**
     * Key of the recommendation record, sent as "id" for the detail request and as "ID" for the
     * blacklist, trial and delete requests.
     */
    private String ID = "";
    /**
     * Separate from ID; the popup's flow-delete URLs and the ApproveAdd extras use this lowercase
     * one.
     */
    private String id = "";
    /**
     * Compared with "2" through "6" in initPopupWindow to choose which flow buttons appear.
     */
    private String ApplyState = "";
    private String isSignature = "";

    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Non-null while a popup exists; the touch listener and the feedback button set it back to
     * null, so getPopupWindow builds a fresh one next time.
     */
    private PopupWindow popupWindow;
    private String workflowid = "";

    /**
     * Created by initMenu; right_bar_ll gets its click listener in the same branches, so onClick
     * never reaches show before this field is set.
     */
    private PopMenuMoreUtil popupMenuWindow;

    /**
     * Read once, when the activity object is created. The request methods that build a map read
     * the token again on each call, while the URL helpers in onClick and in the dialogs use this
     * copy.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recomend_user_detail;
    }

    @Override
    protected void initView() {
        // Binding must happen before title_tv is used on the next line; until then the @BindView
        // fields are still null.
        ButterKnife.bind(this);
        title_tv.setText("内部推荐详情");
        // These extras come from the launching Intent; a missing extra leaves its field null
        // rather than the empty default given at the declaration.
        type = getIntent().getStringExtra("type");
        ID = getIntent().getStringExtra("ID");
        appuserid = getIntent().getStringExtra("appuserid");
        insnodeid = getIntent().getStringExtra("insnodeid");
        workflowid = getIntent().getStringExtra("workflowid");
        left_bar_ll.setOnClickListener(this);
        // Request id 1: the reply arrives in onResponse case 1, which fills the rows through
        // initData.
        getDetailData(1);
    }

    /**
     * Copies each detailBean value into its row, then decides whether the toolbar menu is offered.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            head_view_layout.setNameText(detailBean.getEmployeeName());
            head_view_layout.setDeptText("手机号:" + detailBean.getMobilePhone());

            sex_layout.setRightText(detailBean.getSexText());
            idcard_layout.setRightText(detailBean.getIdCard());
            birthday_layout.setRightText(detailBean.getBirthday());
            nativePlace_layout.setRightText(detailBean.getNativePlace());
            nation_layout.setRightText(detailBean.getNation());
            educationName_layout.setRightText(detailBean.getEducation());

            speciality_layout.setRightText(detailBean.getMajor());
            school_layout.setRightText(detailBean.getGraduSchool());
            job_layout.setRightText(detailBean.getProfessional());
            marriage_layout.setRightText(detailBean.getMarriageText());

            QQ_layout.setRightText(detailBean.getQq());
            email_layout.setRightText(detailBean.getEmail());
            dept_layout.setRightText(detailBean.getCandidateDepartName());
            position_layout.setRightText(detailBean.getCandidatePositionName());
            user_layout.setRightText(detailBean.getRecommendEmplName());
            relation_layout.setRightText(detailBean.getRecommendRel());
            address_layout.setContentText(this, detailBean.getAddress());
            remark_layout.setContentText(this, detailBean.getRecommendReason());

            // The menu always appears for type "4", and for type "2" only while isPush is "0"; for
            // example, type "2" with isPush "1" leaves the right bar hidden and without a
            // listener, so the menu cannot be opened.
            if (type.equals("4")) {
                right_bar_ll.setVisibility(View.VISIBLE);
                button_menu.setVisibility(View.VISIBLE);
                right_bar_ll.setOnClickListener(this);
                initMenu();
            } else if (type.equals("2")) {
                if (detailBean.getIsPush().equals("0")) {
                    right_bar_ll.setVisibility(View.VISIBLE);
                    button_menu.setVisibility(View.VISIBLE);
                    right_bar_ll.setOnClickListener(this);
                    initMenu();
                }
            }
        }
    }

    /**
     * Builds the approval-detail URL with token and workFlowId as query parameters; the token is
     * read fresh here instead of being taken from the field.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }


    public void getApprovalData() {
        // Skips the request when netHelper rejects the URL. The URL is built again for the request
        // itself, so both calls see the same token and workflowid.
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Request id 6 has no branch of its own in onResponse, so its reply goes only through the
        // superclass handler.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }


    /**
     * Returns null in this class, so the approval request and the menu-delete request send no
     * extra parameters from here.
     */
    protected String getParameter() {
        return null;
    }


    /**
     * Converts a JSON reply string into an ApprovalDetailsBean through GsonTools and returns it as
     * is.
     */
    protected ApprovalDetailsBean parseApproveList(String result) {
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(result, ApprovalDetailsBean.class);
        return approvalDetailsBean;
    }

    /**
     * Handles the back bar, the menu bar and two workflow buttons; any other view id falls through
     * the switch and is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Shows the menu anchored to the tapped right bar; 300 is passed to
                // PopMenuMoreUtil unchanged.
                popupMenuWindow.show(v, 300);
                break;

            case R.id.work_look_evaluate_btn:
                // Opens the approval detail for this workflow, passing the id in the bundle under
                // "workflowid".
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:
                // Types "4" and "5" act directly through request id 2, whose success reloads the
                // approval data. Any other type opens ApproveAdd with the flow ids and waits for
                // its result under code 210.
                if (type.equals("4") || type.equals("5")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), null, null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", id);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
        }
    }

    public void update() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screens opened for a result in this activity use code 210, so a confirmed approval,
        // edit, push or entry form all end here: this screen reports RESULT_OK upward and closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * The code argument becomes the request id, which is how onResponse tells this reply apart;
     * initView passes 1.
     */
    private void getDetailData(int code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(code, HttpManager.getInternalRecomEmployeeDetail, map, null);
    }


    /**
     * 处理员工加入黑名单
     */
    protected void joinBlacklist() {
        // Sends emplState "1" to the blacklist endpoint. Request id 3 means the screen closes on
        // success and on failure alike.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("ID", ID);
        map.put("emplState", "1");
        netHelper.getRequest(3, HttpManager.update_EmployeeWill_blackList, map, null);
    }

    /**
     * 处理 将员工转入试岗
     */
    protected void saveTryPostToProbationEmployee(String start, String end) {
        // start and end are sent exactly as given; the reply goes through case 3 like the other
        // record actions.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("ID", ID);
        map.put("EmplTryStartTime", start);
        map.put("EmplTryEndTime", end);
        netHelper.getRequest(3, HttpManager.saveIntoTryPostEmployee, map, null);
    }

    /**
     * 处理 员工转入试用期
     */
    protected void turnIntoTry(String start, String end) {
        // Sends the same parameters as saveTryPostToProbationEmployee; only the endpoint differs.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("ID", ID);
        map.put("EmplTryStartTime", start);
        map.put("EmplTryEndTime", end);
        netHelper.getRequest(3, HttpManager.EmployeeWill_turninto_try, map, null);
    }

    /*
     * 删除员工
     * */
    protected void deleteEmployeeWill() {
        // Deletes through getRequest with id 3, while the menu's delete uses getOrPostRequest with
        // id 4; both close the screen with RESULT_OK on code 200.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("ID", ID);
        netHelper.getRequest(3, HttpManager.Delete_EmployeeWill, map, null);
    }

    /**
     * Dispatches on the id given when each request was sent. Code 200 is success; 103 closes every
     * open activity and opens login; any other code shows the server's message.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // If parsing yields null, initData changes nothing, so the rows stay as laid
                    // out and no menu is offered.
                    detailBean = response.getJsonToEntityClass(RecommendInfo.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful workflow action the screen stays open and reloads the
                    // approval data instead of finishing.
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Unlike case 1, a failure here also closes the screen.
                    finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // RESULT_OK goes to the screen that opened this one before this one closes.
                    setResult(RESULT_OK);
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
            case 4://删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Non-200 replies first go to isNotTwohundred; code 103 then also gets a fixed
                    // login-expired toast and the same jump to login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(RecommendDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Reloads the approval data when an UpdateInfo event asks for it, but only when this screen
     * was opened with a workflow id.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads the approval data, provided a token is stored and a
        // workflow id was given.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    /**
     * Fills the menu according to type: "6" gives delete, "4" gives edit and delete, "2" gives the
     * push action, and other types give an empty list. Items are matched later by their label
     * text, so the labels here and in the click handler must stay identical.
     */
    private void initMenu() {
        List<String> menuList = new ArrayList<>();
        if (type.equals("6")) {
            menuList.add("删除");
        } else if (type.equals("4")) {
            menuList.add("编辑");
            menuList.add("删除");
        } else if (type.equals("2")) {
            menuList.add("内荐推送");
        }
        popupMenuWindow = new PopMenuMoreUtil(this, menuList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int pos, long id) {
                // The menu closes before any action, so it does not stay over the screen that
                // opens next.
                popupMenuWindow.dismiss();
                if (adapterView.getItemAtPosition(pos).equals("编辑")) {
                    // Both edit paths set the shared BaseApplication.isEditData flag and pass the
                    // whole detailBean as "editData"; their results come back under code 210.
                    BaseApplication.isEditData = true;
                    Intent intent = new Intent(RecommendDetailActivity.this, RecommendEdit.class);
                    intent.putExtra("editData", detailBean);
                    startActivityForResult(intent, 210);
                }
                // This is a second if, not an else-if, so an edit click also reaches the label
                // checks below, which do not match and do nothing more.
                if (adapterView.getItemAtPosition(pos).equals("内荐推送")) {
                    BaseApplication.isEditData = true;
                    Intent intent = new Intent(RecommendDetailActivity.this, RecommendPushEdit.class);
                    intent.putExtra("editData", detailBean);
                    startActivityForResult(intent, 210);
                } else if (adapterView.getItemAtPosition(pos).equals("删除")) {
                    // Deletion waits for confirmation; confirming sends request id 4 with the
                    // uppercase ID, so the reply is handled by case 4.
                    dialog2 = UsualDialogger.Builder(RecommendDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                //删除
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
    }

    private UsualDialogger dialog2 = null;


    /**
     * Shows an existing popup again. When there is none, this call only builds it, and
     * initPopupWindow shows it as its last step.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset lines up the popup's right edge with the bar's right edge: a 120 px bar
            // and a 300 px popup give 120 - 300 = -180.
            popupWindow.showAsDropDown(right_bar_ll,
                    right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
            return;
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        // Inflated without a parent, so the popup takes its own WRAP_CONTENT size; the final true
        // makes the window focusable.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null,
                false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Any touch on the content closes the popup and drops it, so the next
                // getPopupWindow rebuilds it from the current type and ApplyState. Returning false
                // lets the touched button still handle the event.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A transparent background drawable lets the PopupWindow close on a touch outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button button_feedback = popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Every button starts hidden, so only the ones a rule below turns on will appear.
        button_feedback.setVisibility(View.GONE);
        button_edit.setVisibility(View.GONE);
        button_change.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);

        // Type "6" offers only delete, on button_edit. Otherwise ApplyState chooses: "2" shows
        // revoke; type "5" with "3" shows the two transfer actions; "4" shows edit, revoke and
        // delete; "5" shows delete; "6" shows edit and delete. For example, type "1" with
        // ApplyState "4" shows three buttons.
        if (type.equals("6")) {//删除
            button_edit.setVisibility(View.VISIBLE);
            button_edit.setText("删除");
        }

        else {
            if (ApplyState.equals("2")) {
                button_edit.setVisibility(View.VISIBLE);
                button_edit.setText("撤销");

            }
            else if (type.equals("5") && ApplyState.equals("3")) {

                button_publish.setVisibility(View.VISIBLE);
                button_publish.setText("转入试岗");

                button_updateState.setVisibility(View.VISIBLE);
                button_updateState.setText("转入试用期");

            } else if (ApplyState.equals("4")) {
                button_feedback.setVisibility(View.VISIBLE);
                button_feedback.setText("编辑");

                button_edit.setVisibility(View.VISIBLE);
                button_edit.setText("撤销");

                button_change.setVisibility(View.VISIBLE);
                button_change.setText("删除");

            } else if (ApplyState.equals("5")) {

                button_change.setVisibility(View.VISIBLE);
                button_change.setText("删除");
            } else if (ApplyState.equals("6")) {

                button_feedback.setVisibility(View.VISIBLE);
                button_feedback.setText("编辑");

                button_change.setVisibility(View.VISIBLE);
                button_change.setText("删除");
            }


            // Type "5" adds the blacklist button whatever ApplyState is.
            if (type.equals("5")) {
                button_detial.setVisibility(View.VISIBLE);
                button_detial.setText("加入黑名单");
            }
        }

        // Opens the new-employee entry form with detailBean and waits for its result under code
        // 210, then closes and drops the popup.
        button_feedback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //  跳转到新增
                BaseApplication.isEditData = true;
                Intent intent = new Intent(RecommendDetailActivity.this, NewEmployeeWillEntryApplyAddActivity.class);
                intent.putExtra("detailBean", detailBean);
                startActivityForResult(intent, 210);

                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }


        });
        button_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                // button_edit shows either delete or revoke, so its handler checks type the same
                // way the visibility rules did. Delete uses the lowercase id, revoke uses
                // workflowid, and both replies come back under id 3.
                if (type.equals("6")) {
                    UsualDialogger.Builder(RecommendDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(3, HttpManager.getUrl3(token, id), null, null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    UsualDialogger.Builder(RecommendDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(3, HttpManager.getUrl2(token, workflowid), null, null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }

            }

        });

        button_change.setOnClickListener(new View.OnClickListener() {// 删除

            @Override
            public void onClick(View arg0) {
                // Type "5" deletes the employee record through deleteEmployeeWill; other types
                // delete the flow by its lowercase id.
                if (type.equals("5")) {
                    UsualDialogger.Builder(RecommendDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该员工吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                //删除员工
                                deleteEmployeeWill();
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    UsualDialogger.Builder(RecommendDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(3, HttpManager.getUrl3(token, id), null, null);

                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }

            }

        });

        // Shows the new popup as soon as it is built, using the same right-aligned offset as
        // getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll,
                right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
