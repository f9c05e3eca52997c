/*
 * Fetches one employee record by the "ID" extra, shows the name, employee number and round avatar,
 * and posts a departure record whose kind comes from the "emplyoeeState" extra. The codes "2", "3"
 * and "7" select the resignation, retirement and dismissal wording. initView binds the views, sets
 * the title and date caption from that kind, and ends with getData, which sends request 1.
 * submitFeedBack sends request 2 with the kind, the chosen date and the remark. onResponse and
 * onError dispatch on the request id, and code 103 on either request sends the user to
 * LoginActivity.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.app.Dialog;
import android.content.Intent;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 保存离职信息
 */

public class EmplSaveLaborTurnover extends BaseActivity implements View.OnClickListener {
    private ImageView common_add_left_iv,common_add_left_iv1;
    private EditText rate_et, content_et,common_add_et,common_add_et1;
    private ImageView common_select_iv, common_select_three_top_iv, common_select_three_center_iv, common_select_three_bottom_iv;
    private TextView common_select_tv, common_select_three_top_tv, common_select_three_center_tv, common_select_three_bottom_tv,
            common_select_right_tv, common_select_three_top_right_tv, common_select_three_center_right_tv, common_select_three_bottom_right_tv,common_add_title_tv,common_add_title_tv1;
    private LinearLayout common_select_ll, common_select_three_ll;
    private Button submit_btn;
    private List<DiaLogBean> list = new ArrayList<>();

    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    /**
     * Grows across picks, because pictureFile only appends the original path of each returned
     * image.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    private String workId = "";
    private String shareUserId = "";

    /**
     * Employee state code from the launching intent; it picks the title and the date caption and
     * is sent as "emplState".
     */
    private String type = "";
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView state_tv;
    private TextView name_tv,name_tv_data;
    private TextView perfor_checkName_tv,perfor_checkName_tv_data;
    /**
     * Created only by submitFeedBack, so its presence marks that a save is in flight or was
     * attempted.
     */
    private Dialog mLoadingDialog;

    /**
     * Employee id from the launching intent, used as "id" in the fetch URL and as "employeeID"
     * when saving.
     */
    private String ID = "";
    /**
     * Read once at construction for the fetch URL; submitFeedBack reads the token from SPUtils
     * again at submit time.
     */
    private String token = SPUtils.getString("token", "");
    private Employee empl=null;
    private ImageView head_iv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_laborturnover_add;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // getExtras() must be non-null; a missing "ID" gives null, which getUrl turns into
        // "&id=null".
        ID = intent.getExtras().getString("ID");
        // This extra must be present, because a switch on a null String throws
        // NullPointerException at the first switch below.
        type = intent.getExtras().getString("emplyoeeState");

        // Registered so getEventBus receives ShareUserEvb events; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        TextView titleBar = viewHelper.getView(R.id.title_tv);

        // Values other than "2", "3" and "7" match no case and leave the title from the layout.
        switch (type) {
            case "2"://离职
                titleBar.setText("职员离职信息新增");
                break;
            case "3"://退休
                titleBar.setText("职员退休信息新增");
                break;
            case "7"://辞退
                titleBar.setText("职员辞退信息新增");
                break;
        }

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);

        head_iv=viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv=viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data=viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("员工编号");
        perfor_checkName_tv_data=viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        // The selector views are looked up inside the common_select_view container, so these ids
        // resolve within that block of the layout.
        common_select_iv = (ImageView) findViewById(R.id.common_select_view).findViewById(R.id.common_select_iv);
        common_select_right_tv = (TextView) findViewById(R.id.common_select_view).findViewById(R.id.common_select_right_tv);
        common_select_tv = (TextView) findViewById(R.id.common_select_view).findViewById(R.id.common_select_tv);

        common_select_iv.setImageResource(R.mipmap.feed_time_icon);

        // Uses the same three codes as the title switch; any other value leaves the caption from
        // the layout.
        switch (type) {
            case "2":
                common_select_tv.setText("离职日期");
                break;
            case "3":
                common_select_tv.setText("退休日期");
                break;
            case "7":
                common_select_tv.setText("辞退日期");
                break;
        }

        // Only this selector gets the listener; a tap runs UIUtils.showShiftSelect with this
        // TextView.
        common_select_right_tv.setOnClickListener(this);

        common_add_left_iv = viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("备注");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);

        common_add_et = viewHelper.getView(R.id.common_add_et);

        submit_btn = viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);

        // Sent last, after every view that initData writes to has been bound.
        getData();
    }

    public void initData() {
        if(empl!=null) {
            name_tv_data.setText(empl.getEmplName());
            perfor_checkName_tv_data.setText(empl.getEmplNo());
            // The avatar loads only for a non-null, non-empty path; otherwise head_iv keeps the
            // layout image.
            if(empl.getPicturePath()!=null && !empl.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, empl.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    /***************************************************获取员工信息******************************************************/
    /**
     *获取员工信息
     */
    public void getData() {
        // If checkUrl rejects the URL nothing is sent and the header stays blank.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 is the key that onResponse and onError switch on; the null parameter string
        // leaves all values in the URL query.
        netHelper.getOrPostRequest(1,getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }
    /**
     * //拼接字符串："?token=" + token
     *
     * @return
     */
    protected String getUrl() {
        // For token "abc" and ID "42" this gives GETEMPL_URL + "?token=abc&id=42"; values are
        // appended without URL encoding.
        StringBuilder builder = new StringBuilder();
        builder.append(HttpManager.GETEMPL_URL);
        builder.append("?token=" + token);
        builder.append("&id=" + ID);
        return builder.toString();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;
            case R.id.common_select_right_tv:
                // submitFeedBack later reads the date back from common_select_right_tv, so this is
                // the only selector whose text is sent.
                UIUtils.showShiftSelect(this, common_select_right_tv);
                break;
            case R.id.common_select_three_center_right_tv:
                UIUtils.showShiftSelect(this, common_select_three_center_right_tv);
                break;
            case R.id.common_select_three_top_right_tv:
                UIUtils.showShiftSelect(this, common_select_three_top_right_tv);
                break;
            default:
                break;
        }
    }
    /**
     * 保存离职信息
     */
    private void submitFeedBack() {
        // The date is sent exactly as shown and is not checked; only the remark must be non-empty.
        String date = common_select_right_tv.getText().toString();
        String content = common_add_et.getText().toString();

        // Only an exactly empty remark is rejected; whitespace alone passes.
        if (!content.equals("")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", SPUtils.getString("token", ""));
            map.put("emplState", type);
            map.put("operationDate", date);
            map.put("employeeID", ID);
            map.put("remark", content);

            // The dialog is shown and the button disabled right after posting, so a second tap
            // cannot send a duplicate record until onResponse or onError restores them.
            netHelper.postRequest(2, HttpManager.save_LaborTurnover, map, null);
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        } else {
            UIUtils.showToast("备注不能为空");
        }
    }

    //*************************************************************网络处理 Begin*******************************************************************//
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Base handling runs first for every response, before the per-request branches.
        super.onResponse(response, id);
        new LoadingDialog(this).dismiss();
        switch (id) {
            case 1://获取员工信息
                if (response.getCode() == 200) {
                    // A 200 answer without an Employee bean closes the screen rather than showing
                    // an empty header.
                    if(response.getDataBean(Employee.class) == null) {
                        this.finish();
                    }else {
                        empl=response.getDataBean(Employee.class);
                        initData();
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // On a successful save this screen simply finishes, returning to the previous
                    // activity on the back stack.
                    this.finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // The dialog exists only after submitFeedBack, so this restore applies to the
                    // save request; a failed fetch closes the screen above instead.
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
        // Runs for both requests: a failed fetch leaves mLoadingDialog null and the header blank,
        // while a failed save re-enables the button for another try.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }
    //*************************************************************网络处理 End*******************************************************************//
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 and 2 are treated alike, and resultCode is not checked.
        switch (requestCode) {
            case 1:
                pictureFile(data);
                break;
            case 2:
                pictureFile(data);
                break;
            default:
                break;
        }
    }

    private void pictureFile(Intent data) {
        // The intent must carry an "images" extra; the adapter is told to redraw only when at
        // least one image came back.
        images = (ArrayList) data.getSerializableExtra("images");
        for (int i = 0; i < images.size(); i++) {
            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
        }
        if (images.size() > 0) {
            imagesAdapter.notifyDataSetChanged();
        }
        // Recomputes the grid's height after its content changes.
        UIUtils.setListViewHeightBasedOnChildren(images_gv, 4);
    }

    /**
     * 界面销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb evb) {
        // Events with a null user name are ignored; otherwise the name is shown in the bottom
        // selector and its id kept in shareUserId.
        if (evb.getUserName() != null) {
            common_select_three_bottom_right_tv.setText(evb.getUserName());
            shareUserId = evb.getUserId();
        }
    }
}
