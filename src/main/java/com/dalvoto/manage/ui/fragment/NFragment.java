/*
 * Fragment that only supplies layout fragment_n; its lazyLoad and initView do nothing.
 */
package com.dalvoto.manage.ui.fragment;

import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.managezr.R;

public class NFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_n;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void initView() {

    }

}
