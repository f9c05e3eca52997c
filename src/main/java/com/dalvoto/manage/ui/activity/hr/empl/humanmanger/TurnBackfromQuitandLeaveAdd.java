/*
 * Re-employs a staff member whose record shows them as left, retired or dismissed. initView reads
 * four intent extras, fills the two status rows from emplStatus and type, then requests the
 * employee record as request 1. The employee's name, phone and photo are filled in when that
 * record arrives. Submitting sends request 2 with the remark, shows a loading dialog and disables
 * the button until the response or error arrives. On success it opens one of two list screens,
 * chosen by type; code 103 from either request sends the user to login.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.retiredmanagement.RetirementEmplManagementActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 辞退 离职 退休 再录入
 */
public class TurnBackfromQuitandLeaveAdd extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll;
    private ImageView head_iv;
    private TextView name_tv, name_tv_data,
            perfor_checkName_tv, perfor_checkName_tv_data;


    private LinearLayout common_select_two_ll;
    private ImageView common_select_two_top_iv;
    private TextView common_select_two_top_tv;
    private TextView common_select_two_top_right_tv;
    private ImageView common_select_two_top_right_iv;

    private ImageView common_select_two_bottom_iv;
    private TextView common_select_two_bottom_tv;
    private TextView common_select_two_bottom_right_tv;
    private ImageView common_select_two_bottom_right_iv;


    private LinearLayout common_select_ll;
    private ImageView common_select_iv;
    private TextView common_select_tv;
    private TextView common_select_right_tv;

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


    private EditText rate_et;

    private EditText content_et;
    private EditText common_add_et, common_add_et1;
    private ImageView common_add_left_iv, common_add_left_iv1;
    private TextView common_add_title_tv, common_add_title_tv1;

    private Button submit_btn;
    private GridView images_gv;
    private TextView state_tv;

    private ImagesAdapter imagesAdapter;

    private List<DiaLogBean> list = new ArrayList<>();

    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    private String workId = "";
    /**
     * Holds the user id from the most recent ShareUserEvb that carried a non-null user name.
     */
    private String shareUserId = "";
    /**
     * Sent as the ID parameter of the re-employ request.
     */
    private String ID = "";
    /**
     * Drives three things: the change-status label in initView, the emplState parameter of the
     * submit URL, and which list screen opens after a successful submit.
     */
    private String type = "";
    /**
     * Stays null until the first submit, so the dismiss-and-re-enable steps in onResponse and
     * onError only run once a submit has happened.
     */
    private Dialog mLoadingDialog;
    //token
    private String token = SPUtils.getString("token", "");
    /**
     * Null until request 1 succeeds; initData does nothing while it is null.
     */
    private Employee empl = null;
    private String emplID = "";
    /**
     * Selects the current-status label; only "2" and "3" have their own text.
     */
    private String emplStatus = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_laborturnover_add;
    }

    @Override
    protected void initView() {
        //获取Intent的对象
        Intent intent = getIntent();
        //通过Intent对象获取传过来的参数  getStringExtra(key) 它是拿到传过来的数据的值 key就是我们传过来时候取得的key
        // （传过来的时候setExtras的时候，我们传进去的数据就是以这个key与value的对应形式关联起来的）
        ID = intent.getExtras().getString("ID");
        emplID = intent.getExtras().getString("emplID");
        type = intent.getExtras().getString("type");
        emplStatus = intent.getExtras().getString("emplStatus");

        //注册EventBus
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("职员变更信息新增");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);//人员头像

        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");

        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);//人员名字

        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("手机号");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);//人员手机信息

        // Both row sets live in the included common_select_view; the two-row variant is shown and
        // the single-row one hidden.
        common_select_two_ll = (LinearLayout) findViewById(R.id.common_select_view).findViewById(R.id.common_select_two_ll);
        common_select_two_ll.setVisibility(View.VISIBLE);
        common_select_ll = (LinearLayout) findViewById(R.id.common_select_view).findViewById(R.id.common_select_ll);
        common_select_ll.setVisibility(View.GONE);
        common_select_two_top_iv = (ImageView) findViewById(R.id.common_select_view).findViewById(R.id.common_select_two_top_iv);
        common_select_two_top_iv.setImageResource(R.mipmap.jixiao_image2);
        common_select_two_top_tv = (TextView) findViewById(R.id.common_select_view).findViewById(R.id.common_select_two_top_tv);
        common_select_two_top_tv.setText("员工当前状态");
        common_select_two_top_right_tv = (TextView) findViewById(R.id.common_select_view).findViewById(R.id.common_select_two_top_right_tv);
        common_select_two_top_right_iv = (ImageView) findViewById(R.id.common_select_view).findViewById(R.id.common_select_two_top_right_iv);
        common_select_two_top_right_iv.setVisibility(View.GONE);


        common_select_two_bottom_iv = (ImageView) findViewById(R.id.common_select_view).findViewById(R.id.common_select_two_bottom_iv);
        common_select_two_bottom_iv.setImageResource(R.mipmap.jixiao_image6);
        common_select_two_bottom_tv = (TextView) findViewById(R.id.common_select_view).findViewById(R.id.common_select_two_bottom_tv);
        common_select_two_bottom_tv.setText("员工变更状态");
        findViewById(R.id.common_select_view).findViewById(R.id.common_select_two_bottom_ll).setVisibility(View.VISIBLE);
        findViewById(R.id.common_select_view).findViewById(R.id.two_bottom_line).setVisibility(View.GONE);
        common_select_two_bottom_right_tv = (TextView) findViewById(R.id.common_select_view).findViewById(R.id.common_select_two_bottom_right_tv);
        common_select_two_bottom_right_iv = (ImageView) findViewById(R.id.common_select_view).findViewById(R.id.common_select_two_bottom_right_iv);
        common_select_two_bottom_right_iv.setVisibility(View.GONE);

        // "2" shows 离职, "3" shows 退休, and any other value, including an empty one, falls through
        // to 辞退.
        if (emplStatus.equals("2")) {
            common_select_two_top_right_tv.setText("离职");
        } else if (emplStatus.equals("3")) {
            common_select_two_top_right_tv.setText("退休");
        } else {
            common_select_two_top_right_tv.setText("辞退");
        }

        // "0" and "1" are the two re-hire cases and "4" is 返聘; any other value leaves the text as
        // the layout has it.
        if (type.equals("0")) {
            common_select_two_bottom_right_tv.setText("再入职到正式员工");
        } else if (type.equals("1")) {
            common_select_two_bottom_right_tv.setText("再入职到试用期");
        } else if (type.equals("4")) {
            common_select_two_bottom_right_tv.setText("返聘");
        }


        common_add_left_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("备注");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (EditText) viewHelper.getView(R.id.common_add_et);
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);

        // Called last so every view above exists before the response handler fills them.
        getData();
    }

    public void initData() {
        // Runs only from the successful branch of request 1; the photo is loaded only for a
        // non-empty path, otherwise head_iv keeps its layout image.
        if (empl != null) {
            name_tv_data.setText(empl.getEmplName());
            perfor_checkName_tv_data.setText(empl.getMobilePhone());
            if (empl.getPicturePath() != null && !empl.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, empl.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }


    }

    //网络请求
    public void getData() {
        //检查url
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        //传递参数发送post请求
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Both requests carry all their values in the query string, so no body parameters are
        // sent.
        return null;
    }

    protected String getUrl() {
        // With emplID "57" this yields GETEMPL_URL + "?token=<token>&id=57"; the values are
        // appended as they are, without encoding.
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + emplID;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_select_right_tv:
                UIUtils.showDateSelect(this, common_select_right_tv);
                break;

            // The submit button is the only listener wired here besides the back bar.
            case R.id.work_feedback_submit_btn:
                //提交
                submitFeedBack();
                break;
            case R.id.common_select_three_top_right_tv:
                UIUtils.showDateSelect(this, common_select_three_top_right_tv);
                break;
            case R.id.common_select_three_center_right_tv:

                UIUtils.showDateSelect(this, common_select_three_center_right_tv);
                break;
            default:
                break;
        }
    }

    /**
     * 提交
     */
    private void submitFeedBack() {
        //传递参数发送post请求
        netHelper.getOrPostRequest(2, getUrl2(), getParameter(), null);
        // The request is sent before the dialog is shown; disabling the button blocks a second
        // submit until onResponse or onError enables it again.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    protected String getUrl2() {
        //备注
        String reRemark = common_add_et.getText().toString();
        // Everything is sent in the query string, with getParameter returning null. The remark is
        // appended URL-encoded, and type is sent as emplState.
        return HttpManager.updateLaborTurnoverReEmploy + "?token=" + token + "&ID=" + ID + "&employeeID=" + emplID + "&reRemark=" + Uri.encode(reRemark) + "&emplState=" + type;

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Both requests come back here; id tells the employee fetch (1) from the submit (2).
        super.onResponse(response, id);
        switch (id) {
            case 1: {
                if (response.getCode() == 200) {

                    // A 200 answer with no employee data closes the screen, since there is nothing
                    // to re-employ.
                    if (response.getDataBean(Employee.class) == null) {
                        finish();
                    } else {
                        empl = response.getDataBean(Employee.class);
                        initData();
                    }

                } else if (response.getCode() == 103) {//token is null
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }

            }

            break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // The screen finishes first, then the list opens with FLAG_ACTIVITY_CLEAR_TOP,
                    // which brings an existing instance forward and removes the activities above
                    // it. Type "0" or "1" goes to the quit-and-leave list; "4" or any other value
                    // goes to the retirement list.
                    finish();
                    if (type.equals("0") || type.equals("1")) {
                        Intent intent = new Intent(this, EmployeeQuitandLeaveList.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, RetirementEmplManagementActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } else if (response.getCode() == 103) {//token is null
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // The screen stays open so the user can edit and retry; the button comes back
                    // only when a submit created the dialog.
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 and 2 are handled the same way, and data is used without a null check.
        switch (requestCode) {
            case 1:
                pictureFile(data);
                break;
            case 2:
                pictureFile(data);
                break;
        }
    }

    /**
     * 图片选择返回的数据
     */
    private void pictureFile(Intent data) {
        // Original paths are appended to mAlbumFiles, so paths build up across repeated picks
        // instead of replacing earlier ones.
        images = (ArrayList<TImage>) data.getSerializableExtra("images");

        for (int i = 0; i < images.size(); i++) {
            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
        }
        if (images.size() > 0) {
            // The adapter is told to redraw only when the pick returned at least one image.
            imagesAdapter.notifyDataSetChanged();
        }


        //按子项重新计算gridview高度
        UIUtils.setListViewHeightBasedOnChildren(images_gv, 4);
    }


    @Override
    protected void onDestroy() {
        // super runs first, then unregistering drops this instance from EventBus so no further
        // events reach the destroyed activity.
        super.onDestroy();
        //一样地，在Activity或Fragment中注销EventBus
        EventBus.getDefault().unregister(this);
    }

    //在Activity或Fragment中需要定义一个回调方法onEventBusCome(XXXEvent event)，
    //其中XXXEvent是传递的事件对象，方法名随便定义，但是所有的订阅方法都需要添加@SubScribe注解
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored, leaving both the shown name and shareUserId
        // unchanged.
        if (shareUserEvb.getUserName() != null) {
            common_select_three_bottom_right_tv.setText(shareUserEvb.getUserName());
            shareUserId = shareUserEvb.getUserId();
        }
    }


}
