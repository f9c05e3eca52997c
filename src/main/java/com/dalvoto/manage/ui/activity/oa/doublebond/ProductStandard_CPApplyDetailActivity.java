/*
 * Displays one finished-product standard application and the actions its viewer may take on it.
 * initView binds the views, reads the id, type, workflow and node values from the launching
 * intent, hides or relabels the bottom buttons according to type and ApplyState, and issues the
 * detail request. All network results come back through onResponse, keyed by request id. The
 * detail (1) fills the bean and runs initData, which in turn requests attachments (5) and the
 * approval flow (6); supervise (2), agree (3) and revoke or delete (4) report the server message
 * and mostly close the screen. A lazily built popup on the right bar offers revoke or delete
 * behind a confirmation dialog. fileList and isShow let the attachment and approval responses
 * arrive in either order.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.ProductStandard_CPApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class ProductStandard_CPApplyDetailActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * The view fields below carry no access modifier because the generated binder in this package
     * assigns them directly. They are null until ButterKnife.bind runs in initView, and the
     * binder's unbind sets them back to null.
     */
    TextView title_tv;//标题

    LinearLayout left_bar_ll;

    LinearLayout right_bar_ll;

    ImageView button_menu;//右侧更多

    /**
     * These are not bound by the binder; initView fetches them through viewHelper. onClick swaps
     * the visibility of upInImage and downInImage to expand or collapse layout_info, and
     * imgApprove shows a state stamp chosen in the approval response.
     */
    private ImageView upInImage, downInImage, imgApprove;
    private LinearLayout layout_info;
    private LinearLayout isShowView;//是否查看
    private LinearLayout layout_details;
    private FileInfoView fileinfo_layout;//附件布局
    private ApprovalInfoView approval_layout;//审批流程布局

    ImageViewDetailItemGroup head_view_layout;

    TextViewDetailItemGroup serial_number_layout;//流水号

    TextViewDetailItemGroup apply_date_layout;//申请时间

    TextViewDetailItemGroup apply_people_layout;//申请人

    TextViewDetailItemGroup customerName_layout;//客户名称

    TextViewDetailItemGroup standardNo_layout;//标准号

    TextViewDetailItemGroup productTypeName_layout;//产品类型

    TextViewDetailItemGroup natureName_layout;//产品性质

    TextViewDetailItemGroup execStandardName_layout;//执行标准

    TextViewDetailItemGroup specs_layout;//规格

    TextViewDetailItemGroup material_layout;//材料

    //---------------------------------白杯--------------------------------------
    TextViewDetailItemGroup b_Name_layout;//名称

    TextViewDetailItemGroup b_Code_layout;//编号

    TextViewDetailItemGroup b_Weight_layout;//重量

    TextViewDetailItemGroup b_WeightTolerance_layout;//重量公差±gr

    TextViewDetailItemGroup b_Height_layout;//高度 MM:

    TextViewDetailItemGroup b_HeightTolerance_layout;//高度公差±mm

    TextViewDetailItemGroup b_Caliber_layout;//口径 BIN/A:

    TextViewDetailItemGroup b_CaliberTolerance_layout;//口径公差±mm/A

    TextViewDetailItemGroup b_Calipers_layout;//卡尺 BIN/B:

    TextViewDetailItemGroup b_CalipersTolerance_layout;//卡尺公差±mm/B

    TextViewDetailItemGroup b_CupWallThickness_layout;//杯口壁厚度

    TextViewDetailItemGroup b_OverflowVolume_layout;//溢流空间ml

    TextViewDetailItemGroup b_CupOutside_layout;//杯外侧

    TextViewDetailItemGroup b_IsCommName_layout;//是否通用

    TextViewDetailItemGroup b_Color_layout;//杯身颜色

    TextViewDetailItemGroup b_Tolerance_layout;//杯身公差±mm

    TextViewDetailItemGroup b_SheetSpecs_layout;//片材规格

    TextViewDetailItemGroup b_Producemachine_layout;//生产机台

    TextViewDetailItemGroup b_MouldName_layout;//模具名称

    TextViewDetailItemGroup b_CartonNo_layout;//纸箱颜色

    TextViewDetailItemGroup b_CartonSpecs_layout;//纸箱尺寸

    TextViewDetailItemGroup b_PackingNum_layout;//包装数量

    TextViewDetailItemGroup b_SealingBox_layout;//装箱方法

    TextViewDetailItemGroup b_Certificate_layout;//合格证

    TextViewDetailItemGroup b_Adhesive_layout;//透明胶带

    TextViewDetailItemGroup b_SpecsTypeName_layout;//型号规格

    TextViewDetailItemGroup b_SpecsExplain_layout;//规格说明

    TextViewItemGroup b_Other_layout;//其他

    TextViewItemGroup other_skill_one_layout;//其他要求


    //-------------------------------彩色杯---------------------------------
    TextViewDetailItemGroup c_Name_layout;//名称

    TextViewDetailItemGroup c_Code_layout;//编号

    TextViewDetailItemGroup c_Weight_layout;//重量

    TextViewDetailItemGroup c_WeightTolerance_layout;//重量公差±gr

    TextViewDetailItemGroup c_Height_layout;//高度 MM:

    TextViewDetailItemGroup c_HeightTolerance_layout;//高度公差±mm

    TextViewDetailItemGroup c_Caliber_layout;//口径 BIN/A:

    TextViewDetailItemGroup c_CaliberTolerance_layout;//口径公差±mm/A

    TextViewDetailItemGroup c_Calipers_layout;//卡尺 BIN/B:

    TextViewDetailItemGroup c_CalipersTolerance_layout;//卡尺公差±mm/B

    TextViewDetailItemGroup c_CupWallThickness_layout;//杯口壁厚度

    TextViewDetailItemGroup c_Volume_layout;//容量ml

    TextViewDetailItemGroup c_Color_layout;//杯身颜色

    TextViewDetailItemGroup c_Technology_layout;//印刷工艺

    TextViewDetailItemGroup c_CartonNo_layout;//纸箱颜色

    TextViewDetailItemGroup c_CartonSpecs_layout;//纸箱尺寸

    TextViewDetailItemGroup c_PackingNum_layout;//包装数量

    TextViewDetailItemGroup c_SealingBox_layout;//装箱方法

    TextViewDetailItemGroup c_Adhesive_layout;//透明胶带

    TextViewDetailItemGroup c_ProductPackRequire_layout;//彩色产品包装方式及要求

    TextViewDetailItemGroup c_Bagging_layout;//包办方式要求

    TextViewDetailItemGroup c_LiningFilm_layout;//是否要求纸箱内衬薄膜

    TextViewDetailItemGroup c_Certificate_layout;//合格证

    TextViewItemGroup c_Other_layout;//其他

    TextViewItemGroup other_skill_two_layout;//其他要求


    LinearLayout plan_detail_attach_ll;//附件

    TextView plan_detail_attach_tv;

    ///----------------------------------------------------------

    LinearLayout button_ll;

    Button work_plan_feedback_btn;//底部反馈按钮

    Button work_look_evaluate_btn;//底部查看按钮

    /**
     * Read from the "id" extra. It is used in the detail URL and in the delete URL built by
     * getUrl3, and it is forwarded to ApproveAdd.
     */
    private String ID = "";//此申请的id

    /**
     * Compared against the strings "1", "2", "3", "4" and "6". It decides which bottom buttons
     * show, whether the right-bar menu opens, which popup buttons appear, and whether the feedback
     * button sends a supervise request ("4") or opens ApproveAdd.
     */
    private String type = ""; //3.自己申请 1：待自己审批  6：自己草稿箱  4：抄送我的
    /**
     * Read from the intent only when type is "4"; for every other type it stays empty. A local
     * variable of the same name in the approval response holds the server's state and never
     * updates this field.
     */
    private String ApplyState = "";//状态  6：草稿  4：撤销  2：审批中  5:删除
    /**
     * Filled only for type "1"; for other types the empty default is what ApproveAdd receives.
     */
    private String isSignature = "";
    /**
     * appuserid, insnodeid and workflowid come straight from the intent. workflowid also keys the
     * approval, revoke and supervise URLs. Every call to getApprovalData here is guarded by a
     * non-empty workflowid, so an empty one suppresses the approval panel.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    /**
     * Created on the first menu click and reused afterwards. The popup's own touch listener
     * dismisses it and resets this to null, so the next click builds and configures a fresh one.
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds only the most recently shown confirmation dialog; each popup button click replaces it.
     */
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 returns code 200. initData and lookAttach both return early while it is
     * null, so the rows stay unfilled and the attachment link does nothing until then.
     */
    private ProductStandard_CPApplyDetailBean cpApplyDetailBean = null;
    /**
     * Captured once when the activity is constructed. getUrl, the supervise URL and the revoke and
     * delete URLs use it, whereas getAttachUrl, getApprovalUrl and onResume read the stored token
     * again on each call.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Set from the bean in initData just before getAttachData builds its URL from it.
     */
    private String attachId = "";//附件id

    /**
     * Starts empty and is replaced as a whole when request 5 succeeds. Its size decides whether
     * fileinfo_layout becomes visible on expand, on an empty approval list and in update.
     */
    private List<FileMsg> fileList = new ArrayList<>();//文件对象集合
    private boolean isOpen;
    /**
     * Set to true when the approval flow returns no node records. update, which runs after the
     * attachment list loads, checks it so the forced-open layout is applied whichever of responses
     * 5 and 6 arrives last.
     */
    private boolean isShow = false;

    /**
     * The resource id handed to BaseActivity; every id the binder looks up must exist in this
     * layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_standard__c_p_apply_detail;
    }


    /**
     * Order matters here. ButterKnife.bind must run before any bound field is touched, the intent
     * is read before the visibility rules that depend on it, and getData comes last, once every
     * view it will fill exists. right_bar_ll stays disabled until initData re-enables it, so the
     * menu cannot open before the detail loads.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("产品标准(成品)申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        other_skill_one_layout.setItemOnClickListener(this);
        other_skill_two_layout.setItemOnClickListener(this);

        // The launching intent must carry extras and a non-null "type" extra, because getExtras()
        // and type.equals are called without a check; getString returns null for a missing key.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is only read for type "1", the case that can reach ApproveAdd through the
        // feedback button.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        //控制按钮出现消失
        if (type.equals("2")) {
            // Type "2" hides both the feedback button and its bar, and type "3" hides the bar.
            // Type "1", or any value not matched below, keeps the layout's default visibility.
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {//我的申请
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {//抄送给我
            // ApplyState is read only in this branch and must be present, since equals is called
            // on it. "2" relabels the feedback button as supervise and shows the menu icon; "4",
            // "5" and "6" show the menu icon but hide the bottom bar; "3" hides the bar; any other
            // value leaves the defaults.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {//抄送给我的 审批中的可以督办
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {//撤销
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {//点进详情不能点底部按钮
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {//草稿箱
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // These views are outside the binder's field list and are fetched through viewHelper after
        // binding. approval_layout starts with its top margin set, which matches the collapsed
        // state that upInImage later restores.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);

        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Starts request 1; everything else on the screen follows from its response.
        getData();
    }

    /**
     * Fills the screen from the detail bean and launches the dependent requests. The picture path
     * is checked for null and empty, but getAttachId is compared with equals directly, so the bean
     * must carry a non-null attachment id.
     */
    private void initData() {
        if (cpApplyDetailBean != null) {
            if (cpApplyDetailBean.getPicturePath() != null && !cpApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(this, cpApplyDetailBean.getPicturePath());
            }
            // An empty attachment id means no request 5 is made. fileList then stays empty and the
            // file panel is never shown.
            if (!cpApplyDetailBean.getAttachId().equals("")) {
                attachId = cpApplyDetailBean.getAttachId();
                getAttachData();
            }
            // Request 6 is also issued from onResume and from the update event, so the approval
            // panel can be fetched more than once. Each response sets the panel's adapter again.
            if (!TextUtils.isEmpty( workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(cpApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(cpApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(cpApplyDetailBean.getSerialNum());//流水号
            apply_date_layout.setRightText(cpApplyDetailBean.getCreateTime());//申请时间
            apply_people_layout.setRightText(cpApplyDetailBean.getEmplName());//申请人
            customerName_layout.setRightText(cpApplyDetailBean.getCustomerName());//客户名称
            standardNo_layout.setRightText(cpApplyDetailBean.getStandardNo());//标准号
            productTypeName_layout.setRightText(cpApplyDetailBean.getProductTypeName());//产品类型
            natureName_layout.setRightText(cpApplyDetailBean.getNatureName());//产品性质
            execStandardName_layout.setRightText(cpApplyDetailBean.getExecStandardName());//执行标准
            specs_layout.setRightText(cpApplyDetailBean.getSpecs());//规格
            material_layout.setRightText(cpApplyDetailBean.getMaterial());//材料

            //--------------------------白杯----------------------------
            b_Name_layout.setRightText(cpApplyDetailBean.getB_Name());//名称
            b_Code_layout.setRightText(cpApplyDetailBean.getB_Code());//编号
            b_Weight_layout.setRightText(cpApplyDetailBean.getB_Weight());//重量
            b_WeightTolerance_layout.setRightText(cpApplyDetailBean.getB_WeightTolerance());//重量公差±gr
            b_Height_layout.setRightText(cpApplyDetailBean.getB_Height());//高度 MM:
            b_HeightTolerance_layout.setRightText(cpApplyDetailBean.getB_HeightTolerance());//高度公差±mm
            b_Caliber_layout.setRightText(cpApplyDetailBean.getB_Caliber());//口径 BIN/A:
            b_CaliberTolerance_layout.setRightText(cpApplyDetailBean.getB_CaliberTolerance());//口径公差±mm/A
            b_Calipers_layout.setRightText(cpApplyDetailBean.getB_Calipers());//卡尺 BIN/B:
            b_CalipersTolerance_layout.setRightText(cpApplyDetailBean.getB_CalipersTolerance());//卡尺公差±mm/B
            b_CupWallThickness_layout.setRightText(cpApplyDetailBean.getB_CupWallThickness());//杯口壁厚度
            b_OverflowVolume_layout.setRightText(cpApplyDetailBean.getB_OverflowVolume());//溢流空间ml
            b_CupOutside_layout.setRightText(cpApplyDetailBean.getB_CupOutside());//杯外侧
            b_IsCommName_layout.setRightText(cpApplyDetailBean.getB_IsCommName());//是否通用
            b_Color_layout.setRightText(cpApplyDetailBean.getB_Color());//杯身颜色
            b_Tolerance_layout.setRightText(cpApplyDetailBean.getB_Tolerance());//杯身公差±mm
            b_SheetSpecs_layout.setRightText(cpApplyDetailBean.getB_SheetSpecs());//片材规格
            b_Producemachine_layout.setRightText(cpApplyDetailBean.getB_Producemachine());//生产机台
            b_MouldName_layout.setRightText(cpApplyDetailBean.getB_MouldName());//模具名称
            b_CartonNo_layout.setRightText(cpApplyDetailBean.getB_CartonNo());//纸箱颜色
            b_CartonSpecs_layout.setRightText(cpApplyDetailBean.getB_CartonSpecs());//纸箱尺寸
            b_PackingNum_layout.setRightText(cpApplyDetailBean.getB_PackingNum());//包装数量
            b_SealingBox_layout.setRightText(cpApplyDetailBean.getB_SealingBox());//装箱方法
            b_Certificate_layout.setRightText(cpApplyDetailBean.getB_Certificate());//合格证
            b_Adhesive_layout.setRightText(cpApplyDetailBean.getB_Adhesive());//透明胶带
            b_SpecsTypeName_layout.setRightText(cpApplyDetailBean.getB_SpecsTypeName());//型号规格
            b_SpecsExplain_layout.setRightText(cpApplyDetailBean.getB_SpecsExplain());//规格说明
            // Unlike the detail rows, the free-text b_ and c_ entries are written as a prefixed
            // title on a TextViewItemGroup rather than as right-hand text.
            b_Other_layout.setTitleText("其他：" + cpApplyDetailBean.getB_Other());//其他

            //--------------------------彩色杯------------------------------
            c_Name_layout.setRightText(cpApplyDetailBean.getC_Name());//名称
            c_Code_layout.setRightText(cpApplyDetailBean.getC_Code());//编号
            c_Weight_layout.setRightText(cpApplyDetailBean.getC_Weight());//重量
            c_WeightTolerance_layout.setRightText(cpApplyDetailBean.getC_WeightTolerance());//重量公差±gr
            c_Height_layout.setRightText(cpApplyDetailBean.getC_Height());//高度 MM:
            c_HeightTolerance_layout.setRightText(cpApplyDetailBean.getC_HeightTolerance());//高度公差±mm
            c_Caliber_layout.setRightText(cpApplyDetailBean.getC_Caliber());//口径 BIN/A:
            c_CaliberTolerance_layout.setRightText(cpApplyDetailBean.getC_CaliberTolerance());//口径公差±mm/A
            c_Calipers_layout.setRightText(cpApplyDetailBean.getC_Calipers());//卡尺 BIN/B:
            c_CalipersTolerance_layout.setRightText(cpApplyDetailBean.getC_CalipersTolerance());//卡尺公差±mm/B
            c_CupWallThickness_layout.setRightText(cpApplyDetailBean.getC_CupWallThickness());//杯口壁厚度
            c_Volume_layout.setRightText(cpApplyDetailBean.getC_Volume());//容量ml
            c_Color_layout.setRightText(cpApplyDetailBean.getC_Color());//杯身颜色
            c_Technology_layout.setRightText(cpApplyDetailBean.getC_Technology());//印刷工艺
            c_CartonNo_layout.setRightText(cpApplyDetailBean.getC_CartonNo());//纸箱颜色
            c_CartonSpecs_layout.setRightText(cpApplyDetailBean.getC_CartonSpecs());//纸箱尺寸
            c_PackingNum_layout.setRightText(cpApplyDetailBean.getC_PackingNum());//包装数量
            c_SealingBox_layout.setRightText(cpApplyDetailBean.getC_SealingBox());//装箱方法
            c_Adhesive_layout.setRightText(cpApplyDetailBean.getC_Adhesive());//透明胶带
            c_ProductPackRequire_layout.setRightText(cpApplyDetailBean.getC_ProductPackRequire());//彩色产品包装方式及要求
            c_Bagging_layout.setRightText(cpApplyDetailBean.getC_Bagging());//包办方式要求
            c_LiningFilm_layout.setRightText(cpApplyDetailBean.getC_LiningFilm());//是否要求纸箱内衬薄膜
            c_Certificate_layout.setRightText(cpApplyDetailBean.getC_Certificate());//合格证
            c_Other_layout.setTitleText("其他要求：" + cpApplyDetailBean.getC_Other());//其他

            // Enabled only here, after every row is filled; if request 1 fails, the menu bar stays
            // disabled.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Request id 5 routes the reply to the attachment branch of onResponse. If checkUrl rejects
     * the URL, nothing is sent and the file panel stays hidden.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Reads the token from storage on each call, then appends it and workflowid as they are.
     * Within this class, every call path has already checked that workflowid is non-empty.
     */
    protected String getApprovalUrl() {
        String token= SPUtils.getString("token", "");
        String url = HttpManager. approveDetial + "?token=" + token+"&workFlowId="+
                workflowid;
        return url;
    }

    /**
     * Uses request id 6, so onResponse can drive the approval panel and the state stamp from the
     * reply.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * 获取查看附件的地址
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // attachId is appended as stored, so it must be set first; within this class getAttachData
        // runs only after initData assigns it.
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }

    /**
     * 解析查看附件数据
     */
    protected List<?> parseList(String data) {
        // Deserialises the payload with Gson into FIleMsgBean and returns its file list. The
        // caller casts the wildcard list to List<FileMsg>.
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bean.getFilelist();
    }

    /**
     * Maps the approval payload to ApprovalDetailsBean for the request 6 branch of onResponse.
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return bean;
    }

    /**
     * One listener serves the title bar, the attachment link, the expand and collapse controls and
     * the two bottom buttons, dispatching by view id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.left_bar_ll:
                finish();//关闭当前页面
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();//查看附件
                break;

            // The menu opens only for drafts (type "6") or when ApplyState is "2", "4", "5" or
            // "6". Example: type "3" leaves ApplyState empty, so neither test passes and the click
            // does nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;

            // Expanding shows the content, shows the file panel only when fileList holds files,
            // swaps the two controls and removes the approval panel's top margin.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);//内容显示
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapsing hides the file panel whether or not it has files, and restores the top
            // margin set in initView.
            case R.id.upInImage:

                layout_info.setVisibility(View.GONE);//内容隐藏
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);

                break;


            // Opens the full approval flow screen; only workflowid is passed to it.
            case R.id.work_look_evaluate_btn://查看审批流程
            {
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            }
            // For type "4" this sends supervise request 2 with the stored token and workflowid.
            // For any other type it opens ApproveAdd with the identifiers read in initView, and
            // waits for request code 210, which onActivityResult handles.
            case R.id.work_plan_feedback_btn://反馈按钮
            {
                if (type.equals("4")) {//督办
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {//回复
                    Intent intent = new Intent(ProductStandard_CPApplyDetailActivity.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
            }
            break;


        }

    }

    /**
     * Only request 210 with RESULT_OK counts: the OK result is passed on to the screen that opened
     * this one, and this screen closes. A cancelled ApproveAdd leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK,new Intent());
                finish();
            }
        }
    }

    /**
     * Both requirement rows open BanChengPinRequestActivity, told apart by the int extra "type": 0
     * for the b_ block's row and 1 for the c_ block's row.
     */
    @Override
    public void onItemClick(View v) {
        Bundle bundle=new Bundle();
        switch (v.getId()){
            case R.id.other_skill_one_layout:
                bundle.putInt("type",0);
                startActivity(BanChengPinRequestActivity.class,bundle);
                break;
            case R.id.other_skill_two_layout:
                bundle.putInt("type",1);
                startActivity(BanChengPinRequestActivity.class,bundle);
                break;

        }
    }

    /**
     * Reads cpApplyDetailBean, so it does nothing until the detail response has loaded.
     */
    private void lookAttach() {
        if (cpApplyDetailBean == null) {
            return;
        }
        // Passes the bean's attachment id rather than the attachId field, with a fixed title label
        // and the customer name as content.
        Bundle bundle = new Bundle();
        bundle.putString("attachId", cpApplyDetailBean.getAttachId());
        bundle.putString("title", "客户名称");
        bundle.putString("content", cpApplyDetailBean.getCustomerName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Request id 1. A URL refused by checkUrl leaves the screen unfilled and the menu disabled.
     */
    public void getData() {//获取详情
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * Built from the token captured at construction and the ID from the intent, both appended as
     * they are.
     */
    protected String getUrl() {
        String url = HttpManager.getProductStandard_CPApplyDetail + "?token=" + token + "&id=" + ID;
        return url;
    }

    /**
     * Every request in this class passes this null value as its parameter argument, so the only
     * data the screen supplies is what its URLs carry.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Branches on the request id that was given to getOrPostRequest. Code 200 means success, and
     * 103 means the session expired: ActivityCollector closes every open screen and login is
     * started. For ids 1, 2, 3 and 5, any other code shows the server message and closes this
     * screen. Ids 4 and 6 pass other codes to isNotTwohundred and do not close here unless the
     * code is 103.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1://详情
                if (response.getCode() == 200) {
                    response.getData();
                    // The bean is parsed from the whole response; initData then fills the rows and
                    // triggers requests 5 and 6.
                    cpApplyDetailBean = response.getJsonToEntityClass(ProductStandard_CPApplyDetailBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {//身份过期，重新登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast( response.getDes());
                    finish();
                }
                break;

            case 2://督办
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {//身份过期，重新登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast( response.getDes());
                    finish();
                }
                break;
            case 3://同意
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // Sets RESULT_OK before finishing, so the screen that opened this one receives
                    // a success result.
                    setResult(RESULT_OK,new Intent());
                    finish();
                } else if (response.getCode() == 103) {//身份过期，重新登录
                    UIUtils.showToast( response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast( response.getDes());
                    finish();
                }
                break;
            case 4://撤销或删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK,new Intent());
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期，重新登录
                        // Unlike the other branches, this one shows a fixed message instead of the
                        // server's description, and builds the login intent explicitly.
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(ProductStandard_CPApplyDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 5://附件
                if (response.getCode() == 200) {
                    // An unchecked cast of the wildcard list returned by parseList. The panel's
                    // adapter and the later size checks all read this new list.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // Applies the forced-open layout if the approval response has already found no
                    // node records; otherwise the panel keeps its current collapsed or expanded
                    // state.
                    update();

                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期，重新登录
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast( response.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // Turns the server's state string into a number, with an empty string counting
                    // as 6. Example: "3" gives 3 and the approve_3 stamp, "" gives 6 and
                    // approve_6, and "1" matches no case, so the stamp is made visible with
                    // whatever image it already had. A non-numeric value makes parseInt throw
                    // NumberFormatException. This local shadows the ApplyState field and leaves it
                    // unchanged.
                    int ApplyState = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (ApplyState) {
                        case 2://待审批
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3://已审批
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4://撤销
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5://删除
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6://草稿
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no approval records, the content is forced open and both controls are
                    // hidden, so it cannot be collapsed. isShow records this for update, which
                    // repeats the same steps if the attachment list arrives afterwards.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);//内容显示
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期，重新登录
                        UIUtils.showToast( response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Refreshes only the approval panel, and only when the event's flag is set and a workflow id
     * exists.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()){
            if (!TextUtils.isEmpty( workflowid)) {
                getApprovalData();
            }
        }
    }
    /**
     * Mirrors the empty-record branch of request 6 and runs after attachments load; with isShow
     * false it does nothing.
     */
    public void update() {
        if (isShow){
            layout_info.setVisibility(View.VISIBLE);//内容显示
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }
    /**
     * Re-fetches the approval flow each time the screen returns to the foreground, provided a
     * stored token and a workflow id are present. The detail itself is not reloaded.
     */
    @Override
    protected void onResume() {
        super.onResume();

        String token = SPUtils.getString("token", "");
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty( workflowid)) {
            getApprovalData();
        }

    }

    /**
     * Only delegates to BaseActivity's error handling.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    /**
     * Shows the cached popup under right_bar_ll, shifted so the right edges of the popup and the
     * bar line up. Example: a bar 120 px wide and a popup 300 px wide give an x offset of 120 -
     * 300 = -180. When no popup exists, initPopupWindow builds one and shows it.
     */
    private void getPopupWindow() {
        // 如果已经创建的POPUPWINDOW的引用，直接显示
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            // 创建一个POPUPWINDOW
            initPopupWindow();//初始化
        }
    }


    /**
     * 初始化popupWindow
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void initPopupWindow() {
        // Inflated without a parent, so the WRAP_CONTENT sizes given to the PopupWindow
        // constructor decide its size.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popipWindow_view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the popup's root view while it is shown dismisses the popup and
        // drops the reference, so the next menu click rebuilds and reconfigures it. Returning
        // false leaves the event unconsumed.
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
        // 需要设置一下此参数，点击外边可消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Seven buttons come from the popup layout. The branches below hide or relabel them per
        // state, and only button_edit and button_change get listeners.
        Button button_feedback = popipWindow_view.findViewById(R.id.button_feedback);//反馈
        Button button_edit = popipWindow_view.findViewById(R.id.button_edit);//撤销
        Button button_change = popipWindow_view.findViewById(R.id.button_change);//删除
        Button button_publish = popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = popipWindow_view.findViewById(R.id.button_updateState);

        Button button_detial = popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Branch order matters: type "6" is tested first, so a draft always gets a single delete
        // entry whatever ApplyState holds. ApplyState "2" leaves one revoke entry, "4" shows
        // revoke and delete, and "5" and "6" leave only delete. onClick opens the popup only in
        // these cases, so no other combination reaches here.
        if (type.equals("6")) {//草稿箱
            button_feedback.setVisibility(View.GONE);//反馈
            button_edit.setText("删除");//编辑
            button_change.setVisibility(View.GONE);//变更
            button_publish.setVisibility(View.GONE);//发布
            button_updateState.setVisibility(View.GONE);//更新进度
            button_detial.setVisibility(View.GONE);//更多详情
            button_feedbackdetail.setVisibility(View.GONE);//反馈详情
        } else if (ApplyState.equals("2")) {//审批中
            button_feedback.setVisibility(View.GONE);//反馈
            button_edit.setText("撤销");//编辑
            button_change.setVisibility(View.GONE);//变更
            button_publish.setVisibility(View.GONE);//发布
            button_updateState.setVisibility(View.GONE);//更新进度
            button_detial.setVisibility(View.GONE);//更多详情
            button_feedbackdetail.setVisibility(View.GONE);//反馈详情
        } else if (ApplyState.equals("4")) {//撤销
            button_feedback.setVisibility(View.GONE);//反馈
            button_edit.setText("撤销");//编辑
            button_change.setText("删除");//变更
            button_publish.setVisibility(View.GONE);//发布
            button_updateState.setVisibility(View.GONE);//更新进度
            button_detial.setVisibility(View.GONE);//更多详情
            button_feedbackdetail.setVisibility(View.GONE);//反馈详情
        } else if (ApplyState.equals("5") || ApplyState.equals("6")) {//删除和草稿
            button_feedback.setVisibility(View.GONE);//反馈
            button_edit.setVisibility(View.GONE);//编辑
            button_change.setText("删除");//变更
            button_publish.setVisibility(View.GONE);//发布
            button_updateState.setVisibility(View.GONE);//更新进度
            button_detial.setVisibility(View.GONE);//更多详情
            button_feedbackdetail.setVisibility(View.GONE);//反馈详情
        }

        // Both paths send request 4 only after the dialog is confirmed. For drafts it deletes by
        // ID through getUrl3; otherwise it revokes by workflowid through getUrl2. The reply lands
        // in the id 4 branch of onResponse.
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ProductStandard_CPApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ProductStandard_CPApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }
            }
        });

        // Always deletes by ID through getUrl3 after confirmation; this button is visible only for
        // ApplyState "4", "5" or "6".
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(ProductStandard_CPApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });

        // First display of a newly built popup, using the same offset calculation as
        // getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
