/*
 * Edits the record of an employee who is in the probation period. initView wires about eighty form
 * fields. getdata then fetches the employee by the ID extra as request 1, and initData copies that
 * record into the views. A field's visible text holds the label the user reads, while its hint
 * holds the code or id that gets submitted; picker callbacks, EventBus events from the employee
 * and department choosers, and network responses all write both. Option lists load on demand, with
 * each request id routed to one branch of onResponse, and submitFeedBack validates in a fixed
 * order before uploading one parameter map with any new head photo.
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
 * 编辑试用期人员信息
 */
public class EmployeeTryEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener{
    /**
     * left_bar_ll, ll (the head-photo row) and the submit button all get tag 20 in initView. Tag
     * 20 matches nothing in onClick's tag switch, so only the id switch acts on them.
     */
    private LinearLayout ll, left_bar_ll, right_bar_ll;
    private ImageView header_iv;
    private Button submit_btn;
    /**
     * Backing list for the ten fixed options built by selectState. It is cleared and refilled on
     * each call, so a dialog index maps straight to an entry.
     */
    private List<DiaLogBean> list = new ArrayList<>();
    /**
     * Local paths of the head photo to upload. onActivityResult replaces the contents with the
     * latest pick, and submitFeedBack swaps each path for a compressed copy before handing the
     * list to upLoadImageToServer.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();   //保存选择的相册列表
    /**
     * Photo results read from the data of request codes 1 and 2 in onActivityResult.
     */
    private ArrayList<TImage> images;
    /**
     * Request code passed to ImageSelecterUtil. onActivityResult reads the picked ImageItem list
     * only when this code comes back together with resultCode 1004.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;   //定义请求CODE常量
    private ImageView name_iv, sex_iv, phone_iv, qq_iv, email_iv, IDcard_iv, tryStartDay_iv,
            tryEndDay_iv, leader_iv, entryDay_iv, tryMoney_iv, depart_iv, position_iv, duty_iv, nation_iv, titl_iv, birthday_iv, adress_iv, education_iv, native_iv, major_iv, graduate_iv, marry_iv;
    /**
     * The non-focusable inputs act as buttons that open pickers. Several of them (sex, marriage,
     * department, leader, title, education, position) keep a code in their hint, and
     * submitFeedBack reads that hint instead of the text.
     */
    private EditText name_tv_data, sex_tv_data, phone_tv_data, position_tv_data, qq_tv_data,
            tryStartDay_tv_data, tryEndDay_tv_data, leader_tv_data, entryDay_tv_data, tryMoney_tv_data,
            depart_tv_data, duty_tv_data, nation_tv_data, titl_tv_data, adress_tv_data, education_tv_data, native_tv_data, major_tv_data, graduate_tv_data, marry_tv_data,
    IDcard_tv_data, email_tv_data, birthday_tv_data;
    private ImageView birthday_tv_data_iv, position_tv_data_iv, marry_tv_data_iv, depart_tv_data_iv, leader_tv_data_iv, entryDay_tv_data_iv, tryEndDay_tv_data_iv, tryStartDay_tv_data_iv, sex_tv_data_iv, titl_tv_data_iv, education_tv_data_iv;
    private TextView name_tv, sex_tv, phone_tv, position_tv, qq_tv, tryStartDay_tv, entryDay_tv, tryEndDay_tv, depart_tv, leader_tv,
            tryMoney_tv, duty_tv, nation_tv, state_tv, titl_tv, birthday_tv, adress_tv, education_tv, native_tv, major_tv, graduate_tv, marry_tv,
            IDcard_tv, email_tv, must_one_tv,must_two_tv, must_three_tv, must_four_tv, must_five_tv,
            must_six_tv, must_seven_tv, must_eight_tv, must_nine_tv;
    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    private String workId = "";
    /**
     * Sent as leaderID. It is seeded from the loaded employee and replaced when the leader chooser
     * posts a ShareUserEvb with number 11 while pickRecommender is false.
     */
    private String shareUserId = "";// 选中的人员ID
    /**
     * Both the leader chooser and the recommender chooser post events with number 11. This flag is
     * set just before each chooser opens and tells getEventBus which field to fill.
     */
    private boolean pickRecommender = false;// 当前打开的是推荐人选择
    private String mttitle = "";
    private String mtschdule = "";
    /**
     * Read once when the activity object is built and reused in every request URL. submitFeedBack
     * reads the token from SPUtils again rather than using this copy.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Employee id from the launching intent's extras, used only by getUrl1 to fetch the record.
     * The id sent on submit comes from the fetched employee instead.
     */
    private String ID = "";
    /**
     * Holds the last list parsed by responses 2, 3 and 4. Each of those responses overwrites it
     * before showing its own dialog.
     */
    private List<Position> position = null;
    /**
     * Null until response 1 succeeds. submitFeedBack refuses to run while it is null, because the
     * id it sends is taken from this object.
     */
    private Employee employee = null;
    private LinearLayout common_select_three_ll;
    private ImageView common_select_three_top_iv, common_select_three_center_iv, common_select_three_bottom_iv;
    private TextView common_select_three_top_tv, common_select_three_center_tv, common_select_three_bottom_tv;
    private TextView common_select_three_top_right_tv, common_select_three_center_right_tv, common_select_three_bottom_right_tv;

    private LinearLayout common_select_ll;
    private ImageView common_add_left_iv;
    private TextView common_add_title_tv, common_add_et;
    private EditText content_et;
    private EditText rate_et;
    /**
     * Assigned only in submitFeedBack, so a non-null value means a submit has started. onError and
     * a failed response 0 use it to dismiss the dialog and re-enable the submit button.
     */
    private Dialog mLoadingDialog;
    /**
     * Request 4 serves two fields. The highest-education row sets this true and the education edit
     * field sets it false, so response 4 knows which view receives the chosen option.
     */
    private boolean isClickHighlyEducated=false;
    /**
     * onItemClick opens a chooser for every one of these rows except outWorkYears_layout, which
     * only initData and countTime fill. Rows that carry codes keep the code in their hint, so
     * submitFeedBack reads getHint for those and getText for dates and names.
     */
    TextViewItemGroup compileDate_layout,//编制日期
            emplType_layout,//员工类型
            highestEducationName_layout,//最高学历名称
            recruitType_layout,//招聘类型
            isStudyAbroad_layout,//是否归国留学人员
            card_type_layout,//证件类型 index
            card_etime_layout,//证件到期时间
            in_party_layout,//入党时间
            educationName_layout,//学历
            zhilei_layout,//职务类别
            zhiji_layout,//职级
            zhideng_layout,//职等
            daoshi_layout,//导师
            politicalType_layout,//政治面貌
            is_recommend_layout,//内部人员推荐
            domicile_type_layout,//户籍性质 index
            recommend_layout,//推荐人员
            empl_group_layout,//员工分组
            empl_role_layout,//员工角色
            nomber_layout,//序列
            out_btime_layout,//进入时间
            work_time_layout,//参加工作时间
            gradu_time_layout,//毕业时间
            in_party_time_layout,//入党时间
            in_school_time_layout,//入团入公时间
            outWorkYears_layout;//社会工龄
    /**
     * Free-text rows read back with getText in submitFeedBack. The three emergency rows, the three
     * relative rows and sortno_layout must be non-empty there or the submit stops.
     */
    ItemGroup grade_code_layout, //安全码
            sortno_layout, //排序号
            major_layout, //专业
            graduSchool_layout, //毕业院校
            recommend_type_layout, //推荐人关系
            wages_card_layout,//银行卡
            other_contact_layout,//其他联系人
            emergency_layout, //紧急人名称
            emergency_type_layout, //紧急人关系
            emergency_tal_layout, //紧急人电话
            relatives_layout, //近亲人名字
            relatives_type_layout, //近亲人关系
            relatives_tal_layout, //近亲人电话
            dispatch_company_layout,//派出公司
            cost_layout,//成本中心
            cost_code_layout,//成本中心码
            price_item_layout,//费用科目
            work_address_layout, //工作地点
            bank_layout,//开户行
            bank_name_layout,//支行
            highestGraduSchool_layout,//最高毕业学校
            highestMajor_layout,//最高专业
            work_email_layout,//工作邮箱
            idCardAddress,//身份证地址
            domicile_address_layout,//户籍住址
            party_address_layout;//党组织关系住址
    /**
     * Document type code: 0 to 3 in the same order the card-type picker lists its four labels. It
     * is recomputed from the card-type row text both in the ID watcher and in submitFeedBack, and
     * the watcher uses it to decide whether to derive a birthday.
     */
    private String cardType = "0";//证件类型
    /**
     * Internal-recommendation code, seeded from the employee and set to 0 when the row reads 是.
     * The value actually submitted is worked out separately in submitFeedBack.
     */
    private String isRecommend = "0";//是否为内部人员推荐
    private List<PoliticalTypeBean.ListData> listData;//政治面貌
    private int savenum = 1;
    /**
     * Ids of the job classification cascade: sequence, type, rank, grade. Each level's picker
     * request needs the id above it, because onItemClick checks for empty strings. Choosing a
     * different value at one level clears every level below it in setOption.
     */
    private String type1Id = "";//序列Id
    private String type2Id = "";//职类Id
    private String type3Id = "";//职级Id
    private String type4Id = "";//职等Id
    /**
     * Set by initData and by a ShareUserEvb with number 00, and submitted as tutorEmplID.
     */
    private String tutorEmplId = "";//导师员工Id
    /**
     * Group and role ids are set by setOption types 5 and 6 and seeded from the record. They are
     * submitted as they stand.
     */
    private String emplGroupId = "";//员工分组
    private String emplRoleId = "";//员工角色

    /**
     * Option lists kept from responses 6, 7, 9 and 10. politlist3Data is also reused by the group
     * and role responses 11 and 12.
     */
    private List<PoliticalTypeListBean.ListData> politlistData;//序列
    private List<PoliticalTypeListBean.ListData> politlist1Data;//职类
    private List<PoliticalTypeListBean.ListData> politlist2Data;//职级
    private List<PoliticalTypeListBean.ListData> politlist3Data;//职等

    @Override
    protected void initView() {

        // Binding runs before any view lookup. EventBus registration pairs with the unregister in
        // onDestroy, so chooser screens can deliver ShareUserEvb and DeptEvb events to the
        // handlers at the end of the class.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("编辑试用期人员信息");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // onClick casts every tag to int, so each view routed there needs an integer tag. Tag 20
        // means the click is handled only by view id.
        left_bar_ll.setTag(20);
        right_bar_ll.setVisibility(View.VISIBLE);

        header_iv = (ImageView) viewHelper.getView(R.id.infor_header_img_iv);
        ll = (LinearLayout) viewHelper.getView(R.id.infor_select_header_ll);
        ll.setOnClickListener(this);
        ll.setTag(20);
        // getExtras() returns null for an intent with no extras, so this screen must always be
        // launched with an ID string.
        ID = getIntent().getExtras().getString("ID");
        // Rows edit1 to edit14 share the same child ids. Each row root is looked up first, and
        // then its icon, label and input are found inside it.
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
        name_tv_data = (EditText) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_right_et);
        phone_tv_data = (EditText) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_right_et);
        qq_tv_data = (EditText) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_right_et);
        email_tv_data = (EditText) findViewById(R.id.edit4).findViewById(R.id.common_input_top_r_right_et);
        IDcard_tv_data = (EditText) findViewById(R.id.edit5).findViewById(R.id.common_input_top_r_right_et);
        tryMoney_tv_data = (EditText) findViewById(R.id.edit6).findViewById(R.id.common_input_top_r_right_et);
        // Numeric decimal keyboard for the probation wage. UIUtils.addTextChanged attaches a
        // further watcher to the same field.
        tryMoney_tv_data.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        UIUtils.addTextChanged(tryMoney_tv_data);
        duty_tv_data = (EditText) findViewById(R.id.edit7).findViewById(R.id.common_input_top_r_right_et);
        // Duty cannot be typed. showSelectPositionDialog fills it from the chosen position and
        // stores the duty id in its hint.
        duty_tv_data.setEnabled(false);
        duty_tv_data.setHint("");
        titl_tv_data = (EditText) findViewById(R.id.edit8).findViewById(R.id.common_input_top_r_right_et);
        adress_tv_data = (EditText) findViewById(R.id.edit9).findViewById(R.id.common_input_top_r_right_et);
        native_tv_data = (EditText) findViewById(R.id.edit10).findViewById(R.id.common_input_top_r_right_et);
        nation_tv_data = (EditText) findViewById(R.id.edit11).findViewById(R.id.common_input_top_r_right_et);
        education_tv_data = (EditText) findViewById(R.id.edit12).findViewById(R.id.common_input_top_r_right_et);
        major_tv_data = (EditText) findViewById(R.id.edit13).findViewById(R.id.common_input_top_r_right_et);
        graduate_tv_data = (EditText) findViewById(R.id.edit14).findViewById(R.id.common_input_top_r_right_et);
        // Education is picked, not typed. Tag 10 sends a tap to onClick, which requests the
        // education list with isClickHighlyEducated cleared.
        education_tv_data.setFocusable(false);
        education_tv_data.setTag(10);
        education_tv_data.setOnClickListener(this);
        education_tv_data.setHint("请选择");
        name_tv = (TextView) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_tv);
        name_tv.setText("姓名");
        phone_tv = (TextView) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_tv);
        phone_tv.setText("移动电话");
        // Hides the divider line under the mobile phone row.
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
        birthday_tv = (TextView) findViewById(R.id.select8).findViewById(R.id.common_input_top_r_tv);
        birthday_tv.setText("出生日期");
        findViewById(R.id.select8).findViewById(R.id.common_input_top_r_tv).setVisibility(View.VISIBLE);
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
        sex_tv_data = (EditText) findViewById(R.id.select1).findViewById(R.id.common_input_top_r_right_et);
        // Rows select1 to select9 are non-focusable EditTexts. Their integer tags 1 to 9 choose
        // the branch in onClick's tag switch.
        sex_tv_data.setFocusable(false);
        sex_tv_data.setOnClickListener(this);
        sex_tv_data.setTag(1);
        // The hint holds the code. Here 0 pairs with the default text, so an untouched sex field
        // still submits a code; initData later overwrites both text and hint from the employee.
        sex_tv_data.setHint("0");
        sex_tv_data.setText("男");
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
        // As with sex, the default hint 0 is the code that matches the default text, and it is
        // what submitFeedBack sends as marriage.
        marry_tv_data.setHint("0");
        // The title edit row is turned into a picker. Tag 11 makes onClick fetch the job title
        // list, answered as response 3.
        titl_tv_data.setFocusable(false);
        titl_tv_data.setOnClickListener(this);
        titl_tv_data.setTag(11);
        titl_tv_data.setHint("请选择");
        // Makes the trailing indicator visible on each picker row select1 to select9, and on the
        // title and education edit rows that also act as pickers.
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

        //身份证号自动带出出生日期
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the card type from the picker row each time, because the user may switch
                // types after typing. Text that matches none of the four labels leaves the
                // previous cardType in place.
                if (card_type_layout.getText().equals("身份证")) {
                    cardType = "0";
                } else if (card_type_layout.getText().equals("港澳通行证")) {
                    cardType = "1";
                } else if (card_type_layout.getText().equals("护照")) {
                    cardType = "2";
                } else if (card_type_layout.getText().equals("其他")) {
                    cardType = "3";
                }

                // Only type 0 with exactly 18 characters qualifies. Indexes 6–13 are split as
                // yyyy, MM and dd, so a number whose seventh to fourteenth characters are 19900307
                // sets the birthday to 1990-03-07. Any other length leaves the birthday untouched.
                if (cardType.equals("0") && editable.toString().length() == 18) {
                    birthday_tv_data.setText(editable.toString().substring(6, 10) + "-" + editable.toString().substring(10, 12) + "-" + editable.toString().substring(12, 14));
                }
            }
        };
        IDcard_tv_data.addTextChangedListener(textWatcher);

        // The remark block reuses a shared add-item layout. Its label and icon are set here, and
        // its text is sent as remark.
        common_add_left_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("备注");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView) viewHelper.getView(R.id.common_add_et);

        // Submit carries tag 20 like the bar and header, so onClick handles it only through the
        // view-id switch.
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);
        submit_btn.setTag(20);
        // Registers every picker row with onItemClick. outWorkYears_layout is left out because its
        // value is computed rather than picked.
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
        // Loads the employee only after every view it fills has been found. The result arrives in
        // onResponse as id 1.
        getdata();
    }

    public void getdata() {
        // Request id 1. getParameter returns null, so the token and employee id travel in the
        // query string built by getUrl1.
        netHelper.getOrPostRequest(1, getUrl1(), getParameter(), null);
    }

    public void initData() {
        // Does nothing until response 1 has set employee. Coded fields get the display text
        // through setText and the code through setHint, which is the split submitFeedBack relies
        // on when it reads hints back.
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
            // Seeds the leader id, so a leader the user leaves unchanged is resubmitted as it was.
            shareUserId = employee.getLeaderID();
            birthday_tv_data.setText(employee.getBirthday());
            native_tv_data.setText(employee.getNativePlace());
            nation_tv_data.setText(employee.getNation());
            education_tv_data.setText(employee.getEducationName());
            education_tv_data.setHint(employee.getEducation());
            educationName_layout.setText(employee.getEducationName());
            educationName_layout.setHint(employee.getEducation());
            major_tv_data.setText(employee.getMajor());
            graduate_tv_data.setText(employee.getGraduSchool());
            titl_tv_data.setText(employee.getProfessionalName());
            titl_tv_data.setHint(employee.getProfessional());
            marry_tv_data.setText(employee.getMarriageText());
            marry_tv_data.setHint(employee.getMarriageCode());
            IDcard_tv_data.setText(employee.getIdCard());
            email_tv_data.setText(employee.getEmail());
            // outWorkYears_layout is written twice in this method. The later getJoinWorkYears
            // value is the one left showing.
            outWorkYears_layout.setText(employee.getOutWorkYears());
            adress_tv_data.setText(employee.getAddress());
            common_add_et.setText(employee.getRemark());
            duty_tv_data.setText(employee.getDutyName());
            idCardAddress.setText(employee.getIdCardAddress());
            nomber_layout.setText(employee.getPosSequenceName());
            zhilei_layout.setText(employee.getPosTypeName());
            zhiji_layout.setText(employee.getPosRankName());
            zhideng_layout.setText(employee.getPosGradeName());
            // Seeding the four ids from the record lets the type, rank and grade pickers pass
            // their empty-id checks in onItemClick without the user picking the sequence again.
            type1Id=employee.getPosSequenceID();
            type2Id=employee.getPosTypeID();
            type3Id=employee.getPosRankID();
            type4Id=employee.getPosGradeID();


            daoshi_layout.setText(employee.getTutorEmplName());
            tutorEmplId=employee.gettutorEmplID();
            compileDate_layout.setText(employee.getCompileDate());//编制日期
            emplType_layout.setText(employee.getEmplTypeText());//员工类型
            emplType_layout.setHint(employee.getEmplType());//员工类型
            highestEducationName_layout.setText(employee.getHighestEducationName());//最高学历名称
            highestEducationName_layout.setHint(employee.getHighestEducation());//最高学历名称
            highestMajor_layout.setText(employee.getHighestMajor());//最高学历专业
            highestGraduSchool_layout.setText(employee.getHighestGraduSchool());//最高学历毕业学校
            recruitType_layout.setText(employee.getRecruitTypeText());//招聘类型
            recruitType_layout.setHint(employee.getRecruitType());//招聘类型
            isStudyAbroad_layout.setText(employee.getIsStudyAbroadText());//是否归国留学人员
            isStudyAbroad_layout.setHint(employee.getIsStudyAbroad());//是否归国留学人员
            politicalType_layout.setText(employee.getPoliticalTypeName());//政治面貌
            politicalType_layout.setHint(employee.getPolitical());//政治面貌
            // Takes the saved type code so the ID watcher and the submit mapping start from the
            // record's document type.
            cardType=employee.getCardType();
            card_type_layout.setText(employee.getCardTypeText());//证件类型
            card_etime_layout.setText(employee.getCardExpireData());//证件到期时间
            work_time_layout.setText(employee.getJoinWorkData());//参加工作时间
            out_btime_layout.setText(employee.getOutEntryDate());//外包进入时间
            in_party_time_layout.setText(employee.getJoinPartyDate());//入党时间
            party_address_layout.setText(employee.getPartyOrgRelAddr());//党组织关系地址
            domicile_address_layout.setText(employee.getAccountAddress());//户籍地址
            domicile_type_layout.setText(employee.getNatureHouseholdText());//户籍性质
            gradu_time_layout.setText(employee.getGraduationDate());//毕业时间
            wages_card_layout.setText(employee.getBankCardNumber());//银行卡号
            bank_layout.setText(employee.getOpeningBank());//开户银行
            bank_name_layout.setText(employee.getSubBank());//支行名称
            other_contact_layout.setText(employee.getOtherLinkTel());//其他联系方式
            emergency_layout.setText(employee.getEmergencyPerson());//紧急联系人
            emergency_type_layout.setText(employee.getEmergencyPersonRel());//紧急人关系
            emergency_tal_layout.setText(employee.getEmergencyPersonTel());//紧急人电话
            relatives_layout.setText(employee.getKinName());//亲戚人姓名
            relatives_type_layout.setText(employee.getKinRel());//亲戚人关系
            relatives_tal_layout.setText(employee.getKinTel());//亲戚人电话
            work_address_layout.setText(employee.getOfficeLocation());//工作地点
            in_party_layout.setText(employee.getEntryPartyDate());//入党时间
            in_school_time_layout.setText(employee.getEntrySchoolDate());//入团时间
            empl_group_layout.setText(employee.getEmplGroupName());//员工分组
            empl_role_layout.setText(employee.getEmplRoleName());//员工角色
            work_email_layout.setText(employee.getWorkEmail());//工作邮箱
            outWorkYears_layout.setText(employee.getJoinWorkYears());//社会工龄
            emplGroupId = employee.getEmplGroup();
            emplRoleId = employee.getEmplRole();

            isRecommend = employee.getIsInternalRecom();
            is_recommend_layout.setText(employee.getIsInternalRecomText());//是否为内部人员推荐
            is_recommend_layout.setHint(employee.getIsInternalRecom());//是否为内部人员推荐
            recommend_type_layout.setText(employee.getReferrerRel());//推荐人员工关系
            recommend_layout.setText(employee.getReferrerName());//推荐人员工姓名
            dispatch_company_layout.setText(employee.getDispatchCompany());//派出公司
            cost_layout.setText(employee.getCostCenter());//成本中心
            cost_code_layout.setText(employee.getCostCenterCode());//成本中心码
            price_item_layout.setText(employee.getExpenseAccount());//费用科目
            major_layout.setText(employee.getMajor());//专业
            graduSchool_layout.setText(employee.getGraduSchool());//毕业院校
            sortno_layout.setText(employee.getSortNo());//排序号
            grade_code_layout.setText(employee.getSafeCode());//安全码
            // The head image loads only for a non-null, non-empty path. Otherwise header_iv keeps
            // whatever image the layout gave it.
            if (employee.getPicturePath() != null && !employee.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, employee.getPicturePath(), header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

        }

    }

    /**
     * Reads the list field of a PositionBean. Responses 2, 3 and 4 all use this shape, so job
     * titles and education levels arrive as Position objects too.
     */
    protected List<Position> parseList(String data) {

        List<Position> customerList = GsonTools.changeGsonToBean(data, PositionBean.class).getList();
        return customerList;
    }
    /**
     * Reads the data field, not the list field, of a PoliticalTypeBean, for the political-status
     * response 5.
     */
    protected List<PoliticalTypeBean.ListData> parsePoliticalTypeList(String data) {

        List<PoliticalTypeBean.ListData> customerList = GsonTools.changeGsonToBean(data, PoliticalTypeBean.class).getData();
        return customerList;
    }
    /**
     * Same parse as parseList, used by response 15 for the education list behind
     * educationName_layout.
     */
    protected List<Position> parsePositionList(String data) {

        List<Position> customerList = GsonTools.changeGsonToBean(data, PositionBean.class).getList();
        return customerList;
    }

    /**
     * Reads the list field of a PoliticalTypeListBean, the shape of the sequence, type, rank and
     * grade responses 6, 7, 9 and 10.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {

        List<PoliticalTypeListBean.ListData> customerList = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class).getList();
        return customerList;
    }
    /**
     * Reads the data field instead, where the group and role responses 11 and 12 carry their
     * items.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeDatas(String data) {

        List<PoliticalTypeListBean.ListData> customerList = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class).getData();
        return customerList;
    }

    /**
     * Turns Position entries into dialog rows. The value becomes the key, later placed in the
     * target's hint, the text becomes the shown label, and count is left empty.
     */
    private List<DiaLogBean> getDiaLog(List<Position> list) {
        List<DiaLogBean> options1Items = new ArrayList<DiaLogBean>();
        for (int i = 0; i < list.size(); i++) {
            DiaLogBean userBean = new DiaLogBean();
            userBean.setKey(list.get(i).getValue());
            userBean.setValue(list.get(i).getText());
            userBean.setCount("");
            options1Items.add(userBean);

        }
        return options1Items;
    }

    /**
     * Builds rows like getDiaLog and also copies each position's duty name into its row.
     */
    private List<DiaLogPositionBean> getDiaLog1(List<Position> list) {
        List<DiaLogPositionBean> options1Items = new ArrayList<DiaLogPositionBean>();
        for (int i = 0; i < list.size(); i++) {
            DiaLogPositionBean userBean = new DiaLogPositionBean();
            userBean.setKey(list.get(i).getValue());
            userBean.setValue(list.get(i).getText());
            userBean.setDutyName(list.get(i).getDutyName());
            userBean.setCount("");
            options1Items.add(userBean);

        }
        return options1Items;
    }

    /**
     * Maps political-status entries the same way: value to key, which is later read back as the
     * political hint, and text to label.
     */
    private List<DiaLogBean> getPoliticalTypeDiaLog(List<PoliticalTypeBean.ListData> list) {
        List<DiaLogBean> options1Items = new ArrayList<DiaLogBean>();
        for (int i = 0; i < list.size(); i++) {
            DiaLogBean userBean = new DiaLogBean();
            userBean.setKey(list.get(i).getValue());
            userBean.setValue(list.get(i).getText());
            userBean.setCount("");
            options1Items.add(userBean);

        }
        return options1Items;
    }

    @Override
    public void onClick(View v) {
        // Every view that reaches here got an integer tag in initView. The unboxing cast needs
        // one, or the click throws.
        int tag = (int) v.getTag();
        // The id switch handles back, head photo and submit. The tag switch below handles form
        // fields, whose ids match nothing here, while tag 20 matches nothing there, so each click
        // runs a single branch.
        switch (v.getId()) {
            case R.id.common_select_three_bottom_right_tv:
                showSharePoint();
                break;
            case R.id.common_select_three_center_right_tv:
                UIUtils.showShiftSelect(EmployeeTryEdit.this, common_select_three_center_right_tv);
                break;
            case R.id.common_select_three_top_right_tv:
                UIUtils.showShiftSelect(EmployeeTryEdit.this, common_select_three_top_right_tv);
                break;
            case R.id.infor_select_header_ll://修改图片
                // ImagedialogUtil reports the user's choice as 1 or 2. Both open ImageSelecterUtil
                // for one image with REQUEST_CODE_CHOOSE, type 1 passing an extra true flag, and
                // the pick returns through onActivityResult.
                new ImagedialogUtil(EmployeeTryEdit.this, header_iv,
                        new ImagedialogUtil.OnItemClickListener() {

                            @Override
                            public void onClickListener(int type) {
                                Log.i("type", "Type=" + type);
                                if (type == 2) {
                                    ImageSelecterUtil.selectImage(EmployeeTryEdit.this, 1, true, REQUEST_CODE_CHOOSE);
                                } else if (type == 1) {
                                    ImageSelecterUtil.selectImage(EmployeeTryEdit.this, 1, true, true, REQUEST_CODE_CHOOSE);
                                }
                            }
                        });
                break;
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.work_feedback_state_tv://状态
                selectState();
                break;
            case R.id.work_feedback_submit_btn://提交数据
                submitFeedBack();
                break;

        }
        switch (tag) {

            case 1:
                UIUtils.showSelectDialog(this, UIUtils.getsexDiaLog(), sex_tv_data);
                break;
            case 2:
                showSharePoint();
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
                // Opens the department chooser for all departments. The chosen department comes
                // back as a DeptEvb event handled at the end of the class.
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);

                break;

            case 7:
                // Positions depend on the department: getUrl puts the department field's hint into
                // the query, and response 2 opens the position dialog.
                netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
                break;
            case 8:
                UIUtils.showShiftSelect(this, birthday_tv_data);
                break;
            case 9:
                UIUtils.showSelectDialog(this, UIUtils.getMarryDiaLog(), marry_tv_data);
                break;
            case 10:
                // Clears the flag so that response 4 writes the chosen level into the education
                // edit field.
                isClickHighlyEducated=false;
                netHelper.getOrPostRequest(4, getUrl2(), getParameter(), null);
                break;
            case 11:
                netHelper.getOrPostRequest(3, getUrl3(), getParameter(), null);
                break;

        }


    }


    @Override
    public void onItemClick(View v) {
        // One bundle is shared by the two chooser branches below. The other branches ignore it.
        Bundle bundle=new Bundle();
        switch (v.getId()){
            case R.id.compileDate_layout://编制日期
                UIUtils.showShiftSelect(this, compileDate_layout.getTextView());
                break;
            case R.id.emplType_layout://员工类型
                // Employee type options come from UIUtils.getEmplType. The chosen code lands in
                // the row's hint, which submitFeedBack sends as emplType.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog( UIUtils.getEmplType()), emplType_layout.getTextView());
                break;
            case R.id.highestEducationName_layout://最高学历名称
                // With the flag set, the same request 4 fills the highest-education row instead of
                // the education edit field.
                isClickHighlyEducated=true;
                netHelper.getOrPostRequest(4, getUrl2(), getParameter(), null);
                break;
            case R.id.recruitType_layout://招聘类型
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog( new String[]{"社招","校招"}), recruitType_layout.getTextView());
                break;
            case R.id.isStudyAbroad_layout://是否归国留学人员
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog( new String[]{"国内","国外"}), isStudyAbroad_layout.getTextView());
                break;
            case R.id.politicalType_layout://政治面貌
                // Fetched by GET and answered as response 5, which fills politicalType_layout's
                // text and hint.
                getPoliticalTypeList(5);
                break;
            case R.id.educationName_layout://学历
                // A separate education endpoint answered as response 15 fills
                // educationName_layout. Its hint is what submitFeedBack sends as education.
                netHelper.getOrPostRequest(15, HttpManager.getEducationList(token), getParameter(), null);
                break;
            case R.id.nomber_layout://序列
                // Sequence is the top of the cascade and needs no parent id. Response 6 opens it
                // through setOption with type 1.
                getData();
                break;
            case R.id.zhilei_layout://职类
                // Type needs a sequence id. With type1Id empty the user gets a toast and no
                // request is made; otherwise response 7 opens the picker for types under that
                // sequence.
                if(type1Id.equals("")){
                    UIUtils.showToast("请选先择序列");
                    return;
                }
                netHelper.getOrPostRequest(7, HttpManager.getPositionTypeListTypeData(token,type1Id), getParameter(), null);
                break;
            case R.id.zhiji_layout://职级
                // Rank checks both parents before asking for ranks under type2Id. For example,
                // type1Id set but type2Id empty stops at the second toast.
                if(type1Id.equals("")){
                    UIUtils.showToast("请选先择序列");
                    return;
                }
                if(type2Id.equals("")){
                    UIUtils.showToast("请选先择职类");
                    return;
                }
                netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token,type2Id), getParameter(), null);
                break;
            case R.id.zhideng_layout://职等
                // Grade checks all three parents in order and stops at the first empty one, then
                // asks for grades under type3Id as response 10.
                if(type1Id.equals("")){
                    UIUtils.showToast("请选先择序列");
                    return;
                }
                if(type2Id.equals("")){
                    UIUtils.showToast("请选先择职类");
                    return;
                }
                if(type3Id.equals("")){
                    UIUtils.showToast("请选先择职级");
                    return;
                }
                netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token,type3Id), getParameter(), null);
                break;
            case R.id.daoshi_layout://导师
                // Tutor chooser with single selection and number 00. getEventBus uses that number
                // to route the chosen user into the tutor row and tutorEmplId.
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);//false 单选true 多选
                bundle.putString("type","-1");
                bundle.putString("NUMBER","00");
                startActivity(SelectMuiltEmplListActivity.class,bundle);
                break;
            case R.id.in_party_layout://入党时间
                UIUtils.showShiftSelect(this, in_party_layout.getTextView());
                break;
            case R.id.in_school_time_layout://入团时间
                UIUtils.showShiftSelect(this, in_school_time_layout.getTextView());
                break;
            case R.id.empl_group_layout://员工分组
                netHelper.getOrPostRequest(11, HttpManager.getEmplGroupList(token), getParameter(), null);
                break;
            case R.id.empl_role_layout://员工角色
                netHelper.getOrPostRequest(12, HttpManager.getEmplRoleList(token), getParameter(), null);
                break;
            case R.id.card_type_layout://证件类型
                // The label order here matches the 0 to 3 mapping applied in the ID watcher and in
                // submitFeedBack.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"身份证", "港澳通行证", "护照", "其他"}), card_type_layout.getTextView());
                break;
            case R.id.domicile_type_layout://户籍性质
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog( new String[]{"城镇","农村","其他"}), domicile_type_layout.getTextView());
                break;
            case R.id.card_etime_layout://证件到期时间
                UIUtils.showShiftSelect(this, card_etime_layout.getTextView());
                break;
            case R.id.work_time_layout://参加工作时间
                // The joining-work date uses the local picker so that choosing a date also
                // recomputes the social work age.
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
            case R.id.is_recommend_layout://是否为内部人员推荐
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog( new String[]{"是","否"}), is_recommend_layout.getTextView());
                break;
            case R.id.recommend_layout://推荐人员工姓名
                // The recommender chooser uses number 11 like the leader chooser. Setting
                // pickRecommender true here lets getEventBus put the chosen name into
                // recommend_layout rather than the leader field.
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);//false 单选true 多选
                bundle.putString("NUMBER", "11");
                bundle.putString("type","0");
                pickRecommender = true;
                startActivityForResult(SelectMuiltEmplListActivity.class,1001,bundle);
                break;
        }
    }
    /**
     * GET request with the token as its only parameter. The id passed in picks the onResponse
     * branch, 5 for the political-status row.
     */
    private void getPoliticalTypeList(int id) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("token", SPUtils.getString("token", ""));
        netHelper.getRequest(id, HttpManager.getPoliticalTypeList, param, null);

    }
    /**
     * Day-precision picker, since the type flags enable only year, month and day. Confirming
     * writes the date and passes it with today to countTime; the cancel button, labelled as clear,
     * empties the field instead.
     */
    public void showDateTimeSelect(Activity context, final TextView textView) {
        KeyboardUtils.hideKeyboard(context);
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(UIUtils.getDateNoTime(date));
                countTime(UIUtils.getDateNoTime(date).toString(), DateUtil.getToDay(System.currentTimeMillis()));
            }
            @Override
            public void onTimeEmpty(String cancelText, View v) {
                textView.setText("");
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})

                .setCancelText("清空")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    //计算时间差
    private void countTime(String startTime, String endTime) {
        String countTimes = "";

        //比较时间的大小
        if (DateUtil.str2Date(startTime, "yyyy-MM-dd").getTime() > DateUtil.str2Date(endTime, "yyyy-MM-dd").getTime()) {
            UIUtils.showToast("参加工作日期不能大于当前时间");
        } else {
            //获取间隔时间的年月日
            countTimes = DateUtil.yearCompare(DateUtil.str2Date(startTime, "yyyy-MM-dd"), DateUtil.str2Date(endTime, "yyyy-MM-dd"));
            Log.e("countTimes", "社会工龄" + countTimes);
            outWorkYears_layout.setText(countTimes);
        }

    }

    /**
     * Request 6 for the sequence list. Response 6 feeds setOption with type 1.
     */
    public void getData() {
        netHelper.getOrPostRequest(6, HttpManager.getSelectPositionTypeData(token, "0"), getParameter(), null);

    }



    /**
     * Position list URL for the department whose id sits in the department field's hint, which
     * initData or the DeptEvb handler sets.
     */
    protected String getUrl() {
        return HttpManager.get_position_BydeptID + "?token=" + token + "&deptId=" + depart_tv_data.getHint();
    }

    /**
     * Every request here encodes its inputs in the URL, so no body or parameter string is passed.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Fetch URL for the record being edited, keyed by the ID extra.
     */
    protected String getUrl1() {

        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + ID;
    }

    /**
     * Education list shared by the education edit field and the highest-education row.
     */
    protected String getUrl2() {
        return HttpManager.getEducationList + "?token=" + token;
    }

    protected String getUrl3() {
        return HttpManager.getJobTitleList + "?token=" + token;
    }

    /**
     * Leader chooser with single selection, number 11 and pickRecommender false, so getEventBus
     * writes the result into the leader field and shareUserId.
     */
    private void showSharePoint() {
        Bundle bundle=new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", false);//false 单选true 多选
        bundle.putString("type","-1");
        bundle.putString("NUMBER","11");
        pickRecommender = false;
        startActivity(SelectMuiltEmplListActivity.class,bundle);
    }
    //设置选项
    public void setOption(final List<PoliticalTypeListBean.ListData> listDatas, final TextView textView, final int type) {
        KeyboardUtils.hideKeyboard(EmployeeTryEdit.this);
        final List<DiaLogBean> options1Items = new ArrayList<DiaLogBean>();

        for (int i = 0; i < listDatas.size(); i++) {
            DiaLogBean userBean = new DiaLogBean();
            userBean.setKey(listDatas.get(i).getValue());
            userBean.setValue(listDatas.get(i).getText());
            // The count slot carries the item's sortNo. Only the key and value are read when a row
            // is picked.
            userBean.setCount(listDatas.get(i).getSortNo());
            options1Items.add(userBean);

        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if(type ==1) {
                    // A new sequence invalidates everything below it. For example, with sequence
                    // A, type B and rank C chosen, picking D clears type2Id to type4Id and their
                    // rows, while re-picking A keeps them, because the comparison is against the
                    // row's current text.
                    if(!textView.getText().toString().equals(options1Items.get(options1).getValue()))
                    {
                        type2Id="";
                        type3Id="";
                        type4Id="";
                        zhilei_layout.setText("");
                        zhilei_layout.setHint("请选择");
                        zhiji_layout.setText("");
                        zhiji_layout.setHint("请选择");

                        zhideng_layout.setText("");
                        zhideng_layout.setHint("请选择");
                    }
                    type1Id = options1Items.get(options1).getKey();
                    textView.setHint(options1Items.get(options1).getKey());
                    textView.setText(options1Items.get(options1).getValue());
                }else if(type==2)
                {
                    // Same rule one level down: picking a different type clears rank and grade but
                    // keeps the sequence.
                    if(!textView.getText().toString().equals(options1Items.get(options1).getValue()))
                    {
                        type3Id="";
                        type4Id="";
                        zhiji_layout.setText("");
                        zhiji_layout.setHint("请选择");
                        zhideng_layout.setText("");
                        zhideng_layout.setHint("请选择");
                    }

                    type2Id = options1Items.get(options1).getKey();
                    textView.setHint(options1Items.get(options1).getKey());
                    textView.setText(options1Items.get(options1).getValue());


                }else if(type ==3)
                {
                    // Picking a different rank clears only the grade.
                    if(!textView.getText().toString().equals(options1Items.get(options1).getValue()))
                    {
                        type4Id="";
                        zhideng_layout.setText("");
                        zhideng_layout.setHint("请选择");
                    }
                    type3Id = options1Items.get(options1).getKey();
                    textView.setHint(options1Items.get(options1).getKey());
                    textView.setText(options1Items.get(options1).getValue());


                }
                else if(type ==4)
                {
                    // Grade is the lowest level, so nothing below it needs clearing.
                    type4Id = options1Items.get(options1).getKey();
                    textView.setHint(options1Items.get(options1).getKey());
                    textView.setText(options1Items.get(options1).getValue());

                }else if (type ==5)
                {
                    // Group and role sit outside the cascade. They only record their key and
                    // label.
                    emplGroupId = options1Items.get(options1).getKey();
                    textView.setHint(options1Items.get(options1).getKey());
                    textView.setText(options1Items.get(options1).getValue());
                }else if(type==6)
                {
                    emplRoleId = options1Items.get(options1).getKey();
                    textView.setHint(options1Items.get(options1).getKey());
                    textView.setText(options1Items.get(options1).getValue());
                }
            }
        }).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("")//标题文字
                .build();
        // The wheel shows labels only. The selected index maps back into options1Items to recover
        // the key.
        List<String> po = new ArrayList<String>();
        for (int i = 0; i < options1Items.size(); i++) {
            po.add(options1Items.get(i).getValue());
        }

        pvOptions.setPicker(po);

        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    /**
     * Position picker for response 2. The chosen position's value goes into the position hint,
     * sent as positionID, and its text into the field.
     */
    public void showSelectPositionDialog(Activity context,
                                         final List<Position> option01, final TextView textView,
                                         final EditText editText) {

        KeyboardUtils.hideKeyboard(context);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(
                context,
                new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2,
                                                int options3, View v) {
                        // 返回的分别是三个级别的选中位置
                        textView.setHint(option01.get(options1).getValue());
                        // When a duty field is passed, the position also supplies the duty, the
                        // job sequence and the job type. Rank and grade are then cleared because
                        // they belong under the new type.
                        textView.setText(option01.get(options1).getText());
                        if (editText != null) {
                            editText.setHint(option01.get(options1).getDutyId());
                            editText.setText(option01.get(options1).getDutyName());

                            type1Id=option01.get(options1).getPosSequenceID();
                            type2Id=option01.get(options1).getPosTypeID();
                            nomber_layout.setText(option01.get(options1).getPosSequenceName());
                            nomber_layout.setHint(option01.get(options1).getPosSequenceID());
                            zhilei_layout.setText(option01.get(options1).getPosTypeName());
                            zhilei_layout.setHint(option01.get(options1).getPosTypeID());
                            type3Id="";
                            type4Id="";
                            zhiji_layout.setText("");
                            zhiji_layout.setHint("请选择");
                            zhideng_layout.setText("");
                            zhideng_layout.setHint("请选择");
                        }

                    }
                }).setCancelText("取消")// 取消按钮文字
                .setSubmitText("确定")// 确认按钮文字
                .setTitleText("")// 标题文字
                .build();

        // Labels for the wheel, in the same order as option01, so the picked index reads back the
        // matching Position.
        List<String> po = new ArrayList<String>();
        for (int i = 0; i < option01.size(); i++) {
            po.add(option01.get(i).getText());

        }
        pvOptions.setPicker(po);

        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }

    }

    /**
     * Every branch follows one code rule. 200 applies the data; 103 shows the message, closes
     * every activity in ActivityCollector and opens LoginActivity; anything else shows the
     * server's message.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        new LoadingDialog(this).dismiss();
        switch (id) {
            // Submit result. Success closes the screen, and a failure other than 103 dismisses the
            // submit dialog and re-enables the button so the user can retry.
            case 0:// 提交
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
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 1:
                // Stores the fetched record and fills the form. Until this succeeds,
                // submitFeedBack refuses to run.
                if (response.getCode() == 200) {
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
                    // An empty list for the department only shows a toast, because the dialog
                    // needs at least one position.
                    if (position.size() != 0) {
                        showSelectPositionDialog(this, position,
                                position_tv_data, duty_tv_data);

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
            case 3:
                if (response.getCode() == 200) {
                    position = parseList(response.getData());
                    // Job titles: the chosen key becomes the title hint, which submitFeedBack
                    // sends as professional.
                    UIUtils.showSelectDialog(this, getDiaLog(position),titl_tv_data);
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
                    // One response serves two fields. isClickHighlyEducated, set by the click that
                    // made the request, decides which one gets the choice.
                    UIUtils.showSelectDialog(this, getDiaLog(position),isClickHighlyEducated?highestEducationName_layout.getTextView():education_tv_data);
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
                    // The chosen political key goes into the row's hint, which submit sends unless
                    // it still reads as the placeholder.
                    UIUtils.showSelectDialog(this, getPoliticalTypeDiaLog(listData),politicalType_layout.getTextView());

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 6://序列

                if (response.getCode() == 200) {
                    politlistData = parsePoliticalTypeLists(response.getData());
                    // An empty sequence list shows a toast instead of opening an empty picker. The
                    // same guard appears for types, ranks, grades, groups, roles and education.
                    if (politlistData.size() > 0) {
                        setOption(politlistData,nomber_layout.getTextView(), 1);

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
            case 7://职类
                if (response.getCode() == 200) {
                    politlist1Data = parsePoliticalTypeLists(response.getData());
                    if (politlist1Data.size() > 0) {
                        setOption(politlist1Data,zhilei_layout.getTextView(), 2);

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
                        setOption(politlist2Data,zhiji_layout.getTextView(), 3);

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
            case 10://职等
                if (response.getCode() == 200) {
                    politlist3Data = parsePoliticalTypeLists(response.getData());
                    if (politlist3Data.size() > 0) {
                        setOption(politlist3Data,zhideng_layout.getTextView(), 4);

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
            case 11://员工分组
                if (response.getCode() == 200) {
                    // Group and role reuse politlist3Data, the grade list field, so after either
                    // response it no longer holds grades.
                    politlist3Data =parsePoliticalTypeDatas(response.getData());
                    if (politlist3Data.size() > 0) {
                        setOption(politlist3Data,empl_group_layout.getTextView(), 5);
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
            case 12://员工角色
                if (response.getCode() == 200) {
                    politlist3Data =parsePoliticalTypeDatas(response.getData());
                    if (politlist3Data.size() > 0) {
                        setOption(politlist3Data,empl_role_layout.getTextView(), 6);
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
            case 15://学历列表
                if (response.getCode() == 200) {
                    List<Position> list = parsePositionList(response.getData());
                    if (list.size() > 0) {
                        // Education options for educationName_layout are built by
                        // UIUtils.getPositionDiaLog from the parsed Position list.
                        UIUtils.showSelectDialog(EmployeeTryEdit.this, UIUtils.getPositionDiaLog(list), educationName_layout.getTextView());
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
     * A network failure is only logged. If a submit was in progress, its dialog is dismissed and
     * the button re-enabled.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog!= null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a single toast. Once every
     * check passes it builds the parameter map, compresses the new photo if there is one, starts
     * the upload, and shows a dialog while the button stays disabled until response 0 or onError.
     */
    private void submitFeedBack() {
        // The employee id sent below is read from the loaded record, so nothing can be submitted
        // before response 1 arrives.
        if (employee == null) {
            UIUtils.showToast("数据加载中，请稍后");
            return;
        }
        if (name_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请输入姓名");
            return;
        }

        if (phone_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请输入移动电话");
            return;
        }
        // The sort number is required even though it is a free-text row.
        if (sortno_layout.getText().equals("")) {
            UIUtils.showToast("请输入排序号");
            return;
        }

        if(card_type_layout.getText().equals("")){
            UIUtils.showToast("请选择证件类型");
            return;
        }
        if (IDcard_tv_data.getText().toString().equals("")) {
            UIUtils.showToast("请输入证件号码");
            return;
        }
        // Only identity cards get a format check. Other document types just need a non-empty
        // number.
        if(card_type_layout.getText().equals("身份证")){
            if (!IDCardValidate.validate_effective(IDcard_tv_data.getText().toString(), false).equals("true")) {

                UIUtils.showToast("身份证格式验证错误");
                return;
            }
        }

        // Document expiry, joining-work date and outsourcing entry date are all required.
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
        // A result of 1 from UIUtils.TimeCompareint on the start and end dates blocks the submit
        // with the end-before-start message.
        if (UIUtils.TimeCompareint(this, tryStartDay_tv_data.getText().toString(), tryEndDay_tv_data.getText().toString(), 1)==1) {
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
        // Emergency contact and relative name, relation and phone are all mandatory, checked in
        // that order.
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

        HashMap<String, String> param = new HashMap<String, String>();
        param.put("token", SPUtils.getString("token", ""));
        param.put("emplName", name_tv_data.getText().toString());
        // A sex hint still equal to the placeholder is sent as an empty string. Otherwise the hint
        // is the code.
        if (!sex_tv_data.getHint().toString().equals("请选择")) {
            param.put("sex", sex_tv_data.getHint().toString());
        } else {
            param.put("sex", "");
        }
        param.put("birthday", birthday_tv_data.getText().toString());
        param.put("nativePlace", native_tv_data.getText().toString());
        param.put("nation", nation_tv_data.getText().toString());
        // Marriage and department are sent from their hints, which hold codes rather than the
        // shown labels.
        param.put("marriage", marry_tv_data.getHint().toString());
        param.put("mobilePhone", phone_tv_data.getText().toString());
        param.put("sortNo",sortno_layout.getText());
        param.put("safeCode",grade_code_layout.getText());
        param.put("email", email_tv_data.getText().toString());
        param.put("departID", depart_tv_data.getHint().toString());
        param.put("major", major_layout.getText().toString());
        param.put("graduSchool", graduSchool_layout.getText().toString());
        // Title and position send their hint only when the field shows text, so an empty field
        // never sends the placeholder.
        param.put("professional", titl_tv_data.getText().toString().equals("")?"":titl_tv_data.getHint().toString());
        param.put("idCard", IDcard_tv_data.getText().toString());
        param.put("positionID", position_tv_data.getText().toString().equals("") ? "" : position_tv_data.getHint().toString());
        param.put("outWorkYears", outWorkYears_layout.getText());
        param.put("address", adress_tv_data.getText().toString());
        // The four cascade ids are sent as they stand, and cleared levels go out as empty strings.
        param.put("posGradeID", type4Id);
        param.put("posRankID", type3Id);
        param.put("posSequenceID", type1Id);
        param.put("posTypeID", type2Id);
        param.put("entryDate", entryDay_tv_data.getText().toString());
        param.put("qq", qq_tv_data.getText().toString());
        param.put("tryStartDate", tryStartDay_tv_data.getText().toString());
        param.put("tryEndDate", tryEndDay_tv_data.getText().toString());
        // Leader id comes from shareUserId, not from the leader field's hint.
        param.put("leaderID", shareUserId);
        // emplState and userWages are sent as fixed values on every submit.
        param.put("emplState", "1");
        // Education is taken from educationName_layout's hint, not from education_tv_data.
        param.put("education", educationName_layout.getText().toString().equals("")?"":educationName_layout.getHint().toString());
        param.put("userWages", "0");

        param.put("probationWages", tryMoney_tv_data.getText().toString());
        param.put("remark", common_add_et.getText().toString());
        param.put("idCardAddress", idCardAddress.getText());
        param.put("tutorEmplID", tutorEmplId);
        param.put("compileDate", compileDate_layout.getText());//编制日期
        param.put("emplType", emplType_layout.getHint());//员工类型
        // Coded rows send their hint, with the placeholder turned into an empty string.
        param.put("highestEducation", highestEducationName_layout.getHint().equals("请选择") ? "" : highestEducationName_layout.getHint());//最高学历名称
        param.put("highestMajor", highestMajor_layout.getText());//最高专业
        param.put("highestGraduSchool", highestGraduSchool_layout.getText());//最高毕业学校
        param.put("recruitType", recruitType_layout.getHint().equals("请选择") ? "" : recruitType_layout.getHint());//招聘类型
        param.put("isStudyAbroad", isStudyAbroad_layout.getHint().equals("请选择") ? "" : isStudyAbroad_layout.getHint());//是否归国留学人员
        param.put("political", politicalType_layout.getHint().equals("请选择") ? "" : politicalType_layout.getHint());//政治面貌
        // Maps the card-type label to its code. Text that matches none of the four labels adds no
        // cardType key.
        if (card_type_layout.getText().equals("身份证")) {
            cardType = "0";
            param.put("cardType", "0");
        } else if (card_type_layout.getText().equals("港澳通行证")) {
            cardType = "1";
            param.put("cardType", "1");
        } else if (card_type_layout.getText().equals("护照")) {
            cardType = "2";
            param.put("cardType", "2");
        } else if (card_type_layout.getText().equals("其他")) {
            cardType = "3";
            param.put("cardType", "3");
        }
        param.put("cardExpireData", card_etime_layout.getText());//证件到期时间
        param.put("joinWorkData", work_time_layout.getText());//参加工作时间
        param.put("outEntryDate", out_btime_layout.getText());//外包进入时间
        param.put("joinPartyDate", in_party_time_layout.getText());//入党时间
        param.put("partyOrgRelAddr", party_address_layout.getText());//党组织关系地址
        param.put("accountAddress", domicile_address_layout.getText());//户籍地址
        //0-城镇，1-农村，2-其他
        if (domicile_type_layout.getText().equals("城镇")) {
            param.put("natureHousehold", "0");
        } else if (domicile_type_layout.getText().equals("农村")) {
            param.put("natureHousehold", "1");
        } else if (domicile_type_layout.getText().equals("其他")) {
            param.put("natureHousehold", "2");
        }
        param.put("graduationDate", gradu_time_layout.getText());//毕业时间
        param.put("bankCardNumber", wages_card_layout.getText());//银行卡号
        param.put("openingBank", bank_layout.getText());//开户银行
        param.put("subBank", bank_name_layout.getText());//支行名称
        param.put("otherLinkTel", other_contact_layout.getText());//其他联系方式
        param.put("emergencyPerson", emergency_layout.getText());//紧急联系人
        param.put("emergencyPersonRel", emergency_type_layout.getText());//紧急人关系
        param.put("emergencyPersonTel", emergency_tal_layout.getText());//紧急人电话
        param.put("kinName", relatives_layout.getText());//亲戚人姓名
        param.put("kinTel", relatives_tal_layout.getText());//亲戚人电话
        param.put("kinRel", relatives_type_layout.getText());//亲戚人关系
        param.put("officeLocation", work_address_layout.getText());//工作地点
        param.put("emplGroup", emplGroupId);//员工分组
        param.put("emplRole", emplRoleId);//员工角色
        param.put("workEmail", work_email_layout.getText());//工作邮箱
        param.put("entryPartyDate", in_party_layout.getText());//入党时间
        param.put("entrySchoolDate", in_school_time_layout.getText());//入团时间
        param.put("joinWorkYears", outWorkYears_layout.getText());//社会工龄
        //是否为内部员工推荐 0-是，1-否
        if (is_recommend_layout.getText().equals("是")) {
            isRecommend = "0";
            param.put("isInternalRecom", "0");
        } else {
            param.put("isInternalRecom", is_recommend_layout.getHint().equals("请选择") ? "" : is_recommend_layout.getHint());
        }
        param.put("referrerRel", recommend_type_layout.getText());//推荐人员工关系
        param.put("referrerName", recommend_layout.getText());//推荐人员工姓名
        param.put("dispatchCompany", dispatch_company_layout.getText());//派出公司
        param.put("costCenter", cost_layout.getText());//成本中心
        param.put("costCenterCode", cost_code_layout.getText());//成本中心码
        param.put("expenseAccount", price_item_layout.getText());//费用科目
        // Identifies the record being updated, using the id from the fetched employee.
        param.put("id",employee.getId());
        //图片路径
        for (String ph : mAlbumFiles) {
            String result = BitmapUtil.compressImage(ph);
            BitmapUtil.getFileSize(new File(result));
            mAlbumFiles.clear();
            mAlbumFiles.add(result);
        }

        // Uploads the fields and the photo list together to the probation edit endpoint.
        netHelper.upLoadImageToServer(HttpManager.Employeetry_try_edit, param, mAlbumFiles);
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        // Stays disabled until response 0 or onError re-enables it, which blocks a second submit
        // while the first is in flight.
        submit_btn.setEnabled(false);
    }

    /**
     * Builds ten fixed status options keyed 0 to 9 in list order, so the index passed to the click
     * handler equals the key. Picking the third entry, for example, sets state_tv's hint to 2,
     * matching that entry's key.
     */
    private void selectState() {
        list.clear();
        DiaLogBean d1 = new DiaLogBean();
        d1.setKey("0");
        d1.setValue("无");
        DiaLogBean d2 = new DiaLogBean();
        d2.setKey("1");
        d2.setValue("私人事务");
        DiaLogBean d3 = new DiaLogBean();
        d3.setKey("2");
        d3.setValue("会议");
        DiaLogBean d4 = new DiaLogBean();
        d4.setKey("3");
        d4.setValue("出差");
        DiaLogBean d5 = new DiaLogBean();
        d5.setKey("4");
        d5.setValue("临时外出");
        DiaLogBean d6 = new DiaLogBean();
        d6.setKey("5");
        d6.setValue("假期");
        DiaLogBean d7 = new DiaLogBean();
        d7.setKey("6");
        d7.setValue("电话呼叫");
        DiaLogBean d8 = new DiaLogBean();
        d8.setKey("7");
        d8.setValue("工作事项");
        DiaLogBean d9 = new DiaLogBean();
        d9.setKey("8");
        d9.setValue("特殊");
        DiaLogBean d10 = new DiaLogBean();
        d10.setKey("9");
        d10.setValue("其他");
        list.add(d1);
        list.add(d2);
        list.add(d3);
        list.add(d4);
        list.add(d5);
        list.add(d6);
        list.add(d7);
        list.add(d8);
        list.add(d9);
        list.add(d10);
        DiaLogAdapter adapter = new DiaLogAdapter(this, list);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(
                "请选择")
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
     * Layout inflated for this screen, shared under the add-employee probation name.
     */
    protected int getLayoutId() {
        return R.layout.activity_add_employeetry;
    }

    /**
     * Unregisters from EventBus to match the registration made in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Routes a chosen employee by its number. 00 fills the tutor name and id; 11 fills only the
     * recommender name when pickRecommender is set, and the leader name and shareUserId otherwise.
     * Events with a null user name are ignored.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb entity) {


        if (entity.getUserName() != null) {
            if(!TextUtils.isEmpty(entity.getNumber())&&entity.getNumber().equals("00"))
            {
                daoshi_layout.setText(entity.getUserName());
                tutorEmplId= entity.getUserId();
            }
       else if(entity.getNumber().equals("11") && pickRecommender)
            {
                recommend_layout.setText(entity.getUserName());
            }
            else if(!TextUtils.isEmpty(entity.getNumber())&&entity.getNumber().equals("11"))
            {
                leader_tv_data.setText(entity.getUserName());
                shareUserId = entity.getUserId();
            }

        }
    }

    /**
     * Handles photo results in two ways. Request codes 1 and 2 carry TImage lists whose paths
     * replace mAlbumFiles; resultCode 1004 with REQUEST_CODE_CHOOSE carries ImageItem results from
     * ImageSelecterUtil.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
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
        // Checked after the request-code switch, so a REQUEST_CODE_CHOOSE result passes through
        // the switch untouched and is handled here.
        if (resultCode == 1004) {//添加图片返回
            if (requestCode == REQUEST_CODE_CHOOSE && data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (mAlbumFiles.size() > 0) {
                    mAlbumFiles.clear();
                }
                // Only the first picked image is kept, replacing any earlier path, and it is then
                // shown as the round head image.
                mAlbumFiles.add(images.get(0).path);
                BitmapFactory.decodeFile(images.get(0).path);

                GlideUtils.getInstance().LoadContextCircleBitmap(this,images.get(0).path, header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    /**
     * 更新拍照的图片
     */
    private void updateImage() {
        // Shows the first path in mAlbumFiles as the round head image. Both callers run it only
        // after adding at least one path.
        GlideUtils.getInstance().LoadContextCircleBitmap(this,mAlbumFiles.get(0), header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
    }

    @Subscribe
    public void getEventBus(DeptEvb entity) {
        // Applies a department picked in SelectDeptListActivity when the event type is 1.
        // Position, duty and the whole job classification cascade are cleared, because positions
        // are listed per department and the position choice supplied the sequence and type.
        if(entity.getType().equals("1"))
        {
            depart_tv_data.setText(entity.getDeptName());
            depart_tv_data.setHint(entity.getDeptId());
            position_tv_data.setText("");
            position_tv_data.setHint("请选择");
            duty_tv_data.setText("");
            type1Id="";
            type2Id="";
            type3Id="";
            type4Id="";
            nomber_layout.setText("");
            nomber_layout.setHint("");
            zhilei_layout.setText("");
            zhilei_layout.setHint("");
            zhiji_layout.setText("");
            zhiji_layout.setHint("请选择");
            zhideng_layout.setText("");
            zhideng_layout.setHint("请选择");
            Log.e("选择部门===", "选择部门" + entity.getDeptId());
        }

    }
}
