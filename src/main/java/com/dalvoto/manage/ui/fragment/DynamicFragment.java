/*
 * Shows the personal side of the colleague feed: counts of the user's favourites, posts and likes,
 * plus red dots for @-mentions and birthdays. Each of getData's calls (from initView, onResume and
 * pull-to-refresh) fetches one home-page summary as request 1. onResponse turns a 200 reply into a
 * DynamicHomePageBean and hands it to initData, which fills the counts. initData then toggles the
 * dots and posts a CheckULineEvb on EventBus. Taps on the rows open DynamicActivity with a
 * pageState code, or the birthday list.
 */
package com.dalvoto.manage.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.CheckULineEvb;
import com.dalvoto.manage.model.bean.hr.message.WorkMessageBean;
import com.dalvoto.manage.model.bean.mine.DynamicHomePageBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.message.MsgBirthListActivity;
import com.dalvoto.manage.ui.activity.mine.DynamicActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：我的-个人动态主界面
 */
public class DynamicFragment extends BaseFragment implements View.OnClickListener {

    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView collect_tv;//收藏条数
    private TextView dynamic_tv;//动态条数
    private TextView like_tv;//点赞条数
    private LinearLayout my_favorites_ll;//我的收藏
    private LinearLayout my_dynamic_ll;//我的动态
    private LinearLayout my_like_ll;//我点赞的动态
    private LinearLayout dynamic_ll;//动态（@我的动态）
    private LinearLayout at_my_dynamic_ll;//谁@我
    private LinearLayout title_bar_ll;
    private LinearLayout birthday_ll;

    private DynamicHomePageBean dynamicHomePageBean;

    private ImageView dynamic_red_dot;
    private ImageView birthday_red_dot;

    /**
     * One Bundle is reused for every click, so keys from earlier clicks stay in it; each
     * DynamicActivity click overwrites "pageState", while the birthday click adds "mes" alongside
     * any earlier "pageState".
     */
    private Bundle bundle = new Bundle();
    private LinearLayout my_forward_ll;
    private LinearLayout my_comment_ll;
    private SwipeRefreshLayout mSwipe;

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("同事圈");
        title_tv.setTextColor(getResources().getColor(R.color.black));
        title_bar_ll = viewHelper.getView(R.id.title_bar_ll);
        title_bar_ll.setBackgroundColor(getResources().getColor(com.sangfor.sdk.R.color.white));

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        this.left_bar_ll.setVisibility(View.GONE);
        this.right_bar_ll.setVisibility(View.GONE);

        collect_tv = viewHelper.getView(R.id.collect_tv);
        dynamic_tv = viewHelper.getView(R.id.dynamic_tv);
        like_tv = viewHelper.getView(R.id.like_tv);

        my_favorites_ll = viewHelper.getView(R.id.my_favorites_ll);
        my_dynamic_ll = viewHelper.getView(R.id.my_dynamic_ll);
        my_like_ll = viewHelper.getView(R.id.my_like_ll);
        dynamic_ll = viewHelper.getView(R.id.dynamic_ll);
        at_my_dynamic_ll = viewHelper.getView(R.id.at_my_dynamic_ll);
        birthday_ll = viewHelper.getView(R.id.birthday_ll);
        my_forward_ll = viewHelper.getView(R.id.my_forward_ll);
        my_comment_ll = viewHelper.getView(R.id.my_comment_ll);

        dynamic_red_dot = viewHelper.getView(R.id.dynamic_red_dot);
        birthday_red_dot = viewHelper.getView(R.id.birthday_red_dot);

        my_favorites_ll.setOnClickListener(this);
        my_dynamic_ll.setOnClickListener(this);
        my_like_ll.setOnClickListener(this);
        dynamic_ll.setOnClickListener(this);
        at_my_dynamic_ll.setOnClickListener(this);
        birthday_ll.setOnClickListener(this);
        my_forward_ll.setOnClickListener(this);
        my_comment_ll.setOnClickListener(this);


        //刷新
        mSwipe = viewHelper.getView(R.id.mswipeRefreshLayout);

        mSwipe.setColorSchemeResources(R.color.callkit_color_90mask, R.color.callkit_color_actionbar_bg, R.color.callkit_color_normal_text,
                R.color.callkit_color_text_operation_disable, R.color.callkit_search_text_color);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                getData();

                // The spinner is hidden after a fixed 1000 ms whether or not the reply has arrived
                // yet.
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

    public void initData() {
        // Does nothing until a reply has filled dynamicHomePageBean.
        if (dynamicHomePageBean != null) {
            // An empty count string from the server is shown as "0".
            collect_tv.setText(dynamicHomePageBean.getData().getMyCollect().equals("") ? "0" : dynamicHomePageBean.getData().getMyCollect());
            dynamic_tv.setText(dynamicHomePageBean.getData().getMyMessage().equals("") ? "0" : dynamicHomePageBean.getData().getMyMessage());
            like_tv.setText(dynamicHomePageBean.getData().getMyLike().equals("") ? "0" : dynamicHomePageBean.getData().getMyLike());
            // atRemind and birthday must be numeric strings; an empty or missing value counts as 0.
            int atRemind = dynamicHomePageBean.getData().getAtRemindCount();
            if (atRemind > 0) {
                dynamic_red_dot.setVisibility(View.VISIBLE);
            } else {
                dynamic_red_dot.setVisibility(View.GONE);
            }

            int birthday = dynamicHomePageBean.getData().getBirthdayCount();
            if (birthday > 0) {
                birthday_red_dot.setVisibility(View.VISIBLE);
            } else {
                birthday_red_dot.setVisibility(View.GONE);
            }
            // Type "2" with pointNum "1" when either count is positive, else "0", is posted to any
            // EventBus subscriber. For example, atRemind 0 and birthday 2 shows only the birthday
            // dot and posts "1".
            CheckULineEvb checkULineEvb = new CheckULineEvb();
            checkULineEvb.setType("2");
            if (atRemind > 0 || birthday > 0) {
                checkULineEvb.setPointNum("1");
            } else {
                checkULineEvb.setPointNum("0");

            }

            EventBus.getDefault().post(checkULineEvb);
        }
    }

    public void getData() {
        if (!(netHelper.checkUrl(getUrl()))) {

            return;
        }

        // The token is the only value sent, and it rides in the URL, so getParameter returns null.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.my_favorites_ll:

                // pageState codes: favourites "1", my posts "2", my likes "3", the feed "0",
                // @-mentions "5", forwards "6", comments "7".
                bundle.putString("pageState", "1");
                startActivity(DynamicActivity.class, bundle);
                break;
            case R.id.my_dynamic_ll:
                bundle.putString("pageState", "2");
                startActivity(DynamicActivity.class, bundle);
                break;
            case R.id.my_like_ll:
                bundle.putString("pageState", "3");
                startActivity(DynamicActivity.class, bundle);
                break;
            case R.id.dynamic_ll:
                bundle.putString("pageState", "0");
                startActivity(DynamicActivity.class, bundle);
                break;
            case R.id.at_my_dynamic_ll:
                bundle.putString("pageState", "5");
                startActivity(DynamicActivity.class, bundle);
                break;
            case R.id.birthday_ll:
                bundle.putString("mes", "0");
                startActivity(MsgBirthListActivity.class, bundle);
                break;
            case R.id.my_forward_ll:
                bundle.putString("pageState", "6");
                startActivity(DynamicActivity.class, bundle);
                break;

            case R.id.my_comment_ll:
                bundle.putString("pageState", "7");
                startActivity(DynamicActivity.class, bundle);
                break;
        }
    }


    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.getHomePage + "?token=" + token;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int what) {
        if (what == 1) {
            if (response.getCode() == 200) {
                String data = response.getData();
                // Only the parsed bean is used; initData reads every count from it.
                dynamicHomePageBean = response.getDataBean(DynamicHomePageBean.class);
                initData();

            } else {
                isNotTwohundred(response);
                // Code 103 clears all activities and returns to login; 101 only shows the server's
                // message; both go through isNotTwohundred first.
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


    protected List<?> parseList(String result) {
        // Parses the text as a WorkMessageBean and returns its list.
        WorkMessageBean homeWorkMessageBean = GsonTools.changeGsonToBean(result, WorkMessageBean.class);
        return homeWorkMessageBean.getList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests the summary each time the fragment resumes, so counts and dots update when
        // the user comes back from a detail screen.
        getData();
    }
}
