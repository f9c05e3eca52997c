/*
 * Hosts the main screen: a bottom tab bar that switches among three fragments, plus session
 * upkeep. onCreate sets a white immersive status bar and registers for EventBus, and onDestroy
 * undoes the registration. initView builds the tabs. Network results from the base class's
 * netHelper arrive in onResponse and onError. A successful login response is written field by
 * field to SPUtils preferences. A timeout, or a CheckULineEvb event of type "0", sends the user to
 * LoginActivity and finishes this screen. Back is consumed, so leaving needs two presses within
 * two seconds.
 */
package com.dalvoto.manage.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.CheckULineEvb;
import com.dalvoto.manage.model.bean.hr.User;
import com.dalvoto.manage.ui.adapter.TabEntity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.fragment.HRFragment;
import com.dalvoto.manage.ui.fragment.MFragment;
import com.dalvoto.manage.ui.fragment.MsgFragment;
import com.dalvoto.manage.util.BadgeUtil;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.StatusBarUtil1;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CzyMainActivity extends BaseActivity implements OnTabSelectListener {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles; their count drives the loop in initView, so both icon arrays must hold at least
     * as many entries.
     */
    private String[] mTitles = UIUtils.getStringArray(R.array.main_tabs);
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Icon resources indexed by tab position; the second and third tabs use the same pair.
     */
    private int[] mIconUnselectIds = {R.mipmap.oa_icon_pre, R.mipmap.hr_icon_pre, R.mipmap.hr_icon_pre};
    private int[] mIconSelectIds = {R.mipmap.oa_icon_after, R.mipmap.hr_icon_after, R.mipmap.hr_icon_after};
    private int barHigh = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil1.setImmersiveStatusBar(this, true);
        StatusBarUtil1.setStatusBarColor(this, getResources().getColor(com.sangfor.sdk.R.color.white));
        // Registration is needed for getEventBus to receive events, and onDestroy undoes it.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initView() {
        // Fragment order must match the title and icon order, since CommonTabLayout pairs them by
        // index and shows them in R.id.fg_content.
        mFragments.add(new MsgFragment());
        mFragments.add(new HRFragment());
        mFragments.add(new MFragment());
        CommonTabLayout mTabLayout = (CommonTabLayout) viewHelper.getView(R.id.mTabLayout);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mTabLayout.setTabData(mTabEntities, this,R.id.fg_content, mFragments);
        mTabLayout.setOnTabSelectListener(this);
        // Opens on the first tab, the MsgFragment.
        mTabLayout.setCurrentTab(0);

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        EventBus.getDefault().unregister(this);
        Log.e("CzyMainActivity=====", "这一页会不会注销");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two presses within two seconds exit. The first press shows a toast and arms mIsExit, and
        // a delayed task clears it after 2000 ms. A second press while armed saves "isExit" as
        // true and finishes. Returning true stops the default back handling in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                SPUtils.saveBoolean("isExit", true);
                finish();
            } else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set by the first back press and cleared by the delayed task in onKeyDown.
     */
    private boolean mIsExit = false;

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the screen becomes visible, the stored badge count and the launcher icon badge
        // are reset to zero.
        SPUtils.saveInt("badge", 0);
        BadgeUtil.setBadgeCount(this, 0, R.mipmap.app_icon);
    }

    /**
     * 登录
     */
    private void startLogin() {
        // Re-login sends the name and password saved in preferences, plus the stored token and the
        // push registration id. The reply comes back to onResponse under request id 1.
        String userName = SPUtils.getString("loginName", "");
        String userPass = SPUtils.getString("passWord", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("loginName", userName);
        params.put("passWord", userPass);
        params.put("registId", JPushInterface.getRegistrationID(getApplicationContext()));
        netHelper.postRequest(1, HttpManager.LOGIN_URL, params, null);
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // The id is not checked, so any response with code 200 is read as a User. Each field is
        // saved to SPUtils under the key shown, where other screens can read it. The current push
        // registration id is saved as "regId".
        if (response.getCode() == 200) {
            SPUtils.saveString("token", (response.getDataBean(User.class)).getToken());
            SPUtils.saveString("userName", (response.getDataBean(User.class)).getUserName());
            SPUtils.saveString("userId", (response.getDataBean(User.class)).getUserId());
            SPUtils.saveString("companyName", (response.getDataBean(User.class)).getCompanyName());
            SPUtils.saveString("companyId", (response.getDataBean(User.class)).getCompanyId());
            SPUtils.saveString("regId", JPushInterface.getRegistrationID(getApplicationContext()));
            SPUtils.saveString("positionName", (response.getDataBean(User.class)).getPositionName());
            SPUtils.saveString("positionID", (response.getDataBean(User.class)).getPositionID());
            SPUtils.saveString("idCard", (response.getDataBean(User.class)).getIdCard());
            SPUtils.saveString("sex", (response.getDataBean(User.class)).getSex());
            SPUtils.saveString("sexName", (response.getDataBean(User.class)).getSexName());
            SPUtils.saveString("pcIP", (response.getDataBean(User.class)).getPcIP());
            SPUtils.saveString("employeeState", (response.getDataBean(User.class)).getEmployeeState());
            SPUtils.saveString("suggestionNameType", (response.getDataBean(User.class)).getSuggestionNameType());
            Log.e("userName", (response.getDataBean(User.class)).getUserName());
        } else {
            UIUtils.showToast("登录失败");
        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed request of any id sends the user back to LoginActivity and closes this screen.
        UIUtils.showToast("请求超时");
        mSwipeBackHelper.forwardAndFinish(LoginActivity.class);
    }

    /**
     * A message with what equal to 0 forwards to LoginActivity and finishes; other codes are
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mSwipeBackHelper.forwardAndFinish(LoginActivity.class);
                    break;
            }
        }
    };

    @Subscribe
    public void getEventBus(CheckULineEvb checkULineEvb) {
        // The condition holds only when the type is "0"; any other type, including "1", is
        // ignored.
        if (!checkULineEvb.getType().equals("1") && checkULineEvb.getType().equals("0")) {
            // after two seconds, clear the user and go back to login
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(count -> {
                        // interval emits 0 at once and one more each second, so count reaches 2
                        // about two seconds in. That tick clears the saved user and opens login.
                        if ((2 - count) == 0) {
                            SPUtils.clearSpUser();//清空 user
                            mSwipeBackHelper.forwardAndFinish(LoginActivity.class);
                        }
                    });
        }
    }

}
