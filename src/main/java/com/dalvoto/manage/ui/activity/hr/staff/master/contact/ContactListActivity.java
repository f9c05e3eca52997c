/*
 * Shows a paged, searchable list of communication records for one mentoring record, passed in
 * through the Intent, and lets the user open a record or add a new one. initView wires the views
 * and starts the first load. Request id 1 fetches page 1 and replaces the list, and request id 2
 * fetches the next page and appends it. onResponse and onAfter branch on those same ids to update
 * the adapter and re-enable the refresh or load-more control that was switched off while the
 * request ran. The mPage and the search text in name_et are the shared state that every URL is
 * built from.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.contact;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.ContactRecordInfo;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.ContactRecordListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.details.EvaluationContactRecordDetail;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.ContactRecordEdit;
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

/**
 * 师带徒沟通记录查询
 */
public class ContactListActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private LinearLayout left_bar_ll, right_bar_ll;

    private TextView search_tv;
    private TextView right_tv;
    private EditText name_et;
    private RecyclerView list_recycler;

    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    private BaseQuickAdapter certificateListAdapter;
    /**
     * Holds the list given to the adapter by the last page-1 response; later pages are appended
     * through the adapter, not through this field.
     */
    private List<ContactRecordInfo> certificateExpBeans;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The page number the next request will ask for; it starts at 1 and goes up by one only after
     * a page returns at least one item.
     */
    protected int mPage = 1;

    /**
     * Supplied by the launching Intent under "detailBean"; its id becomes the tlaID filter of
     * every query, and the same bean is forwarded to the add screen.
     */
    private MasterDtBean detailBean;

    private String id = "";
    private String type = "";
    private String isFile = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The activity needs this extra to be present, since its id is read straight away.
        detailBean = (MasterDtBean) getIntent().getSerializableExtra("detailBean");
        id = detailBean.getId();
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("师带徒沟通记录查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("新增");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        name_et = (EditText) viewHelper.getView(R.id.share_name_et);
        search_tv = (TextView) viewHelper.getView(R.id.share_search_tv);
        search_tv.setClickable(true);
        search_tv.setOnClickListener(this);
        list_recycler = (RecyclerView) viewHelper
                .getView(R.id.work_share_list_recycler);
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        certificateListAdapter = new CertificateListAdapter();
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper
                .getView(R.id.performance_mSwipeRefreshLayout);

        certificateListAdapter.openLoadAnimation();

        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // near the end of the list.
        certificateListAdapter.setOnLoadMoreListener(this, list_recycler);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty,
                mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // The empty view appears whenever the adapter holds no items, for example after a page-1
        // response with an empty list.
        certificateListAdapter.setEmptyView(emptyView);

        certificateListAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the last item comes into view.
        certificateListAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        list_recycler.setAdapter(certificateListAdapter);

        list_recycler
                .addOnItemTouchListener(new OnItemClickListener() {

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view,
                                                  int position) {
                        ContactListActivity.this.onItemClickListener(adapter, view, position);
                    }

                });

        // isRefreshEveryTime returns false here, so the first page is always requested once, when
        // the view is set up.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    /**
     * 条目点击事件
     */
    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, which holds page 1 plus any appended
        // pages.
        ContactRecordInfo data = (ContactRecordInfo) adapter.getData().get(position);

        Intent intent = new Intent(this, EvaluationContactRecordDetail.class);
        intent.putExtra("id", data.getId());
        intent.putExtra("editType", "1");
        // Request code 1001 is shared with the add screen, so a RESULT_OK from either screen
        // reloads the list.
        startActivityForResult(intent, 1001);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //新增和编辑返回列表也会刷新数据
        if ((1001 == requestCode) && (resultCode == Activity.RESULT_OK)) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, list_recycler);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                ContactListActivity.this.finish();
                break;
            case R.id.right_bar_ll:
                Intent intent = new Intent(this, ContactRecordEdit.class);
                intent.putExtra("detailBean", detailBean);
                startActivityForResult(intent, 1001);
                break;
            case R.id.share_search_tv:
                // An empty keyword is rejected with a toast. Pull-to-refresh has no such check, so
                // it also sends whatever text is currently typed.
                if (name_et.getText().toString().equals("")) {
                    UIUtils.showToast("请输入关键字");
                } else {
                    onRefreshData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL fails netHelper's check, the footer is set to its failed state and no request
        // is sent.
        if (!netHelper.checkUrl(getUrl())) {
            certificateListAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is switched off while a next page loads, so a page-1 reload can't
        // overlap it; onAfter turns it back on for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * No extra parameters are sent; everything travels in the query string from getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {//请求成功
                    String json = response.getData();
                    List<?> list = parseList(json);
                    // An empty first page clears the adapter to a new empty list and leaves mPage
                    // at 1, so the empty view shows.
                    if (list == null || list.size() <= 0) {
                        certificateExpBeans = new ArrayList<>();
                        certificateListAdapter.setNewData(certificateExpBeans);
                        return;
                    }
                    // After page 1 loads, mPage becomes 2, so the next load-more asks for page=2.
                    mPage++;
                    certificateExpBeans = (List<ContactRecordInfo>) list;
                    certificateListAdapter.setNewData(list);
                } else {
                    isNotTwohundred(response);
                    //103 认证失败 重新登录
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {//请求成功
                    String json = response.getData();
                    List<?> list = parseList(json);
                    // An empty next page ends load-more for good and leaves mPage unchanged. For
                    // example, if page 3 comes back empty, mPage stays 3.
                    if (list == null || list.size() <= 0) {
                        certificateListAdapter.loadMoreEnd();
                        return;
                    }
                    certificateListAdapter.addData(list);
                    certificateListAdapter.loadMoreComplete();
                    // mPage goes up only after the items are added, so a failed page is asked for
                    // again with the same number.
                    mPage++;
                } else {
                    isNotTwohundred(response);
                    //103 认证失败 重新登录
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

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The URL carries the stored token, the bean id, the URI-encoded search text and the
        // current mPage. For example, a keyword with spaces or Chinese characters is
        // percent-escaped by Uri.encode.
        String url = HttpManager.getTeacherLeadApprenticeInteractRecordList + "?token=" + token +
                "&tlaID=" + id + "&searchText=" + Uri.encode(name_et.getText().toString()) +
                "&page=" + mPage;
        return url;
    }

    protected List<?> parseList(String json) {
        // The response data is itself JSON that wraps the record list, so it is parsed into
        // ContactRecordListBean and only its inner list is returned.
        ContactRecordListBean serviceInfo = GsonTools.changeGsonToBean(
                json, ContactRecordListBean.class);

        List<?> list = serviceInfo.getData();
        return list;
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network; otherwise it would keep spinning,
        // because no request completes.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the spinner and re-enables load-more, which onRefreshData switched off,
                // whatever the outcome of the page-1 request.
                mSwipeRefreshLayout.setRefreshing(false);
                certificateListAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before getUrl runs, so both the check and the request use page=1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until page 1 returns, so a next-page request can't go out with a
        // stale mPage.
        certificateListAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    public class CertificateListAdapter extends
            BaseQuickAdapter<ContactRecordInfo, AutoBaseViewHolder> {

        public CertificateListAdapter() {
            // Reuses a general item layout; convert fills only the sections it needs.
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ContactRecordInfo item) {
            // Sets the visibility of the five section containers with setGone(…, true) before
            // binding the text, the same way for every row.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, true);
            helper.setGone(R.id.item_bottom_ll, true);

            // Each label is joined to its value, for example "阶段：" followed by the stage text; the
            // time and content rows keep label and value in separate views.
            helper.setText(R.id.item_top_title_tv_data, "员工姓名"+"："+item.getEmployeeName())
                    .setText(R.id.publish_tv, "阶段"+"："+item.getStageText())
                    .setText(R.id.type_tv, "沟通人"+"："+item.getInteractEmplName())
                    .setText(R.id.item_apply_title_tv, "沟通时间: ")
                    .setText(R.id.item_apply_title_tv_data, item.getInteractTime())
                    .setText(R.id.item_center_title_tv, "沟通内容: ")
                    .setText(R.id.item_center_title_tv_data, item.getInteractContent())
                    .setText(R.id.item_bottom_left_tv, "记录时间：")
                    .setText(R.id.item_bottom_right_tv, item.getRecordTime());

        }
    }
}
