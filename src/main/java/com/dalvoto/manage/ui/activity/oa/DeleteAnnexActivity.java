/*
 * Shows the files attached to one attachment id, opens a tapped file by its extension, and deletes
 * a file when its row icon is tapped, reloading the list after each deletion. Every request goes
 * through netHelper with an id: 1 for refresh, 2 for load more and 3 for delete. onResponse and
 * onAfter switch on that same id to fill the adapter and reset the refresh and load-more controls.
 * mPage, totalPage and fileMsg are shared between these paths. Because isRefreshEveryTime returns
 * true, the first load comes from onResume rather than from initView.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.vehicle.VehicleListBean;
import com.dalvoto.manage.ui.OfficePlayerActivity;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.photoView.BigImageActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 删除附件
 *
 */
public class DeleteAnnexActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener
        , View.OnClickListener {
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    LinearLayout left_bar_ll;
    TextView title_tv;
    //列表数据
    RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Set to 1 by onRefreshData and raised by one for each non-empty page received. It never
     * enters the request URL, which carries only the token and attachId.
     */
    protected int mPage = 1;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    /**
     * Read once when the activity is created and used only in delete URLs; getUrl reads the token
     * again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    private FileMsg fileMsg;
    private List<FileMsg> fileMsgList = new ArrayList<>();
    /**
     * Stays 0 until a load-more response sets it; while it is 0, onLoadMoreRequested ends loading
     * without sending a request.
     */
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delete_annex;
    }

    @Override
    protected void initView() {
        // Must run before the view fields below are used, since it is what assigns them.
        ButterKnife.bind(this);
        title_tv.setText("删除附件");
        left_bar_ll.setOnClickListener(this);
        // The launching intent must carry extras with "attachId"; the value goes into every list
        // request URL.
        attachId = getIntent().getExtras().getString("attachId");
        mAdapter = new TargetListAdapter();
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh layout for its layout params but not attached; the adapter
        // shows it in place of rows when its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        //刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> DeleteAnnexActivity.this.onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // 条目点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeleteAnnexActivity.this.onItemClickListener(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    // Only the row's right icon triggers deletion; the id of that row's file is
                    // sent as request 3, and onResponse handles the result.
                    case R.id.item_share_right_iv:
                        fileMsg = (FileMsg) adapter.getData().get(position);
                        netHelper.getOrPostRequest(3, deleteAnnex(fileMsg.getId()), getParameter(), null);
                        break;

                }
            }
        });
        // Skipped while isRefreshEveryTime is true, because onResume starts the first load and
        // would otherwise send a second request.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the tapped attachment by its extension. The match ignores case, so "PDF" opens like
     * "pdf". An empty file path does nothing.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        fileMsg = (FileMsg) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // A file with an empty path is ignored, with no message shown.
        if (!fileMsg.getFilePath().equals("")) {
            String extension = fileMsg.getFileExtensionName();
            // Office and text files go to OfficePlayerActivity with path and name; images and
            // mp3/mp4 files each use the Bundle key their viewer reads. Any other extension shows
            // a toast.
            if (extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("xml") || extension.equalsIgnoreCase("pdf") ||
                    extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") ||
                    extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx") || extension.equalsIgnoreCase("xls") ||
                    extension.equalsIgnoreCase("xlsx")) {
                Intent intent = new Intent(this, OfficePlayerActivity.class);
                intent.putExtra("pathUrl", fileMsg.getFilePath());
                intent.putExtra("fileName", fileMsg.getFileName());
                startActivity(intent);
            } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg")) {
                bundle.putString("signetImgPath", fileMsg.getFilePath());
                startActivity(BigImageActivity.class, bundle);
            } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("mp4")) {
                bundle.putString("videoPath", fileMsg.getFilePath());
                startActivity(PlayVideoActivity.class, bundle);
            } else {
                UIUtils.showToast("移动端不支持查看该文件类型!");
            }
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1://下拉刷新
                switch (response.getCode()) {
                    case 200:
                        response.getData();
                        // A successful refresh replaces the whole list. An empty or missing list
                        // clears the adapter so the empty view shows, and mPage advances only when
                        // rows arrived, so one returned page leaves mPage at 2.
                        List<FileMsg> mList = (List<FileMsg>) parseList(response.getData());
                        fileMsgList = mList;
                        if (mList == null || mList.size() <= 0) {
                            mAdapter.setNewData(new ArrayList<>());
                        } else {
                            mPage++;
                            mAdapter.setNewData(mList);
                        }
                        break;
                    // Code 4001 falls through to default: isNotTwohundred handles it, and only
                    // code 103 also closes every activity and opens the login screen.
                    case 4001://无数据
                    default:
                        isNotTwohundred(response);
                        if (response.getCode() == 103) {
                            UIUtils.showToast(response.getDes());
                            ActivityCollector.onDestroyAll();
                            startActivity(LoginActivity.class);
                            finish();
                        }


                        break;
                }
                break;
            case 2:   //加载更多
                switch (response.getCode()) {
                    case 200:
                        List mList = parseList(response.getData());
                        // Load-more responses are the only place totalPage is set.
                        totalPage = getTotalPage(response.getData());
                        // An empty page calls loadMoreEnd, which stops further load-more triggers;
                        // a filled page appends its rows and advances mPage.
                        if (mList == null || mList.size() <= 0) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.addData(mList);
                            mAdapter.loadMoreComplete();
                            mPage++;
                        }
                        break;
                    default:
                        isNotTwohundred(response);
                        if (response.getCode() == 103) {
                            UIUtils.showToast("身份过期，请重新登录");
                            ActivityCollector.onDestroyAll();
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                        }
                        break;
                }
                break;
            case 3:
                switch (response.getCode()) {
                    case 200:
                        UIUtils.showToast(response.getDes());
                        // RESULT_OK tells the caller a file was removed, and the list is reloaded
                        // so the deleted row disappears.
                        setResult(RESULT_OK, new Intent());
                        onRefreshData();
                        break;
                    case 103:
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                        break;
                    // Any delete result other than 200 or 103 shows the message and closes the
                    // screen.
                    default:
                        UIUtils.showToast(response.getDes());
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started, since no response will arrive to stop it.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Runs once each request finishes. Id 1 re-enables the load-more that onRefreshData turned
        // off, and id 2 re-enables the pull-to-refresh that onLoadMoreRequested turned off.
        switch (id) {
            case 1://下拉刷新
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:// 加载更多
                mSwipeRefreshLayout.setEnabled(true);
                break;

        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // With a URL that fails the check, nothing is sent, but mPage has already been reset to 1.
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Load-more stays off while a refresh is in flight, so a load-more page cannot be appended
        // to data the refresh is about to replace.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // For example, token "abc" and attachId "7" give LOOKATTACH_URL followed by
        // "?token=abc&attachId=7".
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    // 删除附件的请求地址
    protected String deleteAnnex(String ID) {
        // Uses the token field read at creation, not a fresh read as getUrl does.
        return HttpManager.removeAttachmentByID + "?token=" + token + "&ID=" + ID;
    }

    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String data) {
        // The response data is parsed as FIleMsgBean and only its file list is returned; both
        // callers treat a null result like an empty list.
        FIleMsgBean done2DoListBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return done2DoListBean.getFilelist();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        if (totalPage == 0) {
            // Passing true to loadMoreEnd hides the load-more footer.
            mAdapter.loadMoreEnd(true);
            return;
        }
        // Pull-to-refresh is disabled until onAfter handles id 2, so a refresh cannot start while
        // a page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        VehicleListBean bean = GsonTools.changeGsonToBean(data, VehicleListBean.class);
        // The same data is parsed as VehicleListBean only for its total count, divided as an
        // integer: a count of 5 gives 2, and a count of 1 gives 0, which makes the next load-more
        // request end at once.
        return bean.getTotalNum() / 2;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    protected boolean isRefreshEveryTime() {
        // Returning true makes onResume reload the list each time the screen returns, including
        // after a viewer closes.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    public class TargetListAdapter extends BaseQuickAdapter<FileMsg, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_delete_annex_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FileMsg item) {
            helper.setText(R.id.item_share_name_tv, item.getFileName());
            // Registering the icon as a child click is what routes taps on it to onItemChildClick,
            // not to onSimpleItemClick.
            helper.addOnClickListener(R.id.item_share_right_iv);
        }
    }
}
