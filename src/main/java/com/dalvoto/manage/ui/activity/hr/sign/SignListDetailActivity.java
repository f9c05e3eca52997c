/*
 * Shows one field sign record passed in the starting intent. The screen has a one-row list with
 * the person, time, note, address and attached photos, plus a map centred on the record's
 * coordinates with a marker. initView binds the views, sets up the title bar, reads the record and
 * builds the list, then calls initMap, which places the marker only when a record supplied a
 * centre. The activity forwards pause, resume and destroy to the map view, and the left bar closes
 * the screen.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.hr.sign.SignOut;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.mine.CirclesdetailsimgAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：外勤信息
 */

public class SignListDetailActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    LinearLayout bottom_bar_ll;
    TextView right_tv;
    TextView title_tv;

    RecyclerView list_recycler;
    protected BaseQuickAdapter mAdapter;
    protected BaseQuickAdapter attachListAdapter;

    // 百度地图定位
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * center stays null when no record arrives, and that tells initMap to skip the marker.
     */
    LatLng center = null;


    private SignOut signOut = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signlist_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every view field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);

        // Initializes the map SDK with the application context before initMap reaches the map
        // view.
        SDKInitializer.initialize(getApplicationContext());
        title_tv.setText("外勤详情");
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        right_tv.setText("");
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The record travels as a Serializable under the key signOut. A missing key leaves
            // signOut null, so the list gets no adapter.
            signOut = (SignOut) extras.getSerializable("signOut");
            if (signOut != null) {
                // Latitude and longitude arrive as strings. A null or non-numeric value makes
                // parseDouble throw before the list is set up.
                center = new LatLng(Double.parseDouble(signOut.getLatitude()), Double.parseDouble(signOut.getLongitude()));
                // The adapter takes a list, so the single record is wrapped in one, and the
                // one-column grid shows it as a single row.
                List<SignOut> list = new ArrayList<>();
                list.add(signOut);
                list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
                mAdapter = new SignInListAdapter();
                mAdapter.setNewData(list);
                list_recycler.setAdapter(mAdapter);
            }
        }

        initMap();
    }

    private void initMap() {
        // 地图初始化
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // 普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        if (center != null) {
            updateMarker(center);
        }
    }

    private void updateMarker(LatLng cc) {
        //改变地图状态，定位到签到位置
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cc).zoom(18).build());
        mBaiduMap.setMapStatus(msu);

        // 构建Marker图标
        int w = 100;
        int h = 100;
        // The icon is decoded from a resource and passed to zoomImg with a 100 by 100 target, then
        // wrapped as the marker's descriptor.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.wo30);
        bitmap = UIUtils.zoomImg(bitmap, w, h);

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(cc)
                .icon(bitmapDescriptor);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the map view in step with the activity lifecycle; these calls assume initMap has
        // already set mMapView.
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
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Only the left bar is handled here, so a click on the right bar, though registered, does
        // nothing.
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }

    /**
     * Fills the row layout with a record's name, sign time, note and address. It hides the
     * bottom-left text and the right block, and shows the record's photos in a nested five-column
     * grid.
     */
    public class SignInListAdapter extends BaseQuickAdapter<SignOut, AutoBaseViewHolder> {

        public SignInListAdapter() {
            super(R.layout.item_footmark_list);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final SignOut item) {

            helper.setBackgroundRes(R.id.itemfoot_main_ll, R.drawable.withe_center_radius_bg);
            helper.setGone(R.id.item_center_bottom_left_tv, false);
            helper.setText(R.id.item_center_top_title_tv, item.getEmplName())// 人员名称
                    .setText(R.id.item_center_bottom_right_tv, item.getSignInTime())// 签到签退时间
                    .setText(R.id.item_center_tv, item.getInstruction())// 说明
                    .setText(R.id.item_bottom_left_tv_data, item.getSignInAddr())// 地址
            ;

            //个人图标
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), ((ImageView) helper.getView(R.id.item_left_img_iv)), R.mipmap.head_img_icon, R.mipmap.head_img_icon);

            helper.setGone(R.id.item_right_ll, false);

            RecyclerView list_recycler = helper.getView(R.id.item_list_recycler);
            // getFileList must not return null. With an empty list, the nested grid's adapter is
            // cleared.
            if (item.getFileList().size() != 0) {
                list_recycler.setNestedScrollingEnabled(false);
                list_recycler.setFocusableInTouchMode(false);
                list_recycler.setItemViewCacheSize(helper.getLayoutPosition());
                list_recycler.setLayoutManager(new GridLayoutManager(SignListDetailActivity.this, 5));
                // Only file paths go to the nested adapter. For example, three attachments give a
                // three-entry list laid out in one row of the five-column grid.
                List<String> imgList = new ArrayList<>();
                for (FileMsg msg : item.getFileList()) {
                    imgList.add(msg.getFilePath());
                }
                list_recycler.setAdapter(new CirclesdetailsimgAdapter(SignListDetailActivity.this, imgList));
            } else {
                list_recycler.setAdapter(null);
            }
        }
    }

    /**
     * Shows one attachment image per row, with the same icon used while loading and on failure.
     */
    public class AttachListAdapter extends BaseQuickAdapter<FileMsg, AutoBaseViewHolder> {

        public AttachListAdapter() {
            super(R.layout.item_attach_pic);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FileMsg item) {
            Glide.with(SignListDetailActivity.this).load(item.getFilePath())
                    .placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                    .error(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                    .into(((ImageView) helper.getView(R.id.item_attach_iv)));
        }
    }
}
