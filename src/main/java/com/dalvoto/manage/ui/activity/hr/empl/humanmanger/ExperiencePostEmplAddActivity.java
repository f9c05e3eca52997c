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

import butterknife.BindView;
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

public class ExperiencePostEmplAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    /**
     * Created only in submitData, so it stays null until the first submit; onResponse case 0 and
     * onError dismiss it and re-enable submit_btn only when it is non-null.
     */
    private Dialog mLoadingDialog;
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout ll;
    private TextView name_tv, phone_tv, qq_tv, email_tv, IDcard_tv, tryMoney_tv, duty_tv, titl_tv, adress_tv, native_tv, nation_tv, education_tv,major_tv,graduate_tv,sex_tv,leader_tv,tryStartDay_tv,tryEndDay_tv,entryDay_tv,depart_tv,position_tv,birthday_tv,marry_tv;
    private TextView must1, must2, must3, must4, must5, must6, must7, must8;
    private EditText name_tv_data, phone_tv_data, qq_tv_data, email_tv_data, IDcard_tv_data, tryMoney_tv_data, duty_tv_data, titl_tv_data,adress_tv_data,native_tv_data,nation_tv_data,education_tv_data,major_tv_data,graduate_tv_data;
    private EditText sex_tv_data, leader_tv_data,tryStartDay_tv_data,tryEndDay_tv_data,entryDay_tv_data,depart_tv_data,position_tv_data,birthday_tv_data,marry_tv_data;
    private ImageView name_iv, phone_iv, qq_iv, email_iv, IDcard_iv, tryMoney_iv, duty_iv, titl_iv,adress_iv,native_iv,nation_iv,education_iv,major_iv,graduate_iv,sex_iv,leader_iv,tryStartDay_iv,tryEndDay_iv,entryDay_iv,depart_iv,position_iv,birthday_iv,marry_iv;
    private ImageView common_select_three_top_iv, common_select_three_center_iv, common_select_three_bottom_iv, common_insert_tv,sex_tv_data_iv,leader_tv_data_iv,tryStartDay_tv_data_iv,tryEndDay_tv_data_iv,entryDay_tv_data_iv,depart_tv_data_iv,position_tv_data_iv,birthday_tv_data_iv,marry_tv_data_iv,titl_tv_data_iv,education_tv_data_iv;
    private TextView common_select_three_top_tv, common_select_three_center_tv, common_select_three_center_right_tv, common_select_three_bottom_tv, common_select_three_top_right_tv, common_select_three_bottom_right_tv;
    private LinearLayout common_select_three_ll, common_select_ll;
    private ImageView common_add_left_iv;
    private TextView common_add_title_tv;
    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    private TextView common_add_et;
    private TextView state_tv;
    private Button submit_btn;
    private EditText content_et, rate_et;
    /**
     * Backing list for the selectState dialog; it is cleared and refilled on every call so
     * repeated opens don't stack entries, and its positions match the dialog's item indices.
     */
    private List<DiaLogBean> list = new ArrayList<>();
    /**
     * Request code handed to ImageSelecterUtil.selectImage; onActivityResult accepts the picked
     * photo only when this code arrives together with result code 1004.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private ImageView header_iv;
    /**
     * Set from the "images" extra in onActivityResult cases 1 and 2, then copied path by path into
     * mAlbumFiles.
     */
    private ArrayList<TImage> images;
    /**
     * Local paths of the chosen photo; updateImage and the header preview use element 0, and
     * submitData compresses and uploads what is held here. Every new selection clears it first, so
     * earlier picks are not kept.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private String workId = "";
    /**
     * Person id received from the ShareUserEvb handler for any number other than "00" or "11";
     * submitData sends it as leaderID, which is empty when no leader was picked.
     */
    private String shareUserId = "";
    private String mttitle = "";
    private String mtschdule = "";
    /**
     * Read once when the activity object is created; the URL builders and the lookup requests in
     * onItemClick use this copy, while getPoliticalTypeList and submitData read the stored token
     * again.
     */
    private String token = SPUtils.getString("token", "");
    private String ID = "";
    /**
     * Last position-shaped list parsed in onResponse cases 2, 3 and 4; each of those responses
     * replaces it, so it only ever reflects the most recent of those lookups.
     */
    private List<Position> position = null;
    private int savenum = 1;
    /**
     * Chooses which field receives the list from request id 4: true sends it to
     * highestEducationName_layout, false to education_tv_data. Both click paths set it before
     * firing the request, because the response handler reads it only when the reply comes back.
     */
    private boolean isClickHighlyEducated = false;//false为不是最高学历

    @BindView(R.id.idCardAddress)
    ItemGroup idCardAddress;//身份证户籍/地址
    @BindView(R.id.sortno_layout)
    ItemGroup sortno_layout;
    @BindView(R.id.grade_code_layout)
    ItemGroup grade_code_layout;
    @BindView(R.id.major_layout)
    ItemGroup major_layout;
    @BindView(R.id.graduSchool_layout)
    ItemGroup graduSchool_layout;
    @BindView(R.id.domicile_address_layout)
    ItemGroup domicile_address_layout;//户口所在地
    @BindView(R.id.wages_card_layout)
    ItemGroup wages_card_layout;//发薪卡号
    @BindView(R.id.bank_layout)
    ItemGroup bank_layout;//开户银行
    @BindView(R.id.bank_name_layout)
    ItemGroup bank_name_layout;//开户支行
    @BindView(R.id.emergency_layout)
    ItemGroup emergency_layout;//紧急人姓名
    @BindView(R.id.emergency_type_layout)
    ItemGroup emergency_type_layout;//紧急人关系
    @BindView(R.id.emergency_tal_layout)
    ItemGroup emergency_tal_layout;//紧急人电话
    @BindView(R.id.relatives_layout)
    ItemGroup relatives_layout;//近亲属姓名
    @BindView(R.id.relatives_type_layout)
    ItemGroup relatives_type_layout;//近亲属关系
    @BindView(R.id.relatives_tal_layout)
    ItemGroup relatives_tal_layout;//近亲人电话
    @BindView(R.id.other_contact_layout)
    ItemGroup other_contact_layout;
    @BindView(R.id.work_address_layout)
    ItemGroup work_address_layout;
    @BindView(R.id.work_email_layout)
    ItemGroup work_email_layout;//工作邮箱
    @BindView(R.id.recommend_type_layout)
    ItemGroup recommend_type_layout;//推荐人关系
    @BindView(R.id.dispatch_company_layout)
    ItemGroup dispatch_company_layout;//派遣公司
    @BindView(R.id.cost_layout)
    ItemGroup cost_layout;//成本中心
    @BindView(R.id.cost_code_layout)
    ItemGroup cost_code_layout;//成本码
    @BindView(R.id.price_item_layout)
    ItemGroup price_item_layout;//费用科目
    @BindView(R.id.party_address_layout)
    ItemGroup party_address_layout;//党组织关系在
    @BindView(R.id.highestMajor_layout)
    ItemGroup highestMajor_layout;
    @BindView(R.id.highestGraduSchool_layout)
    ItemGroup highestGraduSchool_layout;
    /**
     * Ids of the four cascade levels shown by nomber_layout, zhilei_layout, zhiji_layout and
     * zhideng_layout; an empty string means not chosen. onItemClick refuses to request a level
     * until every level above it is set, and setOption, showSelectPositionDialog and the DeptEvb
     * handler clear the lower levels whenever an upper one changes.
     */
    private String type1Id = "";
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";
    @BindView(R.id.compileDate_layout)
    TextViewItemGroup compileDate_layout;//填表日期
    @BindView(R.id.outWorkYears_layout)
    TextViewItemGroup outWorkYears_layout;
    @BindView(R.id.emplType_layout)
    TextViewItemGroup emplType_layout;
    @BindView(R.id.highestEducationName_layout)
    TextViewItemGroup highestEducationName_layout;
    @BindView(R.id.recruitType_layout)
    TextViewItemGroup recruitType_layout;
    @BindView(R.id.isStudyAbroad_layout)
    TextViewItemGroup isStudyAbroad_layout;
    @BindView(R.id.politicalType_layout)
    TextViewItemGroup politicalType_layout;
    @BindView(R.id.educationName_layout)
    TextViewItemGroup educationName_layout;
    @BindView(R.id.nomber_layout)
    TextViewItemGroup nomber_layout;//序列
    @BindView(R.id.zhilei_layout)
    TextViewItemGroup zhilei_layout;//职类
    @BindView(R.id.zhiji_layout)
    TextViewItemGroup zhiji_layout;//职级
    @BindView(R.id.zhideng_layout)
    TextViewItemGroup zhideng_layout;//职等
    @BindView(R.id.daoshi_layout)
    TextViewItemGroup daoshi_layout;//导师
    @BindView(R.id.in_party_layout)
    TextViewItemGroup in_party_layout;
    @BindView(R.id.in_party_time_layout)
    TextViewItemGroup in_party_time_layout;//入党时间
    @BindView(R.id.in_school_time_layout)
    TextViewItemGroup in_school_time_layout;
    @BindView(R.id.empl_group_layout)
    TextViewItemGroup empl_group_layout;//人员分组
    @BindView(R.id.empl_role_layout)
    TextViewItemGroup empl_role_layout;//人员角色
    @BindView(R.id.card_type_layout)
    TextViewItemGroup card_type_layout;//证件类型
    @BindView(R.id.card_etime_layout)
    TextViewItemGroup card_etime_layout;//证件到期日期
    @BindView(R.id.domicile_type_layout)
    TextViewItemGroup domicile_type_layout;//户口性质
    @BindView(R.id.work_time_layout)
    TextViewItemGroup work_time_layout;//参加工作日期
    @BindView(R.id.out_btime_layout)
    TextViewItemGroup out_btime_layout;//外包入职时间
    @BindView(R.id.gradu_time_layout)
    TextViewItemGroup gradu_time_layout;//毕业时间
    @BindView(R.id.is_recommend_layout)
    TextViewItemGroup is_recommend_layout;//是否内部推荐
    @BindView(R.id.recommend_layout)
    TextViewItemGroup recommend_layout;//推荐人
    /**
     * Parsed lookup lists kept after each response; politlist3Data is also reused for the group
     * and role lists of request ids 11 and 12, so it holds whichever of those three replies came
     * last.
     */
    private List<PoliticalTypeBean.ListData> listData;
    private List<PoliticalTypeListBean.ListData> politlistData, politlist1Data, politlist2Data, politlist3Data;
    private String tutorEmplId = "";//导师Id
    private String emplGroupId = "";//人员分组Id
    private String emplRoleId = "";//人员角色Id
    /**
     * Numeric code for the selected document kind, recomputed from card_type_layout's label in the
     * ID watcher and again in submitData; it stays "0" until a different known label is chosen,
     * and "0" is what lets the watcher fill the birthday.
     */
    private String cardType = "0";
    private String isRecommend = "0";//是否内部推荐
    private String recommendId = "";//推荐人id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience_post_empl_add;
    }

    /**
     * Always null; every netHelper.getOrPostRequest call in this activity passes it, so those
     * lookups carry their inputs (token and ids) only in the URL built for them.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Resolves every row widget, sets labels, icons, input types and default codes, and wires the
     * listeners; the rest of the activity assumes every field assigned here is non-null, so it
     * must run before any click or response arrives.
     */
    @Override
    protected void initView() {
        // Binding must come first: the @BindView rows are null until this runs, and the listener
        // setup at the end of this method uses them. Registering with EventBus here pairs with the
        // unregister in onDestroy and lets the ShareUserEvb and DeptEvb subscribers fill the form.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        TextView titleTv = viewHelper.getView(R.id.title_tv);
        titleTv.setText("新增试岗人员信息");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // onClick casts every view's tag to int before switching, so each view wired to it needs
        // an Integer tag; 20 matches no case in the tag switch, leaving only the view-id switch to
        // act for this bar, the header row and the submit button.
        left_bar_ll.setTag(20);
        right_bar_ll.setVisibility(View.VISIBLE);

        header_iv = viewHelper.getView(R.id.infor_header_img_iv);
        ll = viewHelper.getView(R.id.infor_select_header_ll);
        ll.setOnClickListener(this);
        ll.setTag(20);
        // Each editN and selectN row is an included layout sharing the same child ids, so the row
        // is looked up first and the child inside it second; looking the child up from the
        // activity directly would return the first matching row only.
        name_iv = (ImageView) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_iv);
        name_iv.setImageResource(R.mipmap.midimage44);
        phone_iv = (ImageView) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_iv);
        phone_iv.setImageResource(R.mipmap.revise_tele);
        qq_iv = (ImageView) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_iv);
        qq_iv.setImageResource(R.mipmap.revise_qq);
        email_iv = (ImageView) findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_iv);
        email_iv.setImageResource(R.mipmap.revise_email);
        IDcard_iv = (ImageView) findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_iv);
        findViewById(R.id.edit2).findViewById(R.id.line_view).setVisibility(View.GONE);
        IDcard_iv.setImageResource(R.mipmap.midimage48);
        tryMoney_iv = (ImageView) findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_iv);
        tryMoney_iv.setImageResource(R.mipmap.midimage49);
        duty_iv = (ImageView) findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_iv);
        duty_iv.setImageResource(R.mipmap.midimage30);
        titl_iv = (ImageView) findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_iv);
        titl_iv.setImageResource(R.mipmap.midimage52);
        adress_iv = (ImageView) findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_iv);
        adress_iv.setImageResource(R.mipmap.revise_address);
        native_iv = (ImageView) findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_iv);
        native_iv.setImageResource(R.mipmap.midimage63);
        nation_iv = (ImageView) findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_iv);
        nation_iv.setImageResource(R.mipmap.revise_nation);
        // common_insert_tv and education_iv resolve to the same ImageView inside edit12, so this
        // row's icon is made visible here and given its image two lines below.
        common_insert_tv = (ImageView) findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_iv);
        common_insert_tv.setVisibility(View.VISIBLE);
        education_iv = (ImageView) findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_iv);
        education_iv.setImageResource(R.mipmap.midimage62);
        major_iv = (ImageView) findViewById(R.id.edit13).findViewById(R.id.common_input_top_r_iv);
        major_iv.setImageResource(R.mipmap.midimage35);
        graduate_iv = (ImageView) findViewById(R.id.edit14).findViewById(R.id.common_input_top_r_iv);
        graduate_iv.setImageResource(R.mipmap.midimage41);
        name_tv_data = (EditText) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_right_et);
        phone_tv_data = (EditText) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_right_et);
        phone_tv_data.setInputType(InputType.TYPE_CLASS_NUMBER);
        qq_tv_data = (EditText) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_right_et);
        qq_tv_data.setInputType(InputType.TYPE_CLASS_NUMBER);
        email_tv_data = (EditText) findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_right_et);
        IDcard_tv_data = (EditText) findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_right_et);
        tryMoney_tv_data = (EditText) findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_right_et);
        // The trial wage accepts digits with a decimal point; UIUtils.addTextChanged then attaches
        // its own handling to the same field.
        tryMoney_tv_data.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        UIUtils.addTextChanged(tryMoney_tv_data);
        duty_tv_data = (EditText) findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_right_et);
        // The duty field cannot be typed into; its text and hint are written only by
        // showSelectPositionDialog from the chosen position, and the DeptEvb handler clears the
        // text when the department changes.
        duty_tv_data.setEnabled(false);
        duty_tv_data.setHint("");
        titl_tv_data = (EditText) findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_right_et);
        adress_tv_data = (EditText) findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_right_et);
        native_tv_data = (EditText) findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_right_et);
        nation_tv_data = (EditText) findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_right_et);
        education_tv_data = (EditText) findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_right_et);
        major_tv_data = (EditText) findViewById(R.id.edit13).findViewById(R.id.common_input_top_r_right_et);
        graduate_tv_data = (EditText) findViewById(R.id.edit14).findViewById(R.id.common_input_top_r_right_et);

        // Made non-focusable so a tap opens a picker instead of the keyboard; tag 10 routes the
        // tap to request id 4 with isClickHighlyEducated reset to false. The select rows below
        // follow the same pattern with tags 1 to 9, and the title row with tag 11.
        education_tv_data.setFocusable(false);
        education_tv_data.setTag(10);
        education_tv_data.setOnClickListener(this);
        education_tv_data.setHint("请选择");

        // The required markers shown here cover name, mobile phone, document number, trial wage
        // and the select3 to select6 rows, each of which submitData rejects when empty.
        must1 = (TextView) findViewById(R.id.edit1).findViewById(R.id.must);
        must1.setVisibility(View.VISIBLE);
        must2 = (TextView) findViewById(R.id.edit2).findViewById(R.id.must);
        must2.setVisibility(View.VISIBLE);
        must3 = (TextView) findViewById(R.id.select6).findViewById(R.id.must);
        must3.setVisibility(View.VISIBLE);
        must4 = (TextView) findViewById(R.id.select3).findViewById(R.id.must);
        must4.setVisibility(View.VISIBLE);
        must5 = (TextView) findViewById(R.id.select4).findViewById(R.id.must);
        must5.setVisibility(View.VISIBLE);
        must6 = (TextView) findViewById(R.id.edit5).findViewById(R.id.must);
        must6.setVisibility(View.VISIBLE);
        must7 = (TextView) findViewById(R.id.edit6).findViewById(R.id.must);
        must7.setVisibility(View.VISIBLE);
        must8 = (TextView) findViewById(R.id.select5).findViewById(R.id.must);
        must8.setVisibility(View.VISIBLE);
        name_tv = (TextView) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_tv);
        name_tv.setText("姓名");
        phone_tv = (TextView) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_tv);
        phone_tv.setText("移动电话");
        findViewById(R.id.edit2).findViewById(R.id.line_view).setVisibility(View.GONE);
        qq_tv = (TextView) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_tv);
        qq_tv.setText("QQ");
        email_tv = (TextView) findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_tv);
        email_tv.setText("个人邮箱");
        IDcard_tv = (TextView) findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_tv);
        IDcard_tv.setText("证件号码");
        tryMoney_tv = (TextView) findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_tv);
        tryMoney_tv.setText("试岗工资");
        duty_tv = (TextView) findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_tv);
        duty_tv.setText("职务");
        titl_tv = (TextView) findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_tv);
        titl_tv.setText("职称");
        adress_tv = (TextView) findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_tv);
        adress_tv.setText("现居住地");
        native_tv = (TextView) findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_tv);
        native_tv.setText("籍贯");
        nation_tv = (TextView) findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_tv);
        nation_tv.setText("民族");
        education_tv = (TextView) findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_tv);
        education_tv.setText("学历");
        major_tv = (TextView) findViewById(R.id.edit13).findViewById(R.id.common_input_top_r_tv);
        major_tv.setText("专业");
        graduate_tv = (TextView) findViewById(R.id.edit14).findViewById(R.id.common_input_top_r_tv);
        graduate_tv.setText("毕业院校");

        sex_tv = (TextView) findViewById(R.id.select1).findViewById(R.id.common_input_top_r_tv);
        sex_tv.setText("性别");
        leader_tv = (TextView) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_tv);
        leader_tv.setText("直接上级");
        tryStartDay_tv = (TextView) findViewById(R.id.select3).findViewById(R.id.common_input_top_r_tv);
        tryStartDay_tv.setText("试岗开始日期");
        tryEndDay_tv = (TextView) findViewById(R.id.select4).findViewById(R.id.common_input_top_r_tv);
        tryEndDay_tv.setText("试岗结束日期");
        entryDay_tv = (TextView) findViewById(R.id.select5).findViewById(R.id.common_input_top_r_tv);
        entryDay_tv.setText("入职日期");
        depart_tv = (TextView) findViewById(R.id.select6).findViewById(R.id.common_input_top_r_tv);
        depart_tv.setText("所属部门");
        position_tv = (TextView) findViewById(R.id.select7).findViewById(R.id.common_input_top_r_tv);
        position_tv.setText("岗位");
        // For the select8 row the label text is written into its must view, and the ordinary label
        // view is only made visible with whatever text it already holds.
        birthday_tv = (TextView) findViewById(R.id.select8).findViewById(R.id.must);
        findViewById(R.id.select8).findViewById(R.id.common_input_top_r_tv).setVisibility(View.VISIBLE);
        birthday_tv.setText("出生日期");
        marry_tv = (TextView) findViewById(R.id.select9).findViewById(R.id.common_input_top_r_tv);
        findViewById(R.id.select9).findViewById(R.id.line_view).setVisibility(View.GONE);
        marry_tv.setText("婚姻状态");

        sex_iv = (ImageView) findViewById(R.id.select1).findViewById(R.id.common_input_top_r_iv);
        sex_iv.setImageResource(R.mipmap.revise_marriage);
        leader_iv = (ImageView) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_iv);
        leader_iv.setImageResource(R.mipmap.midimage44);
        tryStartDay_iv = (ImageView) findViewById(R.id.select3).findViewById(R.id.common_input_top_r_iv);
        tryStartDay_iv.setImageResource(R.mipmap.feed_time_icon);
        tryEndDay_iv = (ImageView) findViewById(R.id.select4).findViewById(R.id.common_input_top_r_iv);
        tryEndDay_iv.setImageResource(R.mipmap.midimage1);
        entryDay_iv = (ImageView) findViewById(R.id.select5).findViewById(R.id.common_input_top_r_iv);
        entryDay_iv.setImageResource(R.mipmap.midimage27);
        depart_iv = (ImageView) findViewById(R.id.select6).findViewById(R.id.common_input_top_r_iv);
        depart_iv.setImageResource(R.mipmap.midimage40);
        position_iv = (ImageView) findViewById(R.id.select7).findViewById(R.id.common_input_top_r_iv);
        position_iv.setImageResource(R.mipmap.midimage27);
        birthday_iv = (ImageView) findViewById(R.id.select8).findViewById(R.id.common_input_top_r_iv);
        birthday_iv.setImageResource(R.mipmap.midimage54);
        marry_iv = (ImageView) findViewById(R.id.select9).findViewById(R.id.common_input_top_r_iv);
        marry_iv.setImageResource(R.mipmap.revise_marriage);

        // Sex starts as 男 with code "0" in the hint, so an untouched field still submits a value;
        // marriage below starts the same way with 未婚 and "0". submitData sends the hint, not the
        // label, for both.
        sex_tv_data = (EditText) findViewById(R.id.select1).findViewById(R.id.common_input_top_r_right_et);
        sex_tv_data.setFocusable(false);
        sex_tv_data.setOnClickListener(this);
        sex_tv_data.setTag(1);
        sex_tv_data.setHint("0");
        sex_tv_data.setText("男");

        // Tags 3 to 9 on the select rows are the keys of onClick's tag switch; changing a tag here
        // without changing that switch leaves the row's picker unreachable.
        tryStartDay_tv_data = (EditText) findViewById(R.id.select3).findViewById(R.id.common_input_top_r_right_et);
        tryStartDay_tv_data.setFocusable(false);
        tryStartDay_tv_data.setOnClickListener(this);
        tryStartDay_tv_data.setTag(3);
        tryStartDay_tv_data.setHint("请选择");

        tryEndDay_tv_data = (EditText) findViewById(R.id.select4).findViewById(R.id.common_input_top_r_right_et);
        tryEndDay_tv_data.setFocusable(false);
        tryEndDay_tv_data.setOnClickListener(this);
        tryEndDay_tv_data.setTag(4);
        tryEndDay_tv_data.setHint("请选择");

        entryDay_tv_data = (EditText) findViewById(R.id.select5).findViewById(R.id.common_input_top_r_right_et);
        entryDay_tv_data.setFocusable(false);
        entryDay_tv_data.setOnClickListener(this);
        entryDay_tv_data.setTag(5);
        entryDay_tv_data.setHint("请选择");

        leader_tv_data = (EditText) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_right_et);
        leader_tv_data.setFocusable(false);
        leader_tv_data.setOnClickListener(this);
        leader_tv_data.setTag(2);
        leader_tv_data.setHint("请选择");


        depart_tv_data = (EditText) findViewById(R.id.select6).findViewById(R.id.common_input_top_r_right_et);
        depart_tv_data.setFocusable(false);
        depart_tv_data.setOnClickListener(this);
        depart_tv_data.setTag(6);
        depart_tv_data.setHint("请选择");

        position_tv_data = (EditText) findViewById(R.id.select7).findViewById(R.id.common_input_top_r_right_et);
        position_tv_data.setFocusable(false);
        position_tv_data.setOnClickListener(this);
        position_tv_data.setTag(7);
        position_tv_data.setHint("请选择");

        birthday_tv_data = (EditText) findViewById(R.id.select8).findViewById(R.id.common_input_top_r_right_et);
        birthday_tv_data.setFocusable(false);
        birthday_tv_data.setOnClickListener(this);
        birthday_tv_data.setTag(8);
        birthday_tv_data.setHint("请选择");

        marry_tv_data = (EditText) findViewById(R.id.select9).findViewById(R.id.common_input_top_r_right_et);
        marry_tv_data.setFocusable(false);
        marry_tv_data.setOnClickListener(this);
        marry_tv_data.setTag(9);
        marry_tv_data.setText("未婚");
        marry_tv_data.setHint("0");

        titl_tv_data.setFocusable(false);
        titl_tv_data.setOnClickListener(this);
        titl_tv_data.setTag(11);
        titl_tv_data.setHint("请选择");

        // Shows the insert indicator on each of the nine select rows, one view per row.
        sex_tv_data_iv = (ImageView) findViewById(R.id.select1).findViewById(R.id.common_input_top_r_insert_tv);
        sex_tv_data_iv.setVisibility(View.VISIBLE);
        tryStartDay_tv_data_iv = (ImageView) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_insert_tv);
        tryStartDay_tv_data_iv.setVisibility(View.VISIBLE);
        tryEndDay_tv_data_iv = (ImageView) findViewById(R.id.select3).findViewById(R.id.common_input_top_r_insert_tv);
        tryEndDay_tv_data_iv.setVisibility(View.VISIBLE);
        entryDay_tv_data_iv = (ImageView) findViewById(R.id.select4).findViewById(R.id.common_input_top_r_insert_tv);
        entryDay_tv_data_iv.setVisibility(View.VISIBLE);
        leader_tv_data_iv = (ImageView) findViewById(R.id.select5).findViewById(R.id.common_input_top_r_insert_tv);
        leader_tv_data_iv.setVisibility(View.VISIBLE);
        depart_tv_data_iv = (ImageView) findViewById(R.id.select6).findViewById(R.id.common_input_top_r_insert_tv);
        depart_tv_data_iv.setVisibility(View.VISIBLE);
        position_tv_data_iv = (ImageView) findViewById(R.id.select7).findViewById(R.id.common_input_top_r_insert_tv);
        position_tv_data_iv.setVisibility(View.VISIBLE);
        birthday_tv_data_iv = (ImageView) findViewById(R.id.select8).findViewById(R.id.common_input_top_r_insert_tv);
        birthday_tv_data_iv.setVisibility(View.VISIBLE);
        marry_tv_data_iv = (ImageView) findViewById(R.id.select9).findViewById(R.id.common_input_top_r_insert_tv);
        marry_tv_data_iv.setVisibility(View.VISIBLE);

        titl_tv_data_iv = (ImageView) findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_insert_tv);
        titl_tv_data_iv.setVisibility(View.VISIBLE);
        education_tv_data_iv = (ImageView) findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_insert_tv);
        education_tv_data_iv.setVisibility(View.VISIBLE);

        // Runs only while the document number field has focus, as wired by addTextChangedListener.
        // It re-derives cardType from the current card_type_layout label, keeping the previous
        // value when the label matches none of the four names, then fills the birthday only for
        // document type "0" with exactly 18 characters.
        TextWatcher cardNoWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (card_type_layout.getText().equals("身份证")) {
                    cardType = "0";
                } else if (card_type_layout.getText().equals("港澳通行证")) {
                    cardType = "1";
                } else if (card_type_layout.getText().equals("护照")) {
                    cardType = "2";
                } else if (card_type_layout.getText().equals("其他")) {
                    cardType = "3";
                }
                // 18位身份证号的第7-14位为出生日期
                if (cardType.equals("0") && s.toString().length() == 18) {
                    // Example: 123456199001021234 gives the substrings 1990, 01 and 02, so the
                    // birthday becomes 1990-01-02. Any later edit that keeps the length at 18
                    // overwrites a birthday that was picked by hand.
                    birthday_tv_data.setText(s.toString().substring(6, 10) + "-" + s.toString().substring(10, 12) + "-" + s.toString().substring(12, 14));
                }
            }
        };
        // Attached through the focus helper, so text changes made while the field is unfocused do
        // not touch the birthday.
        addTextChangedListener(IDcard_tv_data, cardNoWatcher);

        common_add_left_iv = viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("备注");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = viewHelper.getView(R.id.common_add_et);
        // The submit button carries tag 20 for the same reason as the bar buttons: onClick needs
        // an Integer tag on every view it receives.
        submit_btn = viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);
        submit_btn.setTag(20);

        // Every TextViewItemGroup row that opens a picker or a chooser reports to onItemClick;
        // outWorkYears_layout is not registered and is written by countTime instead.
        compileDate_layout.setItemOnClickListener(this);
        emplType_layout.setItemOnClickListener(this);
        highestEducationName_layout.setItemOnClickListener(this);
        recruitType_layout.setItemOnClickListener(this);
        isStudyAbroad_layout.setItemOnClickListener(this);
        politicalType_layout.setItemOnClickListener(this);
        educationName_layout.setItemOnClickListener(this);
        nomber_layout.setItemOnClickListener(this);
        zhilei_layout.setItemOnClickListener(this);
        zhiji_layout.setItemOnClickListener(this);
        zhideng_layout.setItemOnClickListener(this);
        daoshi_layout.setItemOnClickListener(this);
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

    /**
     * 添加TextWatcher，仅在获得焦点时生效
     *
     * @param editText
     * @param textWatcher
     */
    private void addTextChangedListener(final EditText editText, final TextWatcher textWatcher) {
        // Replaces any focus listener already on the view. The watcher is added on focus gain and
        // removed on focus loss, so it is attached at most once at a time and not at all until the
        // field first gains focus.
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

    /**
     * Handles clicks on the bar, the header photo row, the submit button and every tagged EditText
     * created in initView.
     */
    @Override
    public void onClick(View v) {
        // Both switches run for every click: the first acts on the view id, the second on the
        // Integer tag, so a view with an id case and a tag other than 20 would trigger two
        // actions. A view with no tag throws when its null tag is unboxed.
        int tag = (int) v.getTag();
        switch (v.getId()) {
            case R.id.infor_select_header_ll:
                // Callback type 2 and type 1 both open the image selector for a single image with
                // REQUEST_CODE_CHOOSE, differing only in the extra flag passed for type 1; the
                // chosen file comes back through onActivityResult.
                new ImagedialogUtil(this, header_iv, new ImagedialogUtil.OnItemClickListener() {
                    @Override
                    public void onClickListener(int type) {
                        Log.i("type", "Type=" + type);
                        if (type == 2) {
                            ImageSelecterUtil.selectImage(ExperiencePostEmplAddActivity.this, 1, true, REQUEST_CODE_CHOOSE);
                        } else if (type == 1) {
                            ImageSelecterUtil.selectImage(ExperiencePostEmplAddActivity.this, 1, true, true, REQUEST_CODE_CHOOSE);
                        }
                    }
                });
                break;
            case R.id.common_select_three_top_right_tv:
                UIUtils.showShiftSelect(this, common_select_three_top_right_tv);
                break;
            case R.id.common_select_three_center_right_tv:
                UIUtils.showShiftSelect(this, common_select_three_center_right_tv);
                break;
            case R.id.common_select_three_bottom_right_tv:
                showSharePoint("1");
                break;
            case R.id.work_feedback_state_tv:
                selectState();
                break;
            case R.id.left_bar_ll:
                // Closes the screen without saving anything entered so far.
                this.finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
            default:
                break;

        }
        switch (tag) {
            case 11:
                // Tag 11 is the title field: the job title list comes back as request id 3 and is
                // shown into titl_tv_data.
                netHelper.getOrPostRequest(3, getUrl1(), getParameter(), null);
                break;
            case 10:
                // Cleared because an earlier tap on highestEducationName_layout leaves the flag
                // true; without this reset the education list would land in the highest-education
                // row.
                isClickHighlyEducated = false;
                netHelper.getOrPostRequest(4, getUrl2(), getParameter(), null);
                break;
            case 1:
                UIUtils.showSelectDialog(this, UIUtils.getsexDiaLog(), sex_tv_data);
                break;
            case 2:
                // Leader chooser: it passes NUMBER "1", which matches neither "00" nor "11" in
                // getEventBus(ShareUserEvb), so the pick fills leader_tv_data and shareUserId.
                showSharePoint("1");
                break;
            case 3:
                UIUtils.showShiftSelect(this, tryStartDay_tv_data);
                break;
            case 4:
                UIUtils.showShiftSelect(this, tryEndDay_tv_data);
                break;
            case 5:
                UIUtils.showShiftSelect(this, entryDay_tv_data);
                break;
            case 6:
                // The chosen department returns through getEventBus(DeptEvb), which acts only on
                // events of type "1".
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case 7:
                // Positions are listed per department, using the department id kept in
                // depart_tv_data's hint; before a department is chosen that hint is still 请选择 and
                // goes into the URL as is.
                netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
                break;
            case 8:
                UIUtils.showShiftSelect(this, birthday_tv_data);
                break;
            case 9:
                UIUtils.showSelectDialog(this, UIUtils.getMarryDiaLog(), marry_tv_data);
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches by view id for the TextViewItemGroup rows; the bundle made at the top is only a
     * default, since the chooser cases recreate it before filling it.
     */
    @Override
    public void onItemClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.compileDate_layout://填表日期
                UIUtils.showShiftSelect(this, compileDate_layout.getTextView());
                break;
            case R.id.emplType_layout://员工类型
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(UIUtils.getEmplType()), emplType_layout.getTextView());
                break;
            case R.id.highestEducationName_layout://最高学历
                // Set before the request because the reply is handled later in onResponse case 4,
                // which reads the flag to pick the target row.
                isClickHighlyEducated = true;
                netHelper.getOrPostRequest(4, getUrl2(), getParameter(), null);
                break;
            case R.id.educationName_layout://学历
                // Fetched with request id 15 from HttpManager.getEducationList(token), a separate
                // route from the getUrl2 list used by the other two education pickers.
                netHelper.getOrPostRequest(15, HttpManager.getEducationList(token), getParameter(), null);
                break;
            case R.id.recruitType_layout://招聘类型
                // The fixed choice rows (recruit type, domestic or abroad, recommendation,
                // document kind, household nature) are built from string arrays here; submitData
                // later reads each row's hint or label.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"社招", "校招"}), recruitType_layout.getTextView());
                break;
            case R.id.isStudyAbroad_layout://国内外
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"国内", "国外"}), isStudyAbroad_layout.getTextView());
                break;
            case R.id.politicalType_layout://政治面貌
                // The argument is the request id, so the reply is handled by onResponse case 1.
                getPoliticalTypeList(1);
                break;
            case R.id.nomber_layout://序列
                getData();
                break;
            case R.id.zhilei_layout://职类
                // Level two of the cascade is requested with level one's id, so nothing is sent
                // until type1Id is set; the reply is request id 7.
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选先择序列");
                } else {
                    netHelper.getOrPostRequest(7, HttpManager.getPositionTypeListTypeData(token, type1Id), getParameter(), null);
                }
                break;
            case R.id.zhiji_layout: //获取职级列表
                // Level three needs both upper levels; the request itself carries only type2Id and
                // comes back as request id 9.
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选先择序列");
                } else if (type2Id.equals("")) {
                    UIUtils.showToast("请选先择职类");
                } else {
                    netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id), getParameter(), null);
                }
                break;
            case R.id.zhideng_layout:
                // Level four checks all three upper ids in order and toasts the first one missing,
                // then requests with type3Id as request id 10.
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选先择序列");
                } else if (type2Id.equals("")) {
                    UIUtils.showToast("请选先择职类");
                } else if (type3Id.equals("")) {
                    UIUtils.showToast("请选先择职级");
                } else {
                    netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token, type3Id), getParameter(), null);
                }
                break;
            case R.id.is_recommend_layout://是否内部推荐
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"是", "否"}), is_recommend_layout.getTextView());
                break;
            // Tutor chooser: NUMBER "00" is the value getEventBus(ShareUserEvb) tests to fill
            // daoshi_layout and tutorEmplId.
            case R.id.daoshi_layout://导师
                bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("type", "-1");
                bundle.putString("NUMBER", "00");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            // Recommender chooser with NUMBER "11"; the chosen person is applied by the "11"
            // branch of getEventBus(ShareUserEvb), which fills recommend_layout and recommendId.
            case R.id.recommend_layout: {//推荐人
                bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "11");
                bundle.putString("type", "0");
                startActivityForResult(SelectMuiltEmplListActivity.class, 1001, bundle);

            }
            break;
            case R.id.in_party_layout:
                UIUtils.showShiftSelect(this, in_party_layout.getTextView());
                break;
            case R.id.in_school_time_layout:
                UIUtils.showShiftSelect(this, in_school_time_layout.getTextView());
                break;
            case R.id.empl_group_layout://人员分组
                netHelper.getOrPostRequest(11, HttpManager.getEmplGroupList(token), getParameter(), null);
                break;
            case R.id.empl_role_layout://人员角色
                netHelper.getOrPostRequest(12, HttpManager.getEmplRoleList(token), getParameter(), null);
                break;
            case R.id.card_type_layout://证件类型
                // These labels are the exact strings the ID watcher and submitData compare against
                // when deriving cardType, so they must change together.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"身份证", "港澳通行证", "护照", "其他"}), card_type_layout.getTextView());
                break;
            case R.id.domicile_type_layout://户口性质
                // These three labels are the ones submitData maps to the natureHousehold codes
                // "0", "1" and "2".
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"城镇", "农村", "其他"}), domicile_type_layout.getTextView());
                break;
            case R.id.card_etime_layout://证件到期日期
                UIUtils.showShiftSelect(this, card_etime_layout.getTextView());
                break;
            case R.id.work_time_layout://参加工作日期
                // Uses showDateTimeSelect instead of UIUtils.showShiftSelect because picking this
                // date also recomputes outWorkYears_layout.
                showDateTimeSelect(this, work_time_layout.getTextView());
                break;
            case R.id.out_btime_layout://外包入职时间
                UIUtils.showShiftSelect(this, out_btime_layout.getTextView());
                break;
            case R.id.gradu_time_layout://毕业时间
                UIUtils.showShiftSelect(this, gradu_time_layout.getTextView());
                break;
            case R.id.in_party_time_layout://入党时间
                UIUtils.showShiftSelect(this, in_party_time_layout.getTextView());
                break;
        }
    }

    /**
     * 选择日期
     *
     * @param context
     * @param textView
     */
    public void showDateTimeSelect(Activity context, final TextView textView) {
        // Hides the keyboard first so it does not cover the picker. Only the year, month and day
        // columns are shown; the cancel button is labelled 清空 and its onTimeEmpty callback empties
        // the field.
        KeyboardUtils.hideKeyboard(context);
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(UIUtils.getDateNoTime(date));
                // countTime parses both strings as yyyy-MM-dd, so the text from
                // UIUtils.getDateNoTime and DateUtil.getToDay must use that layout; today's date
                // is the end point of the span.
                countTime(UIUtils.getDateNoTime(date).toString(), DateUtil.getToDay(System.currentTimeMillis()));
            }

            @Override
            public void onTimeEmpty(String date, View v) {
                // Clearing the date leaves outWorkYears_layout at its last computed value.
                textView.setText("");
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("清空").setSubmitText("确定").setContentSize(18).setOutSideCancelable(true).isCenterLabel(false).build();
        pvTime.show();
    }

    /**
     * 根据参加工作日期计算社会工龄
     *
     * @param startTime
     * @param endTime
     */
    private void countTime(String startTime, String endTime) {
        // Both dates are parsed with the same pattern and compared in milliseconds; a start after
        // today only toasts and leaves outWorkYears_layout unchanged, while an equal or earlier
        // start writes the result of DateUtil.yearCompare. That text is later sent as both
        // outWorkYears and joinWorkYears.
        Date endDdte = DateUtil.str2Date(endTime, "yyyy-MM-dd");
        Date startDate = DateUtil.str2Date(startTime, "yyyy-MM-dd");
        if (startDate.getTime() > endDdte.getTime()) {
            UIUtils.showToast("参加工作日期不能大于当前时间");
        } else {
            String countTime = DateUtil.yearCompare(startDate, endDdte);
            Log.e("countTimes", "社会工龄" + countTime);
            outWorkYears_layout.setText(countTime);
        }
    }

    public void getData() {
        // Level one of the cascade has no parent, so it is requested with the fixed argument "0";
        // the reply is onResponse case 6.
        netHelper.getOrPostRequest(6, HttpManager.getSelectPositionTypeData(token, "0"), getParameter(), null);
    }

    protected String getUrl() {
        // The query is joined by plain string concatenation without encoding; deptId comes from
        // depart_tv_data's hint, which the DeptEvb handler sets to the chosen department id.
        return HttpManager.get_position_BydeptID + "?token=" + token + "&deptId=" + depart_tv_data.getHint();

    }

    protected String getUrl1() {
        // Job title list URL; its reply is request id 3.
        return HttpManager.getJobTitleList + "?token=" + token;
    }

    protected String getUrl2() {
        // Education list URL shared by the education and highest-education pickers; replies are
        // request id 4.
        return HttpManager.getEducationList + "?token=" + token;
    }

    /**
     * 获取政治面貌列表
     */
    private void getPoliticalTypeList(int resultId) {
        // Unlike the other lookups this one uses getRequest with the token in a parameter map,
        // read again from SPUtils rather than from the token field. resultId becomes the request
        // id, and onItemClick passes 1.
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("token", SPUtils.getString("token", ""));
        netHelper.getRequest(resultId, HttpManager.getPoliticalTypeList, parameter, null);
    }

    protected List<PoliticalTypeBean.ListData> parsePoliticalTypeList(String response) {
        // Reads the data element of PoliticalTypeBean; parsePoliticalTypeLists reads the list
        // element of PoliticalTypeListBean and parsePoliticalTypeDatas its data element, so the
        // parser chosen must match the reply field each request fills.
        PoliticalTypeBean politicalTypeBean = GsonTools.changeGsonToBean(response, PoliticalTypeBean.class);
        List<PoliticalTypeBean.ListData> list1 = politicalTypeBean.getData();
        return list1;
    }

    protected List<Position> parseList(String response) {
        // Shared by request ids 2, 3 and 4; parsePositionList does the same for request id 15.
        PositionBean positionBean = GsonTools.changeGsonToBean(response, PositionBean.class);
        List<Position> positions = positionBean.getList();
        return positions;
    }

    private List<DiaLogBean> getDiaLog(List<Position> positions) {
        // Maps each position's value to the dialog key and its text to the dialog value, leaves
        // count empty and keeps the input order.
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < positions.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(positions.get(i).getValue());
            diaLogBean.setValue(positions.get(i).getText());
            diaLogBean.setCount("");
            list.add(diaLogBean);
        }
        return list;
    }

    private List<DiaLogPositionBean> getDiaLog1(List<Position> positions) {
        // Same mapping as getDiaLog, plus each position's duty name.
        List<DiaLogPositionBean> list = new ArrayList<>();
        for (int i = 0; i < positions.size(); i++) {
            DiaLogPositionBean diaLogBean = new DiaLogPositionBean();
            diaLogBean.setKey(positions.get(i).getValue());
            diaLogBean.setValue(positions.get(i).getText());
            diaLogBean.setDutyName(positions.get(i).getDutyName());
            diaLogBean.setCount("");
            list.add(diaLogBean);
        }
        return list;
    }

    private List<DiaLogBean> getPoliticalTypeDiaLog(List<PoliticalTypeBean.ListData> items) {
        // Same key and value mapping as getDiaLog, applied to the political status items.
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(items.get(i).getValue());
            diaLogBean.setValue(items.get(i).getText());
            diaLogBean.setCount("");
            list.add(diaLogBean);
        }
        return list;
    }

    private void showSharePoint(String NUMBER) {
        // Opens a single-select employee chooser. The NUMBER values passed here and in onItemClick
        // ("1", "00", "11") line up with the branches of getEventBus(ShareUserEvb), which decides
        // which field gets the chosen person.
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", false);
        bundle.putString("NUMBER", NUMBER);
        bundle.putString("type", "-1");
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    /**
     * 岗位弹出框
     *
     * @param context
     * @param list
     * @param textView
     */
    public void showSelectPositionDialog(Activity context, final List<Position> list, final TextView textView, final EditText editText) {
        KeyboardUtils.hideKeyboard(context);
        // Picker rows are built from list in order, so options1 indexes list directly. On confirm
        // the position id goes to textView's hint and its name to the text; when editText is given
        // it also receives the duty id in its hint and the duty name in its text.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, (options1, options2, options3, v) -> {
            textView.setHint(list.get(options1).getValue());
            textView.setText(list.get(options1).getText());
            if (editText != null) {
                editText.setHint(list.get(options1).getDutyId());
                editText.setText(list.get(options1).getDutyName());

                // A position fixes the first two cascade levels, so they are copied from it and
                // shown in nomber_layout and zhilei_layout; levels three and four depend on level
                // two and are reset to empty with the 请选择 hint.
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
        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();
        List<String> pickerLists = new ArrayList<>();
        for (int a = 0; a < list.size(); a++) {
            pickerLists.add(list.get(a).getText());
        }
        pvOptions.setPicker(pickerLists);
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    public void setOption(List<PoliticalTypeListBean.ListData> listDataList, TextView textView, int position) {
        // Turns a lookup list into DiaLogBean rows and shows them in a one-column picker. position
        // selects what the confirm handler updates: 1 to 4 are the cascade levels, 5 the employee
        // group and 6 the employee role; each writes the chosen key to the matching id field and
        // to textView's hint, and the label to its text.
        KeyboardUtils.hideKeyboard(this);
        List<DiaLogBean> list = new ArrayList<>();
        for (int a = 0; a < listDataList.size(); a++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(listDataList.get(a).getValue());
            bean.setValue(listDataList.get(a).getText());
            // The count slot holds sortNo; the picker below shows only the values.
            bean.setCount(listDataList.get(a).getSortNo());
            list.add(bean);
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            // Lower levels are cleared only when the label changes. Example: with level one
            // showing A, picking B clears type2Id to type4Id and resets zhilei_layout,
            // zhiji_layout and zhideng_layout, while picking A again keeps them. The comparison is
            // by label, so two entries sharing a label but not a key would not clear.
            if (position == 1) {
                if (!textView.getText().toString().equals(list.get(options1).getValue())) {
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
                type1Id = list.get(options1).getKey();
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());
            } else if (position == 2) {
                // A level two change clears levels three and four the same way.
                if (!textView.getText().toString().equals(list.get(options1).getValue())) {
                    type3Id = "";
                    type4Id = "";
                    zhiji_layout.setText("");
                    zhiji_layout.setHint("请选择");
                    zhideng_layout.setText("");
                    zhideng_layout.setHint("请选择");
                }
                type2Id = list.get(options1).getKey();
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());

            } else if (position == 3) {
                // A level three change clears only level four.
                if (!textView.getText().toString().equals(list.get(options1).getValue())) {
                    type4Id = "";
                    zhideng_layout.setText("");
                    zhideng_layout.setHint("请选择");
                }
                type3Id = list.get(options1).getKey();
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());

            } else if (position == 4) {
                // Level four has nothing below it, so it is stored without clearing anything.
                type4Id = list.get(options1).getKey();
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());

            } else if (position == 5) {
                emplGroupId = list.get(options1).getKey();
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());
            } else if (position == 6) {
                emplRoleId = list.get(options1).getKey();
                textView.setHint(list.get(options1).getKey());
                textView.setText(list.get(options1).getValue());
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();
        List<String> pickerLists = new ArrayList<>();
        for (int a = 0; a < list.size(); a++) {
            pickerLists.add(list.get(a).getValue());
        }
        pvOptions.setPicker(pickerLists);
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast naming that field;
     * only when every check passes are the parameters built and the upload started. For a 身份证
     * document the number must also pass IDCardValidate.validate_effective, whose result is
     * compared with the string "true"; other document kinds only need a non-empty number.
     */
    private void submitData() {
        if (name_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请输入姓名");
        } else if (phone_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请输入移动电话");
        } else if (sortno_layout.getText().equals("")) {
            UIUtils.showToast("请输入排序号");
        } else if (card_type_layout.getText().equals("")) {
            UIUtils.showToast("请选择证件类型");
        } else if (IDcard_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请输入证件号码");

        } else if (card_type_layout.getText().equals("身份证") && !IDCardValidate.validate_effective(IDcard_tv_data.getText().toString(), false).equals("true")) {
            UIUtils.showToast("身份证格式验证错误");
        } else if (card_etime_layout.getText().equals("")) {
            UIUtils.showToast("请选择证件到期日期");
        } else if (work_time_layout.getText().equals("")) {
            UIUtils.showToast("请选择参加工作日期");
        } else if (out_btime_layout.getText().equals("")) {
            UIUtils.showToast("请选择外包入职时间");

        } else if (tryMoney_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请输入试岗工资");
        } else if (tryStartDay_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请选择试岗开始日期");
        } else if (tryEndDay_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请选择试岗结束日期");

        } else if (UIUtils.TimeCompareint(this, tryStartDay_tv_data.getText().toString(), tryEndDay_tv_data.getText().toString(), 1) == 1) {
            UIUtils.showToast("试岗结束日期不能小于试岗开始日期");
        } else if (entryDay_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请选择入职日期");
        } else if (emplType_layout.getText().toString().equals("")) {
            UIUtils.showToast("请选择员工类型");
        } else if (depart_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请选择所属部门");
        } else if (birthday_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请选择出生日期");
        } else if (emergency_layout.getText().toString().equals("")) {
            UIUtils.showToast("请输入紧急人姓名");
        } else if (emergency_type_layout.getText().toString().equals("")) {
            UIUtils.showToast("请输入紧急人关系");
        } else if (emergency_tal_layout.getText().toString().equals("")) {
            UIUtils.showToast("请输入紧急人电话");
        } else if (relatives_layout.getText().toString().equals("")) {
            UIUtils.showToast("请输入近亲属姓名");
        } else if (relatives_type_layout.getText().toString().equals("")) {
            UIUtils.showToast("请输入近亲属关系");
        } else if (relatives_tal_layout.getText().toString().equals("")) {
            UIUtils.showToast("请输入近亲属电话");
        } else {
            // The token is read again from SPUtils here rather than taken from the token field.
            HashMap<String, String> paramen = new HashMap<>();
            paramen.put("token", SPUtils.getString("token", ""));
            paramen.put("emplName", name_tv_data.getText().toString());
            // sex is sent from the hint, which holds the code, and a hint of 请选择 is sent as empty;
            // marriage below is sent from its hint without that check.
            if (!sex_tv_data.getHint().toString().equals("请选择")) {
                paramen.put("sex", sex_tv_data.getHint().toString());
            } else {
                paramen.put("sex", "");
            }
            paramen.put("birthday", birthday_tv_data.getText().toString());
            paramen.put("nativePlace", native_tv_data.getText().toString());
            paramen.put("nation", nation_tv_data.getText().toString());
            paramen.put("marriage", marry_tv_data.getHint().toString());
            paramen.put("mobilePhone", phone_tv_data.getText().toString());
            paramen.put("sortNo", sortno_layout.getText());
            paramen.put("safeCode", grade_code_layout.getText());
            paramen.put("email", email_tv_data.getText().toString());
            paramen.put("departID", depart_tv_data.getHint().toString());
            paramen.put("major", major_layout.getText().toString());
            paramen.put("graduSchool", graduSchool_layout.getText().toString());
            // Title and position send their hint, the code, only when a label is shown; an
            // untouched field still has the 请选择 hint, so an empty string is sent instead.
            paramen.put("professional", titl_tv_data.getText().toString().equals("") ? "" : titl_tv_data.getHint().toString());
            paramen.put("idCard", IDcard_tv_data.getText().toString());
            paramen.put("positionID", position_tv_data.getText().toString().equals("") ? "" : position_tv_data.getHint().toString());
            paramen.put("outWorkYears", outWorkYears_layout.getText());//进入社会年限
            paramen.put("address", adress_tv_data.getText().toString());
            paramen.put("entryDate", entryDay_tv_data.getText().toString());
            paramen.put("qq", qq_tv_data.getText().toString());
            // The four cascade ids are sent as stored; an unchosen level is an empty string.
            paramen.put("posGradeID", type4Id);//职等Id
            paramen.put("posRankID", type3Id);//职级Id
            paramen.put("posSequenceID", type1Id);//序列Id
            paramen.put("posTypeID", type2Id);//职类Id
            paramen.put("tryStartDate", tryStartDay_tv_data.getText().toString());
            paramen.put("tryEndDate", tryEndDay_tv_data.getText().toString());
            paramen.put("leaderID", shareUserId);
            // emplState and userWages are fixed values for every record sent from this screen.
            paramen.put("emplState", "11");
            // education comes from educationName_layout, filled by request id 15, not from
            // education_tv_data; its hint is used only when a label is shown.
            paramen.put("education", educationName_layout.getText().toString().equals("") ? "" : educationName_layout.getHint().toString());
            paramen.put("userWages", "0");//入职工资
            paramen.put("probationWages", tryMoney_tv_data.getText().toString());
            paramen.put("remark", common_add_et.getText().toString());
            paramen.put("tutorEmplID", tutorEmplId);//导师id
            paramen.put("idCardAddress", idCardAddress.getText());//身份证户籍/地址
            paramen.put("compileDate", compileDate_layout.getText());//填表日期
            paramen.put("emplType", emplType_layout.getHint());//员工类型
            // For these rows the hint carries the code, and 请选择 means nothing was picked, so it
            // maps to an empty string.
            paramen.put("highestEducation", highestEducationName_layout.getHint().equals("请选择") ? "" : highestEducationName_layout.getHint());
            paramen.put("highestMajor", highestMajor_layout.getText());//最高学历的专业
            paramen.put("highestGraduSchool", highestGraduSchool_layout.getText());//最高学历毕业院校
            paramen.put("recruitType", recruitType_layout.getHint().equals("请选择") ? "" : recruitType_layout.getHint());
            paramen.put("isStudyAbroad", isStudyAbroad_layout.getHint().equals("请选择") ? "" : isStudyAbroad_layout.getHint());
            paramen.put("political", politicalType_layout.getHint().equals("请选择") ? "" : politicalType_layout.getHint());
            // The same text already fills outWorkYears above, so both keys carry it.
            paramen.put("joinWorkYears", outWorkYears_layout.getText());//工作年限
            //证件信息
            if (card_type_layout.getText().equals("身份证")) {
                cardType = "0";
                paramen.put("cardType", "0");
            } else if (card_type_layout.getText().equals("港澳通行证")) {
                cardType = "1";
                paramen.put("cardType", "1");
            } else if (card_type_layout.getText().equals("护照")) {
                cardType = "2";
                paramen.put("cardType", "2");
            } else if (card_type_layout.getText().equals("其他")) {
                cardType = "3";
                paramen.put("cardType", "3");
            }
            // Date rows send their label text as is, empty when not picked; only card expiry, work
            // start and outsourcing entry are required by the checks above.
            paramen.put("cardExpireData", card_etime_layout.getText());//证件到期日期
            paramen.put("joinWorkData", work_time_layout.getText());//参加工作日期
            paramen.put("outEntryDate", out_btime_layout.getText());//外包入职时间


            paramen.put("joinPartyDate", in_party_time_layout.getText());//入党时间
            paramen.put("partyOrgRelAddr", party_address_layout.getText());//党组织关系在

            //户口信息
            paramen.put("accountAddress", domicile_address_layout.getText());
            // Household nature is optional: with no label or an unknown one, natureHousehold is
            // left out of the map rather than sent empty.
            if (domicile_type_layout.getText().equals("城镇")) {
                paramen.put("natureHousehold", "0");
            } else if (domicile_type_layout.getText().equals("农村")) {
                paramen.put("natureHousehold", "1");

            } else if (domicile_type_layout.getText().equals("其他")) {
                paramen.put("natureHousehold", "2");
            }
            paramen.put("graduationDate", gradu_time_layout.getText());//毕业时间
            //工资信息
            paramen.put("bankCardNumber", wages_card_layout.getText());//发薪卡号
            paramen.put("openingBank", bank_layout.getText());
            paramen.put("subBank", bank_name_layout.getText());

            //其他信息
            paramen.put("otherLinkTel", other_contact_layout.getText());//其他联系人电话
            paramen.put("emergencyPerson", emergency_layout.getText());
            paramen.put("emergencyPersonRel", emergency_type_layout.getText());
            paramen.put("emergencyPersonTel", emergency_tal_layout.getText());
            paramen.put("kinName", relatives_layout.getText());
            paramen.put("kinTel", relatives_tal_layout.getText());
            paramen.put("kinRel", relatives_type_layout.getText());
            paramen.put("officeLocation", work_address_layout.getText());
            // Group and role send the ids stored by setOption cases 5 and 6, empty when not
            // chosen.
            paramen.put("emplGroup", emplGroupId);
            paramen.put("emplRole", emplRoleId);
            paramen.put("workEmail", work_email_layout.getText());
            paramen.put("entryPartyDate", in_party_layout.getText());
            paramen.put("entrySchoolDate", in_school_time_layout.getText());

            // 是 is sent as "0"; any other state sends the row's hint, or an empty string while the
            // hint is still 请选择.
            if (is_recommend_layout.getText().equals("是")) {
                isRecommend = "0";
                paramen.put("isInternalRecom", "0");
            } else {
                String is = "";
                if (!is_recommend_layout.getHint().equals("请选择")) {
                    is = is_recommend_layout.getHint();
                }
                paramen.put("isInternalRecom", is);
            }
            paramen.put("referrerRel", recommend_type_layout.getText());
            paramen.put("referrerName", recommend_layout.getText());
            paramen.put("dispatchCompany", dispatch_company_layout.getText());
            paramen.put("costCenter", cost_layout.getText());
            paramen.put("costCenterCode", cost_code_layout.getText());
            paramen.put("expenseAccount", price_item_layout.getText());
            // Compresses the photo before upload. The body runs once: after the clear and add the
            // list has one element and the iterator has passed it, so the list ends holding only
            // the compressed copy of the first path. With no photo chosen the list stays empty and
            // is passed as is.
            for (String path : mAlbumFiles) {
                String filePath = BitmapUtil.compressImage(path);
                BitmapUtil.getFileSize(new File(filePath));
                mAlbumFiles.clear();
                mAlbumFiles.add(filePath);
            }
            // Field values and the file list go out in one upload; onResponse case 0 is where the
            // submit's success or failure codes are handled.
            netHelper.upLoadImageToServer(HttpManager.save_ProbationEmployee, paramen, mAlbumFiles);
            // The loading dialog and the disabled button block a second submit while the upload
            // runs; onResponse case 0, for codes other than 200 and 103, and onError dismiss the
            // dialog and enable the button again.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        }
    }

    /**
     * Rebuilt on every call with ten entries keyed "0" to "9" in list order, so the clicked index
     * equals the key. Example: picking 出差 at index 3 puts 出差 in the text and "3" in the hint.
     */
    private void selectState() {
        list.clear();
        DiaLogBean bean = new DiaLogBean();
        bean.setKey("0");
        bean.setValue("无");
        DiaLogBean diaLogBean0 = new DiaLogBean();
        diaLogBean0.setKey("1");
        diaLogBean0.setValue("私人事务");
        DiaLogBean diaLogBean1 = new DiaLogBean();
        diaLogBean1.setKey("2");
        diaLogBean1.setValue("会议");
        DiaLogBean diaLogBean2 = new DiaLogBean();
        diaLogBean2.setKey("3");
        diaLogBean2.setValue("出差");

        DiaLogBean diaLogBean3 = new DiaLogBean();
        diaLogBean3.setKey("4");
        diaLogBean3.setValue("临时外出");

        DiaLogBean diaLogBean4 = new DiaLogBean();
        diaLogBean4.setKey("5");
        diaLogBean4.setValue("假期");

        DiaLogBean diaLogBean5 = new DiaLogBean();
        diaLogBean5.setKey("6");
        diaLogBean5.setValue("电话呼叫");


        DiaLogBean diaLogBean6 = new DiaLogBean();
        diaLogBean6.setKey("7");
        diaLogBean6.setValue("工作事项");


        DiaLogBean diaLogBean7 = new DiaLogBean();
        diaLogBean7.setKey("8");
        diaLogBean7.setValue("特殊");

        DiaLogBean diaLogBean8 = new DiaLogBean();
        diaLogBean8.setKey("9");
        diaLogBean8.setValue("其他");

        list.add(bean);
        list.add(diaLogBean0);
        list.add(diaLogBean1);
        list.add(diaLogBean2);
        list.add(diaLogBean3);
        list.add(diaLogBean4);
        list.add(diaLogBean5);
        list.add(diaLogBean6);
        list.add(diaLogBean7);
        list.add(diaLogBean8);
        DiaLogAdapter diaLogAdapter = new DiaLogAdapter(this, list);
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("请选择").setAdapter(diaLogAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                state_tv.setText(list.get(which).getValue());
                state_tv.setHint(which + "");
            }
        }).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String response) {
        // Reads the list element of the reply; used for the cascade requests 6, 7, 9 and 10.
        PoliticalTypeListBean politicalTypeListBean = GsonTools.changeGsonToBean(response, PoliticalTypeListBean.class);
        List<PoliticalTypeListBean.ListData> list1 = politicalTypeListBean.getList();
        return list1;
    }

    /**
     * Dispatches on the request id given when the request was made: 0 submit, 1 political status,
     * 2 positions of a department, 3 titles, 4 education, 6, 7, 9 and 10 the cascade levels, 11
     * groups, 12 roles, 15 education for educationName_layout. In every case code 200 is success,
     * 103 closes all activities and opens the login screen, and any other code shows the server's
     * message.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.dismiss();
        switch (id) {
            case 0:
                // A successful submit returns RESULT_OK to the caller and closes the screen; only
                // the failure branch below restores the loading dialog and the button.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    response.getData();
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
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
                    // An empty position list keeps the screen open and only toasts; any error code
                    // other than 103 closes this screen, as case 4 also does.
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
            case 3:
                if (response.getCode() == 200) {
                    position = parseList(response.getData());
                    // Titles reuse the position parser and getDiaLog; submitData later sends
                    // titl_tv_data's hint as professional.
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
            case 1:
                if (response.getCode() == 200) {
                    listData = parsePoliticalTypeList(response.getData());
                    // The political status list is kept in listData and shown into
                    // politicalType_layout, whose hint submitData sends as political.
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
            case 4:
                if (response.getCode() == 200) {
                    position = parseList(response.getData());
                    // The same response shape serves both education pickers;
                    // isClickHighlyEducated, set before the request, decides which row receives
                    // it.
                    UIUtils.showSelectDialog(this, getDiaLog(position), isClickHighlyEducated?highestEducationName_layout.getTextView():education_tv_data);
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
            case 6:
                if (response.getCode() == 200) {
                    politlistData = parsePoliticalTypeLists(response.getData());
                    // An empty list means nothing is configured for this level, so no picker
                    // opens; cases 7, 9 and 10 follow the same pattern for the lower levels, each
                    // passing its level number to setOption.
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
            case 7:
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
            case 9:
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
            case 10:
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
            case 11:
                if (response.getCode() == 200) {
                    // Group and role replies are parsed from the data element rather than list and
                    // stored in politlist3Data, replacing any level-four list held there.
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
            case 12:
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
            case 15:
                if (response.getCode() == 200) {
                    // The local list shadows the field of the same name; it feeds
                    // UIUtils.getPositionDiaLog rather than getDiaLog.
                    List<Position> list = parsePositionList(response.getData());
                    if (list.size() > 0) {
                        UIUtils.showSelectDialog(this, UIUtils.getPositionDiaLog(list), educationName_layout.getTextView());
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

    protected List<Position> parsePositionList(String response) {
        // Same parsing as parseList, used for request id 15.
        PositionBean positionBean = GsonTools.changeGsonToBean(response, PositionBean.class);
        List<Position> list = positionBean.getList();
        return list;
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeDatas(String response) {
        PoliticalTypeListBean politicalTypeListBean = GsonTools.changeGsonToBean(response, PoliticalTypeListBean.class);
        List<PoliticalTypeListBean.ListData> list1 = politicalTypeListBean.getData();
        return list1;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Runs for any failed request; it resets the submit state whenever a submit has created
        // mLoadingDialog, even when the failed request was a lookup.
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
        // Pairs with the register call in initView, so the destroyed activity no longer receives
        // selection events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored. The number tells which chooser produced the
        // pick: "00" is the tutor, "11" the recommender, and any other value, such as the "1" sent
        // for the leader, fills the direct superior.
        if (shareUserEvb.getUserName() != null) {
            if (shareUserEvb.getNumber().equals("00")) {
                daoshi_layout.setText(shareUserEvb.getUserName());
                tutorEmplId = shareUserEvb.getUserId();
            } else if (shareUserEvb.getNumber().equals("11")) {
                recommend_layout.setText(shareUserEvb.getUserName());
                recommendId = shareUserEvb.getUserId();
            } else {
                leader_tv_data.setText(shareUserEvb.getUserName());
                shareUserId = shareUserEvb.getUserId();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cases 1 and 2 take a list of TImage results and copy each original path into mAlbumFiles
        // after clearing it; in case 1 an empty or missing list closes the screen, while case 2
        // leaves it open. The header preview is then refreshed from the first path.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    images = (ArrayList<TImage>) data.getSerializableExtra("images");
                    if (mAlbumFiles.size() > 0) {
                        mAlbumFiles.clear();
                    }
                    if (images != null && images.size() > 0) {
                        for (int a = 0; a < images.size(); a++) {
                            mAlbumFiles.add(images.get(a).getOriginalPath().toString());
                        }
                        updateImage();
                    } else {
                        this.finish();
                    }
                }
                break;
            case 2:
                images = (ArrayList<TImage>) data.getSerializableExtra("images");
                if (mAlbumFiles.size() > 0) {
                    mAlbumFiles.clear();
                }
                if (images != null && images.size() > 0) {
                    for (int a = 0; a < images.size(); a++) {
                        mAlbumFiles.add(images.get(a).getOriginalPath().toString());
                    }
                    updateImage();
                }
                break;
            default:
                break;
        }
        // Photos from ImageSelecterUtil arrive with result code 1004 and REQUEST_CODE_CHOOSE; only
        // the first selected item is kept, replacing any earlier photo, and it is shown as a
        // circular header image with head_img_icon as the placeholder and error image.
        if (resultCode == 1004 && requestCode == REQUEST_CODE_CHOOSE && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (mAlbumFiles.size() > 0) {
                mAlbumFiles.clear();
            }
            mAlbumFiles.add(images.get(0).path);
            BitmapFactory.decodeFile(images.get(0).path);
            GlideUtils.getInstance().LoadContextCircleBitmap(ExperiencePostEmplAddActivity.this, images.get(0).path, header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }

    private void updateImage() {
        // Needs a non-empty mAlbumFiles; both callers check the image list before calling.
        GlideUtils.getInstance().LoadContextCircleBitmap(ExperiencePostEmplAddActivity.this, mAlbumFiles.get(0), header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);

    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are applied. A new department invalidates the chosen position,
        // its duty and the whole cascade, since positions are listed per department and the first
        // two levels came from the position; levels one and two get an empty hint here, not 请选择.
        if (deptEvb.getType().equals("1")) {
            depart_tv_data.setText(deptEvb.getDeptName());
            depart_tv_data.setHint(deptEvb.getDeptId());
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
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
