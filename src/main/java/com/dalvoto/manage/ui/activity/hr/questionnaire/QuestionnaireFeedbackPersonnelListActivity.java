/*
 * Shows who has given feedback on one questionnaire. initView reads questionnaireID from the
 * launching Intent, sets up the list and item clicks, then requests action 1 with the stored token
 * and that ID. onResponse parses the reply into a QuestionnaireFeedbackPersonnelListBean, fills
 * the list or shows the empty layout, and writes the title and names into the header. Code 103
 * closes all tracked activities and opens login; any other failing code shows the message and
 * closes the screen. Tapping a person opens QNFeedbackDetailActivity for that employee.
 */
package com.dalvoto.manage.ui.activity.hr.questionnaire;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.questionNaire.QuestionnaireFeedbackPersonnelListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 * @description 问卷反馈人员列表
 */
public class QuestionnaireFeedbackPersonnelListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The generated ViewBinder writes these fields directly, so their names and package visibility
     * must match it.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView feedback_title;
    TextView feedback_personnel;
    RecyclerView mRecyclerView;
    RelativeLayout nodata_lay;
    protected BaseQuickAdapter mAdapter;
    private QuestionnaireFeedbackPersonnelListBean questionnaireFeedbackPersonnelListBean;
    /**
     * The token is read once, when the activity object is created. An absent token puts an empty
     * string into the URL.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Goes up by one after each reply that has at least one entry.
     */
    protected int mPage = 1;
    private String questionnaireID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionnaire_feedback_personnel_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("反馈人员查询");
        left_bar_ll.setOnClickListener(this);
        // Requires extras holding questionnaireID, as put by QuestionnaireDetailBaseActivity's
        // submit click; getExtras returns null when no extras were passed.
        questionnaireID = getIntent().getExtras().getString("questionnaireID");
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(QuestionnaireFeedbackPersonnelListActivity.this));
        mAdapter = new QuestionnaireFeedbackListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter library's touch-based item listener forwards to onItemClickListener, which
        // is protected so a subclass can override it.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionnaireFeedbackPersonnelListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        getData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter,
                                       View view, int position) {
        // State and end flag are always sent as "1". The questionnaire name comes from the last
        // parsed bean, not from the tapped row.
        QuestionnaireFeedbackPersonnelListBean.ListBean listBean = (QuestionnaireFeedbackPersonnelListBean.ListBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("title", "问卷反馈详情");
        bundle.putString("emplID", listBean.getEmplID());
        bundle.putString("questionnaireID", listBean.getQuestionnaireID());
        bundle.putString("questionnaireName", questionnaireFeedbackPersonnelListBean.getTitle());
        bundle.putString("feedbackState", "1");
        bundle.putString("isEnd", "1");
        startActivity(QNFeedbackDetailActivity.class, bundle);
    }

    private void initData() {
        if (questionnaireFeedbackPersonnelListBean != null) {
            feedback_title.setText(questionnaireFeedbackPersonnelListBean.getTitle());
            // getName is shown after the 未反馈 label, and nothing is written while the bean is still
            // null.
            feedback_personnel.setText("未反馈:" + questionnaireFeedbackPersonnelListBean.getName());
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll: {
                finish();
                break;
            }
        }
    }

    @Override
    protected void onResponse(BaseResponse result, int action) {
        // The parent handler runs for every reply before the action 1 handling below.
        super.onResponse(result, action);
        if (action == 1) {
            if (result.getCode() == 200) {
                String data = result.getData();
                questionnaireFeedbackPersonnelListBean = result.getDataBean(QuestionnaireFeedbackPersonnelListBean.class);
                // A non-empty list replaces the adapter data and increments mPage. A null or empty
                // list clears the adapter and shows nodata_lay, which is never hidden again in
                // this class.
                if (questionnaireFeedbackPersonnelListBean.getList() != null && questionnaireFeedbackPersonnelListBean.getList().size() > 0) {
                    mPage++;
                    mAdapter.setNewData(questionnaireFeedbackPersonnelListBean.getList());
                } else {
                    //提示没有数据
                    mAdapter.setNewData(new ArrayList());
                    nodata_lay.setVisibility(View.VISIBLE);
                }
                // The header is filled in both branches, from the bean just parsed.
                initData();
            } else if (result.getCode() == 103) {
                UIUtils.showToast(result.getDes());
                // Every tracked activity is closed before login opens.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(result.getDes());
                finish();
            }

        }
    }


    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        // getParameter returns null here, so the request carries only the query string unless a
        // subclass overrides it.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Example: token "t" and questionnaireID "5" append ?token=t&questionnaireID=5 to the
        // HttpManager constant.
        return HttpManager.getAllQuestionnaireDetial + "?token=" + token
                + "&questionnaireID=" + questionnaireID;
    }

    private class QuestionnaireFeedbackListAdapter extends BaseQuickAdapter<QuestionnaireFeedbackPersonnelListBean.ListBean, AutoBaseViewHolder> {
        public QuestionnaireFeedbackListAdapter() {
            super(R.layout.item_comment_list_luo_questionnarire);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, QuestionnaireFeedbackPersonnelListBean.ListBean item) {
            helper
                    .setText(R.id.name_tv, item.getEmployeeName())
                    .setText(R.id.date_tv, item.getFeedDate());

        }
    }
}
