/*
 * Shows one self-evaluation record of a target check and can post a self-score for a check item.
 * initView binds the views, reads the record ids from the launching Intent and calls getData,
 * which sends request id 1. onResponse then parses a TargetScore into the targetScore field, and
 * initData copies it into the views. submitFeedBack posts the form as request id 2, and a success
 * response closes the screen. For either request, code 103 sends the user back to the login
 * screen, and any other non-200 code shows the server message and closes the screen.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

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
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheck;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetScore;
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

/**
 * Implements OnClickListener itself, so one onClick serves every view registered with this
 * listener, and each view's Integer tag picks the action.
 */
public class TargetCheckSelfCheckItemDetial_new extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private ImageView Title_iv;
    private TextView Title_tv;
    private ImageView Title_tv_data_iv;
    private EditText Title_tv_data;
    private ImageView feedbackTime_iv;
    private TextView feedbackTime_tv;
    private EditText feedbackTime_tv_data;
    private ImageView feedbackTime_tv_data_iv;
    private EditText content_et;
    private TextView complete_tv;
    private EditText complete_tv_data;
    private ImageView complete_iv;
    private EditText rate_et;
    private ImageView common_add_left_iv;
    private TextView common_add_title_tv;
    private TextView common_add_et;
    private LinearLayout common_select_ll;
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

    private ImageView head_iv;
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView perfor_checkName_tv;
    private TextView perfor_checkName_tv_data;
    private TextView perfor_text_data_tv;
    private GridView images_gv;
    private Button submit_btn;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    private List<DiaLogBean> list = new ArrayList<>();
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * workId, shareUserId, mttitle and mtschdule start empty and are not assigned anywhere in this
     * activity.
     */
    private String workId="";
    private String shareUserId="";
    private TextView state_tv;
    private TextView state_tv_data;
    private TextView perfor_aim_tv;
    private TextView perfor_aim_tv_data;
    private TextView perfor_startTime_tv_data;
    private TextView perfor_endTime_tv_data;

    private String mttitle="";
    private String mtschdule="";

    private TextView time_tv_data,score_tv_data,comment_add_et_tv,comment_add_et_data;
    private LinearLayout item_perinfo_one_bottom_add_ll,item_detail_four_ll;
    private TextView item_perinfo_one_bottom_add_tv,item_perinfo_one_bottom_tv_add_data;
    private String ID="";

    /**
     * Stays null until request 1 answers with code 200, so initData can run before that without
     * effect.
     */
    private TargetScore targetScore=null;
    private String checitemid="";
    private String TargetScoreID="";
    private TargetCheck targetCheck=null;
    /**
     * Read once when the instance is created, and used only in the detail URL; submitFeedBack
     * reads the token from preferences again.
     */
    private String token= SPUtils.getString("token","");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkselfcheck_item_detial;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("自评详情");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // Tag 4 makes onClick call finish, so the left bar works as a back button.
        left_bar_ll.setTag(4);
        right_bar_ll.setVisibility(View.VISIBLE);
        Intent intent=getIntent();
        // getExtras must not be null: the three extras read here feed the detail URL
        // (TargetScoreID) and the submit body (id, itemid).
        ID=intent.getExtras().getString("id");
        checitemid=intent.getExtras().getString("itemid");
        TargetScoreID=intent.getExtras().getString("TargetScoreID");

        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);

        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("考核人:");
        name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);

        perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("权重:");
        perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        item_perinfo_one_bottom_add_ll=viewHelper.getView(R.id.item_perinfo_one_bottom_add_ll);
        item_perinfo_one_bottom_add_ll.setVisibility(View.VISIBLE);
        item_perinfo_one_bottom_add_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_add_tv);
        item_perinfo_one_bottom_add_tv.setText("考核类型:");
        item_perinfo_one_bottom_tv_add_data=viewHelper.getView(R.id.item_perinfo_one_bottom_tv_add_data);

        item_detail_four_ll=viewHelper.getView(R.id.item_detail_four_ll);
        item_detail_four_ll.setVisibility(View.GONE);

        perfor_aim_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        perfor_aim_tv.setText("任务目标简述:");
        perfor_aim_tv_data = viewHelper.getView(R.id.common_detail_muit_icon_title_tv_data);
        perfor_startTime_tv_data = viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv_data);
        perfor_endTime_tv_data = viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv_data);
        state_tv_data=findViewById(R.id.state_data);
        time_tv_data=viewHelper.getView(R.id.date_data);
        score_tv_data=viewHelper.getView(R.id.score_data);
        comment_add_et_tv=viewHelper.getView(R.id.common_detail_muit_tv);
        comment_add_et_tv.setText("任务完成情况");
        comment_add_et_data=viewHelper.getView(R.id.common_detail_muit_tv_data);

        // The request is sent last, after every view used by initData has been looked up, because
        // its response writes into those views.
        getData();
    }
    public void initData(){
        if(targetScore!=null){
            name_tv_data.setText(targetScore.getEmployeeName());
            // The weight is shown as a percentage, so a weight of 30 is displayed as "30%".
            perfor_checkName_tv_data.setText(targetScore.getWeight()+"%");
            // The check type label is fixed to the self-evaluation text and does not come from the
            // response.
            item_perinfo_one_bottom_tv_add_data.setText("个人自评");

            perfor_aim_tv_data.setText(targetScore.getTaskAndTarget());
            perfor_startTime_tv_data.setText(targetScore.getStartTime());
            perfor_endTime_tv_data.setText(targetScore.getEndTime());
            state_tv_data.setText(targetScore.getComplateStateName());
            time_tv_data.setText(targetScore.getComplateDate());
            // getScore must return a non-null value, since toString is called on it directly.
            score_tv_data.setText(targetScore.getScore().toString());

            // The task completion text is shown through UIUtils.setTextIndent rather than a plain
            // setText.
            UIUtils.setTextIndent(TargetCheckSelfCheckItemDetial_new.this,comment_add_et_data,targetScore.getTaskComplSituation());

            // The avatar is loaded only for a non-null, non-empty path; otherwise the image
            // already set in the layout stays.
            if(targetScore.getPicturePath()!=null&&!targetScore.getPicturePath().equals("")){
                // The same placeholder resource is passed for both the loading image and the error
                // image.
                GlideUtils.getInstance().LoadContextCircleBitmap(TargetCheckSelfCheckItemDetial_new.this, targetScore.getPicturePath(), head_iv,R.mipmap.head_img_icon,
                        R.mipmap.head_img_icon);
            }

        }
    }

    public void getData() {
        // If checkUrl rejects the URL, no request is sent and the screen keeps its empty fields.
        if (!netHelper.checkUrl(getUrl())) return;
        // Id 1 sends the response to case 1 of onResponse; the body is null, so every argument
        // travels in the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(),null);
    }

    protected String getUrl() {
        // For a token "abc" and TargetScoreID "7", this appends "?token=abc&targetScoreID=7" to
        // the endpoint.
        return HttpManager.get_TargetDetailByTargetId+"?token="+token+"&targetScoreID="+TargetScoreID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer, because it is unboxed directly into the switch value.
        int i = (int) v.getTag();
        switch (i) {
            case 1:
                UIUtils.showSelectDialog(this, getDiaLog(), Title_tv_data);
                break;
            case 2:
                UIUtils.showDateSelect(this, feedbackTime_tv_data);
                break;
            case 3:
                submitFeedBack();
                break;
            case 4:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Builds the two completion options for the select dialog, in list order.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> listTemp = new ArrayList<>();
        String[] strings = new String[]{"未完成", "已完成"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean bean = new DiaLogBean();
            // Keys are 1-based strings: i=0 gives key "1" for the first text and i=1 gives key "2"
            // for the second.
            bean.setKey((i + 1) + "");
            bean.setValue(strings[i]);
            listTemp.add(bean);
        }
        return listTemp;
    }

    /**
     * 提交反馈
     */
    private void submitFeedBack() {
        // The state value is taken from the view's hint, not its text, so the value picked in the
        // dialog must be stored as the hint.
        String title = Title_tv_data.getHint().toString();
        String complete_date = feedbackTime_tv_data.getText().toString();
        String state = complete_tv_data.getText().toString();
        String rate = common_add_et.getText().toString();

        // The checks run in order, and the first empty field shows its toast and stops the submit
        // before any request is sent.
        if (title.equals("")) {
            UIUtils.showToast("完成状态不能为空");
            return;
        }
        if (complete_date.equals("")) {
            UIUtils.showToast("完成时间不能为空");
            return;
        }
        if (state.equals("")) {
            UIUtils.showToast("分数填写完整");
            return;
        }
        // Compares the CharSequence returned by getText with a String using equals.
        if (Title_tv_data.getText().equals("")) {
            UIUtils.showToast("评价不能为空");
            return;
        }

        // These keys are the server's form field names, so renaming any of them changes the
        // request contract.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("targetCheckID", ID);
        map.put("checkItemID",checitemid);
        // selfScore comes from complete_tv_data and state comes from the title hint, so the text
        // of the two views goes into different fields.
        map.put("selfScore", state);
        map.put("state",title);
        map.put("taskDesc", rate);
        map.put("complateDate", complete_date);
        // Id 2 sends the reply to case 2 of onResponse.
        netHelper.postRequest(2,HttpManager.save_TargetCheckEvalScore, map,null);
        // The loading message is shown after the request has been sent.
        new LoadingDialog(this).setMessage("正在提交").show();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        new LoadingDialog(this).dismiss();
        switch (id) {
            case 1:
                // Code 200 carries the detail, which is parsed into targetScore and then drawn by
                // initData.
                if (response.getCode() == 200) {
                    response.getData();
                    targetScore=response.getDataBean(TargetScore.class);
                    initData();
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
            case 2:
                if (response.getCode() == 200) {
                    // A successful submit just closes the screen and does not show a toast.
                    finish();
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
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // The failure is only logged after the base class handles it, so the user sees nothing
        // from this method itself.
        Log.e("FeedbackWorkPlan", "失败！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus after the base class has run its own onDestroy.
        EventBus.getDefault().unregister(this);
    }
}
