/*
 * Shows the interview score records for one candidate record, whose ID, name, department, position
 * and stage arrive as intent extras and fill the header. initView wires the views, the adapter and
 * load-more. onResume then calls onRefreshData, which sends request tag 1 to a URL built from the
 * stored token and ID. onResponse parses the body with parseList and getTotalPage; for tag 1 it
 * replaces the list and for tag 2 it appends. onAfter turns load-more back on once tag 1 finishes.
 * Tapping a row opens one of two score-detail screens, and EventBus registration spans initView to
 * onDestroy.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterViewBaen;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.Recruitment.score.InterviewOtherScoreDetail;
import com.dalvoto.manage.ui.activity.hr.Recruitment.score.InterviewScoreDetail;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class getInterviewMangeMonitoring extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener{
    private String stageName;
    private String positionName;
    private String departName;
    private String name;
    private String ID;
    protected RecyclerView mRecyclerView;
    protected TextView state_tv;
    protected TextView dept_tv;
    protected BaseQuickAdapter mAdapter;
    protected TextView search_tv;
    /**
     * Page counter that starts at 1. onRefreshData resets it, and it goes up whenever a successful
     * response brings rows. onLoadMoreRequested treats a value above 1 as the signal to stop.
     */
    protected int mPage = 1;
    @BindView(R.id.one_tv)
    TextView one_tv;
    @BindView(R.id.two_tv)
    TextView two_tv;
    @BindView(R.id.three_tv)
    TextView three_tv;
    @BindView(R.id.four_tv)
    TextView four_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bg_bar_ll;
    private TextView bar_right_tv;
    private EditText key_et;
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity object is created, so getUrl keeps sending this value even if a
     * new token is saved later.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Set from every successful response through getTotalPage; a value of zero stops load-more.
     */
    private int totalPage;
    private String state = "";
    private String deptId = "";
    private String keyName = "";


    @Override
    protected void initView() {
        // Must run before one_tv to four_tv are filled below, because the generated binder assigns
        // those fields here.
        ButterKnife.bind(this);
        SPUtils.saveString("humanBean","0");
        // Paired with unregister in onDestroy, so getEventBus receives DeptEvb posts only while
        // this activity exists.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("评分明细");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        bar_right_tv = viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras is used without a null check, so the launching intent must carry a bundle. ID
        // feeds getUrl as the caID query value.
        ID=intent.getExtras().getString("ID");
        name=intent.getExtras().getString("name");
        departName=intent.getExtras().getString("departName");
        positionName=intent.getExtras().getString("positionName");
        stageName=intent.getExtras().getString("stageName");
        one_tv.setText(name);
        two_tv.setText(departName);
        three_tv.setText(positionName);
        four_tv.setText(stageName);
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);


        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                  onItemClickListener(adapter, view,  position);
            }
        });

        // isRefreshEveryTime returns true, so this branch is skipped and the first load comes from
        // onResume. This avoids sending the request twice on start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected int getLayoutId() {
        return R.layout.activity_monitoring_list;
    }


    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
       Bundle bundle = new Bundle();
        // position indexes the adapter's current data, which holds only InterView rows bound by
        // EmployeeListAdapter, so the cast matches.
        InterView interView= (InterView) adapter.getData().get(position);

        // When isFinallyStage is "0", the record's own ID goes to InterviewOtherScoreDetail. Any
        // other value sends the retest score ID to InterviewScoreDetail. Both screens use request
        // code 1001.
        if (interView.getIsFinallyStage().equals("0")) {
            bundle.putString("ID",interView.getID());
            startActivityForResult(InterviewOtherScoreDetail.class,1001, bundle);
        }else{
            bundle.putString("ID",interView.getRetestEvalScoreID());
            startActivityForResult(InterviewScoreDetail.class,1001, bundle);
        }

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);

    }



    @Override
    public void onClick(View v) {
        // In initView only left_bar_ll and bar_right_tv register this listener. The left bar
        // closes the screen, the department cases open SelectDeptListActivity with role "all", and
        // search reloads from page 1.
        switch (v.getId()) {
            case R.id.empl_list_dept_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_right_ll:
                Bundle bundle1 = new Bundle();
                bundle1.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle1);
                break;
            case R.id.main_search_tv:
                 searchList();
                break;
            default:
                break;
        }

    }


    private void showSelect() {
        // Builds two options keyed "0" and "1" and passes them, with state_tv as the target view,
        // to UIUtils.showSelectDialog.
        List<DiaLogBean> diaLogBean = new ArrayList<>();
        DiaLogBean bean = new DiaLogBean();
        bean.setKey("0");
        bean.setValue("正式员工");
        diaLogBean.add(bean);
        DiaLogBean bean1 = new DiaLogBean();
        bean1.setKey("1");
        bean1.setValue("试用期员工");
        diaLogBean.add(bean1);
        UIUtils.showSelectDialog(this, diaLogBean, state_tv);
    }


    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int tag) {
        // Tag 1 is the refresh from onRefreshData and tag 2 is the load-more from
        // onLoadMoreRequested. Code 200 means success and 103 means the login has expired.
        switch (tag) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> datas = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // A non-empty first page moves mPage from 1 to 2, which makes
                    // onLoadMoreRequested end loading. An empty page clears the list and leaves
                    // mPage at 1.
                    if (datas != null && datas.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(datas);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode()==103){
                        // Closes every activity tracked by ActivityCollector and opens
                        // LoginActivity before finishing this one, so the user cannot go back to
                        // screens of the expired session.
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }


                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> datas = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (datas != null && datas.size() > 0) {
                        // Appended rows advance mPage and complete the footer. An empty page calls
                        // loadMoreEnd, and a non-200 reply calls loadMoreFail.
                        mAdapter.addData(datas);
                        mPage++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode()==103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    public class EmployeeListAdapter extends BaseQuickAdapter<InterView, AutoBaseViewHolder> {
        private Context mContext;


        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_audition_list_luo);
            this.mContext = context;

        }

        @Override
        protected void convert(AutoBaseViewHolder helper, InterView item) {


                // setGone with true shows a view and with false hides it. Each row therefore shows
                // the top and score blocks and the image, and hides the centre block. The result
                // label is "1" in green for passed, "2" in orange for failed, and any other value
                // in red for terminated.
                helper.setGone(R.id.item_top_bottom_ll,true);
                helper.setGone(R.id.item_three_ll,true);
                helper.setText(R.id.item_three_left_tv,"得分: ");
                helper.setText(R.id.item_three_left_tv_data,item.getInterviewScore());
                helper.setText(R.id.item_three_right_tv,"面试状态: ");
                helper.setText(R.id.item_three_right_tv_data,item.getInterviewResult().equals("1") ? "面试通过" : item.getInterviewResult().equals("2") ? "面试不通过" : "终止面试");
                helper.setTextColor(R.id.item_three_right_tv_data, item.getInterviewResult().equals("1") ? getResources().getColor(R.color.list_cell_keyword_green_color) : item.getInterviewResult().equals("2") ? getResources().getColor(R.color.list_cell_keyword_orange_color) : getResources().getColor(R.color.list_cell_keyword_red_color));

                helper.setText(R.id.item_top_title_tv_data,"评分人: "+item.getFullName());
                helper.setText(R.id.item_top_title_tv_right,"面试类型: "+item.getInterviewTypeName());
                helper.setText(R.id.item_top_title_tv_right_data,"面试阶段: "+item.getStageName());

                helper.setGone(R.id.item_center_ll,false);

                helper.setText(R.id.item_bottom_left_tv, "");
                // The bottom-left text is cleared on every bind, so a recycled row never keeps
                // text from an earlier item.
                helper.setText(R.id.item_bottom_right_tv,"面试日期:"+item.getCreateTime());

                helper.setGone(R.id.subordinate_image,true);



        }
    }


    protected void onError(Call call, Exception e, int tag) {
        super.onError(call, e, tag);
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Turning load-more back on only for tag 1 undoes the disable in onRefreshData, so
        // load-more cannot start while a refresh is in flight.
        if (id == 1) {
            mAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void onRefreshData() {
        // mPage is reset even when checkUrl rejects the URL and the method returns early.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    protected String getUrl() {
        // For example, with token "abc" and ID "7" the query becomes "?token=abc&caID=7".
        return HttpManager.getInterviewMangeMonitoring + "?token=" + token + "&caID=" + ID;

    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // A total page count of zero ends loading. The URL carries no page number, so once the
        // first load has filled the list, load-more also ends.
        if (totalPage == 0 || mPage > 1) {
            mAdapter.loadMoreEnd(true);
            return;
        }
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String response) {
        // parseList and getTotalPage each parse the same body again, and onResponse calls both for
        // every successful reply.
        InterViewBaen bean = GsonTools.changeGsonToBean(response, InterViewBaen.class);
        return bean.getList();
    }

    protected int getTotalPage(String response) {
        InterViewBaen bean = GsonTools.changeGsonToBean(response, InterViewBaen.class);
        int toal = bean.getTotal();
        // Integer division halves the server total: 10 gives 5 and 1 gives 0. A result of 0 makes
        // onLoadMoreRequested end loading.
        return toal / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because isRefreshEveryTime returns true, every return to this screen reloads the list
        // from page 1. This includes returning from the score-detail screens opened with code
        // 1001.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }




    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only DeptEvb events of type "1" are acted on, and then only by logging the department
        // id. The list is not reloaded.
        if (deptEvb.getType().equals("1")) {
             Log.e("选择部门===","选择部门"+deptEvb.getDeptId());
        }

    }

}
