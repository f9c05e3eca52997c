/*
 * Shows the score detail of one pending performance check for one employee. initView binds and
 * labels the views, reads pageType, checkId and waitEmplId from the Intent extras, and calls
 * getData, which requests the detail URL built from the stored token and those ids. onResponse
 * turns a 200 reply into a PerforCheckInfo and calls initData. initData fills either the
 * header-and-info rows (pageType "1") or the grouped info_ll widgets (any other value), and wires
 * the two detail buttons. Code 103 sends the user to LoginActivity, other codes close the screen,
 * and a tap on the left bar closes the activity.
 */
package com.dalvoto.manage.ui.activity.hr.performance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

/**
 * 功能：绩效考核总得分-个人 (待办) 考核成绩详情界面
 */
public class PerforScoreSumDetailByWaitIdActivity extends BaseActivity implements View.OnClickListener{

    //头像，负责人/考核名称
    private ImageView head_iv;//图标
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView perfor_phone_tv;
    private TextView perfor_phone_tv_data;
    /**
     * Fields without private from here on are assigned by the ViewBinder in this package when
     * ButterKnife.bind runs, so they stay package-visible; the private ones are looked up by hand
     * in initView.
     */
    LinearLayout item_perinfo_two_ll ;  //模板
    TextView item_perinfo_two_left_tv;
    TextView item_perinfo_two_left_tv_data;

    //第四行  ===========================
    LinearLayout item_perinfo_four_double_ll;
    TextView item_perinfo_four_double_left_tv;
    TextView item_perinfo_four_double_left_tv_data;//考核类型
    TextView item_perinfo_four_double_right_tv;
    TextView item_perinfo_four_double_right_tv_data;//是否自评

    //第五行   ===========================
    LinearLayout item_perinfo_five_double_ll;
    TextView item_perinfo_five_double_left_tv;
    TextView item_perinfo_five_double_left_tv_data;//考核阶段
    TextView item_perinfo_five_double_right_tv;
    TextView item_perinfo_five_double_right_tv_data;//考核人数

    //第六行   ===========================
    LinearLayout item_perinfo_six_double_ll;
    TextView item_perinfo_six_double_left_tv;//总分
    TextView item_perinfo_six_double_left_tv_data;
    TextView item_perinfo_six_double_right_tv;
    TextView item_perinfo_six_double_right_tv_data;


    LinearLayout item_detail_four_ll;
    private TextView perfor_aim_tv;//考核目的
    private TextView perfor_aim_tv_data;
    private ImageView rate_iv;
    private TextView perfor_startTime_tv;
    private TextView perfor_startTime_tv_data;
    private TextView perfor_endTime_tv;
    private TextView perfor_endTime_tv_data;

    private TextView perforinfo_title_tv;
    //************************************新布局******************************************************
    LinearLayout head_detail_ll ,info_detail_ll; //头像+信息布局
    RecyclerView leader_scoretarget_list_recycler;


    LinearLayout info_ll; //信息布局
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup email_layout;
    TextViewLeftRightDetailItemGroup departName_layout;
    TextViewLeftRightDetailItemGroup score_layout;

    //查看自评详情
    private LinearLayout isself_eval_ll;
    private TextView isself_eval_tv;
    private ImageView isself_iv;
    private TextView isself_eval_data_tv;
    LinearLayout perfor_isself_evalscore_lay;
    //查看评价详情
    private LinearLayout eval_ll;
    private TextView eval_tv;
    private ImageView eval_iv;
    private TextView eval_data_tv;
    LinearLayout perfor_evalscore_lay;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
//*******************************************************************************************************

    private String pageType="";
    private String checkId = "";
    private String waitEmplId = "";
    /**
     * Stays null until a 200 response is parsed; initData does nothing while it is null, and the
     * self-evaluation click handler reads it at click time.
     */
    private PerforCheckInfo perforCheckInfo=null;
    /**
     * Read once from SPUtils when the activity object is created, so a token saved later is not
     * seen by this instance's requests.
     */
    private String token=SPUtils.getString("token", "");


    @Override
    protected void initView() {
        // Must run before any bound field below is touched, since it fills the item_perinfo_*
        // rows, the recycler, the groups and both evaluation containers.
        ButterKnife.bind(this);
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("考核成绩详情");
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        // Both bar containers route to this activity's onClick, which only acts on left_bar_ll; a
        // tap on right_bar_ll falls through the switch with no effect.
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        // The starting Intent must carry extras with pageType, checkId and waitEmplId. checkId and
        // waitEmplId go into the request URL and the evaluation-detail Bundle, and pageType picks
        // the branch in initData.
        Intent intent1=getIntent();
        pageType=intent1.getExtras().getString("pageType");
        checkId=intent1.getExtras().getString("checkId");
        waitEmplId=intent1.getExtras().getString("waitEmplId");

        //头像和名称

        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("负责人:");
        name_tv_data =(TextView)viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_phone_tv =(TextView)viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_phone_tv.setText("考核名称:");

        perfor_phone_tv_data =(TextView)viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        //考核信息标题
        perforinfo_title_tv =(TextView)viewHelper.getView(R.id.item_perinfo_title_tv);
        perforinfo_title_tv.setVisibility(View.VISIBLE);
        perforinfo_title_tv.setText("考核信息:");

        //第二行     ===========================
        item_perinfo_two_ll.setVisibility(View.VISIBLE);
        item_perinfo_two_left_tv.setText("考核模板:");

        //第4行    ===========================
        item_perinfo_four_double_ll.setVisibility(View.VISIBLE);
        item_perinfo_four_double_left_tv.setText("考核类型:");

        item_perinfo_four_double_right_tv.setText("是否自评:");

        //第5行    ===========================
        item_perinfo_five_double_ll.setVisibility(View.VISIBLE);
        item_perinfo_five_double_left_tv.setText("考核阶段:");
        item_perinfo_five_double_right_tv.setText("考核人数:");
        //第6行    ===========================
        item_perinfo_six_double_ll.setVisibility(View.VISIBLE);
        item_perinfo_six_double_left_tv.setText("总分:");
        item_perinfo_six_double_right_tv.setText("级别:");


        // The score target list and the fourth detail block are hidden on this screen whatever the
        // page type.
        leader_scoretarget_list_recycler.setVisibility(View.GONE);
        item_detail_four_ll.setVisibility(View.GONE);

        //自评详情
        isself_eval_ll =(LinearLayout) findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_ll);
        isself_eval_ll.setOnClickListener(this);
        isself_eval_tv =(TextView) findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_tv);
        isself_eval_tv.setText("自评详情");
        isself_iv =(ImageView) findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_iv);
        isself_iv.setImageResource(R.mipmap.jixiao1);
        isself_iv.setColorFilter(getResources().getColor(R.color.transparent));
        isself_eval_data_tv=(TextView) findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_right_tv);
        isself_eval_data_tv.setHint("");

        //考核目的
        perfor_aim_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        perfor_aim_tv.setText("考核目的:");
        perfor_aim_tv_data =(TextView)viewHelper.getView(R.id.common_detail_muit_icon_title_tv_data);
        perfor_startTime_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv_data);
        perfor_endTime_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv_data);

        //评价详情
        eval_ll =(LinearLayout) findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_ll);
        eval_ll.setOnClickListener(this);
        eval_tv =(TextView) findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_tv);
        eval_tv.setText("评价详情");
        eval_iv =(ImageView) findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_iv);
        eval_iv.setImageResource(R.mipmap.jixiao2);
        eval_iv.setColorFilter(getResources().getColor(R.color.transparent));
        eval_data_tv=(TextView) findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_right_tv);
        eval_data_tv.setHint("");
        // The request starts only after every view is bound and labelled, so initData can fill
        // them when the reply arrives.
        getData();

    }

    public void initData(){
        if (perforCheckInfo !=null){
            // Example: pageType "1" fills the header, template, type, stage, score and aim rows.
            // Any other value hides head_detail_ll and info_detail_ll and shows info_ll with the
            // employee's picture, name, department, email, phone, sex, score and grade instead.
            if(pageType.equals("1")){
                //*************个人头像和名称*********************
                name_tv_data.setText(perforCheckInfo.getFqR());
                perfor_phone_tv_data.setText(perforCheckInfo.getCheckName());
                item_perinfo_two_left_tv_data.setText(perforCheckInfo.getTemplateName());

                // Self-evaluation is shown as 是 only when isSelfEvaluate is "0", and any other
                // value gives 否; the same "0" test later decides whether the self-evaluation
                // button appears.
                item_perinfo_four_double_left_tv_data.setText(perforCheckInfo.getCheckTypeName());
                //是否自评("0"为是)
                item_perinfo_four_double_right_tv_data.setText(perforCheckInfo.getIsSelfEvaluate().equals("0")?"是":"否");
                item_perinfo_five_double_left_tv_data.setText(perforCheckInfo.getkHState());
                item_perinfo_five_double_right_tv_data.setText(perforCheckInfo.getKhrs());
                // The score gets a unit suffix, so a score of 85 is shown as "85分".
                item_perinfo_six_double_left_tv_data.setText(perforCheckInfo.getScore()+"分");
                item_perinfo_six_double_left_tv_data.setTextColor(getResources().getColor(R.color.list_cell_keyword_red_color));//红色

                item_perinfo_six_double_right_tv_data.setText(perforCheckInfo.getGrade());
                item_perinfo_six_double_right_tv_data.setTextColor(getResources().getColor(R.color.blue_main_color)) ;//蓝色

                // An empty instruction hides the aim text view instead of leaving a blank value.
                if(!perforCheckInfo.getInstruction().equals("")){
                    perfor_aim_tv_data.setText(perforCheckInfo.getInstruction());
                }else {
                    perfor_aim_tv_data.setVisibility(View.GONE);
                }
                perfor_startTime_tv_data.setText(perforCheckInfo.getStartTime());
                perfor_endTime_tv_data.setText(perforCheckInfo.getEndTime());

                // The avatar is loaded only for a non-empty path, with head_img_icon passed for
                // both fallback image arguments; otherwise head_iv keeps what the layout gives it.
                if(perforCheckInfo.getPicturePath()!=null&&!perforCheckInfo.getPicturePath().equals("")){
                    GlideUtils.getInstance().LoadContextCircleBitmap(this, perforCheckInfo.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
                }


            }else{
                //*************个人头像和名称*********************
                head_detail_ll.setVisibility(View.GONE);
                info_detail_ll.setVisibility(View.GONE);
                info_ll.setVisibility(View.VISIBLE);
                head_view_layout.setHeadImageView(this,perforCheckInfo.getPicturePath());
                head_view_layout.setNameText(perforCheckInfo.getWaitUserName());
                head_view_layout.setDeptText("部门:"+perforCheckInfo.getDeptName());
                email_layout.setRightText(perforCheckInfo.getEmail());
                // The first row of departName_layout is relabelled 手机号 and shows the phone; its
                // second row shows sex.
                departName_layout.setOneLeftText("手机号");
                departName_layout.setOneRightText(perforCheckInfo.getPhone());
                departName_layout.setTwoRightText(perforCheckInfo.getSex());
                score_layout.setOneRightText(perforCheckInfo.getScore()+"分");
                score_layout.setLeftTwoTextColor(getResources().getColor(R.color.list_cell_keyword_red_color));
                score_layout.setTwoRightText(perforCheckInfo.getGrade());
                score_layout.setRightTwoTextColor(getResources().getColor(R.color.blue_main_color));

            }

            // Shown only when self-evaluation applies; no branch here hides it, so otherwise its
            // visibility comes from the layout.
            if(perforCheckInfo.getIsSelfEvaluate().equals("0")){ //是自评时显示自评详情按钮
                perfor_isself_evalscore_lay.setVisibility(View.VISIBLE);
            }

            // State is parsed as an integer. For example, state "2" hides the evaluation button,
            // while "3" or higher leaves it as the layout has it.
            if(Integer.valueOf(perforCheckInfo.getState())<3){ //状态<3 时隐藏评价详情按钮
                perfor_evalscore_lay.setVisibility(View.GONE);
            }

            // These listeners replace the activity-level listeners set on eval_ll and
            // isself_eval_ll in initView, whose onClick ignores them, so the two buttons open
            // detail screens only once data has arrived.
            eval_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle1=new Bundle();
                    bundle1.putString("checkId",checkId);
                    bundle1.putString("waitEmplId",waitEmplId);
                    // The evaluation detail screen gets the same checkId and waitEmplId this
                    // screen used for its own request.
                    startActivity(PerforSumScoreTargetDetailActivity.class,bundle1);
                }
            });
            isself_eval_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle1=new Bundle();
                    // The self-evaluation detail is opened by the evaluateId from the loaded
                    // record, not by the check and employee ids.
                    bundle1.putString("evaluateId",perforCheckInfo.getEvaluateId());
                    startActivity(PerforScoreDetailActivity.class,bundle1);
                }
            });

        }
    }



    @Override
    public void onClick(View view) {
        // Only the back bar is handled here; the evaluation buttons get their own listeners in
        // initData.
        switch (view.getId()){
            case R.id.left_bar_ll:
                finish();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every id looked up in initView and by the binder, including the
        // two containers with common_select_* children.
        return R.layout.activity_perfor_scoresum_self_detail;
    }

    public void getData() {
        // Nothing is sent when netHelper.checkUrl rejects the URL. Otherwise the request uses id 1
        // and a null parameter string, so every value it carries is in the URL built by getUrl.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Example: with checkId "12" and waitEmplId "7", the URL ends in ?token= followed by the
        // stored token, then &checkId=12&waitEmplId=7; the values are concatenated as they are.
        return HttpManager.PERFORSUMSOREDETAILBYWAITID_URL +"?token="+ token
                +"&checkId="+checkId
                +"&waitEmplId="+waitEmplId;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Code 103 closes every activity tracked by ActivityCollector before opening
        // LoginActivity, so the user cannot go back into stale screens. Any other code shows the
        // message and closes only this screen.
        if (response.getCode() == 200) { //操作成功,
            response.getData();
            perforCheckInfo = response.getDataBean(PerforCheckInfo.class);
            initData();
        } else if (response.getCode() == 103) {//登录过期
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        }else { //其他情况 failed
            UIUtils.showToast(response.getDes());
            finish();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Errors are only passed to the base class, so the screen keeps its labels and shows no
        // data.
        super.onError(call, e, id);
    }


}
