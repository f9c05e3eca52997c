/*
 * Shows one employee's job-title records from a GET request whose URL carries the employee id, the
 * type and an optional title keyword. initView reads the extras, wires the title bar, search box,
 * swipe-refresh layout and adapter, then sends the first request. Every request uses request id 1:
 * onResponse replaces the adapter data and onAfter stops the refresh spinner. Tapping a row opens
 * the detail screen, and the add button opens the add screen. Both use request code 1001, so
 * returning RESULT_OK from either reloads the list. The nested adapter fills a shared list-item
 * layout with each record's audit state, name, level and dates.
 */
package com.dalvoto.manage.ui.activity.hr.empl.jobtitle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.JobTitleExp;
import com.dalvoto.manage.model.bean.hr.empl.JobTitleExpBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

//职称信息查询

public class JobTitleExpListActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private RecyclerView list_recycler;
    private JobTitleExpAdapter jobTitleExpAdapter;
    private List<JobTitleExp> jobTitleExpList;
    private EditText name_et;
    private TextView search_tv;
    protected View emptyView;                                                       //  图片空白
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set back to 1 by onRefreshData and raised by one in onResponse after each non-empty result.
     */
    protected int mPage = 1;
    /**
     * The employee id from the "id" extra; getUrl sends it as emplId, and the add button passes it
     * to the add screen.
     */
    private String  id = "";
    private String type="";
    /**
     * When this extra is "0" the add button is hidden; it is also passed on to the detail screen.
     */
    private String isFile="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent=getIntent();
        // Extras are read through getExtras(), so the caller must start this screen with a bundle
        // holding "id", "type" and "isFile".
        id =intent.getExtras().getString("id");
        type =intent.getExtras().getString("type");
        isFile =intent.getExtras().getString("isFile");


        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("职称信息查询");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("新增");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        name_et = viewHelper.getView(R.id.share_name_et);
        search_tv = viewHelper.getView(R.id.share_search_tv);
        search_tv.setClickable(true);
        search_tv.setOnClickListener(this);


        list_recycler = viewHelper.getView(R.id.work_share_list_recycler);
        // A one-column GridLayoutManager lays the rows out as a plain vertical list.
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        jobTitleExpAdapter = new JobTitleExpAdapter();

        mSwipeRefreshLayout =  viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        // Inflating with the refresh layout as parent but attachToRoot false gives the empty view
        // proper layout params without adding it to that layout; the adapter shows it while its
        // data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        jobTitleExpAdapter.setEmptyView(emptyView);

        jobTitleExpAdapter.setLoadMoreView(new CustomLoadMoreView());
        jobTitleExpAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        // INVISIBLE rather than GONE keeps the title bar's layout unchanged while the add button
        // cannot be seen.
        if(isFile.equals("0")){
            right_bar_ll.setVisibility(View.INVISIBLE);
        }

        // isRefreshEveryTime returns false here, so the first load is always sent from initView; a
        // subclass returning true would skip it.
        if (!isRefreshEveryTime()){
            onRefreshData();
        }




        list_recycler.setAdapter(jobTitleExpAdapter);
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
    }


    /**
     * The tapped record is found by indexing adapter.getData() with the position. This screen's
     * type and isFile go along with its id.
     */
    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", ((JobTitleExp)adapter.getData().get(position)).getId());
        bundle.putString("type", type);
        bundle.putString("isFile", isFile);
        startActivityForResult(JobTitleExpDetailActivity.class, 1001,bundle);
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK reloads, so leaving the detail or add screen with a
        // cancel keeps the list as it is. The reload uses whatever keyword is currently typed.
        if(1001==requestCode&&resultCode==RESULT_OK){
            onRefreshData();
        }
    }




    /**
     * Sends the same request id 1 as onRefreshData, but without showing the spinner or turning off
     * load-more, and it does not reset mPage.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(),null);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, list_recycler);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The add screen gets this screen's employee id and type, and its result comes
                // back under request code 1001.
                Bundle bundle=new Bundle();
                bundle.putString("id",id);
                bundle.putString("jobId","");
                bundle.putString("type", type);
                startActivityForResult(JobTitleExpAddActivity.class, 1001,bundle);
                break;
            case R.id.share_search_tv:
                // A search needs a keyword. A pull-to-refresh still runs with the field empty and
                // then sends an empty title parameter.
                if (name_et.getText().toString().equals("")){
                    UIUtils.showToast("请输入关键字");
                }else{
                    getData();
                    jobTitleExpAdapter.notifyDataSetChanged();
                }

                break;
        }
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        if(id == 1){
            // On any code other than 200, isNotTwohundred handles it first. Code 103 then also
            // closes every activity through ActivityCollector and opens the login screen.
            if(response.getCode() == 200){
                List<JobTitleExp> jobTitleExp = parseList(response.getData());
                // On a null or empty list the adapter is cleared and mPage does not
                // advance.
                if(jobTitleExp != null && jobTitleExp.size() > 0){
                    mPage++;
                    jobTitleExpList = jobTitleExp;
                    jobTitleExpAdapter.setNewData(jobTitleExp);
                }else{
                    jobTitleExpList = new ArrayList<>();
                    jobTitleExpAdapter.setNewData(jobTitleExpList);
                }
            }else {
                isNotTwohundred(response);
                if(response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        }
    }

    protected String getUrl() {
        // The token is read on every call, so a token stored by a new login is used; it is "" if
        // none is stored. Example: token abc, keyword 高级, id 5, type 2 gives EMPLJOBTITLELIST_URL +
        // "?token=abc&title=%E9%AB%98%E7%BA%A7&emplId=5&type=2" (title is "" when nothing is typed).
        String token = SPUtils.getString("token", "");
        return HttpManager.EMPLJOBTITLELIST_URL+"?token="+token +"&title="+Uri.encode(name_et.getText().toString())+"&emplId="+id+"&type="+type;
    }
    /**
     * GsonTools maps the response's data JSON onto JobTitleExpBean and returns its list;
     * onResponse covers a null or empty result.
     */
    protected List<JobTitleExp> parseList(String data) {
        JobTitleExpBean jobTitleExpBean = GsonTools.changeGsonToBean(data, JobTitleExpBean.class);
        return jobTitleExpBean.getList();
    }
    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner when no request could be made, so it does not stay spinning.
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // Request id 1 ends the refresh begun in onRefreshData and turns load-more back on
            // after onRefreshData turned it off.
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                jobTitleExpAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }


    @Override
    public void onRefreshData() {
        // The page is reset before the URL check, so a rejected URL still leaves mPage at 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more stays off while a refresh is in flight; onAfter turns it back on for request
        // id 1.
        jobTitleExpAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(),null);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    protected boolean isRefreshEveryTime() {
        return false;
    }
    /**
     * Returns no body parameters; every input travels in the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }
    /**
     * Binds one JobTitleExp to the shared item_comment_list_mult layout. Slots this list does not
     * use are hidden or set to empty text.
     */
    public class JobTitleExpAdapter extends BaseQuickAdapter<JobTitleExp, AutoBaseViewHolder> {
        public JobTitleExpAdapter() {
            super(R.layout.item_comment_list_mult);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, JobTitleExp item) {
            String exam;

            // isAudit "0" shows red 未提交 and "1" shows orange 待审批. Any other value, including an
            // empty string, shows blue 已审批.
            if(item.getIsAudit().equals("0")){
                helper.setTextColor(R.id.item_four_left_tv_data, getResources().getColor(R.color.red_dark));
                exam= "未提交";
            }else if (item.getIsAudit().equals("1")){
                helper.setTextColor(R.id.item_four_left_tv_data, getResources().getColor(R.color.orange_text));
                exam= "待审批";
            }else {
                helper.setTextColor(R.id.item_four_left_tv_data, getResources().getColor(R.color.blue_main_color));
                exam= "已审批";
            }
            // In this adapter setGone's boolean means visible: the four-field row and the level
            // label are shown, and the two-field row is hidden.
            helper.setGone(R.id.item_four_ll, true);
            helper.setGone(R.id.item_two_ll, false);
            helper.setGone(R.id.item_level__tv, true);
            helper.setTextColor(R.id.item_level__tv, getResources().getColor(R.color.required));
            helper.setText(R.id.item_four_left_tv, "审核状态:")
                    .setText(R.id.item_four_left_tv_data, exam)
                    .setText(R.id.item_four_right_tv, "")
                    .setText(R.id.item_four_right_tv_data, "");
            helper.setText(R.id.item_one_tv_data,"职称名称:"+item.getJobName())
                    .setText(R.id.item_three_left_tv, "职称级别:")
                    .setText(R.id.item_level__tv, item.getLevel())
                    .setText(R.id.item_three_right_tv,  "日期:"+item.getGrantTime())
                    .setText(R.id.item_bottom_right_tv,item.getCreateTime())
                    .setText(R.id.item_bottom_left_tv,item.getEmplName())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
            // The left image area takes no space in this list.
            helper.getView(R.id.item_left_img_ll).setVisibility(View.GONE);
        }
    }

}
