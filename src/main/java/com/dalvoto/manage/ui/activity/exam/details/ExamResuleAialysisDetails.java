/*
 * Counts one exam's examinees by group and shows how many fall in each group. initView reads the
 * mode and the exam from the intent, sets up the list and sends one GET whose endpoint depends on
 * the mode. onResponse parses the reply into AnalysisBean, shows the total and hands the groups to
 * AnalysisAdapter. The scoreAnalysis flag chooses the endpoint and also the label the adapter
 * shows, so the reply's fields must fit the mode. A 103 reply sends the user back to login.
 */
package com.dalvoto.manage.ui.activity.exam.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.exam.bean.ExaminationBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The scores of one exam (extra examinationBean) counted: with examscore "1" the score analysis
 * (examinees who passed and who failed), else the classification (inside and outside examinees).
 */
public class ExamResuleAialysisDetails extends BaseActivity implements View.OnClickListener {
    private boolean scoreAnalysis;
    private TextView total_tv;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_resule_aialysis_details;
    }

    @Override
    protected void initView() {
        // The mode is true only when the extra is exactly "1"; a missing extra (null) falls to the
        // classification mode.
        scoreAnalysis = "1".equals(getIntent().getStringExtra("examscore"));
        ((TextView) viewHelper.getView(R.id.title_tv)).setText(scoreAnalysis ? "成绩分析" : "分类统计");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        // Precondition: the intent must carry examinationBean, because its name and id are read at
        // once.
        ExaminationBean exam = (ExaminationBean) getIntent().getSerializableExtra("examinationBean");
        ((TextView) viewHelper.getView(R.id.exam_name_tv)).setText(exam.getExamName());
        total_tv = viewHelper.getView(R.id.total_tv);
        RecyclerView recyclerView = viewHelper.getView(R.id.analysis_list_recycler);
        UIUtils.setRecyclerViewManager(this, recyclerView);
        mAdapter = new AnalysisAdapter();
        recyclerView.setAdapter(mAdapter);

        // The parameters are the stored token (empty string if none) and the exam's id; the reply
        // comes back to onResponse with id 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("examID", exam.getExamID());
        netHelper.getRequest(1, scoreAnalysis ? HttpManager.getExamScoreAnalysis
                : HttpManager.getExamScoreClassificationStatistics, map, null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            // The field names of AnalysisBean are the keys this screen expects under the reply's
            // data.
            AnalysisBean bean = GsonTools.changeGsonToBean(response.getData(), AnalysisBean.class);
            // The total is shown with its unit, so 25 reads "考生人数: 25人".
            total_tv.setText("考生人数: " + bean.total + "人");
            // A reply without a list clears the screen to an empty list instead of handing null to
            // the adapter.
            mAdapter.setNewData(bean.list == null ? new ArrayList<>() : bean.list);
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
        }
    }

    /**
     * The examinees counted by whether they passed (isPassText) or by their kind (examerTypeText).
     */
    static class AnalysisBean {
        /**
         * Null when the reply has no list; onResponse turns that into an empty list.
         */
        List<Group> list;
        int total;

        static class Group {
            /**
             * The label shown in score-analysis mode.
             */
            String isPassText;
            /**
             * The label shown in classification mode.
             */
            String examerTypeText;
            int count;
        }
    }

    private class AnalysisAdapter extends BaseQuickAdapter<AnalysisBean.Group, AutoBaseViewHolder> {
        AnalysisAdapter() {
            super(R.layout.item_exam_analysis);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, AnalysisBean.Group item) {
            // The label comes from the field that matches the activity's mode, and the count gets
            // "人", so 12 reads "12人".
            helper.setText(R.id.analysis_name_tv, scoreAnalysis ? item.isPassText : item.examerTypeText)
                    .setText(R.id.analysis_count_tv, item.count + "人");
        }
    }
}
