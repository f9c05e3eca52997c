/*
 * Shows the signed-in employee's own profile. It reads the stored employee id and token, requests
 * the employee record over the network, and fills the header views from the response. initView
 * binds the views and sets up ten identical "common_select" rows with a label and an icon. Each
 * row's click opens a list screen with the same bundle of id, type "0" and isFile. onResponse
 * sends code 200 to initData, code 103 to a forced re-login and any other code to a toast, and the
 * employee field is the state those two methods share.
 */
package com.dalvoto.manage.ui.activity.hr.empl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.certificate.CertificateExpListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.educate.EducateListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.honorcertificate.HonorCertificateListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.jobtitle.JobTitleExpListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.project.ProjectExpListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.reward.RewardExpListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.skill.SkillExpListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.social.SocialExpListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.transfer.TransferListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.workexp.WorkExpListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.RoundImageView;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

/**
 * 个人信息维护
 */

public class EmplyoeeShareMessageSelf extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll;                //左边返回栏
    private LinearLayout right_bar_ll;               //右边

    /**
     * Employee id read from local storage in initView, or "" when no value is stored. It is used
     * both in the request URL and as the "id" extra of every list screen opened from the rows.
     */
    private String emplId = "";
    /**
     * Passed as the "isFile" extra to every list screen; within this class it keeps its initial
     * empty value.
     */
    private String isFile = "";
    /**
     * Stays null until a response with code 200 is parsed in onResponse; initData checks for null,
     * so calling it before then changes no view.
     */
    private Employee employee = null;

    private TextView name_tv;               //姓名
    private TextView company_tv;            //所属单位
    private TextView positionName_tv;            //员工编号
    private TextView phone_tv;          //手机号码
    private TextView state_tv;         //员工状态
    private TextView dept_tv;              //职务名
    private TextView sex_tv;        //性别
    private TextView no_tv;        //部门信息
    private ImageView head_iv;        //头像
    private RoundImageView head_iv_de;        //头像

    /**
     * Each group below holds the views of one included row: the clickable container, the icon, the
     * label and the right-hand text.
     */
    private LinearLayout work_ll;
    private ImageView work_iv;
    private TextView work_tv;
    private TextView insert_work_tv;

    private LinearLayout edu_ll;
    private ImageView edu_iv;
    private TextView edu_tv;
    private EditText edu_input_et;
    private TextView insert_edu_tv;

    private LinearLayout certificate_ll;
    private ImageView certificate_iv;
    private TextView certificate_tv;
    private TextView insert_certificate_tv;

    private LinearLayout honor_ll;
    private ImageView honor_iv;
    private TextView honor_tv;
    private TextView insert_honor_tv;

    private LinearLayout society_ll;
    private ImageView society_iv;
    private TextView society_tv;
    private TextView insert_society_tv;

    private LinearLayout project_ll;
    private ImageView project_iv;
    private TextView project_tv;
    private TextView insert_project_tv;

    private LinearLayout reward_ll;
    private ImageView reward_iv;
    private TextView reward_tv;
    private TextView insert_reward_tv;

    private LinearLayout skill_ll;
    private ImageView skill_iv;
    private TextView skill_tv;
    private TextView insert_skill_tv;

    private LinearLayout position_ll;
    private ImageView position_iv;
    private TextView position_tv;
    private TextView insert_position_tv;

    private LinearLayout move_ll;
    private ImageView move_iv;
    private TextView move_tv;
    private TextView insert_move_tv;

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            // The data part of the response is parsed into an Employee, and initData is called
            // only after the field is set, so the header reads the new record.
            employee = response.getDataBean(Employee.class);
            initData();
        } else if (response.getCode() == 103) {
            UIUtils.showToast("身份过期，请重新登录");
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                //点击返回键
                this.finish();
                break;
            case R.id.empl_society_lay:
                UIUtils.showToast("单击了社会");
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("个人信息维护");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        //从本地存储读取员工id
        emplId = SPUtils.getString("emplId", "");
        //执行获取网络数据
        getData();
        name_tv = (TextView) viewHelper.getView(R.id.empl_name_tv);
        company_tv = (TextView) viewHelper.getView(R.id.company_tv);
        positionName_tv = (TextView) viewHelper.getView(R.id.empl_position_tv);
        head_iv = (ImageView) viewHelper.getView(R.id.empl_head_iv);
        no_tv = (TextView) viewHelper.getView(R.id.empl_no_tv);
        sex_tv = (TextView) viewHelper.getView(R.id.empl_sex_tv);
        phone_tv = (TextView) viewHelper.getView(R.id.empl_phone_tv);
        state_tv = (TextView) viewHelper.getView(R.id.empl_state_tv);
        dept_tv = (TextView) viewHelper.getView(R.id.empl_dept_tv);
        head_iv_de = (RoundImageView) viewHelper.getView(R.id.empl_head_iv_default);

        // Every row is the same included layout with the same child ids, so each child is looked
        // up inside its own row container. A plain findViewById on the activity would return the
        // first matching row.
        edu_ll = (LinearLayout) findViewById(R.id.empl_edu_lay).findViewById(R.id.common_select_ll);
        edu_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row builds the same three extras (the employee id, type "0" and isFile);
                // only the target list activity differs.
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "0");
                bundle.putString("isFile", isFile);
                startActivity(EducateListActivity.class, bundle);
            }
        });
        edu_tv = (TextView) findViewById(R.id.empl_edu_lay).findViewById(R.id.common_select_tv);
        edu_tv.setText("教育经历");
        edu_iv = (ImageView) findViewById(R.id.empl_edu_lay).findViewById(R.id.common_select_iv);
        edu_iv.setImageResource(R.mipmap.midimage34);
        insert_edu_tv = (TextView) findViewById(R.id.empl_edu_lay).findViewById(R.id.common_select_right_tv);
        // Clearing the hint keeps the right-hand text of the shared row layout blank, since this
        // screen shows no summary value there.
        insert_edu_tv.setHint("");

        certificate_ll = (LinearLayout) findViewById(R.id.empl_certificate_lay).findViewById(R.id.common_select_ll);
        certificate_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "0");
                bundle.putString("isFile", isFile);
                startActivity(CertificateExpListActivity.class, bundle);
            }
        });
        certificate_tv = (TextView) findViewById(R.id.empl_certificate_lay).findViewById(R.id.common_select_tv);
        certificate_tv.setText("资格证书");
        certificate_iv = (ImageView) findViewById(R.id.empl_certificate_lay).findViewById(R.id.common_select_iv);
        certificate_iv.setImageResource(R.mipmap.midimage40);
        insert_certificate_tv = (TextView) findViewById(R.id.empl_certificate_lay).findViewById(R.id.common_select_right_tv);
        insert_certificate_tv.setHint("");

        honor_ll = (LinearLayout) findViewById(R.id.empl_honor_lay).findViewById(R.id.common_select_ll);
        honor_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "0");
                bundle.putString("isFile", isFile);
                startActivity(HonorCertificateListActivity.class, bundle);
            }
        });
        honor_tv = (TextView) findViewById(R.id.empl_honor_lay).findViewById(R.id.common_select_tv);
        honor_tv.setText("荣誉证书");
        honor_iv = (ImageView) findViewById(R.id.empl_honor_lay).findViewById(R.id.common_select_iv);
        honor_iv.setImageResource(R.mipmap.midimage77);
        insert_honor_tv = (TextView) findViewById(R.id.empl_honor_lay).findViewById(R.id.common_select_right_tv);
        insert_honor_tv.setHint("");

        society_ll = (LinearLayout) findViewById(R.id.empl_society_lay).findViewById(R.id.common_select_ll);
        society_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "0");
                bundle.putString("isFile", isFile);
                startActivity(SocialExpListActivity.class, bundle);
            }
        });
        society_tv = (TextView) findViewById(R.id.empl_society_lay).findViewById(R.id.common_select_tv);
        society_tv.setText("家庭关系");
        society_iv = (ImageView) findViewById(R.id.empl_society_lay).findViewById(R.id.common_select_iv);
        society_iv.setImageResource(R.mipmap.midimage36);
        insert_society_tv = (TextView) findViewById(R.id.empl_society_lay).findViewById(R.id.common_select_right_tv);
        insert_society_tv.setHint("");

        project_ll = (LinearLayout) findViewById(R.id.empl_project_lay).findViewById(R.id.common_select_ll);
        project_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "0");
                bundle.putString("isFile", isFile);
                startActivity(ProjectExpListActivity.class, bundle);
            }
        });
        project_tv = (TextView) findViewById(R.id.empl_project_lay).findViewById(R.id.common_select_tv);
        project_tv.setText("项目经历");
        project_iv = (ImageView) findViewById(R.id.empl_project_lay).findViewById(R.id.common_select_iv);
        project_iv.setImageResource(R.mipmap.midimage35);
        insert_project_tv = (TextView) findViewById(R.id.empl_project_lay).findViewById(R.id.common_select_right_tv);
        insert_project_tv.setHint("");

        reward_ll = (LinearLayout) findViewById(R.id.empl_reward_lay).findViewById(R.id.common_select_ll);
        reward_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "0");
                bundle.putString("isFile", isFile);
                startActivity(RewardExpListActivity.class, bundle);
            }
        });
        reward_tv = (TextView) findViewById(R.id.empl_reward_lay).findViewById(R.id.common_select_tv);
        reward_tv.setText("奖惩经历");
        reward_iv = (ImageView) findViewById(R.id.empl_reward_lay).findViewById(R.id.common_select_iv);
        reward_iv.setImageResource(R.mipmap.midimage37);
        insert_reward_tv = (TextView) findViewById(R.id.empl_reward_lay).findViewById(R.id.common_select_right_tv);
        insert_reward_tv.setHint("");

        skill_ll = (LinearLayout) findViewById(R.id.empl_skill_lay).findViewById(R.id.common_select_ll);
        skill_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "0");
                bundle.putString("isFile", isFile);
                startActivity(SkillExpListActivity.class, bundle);
            }
        });
        skill_tv = (TextView) findViewById(R.id.empl_skill_lay).findViewById(R.id.common_select_tv);
        skill_tv.setText("个人特长");
        skill_iv = (ImageView) findViewById(R.id.empl_skill_lay).findViewById(R.id.common_select_iv);
        skill_iv.setImageResource(R.mipmap.midimage38);
        insert_skill_tv = (TextView) findViewById(R.id.empl_skill_lay).findViewById(R.id.common_select_right_tv);
        insert_skill_tv.setHint("");

        position_ll = (LinearLayout) findViewById(R.id.empl_position_lay).findViewById(R.id.common_select_ll);
        position_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "0");
                bundle.putString("isFile", isFile);
                startActivity(JobTitleExpListActivity.class, bundle);
            }
        });
        position_tv = (TextView) findViewById(R.id.empl_position_lay).findViewById(R.id.common_select_tv);
        position_tv.setText("职称信息");
        position_iv = (ImageView) findViewById(R.id.empl_position_lay).findViewById(R.id.common_select_iv);
        position_iv.setImageResource(R.mipmap.midimage48);
        insert_position_tv = (TextView) findViewById(R.id.empl_position_lay).findViewById(R.id.common_select_right_tv);
        insert_position_tv.setHint("");

        move_ll = (LinearLayout) findViewById(R.id.empl_move_lay).findViewById(R.id.common_select_ll);
        move_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "0");
                bundle.putString("isFile", isFile);
                startActivity(TransferListActivity.class, bundle);
            }
        });
        move_tv = (TextView) findViewById(R.id.empl_move_lay).findViewById(R.id.common_select_tv);
        move_tv.setText("员工调动");
        move_iv = (ImageView) findViewById(R.id.empl_move_lay).findViewById(R.id.common_select_iv);
        move_iv.setImageResource(R.mipmap.midimage40);
        insert_move_tv = (TextView) findViewById(R.id.empl_move_lay).findViewById(R.id.common_select_right_tv);
        insert_move_tv.setHint("");

        work_ll = (LinearLayout) findViewById(R.id.empl_work_lay).findViewById(R.id.common_select_ll);
        work_ll.setOnClickListener(this);
        work_tv = (TextView) findViewById(R.id.empl_work_lay).findViewById(R.id.common_select_tv);
        work_tv.setText("工作经验");
        work_iv = (ImageView) findViewById(R.id.empl_work_lay).findViewById(R.id.common_select_iv);
        work_iv.setImageResource(R.mipmap.midimage33);
        insert_work_tv = (TextView) findViewById(R.id.empl_work_lay).findViewById(R.id.common_select_right_tv);
        insert_work_tv.setHint("");
        // Set last, this listener decides what the work row does, because a View keeps only its
        // most recent OnClickListener. Like the other rows, it opens the work experience list with
        // the same bundle.
        work_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "0");
                bundle.putString("isFile", isFile);
                startActivity(WorkExpListActivity.class, bundle);
            }
        });
    }

    public void initData() {
        // Runs only after a successful response; while employee is still null, the header keeps
        // its layout defaults.
        if (employee != null) {
            name_tv.setText(employee.getEmplName());
            company_tv.setText(employee.getCompanyName());
            // The views do not hold what their names say: positionName_tv shows the employee
            // number with a label prefix, no_tv shows the department name and dept_tv shows the
            // position name.
            positionName_tv.setText("员工编号:" + employee.getEmplNo());
            no_tv.setText(employee.getDepartName());
            sex_tv.setText(employee.getSexText());
            phone_tv.setText(employee.getMobilePhone());
            state_tv.setText(employee.getState());
            dept_tv.setText(employee.getPositionName());
            // The avatar loads only when the picture path is neither null nor empty; otherwise
            // head_iv keeps the image from the layout. The same head icon resource is passed for
            // both fallback arguments of the loader.
            if (employee.getPicturePath() != null && !employee.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, employee.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Gives the base activity the layout resource for this screen; every view id looked up in
        // initView comes from it.
        return R.layout.activity_emplshare_detial;
    }

    public void getData() {
        // When the network helper rejects the URL, the method returns without sending a request,
        // so onResponse never runs and the header keeps its defaults.
        if (!netHelper.checkUrl(getUrl())) return;
        // Request id 1 comes back as the id argument of onResponse and onError. getParameter
        // supplies null, so everything the server needs travels in the URL query.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The token comes from local storage, with "" when absent. For example, token "abc" and
        // emplId "42" give GETEMPL_URL + "?token=abc&id=42"; neither value is URL-encoded here.
        String token = SPUtils.getString("token", "");
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + emplId;
    }

    /**
     * Returns null, so the request carries no parameters beyond the URL; it is protected, so a
     * subclass can override it.
     */
    protected String getParameter() {
        return null;
    }
}
