/*
 * Loads the targets of one check, lets the user type a score per target with a running total, and
 * saves them. initView reads the extras and fills evaluateId, which drives two choices: getData
 * loads either the target list or the saved evaluation, and submit either inserts or updates.
 * Request id 1 is the load and id 2 the save, and onResponse branches on that id. The adapter's
 * items are the shared state: each row's watcher writes the typed score into its item,
 * getTotalScore sums the items, and submit sends them. Subclasses change only the four URL
 * methods.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforCheckList;
import com.dalvoto.manage.ui.activity.hr.performance.bean.ScoreDetailBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 自评 / 领导评分: scores each target of an employee's check. Opened from the check detail screens
 * with checkId (the employee check), type "1" (self evaluation) or "2" (leader score), and the
 * evaluation's id (checkSelfEvaluateID / checkLeaderEvaluateID) when one was saved before. A new
 * evaluation starts from the check's targets; a saved one is loaded and updated. After a save the
 * detail screen gets RESULT_OK with type "0" and reloads.
 */
public class PerforScoreEdit extends BaseActivity implements View.OnClickListener {
    /**
     * Read once when the activity object is built; the load URLs use this copy, while submit reads
     * the stored token again.
     */
    protected String token = SPUtils.getString("token", "");
    protected String checkId = "";
    protected String type = "";
    protected String evaluateId = "";
    private TextView total_score_tv;
    private EditText remark_et;
    private Button submit_btn;
    private ScoreAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_score_edit;
    }

    @Override
    protected void initView() {
        // The screen must be started with extras; getExtras() returns null otherwise and this line
        // throws.
        checkId = getIntent().getExtras().getString("checkId");
        type = getIntent().getExtras().getString("type");
        // type is read first because isLeader depends on it: for "2" the id comes from
        // checkLeaderEvaluateID, for any other type from checkSelfEvaluateID.
        String id = isLeader() ? getIntent().getExtras().getString("checkLeaderEvaluateID")
                : getIntent().getExtras().getString("checkSelfEvaluateID");
        // A missing id becomes "" so that the isEmpty checks in getData and submit pick the
        // new-evaluation path.
        evaluateId = id == null ? "" : id;
        ((TextView) viewHelper.getView(R.id.title_tv)).setText(isLeader() ? "领导评分" : "自评");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        total_score_tv = viewHelper.getView(R.id.total_score_tv);
        remark_et = viewHelper.getView(R.id.remark_et);
        remark_et.setHint(isLeader() ? "领导评价" : "自我评价");
        submit_btn = viewHelper.getView(R.id.submit_btn);
        submit_btn.setOnClickListener(this);
        RecyclerView mRecyclerView = viewHelper.getView(R.id.mRecyclerView);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mAdapter = new ScoreAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Runs after mAdapter exists, because the load response fills it.
        getData();
    }

    protected boolean isLeader() {
        return "2".equals(type);
    }

    public void getData() {
        // With evaluateId "" the target list is loaded; with a saved id and type "2" the leader
        // detail URL is used instead.
        String url = TextUtils.isEmpty(evaluateId) ? getTargetUrl() : getDetailUrl();
        // If checkUrl rejects the URL, no request is made and the list stays empty.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        // Request id 1 sends the answer to the load branch of onResponse.
        netHelper.getOrPostRequest(1, url, null, null);
    }

    /**
     * The targets of the employee check, for a new evaluation.
     */
    protected String getTargetUrl() {
        return HttpManager.getPerforMangerEvaluateTargetLibList + "?token=" + token + "&emplCheckID=" + checkId;
    }

    /**
     * A saved evaluation, named as the detail screen PerforScoreDetail names it.
     */
    protected String getDetailUrl() {
        // The leader detail passes the evaluation id under the emplCheckID parameter, while the
        // self detail uses checkEvaluateID.
        if (isLeader()) {
            return HttpManager.getPerforMangerLeaderCheckEvaluateDetail + "?token=" + token + "&emplCheckID=" + evaluateId;
        }
        return HttpManager.getPerforMangerCheckEvaluateDetail + "?token=" + token + "&checkEvaluateID=" + evaluateId;
    }

    protected String getInsertUrl() {
        return HttpManager.insertPerforMangerCheckEvaluate;
    }

    protected String getUpdateUrl() {
        return HttpManager.updatePerforMangerCheckEvaluate;
    }

    /**
     * The sum of the scores given so far; empty scores count as 0.
     */
    private String getTotalScore() {
        // BigDecimal keeps decimal scores exact: "0.1" plus "0.2" gives 0.3, not a binary rounding
        // error.
        BigDecimal total = BigDecimal.ZERO;
        for (PerforCheckList item : mAdapter.getData()) {
            if (!TextUtils.isEmpty(item.getEvaluateScore())) {
                try {
                    total = total.add(new BigDecimal(item.getEvaluateScore()));
                } catch (NumberFormatException e) {
                    // 非数字的评分不计入总分
                }
            }
        }
        // For scores "80.50" and "9.5" the sum is 90.00; stripTrailingZeros turns it into 9E+1,
        // and toPlainString prints "90".
        return total.stripTrailingZeros().toPlainString();
    }

    private void updateTotal() {
        // Called after a load and on every score edit, so the label tracks the items.
        total_score_tv.setText("总分: " + getTotalScore() + "分");
    }

    private void submit() {
        List<PerforCheckList> items = mAdapter.getData();
        // An empty target list cannot be saved.
        if (items.size() == 0) {
            UIUtils.showToast("没有可评分的指标");
            return;
        }
        // Only emptiness is checked: a non-numeric score passes here and counts as 0 in the total.
        for (PerforCheckList item : items) {
            if (TextUtils.isEmpty(item.getEvaluateScore())) {
                UIUtils.showToast("请为每项指标评分");
                return;
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("emplCheckID", checkId);
        // The server's evaluateType uses "1" for a leader and "0" for a self evaluation, unlike
        // the intent's type values "2" and "1".
        map.put("evaluateType", isLeader() ? "1" : "0");
        map.put("remark", remark_et.getText().toString());
        map.put("evaluateTotalScore", getTotalScore());
        // A new list holding the same item objects, each carrying its typed score.
        map.put("checkEvaluateDetails", new ArrayList<>(items));
        // Blocks a second tap while the save is in flight; the id 2 branch of onResponse enables
        // it again.
        submit_btn.setEnabled(false);
        // With no saved evaluation the items are inserted; otherwise the same map plus the
        // evaluation id goes to the update URL.
        if (TextUtils.isEmpty(evaluateId)) {
            netHelper.postRequest(2, getInsertUrl(), map, null);
        } else {
            map.put("id", evaluateId);
            netHelper.postRequest(2, getUpdateUrl(), map, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.submit_btn:
                submit();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Code 103 on either request closes every open activity and sends the user to log in.
        if (response.getCode() == 103) {
            UIUtils.showToast("身份过期，请重新登录");
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        if (id == 1) {
            if (response.getCode() == 200) {
                ScoreDetailBean bean = response.getDataBean(ScoreDetailBean.class);
                // A missing body or detail list leaves the rows as they were, but the total is
                // still refreshed.
                if (bean != null && bean.getCheckEvaluateDetails() != null) {
                    mAdapter.setNewData(bean.getCheckEvaluateDetails());
                }
                if (bean != null && !TextUtils.isEmpty(bean.getRemark())) {
                    remark_et.setText(bean.getRemark());
                }
                updateTotal();
            } else {
                UIUtils.showToast(response.getDes());
                // A failed load closes the screen instead of showing an empty form.
                finish();
            }
        } else if (id == 2) {
            // Enabled again on any save answer, so the user can retry after an error.
            submit_btn.setEnabled(true);
            if (response.getCode() == 200) {
                UIUtils.showToast("提交成功");
                Intent intent = new Intent();
                // The caller receives type "0" with RESULT_OK and reloads its detail.
                intent.putExtra("type", "0");
                setResult(RESULT_OK, intent);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
            }
        }
    }

    /**
     * One target with its score box; a typed score is kept on the row's item.
     */
    public class ScoreAdapter extends BaseQuickAdapter<PerforCheckList, AutoBaseViewHolder> {

        public ScoreAdapter() {
            super(R.layout.item_perfor_score_edit);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final PerforCheckList item) {
            helper.setText(R.id.item_name_tv, item.getTargetName())
                    .setText(R.id.item_weight_tv, "权重: " + (item.getTargetWeight() == null ? "" : item.getTargetWeight()))
                    .setText(R.id.item_require_tv, "考核要求: " + (item.getTargetRequire() == null ? "" : item.getTargetRequire()));
            EditText score_et = helper.getView(R.id.item_score_et);
            // Rows are recycled: the tag holds the watcher bound for the row's previous item, and
            // removing it stops that watcher writing into the new item.
            Object old = score_et.getTag();
            if (old instanceof TextWatcher) {
                score_et.removeTextChangedListener((TextWatcher) old);
            }
            // The text is set while no watcher is attached, so binding a row neither changes its
            // item nor recomputes the total.
            score_et.setText(item.getEvaluateScore() == null ? "" : item.getEvaluateScore());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The trimmed text is kept, so clearing the box empties the score and submit
                    // will ask for it again.
                    item.setEvaluateScore(s.toString().trim());
                    updateTotal();
                }
            };
            score_et.addTextChangedListener(watcher);
            // Kept on the tag so the next bind of this view can detach it.
            score_et.setTag(watcher);
        }
    }
}
