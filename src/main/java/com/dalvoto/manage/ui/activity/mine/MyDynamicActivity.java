/*
 * Shows a hub of the user's dynamic-feed counters and entries, each of which opens DynamicActivity
 * in a different page state. getData requests the home-page summary with the stored token under
 * request code 1. onResponse matches that code, stores the parsed bean and hands off to initData,
 * which fills the counters, toggles the red dot and posts a CheckULineEvb. Data is requested from
 * initView, again in onResume, and on each pull-to-refresh.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.CheckULineEvb;
import com.dalvoto.manage.model.bean.mine.DynamicHomePageBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.StatusBarUtil1;
import com.dalvoto.manage.util.UIUtils;
import com.sangfor.sdk.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的动态页
 */

public class MyDynamicActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout left_bar_ll;
    LinearLayout dynamic_ll;
    LinearLayout my_favorites_ll;
    LinearLayout my_dynamic_ll;
    LinearLayout my_like_ll;
    LinearLayout at_my_dynamic_ll;
    LinearLayout my_forward_ll;
    LinearLayout my_comment_ll;

    TextView dynamic_tv;
    TextView collect_tv;
    TextView like_tv;
    /**
     * One Bundle is reused for every navigation. Each click overwrites the same pageState key
     * before starting the activity.
     */
    private Bundle bundle = new Bundle();
    /**
     * Set only by a code-200 response and null until then, which initData checks.
     */
    private DynamicHomePageBean dynamicHomePageBean;

    ImageView dynamic_red_dot;
    SwipeRefreshLayout mSwipe;

    @Override
    protected int getLayoutId() {
        return com.dalvoto.managezr.R.layout.activity_my_dynamic;
    }

    @Override
    protected void initView() {
        // Must run before the listeners below, since it fills the view fields they use.
        ButterKnife.bind(this);
        StatusBarUtil1.setTranslucentStatus(this);
        StatusBarUtil1.setImmersiveStatusBar(this, true);
        // R here is the imported class, not the fully qualified one used elsewhere in this file.
        StatusBarUtil1.setStatusBarColor(this, getResources().getColor(R.color.white));
        left_bar_ll.setOnClickListener(this);
        dynamic_ll.setOnClickListener(this);
        my_favorites_ll.setOnClickListener(this);
        my_dynamic_ll.setOnClickListener(this);
        my_like_ll.setOnClickListener(this);
        at_my_dynamic_ll.setOnClickListener(this);
        my_forward_ll.setOnClickListener(this);
        my_comment_ll.setOnClickListener(this);

        // Replaces the view that ButterKnife bound into mSwipe with the one viewHelper returns for
        // the same id.
        mSwipe = (SwipeRefreshLayout) viewHelper.getView(com.dalvoto.managezr.R.id.mswipeRefreshLayout);
        mSwipe.setColorSchemeResources(com.dalvoto.managezr.R.color.callkit_color_90mask,
                com.dalvoto.managezr.R.color.callkit_color_actionbar_bg,
                com.dalvoto.managezr.R.color.callkit_color_normal_text,
                com.dalvoto.managezr.R.color.callkit_color_text_operation_disable,
                com.dalvoto.managezr.R.color.callkit_search_text_color);
        //下拉刷新设置监听
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                // The spinner is hidden after a fixed 1000 ms, whether or not the request has
                // answered by then.
                mSwipe.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipe.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        getData();
    }


    @Override
    public void onClick(View view) {
        // Each entry sends its own pageState string; for example, tapping my_like_ll sends "3".
        // left_bar_ll just closes the page.
        switch (view.getId()) {
            case com.dalvoto.managezr.R.id.left_bar_ll:
                finish();
                break;
            case com.dalvoto.managezr.R.id.dynamic_ll:
                //动态
                bundle.putString("pageState", "0");
                startActivity(DynamicActivity.class, bundle);
                break;
            case com.dalvoto.managezr.R.id.my_favorites_ll:
                //我收藏的
                bundle.putString("pageState", "1");
                startActivity(DynamicActivity.class, bundle);
                break;
            case com.dalvoto.managezr.R.id.my_dynamic_ll:
                //我发布的
                bundle.putString("pageState", "2");
                startActivity(DynamicActivity.class, bundle);
                break;
            case com.dalvoto.managezr.R.id.my_like_ll:
                //我点赞的
                bundle.putString("pageState", "3");
                startActivity(DynamicActivity.class, bundle);
                break;
            case com.dalvoto.managezr.R.id.at_my_dynamic_ll:
                //@我的
                bundle.putString("pageState", "5");
                startActivity(DynamicActivity.class, bundle);
                break;
            case com.dalvoto.managezr.R.id.my_forward_ll:
                bundle.putString("pageState", "6");
                startActivity(DynamicActivity.class, bundle);
                break;
            case com.dalvoto.managezr.R.id.my_comment_ll:
                bundle.putString("pageState", "7");
                startActivity(DynamicActivity.class, bundle);
                break;
        }
    }

    /**
     * 根据获取的数据设置我的动态信息
     */
    private void initData() {
        if (dynamicHomePageBean != null) {
            // A count of "0" is shown as empty text, so only non-zero counts appear; for example,
            // "12" shows as 12.
            collect_tv.setText(dynamicHomePageBean.getData().getMyCollect().equals("0") ? "" : dynamicHomePageBean.getData().getMyCollect());
            dynamic_tv.setText(dynamicHomePageBean.getData().getMyMessage().equals("0") ? "" : dynamicHomePageBean.getData().getMyMessage());
            like_tv.setText(dynamicHomePageBean.getData().getMyLike().equals("0") ? "" : dynamicHomePageBean.getData().getMyLike());
            // An empty atRemind counts as 0; any other must be a numeric string.
            int atRemind = dynamicHomePageBean.getData().getAtRemindCount();
            // For example, an atRemind of 3 shows the dot, while 0 or a negative value hides it
            // with GONE, which also frees its space.
            if (atRemind > 0) {
                dynamic_red_dot.setVisibility(View.VISIBLE);
            } else {
                dynamic_red_dot.setVisibility(View.GONE);
            }

            // The event posted to the default EventBus carries type "2" and a pointNum of "1" or
            // "0" matching the dot. BaseApplication.isSubscript keeps the same flag as shared
            // state.
            CheckULineEvb logUpLoadBean = new CheckULineEvb();
            logUpLoadBean.setType("2");
            if (atRemind <= 0) {
                logUpLoadBean.setPointNum("0");
                BaseApplication.isSubscript = false;
            } else {
                logUpLoadBean.setPointNum("1");
                BaseApplication.isSubscript = true;
            }
            EventBus.getDefault().post(logUpLoadBean);
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        // Only request code 1, the one getData uses, is handled; other codes are ignored.
        if (requestCode == 1) {
            if (response.getCode() == 200) {
                response.getData();
                dynamicHomePageBean = response.getDataBean(DynamicHomePageBean.class);
                initData();
            } else {
                // Any non-200 code first goes through isNotTwohundred. Code 103 then shows the
                // message, closes all activities through ActivityCollector, opens LoginActivity
                // and finishes this one. Code 101 only shows the message.
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }
                if (response.getCode() == 101) {
                    UIUtils.showToast(response.getDes());
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the page, for example after coming back from DynamicActivity.
        getData();
    }

    public void getData() {
        // Nothing is sent if netHelper rejects the URL.
        if (netHelper.checkUrl(getUrl()) == false) return;
        String map = getParameter();
        // getParameter yields null, so the token travels in the query string built by getUrl.
        netHelper.getOrPostRequest(1, getUrl(), map, null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // The token is read from SPUtils on each call, so a newly saved token is used on the next
        // request.
        String token = SPUtils.getString("token", "");
        return HttpManager.getHomePage + "?token=" + token;
    }

}
