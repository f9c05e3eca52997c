/*
 * Shows a paged list of suggestion entries from the server, filtered by a start time, an end time
 * and a title keyword. onRefreshData resets mPage to 1 and sends request id 1, and reaching the
 * end of the list sends request id 2 through onLoadMoreRequested. getUrl rebuilds the query for
 * each request from the two date views and keyName. onResponse replaces the list for id 1 and
 * appends to it for id 2, advancing mPage after each non-empty page. Tapping an item opens the
 * detail screen, and an OK result from it reloads the list from page one.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.Suggestion;
import com.dalvoto.manage.model.bean.OA.SuggestionBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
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

import okhttp3.Call;

public class SuggestionListActivityOA extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private LinearLayout check_top_left_ll;
    private LinearLayout item_center_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;

    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_right_ll;

    private LinearLayout check_bottom_ll;


    private TextView check_top_right_tv;

    private TextView check_top_left_tv;

    private EditText keyName_et;
    private TextView title_tv;
    private TextView search_keyname_tv;

    /**
     * getUrl overwrites these from the date text views on every request, so their initial empty
     * values only matter before the first call.
     */
    private String starttime = "";
    private String endtime = "";

    /**
     * Only changes when the search button is tapped, so text typed into keyName_et has no effect
     * on requests until then.
     */
    private String keyName = "";
    // 总页数
    private int totalPage;



    /**
     * Next page to request. A refresh with results moves it from 1 to 2, so the first load-more
     * asks for page 2.
     */
    protected int mPage = 1;

    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    protected View emptyView;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    private TextView right_tv;



    /**
     * Read once when the activity is created. "1" selects the first label, "2" the second, and any
     * other value, including empty, falls back to the first.
     */
    private String suggestionNameType = SPUtils.getString("suggestionNameType", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }


    @Override
    protected void initView() {
        title_tv =viewHelper.getView(R.id.title_tv);
        // The title is the chosen label followed by "箱".
        title_tv.setText((suggestionNameType.equals("1")?"意见":suggestionNameType.equals("2")?"建议":"意见") +"箱");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");


        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);


        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");


        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);

        search_keyname_tv.setOnClickListener(this);


        final String des = suggestionNameType.equals("1")?"意见":suggestionNameType.equals("2")?"建议":"意见";

        keyName_et.setHint(des + "箱标题");
        //设置适配器
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Registers this activity as the load-more listener, which routes end-of-list events to
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout,
                false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets the adapter's preload count to one item before the end.
        mAdapter.setAutoLoadMoreSize(1);

        //用于触发上下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture runs the same full reload as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns false here, so the first load happens once at this point and
        // onResume does not reload.
        if (!isRefreshEveryTime())
            onRefreshData();

    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Intent intent1 = new Intent(this, SuggestionDetailActivityOA.class);
        // Adapter data holds Suggestion objects, so the cast yields the id the detail screen
        // receives under "id".
        intent1.putExtra("id", ((Suggestion) adapter.getData().get(position)).getSuggestionID());
        intent1.putExtra("page", "1");
        // Request code 200 is the one onActivityResult checks before reloading.
        startActivityForResult(intent1, 200);

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * Binds each Suggestion into an item_comment_list_luo row: title in black, author and creation
     * time in the list_bottom colour, and item_center_ll hidden.
     */
    public class TargetListAdapter extends BaseQuickAdapter<Suggestion, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final Suggestion item) {
                helper.setTextColor(R.id.item_top_title_tv_data, SuggestionListActivityOA.this.getResources().getColor(R.color.black));
                // Author text: status "1" shows the status text, "0" shows the employee name, and
                // any other status also shows the status text.
                helper.setGone(R.id.item_center_ll, false)
                        .setText(R.id.item_top_title_tv_data, item.getSuggestionTitle())
                        .setText(R.id.item_bottom_left_tv, (item.getAnonymityStatus().equals("1")?item.getAnonymityStatusText():item.getAnonymityStatus().equals("0")?item.getEmplName():item.getAnonymityStatusText()) + "  ")
                        .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                        .setTextColor(R.id.item_bottom_left_tv, SuggestionListActivityOA.this.getResources().getColor(R.color.list_bottom))
                        .setTextColor(R.id.item_bottom_right_tv, SuggestionListActivityOA.this.getResources().getColor(R.color.list_bottom));

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The selectors write the picked value into the text view. getUrl reads it at the
                // next request, so picking a date alone does not reload.
                UIUtils.showShiftSelect(this, check_top_left_tv);

                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the title filter, and any search reloads
                // from page one.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (200 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                onRefreshData();
            }
        }
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> mdata = new ArrayList<>();
        String[] values = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};

        for (int index = 1; index < 7; index++) {
            DiaLogBean bean = new DiaLogBean();
            // The first option gets an empty key and the value "全部". Indexes 2 to 6 use their own
            // number as key, and values[0] is never read.
            if (index == 1) {
                bean.setKey("");
            } else {
                bean.setKey(index + "");
            }
            bean.setValue(values[index]);
            mdata.add(bean);
        }
        return mdata;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // 请求头部筛选
        if (id == 1) {
            // Refresh result: a non-empty list replaces the adapter data and advances mPage. An
            // empty list clears the rows so the empty view shows, and leaves mPage at 1.
            if (response.getCode() == 200) {
                response.getData();
                  List<?> list = parseList(response.getData());
                if (list != null && list.size() > 0) {
                    mPage++;
                    mAdapter.setNewData((List) list);
                } else {
                    mAdapter.setNewData(new ArrayList());
                }
            } else {
                // Code 103 ends every open activity and returns to the login screen. Other non-200
                // codes go only to isNotTwohundred.
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        } else if (id == 2) {
            //请求表体数据
            if (response.getCode() == 200) {
                List<?> list = parseList(response.getData());
                totalPage = getTotalPage(response.getData());
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    // A non-empty page is appended and the loading footer reset. An empty page
                    // marks the end so the adapter stops asking for more.
                    mAdapter.loadMoreComplete();
                    mPage++;
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            }

        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            // A failed load-more only resets the footer. mPage advances only on success, so the
            // next scroll retries the same page.
            mAdapter.loadMoreComplete();
        }
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network the request never completes, so the spinner is stopped here instead of
        // in onAfter.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // After a refresh ends, the spinner stops and load-more is allowed again. After a
        // load-more ends, pull-to-refresh is re-enabled, which undoes onLoadMoreRequested.
        if (id == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (id == 2) {
            mSwipeRefreshLayout.setEnabled(true);
        }

    }


    @Override
    public void onRefreshData() {
        mPage = 1;
        // If the URL check fails, the method returns with mPage already reset to 1 but the adapter
        // and spinner untouched.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is blocked while the first page is in flight and re-enabled in onAfter for id
        // 1.
        mAdapter.setEnableLoadMore(false);
        // 请求头
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(),
                getParameter(), null); // 头


    }

    protected String getParameter() {
            // No body parameters; all filters travel in the query string built by getUrl.
            return null;
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();


        // Values are joined as they are. For example, mPage 2, empty dates and keyName "abc" give
        // "?token=…&startTime=&page=2&endTime=&title=abc".
        return HttpManager.GET_Suggestion_List + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage+ "&endTime=" + endtime
                + "&title=" + keyName;

    }


    protected List<?> parseList(String response) {

        // Deserialises the response data as a SuggestionBean and returns its list, which
        // onResponse uses both to replace and to append rows.
        return GsonTools.changeGsonToBean(response, SuggestionBean.class)
                .getList();

    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // A failed URL check shows the failure footer instead of sending a request.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled so a refresh cannot reset mPage while a page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(),
                getParameter(), null);
    }

    protected int getTotalPage(String data) {
        SuggestionBean bean = GsonTools.changeGsonToBean(data, SuggestionBean.class);
        // Integer division of the total by rowNum 2: a total of 5 gives 2, and a total of 1 gives
        // 0.
        int page = bean.getTotal();
        int rowNum = 2;
        page = page / rowNum;
        return page;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen only when a subclass makes isRefreshEveryTime
        // return true.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

}
