/*
 * Shows one training application and its approval history, and offers the follow-up actions
 * allowed for the caller's entry mode. initView reads the launch extras, binds the header, detail
 * rows, bottom buttons and expand arrows, then getData requests the record. Every request carries
 * a numeric id and onResponse dispatches on it: id 1 fills the form through initData, which may
 * start id 5 for attachments and id 6 for approval history, while ids 2, 3 and 4 run the
 * bottom-button and popup actions. The fields type and ApplyState, set once from the intent,
 * decide which buttons and popup actions appear.
 */
package com.dalvoto.manage.ui.activity.oa;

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

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.TrainDetail;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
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
 * Registers itself as the click listener, so every view given setOnClickListener(this) in initView
 * is routed through the single switch on view id in onClick.
 */
public class approveFormTrainDetial extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout layout_details;
    private LinearLayout head_two_ll, head_four_double_ll,head_five_double_ll;
    private ImageView image;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView head_iv, imgApprove;
    private TextView name_tv_data, perfor_checkName_tv_data,perfor_sirnumber_tv_data, perfor_ApproveTime_tv_data, perfor_tempName_tv_data,perfor_aim_tv_data,
            perfor_text_data_tv,perfor_perNum_tv_data,perfor_sendName_tv_data,perfor_checkName_tv,perfor_isSelf_tv_data;
    private TextView name_tv,AB_text_tv_date,AB_text_tv,perfor_tempName_tv,perfor_perNum_tv,perfor_sendName_tv,perfor_typeName_tv_data,perfor_typeName_tv,perfor_endTime_tv,perfor_startTime_tv;
    private TextView isself_eval_tv, perfor_text_tv,isself_eval_data_tv,common_detail_muit_icon_title_tv;
    private TextView eval_tv, eval_data_tv,common_detail_one_left_tv,common_detail_two_left_tv,common_detail_three_left_tv,common_detail_four_left_tv,common_detail_five_left_tv,common_detail_six_left_tv,common_detail_seven_left_tv,common_detail_eight_left_tv;
    private TextView common_detail_one_tv,common_detail_two_tv,common_detail_three_tv,common_detail_four_tv,common_detail_five_tv,common_detail_six_tv,common_detail_seven_tv,common_detail_eight_tv;
    private TextView perfor_aim_tv,perforinfo_title_tv,perfor_isSelf_tv;
    private TextView attach_tv;
    private ImageView isself_iv, eval_iv, rate_iv,common_detail_one_iv,common_detail_two_iv,common_detail_three_iv,common_detail_four_iv,common_detail_five_iv,common_detail_six_iv,common_detail_seven_iv,common_detail_eight_iv;
    private LinearLayout isself_eval_ll, eval_ll, three_list_ll,common_detail_one_ll,common_detail_two_ll,common_detail_three_ll,common_detail_four_ll,common_detail_five_ll,common_detail_six_ll,common_detail_seven_ll,common_detail_eight_ll, isShowView;
    private ImageView upInImage, downInImage,button_menu;
    LinearLayout plan_detail_attach_ll;
    private LinearLayout attach_ll;
    private LinearLayout layout_info,button_ll;
    private Button work_plan_feedback_btn,work_look_evaluate_btn;
    private TextViewContentDetailItemGroup remark_layout;
    private boolean isOpen;
    /**
     * Record id from the "id" extra; used in the detail and delete URLs and forwarded to
     * ApproveAdd and the edit form.
     */
    private String ID = "";
    /**
     * Entry mode from the "type" extra; the code only compares it with "1", "2", "3", "4" and "6",
     * and any other value leaves the bottom buttons as the layout defines them.
     */
    private String type = "";
    /**
     * Read only when type is "1"; in every other mode it stays empty when forwarded to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid="";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Assigned only when type is "4", so in other modes it stays empty and every equals check on
     * it in onClick and initPopupWindow fails; the int of the same name in onResponse case 6 is a
     * separate local and does not change it.
     */
    private String ApplyState = "";
    /**
     * Built lazily by initPopupWindow; while it is null the next menu tap builds a new popup, and
     * the content touch listener resets it to null.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private TrainDetail trainDetail=null;
    private Schedule schedule =null;
    private WorkFlowApproveLeave workFlowApproveLeave=null;
    /**
     * Read once from SPUtils when the activity object is created; getUrl, getUrl1 and getUrl2 use
     * this copy, while getApprovalUrl, getAttachUrl and getUrl3 read the stored token again on
     * each call.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    /**
     * Empty until initData copies it from the record; getAttachUrl reads it, so it must be set
     * before getAttachData runs.
     */
    private String attachId = "";
    /**
     * Starts as an empty list rather than null so the size checks in onClick, onResponse case 6
     * and update work before attachments arrive; response 5 replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();
    /**
     * Set to true once the approval history has no node records; update reads it so attachments
     * that arrive later still get the expanded layout.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        // initView hides this layout's reason_ll row and relabels its eight generic common_detail
        // rows for the training fields.
        return R.layout.activity_formleave_detail;
    }

    @Override
    protected void initView() {

        ButterKnife.bind(this);
        //Head
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        // The right-hand header text is cleared; the right bar is only a tap target that opens the
        // action popup.
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("培训申请详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        //附件
        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        // Tapping the attachment text opens LookAttachListActivity through lookAttach.
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);

        //底部按钮布局
        button_ll=(LinearLayout)viewHelper.getView(R.id.button_ll);
        // button_menu is hidden or shown below depending on type and ApplyState.
        button_menu=(ImageView)viewHelper.getView(R.id.button_menu);
        work_plan_feedback_btn = (Button) viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = (Button) viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);

        //获取传递过来的ID
        Intent intent = getIntent();
        // The extras bundle must exist and type must be non-null, because equals is called on it;
        // id, appuserid, insnodeid and workflowid may be absent and then stay null.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid=intent.getExtras().getString("appuserid");
        insnodeid=intent.getExtras().getString("insnodeid");
        workflowid=intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Button visibility by entry mode: "2" and "3" hide the bottom bar, "6" hides it and shows
        // button_menu, "4" depends on ApplyState, and "1" keeps the layout's buttons.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // In mode "4" the ApplyState extra must be present, since equals is called on it. With
            // "2" the feedback button is relabelled and, through onClick, sends request 2. With
            // "4", "5" or "6" the bar is hidden and button_menu shown. With "3" only the bar is
            // hidden.
            ApplyState = intent.getExtras().getString("ApplyState");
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
            }
        }
        else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        //申请人及培训信息
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = (TextView) viewHelper.getView(R.id.detail_two_left_tv);

        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("培训信息");

        // Rows one to five are forced visible here; rows six to eight keep the layout's visibility
        // until the down arrow in onClick shows them.
        common_detail_one_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_three_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.VISIBLE);
        common_detail_four_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_four_ll);
        common_detail_four_ll.setVisibility(View.VISIBLE);
        common_detail_five_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_five_ll);
        common_detail_five_ll.setVisibility(View.VISIBLE);
        common_detail_six_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_six_ll);

        common_detail_seven_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_seven_ll);

        common_detail_eight_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_eight_ll);

        // Each row gets an icon and a label here; initData later fills the matching *_left_tv
        // value view of the same row.
        common_detail_one_iv = (ImageView)viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.start_time_icon);

        common_detail_two_iv = (ImageView)viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.end_time_icon);

        common_detail_three_iv= (ImageView)viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.plan_type_icon);

        common_detail_four_iv = (ImageView)viewHelper.getView(R.id.common_detail_four_iv);
        common_detail_four_iv.setImageResource(R.mipmap.jixiao_image2);

        common_detail_five_iv = (ImageView)viewHelper.getView(R.id.common_detail_five_iv);
        common_detail_five_iv.setImageResource(R.mipmap.jixiao_image4);

        common_detail_six_iv = (ImageView)viewHelper.getView(R.id.common_detail_six_iv);
        common_detail_six_iv.setImageResource(R.mipmap.jixiao_image5);

        common_detail_seven_iv = (ImageView)viewHelper.getView(R.id.common_detail_seven_iv);
        common_detail_seven_iv.setImageResource(R.mipmap.midimage49);

        common_detail_eight_iv = (ImageView)viewHelper.getView(R.id.common_detail_eight_iv);
        common_detail_eight_iv.setImageResource(R.mipmap.midimage27);

        common_detail_one_tv=(TextView)viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("培训开始时间：");

        common_detail_two_tv=(TextView)viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("培训结束时间：");

        common_detail_three_tv=(TextView)viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("培训类型：");

        common_detail_four_tv=(TextView)viewHelper.getView(R.id.common_detail_four_tv);
        common_detail_four_tv.setText("培训方式：");

        common_detail_five_tv=(TextView)viewHelper.getView(R.id.common_detail_five_tv);
        common_detail_five_tv.setText("培训课程：");

        common_detail_six_tv=(TextView)viewHelper.getView(R.id.common_detail_six_tv);
        common_detail_six_tv.setText("培训讲师：");

        common_detail_seven_tv=(TextView)viewHelper.getView(R.id.common_detail_seven_tv);
        common_detail_seven_tv.setText("培训金额：");

        common_detail_eight_tv=(TextView)viewHelper.getView(R.id.common_detail_eight_tv);
        common_detail_eight_tv.setText("金额大写：");

        // The value views are filled by initData in label order: start time, end time, type,
        // model, course, lecturer, price with a currency suffix, and the amount in words.
        common_detail_one_left_tv=(TextView)viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv=(TextView)viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv=(TextView)viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv=(TextView)viewHelper.getView(R.id.common_detail_four_left_tv);
        common_detail_five_left_tv=(TextView)viewHelper.getView(R.id.common_detail_five_left_tv);
        common_detail_six_left_tv=(TextView)viewHelper.getView(R.id.common_detail_six_left_tv);
        common_detail_seven_left_tv=(TextView)viewHelper.getView(R.id.common_detail_seven_left_tv);
        common_detail_eight_left_tv=(TextView)viewHelper.getView(R.id.common_detail_eight_left_tv);

        //备注
        remark_layout = (TextViewContentDetailItemGroup) viewHelper.getView(R.id.remark_layout);
        // Remark text is set through setContentText in initData once the record arrives.
        remark_layout.setVisibility(View.VISIBLE);

        //请假原因
        viewHelper.getView(R.id.reason_ll).setVisibility(View.GONE);

        //详细资料、流程详情
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // The approval block keeps a top margin while the details are collapsed; onClick and the
        // empty-history path switch it off when the details are expanded.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        // The screen starts collapsed with the down arrow showing; onClick swaps the two arrows on
        // each tap.
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // The first request goes out only after every view above is bound, because its response
        // calls initData, which writes into those views.
        getData();
    }

    /**
     * Copies the record from response 1 into the views and then starts the dependent requests; if
     * the response produced no bean it does nothing, and the screen stays blank.
     */
    public void initData() {
        if (trainDetail!=null)
        {
            perfor_sirnumber_tv_data.setText(trainDetail.getSerialNum());
            perfor_ApproveTime_tv_data.setText(trainDetail.getCreateTime());
            name_tv_data.setText(trainDetail.getEmplName());
            perfor_checkName_tv_data.setText(trainDetail.getDeptName());
            common_detail_one_left_tv.setText(trainDetail.getTrainStartTime());
            common_detail_two_left_tv.setText(trainDetail.getTrainEndTime());
            common_detail_three_left_tv.setText(trainDetail.getTrainType());
            common_detail_four_left_tv.setText(trainDetail.getTrainModel());
            common_detail_five_left_tv.setText(trainDetail.getTrainCourse());
            common_detail_six_left_tv.setText(trainDetail.getLecturerName());
            // The price getter's text gets a currency suffix, so a price of "1500" is shown as
            // "1500元".
            common_detail_seven_left_tv.setText(trainDetail.getTrainPrice()+"元");
            common_detail_eight_left_tv.setText(trainDetail.getAmountOfCapital());
            remark_layout.setContentText(this, trainDetail.getRemark());
            // The avatar is loaded as a circle only for a non-empty path; the placeholder resource
            // is used while loading and on failure.
            if (trainDetail.getPicturePath() != null && !trainDetail.getPicturePath().equals(""))
                GlideUtils.getInstance().LoadContextCircleBitmap(this, trainDetail.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);

            // getAttachId must not be null because equals is called on it. A non-empty id is
            // stored in attachId first, since getAttachUrl reads that field when request 5 is
            // built.
            if (!trainDetail.getAttachId().equals(""))
            {
                attachId=trainDetail.getAttachId();
                getAttachData();
            }
            // History needs both a stored token and a workflow id. onResume makes the same check,
            // so on first display request 6 can run twice, and case 6 simply redraws the history.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid))
                getApprovalData();
        }

    }

    /**
     * Sends nothing when netHelper.checkUrl rejects the URL; the result returns to onResponse as
     * id 5.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Builds the history URL from the freshly read token and workflowid; for example token t1 and
     * workflow 42 give approveDetial?token=t1&workFlowId=42.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    /**
     * Result returns to onResponse as id 6; called from initData, onResume, the event subscriber
     * and after a successful supervision request.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Uses attachId, which initData sets before calling getAttachData.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }


    /**
     * 解析JSON数据生成附件列表
     *
     * @param data 待解析数据
     * @return 返回结果list
     */
    protected List<?> parseList(String data) {
        // Parses the whole response data as FIleMsgBean and returns only its file list; onResponse
        // case 5 casts it to List<FileMsg>.
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bean.getFilelist();
    }

    /**
     * Parses the whole history response into one ApprovalDetailsBean for case 6.
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // The action popup opens only in mode "6" or when ApplyState is "4" or "2"; since
            // ApplyState stays empty outside mode "4", taps in the other modes do nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2")) {
                    getPopupWindow();
                }
                break;
            case R.id.plan_detail_attach_tv:
                // lookAttach reads trainDetail, so it depends on response 1 having filled it.
                lookAttach();
                break;
            case R.id.downInImage:
                // Expands the details: the file list is shown only if attachments have loaded,
                // rows six to eight appear, the arrows swap and the history loses its top margin.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0)
                    fileinfo_layout.setVisibility(View.VISIBLE);
                common_detail_six_ll.setVisibility(View.VISIBLE);
                common_detail_seven_ll.setVisibility(View.VISIBLE);
                common_detail_eight_ll.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                // Collapses to the state initView set up, hiding rows six to eight, the info block
                // and the file list.
                common_detail_six_ll.setVisibility(View.GONE);
                common_detail_seven_ll.setVisibility(View.GONE);
                common_detail_eight_ll.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.work_plan_feedback_btn:
                // Mode "4" posts supervision directly as request 2; other modes open ApproveAdd
                // with the workflow identifiers and wait for request code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                } else {
                    intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                // The history screen gets only the workflow id, so it works even before the record
                // has loaded.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class,bundle);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 210 comes from ApproveAdd and from the edit form opened by the popup; on
        // success this screen passes RESULT_OK on to its own caller and closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Hands the attachment id, a fixed title and the remark to LookAttachListActivity; needs
     * trainDetail from response 1.
     */
    private void lookAttach()
    {
        Bundle bundle = new Bundle();
        bundle.putString("attachId", trainDetail.getAttachId());
        bundle.putString("title", "培训申请原因");
        bundle.putString("content", trainDetail.getRemark());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // Request 1 loads the record; onResponse case 1 stores it and calls initData.
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Uses the token field read at creation together with the record id.
        String url = HttpManager.getTrainDetailbyID + "?token=" + token + "&id=" + ID;
        return url;
    }

    protected String getUrl1() {
        // Supervision URL keyed by the workflow id; its result is handled as id 2.
        String url = HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
        return url;
    }

    protected String getUrl2() {
        // Revocation URL keyed by the workflow id; sent as request 3 from the popup's revoke
        // confirmation.
        String url = HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
        return url;
    }

    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        // Deletion is keyed by the record id as applyFormID rather than the workflow id; sent as
        // request 4.
        String url = HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
        return url;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees each response first; the switch then handles it by the id given when
        // the request was sent.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // On 200 the record is stored and displayed. On 103 the user is sent to
                // LoginActivity after ActivityCollector.onDestroyAll. Any other code closes the
                // screen, since there is nothing to show without the record.
                if (response.getCode() == 200) {
                    trainDetail = response.getDataBean(TrainDetail.class);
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
            case 2:
                // After a successful supervision request the history is fetched again so the new
                // entry appears; any other code except 103 closes the screen.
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

                // A successful revocation returns RESULT_OK so the caller can refresh, then
                // closes.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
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
            case 4:
                // On a failed deletion isNotTwohundred runs first; only 103 then forces the login
                // path with a fixed message, and other codes leave the screen open.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(approveFormTrainDetial.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                // The list is replaced and shown in fileinfo_layout, then update reapplies the
                // expanded layout in case the history already reported no nodes. A failure other
                // than 103 closes the screen.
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
            case 6:
                if (response.getCode() == 200) {
                    // History responses can arrive before or after attachments, so this branch and
                    // update each handle one order.
                    ApprovalDetailsBean applyDetail = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // This local int shadows the ApplyState field. An empty state is treated as 6,
                    // otherwise the text is parsed; for example "3" selects approve_3, and values
                    // outside 2 to 6 leave imgApprove's current image unchanged.
                    int ApplyState = 0;
                    if (applyDetail.getApplyState().equals("")) {
                        ApplyState = 6;
                    } else {
                        ApplyState=Integer.parseInt(applyDetail.getApplyState());
                    }

                    switch (ApplyState) {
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
                        default:
                            break;
                    }
                    // The elapsed time and node records go straight to the history view.
                    approval_layout.setElapsedTime(applyDetail.getElapsedTime());
                    approval_layout.setAdapter(applyDetail.getNodeRecordlist());
                    // With no node records the details are expanded for good and both arrows
                    // hidden so they cannot be collapsed; files are shown here only if response 5
                    // already arrived, otherwise update shows them later.
                    if (applyDetail.getNodeRecordlist().size() == 0) {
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
                    // A failed history request leaves the screen open unless the code is 103.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;

        }
    }


    /**
     * Refetches the history when an UpdateInfo event reports isUpdate and a workflow id is known,
     * using the same request id 6 as every other refresh.
     */
    @Subscribe
    public void getEventBus(UpdateInfo event) {
        if (event.isUpdate() && !TextUtils.isEmpty(workflowid))
            getApprovalData();
    }

    /**
     * Applies the permanent expanded layout only after case 6 has set isShow; called after
     * attachments load so files that arrive late are still shown.
     */
    public void update() {
        if (isShow) {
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
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid))
            getApprovalData();
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Every request passes this null as its parameters, so all values travel in the URL query
     * strings.
     */
    protected String getParameter() {
        return null;
    }

    //撤销、删除等
    private void getPopupWindow() {
        // Reuses the popup while the field is set; the x offset is the bar width minus the
        // content's measured width, which lines up the right edges, for example a 120 px bar and a
        // 300 px popup give an offset of -180.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll,
                    right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0,
                    Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Inflates the menu, configures its buttons for the current mode, attaches their handlers and
     * shows the popup at once, so the first tap both builds and opens it.
     */
    protected void initPopupWindow() {
        // 获取弹窗布局的视图
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例
        this.popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        this.popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the content view dismisses the popup and clears the field, so the
        // next tap builds a new one; returning false leaves the event unconsumed.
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

        // 控制popupwindow点击屏幕其他地方消失
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));// 设置背景图片，不能在布局中设置，要通过代码来设置
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Per-mode menu: in mode "6" only the edit button stays, labelled delete; for state "2"
        // only edit, labelled revoke; for state "4" revoke plus a delete button; for states "5"
        // and "6" only the delete button; every branch hides the remaining buttons.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }
        else if (ApplyState.equals("5") || ApplyState.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }

        // Sets BaseApplication.isEditData and opens the training form prefilled with every field
        // of trainDetail under m-prefixed keys; code 210 means a saved edit closes this screen
        // through onActivityResult.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.isEditData = true;
                Bundle bundle = new Bundle();
                bundle.putString("ID", ID);
                bundle.putString("mTrainStartTime", trainDetail.getTrainStartTime());
                bundle.putString("mTrainEndTime", trainDetail.getTrainEndTime());
                bundle.putString("mTrainType", trainDetail.getTrainType());
                bundle.putString("mTrainModel", trainDetail.getTrainModel());
                bundle.putString("mTrainCourse", trainDetail.getTrainCourse());
                bundle.putString("mTrainCourseID", trainDetail.getTrainCourseID());
                bundle.putString("mLecturerName", trainDetail.getLecturerName());
                bundle.putString("mTrainLecturerID", trainDetail.getTrainLecturerID());
                bundle.putString("mTrainPrice", trainDetail.getTrainPrice());
                bundle.putString("mAmountOfCapital", trainDetail.getAmountOfCapital());
                bundle.putString("mRemark",trainDetail.getRemark());
                startActivityForResult(ApproveFormTrainAdd.class, 210,bundle);

            }
        });
        // Mode "6" turns this button into a delete sending request 4, otherwise it revokes with
        // request 3; both send only after the dialog is confirmed.
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(type.equals("6")){
                    dialog2 = UsualDialogger.Builder(approveFormTrainDetial.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定",
                                    view -> {
                                        netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                                    })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }

                else {
                    dialog2 = UsualDialogger.Builder(approveFormTrainDetial.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定",
                                    view -> {
                                        netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
                                    })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();

                }

            }
        });
        // Always deletes by record id through request 4 once the dialog is confirmed; case 4 then
        // closes the screen on success.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(approveFormTrainDetial.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定",
                                view -> {
                                    netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);

                                })
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });
        // Same placement as in getPopupWindow, aligning the popup's right edge with the header
        // bar's right edge.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
