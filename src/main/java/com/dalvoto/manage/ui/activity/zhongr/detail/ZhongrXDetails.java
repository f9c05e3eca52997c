/*
 * Shows the detail page of one honor record and the approval actions on it. initView binds the
 * views, reads the "id" extra and calls getDetailData with tag 1; the reply arrives in onResponse,
 * which converts it to ZhijiPromotionEditBean and fills the rows through initData. onClick handles
 * the back bar, the attachment expand and collapse arrows, and the two approval buttons;
 * submitting either posts a resubmit with tag 2 or opens ApproveAdd with request code 210, which
 * onActivityResult watches. initPopupWindow builds a dropdown menu whose visible buttons depend on
 * type and ApplyState; its confirm dialogs send tag 4 requests. For tags 1 to 4, response code 103
 * closes all activities and opens the login page.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.zhongr.CompetAgreeBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.weikang.TravelCost_WK_Activity;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhiDengExamineInfo;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhijiPromotionEditBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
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

/**
 * 荣誉记录详情
 */
public class ZhongrXDetails extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;//标题
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;//返回按钮
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;// 右上角布局
    @BindView(R.id.button_menu)
    ImageView button_menu;//菜单按钮
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.one_layout)
    TextViewDetailItemGroup one_layout;
    @BindView(R.id.two_layout)
    TextViewDetailItemGroup two_layout;
    @BindView(R.id.three_layout)
    TextViewDetailItemGroup three_layout;
    @BindView(R.id.fove_layout)
    TextViewDetailItemGroup fove_layout;
    @BindView(R.id.five_layout)
    TextViewDetailItemGroup five_layout;
    @BindView(R.id.six_layout)
    TextViewDetailItemGroup six_layout;
    @BindView(R.id.seave_layout)
    TextViewDetailItemGroup seave_layout;
    @BindView(R.id.eight_layout)
    TextViewDetailItemGroup eight_layout;
    @BindView(R.id.nove_layout)
    TextViewDetailItemGroup nove_layout;
    @BindView(R.id.ten_layout)
    TextViewDetailItemGroup ten_layout;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;//提交审批
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn; //查看审批

    /**
     * Null until a tag 1 response with code 200 fills it; initData does nothing while it is null.
     */
    private ZhijiPromotionEditBean zhijiPromotionEditBean;
    private String ID = "";//详情id
    /**
     * Both are compared with string codes in onClick and initPopupWindow; starting as "" keeps
     * equals() from throwing and sends them to the default branches.
     */
    private String type = "", ApplyState = "";//流程类型,审批状态
    private String isSignature = "";//判断是否需要签名
    private String appuserid = "";
    private String insnodeid = "";//流程节点编号
    private String workflowid = "";
    private ImageView upInImage, downInImage;
    private PopupWindow popupWindow = null;
    private LinearLayout layout_info;
    private LinearLayout isShowView;
    private LinearLayout layout_details;
    private ImageView image;
    private ImageView imgApprove;
    private UsualDialogger dialog2 = null;
    private CompetAgreeBean detailBean = null;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Read once when the activity object is created and used to build the workflow URLs, whereas
     * getDetailData reads the token fresh on each call.
     */
    private String token = SPUtils.getString("token", "");
    private FileInfoView fileinfo_layout;//附件信息View
    private ApprovalInfoView approval_layout;//审批列表View

    private String attachId = "";
    /**
     * Starts empty; the expand arrow shows the attachment view only when this list has at least
     * one entry.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private boolean isOpen;
    private ZhiDengExamineInfo zhiDengExamineBean;


    private boolean isShow = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhongr_x_detail;
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field is touched; every line below relies on the bound
        // views.
        ButterKnife.bind(this);

        // Stored value "1" selects the first label; any other value, including a missing key read
        // as "", selects the second.
        String name = SPUtils.getString("zrStarNameType", "").equals("1") ? "示例星" : "企业荣誉";
        title_tv.setText("" + name + "详情");

        // INVISIBLE keeps the bar's space in the title layout, and setEnabled(false) keeps its
        // click listener from firing while it is hidden.
        right_bar_ll.setVisibility(View.INVISIBLE);//隐藏右上角布局
        button_menu.setVisibility(View.GONE);// 隐藏右侧按钮

        right_bar_ll.setOnClickListener(this);
        right_bar_ll.setEnabled(false);//设置不可点击
        work_plan_feedback_btn.setOnClickListener(this);//提交审批
        work_look_evaluate_btn.setOnClickListener(this);//查看审批

        left_bar_ll.setOnClickListener(this);

        // Requires the starting intent to carry extras; getExtras() returns null otherwise and
        // this line throws.
        ID = getIntent().getExtras().getString("id");

        //附件信息View
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        //审批列表View
        approval_layout = viewHelper.getView(R.id.approval_layout);

        // Tag 1 routes the reply to the detail branch of onResponse.
        getDetailData(1);

    }

    /**
     * Copies the fetched record into the header and item rows; rows nine and ten and the
     * attachment views are not filled here.
     */
    private void initData() {
        if (zhijiPromotionEditBean != null) {
            head_view_layout.setHeadImageView(this, zhijiPromotionEditBean.getPicturePath());
            head_view_layout.setNameText(zhijiPromotionEditBean.getEmployeeName());
            head_view_layout.setDeptText(zhijiPromotionEditBean.getDepartName());
            one_layout.setRightText(zhijiPromotionEditBean.getEmployeeNO());
            two_layout.setRightText(zhijiPromotionEditBean.getMobilePhone());
            three_layout.setRightText(zhijiPromotionEditBean.getPositionName());
            fove_layout.setRightText(zhijiPromotionEditBean.getPosRankName());
            five_layout.setRightText(zhijiPromotionEditBean.getPosGradeName());
            // "1" gives the first label; "2" and every other value give the second, since both
            // later branches yield the same text.
            String zrname = SPUtils.getString("zrStarNameType", "").equals("1") ? "示例星"
                    : SPUtils.getString("zrStarNameType", "").equals("2") ? "企业荣誉" : "企业荣誉";
            // Row six is relabeled at runtime so that its left caption matches the label chosen
            // for the title.
            six_layout.setLeftText("" + zrname + "数量:");
            six_layout.setRightText(zhijiPromotionEditBean.getZrStarNumber());
            seave_layout.setRightText(zhijiPromotionEditBean.getProposeNumber());
            eight_layout.setRightText(zhijiPromotionEditBean.getKnowledgeShareNumber());
            remark_layout.setContentText(this,zhijiPromotionEditBean.getZrStarRecordRemark());

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll://右上角按钮
                popupMenuWindow.show(v, 350);
                break;
            // Expanding swaps the arrows and removes the approval list's top margin; the
            // attachment view appears only if fileList is non-empty.
            case R.id.downInImage:
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapsing hides the attachments unconditionally and restores the approval list's
            // top margin.
            case R.id.upInImage:
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(true);
                upInImage.setVisibility(View.GONE);
                break;
            case R.id.work_plan_feedback_btn: //提交审批
                // When type is "4", the approval is resubmitted in place with tag 2. Otherwise the
                // submit form is opened, and request code 210 ties its result to onActivityResult.
                if (type.equals("4")){ //再次提交
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                }else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                // The approval history page only needs the workflow id, passed through a Bundle.
                Bundle bundle2 = new Bundle();
                bundle2.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle2);
                break;
        }

    }

    //提交审批后返回上一页
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK: a successful submit is passed back to this page's caller and
        // this page closes.
        if (210 == requestCode && resultCode == -1) {
            setResult(-1, new Intent());
            finish();
        }
    }


    /**
     * num becomes the request tag, so the reply lands in the matching onResponse branch; initView
     * passes 1.
     */
    private void getDetailData(int num) {
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("token", SPUtils.getString("token", ""));
        parameter.put("id", ID);
        parameter.put("userInfoDict", BaseApplication.getUserInfoDict());

        netHelper.getRequest(num, HttpManager.getEmplZrStarRecordDetail, parameter, null);


    }

    @Override
    protected void onResponse(BaseResponse msg, int flag) {
        // The base handler runs first, before the tag-specific branches below.
        super.onResponse(msg, flag);
        switch (flag) {
            case 1://请求需要的详情
                if (msg.getCode() == 200) {
                    msg.getData();
                    // The payload is converted into the bean before initData reads it.
                    zhijiPromotionEditBean = msg.getJsonToEntityClass(ZhijiPromotionEditBean.class, msg);

                    initData();

                } else if (msg.getCode() == 103) {
                    UIUtils.showToast(msg.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(msg.getDes());
                    finish();
                }
                break;

            case 2://再次提交审批
                // A successful resubmit only shows a toast; the page stays open and is not
                // refreshed.
                if (msg.getCode() == 200) {
                    UIUtils.showToast(msg.getDes());
                } else if (msg.getCode() == 103) {
                    UIUtils.showToast(msg.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(msg.getDes());
                    finish();
                }
                break;
            // Success reports RESULT_OK to the caller and closes, in the same way as tag 4.
            case 3:
                if (msg.getCode() == 200) {
                    UIUtils.showToast(msg.getDes());
                    setResult(-1);
                    finish();
                } else if (msg.getCode() == 103) {
                    UIUtils.showToast(msg.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(msg.getDes());
                    finish();
                }
                break;
            // Revoke and delete both use tag 4, so one branch handles both replies.
            case 4://撤销或删除流程
                if (msg.getCode() == 200) {
                    UIUtils.showToast(msg.getDes());
                    setResult(-1);
                    finish();
                } else {
                    // isNotTwohundred runs before the 103 check, so a 103 reply goes through it
                    // first and then shows a fixed expired-session message.
                    isNotTwohundred(msg);
                    if (msg.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ZhongrXDetails.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            TextUtils.isEmpty(workflowid);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 请求失败回调
     */
    @Override
    protected void onError(Call call, Exception e, int requestTag) {
        super.onError(call, e, requestTag);
    }

    /**
     * 显示弹出菜单，未创建时先构造
     */
    private void getPopupWindow() {
        // An existing window is reshown. The x offset right-aligns the menu under the bar: for a
        // 200px-wide bar and 150px-wide content, the offset is 50px.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
            return;
        } else {
            // On the first call, or after a touch has cleared the window, initPopupWindow builds
            // the menu and also shows it.
            initPopupWindow();

        }
    }

    /**
     * 构造弹出菜单
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(
                R.layout.main_popup_task_detial, null, false);
        // The final argument makes the window focusable, so it takes input while open.
        popupWindow = new PopupWindow(popipWindow_view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the menu content dismisses it and nulls popupWindow, so the next open
        // rebuilds it with the current type and ApplyState. Returning false lets the touch still
        // reach the buttons.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // Sets a fully transparent background (color 0) on the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button btn_fk = (Button) popipWindow_view
                .findViewById(R.id.button_feedback);
        Button btn_edit = popipWindow_view//撤销
                .findViewById(R.id.button_edit);
        Button btn_change = (Button) popipWindow_view//删除
                .findViewById(R.id.button_change);
        Button btn_pu = (Button) popipWindow_view//提交审批
                .findViewById(R.id.button_publish);
        Button btn_state = (Button) popipWindow_view
                .findViewById(R.id.button_updateState);
        Button btn_detial = (Button) popipWindow_view//查看审批
                .findViewById(R.id.button_detial);
        Button btn_fkdetial = (Button) popipWindow_view
                .findViewById(R.id.button_feedbackdetail);

        // Type "6" leaves only btn_edit, relabeled as delete. Otherwise ApplyState decides: "2"
        // shows btn_edit as revoke; "4" shows edit, revoke and delete; "5" shows only btn_change
        // as delete; "6" shows edit and delete. Any other value leaves every button as inflated.
        if (type.equals("6")) { // 删除
            btn_fk.setVisibility(View.GONE);
            btn_edit.setText("删除");
            btn_change.setVisibility(View.GONE);
            btn_pu.setVisibility(View.GONE);
            btn_state.setVisibility(View.GONE);
            btn_detial.setVisibility(View.GONE);
            btn_fkdetial.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {//撤销
                btn_fk.setVisibility(View.GONE);
                btn_edit.setText("撤销");
                btn_change.setVisibility(View.GONE);
                btn_pu.setVisibility(View.GONE);
                btn_state.setVisibility(View.GONE);
                btn_detial.setVisibility(View.GONE);
                btn_fkdetial.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {//编辑，撤销,删除
                btn_fk.setText("编辑");
                btn_edit.setText("撤销");
                btn_change.setText("删除");
                btn_pu.setVisibility(View.GONE);
                btn_state.setVisibility(View.GONE);
                btn_detial.setVisibility(View.GONE);
                btn_fkdetial.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {//删除
                btn_fk.setVisibility(View.GONE);
                btn_edit.setVisibility(View.GONE);
                btn_change.setText("删除");
                btn_pu.setVisibility(View.GONE);
                btn_state.setVisibility(View.GONE);
                btn_detial.setVisibility(View.GONE);
                btn_fkdetial.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {//编辑，删除
                btn_fk.setText("编辑");
                btn_edit.setVisibility(View.GONE);
                btn_change.setText("删除");
                btn_pu.setVisibility(View.GONE);
                btn_state.setVisibility(View.GONE);
                btn_detial.setVisibility(View.GONE);
                btn_fkdetial.setVisibility(View.GONE);
            }
        }

        // 编辑
        btn_fk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the global edit flag and hands detailBean to the edit screen.
                // FLAG_ACTIVITY_NEW_TASK starts it in a new task, and this page closes.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(ZhongrXDetails.this, TravelCost_WK_Activity.class);
                intent.putExtra("editData", detailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                ZhongrXDetails.this.finish();
            }
        });
        /**
         * 撤销或删除
         */
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("6")) {//删除流程
                    dialog2 = UsualDialogger.Builder(ZhongrXDetails.this).setTitle("提示")
                            .setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> {
                            }).setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                } else {
                    // Confirming a revoke sends a tag 4 request to the URL built from the token
                    // and the workflow id.
                    dialog2 = UsualDialogger.Builder(ZhongrXDetails.this).setTitle("提示")
                            .setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {

                            }).build().shown();
                }

            }
        });
        /**
         * 删除
         */
        btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete builds its URL from the record ID rather than the workflow id, but shares
                // tag 4 and its response branch.
                dialog2 = UsualDialogger.Builder(ZhongrXDetails.this).setTitle("提示")
                        .setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        }).setOnCancelClickListener("取消", view -> {

                        }).build().shown();
            }
        });

        // 显示窗口
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()
                - popupWindow.getContentView().getMeasuredWidth(), 0,
                Gravity.START);
    }

    /**
     * Supplies the parameters for the resubmit, revoke and delete requests; as written, it returns
     * null.
     */
    protected String getParameter() {

        return null;
    }

}
