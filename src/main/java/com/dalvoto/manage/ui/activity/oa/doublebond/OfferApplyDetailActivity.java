/*
 * Shows one quote approval request fetched from the server, with its attachments and approval
 * history, and offers the actions allowed by the launch type and the request's state. initView
 * binds views, reads the launch extras, sets button visibility and sends request 1. onResponse
 * dispatches each reply by its numeric id; a successful id 1 reply is parsed and shown by
 * initData, which then sends the attachment (5) and approval (6) requests. The right-bar popup
 * sends revoke or delete requests (id 4), and the feedback button sends request 2 or opens
 * ApproveAdd. The token, ID and workflowid fields feed every URL.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.OfferApplyDetailBean;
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

/**
 * Implements the click listener itself, so one onClick switches on the view id for every control
 * registered in initView.
 */
public class OfferApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    /**
     * Record id from the "id" extra. It is used by the detail URL and the delete URL, and passed
     * on to ApproveAdd; it stays empty until initView reads it.
     */
    private String ID = "";
    /**
     * Launch mode from the "type" extra. "1" also reads isSignature; "2", "3", "4" and "6" change
     * which buttons show; "4" routes the feedback button to a direct request; "6" turns the popup
     * into a delete menu.
     */
    private String type = "";
    /**
     * Read only when type is "4". Otherwise it stays empty, so in onClick only type "6" can open
     * the popup.
     */
    private String ApplyState="";
    /**
     * Read only for type "1" and forwarded to ApproveAdd; for other types the empty default is
     * forwarded.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    @BindView(R.id.button_menu)
    ImageView button_menu;
    /**
     * Created lazily by initPopupWindow on the first right-bar tap. It is set back to null when
     * its content is touched, which makes the next tap rebuild it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds; initData and lookAttach do nothing while it is null.
     */
    private OfferApplyDetailBean offerApplyDetailBean = null;
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;

    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;

    @BindView(R.id.productName_layout)
    TextViewDetailItemGroup productName_layout;
    @BindView(R.id.cmaterialCode_layout)
    TextViewDetailItemGroup cmaterialCode_layout;
    @BindView(R.id.whiteCupName_layout)
    TextViewDetailItemGroup whiteCupName_layout;
    @BindView(R.id.bmaterialCode_layout)
    TextViewDetailItemGroup bmaterialCode_layout;
    @BindView(R.id.orderNum_layout)
    TextViewDetailItemGroup orderNum_layout;
    @BindView(R.id.gramWeight_layout)
    TextViewDetailItemGroup gramWeight_layout;

    @BindView(R.id.pc_Num_layout)
    TextViewDetailItemGroup pc_Num_layout;
    @BindView(R.id.pc_Workshop_layout)
    TextViewDetailItemGroup pc_Workshop_layout;
    @BindView(R.id.pc_MachineName_layout)
    TextViewDetailItemGroup pc_MachineName_layout;
    @BindView(R.id.pc_Name_layout)
    TextViewDetailItemGroup pc_Name_layout;


    @BindView(R.id.cx_Workshop_layout)
    TextViewDetailItemGroup cx_Workshop_layout;
    @BindView(R.id.cx_MachineName_layout)
    TextViewDetailItemGroup cx_MachineName_layout;
    @BindView(R.id.cx_MinuteCapacity_layout)
    TextViewDetailItemGroup cx_MinuteCapacity_layout;


    @BindView(R.id.gx_WorkSortName_layout)
    TextViewDetailItemGroup gx_WorkSortName_layout;
    @BindView(R.id.gx_MachineName_layout)
    TextViewDetailItemGroup gx_MachineName_layout;
    @BindView(R.id.gx_Label_layout)
    TextViewDetailItemGroup gx_Label_layout;


    @BindView(R.id.zs_Workshop_layout)
    TextViewDetailItemGroup zs_Workshop_layout;
    @BindView(R.id.zs_MachineName_layout)
    TextViewDetailItemGroup zs_MachineName_layout;
    @BindView(R.id.zs_MinuteCapacity_layout)
    TextViewDetailItemGroup zs_MinuteCapacity_layout;


    @BindView(R.id.zjcl_Sheet_layout)
    TextViewDetailItemGroup zjcl_Sheet_layout;
    @BindView(R.id.zjcl_FormingWorkSort_layout)
    TextViewDetailItemGroup zjcl_FormingWorkSort_layout;
    @BindView(R.id.zjcl_BackWorkSort_layout)
    TextViewDetailItemGroup zjcl_BackWorkSort_layout;
    @BindView(R.id.zjcl_MoldedPlastic_layout)
    TextViewDetailItemGroup zjcl_MoldedPlastic_layout;
    @BindView(R.id.zjcl_Total_layout)
    TextViewDetailItemGroup zjcl_Total_layout;


    @BindView(R.id.jgf_Sheet_layout)
    TextViewDetailItemGroup jgf_Sheet_layout;
    @BindView(R.id.jgf_FormingWorkSort_layout)
    TextViewDetailItemGroup jgf_FormingWorkSort_layout;
    @BindView(R.id.jgf_BackWorkSort_layout)
    TextViewDetailItemGroup jgf_BackWorkSort_layout;
    @BindView(R.id.jgf_MoldedPlastic_layout)
    TextViewDetailItemGroup jgf_MoldedPlastic_layout;
    @BindView(R.id.jgf_Total_layout)
    TextViewDetailItemGroup jgf_Total_layout;

    @BindView(R.id.shl_Sheet_layout)
    TextViewDetailItemGroup shl_Sheet_layout;
    @BindView(R.id.shl_FormingWorkSort_layout)
    TextViewDetailItemGroup shl_FormingWorkSort_layout;
    @BindView(R.id.shl_BackWorkSort_layout)
    TextViewDetailItemGroup shl_BackWorkSort_layout;
    @BindView(R.id.shl_MoldedPlastic_layout)
    TextViewDetailItemGroup shl_MoldedPlastic_layout;
    @BindView(R.id.shl_Total_layout)
    TextViewDetailItemGroup shl_Total_layout;


    @BindView(R.id.cbhj_Sheet_layout)
    TextViewDetailItemGroup cbhj_Sheet_layout;
    @BindView(R.id.cbhj_FormingWorkSort_layout)
    TextViewDetailItemGroup cbhj_FormingWorkSort_layout;
    @BindView(R.id.cbhj_BackWorkSort_layout)
    TextViewDetailItemGroup cbhj_BackWorkSort_layout;
    @BindView(R.id.cbhj_MoldedPlastic_layout)
    TextViewDetailItemGroup cbhj_MoldedPlastic_layout;
    @BindView(R.id.cbhj_Total_layout)
    TextViewDetailItemGroup cbhj_Total_layout;


    @BindView(R.id.saleManageCost_layout)
    TextViewDetailItemGroup saleManageCost_layout;
    @BindView(R.id.profit_layout)
    TextViewDetailItemGroup profit_layout;
    @BindView(R.id.interestRate_layout)
    TextViewDetailItemGroup interestRate_layout;
    @BindView(R.id.reportTaxPrice_layout)
    TextViewDetailItemGroup reportTaxPrice_layout;


    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;


    /**
     * Read once when the activity is constructed. getUrl and the action URLs use this copy,
     * whereas getAttachUrl and getApprovalUrl read the stored token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Copied from the loaded record in initData before getAttachUrl reads it, so the attachment
     * request must come after that assignment.
     */
    private String attachId = "";
    /**
     * Starts empty and is replaced by the parsed list from reply 5. Its size decides whether the
     * file panel is shown when the info section opens.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;
    /**
     * Set when the approval history comes back with no records. update then keeps the info section
     * open once the attachments arrive.
     */
    private boolean isShow = false;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private LinearLayout isShowView;
    private ImageView upInImage;
    private ImageView downInImage;
    private ImageView image;
    private LinearLayout layout_info;
    private LinearLayout layout_details;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offer_apply_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first, because the lines that follow call methods on the bound fields.
        ButterKnife.bind(this);
        title_tv.setText("报价审批单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Disabled until initData has a loaded record, so the popup menu cannot open before the
        // detail is shown.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // Reads the launch parameters from the Intent's extras bundle. type, and for type "4" also
        // ApplyState, are then compared with equals, so callers supply them.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Type "2" hides both the feedback button and the bottom bar. Type "3" hides the bar but
        // leaves the feedback button's own visibility unchanged.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // ApplyState "2" relabels the feedback button and shows the menu icon; because type is
            // "4", a tap then sends request 2. States "4", "5" and "6" show the menu and hide the
            // bar, and "3" hides the bar; any other state keeps the layout defaults.
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4")||ApplyState.equals("5")||ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        }


        // These views are looked up through viewHelper rather than bound by Butterknife, so the
        // binder's unbind does not clear them.
        isShowView = viewHelper.getView(R.id.isShowView);
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // Starts with the collapsed spacing. The arrow handlers, reply 6 and update switch it
        // between true and false as the info section closes or opens.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Sends request 1; everything else that depends on the record is triggered from its reply.
        getData();
    }

    /**
     * Runs from the id 1 success branch. Besides filling every row from the bean, it starts the
     * attachment and approval requests, so those are sent only once the record is known.
     */
    private void initData() {
        if(offerApplyDetailBean!=null)
        {
            // The head image is set only when the picture path is non-null and non-empty;
            // otherwise the widget keeps its layout default.
            if (offerApplyDetailBean.getPicturePath() != null && !offerApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(this, offerApplyDetailBean.getPicturePath());
            }
            // An empty attachId skips request 5, which leaves fileList empty and keeps the file
            // panel hidden.
            if (!offerApplyDetailBean.getAttachId().equals("")) {
                attachId = offerApplyDetailBean.getAttachId();
                getAttachData();
            }
            // Without a workflowid no approval history is requested, so approval_layout and
            // imgApprove keep their layout visibility.
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();

            // The applicant name fills both the header and the applicant row below.
            head_view_layout.setNameText(offerApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(offerApplyDetailBean.getDepartName());

            serial_number_layout.setRightText(offerApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(offerApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(offerApplyDetailBean.getEmplName());

            productName_layout.setRightText(offerApplyDetailBean.getProductName());
            cmaterialCode_layout.setRightText(offerApplyDetailBean.getCmaterialCode());
            whiteCupName_layout.setRightText(offerApplyDetailBean.getWhiteCupName());
            bmaterialCode_layout.setRightText(offerApplyDetailBean.getBmaterialCode());
            orderNum_layout.setRightText(offerApplyDetailBean.getOrderNum());
            gramWeight_layout.setRightText(offerApplyDetailBean.getGramWeight());

            // Each group below (pc_, cx_, gx_, zs_, zjcl_, jgf_, shl_, cbhj_) maps one getter to
            // one row with the same prefix. Adding a row needs a bound field, an entry in the
            // binder and a line here.
            pc_Num_layout.setRightText(offerApplyDetailBean.getPc_Num());
            pc_Workshop_layout.setRightText(offerApplyDetailBean.getPc_Workshop());
            pc_MachineName_layout.setRightText(offerApplyDetailBean.getPc_MachineName());
            pc_Name_layout.setRightText(offerApplyDetailBean.getPc_Name());

            cx_Workshop_layout.setRightText(offerApplyDetailBean.getCx_Workshop());
            cx_MachineName_layout.setRightText(offerApplyDetailBean.getCx_MachineName());
            cx_MinuteCapacity_layout.setRightText(offerApplyDetailBean.getCx_MinuteCapacity());

            gx_WorkSortName_layout.setRightText(offerApplyDetailBean.getGx_WorkSortName());
            gx_MachineName_layout.setRightText(offerApplyDetailBean.getGx_MachineName());
            gx_Label_layout.setRightText(offerApplyDetailBean.getGx_Label());


            zs_Workshop_layout.setRightText(offerApplyDetailBean.getZs_Workshop());
            zs_MachineName_layout.setRightText(offerApplyDetailBean.getZs_MachineName());
            zs_MinuteCapacity_layout.setRightText(offerApplyDetailBean.getZs_MinuteCapacity());


            zjcl_Sheet_layout.setRightText(offerApplyDetailBean.getZjcl_Sheet());
            zjcl_FormingWorkSort_layout.setRightText(offerApplyDetailBean.getZjcl_FormingWorkSort());
            zjcl_BackWorkSort_layout.setRightText(offerApplyDetailBean.getZjcl_BackWorkSort());
            zjcl_MoldedPlastic_layout.setRightText(offerApplyDetailBean.getZjcl_MoldedPlastic());
            zjcl_Total_layout.setRightText(offerApplyDetailBean.getZjcl_Total());


            jgf_Sheet_layout.setRightText(offerApplyDetailBean.getJgf_Sheet());
            jgf_FormingWorkSort_layout.setRightText(offerApplyDetailBean.getJgf_FormingWorkSort());
            jgf_BackWorkSort_layout.setRightText(offerApplyDetailBean.getJgf_BackWorkSort());
            jgf_MoldedPlastic_layout.setRightText(offerApplyDetailBean.getJgf_MoldedPlastic());
            jgf_Total_layout.setRightText(offerApplyDetailBean.getJgf_Total());


            shl_Sheet_layout.setRightText(offerApplyDetailBean.getShl_Sheet());
            shl_FormingWorkSort_layout.setRightText(offerApplyDetailBean.getShl_FormingWorkSort());
            shl_BackWorkSort_layout.setRightText(offerApplyDetailBean.getShl_BackWorkSort());
            shl_MoldedPlastic_layout.setRightText(offerApplyDetailBean.getShl_MoldedPlastic());
            shl_Total_layout.setRightText(offerApplyDetailBean.getShl_Total());

            cbhj_Sheet_layout.setRightText(offerApplyDetailBean.getCbhj_Sheet());
            cbhj_FormingWorkSort_layout.setRightText(offerApplyDetailBean.getCbhj_FormingWorkSort());
            cbhj_BackWorkSort_layout.setRightText(offerApplyDetailBean.getCbhj_BackWorkSort());
            cbhj_MoldedPlastic_layout.setRightText(offerApplyDetailBean.getCbhj_MoldedPlastic());
            cbhj_Total_layout.setRightText(offerApplyDetailBean.getCbhj_Total());


            saleManageCost_layout.setRightText(offerApplyDetailBean.getSaleManageCost());
            profit_layout.setRightText(offerApplyDetailBean.getProfit());
            interestRate_layout.setRightText(offerApplyDetailBean.getInterestRate());
            reportTaxPrice_layout.setLeftText(offerApplyDetailBean.getReportTaxPrice());

            // Enabling the right bar last ties the popup's availability to a fully filled page.
            right_bar_ll.setEnabled(true);
        }
    }


    /**
     * 获取附件信息
     */
    public void getAttachData() {
        // When checkUrl rejects the URL, the method returns quietly and no reply with id 5
        // follows.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // The reply is routed to onResponse with id 5, and getParameter supplies null as the
        // parameter argument.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);

    }

    /**
     * 审批详情链接
     */
    protected String getApprovalUrl() {
        // Reads the token again on each call, so the history request uses whatever token is stored
        // at that moment.
        String tokenValue = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + tokenValue + "&workFlowId=" + workflowid;
        return url;
    }

    /**
     * 获取审批信息
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Reached from initData, reply 2, the EventBus handler and onResume, so one page can
        // refresh its approval view several times. Each reply rebuilds that view in the id 6
        // branch.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * 附件链接
     */
    protected String getAttachUrl() {
        String tokenValue = SPUtils.getString("token", "");
        // attachId stays empty until initData copies it, so this URL carries a real id only after
        // the record has loaded.
        String url = HttpManager.LOOKATTACH_URL + "?token=" + tokenValue + "&attachId=" + attachId;
        return url;
    }

    /**
     * 附件列表解析方法
     */
    protected List<?> parseList(String data) {

        // Parses the reply's data string into a FIleMsgBean and returns its file list; the id 5
        // branch casts the result to List<FileMsg>.
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    /**
     * Parses the whole data string as an ApprovalDetailsBean for the id 6 branch.
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Type "6" opens the menu whatever ApplyState holds. Otherwise only ApplyState "2",
            // "4", "5" or "6" opens it, so with an empty ApplyState no menu appears.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4")||ApplyState.equals("2")||ApplyState.equals("5")||ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.left_bar_ll:

                finish();
                break;
            // Collapses the info section: it hides the record rows and the file panel, swaps to
            // the down arrow and restores the approval list's top margin.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                isShowView.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                isShowView.setVisibility(View.VISIBLE);
                // The file panel reopens only when attachments were loaded, so an empty list never
                // shows an empty panel.
                if (fileList.size() > 0)
                    fileinfo_layout.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" sends request 2 for the workflow directly and handles the reply in
                // onResponse. Other types open ApproveAdd with the identifiers read at launch.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Request code 210 is matched in onActivityResult, where a RESULT_OK result
                    // closes this page as well.
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                // Opens ApproveDetial with only the workflow id in the Bundle.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            default:
                break;
        }
    }

    /**
     * Measures fileinfo_layout with UNSPECIFIED specs, so the result is the height the panel asks
     * for with no parent limit; expend uses it as the fully open height.
     */
    private int getLongHeight() {
        fileinfo_layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);// 这是控制要扩展的布局
        int h = fileinfo_layout.getMeasuredHeight();
        return h;
    }

    /**
     * false means the panel is closed. expend flips it before the animation starts, so the end
     * listener reads the new state.
     */
    private boolean isOpen;

    /**
     * Toggles the file panel by animating its height over 500 ms: opening runs from 0 to the
     * measured height, and closing runs in reverse.
     */
    private void expend() {
        ValueAnimator animator = null;
        if (isOpen == false) {
            isOpen = true;
            // For example, with a measured height of 300 px, opening animates 0 → 300 and closing
            // 300 → 0, and a new value arrives on each animation frame.
            animator = ValueAnimator.ofInt(0, getLongHeight());
        } else {
            isOpen = false;
            animator = ValueAnimator.ofInt(getLongHeight(), 0);
        }
        if (animator != null) {
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int h = (Integer) animation.getAnimatedValue();
                    // A new LinearLayout.LayoutParams is built each frame with the animated
                    // height, so the panel's XML margins or weight are replaced by the defaults of
                    // these params.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.height = h;
                    fileinfo_layout.setLayoutParams(params);
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The arrows are swapped only at the end, so the old arrow stays visible while
                    // the animation runs.
                    if (isOpen == true) {
                        upInImage.setVisibility(View.VISIBLE);
                        downInImage.setVisibility(View.GONE);
                    } else {
                        upInImage.setVisibility(View.GONE);
                        downInImage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animator.setDuration(500);
        animator.start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request 210 passes through. This page then sets RESULT_OK
        // with an empty Intent for its own caller and closes.
        if (210 == requestCode && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void lookAttach() {
        // Does nothing before the record loads, because both the attachment id and the product
        // name come from it.
        if (offerApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // LookAttachListActivity receives the attachment id, plus a fixed title label and the
        // product name as the content line.
        bundle.putString("attachId", offerApplyDetailBean.getAttachId());
        bundle.putString("title", "产品名称");
        bundle.putString("content", offerApplyDetailBean.getProductName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 获取数据
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // The reply arrives in onResponse with id 1.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    /**
     * 获取链接
     */
    protected String getUrl() {
        // Uses the token captured at construction and the record id from the launch extras.
        String url = HttpManager.getOfferApplyDetail + "?token=" + token + "&id=" + ID;
        return url;
    }

    /**
     * Every request in this class passes this null value as its parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The super call runs first, then each request id has its own branch. Code 200 means
        // success; code 103 closes every activity through ActivityCollector and opens
        // LoginActivity.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The bean is parsed with the response's own helper and handed to initData.
                    // Any other code ends the page, and 103 also sends the user to login.
                    offerApplyDetailBean = response.getJsonToEntityClass(OfferApplyDetailBean.class, response);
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
                break;
            // Reply to the type "4" feedback request. On success the approval history is requested
            // again, so the view shows the change.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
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
            // Reply to the popup's revoke or delete actions; success closes the page. On failure
            // isNotTwohundred runs first, and code 103 then shows its own message and opens login.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Attachment list reply. On success it fills the file panel and calls update, because
            // the approval reply may already have asked for the info section to stay open.
            // Failures other than 103 close the whole page.
            case 5:
                if (response.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            // Approval history reply: it shows the approval list and the state stamp, then loads
            // the node records into the list. Failures other than 103 leave the page open.
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty applyState is treated as 6, and any other value is parsed as an
                    // int. Only 2 to 6 select a stamp image: "" gives approve_6, "3" gives
                    // approve_3, and "1" leaves imgApprove unchanged.
                    switch (approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState())) {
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
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no records, the info section is opened for good. Both arrows are hidden
                    // so it cannot be collapsed, and isShow records this for update.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        isShowView.setVisibility(View.VISIBLE);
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
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
        }
    }

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Refreshes the approval history only for events flagged as updates, and only when this
        // page has a workflow id.
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Reapplies the open-info state set by reply 6. It does nothing while isShow is false, which
     * holds until a reply with an empty record list arrives.
     */
    public void update() {
        if (isShow) {
            isShowView.setVisibility(View.VISIBLE);
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no stored token there is no refresh. Otherwise a workflow id triggers another
        // request 6 on every resume, including the first one after the page opens.
        if (TextUtils.isEmpty(SPUtils.getString("token", "")))
            return;
        if (!TextUtils.isEmpty(workflowid))
            getApprovalData();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses an existing popup. Otherwise initPopupWindow builds the popup and shows it itself, so
     * either way a tap shows the menu once.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset is the bar's width minus the popup's measured width, which lines up
            // their right edges; a 120 px bar and 300 px content give -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the menu from main_popup_task_detial, chooses which of its seven buttons show by type
     * and ApplyState, wires the two action buttons and shows the menu under the right bar.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The last argument makes the popup focusable while it is shown.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the menu's content dismisses it and clears the field, so the next right-bar
        // tap builds a fresh menu. Returning false leaves the touch unconsumed.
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
        // A fully transparent background (color 0) for the popup window.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Type "6" leaves only button_edit, relabelled as delete. ApplyState "2" leaves only
        // button_edit, relabelled as revoke. ApplyState "4" makes button_edit revoke and
        // button_change delete. "5" or "6" leaves only button_change, as delete. Any other case
        // keeps the layout defaults.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if(ApplyState.equals("2")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if(ApplyState.equals("4")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if(ApplyState.equals("5")||ApplyState.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button with two meanings: type "6" deletes by record ID through getUrl3, and
                // any other type revokes by workflowid through getUrl2. Both ask for confirmation
                // in a dialog first, and both replies come back as id 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(OfferApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(OfferApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
        // button_change deletes by record ID through getUrl3 whatever its label; its reply is also
        // handled as id 4.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(OfferApplyDetailActivity.this)
                        .setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });
        // Shown at the end of construction, so the first tap shows the menu without going through
        // getPopupWindow's reuse branch.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
