/*
 * Runs the screen that creates or edits a travel-expense reimbursement form: a total and its
 * capital-amount text, reason, remark, an optional deduction against an employee loan, a list of
 * per-trip detail rows, and attachments. The static BaseApplication.isEditData flag selects edit
 * mode, in which initView fills the form from intent extras; onDestroy and the back paths reset
 * it. Rows live in TravelCostViewAdapter.brands, which the row watchers and pickers write by
 * position and submitFeedBack reads. submitFeedBack validates, serialises and uploads; onResponse
 * then finishes, forces a login, or opens an approver dialog whose confirm posts request id 4.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.loan.EmplLoanInfoListBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_TravelCost;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_TravelCostDetail;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.loan.SelectEmplLoanInfoActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.DiaLogAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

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

public class ApproveFormTravelCostAdd extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    private List<DiaLogBean> list = new ArrayList<>();

    /**
     * In edit mode this holds the rows from the "mTravelCost" extra, and initView hands this same
     * list to the adapter, so row edits change it.
     */
    private List<WF_Form_TravelCostDetail> travelCostDetailList = new ArrayList<>();
    /**
     * Stays null in create mode; submitFeedBack reads its id only when isEditData is set.
     */
    private WF_Form_TravelCost travelCostEditData = null;
    /**
     * Rebuilt on every submit from the attachment entries whose id is empty, so only newly added
     * files are uploaded.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private String workId = "";
    private String ID = "";
    private String typeId = "";
    private String shareUserId = "";
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView common_select_two_bottom_tv;
    private TextView common_select_two_bottom_right_tv;
    private TextView common_select_two_top_tv;
    private TextView common_select_two_top_right_tv;
    private LinearLayout common_select_two_ll;
    private ImageView common_select_two_top_iv;
    private ImageView common_select_two_bottom_iv;
    private LinearLayout common_select_three_ll;
    private TextView common_select_three_top_tv;
    private TextView common_select_three_top_right_tv;
    private TextView common_select_three_center_tv;
    private TextView common_select_three_center_right_tv;
    private TextView common_select_three_bottom_tv;
    private TextView common_select_three_bottom_right_tv;
    private ImageView common_select_three_top_iv;
    private ImageView common_select_three_center_iv;
    private ImageView common_select_three_bottom_iv;
    private LinearLayout common_add_top;
    private TextView common_add_title_tv;
    private ImageView common_add_left_iv;
    private TextView common_add_et;
    private EditText content_et;
    private RelativeLayout vote_item_add_ll;
    private LinearLayout common_add_layout;
    private LinearLayout common_select_ll;
    private Button submit_btn;
    private TextView common_add_title_tv1;
    private ImageView common_add_left_iv1;
    private TextView common_add_et1;
    private ImageView time_iv;
    private TextView time_tv;
    private ImageView empl_iv;
    private TextView empl_tv;
    private ImageView depart_iv;
    private TextView depart_tv;
    private EditText time_tv_data;
    private EditText empl_tv_data;
    private EditText depart_tv_data;
    /**
     * Package-private so the generated binder can assign them; they are null until
     * ButterKnife.bind runs at the top of initView.
     */
    ImageView deduction_iv;
    LinearLayout deduction_ll;
    TextView loan_form_tv;
    LinearLayout loan_form_ll;
    TextView deduction_money_tv;
    TextView reimbursement_money_tv;
    private ImageView money_iv;
    private TextView money_tv;
    private EditText money_tv_data;
    private ImageView moneyBig_iv;
    private TextView moneyBig_tv;
    private EditText moneyBig_tv_data;
    private TextView state_tv;
    private TextView cost;
    private EditText travelcost;
    private RecyclerView tcRecyclerView;
    private GridView images_gv;

    private TextView depart_ev;

    private TextView totalPrice;
    private EditText unitPrice;
    private EditText amount;
    private EditText totalprice;
    private TextView required_tv;
    private Dialog mLoadingDialog;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /**
     * Built with a null list, so getItemCount returns 0 until initView or the add-line click
     * replaces the adapter; before that, submitFeedBack finds no rows.
     */
    private TravelCostViewAdapter tcadapter = new TravelCostViewAdapter(this, null);
    private EditText rate_et;
    private EditText travelplace;
    private EditText day_et;
    private List<CountBean> List_CountBean;
    private WF_Form_TravelCostDetail list_date;


    /**
     * Approver nodes parsed from a 219 response; showProcessDialog shows them through the adapter
     * below.
     */
    private List<workfolwID> node_list;

    private RecyclerView rvRecyclerView;
    /**
     * The approver dialog's adapter; the dialog's confirm handler reads its brands when clicked,
     * not when the dialog is built.
     */
    private MyRecyclerViewAdapter adapter;
    private int opsion = 0;

    private List<CountBean> vehilist = new ArrayList<>();

    /**
     * onKeyDown swallows the back key while this is false; the shown code only ever assigns it
     * true.
     */
    private boolean isDialog = true;
    private BaseQuickAdapter mAdapter;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private String mTotalPrice = "";
    private String mRemark = "";
    private String mReason = "";
    private String mAmountOfCapital = "";
    /**
     * Read once when the activity object is created and sent as "token" in the form upload; the
     * approver request reads SPUtils again.
     */
    private String token = SPUtils.getString("token", "");//用户令牌

    private String userName = SPUtils.getString("userName", "");//用户名
    private String departName = SPUtils.getString("departName", "");//部门

    /**
     * Set by isComment and by the edit-mode load; sent as isDeduct and also gates the amount split
     * done by the total watcher.
     */
    private int flags = 0;//是否抵扣   0否   1是

    /**
     * Kept as a parseable "0.00" until a loan is chosen, because the total watcher calls
     * Double.valueOf on it whenever deduction is on.
     */
    private String payBackPrice = "0.00";//还款金额
    /**
     * Sent as borrowApplyID in every upload; it is "" until a loan event or edit data sets it.
     */
    private String borrowApplyID = "";

    private List<FileInfoBean> fileList = new ArrayList<>();
    /**
     * Bound by ButterKnife. Holds both stored attachments, which carry an id, and newly picked
     * ones, whose id is empty.
     */
    FileEditView file_edit_layout;
    private FileInfoBean infoBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_formtravlecost;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * ButterKnife.bind must run first: deduction_ll, loan_form_tv and the other bound fields are
     * null until then, and they are used further down. EventBus registration here is undone in
     * onDestroy.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Both decoration gaps are zero, and nested scrolling is turned off so the row list
        // scrolls with the page rather than on its own.
        tcRecyclerView = (RecyclerView) viewHelper.getView(R.id.taskChild);
        //listView中的divider间隔
        HashMap<String, Integer> spaceSizeMap = new HashMap<>();
        spaceSizeMap.put("top_decoration", 0);//顶部间隔大小
        spaceSizeMap.put("bottom_decoration", 0);//底部间隔大小
        tcRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceSizeMap));
        tcRecyclerView.setNestedScrollingEnabled(false);
        final TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        time_tv = (TextView) viewHelper.getView(R.id.time_tv);
        empl_tv = (TextView) viewHelper.getView(R.id.empl_tv);
        depart_ev = (TextView) viewHelper.getView(R.id.depart_ev);
        // Prefills the header with the current date and with the user and department names cached
        // in SPUtils.
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        common_add_layout = (LinearLayout) findViewById(R.id.common_add_layout);
        common_add_top = (LinearLayout) findViewById(R.id.add_line);
        common_add_top.setVisibility(View.VISIBLE);
        common_add_top.setOnClickListener(this);
        vote_item_add_ll = (RelativeLayout) viewHelper.getView(R.id.vote_item_add_ll);
        deduction_ll.setOnClickListener(this);
        loan_form_tv.setOnClickListener(this);
        totalprice = (EditText) viewHelper.getView(R.id.totalPrice);
        // Caps the total at 15 characters, counting the decimal point.
        totalprice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        cost = (TextView) viewHelper.getView(R.id.cost);
        if (totalprice.getTag() instanceof TextWatcher) {
            totalprice.removeTextChangedListener((TextWatcher) totalprice.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the decimal point. For "12.345", indexOf(".") is
                // 2 and 6 - 1 - 2 = 3 > 2, so the text is cut to its first 5 characters, "12.34",
                // and the cursor moves to the end. That setText re-enters this watcher with 5 - 1
                // - 2 = 2, which is not > 2, so it stops there.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        totalprice.setText(s);
                        totalprice.setSelection(s.length());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the capital text, then splits the total. Empty or "." sets both
                // amounts to "0.00". With deduction on and a loan chosen, the deduction is the
                // smaller of total and payBackPrice, and the rest is reimbursed: total 500 with
                // payBackPrice 300 gives 300 and calculateProfit(200); total 200 gives 200 and
                // "0.00". With deduction off, both views keep their text.
                cost.setText(UIUtils.toChinese(s.toString()));//转成大写
                if (totalprice.getText().toString().equals("") || totalprice.getText().toString().equals(".")) {
                    deduction_money_tv.setText("0.00");//　抵扣金额
                    reimbursement_money_tv.setText("0.00");//抵扣后金额
                } else {
                    if (flags == 1 && !loan_form_tv.getText().equals("")) {//抵扣
                        if (Double.valueOf(payBackPrice) >= Double.valueOf(totalprice.getText().toString())) {
                            deduction_money_tv.setText(totalprice.getText());//　抵扣金额
                            reimbursement_money_tv.setText("0.00");//抵扣后金额
                        } else {
                            deduction_money_tv.setText(payBackPrice);//　抵扣金额
                            reimbursement_money_tv.setText(UIUtils.calculateProfit((Double.valueOf(totalprice.getText().toString()) - Double.valueOf(payBackPrice))));//抵扣后金额
                        }
                    }
                }
            }
        };
        totalprice.addTextChangedListener(textWatcher);//添加监听
        // The purpose and remark rows share one included layout, so each child view is found under
        // its container id to tell the two apart.
        common_add_left_iv = (ImageView) findViewById(R.id.infor_add_purpose_lay).findViewById(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) findViewById(R.id.infor_add_purpose_lay).findViewById(R.id.common_add_title_tv);
        common_add_title_tv.setText("\u7533\u8bf7\u4e8b\u7531");
        required_tv = (TextView) findViewById(R.id.infor_add_purpose_lay).findViewById(R.id.required_tv);//是否必填
        // Marks the reason as required; submitFeedBack rejects an empty reason.
        required_tv.setVisibility(View.VISIBLE);
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView) findViewById(R.id.infor_add_purpose_lay).findViewById(R.id.common_add_et);
        common_add_left_iv1 = (ImageView) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_left_iv);
        common_add_title_tv1 = (TextView) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_title_tv);
        common_add_title_tv1.setText("\u5907\u6ce8");
        common_add_left_iv1.setImageResource(R.mipmap.midimage1314);
        common_add_et1 = (TextView) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_et);
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);
        // Edit mode loads the stored form and its detail rows from the Serializable intent extras.
        if (BaseApplication.isEditData) {
            title_tv.setText("\u5dee\u65c5\u8d39\u7528\u62a5\u9500\u7f16\u8f91");
            Intent intent = new Intent();
            travelCostEditData = (WF_Form_TravelCost) getIntent().getSerializableExtra("travelCostEditData");
            travelCostDetailList = (List<WF_Form_TravelCostDetail>) getIntent().getSerializableExtra("mTravelCost");
            // This setText fires the total watcher. flags is still 0 at this point, so the watcher
            // leaves the deduction views alone, and the next line replaces its capital text with
            // the stored one.
            totalprice.setText(travelCostEditData.getTotalPrice());//价格
            cost.setText(travelCostEditData.getAmountOfCapital());//大写
            common_add_et.setText(travelCostEditData.getReason());//申请事由
            common_add_et1.setText(travelCostEditData.getRemark());//备注
            // With stored rows, the list is shown and the add header hidden. The adapter wraps the
            // same list received from the intent.
            if (travelCostDetailList.size() != 0) {
                vote_item_add_ll.setVisibility(View.VISIBLE);
                common_add_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                common_add_top.setVisibility(View.GONE);
                tcadapter = new TravelCostViewAdapter(this, travelCostDetailList);
                tcRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                tcRecyclerView.setAdapter(tcadapter);
            } else {
                common_add_top.setVisibility(View.VISIBLE);
                vote_item_add_ll.setVisibility(View.GONE);
                common_add_layout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
            }
            // Restores deduction by setting flags directly rather than through isComment, because
            // isComment would clear the loan number and amounts being filled in here.
            if (travelCostEditData.getIsDeduct().equals("1"))//判断借贷是否抵扣
            {
                deduction_iv.setImageResource(R.mipmap.select_after_icon);
                deduction_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
                loan_form_ll.setVisibility(View.VISIBLE);
                flags = 1;
                loan_form_tv.setText(travelCostEditData.getBorrowSerialNum());//抵扣单号
                //金额
                deduction_money_tv.setText(travelCostEditData.getDeductPrice());//　抵扣金额
                reimbursement_money_tv.setText(travelCostEditData.getExpenseAccount());//抵扣后金额
                payBackPrice = travelCostEditData.getPayBackPrice();
                borrowApplyID = travelCostEditData.getBorrowApplyID();
            }
            // Loads the stored attachments into the widget by attach id; these keep their ids and
            // are not uploaded again on submit.
            if (!travelCostEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(travelCostEditData.getAttachId());
            }
        } else {
            title_tv.setText("\u5dee\u65c5\u8d39\u7528\u62a5\u9500\u7533\u8bf7");
        }
    }

    /**
     * 抵扣金额
     */
    public String getdeprice(int type, String trafficPrice) {
        String deprice = "";
        switch (type) {
            case 1:
            case 2:
                deprice = "" + Math.round((Float.parseFloat(trafficPrice) / 1.09) * 0.09);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                deprice = "" + Math.round((Float.parseFloat(trafficPrice) / 1.03) * 0.03);
                break;
            case 7:
                deprice = "" + Math.round((Float.parseFloat(trafficPrice) / 1.05) * 0.05);
                break;
        }
        return deprice;
    }

    /**
     * Routes clicks on the header, bar and deduction controls; detail-row clicks are wired in the
     * adapter instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_line://差旅费
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // The one-argument adapter starts with a single blank row and replaces any earlier
                // adapter along with its rows; the add header and its container are then hidden.
                tcadapter = new TravelCostViewAdapter(this);
                tcRecyclerView.setNestedScrollingEnabled(false);
                tcRecyclerView.setAdapter(tcadapter);
                tcRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                common_add_top.setVisibility(View.GONE);
                common_add_layout.setVisibility(View.GONE);
                break;
            case R.id.common_select_two_bottom_right_tv:
                UIUtils.showDateSelect(this, common_select_two_bottom_right_tv);
                break;
            case R.id.common_select_two_top_right_tv:
                UIUtils.showDateSelect(this, common_select_two_top_right_tv);
                break;
            case R.id.left_bar_ll:
                // Clearing the flag here makes the next opening of this screen start in create
                // mode.
                if (BaseApplication.isEditData) {
                    BaseApplication.isEditData = false;
                }
                finish();
                break;
            case R.id.work_feedback_submit_btn://提交
                submitFeedBack();
                break;
            case R.id.deduction_ll://抵扣
                isComment(flags);
                break;
            case R.id.loan_form_tv://抵扣单号
                // The loan picker opens only when the total parses as a number, because
                // getEventBus compares it as a Double once a loan is chosen.
                if (!totalprice.getText().toString().equals("") && !totalprice.getText().toString().equals(".")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("userId", SPUtils.getString("userId", ""));
                    startActivity(SelectEmplLoanInfoActivity.class, mBundle);//选择抵扣单号
                } else {
                    UIUtils.showToast("\u603b\u91d1\u989d\u4e0d\u80fd\u4e3a\u7a7a");
                }
                break;
            case R.id.delete_annex:
                if (!travelCostEditData.getAttachId().equals("")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("attachId", travelCostEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, mBundle);
                } else {
                    UIUtils.showToast("\u6ca1\u6709\u53ef\u5220\u9664\u7684\u9644\u4ef6");
                }
                break;
            default:
                break;
        }
    }

    //动态添加附件执行的方法
    @Override
    public void onItemClick(View view) {


        // The attachment widget reports its clicks here. A file picked for it is handled in
        // onActivityResult under request code 1024.
        switch (view.getId()) {
            case R.id.file_select_layout:      //添加附件

                FileUtils.pickFile(this);

                break;
            default:
                break;
        }
    }

    /**
     * 是否抵扣
     */
    private void isComment(int flags2) {
        if (flags2 == 0) {
            deduction_iv.setImageResource(R.mipmap.select_after_icon);
            loan_form_ll.setVisibility(View.VISIBLE);
            flags = 1;
            clearTvData();
        } else {
            deduction_iv.setImageResource(R.mipmap.select_pre_icon);
            loan_form_ll.setVisibility(View.GONE);
            flags = 0;
            clearTvData();
        }
    }

    /**
     * After this, with flags at 1, submitFeedBack rejects the form until a loan number is shown
     * again.
     */
    public void clearTvData() {
        loan_form_tv.setText("");//抵扣单号
        deduction_money_tv.setText("");//　抵扣金额
        reimbursement_money_tv.setText("");//抵扣后金额
    }

    /**
     * 选择人员
     */
    private void showSharePoint(String NUMBER) {
        Bundle mBundle = new Bundle();
        mBundle.putString("role", "all");
        mBundle.putBoolean("isMulitSelect", false);
        mBundle.putString("type", "-3");
        mBundle.putString("NUMBER", NUMBER);
        startActivity(SelectMuiltUserLists.class, mBundle);
    }

    /**
     * Checks in a fixed order, and the first failure shows a toast and stops: total non-empty,
     * deduction settled, reason non-empty, at least one row, then each row field by field. Only
     * when every row passes are the attachments gathered, the upload started and the submit button
     * disabled.
     */
    private void submitFeedBack() {
        Boolean flag = true;
        String mTotalPrice = totalprice.getText().toString();
        String cost = this.cost.getText().toString();
        String reason = common_add_et.getText().toString();
        String remark = common_add_et1.getText().toString();
        try {
            // True when deduction is off, or when it is on and a loan number is shown; false only
            // when it is on with no loan.
            boolean isDeduct;//不抵扣，或抵扣且已选择抵扣单
            if (flags == 1 && !loan_form_tv.getText().toString().equals("")) {
                isDeduct = true;
            } else if (flags == 0) {
                isDeduct = true;
            } else
                isDeduct = false;

            if (!mTotalPrice.equals("")) {
                if (isDeduct) {
                    if (!reason.equals("")) {
                        JSONObject mJSONObject = null;
                        HashMap<String, String> mapJson = new HashMap<>();
                        // The id is empty in create mode; edit mode sends the stored id, and the
                        // request goes to the update endpoint below.
                        mapJson.put("id", BaseApplication.isEditData ? travelCostEditData.getId() : "");//表单ID
                        mapJson.put("token", token);
                        mapJson.put("totalPrice", mTotalPrice);//总金额
                        mapJson.put("amountOfCapital", cost);//大写金额
                        mapJson.put("isDeduct", String.valueOf(flags));//是否抵扣
                        mapJson.put("borrowApplyID", borrowApplyID);//借贷抵扣单ID
                        // Without deduction, both amounts are sent as "0" whatever the views show.
                        mapJson.put("deductPrice", flags == 1 ? deduction_money_tv.getText().toString() : "0");//抵扣金额
                        mapJson.put("notDeductPrice", flags == 1 ? reimbursement_money_tv.getText().toString() : "0");//抵扣后金额
                        mapJson.put("reason", reason);//申请事由
                        mapJson.put("remark", remark);//备注
                        if (tcadapter.getItemCount() != 0) {
                            String tripChild = "";
                            // Rows that pass become JSON objects joined by "&&&&&", with no
                            // separator after the last, so two rows give "{...}&&&&&{...}". The
                            // first row with a missing or out-of-order field names itself as i + 1
                            // in a toast and breaks the loop with flag false.
                            for (int i = 0; i < tcadapter.brands.size(); i++) {
                                mJSONObject = new JSONObject();
                                list_date = tcadapter.brands.get(i);
                                if (!list_date.getStartTime().equals("")) {
                                    if (!list_date.getEndTime().equals("")) {
                                        // comparetocurteTime returns the string "true" when the
                                        // times are in order. It can throw ParseException, which
                                        // the catch below only logs, so nothing is sent.
                                        if (UIUtils.comparetocurteTime(list_date.getStartTime(), list_date.getEndTime()).equals("true")) {
                                            if (!list_date.getStartAddr().equals("")) {
                                                if (!list_date.getEndAddr().equals("")) {
                                                    if (!list_date.getTravelDays().equals("")) {
                                                        if (!list_date.getVehicle().equals("")) {
                                                            if (!list_date.getTrafficPrice().equals("")) {
                                                                mJSONObject.put("startTime", list_date.getStartTime());//开始时间
                                                                mJSONObject.put("endTime", list_date.getEndTime());//结束时间
                                                                mJSONObject.put("startAddr", list_date.getStartAddr());//出发地
                                                                mJSONObject.put("endAddr", list_date.getEndAddr());//目的地
                                                                mJSONObject.put("travelDays", list_date.getTravelDays());//出差天数
                                                                mJSONObject.put("vehicle", list_date.getVehicle());//交通工具ID
                                                                mJSONObject.put("trafficPrice", list_date.getTrafficPrice());//交通费金额
                                                                // Optional amounts that are null or empty are sent
                                                                // as "0"; required ones were checked non-empty
                                                                // above.
                                                                mJSONObject.put("subsidyPrice", (list_date.getSubsidyPrice() == null || list_date.getSubsidyPrice().equals("")) ? "0" : list_date.getSubsidyPrice());//补贴费金额
                                                                mJSONObject.put("stayPrice", (list_date.getStayPrice() == null || list_date.getStayPrice().equals("")) ? "0" : list_date.getStayPrice());//住宿费金额
                                                                mJSONObject.put("otherPrice", (list_date.getOtherPrice() == null || list_date.getOtherPrice().equals("")) ? "0" : list_date.getOtherPrice());//其他费用金额
                                                                mJSONObject.put("totalPrice", list_date.getTotalPrice());//总金额
                                                                mJSONObject.put("amountOfCapital", list_date.getAmountOfCapital());//大写金额
                                                                mJSONObject.put("dedPrice", (list_date.getDedPrice() == null || list_date.getDedPrice().equals("")) ? "0" : list_date.getDedPrice());//可抵扣金额
                                                                mJSONObject.put("dedAmountOfCapital", list_date.getDedAmountOfCapital());//可抵扣大写金额
                                                                mJSONObject.put("attachNum", list_date.getAttachNum());//票据数量
                                                                mJSONObject.put("remark", list_date.getRemark());//备注
                                                                tripChild += mJSONObject.toString();
                                                                if (i != tcadapter.brands.size() - 1)
                                                                    tripChild += "&&&&&";
                                                                flag = true;
                                                            } else {
                                                                flag = false;
                                                                UIUtils.showToast("\u660e\u7ec6(" + (i + 1) + ")\u8bf7\u8f93\u5165\u4ea4\u901a\u91d1\u989d");
                                                                break;
                                                            }
                                                        } else {
                                                            flag = false;
                                                            UIUtils.showToast("\u660e\u7ec6(" + (i + 1) + ")\u8bf7\u9009\u62e9\u4ea4\u901a\u5de5\u5177");
                                                            break;
                                                        }
                                                    } else {
                                                        flag = false;
                                                        UIUtils.showToast("\u660e\u7ec6(" + (i + 1) + ")\u8bf7\u8f93\u5165\u51fa\u5dee\u5929\u6570");
                                                        break;
                                                    }
                                                } else {
                                                    flag = false;
                                                    UIUtils.showToast("\u660e\u7ec6(" + (i + 1) + ")\u8bf7\u8f93\u5165\u76ee\u7684\u5730");
                                                    break;
                                                }
                                            } else {
                                                flag = false;
                                                UIUtils.showToast("\u660e\u7ec6(" + (i + 1) + ")\u8bf7\u8f93\u5165\u51fa\u53d1\u5730");
                                                break;
                                            }
                                        } else {
                                            flag = false;
                                            UIUtils.showToast("\u51fa\u5dee\u8d39\u7528\u660e\u7ec6\u5355" + (i + 1) + "\u4e2d\u7ed3\u675f\u65f6\u95f4\u5c0f\u4e8e\u5f00\u59cb\u65f6\u95f4");
                                            break;
                                        }
                                    } else {
                                        flag = false;
                                        UIUtils.showToast("\u660e\u7ec6(" + (i + 1) + ")\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4");
                                        break;
                                    }
                                } else {
                                    flag = false;
                                    UIUtils.showToast("\u660e\u7ec6(" + (i + 1) + ")\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4");
                                    break;
                                }
                            }
                            // The joined string goes into the map even after a failed row, but the
                            // upload below runs only when flag is still true.
                            mapJson.put("tripChildList", tripChild);
                            if (flag) {
                                // Collects only attachments without an id, images first and then
                                // files, so stored attachments are not uploaded twice.
                                mAlbumFiles.clear();

                                if (file_edit_layout.getImgMsgList().size() > 0) {
                                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                        if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")){
                                            mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                                        }
                                    }
                                }

                                if (file_edit_layout.getFileMsgList().size() > 0) {
                                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                                        if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")){
                                            mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                                        }
                                    }
                                }

                                // Both endpoints get the same map and file list; onResponse case 0
                                // handles the reply to a submit.
                                if (BaseApplication.isEditData)
                                    netHelper.upLoadImageToServer(HttpManager.updateFormTravelCostByID, mapJson, mAlbumFiles);
                                else
                                    netHelper.upLoadImageToServer(HttpManager.saveFormTravelCost, mapJson, mAlbumFiles);
                                // The button stays disabled until onError, a response other than
                                // 200, 103 or 219, or cancelling the approver dialog re-enables it,
                                // which stops double submits.
                                mLoadingDialog = new LoadingDialog(this).setMessage("\u6b63\u5728\u63d0\u4ea4");
                                mLoadingDialog.show();
                                submit_btn.setEnabled(false);
                            }
                        } else {
                            UIUtils.showToast("\u8bf7\u6dfb\u52a0\u5dee\u65c5\u8d39\u7528\u62a5\u9500\u660e\u7ec6");
                        }
                    } else {
                        UIUtils.showToast("\u7533\u8bf7\u4e8b\u7531\u4e0d\u80fd\u4e3a\u7a7a");
                    }
                } else {
                    UIUtils.showToast("\u8bf7\u9009\u62e9\u501f\u6b3e\u62b5\u6263\u8868\u5355");
                }
            } else {
                UIUtils.showToast("\u603b\u91d1\u989d\u4e0d\u80fd\u4e3a\u7a7a");
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
    }

    // 添加的适配器
    public class TravelCostViewAdapter extends RecyclerView.Adapter<TravelCostViewAdapter.ViewHolder> {

        private List<WF_Form_TravelCostDetail> brands;
        private Context context;

        /**
         * Starts with one blank row whose string fields are all "", so the equals("") checks in
         * validation and in the total watchers do not hit null on a new row.
         */
        public TravelCostViewAdapter(Activity context) {
            this.context = context;
            brands = new ArrayList<>();
            WF_Form_TravelCostDetail model = new WF_Form_TravelCostDetail();
            model.setStartTime("");
            model.setEndTime("");
            model.setVehicleName("");
            model.setVehicle("");
            model.setRemark("");
            model.setOtherPrice("");
            model.setSubsidyPrice("");
            model.setTrafficPrice("");
            model.setAttachNum("");
            model.setStartAddr("");
            model.setEndAddr("");
            model.setDedPrice("");
            model.setDedAmountOfCapital("");
            model.setAmountOfCapital("");
            model.setStayPrice("");
            model.setTotalPrice("");
            model.setTravelDays("");
            brands.add(model);
        }

        /**
         * Wraps the given list without copying it. The list may be null, as in the field
         * initializer, which is why getItemCount checks for null.
         */
        public TravelCostViewAdapter(Activity context, List<WF_Form_TravelCostDetail> off) {
            this.context = context;
            this.brands = off;
        }

        @Override
        public TravelCostViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_approve_formtravelcostdetial_add, parent, false);
            TravelCostViewAdapter.ViewHolder holder = new TravelCostViewAdapter.ViewHolder(view);
            return holder;
        }

        /**
         * Fills the row's views from its model first, then attaches the click handlers and
         * focus-gated watchers that write edits back.
         */
        @Override
        public void onBindViewHolder(final TravelCostViewAdapter.ViewHolder holder, final int position) {
            holder.common_left_iv.setImageResource(R.mipmap.midimage1314);
            holder.common_title_tv.setText("\u8d39\u7528\u660e\u7ec6\u5907\u6ce8");
            holder.date1.setText(brands.get(holder.getAdapterPosition()).getStartTime());//开始时间
            holder.date2.setText(brands.get(holder.getAdapterPosition()).getEndTime());
            holder.date3.setText(brands.get(holder.getAdapterPosition()).getStartAddr());
            holder.date4.setText(brands.get(holder.getAdapterPosition()).getEndAddr());
            holder.date5.setText(brands.get(holder.getAdapterPosition()).getTravelDays());
            holder.date6.setText(brands.get(holder.getAdapterPosition()).getStayPrice());
            holder.date8.setText(brands.get(holder.getAdapterPosition()).getTrafficPrice());
            holder.date7.setText(brands.get(holder.getAdapterPosition()).getVehicleName());
            String vehicle = brands.get(holder.getAdapterPosition()).getVehicle();
            // The vehicle view's hint also stores the vehicle key. A row with no vehicle shows the
            // prompt hint; a row with one shows its key. watcher8 reads this hint to see whether a
            // vehicle is chosen and to parse the type code.
            holder.date7.setHint(TextUtils.isEmpty(vehicle) ? "\u8bf7\u9009\u62e9" : vehicle);
            holder.date9.setText(brands.get(holder.getAdapterPosition()).getDedPrice());
            holder.date11.setText(brands.get(holder.getAdapterPosition()).getSubsidyPrice());
            holder.date10.setText(brands.get(holder.getAdapterPosition()).getDedAmountOfCapital());
            holder.date12.setText(brands.get(holder.getAdapterPosition()).getOtherPrice());
            holder.date13.setText(brands.get(holder.getAdapterPosition()).getTotalPrice());
            holder.date14.setText(brands.get(holder.getAdapterPosition()).getAmountOfCapital());
            holder.date15.setText(brands.get(holder.getAdapterPosition()).getAttachNum());
            holder.common_et.setText(brands.get(holder.getAdapterPosition()).getRemark());
            holder.common_et.setHint("\u8bf7\u8f93\u5165\u8d39\u7528\u660e\u7ec6\u5907\u6ce8...");
            // Row headers number rows from 1, so position 0 shows (1).
            holder.textView3.setText("\u5dee\u65c5\u8d39\u7528\u62a5\u9500\u660e\u7ec6(" + (position + 1) + ")");
            // A fresh blank row, made on each bind, that the add button inserts below this one.
            final WF_Form_TravelCostDetail child = new WF_Form_TravelCostDetail();
            child.setStartTime("");
            child.setEndTime("");
            child.setVehicleName("");
            child.setVehicle("");
            child.setRemark("");
            child.setOtherPrice("");
            child.setSubsidyPrice("");
            child.setTrafficPrice("");
            child.setAttachNum("");
            child.setStartAddr("");
            child.setEndAddr("");
            child.setDedPrice("");
            child.setDedAmountOfCapital("");
            child.setAmountOfCapital("");
            child.setStayPrice("");
            child.setTotalPrice("");
            child.setTravelDays("");

            // The add button is shown only on the last row, so new rows are added at the end.
            if (position != brands.size() - 1)
                holder.addTxt.setVisibility(View.GONE);
            else
                holder.addTxt.setVisibility(View.VISIBLE);

            // Removes the row and rebinds everything so numbering and the add button update. When
            // no rows are left, the add header shows again so the list can be started over.
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brands.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();//刷新标记
                    if (brands.size() == 0) {
                        common_add_top.setVisibility(View.VISIBLE);
                        common_add_layout.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Inserts the blank row right after this one, then the full refresh rebinds every
            // row's number and add-button visibility.
            holder.addTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    brands.add(holder.getAdapterPosition() + 1, child);
                    notifyItemRemoved(holder.getAdapterPosition() + 1);
                    notifyDataSetChanged();//刷新标记

                }
            });
            // Each watcher copies text into the row only while its view has focus, so the setText
            // calls made during binding are not written back into the model.
            TextWatcher watcher3 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (holder.date3.hasFocus()) {
                        brands.get(holder.getAdapterPosition()).setStartAddr(s.toString());
                    }
                }
            };
            TextWatcher watcher4 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (holder.date4.hasFocus()) {
                        brands.get(holder.getAdapterPosition()).setEndAddr(s.toString());
                    }
                }
            };
            TextWatcher watcher5 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (holder.date5.hasFocus()) {
                        brands.get(holder.getAdapterPosition()).setTravelDays(s.toString());
                    }
                }
            };
            TextWatcher watcher6 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the stay price, then recomputes the row total from the stay, traffic,
                    // subsidy and other amounts. Each non-empty one is passed through
                    // UIUtils.calculateProfit and parsed back before adding. The total becomes
                    // text with "" + Double, so a stay of 200 alone gives "200.0", which is shown
                    // along with its digitUppercase form and saved to the row.
                    if (holder.date6.hasFocus()) {
                        brands.get(holder.getAdapterPosition()).setStayPrice(s.toString());
                        Double totalPrice = 0.0;
                        if (!brands.get(holder.getAdapterPosition()).getStayPrice().equals("")) {
                            totalPrice += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(brands.get(holder.getAdapterPosition()).getStayPrice())));
                        }
                        if (!brands.get(holder.getAdapterPosition()).getTrafficPrice().equals("")) {
                            totalPrice += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(brands.get(holder.getAdapterPosition()).getTrafficPrice())));
                        }
                        if (!brands.get(holder.getAdapterPosition()).getSubsidyPrice().equals("")) {
                            totalPrice += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(brands.get(holder.getAdapterPosition()).getSubsidyPrice())));
                        }
                        if (!brands.get(holder.getAdapterPosition()).getOtherPrice().equals("")) {
                            totalPrice += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(brands.get(holder.getAdapterPosition()).getOtherPrice())));
                        }
                        String price = "" + totalPrice;
                        brands.get(holder.getAdapterPosition()).setTotalPrice(price);
                        holder.date13.setText(price);
                        holder.date14.setText(UIUtils.digitUppercase(price));
                        brands.get(holder.getAdapterPosition()).setAmountOfCapital(UIUtils.digitUppercase(price));
                    }
                }
            };
            TextWatcher watcher8 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (holder.date8.hasFocus()) {

                        // Until a vehicle is picked, the hint is still the prompt; typing a
                        // traffic price only shows a toast and does not store the price.
                        if (holder.date7.getHint().equals("\u8bf7\u9009\u62e9") || holder.date7.getText().equals("")) {
                            UIUtils.showToast("\u8bf7\u5148\u9009\u62e9\u4ea4\u901a\u5de5\u5177");
                        } else {
                            // An emptied field is skipped, so the row keeps its earlier traffic
                            // price. A non-empty one is stored, and the row total is recomputed
                            // the same way as in watcher6.
                            if (!s.toString().equals("")) {
                                getdeprice(Integer.parseInt(holder.date7.getHint().toString()), s.toString());//抵扣金额
                                brands.get(holder.getAdapterPosition()).setTrafficPrice(s.toString());
                                Double totalPrice = 0.0;
                                if (!brands.get(holder.getAdapterPosition()).getStayPrice().equals("")) {
                                    totalPrice += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(brands.get(holder.getAdapterPosition()).getStayPrice())));
                                }
                                if (!brands.get(holder.getAdapterPosition()).getTrafficPrice().equals("")) {
                                    totalPrice += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(brands.get(holder.getAdapterPosition()).getTrafficPrice())));
                                }
                                if (!brands.get(holder.getAdapterPosition()).getSubsidyPrice().equals("")) {
                                    totalPrice += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(brands.get(holder.getAdapterPosition()).getSubsidyPrice())));
                                }
                                if (!brands.get(holder.getAdapterPosition()).getOtherPrice().equals("")) {
                                    totalPrice += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(brands.get(holder.getAdapterPosition()).getOtherPrice())));
                                }
                                String price = "" + totalPrice;
                                brands.get(holder.getAdapterPosition()).setTotalPrice(price);
                                holder.date13.setText(price);
                                holder.date14.setText(UIUtils.digitUppercase(price));
                                brands.get(holder.getAdapterPosition()).setAmountOfCapital(UIUtils.digitUppercase(price));
                            }
                        }

                    }
                }
            };
            TextWatcher watcher11 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same recomputation as watcher6, after storing the subsidy amount.
                    if (holder.date11.hasFocus()) {
                        brands.get(holder.getAdapterPosition()).setSubsidyPrice(s.toString());
                        Double totalPrice = 0.0;
                        if (!brands.get(holder.getAdapterPosition()).getStayPrice().equals("")) {
                            totalPrice += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(brands.get(holder.getAdapterPosition()).getStayPrice())));
                        }
                        if (!brands.get(holder.getAdapterPosition()).getTrafficPrice().equals("")) {
                            totalPrice += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(brands.get(holder.getAdapterPosition()).getTrafficPrice())));
                        }
                        if (!brands.get(holder.getAdapterPosition()).getSubsidyPrice().equals("")) {
                            totalPrice += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(brands.get(holder.getAdapterPosition()).getSubsidyPrice())));
                        }
                        if (!brands.get(holder.getAdapterPosition()).getOtherPrice().equals("")) {
                            totalPrice += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(brands.get(holder.getAdapterPosition()).getOtherPrice())));
                        }
                        String price = "" + totalPrice;
                        brands.get(holder.getAdapterPosition()).setTotalPrice(price);
                        holder.date13.setText(price);
                        holder.date14.setText(UIUtils.digitUppercase(price));
                        brands.get(holder.getAdapterPosition()).setAmountOfCapital(UIUtils.digitUppercase(price));
                    }
                }
            };
            TextWatcher watcher12 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same recomputation as watcher6, after storing the other-costs amount.
                    if (holder.date12.hasFocus()) {
                        brands.get(holder.getAdapterPosition()).setOtherPrice(s.toString());
                        Double totalPrice = 0.0;
                        if (!brands.get(holder.getAdapterPosition()).getStayPrice().equals("")) {
                            totalPrice += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(brands.get(holder.getAdapterPosition()).getStayPrice())));
                        }
                        if (!brands.get(holder.getAdapterPosition()).getTrafficPrice().equals("")) {
                            totalPrice += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(brands.get(holder.getAdapterPosition()).getTrafficPrice())));
                        }
                        if (!brands.get(holder.getAdapterPosition()).getSubsidyPrice().equals("")) {
                            totalPrice += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(brands.get(holder.getAdapterPosition()).getSubsidyPrice())));
                        }
                        if (!brands.get(holder.getAdapterPosition()).getOtherPrice().equals("")) {
                            totalPrice += Double.valueOf(UIUtils.calculateProfit(Double.valueOf(brands.get(holder.getAdapterPosition()).getOtherPrice())));
                        }
                        String price = "" + totalPrice;
                        brands.get(holder.getAdapterPosition()).setTotalPrice(price);
                        holder.date13.setText(price);
                        holder.date14.setText(UIUtils.digitUppercase(price));
                        brands.get(holder.getAdapterPosition()).setAmountOfCapital(UIUtils.digitUppercase(price));
                    }
                }
            };
            TextWatcher watcher15 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (holder.date15.hasFocus()) {
                        brands.get(holder.getAdapterPosition()).setAttachNum(s.toString());
                    }
                }
            };
            TextWatcher watcher_remark = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (holder.common_et.hasFocus()) {
                        brands.get(holder.getAdapterPosition()).setRemark(s.toString());
                    }
                }
            };
            TextWatcher watcher9 = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the deductible amount in the row and shows its digitUppercase form,
                    // saving that text as well.
                    if (!s.equals("")) {
                        brands.get(holder.getAdapterPosition()).setDedPrice(s.toString());//可抵扣金额
                        holder.date10.setText(UIUtils.digitUppercase(s.toString()));
                        brands.get(holder.getAdapterPosition()).setDedAmountOfCapital(UIUtils.digitUppercase(s.toString()));//大写
                    }
                }
            };
            // Watchers go through the focus helper rather than straight onto the views, so each
            // one is active only while its field is focused.
            addTextChangedListener(holder.date3, watcher3);
            addTextChangedListener(holder.date4, watcher4);
            addTextChangedListener(holder.date5, watcher5);
            addTextChangedListener(holder.date6, watcher6);
            addTextChangedListener(holder.date8, watcher8);
            addTextChangedListener(holder.date9, watcher9);
            addTextChangedListener(holder.date11, watcher11);
            addTextChangedListener(holder.date12, watcher12);
            addTextChangedListener(holder.date15, watcher15);
            addTextChangedListener(holder.common_et, watcher_remark);
            holder.date1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDateSelect(context, holder.date1, position, 1);
                }
            });
            holder.date2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDateSelect(context, holder.date2, position, 2);
                }
            });
            holder.date7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectDialog(ApproveFormTravelCostAdd.this, UIUtils.getCustomDiaLog(new String[]{"\u822a\u7a7a", "\u94c1\u8def", "\u516c\u8def", "\u6c34\u8def", "\u6ef4\u6ef4", "\u9ad8\u901f\u516c\u8def\u901a\u884c\u8d39", "\u4e00\u7ea7\u9ad8\u901f\u516c\u8def"}), holder.date7, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return brands == null ? 0 : brands.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView textView3;
            private TextView deleteTv;
            private View add_view_line;
            private LinearLayout addTxt;

            private EditText date1;
            private EditText date2;
            private EditText date3;
            private EditText date4;
            private EditText date5;
            private EditText date6;
            private EditText date7;
            private EditText date8;
            private EditText date9;
            private EditText date10;
            private EditText date11;
            private EditText date12;
            private EditText date13;
            private EditText date14;
            private EditText date15;
            private EditText common_et;
            private ImageView common_left_iv;
            private TextView common_title_tv;

            /**
             * The numeric fields also get a UIUtils watcher once, when the holder is created,
             * separate from the focus-gated ones added at bind time.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                textView3 = (TextView) itemView.findViewById(R.id.textView3);
                deleteTv = (TextView) itemView.findViewById(R.id.deleteView);
                add_view_line = (View) itemView.findViewById(R.id.add_view_line);
                addTxt = (LinearLayout) itemView.findViewById(R.id.add_buton);
                date1 = (EditText) itemView.findViewById(R.id.data1);
                date2 = (EditText) itemView.findViewById(R.id.data2);
                date3 = (EditText) itemView.findViewById(R.id.data3);
                date4 = (EditText) itemView.findViewById(R.id.data4);
                date5 = (EditText) itemView.findViewById(R.id.data5);
                UIUtils.addTextChanged(date5);
                date6 = (EditText) itemView.findViewById(R.id.data6);
                UIUtils.addTextChanged(date6);
                date7 = (EditText) itemView.findViewById(R.id.data7);
                date8 = (EditText) itemView.findViewById(R.id.data8);
                UIUtils.addTextChanged(date8);
                date9 = (EditText) itemView.findViewById(R.id.data9);
                UIUtils.addTextChanged(date9);
                date10 = (EditText) itemView.findViewById(R.id.data10);
                date11 = (EditText) itemView.findViewById(R.id.data11);
                UIUtils.addTextChanged(date11);
                date12 = (EditText) itemView.findViewById(R.id.data12);
                UIUtils.addTextChanged(date12);
                date13 = (EditText) itemView.findViewById(R.id.data13);
                date14 = (EditText) itemView.findViewById(R.id.data14);
                date15 = (EditText) itemView.findViewById(R.id.data15);
                common_et = (EditText) itemView.findViewById(R.id.add_et);
                common_left_iv = (ImageView) itemView.findViewById(R.id.add_left_iv);
                common_title_tv = (TextView) itemView.findViewById(R.id.add_title_tv);


            }
        }

        /**
         * Adds the watcher when the field gains focus and removes it when focus is lost.
         * setOnFocusChangeListener replaces the holder's earlier focus listener, so after a rebind
         * only the newest watcher is added on the next focus.
         */
        public void addTextChangedListener(EditText view, final TextWatcher watcher) {

            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        view.addTextChangedListener(watcher);
                    } else {
                        view.removeTextChangedListener(watcher);
                    }
                }
            });

        }
    }

    /**
     * Hides the keyboard so it does not cover the picker, which offers year to minute with seconds
     * hidden. The chosen date is shown in the view and stored as the row's start time when i is 1,
     * or its end time otherwise.
     */
    public void showDateSelect(Context context, final EditText textView, final int position, final int i) {
        KeyboardUtils.hideKeyboard(this);
        new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(UIUtils.getDate(date));
                if (i == 1) {
                    tcadapter.brands.get(position).setStartTime(UIUtils.getDate(date));//开始时间
                } else {
                    tcadapter.brands.get(position).setEndTime(UIUtils.getDate(date));//结束时间
                }

            }
        }).setType(new boolean[]{true, true, true, true, true, false})//分别控制年月日时分秒的显示与隐藏。
                .setCancelText("\u53d6\u6d88")//取消按钮文字
                .setSubmitText("\u786e\u5b9a")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCenterLabel(false)//滚动文字是否只显示中间的label
                .build().show();
    }

    /**
     * For case 0: 200 reports RESULT_OK, posts "update_list" and finishes. 103 closes all tracked
     * activities and opens login. 219 opens the approver dialog and leaves the loading dialog and
     * disabled button in place. Any other code shows the message and re-enables submit.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0://提交差旅费用报销表单
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);//关闭上一层并刷新列表
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {//用户令牌失效,重新登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    //动态指定评审人
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }

                }
                break;
            // The approver submission reply. Codes 200, 103 and 219 behave as in case 0; other
            // codes only show the message and leave the loading dialog alone.
            case 4://添加动态审批人
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);//关闭上一层并刷新列表
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {//用户令牌失效,重新登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    /**
     * Keys are 1-based indexes as strings, so the third entry gets key "3", the same form of code
     * that getdeprice takes.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] array = new String[]{"\u822a\u7a7a", "\u94c1\u8def", "\u516c\u8def", "\u6c34\u8def", "\u6ef4\u6ef4", "\u9ad8\u901f\u516c\u8def\u901a\u884c\u8d39", "\u4e00\u7ea7\u9ad8\u901f\u516c\u8def"};
        for (int i = 0; i < array.length; i++) {
            DiaLogBean item = new DiaLogBean();
            item.setKey((i + 1) + "");
            item.setValue(array[i]);
            list.add(item);
        }
        return list;
    }

    /**
     * Shows the options in a plain list dialog. Picking one puts its value in the text and its key
     * in the hint, and stores both in the row at position.
     */
    private void showSelectDialog(Context context, final List<DiaLogBean> list, final EditText textView, final int position) {
        DiaLogAdapter adapter = new DiaLogAdapter(context, list);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("\u8bf7\u9009\u62e9")
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textView.setText(list.get(which).getValue());
                        textView.setHint(list.get(which).getKey());
                        tcadapter.brands.get(position).setVehicle(list.get(which).getKey());
                        tcadapter.brands.get(position).setVehicleName(list.get(which).getValue());
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 选择交通工具
     */
    private void showSelectDialog(Activity activity, final List<DiaLogBean> list, final EditText textView, final int position) {
        KeyboardUtils.hideKeyboard(activity);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                textView.setHint(list.get(options1).getKey());
                if (!list.get(options1).getCount().equals("")) {
                    textView.setText(list.get(options1).getValue() + "(\u5269\u4f59" + list.get(options1).getCount() + "\u5929)");
                } else {
                    textView.setText(list.get(options1).getValue());
                    textView.setHint(list.get(options1).getKey());
                    tcadapter.brands.get(position).setVehicle(list.get(options1).getKey());
                    tcadapter.brands.get(position).setVehicleName(list.get(options1).getValue());
                }
            }
        })
                .setCancelText("\u53d6\u6d88")
                .setSubmitText("\u786e\u5b9a")
                .setTitleText("")
                .build();
        List<String> List = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List.add(list.get(i).getValue());
        }
        pvOptions.setPicker(List);//一级选择器
        pvOptions.show();
    }

    /**
     * 显示弹框
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("\u52a8\u6001\u6307\u5b9a\u8bc4\u5ba1\u4eba")
                .setMessage("")
                .setOnConfirmClickListener("\u786e\u8ba4", v -> {
                    /*
                     * 收集所选审批人
                     */
                    JSONArray list = new JSONArray();
                    try {
                        // Sends every node, with "" for nodes whose user is unset, but posts only
                        // if at least one node has a user; otherwise a toast asks for one.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject mJSONObject = new JSONObject();
                            mJSONObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            mJSONObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            mJSONObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            mJSONObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            mJSONObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            list.put(i, mJSONObject);
                        }
                        int j = 0;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                //已选择审批人
                                j = 1;
                                break;
                            }
                        }
                        if (j == 1) {
                            JSONObject mJSONObject = new JSONObject();
                            mJSONObject.put("token", SPUtils.getString("token", ""));
                            mJSONObject.put("workFlowIdList", list);
                            netHelper.postRequest(4, HttpManager.addappuser, mJSONObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u52a8\u6001\u5ba1\u6279\u4eba");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("\u53d6\u6d88", v -> {
                    /*
                     * 关闭弹框
                     */
                    if (approvePeopleDialog != null) approvePeopleDialog.dismiss();
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build().shown();
        isDialog = true;//点击返回键弹窗消失
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1024 with RESULT_OK adds picked files to the widget. Result code 1004 under
        // request 1 adds picked images; a null intent there is ignored.
        if (requestCode == 1024 && resultCode == RESULT_OK) {//文件选择
            ArrayList ResultPickFILE = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(ResultPickFILE);
        }
        if (resultCode == 1004 && requestCode == 1) {//如果返回码相等进行图片显示
            if (data == null)
                return;
            else {
                ArrayList onResultPicker = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(onResultPicker);//图片回调显示
            }
        }
    }

    /**
     * Any failed request dismisses the loading dialog, if one exists, and re-enables submit.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "\u5931\u8d25\uff01");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    /**
     * Parses the response data as a workfolw and returns its node list.
     */
    protected List<workfolwID> parseList1(String response) {
        List<workfolwID> list = GsonTools.changeGsonToBean(response, workfolw.class).getList();
        return list;
    }

    protected List<?> parseList(String response) {
        List<CountBean> list = GsonTools.changeGsonToBean(response, CountBeanList.class).getList();
        return list;
    }

    /**
     * Unregisters from EventBus to match initView and clears the edit flag so the next opening
     * starts in create mode.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;//退出Activity后重置编辑状态（BaseApplication默认为false）
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears the edit flag before default handling, unless isDialog is false, in
        // which case the key is consumed unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;//退出Activity后重置编辑状态（BaseApplication默认为false）
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores the chosen loan's repayment amount and id, shows its serial number, and splits the
     * total as the total watcher does. A repayment of 1000 against a total of 800 gives a
     * deduction of 800 and "0.00" reimbursed; a repayment of 300 gives 300 and
     * calculateProfit(500).
     */
    @Subscribe
    public void getEventBus(EmplLoanInfoListBean.ListBean emplLoanInfoList) {
        payBackPrice = emplLoanInfoList.getPayBackPrice();
        borrowApplyID = emplLoanInfoList.getID();
        loan_form_tv.setText(emplLoanInfoList.getSerialNum());//抵扣单号
        if (Double.valueOf(emplLoanInfoList.getPayBackPrice()) >= Double.valueOf(totalprice.getText().toString())) {
            deduction_money_tv.setText(totalprice.getText());//　抵扣金额
            reimbursement_money_tv.setText("0.00");//抵扣后金额
        } else {
            deduction_money_tv.setText(emplLoanInfoList.getPayBackPrice());//　抵扣金额
            reimbursement_money_tv.setText(UIUtils.calculateProfit((Double.valueOf(totalprice.getText().toString()) - Double.valueOf(emplLoanInfoList.getPayBackPrice()))));//抵扣后金额
        }
    }
}
