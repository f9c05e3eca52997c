/*
 * Fetches one employee record by the "ID" extra, shows the name, employee number and round avatar,
 * and posts a probation review text for that employee. initView binds the views and ends with
 * getData, which sends request 1. submitFeedBack sends request 2 once the review text is
 * non-empty. onResponse and onError dispatch on that request id: request 1 fills the header
 * through initData or closes the screen, and request 2 returns to EmployeeTryWaitList on success
 * or re-enables submitting on failure. Code 103 on either request sends the user to LoginActivity,
 * and the EventBus registration made in initView is undone in onDestroy.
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
 * 试用期评审新增
 */

public class EmplReviewAdd extends BaseActivity implements View.OnClickListener {
    private ImageView common_add_left_iv;
    private EditText rate_et, content_et;
    private ImageView common_select_iv, common_select_three_top_iv, common_select_three_center_iv, common_select_three_bottom_iv;
    private TextView common_select_tv, common_select_three_top_tv, common_select_three_center_tv, common_select_three_bottom_tv,
            common_select_right_tv, common_select_three_top_right_tv, common_select_three_center_right_tv, common_select_three_bottom_right_tv,common_add_title_tv,common_add_et;
    private LinearLayout common_select_ll, common_select_three_ll;
    private Button submit_btn;
    private List<DiaLogBean> list = new ArrayList<>();

    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    /**
     * Holds the last list of picked images; mAlbumFiles below grows across picks because
     * pictureFile only appends to it.
     */
    private ArrayList<TImage> images;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    private String workId = "";
    private String shareUserId = "";
    /**
     * Employee id from the launching intent, used as "id" both in the fetch URL and in the save
     * request.
     */
    private String ID = "";

    private String type = "";
    /**
     * Read once when the activity object is created and used only for the fetch URL;
     * submitFeedBack reads the token from SPUtils again at submit time.
     */
    private String token = SPUtils.getString("token", "");
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView state_tv;
    private TextView name_tv,name_tv_data;
    private TextView perfor_checkName_tv,perfor_checkName_tv_data;
    /**
     * Stays null until request 1 returns a data bean; initData does nothing while it is null.
     */
    private Employee empl=null;
    private Dialog mLoadingDialog;
    private ImageView head_iv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empltry_review_add;
    }

    @Override
    protected void initView() {
        // getExtras() must be non-null here; a missing "ID" key gives null, which the string
        // concatenation in getUrl turns into "&id=null".
        ID = getIntent().getExtras().getString("ID");

        // Registered before the view setup so getEventBus can receive ShareUserEvb events;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        TextView titleBar = viewHelper.getView(R.id.title_tv);
        titleBar.setText("试用期评审新增");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);

        head_iv=viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv=viewHelper.getView(R.id.item_perinfo_one_top_tv);
        // Only the caption views are set here; their matching data views are filled later by
        // initData.
        name_tv.setText("");
        name_tv_data=viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("员工编号");
        perfor_checkName_tv_data=viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        common_add_left_iv = viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("评审内容");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        // The add-section icon is set and then hidden, so only the title and the text field show.
        common_add_left_iv.setVisibility(View.GONE);

        common_add_et = viewHelper.getView(R.id.common_add_et);

        submit_btn = viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);

        // Issued last, after every view used by initData is bound, because the response writes
        // into those views.
        getData();
    }

    public void initData() {
        if(empl!=null) {
            name_tv_data.setText(empl.getEmplName());
            perfor_checkName_tv_data.setText(empl.getEmplNo());
            // The avatar is loaded only for a non-null, non-empty path; otherwise head_iv keeps
            // the image from the layout.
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
        // When checkUrl rejects the URL no request is sent and the header stays blank.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 is the key that onResponse and onError switch on; with a null parameter
        // string every value travels in the URL query.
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
        // For token "abc" and ID "42" this yields GETEMPL_URL + "?token=abc&id=42"; the values are
        // appended as they are, without URL encoding.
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
            // The date cases pass the tapped TextView to UIUtils.showDateSelect.
            case R.id.common_select_right_tv:
                UIUtils.showDateSelect(this, common_select_right_tv);
                break;
            case R.id.common_select_three_center_right_tv:
                UIUtils.showDateSelect(this, common_select_three_center_right_tv);
                break;
            case R.id.common_select_three_top_right_tv:
                UIUtils.showDateSelect(this, common_select_three_top_right_tv);
                break;
            default:
                break;
        }
    }
    /**
     * 保存评审信息
     */
    private void submitFeedBack() {
        String content = common_add_et.getText().toString();

        // Only an exactly empty string is rejected; text made of spaces alone is still submitted.
        if (!content.equals("")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", SPUtils.getString("token", ""));
            map.put("id", ID);
            map.put("reviewContent", content);

            // The dialog is shown and the button disabled right after posting, so a second tap
            // cannot send a duplicate review before onResponse or onError restores them.
            netHelper.postRequest(2, HttpManager.save_Review, map, null);
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        } else {
            UIUtils.showToast("完成率不能为空");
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
                    // A 200 answer without an Employee bean closes the screen instead of showing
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
                    Intent intent = new Intent();
                    intent.setClass(this, EmployeeTryWaitList.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings back an existing EmployeeTryWaitList and
                    // removes the activities above it; finish then closes this screen as well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.startActivity(intent);
                    this.finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // mLoadingDialog exists only after submitFeedBack, so this restore applies to
                    // the save request; a failed fetch closes the screen in the branch above
                    // instead.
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
        // Runs for both request ids: after a fetch failure the dialog is null and the screen stays
        // open with a blank header, while after a save failure the user can submit again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }
    //*************************************************************网络处理 End*******************************************************************//
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 and 2 are handled the same way, and resultCode is not checked.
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
        // The intent must carry an "images" extra; each image's original path is appended to
        // mAlbumFiles, and the adapter is told to redraw only when at least one image came back.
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
        // Events without a user name are ignored; otherwise the name goes into the bottom selector
        // and its id into shareUserId.
        if (evb.getUserName() != null) {
            common_select_three_bottom_right_tv.setText(evb.getUserName());
            shareUserId = evb.getUserId();
        }
    }
}
