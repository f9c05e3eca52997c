/*
 * Keeps fragments keyed by position and switches one container view between them. Callers register
 * fragments with setFragment or setFragments, then call showFragment with a registered position.
 */
package com.dalvoto.manage.util;

import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvoto.manage.ui.base.BaseFragment;

import java.util.List;

/**
 * 按位置切换容器中的fragment
 * 
 */
public class FragmentUtil {

    private SparseArray<BaseFragment> mFragments;
    private FragmentManager fragmentManager;
    private int layoutContentId;

    public FragmentUtil(FragmentManager fragmentManager, int layoutContentId) {
        this.fragmentManager = fragmentManager;
        this.layoutContentId = layoutContentId;
        mFragments = new SparseArray<BaseFragment>();
    }

    public void showFragment(int position) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        BaseFragment f;
        // The position must be registered first, because an unset position yields null and the
        // next line fails.
        f = mFragments.get(position);
        if (!f.isAdded()) {
            // replace removes whatever fragments currently sit in the container before adding this
            // one.
            ft.replace(layoutContentId, f);
        }
        hideAllFragment();
        ft.show(f);
        // Commits even after the host has saved its state, so the switch may be lost on restore.
        ft.commitAllowingStateLoss();
    }

    // 为已添加的fragment准备隐藏操作，该事务不提交
    private void hideAllFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            BaseFragment f = mFragments.valueAt(i);
            if (f.isAdded()) {
                ft.hide(f);
            }
        }
    }

    public void setFragment(int position, BaseFragment fragment) {
        mFragments.put(position,fragment);
    }

    public void setFragments(List<BaseFragment> fragments) {
        // A null or empty list leaves the current mapping untouched.
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        if (mFragments.size() > 0) {
            mFragments.clear();
        }
        // A three-item list maps to positions 0, 1 and 2, and any earlier key such as 5 is gone.
        for (int i = 0; i < fragments.size(); i++) {
            mFragments.put(i, fragments.get(i));
        }
    }

    public BaseFragment getFragment(int position) {
        return mFragments.get(position);
    }

}
