/*
 * Approval-detail fragment whose only working logic is onResponse. onResponse maps each request
 * type (1 to 4) and server code to an outcome: 200 counts as success, and 103 calls
 * ActivityCollector.onDestroyAll, opens LoginActivity and finishes the host activity. The view,
 * lazy-load, data and click hooks have empty bodies, so the fragment reacts only to replies passed
 * into onResponse.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

public class ApproveDetails extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve_detial;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void lazyLoad() {

    }

    public void initData() {
    }

    @Override
    protected void onResponse(BaseResponse response, int type) {
        super.onResponse(response, type);
        // Any type other than 1 to 4 matches no case and is ignored once super.onResponse has run.
        switch (type) {
            case 1:
                if (response.getCode() == 200) {
                    // On success, type 1 only calls initData, whose body is empty here, so nothing
                    // is shown or stored.
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;

            case 2:
                // Type 2 does nothing on code 200; only failures toast the server's des text and
                // close the screen.
                if (response.getCode() != 200) {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        getActivity().finish();
                    }
                }
                break;

            case 3:
                if (response.getCode() == 200) {
                    // Setting RESULT_OK with an empty Intent before finish lets an activity that
                    // started the host for a result see the success.
                    getActivity().setResult(Activity.RESULT_OK, new Intent());
                    getActivity().finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    getActivity().finish();
                } else {
                    // Non-200 replies go to the inherited isNotTwohundred first; code 103 then
                    // adds a fixed toast and opens LoginActivity through an explicit Intent rather
                    // than the class-based startActivity used in the other cases.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
    }
}
