/*
 * Base class for the archive-section lists. A subclass supplies the title, list URL, row type, row
 * id, detail and add screens and the row filling, and this class does the rest. initView reads the
 * extras, builds the bar and a one-column list with an empty view, then calls onRefreshData. That
 * sends request 1 to getUrl(), and onResponse parses the answer's "list" into T rows for
 * RecordAdapter. Detail and add screens open with request code 1001, and onActivityResult reloads
 * the list on RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.hr.empl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The list screens of an employee's archive sections (education, work, projects, skills, family,
 * rewards, honours, transfers, insurance, occupational disease), opened from the archive
 * (EmplInfoDetailActivity, type "2") or from my own archive (EmplyoeeShareMessageSelf, type "0")
 * with the extras "id" (the employee), "type" and "isFile" ("0": read only, no adding). A row opens
 * the section's detail screen; "新增" opens its add screen; either one answering RESULT_OK reloads
 * the list.
 */
public abstract class EmplRecordListActivity<T> extends BaseActivity implements View.OnClickListener {
    protected RecyclerView list_recycler;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecordAdapter mAdapter;
    /**
     * The employee whose records are listed, and the caller's type and isFile, from the extras.
     */
    protected String id = "";
    protected String type = "";
    protected String isFile = "";
    /**
     * Only passed on to the detail screen; the list itself never shows it.
     */
    protected String picturePath = "";

    /** 标题 */
    protected abstract String getTitleText();

    /** The list URL (HttpManager field) that takes token, emplId and type. */
    protected abstract String getListUrl();

    /** The row type, for parsing the "list" of the answer. */
    protected abstract Type getListType();

    /** The id of a row, handed to the detail screen. */
    protected abstract String getItemId(T item);

    /**
     * Screen opened for a tapped row, with request code 1001.
     */
    protected abstract Class<?> getDetailClass();

    /**
     * Screen opened by 新增, also with request code 1001.
     */
    protected abstract Class<?> getAddClass();

    /** Fills the row views of item_comment_list_mult. */
    protected abstract void convertItem(AutoBaseViewHolder helper, T item);

    /** The extras of the add screen: the employee id, type and an empty record id. */
    protected void putAddExtras(Bundle bundle) {
        // This base version puts only id and type; a subclass can override it to add more extras.
        bundle.putString("id", id);
        bundle.putString("type", type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // These getString calls have no default, so a missing extra leaves the field null; a null
        // id or type then appears as "null" in the URL.
        id = extras.getString("id");
        type = extras.getString("type");
        isFile = extras.getString("isFile");
        picturePath = extras.getString("picturePath");

        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText(getTitleText());
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        LinearLayout right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        TextView right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("新增");
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);
        // "0" is read only: the add button is hidden but keeps its place in the bar.
        if ("0".equals(isFile)) {
            right_bar_ll.setVisibility(View.INVISIBLE);
        }
        // The layout's search field and search button are hidden, because this list has no search.
        viewHelper.getView(R.id.share_name_et).setVisibility(View.GONE);
        viewHelper.getView(R.id.share_search_tv).setVisibility(View.GONE);

        list_recycler = viewHelper.getView(R.id.work_share_list_recycler);
        // A GridLayoutManager with one column lays the rows out as a plain vertical list.
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        mAdapter = new RecordAdapter();
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        // Inflated against the refresh layout with attach set to false, so it gets that parent's
        // layout params but is added by the adapter.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        mAdapter.setEmptyView(emptyView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        list_recycler.setAdapter(mAdapter);
        // Row taps go through an item touch listener on the RecyclerView; the position indexes the
        // adapter's current data.
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", getItemId(mAdapter.getData().get(position)));
                // The detail screen receives the record as "id" and the employee as "emplId"; the
                // add screen, by contrast, receives the employee as "id".
                bundle.putString("emplId", id);
                bundle.putString("type", type);
                bundle.putString("isFile", isFile);
                bundle.putString("picturePath", picturePath);
                startActivityForResult(getDetailClass(), 1001, bundle);
            }
        });
        onRefreshData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                Bundle bundle = new Bundle();
                putAddExtras(bundle);
                startActivityForResult(getAddClass(), 1001, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK reloads; backing out with RESULT_CANCELED leaves the
        // list as it is.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // For example, with id "12" and type "2" this gives the list URL followed by
        // ?token=<token>&emplId=12&type=2.
        return getListUrl() + "?token=" + token + "&emplId=" + id + "&type=" + type;
    }

    @Override
    public void onRefreshData() {
        // If checkUrl rejects the URL, nothing is sent and setRefreshing(true) is skipped.
        if (!netHelper.checkUrl(getUrl())) return;
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), null, null);
    }

    protected List<T> parseList(String data) {
        // data has to be a JSON object whose "list" member holds the rows; a missing or JSON-null
        // list gives an empty list, so the empty view shows.
        JsonElement list = JsonParser.parseString(data).getAsJsonObject().get("list");
        if (list == null || list.isJsonNull()) {
            return new ArrayList<>();
        }
        // The list is turned back into text because GsonTools parses from a string, using the
        // subclass's getListType.
        return GsonTools.changeGsonToList(list.toString(), getListType());
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Only request 1 is handled here; any other id is left to the base class or to a subclass.
        if (id != 1) return;
        if (response.getCode() == 200) {
            mAdapter.setNewData(parseList(response.getData()));
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Stops the spinner that onRefreshData or a pull started, once request 1 is done.
        if (id == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The no-network path stops the spinner as well.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 审核状态: "0" 未提交 (red), "1" 待审批 (orange), anything else 已审批 (blue).
     */
    protected void setAuditState(AutoBaseViewHolder helper, String isAudit) {
        // Uses the fourth row of the layout. For example, isAudit "1" gives 待审批 in orange_text,
        // while null or "2" gives 已审批 in blue_main_color.
        String state;
        if ("0".equals(isAudit)) {
            helper.setTextColor(R.id.item_four_left_tv_data, getResources().getColor(R.color.red_dark));
            state = "未提交";
        } else if ("1".equals(isAudit)) {
            helper.setTextColor(R.id.item_four_left_tv_data, getResources().getColor(R.color.orange_text));
            state = "待审批";
        } else {
            helper.setTextColor(R.id.item_four_left_tv_data, getResources().getColor(R.color.blue_main_color));
            state = "已审批";
        }
        // setGone with true makes the row visible; convert hides it again before every bind, so
        // only rows whose convertItem calls this method show it.
        helper.setGone(R.id.item_four_ll, true);
        helper.setText(R.id.item_four_left_tv, "审核状态:")
                .setText(R.id.item_four_left_tv_data, state)
                .setText(R.id.item_four_right_tv, "")
                .setText(R.id.item_four_right_tv_data, "");
    }

    /**
     * An inner, non-static class, so it shares the activity's T and can call getResources and
     * convertItem.
     */
    public class RecordAdapter extends BaseQuickAdapter<T, AutoBaseViewHolder> {
        public RecordAdapter() {
            super(R.layout.item_comment_list_mult);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, T item) {
            // Every slot is set on each bind, so a recycled row keeps nothing of another record.
            helper.setGone(R.id.item_four_ll, false);
            helper.setGone(R.id.item_two_ll, false);
            helper.setGone(R.id.item_level__tv, false);
            helper.setGone(R.id.item_left_img_ll, false);
            helper.setText(R.id.item_one_tv_data, "")
                    .setText(R.id.item_two_tv_data, "")
                    .setText(R.id.item_three_left_tv, "")
                    .setText(R.id.item_three_right_tv, "")
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, "")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
            // convertItem runs last, so whatever it sets overrides the reset above.
            convertItem(helper, item);
        }
    }
}
