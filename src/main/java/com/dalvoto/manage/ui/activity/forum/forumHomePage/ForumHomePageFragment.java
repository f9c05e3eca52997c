/*
 * Shows the forum home screen with one tab per forum section. initView asks the server for the
 * section list. A code-200 response with request id 1 is parsed into a NavigationBar, and one
 * HomePageContentFragment is built for each section. mTitles and fragmentList are shared with the
 * pager adapter, so both are cleared and refilled together before a new adapter is attached and
 * the tab strip is bound to the pager. A 103 code sends the user back to the login screen, and the
 * floating button opens a bottom sheet for choosing what to publish.
 */
package com.dalvoto.manage.ui.activity.forum.forumHomePage;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.PublishArticleActivity;
import com.dalvoto.manage.ui.activity.forum.bean.NavigationBar;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 论坛首页
 */
public class ForumHomePageFragment extends BaseFragment implements View.OnClickListener {
    private SlidingTabLayout tl_1;
    private ViewPager mViewPager;
    /**
     * Section entries in tab order; entry i here belongs to page i in fragmentList, and the
     * adapter reads both lists by the same position.
     */
    private List<NavigationBar.NavigationBarBean> mTitles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Replaced with a new instance on every successful section load, so it stays null until the
     * first response arrives.
     */
    private MyPagerAdapter mAdapter = null;
    private FloatingActionButton fab;
    private LinearLayout right_bar_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum_home_page;
    }

    @Override
    protected void initView() {
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        tl_1 = (SlidingTabLayout) viewHelper.getView(R.id.tl_1);
        mViewPager = (ViewPager) viewHelper.getView(R.id.mViewPager);
        fab = (FloatingActionButton) viewHelper.getView(R.id.fab);
        // The tint is read through the activity's resources, so this must run while the fragment
        // is attached.
        fab.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.color3)));
        fab.bringToFront();
        //更改FloatingActionButton的大小
        fab.setSize(FloatingActionButton.SIZE_MINI);
        right_bar_ll.setOnClickListener(this);
        fab.setOnClickListener(this);
        // The request is sent once per initView, and its result is handled later in onResponse.
        getDetailData();
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Rebuilds the tabs from a parsed section list, clearing both lists first so positions stay
     * paired. For example, sections [A, B, C] give three content fragments created with the ids of
     * A, B and C, and three tabs titled with their section names.
     */
    private void initData(NavigationBar mNavigationBar) {
        mTitles.clear();
        fragmentList.clear();
        mTitles.addAll(mNavigationBar.getData());
        for (int i = 0; i < mTitles.size(); i++) {
            Fragment fragment = new HomePageContentFragment();
            fragmentList.add(HomePageContentFragment.newInstance(mTitles.get(i).getId()));
        }
        // Uses the child fragment manager because the pages are nested in this fragment;
        // setViewPager comes after setAdapter so the tab strip can read the count and titles.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        tl_1.setViewPager(mViewPager);
    }

    //适配器
    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The adapter holds no data of its own: its count, titles and pages all come from the
         * outer fragment's two lists by index.
         */
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return fragmentList.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Expects mTitles to have an entry for every position in fragmentList, which initData
            // guarantees.
            return mTitles.get(position).getSectionName();
        }
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }

    /**
     * Sends request id 1 with the saved token, or an empty string if none is saved, plus the user
     * info dictionary.
     */
    private void getDetailData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(1, HttpManager.zhongr_navigation_bar, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (response.getCode() == 200) {
            if (id == 1) {
                NavigationBar mNavigationBar = parseList(response.getData());
                initData(mNavigationBar);
            }
        } else {
            isNotTwohundred(response);
            if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                getActivity().finish();
            }
        }
    }

    /**
     * Converts the response's JSON data string into a NavigationBar with Gson.
     */
    protected NavigationBar parseList(String data) {
        return GsonTools.changeGsonToBean(data, NavigationBar.class);
    }

    @Override
    public void onClick(View v) {
        // Chooses the action by view id: the search bar opens SearchActivity and the floating
        // button opens the publish sheet.
        switch (v.getId()) {
            case R.id.right_bar_ll://搜索
                startActivity(SearchActivity.class);
                break;
            case R.id.fab://发布
                initDialog();
                break;
        }
    }

    /**
     * 弹出bottom_sheet页面
     */
    private void initDialog() {
        // A new dialog is built on each tap; it is final so the listeners below can dismiss it.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_layout, null);
        bottomSheetDialog.setContentView(view);
        ImageView ivOff = view.findViewById(R.id.iv_Off);
        LinearLayout llPublishPost = view.findViewById(R.id.ll_publish_post);
        LinearLayout llCallVote = view.findViewById(R.id.ll_call_vote);
        final LinearLayout llInitiateActivities = view.findViewById(R.id.ll_initiate_activities);
        //发布活动
        llInitiateActivities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The publish screen receives a publicationType code, "3" here for an activity,
                // "2" for a vote and "1" for a new post, plus its title. The sheet is dismissed
                // after the screen is started.
                bundle.putString("publicationType", "3");
                bundle.putString("title", "发布活动");
                startActivity(PublishArticleActivity.class, bundle);
                bottomSheetDialog.dismiss();
            }
        });
        //发布投票
        llCallVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("publicationType", "2");
                bundle.putString("title", "发布投票");
                startActivity(PublishArticleActivity.class, bundle);
                bottomSheetDialog.dismiss();
            }
        });
        //新增贴子
        llPublishPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("publicationType", "1");
                bundle.putString("title", "发布新贴");
                startActivity(PublishArticleActivity.class, bundle);
                bottomSheetDialog.dismiss();
            }
        });
        //关闭页面
        ivOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        //开始显示BottomSheetDialog
        bottomSheetDialog.show();
    }
}
