/*
 * Shows one promotion examination record: it reads the record id and workflow extras from the
 * launching intent, fetches the record from the server, and fills a header, a set of before/after
 * label rows and a scored criteria list. initView sends the detail request with request id 1;
 * onResponse parses a 200 reply into detailBean and calls initData. initData fills the rows,
 * builds the list through setAdapter and, depending on checkState and promotionState, builds the
 * popup menu. Menu picks and the feedback button start child screens with request code 210, and a
 * RESULT_OK from any of them is passed back to this screen's caller before it closes.
 * ExamineAdapter reads detailBean while binding rows, and it only receives rows after detailBean
 * is set.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.bean.ExamineLevelInfoBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.MakeGradeBean;
import com.dalvoto.manage.ui.activity.zhongr.edit.GradeAddEdit;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhijiPromotionEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click handler for the title bar and feedback buttons and as the item listener of
 * standard_layout; both callbacks dispatch on the clicked view's id.
 */
public class ExamineApplyDetail extends BaseActivity implements View.OnClickListener, TextViewDetailItemGroup.ItemOnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.standard_layout)
    TextViewDetailItemGroup standard_layout;
    @BindView(R.id.befor_xulie_layout)
    TextViewDetailItemGroup befor_xulie_layout;
    @BindView(R.id.after_xulie_layout)
    TextViewDetailItemGroup after_xulie_layout;
    @BindView(R.id.befor_zhilei_layout)
    TextViewDetailItemGroup befor_zhilei_layout;
    @BindView(R.id.after_zhilei_layout)
    TextViewDetailItemGroup after_zhilei_layout;
    @BindView(R.id.befor_zhiji_layout)
    TextViewDetailItemGroup befor_zhiji_layout;
    @BindView(R.id.after_zhiji_layout)
    TextViewDetailItemGroup after_zhiji_layout;
    /**
     * The field name and the resource id differ in spelling (zhideng versus zhidang); the binder
     * looks the view up under this same id.
     */
    @BindView(R.id.befor_zhidang_layout)
    TextViewDetailItemGroup befor_zhideng_layout;
    @BindView(R.id.after_zhideng_layout)
    TextViewDetailItemGroup after_zhideng_layout;

    @BindView(R.id.starttime_layout)
    TextViewDetailItemGroup starttime_layout;
    @BindView(R.id.endtime_layout)
    TextViewDetailItemGroup endtime_layout;
    @BindView(R.id.integral_layout)
    TextViewDetailItemGroup integral_layout;
    @BindView(R.id.zhongrx_layout)
    TextViewDetailItemGroup zhongrx_layout;
    @BindView(R.id.propose_layout)
    TextViewDetailItemGroup propose_layout;
    @BindView(R.id.number_layout)
    TextViewDetailItemGroup number_layout;
    @BindView(R.id.cause_layout)
    TextViewContentDetailItemGroup cause_layout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.score_layout)
    TextViewDetailItemGroup score_layout;

    @BindView(R.id.score_bg_layout)
    LinearLayout score_bg_layout;


    private int index = 1;
    /**
     * Record id from the launching intent; it is sent with the detail request and forwarded to the
     * child screens.
     */
    private String ID = "";
    /**
     * Read from the intent extra "type"; only the value "4" changes what the feedback button does.
     */
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";//是否手写签名
    private String appuserid = "";//流程启动人id
    private String insnodeid = "";//提交下一节点,节点id
    private String workflowid = "";//流程id
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until the detail request succeeds; initData and onItemClick skip their work while it is
     * null.
     */
    private MakeGradeBean detailBean = null;

    /**
     * Read once when the activity object is created; getDetailData reads the stored token again at
     * call time instead.
     */
    private String token = SPUtils.getString("token", "");
    private BaseQuickAdapter mAdapter;
    /**
     * Created only by initMenu, so it stays null when the record's states never lead to the menu
     * being built.
     */
    private PopMenuMoreUtil popupMenuWindow;
    private String attachId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine_renzhi_detail;
    }


    @Override
    protected void initView() {
        // Binds the @BindView fields before any of them is used below; everything after this line
        // depends on it.
        ButterKnife.bind(this);

        title_tv.setText("考核详情");

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        // Replaces the bound reference with the view that viewHelper returns for the same id.
        button_menu=viewHelper.getView(R.id.button_menu);

        Intent intent = getIntent();
        // The launching intent must carry extras; a key missing from them leaves the field null
        // instead of its empty default.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");

        mAdapter=new ExamineAdapter();
        // Nested scrolling is disabled for the list; the adapter starts empty and is filled by
        // setAdapter after the detail response.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        standard_layout.setItemOnClickListener(this);

        // The argument is the request id, not the record id; onResponse only processes replies
        // tagged 1.
        getDetailData(1);
    }

    /**
     * Copies detailBean into the views and does nothing while no bean has been parsed; it writes
     * to bound fields, so it must run after ButterKnife.bind.
     */
    private void initData(){
        if (detailBean!=null){
            head_view_layout.setHeadImageView(this,detailBean.getPicturePath());
            head_view_layout.setNameText("晋升员工："+detailBean.getBcheckEmplName());
            head_view_layout.setDeptText("部门："+detailBean.getDepartName());
            head_view_layout.setThreeText("岗位："+detailBean.getPositionName());
            standard_layout.setRightText(detailBean.getStandardRecordTitle());
            befor_xulie_layout.setRightText(detailBean.getPromotionBeforPosSequenceName());
            after_xulie_layout.setRightText(detailBean.getPromotionAfterPosSequenceName());
            befor_zhilei_layout.setRightText(detailBean.getPromotionBeforPosTypeName());
            after_zhilei_layout.setRightText(detailBean.getPromotionAfterPosTypeName());
            befor_zhiji_layout.setRightText(detailBean.getPromotionBeforPosRankName());
            after_zhiji_layout.setRightText(detailBean.getPromotionAfterPosRankName());
            befor_zhideng_layout.setRightText(detailBean.getPromotionBeforPosGradeName());
            after_zhideng_layout.setRightText(detailBean.getPromotionAfterPosGradeName());
            starttime_layout.setRightText(detailBean.getCheckStartDate());
            endtime_layout.setRightText(detailBean.getCheckEndDate());
            integral_layout.setRightText(detailBean.getIntegralScore());
            // Label choice: a stored zrStarNameType of "1" gives the 华诚星 label; every other value,
            // including a missing one read as "", gives the 企业荣誉 label.
            if (SPUtils.getString("zrStarNameType", "").equals("1")) {
                zhongrx_layout.setLeftText("华诚星数量:");
            } else if (SPUtils.getString("zrStarNameType", "").equals("2")) {
                zhongrx_layout.setLeftText("企业荣誉数量:");
            }else {
                zhongrx_layout.setLeftText("企业荣誉数量:");
            }
            zhongrx_layout.setRightText(detailBean.getZrStarNumber());
            propose_layout.setRightText(detailBean.getProposeNumber());
            number_layout.setRightText(detailBean.getKnowledgeShareNumber());
            cause_layout.setContentText(this,detailBean.getCheckPurpose());
            score_layout.setRightText(detailBean.getScore() + "分");
            setAdapter(detailBean.getStandardRecordDetail());

            // Menu rule: the menu button is shown only when promotionState is "" or "0" and
            // checkState is anything but "0". For example, promotionState "0" with checkState "2"
            // shows it, and initMenu offers 晋升, while a promotionState of "1" hides it. When
            // promotionState is "" or "0" and checkState is "0", visibility is left as the layout
            // set it. Both states must be non-null, since equals is called on them.
            if (detailBean.getPromotionState().equals("")||detailBean.getPromotionState().equals("0")){
                if (!detailBean.getCheckState().equals("0")){
                    initMenu();
                    button_menu.setVisibility(View.VISIBLE);
                }
            }else {
                button_menu.setVisibility(View.GONE);
            }
            // The total score block is hidden while checkState is "1" and shown for every other
            // state.
            if (detailBean.getCheckState().equals("1")){
               score_bg_layout.setVisibility(View.GONE);
            }else {
                score_bg_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Flattens the standard record into one list of rows tagged by state: one summary row (state
     * 1), then one row per knowledge (2), ability (3) and professional skill (4) entry. Only the
     * first row of each later section gets a title, so each section header is drawn once. With 2
     * knowledge, 3 ability and 0 skill entries, the list has 6 rows with titles on rows 0, 1 and
     * 3, and section four gets no header. The three detail lists must be non-null.
     */
    private void setAdapter(MakeGradeBean.StandardRecordBean standardRecordDetail) {
        List<ExamineLevelInfoBean> exList = new ArrayList<ExamineLevelInfoBean>();
        ExamineLevelInfoBean ex;

        // The eight part-one values are added in a fixed order, and convert labels them by
        // position, so this order and the label order in convert must match.
        ex = new ExamineLevelInfoBean();
        ex.setTitle("第一部分："+standardRecordDetail.getPart1_Category());
        List<String> list1 = new ArrayList<>();
        list1.add(standardRecordDetail.getPart1_Education());
        list1.add(standardRecordDetail.getPart1_WorkExp());
        list1.add(standardRecordDetail.getPart1_Major());
        list1.add(standardRecordDetail.getPart1_Positional());
        list1.add(standardRecordDetail.getPart1_Proposal());
        list1.add(standardRecordDetail.getPart1_Knowledge());
        list1.add(standardRecordDetail.getPart1_ZrStar());
        list1.add(standardRecordDetail.getPart1_PerformCheck());
        ex.setItemParam(list1);
        ex.setItemName(standardRecordDetail.getPart1_Category());
        ex.setTiemType(standardRecordDetail.getPart1_Category());
        ex.setStandard("");
        ex.setScore("0");
        ex.setState(1);
        exList.add(ex);

        for (int i = 0; i < standardRecordDetail.getKnowledgeRecordDetails().size(); i++) {
            MakeGradeBean.KnowledgeRecordDetails knowledgeRecordDetail = standardRecordDetail.getKnowledgeRecordDetails().get(i);
            ex = new ExamineLevelInfoBean();
            if (i == 0) {
                // The section weight is shown in brackets as a percentage; a weight of 30 gives a
                // title ending in "[30%]".
                ex.setTitle("第二部分："+standardRecordDetail.getPart2_Category()+ "[" + standardRecordDetail.getPart2_Weight() + "%]");
            }
            ex.setItemName(knowledgeRecordDetail.getKnowledgeCate());
            ex.setTiemType(knowledgeRecordDetail.getDescription());
            // The four mastery levels are joined with newlines into the standard text, with no
            // newline after the last.
            StringBuffer sb = new StringBuffer();
            sb.append("1.[了解]" + knowledgeRecordDetail.getUnderstand()).append("\n");
            sb.append("2.[熟悉]" + knowledgeRecordDetail.getFamiliarize()).append("\n");
            sb.append("3.[掌握]" + knowledgeRecordDetail.getGrasp()).append("\n");
            sb.append("4.[精通]" + knowledgeRecordDetail.getProficiency());
            ex.setStandard(sb.toString());
            ex.setFullScore(knowledgeRecordDetail.getFullScore());
            ex.setScore(knowledgeRecordDetail.getEvalScore());
            ex.setId(knowledgeRecordDetail.getId());
            ex.setState(2);
            exList.add(ex);
        }

        for (int i = 0; i < standardRecordDetail.getAbilityRecordDetails().size(); i++) {
            MakeGradeBean.AbilityRecordDetails abilityRecordDetails = standardRecordDetail.getAbilityRecordDetails().get(i);
            ex = new ExamineLevelInfoBean();
            if (i == 0) {
                ex.setTitle("第三部分："+standardRecordDetail.getPart3_Category() + "[" + standardRecordDetail.getPart3_Weight() + "%]");
            }
            ex.setItemName(abilityRecordDetails.getCoreAbility());
            ex.setTiemType(abilityRecordDetails.getDefine());
            ex.setStandard(abilityRecordDetails.getAbilityStandard());
            ex.setFullScore(abilityRecordDetails.getFullScore());
            ex.setScore(abilityRecordDetails.getEvalScore());
            ex.setId(abilityRecordDetails.getId());
            ex.setState(3);
            exList.add(ex);
        }

        for (int i = 0; i < standardRecordDetail.getProSkillRecordDetails().size(); i++) {
            MakeGradeBean.ProSkillRecordDetails proSkillRecordDetails = standardRecordDetail.getProSkillRecordDetails().get(i);
            ex = new ExamineLevelInfoBean();

            if (i == 0) {
                ex.setTitle("第四部分："+standardRecordDetail.getPart4_Category() + "[" + standardRecordDetail.getPart4_Weight() + "%]");
            }
            ex.setItemName(proSkillRecordDetails.getActionMdule());
            ex.setTiemType(proSkillRecordDetails.getWorkContent());
            ex.setStandard(proSkillRecordDetails.getActionStandard());
            ex.setDescription(proSkillRecordDetails.getCertBasis());
            ex.setFullScore(proSkillRecordDetails.getFullScore());
            ex.setScore(proSkillRecordDetails.getEvalScore());
            ex.setId(proSkillRecordDetails.getId());
            ex.setState(4);
            exList.add(ex);
        }
        // setNewData replaces any rows from an earlier call with this list.
        mAdapter.setNewData(exList);
    }

    /**
     * Builds a menu with at most one entry: 评分 when checkState is "1", 晋升 when checkState is "2"
     * and promotionState is "0", and otherwise none.
     */
    private void initMenu(){
        List<String> menuList = new ArrayList<>();

        if (detailBean.getCheckState().equals("1")){
            menuList.add("评分");
        }else if (detailBean.getCheckState().equals("2")){
            if (detailBean.getPromotionState().equals("0")){
                menuList.add("晋升");
            }
        }
        popupMenuWindow = new PopMenuMoreUtil(this, menuList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();

                // The menu holds at most one entry, so position 0 is the only case; the branch
                // works out which entry it was from the same states used to build the list.
                switch (position) {
                    case 0:
                        if (detailBean.getCheckState().equals("1")){
                            intent.setClass(ExamineApplyDetail.this,GradeAddEdit.class);
                            intent.putExtra("editBean",detailBean);
                            intent.putExtra("id",ID);
                        }else if (detailBean.getCheckState().equals("2")){
                            if (detailBean.getPromotionState().equals("0")){
                                intent.setClass(ExamineApplyDetail.this,ZhijiPromotionEdit.class);
                                intent.putExtra("editBean",detailBean);
                                intent.putExtra("id",ID);
                            }
                        }

                        break;
                }
                // Request code 210 is shared with the feedback flow, and onActivityResult treats a
                // RESULT_OK from either the same way.
                startActivityForResult(intent, 210);
            }
        });

    }



    /**
     * Opens the standard details for this record; taps before the detail response arrives are
     * ignored.
     */
    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.standard_layout:
                if (detailBean == null) {
                    break;
                }
                Intent intent = new Intent(this, RzStandardDetail.class);
                intent.putExtra("id", detailBean.getStandardRecordID());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // the menu only exists once initMenu() has run
                if (popupMenuWindow != null) {
                    popupMenuWindow.show(view,300);
                }
                break;
            // Opens the workflow view with the current value of the workflowid field.
            case R.id.work_look_evaluate_btn://流程观察
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn://反馈
                // When type is "4", feedback is sent directly as a request tagged 2, carrying
                // getParameter()'s value. Any other type opens ApproveAdd with the workflow extras
                // and waits for its result under code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent1 = new Intent(this, ApproveAdd.class);
                    intent1.putExtra("id", ID);
                    intent1.putExtra("isSignature", isSignature);
                    intent1.putExtra("workflowid", workflowid);
                    intent1.putExtra("insnodeid", insnodeid);
                    intent1.putExtra("appuserid", appuserid);
                    startActivityForResult(intent1, 210);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful child screen ends this one too, returning RESULT_OK with an empty intent; a
        // cancelled result or another request code leaves this screen open.
        if (requestCode == 210 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The parameter becomes the request id that onResponse receives; the token is read from
     * storage at call time and sent with the record ID and the user info dictionary.
     */
    private void getDetailData(int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(id, HttpManager.getQualificationCheckDetail, map, null);
    }


    @Override
    protected void onResponse(BaseResponse br, int id) {
        super.onResponse(br, id);
        // Only request 1, the detail load, is handled here. Code 200 parses the reply into
        // detailBean and fills the screen. Code 103 shows the message, closes every tracked
        // activity and opens the login screen. Any other code shows the message and closes this
        // screen.
        if (id == 1) {
            if (br.getCode() == 200) {
                br.getData();
                detailBean = br.getJsonToEntityClass(MakeGradeBean.class, br);

                initData();
            } else if (br.getCode() == 103) {
                UIUtils.showToast(br.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(br.getDes());
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Subscribe
    public void getEventBus(UpdateInfo event) {

    }

    protected String getParameter() {
        return null;
    }


    /**
     * Inner rather than static, so convert can read the enclosing detailBean; it only receives
     * rows from setAdapter, after detailBean is set.
     */
    public class ExamineAdapter extends BaseQuickAdapter<ExamineLevelInfoBean, AutoBaseViewHolder> {

        public ExamineAdapter() {
            super(R.layout.item_examine_detail_info_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExamineLevelInfoBean item) {
            TitleLabelTextViewDetailItemGroup title_layout = helper.getView(R.id.title_layout);
            LinearLayout title_bg = helper.getView(R.id.title_bg);

            // Rows with a null or empty title hide their header bar; setAdapter sets titles only
            // on the first row of each section.
            if (item.getTitle() != null && !item.getTitle().equals("")) {
                title_bg.setVisibility(View.VISIBLE);
                title_layout.setTitleText(item.getTitle());
            } else {
                title_bg.setVisibility(View.GONE);
            }
            TextView textView = helper.getView(com.yc.m3u8.R.id.content);

            TextView scoreTextView = helper.getView(R.id.score_layout);

            LinearLayout scoreLayout = helper.getView(R.id.scoreLayout);
            TextViewDetailItemGroup item_name_layout = helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup item_type_layout = helper.getView(R.id.item_type_layout);
            TextViewDetailItemGroup item_standard_layout = helper.getView(R.id.item_standard_layout);
            TextViewDetailItemGroup item_des_layout = helper.getView(R.id.item_des_layout);
            TextViewDetailItemGroup scorelayout = helper.getView(R.id.scorelayout);
            // State 1 shows the free-text view, with the part-one values labelled by position and
            // separated by newlines, with none after the last. With three values a, b and c, the
            // text is "学历:a\n工作经验:b\n专业:c".
            if (item.getState() == 1) {
                textView.setVisibility(View.VISIBLE);
                scoreLayout.setVisibility(View.GONE);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < item.getItemParam().size(); i++) {
                    if (i == 0) {
                        sb.append("学历:" + item.getItemParam().get(i));
                    } else if (i == 1) {
                        sb.append("工作经验:" + item.getItemParam().get(i));
                    } else if (i == 2) {
                        sb.append("专业:" + item.getItemParam().get(i));
                    } else if (i == 3) {
                        sb.append("职称/资格证书:" + item.getItemParam().get(i));
                    } else if (i == 4) {
                        sb.append("合理化建议:" + item.getItemParam().get(i));
                    } else if (i == 5) {
                        sb.append("知识分享:" + item.getItemParam().get(i));
                    } else if (i == 6) {
                        sb.append("华诚荣誉:" + item.getItemParam().get(i));
                    } else if (i == 7) {
                        sb.append("绩效考核:" + item.getItemParam().get(i));
                    }
                    if (i != item.getItemParam().size() - 1) {
                        sb.append("\n");
                    }
                }
                textView.setText(sb.toString());

            } else if (item.getState() == 2) {
                textView.setVisibility(View.GONE);
                scoreLayout.setVisibility(View.VISIBLE);

                item_name_layout.setLeftText("知识分类:");
                item_name_layout.setRightText(item.getItemName());
                item_type_layout.setLeftText("说明:");
                item_type_layout.setRightText(item.getTiemType());
                item_standard_layout.setLeftText("知识标准:");
                item_standard_layout.setRightText(item.getStandard());
                scorelayout.setLeftText("满分:");
                scorelayout.setRightText(item.getFullScore() + "分");
                // An empty score shows just the 得分： label, and a score of 85 shows "得分：85分";
                // getScore must not be null.
                scoreTextView.setText((item.getScore().equals(""))?"得分：":"得分："+item.getScore()+"分");
            }else if (item.getState() == 3) {
                textView.setVisibility(View.GONE);
                scoreLayout.setVisibility(View.VISIBLE);
                item_name_layout.setLeftText("核心能力:");
                item_name_layout.setRightText(item.getItemName());
                item_type_layout.setLeftText("定义:");
                item_type_layout.setRightText(item.getTiemType());
                item_standard_layout.setLeftText("能力标准:");
                item_standard_layout.setRightText(item.getStandard());
                scorelayout.setLeftText("满分:");
                scorelayout.setRightText(item.getFullScore() + "分");
                scoreTextView.setText((item.getScore().equals(""))?"得分：":"得分："+item.getScore()+"分");
            }else if (item.getState() == 4) {
                textView.setVisibility(View.GONE);
                scoreLayout.setVisibility(View.VISIBLE);
                // Only professional skill rows carry a certification basis, so only this branch
                // fills and shows item_des_layout.
                item_des_layout.setVisibility(View.VISIBLE);
                item_name_layout.setLeftText("行为模块:");
                item_name_layout.setRightText(item.getItemName());
                item_type_layout.setLeftText("工作内容:");
                item_type_layout.setRightText(item.getTiemType());
                item_standard_layout.setLeftText("行为标准:");
                item_standard_layout.setRightText(item.getStandard());
                item_des_layout.setLeftText("认证依据:");
                item_des_layout.setRightText(item.getDescription());
                scorelayout.setLeftText("满分:");
                scorelayout.setRightText(item.getFullScore() + "分");
                scoreTextView.setText((item.getScore().equals(""))?"得分：":"得分："+item.getScore()+"分");
            }

            // checkState "1" or "0" passes false for the separator and score views, and "2" passes
            // true, so the two cases give those views opposite visibility; any other state leaves
            // them as they were.
            if (detailBean.getCheckState().equals("1")||detailBean.getCheckState().equals("0")){
                helper.setGone(R.id.view,false);
                helper.setGone(R.id.score_layout,false);
            }else if (detailBean.getCheckState().equals("2")){
                helper.setGone(R.id.view,true);
                helper.setGone(R.id.score_layout,true);

            }
        }
    }
}
