/*
 * Shows the position description for one position. initView binds the views, sets the title and
 * picks the position ID, then getData sends request 1 to the URL built by getUrl. The network
 * layer from BaseActivity calls onResponse. For request 1, onResponse parses the reply into a
 * PostDescBean, and initData copies its fields into the detail rows and builds one card per duty.
 * Other request IDs and click cases cover approval-workflow actions: each success shows the server
 * message, and code 103 clears every activity and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.zr.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.post.bean.DescItenInfo;
import com.dalvoto.manage.ui.activity.oa.zr.post.bean.PostDescBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements View.OnClickListener so that one onClick switch can serve every clickable view by its
 * ID.
 */
public class PostDescDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by PostDescDetailActivity$$ViewBinder during ButterKnife.bind. They
     * must stay non-private because that class assigns them directly.
     */
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.post_layout)
    TextViewDetailItemGroup post_layout;
    @BindView(R.id.time_layout)
    TextViewDetailItemGroup time_layout;
    @BindView(R.id.dept_layout)
    TextViewDetailItemGroup dept_layout;
    @BindView(R.id.number_layout)
    TextViewDetailItemGroup number_layout;
    @BindView(R.id.up_layout)
    TextViewDetailItemGroup up_layout;
    @BindView(R.id.down_layout)
    TextViewDetailItemGroup down_layout;
    @BindView(R.id.one_layout)
    TextViewContentDetailItemGroup one_layout;
    @BindView(R.id.three_layout)
    TextViewContentDetailItemGroup three_layout;


    /**
     * Container that initData empties and then refills with one inflated card per duty.
     */
    @BindView(R.id.two_post_info)
    LinearLayout two_post_info;

    @BindView(R.id.fore_xttxt_layout)
    TextViewDetailItemGroup fore_xttxt_layout;
    @BindView(R.id.fore_zctxt_layout)
    TextViewDetailItemGroup fore_zctxt_layout;
    @BindView(R.id.fore_wbtxt_layout)
    TextViewDetailItemGroup fore_wbtxt_layout;
    @BindView(R.id.education_layout)
    TextViewContentDetailItemGroup education_layout;
    @BindView(R.id.speciality_layout)
    TextViewContentDetailItemGroup speciality_layout;
    @BindView(R.id.work_layout)
    TextViewContentDetailItemGroup work_layout;
    @BindView(R.id.skill_layout)
    TextViewContentDetailItemGroup skill_layout;
    @BindView(R.id.quality_layout)
    TextViewContentDetailItemGroup quality_layout;

    private LinearLayout layout_info;
    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;
    private LinearLayout layout_details;
    private LinearLayout isShowView;
    private ImageView image,downInImage,upInImage;
    private ImageView imgApprove;
    private BaseQuickAdapter mAdapter;
    private boolean isOpen;
    private BaseQuickAdapter reasonAdapter;

    private int index = 1;
    private PopMenuMoreUtil popupMenuWindow;

    /**
     * The workflow strings default to empty rather than null, so the equals checks in onClick need
     * no null guard.
     */
    private String ID = "";
    private String type="";
    private String ApplyState="";
    private String isSignature="";
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Shared state between onResponse and initData. It is assigned only by a successful request 1,
     * just before initData reads it.
     */
    private PostDescBean  postDescBean=null;

    /**
     * Both values are read through SPUtils when the object is built, before initView runs.
     * positionID is the default target and is replaced by the Intent's ID extra.
     */
    private String token = SPUtils.getString("token", "");
    private String positionID = SPUtils.getString("positionID", "");

    private String attachId="";
    private List<FileMsg>fileList=new ArrayList<FileMsg>();
    private boolean isShow=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_post_desc_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first, because the lines below dereference title_tv, left_bar_ll and
        // the up and down rows.
        ButterKnife.bind(this);
        title_tv.setText("岗位说明书");
        left_bar_ll.setOnClickListener(this);

        // An explicit ID extra selects another position. It overrides the stored positionID and
        // reveals the parent and child position rows, which initData fills.
        if(getIntent().hasExtra("ID")){
            positionID = getIntent().getStringExtra("ID");
            up_layout.setVisibility(View.VISIBLE);
            down_layout.setVisibility(View.VISIBLE);
        }

        // Must run after positionID is settled, because getUrl reads it.
        getData();

    }


    /**
     * Called only from the 200 branch of request 1, after postDescBean is assigned. Every line
     * below dereferences it.
     */
    private void initData(){
        post_layout.setRightText(postDescBean.getPositionName());
        time_layout.setRightText(postDescBean.getCreateTime());


        dept_layout.setRightText(postDescBean.getDepartName());
        number_layout.setRightText(postDescBean.getPositionNum());
        up_layout.setRightText(postDescBean.getParentPositionName());
        down_layout.setRightText(postDescBean.getChildPositionName());
        one_layout.setContentText(this,postDescBean.getPositionPurpose());
        three_layout.setContentText(this,postDescBean.getPositionPurview());



        fore_xttxt_layout.setRightText(postDescBean.getInternalCustomUnity());
        fore_zctxt_layout.setRightText(postDescBean.getInternalCustomSupport());
        fore_wbtxt_layout.setRightText(postDescBean.getInternalCustom());
        education_layout.setContentText(this,postDescBean.getEduLevel());
        speciality_layout.setContentText(this,postDescBean.getMajorRequire());

        work_layout.setContentText(this,postDescBean.getWorkExp());
        skill_layout.setContentText(this,postDescBean.getSkillRequire());
        quality_layout.setContentText(this,postDescBean.getQualityAbility());

        // With no duties, the container keeps whatever the layout defines. Otherwise it is cleared
        // first, so a repeated call does not stack duplicate cards.
        if(postDescBean.getPositionObligationDetail().size()>0){
            two_post_info.removeAllViews();
            for(DescItenInfo descItenInfo : postDescBean.getPositionObligationDetail()){
                View itemView = getLayoutInflater().inflate(R.layout.item_post_duty_detail_info_layout, null);
                TitleLabelTextViewDetailItemGroup title_layout=(TitleLabelTextViewDetailItemGroup)itemView.findViewById(R.id.title_layout);
                TextViewDetailItemGroup desc_layout=(TextViewDetailItemGroup) itemView.findViewById(R.id.desc_layout);
                TextView content=(TextView) itemView.findViewById(com.yc.m3u8.R.id.content);
                TextViewDetailItemGroup checkPriority=(TextViewDetailItemGroup) itemView.findViewById(R.id.checkPriority);


                title_layout.setTitleText(descItenInfo.getObligationName());
                desc_layout.setRightText(descItenInfo.getObligationOverview());
                // Numbers the tasks from 1 and puts a newline only between items. For example,
                // tasks "Plan" and "Report" give "1.Plan\n2.Report" with no trailing break, and an
                // empty task list gives an empty string.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < descItenInfo.getPositionTaskDetail().size(); i++) {
                    sb.append((i + 1) + ".");
                    sb.append(descItenInfo.getPositionTaskDetail().get(i).getTaskContent());
                    if (i != (descItenInfo.getPositionTaskDetail().size() - 1)) {
                        sb.append("\n");
                    }
                }
                content.setText(sb.toString());
                checkPriority.setRightText(descItenInfo.getCheckPriority());


                // Cards are appended in the order of the duty list, so the screen order follows
                // the server order.
                two_post_info.addView(itemView);
            }
        }

    }


    @Override
    public void onClick(View v) {
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                    // The menu opens for type 6, or for ApplyState 0, 2, 4, 5 or 6. Any other
                    // state, including the empty default, ignores the tap.
                    if (type.equals("6")) {
                        popupMenuWindow.show(v, 300);
                    }else if (ApplyState.equals("0") || ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5")|| ApplyState.equals("6")) {
                        popupMenuWindow.show(v, 300);
                    }

                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.downInImage:            //展开
                layout_info.setVisibility(View.VISIBLE);
                if(fileList.size()>0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:            //收起
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);

                break;
            case R.id.work_plan_feedback_btn:                        //工作流-批阅
                // Type 4 sends the review straight away as request 2 to the workflow URL. Every
                // other type opens ApproveAdd with the workflow IDs and waits on request code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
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
            case R.id.work_look_evaluate_btn:        //工作流-查看审批流程
                bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed result from ApproveAdd is passed on: this screen returns RESULT_OK to its
        // own caller and closes, so that caller can refresh.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    protected String getParameter() {
        return null;
    }
    public void getData() {
        // checkUrl gates the request. When it rejects the URL, no request is sent and initData
        // never runs.
        if (!netHelper.checkUrl(getUrl())) return;

        // ID 1 tags the reply, so onResponse routes it to the branch that parses the detail.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getUrl() {
        // Example: token "abc" and positionID "12" give the detail endpoint followed by
        // "?token=abc&positionID=12".
        return HttpManager.getMyPositionDescripDetail+"?token="+token+"&positionID="+positionID;

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees every reply before it is routed by request ID below.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // Code 200 means success and 103 means an expired login. Any other code shows the
                // server text and closes the screen.
                if (response.getCode() == 200) {
                    response.getData();

                    postDescBean = response.getJsonToEntityClass(PostDescBean.class,response);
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

            // Reply to the direct workflow review. Success only shows the message and leaves the
            // screen open, while failures close it.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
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
                // Success reports RESULT_OK before closing, so the caller learns the action went
                // through.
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
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // -1 is the value of RESULT_OK, so the caller sees the same result as in case
                    // 3.
                    setResult(-1);
                    finish();
                } else {
                    // isNotTwohundred runs first for every non-200 code. Code 103 then also clears
                    // all activities and forces a fresh login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {      //身份过期
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only delegates to the base class, so the base error handling applies unchanged to every
        // request ID.
        super.onError(call, e, id);
    }


    private void lookAttach() {
    }


    @Subscribe
    public void getEventBus(final UpdateInfo updateInfo) {

    }

}
