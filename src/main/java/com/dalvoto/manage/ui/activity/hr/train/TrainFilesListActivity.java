/*
 * Shows a paged list of training files from the server, filtered by an optional keyword and start
 * and end dates. onRefreshData sends request id 1 for page 1 and replaces the adapter data.
 * onLoadMoreRequested sends id 2 for the current mPage and appends. onResponse handles both
 * results by id, and onAfter restores the refresh and load-more switches each request turned off.
 * Tapping a row opens its detail screen, and the add button opens an add screen, both with request
 * code 200. A RESULT_OK return from either reloads page 1.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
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

public class TrainFilesListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener{
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * This is the page number the next request sends. Refresh resets it to 1, and each non-empty
     * page increments it, so after the first load the next load more asks for page 2.
     */
    protected int mPage = 1;
    protected BaseQuickAdapter mAdapter;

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

    private int totalPage;
    /**
     * This is set from each successful refresh response.
     */
    private List<TrainFile> trainFiles;
    /**
     * The token is read once when the activity object is created and is used in every request URL.
     */
    private String token=SPUtils.getString("token","");
    /**
     * starttime and endtime are overwritten from the two date text views each time getUrl runs.
     */
    private String starttime="";
    private String endtime="";
    /**
     * The keyword changes only when the search button is pressed, so text typed without pressing
     * search is not sent.
     */
    private String keyName="";

    @Override
    protected void initView() {
        // Binding must happen before any view field below is touched, since all of them are null
        // until then.
        ButterKnife.bind(this);
        title_tv.setText("课件管理列表");
        left_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText(R.string.add_text);
        right_bar_ll.setOnClickListener(this);

        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint("开始日期");
        common_double_top_right_tv.setHint("结束日期");
        common_double_bottom_key_et.setHint("请输入课件名称...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        // 设置动画样式
        mAdapter.openLoadAnimation();
        // Passing the recycler lets the adapter call onLoadMoreRequested when the list scrolls
        // near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Passing the parent with attach set to false gives the empty view layout params without
        // adding it; the adapter shows it when its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh reloads from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
        });

        // With isRefreshEveryTime false, the first load happens here. When a subclass returns
        // true, onResume loads instead, so the list is not fetched twice.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position){
        Intent intent = new Intent(TrainFilesListActivity.this, TrainFileDetailActivity.class);
        // The position indexes the adapter's data directly, and the clicked file's id goes out as
        // the "id" extra.
        intent.putExtra("id", ((TrainFile) adapter.getData().get(position)).getid());
        // Request code 200 is shared with the add screen, so onActivityResult reloads after either
        // one returns.
        startActivityForResult(intent, 200);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
        case R.id.left_bar_ll:
            finish();
            break;
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(TrainFilesListActivity.this,TrainFileAddActivity.class), 200);
                break;
            case R.id.common_double_top_left_ll:
                // The picker writes the chosen value into the text view, and getUrl later reads
                // the date from there.
                UIUtils.showShiftSelect(TrainFilesListActivity.this,common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(TrainFilesListActivity.this,common_double_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword, so the search then reloads
                // page 1 without a keyword filter.
                if(!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName=common_double_bottom_key_et.getText().toString().trim();
                }else{
                    keyName="";
                }
                onRefreshData();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the child reports RESULT_OK; a cancelled return keeps the
        // current rows.
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        List<?> list;
        switch (id) {
            case 1:
                //code 200
                if (response.getCode() == 200) {
                    list = parseList(response.getData());
                    trainFiles = (List<TrainFile>) list;
                    // A non-empty first page moves mPage to 2. An empty result installs an empty
                    // list, which shows the empty view and leaves mPage at 1.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(trainFiles);
                    } else
                        mAdapter.setNewData(new ArrayList<>());
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and opens the login screen before
                    // this one finishes.
                    if (response.getCode() == 103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                //code 200
                if (response.getCode() == 200) {
                    list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // Rows are appended and loading is marked complete so the adapter can ask
                        // for the next page. An empty page calls loadMoreEnd, which ends further
                        // paging.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else
                        mAdapter.loadMoreEnd();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103)
                    {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(TrainFilesListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a load-more failure is reported to the adapter, so its footer can offer a retry.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // This stops the pull-to-refresh spinner when there is no network.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Besides building the URL, this stores the current date texts. With no filters on the first
     * load, the URL ends in "searchText=&startTime=&endTime=&page=1", because only hints are set
     * on the date views.
     */
    protected String getUrl() {
        starttime=common_double_top_left_tv.getText().toString();
        endtime=common_double_top_right_tv.getText().toString();
        return HttpManager.getTrainFiles + "?token=" + token + "&searchText=" + keyName + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    protected String getParameter() {
        // No parameters beyond the query string are supplied.
        return null;
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);

        // Each branch undoes what its request disabled: a refresh turns load more back on, and a
        // load more turns pull-to-refresh back on. This keeps the two requests from overlapping.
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
        // The page is reset before getUrl runs, so both the URL check and the request use page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        // Load more is off during a refresh, so a stale page cannot be appended while the list is
        // being replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // Marking the load as failed keeps the footer from staying in its loading state.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter handles id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String result) {
        // The response data string is parsed as a TrainFileBean, and its inner list is returned.
        return GsonTools.changeGsonToBean(result, TrainFileBean.class).getData();
    }

    /**
     * Subclasses can return true to reload on every resume instead of once in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * This maps each TrainFile onto a generic multi-row item layout.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TrainFile, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainFile item) {
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            Double qxts= (double) 0;
            Double totalHours1=(double) 0;
            // An empty play time shows 0 hours. Otherwise the minutes are parsed and divided by
            // 60, so "90" gives 1.5 and "100" gives 1.666….
            if(!item.getFilePlayTime().equals("")){
                qxts=Double.valueOf(item.getFilePlayTime());
                totalHours1 = qxts / 60;
            }

            NumberFormat nf = NumberFormat.getInstance();
            // 保留两位小数点
            nf.setMaximumFractionDigits(2);
            // With at most two fraction digits, 1.666… is formatted as "1.67" inside the
            // parentheses.
            String key = "(" + nf.format(totalHours1) + "小时)";
            SpannableString str = new SpannableString(key);
            str.setSpan(new ForegroundColorSpan(color), 0,
                    str.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Audit state "1" selects the first status label and the red colour resource. Any
            // other value selects the second label and blue.
            helper.setText(R.id.item_one_tv_data,"课件名称:"+item.getFileName())
                    .setText(R.id.item_two_tv_data,"课件类别:"+item.getFileCategoryName())
                    .setText(R.id.item_three_top_tv_data,"课件类型:"+item.getFileTypeName())
                    .setText(R.id.item_three_left_tv,"课件大小:")
                    .setText(R.id.item_three_left_tv_data,item.getFileSize()+"M")
                    .setText(R.id.item_three_right_tv,"课件格式:")
                    .setText(R.id.item_three_right_tv_data,item.getFileSuffix())
                    .setGone(R.id.item_weight_ll,true)
                    .setText(R.id.item_weight_left_tv,"播放时长:"+item.getFilePlayTime()+"分钟"+str)

                    .setText(R.id.item_bottom_left_tv,"审核状态:")
                    .setText(R.id.item_bottom_right_tv,item.getAuditState().equals("1")?"已审核":"未审核")
                    .setTextColor(R.id.item_bottom_right_tv,item.getAuditState().equals("1")?getResources().getColor(R.color.list_cell_keyword_red_color):getResources().getColor(R.color.list_cell_keyword_blue_color))
                    ;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound above, because the binder's lookups fail on any
        // missing view.
        return R.layout.activity_train_files_list;
    }
}
