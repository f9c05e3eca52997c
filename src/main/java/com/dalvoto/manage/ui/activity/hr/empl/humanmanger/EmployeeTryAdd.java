/*
 * Collects a new probation employee's details and uploads them, with an optional avatar, to the
 * probation-save endpoint. initView labels the reused row layouts and gives the clickable views
 * Integer tags. onClick and onItemClick then open date pickers, choice dialogs, employee or
 * department screens, or numbered lookup requests that onResponse turns into pickers. A picker
 * puts the chosen name in a view's text and its server id in that view's hint or in an id field.
 * Employee and department screens reply through EventBus, which is registered in initView and
 * released in onDestroy. submitFeedBack validates the form, reads texts and hints into parameters
 * and uploads them.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.DiaLogPositionBean;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeBean;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.adapter.hr.DiaLogAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.image.ImageSelecterUtil;
import com.dalvoto.manage.util.BitmapUtil;
import com.dalvoto.manage.util.DateUtil;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.IDCardValidate;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.TimePickerView;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.camera.ImagedialogUtil;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own click listener for both plain views and TextViewItemGroup rows, so all
 * taps pass through two switches. Many display views keep two values: the visible text is the
 * chosen name, and the hint holds the matching server id. For that reason submitFeedBack reads
 * hints, not texts, for most coded fields.
 */
public class EmployeeTryAdd extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    private LinearLayout ll;
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView common_add_title_tv, common_add_et, common_select_three_top_right_tv, common_select_three_bottom_right_tv, common_select_three_center_right_tv;
    private TextView common_select_three_top_tv, common_select_three_center_tv, common_select_three_bottom_tv;
    private ImageView common_select_three_top_iv, common_select_three_center_iv, common_select_three_bottom_iv;
    private LinearLayout common_select_ll, common_select_three_ll;
    private EditText content_et, rate_et;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /**
     * Holds local paths of the picked avatar image. Each new pick clears it before adding, and
     * updateImage shows element 0. submitFeedBack swaps each entry for a compressed copy and then
     * hands the list to the upload; when it is empty, the upload carries no file.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private String workId = "";
    /**
     * Id of the direct superior. The ShareUserEvb subscriber sets it for any NUMBER other than 00
     * or 11, and it is sent as leaderID.
     */
    private String shareUserId = "";
    private String mttitle = "";
    private String mtschdule = "";
    private ImageView common_add_left_iv, common_insert_tv;
    private GridView images_gv;
    /**
     * Request code passed to ImageSelecterUtil for the avatar. onActivityResult reads the picked
     * items only when this code comes back together with result code 1004.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private EditText name_tv_data, duty_tv_data;
    private EditText sex_tv_data, leader_tv_data, tryStartDay_tv_data, tryEndDay_tv_data, entryDay_tv_data;
    private EditText depart_tv_data, position_tv_data, birthday_tv_data, marry_tv_data, phone_tv_data, qq_tv_data, email_tv_data;
    private TextView
            name_tv, sex_tv, leader_tv, tryStartDay_tv, tryEndDay_tv,
            entryDay_tv, depart_tv, position_tv, birthday_tv, IDcard_tv, marry_tv, phone_tv, qq_tv, email_tv;
    private ImageView
            name_iv, sex_iv, leader_iv, tryStartDay_iv, tryEndDay_iv, entryDay_iv,
            depart_iv, position_iv, birthday_iv, IDcard_iv, marry_iv, phone_iv, qq_iv, email_iv;
    private ImageView
            leader_tv_data_iv, tryStartDay_tv_data_iv, tryEndDay_tv_data_iv, entryDay_tv_data_iv,
            depart_tv_data_iv, position_tv_data_iv, birthday_tv_data_iv, marry_tv_data_iv, sex_tv_data_iv;
    private TextView tryMoney_tv, duty_tv, titl_tv, education_tv, major_tv, graduate_tv;
    private TextView adress_tv, native_tv, nation_tv;
    private EditText tryMoney_tv_data, education_tv_data, major_tv_data, graduate_tv_data;
    private ImageView tryMoney_iv, duty_iv, titl_iv, education_iv, major_iv, graduate_iv, header_iv;
    private Button submit_btn;
    private List<DiaLogBean> list = new ArrayList<>();
    /**
     * Read once when the activity object is built and embedded in the query strings of getUrl,
     * getUrl1, getUrl2 and the HttpManager helpers. getPoliticalTypeList and submitFeedBack read
     * the stored token again at call time instead of using this copy.
     */
    private String token = SPUtils.getString("token", "");
    private String ID = "";
    /**
     * Shared by the responses to requests 2, 3 and 4, so it holds whichever list of positions, job
     * titles or education levels arrived last.
     */
    private List<Position> position = null;
    private EditText IDcard_tv_data, titl_tv_data, adress_tv_data, // 证件号码，职称,现居住址
            native_tv_data, nation_tv_data;//籍贯，民族
    /**
     * Both education rows send request id 4. The click handler therefore sets this flag just
     * before the request (true for the highest-education row, false for the edit12 field), and
     * onResponse case 4 reads it to pick the view that receives the choice.
     */
    private boolean isClickHighlyEducated = false;//是否选择最高学历
    /**
     * Recomputed from card_type_layout's text in the ID watcher and in submitFeedBack: 身份证 gives
     * 0, 港澳通行证 1, 护照 2 and 其他 3. Text outside these four leaves the previous value, which starts
     * as 0.
     */
    private String cardType = "0";//证件类型

    /**
     * 序列、职类、职级、职等的id
     */
    private String type1Id = "";
    /**
     * The four level ids form a chain: sequence, category, rank, grade. The lookup for each level
     * needs the id above it (onItemClick checks this), and setOption, showSelectPositionDialog and
     * the DeptEvb subscriber clear the lower ids when an upper level changes.
     */
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";
    private List<PoliticalTypeBean.ListData> listData;
    /**
     * Cache the parsed lists for requests 6, 7, 9 and 10 in that order. politlist3Data is also
     * overwritten by the group (11) and role (12) responses, so it holds whichever of those
     * arrived last.
     */
    private List<PoliticalTypeListBean.ListData> politlistData;
    private List<PoliticalTypeListBean.ListData> politlist1Data;
    private List<PoliticalTypeListBean.ListData> politlist2Data;
    private List<PoliticalTypeListBean.ListData> politlist3Data;
    private ImageView titl_tv_data_iv, education_tv_data_iv;
    private ImageView adress_iv, native_iv, nation_iv;//现居住址icon,籍贯icon,民族icon
    ItemGroup sortno_layout, grade_code_layout, idCardAddress, work_address_layout,
            wages_card_layout, other_contact_layout, emergency_layout, emergency_type_layout, emergency_tal_layout,
            relatives_layout, relatives_tal_layout, relatives_type_layout, work_email_layout, dispatch_company_layout,
            cost_layout, cost_code_layout, price_item_layout, recommend_type_layout,
            bank_layout, bank_name_layout, domicile_address_layout, party_address_layout;
    ItemGroup major_layout;
    TextViewItemGroup isStudyAbroad_layout, daoshi_layout, zhiji_layout, zhideng_layout, recruitType_layout, compileDate_layout, educationName_layout,
            in_party_layout, outWorkYears_layout, in_party_time_layout, is_recommend_layout, nomber_layout,
            emplType_layout, recommend_layout, highestEducationName_layout, politicalType_layout, in_school_time_layout, gradu_time_layout,
            card_etime_layout, domicile_type_layout, work_time_layout, out_btime_layout, empl_group_layout,
    empl_role_layout, card_type_layout, zhilei_layout;
    private TextView state_tv;
    ItemGroup highestMajor_layout, highestGraduSchool_layout, graduSchool_layout;
    private String isRecommend = "0";//是否内部推荐
    private TextView must1, must2, must3, must4, must5, must6, must7, must8;
    private Dialog mLoadingDialog;
    /**
     * Filled from ShareUserEvb events tagged 00, which come from the picker that daoshi_layout
     * opens, and sent as tutorEmplID.
     */
    private String tutorEmplId = "";//带教老师id
    /**
     * emplGroupId and emplRoleId are set only by setOption with types 5 and 6, and go out as
     * emplGroup and emplRole. Both stay empty when nothing was picked.
     */
    private String emplGroupId = "";
    private String emplRoleId = "";

    private EditText feedbackTime_tv_data;
    private TextView Title_tv, feedbackTime_tv;
    private ImageView feedbackTime_iv, Title_iv, complete_iv;
    private EditText Title_tv_data, complete_tv_data;
    private TextView complete_tv;

    private TextView willTryDay_tv;
    private EditText willTryDay_tv_data;
    private ImageView willTryDay_iv, willTryDay_tv_data_iv;
    private TextView interviewDay_tv;
    private EditText interviewDay_tv_data;
    private ImageView interviewDay_iv, interviewDay_tv_data_iv;
    private String recommendId = "";
    private int savenum = 1;

    /**
     * Every form row is an included layout used many times over, so each widget is found through
     * its row (edit1 to edit14, select1 to select9) and then by a shared child id. The label,
     * icon, input type, focusability and tag set here decide what each row means and which branch
     * of onClick it reaches.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("新增试用期人员信息");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // Tag 20 matches no case in onClick's tag switch, so this view, the avatar row and the
        // submit button are handled only by the view-id switch. The tag still has to be an
        // Integer, because onClick casts it before either switch runs.
        left_bar_ll.setTag(20);

        right_bar_ll.setVisibility(View.VISIBLE);

        header_iv = viewHelper.getView(R.id.infor_header_img_iv);//头像图片
        ll = viewHelper.getView(R.id.infor_select_header_ll);
        ll.setOnClickListener(this);
        ll.setTag(20);

        name_iv = findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_iv);
        name_iv.setImageResource(R.mipmap.midimage44);

        phone_iv = findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_iv);
        phone_iv.setImageResource(R.mipmap.revise_tele);

        qq_iv = findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_iv);
        qq_iv.setImageResource(R.mipmap.revise_qq);

        email_iv = findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_iv);
        email_iv.setImageResource(R.mipmap.revise_email);

        IDcard_iv = findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_iv);
        findViewById(R.id.edit2).findViewById(R.id.line_view).setVisibility(View.GONE);
        IDcard_iv.setImageResource(R.mipmap.midimage48);

        tryMoney_iv = findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_iv);
        tryMoney_iv.setImageResource(R.mipmap.midimage49);

        duty_iv = findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_iv);
        duty_iv.setImageResource(R.mipmap.midimage30);

        titl_iv = findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_iv);
        titl_iv.setImageResource(R.mipmap.midimage52);

        adress_iv = findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_iv);
        adress_iv.setImageResource(R.mipmap.revise_address);

        native_iv = findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_iv);
        native_iv.setImageResource(R.mipmap.midimage63);

        nation_iv = findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_iv);
        nation_iv.setImageResource(R.mipmap.revise_nation);

        // common_insert_tv and education_iv look up the same child of edit12, so this
        // setVisibility and the setImageResource two lines below act on one ImageView.
        common_insert_tv = findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_iv);
        common_insert_tv.setVisibility(View.VISIBLE);
        education_iv = findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_iv);
        education_iv.setImageResource(R.mipmap.midimage62);

        major_iv = findViewById(R.id.edit13).findViewById(R.id.common_input_top_r_iv);
        major_iv.setImageResource(R.mipmap.midimage35);

        graduate_iv = findViewById(R.id.edit14).findViewById(R.id.common_input_top_r_iv);
        graduate_iv.setImageResource(R.mipmap.midimage41);
        // Each text input is the common_input_top_r_right_et child of its row, so the row id, not
        // the variable name, decides which field on screen the reference points to.
        name_tv_data = findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_right_et);
        phone_tv_data = findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_right_et);
        phone_tv_data.setInputType(InputType.TYPE_CLASS_NUMBER);
        qq_tv_data = findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_right_et);
        qq_tv_data.setInputType(InputType.TYPE_CLASS_NUMBER);
        email_tv_data = findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_right_et);
        IDcard_tv_data = findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_right_et);
        tryMoney_tv_data = findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_right_et);
        // The decimal flag lets the salary carry a fractional part; submitFeedBack sends the raw
        // text as probationWages.
        tryMoney_tv_data.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        UIUtils.addTextChanged(tryMoney_tv_data);
        duty_tv_data = findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_right_et);
        // Duty is never typed. The field is disabled and filled only by showSelectPositionDialog
        // from the chosen position, which also stores the duty id in this hint.
        duty_tv_data.setEnabled(false);
        duty_tv_data.setHint("");
        titl_tv_data = findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_right_et);
        adress_tv_data = findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_right_et);
        native_tv_data = findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_right_et);
        nation_tv_data = findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_right_et);
        education_tv_data = findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_right_et);
        major_tv_data = findViewById(R.id.edit13).findViewById(R.id.common_input_top_r_right_et);
        graduate_tv_data = findViewById(R.id.edit14).findViewById(R.id.common_input_top_r_right_et);

        // Made non-focusable so that a tap fires tag 10 and loads the education list instead of
        // opening the keyboard. The chosen id later replaces this placeholder hint, and
        // submitFeedBack sends the hint only when the text is non-empty.
        education_tv_data.setFocusable(false);
        education_tv_data.setTag(10);
        education_tv_data.setOnClickListener(this);
        education_tv_data.setHint("请选择");


        // These only make the required markers visible on eight rows. The actual checks are in
        // submitFeedBack, which also requires fields with no marker here, such as the sort number,
        // card details, emergency contact and relatives.
        must1 = findViewById(R.id.edit1).findViewById(R.id.must);
        must1.setVisibility(View.VISIBLE);
        must2 = findViewById(R.id.edit2).findViewById(R.id.must);
        must2.setVisibility(View.VISIBLE);
        must3 = findViewById(R.id.select6).findViewById(R.id.must);
        must3.setVisibility(View.VISIBLE);
        must4 = findViewById(R.id.select3).findViewById(R.id.must);
        must4.setVisibility(View.VISIBLE);
        must5 = findViewById(R.id.select4).findViewById(R.id.must);
        must5.setVisibility(View.VISIBLE);
        must6 = findViewById(R.id.edit5).findViewById(R.id.must);
        must6.setVisibility(View.VISIBLE);
        must7 = findViewById(R.id.edit6).findViewById(R.id.must);
        must7.setVisibility(View.VISIBLE);
        must8 = findViewById(R.id.select5).findViewById(R.id.must);
        must8.setVisibility(View.VISIBLE);

        name_tv = findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_tv);
        name_tv.setText("姓名");
        phone_tv = findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_tv);
        phone_tv.setText("移动电话");
        findViewById(R.id.edit2).findViewById(R.id.line_view).setVisibility(View.GONE);
        qq_tv = findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_tv);
        qq_tv.setText("QQ");
        email_tv = findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_tv);
        email_tv.setText("个人邮箱");
        IDcard_tv = findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_tv);
        IDcard_tv.setText("证件号码");
        tryMoney_tv = findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_tv);
        tryMoney_tv.setText("试用期工资");
        duty_tv = findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_tv);
        duty_tv.setText("职务");
        titl_tv = findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_tv);
        titl_tv.setText("职称");
        adress_tv = (TextView) findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_tv);
        adress_tv.setText("现居住地");
        native_tv = (TextView) findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_tv);
        native_tv.setText("籍贯");
        nation_tv = (TextView) findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_tv);
        nation_tv.setText("民族");
        education_tv = findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_tv);
        education_tv.setText("学历");
        major_tv = findViewById(R.id.edit13).findViewById(R.id.common_input_top_r_tv);
        major_tv.setText("专业");
        graduate_tv = findViewById(R.id.edit14).findViewById(R.id.common_input_top_r_tv);
        graduate_tv.setText("毕业院校");
        sex_tv = findViewById(R.id.select1).findViewById(R.id.common_input_top_r_tv);
        sex_tv.setText("性别");
        leader_tv = findViewById(R.id.select2).findViewById(R.id.common_input_top_r_tv);
        leader_tv.setText("直接上级");
        tryStartDay_tv = findViewById(R.id.select3).findViewById(R.id.common_input_top_r_tv);
        tryStartDay_tv.setText("试用期开始日期");
        tryEndDay_tv = findViewById(R.id.select4).findViewById(R.id.common_input_top_r_tv);
        tryEndDay_tv.setText("试用期结束日期");
        entryDay_tv = findViewById(R.id.select5).findViewById(R.id.common_input_top_r_tv);
        entryDay_tv.setText("入职日期");
        depart_tv = findViewById(R.id.select6).findViewById(R.id.common_input_top_r_tv);
        depart_tv.setText("所属部门");
        position_tv = findViewById(R.id.select7).findViewById(R.id.common_input_top_r_tv);
        position_tv.setText("岗位");
        birthday_tv = findViewById(R.id.select8).findViewById(R.id.common_input_top_r_tv);
        birthday_tv.setText("出生日期");
        findViewById(R.id.select8).findViewById(R.id.common_input_top_r_tv).setVisibility(View.VISIBLE);
        marry_tv = findViewById(R.id.select9).findViewById(R.id.common_input_top_r_tv);
        findViewById(R.id.select9).findViewById(R.id.line_view).setVisibility(View.GONE);
        marry_tv.setText("婚姻状态");
        sex_iv = findViewById(R.id.select1).findViewById(R.id.common_input_top_r_iv);
        sex_iv.setImageResource(R.mipmap.revise_marriage);
        leader_iv = findViewById(R.id.select2).findViewById(R.id.common_input_top_r_iv);
        leader_iv.setImageResource(R.mipmap.midimage44);
        tryStartDay_iv = findViewById(R.id.select3).findViewById(R.id.common_input_top_r_iv);
        tryStartDay_iv.setImageResource(R.mipmap.feed_time_icon);
        tryEndDay_iv = findViewById(R.id.select4).findViewById(R.id.common_input_top_r_iv);
        tryEndDay_iv.setImageResource(R.mipmap.midimage1);
        entryDay_iv = findViewById(R.id.select5).findViewById(R.id.common_input_top_r_iv);
        entryDay_iv.setImageResource(R.mipmap.midimage27);
        depart_iv = findViewById(R.id.select6).findViewById(R.id.common_input_top_r_iv);
        depart_iv.setImageResource(R.mipmap.midimage40);
        position_iv = findViewById(R.id.select7).findViewById(R.id.common_input_top_r_iv);
        position_iv.setImageResource(R.mipmap.midimage27);
        birthday_iv = findViewById(R.id.select8).findViewById(R.id.common_input_top_r_iv);
        birthday_iv.setImageResource(R.mipmap.midimage54);
        marry_iv = findViewById(R.id.select9).findViewById(R.id.common_input_top_r_iv);
        marry_iv.setImageResource(R.mipmap.revise_marriage);
        // Starts showing 男 with hint 0. submitFeedBack sends the hint whenever it is not the 请选择
        // placeholder, so an untouched form submits sex 0.
        sex_tv_data = findViewById(R.id.select1).findViewById(R.id.common_input_top_r_right_et);
        sex_tv_data.setFocusable(false);
        sex_tv_data.setOnClickListener(this);
        sex_tv_data.setTag(1);
        sex_tv_data.setHint("0");
        sex_tv_data.setText("男");

        tryStartDay_tv_data = findViewById(R.id.select3).findViewById(R.id.common_input_top_r_right_et);
        tryStartDay_tv_data.setFocusable(false);
        tryStartDay_tv_data.setOnClickListener(this);
        tryStartDay_tv_data.setTag(3);
        tryStartDay_tv_data.setHint("请选择");

        tryEndDay_tv_data = findViewById(R.id.select4).findViewById(R.id.common_input_top_r_right_et);
        tryEndDay_tv_data.setFocusable(false);
        tryEndDay_tv_data.setOnClickListener(this);
        tryEndDay_tv_data.setTag(4);
        tryEndDay_tv_data.setHint("请选择");

        entryDay_tv_data = findViewById(R.id.select5).findViewById(R.id.common_input_top_r_right_et);
        entryDay_tv_data.setFocusable(false);
        entryDay_tv_data.setOnClickListener(this);
        entryDay_tv_data.setTag(5);
        entryDay_tv_data.setHint("请选择");

        leader_tv_data = findViewById(R.id.select2).findViewById(R.id.common_input_top_r_right_et);
        leader_tv_data.setFocusable(false);
        leader_tv_data.setOnClickListener(this);
        leader_tv_data.setTag(2);
        leader_tv_data.setHint("请选择");

        depart_tv_data = findViewById(R.id.select6).findViewById(R.id.common_input_top_r_right_et);
        depart_tv_data.setFocusable(false);
        depart_tv_data.setOnClickListener(this);
        depart_tv_data.setTag(6);
        depart_tv_data.setHint("请选择");

        position_tv_data = findViewById(R.id.select7).findViewById(R.id.common_input_top_r_right_et);
        position_tv_data.setFocusable(false);
        position_tv_data.setOnClickListener(this);
        position_tv_data.setTag(7);
        position_tv_data.setHint("请选择");

        birthday_tv_data = findViewById(R.id.select8).findViewById(R.id.common_input_top_r_right_et);
        birthday_tv_data.setFocusable(false);
        birthday_tv_data.setOnClickListener(this);
        birthday_tv_data.setTag(8);
        birthday_tv_data.setHint("请选择");

        // Follows the same pattern as sex: the text shows 未婚 and the hint holds 0. submitFeedBack
        // sends this hint as marriage with no placeholder check.
        marry_tv_data = findViewById(R.id.select9).findViewById(R.id.common_input_top_r_right_et);
        marry_tv_data.setFocusable(false);
        marry_tv_data.setOnClickListener(this);
        marry_tv_data.setTag(9);
        marry_tv_data.setText("未婚");
        marry_tv_data.setHint("0");

        titl_tv_data.setFocusable(false);
        titl_tv_data.setOnClickListener(this);
        titl_tv_data.setTag(11);
        titl_tv_data.setHint("请选择");

        // Makes the trailing insert icon visible on each picker row from select1 to select9. These
        // references are not read again after this block.
        sex_tv_data_iv = findViewById(R.id.select1).findViewById(R.id.common_input_top_r_insert_tv);
        sex_tv_data_iv.setVisibility(View.VISIBLE);
        tryStartDay_tv_data_iv = findViewById(R.id.select2).findViewById(R.id.common_input_top_r_insert_tv);
        tryStartDay_tv_data_iv.setVisibility(View.VISIBLE);
        tryEndDay_tv_data_iv = findViewById(R.id.select3).findViewById(R.id.common_input_top_r_insert_tv);
        tryEndDay_tv_data_iv.setVisibility(View.VISIBLE);
        entryDay_tv_data_iv = findViewById(R.id.select4).findViewById(R.id.common_input_top_r_insert_tv);
        entryDay_tv_data_iv.setVisibility(View.VISIBLE);
        leader_tv_data_iv = findViewById(R.id.select5).findViewById(R.id.common_input_top_r_insert_tv);
        leader_tv_data_iv.setVisibility(View.VISIBLE);
        depart_tv_data_iv = findViewById(R.id.select6).findViewById(R.id.common_input_top_r_insert_tv);
        depart_tv_data_iv.setVisibility(View.VISIBLE);
        position_tv_data_iv = findViewById(R.id.select7).findViewById(R.id.common_input_top_r_insert_tv);
        position_tv_data_iv.setVisibility(View.VISIBLE);
        birthday_tv_data_iv = findViewById(R.id.select8).findViewById(R.id.common_input_top_r_insert_tv);
        birthday_tv_data_iv.setVisibility(View.VISIBLE);
        marry_tv_data_iv = findViewById(R.id.select9).findViewById(R.id.common_input_top_r_insert_tv);
        marry_tv_data_iv.setVisibility(View.VISIBLE);

        titl_tv_data_iv = findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_insert_tv);
        titl_tv_data_iv.setVisibility(View.VISIBLE);

        education_tv_data_iv = findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_insert_tv);
        education_tv_data_iv.setVisibility(View.VISIBLE);

        // Derives the birth date from an 18-character 身份证 number: characters 6–9 are the year,
        // 10–11 the month and 12–13 the day. For a number whose characters from index 6 read
        // 19900512, the birthday field becomes 1990-05-12. Any other length or card type leaves
        // the birthday as it is.
        TextWatcher idCardWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The card type is re-read on every edit. While card_type_layout is still empty,
                // no branch matches and cardType keeps its last value (initially 0), so the
                // birthday is still derived.
                if (card_type_layout.getText().equals("身份证")) {
                    cardType = "0";
                } else if (card_type_layout.getText().equals("港澳通行证")) {
                    cardType = "1";
                } else if (card_type_layout.getText().equals("护照")) {
                    cardType = "2";
                } else if (card_type_layout.getText().equals("其他")) {
                    cardType = "3";
                }
                if (cardType.equals("0")) {//如果是证件是 身份证
                    if (s.toString().length() == 18) {//当长度是18位时
                        String yearTime = s.toString().substring(6, 10);
                        String mouthTime = s.toString().substring(10, 12);
                        String dayTime = s.toString().substring(12, 14);
                        String day = yearTime + "-" + mouthTime + "-" + dayTime;
                        birthday_tv_data.setText(day);//截取出年月日放进生日的edittext
                    }
                }
            }
        };
        // Goes through addTextChangedListener so the watcher runs only while the ID field has
        // focus. Text set from code while the field is unfocused does not change the birthday.
        addTextChangedListener(IDcard_tv_data, idCardWatcher);
        common_add_left_iv = viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("备注");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);//左图标
        common_add_et = viewHelper.getView(R.id.common_add_et);
        submit_btn = viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);
        submit_btn.setTag(20);

        // Wires each TextViewItemGroup row that opens a picker; the handling is in onItemClick.
        // outWorkYears_layout gets no listener because countTime fills it. The ItemGroup rows get
        // no listener, and submitFeedBack reads the text of most of them.
        compileDate_layout.setItemOnClickListener(this);
        emplType_layout.setItemOnClickListener(this);
        highestEducationName_layout.setItemOnClickListener(this);
        recruitType_layout.setItemOnClickListener(this);
        isStudyAbroad_layout.setItemOnClickListener(this);
        politicalType_layout.setItemOnClickListener(this);
        educationName_layout.setItemOnClickListener(this);
        zhiji_layout.setItemOnClickListener(this);
        zhideng_layout.setItemOnClickListener(this);
        daoshi_layout.setItemOnClickListener(this);
        nomber_layout.setItemOnClickListener(this);
        zhilei_layout.setItemOnClickListener(this);
        in_party_layout.setItemOnClickListener(this);
        in_school_time_layout.setItemOnClickListener(this);
        empl_group_layout.setItemOnClickListener(this);
        empl_role_layout.setItemOnClickListener(this);
        card_type_layout.setItemOnClickListener(this);
        domicile_type_layout.setItemOnClickListener(this);
        card_etime_layout.setItemOnClickListener(this);
        work_time_layout.setItemOnClickListener(this);
        out_btime_layout.setItemOnClickListener(this);
        gradu_time_layout.setItemOnClickListener(this);
        in_party_time_layout.setItemOnClickListener(this);
        is_recommend_layout.setItemOnClickListener(this);
        recommend_layout.setItemOnClickListener(this);
    }

    // 仅在输入框获得焦点时监听文字变化
    private void addTextChangedListener(EditText editText, TextWatcher textWatcher) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editText.addTextChangedListener(textWatcher);
                } else {
                    editText.removeTextChangedListener(textWatcher);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every view that uses this listener needs an Integer tag, because the unboxing cast runs
        // before either switch. The first switch acts on listed view ids. The second acts on tags
        // 1 to 11, so tag 20 and unknown ids pass through it untouched.
        int id = (int) v.getTag();
        switch (v.getId()) {
            case R.id.common_select_three_bottom_right_tv:
                showSharePoint("1");
                break;
            case R.id.common_select_three_center_right_tv:
                UIUtils.showShiftSelect(this, common_select_three_center_right_tv);
                break;
            case R.id.common_select_three_top_right_tv:
                UIUtils.showShiftSelect(this, common_select_three_top_right_tv);
                break;
            case R.id.infor_select_header_ll:
                // Types 1 and 2 both ask ImageSelecterUtil for one image under REQUEST_CODE_CHOOSE
                // and differ only in the extra boolean passed. The picked file comes back through
                // onActivityResult.
                ImagedialogUtil dialog = new ImagedialogUtil(this, header_iv, new ImagedialogUtil.OnItemClickListener() {
                    @Override
                    public void onClickListener(int type) {
                        Log.i("type", "Type=" + type);
                        if (type == 2) {
                            ImageSelecterUtil.selectImage(EmployeeTryAdd.this, 1, true, REQUEST_CODE_CHOOSE);
                        } else if (type == 1) {
                            ImageSelecterUtil.selectImage(EmployeeTryAdd.this, 1, true, true, REQUEST_CODE_CHOOSE);
                        }
                    }
                });
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_state_tv:
                selectState();
                break;
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;
        }
        switch (id) {
            case 1:
                //  sex_tv_data
                UIUtils.showSelectDialog(this, UIUtils.getsexDiaLog(), sex_tv_data);
                break;
            // showSharePoint sends NUMBER 1, which is neither 00 nor 11, so the employee picked
            // there lands in leader_tv_data through the ShareUserEvb subscriber.
            case 2:
                showSharePoint("1");
                break;
            case 3: //试用期开始时间
                UIUtils.showShiftSelect(this, tryStartDay_tv_data);
                break;
            case 4: //试用期结束时间
                //  tryEndDay_tv_data
                UIUtils.showShiftSelect(this, tryEndDay_tv_data);
                break;
            case 5: //入职时间
                UIUtils.showShiftSelect(this, entryDay_tv_data);
                break;
            // The department screen replies with a DeptEvb event handled by the DeptEvb subscriber
            // below, not with an activity result. That handler also resets the position and the
            // level ids.
            case 6://所属部门
                Bundle mBundle = new Bundle();
                mBundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, mBundle);
                break;
            // Positions depend on the department: getUrl puts depart_tv_data's hint, the
            // department id, into the query. The reply, under id 2, opens
            // showSelectPositionDialog.
            case 7:
                netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
                break;
            case 8://生日时间 birthday_tv_data
                UIUtils.showShiftSelect(this, birthday_tv_data);
                break;
            case 9://婚姻状况 marry_tv_data
                UIUtils.showSelectDialog(this, UIUtils.getMarryDiaLog(), marry_tv_data);
                break;
            // Clears the flag so the shared id-4 reply fills this education field rather than the
            // highest-education row.
            case 10://学历
                isClickHighlyEducated = false;
                netHelper.getOrPostRequest(4, getUrl2(), getParameter(), null);
                break;
            // Loads job titles as request 3. The reply fills titl_tv_data with the title name, and
            // the title id goes into its hint.
            case 11:
                netHelper.getOrPostRequest(3, getUrl1(), getParameter(), null);
                break;
        }

    }

    /**
     * Dispatches TextViewItemGroup rows by view id. Date rows use UIUtils.showShiftSelect,
     * fixed-choice rows build a dialog from a local string array, and list rows send a request
     * whose id onResponse maps to a picker.
     */
    @Override
    public void onItemClick(View v) {
        Bundle mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.compileDate_layout://编制日期 compileDate_layout
                UIUtils.showShiftSelect(this, compileDate_layout.getTextView());
                break;
            case R.id.emplType_layout://员工类型 emplType_layout
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(UIUtils.getEmplType()), emplType_layout.getTextView());
                break;
            // Sets the flag before sending the shared id-4 request so the reply fills
            // highestEducationName_layout and not education_tv_data.
            case R.id.highestEducationName_layout://最高学历
                isClickHighlyEducated = true;
                netHelper.getOrPostRequest(4, getUrl2(), getParameter(), null);////获取最高学历
                break;
            case R.id.recruitType_layout://招聘类型
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"社招", "校招"}), recruitType_layout.getTextView());
                break;
            case R.id.isStudyAbroad_layout://是否留学 isStudyAbroad_layout
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"国内", "国外"}), isStudyAbroad_layout.getTextView());
                break;
            case R.id.politicalType_layout://政治面貌
                getPoliticalTypeList(1);
                break;
            case R.id.educationName_layout://学历类型
                netHelper.getOrPostRequest(15, HttpManager.getEducationList(token), getParameter(), null);//获取学历
                break;
            // Ranks (request 9) are looked up by category id, so a sequence and a category must
            // both be chosen first. Each missing level shows its own toast and stops the handler.
            case R.id.zhiji_layout://职级
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选先择序列");
                    return;
                }
                if (type2Id.equals("")) {
                    UIUtils.showToast("请选先择职类");
                    return;
                }
                netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id), getParameter(), null);
                break;
            // Grades (request 10) are looked up by rank id, so the sequence, category and rank
            // must all be set. The checks run top-down and report the highest missing level first.
            case R.id.zhideng_layout:
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选先择序列");
                    return;
                }
                if (type2Id.equals("")) {
                    UIUtils.showToast("请选先择职类");
                    return;
                }
                if (type3Id.equals("")) {
                    UIUtils.showToast("请选先择职级");
                    return;
                }
                netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token, type3Id), getParameter(), null);
                break;
            case R.id.in_party_layout:
                UIUtils.showShiftSelect(this, in_party_layout.getTextView());
                break;
            case R.id.in_school_time_layout:
                UIUtils.showShiftSelect(this, in_school_time_layout.getTextView());
                break;
            // The sequence list (request 6) has no precondition; it is the root of the four-level
            // chain.
            case R.id.nomber_layout:
                getData();
                break;
            // Categories (request 7) are looked up by the chosen sequence id.
            case R.id.zhilei_layout:
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选先择序列");
                    return;
                }
                netHelper.getOrPostRequest(7, HttpManager.getPositionTypeListTypeData(token, type1Id), getParameter(), null);
                break;
            // NUMBER 00 routes the picked employee into daoshi_layout and tutorEmplId through the
            // ShareUserEvb subscriber.
            case R.id.daoshi_layout:
                mBundle.putString("role", "all");
                mBundle.putBoolean("isMulitSelect", false);
                mBundle.putString("type", "-1");
                mBundle.putString("NUMBER", "00");
                startActivity(SelectMuiltEmplListActivity.class, mBundle);
                break;
            // The card type is chosen as display text, and both the ID watcher and submitFeedBack
            // compare against these four exact strings.
            case R.id.card_type_layout: //证件类型  card_type_layout
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"身份证", "港澳通行证", "护照", "其他"}), card_type_layout.getTextView());
                break;
            case R.id.card_etime_layout://证件到期时间
                UIUtils.showShiftSelect(this, card_etime_layout.getTextView());
                break;
            case R.id.out_btime_layout://外包入职时间
                UIUtils.showShiftSelect(this, out_btime_layout.getTextView());
                break;
            case R.id.work_time_layout://参加工作时间
                showDateTimeSelect(this, work_time_layout.getTextView());
                break;
            case R.id.gradu_time_layout://毕业时间
                UIUtils.showShiftSelect(this, gradu_time_layout.getTextView());
                break;
            case R.id.in_party_time_layout://加入党派时间
                UIUtils.showShiftSelect(this, in_party_time_layout.getTextView());
                break;
            case R.id.domicile_type_layout://户口性质
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"城镇", "农村", "其他"}), domicile_type_layout.getTextView());
                break;
            case R.id.empl_group_layout://员工分组
                netHelper.getOrPostRequest(11, HttpManager.getEmplGroupList(token), getParameter(), null);
                // 所有的人员分组下拉
                break;
            case R.id.empl_role_layout:
                netHelper.getOrPostRequest(12, HttpManager.getEmplRoleList(token), getParameter(), null);

                //所有的人员角色下拉
                break;
            case R.id.is_recommend_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"是", "否"}), is_recommend_layout.getTextView());
                break;
            // Starts the picker for result 1001, but the choice comes back as a ShareUserEvb event
            // with NUMBER 11. onActivityResult has no branch for 1001.
            case R.id.recommend_layout:
                mBundle.putString("role", "all");
                mBundle.putBoolean("isMulitSelect", false);
                mBundle.putString("NUMBER", "11");
                mBundle.putString("type", "0");
                startActivityForResult(SelectMuiltEmplListActivity.class, 1001, mBundle);
                break;
        }
    }

    /**
     * Shows a date-only picker with year, month and day wheels for the date the person started
     * work. The cancel button is labelled 清空 and empties the field through onTimeEmpty. A
     * confirmed date also recomputes the social work years against today through countTime.
     */
    public void showDateTimeSelect(Activity context, final TextView textView) {
        KeyboardUtils.hideKeyboard(context);
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override

            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(UIUtils.getDateNoTime(date));
                countTime(UIUtils.getDateNoTime(date).toString(), DateUtil.getToDay(System.currentTimeMillis()));//当前日期
            }

            @Override
            public void onTimeEmpty(String date, View v) {//清空
                textView.setText("");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("清空")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点外部消失
                .isCenterLabel(false) //是否显示为对齐样式
                .build();
        pvTime.show();

    }

    /**
     * Parses both yyyy-MM-dd strings. A start date after today only shows a toast and keeps the
     * old outWorkYears value; a date equal to today is accepted. Otherwise DateUtil.yearCompare
     * supplies the years text, which submitFeedBack later sends as both outWorkYears and
     * joinWorkYears.
     */
    private void countTime(String time, String day) {
        Date date = DateUtil.str2Date(time, "yyyy-MM-dd");
        Date date2 = DateUtil.str2Date(day, "yyyy-MM-dd");
        if (date.getTime() > date2.getTime()) {
            UIUtils.showToast("参加工作日期不能大于当前时间");
        } else {
            String countTime = DateUtil.yearCompare(DateUtil.str2Date(time, "yyyy-MM-dd"), DateUtil.str2Date(day, "yyyy-MM-dd"));
            Log.e("countTimes", "社会工龄" + countTime);
            outWorkYears_layout.setText(countTime);
        }
    }

    /**
     * Requests the sequence list as id 6, passing 0 to the HttpManager URL builder.
     */
    public void getData() {
        netHelper.getOrPostRequest(6, HttpManager.getSelectPositionTypeData(token, "0"), getParameter(), null);
    }

    /**
     * Returns null, so every lookup below passes a null parameter argument and carries its inputs,
     * token and ids, in the URL instead.
     */
    protected String getParameter() {
        return null;
    }

    //部门下的岗位
    protected String getUrl() {
        // The deptId value is the hint that the DeptEvb subscriber sets to the chosen department's
        // id.
        return HttpManager.get_position_BydeptID + "?" + "token=" + token + "&deptId=" + depart_tv_data.getHint();
    }

    protected String getUrl1() {//获取职称
        return HttpManager.getJobTitleList + "?" + "token=" + token;
    }

    /**
     * Both education rows use this URL under request id 4. The isClickHighlyEducated flag, not the
     * URL, tells them apart.
     */
    protected String getUrl2() {//获取学历
        return HttpManager.getEducationList + "?" + "token=" + token;
    }

    /**
     * Unlike the other lookups, this passes the token in a params map to getRequest and uses the
     * caller's id as the request id; onItemClick passes 1, which onResponse handles as political
     * status.
     */
    private void getPoliticalTypeList(int id) {//获取政治面貌
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        netHelper.getRequest(id, HttpManager.getPoliticalTypeList, params, null);
    }

    /**
     * Reads the list through PoliticalTypeBean.getData; parsePoliticalTypeDatas below reads a
     * different bean type.
     */
    protected List<PoliticalTypeBean.ListData> parsePoliticalTypeList(String data) {
        PoliticalTypeBean bean = GsonTools.changeGsonToBean(data, PoliticalTypeBean.class);
        List<PoliticalTypeBean.ListData> list = bean.getData();
        return list;
    }

    /**
     * Reads PositionBean.getList and is used for positions, job titles and education levels;
     * parsePositionList below does the same thing.
     */
    protected List<Position> parseList(String data) {
        PositionBean bean = GsonTools.changeGsonToBean(data, PositionBean.class);
        List<Position> list = bean.getList();
        return list;
    }

    /**
     * Maps each Position to a dialog row. The key takes getValue, the id that later lands in a
     * hint, and the value takes getText, the display name. Count is left blank. An empty list
     * gives an empty dialog.
     */
    private List<DiaLogBean> getDiaLog(List<Position> list) {//获取职称，学历
        List<DiaLogBean> dialog = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DiaLogBean dialogBean = new DiaLogBean();
            dialogBean.setKey(list.get(i).getValue());
            dialogBean.setValue(list.get(i).getText());
            dialogBean.setCount("");
            dialog.add(dialogBean);
        }
        return dialog;
    }

    /**
     * Builds the same key/value rows as getDiaLog and also carries each position's duty name.
     */
    private List<DiaLogPositionBean> getDiaLog1(List<Position> list) {//获取岗位列表
        List<DiaLogPositionBean> dialog = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DiaLogPositionBean dialogBean = new DiaLogPositionBean();
            dialogBean.setKey(list.get(i).getValue());
            dialogBean.setValue(list.get(i).getText());
            dialogBean.setDutyName(list.get(i).getDutyName());
            dialogBean.setCount("");
            dialog.add(dialogBean);
        }
        return dialog;
    }

    private List<DiaLogBean> getPoliticalTypeDiaLog(List<PoliticalTypeBean.ListData> list) {//创建一个提供给数据列表使用
        List<DiaLogBean> dialogs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DiaLogBean dialogBean = new DiaLogBean();
            dialogBean.setKey(list.get(i).getValue());
            dialogBean.setValue(list.get(i).getText());
            dialogBean.setCount("");
            dialogs.add(dialogBean);
        }
        return dialogs;
    }

    /**
     * Opens the single-select employee screen. NUMBER travels to that screen and comes back on the
     * ShareUserEvb event, where the subscriber uses it to choose the target field.
     */
    private void showSharePoint(String NUMBER) {
        Bundle mBundle = new Bundle();
        mBundle.putString("role", "all");
        mBundle.putBoolean("isMulitSelect", false);
        mBundle.putString("NUMBER", NUMBER);
        mBundle.putString("type", "-1");
        startActivity(SelectMuiltEmplListActivity.class, mBundle);
    }


    /**
     * Builds dialog rows from the list (key is the id, value the name, count the sortNo) and shows
     * a one-column picker. The type argument chooses the field that takes the key: 1 sequence, 2
     * category, 3 rank, 4 grade, 5 group, 6 role. For types 1 to 4, the hint also keeps the key.
     */
    public void setOption(final List<PoliticalTypeListBean.ListData> list, final TextView textView, final int type) {
        KeyboardUtils.hideKeyboard(this);
        final List<DiaLogBean> dialogs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DiaLogBean dialogBean = new DiaLogBean();
            dialogBean.setKey(list.get(i).getValue());
            dialogBean.setValue(list.get(i).getText());
            dialogBean.setCount(list.get(i).getSortNo());
            dialogs.add(dialogBean);
        }
        final OptionsPickerView opView =
                new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                    if (type == 1) {
                        //序列
                        if (!textView.getText().toString().equals(dialogs.get(options1).getValue())) {
                            type2Id = "";
                            type3Id = "";
                            type4Id = "";
                            zhilei_layout.setText("");
                            zhilei_layout.setHint("请选择");
                            zhiji_layout.setText("");
                            zhiji_layout.setHint("请选择");
                            zhideng_layout.setText("");
                            zhideng_layout.setHint("请选择");
                        }
                        type1Id = dialogs.get(options1).getKey();
                        textView.setHint(dialogs.get(options1).getKey());
                        textView.setText(dialogs.get(options1).getValue());
                    } else if (type == 2) {
                        //职类
                        if (!textView.getText().toString().equals(dialogs.get(options1).getValue())) {
                            type3Id = "";
                            type4Id = "";
                            zhiji_layout.setText("");
                            zhiji_layout.setHint("请选择");
                            zhideng_layout.setText("");
                            zhideng_layout.setHint("请选择");
                        }
                        type2Id = dialogs.get(options1).getKey();
                        textView.setHint(dialogs.get(options1).getKey());
                        textView.setText(dialogs.get(options1).getValue());
                    } else if (type == 3) {
                        //职级
                        if (!textView.getText().toString().equals(dialogs.get(options1).getValue())) {
                            type4Id = "";
                            zhideng_layout.setText("");
                            zhideng_layout.setHint("请选择");
                        }
                        type3Id = dialogs.get(options1).getKey();
                        textView.setHint(dialogs.get(options1).getKey());
                        textView.setText(dialogs.get(options1).getValue());
                    } else if (type == 4) {
                        //职等
                        type4Id = dialogs.get(options1).getKey();
                        textView.setHint(dialogs.get(options1).getKey());
                        textView.setText(dialogs.get(options1).getValue());
                    } else if (type == 5) {
                        emplGroupId = dialogs.get(options1).getKey();
                        textView.setHint(dialogs.get(options1).getKey());
                        textView.setText(dialogs.get(options1).getValue());
                    } else if (type == 6) {
                        emplRoleId = dialogs.get(options1).getKey();
                        textView.setHint(dialogs.get(options1).getKey());
                        textView.setText(dialogs.get(options1).getValue());
                    }
                })
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleText("")
                        .build();
        // items is built in the same order as dialogs, so the picker's options1 index points
        // straight into dialogs in the callback above.
        List<String> items = new ArrayList<>();
        for (int i = 0; i < dialogs.size(); i++) {
            items.add(dialogs.get(i).getValue());
        }
        opView.setPicker(items);
        if (!opView.isShowing()) {
            opView.show();
        }
        return;

    }

    //提交试用期员工
    private void submitFeedBack() {
        // Checks run in a fixed order and stop at the first failure with its own toast, so the
        // user fixes one field at a time. Nothing is sent and the button stays enabled until every
        // check passes.
        if (name_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请输入姓名");
            return;
        }
        if (phone_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请输入移动电话");
            return;
        }
        if (sortno_layout.getText().equals("")) {
            UIUtils.showToast("请输入排序号");
            return;
        }
        if (card_type_layout.getText().equals("")) {
            UIUtils.showToast("请选择证件类型");
            return;
        }
        if (IDcard_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请输入证件号码");
            return;
        }
        // Only 身份证 numbers go through IDCardValidate, and they pass only when validate_effective
        // returns the string true. Other card types accept any non-empty number.
        if (card_type_layout.getText().equals("身份证")) {
            if (!IDCardValidate.validate_effective(IDcard_tv_data.getText().toString(), false).equals("true")) {
                UIUtils.showToast("身份证格式验证错误");
                return;
            }
        }
        if (card_etime_layout.getText().equals("")) {
            UIUtils.showToast("请选择证件到期日期");
            return;
        }
        if (work_time_layout.getText().equals("")) {
            UIUtils.showToast("请选择参加工作日期");
            return;
        }
        if (out_btime_layout.getText().equals("")) {
            UIUtils.showToast("请选择外包入职时间");
            return;
        }
        if (tryMoney_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请输入试用期工资");
            return;
        }
        if (tryStartDay_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请选择试用期开始日期");
            return;
        }
        if (tryEndDay_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请选择试用期结束日期");
            return;
        }
        // A result of 1 from TimeCompareint is treated as the end date being before the start
        // date. Any other result passes.
        if (UIUtils.TimeCompareint(this, tryStartDay_tv_data.getText().toString(), tryEndDay_tv_data.getText().toString(), 1) == 1) {
            UIUtils.showToast("试用期结束日期不能小于试用期开始日期");
            return;
        }
        if (entryDay_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请选择入职日期");
            return;
        }
        if (emplType_layout.getText().toString().equals("")) {
            UIUtils.showToast("请选择员工类型");
            return;
        }
        if (depart_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请选择所属部门");
            return;
        }
        if (birthday_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请选择出生日期");
            return;
        }
        if (emergency_layout.getText().toString().equals("")) {
            UIUtils.showToast("请输入紧急人姓名");
            return;
        }
        if (emergency_type_layout.getText().toString().equals("")) {
            UIUtils.showToast("请输入紧急人关系");
            return;
        }
        if (emergency_tal_layout.getText().toString().equals("")) {
            UIUtils.showToast("请输入紧急人电话");
            return;
        }

        if (relatives_layout.getText().toString().equals("")) {
            UIUtils.showToast("请输入近亲属姓名");
            return;
        }
        if (relatives_type_layout.getText().toString().equals("")) {
            UIUtils.showToast("请输入近亲属关系");
            return;
        }
        if (relatives_tal_layout.getText().toString().equals("")) {
            UIUtils.showToast("请输入近亲属电话");
            return;
        }

        // From here on the fields are read without further checks. Coded choices send their hint
        // (the id), and where a placeholder check is written the 请选择 hint becomes an empty string.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("emplName", name_tv_data.getText().toString());//姓名
        // The sex hint holds the code that the select dialog or the initial 0 left there; only the
        // 请选择 placeholder is replaced by an empty string.
        if (!(sex_tv_data.getHint().toString().equals("请选择"))) {
            params.put("sex", sex_tv_data.getHint().toString());
        } else {
            params.put("sex", "");
        }
        params.put("birthday", birthday_tv_data.getText().toString());//生日
        params.put("nativePlace", native_tv_data.getText().toString());//籍贯
        params.put("nation", nation_tv_data.getText().toString());//民族

        params.put("marriage", marry_tv_data.getHint().toString());//婚姻状态
        params.put("mobilePhone", phone_tv_data.getText().toString());//手机
        params.put("sortNo", sortno_layout.getText());
        params.put("safeCode", grade_code_layout.getText());
        params.put("email", email_tv_data.getText().toString());//邮箱
        params.put("departID", depart_tv_data.getHint().toString());//部门ID
        params.put("major", major_tv_data.getText().toString());//专业
        params.put("graduSchool", graduate_tv_data.getText().toString());//毕业院校
        // Job title, position and education send their hint, the id, only when the text is
        // non-empty. An untouched row therefore sends an empty string rather than its placeholder
        // hint.
        params.put("professional", titl_tv_data.getText().toString().equals("") ? "" : titl_tv_data.getHint().toString());//职称

        params.put("idCard", IDcard_tv_data.getText().toString());
        params.put("positionID", position_tv_data.getText().toString().equals("") ? "" : position_tv_data.getHint().toString());//岗位id
        params.put("outWorkYears", outWorkYears_layout.getText());
        params.put("address", adress_tv_data.getText().toString());

        // The four level ids come from setOption or showSelectPositionDialog. They are empty when
        // nothing was picked or after a department change.
        params.put("posGradeID", type4Id);//职等ID
        params.put("posRankID", type3Id);//职级ID
        params.put("posSequenceID", type1Id);//序列ID
        params.put("posTypeID", type2Id);//职类ID

        params.put("entryDate", entryDay_tv_data.getText().toString());//入职日期
        params.put("qq", qq_tv_data.getText().toString());

        params.put("idCardAddress", idCardAddress.getText());
        params.put("tryStartDate", tryStartDay_tv_data.getText().toString());//试用期开始
        params.put("tryEndDate", tryEndDay_tv_data.getText().toString());//试用期结束
        params.put("leaderID", shareUserId);//直接上级
        // Fixed values sent with every submission from this screen.
        params.put("emplState", "1");
        params.put("education", education_tv_data.getText().toString().equals("") ? "" : education_tv_data.getHint().toString());//学历
        params.put("userWages", "0");

        params.put("probationWages", tryMoney_tv_data.getText().toString());//试用期工资
        params.put("remark", common_add_et.getText().toString());//备注
        params.put("tutorEmplID", tutorEmplId);
        params.put("compileDate", compileDate_layout.getText());

        params.put("emplType", emplType_layout.getHint());
        params.put("highestEducation", highestEducationName_layout.getHint().equals("请选择") ? "" : highestEducationName_layout.getHint());
        params.put("highestMajor", highestMajor_layout.getText());
        params.put("highestGraduSchool", highestGraduSchool_layout.getText());
        params.put("recruitType", recruitType_layout.getHint().equals("请选择") ? "" : recruitType_layout.getHint());
        params.put("isStudyAbroad", isStudyAbroad_layout.getHint().equals("请选择") ? "" : isStudyAbroad_layout.getHint());
        params.put("political", politicalType_layout.getHint().equals("请选择") ? "" : politicalType_layout.getHint());//政治面貌

        // Applies the same card-type mapping as the ID watcher and also refreshes cardType. The
        // earlier check ensures the text is non-empty, but text outside these four strings adds no
        // cardType entry.
        if (card_type_layout.getText().equals("身份证")) {
            cardType = "0";
            params.put("cardType", "0");//证件类型
        } else if (card_type_layout.getText().equals("港澳通行证")) {
            cardType = "1";
            params.put("cardType", "1");
        } else if (card_type_layout.getText().equals("护照")) {
            cardType = "2";
            params.put("cardType", "2");
        } else if (card_type_layout.getText().equals("其他")) {
            cardType = "3";
            params.put("cardType", "3");
        }
        params.put("cardExpireData", card_etime_layout.getText());//证件到期日期
        params.put("joinWorkData", work_time_layout.getText());//参加工作时间
        params.put("outEntryDate", out_btime_layout.getText());//外包入职时间
        params.put("joinPartyDate", in_party_time_layout.getText());//加入党派时间
        params.put("partyOrgRelAddr", party_address_layout.getText());//党组织关系地址
        params.put("accountAddress", domicile_address_layout.getText());//户籍地址
        // The household type maps 城镇 to 0, 农村 to 1 and 其他 to 2. With no selection, the
        // natureHousehold key is left out of the request.
        if (domicile_type_layout.getText().equals("城镇")) {//户口性质
            params.put("natureHousehold", "0");
        } else if (domicile_type_layout.getText().equals("农村")) {
            params.put("natureHousehold", "1");
        } else if (domicile_type_layout.getText().equals("其他")) {
            params.put("natureHousehold", "2");
        }
        params.put("graduationDate", gradu_time_layout.getText());//毕业时间
        params.put("bankCardNumber", wages_card_layout.getText());//工资卡号
        params.put("openingBank", bank_layout.getText());//开户银行
        params.put("subBank", bank_name_layout.getText());//开户银行分支
        params.put("otherLinkTel", other_contact_layout.getText());//其他联系方式
        params.put("emergencyPerson", emergency_layout.getText());
        params.put("emergencyPersonRel", emergency_type_layout.getText());
        params.put("emergencyPersonTel", emergency_tal_layout.getText());
        params.put("kinName", relatives_layout.getText());
        params.put("kinTel", relatives_tal_layout.getText());
        params.put("kinRel", relatives_type_layout.getText());
        params.put("officeLocation", work_address_layout.getText());//办公地点
        params.put("emplGroup", emplGroupId);
        params.put("emplRole", emplRoleId);
        params.put("workEmail", work_email_layout.getText());
        params.put("entryPartyDate", in_party_layout.getText());//入党日期
        params.put("entrySchoolDate", in_school_time_layout.getText());//入校时间
        params.put("joinWorkYears", outWorkYears_layout.getText());//社会工龄
        // 是 sends 0. Any other text sends the row's hint, or an empty string while the hint is
        // still the placeholder.
        if (is_recommend_layout.getText().equals("是")) {
            isRecommend = "0";
            params.put("isInternalRecom", "0");//是否内部推荐
        } else {
            params.put("isInternalRecom", is_recommend_layout.getHint().equals("请选择") ? "" : is_recommend_layout.getHint());
        }
        params.put("referrerRel", recommend_type_layout.getText());
        params.put("referrerName", recommend_layout.getText());
        params.put("dispatchCompany", dispatch_company_layout.getText());//派遣公司
        params.put("costCenter", cost_layout.getText());
        params.put("costCenterCode", cost_code_layout.getText());
        params.put("expenseAccount", price_item_layout.getText());//费用项目账户

        // Each picked path is replaced by the path that BitmapUtil.compressImage returns, so the
        // upload carries the compressed copy. With no avatar picked, the loop body does not run.
        for (String imageItem : mAlbumFiles) {
            //调用压缩工具压缩上传图片
            String newPath = BitmapUtil.compressImage(imageItem);
            File file1 = new File(newPath);
            BitmapUtil.getFileSize(file1);
            mAlbumFiles.clear();
            mAlbumFiles.add(newPath);
        }

        // The loading dialog and the disabled button block a second submission. The button is
        // enabled again only by onResponse case 0 on a non-200, non-103 reply, or by onError.
        netHelper.upLoadImageToServer(HttpManager.save_ProbationEmployee, params, mAlbumFiles);
        mLoadingDialog = new LoadingDialog(this);
        ((LoadingDialog) mLoadingDialog).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    /**
     * Rebuilds the shared list field on every call with ten states whose keys 0 to 9 follow list
     * order. The picked row index therefore equals its key and is stored as state_tv's hint; for
     * example, picking 会议 puts 2 in the hint.
     */
    private void selectState() {//选择状态
        list.clear();
        DiaLogBean diaLogBean = null;

        diaLogBean = new DiaLogBean();
        diaLogBean.setKey("0");
        diaLogBean.setValue("无");
        list.add(diaLogBean);
        diaLogBean = new DiaLogBean();
        diaLogBean.setKey("1");
        diaLogBean.setValue("私人事务");
        list.add(diaLogBean);
        diaLogBean = new DiaLogBean();
        diaLogBean.setKey("2");
        diaLogBean.setValue("会议");
        list.add(diaLogBean);
        diaLogBean = new DiaLogBean();
        diaLogBean.setKey("3");
        diaLogBean.setValue("出差");
        list.add(diaLogBean);
        diaLogBean = new DiaLogBean();
        diaLogBean.setKey("4");
        diaLogBean.setValue("临时外出");
        list.add(diaLogBean);
        diaLogBean = new DiaLogBean();
        diaLogBean.setKey("5");
        diaLogBean.setValue("假期");
        list.add(diaLogBean);
        diaLogBean = new DiaLogBean();
        diaLogBean.setKey("6");
        diaLogBean.setValue("电话呼叫");
        list.add(diaLogBean);
        diaLogBean = new DiaLogBean();
        diaLogBean.setKey("7");
        diaLogBean.setValue("工作事项");
        list.add(diaLogBean);
        diaLogBean = new DiaLogBean();
        diaLogBean.setKey("8");
        diaLogBean.setValue("特殊");
        list.add(diaLogBean);
        diaLogBean = new DiaLogBean();
        diaLogBean.setKey("9");
        diaLogBean.setValue("其他");
        list.add(diaLogBean);
        DiaLogAdapter adapter = new DiaLogAdapter(this, list);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("请选择")
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        state_tv.setText(list.get(which).getValue());
                        state_tv.setHint(which + "");
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The position id goes into textView's hint and its name into the text. When a duty field is
     * given, the position also sets the duty (id in the hint), fixes the sequence and category ids
     * and rows, and clears rank and grade because they depend on the category.
     */
    public void showSelectPositionDialog(Activity context, final List<Position> list, final TextView textView, final EditText editText) {
        KeyboardUtils.hideKeyboard(context);
        final OptionsPickerView opView =
                new OptionsPickerView.Builder(context, (options1, option2, options3, v) -> {
                    textView.setHint(list.get(options1).getValue());
                    textView.setText(list.get(options1).getText());
                    if (editText != null) {
                        editText.setHint(list.get(options1).getDutyId());
                        editText.setText(list.get(options1).getDutyName());
                        type1Id = list.get(options1).getPosSequenceID();
                        type2Id = list.get(options1).getPosTypeID();
                        nomber_layout.setText(list.get(options1).getPosSequenceName());
                        nomber_layout.setHint(list.get(options1).getPosSequenceID());
                        zhilei_layout.setText(list.get(options1).getPosTypeName());
                        zhilei_layout.setHint(list.get(options1).getPosTypeID());
                        type3Id = "";
                        type4Id = "";
                        zhiji_layout.setText("");
                        zhiji_layout.setHint("请选择");
                        zhideng_layout.setText("");
                        zhideng_layout.setHint("请选择");
                    }
                })
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleText("")
                        .build();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            items.add(list.get(i).getText());
        }
        opView.setPicker(items);
        if (!opView.isShowing()) {
            opView.show();
        }
        return;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        Dialog dialog = new LoadingDialog(this);
        dialog.dismiss();
        // Code 103 always tears down every activity through ActivityCollector and opens the login
        // screen. Other non-200 codes only show the message for ids 1, 3 and 6 and above. For ids 2
        // and 4 they also close this form, which drops everything already entered.
        switch (id) {
            case 0://提交
                // On 200 the server message is shown and the form closes. Any other code except
                // 103 shows the message and re-enables submit, provided a loading dialog exists.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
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
                        submit_btn.setEnabled(true);//恢复按钮
                    }
                }
                break;
            case 1: //政治面貌
                if (response.getCode() == 200) {
                    // The political list is turned into dialog rows whose key, the id, ends up as
                    // politicalType_layout's hint; submitFeedBack sends that hint as political.
                    listData = parsePoliticalTypeList(response.getData());
                    UIUtils.showSelectDialog(this, getPoliticalTypeDiaLog(listData), politicalType_layout.getTextView());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 2:// 岗位
                if (response.getCode() == 200) {
                    position = parseList(response.getData());
                    // An empty position list for the department shows a toast instead of an empty
                    // picker.
                    if (position.size() != 0) {
                        showSelectPositionDialog(this, position, position_tv_data, duty_tv_data);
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
                    finish();
                }
                break;
            case 3:/*获取职称*/
                if (response.getCode() == 200) {
                    position = parseList(response.getData());
                    UIUtils.showSelectDialog(this, getDiaLog(position), titl_tv_data);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 4:// 学历
                if (response.getCode() == 200) {
                    position = parseList(response.getData());
                    // The same reply fills one of two views, chosen by isClickHighlyEducated as
                    // set by the click that sent the request.
                    UIUtils.showSelectDialog(this, getDiaLog(position), isClickHighlyEducated ? highestEducationName_layout.getTextView() : education_tv_data);//显示学历列表
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 6:// 序列 职系
                if (response.getCode() == 200) {
                    // Sequence, category, rank and grade replies are read through
                    // parsePoliticalTypeLists (getList). Each reply opens setOption with the level
                    // type 1 to 4 matching its row.
                    politlistData = parsePoliticalTypeLists(response.getData());
                    if (politlistData.size() > 0) {
                        setOption(politlistData, nomber_layout.getTextView(), 1);
                    } else {
                        UIUtils.showToast("请管理员配置序列");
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
            case 7:// 职类
                if (response.getCode() == 200) {
                    politlist1Data = parsePoliticalTypeLists(response.getData());
                    if (politlist1Data.size() > 0) {
                        setOption(politlist1Data, zhilei_layout.getTextView(), 2);
                    } else {
                        UIUtils.showToast("请管理员配置职类");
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
            case 9://职级
                if (response.getCode() == 200) {
                    politlist2Data = parsePoliticalTypeLists(response.getData());
                    if (politlist2Data.size() > 0) {
                        setOption(politlist2Data, zhiji_layout.getTextView(), 3);
                    } else {
                        UIUtils.showToast("请管理员配置职级");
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
            case 10:// 职等
                if (response.getCode() == 200) {
                    politlist3Data = parsePoliticalTypeLists(response.getData());
                    if (politlist3Data.size() > 0) {
                        setOption(politlist3Data, zhideng_layout.getTextView(), 4);
                    } else {
                        UIUtils.showToast("请管理员配置职等");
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
            case 11://人员分组
                if (response.getCode() == 200) {
                    // Group and role replies use parsePoliticalTypeDatas (getData) and reuse
                    // politlist3Data, overwriting any cached grade list.
                    politlist3Data = parsePoliticalTypeDatas(response.getData());
                    if (politlist3Data.size() > 0) {
                        setOption(politlist3Data, empl_group_layout.getTextView(), 5);
                    } else {
                        UIUtils.showToast("请管理员配置人员分组");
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
            case 12: //人员角色
                if (response.getCode() == 200) {
                    politlist3Data = parsePoliticalTypeDatas(response.getData());
                    if (politlist3Data.size() > 0) {
                        setOption(politlist3Data, empl_role_layout.getTextView(), 6);
                    } else {
                        UIUtils.showToast("请管理员配置人员角色");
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
            case 15:  //获取学历类型
                if (response.getCode() == 200) {
                    // Education-type options are built with UIUtils.getPositionDiaLog and shown on
                    // educationName_layout. An empty reply shows a toast instead.
                    List<Position> positionList = parsePositionList(response.getData());
                    if (positionList.size() > 0) {
                        UIUtils.showSelectDialog(this, UIUtils.getPositionDiaLog(positionList), educationName_layout.getTextView());
                    } else {
                        UIUtils.showToast("暂无可选择的学历");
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

    /**
     * Same parsing as parseList, through PositionBean.getList.
     */
    protected List<Position> parsePositionList(String data) {
        PositionBean bean = GsonTools.changeGsonToBean(data, PositionBean.class);
        List<Position> list = bean.getList();
        return list;
    }

    /**
     * Reads the list through PoliticalTypeListBean.getData; used for the group and role replies.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeDatas(String data) {
        PoliticalTypeListBean bean = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class);
        List<PoliticalTypeListBean.ListData> list = bean.getData();
        return list;
    }

    /**
     * Reads the list through PoliticalTypeListBean.getList; used for the sequence, category, rank
     * and grade replies.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        PoliticalTypeListBean bean = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class);
        List<PoliticalTypeListBean.ListData> list = bean.getList();
        return list;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // mLoadingDialog stays non-null once any submission has started, so a later failed lookup
        // also dismisses it and re-enables the submit button.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_employeetry;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView so the destroyed activity stops receiving
        // picker events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void getEventBus(ShareUserEvb messageEvent) {


        // Events with a null user name are ignored. NUMBER 00 fills the 带教老师 row, 11 the
        // recommender, and any other value (the 1 sent by showSharePoint) the direct superior. The
        // user id is kept in a field rather than in a hint.
        if (messageEvent.getUserName() != null) {
            if (messageEvent.getNumber().equals("00")) {
                daoshi_layout.setText(messageEvent.getUserName());//带教老师
                tutorEmplId = messageEvent.getUserId();
            } else if (messageEvent.getNumber().equals("11")) {
                recommend_layout.setText(messageEvent.getUserName());//推荐人
                recommendId = messageEvent.getUserId();
            } else {
                //直接上级leader_tv_data
                leader_tv_data.setText(messageEvent.getUserName());
                shareUserId = messageEvent.getUserId();//id
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 carry TImage results. Each replaces mAlbumFiles with the original
        // paths and shows the first one. Under code 1, an intent that carries no images closes the
        // whole form.
        if (requestCode == 1) {  //照片
            if (data != null) {
                images = (ArrayList<TImage>) data.getSerializableExtra("images");
                if (mAlbumFiles.size() > 0) {
                    mAlbumFiles.clear();
                }
                if (images != null && images.size() > 0) {
                    for (int imageindex = 0; imageindex < images.size(); imageindex++) {
                        mAlbumFiles.add(images.get(imageindex).getOriginalPath().toString());
                    }
                    updateImage();
                } else {
                    finish();
                }
            }
        } else if (requestCode == 2) {
            images = (ArrayList<TImage>) data.getSerializableExtra("images");
            if (mAlbumFiles.size() > 0) {
                mAlbumFiles.clear();
            }
            if (images != null && images.size() > 0) {
                for (int imageindex = 0; imageindex < images.size(); imageindex++) {
                    mAlbumFiles.add(images.get(imageindex).getOriginalPath().toString());
                }
                updateImage();
            }
        }

        // Result code 1004 under REQUEST_CODE_CHOOSE keeps only the first picked item's path. It
        // is loaded as a round avatar, with head_img_icon passed for both fallback images.
        if (resultCode == 1004) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                if (data != null) {
                    ArrayList<ImageItem> images1 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (mAlbumFiles.size() > 0) {
                        mAlbumFiles.clear();
                    }
                    mAlbumFiles.add(images1.get(0).path);
                    BitmapFactory.decodeFile(images1.get(0).path);
                    GlideUtils.getInstance().LoadContextCircleBitmap(this, images1.get(0).path, header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
                }
            }
        }
    }

    //加载图片
    private void updateImage() {
        // Shows element 0 of mAlbumFiles, so callers must add at least one path before calling.
        GlideUtils.getInstance().LoadContextCircleBitmap(this, mAlbumFiles.get(0), header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
    }

    @Subscribe
    public void getEventBus(DeptEvb messageEvent) {
        // Only type 1 events apply. A new department invalidates the position, the duty and all
        // four level ids, because positions are looked up per department. The sequence and
        // category hints become empty, while rank and grade go back to the placeholder.
        if (messageEvent.getType().equals("1")) {
            depart_tv_data.setText(messageEvent.getDeptName());

            depart_tv_data.setHint(messageEvent.getDeptId());
            position_tv_data.setText("");
            position_tv_data.setHint("请选择");
            duty_tv_data.setText("");

            type1Id = "";
            type2Id = "";
            type3Id = "";
            type4Id = "";
            nomber_layout.setText("");
            nomber_layout.setHint("");
            zhilei_layout.setText("");
            zhilei_layout.setHint("");
            zhiji_layout.setText("");
            zhiji_layout.setHint("请选择");
            zhideng_layout.setText("");
            zhideng_layout.setHint("请选择");
            Log.e("选择部门===", "选择部门" + messageEvent.getDeptId());
        }

    }
}
