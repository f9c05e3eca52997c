/*
 * Shows the evaluations left on one work item. initView reads the "workId" and "title" extras from
 * the launching intent, puts the title in the header and, when workId is not empty, calls getData,
 * whose GET URL carries the stored token and the workId. The reply tagged with id 1 reaches
 * onResponse, which parses it into Evaluate rows for EvaluateListAdapter. Code 103 sends the user
 * back to login, and any other non-200 code closes the screen.
 */
package com.dalvoto.manage.ui.activity.hr;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.Evaluate;
import com.dalvoto.manage.model.bean.hr.EvaluateBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorkEvaluateListActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView list_recycler;
    private BaseQuickAdapter evaluateListAdapter;
    private LinearLayout left_bar_ll, right_bar_ll, null_ll;
    private TextView evaluateContent_tv;

    /**
     * Starts empty and is overwritten from the "workId" extra in initView; getUrl appends it as
     * the workId query value.
     */
    private String workId = "";

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("查看评论");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        // Only the left bar gets a listener, so onClick handles just left_bar_ll; the right bar is
        // made visible but does nothing here.
        left_bar_ll.setOnClickListener((View.OnClickListener) this);
        evaluateContent_tv = (TextView) viewHelper.getView(R.id.list_evaluate_title_tv);
        null_ll = (LinearLayout) viewHelper.getView(R.id.list_evaluate_null_ll);
        list_recycler = (RecyclerView) viewHelper.getView(R.id.list_evaluate_list_recycler);
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter exists before getData runs, so onResponse always has a target for
        // setNewData, even though it is attached to the recycler only at the end of initView.
        evaluateListAdapter = new EvaluateListAdapter();
        Intent intent = getIntent();
        if (intent != null) {
            workId = intent.getExtras().getString("workId");
            // With an empty workId no request is made: a toast is shown and the screen closes.
            if (!workId.equals("")) {
                String context = intent.getExtras().getString("title");
                UIUtils.setTextIndent(WorkEvaluateListActivity.this, evaluateContent_tv, context);
                getData();
            } else {
                UIUtils.showToast("传值错误");
                finish();
            }
        }
        list_recycler.setAdapter(evaluateListAdapter);
    }

    /**
     * Binds each Evaluate to item_evaluate_list, filling the content, create time and evaluator
     * name views.
     */
    public class EvaluateListAdapter extends BaseQuickAdapter<Evaluate, AutoBaseViewHolder> {
        public EvaluateListAdapter() {
            super(R.layout.item_evaluate_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Evaluate item) {
            helper.setText(R.id.item_evaluate_list_content_tv, item.getEvaluateContent()).
                    setText(R.id.item_evaluate_list_createtime_tv, item.getCreateTime()).
                    setText(R.id.item_evaluate_list_name_tv,item.getEvaluateName());
        }
    }


    public void getData() {
        // If checkUrl rejects the URL, nothing is requested and the list stays empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Id 1 is the tag onResponse checks; getParameter returns null, so every input travels in
        // the URL query.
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
    protected void onResponse(BaseResponse response, int id) {
        if (id == 1) {
            if (response.getCode() == 200) {
                // A null or empty parse result still calls setNewData with an empty list, so rows
                // from an earlier load are cleared.
                List list = parseList(response.getData());
                if (list != null && list.size() > 0) {
                    evaluateListAdapter.setNewData(list);
                } else {
                    evaluateListAdapter.setNewData(new ArrayList());
                }
            } else {
                isNotTwohundred(response);
                // Code 103 shows the server's message, closes every activity through
                // ActivityCollector and opens LoginActivity; any other failure shows a toast and
                // closes this screen.
                if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast("查询失败");
                    finish();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_evaluate_list;
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Example: with token "abc" and workId "42" the result is EVALUATELIST_URL +
        // "?token=abc&workId=42".
        return HttpManager.EVALUATELIST_URL + "?token=" + token + "&workId="+workId;
    }

    protected List parseList(String data) {
        // Deserializes data as an EvaluateBean through GsonTools and returns its welist.
        return GsonTools.changeGsonToBean(data, EvaluateBean.class).getWelist();
    }

}
