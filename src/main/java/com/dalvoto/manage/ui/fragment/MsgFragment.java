/*
 * Shows a list of message categories loaded from the server and opens a category's own screen when
 * a row is tapped. Both onResume (only when a token is stored) and pull-to-refresh send two
 * requests through netHelper: request 1 loads the WorkMessage list and request 2 loads home-page
 * data. onResponse tells the two apart by requestId. The list result fills the adapter, and its
 * badges are summed and posted on EventBus as a CheckULineEvb of type "3". The home-page result
 * posts type "2" with a 0/1 flag and sets BaseApplication.isSubscript.
 */
package com.dalvoto.manage.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.CheckULineEvb;
import com.dalvoto.manage.model.bean.hr.message.WorkMessage;
import com.dalvoto.manage.model.bean.hr.message.WorkMessageBean;
import com.dalvoto.manage.model.bean.mine.DynamicHomePageBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.inventory.TalentInventoryRemanderListActivity;
import com.dalvoto.manage.ui.activity.hr.questionnaire.QuestionnaireFeedbackActivity;
import com.dalvoto.manage.ui.activity.hr.wages.MyWagesListActivity;
import com.dalvoto.manage.ui.activity.message.MsgBirthListActivity;
import com.dalvoto.manage.ui.activity.message.MsgMyVoteList;
import com.dalvoto.manage.ui.activity.message.MsgNoticeListActivity;
import com.dalvoto.manage.ui.activity.message.MsgWorkPlanExecuteActivity;
import com.dalvoto.manage.ui.activity.message.MsgWorkSummaryCountListActivity;
import com.dalvoto.manage.ui.activity.message.ScheduleListActivity;
import com.dalvoto.manage.ui.activity.message.SuggestionListActivity;
import com.dalvoto.manage.ui.activity.nocheck.NoCheckIndList;
import com.dalvoto.manage.ui.activity.oa.ApproveFormAllListRemind;
import com.dalvoto.manage.ui.activity.oa.ApproveFormMyWaitList;
import com.dalvoto.manage.ui.activity.oa.ApproveFormSharedList;
import com.dalvoto.manage.ui.activity.oa.TaskMySharedList;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息中心
 */
public class MsgFragment extends BaseFragment {
    /**
     * Created in initView; setNewData gives it menuDataList after each 200 list response that has
     * at least one item.
     */
    private BaseQuickAdapter listViewAdapter;
    private RecyclerView list_recycler;
    /**
     * Stays null until the first 200 list response. An empty or missing list replaces it with an
     * empty ArrayList without calling setNewData, so the adapter keeps showing its earlier rows.
     */
    private List<WorkMessage> menuDataList = null;
    private LinearLayout left_bar_ll, right_bar_ll, bottom_bar_ll;
    private LinearLayout title_bar_ll;
    private SwipeRefreshLayout mSwipe;

    /**
     * Parsed from request 2; only its atRemindCount is read in this class.
     */
    private DynamicHomePageBean dynamicHomePageBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h;
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Read once, when the fragment instance is built, so a later change to the stored value is not
     * seen by this instance. The adapter titles the suggestion row 建议箱 when the value is "2" and
     * 意见箱 for any other value.
     */
    private String suggestionNameType = SPUtils.getString("suggestionNameType", "");

    /**
     * Sets up a title bar where only the title shows, a pull-to-refresh wrapper, and a one-column
     * message list whose taps go to onItemClickListener.
     */
    @Override
    protected void initView() {
        TextView tv = (TextView) viewHelper.getView(R.id.title_tv);
        tv.setText("消息");
        tv.setTextColor(getResources().getColor(R.color.black));
        title_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_bar_ll);
        title_bar_ll.setBackgroundColor(getResources().getColor(R.color.top_blue_main_color));
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        // GONE frees the bottom bar's space; INVISIBLE on the side bars hides them but keeps their
        // space in the layout.
        bottom_bar_ll.setVisibility(View.GONE);
        left_bar_ll.setVisibility(View.INVISIBLE);
        right_bar_ll.setVisibility(View.INVISIBLE);

        mSwipe = (SwipeRefreshLayout) viewHelper.getView(R.id.mswipeRefreshLayout);
        mSwipe.setColorSchemeResources(R.color.blue_main_color);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getData();
                getAtDynamicData();
                // The spinner stops after a fixed 1000 ms, not when the two responses arrive, so
                // requests may still be in flight once it hides.
                mSwipe.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mSwipe.setRefreshing(false);
                    }
                }, 1000);
            }
        });

        list_recycler = (RecyclerView) viewHelper.getView(R.id.list_message_recycler);
        // A span count of 1 lays the rows out as a single column.
        list_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        listViewAdapter = new MessageListAdapter();
        list_recycler.setAdapter(listViewAdapter);

        // The BaseQuickAdapter click listener is attached as an item touch listener and passes the
        // tapped adapter position on.
        list_recycler.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);

            }
        });
    }

    /**
     * Parses the row's type string with Integer.valueOf and chooses a screen by that number, so a
     * non-numeric type throws NumberFormatException. Type 5, and any number not listed, falls to
     * default and opens nothing. For example, type "8" puts the item's mes under key "mes" and
     * opens MsgBirthListActivity.
     */
    private void onItemClickListener(BaseQuickAdapter adapter, View view,
                                     int position) {
        WorkMessage item = (WorkMessage) adapter.getData()
                .get(position);

        // Only the type 8 branch puts anything in this bundle.
        Bundle mBundle = new Bundle();
        switch (Integer.valueOf(item.getType())) {
            case 0://系统公告列表
                startActivity(MsgNoticeListActivity.class);
                break;
            case 1://意见箱列表
                startActivity(SuggestionListActivity.class);
                break;
            case 2://投票列表
                startActivity(MsgMyVoteList.class);
                break;
            case 3://审批列表
                startActivity(ApproveFormMyWaitList.class);
                break;
            case 4://调查问卷
                startActivity(QuestionnaireFeedbackActivity.class);
                break;
            case 8://生日提醒
                mBundle.putString("mes", (String) item.getMes());
                startActivity(MsgBirthListActivity.class,mBundle);
                break;
            case 6://日程安排
                startActivity(ScheduleListActivity.class);
                break;
            case 7://任务安排
                startActivity(TaskMySharedList.class);
                break;

            case 9://工资条
                startActivity(MyWagesListActivity.class);
                break;
            case 10://人才盘点
                startActivity(TalentInventoryRemanderListActivity.class);
                break;
            case 11://传阅通知
                startActivity(ApproveFormSharedList.class);
                break;
            case 12://三日未打卡员工
                // Types 12 to 15 pass the whole WorkMessage as the "workMessage" extra, so
                // WorkMessage must be Parcelable or Serializable for putExtra to accept it.
                Intent intent = new Intent(mContext, NoCheckIndList.class);
                intent.putExtra("workMessage",item);
                startActivity(intent);
                break;
            case 13://工作计划
                Intent ntn = new Intent(mContext, MsgWorkPlanExecuteActivity.class);
                ntn.putExtra("workMessage",item);
                // Types 13, 14 and 15 are started for result with request code 1001. When they
                // finish with RESULT_OK, onActivityResult reloads the list; every other type is
                // started without a result and causes no reload.
                startActivityForResult(ntn,1001);//工作计划
                break;
            case 14://工作总结
                Intent toWProintent = new Intent(mContext, MsgWorkSummaryCountListActivity.class);
                toWProintent.putExtra("workMessage",item);
                startActivityForResult(toWProintent,1001);//工作总结
                break;
            case 15://流程提醒
                Intent toFormintent = new Intent(mContext, ApproveFormAllListRemind.class);
                toFormintent.putExtra("workMessage",item );
                startActivityForResult(toFormintent,1001);//流程提醒
                break;

            default:
                break;
        }
    }

    /**
     * Only request code 1001 with RESULT_OK reloads the message list; the home-page request is not
     * sent again here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1001 == requestCode && Activity.RESULT_OK == resultCode) {
            getData();
        }
    }

    /**
     * Binds a WorkMessage to item_common_message. Type must be non-null, or equals
     * throws NullPointerException.
     */
    public class MessageListAdapter extends BaseQuickAdapter<WorkMessage, AutoBaseViewHolder> {

        /**
         * Every row, whatever its type, is inflated from item_common_message.
         */
        public MessageListAdapter() {
            super(R.layout.item_common_message);
        }

        /**
         * Title and icon come from a chain of separate type checks with no else branch, so a type
         * that matches none of them gets no title or icon set here. Content, time and badge are
         * set for every row.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, final WorkMessage item) {

                if (item.getType().equals("0")) {
                    helper.setText(R.id.common_message_center_name_tv, "公告");
                    helper.setImageResource(R.id.common_input_center_r_iv, R.mipmap.message_bulletin);
                }
                if (item.getType().equals("1")) {
                    String name = "意见";
                    // The name becomes 建议 only when suggestionNameType is "2". For example, "1" or
                    // an empty value gives 意见箱.
                    if(!suggestionNameType.equals("1") && suggestionNameType.equals("2")){
                        name ="建议";
                    }
                    helper.setText(R.id.common_message_center_name_tv, name+"箱");
                    helper.setImageResource(R.id.common_input_center_r_iv, R.mipmap.message_idea);
                }
                if (item.getType().equals("2")) {
                    helper.setText(R.id.common_message_center_name_tv, "投票");
                    helper.setImageResource(R.id.common_input_center_r_iv, R.mipmap.massage_vote);
                }
                if (item.getType().equals("3")) {
                    helper.setText(R.id.common_message_center_name_tv, "流程");
                    helper.setImageResource(R.id.common_input_center_r_iv, R.mipmap.message_approve);
                }
                if (item.getType().equals("4")) {
                    helper.setText(R.id.common_message_center_name_tv, "调查问卷");
                    helper.setImageResource(R.id.common_input_center_r_iv, R.mipmap.message_survey);
                }
                if (item.getType().equals("6")) {
                    helper.setText(R.id.common_message_center_name_tv, "日程");
                    helper.setImageResource(R.id.common_input_center_r_iv, R.mipmap.message_schedule);
                }
                if (item.getType().equals("7")) {
                    helper.setText(R.id.common_message_center_name_tv, "任务");
                    helper.setImageResource(R.id.common_input_center_r_iv, R.mipmap.message_text);
                }
                if (item.getType().equals("8")) {
                    helper.setText(R.id.common_message_center_name_tv, "生日提醒");
                    helper.setImageResource(R.id.common_input_center_r_iv, R.mipmap.message_birthday);
                }
                if (item.getType().equals("9")) {
                    helper.setText(R.id.common_message_center_name_tv, "放心工资条");
                    helper.setImageResource(R.id.common_input_center_r_iv, R.mipmap.wages_new);
                }
                if (item.getType().equals("10")) {
                    helper.setText(R.id.common_message_center_name_tv, "人才盘点提醒");
                    helper.setImageResource(R.id.common_input_center_r_iv, R.mipmap.rencai);
                }
                if (item.getType().equals("11")) {
                    helper.setText(R.id.common_message_center_name_tv, "传阅通知");
                    helper.setImageResource(R.id.common_input_center_r_iv, R.mipmap.cytz);
                }
                if (item.getType().equals("12")) {
                    helper.setText(R.id.common_message_center_name_tv, "3日未打卡员工");
                    helper.setImageResource(R.id.common_input_center_r_iv, R.mipmap.no_chack_icon);
                }
                if (item.getType().equals("13")) {
                    helper.setText(R.id.common_message_center_name_tv, "工作计划");
                    helper.setImageResource(R.id.common_input_center_r_iv, R.mipmap.icon_msg_plan);
                }
                if (item.getType().equals("14")) {
                    helper.setText(R.id.common_message_center_name_tv, "工作总结");
                    helper.setImageResource(R.id.common_input_center_r_iv, R.mipmap.icon_msg_work);
                }
                if (item.getType().equals("15")) {
                    helper.setText(R.id.common_message_center_name_tv, "流程提醒");
                    helper.setImageResource(R.id.common_input_center_r_iv, R.mipmap.icon_msg_cxwork);
                }


            // The subtitle and time are filled in for every type, after the title and icon.
            helper.setText(R.id.common_message_center_content_tv, item.getsubTitle());
            helper.setText(R.id.common_message_center_time_tv, UIUtils.date2TimeStamp(item.gettime()));
            // Badge "0", null or empty hides the count. Any other badge is parsed as an int here.
            // A negative value such as "-1" also hides it, and "5"
            // shows 5.
            if(TextUtils.isEmpty(item.getbadge()) || item.getbadge().equals("0")){
                helper.setGone(R.id.common_message_point_ll,false);
            }else{
                if(Integer.valueOf(item.getbadge())>=0){
                    helper.setGone(R.id.common_message_point_ll,true);
                    helper.setText(R.id.common_message_point_tv,item.getbadge());
                }else{
                    helper.setGone(R.id.common_message_point_ll,false);
                }
            }

        }

    }


    /**
     * Every resume re-sends both requests. With no stored token nothing is requested, and the list
     * keeps whatever it showed before.
     */
    @Override
    public void onResume() {
        super.onResume();
        String token = SPUtils.getString("token", "");
        if (!TextUtils.isEmpty(token)) {
            getData();
            getAtDynamicData();
        }

    }

    /**
     * Request id 1 marks the list response in onResponse. Nothing is sent if netHelper.checkUrl
     * rejects the URL, and getParameter supplies no parameters.
     */
    public void getData() {

        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Request id 2 marks the home-page response in onResponse. It uses the same checkUrl gate and
     * the same empty parameters as getData.
     */
    public void getAtDynamicData() {

        if (!netHelper.checkUrl(getAtDynamicUrl())) {
            return;
        }
        netHelper.getOrPostRequest(2, getAtDynamicUrl(), getParameter(), null);
    }

    //判断是否有@
    protected String getAtDynamicUrl() {
        // The token is read fresh on each call and goes into the query string.
        String token = SPUtils.getString("token", "");
        return HttpManager.getHomePage + "?token=" + token;
    }

    /**
     * Routes responses by requestId: 1 for the list and 2 for the home page. For any code other
     * than 200, both branches call isNotTwohundred first. Code 103 then shows the message text,
     * closes all activities through ActivityCollector, opens LoginActivity and finishes the host
     * activity. Code 101 only shows the message text.
     */
    @Override
    protected void onResponse(BaseResponse response, int requestId) {
        if (requestId == 1) {
            if (response.getCode() == 200) {
                // The cast to List<WorkMessage> below is unchecked; it relies on parseList
                // returning WorkMessageBean's list.
                List<?> list = parseList(response.getData());
                if (list != null && list.size() > 0) {
                    menuDataList = (List<WorkMessage>) list;
                    listViewAdapter.setNewData(menuDataList);
                } else {
                    UIUtils.showToast("查无数据");
                    menuDataList = new ArrayList<>();

                }
                // Runs for empty and non-empty lists alike, so every 200 list response posts a
                // badge total. An empty list posts "0".
                setPointNum(menuDataList);
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }
                if (response.getCode() == 101) {
                    UIUtils.showToast(response.getDes());
                }
            }
        } else if (requestId ==2){
            if (response.getCode() == 200) {
                dynamicHomePageBean = response.getDataBean(DynamicHomePageBean.class);
                CheckULineEvb mecEvb = new CheckULineEvb();
                mecEvb.setType("2");
                // An empty atRemind counts as 0. A positive count posts type "2" with pointNum
                // "1" and sets BaseApplication.isSubscript. Zero or less posts "0" and clears it.
                // Only presence is sent, so 4 reminders still post "1".
                int atRemind= dynamicHomePageBean.getData().getAtRemindCount();
                if(atRemind <= 0){
                    mecEvb.setPointNum("0");
                    BaseApplication.isSubscript = false;
                }else{
                    mecEvb.setPointNum("1");
                    BaseApplication.isSubscript = true;
                }
                EventBus.getDefault().post(mecEvb);
            }else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }
                if (response.getCode() == 101) {
                    UIUtils.showToast(response.getDes());
                }
            }
        }

    }

    private void update() {

    }

    /**
     * Adds up every item's badge with Integer.parseInt and skips null or empty badges, so a
     * non-numeric badge throws NumberFormatException. Negative values are added as they are,
     * unlike in the row display. For example, badges "3", null and "2" post "5", while "3" and
     * "-1" post "2".
     */
    private void setPointNum(List<WorkMessage> menuDataList) {
        int num = 0;
        if (menuDataList.size() > 0) {
            for (int i = 0; i < menuDataList.size(); i++) {
                if (menuDataList.get(i).getbadge() != null && !menuDataList.get(i).getbadge().equals("")) {
                    num += Integer.parseInt(menuDataList.get(i).getbadge());
                } else {
                    num += 0;
                }
            }
        }
        // Type "3" carries the summed badge count as a string; type "2", posted from onResponse,
        // carries only a 0/1 flag.
        CheckULineEvb mecEvb = new CheckULineEvb();
        mecEvb.setType("3");
        mecEvb.setPointNum(num + "");
        EventBus.getDefault().post(mecEvb);

    }

    /**
     * 获取访问的URL
     */

    protected String getUrl() {
        // The token is read fresh on each call, and msgVersion is always sent as 0.
        String token = SPUtils.getString("token", "");
        return HttpManager.GETMESSAGELIST_URL + "?token=" + token + "&msgVersion=0";
    }

    /**
     * 请求参数，这里不传
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 解析消息列表
     */
    protected List<?> parseList(String data) {
        // GsonTools maps the JSON data onto WorkMessageBean. A null list from getList is handled
        // in onResponse the same way as an empty one.
        WorkMessageBean workMessageBean = GsonTools.changeGsonToBean(data, WorkMessageBean.class);
        return workMessageBean.getList();
    }

}
