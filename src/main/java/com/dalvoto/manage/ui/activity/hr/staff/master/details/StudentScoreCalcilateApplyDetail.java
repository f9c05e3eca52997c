/*
 * Shows one student evaluation score-accounting application fetched from the server, along with
 * its attachment list, its approval flow and a title-bar popup menu. `initView` binds the views
 * and reads the launch extras, where "type" and "ApplyState" decide which buttons show; it then
 * sends the detail request with id 1. `onResponse` routes each reply by request id: 1 fills the
 * screen through `initData`, which then sends the attachment request (5) and the approval request
 * (6). Replies 2 and 4 follow the feedback, revoke, delete and state-change actions. `fileList`,
 * `isShow` and `workflowid` are shared state that `update()` and the expand/collapse arrows read
 * to decide the visibility of the info and file sections.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmployeeTryDetial;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.StudentScoreCalcilateInfo;
import com.dalvoto.manage.ui.activity.hr.staff.master.contact.ContactListActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.StudentEvaluationEdit;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.StudentScoreHSApplyAddEdit;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.TeacherEvaluationEdit;
import com.dalvoto.manage.ui.activity.hr.staff.master.itemtype.ItemListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class StudentScoreCalcilateApplyDetail extends BaseActivity implements View.OnClickListener {


    /**
     * Fields up to `work_look_evaluate_btn` are assigned directly by the generated view binder, so
     * they must stay non-private and keep the types the binder casts to.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;//左侧返回
    LinearLayout right_bar_ll;//右侧菜单
    ImageView button_menu;//菜单按钮
    ImageViewDetailItemGroup head_view_layout;//头像
    TextViewDetailItemGroup serialNum_layout;//编号
    TextViewDetailItemGroup createTime_layout;//时间

    /**
     * These rows are reused under new labels set in `initView`: `uno_layout` shows the department
     * and `dept_layout` the position, and `initData` fills them with the student's values.
     */
    TextViewDetailItemGroup uname_layout;
    TextViewDetailItemGroup uno_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup time_layout;
    TextViewDetailItemGroup xulie_layout;
    TextViewDetailItemGroup zhilei_layout;
    TextViewDetailItemGroup zhiji_layout;
    TextViewDetailItemGroup item_layout;
    TextViewDetailItemGroup zhideng_layout;
    TextViewDetailItemGroup position_layout;
    TextViewDetailItemGroup master_name_layout;
    TextViewDetailItemGroup file_add_layout;
    TextViewContentDetailItemGroup remark_layout;
    LinearLayout master_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    LinearLayout add_file;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;


    private ImageView image;
    private BaseQuickAdapter mAdapter;
    private int index = 1;
    /**
     * Comes from the "id" extra; it is sent in the detail request and in `updateState`, and it
     * forms the delete URL.
     */
    private String ID = "";
    /**
     * Comes from the "type" extra and is compared with `equals` throughout, so the launching
     * intent must supply it; it selects the button visibility and the popup menu entries.
     */
    private String type = "";
    /**
     * Read only when type is "4"; for every other type it stays "", so none of the `ApplyState`
     * branches in `initMenu` match.
     */
    private String ApplyState = "";
    /**
     * Read only for type "1" and forwarded unchanged to `ApproveAdd`.
     */
    private String isSignature = "";
    private String appuserid = "";//表示当前用户的用户id
    private String insnodeid = "";//表示实例流程节点id
    private String workflowid = "";//表示实例流程id;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Stays null until request 1 succeeds; the menu handlers and the student-name click
     * dereference it, which is why the menu stays disabled until then.
     */
    private StudentScoreCalcilateInfo detailBean = null;

    /**
     * Read once when the activity is created and used for the feedback, revoke and delete URLs and
     * for `updateState`; `getApprovalUrl`, `getAttachUrl` and `getDetailData` re-read the stored
     * token on each call instead.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";

    /**
     * Starts empty so that the size checks in `update()` and `onClick` work before the attachment
     * reply arrives; reply 5 replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    /**
     * The fields from here to `layout_info` are looked up through `viewHelper` in `initView`, not
     * by the view binder.
     */
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;  /*流程审批图片*/
    private ImageView upInImage;
    private ImageView downInImage;
    private LinearLayout layout_info;
    /**
     * Set to true when the approval reply has no node records; `update()` then keeps the info
     * section expanded and hides both arrows.
     */
    private boolean isShow = false;    //当没有节点时显示
    /**
     * Built in `initMenu` after the detail loads; `right_bar_ll` stays disabled until then because
     * `onClick` calls show on it.
     */
    private PopMenuMoreUtil popupMenuWindow;
    private boolean isOpen;
    private LinearLayout isShowView;
    private LinearLayout layout_details;



    @Override
    protected void initView() {
        // Must run before any bound field is touched below; until it runs, those fields are null.
        ButterKnife.bind(this);
        title_tv.setText("学员考评核算申请详情");
        //右侧菜单
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu button is enabled only in `initData`, after `popupMenuWindow` exists.
        right_bar_ll.setEnabled(false);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        //回退
        left_bar_ll.setOnClickListener(this);

        //附件查看点击事件
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = this.getIntent();
        // `getExtras()` is dereferenced directly, so the intent must carry an extras bundle.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Visibility by type: "2" hides the feedback button and the button row; "3" hides only the
        // row; "4" depends on `ApplyState`; "5" to "9" hide both and show the menu icon. Any other
        // type keeps the layout defaults.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // With `ApplyState` "2", the feedback button gets a new label and, through `onClick`,
            // sends request 2 instead of opening `ApproveAdd`.
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            }
        } else if (type.equals("5")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        } else if (type.equals("6") || type.equals("7") || type.equals("8") || type.equals("9")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // The master section and the remark row are hidden for every type.
        master_layout.setVisibility(View.GONE);
        remark_layout.setVisibility(View.GONE);
        // Each label set here pairs with the value that `initData` writes into the same row, so
        // renaming a row means changing both places.
        uname_layout.setLeftText("学员姓名：");
        uno_layout.setLeftText("部门：");
        dept_layout.setLeftText("岗位：");
        time_layout.setLeftText("试用期期限：");
        xulie_layout.setLeftText("学员新员工培训成绩：");
        zhilei_layout.setLeftText("月度培养计划成绩：");
        zhiji_layout.setLeftText("学员考评分数：");
        zhideng_layout.setLeftText("试用期工作进度情况：");
        position_layout.setLeftText("综合成绩：");
        item_layout.setLeftText("考评等级：");
        uname_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // The margin flag is true while the info section is collapsed and false while it is
        // expanded, matching the arrow handlers in `onClick`.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);

        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        //获取详情值
        getDetailData(1);
    }

    private void initData() {
        // If the reply could not be turned into a bean, nothing is filled in and the menu stays
        // disabled.
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // Attachments are fetched (request 5) only when the bean carries a non-empty attach
            // id; the id is kept in `attachId` for `getAttachUrl`.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }

            // The approval flow (request 6) is fetched only when the launch intent supplied a
            // workflow id.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getApplyEmplName());
            head_view_layout.setDeptText("部门:" + detailBean.getApplyDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            uname_layout.setRightText(detailBean.getStudentEmplName());
            uno_layout.setRightText(detailBean.getStudentDepartName());
            dept_layout.setRightText(detailBean.getStudentPositionName());
            time_layout.setRightText(detailBean.getTryTermLen());
            xulie_layout.setRightText(detailBean.getTrainScore());
            zhilei_layout.setRightText(detailBean.getPlanScore());
            zhiji_layout.setRightText(detailBean.getStudentEvalScore());
            zhideng_layout.setRightText(detailBean.getWorkSpeed());
            position_layout.setRightText(detailBean.getTotalScore());
            item_layout.setRightText(detailBean.getEvalLevelText());
            // At this point `fileList` is usually still empty; `update()` runs again when reply 5
            // delivers the files.
            update();
            // Opens the student's employee detail with request code 210, so an OK result there
            // also closes this screen (see `onActivityResult`).
            uname_layout.setItemOnClickListener(new TextViewDetailItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", detailBean.getStudentEmplID());
                    bundle.putString("menuType", "0");
                    bundle.putString("type", "0");
                    bundle.putString("state", "");
                    bundle.putString("pageType", "0");
                    bundle.putString("isAudit", "");
                    startActivityForResult(EmployeeTryDetial.class, 210, bundle);
                }
            });

            // `initMenu` builds the popup here; for types without menu entries its list is empty.
            if (!type.equals("2") || !type.equals("3")) {
                initMenu(type);
            }
            // Enabled only now, because `popupMenuWindow` was just created by `initMenu`.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * 获取附件l列表
     */
    public void getAttachData() {
        // The request is skipped when `netHelper` rejects the URL; otherwise the reply arrives as
        // id 5.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * 返回流程UrL
     *
     * @return
     */
    protected String getApprovalUrl() {
        // The token is read fresh so that a token stored after a re-login is used.
        String tokenValue = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + tokenValue + "&workFlowId=" + workflowid;
    }

    /**
     * 获取流程列表
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // The reply arrives in case 6 of `onResponse`.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * 返回附件列表UrL
     *
     * @return
     */
    protected String getAttachUrl() {
        String tokenValue = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + tokenValue + "&attachId=" + attachId;
    }

    protected List<?> parseList(String data) {
        // The reply is parsed as a `FIleMsgBean` and only its file list is kept; case 5 casts the
        // result back to `List<FileMsg>`.
        List<FileMsg> filelist = GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
        return filelist;
    }

    /**
     * 解析数据
     *
     * @param data
     * @return
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean ApprovalDetailsListBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return ApprovalDetailsListBean;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // `popupMenuWindow` is non-null here because this view is enabled only after
                // `initMenu` has run.
                popupMenuWindow.show(v, 500);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" sends request 2 built from the workflow id, and a success refreshes the
                // approval flow. Every other type opens `ApproveAdd` with the flow ids under code
                // 210, so a completed approval closes this screen.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            // Opens the approval detail without waiting for a result, so nothing here is refreshed
            // on return.
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // Expands the info section; the file list is shown only once attachments exist, and
            // the arrows swap.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses the info and file sections and restores the collapsed margin.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }
    }

    private void lookAttach() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is shared by every child screen started here. An OK result from any of them
        // passes RESULT_OK to this screen's caller and closes it.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (1001 == requestCode && resultCode == RESULT_OK) {
            // Reloads the detail through request 1, which runs `initData` again and rebuilds the
            // menu.
            getDetailData(1);
        }
    }

    private void initMenu(final String type) {
        // Entries: type "4" with `ApplyState` "2" gives 撤销; with "4", "5" or "6" it gives 编辑 and
        // 删除; type "6" gives 删除; every other case gives an empty list.
        List<String> list = new ArrayList<>();
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            if (ApplyState.equals("2")) {
                list.add("撤销");
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                list.add("编辑");
                list.add("删除");
            }
        } else if (type.equals("6")) {
            list.add("删除");
        }

        //实例化标题栏弹窗
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        // The handler dispatches on the clicked item's label text, so each label added to the list
        // needs a matching string here.
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                if (parent.getItemAtPosition(position).equals("师带徒记录")) {
                    BaseApplication.isEditData = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", detailBean.getId());
                    startActivityForResult(MasterDtRecordDetail.class, 210, bundle);
                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    // The revoke dialog sends request 4 built from the workflow id only after
                    // confirmation; cancelling does nothing.
                    dialog2 = UsualDialogger.Builder(StudentScoreCalcilateApplyDetail.this).setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build()
                            .shown();
                } else if (parent.getItemAtPosition(position).equals("编辑")) {
                    BaseApplication.isEditData = true;
                    intent.setClass(StudentScoreCalcilateApplyDetail.this, StudentScoreHSApplyAddEdit.class);
                    // `detailBean` is passed as an extra, so `StudentScoreCalcilateInfo` must stay
                    // a type that `putExtra` accepts.
                    intent.putExtra("editData", detailBean);
                    intent.putExtra("type", "0");
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(StudentScoreCalcilateApplyDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                // Delete builds its URL from the record `ID`, not from the
                                // workflow id, and shares reply id 4 with revoke.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build()
                            .shown();
                } else if (parent.getItemAtPosition(position).equals("考核")) {
                    intent.setClass(StudentScoreCalcilateApplyDetail.this, ItemListActivity.class);
                    intent.putExtra("detailBean", detailBean);
                    startActivity(intent);
                } else if (parent.getItemAtPosition(position).equals("沟通记录")) {
                    intent.setClass(StudentScoreCalcilateApplyDetail.this, ContactListActivity.class);
                    intent.putExtra("detailBean", detailBean);
                    startActivity(intent);
                } else if (parent.getItemAtPosition(position).equals("完成考核")) {
                    dialog2 = UsualDialogger.Builder(StudentScoreCalcilateApplyDetail.this).setTitle("提示").setMessage("确定要执行完成考核操作吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                // Confirming sends tlaState "2" through `updateState`; the archive
                                // and evaluation-start entries below send "5" and "3" the same
                                // way.
                                updateState("2");
                            })
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build()
                            .shown();
                } else if (parent.getItemAtPosition(position).equals("归档")) {
                    dialog2 = UsualDialogger.Builder(StudentScoreCalcilateApplyDetail.this).setTitle("提示").setMessage("确定要执行归档操作吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                updateState("5");
                            })
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build()
                            .shown();
                } else if (parent.getItemAtPosition(position).equals("发起评价")) {
                    dialog2 = UsualDialogger.Builder(StudentScoreCalcilateApplyDetail.this).setTitle("提示").setMessage("确定要执行该操作吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                updateState("3");
                            })
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build()
                            .shown();
                } else if (parent.getItemAtPosition(position).equals("评价")) {
                    // 评价 opens the student editor for type "8" and the teacher editor for type
                    // "9"; for any other type the tap does nothing.
                    if (type.equals("8")) {
                        intent.setClass(StudentScoreCalcilateApplyDetail.this, StudentEvaluationEdit.class);
                        intent.putExtra("detailBean", detailBean);
                        startActivityForResult(intent, 210);
                    } else if (type.equals("9")) {
                        intent.setClass(StudentScoreCalcilateApplyDetail.this, TeacherEvaluationEdit.class);
                        intent.putExtra("detailBean", detailBean);
                        startActivityForResult(intent, 210);
                    }
                }
            }
        });
    }

    /**
     * Posts the new state for this record under request id 4, so a success returns RESULT_OK and
     * closes the screen, just like delete and revoke.
     */
    public void updateState(String tlaState) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("token", token);
        dataMap.put("id", ID);
        dataMap.put("tlaState", tlaState);
        dataMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updateTlaStateByID, dataMap, null);
    }

    /**
     * 获取详情值
     */
    private void getDetailData(int url) {
        // The url argument is only used as the request id passed to `netHelper`; the endpoint
        // itself is fixed.
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("token", SPUtils.getString("token", ""));
        parameters.put("id", ID);
        parameters.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(url, HttpManager.getStudentScoreCalcDetail, parameters, null);
    }

    @Override
    protected void onResponse(BaseResponse result, int id) {
        super.onResponse(result, id);
        switch (id) {
            // Case 1: on 200 the bean is parsed and shown; on 103 all activities close and login
            // opens; any other code shows the message and closes this screen.
            case 1:
                if (result.getCode() == 200) {
                    Object data = result.getData();
                    detailBean = result.getJsonToEntityClass(StudentScoreCalcilateInfo.class, result);
                    initData();
                } else if (result.getCode() == 103) {
                    UIUtils.showToast(result.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(result.getDes());
                    finish();
                }
                break;
            // Case 2 answers the feedback request for type "4": a success refreshes the approval
            // flow, and a failure closes the screen.
            case 2:
                if (result.getCode() == 200) {
                    UIUtils.showToast(result.getDes());
                    getApprovalData();
                } else if (result.getCode() == 103) {
                    UIUtils.showToast(result.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(result.getDes());
                    finish();
                }
                break;
            case 3:
                if (result.getCode() == 200) {
                    UIUtils.showToast(result.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (result.getCode() == 103) {
                    UIUtils.showToast(result.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(result.getDes());
                    finish();
                }
                break;
            // Case 4 serves revoke, delete and `updateState`. On failure `isNotTwohundred` runs
            // first, and a 103 then also sends the user to login with a fixed message.
            case 4:
                if (result.getCode() == 200) {
                    UIUtils.showToast(result.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(result);
                    if (result.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:

                // `update()` must follow the adapter call so that section visibility reflects the
                // new `fileList` size.
                if (result.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(result.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    // A failed attachment load with a code other than 103 closes the screen even
                    // though the detail itself was shown.
                    isNotTwohundred(result);
                    if (result.getCode() == 103) {
                        UIUtils.showToast(result.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(result.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (result.getCode() == 200) {
                    ApprovalDetailsBean ApprovalDetailsListBean = parseApproveList(result.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int applyState;
                    // An empty state is treated as 6. For example, "3" shows approve_3 and ""
                    // shows approve_6; a value outside 2 to 6 leaves the image unchanged, and a
                    // non-numeric value makes `parseInt` throw.
                    if (ApprovalDetailsListBean.getApplyState().equals("")) {
                        applyState = 6;
                    } else {
                        applyState = Integer.parseInt(ApprovalDetailsListBean.getApplyState());
                    }
                    switch (applyState) {
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(ApprovalDetailsListBean.getElapsedTime());
                    approval_layout.setAdapter(ApprovalDetailsListBean.getNodeRecordlist());

                    // With no node records there is nothing to collapse, so the info section is
                    // fixed open and `isShow` keeps later `update()` calls consistent with that.
                    if (ApprovalDetailsListBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }

                } else {
                    // Unlike case 5, a failed approval load with a code other than 103 leaves the
                    // screen open.
                    isNotTwohundred(result);
                    if (result.getCode() == 103) {
                        UIUtils.showToast(result.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * 注册消息事件
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Refreshes only the approval flow, and only when the event asks for an update and this
        // record has a workflow id.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Every id used by the view binder and by `viewHelper` must exist in this layout.
        return R.layout.activity_master_dt_apply_info_detail;
    }

    protected String getParameter() {
        // Every request above passes this null as its parameter string.
        return null;
    }

    public void update() {
        // `isShow` true: the info section stays open and both arrows are hidden. Otherwise the
        // info section collapses, and once files exist the `add_file` row is hidden.
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        } else {
            layout_info.setVisibility(View.GONE);
            if (fileList.size() > 0) {
                add_file.setVisibility(View.GONE);
            }
        }

        // This runs after the `isShow` branch and overrides it. Without a workflow id no approval
        // panel arrives, so the info section is always open; for example, no workflow id and two
        // files shows both info and files with no arrows.
        if (TextUtils.isEmpty(workflowid)) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the approval flow on each resume while a token is stored; on first launch this
        // fires before the detail arrives, and `initData` requests it again.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                //审批流程
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only delegates to the base class; this screen adds no handling of its own for failed
        // requests.
        super.onError(call, e, id);
    }
}
