/*
 * Base activity with the same swipe-back setup, static instance tracking, NetHelper wiring and
 * navigation helpers as BaseActivityCoo, but with different window and error handling. Before the
 * layout is set on API 21 and above, content is drawn behind a transparent status bar. After the
 * layout is set, AndroidWorkaround is applied to the content view when it reports a navigation
 * bar. Any failed request through netHelper closes the screen and opens LoginActivity.
 * String-based navigation needs fully qualified class names, and isAppOnForeground scans the
 * running process list for this package in the foreground.
 */
package com.dalvoto.manage.ui.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dalvoto.manage.manager.net.StringCallBack;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.helper.NetHelper;
import com.dalvoto.manage.ui.helper.ViewHelper;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.AndroidWorkaround;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public abstract class BaseActivityCopy extends AppCompatActivity implements BGASwipeBackHelper.Delegate {

    /**
     * Holds the concrete subclass's simple name, so each screen logs under its own tag.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Set in onResume, cleared in onPause, and cleared in onStop only if it still holds this
     * instance; read through getActivity().
     */
    protected static BaseActivityCopy activity;
    /**
     * Holds registered instances; additions, removals and the exitApp snapshot all synchronize on
     * this list.
     */
    protected static List<BaseActivityCopy> activities = new LinkedList<>();
    protected NetHelper netHelper;
    protected ViewHelper viewHelper;
    protected ActionBar actionBar;
    protected BGASwipeBackHelper mSwipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);
        synchronized (activities) {
            activities.add(this);
        }
        // This runs before setContentView, so on API 21 and above the subclass layout starts at
        // the top edge of the screen, under the now transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ActivityCollector.OnCreateActivity(this); //加入集合
        onBeforeSetContentLayout();
        setContentView(getLayoutId());

        // Applied to the content view only after the layout is in place, and only when
        // AndroidWorkaround reports a navigation bar.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this))
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        // Helpers exist before init(Bundle) and initView run, so both hooks can use netHelper and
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
        // A completed swipe closes the screen through the helper's swipeBackward().
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        // Back goes straight to the helper's backward(); the soft keyboard is not hidden here.
        mSwipeBackHelper.backward();
    }

    private void initHelper() {
        viewHelper = new ViewHelper(this);
        // Each request made through netHelper reports its stages to this callback, which forwards
        // them to the overridable hooks below.
        netHelper = new NetHelper(this, new StringCallBack(this) {
            @Override
            public void onResponse(BaseResponse response, int id) {
                // A null response ends here, so onResponse overrides receive only non-null
                // responses.
                if (response == null) {
                    return;
                }
                BaseActivityCopy.this.onResponse(response, id);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // showLoading runs before the subclass onBefore hook, and hideLoading runs before
                // onAfter, so the indicator stays paired for each request.
                BaseActivityCopy.this.showLoading();
                BaseActivityCopy.this.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                BaseActivityCopy.this.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                BaseActivityCopy.this.hideLoading();
                BaseActivityCopy.this.onAfter(id);
            }
        });
    }

    public void hideLoading() {
    }

    public void showLoading() {
    }

    protected void init(Bundle savedInstanceState) {

    }


    protected void onAfter(int id) {

    }


    protected void onBefore(Request request, int id) {

    }

    /**
     * Every request error, whatever its cause, logs the message, closes this screen and opens
     * LoginActivity; a subclass that overrides this without calling super skips that redirect.
     */
    protected void onError(Call call, Exception e, int id) {
        Log.e("onError===请求失败", String.valueOf(e.getMessage()));
        finish();
        startActivity(LoginActivity.class);
    }

    protected void onResponse(BaseResponse response, int id) {

    }

    protected abstract void initView();


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home item triggers onBackPressed and then finish(); super still receives the
            // item, and its result is returned.
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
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
        // Sets the shared field to null only while it still holds this instance.
        if (activity == this)
            activity = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests tagged with this activity are cancelled in OkHttpUtils before it is removed
        // from ActivityCollector and the static list.
        OkHttpUtils.getInstance().cancelTag(this);//取消提交
        ActivityCollector.OnDestroyActivity(this);
        removeActivity();
    }

    protected boolean isShowBack() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // The list entry is removed through finish() and also in onDestroy.
        removeActivity();
    }

    private void removeActivity() {
        // contains is checked without the lock and the removal is locked, so the second call, from
        // finish and then onDestroy, finds nothing to remove.
        if (activities.contains(this))
            synchronized (activities) {
                activities.remove(this);
            }
    }

    public static void exitApp() {
        List<BaseActivityCopy> list;
        synchronized (activities) {
            // A snapshot is iterated because each finish() removes its own entry from the live
            // list.
            list = new ArrayList<>(BaseActivityCopy.activities);
        }
        for (BaseActivityCopy activity : list) {
            activity.finish();
        }
    }

    public void noNetWork() {
        UIUtils.showToast("网络连接异常");
    }

    public void isNotTwohundred(BaseResponse result) {
        // The server message is toasted only when it is non-empty; null or empty shows nothing.
        if (!TextUtils.isEmpty(result.getMessage()))
            UIUtils.showToast(result.getMessage());
    }

    public View getRootView() {
        // Returns the first child of android.R.id.content, which is the root of the layout set in
        // onCreate.
        return ((FrameLayout) ((ViewGroup) this.getWindow().getDecorView()).findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * 获取Toolbar
     */
    public ActionBar getToolBar() {
        return actionBar;
    }


    /**
     * 获取当前处于前台的实例
     */

    public static BaseActivityCopy getActivity() {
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
     * Needs a fully qualified name, such as com.dalvoto.manage.ui.activity.LoginActivity; a null
     * bundle adds no extras.
     */
    public void startActivity(String clazz, Bundle bundle) {
        Class FragmentClass = null;
        try {
            FragmentClass = Class.forName(clazz);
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
            FragmentClass = Class.forName(clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this, FragmentClass));
    }

    /**
     * Returns true only when some running process both has this app's package name as its process
     * name and has foreground importance; a null process list returns false.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        Context applicationContext = getApplicationContext();
        getActivity();
        ActivityManager activityManager = (ActivityManager) applicationContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

}
