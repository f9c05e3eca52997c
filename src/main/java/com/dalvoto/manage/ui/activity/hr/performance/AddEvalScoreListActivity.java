/*
 * Lets the signed-in user enter or edit a self-evaluation for one assessment, identified by the
 * checkId extra. The user gives a score and remark for each assessment target, plus an overall
 * written evaluation. Loading runs as two chained requests. The saved-evaluation detail comes
 * first and decides add versus edit mode. The target template comes second; its rows are merged
 * with any saved scores by target id and shown in the list. The shared index field tells
 * onResponse which request a reply belongs to, so each request sets it just before sending. Score
 * edits on each row feed linkedHashMap, which drives the running total and, on save or submit, the
 * posted id, score and remark data.
 */
package com.dalvoto.manage.ui.activity.hr.performance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckTarget;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckTargetBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.kpi.ScoreItemDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 自评新增编辑
 */
public class AddEvalScoreListActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll, bottom_bar_ll, right_bar_ll;

    private AddEvalScoreAdapter addEvalScoreAdapter;
    /**
     * Entries returned by the detail request; it is an empty list when nothing has been saved yet,
     * and it is read by updateSummary and the template merge.
     */
    private List<PerforCheckTarget> perforCheckTargetList;//考核指标已保存的分数
    /**
     * Template targets from the score request, after saved scores, remarks and evaluate ids have
     * been copied onto them; its first element supplies the evaluateId sent when editing.
     */
    private List<PerforCheckTarget> targetScoreList;

    private RecyclerView list_recycler;
    private LoadingDialog loadingDialog;


    private TextView title_tv, remark_tv, summary_right_tv, summaryscore_tv;

    private Button save_btn, submit_btn;

    private ImageView summary_iv, summary_right_iv, remark_iv;
    private EditText remark_et, content_et;

    private String checkId = "";//考核id,detail带过来
    private String evaluateId = "";
    private int index = 0;// 1 详情 2考核指标 3新增   4编辑
    /**
     * Comma-joined target ids and scores, rebuilt from linkedHashMap on every submitEvalScore
     * call.
     */
    private String targetId = "";
    private String targetScore = "";
    /**
     * True until the detail request returns saved entries; decides whether rows default to 0,
     * which URL submit posts to and whether an evaluateId is sent.
     */
    private boolean isAdd = true;
    /**
     * Set from the state passed to submitEvalScore: true for "0" (save), false for "1" (submit);
     * read after a successful add or edit to pick the next screen.
     */
    private boolean isSave = true;//是否保存,0保存,1提交

    /**
     * Maps each target id to its current score text. Its iteration order matters because the
     * posted ids, scores and remarks are all built by walking it. Rows fill it as they bind, and
     * the score listener rewrites entries.
     */
    private LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_evalscore_list;
    }

    @Override
    protected void initView() {
        // Expects the launching intent to carry extras with checkId; both request URLs embed it.
        Bundle extras = getIntent().getExtras();
        checkId = extras.getString("checkId");

        title_tv = (TextView) viewHelper.getView(R.id.title_tv);

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        left_bar_ll.setOnClickListener(this);
        save_btn = (Button) viewHelper.getView(R.id.add_evalscore_save_btn);
        save_btn.setOnClickListener(this);

        submit_btn = (Button) viewHelper.getView(R.id.add_evalscore_submit_btn);
        submit_btn.setOnClickListener(this);

        summary_right_tv = (TextView) viewHelper.getView(R.id.add_evalscore_summary_ll).findViewById(R.id.common_select_tv);
        summary_right_tv.setText("自评总分:");

        summaryscore_tv = (TextView) viewHelper.getView(R.id.add_evalscore_summary_ll).findViewById(R.id.common_select_right_tv);
        summaryscore_tv.setHint("");

        summary_iv = (ImageView) viewHelper.getView(R.id.add_evalscore_summary_ll).findViewById(R.id.common_select_iv);

        summary_right_iv = (ImageView) viewHelper.getView(R.id.add_evalscore_summary_ll).findViewById(R.id.common_select_right_iv);
        summary_right_iv.setVisibility(View.GONE);

        remark_tv = (TextView) findViewById(R.id.add_evalscore_remark_ll).findViewById(R.id.common_add_title_tv);
        remark_tv.setText("自我评价");
        remark_et = (EditText) findViewById(R.id.add_evalscore_remark_ll).findViewById(R.id.common_add_et);
        remark_iv = (ImageView) findViewById(R.id.add_evalscore_remark_ll).findViewById(R.id.common_add_left_iv);

        findViewById(R.id.add_evalscore_remark_ll).findViewById(R.id.required_tv).setVisibility(View.VISIBLE);
        remark_iv.setImageResource(R.mipmap.midimage24);
        remark_et.setHint("请输入评价...");


        list_recycler = (RecyclerView) viewHelper.getView(R.id.add_evalscore_list_recycler);
        list_recycler.setNestedScrollingEnabled(false);
        list_recycler.setLayoutManager(new FullyLinearLayoutManager(this));
        addEvalScoreAdapter = new AddEvalScoreAdapter();

        // Starts the detail request; its reply chains into getData, so the list stays empty until
        // both replies arrive.
        getDetailData();

        list_recycler.setAdapter(addEvalScoreAdapter);

        // Tapping a row's name opens the target's detail screen, passing its id as positionID.
        addEvalScoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.name_layout:
                        final PerforCheckTarget item = (PerforCheckTarget) adapter.getItem(position);

                        Intent intent = new Intent(getApplicationContext(), ScoreItemDetailActivity.class);
                        intent.putExtra("positionID", item.getTargetId());
                        startActivity(intent);

                        break;

                }
            }
        });

        // Every reply in onResponse dismisses this dialog, while only submitEvalScore shows it.
        loadingDialog = new LoadingDialog(this).setMessage("正在提交");
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Template URL for the score request: token and checkId as query parameters, with isSelfEval
     * fixed to 1.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.PERFORSCORE_URL + "?token=" + token + "&checkId=" + checkId + "&isSelfEval=" + "1";

        return url;
    }

    /**
     * Detail URL for the saved self-evaluation of checkId, with the stored token.
     */
    protected String getDetailUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.GETTARGETDETAILBYCHECKID_URL + "?token=" + token + "&checkId=" + checkId;

        return url;
    }

    protected String getParameter() {

        return null;
    }

    /**
     * Second step of loading; index is set only after checkUrl passes, so a rejected URL leaves
     * the previous value in place.
     */
    public void getData() {
        //考核指标
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        index = 2;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    /**
     * First step of loading; its reply is handled by the index 1 branch of onResponse.
     */
    public void getDetailData() {
        //考核详情
        if (!netHelper.checkUrl(getDetailUrl())) {
            return;
        }
        index = 1;
        netHelper.getOrPostRequest(1, getDetailUrl(), getParameter(), null);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;

            // Both buttons go through submitEvalScore; only the state value differs.
            case R.id.add_evalscore_save_btn://保存 0保存,1提交
                submitEvalScore("0");

                break;
            case R.id.add_evalscore_submit_btn://提交
                submitEvalScore("1");
                break;
        }
    }


    /**
     * 刷新详情总分
     *
     */
    private void updateScore() {
        // Sums every entry of linkedHashMap, skipping empty strings, then truncates rather than
        // rounds to two decimals. Entries 3.456 and 2 give 5.456; times 100 is 545.6, floored to
        // 545, so 5.45 is shown.
        float sumscore = 0;
        for (Map.Entry<String, String> entry : linkedHashMap.entrySet()) {

            String value = entry.getValue();
            if (!value.toString().equals("")) {
                sumscore = sumscore + Float.parseFloat(value.toString());
            }

        }
        double sum = sumscore * 100;
        double b = Math.floor(sum) / 100;

        summaryscore_tv.setText("" + b);


    }

    /**
     * Sets the title by mode. In edit mode the total is the untruncated sum of saved scores,
     * skipping empty ones, and the overall evaluation is prefilled from the first saved entry.
     * That read of element 0 relies on the detail branch setting isAdd false only for a non-empty
     * list.
     */
    private void updateSummary() {
        if (isAdd) {
            summaryscore_tv.setText("");
            title_tv.setText("自评新增");
        } else {
            title_tv.setText("自评编辑");
            float sumscore = 0;
            for (int i = 0; i < perforCheckTargetList.size(); i++) {
                if (!perforCheckTargetList.get(i).getScore().equals("")) {
                    sumscore = sumscore + Float.parseFloat(perforCheckTargetList.get(i).getScore());

                }
            }
            summaryscore_tv.setText(String.valueOf(sumscore));


            if (perforCheckTargetList.get(0).getEvaluateSummary() != null) {
                remark_et.setText(perforCheckTargetList.get(0).getEvaluateSummary());
            }


        }

    }


    /**
     * Routes a reply by the index set by the request that produced it. Code 103 clears every
     * activity and opens login; any other non-200 code shows the server message and closes this
     * screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        loadingDialog.dismiss();
        if (id == 1) {
            if (response.getCode() == 200) {
                Log.e("eduAdd==", "成功！");
                if (index == 1) {//详情

                    Log.e("详情成功==", "1");

                    List<?> list = parseList(response.getData());

                    if (list != null && list.size() > 0) {

                        // A non-empty detail reply means a saved evaluation exists, so the screen
                        // switches to edit mode before fetching the template.
                        perforCheckTargetList = (List<PerforCheckTarget>) list;
                        isAdd = false;
                        // getData sets index to 2 before updateSummary runs, so the next reply
                        // goes to the template branch.
                        getData();
                        updateSummary();
                    } else {

                        // An empty list lets the merge loop in the template branch run with
                        // nothing to copy.
                        perforCheckTargetList = new ArrayList<>();
                        isAdd = true;
                        getData();
                    }


                } else if (index == 2) {//考核指标
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        targetScoreList = (List<PerforCheckTarget>) list;
                        // Nested match by target id: each matched template row takes the saved
                        // score as both score and editscore, so previously scored rows pass the
                        // empty-score check in submitEvalScore without retyping.
                        for (int i = 0; i < targetScoreList.size(); i++) {
                            for (int j = 0; j < perforCheckTargetList.size(); j++) {
                                if (targetScoreList.get(i).getTargetId().equals(perforCheckTargetList.get(j).getTargetId())) {
                                    targetScoreList.get(i).setScore(perforCheckTargetList.get(j).getScore());
                                    targetScoreList.get(i).setEditscore(perforCheckTargetList.get(j).getScore());
                                    targetScoreList.get(i).setEvaluateId(perforCheckTargetList.get(j).getEvaluateId());
                                    targetScoreList.get(i).setRemark(perforCheckTargetList.get(j).getRemark());

                                    perforCheckTargetList.get(j).setTotalScore(targetScoreList.get(i).getTotalScore());//将考核指标中的total带过去后面用
                                }
                            }
                        }

                        // Binding the new rows runs convert, which puts a score for every shown
                        // target into linkedHashMap.
                        addEvalScoreAdapter.setNewData(targetScoreList);
                        list_recycler.setNestedScrollingEnabled(false);
                        list_recycler.setLayoutManager(new FullyLinearLayoutManager(this));
                        updateSummary();
                    } else {
                        // With no template targets, nothing is listed and the saved list is
                        // replaced by an empty one.
                        UIUtils.showToast("考核模板有误");
                        perforCheckTargetList = new ArrayList<>();
                    }
                } else if (index == 3) {//新增成功
                    // Reply to an add: returns to the list screen, clearing activities above it,
                    // and closes this one.
                    UIUtils.showToast("新增成功");
                    Intent intent = new Intent(this, PerforMyListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    if (isSave) {//新增保存,回到我的
                        Intent intent2 = new Intent(this, PerforMyListActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent2);
                        finish();
                    }

                } else if (index == 4) {//编辑成功
                    // Reply to an edit: a save opens the detail screen for the same checkId; a
                    // submit returns to the list with activities above it cleared.
                    UIUtils.showToast("编辑成功");
                    finish();
                    if (isSave) {//保存,跳到详情看查
                        Bundle extras = new Bundle();
                        extras.putString("checkId", checkId);//考核的id(进详情后的表id要从这里取)
                        extras.putString("summary", "my");
                        startActivity(PerforMyDetailActivity.class, extras);
                    } else {//提交
                        Intent intent2 = new Intent(this, PerforMyListActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent2);
                        finish();
                    }
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {//token失败
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();

                }
            }

        }
    }

    /**
     * Both loading replies share this shape: the data JSON is mapped to PerforCheckTargetBean and
     * its list is returned.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, PerforCheckTargetBean.class).getList();
    }

    /*
     *
     * 新增,编辑数据
     * */
    private void submitEvalScore(String state) {//status 0保存,1提交


        // Reset on each call so a second press does not append to the strings from the previous
        // attempt.
        targetId = "";
        targetScore = "";

        // Any state other than "1" is treated as a save.
        if (state.equals("1")) {

            isSave = false;
        } else {
            isSave = true;
        }


        // Each entry adds a leading comma. For example, entries a=5 and b=3 give ",a,b" and
        // ",5,3", and the substring(1) calls below strip the first comma. With an empty map both
        // strings stay empty, and the content check below stops the request.
        for (Map.Entry<String, String> entry : linkedHashMap.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();

            targetId = targetId + "," + key;
            targetScore = targetScore + "," + value;
        }

        // A row whose editscore is empty blocks sending; the score listener sets it that way when
        // the field is cleared or holds only a dot.
        for (int i = 0; i < addEvalScoreAdapter.getData().size(); i++) {
            PerforCheckTarget item = addEvalScoreAdapter.getData().get(i);
            if (item.getEditscore().equals("")) {
                UIUtils.showToast("还有考核项没有评分哦！");
                return;
            }
        }


        String content = remark_et.getText().toString().trim();//自我评价


        if (content.equals("") || targetScore.equals("")) {
            UIUtils.showToast("评价内容不能为空");
            return;
        }
        HashMap map = new HashMap<>();

        map.put("token", SPUtils.getString("token", ""));
        // Adding sends an empty evaluateId; editing reuses the one copied onto the first template
        // row during the merge.
        if (isAdd) {//新增
            map.put("evaluateId", "");
        } else {

            map.put("evaluateId", targetScoreList.get(0).getEvaluateId());
        }

        map.put("checkID", checkId);
        map.put("waitCheckUserID", "");
        map.put("evaluateType", "0");
        // The posted total is whatever the summary view shows: the truncated sum from updateScore,
        // or the saved sum from updateSummary if no score was touched.
        map.put("ratingScore", summaryscore_tv.getText().toString());
        map.put("state", state);
        map.put("evaluateSummary", content);


        List<String> stringList = new ArrayList<>();

        List<PerforCheckTarget> data = addEvalScoreAdapter.getData();
        // Remarks, ids and scores all follow the map's insertion order.
        for (String key : linkedHashMap.keySet()) {//各项备注按数组传
            // A key with no matching row contributes no remark, so the remark array is then
            // shorter than the id list.
            for (int i = 0; i < data.size(); i++) {
                PerforCheckTarget item = data.get(i);
                if (key.equals(item.getTargetId())) {
                    stringList.add(item.getRemark());
                    break;
                }
            }
        }


        // Remarks go as an array, while ids and scores go as comma-joined strings.
        map.put("remarkArr", stringList.toArray(new String[stringList.size()]));
        map.put("targetIdArr", targetId.substring(1, targetId.length()));

        map.put("targetScoreArr", targetScore.substring(1, targetScore.length()));

        map.put("userInfoDict", BaseApplication.getUserInfoDict());

        // index is set before posting so the reply lands in the edit (4) or add (3) branch.
        if (!isAdd) {//编辑
            index = 4;
            netHelper.postRequest(1, HttpManager.UPDATEPERFORSCORE_URL, map, null);
        } else {
            index = 3;
            netHelper.postRequest(1, HttpManager.SAVEPERFORSCORE_URL, map, null);
        }
        loadingDialog.show();

    }


    /**
     * Binds one assessment target per row and keeps linkedHashMap and each item's editscore and
     * remark in step with what the user types.
     */
    public class AddEvalScoreAdapter extends BaseQuickAdapter<PerforCheckTarget, AutoBaseViewHolder> {


        public AddEvalScoreAdapter() {
            super(R.layout.item_evaluate_layout);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final PerforCheckTarget item) {

            TextViewDetailItemGroup name_layout = (TextViewDetailItemGroup) helper.getView(R.id.name_layout);
            TextViewDetailItemGroup type_layout = (TextViewDetailItemGroup) helper.getView(R.id.type_layout);
            TextViewDetailItemGroup ask_layout = (TextViewDetailItemGroup) helper.getView(R.id.ask_layout);//考核要求
            TextViewDetailItemGroup standard_layout = (TextViewDetailItemGroup) helper.getView(R.id.standard_layout);//考核标准

            ask_layout.setGravity(Gravity.TOP);

            standard_layout.setGravity(Gravity.TOP);

            final ItemGroup score_layout = (ItemGroup) helper.getView(R.id.score_layout);//考核总分
            final EditTextItemGroup remark_layout = (EditTextItemGroup) helper.getView(R.id.remark_layout);//备注


            name_layout.setRightText(item.getTargetName());
            name_layout.setRightTextColor(getApplicationContext().getResources().getColor(R.color.blue_main_color));

            type_layout.setRightText(item.getTargetTypeName());

            ask_layout.setRightText(item.getInstruction());

            standard_layout.setRightText(item.getCheckStandard());

            score_layout.setHint("请输入分数(满分"+item.getTotalScore()+"分)");
            remark_layout.setHint("请输入备注...");
            // Binding registers every row's target in linkedHashMap: add mode starts it at "0",
            // edit mode at the saved score, which is also shown in the field.
            if (isAdd) {//新增

                linkedHashMap.put(item.getTargetId(), "0");//默认0
                score_layout.setHint("请输入分数(满分"+item.getTotalScore()+"分)");
            } else {//编辑

                score_layout.setText(item.getScore());
                linkedHashMap.put(item.getTargetId(), item.getScore());


            }

            // Both this listener and the item listener below open ScoreItemDetailActivity with the
            // target id as positionID.
            name_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent intent = new Intent(getApplicationContext(), ScoreItemDetailActivity.class);
                    intent.putExtra("positionID", item.getTargetId());
                    startActivity(intent);
                }
            });


            name_layout.setItemOnClickListener(new TextViewDetailItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ScoreItemDetailActivity.class);
                    intent.putExtra("positionID", item.getTargetId());
                    startActivity(intent);
                }
            });


            // Number and decimal flags let the keyboard enter digits and a point but no sign.
            score_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);


            score_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable v) {


                    // Removing before putting moves the target to the end of the map's iteration
                    // order. As a result, the posted ids, scores and remarks follow the order in
                    // which rows were last edited, not list order.
                    linkedHashMap.remove(item.getTargetId());
                    // Empty text or a lone dot counts as 0.00 in the total but marks the row as
                    // unscored for submit.
                    if (v.toString().trim().equals("") || v.toString().trim().equals(".")) {
                        linkedHashMap.put(item.getTargetId(), "0.00");

                        score_layout.setHint("请输入分数(满分"+item.getTotalScore()+"分)");
                        item.setEditscore("");
                    } else {
                        // Scores above the maximum are clamped. With a total of 10, typing 12
                        // gives 12 - 10 > 0, so the map, the field and editscore all become 10.
                        if (Float.parseFloat(v.toString().trim()) - Float.parseFloat(item.getTotalScore().trim()) > 0) {
                            //只能<=指标分数,超出则取满分
                            linkedHashMap.put(item.getTargetId(), item.getTotalScore());

                            score_layout.setText(item.getTotalScore());
                            item.setEditscore(item.getTotalScore());
                        } else {
                            linkedHashMap.put(item.getTargetId(), v.toString());
                            item.setEditscore(v.toString());
                        }

                    }
                    // Recomputes the summary total after every text change in any row.
                    updateScore();
                }
            });

            remark_layout.setText(item.getRemark());
            remark_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable v) {
                    // Remarks are kept only on the item; submitEvalScore reads them back by
                    // matching target ids.
                    item.setRemark(v.toString());

                }
            });
        }
    }

}
