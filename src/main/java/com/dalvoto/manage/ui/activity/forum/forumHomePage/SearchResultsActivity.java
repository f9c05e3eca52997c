/*
 * Shows paged search results for a keyword and opens DetailsActivity for a tapped item. initView
 * reads the "title" extra into tltle, shows it in the search box, sets up refresh, load-more,
 * keyboard search and the list, then requests page 1. The page and tltle fields are shared by the
 * refresh, load-more and editor listeners. Each listener sends a request with code 1, and initData
 * either replaces the list (page 1) or appends to it (later pages). Reply code 103 sends the user
 * back to login, as on the search screen.
 */
package com.dalvoto.manage.ui.activity.forum.forumHomePage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.HomePageList;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.HomePageContentAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultsActivity extends BaseActivity implements View.OnClickListener,
        HomePageContentAdapter.OnItemClickListener {

    LinearLayout left_bar_ll;
    EditText etSearch;
    RecyclerView rvHomePageContent;
    SmartRefreshLayout smartRefresh;

    private HomePageContentAdapter mHomePageContentAdapter;
    /**
     * The query sent with every page request; only a keyboard search changes it, so refresh and
     * load-more reuse the last submitted text.
     */
    private String tltle = "";
    /**
     * The same list instance is given to the adapter at construction and passed again through
     * setLists after each reply.
     */
    private List<HomePageList.HomePageListBean> list = new ArrayList<>();
    /**
     * The page number is 1-based; a value of 1 tells initData to replace the list rather than
     * append to it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_results;
    }

    @Override
    protected void initView() {
        // Binding must come before the init calls, which all use bound views.
        ButterKnife.bind(this);
        tltle = getIntent().getStringExtra("title");
        etSearch.setText(tltle);
        initOnClick();
        initRefresh();
        initEditText();
        initRecyclerView();
        getDetailData(page, tltle);
    }

    private void initRecyclerView() {
        rvHomePageContent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mHomePageContentAdapter = new HomePageContentAdapter(this, list);
        rvHomePageContent.setAdapter(mHomePageContentAdapter);
        mHomePageContentAdapter.setItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The position indexes list, the adapter's data; the item's id and type are forwarded as
        // extras.
        bundle.putString("id", list.get(position).getDataId());
        bundle.putString("type", list.get(position).getType());
        startActivity(DetailsActivity.class, bundle);
    }

    private void initEditText() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    tltle = etSearch.getText().toString();
                    // A new query restarts at page 1 so its results replace the old ones instead
                    // of being appended to them.
                    page = 1;
                    getDetailData(page, tltle);
                    return true;
                }
                return false;
            }
        });
    }

    private void initOnClick() {
        left_bar_ll.setOnClickListener(this);
    }

    private void initData(HomePageList mHomePageList) {
        // Both indicators are stopped because the reply may answer either a refresh or a
        // load-more.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // Example: on page 1 the list is cleared and refilled, so it is emptied even when the data
        // is null. On page 3 with an empty result, the list is left as it was.
        if (page == 1) {
            list.clear();
            if (mHomePageList != null && mHomePageList.getData() != null) {
                list.addAll(mHomePageList.getData());
            }
            mHomePageContentAdapter.setLists(list);
            mHomePageContentAdapter.notifyDataSetChanged();
        } else {
            if (mHomePageList.getData() != null && mHomePageList.getData().size() > 0) {
                list.addAll(mHomePageList.getData());
                mHomePageContentAdapter.setLists(list);
                mHomePageContentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The page number travels as a decimal string in the "page" parameter, and the query goes in
     * "likeTitle", under request code 1.
     */
    private void getDetailData(int ps, String s) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        params.put("likeTitle", s);
        params.put("page", String.valueOf(ps));
        netHelper.getRequest(1, HttpManager.zhongr_search_results, params, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int what) {
        // Only code 200 replies reach initData; the request code 1 is the results request.
        if (response.getCode() == 200) {
            switch (what) {
                case 1:
                    initData(parseList(response.getData()));
                    break;
            }
        } else {
            // Non-200 replies go to the base handler; code 103 also clears all activities and
            // opens the login screen.
            isNotTwohundred(response);
            if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                getActivity().finish();
            }
        }
    }

    /**
     * Turns the reply's JSON data string into a HomePageList with GsonTools.
     */
    protected HomePageList parseList(String data) {
        HomePageList _list = null;
        _list = GsonTools.changeGsonToBean(data, HomePageList.class);
        return _list;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:  //返回
                finish();
                break;
        }
    }

    private void initRefresh() {
        smartRefresh.setEnableRefresh(true);//开启刷新
        smartRefresh.setEnableLoadMore(true);//开启加载
        smartRefresh.setEnableAutoLoadMore(true);//开启自动加载
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down resets to page 1 with the current query. finishRefresh(2000) closes
                // the indicator after 2000 ms even if no reply arrives, and a successful reply
                // closes it sooner through initData.
                page = 1;
                getDetailData(page, tltle);
                smartRefresh.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, this sets page to 3 and requests it.
                // initData appends that page's items. The indicator is again closed after 2000 ms
                // at the latest.
                page = page + 1;
                getDetailData(page, tltle);
                smartRefresh.finishLoadMore(2000);
            }
        });
    }
}
