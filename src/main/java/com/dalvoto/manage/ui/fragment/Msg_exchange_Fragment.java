/*
 * Hosts three pages (OftenFragment, OAFragment and HRFragment) in a ViewPager under a 工作台 title,
 * with three text tabs and an indicator line. Tapping a tab and swiping both select a page and
 * recolor the tabs: the selected one blue, the others black. As the pager scrolls, the indicator
 * line's left margin moves in step with it, measured in quarters of the screen width. The right
 * title-bar area opens MenuSearchActivity.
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

import com.dalvoto.manage.ui.activity.MenuSearchActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

public class Msg_exchange_Fragment extends BaseFragment implements View.OnClickListener {

    private TextView title_tv,tv_work,tv_oa,tv_hr;
    private LinearLayout title_bar_ll, left_bar_ll, right_bar_ll;
    private ViewPager vp;
    /**
     * Created once in initView. Their order in fragments sets the page index: 0 work, 1 OA, 2 HR.
     * This matches the tab indexes used in onClick and onPageSelected.
     */
    private Fragment foften,foa,fhr,fphoto;
    private List<Fragment> fragments;
    private LinearLayout.LayoutParams params;
    private View mViewLine;
    private Display mDisplay;
    /**
     * Recomputed on every scroll callback from the slot width and the line's current width.
     */
    private int offset = 0;// 指示线偏移量
    private int screenWidth = 0;// 屏幕宽度
    /**
     * screenl_3 holds one quarter of the screen width in pixels, set in initView; for example,
     * 1080 gives 270.
     */
    private int width,screenl_3;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_exchange;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("工作台");
        title_tv.setTextColor(getResources().getColor(R.color.black));
        title_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_bar_ll);
        title_bar_ll.setBackgroundColor(getResources().getColor(com.sangfor.sdk.R.color.white));
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.INVISIBLE);
        // Only the right bar responds to taps; the left bar is hidden but keeps its space.
        right_bar_ll.setOnClickListener(this);

        // The order of the adds below fixes which page each tab index selects.
        fragments = new ArrayList<>();
        foften = new OftenFragment();
        foa = new OAFragment();
        fhr = new HRFragment();
        fragments.add(foften);
        fragments.add(foa);
        fragments.add(fhr);
        vp = (ViewPager) viewHelper.getView(R.id.exce_vp);
        mViewLine = viewHelper.getView(R.id.tab_line);
        tv_work = (TextView) viewHelper.getView(R.id.tv_work);
        tv_oa = (TextView) viewHelper.getView(R.id.tv_oa);
        tv_hr = (TextView) viewHelper.getView(R.id.tv_hr);
        tv_work.setOnClickListener(this);
        tv_oa.setOnClickListener(this);
        tv_hr.setOnClickListener(this);
        // 获取屏幕分辨率
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the default display's metrics; only widthPixels is used.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenl_3 = screenWidth / 4;
        // This same LayoutParams object is changed and applied again on every scroll, so a later
        // change to mViewLine's params elsewhere would be overwritten.
        params = (LinearLayout.LayoutParams) mViewLine.getLayoutParams();
        // The child fragment manager makes the three pages children of this fragment.
        vp.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Applies the same tab colors as onClick, so swiping updates the tabs too.
            @Override
            public void onPageSelected(int position) {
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Centers the line in a quarter-width slot. Example: a 270 px slot and a 90 px
                // line give offset 90. While dragging from page 0, a 1080 px page scroll adds
                // 1080/4 = 270, which moves the line one slot. Page 1 starts one slot further on.
                // Page 2 has no branch, so the margin stays where it was. Integer division drops
                // the fractions.
                offset = (screenl_3 - mViewLine.getLayoutParams().width) / 2;
                Log.d("TAG", "111----"+position + "--" + positionOffset + "--" + positionOffsetPixels);
                float density = getResources().getDisplayMetrics().density;
                if (position == 0) {
                    params.leftMargin = offset + positionOffsetPixels / 4;
                } else if (position == 1) {
                    params.leftMargin = offset + positionOffsetPixels / 4 + screenl_3;
                }
                mViewLine.setLayoutParams(params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Serves pages straight from the fragments list, so getCount follows its size and position n
     * returns the nth fragment added.
     */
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
            return fragments.size();
        }

    }

    /**
     * Tab taps select the page and set the colors at once. When setCurrentItem changes the page,
     * ViewPager also calls onPageSelected, which applies the same colors again.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.right_bar_ll:
                startActivity(MenuSearchActivity.class);
                break;
            // 工作
            case R.id.tv_work:
                vp.setCurrentItem(0);
                tv_work.setTextColor(getResources().getColor(R.color.blue_main_color));
                tv_oa.setTextColor(getResources().getColor(R.color.black));
                tv_hr.setTextColor(getResources().getColor(R.color.black));

                break;
            // oa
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


            default:
                break;
        }
    }
}
