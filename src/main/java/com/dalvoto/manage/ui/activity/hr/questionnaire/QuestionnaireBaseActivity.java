/*
 * Abstract feedback list screen with three filter selectors, a title search box, pull-to-refresh
 * and paged loading. Subclasses supply the base URL, the title and hint texts, the query parameter
 * names, the adapter and the item click handling, and initView wires these together. Each full
 * reload goes through onRefreshData, which resets the page to 1 and sends request id 1. Reaching
 * the end of the list sends request id 2 for the next page. Both requests build their URL in
 * getUrl from the current filter texts and page. onResponse replaces the list for id 1 and appends
 * for id 2, and onAfter re-enables the control each request turned off.
 */
package com.dalvoto.manage.ui.activity.hr.questionnaire;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.questionNaire.QNFeedBackListBean;
import com.dalvoto.manage.model.bean.hr.questionNaire.QuestionnaireFeedBack;
import com.dalvoto.manage.ui.activity.LoginActivity;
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

import java.util.ArrayList;
import java.util.List;

public abstract class QuestionnaireBaseActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout select_spinner_one;
    LinearLayout select_spinner_two;
    LinearLayout select_spinner_three;
    TextView select_title_one;
    TextView select_title_two;
    TextView select_title_three;
    EditText et_insert_search;
    TextView tv_search;
    AutoSwipeRefreshLayout autoSwipeRefreshLayout;
    RecyclerView recyclerView;
    /**
     * Page number written into the URL. It is set to 1 on refresh, then taken from the server's
     * curPage and advanced by one after each non-empty page.
     */
    private int page;
    private int totalPage;
    private BaseQuickAdapter adapter;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private View emptyView;
    /**
     * Empty until initView reads it from setBaseUrl.
     */
    private String baseUrl = "";
    private String[] states;
    /**
     * getUrl reads indexes 0 to 5, so the array returned by setParamsName needs at least six
     * names.
     */
    private String[] params;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Passing the refresh layout as parent with attach false gives the empty view matching
        // layout params without adding it to that layout.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, autoSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        // The array needs at least four entries: index 0 is the screen title and 1 to 3 are the
        // selector hints.
        final String[] strs = setTitle();
        title_tv.setText(strs[0]);
        select_title_one.setHint(strs[1]);
        select_title_two.setHint(strs[2]);
        select_title_three.setHint(strs[3]);
        et_insert_search.setHint("问卷标题");
        left_bar_ll.setOnClickListener(this);
        select_spinner_one.setOnClickListener(this);
        select_spinner_two.setOnClickListener(this);
        select_spinner_three.setOnClickListener(this);
        // The third selector stays visible only when the fourth entry equals the literal "反馈状态";
        // any other value hides it.
        if (!strs[3].equals("反馈状态")) {
            select_spinner_three.setVisibility(View.GONE);
        }
        tv_search.setOnClickListener(this);

        // The adapter is created once here and kept for every later refresh and load-more call.
        adapter = setQNAdapter();
        adapter.openLoadAnimation();
        // Load-more is attached to this RecyclerView, and onLoadMoreRequested fires when the user
        // scrolls to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(emptyView);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        autoSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        autoSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });

        setRecyclerViewManager();
        recyclerView.setAdapter(adapter);
        // Item taps are passed on to the subclass through onItemClickListener.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // These must be read before the first request, because getUrl uses baseUrl and params. An
        // earlier refresh would build the URL from an empty baseUrl and a null params array.
        baseUrl = setBaseUrl();
        states = setSelectThreeData();
        params = setParamsName();

        // When the subclass refreshes on every resume, onResume sends the load, so it is skipped
        // here to avoid a second request.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

        // The watchers are added after the first load starts, so texts set during setup do not
        // trigger a reload; each later change reloads from page 1. The third selector has no
        // watcher, so its choice takes effect on the next search or refresh.
        select_title_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onRefreshData();
            }
        });
        select_title_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onRefreshData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With this option on, the list reloads each time the screen comes back to the foreground.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * The endpoint without a query string; getUrl appends "?" and the parameters.
     */
    protected abstract String setBaseUrl();

    protected abstract String[] setTitle();

    protected abstract String[] setSelectThreeData();

    /**
     * The six names must come in this order: token, title, first selector, second selector,
     * feedback state, page.
     */
    protected abstract String[] setParamsName();

    protected abstract void onItemClickListener(BaseQuickAdapter adapter, View view, int position);

    protected abstract BaseQuickAdapter setQNAdapter();

    /**
     * Defaults to loading once from initView; override it to return true to reload in onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        // The page is reset before the URL check, so the URL always asks for page 1.
        page = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is off during a refresh so a next-page request cannot append to data that is
        // being replaced; onAfter(1) turns it back on.
        adapter.setEnableLoadMore(false);
        // Posted to the view's queue, so the spinner is also set correctly when this runs from
        // initView.
        autoSwipeRefreshLayout.post(() -> autoSwipeRefreshLayout.setRefreshing(true));
        netHelper.getOrPostRequest(1, getUrl(), null, null);
    }

    /**
     * Protected so a subclass can use a different layout manager.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionnaire_feedback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.select_spinner_one:
                UIUtils.showShiftSelect(QuestionnaireBaseActivity.this, select_title_one);
                break;
            case R.id.select_spinner_two:
                UIUtils.showShiftSelect(QuestionnaireBaseActivity.this, select_title_two);
                break;
            case R.id.select_spinner_three:
                UIUtils.showSelectDialog(QuestionnaireBaseActivity.this,
                        UIUtils.customDiaLog(new String[]{"未反馈", "已反馈", "已过期"}), select_title_three, "1");
                break;
            // Search reloads from page 1 using the current box text and selector values.
            case R.id.main_search_tv:
                onRefreshData();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner started by onRefreshData when there is no network.
        if (autoSwipeRefreshLayout.isRefreshing()) {
            autoSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Id 1 stops the spinner and re-enables the load-more turned off in onRefreshData; id 2
        // re-enables the pull-to-refresh turned off in onLoadMoreRequested.
        switch (id) {
            case 1:
                autoSwipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                break;
            case 2:
                autoSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // Marking the load as failed takes the adapter out of its loading state so the user
            // can retry.
            adapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is off while a page loads, so a refresh cannot reset the page and list
        // in the middle of the append.
        autoSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), null, null);
    }

    private String getUrl() {
        // The token is read on every call, so a changed login is picked up by the next request.
        String token = SPUtils.getString("token", "");
        final String title = et_insert_search.getText().toString().trim();
        final String state = select_title_one.getText().toString();
        final String createDate = select_title_two.getText().toString();
        // The third selector's value comes from its hint, not its text. Either placeholder hint
        // counts as no choice and sends an empty value.
        String feedbackState = select_title_three.getHint().toString().equals("反馈状态") ||
                select_title_three.getHint().toString().equals("反馈的状态") ? "" : select_title_three.getHint().toString();
        // Example: names token,title,state,date,fb,page, search text "a b", empty selectors and
        // page 1 give "?token=…&title=a%20b&state=&date=&fb=&page=1". The values are encoded, the
        // names are not.
        String url = baseUrl + "?" + params[0] + "=" + Uri.encode(token) + "&" + params[1] + "=" + Uri.encode(title) + "&" + params[2] + "=" + Uri.encode(state) +
                "&" + params[3] + "=" + Uri.encode(createDate) + "&" + params[4] + "=" + Uri.encode(feedbackState) + "&" + params[5] + "=" + page;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    final String data = response.getData();
                    QNFeedBackListBean feedBackListBean = parseList(data);
                    // If parsing yields nothing, the list is cleared so old rows do not stay on
                    // screen.
                    if (feedBackListBean == null) {
                        adapter.setNewData(new ArrayList<QuestionnaireFeedBack>());
                    } else {
                        // The server's current page replaces the local count.
                        page = feedBackListBean.getCurPage();
                        totalPage = feedBackListBean.getTotalNum() / 2;
                        final List<QuestionnaireFeedBack> list = feedBackListBean.getList();
                        if (list == null || list.size() <= 0) {
                            adapter.setNewData(new ArrayList<QuestionnaireFeedBack>());
                        } else {
                            // Example: curPage 1 with rows gives page 2, so the next load-more
                            // asks for page 2. An empty page leaves it at curPage.
                            page++;
                            adapter.setNewData(list);
                        }
                    }
                } else {
                    // The shared handler runs first; code 103 also sends the user to login and
                    // closes this screen.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    QNFeedBackListBean feedBackListBean = parseList(response.getData());
                    if (feedBackListBean == null) {
                        // A null parse is treated as having no further pages.
                        adapter.loadMoreEnd();
                        break;
                    }
                    totalPage = feedBackListBean.getTotalNum() / 2;
                    final List<QuestionnaireFeedBack> list = feedBackListBean.getList();
                    if (list == null || list.size() <= 0) {
                        adapter.loadMoreEnd();
                    } else {
                        // Rows are appended before the page advances, so a failed request leaves
                        // the page unchanged for a retry.
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                        page++;
                    }
                } else {
                    isNotTwohundred(response);
                    // Marking the load as failed lets the adapter offer a retry instead of staying
                    // in its loading state.
                    adapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Protected so a subclass can read a different response shape; the null checks in onResponse
     * cover a null result.
     */
    protected QNFeedBackListBean parseList(String data) {
        return GsonTools.changeGsonToBean(data, QNFeedBackListBean.class);
    }
}
