/*
 * Provides a base fragment that inflates a subclass layout once and builds a view helper and a
 * network helper, whose callbacks are forwarded to hooks subclasses can override. It also passes
 * loading and error display to the hosting activity. The lifecycle sets the fields in order:
 * onAttach stores the activity, onCreate copies it into mContext, onCreateView inflates
 * mContentView, and onActivityCreated builds the helpers before calling initView. Because of that
 * order, initView can rely on viewHelper and netHelper. Whenever the user-visible hint turns true,
 * lazyLoad runs. The loading and error helpers require the host to be a BaseActivity.
 */
package com.dalvoto.manage.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvoto.manage.manager.net.StringCallBack;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.helper.NetHelper;
import com.dalvoto.manage.ui.helper.ViewHelper;
import com.zhy.autolayout.utils.ScreenUtils;

import okhttp3.Call;
import okhttp3.Request;

public abstract class BaseFragment extends Fragment {

    protected View mContentView;
    private ViewGroup mView;
    public View mViews;
    protected ViewHelper viewHelper;
    public Activity mActivity;
    public Context mContext;
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    protected NetHelper netHelper;

    //获取控件
    protected <T extends View> T find(int id) {
        // Unchecked cast: the return type comes from the assignment target, so asking for the
        // wrong view type fails with ClassCastException at the caller. It also needs mContentView
        // to be inflated first, or it throws NullPointerException.
        return (T) mContentView.findViewById(id);
    }

    /**
     * 当前是否对用户可见
     */
    public boolean isVisible = false;

    /**
     * fragment被设置为可见或不可见时，会回调这个方法
     * 如果是可见的，回调lazyLoad()方法
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad runs on every change to visible, not only the first, so a subclass that loads
        // data there reloads each time the page becomes visible again.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 每次可见的时候都要调用lazyLoad方法
     */
    private void onVisible() {
        lazyLoad();// 开始加载数据
    }

    /**
     * 不可见
     */
    private void onInvisible() {
    }


    public abstract void lazyLoad();

    /**
     * 获取布局文件
     *
     * @return ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View控件
     */
    protected abstract void initView();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the attach context to be an Activity; onCreate then reuses mActivity
        // as mContext, so mContext stays null until onCreate.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = mActivity;
        //不恢复已保存的子Fragment
        if (savedInstanceState != null) {
            // Removing the saved child fragment state means the framework does not restore any
            // child fragments; they must be created again.
            savedInstanceState.remove("android:fragments");
        }
        if (savedInstanceState != null) {
            // A missing key reads as false, so the fragment is shown. The hide or show is
            // committed as its own transaction on the fragment manager.
            boolean isHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (isHidden) {
                ft.hide(BaseFragment.this);
            } else {
                ft.show(BaseFragment.this);
            }
            ft.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onDestroyView, so a later onCreateView returns the same
        // instance instead of inflating again.
        if (mContentView == null) {
            mContentView = inflater.inflate(getLayoutId(), container, false);
        }
        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The helpers must exist before initView, because subclasses look up views and start
        // requests through them there.
        initHelper();
        initView();
    }

    /**
     * 初始化Helper
     */
    private void initHelper() {
        viewHelper = new ViewHelper(mContext, mContentView);
        // The anonymous callback sends each network event to this fragment's hooks. onBefore,
        // onError and onAfter first run the StringCallBack behaviour through super, while
        // onResponse goes straight to the hook. The int id is the request id chosen by whoever
        // started the request; the list subclasses use it to tell a refresh from a load-more.
        netHelper = new NetHelper(mContext, new StringCallBack(mContext) {
            @Override
            public void onResponse(BaseResponse response, int id) {
                BaseFragment.this.onResponse(response, id);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                BaseFragment.this.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                BaseFragment.this.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                BaseFragment.this.onAfter(id);
            }
        });
    }

    /**
     * 请求网络返回之后
     *
     * @param response
     * @param i
     */
    protected void onResponse(BaseResponse response, int i) {

    }

    /**
     * 请求网络之前
     *
     * @param request
     * @param i
     */
    protected void onBefore(Request request, int i) {

    }

    /**
     * 请求网络错误
     *
     * @param call
     * @param e
     * @param i
     */
    protected void onError(Call call, Exception e, int i) {

    }

    /**
     * 请求网络结束
     *
     * @param i
     */
    protected void onAfter(int i) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void showLoading() {
        // Loading, no-network and non-200 handling are passed to the host activity. The cast
        // throws ClassCastException if the host is not a BaseActivity, and nothing happens before
        // onCreate sets mContext.
        if (mContext != null)
            ((BaseActivity) mContext).showLoading();
    }

    public void hideLoading() {
        if (mContext != null)
            ((BaseActivity) mContext).hideLoading();
    }

    public void noNetWork() {
        if (mContext != null)
            ((BaseActivity) mContext).noNetWork();
    }

    public void isNotTwohundred(BaseResponse response) {
        if (mContext != null)
            ((BaseActivity) mContext).isNotTwohundred(response);
    }


    public View getRootView() {
        return mContentView;
    }

    /**
     * 跳转Activity
     *
     * @param c
     */
    public void startActivity(Class<?> c) {
        // Starts through mContext rather than the fragment, so this only works after onCreate has
        // set it.
        mContext.startActivity(new Intent(mContext, c));
    }

    public void startActivityForResult(Class<?> c, int requestCode, Bundle b) {
        // Uses the fragment's own startActivityForResult, so the result comes back to this
        // fragment's onActivityResult with requestCode; the entries of b are added to the intent
        // extras.
        Intent it = new Intent(mContext, c).putExtras(b);
        startActivityForResult(it, requestCode);
    }

    /**
     * 跳转Activity
     *
     * @param c      跳转的class
     * @param bundle 携带的数据
     */
    public void startActivity(Class<?> c, Bundle bundle) {
        Intent it = new Intent(mContext, c).putExtras(bundle);
        startActivity(it);
    }

    /**
     * 添加虚拟状态栏
     */
    private void addStatusBar() {
        if (mContentView == null) {
            mContentView = new View(getContext());
            int screenWidth = getResources().getDisplayMetrics().widthPixels; // 屏幕宽（像素，如：480px）
            int statusBarHeight = ScreenUtils.getStatusBarHeight(mContext);// 状态栏高度（像素）
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenWidth, statusBarHeight);
            mContentView.setLayoutParams(params);
            mContentView.requestLayout();
            if (mView != null)
                mView.addView(mContentView, 0);
        }
    }


    /**
     * 刷新数据
     */
    public void onRefreshData() {
    }

    /**
     * 停止刷新
     */
    public void stopRefreshData() {
    }

    public boolean getBar() {
        return false;
    }
}
