/*
 * Screen that edits an employee's base pay and eleven insurance and deduction base amounts, plus a
 * chosen date, and posts them together to the server. The employee comes in through the intent
 * extras "ID" and "Name". initView wires twelve numeric inputs from the repeated rows edit0 to
 * edit11. The submit button runs onClick, then submitFeedBack, which checks the date, sends
 * request id 1 and locks the button until onResponse or onError answers. onResponse branches on
 * that request id and on the server code. EventBus is registered in initView and unregistered in
 * onDestroy, so results from the department and employee pickers arrive through the two @Subscribe
 * methods.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.adapter.hr.DiaLogAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//员工转正：编辑工资及扣除项基数并提交
public class TurnIntoEmplAdd extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    private LinearLayout left_bar_ll, right_bar_ll;
    private Button submit_btn;
    private ImageView header_iv, title_iv;
    private ImageView name_iv, depart_iv, entryDay_iv, birthday_iv, willTryDay_iv, tryStartDay_iv, tryEndDay_iv, education_iv, marry_iv;
    private TextView state_tv, FullName;

    private ImageView sex_iv, position_iv, duty_iv, titl_iv, adress_iv, native_iv, nation_iv;
    private ImageView phone_iv, qq_iv, email_iv, IDcard_iv, tryMoney_iv, graduate_iv, major_iv;
    private TextView name_tv, sex_tv, phone_tv, qq_tv, email_tv, IDcard_tv, tryMoney_tv, depart_tv, position_tv, duty_tv, titl_tv, birthday_tv, willTryDay_tv, tryStartDay_tv, marry_tv, nation_tv, education_tv, graduate_tv, major_tv, adress_tv, native_tv, tryEndDay_tv, entryDay_tv, userpay_tv;

    /**
     * initView assigns twelve of these inputs, one per row edit0 to edit11. The label set on each
     * row gives its meaning, not the field name. For example name_tv_data holds the pension
     * insurance amount and phone_tv_data the unemployment insurance amount.
     */
    private EditText name_tv_data, sex_tv_data, phone_tv_data, qq_tv_data, email_tv_data, IDcard_tv_data, tryMoney_tv_data, depart_tv_data, position_tv_data, duty_tv_data, titl_tv_data, birthday_tv_data, willTryDay_tv_data, tryStartDay_tv_data, marry_tv_data, nation_tv_data, education_tv_data, graduate_tv_data, major_tv_data, adress_tv_data, native_tv_data, tryEndDay_tv_data, entryDay_tv_data, userpay_tv_data;
    private ImageView sex_tv_data_iv, depart_tv_data_iv, position_tv_data_iv, birthday_tv_data_iv, willTryDay_tv_data_iv, tryStartDay_tv_data_iv, marry_tv_data_iv, education_tv_data_iv, tryEndDay_tv_data_iv, entryDay_tv_data_iv;

    private GridView images_gv;

    private TextView common_add_title_tv;
    private LinearLayout ll;

    private EditText content_et;
    /**
     * Backing data for the state dialog. selectState clears and refills it on each call, and its
     * click handler reads an entry by the clicked index, so the list must not change while the
     * dialog is open.
     */
    private List<DiaLogBean> list = new ArrayList<>();
    private TextView must1, must2, must3, must4, must5, must6, must7;
    private LinearLayout common_select_ll, common_select_three_ll;

    private TextView common_select_three_top_tv, common_select_three_top_right_tv;
    private TextView interviewDay_tv, feedbackTime_tv, common_select_three_center_tv, common_select_three_center_right_tv, leader_tv;
    private TextView common_select_three_bottom_tv, common_select_three_bottom_right_tv, complete_tv;
    private ImageView interviewDay_iv, feedbackTime_iv, leader_iv, complete_iv;

    private EditText interviewDay_tv_data, feedbackTime_tv_data, leader_tv_data, rate_et, complete_tv_data;
    private ImageView interviewDay_tv_data_iv, leader_tv_data_iv;

    private ImagesAdapter imagesAdapter;

    private ArrayList<TImage> images;

    private Dialog mLoadingDialog;


    /**
     * Original paths of picked images. onActivityResult only ever appends to it, so index 0 stays
     * the first path picked, and updateImage shows that one.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    private String workId = "";


    /**
     * User id from the last ShareUserEvb that carried a non-null user name.
     */
    private String shareUserId = "";

    private String mttitle = "";
    private String mtschdule = "";

    /**
     * Read once when the activity object is built. The same value goes into the submit map and
     * into the query string of getUrl.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Filled from the "ID" extra in initView and sent as the "ID" key on submit; name fills the
     * title text only.
     */
    private String ID = "";
    private String name = "";
    private TextView common_add_et;
    private ImageView common_add_left_iv, common_select_three_top_iv, common_select_three_center_iv, common_select_three_bottom_iv;
    /**
     * Filled by ButterKnife.bind in initView, so any use before that call finds it null.
     */
    @BindView(R.id.turnPositiveDate_layout)
    TextViewItemGroup turnPositiveDate_layout;
    /**
     * Target of the date picker in onItemClick. submitFeedBack reads the chosen date back through
     * turnPositiveDate_layout.getText().
     */
    TextView turnPositiveDate_tv;

    /**
     * Layout that must contain the rows edit0 to edit11, the date row, the title views and the
     * submit button looked up in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_emplturnregual_add;
    }

    /**
     * ButterKnife.bind must run before turnPositiveDate_layout is touched, and registering here
     * pairs with the unregister in onDestroy. The caller must pass extras holding "ID" and "Name";
     * getExtras() returns null when an intent has none, and the next call would then throw.
     */
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("员工基数信息编辑");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // onClick casts getTag() to int without a check, so every view routed to it needs an
        // Integer tag. The value 20 matches no case of the tag switch, so only the id switch acts
        // on this view.
        left_bar_ll.setTag(20);
        right_bar_ll.setVisibility(View.VISIBLE);



        // Row taps go to onItemClick, which is the only place the date gets set.
        turnPositiveDate_layout.setItemOnClickListener(this);
        turnPositiveDate_tv = turnPositiveDate_layout.getTextView();

        Intent intent = getIntent();
        ID = intent.getExtras().getString("ID");
        name = intent.getExtras().getString("Name");
        FullName = (TextView) viewHelper.getView(R.id.name_tv);
        FullName.setText(name);
        //工资及扣除项输入框
        userpay_tv_data = (EditText) findViewById(R.id.edit0).findViewById(R.id.common_input_top_r_right_et);
        name_tv_data = (EditText) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_right_et);
        phone_tv_data = (EditText) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_right_et);
        qq_tv_data = (EditText) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_right_et);
        email_tv_data = (EditText) findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_right_et);
        IDcard_tv_data = (EditText) findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_right_et);
        tryMoney_tv_data = (EditText) findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_right_et);
        duty_tv_data = (EditText) findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_right_et);
        titl_tv_data = (EditText) findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_right_et);
        adress_tv_data = (EditText) findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_right_et);
        native_tv_data = (EditText) findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_right_et);
        nation_tv_data = (EditText) findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_right_et);

        // Each input starts at "0", so an untouched row still sends a number on submit.
        setEditText(userpay_tv_data);
        setEditText(name_tv_data);
        setEditText(phone_tv_data);
        setEditText(qq_tv_data);
        setEditText(email_tv_data);
        setEditText(IDcard_tv_data);
        setEditText(tryMoney_tv_data);
        setEditText(duty_tv_data);
        setEditText(titl_tv_data);
        setEditText(adress_tv_data);
        setEditText(native_tv_data);
        setEditText(nation_tv_data);

        userpay_tv = (TextView) findViewById(R.id.edit0).findViewById(R.id.common_input_top_r_tv);
        name_tv = (TextView) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_tv);
        phone_tv = (TextView) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_tv);
        qq_tv = (TextView) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_tv);
        email_tv = (TextView) findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_tv);
        IDcard_tv = (TextView) findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_tv);
        tryMoney_tv = (TextView) findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_tv);
        // The divider is hidden only under edit6, the last insurance and fund row, and under
        // edit11, the last row.
        findViewById(R.id.edit6).findViewById(R.id.line_view).setVisibility(View.GONE);
        duty_tv = (TextView) findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_tv);
        titl_tv = (TextView) findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_tv);
        adress_tv = (TextView) findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_tv);
        native_tv = (TextView) findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_tv);
        nation_tv = (TextView) findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_tv);
        findViewById(R.id.edit11).findViewById(R.id.line_view).setVisibility(View.GONE);

        // These labels give each row its meaning, in order: base salary; pension, unemployment,
        // serious illness, work injury and medical insurance; housing provident fund; then
        // children's education, elderly support, housing loan, housing rent and continuing
        // education.
        userpay_tv.setText("基本工资");
        name_tv.setText("养老保险");
        phone_tv.setText("失业保险");
        qq_tv.setText("大病保险");
        email_tv.setText("工伤保险");
        IDcard_tv.setText("医疗保险");
        tryMoney_tv.setText("住房公积金");
        duty_tv.setText("子女教育");
        titl_tv.setText("赡养老人");
        adress_tv.setText("住房贷款");
        native_tv.setText("住房租金");
        nation_tv.setText("继续教育");

        // Icons are set for edit1 to edit11 only, so the base salary row keeps whatever its layout
        // shows.
        name_iv = (ImageView) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_iv);
        phone_iv = (ImageView) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_iv);
        qq_iv = (ImageView) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_iv);
        email_iv = (ImageView) findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_iv);
        IDcard_iv = (ImageView) findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_iv);
        tryMoney_iv = (ImageView) findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_iv);
        duty_iv = (ImageView) findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_iv);
        titl_iv = (ImageView) findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_iv);
        adress_iv = (ImageView) findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_iv);
        native_iv = (ImageView) findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_iv);
        nation_iv = (ImageView) findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_iv);

        name_iv.setImageResource(R.mipmap.midimage41);
        phone_iv.setImageResource(R.mipmap.midimage42);
        qq_iv.setImageResource(R.mipmap.midimage43);
        email_iv.setImageResource(R.mipmap.midimage45);
        IDcard_iv.setImageResource(R.mipmap.midimage46);
        tryMoney_iv.setImageResource(R.mipmap.midimage37);
        duty_iv.setImageResource(R.mipmap.midimage43);
        titl_iv.setImageResource(R.mipmap.midimage52);
        adress_iv.setImageResource(R.mipmap.midimage35);
        native_iv.setImageResource(R.mipmap.midimage49);
        nation_iv.setImageResource(R.mipmap.midimage30);

        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        // The tag is required for the same reason as on left_bar_ll: onClick casts it without a
        // check.
        submit_btn.setOnClickListener(this);
        submit_btn.setTag(20);
    }

    @Override
    public void onClick(View v) {
        // Both switches run on every click, first on view id and then on tag. A view whose id and
        // tag both match would trigger two actions. The submit button matches only by id, since
        // its tag of 20 is not a tag case.
        int tag = (int) v.getTag();
        switch (v.getId()) {
            case R.id.left_bar_ll: //返回
                finish();
                break;
            case R.id.work_feedback_state_tv:
                selectState();
                break;
            case R.id.work_feedback_submit_btn://提交
                submitFeedBack();
                break;


            case R.id.common_select_three_top_right_tv:
                UIUtils.showDateSelect(TurnIntoEmplAdd.this, common_select_three_top_right_tv);
                break;

            case R.id.common_select_three_center_right_tv:
                UIUtils.showDateSelect(TurnIntoEmplAdd.this, common_select_three_center_right_tv);
                break;

            case R.id.common_select_three_bottom_right_tv:
                showSharePoint("1");
                break;

        }

        switch (tag) {
            case 1:
                //性别
                UIUtils.showSelectDialog(TurnIntoEmplAdd.this, UIUtils.getsexDiaLog(), sex_tv_data);
                break;
            case 2:
                //分享对象
                showSharePoint("1");
                break;
            case 3:
                //试用开始时间
                UIUtils.showDateSelect(TurnIntoEmplAdd.this, tryStartDay_tv_data);
                break;
            case 4:
                //试用结束时间
                UIUtils.showDateSelect(TurnIntoEmplAdd.this, tryEndDay_tv_data);
                break;
            case 5:
                //入职时间
                UIUtils.showDateSelect(TurnIntoEmplAdd.this, entryDay_tv_data);
                break;
            case 6:
                //部门
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case 7:
                //岗位
                netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
                break;
            case 8:
                //生日
                UIUtils.showDateSelect(TurnIntoEmplAdd.this, birthday_tv_data);
                break;
            case 9:
                //婚姻状况
                UIUtils.showSelectDialog(TurnIntoEmplAdd.this, UIUtils.getMarryDiaLog(), marry_tv_data);
                break;
            case 10:
                //学历
                UIUtils.showSelectDialog(TurnIntoEmplAdd.this, UIUtils.getEducationDiaLog(), education_tv_data);
                break;

        }
    }

    /**
     * The one row listener. Picking a date here is what lets submitFeedBack pass its only check.
     */
    @Override
    public void onItemClick(View v) {
        switch (v.getId()){
            case R.id.turnPositiveDate_layout://转正时间
                UIUtils.showShiftSelect(TurnIntoEmplAdd.this, turnPositiveDate_tv);
                break;
        }
    }

    /**
     * The hint "0.00" shows only if the text is cleared. The input type accepts digits and one
     * decimal point but no minus sign, because TYPE_NUMBER_FLAG_SIGNED is not set, so amounts
     * can't be negative from the keyboard.
     */
    private void setEditText(EditText editText) {
        editText.setHint("0.00");
        editText.setText("0");
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        UIUtils.addTextChanged(editText);
    }

    /**
     * deptId is the department input's hint, which the DeptEvb subscriber sets to the department
     * id. For example, token abc and department id 7 give the query ?token=abc&deptId=7.
     */
    protected String getUrl() {
        return HttpManager.get_position_BydeptID + "?token=" + token + "&deptId=" + depart_tv_data.getHint();
    }

    /**
     * No body parameters; everything this request needs is in the query string from getUrl.
     */
    protected String getParameter() {
        return null;
    }

    private List<Position> position = null;

    /**
     * Parses the response data as a PositionBean and returns its list. onResponse case 2 calls
     * size() on the result straight away.
     */
    protected List<Position> parseList(String data) {
        List<Position> positions = GsonTools.changeGsonToBean(data, PositionBean.class).getList();
        return positions;
    }

    /**
     * Maps each position to a dialog entry, keeping the order, with the position's value as the
     * key and its text as the shown value. For example, value "5" and text "A" become key "5" and
     * value "A". An empty input gives an empty list.
     */
    private List<DiaLogBean> getDiaLog1(List<Position> positions) {
        List<DiaLogBean> dlist = new ArrayList<>();
        for (int i = 0; i < positions.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(positions.get(i).getValue());
            diaLogBean.setValue(positions.get(i).getText());
            dlist.add(diaLogBean);
        }
        return dlist;
    }


    /**
     * Opens the employee picker in multi-select mode and passes NUMBER through unchanged. The pick
     * comes back through the ShareUserEvb subscriber, not through onActivityResult.
     */
    private void showSharePoint(String NUMBER) {
        //选择人员
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        bundle.putString("NUMBER", NUMBER);
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    /**
     * Looks up rows edit1 to edit11 again; because the lookups are by the same ids, they return
     * the same views initView stored. The base salary input keeps its initView reference.
     */
    private void submitFeedBack() {
        name_tv_data = (EditText) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_right_et);
        phone_tv_data = (EditText) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_right_et);
        qq_tv_data = (EditText) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_right_et);
        email_tv_data = (EditText) findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_right_et);
        IDcard_tv_data = (EditText) findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_right_et);
        tryMoney_tv_data = (EditText) findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_right_et);
        duty_tv_data = (EditText) findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_right_et);
        titl_tv_data = (EditText) findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_right_et);
        adress_tv_data = (EditText) findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_right_et);
        native_tv_data = (EditText) findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_right_et);
        nation_tv_data = (EditText) findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_right_et);

        // The date is the only required value. The amounts are sent as their raw text, so a row
        // the user cleared is sent as an empty string.
        if (!(turnPositiveDate_layout.getText().equals(""))) {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("ID", ID);
            map.put("PensionInsurance", name_tv_data.getText().toString());
            map.put("turnPositiveDate", turnPositiveDate_layout.getText());
            map.put("UnemployInsurance", phone_tv_data.getText().toString());
            map.put("SurplusInsurance", qq_tv_data.getText().toString());
            map.put("InjuryInsurance", email_tv_data.getText().toString());
            map.put("MedicalInsurance", IDcard_tv_data.getText().toString());
            map.put("AccumulationFund", tryMoney_tv_data.getText().toString());
            map.put("ChildrenEducation", duty_tv_data.getText().toString());
            map.put("SupportingElderly", titl_tv_data.getText().toString());
            map.put("HousingLoan", adress_tv_data.getText().toString());
            map.put("HousingRent", native_tv_data.getText().toString());
            map.put("ContEducation", nation_tv_data.getText().toString());
            map.put("Userpay", userpay_tv_data.getText().toString());
            // Request id 1 links this post to case 1 of onResponse.
            netHelper.postRequest(1, HttpManager.TurnIntoReguarEmpl, map, null);

            // The dialog is shown and the button disabled after the request is queued, so a second
            // tap can't post twice. Every failure path in onResponse and onError dismisses the
            // dialog and re-enables the button.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        } else {
            // Nothing is sent and the button stays enabled when the date is empty.
            UIUtils.showToast("请选择转正日期");
        }

    }

    private void selectState() {
        // Cleared first so repeated calls don't pile up duplicate entries.
        list.clear();
        DiaLogBean diaLogBean1 = new DiaLogBean();
        // Keys "0" to "9" follow the list order, so a key always equals its index.
        diaLogBean1.setKey("0");
        diaLogBean1.setValue("无");

        DiaLogBean diaLogBean2 = new DiaLogBean();
        diaLogBean2.setKey("1");
        diaLogBean2.setValue("私人事务");

        DiaLogBean diaLogBean3 = new DiaLogBean();
        diaLogBean3.setKey("2");
        diaLogBean3.setValue("会议");

        DiaLogBean diaLogBean4 = new DiaLogBean();
        diaLogBean4.setKey("3");
        diaLogBean4.setValue("出差");

        DiaLogBean diaLogBean5 = new DiaLogBean();
        diaLogBean5.setKey("4");
        diaLogBean5.setValue("临时外出");

        DiaLogBean diaLogBean6 = new DiaLogBean();
        diaLogBean6.setKey("5");
        diaLogBean6.setValue("假期");

        DiaLogBean diaLogBean7 = new DiaLogBean();
        diaLogBean7.setKey("6");
        diaLogBean7.setValue("电话呼叫");

        DiaLogBean diaLogBean8 = new DiaLogBean();
        diaLogBean8.setKey("7");
        diaLogBean8.setValue("工作事项");

        DiaLogBean diaLogBean9 = new DiaLogBean();
        diaLogBean9.setKey("8");
        diaLogBean9.setValue("特殊");

        DiaLogBean diaLogBean10 = new DiaLogBean();
        diaLogBean10.setKey("9");
        diaLogBean10.setValue("其他");
        list.add(diaLogBean1);
        list.add(diaLogBean2);
        list.add(diaLogBean3);
        list.add(diaLogBean4);
        list.add(diaLogBean5);
        list.add(diaLogBean6);
        list.add(diaLogBean7);
        list.add(diaLogBean8);
        list.add(diaLogBean9);
        list.add(diaLogBean10);

        DiaLogAdapter adapter = new DiaLogAdapter(this, list);
        AlertDialog dialog =
                new AlertDialog.Builder(this)
                        .setTitle("请选择")
                        .setAdapter(adapter,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The clicked index is stored as the hint, and because
                                        // keys equal indexes it equals the chosen key. For
                                        // example, picking the third entry gives which = 2 and
                                        // hint "2".
                                        state_tv.setText(list.get(which).getValue());
                                        state_tv.setHint(which + "");
                                    }
                                }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.dismiss();
        switch (id) {
            case 0:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // For code 103, every activity the collector tracks is destroyed, then login
                    // is started and this screen closes.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // mLoadingDialog is null until the first submit, so the button is restored
                    // only if a submit has happened.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }

                break;
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    Intent intent = new Intent();
                    intent.setClass(TurnIntoEmplAdd.this, EmplTryList.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if EmplTryList is already on the back stack,
                    // the activities above it are cleared and that instance is reused.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    position = parseList(response.getData());
                    // An empty position list shows "no positions in the current department"
                    // instead of an empty dialog.
                    if (position.size() != 0) {
                        // The dialog entries come from getDiaLog1, and the choice is written into
                        // the position input.
                        UIUtils.showSelectDialog(TurnIntoEmplAdd.this, getDiaLog1(position), position_tv_data);
                    } else {
                        UIUtils.showToast("当前部门没有岗位");
                    }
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
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; without it EventBus would keep a reference to the
        // finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events with a null user name are ignored, so the stored id and the shown name change
        // together or not at all.
        if (shareUserEvb.getUserName() != null) {
            leader_tv_data.setText(shareUserEvb.getUserName());
            shareUserId = shareUserEvb.getUserId();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1: a result with data but no images closes this screen, and a null result
        // does nothing. Code 2 only adds images. Both add each picked original path and then
        // refresh the header.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    images = (ArrayList<TImage>) data.getSerializableExtra("images");
                    if (images != null && images.size() > 0) {
                        for (int i = 0; i < images.size(); i++) {
                            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                        }
                        updateImage();
                    }else  {
                        finish();
                    }
                }
                break;
            case 2:
                images = (ArrayList<TImage>) data.getSerializableExtra("images");
                if (images != null && images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                    }
                    updateImage();
                }
                break;

        }
    }

    private void updateImage() {
        // Always shows entry 0 as a circular image, with head_img_icon passed for both remaining
        // image arguments. After picking A and then B the list is [A, B], and the header still
        // shows A.
        GlideUtils.getInstance().LoadContextCircleBitmap(TurnIntoEmplAdd.this, mAlbumFiles.get(0), header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);

    }


    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are used. The department name becomes the text and the id becomes
        // the hint, which getUrl then sends as deptId; for example, id "7" becomes hint "7" and
        // then deptId=7.
        if (deptEvb.getType().equals("1")) {
            depart_tv_data.setText(deptEvb.getDeptName());
            depart_tv_data.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
