/*
 * Shows a paged, searchable list of positions and lets the user choose one of them. Requests go
 * through getList with id 1 for a refresh from page 1 and id 2 for the next page. onResponse,
 * onError and onAfter branch on that same id, and they share mPage and the adapter. Tapping an
 * item toggles a single selection and records its text and value. The confirm button posts a new
 * DataBean carrying those two values on EventBus and closes the screen, but only when the chosen
 * item's portrait count is "0".
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.adapter.PositionListAdapter;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PositionListBean;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PositionRequireListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Holds the next page to request. onRefreshData resets it to 1, and each non-empty response
     * increments it: a refresh loads page 1 and leaves 2, so the first load-more asks for page 2.
     */
    private int mPage = 1;
    /**
     * Read once when the activity instance is created, so a token stored later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Sent as searchText on every request. It is empty when the search box is blank.
     */
    private String keyName = "";

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The most recently clicked item. It stays null until the first click, and selectedTarget
     * reads its portrait count.
     */
    private PositionListBean.DataBean dataBean;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;//设置列表的空视图
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * text and value describe the current selection. An empty value means nothing is selected, and
     * selectedTarget checks exactly that.
     */
    private String text = "";
    private String value = "";
    private String NUMBER = "";

    @Override
    protected void initView() {
        // Binding must come first, because every annotated field used below is null until it runs.
        ButterKnife.bind(this);
        title_tv.setText("选择岗位信息");

        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("确定");

        left_bar_ll.setOnClickListener(this);

        common_double_bottom_key_et.setHint("输入岗位名称...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new PositionListAdapter(this, 0);
        // Replaces the bound swipe layout with the view that viewHelper finds under the same id.
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The swipe layout supplies layout params without attaching, since the adapter places the
        // empty view itself.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        // A one-column grid behaves as a plain vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the detail button is handled. It opens the detail screen with that row's
                // positionRequireID and leaves the selection unchanged.
                switch (view.getId()) {
                    case R.id.detail_tv:
                        PositionListBean.DataBean bean = (PositionListBean.DataBean) adapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("positionRequireID", bean.getPositionRequireID());
                        startActivity(PositionRequireDetailActivity.class, bundle);
                        break;

                }
            }
        });

        // isRefreshEveryTime returns false here, so the first page loads once when the view is set
        // up.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Keeps at most one item selected. Any other selected item in dataBeans with a different value
     * is cleared, then the tapped item toggles. Example: A is selected and B is tapped, so A
     * clears, B is set, and text/value become B's. Tapping B again clears it and empties
     * text/value.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        dataBean = (PositionListBean.DataBean) adapter.getData().get(position);
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isSelect()&&!dataBeans.get(i).getValue().equals(dataBean.getValue())) {
                dataBeans.get(i).setSelect(false);
            }
        }
        if(dataBean.isSelect()){
            text="";
            value="";
            dataBean.setSelect(false);
        }else{
            text=dataBean.getText();
            value=dataBean.getValue();
            dataBean.setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.common_double_bottom_search_tv:

                // The trimmed query is used, and a blank box sends an empty searchText. Either way
                // the list restarts from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;

            case R.id.right_bar_ll:
                selectedTarget();
                break;
        }
    }

    private void selectedTarget() {
        // Confirming needs a selection, and the portrait count must equal the string "0". The
        // posted bean is new and carries only text and value.
        if (!value.equals("")) {
            if (dataBean.getPortraitCount().equals("0")) {
                PositionListBean.DataBean bean = new PositionListBean.DataBean();
                bean.setText(text);
                bean.setValue(value);
                EventBus.getDefault().post(bean);
                finish();
            } else {
                UIUtils.showToast("该岗位已做人才画像！");
            }

        } else {
            UIUtils.showToast("请选择岗位");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_position_require_list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id 1 is a refresh and id 2 is a load-more, matching the argument passed to getList.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();

                    // Each successful refresh replaces dataBeans, which is the list the selection
                    // clearing walks.
                    List<PositionListBean.DataBean> datas = (List<PositionListBean.DataBean>) parseList(response.getData());
                    dataBeans = datas;
                    if (datas != null && datas.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(datas);
                    } else {
                        // An empty list lets the adapter show the empty view.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 destroys every activity tracked by ActivityCollector and opens the
                    // login screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;

            case 2:
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    if (data != null && data.size() > 0) {
                        // loadMoreComplete lets the adapter ask for the next page, and mPage then
                        // points to it.
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page tells the adapter that no more pages exist.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the load-more as failed so the adapter can offer a retry for the same
                    // mPage.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;

        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more needs its adapter state reset here.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The spinner is stopped only if it is showing.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // These undo the locks taken before each request. Refresh disables load-more in
        // onRefreshData, and load-more disables swiping in onLoadMoreRequested, so the two never
        // run at once.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;

            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Starting over from page 1 and disabling load-more keeps a pending load-more from
        // appending to the list being replaced.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    protected List<?> parseList(String s) {
        // Parses the whole data string as a PositionListBean and returns its data list.
        return GsonTools.changeGsonToBean(s, PositionListBean.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swiping stays disabled until onAfter handles id 2.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * The id travels with the request and comes back to onResponse, onError and onAfter to select
     * the branch.
     */
    private void getList(int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("searchText", keyName);
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(id, HttpManager.getPositionRequireList, map, null);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returning false means the first load happens only in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);

    }

    /**
     * Holds the items from the latest refresh response and is consulted when clearing other
     * selections.
     */
    private List<PositionListBean.DataBean> dataBeans = new ArrayList<>();

}
