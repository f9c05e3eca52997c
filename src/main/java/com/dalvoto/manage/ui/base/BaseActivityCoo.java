/*
 * Base activity for subclasses to extend. onCreate sets up left-edge swipe-back, registers the
 * instance in a shared static list and in ActivityCollector, and sets the subclass layout. It then
 * wires a NetHelper whose callbacks show and hide loading around each request and forward each
 * stage to overridable hooks, and finally calls init(Bundle) and initView. onResume and onPause
 * track the foreground instance in a static field, while finish and onDestroy drop the instance
 * from the list, so exitApp can finish every registered screen. Each onStart re-applies immersive
 * flags when the device reports a navigation bar, and string-based navigation resolves short class
 * names against the activity package.
 */
package com.dalvoto.manage.ui.base;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dalvoto.manage.manager.net.StringCallBack;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.helper.NetHelper;
import com.dalvoto.manage.ui.helper.ViewHelper;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public abstract class BaseActivityCoo extends AppCompatActivity implements BGASwipeBackHelper.Delegate {

    /**
     * Uses the runtime subclass's simple name, so log tags name the concrete screen rather than
     * this base class.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Set in onResume, cleared in onPause, and cleared in onStop only while it still holds that
     * instance; getActivity() returns it.
     */
    protected static BaseActivityCoo activity;
    /**
     * Holds every instance from onCreate until finish or onDestroy removes it; additions, removals
     * and the exitApp snapshot all lock on this list.
     */
    protected static List<BaseActivityCoo> activities = new LinkedList<>();
    protected NetHelper netHelper;
    protected ViewHelper viewHelper;
    /**
     * Captured in onCreate after setContentView, so it is ready when init() reads it on each
     * onStart.
     */
    private View decorView;
    protected ActionBar actionBar;
    protected BGASwipeBackHelper mSwipeBackHelper;

    private long mExitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);
        synchronized (activities) {
            activities.add(this);
        }
        ActivityCollector.OnCreateActivity(this); //加入集合
        onBeforeSetContentLayout();
        // onBeforeSetContentLayout is the last subclass hook that runs before getLayoutId's layout
        // is inflated.
        setContentView(getLayoutId());
        decorView = getWindow().getDecorView();
        // Helpers are built before init and initView, so both hooks can already use netHelper and
        // viewHelper.
        initHelper();
        init(savedInstanceState);
        initView();
    }

    protected abstract int getLayoutId();

    protected void onBeforeSetContentLayout() {
    }

    /**
     * 初始化滑动返回。在 super.onCreate(savedInstanceState) 之前调用该方法
     */
    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        mSwipeBackHelper.setSwipeBackEnable(true);  // 是否启用滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);  // 是否只能左侧边缘触发滑动返回
        mSwipeBackHelper.setIsWeChatStyle(false);  // 是否启用微信的响应式滑动返回
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        mSwipeBackHelper.setIsNeedShowShadow(true);
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);  // 滑动返回的阈值
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity, meaning no view consumed them, are reported as not
        // handled.
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Runs once a swipe completes; the screen is then closed through the helper rather than
        // through a direct finish() here.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first, even when the press is then ignored because a slide is in
        // progress.
        KeyboardUtils.hideKeyboard(this);
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        // Back is delegated to the swipe-back helper instead of super.onBackPressed().
        mSwipeBackHelper.backward();
    }

    private void initHelper() {
        viewHelper = new ViewHelper(this);
        // Every request made through netHelper reports its stages to this callback, which forwards
        // each one to the activity's overridable hooks.
        netHelper = new NetHelper(this, new StringCallBack(this) {
            @Override
            public void onResponse(BaseResponse response, int id) {
                // A null response stops here, so onResponse overrides only ever receive non-null
                // responses.
                if (response == null) {
                    return;
                }
                BaseActivityCoo.this.onResponse(response, id);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Loading is shown before the subclass hook runs, and onAfter hides it again,
                // keeping the indicator paired for each request.
                BaseActivityCoo.this.showLoading();
                BaseActivityCoo.this.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                BaseActivityCoo.this.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // The indicator is hidden before the subclass hook, so the hook already sees it
                // gone.
                BaseActivityCoo.this.hideLoading();
                BaseActivityCoo.this.onAfter(id);
            }
        });
    }

    public void hideLoading() {
    }

    public void showLoading() {
    }

    /**
     * Runs in onCreate after the helpers exist and before initView; savedInstanceState is null on
     * a fresh start.
     */
    protected void init(Bundle savedInstanceState) {

    }


    protected void onAfter(int id) {

    }


    protected void onBefore(Request request, int id) {

    }

    protected void onError(Call call, Exception e, int id) {
        // String.valueOf turns a null exception message into the text "null" instead of failing.
        Log.e("onError===请求失败", String.valueOf(e.getMessage()));
        Log.e("onError===请求失败","请求失败啦");
    }

    protected void onResponse(BaseResponse response, int id) {

    }

    protected abstract void initView();


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home item goes through onBackPressed and then finish(); super still receives the
            // item, and its result is returned.
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        // Calls the no-argument init(), not the init(Bundle) hook, before super.onStart(), so the
        // immersive flags are re-applied every time the screen becomes visible.
        init();
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        activity = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unlike onPause, this clears the shared field only while it still holds this instance.
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyboard(this);
        // Cancels OkHttpUtils requests tagged with this activity, then removes the activity from
        // ActivityCollector and from the static list.
        OkHttpUtils.getInstance().cancelTag(this);//取消提交
        ActivityCollector.OnDestroyActivity(this);
        removeActivity();
    }


    @Override
    public void finish() {
        super.finish();
        // The list entry is removed here and again in onDestroy, so an instance destroyed without
        // finish() is also dropped.
        removeActivity();
    }


    private void removeActivity() {
        // The contains check runs outside the lock and only the removal is synchronized; a second
        // call, from finish and then onDestroy, finds nothing left to remove.
        if (activities.contains(this))
            synchronized (activities) {
                activities.remove(this);
            }
    }

    public static void exitApp() {
        List<BaseActivityCoo> list;
        synchronized (activities) {
            // The loop iterates a copy because each finish() removes its own entry from the live
            // list, which would break iteration over that list.
            list = new ArrayList<>(BaseActivityCoo.activities);
        }
        for (BaseActivityCoo activity : list) {
            activity.finish();
        }
    }

    public void noNetWork() {
        UIUtils.showToast("网络连接异常");
    }

    public void isNotTwohundred(BaseResponse result) {
        // A toast appears only when the response message is non-empty; a null or empty message
        // shows nothing.
        if (!TextUtils.isEmpty(result.getMessage()))
            UIUtils.showToast(result.getMessage());
    }

    public View getRootView() {
        // Returns the first child of the content frame, which is the root view inflated from
        // getLayoutId().
        return ((FrameLayout) ((ViewGroup) this.getWindow().getDecorView()).findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * 获取Toolbar
     */
    public ActionBar getToolBar() {
        return actionBar;
    }

    public void onRefreshData() {

    }

    public void stopRefreshData() {

    }

    /**
     * 获取当前处于前台的实例
     */

    public static BaseActivityCoo getActivity() {
        return activity;
    }

    /**
     * 跳转到某个页面
     *
     * @param clazz
     */
    public void startActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * 跳转到某个页面
     *
     * @param clazz
     */
    public void startActivity(Class clazz, Bundle bundle) {
        startActivity(new Intent(this, clazz).putExtras(bundle));
    }

    /**
     * 跳转到某个页面，并等待返回结果
     */
    public void startActivityForResult(Class clazz, int requestCode, Bundle bundle) {
        startActivityForResult(new Intent(this, clazz).putExtras(bundle), requestCode);
    }


    /**
     * For example, "OrderActivity" resolves to com.dalvoto.manage.ui.activity.OrderActivity, while
     * any name starting with "com." is used unchanged; a null bundle adds no extras.
     */
    public void startActivity(String clazz, Bundle bundle) {
        Class FragmentClass = null;
        try {
            // A menu's class name may be relative to com.dalvoto.manage.ui.activity.
            FragmentClass = Class.forName(clazz.startsWith("com.") ? clazz : "com.dalvoto.manage.ui.activity." + clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, FragmentClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivity(String clazz) {
        Class FragmentClass = null;
        try {
            FragmentClass = Class.forName(clazz.startsWith("com.") ? clazz : "com.dalvoto.manage.ui.activity." + clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this, FragmentClass));
    }

    private void init() {
        // Applied only on API 19 and above, and only when checkDeviceHasNavigationBar() is true;
        // the flags hide the navigation bar and lay content out beneath it, and sticky immersive
        // mode lets a swipe reveal the bar briefly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (checkDeviceHasNavigationBar()) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    /**
     * Starts from the framework bool resource config_showNavigationBar, which gives false when its
     * id is not found. The qemu.hw.mainkeys property then overrides that value: "1" gives false
     * and "0" gives true, while any other value, or a failed reflective call, keeps the resource
     * result.
     */
    public boolean checkDeviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        Resources rs = getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties is not public SDK API, so it is reached by reflection; get is
            // static, so the receiver argument passed to invoke is ignored.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }
}
