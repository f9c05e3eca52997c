/*
 * Shows the details of one custom-report approval form and lets the user act on it. initView reads
 * the form id, workflow ids, a type code and, for type "4", an ApplyState from the Intent extras;
 * these decide which buttons and menu items appear. It then loads the report detail and, when a
 * workflow id is present, the approval flow. Each result comes back to onResponse under the
 * numeric code passed to getOrPostRequest. The numbers are 1 for the report, 2 for supervise, 3
 * for revoke, 4 for delete and 6 for approval info. A popup menu offers revoke or delete behind a
 * confirmation dialog, and response code 103 closes every activity and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.ReportCoustomApprove;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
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
 * 自定义报表详情
 */
public class ApproveCoustomReport extends BaseActivity implements View.OnClickListener {
    /**
     * Form id, used as "id" in the detail URL and as "applyFormID" in the delete URL.
     */
    private String ID = "";
    /**
     * Type code from the extras that drives button setup, popup contents and the action behind the
     * edit and feedback buttons; the branches cover "1", "2", "3", "4" and "6".
     */
    private String type = "";
    /**
     * Forwarded to ApproveAdd; it stays "" unless type is "1".
     */
    private String isSignature = "";
    private String appuserid = "", insnodeid = "", workflowid = "";
    /**
     * Read from the extras only when type is "4"; for other types it stays "", so no ApplyState
     * comparison in onClick or initPopupWindow matches.
     */
    private String ApplyState = "";
    private TextView right_tv;
    /**
     * Built lazily by initPopupWindow and reset to null when a touch dismisses it, so the next
     * open builds a fresh menu.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private TextView name_tv, perforinfo_title_tv, perfor_text_tv, perfor_startTime_tv, perfor_endTime_tv, perfor_sendName_tv, perfor_checkName_tv,
            eval_tv, eval_data_tv, isself_eval_tv, isself_eval_data_tv, perfor_typeName_tv, perfor_isSelf_tv, perfor_aim_tv, perfor_perNum_tv,
            perfor_tempName_tv;
    private TextView name_tv_data, perfor_typeName_tv_data, perfor_isSelf_tv_data, perfor_aim_tv_data, perfor_perNum_tv_data,
            perfor_tempName_tv_data, perfor_text_data_tv, perfor_sirnumber_tv_data, perfor_sendName_tv_data, perfor_checkName_tv_data,
            perfor_ApproveTime_tv_data;//赋值
    private LinearLayout left_bar_ll, right_bar_ll, head_two_ll, three_list_ll, head_five_double_ll, isself_eval_ll, eval_ll, layout_details, isShowView, head_four_double_ll, layout_info, button_ll;
    private Button work_plan_feedback_btn, work_look_evaluate_btn;
    /**
     * Filled by response 1; initData does nothing while it is null.
     */
    private ReportCoustomApprove reportCoustomApprove=null;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private TextView common_detail_one_left_tv, common_detail_one_tv, common_detail_two_left_tv, common_detail_two_tv, common_detail_six_left_tv, common_detail_six_tv, common_detail_seven_left_tv,
            common_detail_seven_tv, common_detail_eight_left_tv, common_detail_eight_tv, common_detail_nine_left_tv, common_detail_nine_tv, common_detail_ten_left_tv, common_detail_ten_tv, common_detail_eleven_left_tv,
            common_detail_eleven_tv, common_detail_four_left_tv, common_detail_four_tv, common_detail_five_tv, common_detail_five_left_tv, common_detail_three_left_tv, common_detail_three_tv;
    private LinearLayout common_detail_one_ll, common_detail_two_ll, common_detail_six_ll, common_detail_seven_ll, common_detail_eight_ll, common_detail_nine_ll,
            common_detail_ten_ll, common_detail_eleven_ll, common_detail_four_ll, common_detail_five_ll, common_detail_three_ll;
    private ImageView common_detail_eight_iv, common_detail_seven_iv, common_detail_one_iv, common_detail_two_iv, common_detail_six_iv, common_detail_ten_iv,
            common_detail_nine_iv, common_detail_four_iv, common_detail_five_iv, common_detail_eleven_iv, common_detail_three_iv;
    private ImageView rate_iv, head_iv, eval_iv, isself_iv;
    private TextView common_detail_muit_icon_title_tv;
    private Schedule schedule = null;
    private WorkFlowApproveLeave workFlowApproveLeave = null;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView upInImage;
    private ImageView downInImage;
    private TextView ShowField_tv_date,SortField_tv_date,ReportConditionField_tv_date; //自定义报表
    private TextView ShowField_tv,SortField_tv,ReportConditionField_tv;
    private boolean isOpen;
    private ImageView imgApprove;
    /**
     * Read once when the activity object is created; getUrl, getUrl1 and getUrl2 use this copy,
     * while getApprovalUrl and getUrl3 read the token again at call time.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    private String attachId = "";//附件Id
    /**
     * The expand and collapse handlers show the file panel only when this list is non-empty.
     */
    private List<FileMsg> fileList = new ArrayList<>();//附件信息
    /**
     * Set to true when the approval flow has no node records; update() then reapplies the
     * always-expanded layout.
     */
    private boolean isShow = false;
    private ImageView button_menu, image;

    /**
     * Binds the views, reads the extras, adjusts the buttons for the type and ApplyState, then
     * starts the network loads.
     */
    @Override
    protected void initView() {
        TextView title_tv = viewHelper.getView( R.id.title_tv );
        right_tv = viewHelper.getView( R.id.bar_right_tv );
        title_tv.setText( "自定义报表详情" );
        left_bar_ll = viewHelper.getView( R.id.left_bar_ll );
        right_bar_ll = viewHelper.getView( R.id.right_bar_ll );
        left_bar_ll.setVisibility( View.VISIBLE );
        right_bar_ll.setVisibility( View.VISIBLE );
        right_bar_ll.setOnClickListener( this );
        left_bar_ll.setOnClickListener( this );
        right_tv.setVisibility( View.VISIBLE );
        right_tv.setText( "" );
        button_ll = viewHelper.getView( R.id.button_ll );
        work_plan_feedback_btn = viewHelper.getView( R.id.work_plan_feedback_btn );
        work_plan_feedback_btn.setOnClickListener( this );
        work_look_evaluate_btn = viewHelper.getView( R.id.work_look_evaluate_btn );
        work_look_evaluate_btn.setOnClickListener( this );
        button_menu = (ImageView) viewHelper.getView( R.id.button_menu );
        // Every value is read from getExtras(), so the caller is expected to supply a Bundle with
        // these keys.
        Intent intent = getIntent();
        ID = intent.getExtras().getString( "id" );
        type = intent.getExtras().getString( "type" );
        appuserid = intent.getExtras().getString( "appuserid" );
        insnodeid = intent.getExtras().getString( "insnodeid" );
        workflowid = intent.getExtras().getString( "workflowid" );
        if (type.equals( "1" )) {
            isSignature = intent.getExtras().getString( "isSignature" );
        }
        // Type "2" hides the feedback button and the whole button row, leaving no action buttons.
        if (type.equals( "2" )) {
            work_plan_feedback_btn.setVisibility( View.GONE );
            button_ll.setVisibility(View.GONE);

        } else if (type.equals( "3" )) {
            // Type "3" keeps the row and the evaluate button, hides feedback and shows the menu
            // icon.
            work_plan_feedback_btn.setVisibility( View.GONE );
            button_menu.setVisibility(View.VISIBLE);
        } else if (type.equals( "4" )) {
            // For type "4", ApplyState "2" relabels the feedback button as supervise (handled in
            // onClick) and shows the menu. States "4", "5" and "6" show the menu and hide the row,
            // "3" hides the row without a menu, and any other value leaves the defaults.
            ApplyState = intent.getExtras().getString( "ApplyState" );
            if (ApplyState.equals( "2" )) {
                work_plan_feedback_btn.setText( "督办" );
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals( "4" ) || ApplyState.equals( "5" ) || ApplyState.equals( "6" )) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility( View.GONE );
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals( "3" )) {
                work_plan_feedback_btn.setVisibility( View.GONE );
                button_ll.setVisibility(View.GONE);
            }
        }else if (type.equals( "6" )) {
            // Type "6" hides the button row but shows the menu; its popup offers only delete.
            work_plan_feedback_btn.setVisibility( View.GONE );
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }


        layout_info=(LinearLayout)viewHelper.getView( R.id.layout_info );//详情信息
        fileinfo_layout=(FileInfoView)viewHelper.getView( R.id.fileinfo_layout );
        approval_layout=(ApprovalInfoView)viewHelper.getView( R.id.approval_layout );
        imgApprove = ( ImageView ) viewHelper.getView( R.id.imgApprove ) ;
        upInImage=(ImageView)viewHelper.getView( R.id.upInImage );
        // True while the detail panel is collapsed; the expand and collapse handlers flip it to
        // match.
        approval_layout.setMarginTop(true);
        upInImage.setOnClickListener( this );

        // The three field rows reuse one included layout, so each label/value pair is looked up
        // inside its own container by the same child ids.
        ShowField_tv=(TextView)findViewById(R.id.showFiled).findViewById( R.id.common_detail_muit_tv );
        ShowField_tv.setText( "展示字段:" );
        ShowField_tv_date=(TextView)findViewById(R.id.showFiled).findViewById(R.id.common_detail_muit_tv_data);
        SortField_tv=(TextView)findViewById(R.id.SortField).findViewById( R.id.common_detail_muit_tv );
        SortField_tv.setText( "排序字段:" );
        SortField_tv_date=(TextView)findViewById(R.id.SortField).findViewById(R.id.common_detail_muit_tv_data);
        ReportConditionField_tv=(TextView)findViewById(R.id.ConditionField).findViewById( R.id.common_detail_muit_tv );
        // The expand arrow belongs to the SortField row; clicking it runs the downInImage branch
        // of onClick.
        downInImage=(ImageView)findViewById(R.id.SortField).findViewById( R.id.downInImage);
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener( this );

        ReportConditionField_tv.setText( "条件字段:" );
        ReportConditionField_tv_date=(TextView)findViewById(R.id.ConditionField).findViewById(R.id.common_detail_muit_tv_data);
        //相关接口
        getData();

        // The approval flow is requested only when a workflow id was passed; onResume and the
        // EventBus handler use the same guard.
        if (!TextUtils.isEmpty( workflowid )) {
            getApprovalData();
        }
    }


    /*审批信息*/
    protected String getApprovalUrl() {
        // Reads the token afresh instead of using the cached field.
        String token = SPUtils.getString( "token", "" );
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        // When checkUrl rejects the URL, no request is sent.
        if (!netHelper.checkUrl( getApprovalUrl() )) {
            return;
        }
        // Result arrives in onResponse as case 6.
        netHelper.getOrPostRequest( 6, getApprovalUrl(), getParameter(), null );
    }

    /**
     * Parses the raw data string of response 6 into ApprovalDetailsBean through GsonTools, unlike
     * case 1, which uses getDataBean.
     */
    protected ApprovalDetailsBean parseApproveList(String result) {
        return GsonTools.changeGsonToBean( result, ApprovalDetailsBean.class);
    }

    public void initData() {

        // Guard so that calling this before response 1 arrives has no effect.
        if (reportCoustomApprove != null) {
            // Each field list is joined into one comma-separated string by getFidle and then shown
            // with indentation by UIUtils.setTextIndent.
            UIUtils.setTextIndent( this, ShowField_tv_date, getFidle( reportCoustomApprove.getShowtext() ) );
            UIUtils.setTextIndent( this, SortField_tv_date, getFidle( reportCoustomApprove.getSorttext() ) );
            UIUtils.setTextIndent( this, ReportConditionField_tv_date, getFidle( reportCoustomApprove.getcondition() ) );
        }
    }


    /**
     * Joins the entries with "," and no spaces, e.g. ["name","age","dept"] gives "name,age,dept";
     * an empty list gives "".
     */
    public String getFidle(List<String> ids) {
        String s = "";
        if (ids.size() != 0) {
            s = ids.get( 0 );
            for (int i = 1; i < ids.size(); i++) {
                s = s + "," + ids.get( i );
            }
        }
        return s;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Expand: shows the detail panel, shows the file panel only if fileList has entries,
            // clears the approval top margin and swaps the down arrow for the up arrow.
            case R.id.downInImage:
                if(fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                layout_info.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                break;
            // Collapse: hides the detail and file panels, restores the top margin and swaps the
            // arrows back.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // Type "6" always opens the popup; other types open it only for ApplyState "2", "4",
            // "5" or "6", the states initPopupWindow has menu layouts for.
            case R.id.right_bar_ll:
                if (type.equals( "6" )) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals( "4" ) || ApplyState.equals( "2" ) || ApplyState.equals( "5" ) || ApplyState.equals( "6" )) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" the button sends a supervise request (code 2), and its success
                // refreshes the approval flow. Any other type opens ApproveAdd with request code
                // 210, which onActivityResult watches for.
                if (type.equals( "4" )) {//督办
                    netHelper.getOrPostRequest( 2, getUrl1(), getParameter(), null );
                } else {
                    Intent intent = new Intent( ApproveCoustomReport.this, ApproveAdd.class );
                    intent.putExtra( "id", ID );
                    intent.putExtra( "isSignature", isSignature );
                    intent.putExtra( "workflowid", workflowid );
                    intent.putExtra( "insnodeid", insnodeid );
                    intent.putExtra( "appuserid", appuserid );
                    startActivityForResult( intent, 210 );
                }
                break;
            case R.id.work_look_evaluate_btn:
                // Opens the full approval detail screen for this workflow.
                Bundle bundle = new Bundle();
                bundle.putString( "workflowid", workflowid );
                startActivity( ApproveDetial.class, bundle );
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // When ApproveAdd finishes with RESULT_OK, passes RESULT_OK on to this screen's caller and
        // closes, so the caller can refresh its list.
        if (210 == requestCode && resultCode == RESULT_OK) {//添加操作
            setResult( RESULT_OK, new Intent() );
            finish();
        }
    }

    /**
     * Loads the report detail under request code 1, skipped when checkUrl rejects the URL.
     */
    public void getData() {
        if (!netHelper.checkUrl( getUrl() )){
            return;
        }
        netHelper.getOrPostRequest( 1, getUrl(), getParameter(), null );
    }

    /**
     * Every request in this class passes this null parameter; all inputs travel in the URL query
     * string.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        return HttpManager.getApproveCustomReportDetial + "?token=" + token + "&id=" + ID;
    }

    /**
     * Supervise endpoint, keyed by the workflow id under "insworkflowID".
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Revoke endpoint, also keyed by the workflow id; its result is case 3.
     */
    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;//撤销
    }

    /*删除*/
    protected String getUrl3() {
        // Reads the token afresh; the delete request is keyed by the form id, not the workflow id,
        // and its result is case 4.
        String token = SPUtils.getString( "token", "" );
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    /**
     * Shared pattern: 200 means success, and 103 shows the message, closes every activity through
     * ActivityCollector and opens LoginActivity. In cases 1, 2, 3 and 5 any other code shows the
     * message and closes the screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse( response, id );
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                // Stores the parsed report before initData reads it.
                reportCoustomApprove=response.getDataBean( ReportCoustomApprove.class );
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast( response.getDes() );
                    ActivityCollector.onDestroyAll();
                    startActivity( LoginActivity.class );
                    finish();
                } else {
                    UIUtils.showToast( response.getDes() );
                    finish();
                }
                break;
            // A successful supervise reloads the approval flow so its records reflect the new
            // action.
            case 2://督办
                if (response.getCode() == 200) {
                    UIUtils.showToast( response.getDes() );
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast( response.getDes() );
                    ActivityCollector.onDestroyAll();
                    startActivity( LoginActivity.class );
                    finish();
                } else {
                    UIUtils.showToast( response.getDes() );
                    finish();
                }
                break;
            // A successful revoke sets RESULT_OK before finishing so the calling screen can react.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast( response.getDes() );
                    setResult( RESULT_OK );
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast( response.getDes() );
                    ActivityCollector.onDestroyAll();
                    startActivity( LoginActivity.class );
                    finish();
                } else {
                    UIUtils.showToast( response.getDes() );
                    finish();
                }
                break;
            // A failed delete goes through isNotTwohundred first; only 103 then leaves the screen,
            // with a fixed "session expired" message, and other failures keep the user here.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast( response.getDes() );
                    setResult( RESULT_OK );
                    finish();
                } else {
                    isNotTwohundred( response );
                    if (response.getCode() == 103) {
                        UIUtils.showToast( "身份过期，请重新登录" );//失败显示
                        ActivityCollector.onDestroyAll();
                        startActivity( new Intent( this, LoginActivity.class ) );
                        finish();
                    }
                }
                break;
            // Success in case 5 does nothing; failures follow the shared pattern after
            // isNotTwohundred.
            case 5:
                if (response.getCode() == 200) {
                } else {
                    isNotTwohundred( response );
                    if (response.getCode() == 103) {
                        UIUtils.showToast( response.getDes() );
                        ActivityCollector.onDestroyAll();
                        startActivity( LoginActivity.class );
                        finish();
                    } else {
                        UIUtils.showToast( response.getDes() );
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    // Shows the approval section and the state stamp once data has arrived.
                    ApprovalDetailsBean approvalInfo = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty ApplyState counts as 6. For example "" gives 6 and approve_6, and
                    // "3" gives approve_3; a number outside 2 to 6 matches no case and leaves the
                    // image as it was.
                    int i=approvalInfo.getApplyState().equals("")?6:Integer.parseInt(approvalInfo.getApplyState());
                    switch (i){
                        case 2:
                            imgApprove.setImageResource( R.mipmap.approve_2 );
                            break;
                        case 3:
                            imgApprove.setImageResource( R.mipmap.approve_3 );
                            break;
                        case 4:
                            imgApprove.setImageResource( R.mipmap.approve_4 );
                            break;
                        case 5:
                            imgApprove.setImageResource( R.mipmap.approve_5 );
                            break;
                        case 6:
                            imgApprove.setImageResource( R.mipmap.approve_6 );
                            break;
                    }
                    approval_layout.setElapsedTime(approvalInfo.getElapsedTime());
                    approval_layout.setAdapter(approvalInfo.getNodeRecordlist());
                    // With no node records there is nothing to collapse against, so the details
                    // stay open, both arrows are hidden and isShow records this for update().
                    if(approvalInfo.getNodeRecordlist().size()==0){
                        isShow=true;
                        if(fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        layout_info.setVisibility(View.VISIBLE);
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    isNotTwohundred( response );
                    if (response.getCode() == 103) {
                        UIUtils.showToast( response.getDes() );
                        ActivityCollector.onDestroyAll();
                        startActivity( LoginActivity.class );
                        finish();
                    }
                }
                break;
        }
    }


    /**
     * EventBus handler: an UpdateInfo whose isUpdate() is true reloads the approval flow, using
     * the same workflow-id guard as initView.
     */
    @Subscribe
    public void getEventBus(UpdateInfo info){
        if(info.isUpdate()){
            if (!TextUtils.isEmpty( workflowid )) {
                getApprovalData();
            }
        }
    }


    /**
     * Reapplies the always-expanded layout set in case 6 when isShow is true, including the file
     * panel background when files exist; otherwise it does nothing.
     */
    public void update(){
        if(isShow){
            if(fileList.size()>0){
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            approval_layout.setMarginTop(false);
            layout_info.setVisibility(View.VISIBLE);
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
    }
    /**
     * Reloads the approval flow each time the screen resumes, but only when a token is stored and
     * a workflow id was passed, so returning from other screens shows current records.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if(!TextUtils.isEmpty( SPUtils.getString( "token", "" ) )){
            if (!TextUtils.isEmpty( workflowid )) {
                getApprovalData();
            }
        }
    }

    /**
     * No handling beyond the base class for failed requests.
     */
    @Override
    protected void onError(Call call, Exception e, int i) {
        super.onError( call, e, i );
    }

    /**
     * Reuses a built popup and otherwise builds and shows a new one. The x offset of bar width
     * minus content width lines up the popup's right edge with the bar's; e.g. a 120px bar and
     * 300px content give -180, so the menu extends leftward.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown( right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START );
            return;
        } else {
            initPopupWindow();
        }
    }

    /**
     * Inflates the menu, adjusts its buttons for type and ApplyState, wires the edit and change
     * buttons to confirmation dialogs and shows it under the right bar. The window is created
     * focusable (last constructor argument true), so it takes touch input while open.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate( R.layout.main_popup_task_detial, null, false );
        popupWindow = new PopupWindow( popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true );
        popupWindow.setAnimationStyle( R.style.AnimationActivity ); //设置动画
        popipWindow_view.setOnTouchListener( new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the visible menu dismisses it and drops the reference, so the next
                // open rebuilds it from scratch.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Returning false leaves the touch unconsumed, so the buttons' own click listeners
                // still fire.
                return false;
            }
        } );
        // A background drawable is set on the window, here transparent so the menu layout's own
        // look shows.
        popupWindow.setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ));
        Button button_feedback = (Button) popipWindow_view.findViewById( R.id.button_feedback );
        Button button_edit = (Button) popipWindow_view.findViewById( R.id.button_edit );
        Button button_change = (Button) popipWindow_view.findViewById( R.id.button_change );
        Button button_publish = (Button) popipWindow_view.findViewById( R.id.button_publish );
        Button button_updateState = (Button) popipWindow_view.findViewById( R.id.button_updateState );
        Button button_detial = (Button) popipWindow_view.findViewById( R.id.button_detial );
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById( R.id.button_feedbackdetail );
        // Type "6": only button_edit remains, relabeled as delete.
        if (type.equals( "6" )) {
            button_feedback.setVisibility( View.GONE );
            button_edit.setText( "删除" );
            button_change.setVisibility( View.GONE );
            button_publish.setVisibility( View.GONE );
            button_updateState.setVisibility( View.GONE );
            button_detial.setVisibility( View.GONE );
            button_feedbackdetail.setVisibility( View.GONE );
        } else {
            // ApplyState "2": only button_edit remains, relabeled as revoke.
            if (ApplyState.equals( "2" )) {
                button_feedback.setVisibility( View.GONE );
                button_edit.setText( "撤销" );
                button_change.setVisibility( View.GONE );
                button_publish.setVisibility( View.GONE );
                button_updateState.setVisibility( View.GONE );
                button_detial.setVisibility( View.GONE );
                button_feedbackdetail.setVisibility( View.GONE );
            } else if (ApplyState.equals( "4" )) {
                button_feedback.setVisibility( View.GONE );
                button_edit.setText( "撤销" );
                button_change.setText( "删除" );
                button_publish.setVisibility( View.GONE );
                button_updateState.setVisibility( View.GONE );
                button_detial.setVisibility( View.GONE );
                button_feedbackdetail.setVisibility( View.GONE );
            } else if (ApplyState.equals( "5" ) || ApplyState.equals( "6" )) {
                button_feedback.setVisibility( View.GONE );
                button_edit.setVisibility( View.GONE );
                button_change.setText( "删除" );
                button_publish.setVisibility( View.GONE );
                button_updateState.setVisibility( View.GONE );
                button_detial.setVisibility( View.GONE );
                button_feedbackdetail.setVisibility( View.GONE );
            }
        }
        button_edit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button means delete for type "6" (request 4, getUrl3) and revoke
                // otherwise (request 3, getUrl2); both ask for confirmation first, and cancel does
                // nothing.
                if (type.equals( "6" )) {//删除
                    dialog2 = UsualDialogger.Builder( ApproveCoustomReport.this )
                            .setTitle( "提示" )
                            .setMessage( "确定要删除该流程吗?" )
                            .setOnConfirmClickListener( "确定", view -> {
                                netHelper.getOrPostRequest( 4, getUrl3(), getParameter(), null );
                            } ).setOnCancelClickListener( "取消", view -> {
                            } ).build();
                    dialog2.shown();
                } else {//撤销
                    dialog2 = UsualDialogger.Builder( ApproveCoustomReport.this )
                            .setTitle( "提示" )
                            .setMessage( "确定要撤销该流程吗?" )
                            .setOnConfirmClickListener( "确定", view -> {
                                netHelper.getOrPostRequest( 3, getUrl2(), getParameter(), null );
                            } ).setOnCancelClickListener( "取消", view -> {
                            } ).build();
                    dialog2.shown();
                }
            }
        } );
        // button_change always deletes by form id, after confirmation, under request code 4.
        button_change.setOnClickListener( new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder( ApproveCoustomReport.this )
                        .setTitle( "提示" )
                        .setMessage( "确定要删除该流程吗?" )
                        .setOnConfirmClickListener( "确定", view -> {
                            netHelper.getOrPostRequest( 4, getUrl3(), getParameter(), null );
                        } ).setOnCancelClickListener( "取消", view -> {
                        } ).build();
                dialog2.shown();
            }
        } );
        // First display of a newly built popup, with the same right-aligned offset as
        // getPopupWindow.
        popupWindow.showAsDropDown( right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_formcoustomreport;
    }
}
