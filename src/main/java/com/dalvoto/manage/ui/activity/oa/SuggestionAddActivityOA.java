/*
 * Screen for writing a new opinion or suggestion box entry and posting it to the server. initView
 * must run first: it binds views, registers with EventBus, sets the labels from the stored
 * suggestionNameType and marks the entry as public by default. Tapping the target row opens a
 * multi-select employee list, and the employees picked there appear here as removable tags in
 * labelLayout. Submitting checks the title and content, then posts them with the anonymity flag
 * and the tag ids. While the request runs, a loading dialog is shown and the submit button is
 * disabled; onResponse and onError clear that state.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.adapter.hr.DiaLogAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.label.LabelLayout;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.view.tagview.OnTagDeleteListener;
import com.dalvoto.manage.view.tagview.Tag;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SuggestionAddActivityOA extends BaseActivity implements View.OnClickListener {

    /**
     * The generated view binder fills this field and the other three non-private view fields, so
     * they must stay package-visible and are null until ButterKnife.bind runs.
     */
    TextView themeName;
    TextView required_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView title_tv;
    private TextView state_tv;
    private LabelLayout labelLayout;
    LinearLayout common_add_bottom_ll;
    LinearLayout common_add_center_ll;
    private Button submit_btn;
    private EditText rate_et;
    private EditText content_et;
    /**
     * Options for the state dialog, rebuilt on every selectState call.
     */
    private List<DiaLogBean> list = new ArrayList<>();
    private TextView common_select_tv;
    private TextView common_select_right_tv;
    private TextView common_select_three_bottom_right_tv;
    private ImageView common_select_three_bottom_right_iv;
    private ImageView common_select_three_bottom_iv;
    private TextView common_select_three_bottom_tv;
    private TextView common_select_three_center_right_tv;
    private TextView common_select_three_center_tv;
    private ImageView common_add_left_iv;
    private TextView common_add_title_tv;
    private TextView common_add_et;
    private ImageView imageView3;
    private ImageView imageView4;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private GridView images_gv;
    /**
     * The click handlers treat "1" as public and "0" as not public; initView sets "1".
     */
    private String anonymityStatus = "";
    private String shareUserId = "";
    /**
     * The loading dialog shown during submission. It stays null until the first submit, and the
     * response and error handlers check for that before dismissing it.
     */
    private Dialog mLoadingDialog;
    /**
     * Read once when the activity object is constructed, before initView. "1" selects opinion
     * wording and "2" suggestion wording; any other value, including the empty default, falls back
     * to opinion wording.
     */
    private String suggestionNameType=SPUtils.getString("suggestionNameType","");
    private LinearLayout common_select_ll;

    @Override
    protected void initView() {
        //绑定
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        title_tv = (TextView)viewHelper.getView(R.id.title_tv);
        // With suggestionNameType "2" the title uses the suggestion-box wording followed by the
        // new-entry suffix; "1", an empty value or anything else gives the opinion-box wording.
        title_tv.setText((suggestionNameType.equals("1")?"意见":suggestionNameType.equals("2")?"建议":"意见")+"箱新增");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        themeName.setText(suggestionNameType.equals("1")?"意见"+"箱主题":suggestionNameType.equals("2")?"建议"+"箱主题":"意见箱主题");
        rate_et = (EditText) viewHelper.getView(R.id.work_feedback_rate_et);
        content_et = (EditText) viewHelper.getView(R.id.work_feedback_content_et);
        // The select row is looked up inside the included common_select_view container rather than
        // through viewHelper.
        View v=findViewById(R.id.common_select_view);
        common_select_ll = (LinearLayout) v.findViewById(R.id.common_select_ll);
        common_select_ll.setVisibility(View.VISIBLE);
        common_select_tv = (TextView) viewHelper.getView(R.id.common_select_tv);
        common_select_right_tv = (TextView) viewHelper.getView(R.id.common_select_right_tv);
        common_select_three_bottom_right_tv = (TextView) viewHelper.getView(R.id.common_select_three_bottom_right_tv);
        common_select_three_bottom_right_iv = (ImageView) viewHelper.getView(R.id.common_select_three_bottom_right_iv);
        //设置标题
        common_select_tv.setText("提交目标");
        common_select_right_tv.setHint("请选择");
        common_select_right_tv.setOnClickListener(this);

        //设置“提交给谁”
        common_select_three_bottom_right_iv.setImageResource(R.mipmap.add_user);
        common_select_three_bottom_right_tv.setHint("");

        common_add_left_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText(suggestionNameType.equals("1")?"意见"+"内容":suggestionNameType.equals("2")?"建议"+"内容":"意见内容");
        required_tv.setVisibility(View.VISIBLE);
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView) viewHelper.getView(R.id.common_add_et);
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);

        imageView3 = (ImageView) viewHelper.getView(R.id.imageView3);
        imageView4 = (ImageView) viewHelper.getView(R.id.imageView4);
        // Both anonymity rows send their clicks to onClick: the center row selects public and the
        // bottom row selects not public.
        common_add_bottom_ll.setOnClickListener(this);
        common_add_center_ll.setOnClickListener(this);
        // The public row starts highlighted, matching the anonymityStatus of "1" set just below.
        imageView3.setImageResource(R.mipmap.select_after_icon);
        imageView3.setColorFilter(getResources().getColor(R.color.small_icon_color));
        imageView4.setImageResource(R.mipmap.select_pre_icon);
        imageView4.setColorFilter(getResources().getColor(R.color.transparent));
        anonymityStatus = "1";//公开


        //初始化标签
        labelLayout = (LabelLayout) viewHelper.getView(R.id.selecterLayout);
        //设置监听
        labelLayout.setOnTagDeleteListener(new OnTagDeleteListener() {
            @Override
            public void onTagDeleted(int position, Tag tag) {
                // When no tag ids remain (getIds equals the empty string), the tag area is hidden;
                // otherwise it stays visible.
                if (labelLayout.getIds().equals("")) {
                    labelLayout.setVisibility(View.GONE);
                } else {
                    labelLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_suggestion;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids with no case fall through to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_select_right_tv:
                showSharePoint();
                break;
            case R.id.work_feedback_state_tv:
                selectState();
                break;
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;
            case R.id.common_add_center_ll:
                // Swaps the icons and tints so only the chosen row looks selected, then records
                // the choice in anonymityStatus.
                imageView3.setImageResource(R.mipmap.select_after_icon);
                imageView3.setColorFilter(getResources().getColor(R.color.small_icon_color));
                imageView4.setImageResource(R.mipmap.select_pre_icon);
                imageView4.setColorFilter(getResources().getColor(R.color.transparent));
                anonymityStatus = "1";//公开
                break;
            case R.id.common_add_bottom_ll:
                imageView4.setImageResource(R.mipmap.select_after_icon);
                imageView4.setColorFilter(getResources().getColor(R.color.small_icon_color));
                imageView3.setImageResource(R.mipmap.select_pre_icon);
                imageView3.setColorFilter(getResources().getColor(R.color.transparent));
                anonymityStatus = "0";//不公开
                break;
            default:
                break;
        }
    }

    //弹出公开给谁的选项
    private void showSharePoint() {
            Bundle bundle = new Bundle();
            // These extras request an all-roles, multi-select employee list. The screen is started
            // without asking for a result, so picked employees can only come back through the
            // EventBus subscriber at the end of this class.
            bundle.putString("role", "all");
            bundle.putBoolean("isMulitSelect",true);
            bundle.putString("type","-1");
            startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    //提交数据
    private void submitFeedBack() {
        // The title is read from rate_et and the body from common_add_et.
        String workTitle = rate_et.getText().toString();
        String workContent = common_add_et.getText().toString();
            // initView sets "1" and the click handlers only ever set "1" or "0", so after initView
            // this check always passes. The title is checked next, then the content; only the
            // first empty field gets a toast. Only an exactly empty string counts as missing, so
            // whitespace-only input is accepted.
            if (!anonymityStatus.equals("")) {
                if (!workTitle.equals("")) {
                        if (!workContent.equals("")) {
                            Map<String, String> params = new HashMap<>();
                            params.put("token", SPUtils.getString("token", ""));
                            params.put("anonymityStatus", anonymityStatus);
                            params.put("suggestionTitle", workTitle);
                            params.put("suggestionText", workContent);
                            // The ids held by the tag layout at the moment of submitting are sent
                            // as the share targets.
                            params.put("shareUserId", labelLayout.getIds());
                            // Request id 1 is passed back to onResponse and onError, which do not
                            // branch on it.
                            netHelper.postRequest(1, HttpManager.Save_Suggestion, params, null);
                            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                            mLoadingDialog.show();
                            // Disabling the button blocks a second post while the first is
                            // running; the failure paths in onResponse and onError enable it
                            // again.
                            submit_btn.setEnabled(false);
                        } else {
                            // Only the missing body reaches this toast; its wording follows the
                            // same "1" / "2" / default rule as the title.
                            UIUtils.showToast("请将"+(suggestionNameType.equals("1")?"意见":suggestionNameType.equals("2")?"建议":"意见")+"箱内容填写完整");
                        }
                } else {
                    UIUtils.showToast("请将"+(suggestionNameType.equals("1")?"意见":suggestionNameType.equals("2")?"建议":"意见")+"箱主题填写完整");
                }
            } else {
                UIUtils.showToast("请选择公开状态");
            }
    }

    //选择状态
    private void selectState() {
        // Clearing first stops repeated openings of the dialog from stacking duplicate entries.
        list.clear();
        DiaLogBean diaLogBean0 = new DiaLogBean();
        diaLogBean0.setKey("0");
        diaLogBean0.setValue("无");
        DiaLogBean diaLogBean1 = new DiaLogBean();
        diaLogBean1.setKey("1");
        diaLogBean1.setValue("私人事务");
        DiaLogBean diaLogBean2 = new DiaLogBean();
        diaLogBean2.setKey("2");
        diaLogBean2.setValue("会议");
        DiaLogBean diaLogBean3 = new DiaLogBean();
        diaLogBean3.setKey("3");
        diaLogBean3.setValue("出差");
        DiaLogBean diaLogBean4 = new DiaLogBean();
        diaLogBean4.setKey("4");
        diaLogBean4.setValue("临时外出");
        DiaLogBean diaLogBean5 = new DiaLogBean();
        diaLogBean5.setKey("5");
        diaLogBean5.setValue("假期");
        DiaLogBean diaLogBean6 = new DiaLogBean();
        diaLogBean6.setKey("6");
        diaLogBean6.setValue("电话呼叫");
        DiaLogBean diaLogBean7 = new DiaLogBean();
        diaLogBean7.setKey("7");
        diaLogBean7.setValue("工作事项");
        DiaLogBean diaLogBean8 = new DiaLogBean();
        diaLogBean8.setKey("8");
        diaLogBean8.setValue("特殊");
        DiaLogBean diaLogBean9 = new DiaLogBean();
        diaLogBean9.setKey("9");
        diaLogBean9.setValue("其他");
        list.add(diaLogBean0);
        list.add(diaLogBean1);
        list.add(diaLogBean2);
        list.add(diaLogBean3);
        list.add(diaLogBean4);
        list.add(diaLogBean5);
        list.add(diaLogBean6);
        list.add(diaLogBean7);
        list.add(diaLogBean8);
        list.add(diaLogBean9);

        DiaLogAdapter adapter = new DiaLogAdapter(this, list);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("请选择").setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Shows the chosen label and keeps its position as the hint text. For example,
                // picking the fourth entry (key "3", business trip) sets the hint to "3".
                state_tv.setText(list.get(which).getValue());
                state_tv.setHint(which + "");
            }
        }).create();
        // Tapping outside the dialog closes it without changing the current text or hint.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        new LoadingDialog(this).dismiss();
        // Code 200 finishes the screen. Code 103 means a new login is needed, so every activity
        // tracked by ActivityCollector is closed and the login screen opened. Any other code shows
        // the server's description and restores the form for another try.
        if (response.getCode() == 200) {
            finish();
        } else if (response.getCode() == 103) {
            //重新登录
            UIUtils.showToast(response.getDes());
            // Closing the tracked activities before starting LoginActivity means the back stack
            // holds no screens from the old session.
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            //失败
            UIUtils.showToast(response.getDes());
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // The null check skips the restore when no submit has started yet; otherwise the dialog
        // closes and the button works again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }


///////////////////////////////////////////////////////////////////////////
// 从选择页面返回数据
///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in initView, so the bus no longer holds on to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // A tag is added only when the event has a name and a non-empty id. The layout is made
        // visible first because deleting the last tag may have hidden it.
        if (shareUserEvb.getUserName() != null && !shareUserEvb.getUserId().equals("")) {
            labelLayout.setVisibility(View.VISIBLE);
            labelLayout.addView(shareUserEvb.getUserName(), shareUserEvb.getUserId());
        }
    }
}
