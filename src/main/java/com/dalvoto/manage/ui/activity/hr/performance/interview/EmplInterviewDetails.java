/*
 * Shows one employee evaluation interview without editing. initView binds the views, takes the
 * record id and type from the launching intent, and sends the detail request. onResponse receives
 * the reply under request id 1, parses it into an InterviewInfo, and initData fills the rows. If
 * the record carries an attachment id, initData sends a second request under id 5, and its file
 * list fills the FileInfoView. Tapping either employee name opens EmplDetial for that employee,
 * and the back bar finishes the activity.
 */
package com.dalvoto.manage.ui.activity.hr.performance.interview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewInfo;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the click listener for the back bar only; the two name rows get their own listeners in
 * initData.
 */
public class EmplInterviewDetails extends BaseActivity implements View.OnClickListener {

    TextView title_tv;
    LinearLayout left_bar_ll, right_bar_ll;
    ImageView button_menu;
    TextViewDetailItemGroup
            title_layout, type_layout,
            bname_layout,bposition_layout,
            score_layout,kname_layout,
            kposition_layout,kcycle_layout,
            time_layout,state_layout,dept_layout;
    TextViewContentDetailItemGroup desc1_layout,desc2_layout,desc3_layout,desc4_layout;

    /**
     * Read once when the activity is built and used by getUrl; getAttachUrl reads the token again
     * on each call.
     */
    private String token = SPUtils.getString("token","");
    private String type;

    private PopupWindow popupWindow=null;
    private PopMenuMoreUtil popupMenuWindow;
    private UsualDialogger dialog2=null;
    /**
     * Stays null until a request-1 response with code 200 arrives, so initData does nothing before
     * then.
     */
    private InterviewInfo interviewInfo = null;



    @Override
    protected void initView() {
        // Must run before any view field is touched, because the fields stay null until they are
        // bound.
        ButterKnife.bind(this);

        title_tv.setText("员工考核面谈详情");
        title_tv.setTextSize(18);
        left_bar_ll.setOnClickListener(this);

        Intent intent = getIntent();
        // ID, declared further down, is sent as emplCheckInterviewID in getUrl.
        ID = intent.getStringExtra("id");
        type = intent.getStringExtra("type");

        // The file list view is looked up here instead of in the view binder, so this line is the
        // only place its field is set.
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);

        // The rows stay empty until the reply to this request reaches onResponse.
        getData();
    }
    /**
     * Copies each InterviewInfo value into its row's right-hand text, then sets up the attachment
     * request and the name-click links.
     */
    private void initData(){
        if (interviewInfo!=null){
            title_layout.setRightText(interviewInfo.getTitle());
            type_layout.setRightText(interviewInfo.getInterviewTypeText());
            bname_layout.setRightText(interviewInfo.getBevaluationEmplName());
            bposition_layout.setRightText(interviewInfo.getBevaluationPositionName());
            score_layout.setRightText(interviewInfo.getB_Score());
            kname_layout.setRightText(interviewInfo.getEvaluationEmplName());
            kposition_layout.setRightText(interviewInfo.getEvaluationPositionName());
            kcycle_layout.setRightText(interviewInfo.getEvaluationCycleText());
            time_layout.setRightText(interviewInfo.getInterviewTime());
            state_layout.setRightText(interviewInfo.getInterviewStateText());
            dept_layout.setRightText(interviewInfo.getEvaluationDepartName());
            // An empty attachment id means no attachment request is sent, and the file view is
            // left untouched.
            if (!interviewInfo.getAttachId().equals("")){
                this.attachId = interviewInfo.getAttachId();
                getAttachData();
            }
            // The listeners read interviewInfo when tapped, not now, so they use whatever record
            // the field holds at that moment.
            bname_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID",interviewInfo.getB_EvaluationEmplID());
                    // Both name links send the employee ID under "ID" and the same report flag "1"
                    // to EmplDetial.
                    bundle.putString("report","1");
                    startActivity(EmplDetial.class,bundle);
                }
            });
            kname_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID",interviewInfo.getEvaluationEmplID());
                    bundle.putString("report","1");
                    startActivity(EmplDetial.class,bundle);
                }
            });
            desc1_layout.setContentText(this,interviewInfo.getWorkComplete());
            desc2_layout.setContentText(this,interviewInfo.getInterviewMainPoint());
            desc3_layout.setContentText(this,interviewInfo.getTargetContent());
            desc4_layout.setContentText(this,interviewInfo.getOtherContent());
        }
    }

    /*附件*/
    public void getAttachData() {
        // Both network calls return early when netHelper rejects the URL, leaving the screen as it
        // is.
        if(!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Request id 5 routes the reply to the attachment branch of onResponse; the parameter is
        // the null from getParameter.
        netHelper.getOrPostRequest(5,getAttachUrl(),getParameter(),null);
    }
    /**
     * Builds the attachment lookup from a fresh token and the attachId stored by initData; while
     * attachId is still empty, the query carries an empty value.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }
    private String attachId = "";
    private List<FileMsg> fileList=new ArrayList<>();
    private FileInfoView fileinfo_layout;
    private boolean isShow=false;
    /**
     * Parses the response data as a FIleMsgBean and returns its file list; onResponse casts the
     * result to a FileMsg list.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean data0 = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return data0.getFilelist();
    }
    /**
     * Only the back bar is handled; any other view id falls through the switch and does nothing.
     */
    public void onClick(View v) {
        //按钮事件
        switch (v.getId()) {

            case R.id.left_bar_ll:
                finish();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 210, a result of -1 (RESULT_OK) is passed on to this activity's own caller
        // and the screen closes; other result codes are ignored.
        switch (requestCode) {
            case 210:
                if (-1 == resultCode) {
                    setResult(-1,new Intent());
                    finish();
                }
                break;
        }
    }

    /**
     * Both requests pass this null as their parameter, so their input travels only in the URL
     * query.
     */
    protected String getParameter() {
        return null;
    }
    public void getData() {
        if(!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1,getUrl(),getParameter(),null);
    }
    /**
     * For example, token abc and ID 42 give the detail URL followed by
     * ?token=abc&emplCheckInterviewID=42.
     */
    protected String getUrl() {
        return HttpManager.getEmplCheckInterviewDetail + "?token=" + token + "&emplCheckInterviewID=" +ID;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_interview_detail;
    }
    /**
     * Dispatches on the request id passed to getOrPostRequest: getData sends 1 and getAttachData
     * sends 5. In every branch, code 103 closes all activities through ActivityCollector and opens
     * LoginActivity.
     */
    @Override
    protected void onResponse(BaseResponse response, int pos) {
        super.onResponse(response, pos);
        switch (pos) {
            // Any code other than 200 or 103 shows the server message and finishes, so a failed
            // detail request does not leave an empty screen open.
            case 1:
                if(response.getCode() == 200) {
                    interviewInfo = response.getJsonToEntityClass(InterviewInfo.class,response);
                    initData();
                } else if(response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Unlike 3 and 4, a 200 reply here only shows the message and keeps the screen open.
            case 2:
                if(response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if(response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Code 200 reports success to the caller with setResult(-1) before closing.
            case 3:
                if(response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(-1);
                    finish();
                } else if(response.getCode() == 103) {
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
                if(response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(-1);
                    finish();
                } else {
                    // isNotTwohundred runs first for every non-200 code; only 103 then also goes
                    // to the login screen, with a fixed message, and other codes get nothing more
                    // here.
                    isNotTwohundred(response);
                    if(response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(EmplInterviewDetails.this,LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if(response.getCode() == 200) {
                    // The list goes to the adapter even when empty; the view is made visible and
                    // given its grey background only when it holds at least one file.
                    fileList= (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    if (fileList.size()!=0)
                    {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                        fileinfo_layout.setBackgorund();//设置灰色背景
                    }

                } else {
                    // A failed attachment lookup finishes the whole activity, not just the file
                    // section.
                    isNotTwohundred(response);
                    if(response.getCode() == 103) {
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
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
    private int index=1;
    private String ID="";
    private String ApplyState="";//审批状态
    private String isSignature ="";
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";

    private LinearLayout layout_info,layout_details;
    private ApprovalInfoView approval_layout;


    private LinearLayout isShowView;
    private ImageView upInImage,downInImage;
    private ImageView image;
    private boolean isOpen;
    private ImageView imgApprove;
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The body is empty, so an UpdateInfo event delivered here changes nothing on screen.
     */
    @Subscribe
    public void getEventBus(UpdateInfo info) {
    }
}
