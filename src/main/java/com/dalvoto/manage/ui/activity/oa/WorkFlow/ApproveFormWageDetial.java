/*
 * Shows the line-by-line breakdown of one wage approval. initView reads the approval id, year,
 * employee name and avatar from the launching Intent, builds a read-only list of text/value rows,
 * and sends request 1 to a URL built from the stored token and that id. onResponse routes by
 * request id: 1 replaces the list and fills the header, and 2 appends a further page. onAfter then
 * re-enables whichever control that request disabled. Registration on the default EventBus in
 * initView is paired with unregistering in onDestroy, and department events only touch a filter
 * label.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApproveFormWageDetial extends BaseActivity implements
	BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout bg_bar_ll;
    private TextView bar_right_tv;
    protected TextView wages_detail_emplname_tv, wages_detail_year_tv;
    /**
     * Typed as the raw BaseQuickAdapter, so setNewData and addData accept the untyped lists
     * returned by parseList.
     */
    protected BaseQuickAdapter mAdapter;
    protected TextView search_tv, dept_tv, state_tv;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;

    protected RecyclerView mRecyclerView;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Page counter reset to 1 by a refresh and advanced after each non-empty load-more response.
     */
    protected int mPage = 1;

    //顶部筛选
    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private LinearLayout check_top_center_ll;
    private TextView check_top_center_tv;
    //底部筛选
    private LinearLayout check_bottom_ll;
    private TextView search_keyname_tv;
    private EditText keyName_et, key_et;//名称模糊查询
    private ImageView he_iv;//人员头像
    private LinearLayout dept_ll, state_ll;
    //起始时间
    private String starttime = "", endtime = "";

    /**
     * Starts at 0 and is written only from load-more responses; onLoadMoreRequested treats 0 as
     * meaning there are no further pages.
     */
    private int totalPage;//共有多少页

    /**
     * Read once when the activity object is built, so a token saved later is not seen by this
     * instance's URLs.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";//审批状态
    private String deptId = "";//部门Id
    private String keyName = "";//人员名称

    private String ID = "";//审核Id
    private String wageyears = "";//年度
    private String EmplName = "";//人员名字
    private String picture = "";//人员头像

    @Override
    protected void initView() {
        // Extras are read with the exact keys "ID", "wageyears", "EmplName" and "picture"; the id
        // key is upper case here.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("ID");
        wageyears = intent.getExtras().getString("wageyears");
        EmplName = intent.getExtras().getString("EmplName");
        picture = intent.getExtras().getString("picture");
        // Writes "0" under the shared-preference key humanBean each time this screen opens, before
        // any request is sent.
        SPUtils.saveString("humanBean", "0");
        // Balanced by the unregister in onDestroy; EventBus rejects a second registration of the
        // same instance.
        EventBus.getDefault().register(this);
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("工资详情(2021/2/3废弃)");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        bg_bar_ll.setVisibility(View.GONE);
        bar_right_tv = viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);

        he_iv = viewHelper.getView(R.id.wages_detail_img_iv);

        wages_detail_emplname_tv = viewHelper.getView(R.id.wages_detail_emplname_tv);
        wages_detail_year_tv = viewHelper.getView(R.id.wages_detail_year_tv);

        // Adapter and layout manager are set up before getData so that onResponse can fill
        // mAdapter when request 1 returns.
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = viewHelper.getView(R.id.wage_list);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        getData();
    }

    /**
     * Uses request id 1, the same id as onRefreshData, so the first load and a refresh share one
     * response branch. getParameter returns null, so all values travel in the URL query.
     */
    private void getData() {
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Called only after a non-empty first page, so the header stays blank when the server returns
     * no rows. The avatar is loaded only when picture is neither null nor empty; otherwise he_iv
     * keeps whatever image the layout gives it.
     */
    private void initData() {
        wages_detail_emplname_tv.setText(EmplName);
        wages_detail_year_tv.setText(wageyears);
        if (picture != null && !picture.equals("")) {
            GlideUtils.getInstance().LoadContextCircleBitmap(this, picture, he_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_formwagedetial;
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
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List mItems = parseList(response.getData());
                    // A null or empty list clears the adapter with a new empty list, so no stale
                    // rows are kept.
                    if (mItems != null && mItems.size() > 0) {
                        mAdapter.setNewData(mItems);
                        initData();
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List mItems = parseList(response.getData());
                    // The total is parsed from the same data string a second time; see
                    // getTotalPage for how it is derived.
                    totalPage = getTotalPage(response.getData());
                    if (mItems != null && mItems.size() > 0) {
                        // mPage advances only when rows arrived, so an empty page leaves the
                        // counter unchanged.
                        mAdapter.addData(mItems);
                        mPage++;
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
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }

    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Token and id are appended as query parameters in that order; for example, token "abc"
        // and id "42" give base + "?token=abc&id=42".
        return HttpManager.getWagesApproveDetial + "?token=" + token +
                "&id=" + ID;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        if (totalPage == 0) {
            mAdapter.loadMoreEnd(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        }
    }

    protected List parseList(String data) {
        // Deserializes the response body into CountBeanList and returns its list of text/value
        // rows.
        CountBeanList bean = GsonTools.changeGsonToBean(data, CountBeanList.class);
        return bean.getList();
    }

    protected int getTotalPage(String data) {
        CountBeanList bean = GsonTools.changeGsonToBean(data, CountBeanList.class);
        // Integer division by 2 rounds down: a total of 7 gives 3, and a total of 1 gives 0, which
        // onLoadMoreRequested treats as no more pages.
        return bean.getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Returns false here, so onResume triggers no refresh unless this method is overridden.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (deptEvb.getType().equals("1") && check_top_right_tv != null) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }



    /**
     * 列表适配
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<CountBean, AutoBaseViewHolder> {

        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_common_top_radius);
            mContext = context;

        }

        @Override
        protected void convert(AutoBaseViewHolder helper, CountBean item) {
            helper.setText(R.id.common_input_top_r_tv,item.getText());
            helper.setText(R.id.common_input_top_r_right_et,item.getValue());
            helper.setFocusable(R.id.common_input_top_r_right_et,false);
        }

    }
}
