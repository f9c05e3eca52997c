/*
 * Shows which employees responded to one questionnaire. initView reads the questionnaire name and
 * ID from the intent extras, sets up the list and calls getData. getData issues request id 1 to a
 * URL built from the stored token and the questionnaire ID. onResponse handles that id: it fills
 * the adapter or shows the empty layout, then writes the header. Tapping a row opens
 * SatisfactionSurveyDetailActivity with a bundle built from that row and the questionnaire name.
 */
package com.dalvoto.manage.ui.activity.hr.satisfaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.satisfaction.FeedBackEmplListBean;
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
 * 反馈人员查看
 */
public class FeedBackEmplListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.feedback_title)
    TextView feedback_title;
    @BindView(R.id.feedback_personnel)
    TextView feedback_personnel;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.recyclerView_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.nodata_lay)
    RelativeLayout nodata_lay;

    /**
     * The token is read once, when the instance is created, so a token saved later is not seen by
     * this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String questionnaireName, questionnaireID;
    private FeedBackEmplListBean feedBackEmplListBean;
    protected BaseQuickAdapter mAdapter;
    protected int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_empl_list;
    }

    @Override
    protected void initView() {
        // Views must be bound before any of them is touched below.
        ButterKnife.bind(this);
        title_tv.setText("反馈人员查询");

        left_bar_ll.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the starting intent must carry extras.
        questionnaireName = intent.getExtras().getString("questionnaireName");
        questionnaireID = intent.getExtras().getString("questionnaireID");
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mAdapter = new QuestionnaireFeedbackListAdapter();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        //设置列表点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);

            }
        });
        // This runs last because getUrl needs questionnaireID, which is set above.
        getData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // Items are cast to DataBean, matching the type this activity's adapter holds.
        FeedBackEmplListBean.DataBean bean = (FeedBackEmplListBean.DataBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("title", "调查反馈详情");
        bundle.putString("emplID", bean.getEmplID());
        bundle.putString("questionnaireID", bean.getQuestionnaireID());
        // The name comes from this screen's extras, not from the row, and isEnd is always "1"
        // here.
        bundle.putString("questionnaireName", questionnaireName);
        bundle.putString("feedbackState", bean.getFeedBackState());
        bundle.putString("isEnd", "1");
        bundle.putString("isCryptonym", bean.getIsCryptonym());
        startActivity(SatisfactionSurveyDetailActivity.class, bundle);

    }

    private void initData() {
        // Nothing is shown until a successful response has set the bean; the header shows the
        // response message after the "未反馈:" prefix.
        if (feedBackEmplListBean != null) {
            feedback_title.setText(questionnaireName);
            feedback_personnel.setText("未反馈:" + feedBackEmplListBean.getMessage());
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Case 1 matches the request id passed in getData; other ids are left to the superclass
        // call above.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    feedBackEmplListBean = response.getDataBean(FeedBackEmplListBean.class);
                    if (feedBackEmplListBean.getData() != null && feedBackEmplListBean.getData().size() > 0) {
                        // mPage moves up by one on each non-empty load, for example from 1 to 2
                        // after the first one.
                        mPage++;
                        mAdapter.setNewData(feedBackEmplListBean.getData());
                    } else {
                        // An empty or missing list replaces any previous rows with an empty one
                        // and reveals the no-data layout.
                        mAdapter.setNewData(new ArrayList());
                        nodata_lay.setVisibility(View.VISIBLE);
                    }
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
        }
    }

    public void getData() {
        // If checkUrl rejects the URL, no request is sent and the list stays empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The token and ID are appended as is, so a null questionnaireID becomes the literal text
        // "null" in the query.
        return HttpManager.getFeedBackEmpl + "?token=" + token + "&questionnaireID=" + questionnaireID;
    }

    /**
     * A null parameter means every value travels in the query string that getUrl builds.
     */
    protected String getParameter() {
        return null;
    }

    //调查反馈列表适配器
    private class QuestionnaireFeedbackListAdapter extends BaseQuickAdapter<FeedBackEmplListBean.DataBean, AutoBaseViewHolder> {

        public QuestionnaireFeedbackListAdapter() {
            super(R.layout.item_comment_list_luo_questionnarire);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FeedBackEmplListBean.DataBean bean) {
            // An isCryptonym of "1" shows "匿名" in place of the name; any other value shows
            // emplName.
            helper.setText(R.id.name_tv, bean.getIsCryptonym().equals("1") ? "匿名" : bean.getEmplName())
                    .setText(R.id.date_tv, bean.getFeedDateTime());
        }
    }
}
