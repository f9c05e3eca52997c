/*
 * Shows the phone's current Wi‑Fi name and BSSID and keeps a list of nearby networks that the user
 * can tap to connect. initView binds the title bar, checks location permissions and either
 * requests them or fills in the connected network. The list is set up in initRecycler, which runs
 * only from the permission result. Scan results become WifiBean entries in realWifiList, the list
 * the adapter shows, and WifiBroadcastReceiver rebuilds or re-marks it on Wi‑Fi state, network
 * state and scan events, with connectType carrying the last connection state between events.
 */
package com.dalvoto.manage.ui.activity.use;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.ui.activity.hr.sign.SignruleSettingAdd;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.wificonnect.adapter.WifiListAdapter;
import com.dalvoto.manage.ui.wificonnect.bean.WifiBean;
import com.dalvoto.manage.ui.wificonnect.dialog.WifiLinkDialog;
import com.dalvoto.manage.ui.wificonnect.utils.CollectionUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements View.OnClickListener so the title bar containers route their taps to onClick.
 */
public class TestWifiMainActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "TestWifiMainActivity";

    //权限请求码
    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * Both location permissions are checked and requested as one set, and each must be granted
     * before scanning goes ahead.
     */
    private static final String[] NEEDED_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Read in initView and updated in onRequestPermissionsResult; initRecycler fills the list only
     * while it is true.
     */
    private boolean mHasPermission;

    private RecyclerView recyWifiList;
    private WifiListAdapter adapter;
    /**
     * The adapter holds this same list, so every rebuild clears and refills it in place rather
     * than replacing it.
     */
    List<WifiBean> realWifiList = new ArrayList<>();

    /**
     * The generated binder in this package assigns these five fields directly, which needs them
     * non-private; they are null until ButterKnife.bind runs.
     */
    TextView right_tv;
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    LinearLayout bottom_bar_ll;
    //加载对话框
    private LoadingDialog dialog;
    private TextView wifi_name_tv;
    private TextView wifi_mac_address_tv;

    /**
     * 0:未连接 1：已连接 2：正在连接
     */
    private int connectType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_main;
    }

    /**
     * Binding has to come first because every title bar call below uses the bound fields. The
     * closing branch: no permission with Wi‑Fi on requests permissions, permission with Wi‑Fi on
     * shows the connected network, and anything else, Wi‑Fi off included, only shows the
     * not-connected toast.
     */
    @Override
    protected void initView() {
        //ButterKnife绑定
        ButterKnife.bind(this);
        //判断是否具有权限
        mHasPermission = checkPermission();
        //设置标题
        title_tv.setText("wifi信息");
        //设置返回可点击
        left_bar_ll.setVisibility(View.VISIBLE);

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        right_tv.setText("");
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll.setVisibility(View.GONE);
        // One dialog instance is shared: the receiver shows it while connecting and dismisses it
        // on connect or disconnect.
        dialog = new LoadingDialog(TestWifiMainActivity.this)
                .setMessage("正在连接请稍等");

        wifi_name_tv = (TextView) viewHelper.getView(R.id.wifi_name_tv);
        wifi_mac_address_tv = (TextView) viewHelper.getView(R.id.wifi_mac_address_tv);

        //第一步：判断是否具有获取WIFI的权限并且WIFI是否是打开状态
        if (!mHasPermission && WifiSupport.isOpenWifi(this)) {
            requestPermission();
        } else if (mHasPermission && WifiSupport.isOpenWifi(this)) {

            // A null result is treated as no connected network.
            WifiInfo wifiInfo = WifiSupport.getConnectedWifiInfo(TestWifiMainActivity.this);
            if (wifiInfo != null) {
                wifi_name_tv.setText(SignruleSettingAdd.SubString(wifiInfo.getSSID()));

                // The BSSID is shown uppercased, the same form wifiListSet compares against.
                wifi_mac_address_tv.setText(wifiInfo.getBSSID().toUpperCase());
            } else {
                UIUtils.showToast("当前未连接wifi");
            }
        } else {
            Toast.makeText(this, "当前未连接wifi", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Creates the adapter around realWifiList, so it must run before sortScaResult or wifiListSet
     * use the adapter.
     */
    private void initRecycler() {

        //绑定recycleview
        recyWifiList = findViewById(R.id.recy_list_wifi);
        //此次创建只有一个对象
        adapter = new WifiListAdapter(this, realWifiList);
        recyWifiList.setLayoutManager(new LinearLayoutManager(this));
        recyWifiList.setAdapter(adapter);
        //第一步：判断是否具有获取WIFI的权限并且WIFI是否是打开状态
        if (WifiSupport.isOpenWifi(this) && mHasPermission) {
            sortScaResult();

        } else {
            Toast.makeText(this, "WIFI处于关闭状态或权限获取0失败22222", Toast.LENGTH_SHORT).show();
        }
            // The listener is attached whichever branch ran, so taps work once a later scan fills
            // the list.
            adapter.setOnItemClickListener(new WifiListAdapter.onItemClickListener() {
                @Override
                public void onItemClick(View view, int postion, Object o) {
                    WifiBean item = realWifiList.get(postion);
                    // Entries marked connecting are ignored; only not-connected or connected
                    // entries start a connection.
                    if (item.getState().equals("未连接") || item.getState().equals("已连接")) {


                        //判断热点是否无密码
                        if (WifiSupport.getWifiCipher(realWifiList.get(postion).getCapabilities())
                                == WifiSupport.WifiCipherType.WIFICIPHER_NOPASS) {
                            // For an open network a saved configuration with the same name is
                            // reused; without one, a new configuration with no password and the
                            // no-password cipher type is created and added.
                            WifiConfiguration tempConfig = WifiSupport.isExsits(item.getWifiName(),
                                    TestWifiMainActivity.this);
                            if (tempConfig == null) {
                                //构造WifiConfiguration
                                WifiConfiguration wcfg = WifiSupport
                                        .createWifiConfig(item.getWifiName(), null,
                                                WifiSupport.WifiCipherType.WIFICIPHER_NOPASS);
                                WifiSupport.addNetWork(wcfg, TestWifiMainActivity.this);
                            } else {
                                //进行连接
                                WifiSupport.addNetWork(tempConfig, TestWifiMainActivity.this);
                            }
                        } else {
                            //弹出对话框输入密码、、、、、、


                            noConfigurationWifi(postion);
                        }
                    }
                }
            });

    }


    //弹出对话框输入密码、
    private void noConfigurationWifi(int postion) {
        // The dialog gets the tapped entry's name and capabilities; postion indexes realWifiList
        // and must still be valid here.
        WifiLinkDialog wifiLinkDialog = new WifiLinkDialog(TestWifiMainActivity.this, R.style.dialog_download,
                realWifiList.get(postion).getWifiName(), realWifiList.get(postion).getCapabilities());
        if (!wifiLinkDialog.isShowing()) {
            wifiLinkDialog.show();
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    //此时需要注销广播接收器
    @Override
    protected void onPause() {
        super.onPause();

        // wifiListSet nulls wifiReceiver after unregistering it, so this check keeps onPause from
        // unregistering it a second time.
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back container finishes the activity; taps on right_bar_ll reach the default
        // branch and do nothing.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            default:
        }
    }

    //对网络列表的重新设置，
    public void wifiListChange() {
        // The rebuild resets every entry to not connected, then the current network is re-marked
        // with the last stored connectType.
        sortScaResult();//重置热点列表
        WifiInfo wifiInfo = WifiSupport.getConnectedWifiInfo(TestWifiMainActivity.this);
        // With no connected network the rebuilt list is left unmarked.
        if (wifiInfo != null) {
            //获取当前网络
            wifiListSet(wifiInfo.getSSID(), wifiInfo.getBSSID(), connectType);
        }
    }

    //设置已连接还是正在连接中,
    public void wifiListSet(String ssid, String mac, int conType) {
        // mac must not be null: it is uppercased here and again for the address check below.
        Log.e(TAG, "macId=====" + mac.toUpperCase());

        // bean is a fresh copy that replaces the matched entry, so index 0 ends up holding a new
        // object with the new state.
        WifiBean bean = new WifiBean();
        if (!CollectionUtils.isNullOrEmpty(realWifiList)) {
            //如果不为空，先设置默认都是未连接
            for (int i = 0; i < realWifiList.size(); i++) {
                WifiBean item = realWifiList.get(i);
                item.setState("未连接");
            }

            // Sorting after the reset puts the list in WifiBean's natural order before the current
            // network is pulled to the front.
            Collections.sort(realWifiList);

            //重新设置当前网络
            int pos = -1;
            for (int i = 0; i < realWifiList.size(); i++) {
                WifiBean item = realWifiList.get(i);
                // WifiInfo.getSSID wraps names in double quotes, so the scan name is quoted before
                // comparing: an entry named Office matches ssid "Office" with quotes. The pos
                // check keeps only the first match.
                if (pos == -1 && ("\"" + item.getWifiName() + "\"").equals(ssid)) {

                    bean.setLevel(item.getLevel());
                    bean.setWifiName(item.getWifiName());
                    bean.setCapabilities(item.getCapabilities());
                    // Only 1 means connected; any other value, including the initial 0, marks the
                    // entry as connecting.
                    if (conType == 1) {
                        //已连接
                        bean.setState("已连接");
                        // When connected to the access point with this fixed BSSID, a success
                        // toast is shown and the receiver is unregistered and nulled, which ends
                        // further updates and lets onPause skip it.
                        if (mac.toUpperCase().equals("C0:61:18:0D:52:54")){
                            UIUtils.showToast("打卡成功");
                            if (wifiReceiver != null) {
                                unregisterReceiver(wifiReceiver);
                                wifiReceiver = null;
                            }
                        }

                    } else {
                        //正在连接中
                        bean.setState("正在连接");
                    }
                    pos = i;
                }
            }

            // Example: with the match at pos 3, that entry is removed and the copy inserted at 0,
            // shifting entries 0 to 2 down by one.
            if (pos != -1) {
                realWifiList.remove(pos);
                realWifiList.add(0, bean);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Inner class so it can change the activity's list, dialog and connectType directly; each
     * branch handles one WifiManager action.
     */
    public class WifiBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // A missing extra defaults to WIFI_STATE_DISABLING, which only logs.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_DISABLING);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_ENABLED:
                        Log.d(TAG, "已经打开");
                        // Wi‑Fi turning on rebuilds the list from the scan results.
                        sortScaResult();
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        Log.d(TAG, "正在打开");
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        Log.d(TAG, "已经关闭");
                        Toast.makeText(TestWifiMainActivity.this, "WIFI处于关闭状态", Toast.LENGTH_SHORT).show();
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        Log.d(TAG, "正在关闭");
                        break;
                    case WifiManager.WIFI_STATE_UNKNOWN:
                        Log.d(TAG, "未知状态");
                        break;
                    default:
                        break;
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                Log.d(TAG, "--NetworkInfo--" + info.toString());
                // Disconnect marks every entry not connected without reordering the list.
                if (NetworkInfo.State.DISCONNECTED == info.getState()) {//wifi没连接上
                    Log.d(TAG, "wifi没连接上");
                    dialog.dismiss();
                    for (int i = 0; i < realWifiList.size(); i++) {
                        WifiBean item = realWifiList.get(i);
                        item.setState("未连接");

                    }
                    adapter.notifyDataSetChanged();
                } else if (NetworkInfo.State.CONNECTED == info.getState()) {//wifi连接上了
                    Log.d(TAG, "wifi连接上了");
                    dialog.dismiss();

                    // connectType is stored before wifiListSet so that later scan rebuilds in
                    // wifiListChange reapply the same state.
                    WifiInfo wifiInfo = WifiSupport.getConnectedWifiInfo(TestWifiMainActivity.this);
                    //已连接
                    connectType = 1;
                    wifiListSet(wifiInfo.getSSID(), wifiInfo.getBSSID(), connectType);
                } else if (NetworkInfo.State.CONNECTING == info.getState()) {//wifi正在连接
                    Log.d(TAG, "wifi正在连接");
                    // The loading dialog stays up from connecting until a connected or
                    // disconnected event dismisses it.
                    dialog.show();
                    WifiInfo wifiInfo = WifiSupport.getConnectedWifiInfo(TestWifiMainActivity.this);
                    //正在连接中
                    connectType = 2;
                    wifiListSet(wifiInfo.getSSID(), wifiInfo.getBSSID(), connectType);
                }

            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                // New scan results rebuild the list and re-mark the current network.
                Log.d(TAG, "网络列表变化了");
                //对网络列表的重新设置，
                wifiListChange();
            }
        }
    }

    //WIFI状态广播接收器
    private WifiBroadcastReceiver wifiReceiver;

    //判断是否获取权限
    private boolean checkPermission() {
        // Returns false at the first permission not granted, so true means every entry in
        // NEEDED_PERMISSIONS is granted.
        for (String permission : NEEDED_PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(
                    this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    //请求权限
    private void requestPermission() {
        // The answer arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, PERMISSION_REQUEST_CODE);
    }

    //创建热点列表
    public void sortScaResult() {
        // Same-name duplicates are dropped first, so each name appears once; each bean starts as
        // not connected, and its level is WifiSupport.getLevel of the raw scan level turned into a
        // string.
        List<ScanResult> scanResults = WifiSupport.getWifiScanResult(this);
        //将同名热点去除
        List<ScanResult> withoutSameWifi = WifiSupport.noSameName(scanResults);
        // Cleared before the check, so an empty or null scan leaves realWifiList empty.
        realWifiList.clear();
        if (!CollectionUtils.isNullOrEmpty(withoutSameWifi)) {
            for (int i = 0; i < withoutSameWifi.size(); i++) {
                WifiBean bean = new WifiBean();
                bean.setWifiName(withoutSameWifi.get(i).SSID);
                bean.setState("未连接");
                bean.setCapabilities(withoutSameWifi.get(i).capabilities);
                bean.setLevel(WifiSupport.getLevel(withoutSameWifi.get(i).level) + "");
                realWifiList.add(bean);

                // Sorting and notifying after each add keeps the list sorted at every step and
                // fully sorted when the loop ends.
                Collections.sort(realWifiList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are only passed to super.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean granted = true;
            // An empty grantResults leaves granted true, so that case counts as granted.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    //如果有一个没有授予权限，granted为false
                    granted = false;
                    break;
                }
            }
            if (granted) {
                mHasPermission = true;
                // Wi‑Fi is checked again at this point; with it off the list is not set up and a
                // toast is shown instead.
                if (WifiSupport.isOpenWifi(this) && mHasPermission) {
                    initRecycler();
                } else {
                    Toast.makeText(this, "WIFI处于关闭状态或权限获取失败1111", Toast.LENGTH_SHORT).show();
                }

            } else {
                // A denial clears the flag, so the list stays unbuilt until permission is granted.
                mHasPermission = false;
                Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
