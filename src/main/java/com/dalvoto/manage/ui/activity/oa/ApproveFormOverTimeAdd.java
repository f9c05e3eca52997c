/*
 * Lets a user fill in and submit an overtime request, either as a new form or, when the static
 * BaseApplication.isEditData flag is set, as an edit of an existing form whose values arrive in
 * intent extras. initView fills the user and department from SPUtils and keeps the hours and cost
 * fields to two decimals. Picking an end time computes the total hours, and submitFeedBack
 * validates the form and uploads the fields plus new attachment paths. onResponse then finishes,
 * sends the user to login, or, on code 219, opens an approver dialog whose confirm sends request
 * 4. Approver picks come back through an EventBus ShareUserEvb that updates the dialog's adapter,
 * and the shared edit flag is cleared on leaving.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.DateUtil;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.TimePickerView;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加班申请
 */

public class ApproveFormOverTimeAdd extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    private LinearLayout common_select_ll;
    private LinearLayout common_select_two_ll;
    private ImageView common_select_two_top_iv;
    private TextView common_select_two_top_tv;
    private TextView common_select_two_top_right_tv;
    private ImageView common_select_two_bottom_iv;
    private TextView common_select_two_bottom_tv;
    private TextView common_select_two_bottom_right_tv;
    private LinearLayout common_select_three_ll;
    private ImageView common_select_three_top_iv;
    private TextView common_select_three_top_tv;
    private TextView common_select_three_top_right_tv;
    private ImageView common_select_three_center_iv;
    private TextView common_select_three_center_tv;
    private TextView common_select_three_center_right_tv;
    private ImageView common_select_three_bottom_iv;
    private TextView common_select_three_bottom_tv;
    private TextView common_select_three_bottom_right_tv;
    private Button submit_btn;
    private TextView time_tv;
    private TextView empl_tv;
    private TextView depart_ev;
    private TextView required_tv;
    private ImageView common_add_left_iv;
    private MyRecyclerViewAdapter adapter;

    private TextView common_add_title_tv;
    private TextView common_add_et;
    private EditText totalhour;
    private EditText travelcost;
    private EditText travelplace;
    private EditText day_et;
    private EditText rate_et;
    private EditText content_et;
    private EditText costPrice;
    private TextView cost;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView state_tv;
    private GridView images_gv;
    FileEditView file_edit_layout;

    private BaseQuickAdapter mAdapter;
    private List<DiaLogBean> list = new ArrayList();
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    /**
     * Paths of attachments to upload; cleared and refilled on every submit, so it never carries
     * paths over from an earlier attempt.
     */
    private ArrayList<String> mAlbumFiles=new ArrayList<>();

    private String workId = "";
    private String ID = "";
    /**
     * Form ID taken from the "ID" extra in edit mode and sent as "id"; stays empty for a new form.
     */
    private String typeId = "";
    private String shareUserId = "";
    private String totalHours = "";
    private String startTime = "";
    private String endTime = "";
    private String price = "";
    private String amountOfCapital = "";
    private String reason = "";
    private String attachId = "";
    private Dialog mLoadingDialog;
    /**
     * onKeyDown only lets the back key through while this is true; the code here only ever assigns
     * true.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    /**
     * Workflow nodes parsed from a 219 reply; they become the rows of the approver dialog.
     */
    private List<workfolwID> node_list;
    /**
     * Read from SPUtils when the activity object is constructed, so these hold the values saved at
     * that moment.
     */
    private String token = SPUtils.getString("token","");
    private String userName = SPUtils.getString("userName","");
    private String departName = SPUtils.getString("departName","");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_formovertime;
    }

    protected String getParameter() {
        return null;
    }
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        file_edit_layout = viewHelper.getView(R.id.file_edit_layout);
        // Registration lets getEventBus receive approver picks; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        TextView title_tv = viewHelper.getView(R.id.title_tv);
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);

        time_tv = viewHelper.getView(R.id.time_tv);
        empl_tv = viewHelper.getView(R.id.empl_tv);
        depart_ev = viewHelper.getView(R.id.depart_ev);
        //显示当前时间
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);


        // Both time fields open a picker through onClick.
        common_select_two_top_right_tv = viewHelper.getView(R.id.common_select_two_top_right_tv);
        common_select_two_top_right_tv.setOnClickListener(this);
        common_select_two_bottom_right_tv = viewHelper.getView(R.id.common_select_two_bottom_right_tv);
        common_select_two_bottom_right_tv.setOnClickListener(this);

        totalhour = viewHelper.getView(R.id.totalhour);
        costPrice = viewHelper.getView(R.id.costPrice);

        cost = viewHelper.getView(R.id.cost);

        // If the field's tag holds a TextWatcher it is removed first, so watchers do not pile up
        // on the same field.
        if (totalhour.getTag() instanceof TextWatcher) {
            totalhour.removeTextChangedListener((TextWatcher) totalhour.getTag());
        }
        //保留两位小数的输入框
        TextWatcher totalHourWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Trims to two decimals. Typing "12.345" gives length 6 and dot index 2, so 6-1-2=3 >
            // 2 and the text becomes subSequence(0, 5) = "12.34", with the cursor moved to the
            // end.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断是否包含小数点
                if (s.toString().contains(".")) {
                    //如果前面已经输入了2位小数，并且在输入一位数字，不会进行下一步
                    if (s.toString().length() - 1 - s.toString().indexOf(".") > 2) {
                        CharSequence subSequence = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText runs this watcher again, but the new text has at most two
                        // decimals, so the second pass changes nothing and the recursion ends.
                        totalhour.setText(subSequence);
                        totalhour.setSelection(subSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        totalhour.addTextChangedListener(totalHourWatcher);


        if (costPrice.getTag() instanceof TextWatcher) {
            costPrice.removeTextChangedListener((TextWatcher) costPrice.getTag());
        }
        //保留两位小数的输入框
        TextWatcher costPriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断是否包含小数点
                if (s.toString().contains(".")) {
                    //如果前面已经输入了2位小数，并且在输入一位数字，不会进行下一步
                    if (s.toString().length() - 1 - s.toString().indexOf(".") > 2) {
                        // Same two-decimal cut as the hours field, applied to the cost.
                        CharSequence subSequence = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        costPrice.setText(subSequence);
                        costPrice.setSelection(subSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips empty text and a lone dot, so the conversion below is not run on input
                // that has no digits.
                if (!costPrice.getText().toString().trim().equals("")&&
                        !costPrice.getText().toString().trim().equals(".")){
                    //保留两位小数
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    decimalFormat.setRoundingMode(RoundingMode.FLOOR);
                    // cost is refreshed after every accepted edit of the cost field.
                    cost.setText(UIUtils.digitUppercase(costPrice.getText().toString()));

                }
            }
        };
        costPrice.addTextChangedListener(costPriceWatcher);
        //内容
        common_add_left_iv = viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("加班原因");
        required_tv = viewHelper.getView(R.id.required_tv);
        required_tv.setVisibility(View.VISIBLE);
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = viewHelper.getView(R.id.common_add_et);
        common_add_et.setHint("请输入加班原因...");

        submit_btn = viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);

        // Edit mode: every value comes from the intent extras. The order matters, because setting
        // costPrice fires its watcher and rewrites cost, and only then is cost set to the
        // amountOfCapital extra.
        if (BaseApplication.isEditData) {
            title_tv.setText("加班流程编辑");
            Intent intent = getIntent();
            typeId = intent.getExtras().getString("ID");
            totalHours = intent.getExtras().getString("totalHours");
            startTime = intent.getExtras().getString("startTime");
            endTime = intent.getExtras().getString("endTime");

            price = intent.getExtras().getString("price");
            amountOfCapital = intent.getExtras().getString("amountOfCapital");
            reason = intent.getExtras().getString("reason");
            attachId = intent.getExtras().getString("attachId");

            totalhour.setText(totalHours);
            common_select_two_top_right_tv.setText(startTime);
            common_select_two_bottom_right_tv.setText(endTime);
            costPrice.setText(price);
            cost.setText(amountOfCapital);
            common_add_et.setText(reason);
            // An empty attachId means the form has no stored attachments to load into the file
            // view.
            if (!attachId.equals("")){
                file_edit_layout.getAttachData(attachId);
            }

        } else {
            title_tv.setText("加班流程申请");
            // Setting "0" runs the cost watcher, so cost is filled from the start.
            costPrice.setText("0");
        }


    }

    @Override
    public void onClick(View v) {
        // The start field uses the UIUtils picker, while the end field uses this class's picker,
        // which also recomputes the hours.
        switch (v.getId()) {

            case R.id.common_select_two_top_right_tv://开始时间
                UIUtils.showDateTimeSelect(ApproveFormOverTimeAdd.this, common_select_two_top_right_tv);
                break;
            case R.id.common_select_two_bottom_right_tv://结束时间
                showDateTimeSelect(ApproveFormOverTimeAdd.this, common_select_two_bottom_right_tv);
                break;

            // The static edit flag is cleared before finishing, so the next form opened starts as
            // a new one.
            case R.id.left_bar_ll:
                if (BaseApplication.isEditData) {
                    BaseApplication.isEditData = false;
                }
                finish();
                break;
            case R.id.work_feedback_submit_btn:  //提交按钮
                submitFeedBack();
                break;
            case R.id.delete_annex:  //删除附件
                // DeleteAnnexActivity is only opened when the form has an attachment ID; otherwise
                // a toast reports that there is nothing to delete.
                if (!attachId.equals("")){
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", attachId);
                    startActivity(DeleteAnnexActivity.class, bundle);
                }else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;

        }
    }

    /**
     * 时间选择器
     */
    public void showDateTimeSelect(final Activity context, final TextView textView) {
        // 收缩键盘
        KeyboardUtils.hideKeyboard(context);
        TimePickerView pickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(UIUtils.getTime(date));
                // The picked time is passed as the end and the start field's text as the start,
                // which pairs the two because this picker is opened for the end field.
                countTime(common_select_two_top_right_tv.getText().toString(),UIUtils.getTime(date));
                return;
            }

            @Override
            public void onTimeEmpty(String hint, View v) {
                textView.setText("");
                return;
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("清空")
                .setSubmitText("确定")
                .setContentSize(18)
                .setOutSideCancelable(true)
                .isCenterLabel(false)
                .build();
        pickerView.show();
    }

    /**
     * Parses both texts as "yyyy-MM-dd HH:mm". An end time that is earlier than or equal to the
     * start only shows a toast and leaves totalhour unchanged. Otherwise the span is written into
     * totalhour as decimal hours with two decimals.
     */
    private void countTime(String startTime,String endTime) {
        long countLong = 0;
        long timeDay = 0;
        long timeHour = 0;
        long timeMinute = 0;
        if (DateUtil.str2Date(startTime,"yyyy-MM-dd HH:mm").getTime()>DateUtil.str2Date(endTime,"yyyy-MM-dd HH:mm").getTime()){
            UIUtils.showToast("结束时间不能早于开始时间");
        }else if (DateUtil.str2Date(startTime,"yyyy-MM-dd HH:mm").getTime()==DateUtil.str2Date(endTime,"yyyy-MM-dd HH:mm").getTime()){
            UIUtils.showToast("结束时间不能等于开始时间");
        }else {
            countLong = DateUtil.getCountLongs(startTime,endTime,"yyyy-MM-dd HH:mm");  //总时长
            // For a span of 26 h 40 min = 96,000,000 ms: days = 96,000,000 / 86,400,000 = 1, hours
            // = 9,600,000 / 3,600,000 = 2, minutes = (96,000,000 % 3,600,000) / 60,000 = 40.
            timeDay = countLong/(24*60*60*1000);//天
            timeHour = (countLong%(24*60*60*1000))/(60*60*1000);  //小时
            timeMinute = (countLong%(60*60*1000))/(60*1000);  //分钟
            Log.e("countTimes", "加班时长" + countLong);
            // Whole days are folded into hours, so the example becomes 2 + 24 = 26 h.
            if (timeDay > 0) {
                int c = 24;
                timeHour +=(c * timeDay);
                Log.e("countTimes", "加班时长  小时" + timeHour);
            }else {
                Log.e("countTimes", "加班时长  小时" + timeHour);
            }
            Log.e("countTimes", "加班时长  分钟" + timeMinute);
            NumberFormat numberFormat = NumberFormat.getInstance();
            // 设置精确到小数点后2位
            numberFormat.setMaximumFractionDigits(2);
            // The example gives 26 + 40/60 ≈ 26.67. UIUtils.round applies its 0.5 step, and
            // "#0.00" then writes the result with exactly two decimals.
            double a = (double) timeHour + (double) timeMinute / 60;
            double round = UIUtils.round(a,0.5);
            String result = new DecimalFormat("#0.00").format(round);
            String results = numberFormat.format(round);
            Log.e("countTimes", "加班时长  分钟百分比" + result);
            totalhour.setText(result);
        }

    }

    @Override
    public void onItemClick(View v) {
        // The chosen files are handled in onActivityResult under request code 1024, using the
        // ResultPickFILE extra.
        if (v.getId() == R.id.file_select_layout) { //选择附件
            FileUtils.pickFile(this);
        }
    }

    /**
     * Opens SelectMuiltUserLists in single-select mode for all roles with type "-3", passing
     * NUMBER along unchanged; getEventBus later reads a row index from ShareUserEvb.getNumber().
     */
    private void showSharePoint(String NUMBER) {
        Bundle b = new Bundle();
        b.putString("role", "all");
        b.putBoolean("isMulitSelect", false);
        b.putString("type", "-3");
        b.putString("NUMBER", NUMBER);
        startActivity(SelectMuiltUserLists.class, b);
    }

    /**
     * 提交
     */
    private void submitFeedBack() {
        String startTimes = common_select_two_top_right_tv.getText().toString();
        String endTimes = common_select_two_bottom_right_tv.getText().toString();
        String totalhours = totalhour.getText().toString();
        String costPrices = costPrice.getText().toString();
        // An empty cost, or a cost field whose hint reads "请输入", is sent as "0".
        if (costPrices.equals("")|| costPrice.getHint().equals("请输入")){
            costPrices="0";
        }
        // cost is sent as shown, so it carries whatever the cost watcher or the edit extras last
        // wrote.
        String costs = cost.getText().toString();
        String reasons = common_add_et.getText().toString();

        try{
            if (startTimes.equals("")) {
                UIUtils.showToast("请选择开始时间");
            } else if (endTimes.equals("")) {
                UIUtils.showToast("请选择结束时间");
            }
            else if (UIUtils.comparetocurteTime(startTimes, endTimes).equals("true")) {
                if (totalhours.equals("")) {
                    UIUtils.showToast("加班时长不能为空");
                } else if (reasons.equals("")) {
                    UIUtils.showToast("加班原因不能为空");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", typeId);
                    map.put("token", token);
                    map.put("totalHours", totalhours);
                    map.put("startTime", startTimes);
                    map.put("endTime", endTimes);
                    map.put("costPrice", costPrices);
                    map.put("amountOfCapital", costs);
                    map.put("reason", reasons);
                    mAlbumFiles.clear();
                    // Only entries with an empty ID are collected, so attachments already stored
                    // with the form (loaded in edit mode with an ID) are not uploaded again.
                    if (file_edit_layout.getImgMsgList().size()>0){
                        for (int i=0;i<file_edit_layout.getImgMsgList().size();i++){
                            if (file_edit_layout.getImgMsgList().get(i).getId().equals("")){
                                mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                            }
                        }
                    }
                    if (file_edit_layout.getFileMsgList().size()>0){
                        for (int i=0;i<file_edit_layout.getFileMsgList().size();i++){
                            if (file_edit_layout.getFileMsgList().get(i).getId().equals("")){
                                mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                            }
                        }
                    }
                    // An edit goes to the update endpoint with typeId as "id"; a new form goes to
                    // the save endpoint.
                    if (BaseApplication.isEditData) {  //判断是否编辑
                        netHelper.upLoadImageToServer(HttpManager.updateFormOverTimeByID,map,mAlbumFiles);
                    }else {
                        netHelper.upLoadImageToServer(HttpManager.Save_FormOverTime,map,mAlbumFiles);
                    }
                    // The loading dialog and the disabled button block a second submit. They are
                    // undone in onError, on any submit reply other than 200, 103 and 219, and when
                    // the approver dialog is cancelled.
                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                    mLoadingDialog.show();
                    submit_btn.setEnabled(false);
                }
            }
            else{

                UIUtils.showToast("结束时间不能小于开始时间");
            }

        }catch (ParseException e){
            e.printStackTrace();
        }
    }

    // 打印各节点的 nodeName
    public static void f2(JSONArray nodes) {
        for (int i = 0; i < nodes.length(); i++) {
            try {
                JSONObject node = nodes.getJSONObject(i);
                Object nodeNameObj = node.get("nodeName");
                Log.e("===================", nodeNameObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Id 0 is the form submission. Id 4 is the approver assignment sent from
        // showProcessDialog. Both are handled alike.
        switch (id) {
            case 0:  //OA提交
            case 4:  //动态指定审核人接口
                // On success the caller gets RESULT_OK and the "update_list" string event is
                // posted, so subscribed list screens can refresh before this one closes.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    //关闭提交界面并刷新列表
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
                else if (response.getCode() == 219) {
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                }
                else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }
    /**
     * Builds and shows the approver dialog, then puts an adapter over node_list into the dialog's
     * RecyclerView. The confirm handler reads adapter, which is assigned after build, so it is
     * ready by the time the user can press confirm.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Builds one JSON object per node row, sending an empty appUserId for rows
                    // with no user chosen.
                    JSONArray array = null;
                    try {
                        JSONObject obj;
                        array = new JSONArray();
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            obj = new JSONObject();
                            String NodeAppUserID = "";
                            if (adapter.brands.get(j).getAppUserID() != null) {
                                NodeAppUserID = adapter.brands.get(j).getAppUserID();
                            }
                            obj.put("appUserId", NodeAppUserID);
                            obj.put("workFlowId", adapter.brands.get(j).getWorkFlowId());
                            obj.put("nodeName", adapter.brands.get(j).getNodeName());
                            obj.put("nodeID", adapter.brands.get(j).getNodeID());
                            obj.put("applyFormId", adapter.brands.get(j).getApplyFormId());
                            array.put(j, obj);
                        }
                        JSONObject obj2;
                        boolean isHas = false;
                        // Confirm needs at least one row with a user. With three rows where only
                        // the second has one, isHas is true and all three rows are sent, the first
                        // and third with an empty appUserId.
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            if (adapter.brands.get(j).getAppUserID() != null) {
                                isHas = true;
                                break;
                            }
                        }
                        // Without any approver the toast shows and the dialog stays open for more
                        // picks.
                        if (!isHas) {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        } else {
                            obj2 = new JSONObject();
                            obj2.put("token", SPUtils.getString("token", ""));
                            obj2.put("workFlowIdList", array);
                            // Sent as request id 4, so its reply goes through the same onResponse
                            // branch as the submission.
                            netHelper.postRequest(4, HttpManager.addappuser, obj2.toString(), null);
                            approvePeopleDialog.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build().shown();

        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        //设置Adapter
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        //设置布局管理器
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1024 with RESULT_OK adds the picked files to the file view, and request 1 with
        // result code 1004 passes the image list from "extra_result_items" to it.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList fileList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fileList);
        }
        if (resultCode == 1004&&requestCode==1 && data != null) {
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan","失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }
    /**
     * Converts the reply data with Gson into a workfolw object and returns its node list.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw workfolw = GsonTools.changeGsonToBean(data, workfolw.class);
        List<workfolwID> lists = workfolw.getList();
        return lists;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    //自带返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isDialog == false) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //选择审批人后返回的数据
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
