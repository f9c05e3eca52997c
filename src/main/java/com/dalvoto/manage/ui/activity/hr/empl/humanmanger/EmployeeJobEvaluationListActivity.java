/*
 * Shows one employee's header details, passed in the starting Intent under "employeeData", above a
 * paged list of job evaluation entries loaded from the server. Each request carries an id that
 * onResponse switches on: 1 loads or refreshes page 1, 2 loads the next page, 3 deletes. mPage,
 * totalPage and listBean are shared by the refresh path, the load-more path and the menu. The
 * right bar stays disabled until a first-page request succeeds; then it opens either an
 * edit/delete menu, when entries exist, or the save screen for a new entry. Returning from the
 * save screen with RESULT_OK reloads from page 1.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterViewBaen;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeJobEvaluationListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.CreateUserDialog;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class EmployeeJobEvaluationListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    TextView title_tv;
    LinearLayout right_bar_ll;
    LinearLayout left_bar_ll;
    TextView bar_right_tv;
    ImageView button_menu;
    ImageView head_iv;
    TextView name_tv;
    TextView emplNo_tv;
    TextView company_tv;
    TextView dept_tv;
    TextView sex_tv;
    TextView position_tv;
    TextView phone_tv;
    TextView state_tv;
    RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Set from every successful list response; 0 makes load-more stop without a request.
     */
    private int totalPage;
    /**
     * Page number written into the next request URL; reset to 1 on refresh and advanced after each
     * non-empty page.
     */
    private int mPage = 1;
    /**
     * Read once when the activity object is built, so a token stored later is not picked up by
     * this field.
     */
    private String token = SPUtils.getString("token", "");
    private Employee employeeData = null;//基本信息页面传递过来的员工对象
    private PopMenuMoreUtil popupWindow;
    private CreateUserDialog createUserDialog = null;
    /**
     * Holds only the latest first-page result; pages appended by load-more go to the adapter, not
     * here.
     */
    private List<EmployeeJobEvaluationListBean.ListBean> listBean;
    private UsualDialogger dialog2;

    @Override
    protected void initView() {
        // Must run before any bound field is touched, as the lines below all use them.
        ButterKnife.bind(this);
        title_tv.setText("试岗评价列表");
        getIntent();
        // A non-null Employee must be supplied; every following line dereferences it.
        employeeData = (Employee) getIntent().getSerializableExtra("employeeData");
        // The avatar is loaded only for a non-null, non-empty path; otherwise the layout's own
        // image stays.
        if (employeeData.getPicturePath() != null && !employeeData.getPicturePath().equals("")) {
            GlideUtils.getInstance().LoadContextCircleBitmap(this, employeeData.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
        name_tv.setText(employeeData.getEmplName());
        emplNo_tv.setText("员工编号:" + employeeData.getEmplNo());
        company_tv.setText(employeeData.getCompanyName());
        dept_tv.setText(employeeData.getDepartName());
        sex_tv.setText(employeeData.getSexText());
        position_tv.setText(employeeData.getPositionName());
        phone_tv.setText(employeeData.getMobilePhone());
        state_tv.setText(employeeData.getState());
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        //先禁用，请求完成后再解除禁用，避免重复操作
        right_bar_ll.setEnabled(false);


        // The adapter is created before the recycler is wired, because the load-more listener and
        // footer are attached to it first.
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mAdapter.openLoadAnimation();//开启动画效果
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //瀑布加载条目
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Here isRefreshEveryTime is false, so page 1 is loaded once from initView; a subclass
        // returning true loads in onResume instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Rebuilt after each non-empty first-page response, so the edit entry always refers to the
     * latest listBean.
     */
    private void initMenu() {
        List<String> list = new ArrayList<>();
        list.add("编辑");
        list.add("删除");
        popupWindow = new PopMenuMoreUtil(this, list);
        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // Built on each click with the token and employee id; only the delete request uses
                // it.
                HashMap map = new HashMap<>();
                map.put("token", token);
                map.put("id", employeeData.getId());
                switch (position) {
                    case 0:
                        //编辑
                        BaseApplication.isEditData = true;
                        Intent intent = new Intent(EmployeeJobEvaluationListActivity.this, EmployeeJobEvaluationSaveActivity.class);
                        intent.putExtra("employeeData", employeeData);
                        // The menu is reachable only when listBean is non-empty, so index 0
                        // exists; only the first entry is handed to the editor.
                        intent.putExtra("listBean", (Serializable) listBean.get(0));
                        startActivityForResult(intent, 200);
                        break;
                    // Deletion is sent only after the dialog is confirmed; its reply arrives in
                    // onResponse as id 3.
                    case 1:
                        //删除
                        dialog2 = UsualDialogger.Builder(EmployeeJobEvaluationListActivity.this)
                                .setTitle("提示")
                                .setMessage("确定要删除吗?")
                                .setOnConfirmClickListener("确定", v -> netHelper.getRequest(3, HttpManager.deleteEmployeeJobEvaluation, map, null))
                                .setOnCancelClickListener("取消", v -> {
                                }).build().shown();

                        break;
                }
            }
        });
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Binds one evaluation per row using the list item layout.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<EmployeeJobEvaluationListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context mContext) {
            super(R.layout.item_comment_audition_list_luo);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmployeeJobEvaluationListBean.ListBean item) {
            // Hides the centre block and the subordinate image, then shows content, creator name
            // with two trailing spaces, and creation time in the bottom colour.
            helper.setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_top_title_tv_data, item.getEvaluationContent())
                    .setText(R.id.item_bottom_left_tv, item.getCreateName() + "  ")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setGone(R.id.subordinate_image, false)
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // With entries present the edit/delete menu opens; with none, the save screen
                // opens to add a first entry.
                if (listBean != null && listBean.size() > 0) {
                    popupWindow.show(v, 350);
                } else {
                    Intent intent = new Intent(this, EmployeeJobEvaluationSaveActivity.class);
                    intent.putExtra("employeeData", employeeData);
                    startActivityForResult(intent, 200);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a save screen started with code 200 that reports RESULT_OK triggers a reload; other
        // results are ignored.
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id names the request: 1 is first page or refresh, 2 is load-more, 3 is delete.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // A refresh replaces the whole list rather than appending to it.
                    listBean = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (listBean != null && listBean.size() > 0) {
                        // mPage advances only when items arrive, so the next load-more asks for
                        // the following page.
                        mPage++;
                        mAdapter.setNewData(listBean);
                        button_menu.setVisibility(View.VISIBLE);
                        bar_right_tv.setVisibility(View.GONE);
                        initMenu();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                        bar_right_tv.setVisibility(View.VISIBLE);
                        bar_right_tv.setText("新增");
                    }
                    // The right bar is enabled only after a successful first-page response, empty
                    // or not, so it never acts on stale data.
                    right_bar_ll.setEnabled(true);
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and returns to login; other error
                    // codes stay on this screen.
                    if (response.getCode() == 103) {
                        //身份过期需要重新登录
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // Appends the next page; an empty page ends load-more, and a failure code marks it
            // failed so the footer can retry.
            case 2:
                if (response.getCode() == 200) {
                    List<EmployeeJobEvaluationListBean.ListBean> data = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mPage++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;

            case 3:
                if (response.getCode() == 200) {
                    response.getData();
                    // Result code 220 with an empty Intent tells the opening screen the entry was
                    // deleted before this one closes.
                    setResult(220, new Intent());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more failures reset the footer; for a failed refresh, onAfter re-enables
        // load-more.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // onRefreshData turned load-more off so the footer cannot fire mid-refresh; it is switched
        // back on once request 1 finishes.
        if (id == 1) {
            mAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl is called, since the URL embeds mPage.
        mPage = 1;
        // When the URL check fails, no request is sent and load-more keeps its current state.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // token, id and page travel in the query string, and getParameter returns null, so nothing
        // else is sent.
        return HttpManager.getEmployeeJobEvaluationList + "?token=" + token + "&id=" + employeeData.getId() + "&page=" + mPage;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // A failing URL check marks load-more failed rather than ended, so it can be tried again.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        if (totalPage == 0) {
            // Passing true hides the footer instead of showing the end-of-list view.
            mAdapter.loadMoreEnd(true);
            return;
        }
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<EmployeeJobEvaluationListBean.ListBean> parseList(String response) {
        // Parses the response data as EmployeeJobEvaluationListBean and returns its item list.
        List<EmployeeJobEvaluationListBean.ListBean> list = GsonTools.changeGsonToBean(response, EmployeeJobEvaluationListBean.class).getList();
        return list;
    }

    protected int getTotalPage(String response) {
        // Integer division: a total of 5 gives 2 and a total of 1 gives 0, which makes
        // onLoadMoreRequested end at once.
        return GsonTools.changeGsonToBean(response, InterViewBaen.class).getTotal() / 2;
    }

    /**
     * Subclasses can override this to reload on every resume instead of once in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume refreshes only while a token is stored, so no request is sent after logout.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (isRefreshEveryTime()) {
                onRefreshData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_job_evaluation_list;
    }

}
