/*
 * Shows a searchable list of qualification certificates for the employee whose id arrives in the
 * launching intent, and lets the user open, add and reload entries. initView reads the extras,
 * wires the title bar, search button, swipe refresh and adapter, then starts the first load
 * through onRefreshData. Refresh and search both send request id 1, built by getUrl from the
 * stored token, the keyword, the employee id and the type. onResponse parses the reply into rows
 * for CertificateListAdapter, and onAfter stops the spinner. The detail and add screens are opened
 * with request code 1001, and an OK result from either reloads the list.
 */
package com.dalvoto.manage.ui.activity.hr.empl.certificate;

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
import com.dalvoto.manage.model.bean.hr.certificate.CertificateExpBean;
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

public class CertificateExpListActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private EditText name_et;
    private TextView right_tv;
    private RecyclerView list_recycler;
    private TextView search_tv;
    /**
     * Page counter that starts at 1, is reset by onRefreshData and advances once for each response
     * that carries rows.
     */
    protected int mPage = 1;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private BaseQuickAdapter certificateListAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Rows last handed to the adapter; when a response has no rows it becomes a fresh empty list.
     */
    private List<CertificateExpBean> certificateExpBeans;
    private String id = "";
    private String type = "";
    /**
     * These three start as empty strings but are overwritten in initView with the intent extras,
     * which are null for any missing key.
     */
    private String isFile = "";

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // this line would throw.
        id = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        isFile = intent.getExtras().getString("isFile");
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("资格证书查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("新增");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        // isFile must be present, since equals is called on it directly; "0" makes the add button
        // invisible while it still keeps its space in the bar.
        if (isFile.equals("0")) {
            right_bar_ll.setVisibility(View.INVISIBLE);
        }
        //搜索
        name_et = viewHelper.getView(R.id.share_name_et);
        search_tv = viewHelper.getView(R.id.share_search_tv);
        search_tv.setClickable(true);
        search_tv.setOnClickListener(this);
        list_recycler = viewHelper.getView(R.id.work_share_list_recycler);
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        certificateListAdapter = new CertificateListAdapter();
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        // Inflated against the refresh layout so it gets matching layout params, but with
        // attachToRoot false so the adapter can own it as its empty view.
        emptyView = this.getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        certificateListAdapter.setEmptyView(emptyView);
        certificateListAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is asked for once the list is scrolled to within one item of its end.
        certificateListAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();
        list_recycler.setAdapter(certificateListAdapter);
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the list loads once at creation; onResume
        // triggers no reload.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Looks up the tapped row in the adapter's current data and passes its ID, along with this
     * screen's type and isFile, so the detail screen works in the same mode.
     */
    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", ((CertificateExpBean.CertificateExp) adapter.getData().get(position)).getID());
        bundle.putString("type", type);
        bundle.putString("isFile", isFile);
        startActivityForResult(CertificateExpDetailActivity.class, 1001, bundle);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add and detail screens share request code 1001, so an OK result from either reloads
        // the list; a cancelled result leaves it as it is.
        if (1001 == requestCode) {
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }

    /**
     * Sends nothing when netHelper.checkUrl rejects the built URL.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * recyclerView manager 设置
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, list_recycler);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // The add screen gets the employee id with an empty certificateId.
                bundle.putString("certificateId", "");
                bundle.putString("type", type);
                startActivityForResult(CertificateExpAddActivity.class, 1001, bundle);
                break;
            case R.id.share_search_tv:
                // Only a completely empty keyword is rejected; a keyword of spaces still goes
                // through.
                if (name_et.getText().toString().equals(""))
                    UIUtils.showToast("请输入关键字");
                else {
                    // Unlike onRefreshData, this does not reset mPage, show the spinner or disable
                    // load-more. It sends the same URL, which carries the keyword as title, with the
                    // same request id 1.
                    getData();
                    // Redraws the rows already shown; the new rows arrive later in onResponse.
                    certificateListAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // An empty or null result clears the adapter so the empty view shows.
                    // mPage only advances when rows arrive.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        // Unchecked cast; parseList returns the list from a parsed
                        // CertificateExpBean.
                        certificateExpBeans = (List<CertificateExpBean>) list;
                        certificateListAdapter.setNewData(list);
                    } else {
                        certificateExpBeans = new ArrayList<>();
                        certificateListAdapter.setNewData(certificateExpBeans);
                    }
                } else {
                    isNotTwohundred(response);
                    // 103: token invalid, return to login
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        // Every activity tracked by ActivityCollector is closed before the login
                        // screen starts, and this one finishes as well.
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds each CertificateExp row to the shared five-part list item layout.
     */
    public class CertificateListAdapter extends BaseQuickAdapter<CertificateExpBean.CertificateExp, AutoBaseViewHolder> {
        public CertificateListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, CertificateExpBean.CertificateExp item) {
            String isAudit = "";
            // The status text and colour come from getIsAudit: "0" is red, "1" is orange, and any
            // other value, including an empty string, is blue. A null value would throw here.
            if (item.getIsAudit().equals("0")) {
                helper.setTextColor(R.id.review_one_tv, getResources().getColor(R.color.red_dark));
                isAudit = "未提交";
            } else if (item.getIsAudit().equals("1")) {
                helper.setTextColor(R.id.review_one_tv, getResources().getColor(R.color.orange_text));
                isAudit = "待审批";
            } else {
                helper.setTextColor(R.id.review_one_tv, getResources().getColor(R.color.blue_main_color));
                isAudit = "已审核";
            }
            // setGone with false hides the view, so the second row and the right cells of the
            // third row are removed while review_ll stays visible.
            helper.setGone(R.id.item_two_ll, false);
            helper.setGone(R.id.item_three_right_tv, false);
            helper.setGone(R.id.item_three_right_tv_data, false);
            helper.setGone(R.id.review_ll, true);
            // The validity line joins both dates with " ~ ", so a registration time R and a due
            // time D appear as the label followed by "R ~ D"; the employee name gets two trailing
            // spaces.
            helper.setText(R.id.item_one_tv_data, item.getQCName()).setText(R.id.item_three_top_tv_data, "有效期:" + item.getQCRegistrationTime() + " ~ " + item.getQCDueTime()).setText(R.id.item_three_left_tv, "资格种类:").setText(R.id.item_three_left_tv_data, item.getQCSpecies()).setText(R.id.review_one_tv, isAudit).setText(R.id.item_bottom_left_tv, item.getEmplName() + "  ").setText(R.id.item_bottom_right_tv, item.getCreateTime()).setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom)).setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    /**
     * Parses the raw response with GSON into CertificateExpBean and returns its list, which
     * onResponse then checks for null or empty.
     */
    protected List<?> parseList(String data) {
        //使用GSON解析
        CertificateExpBean bean = GsonTools.changeGsonToBean(data, CertificateExpBean.class);
        return bean.getList();
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The token is re-read on every call, defaulting to "". id and type are appended exactly
        // as received from the extras; title is the search keyword.
        String url = HttpManager.getQualificationCertificateInfoList + "?token=" + token + "&title=" + Uri.encode(name_et.getText().toString()) + "&emplId=" +id + "&type=" + type;
        return url;
    }

    /**
     * Returns null, so request 1 sends no parameters beyond those already in the URL.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a running spinner when there is no network, because onRefreshData turned it on
        // before sending.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Request 1 has finished, so the spinner stops and load-more, which onRefreshData
                // turned off, comes back on.
                mSwipeRefreshLayout.setRefreshing(false);
                certificateListAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Request id 2 re-enables the swipe layout; nothing in this class sends request 2.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    public void onRefreshData() {
        // The page is reset before the URL check, so even a refresh that sends nothing still puts
        // mPage back to 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Load-more stays off while the refresh is running and is turned back on in onAfter.
        certificateListAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for this screen.
        return false;
    }

    @Override
    protected void onResume() {
        // Only calls through to the base class; the list is not reloaded on resume.
        super.onResume();
    }
}
