/*
 * Shows the people a leader must score for one appraisal, identified by the checkId extra, and
 * routes each row to a scoring or detail screen. initView wires the title bar and a one-column
 * list. getData then issues request 1, whose URL carries the saved token and checkId. onResponse
 * parses the reply into EvaluateInfo rows for the inner adapter. onResume repeats the request each
 * time the screen comes back, so on first start the list is fetched twice, once from initView and
 * once from onResume.
 */
package com.dalvoto.manage.ui.activity.hr.performance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.EvaluateInfo;
import com.dalvoto.manage.model.bean.hr.performance.EvaluateInfoBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 领导评分列表
 */
public class LeaderEvalScoreListActivity extends BaseActivity
        implements View.OnClickListener{

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private RecyclerView list_recycler;
    private BaseQuickAdapter evalInfoListAdapter;
    private LinearLayout bottom_bar_ll;

    /**
     * Holds the last list loaded; set to an empty list when a reply holds no rows.
     */
    private List<EvaluateInfo> evaluateInfoList;
    private String checkId = "";
    private String isSelfEval = "";


    @Override
    protected void initView() {
        Intent intent=getIntent();
        // Both extras are read through getExtras(), so the screen expects to be started with a
        // Bundle holding checkId; isSelfEval is stored, but only checkId goes into getUrl.
        checkId = intent.getExtras().getString("checkId");
        isSelfEval = intent.getExtras().getString("isSelfEval");
        TextView title = (TextView) viewHelper.getView(R.id.title_tv);
        title.setText("评分列表");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bottom_bar_ll.setVisibility(View.GONE);


        list_recycler = (RecyclerView)viewHelper.getView(R.id.work_share_list_recycler);
        // A GridLayoutManager with a span count of 1 lays the rows out as a single vertical
        // column.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        list_recycler.setLayoutManager(manager);
        evalInfoListAdapter = new EvalInfoListAdapter();
        list_recycler.setAdapter(evalInfoListAdapter);

        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener( adapter, view, position);
            }
        });

        getData();
    }

    /**
     * Chooses the next screen from the tapped row. An empty evaluateId sends checkId and the whole
     * row to LeaderAddEvalScoreListActivity. A set evaluateId with state "1" opens
     * PerforScoreDetailActivity with only the evaluateId. Any other state goes to the add screen
     * with checkId and the row. Example: evaluateId "E1" with state "0" opens the add screen.
     */
    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle;
        bundle = new Bundle();
        EvaluateInfo evaluateInfo = (EvaluateInfo)adapter.getData().get(position);

        // equals is called on the getter results, so evaluateId and state must be non-null
        // strings.
        if(evaluateInfo.getEvaluateId().equals("")){
            bundle.putString("checkId", checkId);
            bundle.putSerializable("evaluateInfo", evaluateInfo);
            startActivity(LeaderAddEvalScoreListActivity.class,bundle);
        }else{
            if(evaluateInfo.getState().equals("1")){
                bundle.putString("evaluateId", evaluateInfo.getEvaluateId());
                startActivity(PerforScoreDetailActivity.class,bundle);
            }else{
                bundle.putString("checkId", checkId);
                bundle.putSerializable("evaluateInfo", evaluateInfo);
                startActivity(LeaderAddEvalScoreListActivity.class,bundle);
            }
        }

    }

    /**
     * checkUrl gates the call; when it rejects the URL nothing is sent and the list stays as it
     * was.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Id 1 tags the reply for onResponse; the parameter string and last argument are null, so
        // every input travels in the URL query.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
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
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Only code 200 with at least one row replaces the adapter data; an empty or null list
        // resets evaluateInfoList but leaves the rows already on screen. Code 103 clears every
        // activity through ActivityCollector and opens LoginActivity. Any other non-200 code shows
        // the server message and closes this screen.
        if (id == 1) {
            if (response.getCode() == 200) {
                List<?> list = parseList(response.getData());
                if (list != null && list.size() > 0) {
                    evaluateInfoList = (List<EvaluateInfo>) list;
                    evalInfoListAdapter.setNewData(list);
                } else {
                    evaluateInfoList = new ArrayList<>();
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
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

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Example: token "abc" and checkId "9" give LEARDERPERFORSCORELIST_URL +
        // "?token=abc&checkId=9"; the values are joined as they are.
        String url = HttpManager.LEARDERPERFORSCORELIST_URL + "?token=" + token + "&checkId=" + checkId;
        return url;
    }

    /**
     * Converts the data string into an EvaluateInfoBean with GsonTools and returns its list, which
     * onResponse checks for null and size.
     */
    protected List<?> parseList(String data) {
        EvaluateInfoBean bean = GsonTools.changeGsonToBean(data, EvaluateInfoBean.class);
        return bean.getList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_list;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * 被评分人列表
     */
    public class EvalInfoListAdapter extends BaseQuickAdapter<EvaluateInfo, AutoBaseViewHolder> {

        public EvalInfoListAdapter() {
            super(R.layout.item_comment_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EvaluateInfo item) {
            helper.setGone(R.id.item_left_img_ll, false)
                    .setText(R.id.item_top_title_tv, item.getWaitEmplName())
                    .setText(R.id.item_top_title_tv_data, "【" + item.getDeptName() + "】")
                    .setText(R.id.item_center_title_tv,  "得分:")
                    .setText(R.id.item_bottom_left_tv, "电话:")
                    .setText(R.id.item_bottom_right_tv, item.getPhone());
            if(item.getRatingScore().equals("")){
                helper.setText(R.id.item_center_title_tv_data, "待评分");
            }else{
                helper.setText(R.id.item_center_title_tv_data, item.getRatingScore());
            }
        }
    }

}
