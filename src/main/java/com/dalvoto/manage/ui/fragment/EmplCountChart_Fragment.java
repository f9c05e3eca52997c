/*
 * Hosts three EFragment pages in a ViewPager with three tab labels and a sliding underline.
 * initView builds the page list, measures the screen width, attaches MyPagerAdapter and registers
 * a page listener. The listener moves the underline while the user swipes and recolors the tabs
 * when a page is selected; onClick does the same for tab taps. MyPagerAdapter reads the fragments
 * list, so that list must be filled before setAdapter is called.
 */
package com.dalvoto.manage.ui.fragment;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

public class EmplCountChart_Fragment extends BaseFragment implements View.OnClickListener {


    private List<Fragment> fragments;

    private Fragment ef1;
    private Fragment ef2;
    private Fragment ef;

    private ViewPager vp;

    private View mViewLine;
    private LinearLayout.LayoutParams params;
    private int offset = 0;// 滑动线偏移量
    private int screenWidth = 0;// 屏幕宽度

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout title_bar_ll;
    private TextView title_tv;
    private TextView tv_work;
    private TextView tv_oa;
    private TextView tv_hr;
    private Display mDisplay;
    private int width;
    private int screenl_3;


    @Override
    protected void initView() {

        fragments = new ArrayList<Fragment>();

        ef = new EFragment();
        ef1 = new EFragment();
        ef2 = new EFragment();

        getFragmentManager().beginTransaction();
        // The order added is the page order: ef is page 0 (tv_work), ef1 is page 1 (tv_oa) and ef2
        // is page 2 (tv_hr).
        fragments.add(ef);
        fragments.add(ef1);
        fragments.add(ef2);

        vp = (ViewPager) viewHelper.getView(R.id.exce_vp);
        mViewLine = viewHelper.getView(R.id.tab_line);


        tv_work = (TextView) viewHelper.getView(R.id.tv_work);
        tv_oa = (TextView) viewHelper.getView(R.id.tv_oa);
        tv_hr = (TextView) viewHelper.getView(R.id.tv_hr);
        tv_work.setOnClickListener(this);
        tv_oa.setOnClickListener(this);
        tv_hr.setOnClickListener(this);



        /*
         * 获得屏幕的宽度
         */
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // This is the slot width used for underline positions, one fifth of the screen: 1080 px
        // gives 216.
        screenl_3 = screenWidth / 5;
        /*
         * 获取控件参数对象
         * params.width滑动线宽度
         */
        params = (LinearLayout.LayoutParams) mViewLine.getLayoutParams();

        // The child fragment manager is used because the pages are nested inside this fragment.
        vp.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Centers the line inside a slot: with a 216 px slot and a 100 px line, offset is
                // (216 - 100) / 2 = 58.
                offset = (screenl_3 - mViewLine.getLayoutParams().width) / 2;
                Log.d("TAG", "111----" + position + "--" + positionOffset + "--" + positionOffsetPixels);
                float density = getResources().getDisplayMetrics().density;
                // Dividing the scroll pixels by 4 moves the line a quarter as far as the page.
                // Halfway from page 0 on a 1080 px screen gives 540 / 4 + 58 = 193. Position 1
                // adds one slot; no other position changes the margin.
                if (position == 0) {
                    params.leftMargin = (positionOffsetPixels / 4) + offset;// 滑动线左边距
                } else if (position == 1) {
                    params.leftMargin = (positionOffsetPixels / 4) + screenl_3 + offset;// 滑动线左边距
                }
                mViewLine.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab turns blue and the other two black, the same scheme onClick
                // applies.
                switch (position) {
                    case 0:
                        tv_work.setTextColor(getResources().getColor(R.color.blue_main_color));
                        tv_oa.setTextColor(getResources().getColor(R.color.black));
                        tv_hr.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case 1:
                        tv_work.setTextColor(getResources().getColor(R.color.black));
                        tv_oa.setTextColor(getResources().getColor(R.color.blue_main_color));
                        tv_hr.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case 2:
                        tv_work.setTextColor(getResources().getColor(R.color.black));
                        tv_oa.setTextColor(getResources().getColor(R.color.black));
                        tv_hr.setTextColor(getResources().getColor(R.color.blue_main_color));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }





    @Override
    public void onClick(View v) {

        // The tabs are recolored at once; if the page actually changes, setCurrentItem also fires
        // onPageSelected, which applies the same colors.
        switch (v.getId()) {
            case R.id.tv_work:
                vp.setCurrentItem(0);
                tv_work.setTextColor(getResources().getColor(R.color.blue_main_color));
                tv_oa.setTextColor(getResources().getColor(R.color.black));
                tv_hr.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.tv_oa:
                vp.setCurrentItem(1);
                tv_work.setTextColor(getResources().getColor(R.color.black));
                tv_oa.setTextColor(getResources().getColor(R.color.blue_main_color));
                tv_hr.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.tv_hr:
                vp.setCurrentItem(2);
                tv_work.setTextColor(getResources().getColor(R.color.black));
                tv_oa.setTextColor(getResources().getColor(R.color.black));
                tv_hr.setTextColor(getResources().getColor(R.color.blue_main_color));
                break;
        }
    }


    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Follows the list size, which is three after initView.
            return fragments.size();
        }
    }

    /**
     * Nothing to do here; each EFragment page starts its own request from its initView.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        // The layout must provide exce_vp, tab_line, tv_work, tv_oa and tv_hr, which initView
        // looks up.
        return R.layout.fragment_msg_exchanges;
    }


}
