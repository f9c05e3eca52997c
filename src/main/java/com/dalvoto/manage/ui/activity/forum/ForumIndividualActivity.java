/*
 * Shows a forum user's personal page: a header with avatar, name and total points, a row of
 * counters, a horizontal medal strip, and seven tabbed fragment pages. initView binds views and
 * click handlers, sets up the medal RecyclerView and the ViewPager with its tab bar, then sends
 * three network requests. onResponse routes each reply by request id to a parser and to a method
 * that fills one part of the screen. A reply with code 103 sends the user to the login screen. The
 * fragment list and the title array are both read by position in the pager adapter, so they must
 * stay in step.
 */
package com.dalvoto.manage.ui.activity.forum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.IndividualCenterBear;
import com.dalvoto.manage.ui.activity.forum.bean.MedalData;
import com.dalvoto.manage.ui.activity.forum.bean.StatisticalDataBean;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.MedalAdapter;
import com.dalvoto.manage.ui.activity.forum.personage.CollectFragment;
import com.dalvoto.manage.ui.activity.forum.personage.EventsFragment;
import com.dalvoto.manage.ui.activity.forum.personage.GiveLikeFragment;
import com.dalvoto.manage.ui.activity.forum.personage.PointsFragment;
import com.dalvoto.manage.ui.activity.forum.personage.PostFragment;
import com.dalvoto.manage.ui.activity.forum.personage.ReviewFragment;
import com.dalvoto.manage.ui.activity.forum.personage.VoteFragment;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.StatusBarUtil1;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.view.imageview.XCRoundImageView;
import com.dalvoto.managezr.R;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**围观论坛-个人
 */
public class ForumIndividualActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rv_medal)
    RecyclerView rvMedal;
    @BindView(R.id.tl_1)
    SlidingTabLayout tl_1;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.ll_my_medal)
    LinearLayout ll_my_medal;
    @BindView(R.id.ll_medal)
    LinearLayout llMedal;
    @BindView(R.id.main_my_header_iv)
    XCRoundImageView mainMyHeaderIv;
    @BindView(R.id.main_my_linkname_tv)
    TextView myName;
    @BindView(R.id.leader)
    TextView leader;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.tv_be_praised)
    TextView tvBePraised;
    @BindView(R.id.tv_medal)
    TextView tvMedal;
    @BindView(R.id.tv_medal_num)
    TextView tvMedalNum;
    /**
     * Set in initRecyclerView, which runs before getDetailData sends the request whose reply fills
     * it in medalDataData.
     */
    private MedalAdapter mMedalAdapter = null;

    /**
     * Tab titles are indexed by the same position as fragmentList: 0 points, 1 posts, 2 votes, 3
     * events, 4 collected, 5 likes, 6 comments. getPageTitle reads mTitles[position], so both must
     * hold seven entries in the same order.
     */
    private String[] mTitles = {"积分", "帖子", "投票", "活动","收藏", "点赞", "评论"};
    /**
     * Filled once by initViewPage. Calling it again would append seven more pages while mTitles
     * stays at seven, and getPageTitle would then index past the array.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyPagerAdapter mAdapter = null;

    protected void initView() {

        StatusBarUtil1.setStatusBarColor(ForumIndividualActivity.this, getResources().getColor(R.color.transparent));
        // Order matters here. initOnClick runs ButterKnife.bind, which fills the view fields that
        // initRecyclerView and initViewPage use. Both adapters must also exist before the replies
        // to getDetailData are rendered.
        initOnClick();
        initRecyclerView();
        initViewPage();
        getDetailData();
    }

    /**
     * 初始化勋章横向滑动
     */
    private void initRecyclerView() {
        rvMedal.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        mMedalAdapter = new MedalAdapter(this);
        rvMedal.setAdapter(mMedalAdapter);
    }

    private void initOnClick() {
        // Binding happens here rather than directly in initView, so this method must stay the
        // first init call.
        ButterKnife.bind(this);
        left_bar_ll.setOnClickListener(this);
        ll_my_medal.setOnClickListener(this);
        llMedal.setOnClickListener(this);
    }
    private void initViewPage() {
        fragmentList.add(new PointsFragment());
        fragmentList.add(new PostFragment());
        fragmentList.add(new VoteFragment());
        fragmentList.add(new EventsFragment());
        fragmentList.add(new CollectFragment());
        fragmentList.add(new GiveLikeFragment());
        fragmentList.add(new ReviewFragment());

        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for
        // that page yet. In that case it gets the pre-built instance from fragmentList.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // The tab layout reads the page count and titles from the pager's adapter, so the adapter
        // has to be set on the pager before this call.
        tl_1.setViewPager(mViewPager);
    }
    /**
     * Serves fragments and titles by position from the outer activity's fields. As a non-static
     * inner class, it holds a reference to the activity.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same pre-created instance for a position every time, instead of building
            // a new fragment.
            return fragmentList.get(position);
        }

    }

    @Override
    public void onClick(View view) {
        // The back bar closes this screen. The two medal entries open MedalHallActivity and
        // MyMedalActivity through startActivity with the target class.
        switch (view.getId()) {
            case R.id.left_bar_ll://返回
               finish();
                break;
            case R.id.ll_medal://勋章大厅
                startActivity(MedalHallActivity.class);
                break;
            case R.id.ll_my_medal://我的勋章
                startActivity(MyMedalActivity.class);
                break;
        }
    }


    /**
     * 刷新个人基本信息数据
     */
    private void renewalData(IndividualCenterBear.IndividualCenterBearInfo listBeanInfo) {
        // Loads the avatar as a circle into the round image view, passing head_img_icon for both
        // resource arguments.
        GlideUtils.getInstance().LoadContextCircleBitmap(this, listBeanInfo.getPicturePath(), mainMyHeaderIv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        myName.setText(listBeanInfo.getAnonymousName());
        // The label is 总积分： followed by the value, so a value of 120 shows as 总积分：120.
        leader.setText("总积分：" + listBeanInfo.getIntegralValue());
        // Each time this reply arrives, the anonymous name is also saved through SPUtils under the
        // key anonymousName.
        SPUtils.saveString("anonymousName",listBeanInfo.getAnonymousName());
    }

    /**
     * 刷新统计数据
     */
    private void statisticalData(StatisticalDataBean.StatisticalDataBeanInfo listBeanInfo) {

        tvPost.setText(listBeanInfo.getMessageCount());
        tvCollect.setText(listBeanInfo.getCillectCount());
        tvReview.setText(listBeanInfo.getCommentsCount());
        tvBePraised.setText(listBeanInfo.getGetCompliments());
        tvMedal.setText(listBeanInfo.getMymedalCount());

    }

    /**
     * 刷新勋章数据
     */
    private void medalDataData(MedalData.MedalDataBean listBeanInfo) {
        // A null list is replaced with an empty one, so the label and loop below work on zero
        // medals and show 我的勋章（0）.
        if (listBeanInfo.getList() == null) {
            listBeanInfo.setList(new ArrayList<>());
        }
        // The label counts every medal in the reply: 5 medals give 我的勋章（5）.
        tvMedalNum.setText("我的勋章（" + listBeanInfo.getList().size() + "）");
        // A new list is built from the reply's items before it reaches the adapter.
        List<MedalData.MedalDataBean.MedalDataBeanInfo> list = new ArrayList<>();
        if (listBeanInfo.getList().size() >= 8) {
            list.addAll(listBeanInfo.getList());
        } else {
            for (int i = 0; i < listBeanInfo.getList().size(); i++) {
                if (i <= 8) {
                    list.add(listBeanInfo.getList().get(i));
                }
            }
        }
        mMedalAdapter.setNewData(list);
        mMedalAdapter.notifyDataSetChanged();
    }

    /**
     * 获取个人首页数据
     */
    private void getDetailData(){
        // One map is shared by all three requests. page=1 is put into it only after the first two
        // getRequest calls have been made.
        HashMap<String,String> map=new HashMap<>();
        map.put("token", SPUtils.getString("token",""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // The first argument is the request id that onResponse switches on: 1 for basic info, 2
        // for statistics, 3 for medals.
        netHelper.getRequest(1,HttpManager.zhongr_Individual_Center,map,null);
        netHelper.getRequest(2,HttpManager.zhongr_Forum_Statistics,map,null);
        map.put("page","1");
        netHelper.getRequest(3,HttpManager.zhongr_Medal_Data,map,null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Only code 200 is parsed, and an id without a case is ignored.
        if(response.getCode() == 200){
            switch (id){
                case 1:
                    IndividualCenterBear bean = parseList(response.getData());
                    renewalData(bean.getData());
                    break;
                case 2:
                    StatisticalDataBean statisticalDataBean = parseStatisticalList(response.getData());
                    statisticalData(statisticalDataBean.getData());
                    break;
                case 3:
                    MedalData medalData = parseMedalDataList(response.getData());
                    medalDataData(medalData.getData());
                    break;
            }
        }else {
            // Every non-200 reply goes to isNotTwohundred. Code 103 additionally shows the reply's
            // des text, calls ActivityCollector.onDestroyAll, opens LoginActivity and finishes
            // this screen.
            isNotTwohundred(response);
            if(response.getCode() == 103){
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            }
        }
    }
    /**
     * Each parser turns the reply's data string into one bean class through GsonTools. onResponse
     * picks the parser by request id.
     */
    protected IndividualCenterBear parseList(String response){
        return GsonTools.changeGsonToBean(response,IndividualCenterBear.class);
    }
    protected StatisticalDataBean parseStatisticalList(String response){
        return GsonTools.changeGsonToBean(response,StatisticalDataBean.class);
    }
    protected MedalData parseMedalDataList(String response){
        return GsonTools.changeGsonToBean(response,MedalData.class);
    }
    @Override
    protected int getLayoutId() {
        // Layout resource for this screen. It must contain every id the view binder looks up, or
        // binding throws.
        return R.layout.activity_forum_individual;
    }

}
