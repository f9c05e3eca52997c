/*
 * Shows a paged, searchable list of positions from the server and lets the user pick one, or
 * several when the launching intent sets "isMulitSelect". initView wires the adapter,
 * pull-to-refresh and load-more, and then onRefreshData sends request 1 for page 1;
 * onLoadMoreRequested sends request 2 for the next page, both through getList. onResponse and
 * onAfter handle each id. mPage, keyName and dataBeans are shared by these calls. Selection lives
 * as a flag on each DataBean, and the confirm button returns the choice either as an activity
 * result or as an EventBus post, depending on the launch extras.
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

/*
招聘管理
 */
public class SelectPositionListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    LinearLayout layoutAll;
    TextView bar_right_tv;
    TextView title_tv;
    ImageView item_share_select_iv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;


    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    protected PositionListAdapter mAdapter;
    /**
     * Next page to request; onRefreshData resets it to 1 and it goes up only after a non-empty
     * page arrives.
     */
    private int mPage = 1;
    /**
     * Read once when the activity is constructed, and sent with every list request.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Sent as searchText; only the search button changes it, so typing without pressing search
     * leaves the query unchanged.
     */
    private String keyName = "";

    /**
     * text and value hold the item from the last tap that selected something, and are emptied when
     * a tap deselects; selectedTarget tests value in its non-"select" path.
     */
    private String text = "";
    private String value = "";
    private String NUMBER = "";

    //全选
    private boolean isAll = true;
    private PositionListBean.DataBean dataBean;
    /**
     * List from the latest first-page response; the selection loops and selectedTarget walk this
     * list.
     */
    private List<PositionListBean.DataBean> dataBeans = new ArrayList<>();

    //多选
    private ArrayList<PositionListBean.DataBean> selectDataBeans = new ArrayList<>();

    /**
     * Copied from the launch extra and sent back unchanged in the result, so the caller knows
     * which of its rows to update.
     */
    private int position = -1;//编辑的行数
    private boolean isMulitSelect = false;//是否是多选（true为多选，false为单选）

    @Override
    protected void initView() {
        // Must run first, because every later line uses the bound fields.
        ButterKnife.bind(this);

        title_tv.setText("选择岗位信息");
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("确定");
        left_bar_ll.setOnClickListener(this);

        // Read before the layoutAll branch and before any request, since both depend on the mode.
        isMulitSelect = getIntent().getBooleanExtra("isMulitSelect", false);

        common_double_bottom_key_et.setHint("输入岗位名称...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new PositionListAdapter(this, 1);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();

        if (getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position", 0);
        }

        if (isMulitSelect) {
            layoutAll.setVisibility(View.VISIBLE);
            layoutAll.setOnClickListener(this);
        } else {
            layoutAll.setVisibility(View.GONE);
        }

        // Tying the listener to the RecyclerView lets the adapter call onLoadMoreRequested when
        // the list scrolls near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh layout for its layout params but not attached (false); the
        // adapter shows it when its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // 设置空数据布局
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more starts once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        // A span count of 1 lays the rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mAdapter);
        // A tap on a row goes to onItemClickListener; a tap on a row's detail_tv child opens
        // PositionDetailActivity with that row's id as "positionID".
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.detail_tv:
                        PositionListBean.DataBean bean = (PositionListBean.DataBean) adapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("positionID", bean.getId());
                        startActivity(PositionDetailActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });

        // isRefreshEveryTime returns false here, so page 1 is always loaded when the activity is
        // created.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Toggles the tapped item's select flag. In single-select mode it first clears every other
     * selected item whose value differs. For example, with A selected, a tap on B clears A,
     * selects B and sets text and value to B's; a second tap on B clears it and empties text and
     * value. In multi-select mode, text and value reflect only the last tap.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        dataBean = ((PositionListBean.DataBean) adapter.getData().get(position));
        if (!isMulitSelect) {
            for (int i = 0; i < dataBeans.size(); i++) {
                if (dataBeans.get(i).isSelect() && !dataBeans.get(i).getValue().equals(dataBean.getValue())) {
                    dataBeans.get(i).setSelect(false);
                }
            }
        }
        if (dataBean.isSelect()) {
            text = "";
            value = "";
            dataBean.setSelect(false);
        } else {
            text = dataBean.getText();
            value = dataBean.getValue();
            dataBean.setSelect(true);
        }
        // A full redraw is needed because rows other than the tapped one may have changed.
        mAdapter.notifyDataSetChanged();
    }

    //判断当前的item项目是否全部选中，如果是全部选中就全选状态，否则是未选中状态
    private void getSelecterCount() {
        int i = 0;
        for (int i1 = 0; i1 < dataBeans.size(); i1++) {
            if (dataBeans.get(i1).isSelect()) {
                i++;
            }
        }
        if (i == dataBeans.size()) {
            item_share_select_iv.setImageResource(R.mipmap.select_checked);
            isAll = false;
        } else {
            item_share_select_iv.setImageResource(R.mipmap.select_pre_icon);
        }
    }

    //全部选中
    private void selectedAll() {
        // Changes only the flags in dataBeans; the redraw that follows shows the change.
        for (int i = 0; i < dataBeans.size(); i++) {
            dataBeans.get(i).setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    //取消全部选中
    private void emptyAll() {
        for (int i = 0; i < dataBeans.size(); i++) {
            dataBeans.get(i).setSelect(false);
        }
        mAdapter.notifyDataSetChanged();
    }


    protected String getParameter() {
        return null;
    }

    /**
     * A subclass returning true skips the initial page load in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_position_list;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_bottom_search_tv:
                // The text is trimmed, so blank input sends an empty searchText; the refresh then
                // reloads from page 1 with the new query.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.layoutAll:
                // Flips between select-all and clear-all and updates the icon to match.
                if (isAll) {
                    item_share_select_iv.setImageResource(R.mipmap.select_checked);
                    isAll = false;
                    selectedAll();
                } else {
                    item_share_select_iv.setImageResource(R.mipmap.select_pre_icon);
                    isAll = true;
                    emptyAll();
                }
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
            default:
                break;
        }
    }

    //选择完成
    private void selectedTarget() {
        //多选的情况，只是把选中的数据put并换返回的页面去
        if (getIntent().hasExtra("select")) {
            for (int i = 0; i < dataBeans.size(); i++) {
                if (dataBeans.get(i) != null && dataBeans.get(i).isSelect())
                    selectDataBeans.add(dataBeans.get(i));
            }
            if (selectDataBeans.size() > 0) {
                final Intent intent = new Intent();
                intent.putExtra("selectData", selectDataBeans);
                if (getIntent().hasExtra("position")) {
                    intent.putExtra("position", position);
                }
                setResult(RESULT_OK, intent);
                finish();
            } else {
                UIUtils.showToast("请选择岗位");
            }
        } else {
            // Otherwise a pick is required, shown by a non-empty value. With a "type" extra, the
            // loop posts the last selected item it finds in dataBeans. Without it, a new DataBean
            // carries only text and value. Either way, the result leaves through EventBus to
            // whoever subscribes to DataBean.
            if (!value.equals("")) {
                PositionListBean.DataBean bean = null;
                if (getIntent().hasExtra("type")) {
                    for (PositionListBean.DataBean bean1 : dataBeans) {
                        if (bean1.isSelect()) {
                            bean = bean1;
                        }
                    }
                } else {
                    bean = new PositionListBean.DataBean();
                    bean.setText(text);
                    bean.setValue(value);
                }
                EventBus.getDefault().post(bean);
                finish();
            } else {
                UIUtils.showToast("请选择岗位");
            }
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Request 1 (first page) replaces the list. A non-empty page moves mPage from 1 to 2.
            // An empty or null page gets a new empty list, which brings up the empty view.
            case 1:
                if (response.getCode() == 200) {
                    dataBeans = parseList(response.getData());
                    if (dataBeans != null && dataBeans.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(dataBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // isNotTwohundred handles any non-200 code; code 103 also closes every
                    // activity and opens LoginActivity.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // Request 2 appends a page and moves mPage on: page 2 with items is appended and mPage
            // becomes 3; if page 3 is empty, loadMoreEnd stops further loading and mPage stays 3.
            // A non-200 code marks the load as failed.
            case 2:
                if (response.getCode() == 200) {
                    List<PositionListBean.DataBean> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only load-more needs handling here; its footer is marked failed so it stops showing as
        // loading.
        super.onError(call, e, id);
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the pull-to-refresh spinner, because no response will arrive to stop it.
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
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
        // mPage is reset before getList, because getList sends the current mPage.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * Turns the response data string into PositionListBean with Gson and returns its list;
     * protected so a subclass can read another shape.
     */
    protected List<PositionListBean.DataBean> parseList(String data) {
        return GsonTools.changeGsonToBean(data, PositionListBean.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * Builds the query and sends it with the given id, so the response reaches the matching
     * onResponse case. The "type" extra adds departID, taken from the differently cased "departId"
     * extra. For example, page 1 in single-select mode with no search sends token, searchText "",
     * type "" and page "1".
     */
    private void getList(int requestId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("searchText", keyName);
        if (getIntent().hasExtra("type")) {
            map.put("departID", getIntent().getStringExtra("departId"));
        }
        if (isMulitSelect) {//如果是多选择 传type过去
            map.put("type", "1");
        } else {
            map.put("type", "");
        }
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(requestId, HttpManager.getPositionList, map, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
