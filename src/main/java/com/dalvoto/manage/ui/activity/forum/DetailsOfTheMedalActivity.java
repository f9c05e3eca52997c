/*
 * Displays one medal's details (its icon, name, count, validity and description) plus a list of
 * receive records, loaded for the id passed in the launching Intent. initView binds the views,
 * reads the id and starts the request, then configures the refresh layout and the list. The reply
 * arrives in onResponse under request code 1, is parsed by Gson into DetailsOfTheMedal, and is
 * written into the views and the adapter by initData. A reply code of 103 shows a toast, closes
 * all activities held by ActivityCollector and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.DetailsOfTheMedal;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.DetailsOfTheMedalAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.lzy.imagepicker.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

/**
 * 勋章详情
 */
public class DetailsOfTheMedalActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are package-private so DetailsOfTheMedalActivity$$ViewBinder can assign them,
     * and they stay null until ButterKnife.bind runs.
     */
    LinearLayout left_bar_ll;

    SmartRefreshLayout smartRefresh;

    RecyclerView rvMedalHall;

    ImageView ivIoca;

    TextView tvName;

    TextView tvNum;

    TextView tvValidity;

    TextView tvIntro;

    private DetailsOfTheMedalAdapter mDetailsOfTheMedalAdapter = null;
    /**
     * Holds the medal id from the Intent extra "id" and is sent as the id request parameter; it is
     * null if the extra is absent.
     */
    private String id = null;

    @Override
    protected int getLayoutId() {
        return com.dalvoto.managezr.R.layout.activity_details_of_the_medal;
    }

    @Override
    protected void initView() {
        // Order matters: initOnClick runs ButterKnife.bind, and initRefresh and initRecyclerView
        // then use the bound fields. initData also needs the adapter that initRecyclerView
        // creates.
        initOnClick();
        initRefresh();
        initRecyclerView();
    }

    private void initOnClick() {
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");

        left_bar_ll.setOnClickListener(this);


        getDetailData();
    }

    private void initRecyclerView() {
        rvMedalHall.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mDetailsOfTheMedalAdapter = new DetailsOfTheMedalAdapter(this);
        rvMedalHall.setAdapter(mDetailsOfTheMedalAdapter);
    }


    /**
     * Expects getData() and getMedalDetail() to be non-null.
     */
    private void initData(DetailsOfTheMedal mDetailsOfTheMedal) {
        // Ends any running refresh or load-more animation once data has arrived.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        GlideUtils.getInstance().LoadContextCircleBitmap(this, mDetailsOfTheMedal.getData().getMedalDetail().getPicturePath(), ivIoca, R.mipmap.menu_error_icon, R.mipmap.menu_error_icon);
        tvName.setText(mDetailsOfTheMedal.getData().getMedalDetail().getMedalName());
        tvNum.setText(mDetailsOfTheMedal.getData().getMedalDetail().getMedalCount());
        tvValidity.setText("有效期：" + mDetailsOfTheMedal.getData().getMedalDetail().getTermOfValidity());
        tvIntro.setText("勋章说明：" + mDetailsOfTheMedal.getData().getMedalDetail().getMedalDesc());

        // Replaces the list contents with the receive records.
        mDetailsOfTheMedalAdapter.setNewData(mDetailsOfTheMedal.getData().getReceiveMedalDetail());
        mDetailsOfTheMedalAdapter.notifyDataSetChanged();
    }


    private void getDetailData() {
        HashMap<String, String> map = new HashMap<>();
        // The token falls back to an empty string when none is stored.
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        // Request code 1 is what onResponse checks to route this reply to parseMedalDataList.
        netHelper.getRequest(1, HttpManager.zhongr_details_of_the_medal, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {

        if (response.getCode() == 200) {
            if (id == 1) {
                DetailsOfTheMedal mDetailsOfTheMedal = parseMedalDataList(response.getData());
                initData(mDetailsOfTheMedal);
            }
        } else {
            // isNotTwohundred runs for every non-200 code, 103 included.
            isNotTwohundred(response);
            if (response.getCode() == 103) {//离线登录
                UIUtils.showToast(response.getDes());
                // Clears the activities kept by ActivityCollector, then opens LoginActivity and
                // finishes this screen.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                getActivity().finish();
            }
        }
    }

    protected DetailsOfTheMedal parseMedalDataList(String data) {
        DetailsOfTheMedal medal = GsonTools.changeGsonToBean(data, DetailsOfTheMedal.class);
        return medal;
    }


    /**
     * Pull-to-refresh and load-more are both switched off here, so the listeners below fire only
     * if they are enabled elsewhere; each would just stop its animation after 2000 ms without
     * loading anything.
     */
    private void initRefresh() {
        //关闭下拉刷新
        smartRefresh.setEnableRefresh(false);
        //关闭上拉加载
        smartRefresh.setEnableLoadMore(false);
        //开启滑动加载
        smartRefresh.setEnableAutoLoadMore(true);
        //替换默认的head
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        //替换foot
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        //下拉刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartRefresh.finishRefresh(2000);
            }
        });
        //上拉加载
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefresh.finishLoadMore(2000);

            }
        });
    }


    @Override
    public void onClick(View v) {

        // Only the back bar is registered with this listener, and tapping it closes the screen.
        switch (v.getId()) {
            case com.dalvoto.managezr.R.id.left_bar_ll:
                finish();
                break;
        }
    }
}
