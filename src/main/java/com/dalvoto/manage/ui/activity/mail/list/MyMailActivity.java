package com.dalvoto.manage.ui.activity.mail.list;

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
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.mail.bean.MailListPageBean;
import com.dalvoto.manage.ui.activity.mail.edit.MailEdit;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.StatusBarUtil1;
import com.dalvoto.manage.util.UIUtils;
import com.sangfor.sdk.R;

/**
 * Mail home screen. One request (id 1) fills the inbox count and the five folder red dots. Each
 * row opens its folder list.
 */
public class MyMailActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout my_favorites_ll;
    LinearLayout dynamic_ll;//我的--收件
    LinearLayout my_dynamic_ll;
    LinearLayout my_like_ll;
    LinearLayout at_my_dynamic_ll;//收件地址簿
    LinearLayout my_forward_ll;
    LinearLayout my_comment_ll; //我的--删除
    LinearLayout left_bar_ll;
    TextView mail_one_count;
    TextView mail_two_count;
    TextView mail_three_count;
    ImageView addMail;
    ImageView red_dot_five;
    ImageView red_dot_one;
    ImageView red_dot_two;
    ImageView red_dot_three;
    ImageView red_dot_fore;
    SwipeRefreshLayout mSwipe;
    /**
     * A single Bundle is shared by every navigation from this screen. Once the address-book row
     * sets "emailSelecter", every folder opened later also receives that key.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected void initView() {
        // Must run before the listener calls below, because the bound view fields are null until
        // the binder assigns them.
        ButterKnife.bind(this);
        StatusBarUtil1.setTranslucentStatus(this);
        StatusBarUtil1.setImmersiveStatusBar(this, true);
        StatusBarUtil1.setStatusBarColor(this, getResources().getColor(R.color.white));
        left_bar_ll.setOnClickListener(this);
        dynamic_ll.setOnClickListener(this);
        my_favorites_ll.setOnClickListener(this);
        my_dynamic_ll.setOnClickListener(this);
        my_like_ll.setOnClickListener(this);
        addMail.setOnClickListener(this);
        at_my_dynamic_ll.setOnClickListener(this);
        my_forward_ll.setOnClickListener(this);
        my_comment_ll.setOnClickListener(this);
        // Looks up the same view id that the binder already assigned to mSwipe, replacing that
        // reference.
        mSwipe = (SwipeRefreshLayout) viewHelper.getView(com.dalvoto.managezr.R.id.mswipeRefreshLayout);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                // The spinner is hidden after a fixed 1000 ms whether or not the response has
                // arrived. The counts update later from onResponse.
                mSwipe.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mSwipe.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        // Counts load only here and on pull-to-refresh.
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.dalvoto.managezr.R.id.left_bar_ll:
                finish();
                break;
            case com.dalvoto.managezr.R.id.at_my_dynamic_ll:
                // The key stays in the shared bundle for all later navigations, because it is
                // never removed.
                bundle.putString("emailSelecter", "1");
                startActivity(MailAddressList.class, bundle);
                break;
            case com.dalvoto.managezr.R.id.dynamic_ll:
                startActivity(MailBoxList.class, bundle);//收件
                break;
            case com.dalvoto.managezr.R.id.my_favorites_ll:
                startActivity(SendMailList.class, bundle);//已发
                break;
            case com.dalvoto.managezr.R.id.my_forward_ll:
                startActivity(MailStartXList.class, bundle);
                break;
            case com.dalvoto.managezr.R.id.my_like_ll:
                startActivity(MailDraftList.class, bundle);
                break;
            case com.dalvoto.managezr.R.id.my_comment_ll:
                startActivity(MailDeleteList.class, bundle);//删除
                break;
            case com.dalvoto.managezr.R.id.addMail:
                startActivity(MailEdit.class, bundle);//邮件编写
                break;

        }
    }

    private MailListPageBean.DataBean mailPageCounts;

    private void initData() {
        // Nothing is updated until a successful response has stored counts. Only mail_one_count is
        // written; the other two count views keep their layout text.
        if (mailPageCounts != null) {//1：收件箱 2：已发送 3：草稿 4：星标 5：删除
            // 收件

            mail_one_count.setText(mailPageCounts.getInBoxCount().equals("0") ? "" : mailPageCounts.getInBoxCount());
            // A dot hides only for the exact string "0". Any other value, such as "3" or an empty
            // string, shows it.
            if (mailPageCounts.getInBoxUnRead().equals("0")) {
                red_dot_one.setVisibility(View.GONE);
            } else {
                red_dot_one.setVisibility(View.VISIBLE);
            }
            if (mailPageCounts.getOutBoxUnRead().equals("0")) {
                red_dot_two.setVisibility(View.GONE);
            } else {
                red_dot_two.setVisibility(View.VISIBLE);
            }
            if (mailPageCounts.getDraftUnRead().equals("0")) {
                red_dot_three.setVisibility(View.GONE);
            } else {
                red_dot_three.setVisibility(View.VISIBLE);
            }
            if (mailPageCounts.getStarUnRead().equals("0")) {
                red_dot_fore.setVisibility(View.GONE);
            } else {
                red_dot_fore.setVisibility(View.VISIBLE);
            }
            // 删除
            if (mailPageCounts.getDeleteUnRead().equals("0")) {
                red_dot_five.setVisibility(View.GONE);
            } else {
                red_dot_five.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    protected void onResponse(BaseResponse resp, int id) {


        // Id 1 matches the request id used in getData().
        if (id == 1) {

            if (resp.getCode() == 200) {
                resp.getData();
                mailPageCounts = resp.getDataBean(MailListPageBean.DataBean.class);
                initData();
            } else {
                // The shared handler runs first for every non-200 code. Codes 103 and 101 then add
                // their own handling.
                isNotTwohundred(resp);
                if (resp.getCode() == 103) {
                    UIUtils.showToast(resp.getDes());
                    // Closes every tracked activity, then opens login and finishes this screen.
                    // Back navigation cannot return to the mail pages.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }//其他错误信息提示
                if (resp.getCode() == 101) {
                    UIUtils.showToast(resp.getDes());
                }
            }

        }
    }


    /**
     * Counts are not reloaded on resume. Returning from a folder shows the values from the last
     * fetch.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    public void getData() {
        // If the URL check fails, no request is sent, but a pull-to-refresh spinner still hides
        // after 1 s.
        if (!netHelper.checkUrl(getUrl()))
            return;

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Falls back to an empty token when none is stored. The request is still built with
        // "token=".
        String session = SPUtils.getString("token", "");
        // 获取登陆用户信息
        BaseApplication.getUserInfoDict();
        // The token travels as a raw query parameter and is appended without encoding.
        String url = HttpManager.zhongr_getEmailHomePageList + "?token=" + session;
        return url;
    }

    @Override
    protected int getLayoutId() {
        return com.dalvoto.managezr.R.layout.activity_my_mail_list;
    }

    protected String getParameter() {
        // No body parameters; all input is carried in the URL.
        return null;
    }
}
