/*
 * Fetches a list of employees for the stored token and shows each one as a row with its name and
 * birthday. initView builds the toolbar, the search row and a one-column grid, then calls getData.
 * getData sends request id 1 built from getUrl and getParameter. onResponse handles id 1 by
 * parsing the body into Employee objects and handing them to the adapter, while a 103 code closes
 * every activity and returns to login.
 */
package com.dalvoto.manage.ui.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Last list received for request 1; it is replaced on each successful response and set to an
     * empty list when the server returns no rows.
     */
    private List<Employee> employeeList;
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView right_tv;
    private EditText name_et;
    private TextView search_tv;
    private RecyclerView list_recycler;
    /**
     * Created in initView before getData runs, so onResponse can always call setNewData on it.
     */
    private BaseQuickAdapter messageListAllAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("个人职称列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = ((TextView) viewHelper.getView(R.id.bar_right_tv));
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        name_et = (EditText) viewHelper.getView(R.id.share_name_et);
        search_tv = (TextView) viewHelper.getView(R.id.share_search_tv);
        search_tv.setClickable(true);
        search_tv.setOnClickListener(this);

        list_recycler = (RecyclerView) viewHelper.getView(R.id.work_share_list_recycler);
        // A span count of 1 lays the grid out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        list_recycler.setLayoutManager(gridLayoutManager);
        messageListAllAdapter = new MessageListAllAdapter();
        // The request is sent before the adapter is attached to the RecyclerView; the adapter
        // already exists, so rows set on it in onResponse show once it is attached.
        getData();
        list_recycler.setAdapter(messageListAllAdapter);
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

    }

    public void getData() {
        // Returns without sending when netHelper rejects the built URL, so no response and no list
        // update follow.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Only the back bar has a case here, and it closes this screen.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (id == 1) {
            // Code 200 with rows replaces the adapter contents; with no rows only employeeList is
            // reset and the adapter keeps the rows it already had.
            if (response.getCode() == 200) {
                List list = parseList(response.getData());
                if (list != null && list.size() > 0) {
                    employeeList = list;
                    messageListAllAdapter.setNewData(list);
                } else {
                    employeeList = new ArrayList<>();
                }
            } else {
                // Every non-200 code goes through the base handler first; 103 then also shows the
                // server message, closes all activities through ActivityCollector and opens
                // LoginActivity.
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }

        }
    }

    protected String getUrl() {
        // A missing token falls back to an empty string, so the URL is still built; for token abc
        // the result ends in ?token=abc&type=2.
        String token = SPUtils.getString("token", "");
        return HttpManager.GETMESSAGELISTBYTYPE_URL + "?token=" + token + "&type=2";
    }

    protected List parseList(String Data) {
        // The data string is read as an EmployeeBean and only its list is returned.
        List List = GsonTools.changeGsonToBean(Data, EmployeeBean.class).getList();
        return List;
    }


    public class MessageListAllAdapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {
        public MessageListAllAdapter() {
            super(R.layout.item_comment_list_mult);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Employee item) {
            helper.setText(R.id.item_one_tv_data, item.getEmplName())
                    .setText(R.id.item_two_tv_data, item.getBirthday());
            helper.getView(R.id.item_left_img_ll).setVisibility(View.GONE);
        }
    }

    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
    }
}
