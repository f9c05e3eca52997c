/*
 * Runs a field sign-in screen: it gets a device location fix, turns the coordinates into an
 * address, and uploads a sign record with a required remark and a set of photos. getLocation
 * starts the LocationClient. MyBDLocationListener copies the fix into centerLocation and the
 * shared SignOut, stops the client, and starts a reverse-geocode lookup that fills address,
 * currentAddress and the address label. Photo paths collect in mAlbumFiles from several sources:
 * CameraEvb events, TImage lists returned through onActivityResult, or a scan of the capture
 * folder. submitSign uploads that list, and onResponse routes replies by request id, 0 for the
 * sign result and 1 for the employee detail.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.CameraEvb;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.sign.SignOut;
import com.dalvoto.manage.ui.activity.ImagePagerActivity;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.TestActivity;
import com.dalvoto.manage.ui.activity.hr.sign.MyCameraActivity;
import com.dalvoto.manage.ui.adapter.GridViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.CustomImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.FilePictureUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.LogUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.StatusBarUtil1;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.WaterUtils;
import com.dalvoto.manage.util.permission.PermissionUtils;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignLocationActivity extends BaseActivity implements View.OnClickListener, PermissionUtils.PermissionCallbacks {
    /**
     * Asked for as one batch: the location pair feeds the LocationClient, camera and storage cover
     * photo capture and the capture folder.
     */
    private static final String[] NEEDED_PERMISSIONS =
            new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
    private final String TAG = "SignLocationActivity==";
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView title_tv, right_tv;
    private LinearLayout bottom_bar_ll;
    private Button sign_in_btn, sign_out_btn;
    private TextView time_tv;
    private TextView refersh_ll;
    private EditText remark_et;
    private TextView sign_in_reset_tv, address_tv;
    private GridView images_gv;
    private CustomImagesAdapter imagesAdapter;
    /**
     * Last fix in bd09ll coordinates, null until the listener first runs; the reset-address click
     * reads it to build the SignActivity bundle.
     */
    private LatLng centerLocation = null;
    /**
     * Photo paths shown in the grid and uploaded on submit; it is handed to CustomImagesAdapter,
     * and each change is followed by notifyDataSetChanged and a grid height recalculation.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private GridView gv;
    private GridViewAdapter gvAdapter;
    private Dialog mLoadingDialog;
    //相机的标志位
    public static final int IMAGE_CAPTURE = 0x01;
    //相册的标志位
    public static final int IMAGE_SELECT = 0x02;
    /**
     * Address shown and watermarked; set by reverse geocoding or by a PoiInfo event. While it is
     * empty, the photo popup is refused.
     */
    private String address = "";
    /**
     * Holds only the geocoded address, never the PoiInfo adjustment, and is what SignActivity
     * receives as the starting address.
     */
    private String currentAddress = "";
    private String city = "";
    private LocationClient mLocationClient;
    private BDAbstractLocationListener mBDLocationListener;
    /**
     * Request state: created in initData, given latitude and longitude by the location listener
     * and attSignState by the sign buttons, then read by submitSign.
     */
    private SignOut signOut;
    private Employee employee = null;
    private List<Bitmap> lists = new ArrayList<>();
    private List<String> list_path = new ArrayList<>();
    /**
     * Capture folder path set by createDirFile; takePicture writes into it and the case 0 result
     * rescans it.
     */
    private String strPath = "";
    /**
     * Target file of the last takePicture call, read again when its result (request code 0)
     * arrives for watermarking.
     */
    private File file;
    private ArrayList<TImage> images;

    private static final int PERMISSION_REQUEST_CODE = 0; // 系统权限管理页面的参数
    private boolean mHasPermission; // 是否通过了权限检查
    /**
     * Read once when the activity object is built; the value "1" makes at least one photo
     * mandatory before either sign button submits.
     */
    private String clockPhoto = SPUtils.getString("clockPhoto", "");

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(SignLocationActivity.this);
        }
        // The listener is attached before any start call, so the first fix delivered after
        // getLocation reaches MyBDLocationListener.
        mLocationClient = new LocationClient(getApplicationContext());
        mBDLocationListener = new MyBDLocationListener();
        mLocationClient.registerLocationListener(mBDLocationListener);

        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("外勤签到");
        // Global flag marking the field-work page as open; the back bar and onDestroy set it to
        // false again.
        BaseApplication.isSFieldWorkPage = true;
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("足迹");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        StatusBarUtil1.setTranslucentStatus(this);
        StatusBarUtil1.setImmersiveStatusBar(this, true);
        StatusBarUtil1.setStatusBarColor(this, getResources().getColor(com.sangfor.sdk.R.color.white));
        sign_in_btn = viewHelper.getView(R.id.sign_in_btn);
        sign_in_btn.setOnClickListener(this);
        sign_out_btn = viewHelper.getView(R.id.sign_out_btn);
        sign_out_btn.setOnClickListener(this);
        time_tv = viewHelper.getView(R.id.sign_in_time_tv);
        refersh_ll = viewHelper.getView(R.id.location_refresh_ll);
        refersh_ll.setOnClickListener(this);
        remark_et = viewHelper.getView(R.id.sign_in_remark_et);
        sign_in_reset_tv = viewHelper.getView(R.id.sign_in_reset_tv);
        sign_in_reset_tv.setOnClickListener(this);
        // Stays disabled until an address exists; setData and the reverse-geocode callback enable
        // it.
        sign_in_reset_tv.setEnabled(false);
        address_tv = viewHelper.getView(R.id.sign_in_address_tv);
        images_gv = viewHelper.getView(R.id.sign_in_images_gv);
        imagesAdapter = new CustomImagesAdapter(this, mAlbumFiles);
        images_gv.setAdapter(imagesAdapter);
        images_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the add tile, so photo positions are shifted by one: tapping
                // position 2 opens image index 1. The add popup opens only once an address exists
                // and the label is not showing the refreshing placeholder, because the camera
                // screen is given that address.
                if (position == 0) {
                    if (!TextUtils.isEmpty(address) && !address_tv.getText().equals("正在刷新地址,请稍后...")) {
                        PopupWindows pw = new PopupWindows(SignLocationActivity.this, images_gv);
                    } else {
                        UIUtils.showToast("请定位成功后再拍照");
                    }
                } else {
                    imageBrower(position - 1, mAlbumFiles);
                }
            }
        });
        mLoadingDialog = new LoadingDialog(this);
        // From M on, the permission dialog is shown and getLocation runs at once without waiting;
        // onPermissionsAllGranted calls it again once every permission is granted.
        if (!PermissionUtils.hasPermissions(this, NEEDED_PERMISSIONS)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtils.requestPermissions(this, PERMISSION_REQUEST_CODE, NEEDED_PERMISSIONS);
                getLocation();
            }
        } else {
            getLocation();
        }
        // Creates the SignOut that the location listener and the sign buttons write into.
        initData();
        getEmplDetailData();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy m = new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(m);
        }
        // Makes sure the capture folder exists before takePicture or getPictures use strPath.
        createDirFile();
    }


    private void init() {

    }

    public void initData() {
        signOut = new SignOut();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_location;
    }
    /**
     * PermissionUtils turns the raw result into a call to onPermissionsAllGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsAllGranted(int requestCode, List<String> perms, boolean isAllGranted) {
        // Location is restarted only when the whole requested set was granted.
        if (isAllGranted) {
            getLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * Opens the full-screen pager with every path and the index to start on.
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * Camera output goes to a fixed image.jpg in the external storage root, and the result returns
     * with request code IMAGE_CAPTURE (1). The path argument is not read.
     */
    public void captureImage(String path) {
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg")));
        startActivityForResult(intent, IMAGE_CAPTURE);
    }

    /**
     * Picker result returns with request code IMAGE_SELECT (2).
     */
    public void selectImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, IMAGE_SELECT);
    }

    /**
     * Sent with request id 1, so its reply is handled in onResponse case 1; nothing is sent if
     * checkUrl rejects the URL.
     */
    public void getEmplDetailData() {
        if (!netHelper.checkUrl(getEmplDetailUrl()))
            return;
        netHelper.getOrPostRequest(1, getEmplDetailUrl(), getParameter(), null);
    }

    protected String getEmplDetailUrl() {
        String token = SPUtils.getString("token", "");
        // The token comes from preferences and id is left empty, so every parameter travels in the
        // query string.
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=";
    }


    protected String getParameter() {
        return null;
    }

    /**
     * Applies an address chosen through a PoiInfo event; an empty address leaves the label and the
     * reset control's enabled state unchanged.
     */
    public void setData() {
        if (!address.equals("")) {
            address_tv.setText(address);
            sign_in_reset_tv.setEnabled(true);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_bar_ll:
                startActivity(SignOutListActivity.class);
                break;
            case R.id.left_bar_ll:
                BaseApplication.isSFieldWorkPage = false;
                finish();
                break;
            case R.id.sign_in_btn:
                // "0" marks sign-in and "1" marks sign-out (set on the next button); the state
                // lives in signOut until submitSign reads it. When clockPhoto is "1", an empty
                // mAlbumFiles only shows a toast.
                signOut.setAttSignState("0");
                if (clockPhoto.equals("1")) {
                    if (mAlbumFiles.size() > 0) {
                        submitSign(signOut);
                    } else {
                        UIUtils.showToast("请拍照打卡");
                    }
                } else {
                    submitSign(signOut);
                }
                break;
            case R.id.sign_out_btn:
                signOut.setAttSignState("1");
                if (clockPhoto.equals("1")) {
                    if (mAlbumFiles.size() > 0) {
                        submitSign(signOut);
                    } else {
                        UIUtils.showToast("请拍照打卡");
                    }
                } else {
                    submitSign(signOut);
                }
                break;
            case R.id.sign_in_reset_tv:
                Bundle bundle = new Bundle();
                // The bundle carries the last fix, the geocoded address and the city, with type
                // "0", to SignActivity.
                if (!String.valueOf(centerLocation.latitude).equals("") && !String.valueOf(centerLocation.longitude).equals("")) {
                    bundle.putDouble("latitude", centerLocation.latitude);
                    bundle.putDouble("longitude", centerLocation.longitude);
                    bundle.putString("type", "0");
                    bundle.putString("address", currentAddress);
                    bundle.putString("city", city);
                    startActivity(SignActivity.class, bundle);
                } else {
                    UIUtils.showToast("请重新定位");
                }
                break;
            case R.id.location_refresh_ll:
                // The placeholder text also acts as state: submitSign and the add tile refuse to
                // act while it is shown, and a successful reverse geocode replaces it.
                address_tv.setText("正在刷新地址,请稍后...");
                getLocation();
                break;
        }
    }

    /**
     * The address is read from the label, not from the address field, which is why the placeholder
     * text is checked. An empty remark also blocks submission.
     */
    private void submitSign(SignOut signout) {
        String addr = address_tv.getText().toString();
        String remark = remark_et.getText().toString();
        if (!addr.equals("") && !addr.equals("正在刷新地址,请稍后...")) {
            if (!remark.equals("")) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("token", SPUtils.getString("token", ""));
                map.put("signInAddr", addr);
                // The signState, signType, workAttType and Wi-Fi fields are fixed values for this
                // screen; only address, remark, coordinates and attSignState vary.
                map.put("signState", "0");
                map.put("signType", "0");
                map.put("instruction", remark);
                map.put("latitude", signout.getLatitude());
                map.put("longitude", signout.getLongitude());
                map.put("attSignState", signout.getAttSignState());
                map.put("workAttType", "1");
                map.put("wifiName", "");
                map.put("macAddr", "");
                map.put("isWifi", "0");
                map.put("shID", "");
                map.put("isGoOut", "");
                Log.e("外勤签到", addr + ", " + remark + ", " + signout.toString());
                // The map and every path in mAlbumFiles go out in one upload. The buttons stay
                // disabled and the dialog stays shown until onResponse or onError closes the
                // dialog.
                netHelper.upLoadImageToServer(HttpManager.SAVESIGNIN_URL, map, mAlbumFiles);
                // Replaces the dialog built in initView, so the close logic below acts on this
                // submission dialog.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
                sign_in_btn.setEnabled(false);
                sign_out_btn.setEnabled(false);
            } else {
                UIUtils.showToast("请填写签到事项");
            }
        } else {
            UIUtils.showToast("请选择签到地址");
        }
    }

    /**
     * 返回数据
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // id 0 is the sign submission. Code 200 deletes the picture folder and closes the screen,
        // code 103 closes every activity and opens login, and any other code shows the server
        // message.
        switch (id) {
            case 0:
                if (response.getCode() == 200) {
                    UIUtils.showToast("签到成功");
                    // Buttons are re-enabled only inside the dialog check, so their state follows
                    // the dialog's lifetime.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                        sign_in_btn.setEnabled(true);
                        sign_out_btn.setEnabled(true);
                    }
                    FilePictureUtils.deleteDir();
                    finish();
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                            mLoadingDialog = null;
                            sign_in_btn.setEnabled(true);
                            sign_out_btn.setEnabled(true);
                        }
                    } else {
                        UIUtils.showToast(response.getDes());
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                            mLoadingDialog = null;
                            sign_in_btn.setEnabled(true);
                            sign_out_btn.setEnabled(true);
                        }
                    }
                }
                break;
            case 1://获取个人信息
                // id 1 is the employee detail request; on code 103 the session is treated as ended
                // in the same way as for a submission.
                if (response.getCode() == 200) {
                    employee = response.getDataBean(Employee.class);
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                    } else {
                        UIUtils.showToast("网络错误");
                    }
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Relocates on return only after an earlier successful geocode has set isCurrentPage and
        // while isClickOk is false; onStop clears isClickOk, so coming back to a hidden screen
        // refreshes the address.
        if (BaseApplication.isCurrentPage && !BaseApplication.isClickOk) {
            getLocation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        BaseApplication.isClickOk = false;
    }

    /**
     * Any failed request closes the submission dialog if one is open and re-enables both buttons,
     * so the user can retry.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("SignLocation===", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
            sign_in_btn.setEnabled(true);
            sign_out_btn.setEnabled(true);
        }
    }

    /**
     * Each call replaces the options and starts the client. The 3000 ms scan span would repeat
     * fixes, but the listener stops the client after the first accepted fix, so each call acts as
     * a single lookup. bd09ll matches the coordinates GeoCoder expects.
     */
    public void getLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //高精度定位模式
        option.setOpenGps(true); //使用gps
        option.setCoorType("bd09ll"); //返回百度经纬度坐标
        option.setScanSpan(3000); //定位请求间隔3000ms
        option.setIsNeedAddress(true); //需要地址信息
        option.setNeedDeviceDirect(true); //需要设备方向结果
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Temporary pictures are removed before teardown, matching the back-key path.
        FilePictureUtils.deleteDir();
        super.onDestroy();
        EventBus.getDefault().unregister(SignLocationActivity.this);
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mBDLocationListener);
        }

        // Stops the client if no accepted fix has stopped it yet.
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        // Clears both global flags, so onResume of a later instance does not act on this page's
        // located state.
        BaseApplication.isSFieldWorkPage = false;
        BaseApplication.isCurrentPage = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also deletes temporary pictures; the default handling that follows then
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FilePictureUtils.deleteDir();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Accepts any non-null fix except TypeServerError, stores it, stops further updates, and hands
     * the point to reverse geocoding.
     */
    private class MyBDLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                city = location.getCity();
                LogUtils.e("city=====", location.getProvince()+location.getCity()+location.getDistrict());
                centerLocation = new LatLng(latitude, longitude);
                // Stores address as it is when the fix arrives, before geocoding updates it, so on
                // the first fix it is still empty. submitSign reads the label instead.
                signOut.setSignInAddr(address);
                signOut.setLatitude("" + latitude);
                signOut.setLongitude("" + longitude);
                Log.e("SignLocationActivity==", "address:" + address + " latitude:" + latitude + " longitude:" + longitude + "—");
                //停止定位
                if (mLocationClient.isStarted()) {
                    mLocationClient.stop();
                }
                // A new GeoCoder is made for every accepted fix; only the reverse callback does
                // work.
                GeoCoder mSearch = GeoCoder.newInstance();
                OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult result) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                        //获取反向地理编码结果
                        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                            if (result.getAddress() != null && !result.getAddress().equals("")) {
                                LogUtils.i("reverseGeoCodeResult:", result.toString());
                                // Both address fields get the address followed by the semantic
                                // description text.
                                address = result.getAddress() + result.getSematicDescription();
                                currentAddress = result.getAddress() + result.getSematicDescription();
                                if (!address.equals("")) {
                                    address_tv.setText(address);
                                    sign_in_reset_tv.setEnabled(true);
                                    // Marks the page as located, which lets onResume start a fresh
                                    // lookup later.
                                    BaseApplication.isCurrentPage = true;
                                }
                            }else{
                                // An empty address leaves the label as it was, so the refreshing
                                // placeholder can stay visible.
                                LogUtils.i("定位失败，请重试或手动输入地址:", result.getAddress());
                            }
                        }
                    }
                };
                mSearch.setOnGetGeoCodeResultListener(listener);
                //发起反地理编码请求
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(centerLocation));
            }
        }
    }

    /**
     * Dims or restores the whole activity window by setting its alpha: 0.8 while the popup is
     * shown, 1 afterwards.
     */
    private void backgroundAlpha(Activity mContext, float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Bottom sheet that shows itself as soon as it is constructed. The album row is hidden,
     * leaving camera, photo and cancel.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent) {

            View view = View
                    .inflate(mContext, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));

            // Full-screen size plus a background drawable and focus let outside taps and the back
            // key dismiss it.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            backgroundAlpha(SignLocationActivity.this, 0.8f);
            // The back key closes the popup without a button, so every dismiss restores alpha too.
            setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(SignLocationActivity.this, 1f);
                }
            });
            setFocusable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);

            TextView bt1 = (TextView) view
                    .findViewById(R.id.item_popupwindows_camera);
            TextView bt2 = (TextView) view
                    .findViewById(R.id.item_popupwindows_Photo);
            TextView bt3 = (TextView) view
                    .findViewById(R.id.item_popupwindows_cancel);
            LinearLayout album_selection_ll = (LinearLayout) view.findViewById(R.id.album_selection_ll);
            album_selection_ll.setVisibility(View.GONE);
            bt1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Camera capture is capped at 9 photos in total. MyCameraActivity receives the
                    // address, the user name and pathType "2"; getEventBus adds a path only from a
                    // CameraEvb of type "0".
                    if(mAlbumFiles.size()<9){
                        Bundle mBundle = new Bundle();
                        mBundle.putString("address", address);
                        mBundle.putString("emplName", SPUtils.getString("userName", ""));
                        mBundle.putString("pathType", "2");
                        startActivity(new Intent(mContext, MyCameraActivity.class).putExtras(mBundle));
                    }else{
                        UIUtils.showToast("拍照不能超过9张");
                    }
                    // dismiss already fires the dismiss listener, which restores alpha, so the
                    // explicit call below repeats the same value.
                    dismiss();
                    backgroundAlpha(SignLocationActivity.this, 1f);
                }
            });


            bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens TestActivity for photos; its result arrives with request code 1 and is
                    // read as a TImage list.
                    photo();
                    dismiss();
                    backgroundAlpha(SignLocationActivity.this, 1f);
                }
            });


            bt3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    backgroundAlpha(SignLocationActivity.this, 1f);
                }
            });

        }

    }

    /**
     * flags 1 with request code IMAGE_CAPTURE, so the reply is handled by onActivityResult case 1.
     */
    public void photo() {
        Intent intent = new Intent(SignLocationActivity.this,TestActivity.class);
        intent.putExtra("flags", 1);
        startActivityForResult(intent,IMAGE_CAPTURE);
    }

    /**
     * flags 2 with request code IMAGE_SELECT, so the reply is handled by case 2.
     */
    public void takePhoto() {
        Intent intent = new Intent(this,TestActivity.class);
        intent.putExtra("flags", 2);
        startActivityForResult(intent,IMAGE_SELECT);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Case 0 comes from takePicture, and -1 is RESULT_OK. A background thread overwrites the
        // file with a watermarked JPEG at quality 50 carrying the time, the user name and the
        // address. The list is then rebuilt from the capture folder without waiting for that
        // thread.
        switch (requestCode) {
            case 0:
                if (resultCode == -1) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap bitmap = BitmapFactory.decodeFile(file + "");
                            LogUtils.d("wlllthread", Thread.currentThread().getName());
                            SimpleDateFormat format = new SimpleDateFormat(
                                    "yyyy-MM-dd hh:mm:ss");
                            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                            String date = format.format(curDate);
                            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.midimage26);
                            try {
                                FileOutputStream outputStream = new FileOutputStream(file);
                                // Writing to the same file replaces the captured image with the
                                // watermarked one.
                                WaterUtils.createBitmap(bitmap, date, SPUtils.getString("userName", ""), "", address).compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                                outputStream.flush();
                                outputStream.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    // The list is cleared so the folder scan below replaces it instead of adding
                    // duplicates.
                    if (mAlbumFiles.size()>0){
                        mAlbumFiles.clear();
                    }
                    for(int i=0;i<getPictures(strPath).size();i++){
                        mAlbumFiles.add(getPictures(strPath).get(i));
                    }
                    if (mAlbumFiles.size() > 0) {
                        imagesAdapter.notifyDataSetChanged();
                    }
                    // Grid height is recomputed for 4 columns so every thumbnail row is visible.
                    UIUtils.setListViewHeightBasedOnChildren(images_gv, 4);
                }
                break;
            case 1:
                // A null intent means nothing was returned; otherwise each TImage's original path
                // is appended to the existing list.
                if (data == null) {
                    break;
                }
                images = (ArrayList<TImage>) data.getSerializableExtra("images");
                for(int i=0;i<images.size();i++){
                    mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                }
                if (images.size() > 0) {
                    imagesAdapter.notifyDataSetChanged();
                }
                UIUtils.setListViewHeightBasedOnChildren(images_gv, 4);
                break;
            case 2:
                // Same handling as case 1, for results with request code IMAGE_SELECT.
                if (data == null) {
                    break;
                }
                images = (ArrayList<TImage>) data.getSerializableExtra("images");
                for(int i=0;i<images.size();i++){
                    mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                }
                if (images.size() > 0) {
                    imagesAdapter.notifyDataSetChanged();
                }
                UIUtils.setListViewHeightBasedOnChildren(images_gv, 4);
                break;
        }
    }
    /**
     * Runs on the main thread because it updates views. A name of "[位置]" means the address alone
     * is used; any other name is appended, so address "A Road" with name "Tower" gives "A
     * RoadTower".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PoiInfo poi){
            Log.e("这是微调返回值==", poi.name + "," + poi.address + "," + poi.location);
            if(poi.name.equals("[位置]")){
                address = poi.address;
            }else{
                address = poi.address + poi.name;
            }
            setData();
    }
    /**
     * Uses the default posting thread; only events with a path and type "0" are accepted.
     */
    @Subscribe
    public void getEventBus(CameraEvb cameraEvb) {
        if (cameraEvb.getPath() != null && cameraEvb.getType().equals("0")) {
            updateImageView(cameraEvb.getPath());
        }
    }
    //更新拍照图片
    private void updateImageView(String mPhotoPath) {
        // Appends with no limit check; the 9-photo cap is applied only when the camera button in
        // the popup is pressed.
        mAlbumFiles.add(mPhotoPath);
        if (mAlbumFiles.size() > 0) {
            imagesAdapter.notifyDataSetChanged();
        }
        UIUtils.setListViewHeightBasedOnChildren(images_gv, 4);
    }

    /**
     * Loops forever, sending MSG_ONE to handler every second; an interrupt is printed and the loop
     * continues.
     */
    public class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            do {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = MSG_ONE;  //消息(一个整型值)
                    handler.sendMessage(msg);// 每隔1秒发送一个msg给handler
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (true);
        }
    }

    public static final int MSG_ONE = 1;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity. Each
     * MSG_ONE starts a thread that has UIUtils.getNetTime fill time_tv.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_ONE) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        UIUtils.getNetTime(SignLocationActivity.this, time_tv, 0);
                    }
                }).start();
            }
        }

        ;
    };

    /**
     * 生成文件夹
     */
    private void createDirFile() {
        // mkdirs runs only when the path is missing; its result is not checked, and both outcomes
        // are just logged.
        strPath = getSDPath();
        File fileDir = new File(strPath);
        if (!fileDir.exists() && !fileDir.isDirectory()) {
            fileDir.mkdirs();
            Log.i("wllpath", "saveImages: 创建了");
        } else {
            Log.i("wllpath", "saveImages: 已经存在了");
        }
    }

    /*
     * 获取保存图片的目录
     */
    private String getSDPath() {
        File sdDir = null;
        // With mounted external storage the folder is TEST_PY under its root, with a trailing
        // slash that File collapses when takePicture adds another; otherwise it falls back to
        // /hrst.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) // 如果SD卡存在，则获取跟目录
        {
            sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
            String floderPath = sdDir.toString() + "/TEST_PY/";
            return floderPath;
        } else {
            return "/hrst";
        }

    }

    public void takePicture() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        SimpleDateFormat format1 = new SimpleDateFormat(
                "yyyy.MM.dd HH:mm:ss");
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd " + "hh:mm:ss");// 日期格式
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String date = format.format(curDate);
        String filename = date + ".jpg";
        String pathFile = strPath + "/" + filename;
        file = new File(pathFile);
        Uri imageUri = Uri.fromFile(file);
        LogUtils.d("imgurl", file + "");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 0);
    }

    /**
     * Deletes depth-first: files first, then subdirectories recursively, then the directory
     * itself. A missing path returns at once, and any exception is printed and swallowed.
     */
    private static void deleteDirectory(File file) {
        try {
            // 判断文件是否存在
            if (!file.exists()) {
                return;
            }

            // 取得这个目录下的所有子文件对象
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // 遍历该目录下的文件对象
                if (files == null || files.length == 0) {
                    file.delete();
                    return;
                }
                for (File f : files) {
                    // 子目录递归删除
                    if (f.isDirectory()) {
                        deleteDirectory(f);
                    } else if (f.isFile()) {
                        f.delete();
                    }
                }

                // 删除文件夹
                file.delete();
            } else {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the directory is missing or cannot be listed; otherwise it collects
     * regular files only, skips subdirectories, and walks listFiles in reverse order.
     */
    public ArrayList<String> getPictures(final String strPath) {
        ArrayList<String> list = new ArrayList<>();

        File file = new File(strPath);
        File[] allFiles = file.listFiles();
        if (allFiles == null) {
            return null;
        }
        for (int i = allFiles.length - 1; i >= 0; i--) {
            File f = allFiles[i];
            if (f.isFile()) {
                list.add(f.getPath());
            }
        }
        return list;
    }
}
