/*
 * Edits an existing trial-post employee record. It loads the record by the id passed in the
 * intent, fills a long form, lets the user pick values from fixed lists, server lists, date
 * pickers and other screens, then validates the form and uploads it with an optional header photo.
 * Loading runs initView → getdata → onResponse(1) → initData. Taps go through onClick (by view id,
 * then by Integer tag) or onItemClick (by row id); these open dialogs directly or send numbered
 * requests, and onResponse routes each reply by its result id to a picker. Selection fields show
 * the label as text and keep the code in the hint, which submitFeedBack sends, while the four
 * position ids form a cascade that department, position and higher-level changes clear.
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
import android.text.TextUtils;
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
import com.dalvoto.manage.model.bean.hr.empl.Employee;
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
 * Implements both click interfaces, so one onClick serves the plain views and tagged fields and
 * one onItemClick serves the item-group rows. Every view registered with setOnClickListener(this)
 * must carry an Integer tag, because onClick unboxes the tag before either switch runs.
 */
public class ExperiencePostEmplEditActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    private ImageView header_iv, name_iv, phone_iv, qq_iv, email_iv, IDcard_iv, tryMoney_iv, duty_iv, titl_iv;
    private ImageView adress_iv, native_iv, nation_iv, education_iv, major_iv, graduate_iv, leader_iv;
    private TextView name_tv, phone_tv, qq_tv, email_tv, IDcard_tv, tryMoney_tv, duty_tv, titl_tv, leader_tv, tryStartDay_tv;
    private TextView tryEndDay_tv, entryDay_tv, adress_tv, native_tv, nation_tv, education_tv, major_tv, graduate_tv, birthday_tv, sex_tv, marry_tv, depart_tv, position_tv;
    private ImageView tryStartDay_iv, tryEndDay_iv, entryDay_iv, marry_iv, sex_iv, depart_iv, position_iv, depart_tv_data_iv;
    private ImageView birthday_iv, position_tv_data_iv, sex_tv_data_iv, tryStartDay_tv_data_iv, tryEndDay_tv_data_iv, entryDay_tv_data_iv, leader_tv_data_iv;
    private ImageView birthday_tv_data_iv, titl_tv_data_iv, marry_tv_data_iv, education_tv_data_iv;
    private EditText sex_tv_data, leader_tv_data, tryStartDay_tv_data, tryEndDay_tv_data, entryDay_tv_data, depart_tv_data, birthday_tv_data, marry_tv_data, position_tv_data;
    private EditText phone_tv_data, qq_tv_data, email_tv_data, IDcard_tv_data, tryMoney_tv_data, duty_tv_data, titl_tv_data, adress_tv_data, native_tv_data, nation_tv_data, education_tv_data, major_tv_data, graduate_tv_data;
    private TextView must_one_tv, must_two_tv, must_three_tv, must_four_tv, must_five_tv, must_six_tv, must_seven_tv, must_eight_tv, must_nine_tv;
    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    private LinearLayout common_select_three_ll, ll, common_select_ll;
    private Button submit_btn;
    private TextView common_select_three_top_right_tv, common_select_three_center_right_tv, common_select_three_bottom_right_tv, common_select_three_top_tv, common_select_three_center_tv, common_select_three_bottom_tv, common_add_title_tv, common_add_et;
    private LinearLayout left_bar_ll, right_bar_ll;
    private ImageView common_select_three_top_iv, common_select_three_center_iv, common_select_three_bottom_iv, common_add_left_iv;
    /**
     * Option list for selectState. That method clears and refills it on each call, so the indices
     * its dialog callback receives line up with the ten fixed entries.
     */
    private List<DiaLogBean> list = new ArrayList<DiaLogBean>();

    private TextView feedbackTime_tv, state_tv;
    private EditText feedbackTime_tv_data, name_tv_data, content_et, rate_et;
    /**
     * Request code given to ImageSelecterUtil for both header-photo sources. onActivityResult
     * looks for it only under result code 1004.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;//定义请求码常量
    /**
     * Paths of the header photo to upload. Each pick branch in onActivityResult clears it before
     * adding, so after a pick it holds the latest selection. submitFeedBack uploads whatever it
     * holds at that moment, which is nothing if no new photo was picked.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<String>();
    private ImageView willTryDay_iv;
    private TextView willTryDay_tv;
    private EditText willTryDay_tv_data;
    private ImageView willTryDay_tv_data_iv;
    /**
     * Last image list read from the "images" extra for request codes 1 and 2.
     */
    private ArrayList<TImage> images;
    private String workId = "";
    /**
     * Leader id sent as leaderID. initData fills it from the loaded record, and the leader branch
     * of getEventBus(ShareUserEvb) replaces it. The text in the leader field is never used for
     * this value.
     */
    private String shareUserId = "";
    private String mttitle = "";
    private String mtschdule = "";
    /**
     * Read from SPUtils once, when the activity object is built, and reused by every URL builder.
     * getPoliticalTypeList and submitFeedBack read the stored token again instead of using this
     * copy.
     */
    private String token = SPUtils.getString("token", "");
    private ImageView complete_iv;
    private TextView complete_tv;
    private EditText complete_tv_data;


    /**
     * In initView only the TextViewItemGroup rows get the item click listener, except
     * outWorkYears_layout, which countTime fills. The ItemGroup rows are never registered, so they
     * hold typed text that submitFeedBack reads directly.
     */
    TextViewItemGroup compileDate_layout;           //制单日期
    TextViewItemGroup emplType_layout;              //员工类型
    TextViewItemGroup highestEducationName_layout;  //最高学历
    ItemGroup highestMajor_layout;              //最高专业
    ItemGroup highestGraduSchool_layout;        //最高毕业学校
    TextViewItemGroup recruitType_layout;           //招聘类型
    TextViewItemGroup isStudyAbroad_layout;         //是否海外留学
    TextViewItemGroup politicalType_layout;         //政治面貌
    TextViewItemGroup card_type_layout;             //证件类型
    TextViewItemGroup card_etime_layout;            //证件到期时间
    TextViewItemGroup work_time_layout;             //参加工作时间
    TextViewItemGroup out_btime_layout;             //外包入职时间
    TextViewItemGroup in_party_time_layout;         //入党时间
    ItemGroup party_address_layout;             //党组织关系所在地
    ItemGroup domicile_address_layout;          //户口所在地
    TextViewItemGroup domicile_type_layout;         //户口类型
    TextViewItemGroup gradu_time_layout;            //毕业时间
    ItemGroup wages_card_layout;                //工资卡卡号
    ItemGroup bank_layout;                      //开户行
    ItemGroup bank_name_layout;                 //银行名称
    ItemGroup other_contact_layout;             //其它联系方式
    ItemGroup emergency_layout;                 //紧急联系人
    ItemGroup emergency_type_layout;            //紧急联系人关系
    ItemGroup emergency_tal_layout;             //紧急联系人电话
    ItemGroup relatives_layout;                 //近亲属姓名
    ItemGroup relatives_type_layout;            //近亲属关系
    ItemGroup relatives_tal_layout;             //近亲属电话
    ItemGroup work_address_layout;              //工作地点
    TextViewItemGroup educationName_layout;         //公司学历
    TextViewItemGroup in_party_layout;               //入党时间
    TextViewItemGroup in_school_time_layout;         //入团(学)时间
    TextViewItemGroup empl_group_layout;             //人员分组
    TextViewItemGroup empl_role_layout;              //系统角色
    ItemGroup work_email_layout;                //工作邮箱
    TextViewItemGroup is_recommend_layout;           //是否内部推荐人
    TextViewItemGroup recommend_layout;              //推荐人
    ItemGroup recommend_type_layout;            //推荐人关系
    ItemGroup dispatch_company_layout;          //劳务公司
    ItemGroup cost_layout;                      //成本中心
    ItemGroup cost_code_layout;                 //成本中心代码
    ItemGroup price_item_layout;                //费用科目
    ItemGroup major_layout;                     //专业
    ItemGroup graduSchool_layout;               //毕业院校
    ItemGroup sortno_layout;                    //自定义排序号
    ItemGroup grade_code_layout;                //安全等级代码
    TextViewItemGroup outWorkYears_layout;           //社会工龄
    ItemGroup idCardAddress;                    //户籍地址


    private int savenum = 1;
    private String ID = "";
    /**
     * Most recent list parsed for result ids 2, 3 and 4. Each of those replies overwrites it
     * before opening its dialog.
     */
    private List<Position> position = null;
    /**
     * Record loaded under result id 1. It stays null until that reply arrives, and initData fills
     * nothing while it is null. submitFeedBack reads its id for the save request.
     */
    private Employee employee = null;
    /**
     * Progress dialog created only when submitFeedBack sends. onError and the failure branch of
     * result id 0 dismiss it and re-enable the submit button only when it is non-null.
     */
    private Dialog mLoadingDialog;  //加载框

    TextViewItemGroup nomber_layout;
    TextViewItemGroup zhilei_layout;
    TextViewItemGroup zhiji_layout;
    TextViewItemGroup zhideng_layout;
    TextViewItemGroup daoshi_layout;

    /**
     * Political-type options parsed from the result id 5 reply and converted by
     * getPoliticalTypeDiaLog.
     */
    private List<PoliticalTypeBean.ListData> listData;
    /**
     * Sequence options from result id 6. politlist1Data holds the type options (id 7) and
     * politlist2Data the rank options (id 9).
     */
    private List<PoliticalTypeListBean.ListData> politlistData;
    private List<PoliticalTypeListBean.ListData> politlist1Data;
    /**
     * Shared by grade (id 10), group (id 11) and role (id 12), so it holds whichever of those
     * replies arrived last.
     */
    private List<PoliticalTypeListBean.ListData> politlist2Data;
    private List<PoliticalTypeListBean.ListData> politlist3Data;
    /**
     * Decides where the shared education reply (result id 4) goes. It is set to true by the
     * highest-education row and to false by the education field, each time just before the
     * request. If two requests overlap, the reply follows the later tap.
     */
    private boolean isClickHighlyEducated = false;

    /**
     * Ids of the four-level cascade: sequence, type, rank and grade. Each lower level is requested
     * with the id of the level above, and the lower ids are cleared whenever a higher one changes.
     * They are sent as posSequenceID, posTypeID, posRankID and posGradeID.
     */
    private String type1Id = "";
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";
    /**
     * The tutor, group and role ids start from initData. They are replaced by the tutor event and
     * by setOption types 5 and 6, and submitFeedBack sends them unchanged when untouched.
     */
    private String tutorEmplId = "";   //导师id
    private String emplGroupId = "";   //人员分组id
    private String emplRoleId = "";   //人员系统角色id
    /**
     * Certificate type code. Both the ID-number watcher and submitFeedBack recompute it from the
     * certificate-type label: 身份证 gives 0, 港澳通行证 1, 护照 2 and 其他 3.
     */
    private String cardType = "0";   //0：身份证，1：港澳通行证，2：护照，3：其他
    /**
     * Loaded from the record in initData. submitFeedBack builds isInternalRecom from the row's
     * label and hint, not from this field.
     */
    private String isRecommend="0";  //是否内部员工推荐人

    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseActivity before initView looks up the views below.
        return R.layout.activity_experience_post_empl_edit;
    }

    /**
     * Returns null, so every getOrPostRequest here passes no body parameter. The URL builders put
     * the token and ids into the query string instead.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Finds, labels and wires every view, registers for EventBus, and calls getdata at the end.
     * The load must come last, because initData writes into the views found here.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. Without this registration, the leader, tutor,
        // recommender and department choices made on other screens never reach the getEventBus
        // handlers.
        EventBus.getDefault().register(this);
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("编辑试岗人员信息");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // Tag 20 matches no case in onClick's tag switch, so only the id switch acts on this bar.
        // The tag is still needed because onClick casts the tag of every clicked view to Integer.
        left_bar_ll.setTag(20);
        right_bar_ll.setVisibility(View.VISIBLE);

        header_iv = (ImageView) viewHelper.getView(R.id.infor_header_img_iv);
        ll = (LinearLayout) viewHelper.getView(R.id.infor_select_header_ll);
        ll.setOnClickListener(this);
        // The header row gets the same tag 20 for the same reason. Its id case opens the photo
        // source dialog.
        ll.setTag(20);

        // Precondition: the starting intent carries extras with the record id under "ID". getUrl1
        // puts this id into the load request.
        ID = getIntent().getExtras().getString("ID");

        //编辑框
        name_iv = (ImageView) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_iv);
        name_iv.setImageResource(R.mipmap.midimage44);
        phone_iv = (ImageView) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_iv);
        phone_iv.setImageResource(R.mipmap.revise_tele);
        qq_iv = (ImageView) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_iv);
        qq_iv.setImageResource(R.mipmap.revise_qq);
        email_iv = (ImageView) findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_iv);
        email_iv.setImageResource(R.mipmap.revise_email);
        IDcard_iv = (ImageView) findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_iv);
        IDcard_iv.setImageResource(R.mipmap.midimage48);
        tryMoney_iv = (ImageView) findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_iv);
        tryMoney_iv.setImageResource(R.mipmap.midimage49);
        findViewById(R.id.edit2).findViewById(R.id.line_view).setVisibility(View.GONE);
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

        education_iv = (ImageView) findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_iv);
        education_iv.setImageResource(R.mipmap.midimage62);
        major_iv = (ImageView) findViewById(R.id.edit13).findViewById(R.id.common_input_top_r_iv);
        major_iv.setImageResource(R.mipmap.midimage35);
        graduate_iv = (ImageView) findViewById(R.id.edit14).findViewById(R.id.common_input_top_r_iv);
        graduate_iv.setImageResource(R.mipmap.midimage41);

        // Each form row is an included layout, so the same child ids (icon, label, input, must
        // marker, arrow, line) are looked up inside each container, edit1 to edit14 and select1 to
        // select9.
        name_tv_data = (EditText) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_right_et);
        phone_tv_data = (EditText) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_right_et);
        qq_tv_data = (EditText) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_right_et);
        email_tv_data = (EditText) findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_right_et);
        IDcard_tv_data = (EditText) findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_right_et);
        tryMoney_tv_data = (EditText) findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_right_et);
        // The trial wage field gets a numeric keyboard with a decimal point.
        // UIUtils.addTextChanged then attaches its own handling to the same field.
        tryMoney_tv_data.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        UIUtils.addTextChanged(tryMoney_tv_data);
        duty_tv_data = (EditText) findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_right_et);
        // Duty cannot be typed. Only the position picker fills its text and hint, and a department
        // change clears it.
        duty_tv_data.setEnabled(false);
        duty_tv_data.setHint("");
        titl_tv_data = (EditText) findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_right_et);
        adress_tv_data = (EditText) findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_right_et);
        native_tv_data = (EditText) findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_right_et);
        nation_tv_data = (EditText) findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_right_et);

        education_tv_data = (EditText) findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_right_et);
        major_tv_data = (EditText) findViewById(R.id.edit13).findViewById(R.id.common_input_top_r_right_et);
        graduate_tv_data = (EditText) findViewById(R.id.edit14).findViewById(R.id.common_input_top_r_right_et);
        // Education is chosen, not typed. Because the field cannot take focus, a tap reaches
        // onClick with tag 10, which requests the education list.
        education_tv_data.setFocusable(false);
        education_tv_data.setTag(10);
        education_tv_data.setOnClickListener(this);
        education_tv_data.setHint("请选择");

        name_tv = (TextView) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_tv);
        name_tv.setText("姓名");
        // Rows flagged as required: name, phone, certificate number, trial wage, trial start,
        // trial end, entry date, department and birthday. submitFeedBack rejects an empty value
        // for each of these nine.
        must_one_tv = (TextView) findViewById(R.id.edit1).findViewById(R.id.must);
        must_one_tv.setVisibility(View.VISIBLE);
        phone_tv = (TextView) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_tv);
        phone_tv.setText("移动电话");
        must_two_tv = (TextView) findViewById(R.id.edit2).findViewById(R.id.must);
        must_two_tv.setVisibility(View.VISIBLE);
        qq_tv = (TextView) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_tv);
        qq_tv.setText("QQ");
        email_tv = (TextView) findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_tv);
        email_tv.setText("个人邮箱");
        IDcard_tv = (TextView) findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_tv);
        IDcard_tv.setText("证件号码");
        must_three_tv = (TextView) findViewById(R.id.edit5).findViewById(R.id.must);
        must_three_tv.setVisibility(View.VISIBLE);
        tryMoney_tv = (TextView) findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_tv);
        tryMoney_tv.setText("试用期工资");
        must_four_tv = (TextView) findViewById(R.id.edit6).findViewById(R.id.must);
        must_four_tv.setVisibility(View.VISIBLE);
        duty_tv = (TextView) findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_tv);
        duty_tv.setText("职务");
        titl_tv = (TextView) findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_tv);
        titl_tv.setText("职称");
        adress_tv = (TextView) findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_tv);
        adress_tv.setText("地址");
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

        //选择框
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

        // Each selection field is non-focusable, so a tap fires onClick instead of opening the
        // keyboard. Its tag (1 to 9 here, 10 for education, 11 for title) picks the branch in
        // onClick's tag switch. The hint starts as the 请选择 placeholder and later stores the chosen
        // code.
        sex_tv_data = (EditText) findViewById(R.id.select1).findViewById(R.id.common_input_top_r_right_et);
        sex_tv_data.setFocusable(false);
        sex_tv_data.setOnClickListener(this);
        sex_tv_data.setTag(1);
        sex_tv_data.setHint("请选择");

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
        marry_tv_data.setHint("请选择");

        // The title row is an edit row reused as a selection. Tag 11 makes onClick request the
        // title list, and the reply with result id 3 fills it.
        titl_tv_data.setFocusable(false);
        titl_tv_data.setOnClickListener(this);
        titl_tv_data.setTag(11);
        titl_tv_data.setHint("请选择");

        sex_tv = (TextView) findViewById(R.id.select1).findViewById(R.id.common_input_top_r_tv);
        sex_tv.setText("性别");
        leader_tv = (TextView) findViewById(R.id.select2).findViewById(R.id.common_input_top_r_tv);
        leader_tv.setText("直接上级");
        tryStartDay_tv = (TextView) findViewById(R.id.select3).findViewById(R.id.common_input_top_r_tv);
        tryStartDay_tv.setText("试用期开始日期");
        must_five_tv = (TextView) findViewById(R.id.select3).findViewById(R.id.must);
        must_five_tv.setVisibility(View.VISIBLE);
        tryEndDay_tv = (TextView) findViewById(R.id.select4).findViewById(R.id.common_input_top_r_tv);
        tryEndDay_tv.setText("试用期结束日期");
        must_six_tv = (TextView) findViewById(R.id.select4).findViewById(R.id.must);
        must_six_tv.setVisibility(View.VISIBLE);
        entryDay_tv = (TextView) findViewById(R.id.select5).findViewById(R.id.common_input_top_r_tv);
        entryDay_tv.setText("入职日期");
        must_seven_tv = (TextView) findViewById(R.id.select5).findViewById(R.id.must);
        must_seven_tv.setVisibility(View.VISIBLE);
        depart_tv = (TextView) findViewById(R.id.select6).findViewById(R.id.common_input_top_r_tv);
        depart_tv.setText("所属部门");
        must_eight_tv = (TextView) findViewById(R.id.select6).findViewById(R.id.must);
        must_eight_tv.setVisibility(View.VISIBLE);
        position_tv = (TextView) findViewById(R.id.select7).findViewById(R.id.common_input_top_r_tv);
        position_tv.setText("岗位");
        birthday_tv = (TextView) findViewById(R.id.select8).findViewById(R.id.common_input_top_r_tv);
        birthday_tv.setText("出生日期");
        findViewById(R.id.select8).findViewById(R.id.common_input_top_r_tv).setVisibility(View.VISIBLE);
        must_nine_tv = (TextView) findViewById(R.id.select8).findViewById(R.id.must);
        must_nine_tv.setVisibility(View.VISIBLE);
        marry_tv = (TextView) findViewById(R.id.select9).findViewById(R.id.common_input_top_r_tv);
        findViewById(R.id.select9).findViewById(R.id.line_view).setVisibility(View.GONE);
        marry_tv.setText("婚姻状态");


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
        titl_tv_data_iv = (ImageView) findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_insert_tv);
        titl_tv_data_iv.setVisibility(View.VISIBLE);
        marry_tv_data_iv = (ImageView) findViewById(R.id.select9).findViewById(R.id.common_input_top_r_insert_tv);
        marry_tv_data_iv.setVisibility(View.VISIBLE);

        education_tv_data_iv = (ImageView) findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_insert_tv);
        education_tv_data_iv.setVisibility(View.VISIBLE);


        // Keeps the birthday in step with a mainland ID number as it is typed. Only
        // afterTextChanged does any work.
        IDcard_tv_data.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The type is re-derived from the current certificate label on every change, so a
                // label changed before editing takes effect. A label outside the four known ones
                // leaves the previous cardType in place.
                if (card_type_layout.getText().equals("身份证")) {
                    cardType = "0";
                } else if (card_type_layout.getText().equals("港澳通行证")) {
                    cardType = "1";
                } else if (card_type_layout.getText().equals("护照")) {
                    cardType = "2";
                } else if (card_type_layout.getText().equals("其他")) {
                    cardType = "3";
                }
                // Only an 18-character number of type 0 updates the birthday. If characters 6 to
                // 13 hold YYYYMMDD, the slices (6,10), (10,12) and (12,14) give YYYY, MM and DD,
                // joined as YYYY-MM-DD. Other lengths and types leave the birthday field as it
                // was.
                if (cardType.equals("0")) {
                    if (s.toString().length() == 18) {
                        // 身份证号第7-14位为出生日期
                        birthday_tv_data.setText(s.toString().substring(6, 10) + "-" + s.toString().substring(10, 12) + "-" + s.toString().substring(12, 14));
                    }
                }

            }
        });


        common_add_left_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("备注");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView) viewHelper.getView(R.id.common_add_et);
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);
        submit_btn.setTag(20);
        // These rows report taps to onItemClick by row id. No listener is attached to the plain
        // ItemGroup rows.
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
        // Starts the load as request 1. onResponse case 1 stores the record and calls initData.
        getdata();
    }

    /**
     * Requests the employee record for ID under result id 1. This is different from getData, which
     * loads the sequence list.
     */
    public void getdata() {
        netHelper.getOrPostRequest(1, getUrl1(), getParameter(), null);
    }

    /**
     * Copies the loaded record into the form. For selection fields the text gets the display label
     * and the hint gets the code: sex, department, leader, education, marriage, employee type,
     * highest education, recruit type, study abroad, political type, company education and
     * internal recommendation. submitFeedBack sends many of these hints, so the label and its code
     * must be set together.
     */
    public void initData() {
        if (employee != null) {
            name_tv_data.setText(employee.getEmplName());
            sex_tv_data.setText(employee.getSexText());
            sex_tv_data.setHint(employee.getSex());
            depart_tv_data.setText(employee.getDepartName());
            depart_tv_data.setHint(employee.getDepartID());
            qq_tv_data.setText(employee.getQq());
            phone_tv_data.setText(employee.getMobilePhone());
            position_tv_data.setText(employee.getPositionName());
            entryDay_tv_data.setText(employee.getEntryDate());
            tryStartDay_tv_data.setText(employee.getTryStartDate());
            tryEndDay_tv_data.setText(employee.getTryEndDate());
            tryMoney_tv_data.setText(employee.getProbationWages());
            leader_tv_data.setText(employee.getleaderName());
            leader_tv_data.setHint(employee.getLeaderID());
            // The leader id goes into shareUserId with null mapped to "", so an untouched leader
            // is sent as an empty string rather than null.
            shareUserId = employee.getLeaderID() == null ? "" : employee.getLeaderID();
            birthday_tv_data.setText(employee.getBirthday());
            native_tv_data.setText(employee.getNativePlace());
            nation_tv_data.setText(employee.getNation());
            education_tv_data.setText(employee.getEducationName());
            education_tv_data.setHint(employee.getEducation());
            major_tv_data.setText(employee.getMajor());
            graduate_tv_data.setText(employee.getGraduSchool());
            titl_tv_data.setText(employee.getProfessionalName());
            marry_tv_data.setText(employee.getMarriageText());
            marry_tv_data.setHint(employee.getMarriageCode());
            IDcard_tv_data.setText(employee.getIdCard());
            email_tv_data.setText(employee.getEmail());
            outWorkYears_layout.setText(employee.getJoinWorkYears());
            adress_tv_data.setText(employee.getAddress());
            common_add_et.setText(employee.getRemark());
            duty_tv_data.setText(employee.getDutyName());
            idCardAddress.setText(employee.getIdCardAddress());

            nomber_layout.setText(employee.getPosSequenceName());
            zhilei_layout.setText(employee.getPosTypeName());
            zhiji_layout.setText(employee.getPosRankName());
            zhideng_layout.setText(employee.getPosGradeName());
            // Cascade ids are loaded from the record, so the type, rank and grade rows pass their
            // guards in onItemClick without the sequence being chosen again. These rows show only
            // names, and the ids live in the fields.
            type1Id = employee.getPosSequenceID();
            type2Id = employee.getPosTypeID();
            type3Id = employee.getPosRankID();
            type4Id = employee.getPosGradeID();
            daoshi_layout.setText(employee.getTutorEmplName());
            // The tutor id is kept in tutorEmplId and is sent unchanged unless the tutor event
            // replaces it.
            tutorEmplId = employee.gettutorEmplID();

            compileDate_layout.setText(employee.getCompileDate());  //制单日期
            emplType_layout.setText(employee.getEmplTypeText());           //员工类型
            emplType_layout.setHint(employee.getEmplType());               //员工类型
            highestEducationName_layout.setText(employee.getHighestEducationName());   //最高学历
            highestEducationName_layout.setHint(employee.getHighestEducation());       //最高学历
            highestMajor_layout.setText(employee.getHighestMajor());               //最高专业
            highestGraduSchool_layout.setText(employee.getHighestGraduSchool());   //最高毕业学校
            recruitType_layout.setText(employee.getRecruitTypeText());          //招聘类型
            recruitType_layout.setHint(employee.getRecruitType());              //招聘类型
            isStudyAbroad_layout.setText(employee.getIsStudyAbroadText());        //是否海外留学
            isStudyAbroad_layout.setHint(employee.getIsStudyAbroad());            //是否海外留学
            politicalType_layout.setText(employee.getPoliticalTypeName());           //政治面貌*
            politicalType_layout.setHint(employee.getPolitical());               //政治面貌code*
            // Taken from the record. The ID-number watcher and submitFeedBack recompute it from
            // the certificate label.
            cardType = employee.getCardType();
            card_type_layout.setText(employee.getCardTypeText());            //证件类型
            card_etime_layout.setText(employee.getCardExpireData());         //证件到期时间
            work_time_layout.setText(employee.getJoinWorkData());            //参加工作时间
            out_btime_layout.setText(employee.getOutEntryDate());            //外包入职时间
            in_party_time_layout.setText(employee.getJoinPartyDate());       //入党时间
            party_address_layout.setText(employee.getPartyOrgRelAddr());     //党组织关系所在地
            domicile_address_layout.setText(employee.getAccountAddress());   //户口所在地
            domicile_type_layout.setText(employee.getNatureHouseholdText());        //户口类型
            gradu_time_layout.setText(employee.getGraduationDate());         //毕业时间
            wages_card_layout.setText(employee.getBankCardNumber());         //工资卡卡号
            bank_layout.setText(employee.getOpeningBank());                  //开户行
            bank_name_layout.setText(employee.getSubBank());                 //银行名称
            other_contact_layout.setText(employee.getOtherLinkTel());        //其它联系方式
            emergency_layout.setText(employee.getEmergencyPerson());         //紧急联系人
            emergency_type_layout.setText(employee.getEmergencyPersonRel()); //紧急联系人关系
            emergency_tal_layout.setText(employee.getEmergencyPersonTel());  //紧急联系人电话
            relatives_layout.setText(employee.getKinName());                 //近亲属姓名
            relatives_type_layout.setText(employee.getKinRel());             //近亲属关系
            relatives_tal_layout.setText(employee.getKinTel());              //近亲属电话
            work_address_layout.setText(employee.getOfficeLocation());       //工作地点

            educationName_layout.setText(employee.getEducationName());      //公司学历
            educationName_layout.setHint(employee.getEducation());
            in_party_layout.setText(employee.getEntryPartyDate());          //入党时间
            in_school_time_layout.setText(employee.getEntrySchoolDate());   //入团(学)时间
            empl_group_layout.setText(employee.getEmplGroupName());         //人员分组
            empl_role_layout.setText(employee.getEmplRoleName());           //系统角色
            work_email_layout.setText(employee.getWorkEmail());             //工作邮箱

            // Group and role ids are kept in fields rather than hints, because setOption types 5
            // and 6 write the new choice there. They are sent as emplGroup and emplRole.
            emplGroupId = employee.getEmplGroup();
            emplRoleId = employee.getEmplRole();

            isRecommend = employee.getIsInternalRecom();
            is_recommend_layout.setText(employee.getIsInternalRecomText()); //是否内部推荐人
            is_recommend_layout.setHint(employee.getIsInternalRecom());     //是否内部推荐人
            recommend_type_layout.setText(employee.getReferrerRel());       //推荐人关系
            recommend_layout.setText(employee.getReferrerName());           //推荐人
            dispatch_company_layout.setText(employee.getDispatchCompany()); //劳务公司
            cost_layout.setText(employee.getCostCenter());                  //成本中心
            cost_code_layout.setText(employee.getCostCenterCode());         //成本中心代码
            price_item_layout.setText(employee.getExpenseAccount());        //费用科目

            major_layout.setText(employee.getMajor());                      //专业
            graduSchool_layout.setText(employee.getGraduSchool());          //毕业院校
            sortno_layout.setText(employee.getSortNo());                    //自定义排序号
            grade_code_layout.setText(employee.getSafeCode());              //安全等级代码


            // The stored photo is loaded only when its path is non-null and non-empty, shown as a
            // circle with the default head icon as placeholder. It is not added to mAlbumFiles, so
            // submit uploads a photo only after a new pick.
            if (employee.getPicturePath() != null && !employee.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(ExperiencePostEmplEditActivity.this, employee.getPicturePath(), header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }


        }

    }


    /**
     * Runs two switches in turn, first on the view id and then on the Integer tag. The back bar,
     * submit button and header row carry tag 20, so the tag switch ignores them. The selection
     * fields match no id case and act only in the tag switch. For example, tag 10 clears
     * isClickHighlyEducated and sends request 4.
     */
    @Override
    public void onClick(View view) {
        // Unboxing happens before any branch, so a view registered here without an Integer tag
        // fails on this line.
        int tag = (Integer) view.getTag();
        switch (view.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;
            case R.id.infor_select_header_ll:
                // ImagedialogUtil reports the chosen source as Type. Values 1 and 2 both call
                // ImageSelecterUtil.selectImage for one image with REQUEST_CODE_CHOOSE, with Type
                // 1 passing one more true flag. Any other value does nothing.
                new ImagedialogUtil(ExperiencePostEmplEditActivity.this, header_iv, new ImagedialogUtil.OnItemClickListener() {
                    @Override
                    public void onClickListener(int Type) {
                        Log.i("type", "Type=" + Type);
                        if (Type == 2) {
                            ImageSelecterUtil.selectImage(ExperiencePostEmplEditActivity.this, 1, true, REQUEST_CODE_CHOOSE);
                        } else if (Type == 1) {
                            ImageSelecterUtil.selectImage(ExperiencePostEmplEditActivity.this, 1, true, true, REQUEST_CODE_CHOOSE);
                        }
                    }
                });

                break;
            case R.id.common_select_three_center_right_tv:
                UIUtils.showShiftSelect(ExperiencePostEmplEditActivity.this, common_select_three_center_right_tv);
                break;
            case R.id.common_select_three_top_right_tv:
                UIUtils.showShiftSelect(ExperiencePostEmplEditActivity.this, common_select_three_top_right_tv);
                break;
            case R.id.common_select_three_bottom_right_tv:
                showSharePoint();
                break;
            case R.id.work_feedback_state_tv:
                selectState();
                break;
        }
        // Tags 1 to 11 map to the selection fields set up in initView.
        switch (tag) {
            case 1:///选择性别
                UIUtils.showSelectDialog(ExperiencePostEmplEditActivity.this, UIUtils.getsexDiaLog(), sex_tv_data);
                break;
            case 2://直接领导
                showSharePoint();
                break;
            case 3://选择试岗开始
                UIUtils.showShiftSelect(ExperiencePostEmplEditActivity.this, tryStartDay_tv_data);
                break;
            case 4://选择试岗结束
                UIUtils.showShiftSelect(ExperiencePostEmplEditActivity.this, tryEndDay_tv_data);
                break;
            case 5://选择入职日期
                UIUtils.showShiftSelect(ExperiencePostEmplEditActivity.this, entryDay_tv_data);
                break;
            case 6://选择部门
                // The department picker is started as a plain activity. Its choice comes back as a
                // DeptEvb event handled by getEventBus(DeptEvb), not through onActivityResult.
                Bundle bundle1 = new Bundle();
                bundle1.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle1);
                break;
            case 7://选择职位
                // Positions depend on the department: getUrl puts the department hint into the
                // query. The result id 2 reply opens showSelectPositionDialog, or shows a toast
                // when the department has no positions.
                netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
                break;
            case 8://选择出生日期
                UIUtils.showShiftSelect(ExperiencePostEmplEditActivity.this, birthday_tv_data);
                break;
            case 9://选择婚姻
                UIUtils.showSelectDialog(ExperiencePostEmplEditActivity.this, UIUtils.getMarryDiaLog(), marry_tv_data);
                break;
            case 10://选择学历
                // The flag must be set before the request because the reply handler in case 4
                // reads it to choose the target field.
                isClickHighlyEducated = false;
                netHelper.getOrPostRequest(4, getUrl2(), getParameter(), null);
                break;
            case 11://选择职称
                // Title list request. The result id 3 reply shows the titles in titl_tv_data
                // through getDiaLog.
                netHelper.getOrPostRequest(3, getUrl3(), getParameter(), null);
                break;
        }
    }

    /**
     * Dispatches item-group rows by id. Fixed-list rows open showSelectDialog with literal
     * options, and date rows open date pickers. List rows send numbered requests whose replies
     * open pickers, and people rows open the employee selector.
     */
    @Override
    public void onItemClick(View v) {
        // Created on every tap. Only the tutor and recommender cases fill it.
        Bundle bundle1 = new Bundle();
        switch (v.getId()) {
            /*选项点击*/
            case R.id.compileDate_layout://制单日期
                UIUtils.showShiftSelect(ExperiencePostEmplEditActivity.this, compileDate_layout.getTextView());
                break;
            case R.id.emplType_layout://员工类型
                UIUtils.showSelectDialog(ExperiencePostEmplEditActivity.this, UIUtils.customDiaLog(UIUtils.getEmplType()), emplType_layout.getTextView());
                break;
            case R.id.highestEducationName_layout://最高学历
                // Shares request id 4 and getUrl2 with the education field. The flag set here
                // sends the reply to the highest-education row instead.
                isClickHighlyEducated = true;
                netHelper.getOrPostRequest(4, getUrl2(), getParameter(), null);
                break;
            case R.id.recruitType_layout://招聘类型
                UIUtils.showSelectDialog(ExperiencePostEmplEditActivity.this, UIUtils.customDiaLog(new String[]{"社招", "校招"}), recruitType_layout.getTextView());
                break;
            case R.id.isStudyAbroad_layout://是否海外留学
                UIUtils.showSelectDialog(ExperiencePostEmplEditActivity.this, UIUtils.customDiaLog(new String[]{"国内", "国外"}), isStudyAbroad_layout.getTextView());
                break;
            case R.id.politicalType_layout://政治面貌
                getPoliticalTypeList(5);
                break;
            case R.id.educationName_layout://公司学历
                // Company education uses its own result id 15 and
                // HttpManager.getEducationList(token). Its reply is parsed by parsePositionList.
                netHelper.getOrPostRequest(15, HttpManager.getEducationList(token), getParameter(), null);
                break;
            case R.id.zhilei_layout://职类
                // Cascade guard: types are requested with the sequence id, so nothing is sent
                // while type1Id is empty.
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选先择序列");
                } else {
                    netHelper.getOrPostRequest(7, HttpManager.getPositionTypeListTypeData(token, type1Id), getParameter(), null);
                }
                break;
            case R.id.zhiji_layout: //职级
                // Ranks need both the sequence and the type chosen. The request carries type2Id.
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选先择序列");
                } else {
                    if (type2Id.equals("")) {
                        UIUtils.showToast("请选先择职类");
                    } else {
                        netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id), getParameter(), null);
                    }
                }
                break;
            case R.id.zhideng_layout://职等
                // Grades need all three levels above. The request carries type3Id, and each
                // missing level gets its own toast, checked top down.
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选先择序列");
                } else {
                    if (type2Id.equals("")) {
                        UIUtils.showToast("请选先择职类");
                    } else {
                        if (type3Id.equals("")) {
                            UIUtils.showToast("请选先择职级");
                        } else {
                            netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token, type3Id), getParameter(), null);
                        }

                    }
                }
                break;
            // NUMBER "00" matches the tutor branch of getEventBus(ShareUserEvb), which fills this
            // row and tutorEmplId.
            case R.id.daoshi_layout://导师
                bundle1.putString("role", "all");
                bundle1.putBoolean("isMulitSelect", false);
                bundle1.putString("type", "-1");
                bundle1.putString("NUMBER", "00");
                startActivity(SelectMuiltEmplListActivity.class, bundle1);
                break;

            case R.id.in_party_layout://入党时间
                UIUtils.showShiftSelect(ExperiencePostEmplEditActivity.this, in_party_layout.getTextView());
                break;
            case R.id.in_school_time_layout://入团(学)时间
                UIUtils.showShiftSelect(ExperiencePostEmplEditActivity.this, in_school_time_layout.getTextView());
                break;
            case R.id.empl_group_layout://人员分组
                netHelper.getOrPostRequest(11, HttpManager.getEmplGroupList(token), getParameter(), null);
                break;
            case R.id.empl_role_layout://系统角色
                netHelper.getOrPostRequest(12, HttpManager.getEmplRoleList(token), getParameter(), null);
                break;
            case R.id.card_type_layout://证件类型
                UIUtils.showSelectDialog(ExperiencePostEmplEditActivity.this, UIUtils.customDiaLog(new String[]{"身份证", "港澳通行证", "护照", "其他"}), card_type_layout.getTextView());
                break;
            case R.id.domicile_type_layout://户口类型
                UIUtils.showSelectDialog(ExperiencePostEmplEditActivity.this, UIUtils.customDiaLog(new String[]{"城镇", "农村", "其他"}), domicile_type_layout.getTextView());
                break;
            case R.id.card_etime_layout://证件到期时间
                UIUtils.showShiftSelect(ExperiencePostEmplEditActivity.this, card_etime_layout.getTextView());
                break;
            case R.id.work_time_layout://参加工作时间
                // Only the work-start date uses showDateTimeSelect, which also recomputes social
                // seniority. The other date rows use UIUtils.showShiftSelect.
                showDateTimeSelect(ExperiencePostEmplEditActivity.this, work_time_layout.getTextView());
                break;
            case R.id.out_btime_layout://外包入职时间
                UIUtils.showShiftSelect(ExperiencePostEmplEditActivity.this, out_btime_layout.getTextView());
                break;
            case R.id.gradu_time_layout://毕业时间
                UIUtils.showShiftSelect(ExperiencePostEmplEditActivity.this, gradu_time_layout.getTextView());
                break;
            case R.id.in_party_time_layout://入党时间
                UIUtils.showShiftSelect(ExperiencePostEmplEditActivity.this, in_party_time_layout.getTextView());
                break;
            case R.id.is_recommend_layout://内部员工推荐
                UIUtils.showSelectDialog(ExperiencePostEmplEditActivity.this, UIUtils.customDiaLog(new String[]{"是", "否"}), is_recommend_layout.getTextView());
                break;
            case R.id.recommend_layout://推荐人名称
                // NUMBER "11" matches the recommender branch of getEventBus(ShareUserEvb). That
                // branch stores only the name, which submitFeedBack sends as referrerName.
                bundle1.putString("role", "all");
                bundle1.putBoolean("isMulitSelect", false);
                bundle1.putString("NUMBER", "11");
                bundle1.putString("type", "0");
                startActivityForResult(SelectMuiltEmplListActivity.class, 1001, bundle1);
                break;

            //公司岗位
            case R.id.nomber_layout://序列
                // Loads the top level of the cascade. The result id 6 reply opens setOption with
                // type 1.
                getData();
                break;

        }
    }


    //日期选择，并计算社会工龄
    public void showDateTimeSelect(final Activity context, final TextView textView) {
        // Hides the keyboard and shows a year-month-day picker. On confirm it writes the date
        // without time into the given field, then passes it to countTime together with today's
        // date. onTimeEmpty clears the field and leaves seniority as it was.
        KeyboardUtils.hideKeyboard(context);

        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(UIUtils.getDateNoTime(date));
                countTime(UIUtils.getDateNoTime(date).toString(), DateUtil.getToDay(System.currentTimeMillis()));
            }

            @Override
            public void onTimeEmpty(String data, View view) {
                textView.setText("");
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("清空")
                .setSubmitText("确定")
                .setContentSize(18)
                .setOutSideCancelable(true)
                .isCenterLabel(false)
                .build();

        pvTime.show();
    }

    //社会工龄计算
    private void countTime(String startTime, String endTiem) {

        // Both strings must parse with the yyyy-MM-dd pattern: the start comes from
        // UIUtils.getDateNoTime and the end from DateUtil.getToDay. A start later than today gives
        // a toast and leaves outWorkYears unchanged. Otherwise the DateUtil.yearCompare result is
        // written there, and submitFeedBack sends it as both outWorkYears and joinWorkYears.
        long time1 = DateUtil.str2Date(startTime, "yyyy-MM-dd").getTime();
        long time2 = DateUtil.str2Date(endTiem, "yyyy-MM-dd").getTime();
        if (time1 > time2) {
            UIUtils.showToast("参加工作日期不能大于当前时间");
        } else {
            String jobyear = DateUtil.yearCompare(DateUtil.str2Date(startTime, "yyyy-MM-dd"), DateUtil.str2Date(endTiem, "yyyy-MM-dd"));
            Log.e("countTimes", "社会工龄" + jobyear);
            outWorkYears_layout.setText(jobyear);
        }
    }


    /**
     * Sequence list request with a literal "0" argument, sent under result id 6.
     */
    public void getData() {
        netHelper.getOrPostRequest(6, HttpManager.getSelectPositionTypeData(token, "0"), getParameter(), null);
    }

    /*
    根据针对试岗人员根据部门获取岗位
     */
    protected String getUrl() {
        // Positions for the department. deptId is the department field's hint, set by initData or
        // by the DeptEvb handler.
        return HttpManager.get_position_BydeptID + "?token=" + token + "&deptId=" + depart_tv_data.getHint();
    }

    /*
    请求员工信息
     */
    protected String getUrl1() {
        // Load URL for the record id taken from the intent.
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + ID;
    }


    /*
    请求学历接口
     */
    protected String getUrl2() {
        // Education list URL, shared by the education field and the highest-education row.
        // isClickHighlyEducated tells them apart when the reply arrives.
        return HttpManager.getEducationList + "?token=" + token;
    }

    /*
    请求职称接口
     */
    protected String getUrl3() {
        // Title list URL, used by request id 3.
        return HttpManager.getJobTitleList + "?token=" + token;
    }


    /**
     * 政治面貌参数
     *
     * @param resultCode
     */
    private void getPoliticalTypeList(int resultCode) {
        // Unlike the other requests, this one uses getRequest with a parameter map instead of a
        // prebuilt query string. The caller passes result id 5, the id onResponse handles for
        // political types.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        netHelper.getRequest(resultCode, HttpManager.getPoliticalTypeList, params, null);
    }

    /**
     * 解析政治面貌接口json字符串
     *
     * @param json
     * @return
     */
    protected List<PoliticalTypeBean.ListData> parsePoliticalTypeList(String json) {
        // Maps the reply JSON onto PoliticalTypeBean and returns its data list. Case 5 converts
        // that list to dialog items.
        PoliticalTypeBean result = GsonTools.changeGsonToBean(json, PoliticalTypeBean.class);
        List<PoliticalTypeBean.ListData> mData = result.getData();
        return mData;
    }

    /**
     * Maps the JSON onto PositionBean and returns its list. The position (2), title (3) and
     * education (4) replies all go through it.
     */
    protected List<Position> parseList(String json) {
        PositionBean result = GsonTools.changeGsonToBean(json, PositionBean.class);
        List<Position> mData = result.getList();
        return mData;
    }

    /**
     * Turns each Position into a DiaLogBean, with the position value as key, its text as the shown
     * value and an empty count. The returned list keeps the input order.
     */
    private List<DiaLogBean> getDiaLog(List<Position> position) {
        List<DiaLogBean> list = new ArrayList<DiaLogBean>();
        for (int i = 0; i < position.size(); i++) {
            DiaLogBean item = new DiaLogBean();
            item.setKey(position.get(i).getValue());
            item.setValue(position.get(i).getText());
            item.setCount("");
            list.add(item);
        }
        return list;
    }

    private List<DiaLogPositionBean> getDiaLog1(List<Position> position) {
        List<DiaLogPositionBean> list = new ArrayList<DiaLogPositionBean>();
        for (int i = 0; i < position.size(); i++) {
            DiaLogPositionBean item = new DiaLogPositionBean();
            item.setKey(position.get(i).getValue());
            item.setValue(position.get(i).getText());
            item.setDutyName(position.get(i).getDutyName());
            item.setCount("");
            list.add(item);
        }
        return list;
    }

    /**
     * Same mapping for political types: value becomes the key and text becomes the shown label.
     */
    private List<DiaLogBean> getPoliticalTypeDiaLog(List<PoliticalTypeBean.ListData> position) {
        List<DiaLogBean> list = new ArrayList<DiaLogBean>();
        for (int i = 0; i < position.size(); i++) {
            DiaLogBean item = new DiaLogBean();
            item.setKey(position.get(i).getValue());
            item.setValue(position.get(i).getText());
            item.setCount("");
            list.add(item);
        }
        return list;
    }


    /**
     * 序列、职类、职级、职等、人员分组、系统角色弹出框
     *
     * @param listData
     * @param type
     */
    public void setOption(final List<PoliticalTypeListBean.ListData> listData, final TextView tv, final int type) {
        // Shows a single-column picker over listData. On confirm the chosen code goes into tv's
        // hint and the label into its text, and the id field for type is stored: 1 sequence, 2
        // type, 3 rank, 4 grade, 5 group, 6 role. Types 1 to 3 first clear the cascade levels
        // below them.
        KeyboardUtils.hideKeyboard(this);
        List<DiaLogBean> list = new ArrayList<DiaLogBean>();
        for (int i = 0; i < listData.size(); i++) {
            DiaLogBean item = new DiaLogBean();
            item.setKey(listData.get(i).getValue());
            item.setValue(listData.get(i).getText());
            item.setCount(listData.get(i).getSortNo());
            list.add(item);
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(ExperiencePostEmplEditActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (type == 1) {//序列
                    // Lower levels are cleared only when the label changes. For example, with
                    // sequence A shown, picking B empties type2Id to type4Id and resets the three
                    // rows to 请选择, while picking A again keeps them. Because the comparison uses
                    // labels, two entries with the same label count as unchanged.
                    if (!tv.getText().toString().equals(list.get(options1).getValue())) {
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
                    tv.setHint(list.get(options1).getKey());
                    tv.setText(list.get(options1).getValue());
                } else if (type == 2) {
                    if (!tv.getText().toString().equals(list.get(options1).getValue())) {
                        type3Id = "";
                        type4Id = "";
                        zhiji_layout.setText("");
                        zhiji_layout.setHint("请选择");
                        zhideng_layout.setText("");
                        zhideng_layout.setHint("请选择");
                    }
                    type2Id = list.get(options1).getKey();
                    tv.setHint(list.get(options1).getKey());
                    tv.setText(list.get(options1).getValue());

                } else if (type == 3) {

                    if (!tv.getText().toString().equals(list.get(options1).getValue())) {
                        type4Id = "";
                        zhideng_layout.setText("");
                        zhideng_layout.setHint("请选择");
                    }

                    type3Id = list.get(options1).getKey();
                    tv.setHint(list.get(options1).getKey());
                    tv.setText(list.get(options1).getValue());
                } else if (type == 4) {
                    type4Id = list.get(options1).getKey();
                    tv.setHint(list.get(options1).getKey());
                    tv.setText(list.get(options1).getValue());
                } else if (type == 5) {
                    emplGroupId = list.get(options1).getKey();
                    tv.setHint(list.get(options1).getKey());
                    tv.setText(list.get(options1).getValue());
                } else if (type == 6) {
                    emplRoleId = list.get(options1).getKey();
                    tv.setHint(list.get(options1).getKey());
                    tv.setText(list.get(options1).getValue());
                }
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();


        // Picker rows are built in the same order as list, so the options1 index in the callback
        // addresses both.
        List<String> stringList1 = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            stringList1.add(list.get(i).getValue());
        }
        pvOptions.setPicker(stringList1);
        // Opens the picker only when it is not already showing.
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }


    }

    /**
     * Opens the employee selector for a single person with no NUMBER. The resulting event falls
     * through to the leader branch of getEventBus(ShareUserEvb), which sets the leader text and
     * shareUserId.
     */
    private void showSharePoint() {

        Bundle bundle1 = new Bundle();
        bundle1.putString("role", "all");
        bundle1.putBoolean("isMulitSelect", false);
        bundle1.putString("type", "-1");
        startActivity(SelectMuiltEmplListActivity.class, bundle1);

    }

    /*提交试岗人员信息*/
    private void submitFeedBack() {
        // Runs the checks in order and stops at the first failure with a toast, sending nothing.
        // Only when all pass does it build the parameter map, upload it with mAlbumFiles, show the
        // progress dialog and disable submit until a reply or error.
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
            // Reached when the label is 身份证 and IDCardValidate.validate_effective returns anything
            // other than the string "true". The other certificate types only need a non-empty
            // number.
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
            // Reached when UIUtils.TimeCompareint returns 1 for the trial start and end texts,
            // which the message treats as the end being earlier than the start.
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
            // Reached only after every check passed. From here on each value comes from a field's
            // text, its hint code or one of the id fields.
            HashMap<String, String> params = new HashMap<>();
            params.put("token", SPUtils.getString("token", ""));
            params.put("emplName", name_tv_data.getText().toString());
            // The sex hint holds the code written by initData or the selection dialog. If the 请选择
            // placeholder is still there, an empty string is sent.
            if (!sex_tv_data.getHint().toString().equals("请选择")) {
                params.put("sex", sex_tv_data.getHint().toString());
            } else {
                params.put("sex", "");
            }
            params.put("birthday", birthday_tv_data.getText().toString());
            params.put("nativePlace", native_tv_data.getText().toString());
            params.put("nation", nation_tv_data.getText().toString());
            params.put("marriage", marry_tv_data.getHint().toString());
            params.put("mobilePhone", phone_tv_data.getText().toString());
            params.put("sortNo", sortno_layout.getText());
            params.put("safeCode", grade_code_layout.getText());
            params.put("email", email_tv_data.getText().toString());
            params.put("departID", depart_tv_data.getHint().toString());
            params.put("major", major_layout.getText().toString());
            params.put("graduSchool", graduSchool_layout.getText().toString());
            // Title and position send the hint code only when the visible text is non-empty. An
            // empty field sends "".
            params.put("professional", titl_tv_data.getText().toString().equals("") ? "" : titl_tv_data.getHint().toString());
            params.put("idCard", IDcard_tv_data.getText().toString());
            params.put("positionID", position_tv_data.getText().toString().equals("") ? "" : position_tv_data.getHint().toString());
            params.put("outWorkYears", outWorkYears_layout.getText());
            params.put("address", adress_tv_data.getText().toString());
            params.put("entryDate", entryDay_tv_data.getText().toString());
            params.put("qq", qq_tv_data.getText().toString());
            params.put("idCardAddress", idCardAddress.getText());   //户籍地址

            // The cascade ids are sent exactly as held, including "" for levels that were cleared.
            params.put("posGradeID", type4Id);
            params.put("posRankID", type3Id);
            params.put("posSequenceID", type1Id);
            params.put("posTypeID", type2Id);
            params.put("tryStartDate", tryStartDay_tv_data.getText().toString());
            params.put("tryEndDate", tryEndDay_tv_data.getText().toString());
            // shareUserId holds the loaded leader id from initData, or the one chosen through
            // the leader selection event.
            params.put("leaderID", shareUserId);
            // emplState "11" and, a few lines below, userWages "0" are fixed values sent on every
            // save, whatever the form holds.
            params.put("emplState", "11");


            // Education is sent from the company-education row, not from the education field. Its
            // hint code is used only when that row shows a label.
            params.put("education", educationName_layout.getText().toString().equals("") ? "" : educationName_layout.getHint().toString());
            params.put("userWages", "0");
            params.put("probationWages", tryMoney_tv_data.getText().toString());
            params.put("remark", common_add_et.getText().toString());
            params.put("tutorEmplID", tutorEmplId);
            params.put("joinWorkYears", outWorkYears_layout.getText());
            params.put("compileDate", compileDate_layout.getText());                       //制单日期
            params.put("emplType", emplType_layout.getHint());                             //员工类型
            // Code rows whose hint still holds the 请选择 placeholder send "" instead of the
            // placeholder.
            params.put("highestEducation", highestEducationName_layout.getHint().equals("请选择") ? "" : highestEducationName_layout.getHint());   //最高学历code
            params.put("highestMajor", highestMajor_layout.getText());                     //最高专业
            params.put("highestGraduSchool", highestGraduSchool_layout.getText());         //最高毕业院校
            params.put("recruitType", recruitType_layout.getHint().equals("请选择") ? "" : recruitType_layout.getHint());          //招聘类型code
            params.put("isStudyAbroad", isStudyAbroad_layout.getHint().equals("请选择") ? "" : isStudyAbroad_layout.getHint());            //是否海外留学code
            params.put("political", politicalType_layout.getHint().equals("请选择") ? "" : politicalType_layout.getHint());               //政治面貌code

            // The certificate label was checked non-empty above. A label outside the four known
            // ones puts no cardType entry in the map.
            if (card_type_layout.getText().equals("身份证")) {
                cardType = "0";
                params.put("cardType", "0");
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

            params.put("cardExpireData", card_etime_layout.getText());                      //证件到期时间
            params.put("joinWorkData", work_time_layout.getText());                         //参加工作时间
            params.put("outEntryDate", out_btime_layout.getText());                         //外包入职时间
            params.put("joinPartyDate", in_party_time_layout.getText());                    //入党时间
            params.put("partyOrgRelAddr", party_address_layout.getText());                  //党组织关系所在地
            params.put("accountAddress", domicile_address_layout.getText());                //户口所在地
            // Household type labels map 城镇 to 0, 农村 to 1 and 其他 to 2. An empty or other label
            // leaves natureHousehold out.
            if (domicile_type_layout.getText().equals("城镇")) {
                params.put("natureHousehold", "0");
            } else if (domicile_type_layout.getText().equals("农村")) {
                params.put("natureHousehold", "1");
            } else if (domicile_type_layout.getText().equals("其他")) {
                params.put("natureHousehold", "2");
            }
            params.put("graduationDate", gradu_time_layout.getText());                      //毕业时间
            params.put("bankCardNumber", wages_card_layout.getText());                      //工资卡卡号
            params.put("openingBank", bank_layout.getText());                               //开户行
            params.put("subBank", bank_name_layout.getText());                              //银行名称
            params.put("otherLinkTel", other_contact_layout.getText());                     //其它联系方式
            params.put("emergencyPerson", emergency_layout.getText());                      //紧急联系人
            params.put("emergencyPersonRel", emergency_type_layout.getText());              //紧急联系人关系
            params.put("emergencyPersonTel", emergency_tal_layout.getText());               //紧急联系人电话
            params.put("kinName", relatives_layout.getText());                              //近亲属姓名
            params.put("kinTel", relatives_tal_layout.getText());                           //近亲属电话
            params.put("kinRel", relatives_type_layout.getText());                          //近亲属关系
            params.put("officeLocation", work_address_layout.getText());                    //工作地点

            params.put("emplGroup", emplGroupId);                                           //人员分组
            params.put("emplRole", emplRoleId);                                             //系统角色
            params.put("workEmail", work_email_layout.getText());                           //工作邮箱
            params.put("entryPartyDate", in_party_layout.getText());                        //入党时间
            params.put("entrySchoolDate", in_school_time_layout.getText());                 //入团(学)时间

            if (is_recommend_layout.getText().equals("是")) {
                isRecommend = "0";
                params.put("isInternalRecom", "0");
            } else {
                // The hint holds the code set by initData or by the selection dialog. A remaining
                // 请选择 placeholder is sent as "".
                params.put("isInternalRecom", is_recommend_layout.getHint().equals("请选择") ? "" : is_recommend_layout.getHint()); //是否内部推荐人
            }

            params.put("referrerRel", recommend_type_layout.getText());                     //推荐人关系
            params.put("referrerName", recommend_layout.getText());                         //推荐人名称

            params.put("dispatchCompany", dispatch_company_layout.getText());               //劳务公司
            params.put("costCenter", cost_layout.getText());                                //成本中心
            params.put("costCenterCode", cost_code_layout.getText());                       //成本中心代码
            params.put("expenseAccount", price_item_layout.getText());                      //费用科目

            // The save needs the loaded record's id, so it depends on the result id 1 reply having
            // arrived.
            params.put("id", employee.getId());
            // With the single path a header pick leaves, one pass compresses that file, clears the
            // list and adds the compressed path, so the upload sends the compressed copy.
            for (int i = 0; i < mAlbumFiles.size(); i++) {
                String temp = BitmapUtil.compressImage(mAlbumFiles.get(i));
                File tempFile = new File(temp);
                BitmapUtil.getFileSize(tempFile);
                mAlbumFiles.clear();
                mAlbumFiles.add(temp);
            }
            // Sends the form fields and the listed files to HttpManager.Employeetry_try_edit in
            // one upload request.
            netHelper.upLoadImageToServer(HttpManager.Employeetry_try_edit, params, mAlbumFiles);
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();//显示

            // Stays disabled until the failure branch of result id 0 or onError re-enables it, so
            // a second tap cannot send again while the first is pending.
            submit_btn.setEnabled(false);
        }
    }

    /**
     * Builds ten fixed options with keys 0 to 9 in index order and shows them in an AlertDialog.
     * The callback writes the label into state_tv's text and the index into its hint. Because each
     * key equals its index, picking the third row (which = 2) gives 会议 with hint "2".
     */
    private void selectState() {
        list.clear();
        DiaLogBean item0 = new DiaLogBean();
        item0.setKey("0");
        item0.setValue("无");

        DiaLogBean item1 = new DiaLogBean();
        item1.setKey("1");
        item1.setValue("私人事务");

        DiaLogBean item2 = new DiaLogBean();
        item2.setKey("2");
        item2.setValue("会议");

        DiaLogBean item3 = new DiaLogBean();
        item3.setKey("3");
        item3.setValue("出差");

        DiaLogBean item4 = new DiaLogBean();
        item4.setKey("4");
        item4.setValue("临时外出");

        DiaLogBean item5 = new DiaLogBean();
        item5.setKey("5");
        item5.setValue("假期");

        DiaLogBean item6 = new DiaLogBean();
        item6.setKey("6");
        item6.setValue("电话呼叫");

        DiaLogBean item7 = new DiaLogBean();
        item7.setKey("7");
        item7.setValue("工作事项");

        DiaLogBean item8 = new DiaLogBean();
        item8.setKey("8");
        item8.setValue("特殊");

        DiaLogBean item9 = new DiaLogBean();
        item9.setKey("9");
        item9.setValue("其他");


        list.add(item0);
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        list.add(item6);
        list.add(item7);
        list.add(item8);
        list.add(item9);
        DiaLogAdapter adapter = new DiaLogAdapter(this, list);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("请选择").setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the dialog index rather than the item key. This is correct only because
                // list is filled in key order just above.
                state_tv.setText(list.get(which).getValue());
                state_tv.setHint(which + "");
            }
        }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /*
    展示职位列表
     */
    public void showSelectPositionDialog(Activity mActivity, final List<Position> nameList, final TextView v1, final EditText details) {
        // Picker of position names. On confirm the position field gets the code in its hint and
        // the name in its text. When details is non-null, the duty field and the cascade are
        // updated from the chosen position as well.
        KeyboardUtils.hideKeyboard(mActivity);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Hint gets the position code and text gets its name, matching the convention
                // submitFeedBack reads for positionID.
                v1.setHint(nameList.get(options1).getValue());
                v1.setText(nameList.get(options1).getText());
                if (details != null) {
                    details.setHint(nameList.get(options1).getDutyId());
                    details.setText(nameList.get(options1).getDutyName());
                    // A position fixes its own sequence and type, so those two ids and rows are
                    // adopted directly from the chosen entry.
                    type1Id = nameList.get(options1).getPosSequenceID();
                    type2Id = nameList.get(options1).getPosTypeID();

                    nomber_layout.setText(nameList.get(options1).getPosSequenceName());
                    nomber_layout.setHint(nameList.get(options1).getPosSequenceID());
                    zhilei_layout.setText(nameList.get(options1).getPosTypeName());
                    zhilei_layout.setHint(nameList.get(options1).getPosTypeID());

                    // Rank and grade depend on the type just adopted, so they are cleared and must
                    // be chosen again.
                    type3Id = "";
                    type4Id = "";
                    zhiji_layout.setText("");
                    zhiji_layout.setHint("请选择");
                    zhideng_layout.setText("");
                    zhideng_layout.setHint("请选择");
                }
            }
        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();


        List<String> stringList1 = new ArrayList<String>();
        for (int i = 0; i < nameList.size(); i++) {
            stringList1.add(nameList.get(i).getText());
        }
        pvOptions.setPicker(stringList1);
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    /**
     * Same parsing as parseList. Used for the company-education reply with result id 15.
     */
    protected List<Position> parsePositionList(String json) {
        PositionBean result = GsonTools.changeGsonToBean(json, PositionBean.class);
        List<Position> mData = result.getList();
        return mData;

    }

    /**
     * Used for the group (id 11) and role (id 12) replies, which carry their entries under data.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeDatas(String json) {
        PoliticalTypeListBean result = GsonTools.changeGsonToBean(json, PoliticalTypeListBean.class);
        List<PoliticalTypeListBean.ListData> mData = result.getData();
        return mData;
    }

    /**
     * Used for the sequence, type, rank and grade replies (ids 6, 7, 9, 10), which carry their
     * entries under list.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String json) {
        PoliticalTypeListBean result = GsonTools.changeGsonToBean(json, PoliticalTypeListBean.class);
        List<PoliticalTypeListBean.ListData> mData = result.getList();
        return mData;
    }

    /**
     * Routes each reply by its result id. Code 200 means success. Code 103 shows the message,
     * closes every activity and opens LoginActivity. Any other code shows the server's
     * description.
     */
    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        super.onResponse(response, resultId);
        new LoadingDialog(this).dismiss();
        switch (resultId) {
            // On success the screen returns RESULT_OK and closes. On a failure code it dismisses
            // the submit dialog and re-enables the button that submitFeedBack disabled.
            case 0:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 1:
                if (response.getCode() == 200) {
                    // Stores the record and fills the form. Without this reply, employee stays
                    // null and submitFeedBack cannot read its id.
                    employee = response.getDataBean(Employee.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 2:

                if (response.getCode() == 200) {
                    position = parseList(response.getData());
                    // An empty position list means the chosen department has none, so no picker
                    // opens.
                    if (position.size() != 0) {
                        showSelectPositionDialog(this, position, position_tv_data, duty_tv_data);
                    } else {
                        UIUtils.showToast("当前部门没有岗位");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

            case 3:
                if (response.getCode() == 200) {
                    position = parseList(response.getData());
                    UIUtils.showSelectDialog(ExperiencePostEmplEditActivity.this, getDiaLog(position), titl_tv_data);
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
                    // The flag set just before the request decides which field the shared
                    // education list fills.
                    position = parseList(response.getData());
                    //最高学历判断
                    if (isClickHighlyEducated) {
                        UIUtils.showSelectDialog(ExperiencePostEmplEditActivity.this, getDiaLog(position), highestEducationName_layout.getTextView());
                    } else {
                        UIUtils.showSelectDialog(ExperiencePostEmplEditActivity.this, getDiaLog(position), education_tv_data);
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
            case 5:
                if (response.getCode() == 200) {
                    listData = parsePoliticalTypeList(response.getData());
                    UIUtils.showSelectDialog(ExperiencePostEmplEditActivity.this, getPoliticalTypeDiaLog(listData), politicalType_layout.getTextView());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    //序列
                    politlistData = parsePoliticalTypeLists(response.getData());
                    // An empty list means nothing is configured for this level, so a toast asks an
                    // administrator to set it up instead of opening an empty picker. Cases 7, 9,
                    // 10, 11 and 12 follow the same pattern.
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
                    //职类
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
                    //职级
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
                    //职等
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
                    //人员分组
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
                    //人员角色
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
                    // The company education list is shown through UIUtils.getPositionDiaLog. An
                    // empty list gives a toast.
                    List<Position> educationLists = parsePositionList(response.getData());
                    if (educationLists.size() > 0) {
                        UIUtils.showSelectDialog(ExperiencePostEmplEditActivity.this, UIUtils.getPositionDiaLog(educationLists), educationName_layout.getTextView());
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
     * Request failures only log. The submit state is undone only when a submit dialog exists, so a
     * failed upload can be retried.
     */
    @Override
    protected void onError(Call call, Exception e, int resultId) {
        super.onError(call, e, resultId);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the registration made in initView so the bus stops delivering events to this
        // finished screen.
        EventBus.getDefault().unregister(this);


    }

    /**
     * Delivers a person chosen in SelectMuiltEmplListActivity. Events with a null name are
     * ignored, and the NUMBER value decides which field receives the person.
     */
    @Subscribe         //订阅事件
    public void getEventBus(ShareUserEvb shareUserEvb) {  //方法名无关紧要
        if (shareUserEvb.getUserName() != null) {
            // NUMBER "00" comes from the tutor row, and both the name and the id are kept. NUMBER
            // "11" comes from the recommender row, and only the name is kept.
            if (!TextUtils.isEmpty(shareUserEvb.getNumber())&&shareUserEvb.getNumber().equals("00")) {
                daoshi_layout.setText(shareUserEvb.getUserName());
                tutorEmplId = shareUserEvb.getUserId();
            } else if ("11".equals(shareUserEvb.getNumber())) {
                recommend_layout.setText(shareUserEvb.getUserName());
            } else {
                // Any other number, including null or empty as sent by showSharePoint, counts as
                // the direct leader. The id goes into shareUserId for leaderID.
                leader_tv_data.setText(shareUserEvb.getUserName());
                shareUserId = shareUserEvb.getUserId();
            }
        }
    }

    /**
     * Runs two independent switches: on request codes 1 and 2 (image lists under "images"), then
     * on result code 1004 with REQUEST_CODE_CHOOSE (items under "extra_result_items"). Each
     * matching branch replaces mAlbumFiles and shows the new photo in the header.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    images = (ArrayList<TImage>) data.getSerializableExtra("images");
                    // Clearing before adding means only the latest pick is uploaded. When no
                    // images come back, the list is left empty and the header is not refreshed.
                    if (mAlbumFiles.size() > 0) {
                        mAlbumFiles.clear();
                    }
                    if (images != null && images.size() > 0) {
                        for (int i = 0; i < images.size(); i++) {
                            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                        }
                        updateImage();
                    }
                }
                break;
            case 2:
                images = (ArrayList<TImage>) data.getSerializableExtra("images");
                if (mAlbumFiles.size() > 0) {
                    mAlbumFiles.clear();
                }
                if (images != null && images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                    }
                    updateImage();
                }
                break;
        }
        // The header photo pickers report through result code 1004, handled apart from the
        // request-code switch above.
        switch (resultCode) {
            case 1004:
                switch (requestCode) {
                    case REQUEST_CODE_CHOOSE:
                        if (data != null) {
                            ArrayList<ImageItem> images1 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                            if (mAlbumFiles.size() > 0) {
                                mAlbumFiles.clear();
                            }
                            // Only the first returned item is used. Its path becomes the single
                            // upload entry and is loaded into the header as a circle.
                            mAlbumFiles.add(images1.get(0).path);
                            BitmapFactory.decodeFile(images1.get(0).path);
                            GlideUtils.getInstance().LoadContextCircleBitmap(ExperiencePostEmplEditActivity.this, images1.get(0).path, header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
                        }
                        break;
                }
                break;
        }
    }

    private void updateImage() {
        // Precondition: mAlbumFiles is non-empty. Both callers invoke this only after adding at
        // least one path.
        GlideUtils.getInstance().LoadContextCircleBitmap(ExperiencePostEmplEditActivity.this, mAlbumFiles.get(0), header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
    }

    /**
     * Applies a department chosen in SelectDeptListActivity. Events whose type is not "1" are
     * ignored.
     */
    @Subscribe         //订阅事件
    public void getEventBus(DeptEvb deptEvb) {  //方法名无关紧要
        // A new department invalidates the old position, so the position, duty and whole cascade
        // are reset. The position hint returns to 请选择, and getUrl uses the new department id from
        // the hint.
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

            // The sequence and type hints are reset to "", while rank and grade go back to the 请选择
            // placeholder.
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
