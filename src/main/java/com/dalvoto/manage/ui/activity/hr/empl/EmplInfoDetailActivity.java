/*
 * Shows one employee's profile header and a menu of fourteen record categories, each of which
 * opens its own list screen for that employee. The launching intent supplies the employee id and
 * an isFile flag. initView stores them, starts the profile request through the base activity's
 * network helper, and wires every menu row. The server reply comes back through onResponse, which
 * on success stores the parsed Employee and has initData copy it into the header views. The
 * employee field is the state that both the header and several row handlers read, and a 103 reply
 * clears the activity stack and sends the user to the login screen.
 */
package com.dalvoto.manage.ui.activity.hr.empl;

import android.content.Intent;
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
import com.dalvoto.manage.ui.activity.hr.empl.downgrade.DowngradeExpListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.educate.EducateListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.honorcertificate.HonorCertificateListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.activity.hr.empl.insurance.AccidentInsuranceListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.jobtitle.JobTitleExpListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.professiondisease.OccupationalDiseaseListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.project.ProjectExpListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.promotion.PromotionExpListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.reward.RewardExpListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.skill.SkillExpListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.social.SocialExpListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.transfer.TransferListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.workexp.WorkExpListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.RoundImageView;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

/**
 * Implements View.OnClickListener so the back bar, and the name text when enabled, route through
 * the single onClick switch below; the menu rows use their own anonymous listeners instead.
 */
public class EmplInfoDetailActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll;
    /**
     * Employee id taken from the "id" extra. It is appended to the request URL and forwarded as
     * "id" to every sub-list. It starts empty but is replaced by getString, which yields null if
     * the key is absent.
     */
    private String emplId = "";
    /**
     * Passed through unchanged as "isFile" to every sub-list screen; this class does not read it
     * for anything else.
     */
    private String isFile = "";
    private TextView name_tv, company_tv, dept_tv, positionName_tv, no_tv, sex_tv, phone_tv, state_tv;
    private ImageView head_iv;
    private RoundImageView head_iv_de;
    private TextViewItemGroup empl_doc_layout;
    private LinearLayout position_ll, insurance_ll, disease_ll, certificate_ll, honor_ll, promotion_ll, downgrade_ll, edu_ll,
            society_ll, project_ll, reward_ll, skill_ll, move_ll, work_ll;
    private EditText project_input_et, edu_input_et, position_input_et, work_input_et, move_input_et, reward_input_et, skill_input_et, society_input_et;
    private ImageView certificate_iv, position_iv, insurance_iv, disease_iv, honor_iv, promotion_iv, downgrade_iv, edu_iv,
            society_iv, project_iv, reward_iv, skill_iv, move_iv, work_iv;
    private TextView edu_tv, position_tv, certificate_tv, insurance_tv, honor_tv, promotion_tv, downgrade_tv,
            society_tv, project_tv, reward_tv, skill_tv, move_tv, work_tv, disease_tv;
    private TextView insert_edu_tv, insert_position_tv, insert_certificate_tv, insert_insurance_tv, insert_honor_tv, insert_promotion_tv,
            insert_downgrade_tv, insert_society_tv, insert_project_tv, insert_reward_tv, insert_skill_tv,
            insert_move_tv, insert_work_tv, insert_disease_tv;

    /**
     * Stays null until a 200 response is parsed. Handlers check for null before reading it, so
     * taps made before the reply arrives either send a null picture path or are ignored.
     */
    private Employee employee = null;

    /**
     * Layout inflated by the base activity. It must contain every id looked up in initView,
     * including the fourteen included row layouts that each hold common_select_ll,
     * common_select_tv, common_select_iv and common_select_right_tv, or the lookups return null
     * and the following calls fail.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_detail;
    }

    /**
     * Runs once to look up views and wire handlers. Each menu row is an included layout with the
     * same inner ids, so every lookup first finds the row's container id and then the shared inner
     * id. Searching for the inner id from the activity root would only ever return the first row's
     * view.
     */
    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("个人信息详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        // Both bars are made visible, but only the left one gets a click listener; its tap reaches
        // onClick and finishes the screen.
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the intent must be started with an extras
        // bundle; a missing key only yields null here.
        emplId = intent.getExtras().getString("id");
        isFile = intent.getExtras().getString("isFile");
        // The request is started before the header TextViews are looked up. initData, run from
        // onResponse, writes into those fields, so it relies on the reply being handled after
        // initView returns.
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

        empl_doc_layout = (TextViewItemGroup) viewHelper.getView(R.id.empl_doc_layout);
        // The name becomes tappable only when the caller put a "type" extra, whatever its value;
        // the tap is handled by the empl_name_tv case in onClick.
        if (intent.hasExtra("type")) {
            name_tv.setOnClickListener(this);
        }
        /**
         * 职称信息
         */
        position_ll = ((LinearLayout) findViewById(R.id.empl_position_lay).findViewById(R.id.common_select_ll));
        // Every menu row sends the same three extras: the employee id, type "2" and the isFile
        // flag. Only the target class differs between rows, and emplId and isFile are read at tap
        // time rather than captured here.
        position_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "2");
                bundle.putString("isFile",isFile);
                startActivity(JobTitleExpListActivity.class, bundle);
            }
        });
        // Label, icon and right-hand text for the row come from the same included container as its
        // clickable layout.
        position_tv = ((TextView) findViewById(R.id.empl_position_lay).findViewById(R.id.common_select_tv));
        position_tv.setText("职称信息");
        position_iv = (ImageView) findViewById(R.id.empl_position_lay).findViewById(R.id.common_select_iv);
        position_iv.setImageResource(R.mipmap.midimage48);
        insert_position_tv = ((TextView) findViewById(R.id.empl_position_lay).findViewById(R.id.common_select_right_tv));
        // The right-hand text of each row gets an empty hint so nothing placeholder-like shows
        // beside the label.
        insert_position_tv.setHint("");
        /**
         * 意外险
         */
        insurance_ll = ((LinearLayout) findViewById(R.id.empl_accident_insurance_lay).findViewById(R.id.common_select_ll));
        insurance_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "2");
                bundle.putString("isFile",isFile);
                startActivity(AccidentInsuranceListActivity.class, bundle);
            }
        });
        insurance_tv = ((TextView) findViewById(R.id.empl_accident_insurance_lay).findViewById(R.id.common_select_tv));
        insurance_tv.setText("意外险");
        insurance_iv = (ImageView) findViewById(R.id.empl_accident_insurance_lay).findViewById(R.id.common_select_iv);
        insurance_iv.setImageResource(R.mipmap.midimage27);
        insert_insurance_tv = ((TextView) findViewById(R.id.empl_accident_insurance_lay).findViewById(R.id.common_select_right_tv));
        insert_insurance_tv.setHint("");
        /**
         * 职业病
         */
        disease_ll = ((LinearLayout) findViewById(R.id.empl_occupational_disease_lay).findViewById(R.id.common_select_ll));
        // Unlike the other rows, this one starts its list for a result with request code 1001, so
        // the list screen can hand a result back to this activity under that code.
        disease_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                // The picture path is read when the row is tapped. Until the response has set
                // employee, no path is passed.
                bundle.putString("picturePath", employee == null ? null : employee.getPicturePath());
                bundle.putString("type", "2");
                bundle.putString("isFile",isFile);
                startActivityForResult(OccupationalDiseaseListActivity.class, 1001, bundle);
            }
        });
        disease_tv = ((TextView) findViewById(R.id.empl_occupational_disease_lay).findViewById(R.id.common_select_tv));
        disease_tv.setText("职业病");
        disease_iv = (ImageView) findViewById(R.id.empl_occupational_disease_lay).findViewById(R.id.common_select_iv);
        disease_iv.setImageResource(R.mipmap.midimage39);
        insert_disease_tv = ((TextView) findViewById(R.id.empl_occupational_disease_lay).findViewById(R.id.common_select_right_tv));
        insert_disease_tv.setHint("");
        /**
         * 资格证书
         */
        certificate_ll = ((LinearLayout) findViewById(R.id.empl_certificate_lay).findViewById(R.id.common_select_ll));
        certificate_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                // Same null guard as the occupational-disease row: the photo path is sent only
                // once the employee has loaded. The honor-certificate row below does the same.
                bundle.putString("picturePath", employee == null ? null : employee.getPicturePath());
                bundle.putString("type", "2");
                bundle.putString("isFile",isFile);
                startActivity(CertificateExpListActivity.class, bundle);
            }
        });
        certificate_tv = ((TextView) findViewById(R.id.empl_certificate_lay).findViewById(R.id.common_select_tv));
        certificate_tv.setText("资格证书");
        certificate_iv = (ImageView) findViewById(R.id.empl_certificate_lay).findViewById(R.id.common_select_iv);
        certificate_iv.setImageResource(R.mipmap.midimage40);
        insert_certificate_tv = ((TextView) findViewById(R.id.empl_certificate_lay).findViewById(R.id.common_select_right_tv));
        insert_certificate_tv.setHint("");
        /**
         * 荣誉证书
         */
        honor_ll = ((LinearLayout) findViewById(R.id.empl_honor_lay).findViewById(R.id.common_select_ll));
        honor_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("picturePath", employee == null ? null : employee.getPicturePath());
                bundle.putString("type", "2");
                bundle.putString("isFile",isFile);
                startActivity(HonorCertificateListActivity.class, bundle);
            }
        });
        honor_tv = ((TextView) findViewById(R.id.empl_honor_lay).findViewById(R.id.common_select_tv));
        honor_tv.setText("荣誉证书");
        honor_iv = (ImageView) findViewById(R.id.empl_honor_lay).findViewById(R.id.common_select_iv);
        honor_iv.setImageResource(R.mipmap.midimage77);
        insert_honor_tv = ((TextView) findViewById(R.id.empl_honor_lay).findViewById(R.id.common_select_right_tv));
        insert_honor_tv.setHint("");
        /**
         * 晋升项
         */
        promotion_ll = ((LinearLayout) findViewById(R.id.empl_promotion_lay).findViewById(R.id.common_select_ll));
        promotion_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "2");
                bundle.putString("isFile",isFile);
                startActivity(PromotionExpListActivity.class, bundle);
            }
        });
        promotion_tv = ((TextView) findViewById(R.id.empl_promotion_lay).findViewById(R.id.common_select_tv));
        promotion_tv.setText("员工晋升");
        promotion_iv = (ImageView) findViewById(R.id.empl_promotion_lay).findViewById(R.id.common_select_iv);
        promotion_iv.setImageResource(R.mipmap.midimage42);
        insert_promotion_tv = ((TextView) findViewById(R.id.empl_promotion_lay).findViewById(R.id.common_select_right_tv));
        insert_promotion_tv.setHint("");
        /**
         * 降级项
         */
        downgrade_ll = ((LinearLayout) findViewById(R.id.empl_downgrade_lay).findViewById(R.id.common_select_ll));
        downgrade_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "2");
                bundle.putString("isFile",isFile);
                startActivity(DowngradeExpListActivity.class, bundle);
            }
        });
        downgrade_tv = ((TextView) findViewById(R.id.empl_downgrade_lay).findViewById(R.id.common_select_tv));
        downgrade_tv.setText("员工降级");
        downgrade_iv = (ImageView) findViewById(R.id.empl_downgrade_lay).findViewById(R.id.common_select_iv);
        downgrade_iv.setImageResource(R.mipmap.midimage43);
        insert_downgrade_tv = ((TextView) findViewById(R.id.empl_downgrade_lay).findViewById(R.id.common_select_right_tv));
        insert_downgrade_tv.setHint("");
        /**
         * 教育经历
         */
        edu_ll = ((LinearLayout) findViewById(R.id.empl_edu_lay).findViewById(R.id.common_select_ll));
        edu_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "2");
                bundle.putString("isFile",isFile);
                startActivity(EducateListActivity.class, bundle);
            }
        });
        edu_tv = ((TextView) findViewById(R.id.empl_edu_lay).findViewById(R.id.common_select_tv));
        edu_tv.setText("教育经历");
        edu_iv = (ImageView) findViewById(R.id.empl_edu_lay).findViewById(R.id.common_select_iv);
        edu_iv.setImageResource(R.mipmap.midimage34);
        insert_edu_tv = ((TextView) findViewById(R.id.empl_edu_lay).findViewById(R.id.common_select_right_tv));
        insert_edu_tv.setHint("");
        /**
         * 家庭关系
         */
        society_ll = ((LinearLayout) findViewById(R.id.empl_society_lay).findViewById(R.id.common_select_ll));
        society_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "2");
                bundle.putString("isFile",isFile);
                startActivity(SocialExpListActivity.class, bundle);
            }
        });
        society_tv = ((TextView) findViewById(R.id.empl_society_lay).findViewById(R.id.common_select_tv));
        society_tv.setText("家庭关系");
        society_iv = (ImageView) findViewById(R.id.empl_society_lay).findViewById(R.id.common_select_iv);
        society_iv.setImageResource(R.mipmap.midimage36);
        insert_society_tv = ((TextView) findViewById(R.id.empl_society_lay).findViewById(R.id.common_select_right_tv));
        insert_society_tv.setHint("");
        /**
         * 项目经历
         */
        project_ll = ((LinearLayout) findViewById(R.id.empl_project_lay).findViewById(R.id.common_select_ll));
        project_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "2");
                bundle.putString("isFile",isFile);
                startActivity(ProjectExpListActivity.class, bundle);
            }
        });
        project_tv = ((TextView) findViewById(R.id.empl_project_lay).findViewById(R.id.common_select_tv));
        project_tv.setText("项目经历");
        project_iv = (ImageView) findViewById(R.id.empl_project_lay).findViewById(R.id.common_select_iv);
        project_iv.setImageResource(R.mipmap.midimage35);
        insert_project_tv = ((TextView) findViewById(R.id.empl_project_lay).findViewById(R.id.common_select_right_tv));
        insert_project_tv.setHint("");
        /**
         * 奖惩记录
         */
        reward_ll = ((LinearLayout) findViewById(R.id.empl_reward_lay).findViewById(R.id.common_select_ll));
        reward_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("isFile",isFile);
                bundle.putString("type", "2");
                startActivity(RewardExpListActivity.class, bundle);
            }
        });
        reward_tv = ((TextView) findViewById(R.id.empl_reward_lay).findViewById(R.id.common_select_tv));
        reward_tv.setText("奖惩记录");
        reward_iv = (ImageView) findViewById(R.id.empl_reward_lay).findViewById(R.id.common_select_iv);
        reward_iv.setImageResource(R.mipmap.midimage37);
        insert_reward_tv = ((TextView) findViewById(R.id.empl_reward_lay).findViewById(R.id.common_select_right_tv));
        insert_reward_tv.setHint("");
        /**
         * 个人特长
         */
        skill_ll = ((LinearLayout) findViewById(R.id.empl_skill_lay).findViewById(R.id.common_select_ll));
        skill_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "2");
                bundle.putString("isFile",isFile);
                startActivity(SkillExpListActivity.class, bundle);
            }
        });
        skill_tv = ((TextView) findViewById(R.id.empl_skill_lay).findViewById(R.id.common_select_tv));
        skill_tv.setText("个人特长");
        skill_iv = (ImageView) findViewById(R.id.empl_skill_lay).findViewById(R.id.common_select_iv);
        skill_iv.setImageResource(R.mipmap.midimage38);
        insert_skill_tv = ((TextView) findViewById(R.id.empl_skill_lay).findViewById(R.id.common_select_right_tv));
        insert_skill_tv.setHint("");
        /**
         * 员工异动
         */
        move_ll = ((LinearLayout) findViewById(R.id.empl_move_lay).findViewById(R.id.common_select_ll));
        move_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "2");
                bundle.putString("isFile",isFile);
                startActivity(TransferListActivity.class, bundle);
            }
        });
        move_tv = ((TextView) findViewById(R.id.empl_move_lay).findViewById(R.id.common_select_tv));
        move_tv.setText("员工异动申请");
        move_iv = (ImageView) findViewById(R.id.empl_move_lay).findViewById(R.id.common_select_iv);
        move_iv.setImageResource(R.mipmap.midimage40);
        insert_move_tv = ((TextView) findViewById(R.id.empl_move_lay).findViewById(R.id.common_select_right_tv));
        insert_move_tv.setHint("");
        /**
         * 工作经验
         */
        work_ll = ((LinearLayout) findViewById(R.id.empl_work_lay).findViewById(R.id.common_select_ll));
        // This listener is replaced by the setOnClickListener call further down, because a View
        // keeps only the listener set last. Taps on this row therefore never reach this activity's
        // onClick.
        work_ll.setOnClickListener(this);
        work_tv = ((TextView) findViewById(R.id.empl_work_lay).findViewById(R.id.common_select_tv));
        work_tv.setText("工作经验");
        work_iv = (ImageView) findViewById(R.id.empl_work_lay).findViewById(R.id.common_select_iv);
        work_iv.setImageResource(R.mipmap.midimage33);
        insert_work_tv = ((TextView) findViewById(R.id.empl_work_lay).findViewById(R.id.common_select_right_tv));
        insert_work_tv.setHint("");
        // This is the listener that stays on the work row, opening WorkExpListActivity with the
        // common extras.
        work_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", emplId);
                bundle.putString("type", "2");
                bundle.putString("isFile",isFile);
                startActivity(WorkExpListActivity.class, bundle);
            }
        });
    }

    /**
     * Copies the loaded employee into the header. It is called from onResponse after a 200 reply
     * and does nothing while employee is null. Values land as written here: the prefixed employee
     * number goes to positionName_tv, the department name to no_tv and the position name to
     * dept_tv.
     */
    public void initData() {
        if (employee != null) {
            name_tv.setText(employee.getEmplName());
            company_tv.setText(employee.getCompanyName());
            // With employee number 1024 the view reads "员工编号:1024"; a null number shows
            // "员工编号:null" through string concatenation.
            positionName_tv.setText("员工编号:" + employee.getEmplNo());
            no_tv.setText(employee.getDepartName());
            sex_tv.setText(employee.getSexText());
            phone_tv.setText(employee.getMobilePhone());
            state_tv.setText(employee.getState());
            dept_tv.setText(employee.getPositionName());
            // The photo is requested only for a non-null, non-empty path, with head_img_icon as
            // both the placeholder and the error image. Otherwise head_iv keeps whatever the
            // layout gave it.
            if (employee.getPicturePath() != null && !employee.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this,
                        employee.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    /**
     * Handles the views that were given this activity as listener: the back bar always, and the
     * name text only when the "type" extra was present.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.empl_name_tv:
                // Before the profile loads there is no employee to read an id from, so the tap is
                // dropped.
                if (employee == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The detail screen receives the server's employee id under the upper-case key
                // "ID", not the emplId extra, plus report "1".
                bundle.putString("ID", employee.getId());
                bundle.putString("report", "1");
                startActivity(EmplDetial.class, bundle);
                break;
            case R.id.empl_society_lay:
                UIUtils.showToast("单击了社会");
        }
    }

    /**
     * Supplies no parameters for the request; the token and id travel in the URL query built by
     * getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Sends the profile request with request id 1 when the helper accepts the URL. If checkUrl
     * rejects it, nothing is sent, onResponse never runs and the header stays empty.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds the query from the stored login token and emplId. For token "abc" and emplId "42" the
     * result is GETEMPL_URL followed by "?token=abc&id=42". A missing token gives "token=" and a
     * null emplId gives "id=null".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + emplId;
    }

    /**
     * Runs the base handling first, then branches on the response code alone. The request id is
     * not checked, so any reply reaching this activity is treated as the profile reply.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            // The parsed Employee replaces any earlier one, so the header and the row handlers
            // always use the latest successful reply.
            employee = response.getDataBean(Employee.class);
            initData();
        } else if (response.getCode() == 103) {
            UIUtils.showToast("身份过期，请重新登录");
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            // Any other code shows the server's description as a toast and leaves the header and
            // employee unchanged.
            UIUtils.showToast(response.getDes());
        }
    }

    /**
     * Adds nothing beyond the base class handling of a failed call; employee stays null, so the
     * name tap stays inert and rows send no picture path.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
