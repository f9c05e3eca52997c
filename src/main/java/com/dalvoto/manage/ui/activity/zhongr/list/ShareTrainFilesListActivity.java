/*
 * Shows a paged list of shared training files, with a keyword field, two date pickers and
 * pull-to-refresh. onRefreshData asks for page 1 under request id 1 and replaces the list.
 * onLoadMoreRequested asks for the next page under id 2 and appends to it. onResponse, onError and
 * onAfter match replies by those ids. mPage is shared state: each non-empty reply raises it, and
 * getUrl puts its current value into the query. While one kind of request is running, the other
 * kind is switched off, so the two do not both move mPage at once.
 */
package com.dalvoto.manage.ui.activity.zhongr.list;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.train.TrainFile;
import com.dalvoto.manage.model.bean.hr.train.TrainFileBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.train.TrainFileAddActivity;
import com.dalvoto.manage.ui.activity.hr.train.TrainFileDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShareTrainFilesListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener
        , View.OnClickListener{

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;

    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Holds the page the next request will fetch. A refresh resets it to 1 and a non-empty reply
     * adds 1, so after the first page comes back it is 2.
     */
    protected int mPage = 1;
    /**
     * Read once, when the activity is constructed. Any later change to the stored token is only
     * seen by a new instance.
     */
    private String token = SPUtils.getString("token","");
    private String starttime = "";
    private String endtime = "";
    /**
     * Changes only when the search button is tapped. The dates, by contrast, are read again in
     * every getUrl call.
     */
    private String keyName= "";
    private List<TrainFile> trainFiles;
    private int totalPage;


    @Override
    protected void initView() {
        // Must run before any field below is used, because it fills the @BindView fields.
        ButterKnife.bind(this);
        title_tv.setText("共享课件管理列表");

        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("");
        common_double_top_right_tv.setHint("结束日期");
        common_double_bottom_key_et.setHint("请输入课件名称...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        // Load-more is wired to this activity's onLoadMoreRequested. A threshold of 1 means the
        // next page is requested once the last row is reached.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(
                R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // When isRefreshEveryTime returns false, as it does here, the first load happens only
        // once, at view setup. A subclass returning true instead loads in onResume, and onResume
        // also runs right after the first start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, TrainFileDetailActivity.class);
        // Sends the id of the tapped row and type "0" to the detail screen. Request code 200 is
        // what onActivityResult watches for, to reload the list.
        intent.putExtra("id",((TrainFile)adapter.getData().get(position)).getid());
        intent.putExtra("type","0");
        startActivityForResult(intent,200);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(ShareTrainFilesListActivity.this,common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(ShareTrainFilesListActivity.this,common_double_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or all-space entry clears the keyword. A search always restarts from
                // page 1 through onRefreshData.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                Intent intent = new Intent(this, TrainFileAddActivity.class);
                startActivityForResult(intent,200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK reloads. This covers both the detail and the add
        // screens, which share that code.
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Id 1 is a refresh. A non-empty page replaces the list and moves mPage to 2. An empty
            // or missing list shows the empty view and leaves mPage at 1.
            case 1:

                if (response.getCode() == 200) {
                    response.getData();
                    List<?> list = parseList(response.getData());
                    trainFiles = (List<TrainFile>) list;

                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(trainFiles);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // On code 103 the session is treated as expired. The collected activities are
                    // closed, the login screen is opened and this one finishes.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // Id 2 is load-more. Rows are appended and the page advances only when the reply has
            // data. An empty reply marks the end, so no further page is requested.
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks this page as failed while leaving mPage unchanged, so a retry asks for
                    // the same page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed refresh gets no action here, beyond what the base class does. Only a load-more
        // failure has to tell the adapter to stop its loading footer.
        if (id == 2)
            mAdapter.loadMoreFail();
    }

    @Override
    public void noNetWork(){
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Ends each request's lock-out. A finished refresh hides the spinner and turns load-more back
     * on. A finished load-more turns pull-to-refresh back on.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }


    @Override
    public void onRefreshData() {

        mPage = 1;
        // checkUrl runs before the list is locked. If it rejects the URL, nothing changes except
        // mPage, which has already been reset to 1.
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more stays off until onAfter(1), so no next page is asked for while page 1 is being
        // fetched.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds a GET query from the token, the keyword, both date labels and mPage. For example,
     * after one page has loaded, the value sent is page=2. The values are joined as they are, with
     * no encoding.
     */
    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_right_tv.getText().toString();
        return HttpManager.getPublicTrainFile+
                "?token="+ token
                +"&searchText="+keyName
                +"&startTime="+starttime
                +"&endTime="+endtime
                +"&page="+mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is turned off until onAfter(2), so a refresh cannot reset mPage while
        // this page is in flight.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String response) {
        // The body is read as a TrainFileBean, and its data list becomes the page of rows. The
        // same parse is used for both request ids.
        return GsonTools.changeGsonToBean(response,TrainFileBean.class).getData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_files_list;
    }

    /**
     * Returning null leaves the request with no body parameters, so all filters travel in the URL
     * from getUrl.
     */
    protected String getParameter() {
        return null;
    }

    public class TargetListAdapter extends BaseQuickAdapter<TrainFile, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainFile item) {
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            Double d = 0.0;
            // An empty play time counts as 0. Any other value is parsed and divided by 60. For
            // example, "90" gives 1.5, shown with at most two decimals as "(1.5小时)".
            if (!item.getFilePlayTime().equals("")){
                d = Double.valueOf(item.getFilePlayTime()) / 60;
            }
            NumberFormat numberFormat=NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            String am = "("+numberFormat.format(d)+"小时)";
            SpannableString amsp = new SpannableString(am);
            amsp.setSpan(new ForegroundColorSpan(color), 0, amsp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.item_one_tv_data,"课件名称:"+item.getFileName())
                    .setText(R.id.item_two_tv_data,"课件类别:"+item.getFileCategoryText())
                    .setText(R.id.item_three_top_tv_data,"课件类型:"+item.getFileTypeName())
                    .setText(R.id.item_three_left_tv,"课件大小:")
                    .setText(R.id.item_three_left_tv_data,item.getFileSize()+"M")
                    .setText(R.id.item_three_right_tv,"课件格式:")
                    .setText(R.id.item_three_right_tv_data,item.getFileSuffix())
                    .setGone(R.id.item_weight_ll,true)
                    .setGone(R.id.item_bottom_ll,false)
                    .setText(R.id.item_weight_left_tv,"播放时长:"+item.getFilePlayTime()+"分钟"+amsp)
                    .setText(R.id.item_bottom_left_tv,"审核状态:")
                    .setText(R.id.item_bottom_right_tv,item.getAuditState().equals("1")?"已审核":"未审核")
                    .setTextColor(R.id.item_bottom_right_tv,item.getAuditState().equals("1")
                                    ?getResources().getColor(R.color.list_cell_keyword_red_color)
                                    :getResources().getColor(R.color.list_cell_keyword_blue_color));
        }
    }
}
