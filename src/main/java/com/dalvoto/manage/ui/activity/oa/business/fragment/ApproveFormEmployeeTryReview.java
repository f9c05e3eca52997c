/*
 * Shows one employee's details and a pull-to-refresh list of that employee's review entries inside
 * an approval screen. initView reads the IDs from the host activity's intent extras, binds the
 * views and adapter, then sends the list refresh (request id 1) and the employee-detail request
 * (id 3) through netHelper. Replies come back to onResponse keyed by that id: 1 replaces the list,
 * 2 appends a page, 3 fills the header through initData, and 4 shows the server's message. onAfter
 * and onError reset refresh and load-more state for each id, and code 103 on any of these four ids
 * clears all activities and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeReivew;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeReivewBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Fragment whose layout and base class supply viewHelper and netHelper; every network reply for
 * this screen arrives through onResponse, onError, onAfter or noNetWork.
 */
public class ApproveFormEmployeeTryReview extends BaseFragment implements View.OnClickListener {
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected ImageView button_menu;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Header text views that initData fills. state_tv gets the employee state as the server sends
     * it, while reviewState_tv gets a label mapped from the review state code.
     */
    protected TextView company_tv, name_tv, dept_tv, sex_tv, position_tv, depart_tv, phone_tv, state_tv, reviewState_tv;
    //员工头像
    protected ImageView head_iv;

    private TextView title_tv;
    private TextView right_tv;
    //底部按钮
    private Button work_plan_feedback_btn;


    private Button work_look_evaluate_btn;

    private UsualDialogger dialog2 = null;
    /**
     * 当前页码
     */
    protected int mPage = 1;
    /**
     * 总页数
     */
    private int totalPage;
    /**
     * 开始时间.
     */
    private String starttime = "";
    /**
     * 结束时间.
     */
    private String endtime = "";
    /**
     * 员工ID
     */
    private String ID = "";
    /**
     * FormID
     */
    private String FormID = "";
    /**
     * type
     */
    private String type = "";
    /**
     * 查询关键字
     */
    private String keyName = "";
    /**
     * 是否需要签名
     */
    private String isSignature = "";
    /**
     * Read from the intent extras in initView. workflowid is appended as insworkflowID to the URLs
     * built by getUrl4 and getUrl2.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private String ApplyState = "";




    //—————搜索查询———————
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;
    private TextView search_keyname_tv;
    private EditText keyName_et;
    private LinearLayout item_perinfo_one_bottom_add_ll;
    private LinearLayout bottom_bar_ll;
    private LinearLayout left_bar_ll, right_bar_ll, button_ll;
    private PopupWindow popupWindow=null;

    /**
     * Read once when the fragment is constructed. getUrl1, getUrl4 and getUrl2 use this copy, but
     * getUrl and getUrl3 read the stored token again on every call, so a token saved after
     * construction reaches only those two.
     */
    private String token = SPUtils.getString("token","");

    /**
     * Stays null until request 3 succeeds; initData binds nothing while it is null.
     */
    private Employee employee=null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve_formemployeetry;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.common_double_top_left_ll://选择开始时间
                UIUtils.showDateSelect(getActivity(), check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll://选择结束时间
                UIUtils.showDateSelect(getActivity(), check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv://搜索
                // The text is trimmed first, so input made only of spaces clears keyName the same
                // way an empty box does.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Restarts the list from page 1 after the keyword changes.
                onRefreshData();
                break;
            default:
                return;
        }
    }
    @Override
    protected void initView() {
        // getExtras() returns null if the activity was started without extras, and these reads
        // then throw. A missing key yields null, and for ID that null is concatenated into both
        // request URLs as the text "null".
        Intent intent = getActivity().getIntent();
        FormID = intent.getExtras().getString("mFormID");
        ID = intent.getExtras().getString("ID");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        head_iv=(ImageView)viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv=(TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        dept_tv=(TextView)viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        reviewState_tv=(TextView)viewHelper.getView(R.id.item_perinfo_one_bottom_tv_add_data);

        company_tv = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        sex_tv =(TextView) viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        depart_tv = (TextView) viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        position_tv = (TextView) viewHelper.getView(R.id.item_position_left_tv_data);

        phone_tv = (TextView) viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);
        state_tv = (TextView) viewHelper.getView(R.id.item_perinfo_six_double_right_tv_data);

        // The adapter is created first because the load-more setup, the layout manager and
        // setAdapter below all use it.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);

        mSwipeRefreshLayout=(AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // A value of 1 tells the adapter to trigger load-more when the list is within one item of
        // its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // The layout manager is installed before the adapter is attached to the RecyclerView.
        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);

        // Taps are forwarded to the onItemClickListener hook, which does nothing in this class.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns false here, so the list refresh runs once during initView.
        // The employee-detail request is sent either way.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
        getData();
    }
    @Override
    public void lazyLoad() {

    }

    public void getData() {
        // If netHelper rejects the URL, no request is sent. Id 3 sends the reply to the employee
        // branch of onResponse.
        if(!netHelper.checkUrl(getUrl1())) return;
        netHelper.getOrPostRequest(3, getUrl1(), this.getParameter(), null);
    }


    protected String getUrl1(){
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + ID;
    }

    /**
     * Hook that controls whether initView refreshes the list.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Empty hook for list item taps.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

    }

    protected void setRecyclerViewManager() {
        //布局管理器
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }


    /**
     * The id passed to getOrPostRequest picks the branch: 1 refresh, 2 next page, 3 employee
     * detail, 4 message only.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1://刷新
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // A null or empty result still replaces the adapter data with an empty list,
                    // so rows from an earlier refresh are removed. A non-empty first page moves
                    // mPage from 1 to 2.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // isNotTwohundred handles every non-200 code first; code 103 then also clears
                    // the activity stack and opens the login screen.
                    this.isNotTwohundred(response);
                    if (response.getCode()==103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                }
                break;
            case 2://加载更多
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // Worked example: a total of 7 gives 7 / 2 = 3 through integer division in
                    // getTotalPage.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // loadMoreComplete lets the footer request another page. An empty page
                        // calls loadMoreEnd instead, which stops further load-more.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    this.isNotTwohundred(response);
                    if (response.getCode()==103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
            case 3://员工基本信息
                if (response.getCode() == 200) {
                    response.getData();
                    // Maps the reply's data into an Employee, then binds it to the header.
                    employee = response.getDataBean(Employee.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else {
                    this.isNotTwohundred(response);
                    if (response.getCode()==103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
        }
    }
    /**
     * Review state "0", "1" and "2" each get their own label. Any other value, for example "3",
     * falls to the last branch and shows the pending label.
     */
    public void initData(){
        if (employee!=null) {
            name_tv.setText(employee.getEmplName());
            dept_tv.setText(employee.getEmplNo());
            if(employee.getReviewState().equals("0")){
                reviewState_tv.setText("评审中");
            }else if(employee.getReviewState().equals("1")){
                reviewState_tv.setText("评审通过");
            } else if(employee.getReviewState().equals("2")){
                reviewState_tv.setText("不通过");
            }else {
                reviewState_tv.setText("待评审");
            }

            company_tv.setText(employee.getCompanyName());
            sex_tv.setText(employee.getSexText());
            depart_tv.setText(employee.getDepartName());
            position_tv.setText(employee.getDutyName());

            phone_tv.setText(employee.getMobilePhone());
            state_tv.setText(employee.getState());

            // An avatar is loaded only for a non-empty path; head_img_icon is used both as the
            // placeholder and as the error image.
            if (employee.getPicturePath() != null && !employee.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), employee.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }
    @Override
    protected void onError(Call request, Exception e, int id) {
        super.onError(request, e, id);
        // A failed page load must still end the footer's loading state, or load-more would stay
        // stuck.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }



    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started when the request cannot go out.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // Turns load-more back on after onRefreshData turned it off, once the refresh finishes
            // whether it succeeded or not.
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested turned off while the page
                // was loading.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefreshData() {
        // The order matters: the page is reset first, a rejected URL then leaves the spinner and
        // load-more untouched, and load-more is turned off before the request so the two cannot
        // run at the same time.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), this.getParameter(), null);
    }

    /**
     * Returning null means no body parameters are sent; every value travels in the query string.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        String token = SPUtils.getString("token","");
        // The list URL carries the freshly read token and the employee ID.
        return HttpManager.get_ReviewList + "?token=" + token + "&id=" + ID;
    }

    protected String getUrl4() {
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl3() {
        String token = SPUtils.getString("token","");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + FormID;
    }

    protected List<?> parseList(String strResult) {
        // The response string is parsed into EmployeeReivewBean and its list is returned as is.
        EmployeeReivewBean orgBean = GsonTools.changeGsonToBean(strResult, EmployeeReivewBean.class);
        return orgBean.getList();
    }

    public void onLoadMoreRequested() {
        // If the URL is rejected, the footer is put into its failed state so the user can retry.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is turned off while a page loads; onAfter turns it back on for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), this.getParameter(), null);
    }

    protected int getTotalPage(String strResult) {
        EmployeeReivewBean baseBean = GsonTools.changeGsonToBean(strResult, EmployeeReivewBean.class);
        int page = baseBean.getTotal();
        return page / 2;
    }


    /**
     * Binds each EmployeeReivew into item_target_list: the review content as a black title, and
     * the employee name and creation time at the bottom.
     */
    public class TargetListAdapter extends BaseQuickAdapter<EmployeeReivew, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_target_list);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, EmployeeReivew item) {
            // The subordinate image and the centre block are hidden on every bind, so recycled
            // rows never show them.
            helper.setGone(R.id.subordinate_image, false);
            helper.setTextColor(R.id.item_top_title_tv_data, getActivity().getResources().getColor(R.color.black));
            helper.setText(R.id.item_top_title_tv_data, item.getReviewContent())
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_bottom_left_tv, item.getEmplName())
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime());
        }
    }

}
