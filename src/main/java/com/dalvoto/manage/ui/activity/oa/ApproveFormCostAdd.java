/*
 * Runs a form screen that creates or edits an expense reimbursement. It collects a paid type and a
 * cost type, with the selected key kept in each selector TextView's hint, plus an amount, a
 * document count, a reason, attachments and an optional loan deduction, and uploads them in one
 * multipart request. initView wires the views and, when BaseApplication.isEditData is set, fills
 * them from the WF_Form_Cost passed in the intent. The deduction state lives in flags,
 * payBackPrice and borrowApplyID. Two text watchers and an EventBus loan-selection handler keep
 * that state in step with the money fields. Server replies reach onResponse, and code 219 opens an
 * approver dialog whose picks come back through another EventBus event and are posted with flag 4.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.loan.EmplLoanInfoListBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Cost;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.loan.SelectEmplLoanInfoActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick handles every view registered with setOnClickListener(this), dispatching on view id, and
 * onItemClick handles the file chooser row.
 */
public class ApproveFormCostAdd extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.deduction_ll)
    LinearLayout deduction_ll;
    @BindView(R.id.loan_form_ll)
    LinearLayout loan_form_ll;
    @BindView(R.id.loan_form_tv)
    TextView loan_form_tv;
    @BindView(R.id.deduction_money_tv)
    TextView deduction_money_tv;
    @BindView(R.id.reimbursement_money_tv)
    TextView reimbursement_money_tv;
    @BindView(R.id.deduction_iv)
    ImageView deduction_iv;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    private List<CountBean> List_CountBean;
    /**
     * 左右ll布局
     */
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView time_tv, empl_tv, depart_ev;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    private TextView state_tv, cost;
    private TextView required_tv, required_tv5, required_tv6;
    private LinearLayout common_select_ll, common_select_three_ll;
    private LinearLayout common_select_two_ll;
    private LinearLayout common_select_two_top_ll;
    private LinearLayout common_select_two_bottom_ll;
    private View two_top_line;
    private View two_bottom_line;
    private ImageView common_select_two_top_iv, common_select_two_bottom_iv;
    private TextView common_select_two_top_tv, common_select_two_top_right_tv, common_select_two_bottom_tv, common_select_two_bottom_right_tv;
    private ImageView common_select_three_top_iv, common_select_three_center_iv, common_select_three_bottom_iv;
    private TextView common_select_three_top_tv, common_select_three_top_right_tv, common_select_three_center_tv, common_select_three_center_right_tv, common_select_three_bottom_tv, common_select_three_bottom_right_tv;
    private LinearLayout common_cost_layout, common_cost_layout2;
    private EditText day_et, content_et, travelplace, travelcost, rate_et;
    private Button submit_btn;
    private BaseQuickAdapter mAdapter;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private ImageView common_add_left_iv;
    private TextView common_add_title_tv, common_add_et;
    private List<DiaLogBean> list = new ArrayList<DiaLogBean>();
    /**
     * 附件文件相关
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private String workId = "";
    private String ID = "";
    private String typeId = "";
    private String mFileCount = "";
    private String mCostType = "";
    private String mCostTypeName = "";
    private String mPaidType = "";
    private String mPaidTypeName = "";
    private String mPaidPrice = "";
    private String mAmountOfCapital = "";
    private String reason = "";
    private String shareUserId = "";
    private Dialog mLoadingDialog;
    /**
     * Approver nodes parsed from a code-219 reply; the approver dialog's adapter is built on this
     * list.
     */
    private List<workfolwID> node_list;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * These three are read from SPUtils once, when the activity object is constructed, so the
     * screen keeps using the values stored at that moment.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * ID of the chosen loan form. It is set only by the loan-selection event and is sent unchanged
     * as borrowApplyID on submit.
     */
    private String borrowApplyID = "";
    /**
     * 0 means no loan deduction and 1 means deduction is on. It drives the loan row's visibility,
     * the deduction arithmetic and the isDeduct value sent on submit.
     */
    private int flags = 0;
    /**
     * The record being edited, read from the "costEditData" intent extra only in edit mode; it
     * stays null otherwise.
     */
    private WF_Form_Cost costEditData = null;
    /**
     * Outstanding amount of the chosen loan as a decimal string. It is assigned in the same places
     * that fill loan_form_tv, so a non-empty loan number means this holds that loan's value.
     */
    private String payBackPrice = "";
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_formcost;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {

        // Binding must come before the @BindView fields are used further down, for example
        // deduction_ll in the cost-type watcher and the click registration.
        ButterKnife.bind(ApproveFormCostAdd.this);
        // Registered here and unregistered in onDestroy and on the back key; the two @Subscribe
        // handlers below only receive events while registered.
        EventBus.getDefault().register(this);
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);

        //左边逻辑处理实现
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);

        time_tv = (TextView) viewHelper.getView(R.id.time_tv);
        empl_tv = (TextView) viewHelper.getView(R.id.empl_tv);
        depart_ev = (TextView) viewHelper.getView(R.id.depart_ev);

        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);

        // These rows are looked up inside the common_select_time container rather than in the
        // whole window.
        common_select_ll = (LinearLayout) findViewById(R.id.common_select_time).findViewById(R.id.common_select_ll);
        common_select_ll.setVisibility(View.GONE);

        common_select_two_ll = (LinearLayout) findViewById(R.id.common_select_time).findViewById(R.id.common_select_two_ll);
        common_select_two_ll.setVisibility(View.VISIBLE);

        common_cost_layout = (LinearLayout) findViewById(R.id.common_select_time).findViewById(R.id.common_cost_layout);
        common_cost_layout.setVisibility(View.VISIBLE);

        common_cost_layout2 = (LinearLayout) findViewById(R.id.common_select_time).findViewById(R.id.common_cost_layout2);
        common_cost_layout2.setVisibility(View.VISIBLE);

        required_tv = (TextView) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.required_tv);
        required_tv.setVisibility(View.VISIBLE);

        // The paid-type and cost-type rows and their divider lines are hidden here, yet their
        // right-hand TextViews still get click listeners.
        common_select_two_top_ll = (LinearLayout) viewHelper.getView(R.id.common_select_two_top_ll);
        common_select_two_top_ll.setVisibility(View.GONE);
        two_top_line = (View) viewHelper.getView(R.id.two_top_line);
        two_top_line.setVisibility(View.GONE);
        two_top_line.setVisibility(View.GONE);

        common_select_two_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_select_two_bottom_ll);
        common_select_two_bottom_ll.setVisibility(View.GONE);
        two_bottom_line = (View) viewHelper.getView(R.id.two_bottom_line);
        two_bottom_line.setVisibility(View.GONE);
        common_select_two_top_iv = (ImageView) viewHelper.getView(R.id.common_select_two_top_iv);
        common_select_two_top_iv.setImageResource(R.mipmap.start_time_icon);
        common_select_two_top_tv = (TextView) viewHelper.getView(R.id.common_select_two_top_tv);
        common_select_two_top_tv.setText("报销类型");
        required_tv5 = (TextView) findViewById(R.id.common_select_time).findViewById(R.id.required_tv5);
        required_tv5.setVisibility(View.GONE);
        common_select_two_top_right_tv = (TextView) viewHelper.getView(R.id.common_select_two_top_right_tv);
        // The hint is both the visible placeholder and the holder of the chosen key.
        // submitFeedBack maps this placeholder text to "0".
        common_select_two_top_right_tv.setHint("请选择");
        common_select_two_top_right_tv.setOnClickListener(this);

        common_select_two_bottom_iv = (ImageView) viewHelper.getView(R.id.common_select_two_bottom_iv);
        common_select_two_bottom_iv.setImageResource(R.mipmap.share_point_icon);

        common_select_two_bottom_tv = (TextView) viewHelper.getView(R.id.common_select_two_bottom_tv);
        common_select_two_bottom_tv.setText("费用类型");
        required_tv6 = (TextView) findViewById(R.id.common_select_time).findViewById(R.id.required_tv6);
        required_tv6.setVisibility(View.GONE);
        common_select_two_bottom_right_tv = (TextView) viewHelper.getView(R.id.common_select_two_bottom_right_tv);
        common_select_two_bottom_right_tv.setHint("请选择");

        common_select_two_bottom_right_tv.setOnClickListener(this);
        // Runs on every text change of the cost-type selector and decides the deduction mode from
        // its hint. Whichever branch runs ends with clearTvData, so changing the cost type
        // discards any loan chosen before.
        common_select_two_bottom_right_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Key "2" is the second option built by getDiaLog1. It turns deduction on and
                // removes the toggle's listener so the user cannot switch it off. Any other key,
                // including the placeholder, turns deduction off and makes the toggle clickable
                // again.
                if (!common_select_two_bottom_right_tv.getHint().equals("2")) {
                    deduction_ll.setOnClickListener(ApproveFormCostAdd.this);
                    deduction_iv.setImageResource(R.mipmap.select_pre_icon);
                    deduction_iv.setColorFilter(getResources().getColor(R.color.transparent));
                    loan_form_ll.setVisibility(View.GONE);
                    flags = 0;
                    clearTvData();
                } else {
                    deduction_ll.setOnClickListener(null);
                    deduction_iv.setImageResource(R.mipmap.select_after_icon);
                    deduction_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
                    loan_form_ll.setVisibility(View.VISIBLE);
                    flags = 1;
                    clearTvData();
                }
            }
        });

        deduction_ll.setOnClickListener(this);

        loan_form_tv.setOnClickListener(this);
        travelplace = (EditText) viewHelper.getView(R.id.filecount);
        travelcost = (EditText) viewHelper.getView(R.id.travelcost);
        cost = (TextView) viewHelper.getView(R.id.cost);
        //下面是实时监听文本框的变化及数据显示方式
        travelcost.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        // If a TextWatcher is kept in the view's tag it is removed first, so watchers do not stack
        // on the amount field.
        if (travelcost.getTag() instanceof TextWatcher) {
            travelcost.removeTextChangedListener((TextWatcher) travelcost.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //限制小数点后的位数
                if (s.toString().contains(".")) {//存在小数点
                    // Example: "12.345" has length 6 and the point at index 2, so 6 - 1 - 2 = 3 >
                    // 2 and the text is cut to subSequence(0, 5) = "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {//判断小数点后是否超过两位
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        // setText fires this watcher again with the trimmed text, which passes the
                        // check, so it runs at most one extra time. setSelection puts the cursor
                        // back at the end.
                        travelcost.setText(s);
                        travelcost.setSelection(s.length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // cost mirrors the amount converted by UIUtils.toChinese and is later sent as
                // amountOfCapital.
                cost.setText(UIUtils.toChinese(s.toString()));
                //选择了借款抵扣选项
                if (travelcost.getText().toString().equals("") || travelcost.getText().toString().equals(".")) {
                    deduction_money_tv.setText("0.00");
                    reimbursement_money_tv.setText("0.00");
                } else if ((flags == 1 && !loan_form_tv.getText().equals(""))) {
                    // With payBackPrice 500, an amount of 300 gives deduction 300 and
                    // reimbursement 0.00. An amount of 800 gives deduction 500 and reimbursement
                    // UIUtils.calculateProfit(300.0).
                    if (Double.valueOf(payBackPrice) >= Double.valueOf(travelcost.getText().toString())) {
                        deduction_money_tv.setText(travelcost.getText());
                        reimbursement_money_tv.setText("0.00");
                    } else {
                        deduction_money_tv.setText(payBackPrice);
                        reimbursement_money_tv.setText(UIUtils.calculateProfit(Double.valueOf(travelcost.getText().toString()) - Double.valueOf(payBackPrice)));
                    }
                }
            }
        };
        travelcost.addTextChangedListener(textWatcher);
        common_add_left_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("申请事由");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView) viewHelper.getView(R.id.common_add_et);
        common_add_et.setHint("请输入申请事由...");

        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);

        //判断是否处于编辑
        if (BaseApplication.isEditData) {
            title_tv.setText("费用报销编辑");
            costEditData = (WF_Form_Cost) getIntent().getSerializableExtra("costEditData");
            // A stored type of "0" is the value submit sends for an unchosen type, so the
            // placeholder is restored.
            if (costEditData.getCostType().equals("0")) {
                common_select_two_bottom_right_tv.setText("");
                common_select_two_bottom_right_tv.setHint("请选择");
            } else {
                // setText fires the cost-type watcher while the hint still holds its previous
                // value, so the watcher resets the deduction state. The isDeduct block below
                // rebuilds that state, which is why it must come after.
                common_select_two_bottom_right_tv.setText(costEditData.getCostTypeName());
                common_select_two_bottom_right_tv.setHint(costEditData.getCostType());
            }
            if (costEditData.getPaidType().equals("0")) {
                common_select_two_top_right_tv.setText("");
                common_select_two_top_right_tv.setHint("请选择");
            } else {
                common_select_two_top_right_tv.setText(costEditData.getPaidTypeName());
                common_select_two_top_right_tv.setHint(costEditData.getPaidType());
            }
            travelplace.setText(costEditData.getFileCount());
            // setText also fires the amount watcher, which recomputes cost. The next line then
            // overwrites cost with the stored amount in words.
            travelcost.setText(costEditData.getPaidPrice());
            cost.setText(costEditData.getAmountOfCapital());
            // Restores deduction from the saved numbers instead of recalculating them. For cost
            // type "2" the toggle is locked, just as the cost-type watcher does on a live change.
            if (costEditData.getIsDeduct().equals("1")) {
                if (costEditData.getCostType().equals("2")) {
                    deduction_ll.setOnClickListener(null);
                }
                deduction_iv.setImageResource(R.mipmap.select_after_icon);
                deduction_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
                loan_form_ll.setVisibility(View.VISIBLE);
                flags = 1;
                loan_form_tv.setText(costEditData.getBorrowSerialNum());
                deduction_money_tv.setText(costEditData.getDeductPrice());
                reimbursement_money_tv.setText(costEditData.getExpenseAccount());
                payBackPrice = costEditData.getPayBackPrice();
            }
            if (reason != null) {
                common_add_et.setText(costEditData.getReason());
            }
            // Existing attachments are loaded into the FileEditView, and submit later uploads only
            // list entries whose id is empty.
            if (!costEditData.getAttachId().equals("")) {
                //下载附件
                file_edit_layout.getAttachData(costEditData.getAttachId());
            }
        } else {
            title_tv.setText("费用报销申请");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_select_two_bottom_right_tv:
                // getDiaLog1 supplies the cost-type options and getDiaLog, below, the paid-type
                // options; the target TextView is passed along with them.
                UIUtils.showSelectDialog(ApproveFormCostAdd.this, getDiaLog1(), common_select_two_bottom_right_tv);
                break;
            case R.id.common_select_two_top_right_tv:
                UIUtils.showSelectDialog(ApproveFormCostAdd.this, getDiaLog(), common_select_two_top_right_tv);
                break;
            case R.id.work_feedback_submit_btn://提交按钮
                submitFeedBack();
                break;
            case R.id.delete_annex://删除附件按钮
                // Attachment deletion happens in DeleteAnnexActivity, keyed by the edited record's
                // attachId.
                if (!costEditData.getAttachId().equals("")) {
                    //进入删除附件界面
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", costEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            case R.id.deduction_ll:
                // Passing the current flags makes isComment flip it: 0 turns deduction on and 1
                // turns it off.
                isComment(flags);
                break;
            case R.id.loan_form_tv:
                // An amount is required first because the loan-selection handler parses the amount
                // to split it.
                if (!travelcost.getText().toString().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", SPUtils.getString("userId", ""));
                    startActivity(SelectEmplLoanInfoActivity.class, bundle);
                } else {
                    UIUtils.showToast("报销金额不能为空");
                }
                break;
            case R.id.left_bar_ll:
                // isDeduct and the other edit fields depend on this static flag, so it is cleared
                // before leaving; the next opening then starts as a new application.
                if (BaseApplication.isEditData) {
                    BaseApplication.isEditData = false;
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化点击文件选择按钮的响应事件
     */
    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(ApproveFormCostAdd.this);
                break;
        }
    }

    //切换借款抵扣选项
    private void isComment(int index) {
        if (index == 0) {
            deduction_iv.setImageResource(R.mipmap.select_after_icon);
            deduction_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
            loan_form_ll.setVisibility(View.VISIBLE);
            flags = 1;
            clearTvData();
        } else {
            deduction_iv.setImageResource(R.mipmap.select_pre_icon);
            deduction_iv.setColorFilter(getResources().getColor(R.color.transparent));
            loan_form_ll.setVisibility(View.GONE);
            flags = 0;
            clearTvData();
        }
    }


    /**
     * With loan_form_tv empty, the amount watcher stops recalculating, and submit rejects the form
     * while flags is 1.
     */
    public void clearTvData() {
        loan_form_tv.setText("");
        deduction_money_tv.setText("");
        reimbursement_money_tv.setText("");
    }

    /**
     * Five paid-type options keyed "1" to "5" in array order, each with an empty count.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] names = new String[]{"管理费用", "销售费用", "财务费用", "制造费用", "其他"};
        for (int i = 0; i < 5; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + 1 + "");
            bean.setValue(names[i]);
            bean.setCount("");
            list.add(bean);
        }
        return list;
    }

    /**
     * Three cost-type options keyed "1" to "3". Key "2" is the one the cost-type watcher treats as
     * loan-based.
     */
    private List<DiaLogBean> getDiaLog1() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] names = new String[]{"直接报销", "从借款发起报销", "从出差申请发起报销"};
        for (int i = 0; i < 3; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + 1 + "");
            bean.setValue(names[i]);
            bean.setCount("");
            list.add(bean);
        }
        return list;
    }

    /**
     * 进入选择分享人或动态流程审批人的界面
     *
     * @param NUMBER 点击的流程节点或分享人控件的item位置
     */
    private void showSharePoint(String NUMBER) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", false);
        bundle.putString("type", "-3");
        bundle.putString("NUMBER", NUMBER);
        startActivity(SelectMuiltUserLists.class, bundle);
    }


    /**
     * 提交费用报销的操作
     * 封装一个map对象
     */
    private void submitFeedBack() {
        // The hints hold the selected keys, or the placeholder text, which is mapped to "0" below.
        String paidType = common_select_two_top_right_tv.getHint().toString();
        String costType = common_select_two_bottom_right_tv.getHint().toString();
        String filecount = travelplace.getText().toString();
        String travelcost1 = travelcost.getText().toString();
        String cost2 = cost.getText().toString();
        String shouyin = common_add_et.getText().toString();
        // True when deduction is off, or when it is on and a loan is shown. flags 1 with an empty
        // loan number gives false, and the loan toast appears.
        boolean isbo = (flags == 1 && !loan_form_tv.getText().toString().equals("")) || flags == 0;
        // Checks run in order: amount, reason, document count, then loan. The first failure shows
        // its toast and nothing is sent.
        if (!travelcost1.equals("")) {
            if (!shouyin.equals("")) {
                if (!filecount.equals("")) {
                    if (isbo) {
                        HashMap<String, String> paramsMap = new HashMap<>();
                        // A new form sends an empty id; edit mode sends the edited record's id and
                        // uses the update endpoint below.
                        paramsMap.put("id", BaseApplication.isEditData ? costEditData.getId() : "");
                        paramsMap.put("token", token);
                        paramsMap.put("paidType", paidType.equals("请选择") ? "0" : paidType);
                        paramsMap.put("costType", costType.equals("请选择") ? "0" : costType);
                        paramsMap.put("fileCount", filecount);
                        paramsMap.put("paidPrice", travelcost1);
                        paramsMap.put("amountOfCapital", cost2);
                        paramsMap.put("isDeduct", flags + "");
                        paramsMap.put("borrowApplyID", borrowApplyID);
                        // With deduction off, both amounts are sent as "0" instead of the field
                        // text.
                        paramsMap.put("deductPrice", flags == 1 ? deduction_money_tv.getText().toString() : "0");
                        paramsMap.put("notDeductPrice", flags == 1 ? reimbursement_money_tv.getText().toString() : "0");
                        paramsMap.put("reason", shouyin);
                        //重新提交时不重复上传上次已加入的文件
                        mAlbumFiles.clear();
                        //添加图片，视频，文件类型附件信息
                        if (file_edit_layout.getImgMsgList().size() > 0) {
                            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                //只将用户新选择的文件传到服务端
                                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                                }
                            }
                        }
                        if (file_edit_layout.getFileMsgList().size() > 0) {
                            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                                //只将用户新选择的文件传到服务端
                                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                                }
                            }
                        }
                        if (BaseApplication.isEditData) {
                            // Both paths send the same parameters plus the collected file paths;
                            // only the endpoint differs.
                            netHelper.upLoadImageToServer(HttpManager.updateFormCostByID, paramsMap, mAlbumFiles);
                        } else {
                            netHelper.upLoadImageToServer(HttpManager.Save_FormCost, paramsMap, mAlbumFiles);
                        }
                        // Kept in a field so the failure paths and the approver dialog's cancel
                        // can dismiss it.
                        mLoadingDialog = new LoadingDialog(ApproveFormCostAdd.this).setMessage("正在提交");
                        mLoadingDialog.show();
                        // The button stays disabled until a response arrives. It is re-enabled by
                        // the generic failure branches of onResponse, by onError and by cancelling
                        // the approver dialog, and a success closes the screen.
                        submit_btn.setEnabled(false); // 设置提交按钮不可用
                    } else {
                        UIUtils.showToast("请选择借款抵扣表单");
                    }
                } else {
                    UIUtils.showToast("文件数量不能为空");
                }
            } else {
                UIUtils.showToast("申请事由不能为空");
            }

        } else {
            UIUtils.showToast("报销金额不能为空");
        }
    }

    /**
     * 请求正确回调的方法
     **/
    @Override
    protected void onResponse(BaseResponse returnStr, int flag) {
        super.onResponse(returnStr, flag);
        int code = returnStr.getCode();
        switch (flag) {
            // Flag 0 answers the form submission; flag 4 answers the dynamic approver request sent
            // from showProcessDialog. Both are handled alike.
            case 0:
            case 4://添加动态节点请求
                // Success shows the server message, sets RESULT_OK (-1), posts the string
                // "update_list" for other subscribers and closes the screen.
                if (code == 200) {
                    UIUtils.showToast(returnStr.getDes());
                    setResult(-1);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (code == 103) {//登录超时
                    UIUtils.showToast(returnStr.getDes());
                    // Every activity tracked by ActivityCollector is closed before the login
                    // screen opens.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (code == 219) {///当前没有可使用的流程，将提示动态指定
                    // The loading dialog and the disabled button stay as they are; only cancelling
                    // the approver dialog, a later failure or success releases them.
                    node_list = parseList1(returnStr.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(returnStr.getDes());
                    // The button is re-enabled only when a loading dialog exists, that is, after a
                    // submit created one.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true); // 设置提交按钮可用
                    }
                }
                break;
        }
    }

    /**
     * 即时修改节点数据的操作
     */
    private void showProcessDialog() {
        // The adapter is created after this dialog is built and shown. The confirm lambda reads
        // adapter only when clicked, by which time it is set.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Every node goes into the array, with an empty appUserId for rows with no
                    // approver chosen.
                    JSONArray array = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, object);
                        }
                        // At least one row must have an approver, or only a toast is shown and the
                        // dialog stays open.
                        boolean ok = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                ok = true;
                                break;
                            }
                        }
                        if (ok) {
                            JSONObject object = new JSONObject();
                            object.put("token", SPUtils.getString("token", ""));
                            object.put("workFlowIdList", array);
                            // Sent with flag 4, so the reply goes through the same onResponse
                            // branch as a submission. The dialog is dismissed only after the
                            // request is sent.
                            netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        // A JSON error is only logged, and the dialog stays open.
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    // Cancelling also ends the pending submission state, so the user can submit
                    // again.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true); // 设置提交按钮可用
                    }
                })
                .build().shown();
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // The adapter wraps node_list. Its brands list is what getEventBus(ShareUserEvb) fills in
        // and what confirm serialises.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择文件，文件路径
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList fileArray = data.getParcelableArrayListExtra("ResultPickFILE");

            file_edit_layout.addFile(fileArray);
        }
        //选择图片
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }


    @Override
    protected void onError(Call call, Exception e, int flag) {
        // This runs for any failed request, both the form upload and the flag-4 approver post.
        super.onError(call, e, flag);
        Log.e("FeedbackWorkPlan", "失败！");

        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true); // 设置提交按钮可用
        }
    }


    protected List<workfolwID> parseList1(String s) {
        // Gson maps the reply's data string onto workfolw, and its list becomes the approver rows.
        workfolw bean = GsonTools.changeGsonToBean(s, workfolw.class);
        return bean.getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. The static edit flag is reset so the next
        // opening is not mistaken for an edit.
        EventBus.getDefault().unregister(this);
        if (BaseApplication.isEditData) {
            BaseApplication.isEditData = false;
        }
    }

    /**
     * Starts true and is set true again in showProcessDialog; onKeyDown reads it.
     */
    private boolean isDialog = true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed only while isDialog is false. Otherwise back drops the subscriptions and
        // the edit flag here, before the default back handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            EventBus.getDefault().unregister(this);
            if (BaseApplication.isEditData) {
                BaseApplication.isEditData = false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取动态审批人选择的返回结果
     *
     * @param shareUserEvb 返回的数据
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored. The number is parsed as an index into
        // adapter.brands, so this needs the approver dialog's adapter to exist.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            // Setting the adapter and layout manager again redraws the list with the new approver.
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    /**
     * 获取借款抵扣信息
     *
     * @param evb 选中的借款单
     */
    @Subscribe
    public void getEventBus(EmplLoanInfoListBean.ListBean evb) {
        // The loan's price and ID are stored for the amount watcher and for submit; the split
        // below is the same as the watcher's but uses the event's price.
        payBackPrice = evb.getPayBackPrice();
        borrowApplyID = evb.getID();
        loan_form_tv.setText(evb.getSerialNum());
        // Example: an amount of 800 and a loan price of 500 give deduction 500 and reimbursement
        // calculateProfit(300.0). An amount of 300 gives deduction 300 and 0.00.
        if (Double.valueOf(evb.getPayBackPrice()) >= Double.valueOf(travelcost.getText().toString())) {
            deduction_money_tv.setText(travelcost.getText());
            reimbursement_money_tv.setText("0.00");
        } else {
            deduction_money_tv.setText(evb.getPayBackPrice());
            reimbursement_money_tv.setText(UIUtils.calculateProfit(Double.valueOf(travelcost.getText().toString()) - Double.valueOf(evb.getPayBackPrice())));
        }
    }
}
