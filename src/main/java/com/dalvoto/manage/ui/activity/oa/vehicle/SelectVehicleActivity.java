/*
 * Shows a paged, searchable list of vehicles in one of two modes, chosen by the shared static
 * BaseApplication.isVehicleViewPage. In pick mode one row can be toggled and then confirmed; in
 * view mode tapping a row opens MyVehicleActivity. initView binds the views, builds the adapter
 * and starts the first refresh. onRefreshData and onLoadMoreRequested send requests tagged 1 and
 * 2, and their results return through onResponse, onError and onAfter with the same id. The
 * confirmed pick leaves through an EventBus post, and the back arrow, the back key and confirming
 * all reset the mode flag to false.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.vehicle.VehicleListBean;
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

import org.greenrobot.eventbus.EventBus;

public class SelectVehicleActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener{

    LinearLayout right_bar_ll;
    LinearLayout left_bar_ll;
    LinearLayout common_double_top_ll;
    TextView bar_right_tv;
    TextView title_tv;
    EditText keyName_et;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request. onRefreshData resets it to 1, and a response advances it only when it
     * brings rows, so after a refresh that returns rows the first load-more asks for page 2.
     */
    protected int mPage = 1;
    TextView common_double_bottom_search_tv;
    private String token = SPUtils.getString("token","");
    private int totalPage;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * Plate filter sent as carNumber. It is set only by the search button, and blank input means
     * no filter.
     */
    private String title="";

    /**
     * text and value hold the row chosen in pick mode and are both empty when nothing is chosen;
     * selectedTarget treats an empty value as no choice.
     */
    private String text="";
    private String value="";
    /**
     * Replaced by the row list of each successful refresh, and walked by onItemClickListener to
     * clear other selections.
     */
    private List<VehicleListBean.ListBean> vehicle= new ArrayList<>();
    private VehicleListBean.ListBean vehicleList;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The mode flag decides here whether the title bar shows the confirm button; the adapter
        // constructor reads it again to pick the row layout.
        if (BaseApplication.isVehicleViewPage){
            title_tv.setText("选择车辆");
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            bar_right_tv.setVisibility(View.VISIBLE);
            bar_right_tv.setText("确定");
        }else {
            title_tv.setText("车辆查看");
        }
        Intent intent =getIntent();
        left_bar_ll.setOnClickListener(this);
        common_double_top_ll.setVisibility(View.GONE);
        keyName_et.setHint("请输入车牌号...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new TargetListAdapter();
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load-more is tied to mRecyclerView, and setAutoLoadMoreSize(1) sets the preload distance
        // to one item.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The empty view is inflated against the refresh layout without being attached, so the
        // adapter can show it when there are no rows.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView,R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView,R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        //设置recyclerView
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        //条目点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.item_share_phone_tv) {
                    vehicleList = (VehicleListBean.ListBean) adapter.getData().get(position);
                    BaseApplication.isMyVehiclePage=true;
                    Bundle bundle =new Bundle();
                    bundle.putString("title",vehicleList.getText());
                    bundle.putString("carID",vehicleList.getValue());
                    startActivity(MyVehicleActivity.class,bundle);

                }
            }


        });
        // isRefreshEveryTime is false here, so the list loads once at creation rather than on each
        // onResume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }
    /**
     * In pick mode a tap is a single-choice toggle. For example, with row A selected, tapping B
     * clears A, selects B and stores B's text and value; tapping B again clears it and empties
     * both fields. In view mode the tap opens MyVehicleActivity with the row's text as title and
     * its value as carID.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        TextView view1 = view.findViewById(R.id.item_top_title_tv_data);
        vehicleList = (VehicleListBean.ListBean) adapter.getData().get(position);
        if (BaseApplication.isVehicleViewPage){
            for (int i = 0; i < vehicle.size(); i++) {
                // Rows with the tapped row's value are skipped, so the toggle below still sees
                // that row's current state.
                if (vehicle.get(i).isSelect()&&!vehicle.get(i).getValue().equals(vehicleList.getValue())) {
                    vehicle.get(i).setSelect(false);
                }
            }
            if (vehicleList.isSelect()) {
                text="";
                value="";
                vehicleList.setSelect(false);

            } else {
                text = vehicleList.getText();
                value = vehicleList.getValue();
                vehicleList.setSelect(true);
            }
            // A full rebind is needed because the tap can change the icon of two rows, the old
            // pick and the new one.
            mAdapter.notifyDataSetChanged();
        }else {
            BaseApplication.isMyVehiclePage=true;
            Bundle bundle =new Bundle();
            bundle.putString("title",vehicleList.getText());
            bundle.putString("carID",vehicleList.getValue());
            startActivity(MyVehicleActivity.class,bundle);

        }

    }

    /**
     * 设置列表管理器
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.isVehicleViewPage=false;
                finish();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or spaces-only entry clears the filter, and either way the list reloads
                // from page 1.
                if (!keyName_et.getText().toString().trim().equals("")){
                    title=keyName_et.getText().toString().trim();
                }else {
                    title="";
                }
                onRefreshData();
                break;
        }
    }
   //确定选择车辆
    private void selectedTarget() {
        if (!value.equals("")){
            VehicleListBean.ListBean listBean = new VehicleListBean.ListBean();
            listBean.setText(text);
            listBean.setValue(value);
            EventBus.getDefault().post(listBean);
            BaseApplication.isVehicleViewPage=false;
            finish();
        }else {
            UIUtils.showToast("请选择车辆");
        }
    }
    @Override
    protected void onResponse(BaseResponse data, int id) {
        switch (id) {
            case 1://刷新
                if (data.getCode() == 200) {
                    String json = data.getData();
                    List<?> list = parseList(data.getData());
                    vehicle=(List<VehicleListBean.ListBean>) list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);

                    } else {
                        // An empty refresh still clears the old rows, so the empty view shows.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(data);
                    if (data.getCode() == 103){
                        UIUtils.showToast(data.getDes() );
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2://加载更多
                if (data.getCode()==200){
                    List<?> list = parseList(data.getData());
                    totalPage = getTotalPage(data.getData());
                    if (list!=null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else{
                        // An empty page tells the adapter the list has ended.
                        mAdapter.loadMoreEnd();
                    }
                }else {
                    isNotTwohundred(data);
                    mAdapter.loadMoreFail();
                    if (data.getCode() == 103){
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
        // A failed load-more is marked as failed in the adapter's footer.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner if one is showing when no network is reported.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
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
        // The reset to page 1 must come before getUrl so the request asks for the first page. If
        // checkUrl rejects the URL, nothing is sent.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Example: with filter A12 and mPage 2, the query ends in &carNumber=A12&page=2.
        String url = HttpManager.getVehicleConditionList+"?token="+token+"&carNumber="+title+"&page="+mPage;
        return url;
    }
    /**
     * Returns the list from the parsed data; onResponse treats a null or zero-size result as no
     * rows.
     */
    protected List<?> parseList(String json){
        VehicleListBean  listBeans= GsonTools.changeGsonToBean(json, VehicleListBean.class);
        return listBeans.getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the load-more as failed instead of sending. Otherwise
        // pull-to-refresh stays disabled until onAfter(2).
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }
    /**
     * Null means no extra parameters, since the query travels in the URL.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the data again and returns its total count halved by integer division; for example, 7
     * gives 3.
     */
    protected int getTotalPage(String json) {
        VehicleListBean  listBeans= GsonTools.changeGsonToBean(json, VehicleListBean.class);
        return listBeans.getTotalNum()/2;
    }

    /**
     * Returning true would move the load from initView to every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_selecct_vehicle;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    public class TargetListAdapter extends BaseQuickAdapter<VehicleListBean.ListBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            // The layout is fixed here from the mode flag, while convert checks the flag for each
            // row, so the flag must not change while this adapter is in use.
            super(BaseApplication.isVehicleViewPage?R.layout.item_share_list:R.layout.vehicle_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, VehicleListBean.ListBean item) {
            // Pick mode shows the name, a blue 详情 link and a checked or unchecked icon from
            // isSelect. View mode fills in plate, brand, type, seats, state and department.
            if (BaseApplication.isVehicleViewPage){
                helper.setText(R.id.item_share_name_tv, item.getText())
                        .setText(R.id.item_share_phone_tv, "详情")
                        .setTextColor(R.id.item_share_phone_tv, getResources().getColor(R.color.blue_main_color));
                helper.setGone(R.id.item_share_right_iv, false);
                helper.addOnClickListener(R.id.item_share_phone_tv);

                if (item.isSelect()){
                    helper.setImageResource(R.id.item_share_select_iv,R.mipmap.select_checked);
                }else {
                    helper.setImageResource(R.id.item_share_select_iv,R.mipmap.select_pre_icon);
                }
            }else {
                helper.setText(R.id.number_plate_tv, item.getCarNumber())
                        .setText(R.id.brand_tv, item.getCarBrandName())
                        .setText(R.id.vehicle_type_tv, item.getCarTypeName())
                        .setText(R.id.number_of_seats_tv, item.getSeatAmount())
                        .setText(R.id.vehicle_state_tv, item.getCarStateText())
                        .setText(R.id.department_tv, item.getDepartName());
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key resets the mode flag like the back arrow, then leaves the rest of the
        // handling to the parent class.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:// 返回键
                BaseApplication.isVehicleViewPage=false;
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


}
