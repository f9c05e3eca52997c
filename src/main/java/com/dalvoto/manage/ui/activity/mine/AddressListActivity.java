/*
 * Shows a searchable, paged phone directory of employees; tapping a row opens a dialog that can
 * place a call to that number. The search text, a chosen employee state and a department picked in
 * SelectDeptListActivity (reported back through EventBus) are all folded into the GET URL built by
 * getUrl. A refresh (request id 1) resets to page 1 and replaces the list, while load more (id 2)
 * appends the next page. Results arrive through onResponse, onError and onAfter, which tell the
 * two requests apart by that id. EventBus registration in initView is paired with unregistration
 * in onDestroy.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.AddressListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.PhoneDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request: onRefreshData resets it to 1, and it advances by one only after a
     * response that carried rows, so an empty first page leaves it at 1.
     */
    protected int mPage = 1;
    private LinearLayout left_bar_ll, bg_bar_ll, right_bar_ll, state_ll, dept_ll;
    private EditText key_et;
    protected TextView search_tv, state_tv, dept_tv;
    /**
     * Recomputed from the response's totalNum by getTotalPage on every successful refresh or load
     * more.
     */
    private int totalPage;
    private PhoneDialogger dialog2 = null;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Read once when the activity object is created, so a token stored later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Filter values sent as emplState and deptId; getUrl copies them from the hints of state_tv
     * and dept_tv and never resets them to empty, so once chosen they stay in later requests.
     */
    private String state = "";
    private String deptId = "";


    @Override
    protected void initView() {
        // Stores "0" under "humanBean" in shared preferences each time the screen is built.
        SPUtils.saveString("humanBean", "0");
        // Registration lets getEventBus receive the department chosen in the picker screen.
        EventBus.getDefault().register(this);
        //标题
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("员工通讯录列表");
        //左边按钮
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        //设置两边的按钮可见
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        //查询背景
        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        //搜索框
        key_et = viewHelper.getView(R.id.main_key_et);
        key_et.setHint("姓名/电话/员工编号");
        search_tv = viewHelper.getView(R.id.main_search_tv);
        //搜索按钮
        search_tv.setOnClickListener(this);
        //员工状态
        state_ll = viewHelper.getView(R.id.empl_list_state_ll);
        state_ll.setOnClickListener(this);
        state_tv = viewHelper.getView(R.id.empl_list_state_tv);
        //部门
        dept_ll = viewHelper.getView(R.id.empl_list_dept_ll);
        dept_ll.setOnClickListener(this);
        dept_tv = viewHelper.getView(R.id.empl_list_dept_tv);


        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = viewHelper.getView(R.id.employee_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.employee_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the swipe layout without attaching it, so the adapter can show it
        // whenever its data is empty, for example after a refresh that returns no rows.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull to refresh follows the same path as a search: page 1, with the list replaced.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Row taps are routed to onItemClickListener, which a subclass can override.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // When isRefreshEveryTime is true the first load is left to onResume, so start-up does not
        // send the request twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes parseList returned AddressListBean.DataBean rows.
        gotoCall(((AddressListBean.DataBean) adapter.getData().get(position)).getMobilePhone());
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            // The department result comes back as a DeptEvb event handled by getEventBus, not as
            // an activity result.
            case R.id.empl_list_dept_ll:
                bundle = new Bundle();
                //接口参数
                bundle.putString("role", "all");

                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.empl_list_state_ll:
                // The chosen state lands on state_tv, and getUrl only reads it on the next search
                // or refresh.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"正式员工", "试用期员工", "返聘"}), state_tv);
                break;
            default:
                break;
        }
    }

    /**
     * 员工状态选择
     */
    private void showSelect() {
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean diaLogBean = new DiaLogBean();
        diaLogBean.setKey("0");
        diaLogBean.setValue("正式员工");
        diaLogBean.setCount("");
        list.add(diaLogBean);

        DiaLogBean diaLogBean1 = new DiaLogBean();
        diaLogBean1.setKey("1");
        diaLogBean1.setValue("试用期员工");
        diaLogBean1.setCount("");
        list.add(diaLogBean1);

        UIUtils.showSelectDialog(this, list, state_tv);
    }


    /**
     * Keeps the dialog in dialog2. The call only goes ahead if CALL_PHONE is already granted;
     * otherwise a toast asks the user to enable it, and no permission request is made here.
     */
    private void gotoCall(String phone) {
        dialog2 = PhoneDialogger.Builder(this)
                .setTitle("提示")
                .setMessage(phone)
                .setOnConfirmClickListener("呼叫", v -> {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        UIUtils.showToast("请开启电话权限");
                    } else {
                        // ACTION_CALL dials the number directly rather than opening the dialer for
                        // confirmation.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                })
                .setOnCancelClickListener("取消", v -> {

                })
                .build()
                .shown();
    }


    /**
     * 列表查询
     */
    private void searchList() {
        // A search is a full refresh: the page resets to 1 and getUrl re-reads the search box and
        // both filters.
        onRefreshData();
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1: {
                if (response.getCode() == 200) {
                    String data = null;
                    data = response.getData();
                    List content0 = parseList(data);
                    totalPage = getTotalPage(response.getData());
                    // An empty first page clears the list so the empty view appears, and mPage
                    // stays at 1.
                    if (content0 == null || content0.size() <= 0) {
                        mAdapter.setNewData(new ArrayList());
                    } else {
                        // After a non-empty first page mPage goes from 1 to 2, so the first load
                        // more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(content0);
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity tracked by ActivityCollector and opens login;
                    // any other non-200 code is left to isNotTwohundred.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
            }
            break;

            case 2: {
                if (response.getCode() == 200) {
                    List content = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (content == null || content.size() <= 0) {
                        // An empty page ends paging, so the adapter stops calling
                        // onLoadMoreRequested.
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(content);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the load as failed so the adapter leaves its loading state.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(AddressListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load more (id 2) needs to be reported to the adapter here.
        switch (id) {
            case 2: {
                mAdapter.loadMoreFail();
            }
            break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a pull-to-refresh spinner that no request will finish.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the locks each request set: id 1 stops the spinner and re-enables load more,
        // which onRefreshData disabled; id 2 re-enables pull to refresh, which onLoadMoreRequested
        // disabled. This keeps the two requests from overlapping.
        switch (id) {
            case 1: {
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            }
            break;

            case 2: {
                mSwipeRefreshLayout.setEnabled(true);
            }
            break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before getUrl runs because the URL embeds mPage. If checkUrl rejects
        // the URL, no request is sent but mPage is still 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // No body is sent; every parameter travels in the query string built by getUrl.
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Example: with page 2, search text "13" and no filters chosen, the URL ends
     * "&page=2&searchText=13&emplState=&deptId=".
     */
    protected String getUrl() {
//        searchText    查询条件
//        deptId        部门
//        emplState     员工类型（0:正式员工 1：试用期）

        String trim = key_et.getText().toString().trim();

        // The hint carries the value that is sent and the text is what the user sees; a hint still
        // equal to the default label means nothing was chosen.
        if (!state_tv.getText().equals("") && !state_tv.getHint().equals("员工类型")) {
            state = state_tv.getHint().toString();
        }

        if (!dept_tv.getText().equals("") && !dept_tv.getHint().equals("部门")) {
            deptId = dept_tv.getHint().toString();
        }

        //列表请求参数
        return HttpManager.getAddressBookList + "?token="
                + token + "&page=" + mPage + "&searchText=" + trim + "&emplState=" + state + "&deptId=" + deptId;
    }

    @Override
    public void onLoadMoreRequested() {
        // On a rejected URL the load is marked failed so the footer does not stay in its loading
        // state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull to refresh stays off until onAfter(2), so a refresh cannot reset mPage mid-append.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getLayoutId() {
        return R.layout.activity_employee_list;
    }

    protected List<?> parseList(String data) {
        // Parses the whole response data as AddressListBean and returns its row list.
        return GsonTools.changeGsonToBean(data, AddressListBean.class).getData();
    }

    protected int getTotalPage(String data) {
        // totalNum is halved and truncated, e.g. 25 becomes 12.5 and then 12.
        double i = GsonTools.changeGsonToBean(data, AddressListBean.class).getTotalNum();
        int a = (int) (i / 2);
        return a;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subclasses returning true reload page 1 every time the screen returns to the foreground.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events apply: the name goes to the text and the id to the hint, which
        // getUrl sends as deptId. Choosing a department does not start a request by itself.
        if (deptEvb.getType().equals("1")) {
            dept_tv.setText(deptEvb.getDeptName());
            dept_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Binds one AddressListBean.DataBean per row of item_comment_list.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<AddressListBean.DataBean, AutoBaseViewHolder> {


        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, AddressListBean.DataBean item) {
            ImageView iv = helper.getView(R.id.item_left_img_iv);
            String s = "   " + item.getMobilePhone();
            SpannableString msp = new SpannableString(s);
            // Prefixes the number with three spaces and sizes it at 14dp, because the true flag
            // makes the size density-independent.
            msp.setSpan(new AbsoluteSizeSpan(14, true), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(msp);

            // Bottom and centre texts are reset and the centre row hidden on every bind, because
            // row views are recycled.
            helper.setText(R.id.item_top_title_tv, item.getEmployeeName())
                    .setText(R.id.item_top_title_tv_data, spannableStringBuilder)
                    .setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_left_tv, "")
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_center_title_tv, "");

            // With a position, the line reads "department-position"; otherwise it shows just the
            // department.
            if (!item.getPositionName().equals("")) {
                helper.setText(R.id.item_bottom_left_tv, item.getDepartName() + "-" + item.getPositionName());
            } else {
                helper.setText(R.id.item_bottom_left_tv, item.getDepartName());
            }
            helper.setImageResource(R.id.item_right_insert_iv, R.mipmap.phone);

            // Loads the picture as a circle, passing the head icon for both of its fallback image
            // arguments.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), iv, R.mipmap.head_img_icon,
                    R.mipmap.head_img_icon);
        }

    }
}
