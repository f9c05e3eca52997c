/*
 * Shows an about screen: it sets the title bar, builds a version string and loads a bundled HTML
 * page into a JavaScript-enabled WebView. Once loading reaches 100 percent, it calls the page's
 * versionWithInnerHTML function with that string. Methods marked @JavascriptInterface let page
 * script run Java, such as dialing a number or pushing a contact list back into the page. The
 * class also carries an interview invitation form: picker views hold their chosen key in the hint,
 * submitFeedBack validates the form and posts it with request id 1, and onResponse routes each
 * reply by its request id. The share-to entry opens an employee picker, and the choice comes back
 * as a ShareUserEvb event handled by getEventBus.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.adapter.hr.DiaLogAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.LogUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.Utils;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener; onClick picks the action from the clicked view's id.
 */
public class ActivityAbout extends BaseActivity implements View.OnClickListener {

    private GridView images_gv;
    private ImagesAdapter imagesAdapter;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView state_tv;
    private LinearLayout ll;

    /**
     * 可选择的状态
     */
    private List<DiaLogBean> list = new ArrayList<>();

    private LinearLayout common_select_ll;
    private LinearLayout common_select_three_ll;

    private TextView common_select_three_bottom_tv;
    private TextView common_select_three_bottom_right_tv;
    private ImageView common_select_three_bottom_iv;

    private TextView common_select_three_center_tv;
    private TextView common_select_three_center_right_tv;
    private ImageView common_select_three_center_iv;

    private TextView common_select_three_top_tv;
    private TextView common_select_three_top_right_tv;
    private ImageView common_select_three_top_iv;

    private TextView common_add_title_tv;
    private ImageView common_add_left_iv;

    private TextView common_add_title_tv_two;
    private EditText common_add_et_two;
    private ImageView common_add_left_iv_two;

    private TextView common_add_et;

    private Button submit_btn;

    private EditText content_et;
    private EditText rate_et;

    private TextView must1;
    private TextView must2;
    private TextView must3;
    private TextView must4;
    private TextView must5;
    private TextView must6;

    private TextView name_tv, phone_tv, qq_tv, email_tv, position_tv, major_tv, sex_tv,
            marry_tv, education_tv, birthday_tv, graduate_tv, native_tv, adress_tv;

    private EditText name_tv_data, phone_tv_data, qq_tv_data, email_tv_data, position_tv_data,
            major_tv_data, marry_tv_data, education_tv_data, birthday_tv_data,
            graduate_tv_data, native_tv_data, adress_tv_data;

    private ImageView name_iv, phone_iv, qq_iv, email_iv, position_iv, major_iv, sex_iv,
            marry_iv, education_iv, birthday_iv, graduate_iv, native_iv, adress_iv;

    private ImageView marry_tv_data_iv, education_tv_data_iv, position_tv_data_iv;

    private TextView IDcard_tv, Title_tv, complete_tv, nation_tv, depart_tv, interviewDay_tv, feedbackTime_tv, willTryDay_tv;
    private EditText IDcard_tv_data, Title_tv_data, complete_tv_data, nation_tv_data, depart_tv_data, interviewDay_tv_data, feedbackTime_tv_data, willTryDay_tv_data, sex_tv_data;
    private ImageView IDcard_iv, Title_iv, complete_iv, nation_iv, depart_iv, interviewDay_iv, feedbackTime_iv, willTryDay_iv;
    private ImageView depart_tv_data_iv, interviewDay_tv_data_iv, willTryDay_tv_data_iv, sex_tv_data_iv;
    private ImageView birthday_tv_data_iv;

    private ArrayList<TImage> images;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    private String workId = "";
    /**
     * Id of the user chosen in the share picker; getEventBus fills it, and it stays empty until an
     * event with a user name arrives.
     */
    private String shareUserId = "";
    private String mttitle = "";
    private String mtschdule = "";

    /**
     * Read once when the activity object is created, so getUrl uses the token stored at that
     * moment; submitFeedBack reads the token again at submit time.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * ID and name are sent as the ID and FullName fields of the invitation request.
     */
    private String ID = "", name = "", phone = "";
    private ImageView header_iv;
    private TextView titl_tv;
    private EditText titl_tv_data;
    private ImageView titl_iv;
    private String must = "*";
    /**
     * Last position list parsed from a request-2 reply; null until such a reply arrives.
     */
    private List<Position> position = null;

    /**
     * App info joined to the bundleType string resource with an underscore; it is passed into the
     * page script after loading.
     */
    private String version;
    private TextView versionname;
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_detial;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        TextView tv = viewHelper.getView(R.id.title_tv);
        tv.setText("关于才智云");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);

        // Only the left bar gets a click listener here, and its tag 20 is what onClick reads
        // before dispatching.
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        left_bar_ll.setTag(20);
        right_bar_ll.setVisibility(View.VISIBLE);

        // Computed before the WebView starts loading so the progress callback below already has
        // the value.
        version = Utils.getAppInfo(getPackageManager(), getPackageName()) + "_" + getResources().getString(R.string.bundleType);

        webView=viewHelper.getView(R.id.webview);
        // Script must be enabled for the javascript: URLs below to run inside the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the page has finished loading, so its versionWithInnerHTML function
                // exists; the version is wrapped in single quotes as a JS string literal, so a
                // version value v becomes javascript:versionWithInnerHTML('v').
                if (newProgress == 100) {
                    webView.loadUrl("javascript:versionWithInnerHTML('"+ version + "')");
                }
            }
        });
        // Loaded after the chrome client is set, so the completion callback sees this load.
        webView.loadUrl("file:///android_asset/agreement.html");
    }

    @JavascriptInterface
    public void  showcontacts(){
        // Pushes a fixed one-entry JSON array into the page's show function, passed as a
        // single-quoted JS string.
        webView.loadUrl("javascript:show('" + "[{\"name\":\"示例\", \"phone\":\"10000000000\"}]" + "')");
    }

    //页面调用拨号
    @JavascriptInterface
    public void call(String phone) {
        // The number from the page is appended to a tel: URI as given.
        Intent intent= new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));

        // Without CALL_PHONE granted the method returns silently; no permission is requested and
        // nothing is dialed.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        startActivity(intent);
    }


    /**
     * Holds a script-callable setVersion that posts its work to the WebView, because JavaScript
     * interface calls arrive on a background thread while the WebView must be driven from its own
     * thread; unlike initView, it sends the app info without the bundleType suffix.
     */
    class AndroidToJs {

        @JavascriptInterface
        public void setVersion() {
            LogUtils.e("输出", "JS调用Java");
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:versionWithInnerHTML('"+ Utils.getAppInfo(getPackageManager(),
                            getPackageName())+"')");
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = (int) v.getTag();
        // Dispatches by view id; the two date pickers write the chosen date straight into their
        // right-hand text views, and the share entry goes through showSharePoint.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_submit_btn://提交
                submitFeedBack();
                break;
            case R.id.work_feedback_state_tv:
                selectState();
                break;
            case R.id.common_select_three_top_right_tv://时间控件
                UIUtils.showDateSelect(this,common_select_three_top_right_tv);
                break;
            case R.id.common_select_three_center_right_tv://时间控件
                UIUtils.showDateSelect(this,common_select_three_center_right_tv);
                break;
            case R.id.common_select_three_bottom_right_tv://分享给
                showSharePoint();
                break;
        }
    }

    protected String getUrl() {
        // Position lookup URL for the department whose id sits in depart_tv_data's hint; a hint of
        // 12 gives ...&deptId=12.
        return  HttpManager.get_position_BydeptID+"?token="+token+"&deptId="+depart_tv_data.getHint();
    }

    protected List<Position> parseList(String data) {

        // Parses the reply's data JSON into a PositionBean and hands back its list as is.
        PositionBean b = GsonTools.changeGsonToBean(data, PositionBean.class);
        List<Position> p=b.getList();
        return p;

    }

    /**
     * 岗位转换成通用类型返回
     */
    private List<DiaLogBean> getDiaLog1(List<Position> lists) {
        // Keeps input order; each Position's value becomes the key and its text becomes the label
        // shown in the dialog.
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            DiaLogBean b = new DiaLogBean();
            b.setKey(lists.get(i).getValue());
            b.setValue(lists.get(i).getText());
            list.add(b);
        }
        return list;
    }

    /**
     * 面试类型，静态数据返回
     */
    public static List<DiaLogBean> getDiaLog() {
        // Keys are the loop index as text, so 线下面试 maps to "0" and 线上面试 maps to "1".
        List<DiaLogBean> list = new ArrayList<>();
        String[] s = {"线下面试", "线上面试"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean b = new DiaLogBean();
            if (i == 2) {
                b.setKey("");
            } else {
                b.setKey("" + i);
            }
            b.setValue(s[i]);
            list.add(b);
        }
        return list;
    }

    /**
     * 分享给
     */
    private void showSharePoint() {
        // Asks for every role with multi-select on; the chosen users come back as a ShareUserEvb
        // event to getEventBus, not as an activity result.
        Bundle b = new Bundle();
        b.putString("role", "all");
        b.putBoolean("isMulitSelect", true);
        startActivity(SelectMuiltEmplListActivity.class, b);
    }

    /**
     * 提交此次面试邀请
     */
    private void submitFeedBack() {//,ID,CandidateSource,FullName,DepartID, PositionID, InterviewAddr, InterviewTime, InterviewRequire, InterviewType
        // Checks run in order and stop at the first failure with a single toast; picker fields
        // keep their chosen key in the hint (selectState shows the pattern), so a hint still equal
        // to the 请选择 placeholder means nothing was picked.
        String requ = common_add_et_two.getText().toString();
        String adress = common_add_et.getText().toString();
        if(depart_tv_data.getHint().toString().equals("请选择")){
            UIUtils.showToast("面试部门不能为空");
        }else if(position_tv_data.getHint().toString().equals("请选择")){
            UIUtils.showToast("面试岗位不能为空");
        }else if(birthday_tv_data.getText().toString().equals("")){
            UIUtils.showToast("面试时间不能为空");
        }else if(marry_tv_data.getHint().toString().equals("请选择")){
            UIUtils.showToast("面试类型不能为空");
        }else if(requ.equals("")){
            UIUtils.showToast("面试要求不能为空");
        }else if(adress.equals("")){
            UIUtils.showToast("面试地址不能为空");
        }else {
            // Key fields come from hints and free text from getText; CandidateSource is always
            // "3".
            HashMap<String,String> map = new HashMap<>();
            map.put("token", SPUtils.getString("token", ""));
            map.put("CandidateSource","3");
            map.put("ID",ID);
            map.put("FullName",name);
            map.put("DepartID",depart_tv_data.getHint().toString());
            map.put("PositionID",position_tv_data.getHint().toString());
            map.put("InterviewTime",birthday_tv_data.getText().toString());
            map.put("InterviewType",marry_tv_data.getHint().toString());
            map.put("InterviewAddr",adress);
            map.put("InterviewRequire",requ);

            //提交
            netHelper.postRequest(1, HttpManager.InterViewInviteAdd, map, null);
            // Shown after the post is queued; onResponse dismisses a loading dialog when a reply
            // arrives.
            new LoadingDialog(this).setMessage("正在提交").show();
        }
    }

    /**
     * 选择状态
     */
    private void selectState() {
        // Cleared first so that opening the dialog again does not append a second set of entries.
        list.clear();

        DiaLogBean b = new DiaLogBean();
        b.setKey("0");
        b.setValue("无");

        DiaLogBean b1 = new DiaLogBean();
        b1.setKey("1");
        b1.setValue("私人事务");

        DiaLogBean b2 = new DiaLogBean();
        b2.setKey("2");
        b2.setValue("会议");

        DiaLogBean b3 = new DiaLogBean();
        b3.setKey("3");
        b3.setValue("出差");

        DiaLogBean b4 = new DiaLogBean();
        b4.setKey("4");
        b4.setValue("临时外出");

        DiaLogBean b5 = new DiaLogBean();
        b5.setKey("5");
        b5.setValue("假期");

        DiaLogBean b6 = new DiaLogBean();
        b6.setKey("6");
        b6.setValue("电话呼叫");

        DiaLogBean b7 = new DiaLogBean();
        b7.setKey("7");
        b7.setValue("工作事项");

        DiaLogBean b8 = new DiaLogBean();
        b8.setKey("8");
        b8.setValue("特殊");

        DiaLogBean b9 = new DiaLogBean();
        b9.setKey("9");
        b9.setValue("其他");

        // Added in key order, so each entry's list index equals its key.
        list.add(b);
        list.add(b1);
        list.add(b2);
        list.add(b3);
        list.add(b4);
        list.add(b5);
        list.add(b6);
        list.add(b7);
        list.add(b8);
        list.add(b9);

        DiaLogAdapter adapter = new DiaLogAdapter(this, list);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("请选择")
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Text gets the label and hint gets the index, which equals the key;
                        // picking 会议 at index 2 shows 会议 with hint "2".
                        state_tv.setText(list.get(which).getValue());//设置内容
                        state_tv.setHint(which + "");
                    }
                }).create();
        // Tapping outside closes the dialog and leaves state_tv unchanged.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        new LoadingDialog(this).dismiss();
        // Replies are routed by the request id given when posting: 1 is the invitation submit and
        // 2 is the position lookup.
        switch (id) {
            case 0:
                // Code 200 and any unrecognized code both show the server message and close the
                // screen; only 103 is handled differently.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 101) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;

            case 2:
                if (response.getCode() == 200) {
                    // On 200 the parsed positions become dialog entries, and picking one fills
                    // position_tv_data.
                    position = parseList(response.getData());
                    if(position.size()!=0){

                        UIUtils.showSelectDialog(this, getDiaLog1(position), position_tv_data);

                    }else {
                        // An empty list keeps the screen open with a toast, unlike the other
                        // non-103 failure branches, which close it.
                        UIUtils.showToast("当前部门没有岗位");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Failures are only logged under the FeedbackWorkPlan tag after the base handling.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of ShareUserEvb events once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void getEventBus(ShareUserEvb evb) {
        // Events with a null user name are ignored, so the displayed name and shareUserId stay as
        // they were.
        if (evb.getUserName() != null) {
            common_select_three_bottom_right_tv.setText(evb.getUserName());
            shareUserId = evb.getUserId();
        }
    }
}
