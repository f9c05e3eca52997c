/*
 * Lets the user view and edit one employee's personal record. initView wires the title bar, the
 * composite input rows and the selection dialogs, then requests the record using the id from the
 * launching Intent. onResponse tells the two server replies apart by the index field, which
 * getDetailUrl sets to 1 and submitUpdateInfor sets to 2. A detail reply fills the form through
 * initData, while a successful submit closes the screen. An avatar chosen in onActivityResult is
 * kept in mAlbumFiles and decides whether submitting uses the image-upload endpoint or a plain
 * POST.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.MyInforEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.image.ImageSelecterUtil;
import com.dalvoto.manage.util.BitmapUtil;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.camera.ImagedialogUtil;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * getLayoutId, initView, onResponse and onError are hooks called by BaseActivity, which also
 * supplies viewHelper and netHelper.
 */
public class UpdateMyInforActivity extends BaseActivity implements View.OnClickListener {


    // bound by UpdateMyInforActivity$$ViewBinder
    ItemGroup emergency_layout;
    /**
     * Package-private rather than private because the generated binder assigns these fields
     * directly; they stay null until ButterKnife.bind runs.
     */
    ItemGroup emergency_type_layout;
    ItemGroup emergency_tal_layout;

    private ImageView header_iv;
    private LinearLayout select_header_ll;
    private LinearLayout user_phone_ll;
    private TextView user_tv;
    private EditText user_et;
    private TextView phone_tv;
    private EditText phone_et;
    private LinearLayout youbian_email_ll;
    private TextView youbian_tv;
    private EditText youbian_et;
    private LinearLayout address_yuanji_ll;
    private TextView address_tv;

    private LinearLayout minzu_hunyin_ll;
    private LinearLayout minzu_ll;
    private TextView minzu_tv;
    private ImageView minzu_right_iv;
    private TextView minzu_right_tv;
    private LinearLayout hunyin_ll;
    private TextView hunyin_tv;
    private ImageView hunyin_right_iv;
    private TextView hunyin_right_tv;

    private LinearLayout birth_ll;
    private TextView birth_tv;
    private ImageView birth_right_iv;
    private TextView birth_right_tv;

    private TextView remark_tv;
    private EditText remark_et;
    private ImageView remark_iv;

    private LinearLayout left_bar_ll;

    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private ImageView user_iv;
    private ImageView phone_iv;
    private ImageView youbian_iv;

    private EditText email_et;
    private TextView email_tv;
    private ImageView email_iv;

    private EditText address_et;
    private ImageView address_iv;

    private EditText yuanji_et;
    private TextView yuanji_tv;
    private ImageView yuanji_iv;
    private LinearLayout address_yuanji_ll_bottom;
    private LinearLayout minzu_hunyin_ll_bottom;
    private LinearLayout user_phone_ll_bottom;
    private LinearLayout youbian_email_ll_bottom;

    /**
     * Passed to both picker launches and checked again in onActivityResult; results carrying any
     * other request code are ignored.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private Dialog mLoadingDialog;
    /**
     * Set from the launching Intent. It is sent as the id query parameter of the detail request
     * and as emplId in the update.
     */
    private String emplId = "";
    /**
     * Filled by a successful detail reply; initData does nothing while this is null.
     */
    private Employee employee = null;
    /**
     * Marks which request is in flight: 1 for the detail load, 2 for the update. onResponse reads
     * it to choose its branch, so each reply is read according to the request started last.
     */
    private int index = 0;
    private ArrayList<TImage> images;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myinfor_update;
    }

    @Override
    protected void initView() {
        // Must run before getDetailData, because initData writes the three emergency rows, and
        // only this call assigns them.
        ButterKnife.bind(this);
        // The launching Intent must carry extras; a missing bundle throws here, and a missing key
        // leaves emplId null.
        emplId = getIntent().getExtras().getString("id");
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("个人信息设置");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("确认");
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);
        //======header头像
        header_iv = (ImageView) viewHelper.getView(R.id.infor_header_img_iv);
        select_header_ll = (LinearLayout) viewHelper.getView(R.id.infor_select_header_ll);
        select_header_ll.setOnClickListener(this);

        //======用户电话
        user_phone_ll = (LinearLayout) findViewById(R.id.infor_user_phone_lay).findViewById(R.id.common_input_two_ll);
        user_phone_ll.setOnClickListener(this);
        user_phone_ll.setVisibility(View.VISIBLE);
        user_iv = (ImageView) findViewById(R.id.infor_user_phone_lay).findViewById(R.id.common_input_two_top_iv);
        user_iv.setImageResource(R.mipmap.revise_name);
        user_phone_ll_bottom = (LinearLayout) findViewById(R.id.infor_user_phone_lay).findViewById(R.id.common_input_ll);
        user_phone_ll_bottom.setVisibility(View.GONE);
        phone_iv = (ImageView) findViewById(R.id.infor_user_phone_lay).findViewById(R.id.common_input_two_bottom_iv);
        phone_iv.setImageResource(R.mipmap.revise_tele);
        user_tv = (TextView) findViewById(R.id.infor_user_phone_lay).findViewById(R.id.common_input_two_top_tv);
        user_tv.setText("用户名");
        phone_tv = (TextView) findViewById(R.id.infor_user_phone_lay).findViewById(R.id.common_input_two_bottom_tv);
        findViewById(R.id.infor_user_phone_lay).findViewById(R.id.viewLine).setVisibility(View.GONE);
        phone_tv.setText("联系电话");
        user_et = (EditText) findViewById(R.id.infor_user_phone_lay).findViewById(R.id.common_input_two_top_right_tv);
        UIUtils.setStrNum(this, 100, user_et);
        // The name is shown but cannot be edited; its text is still sent as emplName on submit.
        user_et.setEnabled(false);
        phone_et = (EditText) findViewById(R.id.infor_user_phone_lay).findViewById(R.id.common_input_two_bottom_right_tv);
        phone_et.setInputType(InputType.TYPE_CLASS_NUMBER);

        //======QQ，邮箱
        youbian_email_ll = (LinearLayout) findViewById(R.id.infor_youbian_email_lay).findViewById(R.id.common_input_two_ll);
        youbian_email_ll.setOnClickListener(this);
        youbian_email_ll.setVisibility(View.VISIBLE);
        youbian_iv = (ImageView) findViewById(R.id.infor_youbian_email_lay).findViewById(R.id.common_input_two_top_iv);
        youbian_iv.setImageResource(R.mipmap.revise_qq);
        youbian_email_ll_bottom = (LinearLayout) findViewById(R.id.infor_youbian_email_lay).findViewById(R.id.common_input_ll);
        youbian_email_ll_bottom.setVisibility(View.GONE);
        email_iv = (ImageView) findViewById(R.id.infor_youbian_email_lay).findViewById(R.id.common_input_two_bottom_iv);
        email_iv.setImageResource(R.mipmap.revise_email);
        youbian_tv = (TextView) findViewById(R.id.infor_youbian_email_lay).findViewById(R.id.common_input_two_top_tv);
        youbian_tv.setText("QQ");
        email_tv = (TextView) findViewById(R.id.infor_youbian_email_lay).findViewById(R.id.common_input_two_bottom_tv);
        email_tv.setText("邮箱");
        youbian_et = (EditText) findViewById(R.id.infor_youbian_email_lay).findViewById(R.id.common_input_two_top_right_tv);
        findViewById(R.id.infor_youbian_email_lay).findViewById(R.id.viewLine).setVisibility(View.GONE);

        UIUtils.setStrNum(this, 100, youbian_et);
        email_et = (EditText) findViewById(R.id.infor_youbian_email_lay).findViewById(R.id.common_input_two_bottom_right_tv);
        email_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        //======地址，原籍
        address_yuanji_ll = (LinearLayout) findViewById(R.id.infor_address_yuanji_lay).findViewById(R.id.common_input_two_ll);
        address_yuanji_ll.setOnClickListener(this);
        address_yuanji_ll.setVisibility(View.VISIBLE);
        address_iv = (ImageView) findViewById(R.id.infor_address_yuanji_lay).findViewById(R.id.common_input_two_top_iv);
        address_iv.setImageResource(R.mipmap.revise_address);
        address_yuanji_ll_bottom = (LinearLayout) findViewById(R.id.infor_address_yuanji_lay).findViewById(R.id.common_input_ll);
        address_yuanji_ll_bottom.setVisibility(View.GONE);
        yuanji_iv = (ImageView) findViewById(R.id.infor_address_yuanji_lay).findViewById(R.id.common_input_two_bottom_iv);
        yuanji_iv.setImageResource(R.mipmap.revise_birthplace);
        address_tv = (TextView) findViewById(R.id.infor_address_yuanji_lay).findViewById(R.id.common_input_two_top_tv);
        address_tv.setText("地址");
        yuanji_tv = (TextView) findViewById(R.id.infor_address_yuanji_lay).findViewById(R.id.common_input_two_bottom_tv);
        findViewById(R.id.infor_address_yuanji_lay).findViewById(R.id.viewLine).setVisibility(View.GONE);
        yuanji_tv.setText("籍贯");

        address_et = (EditText) findViewById(R.id.infor_address_yuanji_lay).findViewById(R.id.common_input_two_top_right_tv);
        UIUtils.setStrNum(this, 100, address_et);

        yuanji_et = (EditText) findViewById(R.id.infor_address_yuanji_lay).findViewById(R.id.common_input_two_bottom_right_tv);

        //================民族 婚姻
        minzu_hunyin_ll = (LinearLayout) findViewById(R.id.infor_minzu_hunyin_lay).findViewById(R.id.common_select_two_ll);
        minzu_hunyin_ll.setOnClickListener(this);
        minzu_hunyin_ll_bottom = (LinearLayout) findViewById(R.id.infor_minzu_hunyin_lay).findViewById(R.id.common_select_ll);
        minzu_hunyin_ll_bottom.setVisibility(View.GONE);
        minzu_hunyin_ll.setVisibility(View.VISIBLE);
        minzu_right_iv = (ImageView) findViewById(R.id.infor_minzu_hunyin_lay).findViewById(R.id.common_select_two_bottom_iv);
        minzu_right_iv.setImageResource(R.mipmap.revise_nation);

        hunyin_right_iv = (ImageView) findViewById(R.id.infor_minzu_hunyin_lay).findViewById(R.id.common_select_two_top_iv);
        hunyin_right_iv.setImageResource(R.mipmap.revise_marriage);

        minzu_tv = (TextView) findViewById(R.id.infor_minzu_hunyin_lay).findViewById(R.id.common_select_two_top_tv);
        findViewById(R.id.infor_minzu_hunyin_lay).findViewById(R.id.two_top_line).setVisibility(View.GONE);
        minzu_tv.setText("民族");
        minzu_right_tv = (TextView) findViewById(R.id.infor_minzu_hunyin_lay).findViewById(R.id.common_select_two_top_right_tv);
        hunyin_tv = (TextView) findViewById(R.id.infor_minzu_hunyin_lay).findViewById(R.id.common_select_two_bottom_tv);
        hunyin_tv.setText("婚姻");
        hunyin_right_tv = (TextView) findViewById(R.id.infor_minzu_hunyin_lay).findViewById(R.id.common_select_two_bottom_right_tv);
        //婚姻数据
        //顿号分割民族
        final List<DiaLogBean> marryList = new ArrayList<>();
        final List<DiaLogBean> nationList = new ArrayList<>();
        for (int i = 1; i < 3; i++) {
            DiaLogBean dad = new DiaLogBean();
            if (i == 1) {
                dad.setKey(i + "");
                dad.setValue("已婚");
                dad.setCount("");
            } else {
                dad.setKey(i + "");
                dad.setValue("未婚");
                dad.setCount("");
            }
            marryList.add(dad);
        }
        // The list is split on "、", and each entry's key is its zero-based position, so the first
        // entry gets key "0".
        String nation = "汉族、蒙古族、回族、藏族、维吾尔族、苗族、彝族、壮族、布依族、朝鲜族、满族、侗族、瑶族、白族、土家族、哈尼族、哈萨克族、傣族、黎族、傈僳族、佤族、畲族、高山族、拉祜族、水族、东乡族、纳西族、景颇族、柯尔克孜族、土族、达斡尔族、仫佬族、羌族、布朗族、撒拉族、毛南族、仡佬族、锡伯族、阿昌族、普米族、塔吉克族、怒族、乌孜别克族、俄罗斯族、鄂温克族、德昂族、保安族、裕固族、京族、塔塔尔族、独龙族、鄂伦春族、赫哲族、门巴族、珞巴族、基诺族";
        String[] nations = nation.split("、");
        for (int i = 0; i < nations.length; i++) {
            DiaLogBean dad = new DiaLogBean();
            dad.setKey(i + "");
            dad.setValue(nations[i]);
            dad.setCount("");
            nationList.add(dad);
        }
        minzu_ll = (LinearLayout) findViewById(R.id.infor_minzu_hunyin_lay).findViewById(R.id.common_select_two_top_ll);
        // The nation dialog draws on the locally built nationList and writes the choice into
        // minzu_right_tv, whose text is what submit sends.
        minzu_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //民族
                UIUtils.showSelectDialog(UpdateMyInforActivity.this, nationList, minzu_right_tv);
            }
        });
        hunyin_ll = (LinearLayout) findViewById(R.id.infor_minzu_hunyin_lay).findViewById(R.id.common_select_two_bottom_ll);
        // The marriage dialog takes its options from UIUtils.getMarryDiaLog and targets
        // hunyin_right_tv; submit reads that view's hint, not its text.
        hunyin_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //婚姻
                UIUtils.showSelectDialog(UpdateMyInforActivity.this, UIUtils.getMarryDiaLog(), hunyin_right_tv);

            }
        });

        //=========生日
        birth_ll = (LinearLayout) findViewById(R.id.infor_birth_lay).findViewById(R.id.common_select_ll);

        birth_tv = (TextView) findViewById(R.id.infor_birth_lay).findViewById(R.id.common_select_tv);
        birth_tv.setText("生日");
        birth_right_iv = (ImageView) findViewById(R.id.infor_birth_lay).findViewById(R.id.common_select_iv);
        birth_right_iv.setImageResource(R.mipmap.revise_birthday);
        birth_right_tv = (TextView) findViewById(R.id.infor_birth_lay).findViewById(R.id.common_select_right_tv);
        // The picked birthday lands in birth_right_tv, and submit refuses to send while that text
        // is empty.
        birth_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //生日选择
                UIUtils.showShiftSelect(UpdateMyInforActivity.this, birth_right_tv);
            }
        });

        //==========备注
        remark_tv = (TextView) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_title_tv);
        remark_tv.setText("备注");
        remark_et = (EditText) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_et);
        remark_et.setHint("请输入备注...");
        remark_iv = (ImageView) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.common_add_left_iv);
        remark_iv.setImageResource(R.mipmap.revise_remark);
        // Called last so that every view initData touches already exists when the reply arrives.
        getDetailData();

    }


    /**
     * Copies the loaded employee into the form. Nation and marriage are each stored as display
     * text plus a hint; for marriage the hint holds getMarriageCode, which is the value sent back
     * on submit. The avatar is loaded as a circle, with head_img_icon passed for both fallback
     * images.
     */
    private void initData() {
        if (employee != null) {

            user_et.setText(employee.getEmplName());
            phone_et.setText(employee.getMobilePhone());
            youbian_et.setText(employee.getQq());
            email_et.setText(employee.getEmail());
            address_et.setText(employee.getAddress());
            minzu_right_tv.setText(employee.getNation());
            yuanji_et.setText(employee.getNativePlace());
            birth_right_tv.setText(employee.getBirthday());
            minzu_right_tv.setHint(employee.getNation());
            hunyin_right_tv.setText(employee.getMarriage());
            hunyin_right_tv.setHint(employee.getMarriageCode());
            emergency_layout.setText(employee.getEmergencyPerson());
            emergency_type_layout.setText(employee.getEmergencyPersonRel());
            emergency_tal_layout.setText(employee.getEmergencyPersonTel());
            remark_et.setText(employee.getRemark());
            GlideUtils.getInstance().LoadContextCircleBitmap(this, employee.getPicturePath(), header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }

    }

    @Override
    public void onClick(View view) {
        // Rows that registered this listener but have no case here, such as the input rows, fall
        // through and do nothing.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                //提交修改
                submitUpdateInfor();

                break;
            case R.id.infor_select_header_ll:
                //选择头像
                new ImagedialogUtil(UpdateMyInforActivity.this, header_iv, new ImagedialogUtil.OnItemClickListener() {
                    @Override
                    public void onClickListener(int type) {
                        Log.i("type", "Type=" + type);

                        if (type == 2) {
                            //选相册
                            ImageSelecterUtil.selectImage(UpdateMyInforActivity.this, 1, true, REQUEST_CODE_CHOOSE);
                        } else if (type == 1) {
                            //拍照
                            ImageSelecterUtil.selectImage(UpdateMyInforActivity.this, 1, true, true, REQUEST_CODE_CHOOSE);
                        }

                    }
                });

                break;
        }
    }

    /**
     * Stops without a request when netHelper rejects the URL. getDetailUrl is called twice here,
     * and each call resets index to 1 and rereads the token.
     */
    public void getDetailData() {
        if (!netHelper.checkUrl(getDetailUrl()))
            return;
        netHelper.getOrPostRequest(1, getDetailUrl(), getParameter(), null);
    }

    /**
     * Builds the query by concatenation: with token abc and emplId 7 the result is GETEMPL_URL +
     * "?token=abc&id=7". A stored token that is absent yields an empty token value.
     */
    protected String getDetailUrl() {
        index = 1;
        String token = SPUtils.getString("token", "");
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + emplId;
    }

    /**
     * Null for the detail request, whose token and id already travel in the URL.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 提交修改信息
     */
    private void submitUpdateInfor() {
        // Name, phone and QQ are read untrimmed; every other field is trimmed.
        String userName = user_et.getText().toString();
        String phone = phone_et.getText().toString();
        String qq = youbian_et.getText().toString();
        String addre = address_et.getText().toString().trim();
        String yuanji = yuanji_et.getText().toString().trim();
        String email = email_et.getText().toString().trim();
        String birthDay = birth_right_tv.getText().toString().trim();
        String nation = minzu_right_tv.getText().toString().trim();
        // Marriage comes from the hint, which initData fills with the code; the visible marriage
        // text is not sent.
        String hunyin = hunyin_right_tv.getHint().toString().trim();
        String remark = remark_et.getText().toString().trim();
        // Checks run in the order emergency name, relation, phone, then birthday, and only the
        // first failure is shown. No other field is validated before sending.
        if (emergency_layout.getText().toString().equals("")) {
            UIUtils.showToast("请输入紧急人姓名");
        } else if (emergency_type_layout.getText().toString().equals("")) {
            UIUtils.showToast("请输入紧急人关系");
        } else if (emergency_tal_layout.getText().toString().equals("")) {
            UIUtils.showToast("请输入紧急人电话");
        } else {
            if (birthDay.equals("")) {
                UIUtils.showToast("生日不能为空");
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("token", SPUtils.getString("token", ""));
                map.put("emplId", emplId);
                map.put("emplName", userName);
                map.put("birthday", birthDay);
                map.put("nativePlace", yuanji);
                map.put("nation", nation);
                map.put("marriage", hunyin);
                map.put("mobilePhone", phone);
                map.put("email", email);
                map.put("address", addre);
                map.put("qq", qq);
                map.put("remark", remark);
                map.put("emergencyPerson", emergency_layout.getText());
                map.put("emergencyPersonRel", emergency_type_layout.getText());
                map.put("emergencyPersonTel", emergency_tal_layout.getText());
                // Marks this as the update so that onResponse takes the branch that finishes the
                // screen.
                index = 2;
                // A pending avatar switches the request to the upload endpoint and sets refresh.
                // mAlbumFiles holds at most one path because onActivityResult clears it before
                // adding, so the loop body runs once and swaps that path for the compressed file's
                // path.
                if (mAlbumFiles.size() > 0) {
                    refresh = true;
                    for (String path : mAlbumFiles) {
                        String imgPath = BitmapUtil.compressImage(path);
                        BitmapUtil.getFileSize(new File(imgPath));
                        mAlbumFiles.clear();
                        mAlbumFiles.add(imgPath);
                    }
                    netHelper.upLoadImageToServer(HttpManager.UPDATEEMPLIMG_URL, map, mAlbumFiles);
                } else {
                    netHelper.postRequest(1, HttpManager.UPDATEEMPL_URL, map, null);
                }

                // The loading dialog and the disabled confirm button block a second submit. Only a
                // failure reply or a transport error undoes them, since success finishes the
                // activity.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
                right_bar_ll.setEnabled(false);
            }
        }
    }

    /**
     * Becomes true once a submit includes an avatar upload, so that the success branch posts the
     * refresh event.
     */
    private boolean refresh = false;
    private int savenum = 1;

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            if (index == 1) {
                employee = response.getDataBean(Employee.class);
                initData();
            } else {
                if (refresh) {
                    // Posts MyInforEvb with refresh set, so subscribers to that event learn the
                    // avatar was replaced.
                    MyInforEvb evb = new MyInforEvb();
                    evb.setRefresh(true);
                    EventBus.getDefault().post(evb);
                }
                UIUtils.showToast("修改成功");
                finish();
            }

        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            UIUtils.showToast(response.getDes());
            // The null check matters because a failed detail load arrives before any loading
            // dialog has been created.
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                right_bar_ll.setEnabled(true);
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // After BaseActivity's own handling, a transport failure only logs, closes the loading
        // dialog and lets the user submit again.
        super.onError(call, e, id);
        Log.e("update", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            right_bar_ll.setEnabled(true);
        }

    }

    /**
     * Holds the local path of the picked avatar, or stays empty when none was picked;
     * submitUpdateInfor replaces the entry with the compressed copy.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                if (data != null) {
                    ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (mAlbumFiles.size() > 0) {
                        mAlbumFiles.clear();
                    }
                    mAlbumFiles.add(items.get(0).path);
                    BitmapFactory.decodeFile(items.get(0).path);
                    GlideUtils.getInstance().LoadContextCircleBitmap(this, items.get(0).path, header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
                }

            }
        }
    }

    private void updateImage(String path) {
        GlideUtils.getInstance().LoadContextCircleBitmap(this, path, header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);

    }

}
