/*
 * Shows the details of one signet (seal), identified by an ID passed in the launching Intent.
 * initView binds the views, sets fixed labels and starts getData, which sends a GET request with
 * the stored token and ID under request id 1. onResponse parses a 200 reply into
 * GetSignetDetailBean, and initData fills the text views from the first list entry. A 103 reply
 * clears all activities and opens the login screen; any other code shows the message and closes.
 * The header image stays disabled until data has loaded, so tapping it can open the full-size
 * image only when listBean is set.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.seal.GetSignetDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.photoView.BigImageActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class GetSignetDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.item_perinfo_one_left_iv)
    ImageView head_iv;
    @BindView(R.id.item_perinfo_one_top_tv)
    TextView name_tv_data;
    @BindView(R.id.item_perinfo_one_bottom_tv)
    TextView perfor_checkName_tv_data;
    @BindView(R.id.item_perinfo_one_bottom_tv_data)
    TextView item_perinfo_one_bottom_tv_data;
    @BindView(R.id.one_tv)
    TextView one_tv;
    @BindView(R.id.two_tv)
    TextView two_tv;
    @BindView(R.id.three_tv)
    TextView three_tv;
    @BindView(R.id.four_tv)
    TextView four_tv;
    @BindView(R.id.five_tv)
    TextView five_tv;
    @BindView(R.id.six_tv)
    TextView six_tv;
    @BindView(R.id.seven_tv)
    TextView seven_tv;
    @BindView(R.id.eight_tv)
    TextView eight_tv;
    @BindView(R.id.nine_tv)
    TextView nine_tv;
    @BindView(R.id.common_detail_muit_tv)
    TextView common_detail_muit_tv;
    @BindView(R.id.common_detail_muit_tv_data)
    TextView common_detail_muit_tv_data;

    /**
     * Filled from the launching Intent in initView and placed in the request URL.
     */
    private String ID="";
    /**
     * Holds the last parsed detail response; initData reads it and expects it to be non-null.
     */
    private GetSignetDetailBean getSignetDetailBean =null;
    /**
     * First entry of the response list; the image click handler reads it.
     */
    private GetSignetDetailBean.ListBean listBean=null;
    /**
     * Read once when the activity is created, so a token saved later is not picked up by this
     * instance.
     */
    private String token= SPUtils.getString("token","");

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("印章详情");
        Bundle bundle=getIntent().getExtras();
        // The Intent must carry extras; getExtras() returning null would make this line throw
        // before any request is sent.
        ID=bundle.getString("ID");

        left_bar_ll.setOnClickListener(this);
        head_iv.setOnClickListener(this);
        common_detail_muit_tv.setText("用途:");
        // Stays disabled until initData has set listBean, which keeps the click handler from
        // reading a null listBean.
        head_iv.setEnabled(false);
        getData();
    }
    private void initData(){
    // An empty list leaves every field unchanged and the image disabled; only the first entry is
    // shown even when there are several.
    if(getSignetDetailBean.getList().size()>0){
        listBean = getSignetDetailBean.getList().get(0);
        // With a null or empty path no load is started, so head_iv keeps whatever image the layout
        // gives it.
        if(listBean.getSignetImgPath()!=null&&!listBean.getSignetImgPath().equals("")){
        GlideUtils.getInstance().LoadContextCircleBitmap(this, listBean.getSignetImgPath(), head_iv, R.mipmap.head_yinz_icon, R.mipmap.head_yinz_icon);
        }
    name_tv_data.setText("经办人:"+listBean.getOperatorEmplName());
    perfor_checkName_tv_data.setText("状态:");
    // Maps the state code to a label: "0", "1", "2" and "3" each get their own text, so a state of
    // "2" shows the third label, and any other value shows an empty string.
    item_perinfo_one_bottom_tv_data.setText(listBean.getSignetState().equals("0")?"启用":listBean.getSignetState().equals("1")?"停用":listBean.getSignetState().equals("2")?"销毁":listBean.getSignetState().equals("3")?"重新启用":"");
    one_tv.setText(listBean.getSignetNo());
    two_tv.setText(listBean.getSignetName());
    three_tv.setText(listBean.getTypeName());
    four_tv.setText(listBean.getSafekeepEmplName());
    five_tv.setText(listBean.getSafekeepDepartName());
    six_tv.setText(listBean.getEngraveCompany());
    seven_tv.setText(listBean.getEngraveDate());
    eight_tv.setText(listBean.getReceiveDate());
    nine_tv.setText(listBean.getEnableDate());
    // The purpose text goes through UIUtils.setTextIndent instead of a plain setText.
    UIUtils.setTextIndent(GetSignetDetailActivity.this,common_detail_muit_tv_data,listBean.getPurpose());
    // From here on, taps on the image reach onClick.
    head_iv.setEnabled(true);
    }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_signet_detail;
    }


    @Override
    public void onRefreshData() {
        getData();
    }



    /**
     * Returning true makes onResume reload the detail each time the screen comes back into view.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.item_perinfo_one_left_iv:
                // Only a non-empty image path opens the full-size viewer, and the path is passed
                // under the key "signetImgPath".
                if(listBean.getSignetImgPath()!=null&&!listBean.getSignetImgPath().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("signetImgPath", listBean.getSignetImgPath());
                    startActivity(BigImageActivity.class, bundle);
                }
                break;
        }
    }

    public void getData() {
        // Sends nothing when netHelper rejects the URL. The second argument is the request id that
        // onResponse switches on.
        if (netHelper.checkUrl(getUrl())) {
            //添加GET自定义请求
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
    }

    protected String getUrl() {
        // Both values are appended to the query string as they are, for example "?token=abc&ID=12"
        // after the base address.
        return HttpManager.getSignetDetail+"?token="+token+"&ID="+ID;
    }

    protected String getParameter() {
        // A null parameter means every value travels in the URL built by getUrl.
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // 200 is success, 103 sends the user back to login, and every other code shows the
                // server message and closes the screen.
                if (response.getCode() == 200) {
                    response.getData();
                    // The bean must be assigned before initData runs, because initData reads it
                    // straight away.
                    getSignetDetailBean = response.getDataBean(GetSignetDetailBean.class);
                    initData();
                } else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    // Closes every tracked activity first, so the login screen opens as the only
                    // screen.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Success on ids 2 and 3 shows the message and returns RESULT_OK to the caller before
            // closing; failures follow the same rules as id 1.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                } else if(response.getCode() == 103){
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
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                } else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs after initView, so the first start can request the detail once from initView
        // and once from here.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

}
