/*
 * Lists the user's medals in a vertical list that pages through load-more, under a header with
 * avatar, name and count. initView binds views, sets up the adapter and the refresh layout, then
 * requests page 1. Each reply goes through onResponse to medalDataData, which replaces the list on
 * page 1 and appends on later pages. The page field is shared: the load-more listener increments
 * it before requesting, and medalDataData reads it to choose between replacing and appending.
 */
package com.dalvoto.manage.ui.activity.forum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.MedalData;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.MyMedalAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.view.imageview.XCRoundImageView;
import com.dalvoto.managezr.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的勋章
 */
public class MyMedalActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_my_medal)
    RecyclerView rvMyMedal;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.main_my_header_iv)
    XCRoundImageView mainMyHeaderIv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private MyMedalAdapter mMyMedalAdapter = null;
    /**
     * Holds the medals accumulated across pages. The adapter is handed this same list on every
     * update.
     */
    private List<MedalData.MedalDataBean.MedalDataBeanInfo> list = new ArrayList<>();
    /**
     * Current page number, starting at 1. It changes before the matching request is sent, not when
     * its reply arrives.
     */
    private int page = 1;



    protected void initView() {

        initOnClick();
        initRecyclerView();
        initRefresh();
        // Passes the field's value, 1. getDetailData's parameter shadows the field of the same
        // name.
        getDetailData(page);

    }

    /**
     * 初始化我的勋章
     */
    private void initRecyclerView() {
        rvMyMedal.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mMyMedalAdapter = new MyMedalAdapter(this);
        rvMyMedal.setAdapter(mMyMedalAdapter);
    }
    /**
     * 刷新勋章数据
     */
    private void medalDataData(MedalData.MedalDataBean listBeanInfo) {
        // Both end calls run on every reply, so whichever of refresh or load-more is in progress
        // is stopped.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        GlideUtils.getInstance().LoadContextCircleBitmap(this, listBeanInfo.getPersonalPicturePath(), mainMyHeaderIv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        tvName.setText(listBeanInfo.getUserName());
        tvNum.setText(listBeanInfo.getCount());
        // Page 1 replaces the whole list, and a null reply list leaves it empty. A later page
        // appends only when the reply holds at least one item: page 2 with 10 items grows the list
        // from 10 to 20, while an empty page 2 leaves the list and adapter untouched.
        if (page == 1) {
            list.clear();
            if (listBeanInfo.getList() != null) {
                list.addAll(listBeanInfo.getList());
            }
            mMyMedalAdapter.setNewData(list);
            mMyMedalAdapter.notifyDataSetChanged();
        } else {
            if (listBeanInfo.getList() != null && listBeanInfo.getList().size() > 0) {
                list.addAll(listBeanInfo.getList());
                mMyMedalAdapter.setNewData(list);
                mMyMedalAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取我的勋章数据
     */
    private void getDetailData(int page){
        HashMap<String,String> map=new HashMap<>();
        map.put("token", SPUtils.getString("token",""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // The page is sent as a string, so 2 becomes "2". Request id 1 is the only id onResponse
        // handles.
        map.put("page",String.valueOf(page));
        netHelper.getRequest(1,HttpManager.zhongr_Medal_Data,map,null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if(response.getCode() == 200){
            switch (id){
                case 1:
                    MedalData medalData = parseMedalDataList(response.getData());
                    medalDataData(medalData.getData());
                    break;
            }
        }else {
            // Same handling as ForumIndividualActivity.onResponse: a non-200 reply goes to
            // isNotTwohundred, and code 103 ends at LoginActivity with this screen finished.
            isNotTwohundred(response);
            if(response.getCode() == 103){
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            }
        }
    }
    protected MedalData parseMedalDataList(String response){
        return GsonTools.changeGsonToBean(response,MedalData.class);
    }


    private void initOnClick() {
        ButterKnife.bind(this);
        left_bar_ll.setOnClickListener(this);
    }

    private void initRefresh() {
        // Pull-down refresh is switched off and load-more is on. With auto load-more, the load
        // starts when the list is scrolled to its end.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 makes the next reply replace the list instead of appending
                // to it.
                page = 1;
                getDetailData(page);
                smartRefresh.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so medalDataData sees the new value and
                // appends: page 1 becomes 2.
                page = page + 1;
                getDetailData(page);
                // Asks the footer to finish after a 2000 ms delay. medalDataData also calls
                // finishLoadMore when the reply arrives.
                smartRefresh.finishLoadMore(2000);
            }
        });
    }





    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen. Every id bound by MyMedalActivity$$ViewBinder must
        // exist in it.
        return R.layout.activity_my_medal;
    }
}
