/*
 * Shows the attendance range on a Baidu map together with the device's own position, and lets the
 * user confirm that position. initView reads the range centre and radius from the extras, starts a
 * location client and sets up the map. The first location fix stores the device position, stops
 * the client, draws the two markers and the range circle, then reverse-geocodes the position to
 * fill the address text. The submit button posts the address and position as a CameraEvb on
 * EventBus and closes the screen. A PoiInfo event can replace the position and address before
 * that.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.model.bean.evenbusBean.CameraEvb;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.LogUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LookSignRangeActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout left_bar_ll, title_bg;
    private LinearLayout right_bar_ll;
    //地图定位
    private LocationClient mLocationClient;
    private BDAbstractLocationListener mBDLocationListener;

    private BaiduMap mBaiduMap;
    /**
     * Centre of the attendance circle, taken from the extras; it stays null when none are given.
     */
    LatLng center = null;
    private String address = "";
    /**
     * Radius of the drawn circle, from the "mapRange" extra; 0 when that extra is absent.
     */
    private int mapRange = 0;
    /**
     * Device position from the first fix, or from a PoiInfo event; this is what submit sends.
     */
    private LatLng centerLocation = null;
    // 当前位置
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;

    // 组件
    private TextView address_tv;
    private Button location_bt;

    private MapView mMapView;


    private Button work_feedback_submit_btn;


    @Override
    protected void initView() {
        // Initializes the map SDK with the application context before any map or geocoder object
        // is used here.
        SDKInitializer.initialize(getApplicationContext());//百度地图

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getDouble gives 0.0 for a missing key, so absent coordinates place the centre
            // at 0,0.
            center = new LatLng(bundle.getDouble("latitude"), bundle.getDouble("longitude"));//中心位置点
            mapRange = bundle.getInt("mapRange");//考勤范围半径
        }
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("考勤范围查询");

        left_bar_ll = ((LinearLayout) viewHelper.getView(R.id.left_bar_ll));
        right_bar_ll = ((LinearLayout) viewHelper.getView(R.id.right_bar_ll));

        address_tv = (TextView) viewHelper.getView(R.id.address_tv);
        work_feedback_submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        work_feedback_submit_btn.setOnClickListener(this);

        location_bt = (Button) viewHelper.getView(R.id.location_bt);
        location_bt.setOnClickListener(this);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        title_bg = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        title_bg.setVisibility(View.GONE);

        // 定位初始化
        mLocationClient = new LocationClient(getApplicationContext());
        mBDLocationListener = new MyBDLocationListener();
        mLocationClient.registerLocationListener(mBDLocationListener);

        // The listener uses mBaiduMap, which initMap sets right after the client starts.
        getLocation();
        initMap();
    }

    private void initMap() {
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图
        //通过设置enable为true开启定位图层，false关闭定位图层
        mBaiduMap.setMyLocationEnabled(true);
    }

    public void getLocation() {
        LocationClientOption option = new LocationClientOption();
        // 高精度定位模式：这种定位模式下，会同时使用网络定位和GPS定位，优先返回最高精度的定位结果；
        // 低功耗定位模式：这种定位模式下，不会使用GPS，只会使用网络定位（WiFi和基站定位）；
        // 仅用设备定位模式：这种定位模式下，不需要连接网络，只使用GPS进行定位，这种模式下不支持室内环境的定位。
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true); // 打开gps
        // bd09ll is the coordinate system the Baidu map uses, so fixes line up with the drawn
        // overlays.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 3000 ms, but the listener stops the client after the first one.
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    // 更新位置点
    private void updateMarker(LatLng cc) {
        // Centres the map on cc at zoom 18.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cc).zoom(18.0f).build());
        mBaiduMap.setMapStatus(msu);
        // 添加图标
        Bitmap bitmapMarkerStart = BitmapFactory.decodeResource(this.getResources(), R.mipmap.qi30);
        // Both marker images are scaled to 100 by 100 before becoming icons.
        bitmapMarkerStart = UIUtils.zoomImg(bitmapMarkerStart, 100, 100);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmapMarkerStart);

        MarkerOptions markerOptions = new MarkerOptions().position(cc).icon(bitmapDescriptor);
        mBaiduMap.addOverlay(markerOptions);
        //第二个点
        Bitmap bitmapMarkerStart2 = BitmapFactory.decodeResource(this.getResources(), R.mipmap.wo30);
        bitmapMarkerStart2 = UIUtils.zoomImg(bitmapMarkerStart2, 100, 100);
        BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromBitmap(bitmapMarkerStart2);
        // centerLocation must already be set; the listener assigns it just before calling this
        // method.
        MarkerOptions markerOptions2 = new MarkerOptions().position(centerLocation).icon(bitmapDescriptor2);
        mBaiduMap.addOverlay(markerOptions2);

        //创建要覆盖到地图上的圆型对象  创建CircleOptions 属性类，并调用相应的函数设置属性：
        CircleOptions circleOptions = new CircleOptions().fillColor(0x384D73B3).center(center).stroke(new Stroke(3, 0x784D73B3)).radius(mapRange);
        mBaiduMap.addOverlay(circleOptions);
    }


    private class MyBDLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            // Removes all earlier overlays, so a new fix redraws the markers and circle instead of
            // stacking them.
            mBaiduMap.clear();
            if (location != null && location.getLocationDescribe() != null) {
                String str = location.getLocationDescribe(); // 获取位置描述信息
            }
            centerLocation = new LatLng(mCurrentLat, mCurrentLon);
            // Stopping after the first fix makes one start of the client draw the map once.
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
            // The view centres on the attendance centre, not on the device.
            updateMarker(center);


            // A new GeoCoder per fix looks up the address of the device position; the answer
            // arrives later in the listener below.
            GeoCoder mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                    // Any error or missing result leaves the address unchanged.
                    if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        return;
                    }
                    if (reverseGeoCodeResult != null) {
                        if (reverseGeoCodeResult.getAddress() == null || reverseGeoCodeResult.getAddress().equals("")) {
                            return;
                        }
                        LogUtils.i("reverseGeoCodeResult:", reverseGeoCodeResult.toString());
                        // The shown address is the geocoded address followed by its semantic
                        // description.
                        address = reverseGeoCodeResult.getAddress() + reverseGeoCodeResult.getSematicDescription();
                        setData();
                    } else {
                        LogUtils.i("定位失败，请重试或手动输入地址:");
                    }
                }
            });
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(centerLocation));

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView is given each lifecycle call of the activity.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Also removes the location listener and stops the client if it is still running.
        EventBus.getDefault().unregister(this);


        if (mLocationClient != null)
            mLocationClient.unRegisterLocationListener(mBDLocationListener);
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 设置地址
     */
    public void setData() {
        // Shared by the geocode callback, the location button and the PoiInfo event to show the
        // current address.
        address_tv.setText(address);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // isClickOk stays false when the screen is left without submitting; submit sets it
                // true.
                BaseApplication.isClickOk = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                BaseApplication.isClickOk = true;
                // Type "2" carries the address and centerLocation; before any fix these are "" and
                // null.
                CameraEvb cameraEvb = new CameraEvb();
                cameraEvb.setType("2");
                cameraEvb.setText(address);
                cameraEvb.setCenterLocation(centerLocation);
                EventBus.getDefault().post(cameraEvb);
                finish();
                break;
            case R.id.location_bt:  // 我的位置
                // Uses the last stored fix, which is 0.0, 0.0 until the first one arrives; it
                // animates to zoom 19 instead of the 18 used by updateMarker.
                LatLng cenpt = new LatLng(mCurrentLat, mCurrentLon);
                //定义地图状态
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(cenpt)
                        .zoom(19)
                        .build();
                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                        .newMapStatus(mMapStatus);
                //改变地图状态
                mBaiduMap.animateMapStatus(mMapStatusUpdate);
                setData();
                break;
        }
    }

    //接收到消息事件后的业务逻辑处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PoiInfo info) {
        // Runs on the main thread. It replaces the position and address with the chosen place's,
        // address before name, and moves no marker.
        Log.e("这是微调返回值==", info.name + "," + info.address);
        centerLocation = info.location;
        address = info.address + info.name;
        setData();
    }


    //回退键事件逻辑
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // Back clears the flag and then falls through to the default handling, so the screen
            // still closes.
            case KeyEvent.KEYCODE_BACK:
                BaseApplication.isClickOk = false;
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_signaddress;
    }


}
