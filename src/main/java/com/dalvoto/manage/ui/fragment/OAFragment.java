/*
 * Shows a menu list fetched from the server under an auto-rotating banner of four images, each
 * with an indicator dot. initView builds the banner pages and dots, wires pull-to-refresh and
 * sends the first request. onResponse turns a successful reply into a ListViewAdapter, sends the
 * user to login on code 103 and repeats the request on code 101. onStart starts a background
 * scheduler whose task advances currentItem and hands the page change to mHandler; onStop and
 * onDestroy shut that scheduler down. currentItem is shared by the scheduler thread, the handler
 * and the page listener.
 */
package com.dalvoto.manage.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.MenuDataList;
import com.dalvoto.manage.model.bean.MenuDataListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.ListViewAdapter;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class OAFragment extends BaseFragment {
    public Context mContext;
    private ListView hr_meun_lv;
    private ArrayList<MenuDataList> mArrayList = null;
    private ListViewAdapter listViewAdapter;

    private TextView title_tv;
    private LinearLayout title_bar_ll, left_bar_ll, right_bar_ll;

    private SwipeRefreshLayout mSwipe;
    private ViewPagerAdapter adapterlunbo;
    /**
     * The order here is the banner page order. There must be no more entries than the dots list
     * built in initView, because onPageSelected indexes dots by page position.
     */
    private int[] imageIds = new int[]{R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3, R.mipmap.banner4};//图片资源的ID
    private ViewPager mViewPaper;
    private List<ImageView> images;//滑动的图片集合
    private List<View> dots;//图片标题正文的那些点
    /**
     * Both the page listener and ViewPageTask write this, so after a manual swipe the next
     * automatic step continues from the page the user chose.
     */
    private int currentItem;//记录当前选中位置
    private ScheduledExecutorService scheduledExecutorService;//每隔5s自动播放图片
    /**
     * Starts at 0 because the pager opens on page 0, so the first selection change resets dot 0 to
     * white.
     */
    private int oldPosition = 0;//记录上一次的位置

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_f;
    }

    @Override
    protected void initView() {

        //标题
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("OA");
        title_tv.setTextColor(getResources().getColor(R.color.black));
        title_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_bar_ll);
        title_bar_ll.setBackgroundColor(getResources().getColor(com.sangfor.sdk.R.color.white));
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.GONE);
        right_bar_ll.setVisibility(View.GONE);
        // The whole title bar is hidden, so the title text and colours set above are not visible.
        title_bar_ll.setVisibility(View.GONE);


        mSwipe = (SwipeRefreshLayout) viewHelper.getView(R.id.mswipeRefreshLayout);
        // 设置下拉圆圈上的颜色
        mSwipe.setColorSchemeResources(R.color.blue_main_color);


        // 第一步：通过id找到ViewPager的引用
        mViewPaper = (ViewPager) viewHelper.getView(R.id.vp);
        // 第二步:往ViewPager里面添加图片，添加ImageView
        images = new ArrayList<ImageView>();
        // 3.2初始化数据
        for (int i = 0; i < imageIds.length; i++) {
            //初始化ImageView
            ImageView view = new ImageView(mContext);
            //把每一个图片资源设置给iv
            view.setBackgroundResource(imageIds[i]);
            //把每一个ImageView添加到集合中
            images.add(view);
        }
        // 3.3初始化上面圆点的显示
        dots = new ArrayList<View>();
        dots.add(viewHelper.getView(R.id.dot_0));
        dots.add(viewHelper.getView(R.id.dot_1));
        dots.add(viewHelper.getView(R.id.dot_2));
        dots.add(viewHelper.getView(R.id.dot_3));
        // 第三步:给ViewPager设置适配器
        adapterlunbo = new ViewPagerAdapter();
        mViewPaper.setAdapter(adapterlunbo);
        // 第四步:设置ViewPager的滑动监听
        mViewPaper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                //把自己设置为红色。把旧的位置变成白色
                dots.get(position).setBackgroundResource(R.drawable.raduios_red_bg);

                // Because dots is indexed by page position, a page count above four would throw
                // IndexOutOfBoundsException in the get calls here.
                dots.get(oldPosition).setBackgroundResource(R.drawable.raduios_withe_bg);

                //修改旧的位置为现在的位置
                oldPosition = position;

                //记录当前位置
                currentItem = position;

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });


        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                // The spinner is hidden after a fixed 1000 ms whether or not the reply has
                // arrived, so it does not track when the request completes.
                mSwipe.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipe.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        //列表
        hr_meun_lv = (ListView) viewHelper.getView(R.id.hr_meun_lv);

        getData();
    }

    public void getData() {
        // When netHelper rejects the URL nothing is sent, and the list keeps its previous content.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Task id 1 routes the reply to the taskId == 1 branch in onResponse.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected void onResponse(final BaseResponse response, final int taskId) {
        if (taskId == 1) {
            if (response.getCode() == 200) {
                // The cast assumes parseList hands back an ArrayList of MenuDataList items read
                // from the reply.
                mArrayList = (ArrayList<MenuDataList>) parseList(response.getData());
                setMenu();
            } else {
                isNotTwohundred(response);
                // Code 103 closes every activity registered with ActivityCollector, opens the
                // login screen and finishes the host activity.
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }
                if (response.getCode() == 101) {
                    // Code 101 resends the identical request, so each 101 reply leads to one more
                    // request.
                    netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
                }
            }
        }

    }

    private void setMenu() {
        // A null list, as before the first successful reply, leaves the ListView without an
        // adapter. Each new list replaces the adapter entirely.
        if (mArrayList != null) {

            listViewAdapter = new ListViewAdapter(mArrayList, mContext);
            hr_meun_lv.setAdapter(listViewAdapter);
        }
    }

    private class ViewPageTask implements Runnable {
        @Override
        public void run() {
            // Wraps modulo the image count. For example, with four images 3 becomes (3+1)%4 = 0,
            // returning to the first banner.
            currentItem = (currentItem + 1) % imageIds.length;
            // The scheduler thread only sends a message; the page change itself runs in mHandler,
            // on the looper the handler was created with.
            mHandler.sendEmptyMessage(0);
        }

    }

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            // The message contents are ignored, and whatever value currentItem holds at handling
            // time is shown.
            mViewPaper.setCurrentItem(currentItem);//切换当前显示的图片

        }

        ;
    };

    // 3.1定义一个ViewPager适配器
    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count follows images, so it is four with the current imageIds.
            return images.size();
        }

        @Override
        //判断当前视图是否是由instantiateItem返回的对象
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The pages are the ImageViews themselves, so an identity comparison is enough to
            // match them.
            return arg0 == arg1;
        }


        // 销毁一个条目
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem added, so it can be added again when
            // the page comes back into range.
            container.removeView(images.get(position));
        }

        @Override
        // 实例化条目返回一个对象
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(images.get(position));
            return images.get(position);
        }
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The token comes from SPUtils with an empty fallback, and id and perCode are fixed at 0.
        return HttpManager.GETMENULIST_URL +
                "?token=" + token + "&id=0&perCode=0";

    }

    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String json) {
        // Gson maps the whole data string onto MenuDataListBean, and only its list is kept.
        return GsonTools.changeGsonToBean(json, MenuDataListBean.class).getList();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
            // Nulling after shutdown lets onStop and onDestroy both run without shutting the same
            // executor down twice.
            scheduledExecutorService = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //当Fragment不可见时，将定时任务停止掉
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //当Fragment显示出来时，每五秒切换一次图片显示
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

        // The first step comes after 5 seconds, and each later step 5 seconds after the previous
        // one finishes.
        scheduledExecutorService.scheduleWithFixedDelay(new ViewPageTask(), 5, 5, TimeUnit.SECONDS);


    }
}
