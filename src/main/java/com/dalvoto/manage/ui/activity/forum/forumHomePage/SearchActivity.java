/*
 * Search entry screen: it shows the user's search history and a list of suggested searches fetched
 * from the server. It opens SearchResultsActivity with a "title" extra when the user submits from
 * the keyboard, taps a history entry or taps a suggestion. initView binds the views, wires clicks
 * and the editor action, then sends the history request (what 1) and the suggestions request (what
 * 2). onResume repeats the history request. onResponse routes each reply by that request code,
 * with code 3 coming from the clear button's delete request. A reply code of 103 closes every
 * activity through ActivityCollector and opens LoginActivity.
 */
package com.dalvoto.manage.ui.activity.forum.forumHomePage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.HistoricalRecord;
import com.dalvoto.manage.ui.activity.forum.bean.WantToSearch;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.WantToSearchAdapter;
import com.dalvoto.manage.ui.activity.forum.searchHistory.SearchHistory;
import com.dalvoto.manage.ui.activity.forum.searchHistory.SearchHistoryAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchHistoryAdapter.OnItemClickListener,
        View.OnClickListener {

    /**
     * Assigned by SearchActivity$$ViewBinder during ButterKnife.bind and nulled again by its
     * unbinder.
     */
    SearchHistory flowListView;
    LinearLayout llCancel;
    EditText etSearch;
    LinearLayout llClear;
    RelativeLayout rlHistoricalRecord;
    RelativeLayout rlWantToSearch;
    RecyclerView rvWantToSearch;

    private WantToSearchAdapter mWantToSearchAdapter = null;
    /**
     * Holds the history entries on display; onItemClick reads positions from it, so it must stay
     * in step with what the adapter shows.
     */
    private List<HistoricalRecord.HistoricalRecordBean> mList = new ArrayList<>();

    /**
     * Stays null until the first non-empty history reply, which is why the clear handler checks it
     * before use.
     */
    public SearchHistoryAdapter adapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // Binding must run first because every init call below dereferences the bound views.
        ButterKnife.bind(this);
        initOnClick();
        initEditText();
        getDetailData();
        getWantToSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests history each time the screen resumes, so the list shown is rebuilt from the
        // server on each return.
        getDetailData();
    }

    /**
     * 历史记录
     */
    private void initHistoricalRecord(HistoricalRecord mHistoricalRecord) {
        // The list is refilled in place rather than replaced, so onItemClick indexes the same
        // entries that were just handed to the adapter.
        mList.clear();
        mList.addAll(mHistoricalRecord.getData());
        if (mList != null && mList.size() > 0){
            rlHistoricalRecord.setVisibility(View.VISIBLE);
            flowListView.setVisibility(View.VISIBLE);
            // A new adapter is created and attached on every non-empty history reply.
            adapter = new SearchHistoryAdapter();
            adapter.setNewData(mList);
            flowListView.setAdapter(adapter);
            adapter.setItemClickListener(this);
        }else {
            // An empty history hides both the header row and the flow view.
            rlHistoricalRecord.setVisibility(View.GONE);
            flowListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The position comes from the history adapter and indexes mList, whose entry supplies the
        // search text.
        bundle.putString("title", mList.get(position).getLikeContent());
        startActivity(SearchResultsActivity.class, bundle);
    }

    /**
     * 搜搜榜
     * @param mWantToSearch
     */
    private void initWantToSearch(WantToSearch mWantToSearch) {
        // Each what-2 reply installs a fresh two-column grid layout and a new adapter on the list.
        rvWantToSearch.setLayoutManager(new GridLayoutManager(this, 2));
        mWantToSearchAdapter = new WantToSearchAdapter(this);
        rvWantToSearch.setAdapter(mWantToSearchAdapter);
        mWantToSearchAdapter.setNewData(mWantToSearch.getData());
        mWantToSearchAdapter.notifyDataSetChanged();
        mWantToSearchAdapter.setItemClickListener(new WantToSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Reads from the mWantToSearch captured for this reply, so taps resolve against
                // the data that built this adapter.
                bundle.putString("title", mWantToSearch.getData().get(position).getTitle());
                startActivity(SearchResultsActivity.class, bundle);
            }
        });
    }

    private void initOnClick() {
        llCancel.setOnClickListener(this);
        llClear.setOnClickListener(this);
    }

    private void initEditText() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action launches a search; the text is passed as
                // typed, even if empty. Other actions return false so default handling continues.
                if (i== EditorInfo.IME_ACTION_SEARCH){
                        String s = etSearch.getText().toString();
                        Bundle bundle = new Bundle();
                        bundle.putString("title",s);
                        startActivity(SearchResultsActivity.class, bundle);
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Each request sends the stored token (an empty string if none is saved) and userInfoDict. The
     * first argument is the request code that onResponse switches on.
     */
    private void getDetailData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(1, HttpManager.zhongr_historical_record, params, null);
    }
    /**
     * Request code 3; the history is cleared on screen only after the server replies with 200.
     */
    private void deleteHistory() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.zhongr_delete_history, params, null);
    }
    private void getWantToSearch() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(2, HttpManager.zhongr_want_to_search, params, null);
    }
    @Override
    protected void onResponse(BaseResponse response, int what) {
        // Replies are dispatched only on code 200; the request code tells which request they
        // answer.
        if (response.getCode() == 200) {
            switch (what) {
                case 1:
                    initHistoricalRecord(historicalRecordList(response.getData()));
                    break;
                case 2:
                    initWantToSearch(wantToSearchList(response.getData()));
                    break;
                case 3:
                    // Clearing is done locally instead of re-fetching: both history views are
                    // hidden and mList is emptied. The adapter, if one exists, is given the
                    // now-empty list.
                    rlHistoricalRecord.setVisibility(View.GONE);
                    flowListView.setVisibility(View.GONE);
                    mList.clear();
                    if (adapter != null) {
                        adapter.setNewData(mList);
                    }
                    break;
            }
        }else{
            // Every non-200 reply goes to the base handler first; code 103 additionally forces a
            // return to the login screen.
            isNotTwohundred(response);
            if (response.getCode()==103){
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            }
        }
    }

    /**
     * Turns the reply's JSON data string into a HistoricalRecord with GsonTools.
     */
    protected HistoricalRecord historicalRecordList(String data) {
        HistoricalRecord _list = null;
        _list = GsonTools.changeGsonToBean(data, HistoricalRecord.class);
        return _list;
    }

    protected WantToSearch wantToSearchList(String data) {
        WantToSearch _list = null;
        _list = GsonTools.changeGsonToBean(data, WantToSearch.class);
        return _list;
    }

    @Override
    public void onClick(View view) {
        // Cancel closes this screen; clear sends the delete request and waits for its reply.
        switch (view.getId()) {
            case R.id.ll_cancel:
                finish();
                break;
            case R.id.ll_clear:
                deleteHistory();
                break;
        }
    }
}
