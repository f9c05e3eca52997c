/*
 * Hosts a ViewPager whose only page is a Msg_exchange_Fragment. It inflates fragment_work itself
 * in onCreateView; getLayoutId returns 0, and the no-argument initView and lazyLoad are empty.
 */
package com.dalvoto.manage.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

public class WorkFragment extends BaseFragment {

    private ViewPager viewPager;

    private List<Fragment> fragments;

    private Msg_exchange_Fragment msg_exchange_fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_work, null);
        initView(view);
        // Runs after initView(view), because initPager needs viewPager to be found already.
        initPager();
        return view;
    }

    private void initView(View v) {
        viewPager = v.findViewById(R.id.work_vp);
    }

    private void initPager() {
        fragments = new ArrayList<>();
        msg_exchange_fragment = new Msg_exchange_Fragment();
        fragments.add(msg_exchange_fragment);
        // The child fragment manager is used because the pages live inside this fragment. The
        // fragments list is filled before the adapter is attached, as getItem and getCount read
        // it.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void lazyLoad() {

    }

    // 自定义adapter
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions follow the order in fragments; with one page, the only valid position is
            // 0.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }




}
