/*
 * Lets a user edit the attendance sign-in rule for one group: a list of office locations that
 * share one sign-in range, and a list of allowed Wi-Fi networks. On start it registers with
 * EventBus, starts the location client, and loads the current lists for the "id" extra as request
 * 1. That response fills CompanyAddrList and MacAddrList, which both adapters display and edit in
 * place. Office locations arrive as PoiInfo or CameraEvb events, and Wi-Fi entries come from the
 * network the phone is connected to. Submitting serializes both lists into one JSON body posted as
 * request 2, and a 200 reply closes the screen.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.TaskChild;
import com.dalvoto.manage.model.bean.evenbusBean.CameraEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.mine.SignActivity;
import com.dalvoto.manage.ui.activity.use.WifiSupport;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.LogUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.CommomSetSiginAddressDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明:考勤规则设置
 */

public class SignruleSettingAdd extends BaseActivity implements View.OnClickListener {
    private RecyclerView CompanyAddr_list_view;
    private BaseQuickAdapter CompanyAddrAdapter;
    /**
     * Null until request 1 succeeds; then it is the same list handed to CompanyAddrAdapter, so
     * adds and deletes made here are exactly what the adapter shows and what submit sends.
     */
    private List<CompanyAddr> CompanyAddrList;//公司地址集合
    private RecyclerView MacAddr_list_view;
    private BaseQuickAdapter MacAddrAdapter;
    /**
     * Null until request 1 succeeds, shared with MacAddrAdapter the same way; the Wi-Fi add click
     * checks for null so nothing is appended before loading.
     */
    private List<MacAddr> MacAddrList; //Mac地址集合

    private TextView empl_tv;
    private TextView common_add_et;
    private TextView vote_et;
    private TextView common_select_right_tv;
    private LinearLayout common_select_ll;
    private TextView common_input_top_r_right_et;
    private TextView common_select_two_top_tv;
    private TextView common_select_two_top_right_tv;
    private TextView common_select_two_bottom_tv;
    private TextView common_select_two_bottom_right_tv;
    private TextView common_select_three_top_tv;
    private TextView common_select_three_top_right_tv;
    private TextView common_select_three_center_tv;
    private TextView common_select_three_center_right_tv;
    private TextView common_select_three_bottom_tv;
    private TextView common_select_three_bottom_right_tv;

    private LinearLayout common_select_three_ll;
    private TextView sign_range_tv;
    private LinearLayout common_select_type_ll;
    private LinearLayout common_select_type_two_ll;
    private Button submit_bt;
    private LinearLayout common_add_top;
    private LinearLayout vote_item_add_item_ll;
    private TextView add_Title_tv;
    private TextView common_add_title_tv;
    private TextView common_select_tv;

    private TextView add_buton_tv;
    private LinearLayout add_buton;
    private LinearLayout add_addr_button;
    private LinearLayout add_wifi_button;

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;

    private Dialog mLoadingDialog;


    /**
     * Both location permissions must be granted; checkPermission fails as soon as one is missing.
     */
    private static final String[] NEEDED_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Refreshed on every Wi-Fi add click rather than cached from an earlier check.
     */
    private boolean mHasPermission;
    private static final int PERMISSION_REQUEST_CODE = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_setting_add;
    }

    /**
     * Bean from request 1; initData reads the group name and the range of its first company
     * address from it.
     */
    private addrMsg rule;
    private TaskChild list_date;


    private LocationClient mLocationClient;
    private BDAbstractLocationListener mBDLocationListener;
    /**
     * Set by each location fix and overwritten by a picked PoiInfo; the listener reverse-geocodes
     * from this point.
     */
    private LatLng centerLocation = null;//定位到的中心位置
    /**
     * Stays null until the first location fix, so the add-address click refuses to open the picker
     * before then.
     */
    private LatLng currentLocation = null;
    /**
     * Read once when the activity object is built and used in the load URL; submitFeedBack reads
     * the token again instead of using this field.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Filled from the "id" extra and sent as agID in both the load query and the submit body.
     */
    private String ID = "";
    /**
     * Empty until a reverse geocode succeeds; then it holds the address followed by the semantic
     * description.
     */
    private String currentAddress = "";
    private String city = "";//当前城市名称

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // initView call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        mBDLocationListener = new MyBDLocationListener();
        mLocationClient.registerLocationListener(mBDLocationListener);   //注册监听函数
        // Started before the views are bound so the first fix can arrive while the list is still
        // loading.
        getLocation();
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("考勤规则设置");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        // The extras Bundle must exist and carry "id"; it is read without a fallback.
        Bundle bundle = getIntent().getExtras();
        ID = bundle.getString("id");
        // Adapters are created before the RecyclerViews are looked up so setAdapter receives them
        // directly.
        CompanyAddrAdapter = new CompanyAddrAdapter();
        MacAddrAdapter = new MacAddrAdapter();
        common_input_top_r_right_et = (TextView) viewHelper.getView(R.id.common_input_top_r_right_et);

        CompanyAddr_list_view = (RecyclerView) viewHelper.getView(R.id.CompanyAddr_list_view);
        CompanyAddr_list_view.setAdapter(CompanyAddrAdapter);
        setRecyclerViewManager(CompanyAddr_list_view);
        MacAddr_list_view = (RecyclerView) viewHelper.getView(R.id.MacAddr_list_view);
        MacAddr_list_view.setAdapter(MacAddrAdapter);
        setRecyclerViewManager(MacAddr_list_view);
        sign_range_tv = (TextView) viewHelper.getView(R.id.sign_range_tv);
        sign_range_tv.setOnClickListener(this);
        add_addr_button = (LinearLayout) viewHelper.getView(R.id.add_addr_button);
        add_addr_button.setOnClickListener(this);
        add_wifi_button = (LinearLayout) viewHelper.getView(R.id.add_wifi_button);
        add_wifi_button.setOnClickListener(this);
        submit_bt = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_bt.setOnClickListener(this);

        // Called last because the response handler writes to sign_range_tv and
        // common_input_top_r_right_et, which must already be bound.
        getData();
    }


    /**
     * One range applies to every office location, so the first address's range stands for all;
     * with no addresses it shows "100". For example, addresses with range "300" show "300".
     */
    public void initData() {
        if (rule != null) {
            if (rule.getCompanyAddrList().size() == 0) {
                sign_range_tv.setText("100");
            } else {
                sign_range_tv.setText(rule.getCompanyAddrList().get(0).getRange());
            }
            common_input_top_r_right_et.setText(rule.getAgName());

        }

    }


    protected String getParameter() {
        return null;
    }

    /**
     * With token "abc" and ID "7" this yields the list endpoint followed by "?token=abc&agID=7".
     */
    protected String getUrl() {

        return HttpManager.getAddrAndWifiList + "?token=" + token + "&agID=" + ID;
    }

    /**
     * Request id 1 routes the reply to case 1 of onResponse; an invalid URL sends nothing.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_look_evaluate_btn:
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;
            case R.id.sign_range_tv:
                // The selection dialog writes the chosen value straight into sign_range_tv, which
                // submit later copies into every address entry.
                UIUtils.showSelectDialog(this, UIUtils.getRangeDiaLog(), sign_range_tv);
                break;
            // Coordinates, reverse-geocoded address, city and type "1" are handed to SignActivity;
            // without a fix the user is asked to wait.
            case R.id.add_addr_button:
                if (currentLocation == null) {
                    UIUtils.showToast("正在定位，请稍后");
                    break;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putDouble("latitude", currentLocation.latitude);
                bundle1.putDouble("longitude", currentLocation.longitude);
                bundle1.putString("type", "1");
                bundle1.putString("address", currentAddress);
                bundle1.putString("city", city);
                startActivity(SignActivity.class, bundle1);
                break;
            case R.id.add_wifi_button:
                // Three outcomes: Wi-Fi on without permission asks for permission, Wi-Fi on with
                // permission reads the connection, and Wi-Fi off shows a toast whether or not
                // permission is held.
                mHasPermission = checkPermission();
                if (!mHasPermission && WifiSupport.isOpenWifi(this)) {
                    requestPermission();
                } else if (mHasPermission && WifiSupport.isOpenWifi(SignruleSettingAdd.this)) {
                    WifiInfo info = WifiSupport.getConnectedWifiInfo(SignruleSettingAdd.this);
                    if (info != null) {
                        // Appending before the load response would fail on a null list, so the
                        // user is told to wait.
                        if (MacAddrList == null) {
                            UIUtils.showToast("数据加载中，请稍后");
                            break;
                        }
                        MacAddr addr = new MacAddr();
                        // The SSID is stripped of its quotes and lowercased, the BSSID uppercased;
                        // for example "\"Office\"" becomes "office". Entries are appended without
                        // a duplicate check, unlike office locations.
                        addr.setWifiName(SubString(info.getSSID()).toLowerCase());//存储String小写
                        addr.setWifiAddr(info.getBSSID().toUpperCase());
                        MacAddrList.add(addr);
                        MacAddrAdapter.notifyDataSetChanged();
                    } else {
                        UIUtils.showToast("当前未连接wifi");
                    }
                } else {
                    Toast.makeText(SignruleSettingAdd.this, "WIFI处于关闭状态", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }


    protected void setRecyclerViewManager(RecyclerView mRecyclerView) {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    /**
     * Both lists must already be loaded; the loops read them directly. Every address gets the
     * range currently shown in sign_range_tv.
     */
    private void submitFeedBack() {

        JSONArray CompanyArray = new JSONArray();
        JSONArray MacArray = new JSONArray();
        try {
            for (int i = 0; i < CompanyAddrList.size(); i++) {
                JSONObject Object = new JSONObject();

                // Coordinates are sent as strings built from the stored float values.
                Object.put("longitude", CompanyAddrList.get(i).getLongitude().toString());
                Object.put("latitude", CompanyAddrList.get(i).getLatitude().toString());
                Object.put("name", CompanyAddrList.get(i).getName());//名称
                Object.put("address", CompanyAddrList.get(i).getAddress());//地址
                Object.put("range", sign_range_tv.getText().toString());
                CompanyArray.put(i, Object);
            }
            for (int i = 0; i < MacAddrList.size(); i++) {
                JSONObject Object = new JSONObject();

                Object.put("wifiName", MacAddrList.get(i).getWifiName());
                Object.put("wifiAddr", MacAddrList.get(i).getWifiAddr());
                MacArray.put(i, Object);
            }
            JSONObject Object = new JSONObject();
            Object.put("token", SPUtils.getString("token", ""));
            Object.put("companyAddrList", CompanyArray);
            Object.put("macAddrList", MacArray);
            Object.put("agID", ID);

            // Request id 2 routes the reply to case 2; the loading dialog and the disabled button
            // block a second submit until a failure reply or onError re-enables it.
            netHelper.postRequest(2, HttpManager.saveCompanyAddrAndWifiMacAddr, Object.toString(), null);//保存考勤规则
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_bt.setEnabled(false);

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * 去除引号
     */
    public static String SubString(String fdId) {
        // Removes a leading quote if there is one, then always drops the last character, so the
        // input must be non-empty; "\"Lab\"" becomes "Lab\"" and then "Lab".
        if (fdId.indexOf("\"") == 0) {
            fdId = fdId.substring(1, fdId.length());
        }
        fdId.lastIndexOf("\"");
        fdId.length();
        return fdId.substring(0, fdId.length() - 1);
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        new LoadingDialog(this).dismiss();


        // The id is the request code passed to the request helper: 1 for loading, 2 for saving.
        switch (id) {
            case 1://考勤详情列表
                if (response.getCode() == 200) {
                    rule = response.getDataBean(addrMsg.class);
                    // The adapters receive these very list objects, so later add and remove calls
                    // on the fields change what is displayed.
                    CompanyAddrList = rule.getCompanyAddrList();
                    MacAddrList = rule.getmacAddrList();
                    CompanyAddrAdapter.setNewData(CompanyAddrList);
                    MacAddrAdapter.setNewData(MacAddrList);
                    initData();


                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }

                break;

            case 2://提交反馈
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_bt.setEnabled(true);
                    }
                }
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in initView. The client is usually already
        // stopped by the listener after its first fix.
        EventBus.getDefault().unregister(this);
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        // Any failed request re-enables submit, but only once a submit has created the dialog.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_bt.setEnabled(true);
        }
    }


    /**
     * Delivered on the main thread so the list and adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PoiInfo poiInfo) {
        Log.e("onMainEvent这是微调返回值==", poiInfo.name + "," + poiInfo.address + "," + poiInfo.location);

        centerLocation = poiInfo.location;
        CompanyAddr comaddr = new CompanyAddr();
        // A place named "[位置]" is shown in the address dialog only; no entry is added for it.
        if (poiInfo.name.equals("[位置]")) {
            CommomSetSiginAddressDialog CommomSetSiginAddressDialog = new CommomSetSiginAddressDialog(this, R.style.dialog, new CommomSetSiginAddressDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();

                }
            });
            CommomSetSiginAddressDialog.setAddress(poiInfo.address);
            CommomSetSiginAddressDialog.show();
        } else {
            comaddr.setName(poiInfo.name);
            comaddr.setAddress(poiInfo.address);
            // The double coordinates pass through a string into float, losing precision; for
            // example 39.915123456 is stored as about 39.915123.
            comaddr.setLatitude(Float.parseFloat(centerLocation.latitude + ""));
            comaddr.setLongitude(Float.parseFloat(centerLocation.longitude + ""));
            // A place with an empty name is ignored.
            if (poiInfo.name.equals("")) {
            } else {
                boolean isadd = false;
                // A duplicate must match name, address and both float coordinates as strings; the
                // list must already be loaded.
                for (CompanyAddr addr : CompanyAddrList) {
                    if (addr.getName().equals(comaddr.getName()) && addr.getAddress().equals(comaddr.getAddress()) && String.valueOf(addr.getLatitude()).equals(String.valueOf(comaddr.getLatitude())) && String.valueOf(addr.getLongitude()).equals(String.valueOf(comaddr.getLongitude()))) {
                        isadd = true;
                        break;
                    }

                }
                if (isadd) {
                    UIUtils.showToast("已经添加了该办公地点");//重复添加
                } else {
                    setData(comaddr);//不重复添加
                }
            }
        }
    }


    /**
     * No thread mode is given, so EventBus runs this on the posting thread. Only the text comes
     * from the event; the coordinates and address are the latest location fix, which must already
     * exist.
     */
    @Subscribe
    public void getEventBus(CameraEvb cameraEvb) {
        CompanyAddr comaddr = new CompanyAddr();
        String markerName = cameraEvb.getText();
        Log.e("这是微调返回值==", markerName + "," + currentAddress + "," + currentLocation.latitude + "," + currentLocation.longitude);
        comaddr.setName(markerName);//名称
        comaddr.setAddress(currentAddress);//地址
        comaddr.setLatitude(Float.parseFloat(currentLocation.latitude + ""));
        comaddr.setLongitude(Float.parseFloat(currentLocation.longitude + ""));
        setData(comaddr);
    }

    /**
     * Appends without checking for duplicates; onMainEvent checks before calling, getEventBus does
     * not.
     */
    public void setData(CompanyAddr addmenter) {

        CompanyAddrList.add(addmenter);
        CompanyAddrAdapter.notifyDataSetChanged();


    }


    /**
     * 定位初始化
     */
    public void getLocation() {
        // Requests high-accuracy fixes in bd09ll coordinates every 3000 ms, with address and
        // direction, but the listener stops the client after the first fix, so in practice only
        // one fix is taken.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);// 是否需要地址信息，默认为无地址
        option.setNeedDeviceDirect(true);// 设置是否需要设备方向结果
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }


    /**
     * 地图定位信息回调
     */
    private class MyBDLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                double latitudex = bdLocation.getLatitude();
                double longitude = bdLocation.getLongitude();
                centerLocation = new LatLng(latitudex, longitude);//定位的中心位置
                currentLocation = new LatLng(latitudex, longitude);

                city = bdLocation.getCity();
                if (mLocationClient.isStarted()) {
                    mLocationClient.stop();
                }
                // 实例化一个地理编码查询
                GeoCoder mSearch = GeoCoder.newInstance();
                mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    public void onGetGeoCodeResult(GeoCodeResult result) {
                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        //获取反向地址信息
                        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                            return;
                        }
                        // An empty address is only logged, so currentAddress keeps its previous
                        // value.
                        if (reverseGeoCodeResult.getAddress() == null || reverseGeoCodeResult.getAddress().equals("")) {
                            LogUtils.i("定位失败，请重试或手动输入地址:", reverseGeoCodeResult.getAddress());
                        } else {
                            LogUtils.i("reverseGeoCodeResult:", reverseGeoCodeResult.toString());
                            currentAddress = reverseGeoCodeResult.getAddress() + reverseGeoCodeResult.getSematicDescription();
                        }
                    }
                });
                // 设置反地理编码位置坐标(中心位置)
                ReverseGeoCodeOption op = new ReverseGeoCodeOption();
                op.location(centerLocation);
                mSearch.reverseGeoCode(op);

            }
        }
    }


    /**
     * Renders each office location as a row; its delete view removes that item from the shared
     * list, so a later submit omits it.
     */
    public class CompanyAddrAdapter extends BaseQuickAdapter<CompanyAddr, AutoBaseViewHolder> {
        public CompanyAddrAdapter() {
            super(R.layout.item_list_addr);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final CompanyAddr item) {
            helper.setText(R.id.company_name, item.getName())
                    .setText(R.id.company_addr, item.getAddress());

            //删除点击事件
            helper.setOnClickListener(R.id.delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove(item) drops the first element equal to the bound item, then the
                    // adapter redraws from the same list.
                    CompanyAddrList.remove(item);
                    CompanyAddrAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Uses the same row layout as company addresses, showing the Wi-Fi name and hardware address,
     * but listens for deletes on delete_ll.
     */
    public class MacAddrAdapter extends BaseQuickAdapter<MacAddr, AutoBaseViewHolder> {
        public MacAddrAdapter() {
            super(R.layout.item_list_addr);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final MacAddr item) {
            TextView workplanName = (TextView) helper.getView(R.id.company_name);
            TextView workplanAddr = (TextView) helper.getView(R.id.company_addr);
            String worknam = workplanName.getText().toString();
            String workaddr = workplanAddr.getText().toString();


            helper.setText(R.id.company_name, item.getWifiName())
                    .setText(R.id.company_addr, item.getWifiAddr());

            //删除点击事件
            helper.setOnClickListener(R.id.delete_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing from MacAddrList changes what submit sends, because the adapter and
                    // the field share one list.
                    MacAddrList.remove(item);
                    MacAddrAdapter.notifyDataSetChanged();
                }
            });


        }


    }

    /**
     * Returns false at the first permission that is not granted, and true only when both are held.
     */
    private boolean checkPermission() {
        for (String eachPermission : NEEDED_PERMISSIONS) {
            int hasPermission = ActivityCompat.checkSelfPermission(this, eachPermission);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void requestPermission() {
        // Prompts for both location permissions with request code 0; the click path itself adds
        // nothing this time, so the user taps again after granting.
        ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, PERMISSION_REQUEST_CODE);
    }

}
