/*
 * Shows one post qualification standard: initView binds the views, wires the header clicks, reads
 * the record id from the launching intent and requests the detail under request id 1. onResponse
 * parses a code-200 reply into detailBean, and initData writes the header rows and then setAdapter
 * flattens the standard's four parts into ExamineLevelInfoBean rows tagged with a state from 1 to
 * 4. ExamineAdapter.convert picks the labels and visible rows for each item by that state. Tapping
 * the standard row opens RzThresholdDetail using ids from the loaded bean, and onActivityResult
 * passes an approval result from ApproveAdd back to this screen's caller.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.dalvoto.manage.ui.activity.zhongr.bean.RzStandardBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 岗位资格标准详情
 */
public class RzStandardDetail extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private so the generated binder in the same package can assign these and clear them
     * again on unbind.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    TextViewDetailItemGroup standard_layout;
    TextViewDetailItemGroup title_layout;
    TextViewDetailItemGroup xulie_layout;
    TextViewDetailItemGroup zhilei_layout;
    TextViewDetailItemGroup zhiji_layout;
    TextViewDetailItemGroup position_layout;
    TextViewContentDetailItemGroup cause_layout;
    RecyclerView mRecyclerView;

    /**
     * Created in initView; setAdapter replaces its whole row list on each successful load.
     */
    private BaseQuickAdapter mAdapter;

    private int index = 1;

    /**
     * Set from the "id" intent extra, which is null if the extra is absent; it is sent as the
     * record id in getDetailData and forwarded to ApproveAdd.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Stays null until a code-200 reply is parsed; the standard-row click handler and initData
     * both check it first.
     */
    private RzStandardBean detailBean = null;
    /**
     * Read once when the activity is created and used for the URL in onClick, whereas
     * getDetailData reads the stored token again on every request.
     */
    private String token = SPUtils.getString("token", "");

    private String attachId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renzhi_standard_detail;
    }

    @Override
    protected void initView() {
        // Every view field is null until this bind call, so it must come before the first field
        // use below.
        ButterKnife.bind(this);
        title_tv.setText("任职标准详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The right bar is shown and given a listener but disabled, so it does not react to taps.
        right_bar_ll.setEnabled(false);

        left_bar_ll.setOnClickListener(this);
        ID = getIntent().getStringExtra("id");
        mAdapter = new RzStandardDetail.ExamineAdapter();

        // Nested scrolling is off so the list does not run its own nested scroll;
        // FullyLinearLayoutManager lays rows out vertically.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        standard_layout.setItemOnClickListener(new TextViewDetailItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View view) {
                // A tap before the detail has loaded, or after a failed parse, does nothing.
                if (detailBean == null) {
                    return;
                }
                Intent intent = new Intent(RzStandardDetail.this, RzThresholdDetail.class);
                intent.putExtra("posSequenceID", detailBean.getPosSequenceID());
                intent.putExtra("posTypeID", detailBean.getPosTypeID());
                intent.putExtra("positionID", detailBean.getPositionID());
                startActivity(intent);
            }
        });
        // The argument is the request id, so the reply arrives in onResponse under case 1.
        getDetailData(1);
    }

    private void initData() {
        // Called from onResponse after parsing; the guard skips all view updates when parsing
        // produced no bean.
        if (detailBean != null) {
            standard_layout.setRightText(detailBean.getThresholdTitle());
            title_layout.setRightText(detailBean.getTitle());
            xulie_layout.setRightText(detailBean.getPosSequenceName());
            zhilei_layout.setRightText(detailBean.getPosTypeName());
            zhiji_layout.setRightText(detailBean.getPosRankName());
            position_layout.setRightText(detailBean.getPositionName());
            setAdapter(detailBean);
        }
    }

    /**
     * Builds one flat row list: a single state-1 row for part one, then one row per knowledge,
     * ability and professional-skill entry with states 2, 3 and 4. Only the first row of each
     * later section carries a title, so the adapter draws each section header once. For example, 2
     * knowledge, 3 ability and 0 skill entries give 6 rows, and no part-four header appears.
     */
    private void setAdapter(RzStandardBean info) {
        List<ExamineLevelInfoBean> data = new ArrayList<>();
        ExamineLevelInfoBean bean = null;

        // Part one holds eight requirement values in a fixed order; convert labels them by
        // position 0 to 7, so changing this order mislabels the lines.
        bean = new ExamineLevelInfoBean();
        bean.setTitle("第一部分：" + info.getPart1_Category());//第一部分
        List<String> list = new ArrayList<>();
        list.add(info.getPart1_Education());
        list.add(info.getPart1_WorkExp());
        list.add(info.getPart1_Major());
        list.add(info.getPart1_Positional());
        list.add(info.getPart1_Proposal());
        list.add(info.getPart1_Knowledge());
        list.add(info.getPart1_ZrStar());
        list.add(info.getPart1_PerformCheck());
        bean.setItemParam(list);
        bean.setItemName(info.getPart1_Category());//考核类型
        bean.setTiemType(info.getPart1_Category());//考核类型
        bean.setStandard("");
        // convert does not read the score for state 1, so this "0" is never displayed.
        bean.setScore("0");
        bean.setState(1);
        data.add(bean);

        // Each element is cast to KnowledgeRecordDetails, so a list holding another type throws
        // ClassCastException here.
        for (int i = 0; i < info.getStandardKnowledgeDetail().size(); i++) {//知识标准
            MakeGradeBean.KnowledgeRecordDetails detail = (MakeGradeBean.KnowledgeRecordDetails) info.getStandardKnowledgeDetail().get(i);
            bean = new ExamineLevelInfoBean();

            // Only i == 0 gets a title; later rows keep a null title, which convert treats as no
            // header.
            if (i == 0) {
                bean.setTitle("第二部分：" + info.getPart2_Category() + "[" + info.getPart2_Weight() + "%]");//第二部分
            }
            bean.setItemName(detail.getKnowledgeCate());//知识分类
            bean.setTiemType(detail.getDescription());//知识说明
            // Joins the four mastery levels into four numbered lines separated by newlines, shown
            // as one text block.
            bean.setStandard(new StringBuffer().append("1.[了解]" + detail.getUnderstand()).append("\n")
                    .append("2.[熟悉]" + detail.getFamiliarize()).append("\n")
                    .append("3.[掌握]" + detail.getGrasp()).append("\n")
                    .append("4.[精通]" + detail.getProficiency()).toString());
            bean.setFullScore(detail.getFullScore());
            bean.setScore(detail.getEvalScore());
            bean.setId(detail.getId());
            bean.setState(2);
            data.add(bean);
        }

        for (int i = 0; i < info.getStandardAbilityDetail().size(); i++) {//核心能力标准
            // Same pattern as the knowledge loop, but each element must be an
            // AbilityRecordDetails.
            MakeGradeBean.AbilityRecordDetails detail = (MakeGradeBean.AbilityRecordDetails) info.getStandardAbilityDetail().get(i);
            bean = new ExamineLevelInfoBean();

            if (i == 0) {
                bean.setTitle("第三部分：" + info.getPart3_Category() + "[" + info.getPart3_Weight() + "%]");//第三部分
            }
            bean.setItemName(detail.getCoreAbility());//核心能力
            bean.setTiemType(detail.getDefine());//定义
            bean.setStandard(detail.getAbilityStandard());//能力标准
            bean.setFullScore(detail.getFullScore());
            bean.setScore(detail.getEvalScore());
            bean.setId(detail.getId());
            bean.setState(3);
            data.add(bean);
        }

        // Part-four rows also carry a certification basis in description, which only the state-4
        // branch of convert displays.
        for (int i = 0; i < info.getStandardProSkillDetail().size(); i++) {//行为模块标准
            MakeGradeBean.ProSkillRecordDetails detail = (MakeGradeBean.ProSkillRecordDetails) info.getStandardProSkillDetail().get(i);
            bean = new ExamineLevelInfoBean();

            if (i == 0) {
                bean.setTitle("第四部分：" + info.getPart4_Category() + "[" + info.getPart4_Weight() + "%]");//第四部分
            }
            bean.setItemName(detail.getActionMdule());//行为模块
            bean.setTiemType(detail.getWorkContent());//工作内容
            bean.setStandard(detail.getActionStandard());//行为标准
            bean.setDescription(detail.getCertBasis());//认证依据
            bean.setFullScore(detail.getFullScore());
            bean.setScore(detail.getEvalScore());
            bean.setId(detail.getId());
            bean.setState(4);
            data.add(bean);
        }
        // setNewData replaces rather than appends, so a repeated load does not duplicate rows.
        mAdapter.setNewData(data);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the left bar simply closes the screen.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" sends a request directly with workflowid in the URL under request id 2;
                // any other type opens ApproveAdd with the workflow fields.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Request code 210 is the value onActivityResult checks for.
                    startActivityForResult(intent, 210);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from ApproveAdd closes this screen and passes RESULT_OK on to whoever
        // started it; any other result leaves it open.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * The argument becomes the request id echoed back to onResponse; the record id comes from ID
     * and the "type" parameter is always "1".
     */
    private void getDetailData(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("id", ID);
        params.put("type", "1");
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(id, HttpManager.getQualificationStandardDetail, params, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // Code 200 fills the screen; 103 shows the message, closes all tracked activities
                // and opens LoginActivity; any other code shows the message and closes this
                // screen.
                if (response.getCode() == 200) {
                    response.getData();
                    // The parsed bean replaces any earlier one before initData redraws from it.
                    detailBean = response.getJsonToEntityClass(RzStandardBean.class, response);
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

    /**
     * A non-static inner class, so it is created inside this activity.
     */
    public class ExamineAdapter extends BaseQuickAdapter<ExamineLevelInfoBean, AutoBaseViewHolder> {
        public ExamineAdapter() {
            super(R.layout.item_examine_detail_info_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExamineLevelInfoBean item) {
            TitleLabelTextViewDetailItemGroup title_layout = helper.getView(R.id.title_layout);
            LinearLayout title_bg = helper.getView(R.id.title_bg);
            // setGone with false hides these two views for every row, whatever its state.
            helper.setGone(R.id.view, false);
            helper.setGone(R.id.score_layout, false);
            // A header band shows only for a non-empty title; the else branch matters because a
            // recycled holder may still show the previous row's header.
            if (item.getTitle() != null && !item.getTitle().equals("")) {
                title_bg.setVisibility(View.VISIBLE);
                title_layout.setTitleText(item.getTitle());
            } else {
                title_bg.setVisibility(View.GONE);
            }
            TextView content = (TextView) helper.getView(com.yc.m3u8.R.id.content);

            TextView score_layout = (TextView) helper.getView(R.id.score_layout);
            LinearLayout scoreLayout = (LinearLayout) helper.getView(R.id.scoreLayout);
            TextViewDetailItemGroup item_name_layout = (TextViewDetailItemGroup) helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup item_type_layout = (TextViewDetailItemGroup) helper.getView(R.id.item_type_layout);
            TextViewDetailItemGroup item_standard_layout = (TextViewDetailItemGroup) helper.getView(R.id.item_standard_layout);
            TextViewDetailItemGroup item_des_layout = (TextViewDetailItemGroup) helper.getView(R.id.item_des_layout);
            TextViewDetailItemGroup scorelayout = (TextViewDetailItemGroup) helper.getView(R.id.scorelayout);

            // The state set in setAdapter decides both which block is visible and which labels
            // fill the shared rows.
            if (item.getState() == 1) {
                content.setVisibility(View.VISIBLE);
                scoreLayout.setVisibility(View.GONE);
                StringBuffer stringBuffer = new StringBuffer();
                // Labels each value by its index and inserts a newline between entries but not
                // after the last, so eight values give eight lines with seven breaks.
                for (int i = 0; i < item.getItemParam().size(); i++) {
                    if (i == 0) {
                        stringBuffer.append("学历:" + item.getItemParam().get(i));
                    } else if (i == 1) {
                        stringBuffer.append("工作经验:" + item.getItemParam().get(i));
                    } else if (i == 2) {
                        stringBuffer.append("专业:" + item.getItemParam().get(i));
                    } else if (i == 3) {
                        stringBuffer.append("职称/资格证书:" + item.getItemParam().get(i));
                    } else if (i == 4) {
                        stringBuffer.append("合理化建议:" + item.getItemParam().get(i));
                    } else if (i == 5) {
                        stringBuffer.append("知识分享:" + item.getItemParam().get(i));
                    } else if (i == 6) {
                        stringBuffer.append("中熔荣誉:" + item.getItemParam().get(i));
                    } else if (i == 7) {
                        stringBuffer.append("绩效考核:" + item.getItemParam().get(i));
                    }
                    if (i != item.getItemParam().size() - 1) {
                        stringBuffer.append("\n");
                    }
                }
                content.setText(stringBuffer.toString());
            } else if (item.getState() == 2) {
                content.setVisibility(View.GONE);
                scoreLayout.setVisibility(View.VISIBLE);
                item_name_layout.setLeftText("知识分类:");
                item_name_layout.setRightText(item.getItemName());
                item_type_layout.setLeftText("说明:");
                item_type_layout.setRightText(item.getTiemType());
                item_standard_layout.setLeftText("知识标准:");
                item_standard_layout.setRightText(item.getStandard());
                scorelayout.setLeftText("满分:");
                scorelayout.setRightText(item.getFullScore() + "分");
                // An empty score shows just the label with no number or unit.
                score_layout.setText(!item.getScore().equals("") ? "得分：" + item.getScore() + "分" : "得分：");
            } else if (item.getState() == 3) {
                content.setVisibility(View.GONE);
                scoreLayout.setVisibility(View.VISIBLE);
                item_name_layout.setLeftText("核心能力:");
                item_name_layout.setRightText(item.getItemName());
                item_type_layout.setLeftText("定义:");
                item_type_layout.setRightText(item.getTiemType());
                item_standard_layout.setLeftText("能力标准:");
                item_standard_layout.setRightText(item.getStandard());
                scorelayout.setLeftText("满分:");
                scorelayout.setRightText(item.getFullScore() + "分");
                score_layout.setText(!item.getScore().equals("") ? "得分：" + item.getScore() + "分" : "得分：");
            } else if (item.getState() == 4) {
                content.setVisibility(View.GONE);
                scoreLayout.setVisibility(View.VISIBLE);
                // The certification-basis row is made visible only in this branch, since only
                // part-four items have a description.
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
                score_layout.setText(!item.getScore().equals("") ? "得分：" + item.getScore() + "分" : "得分：");
            }
        }
    }

    /**
     * Protected so a subclass can supply the parameters for the type "4" request in onClick; this
     * class passes null.
     */
    protected String getParameter() {
        return null;
    }

}
