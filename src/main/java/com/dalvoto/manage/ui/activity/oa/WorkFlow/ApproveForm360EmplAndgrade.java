/*
 * Shows the detail of one 360 performance assessment setting: the assessed department, the
 * assessed employee, and the employee, same-level and leader assessors. initView reads id,
 * deptname and checktype from the launching intent, labels the rows inside the shared row layouts,
 * then calls getData, which requests the detail by id with the stored token. onResponse parses a
 * successful result into a Performance360WaitCheckEmplAndGradeEmpl, and initData copies its names
 * into the rows. A checktype of "0" hides type_ll and switches the assessor row to a different
 * label and field. Code 103 sends the user to login, and other non-200 codes close the screen.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360WaitCheckEmplAndGradeEmpl;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.List;

import okhttp3.Call;

/**   绩效考核人设置
 * 绩效待考核人、考核人设置   详情
 */
public class ApproveForm360EmplAndgrade extends BaseActivity implements View.OnClickListener{

    /**
     * Record id from the intent extra "id"; getUrl appends it as the id query parameter and
     * onClick forwards it to ApproveAdd.
     */
    private String ID = "";
    private String deptname = "";
    private String type = "";
    private String isSignature = "";
    /**
     * Values that onClick forwards as extras to ApproveDetial and ApproveAdd under the same key
     * names.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PerforCheckInfoWaitList  perforCheckInfoWaitList = null;
    /**
     * Detail returned by the server; it stays null until a 200 response arrives, and initData does
     * nothing while it is null.
     */
    private Performance360WaitCheckEmplAndGradeEmpl performance360WaitCheckEmplAndGradeEmpl = null;
    private Schedule schedule = null;
    private WorkFlowApproveLeave workFlowApproveLeave = null;
    /**
     * Read once when the activity object is created, so a token saved after that is not seen by
     * this screen.
     */
    private String token = SPUtils.getString("token","");
    private int index = 0;
    private TextView right_tv;
    private TextView perforinfo_title_tv;
    private TextView name_tv, name_tv_data;
    private TextView depart_tv,depart_tv_data,waitcheckempl_tv,waitcheckempl_tv_data,emplcheck_tv,emplcheck_tv_data,
    sameleavecheck_tv,sameleavecheck_tv_data,leadercheck_tv,leadercheck_data;
    private TextView perfor_ApproveTime_tv_data,perfor_checkName_tv,perfor_checkName_tv_data,perfor_typeName_tv,perfor_typeName_tv_data,perfor_perNum_tv,perfor_perNum_tv_data,
            perfor_sendName_tv,perfor_sendName_tv_data,perfor_startTime_tv,perfor_endTime_tv,perfor_tempName_tv_data,perfor_tempName_tv,
            perfor_isSelf_tv_data, perfor_isSelf_tv, perfor_aim_tv;
    private TextView perfor_aim_tv_data, perfor_text_tv, perfor_text_data_tv;
    private TextView eval_tv, eval_data_tv, isself_eval_tv, isself_eval_data_tv;
    private TextView perfor_sirnumber_tv_data;
    private Button work_look_evaluate_btn,work_plan_feedback_btn;
    private LinearLayout left_bar_ll,right_bar_ll,three_list_ll;
    private TextView common_detail_muit_icon_title_tv;
    private LinearLayout common_detail_one_ll,common_detail_two_ll,common_detail_three_ll,common_detail_four_ll,common_detail_five_ll,
                        common_detail_six_ll,common_detail_seven_ll,common_detail_eight_ll,common_detail_nine_ll,
                        common_detail_ten_ll,common_detail_eleven_ll,eval_ll,isself_eval_ll,type_ll;
    private TextView common_detail_one_tv,common_detail_one_left_tv,common_detail_two_tv,common_detail_two_left_tv,common_detail_three_tv,common_detail_three_left_tv,
             common_detail_four_tv,common_detail_four_left_tv,common_detail_five_tv,common_detail_five_left_tv,common_detail_six_tv,common_detail_six_left_tv,
            common_detail_seven_tv,common_detail_seven_left_tv,common_detail_eight_tv,common_detail_eight_left_tv,common_detail_nine_tv,common_detail_nine_left_tv,
            common_detail_ten_tv,common_detail_ten_left_tv,common_detail_eleven_tv,common_detail_eleven_left_tv;
    private LinearLayout head_two_ll,head_five_double_ll,head_four_double_ll;
    private ImageView common_detail_one_iv,common_detail_two_iv,common_detail_three_iv,common_detail_four_iv,common_detail_five_iv,common_detail_six_iv,common_detail_seven_iv,
                    common_detail_eight_iv,common_detail_nine_iv,common_detail_ten_iv,common_detail_eleven_iv,eval_iv,isself_iv ;
    private ImageView rate_iv,head_iv;
    /**
     * Mode flag from the intent; the value "0" hides type_ll and switches the label and data
     * source of the assessor row, and any other value keeps the employee-assessor wording.
     */
    private String checktype = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_360detial;
    }

    @Override
    protected void initView() {
        //标题
        TextView tvTitle = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        tvTitle.setText("被考核人、考核人设置(详情)");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        Intent intent = getIntent();
        // getExtras() must be non-null and carry id, deptname and checktype; a missing checktype
        // would make the equals calls below throw a NullPointerException.
        ID = intent.getExtras().getString("id");
        deptname = intent.getExtras().getString("deptname");
        checktype = intent.getExtras().getString("checktype");
        type_ll = viewHelper.getView(R.id.type_ll);
        //checktype 为 "0" 时隐藏 type_ll
        if (checktype.equals("0")){
            type_ll.setVisibility(View.GONE);
        }

        // Each row is an included layout that reuses the ids common_detail_muit_tv and
        // common_detail_muit_tv_data, so the row container is looked up first and the inner view
        // is found within it.
        depart_tv = findViewById(R.id.depart).findViewById(R.id.common_detail_muit_tv);
        depart_tv.setText("考核部门:");
        depart_tv_data = findViewById(R.id.depart).findViewById(R.id.common_detail_muit_tv_data);
        // The department name comes from the intent rather than the server, so it is shown before
        // the detail request finishes.
        UIUtils.setTextIndent(this,depart_tv_data,deptname);

        waitcheckempl_tv = findViewById(R.id.waitcheckempl).findViewById(R.id.common_detail_muit_tv);
        waitcheckempl_tv.setText("被考核人:");
        waitcheckempl_tv_data = findViewById(R.id.waitcheckempl).findViewById(R.id.common_detail_muit_tv_data);

        emplcheck_tv = findViewById(R.id.emplcheck).findViewById(R.id.common_detail_muit_tv);
        if (checktype.equals("0")){
            emplcheck_tv.setText("考核人");
        }else{
            emplcheck_tv.setText("员工考核人:");
        }
        emplcheck_tv_data = findViewById(R.id.emplcheck).findViewById(R.id.common_detail_muit_tv_data);

        sameleavecheck_tv = findViewById(R.id.sameleavecheck).findViewById(R.id.common_detail_muit_tv);
        sameleavecheck_tv.setText("同级考核人:");
        sameleavecheck_tv_data = findViewById(R.id.sameleavecheck).findViewById(R.id.common_detail_muit_tv_data);

        leadercheck_tv = findViewById(R.id.leadercheck).findViewById(R.id.common_detail_muit_tv);
        leadercheck_tv.setText("领导考核人:");
        leadercheck_data = findViewById(R.id.leadercheck).findViewById(R.id.common_detail_muit_tv_data);

        // Called last so every data view is bound before onResponse can reach initData.
        getData();
    }

    public void initData(){
        // Skips filling until a successful response has set the bean; the rows then keep their
        // labels with empty data.
        if (performance360WaitCheckEmplAndGradeEmpl != null){
            //被考核人
            UIUtils.setTextIndent(this,waitcheckempl_tv_data,performance360WaitCheckEmplAndGradeEmpl.getWaitCheckEmplName());
            //员工考核人
            if (checktype.equals("0")){
                UIUtils.setTextIndent(this,emplcheck_tv_data,performance360WaitCheckEmplAndGradeEmpl.getEmplCheckName());
            }else{
                UIUtils.setTextIndent(this,emplcheck_tv_data,performance360WaitCheckEmplAndGradeEmpl.getEmplEvalName());
            }
            //同级考核人
            UIUtils.setTextIndent(this,sameleavecheck_tv_data,performance360WaitCheckEmplAndGradeEmpl.getSameLeveEvalName());
            //领导考核人
            UIUtils.setTextIndent(this,leadercheck_data,performance360WaitCheckEmplAndGradeEmpl.getLeaderEvalName());
        }
    }


    //将list中的值拼接
    public String getFidle(List<String> filed) {
        // Joins the entries with commas and no spaces by starting from index 0 and prefixing each
        // later item, e.g. [a, b, c] gives "a,b,c"; an empty list gives "" and a null list throws.
        String value = "";
        if (filed.size() != 0) {
            value = filed.get(0);
            for (int i = 1; i < filed.size(); i++) {
            value = value + "," + filed.get(i);
            }
        }
        return value;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; ids without a case fall through and do nothing.
        int id = v.getId();
        switch (id) {
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.work_look_evaluate_btn://查看流程
                // ApproveDetial receives only the workflow id, to show the flow.
                Bundle bundle2 = new Bundle();
                bundle2.putString("workflowid",workflowid);
                startActivity(ApproveDetial.class,bundle2);
                break;
            case R.id.work_plan_feedback_btn://回复
                // ApproveAdd receives the record id plus the workflow, node and approver ids.
                Bundle bundle = new Bundle();
                bundle.putString("id",ID);
                bundle.putString("workflowid",workflowid);//主流程id
                bundle.putString("insnodeid",insnodeid);//流程节点id
                bundle.putString("appuserid",appuserid);//审批人id
                startActivity(ApproveAdd.class,bundle);
                break;

        }
    }

    //考核人或被考核人详情
    public void getData(){
        // No request is made when netHelper.checkUrl rejects the URL; request code 1 is the id
        // that onResponse later receives, though it does not branch on it.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Token and id are concatenated as query parameters, e.g. token abc and id 42 give the
        // base URL followed by ?token=abc&id=42.
        return HttpManager.get360CheckWaitCheckEmplAndGradeEmplDetial+ "?token=" + token + "&id=" + ID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first; the code checks below then decide what this
        // screen does.
        super.onResponse(response, id);

        if (response.getCode() == 200) {
            // Converts the data payload to the detail bean and fills the rows from it.
            performance360WaitCheckEmplAndGradeEmpl = response.getDataBean(Performance360WaitCheckEmplAndGradeEmpl.class);
            initData();

        } else if(response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            // Code 103 closes the activities tracked by ActivityCollector, opens LoginActivity and
            // finishes this screen.
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            // Any other code shows the server message and closes the screen, since there is no
            // detail to show.
            UIUtils.showToast(response.getDes());
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Resuming does not reload; the detail is requested once, from initView.
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Failures are handled only by the base class; no rows are changed here.
        super.onError(call, e, id);
    }


}
