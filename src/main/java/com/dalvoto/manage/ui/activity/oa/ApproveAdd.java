/*
 * Screen where the current user acts on a pending workflow approval: agree, return, reject,
 * transfer or add an approver, each mapped to an appState string. initView wires views and reads
 * the workflow ids from the intent extras; onClick dispatches on integer view tags; submitFeedBack
 * validates and posts the decision with any new attachments and an optional hand-written
 * signature. Responses come back through onResponse, keyed by request type; code 219 opens a
 * dialog for choosing approvers per node, whose confirm sends a second request. User picks from
 * SelectMuiltUserLists arrive over EventBus in getEventBus. The NUMBER value "00" fills the
 * transfer/approver field, and any other number is an index into the dialog's node list.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.DiaLogAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.manage.view.HandWriteView;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件接收审批
 */

public class ApproveAdd extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    /**
     * These fifteen fields are assigned by ApproveAdd$$ViewBinder when ButterKnife.bind runs, so
     * they stay non-private and are null before that call.
     */
    FileEditView file_edit_layout;
    LinearLayout is_signature_ll;
    ImageView is_signature_iv;
    RelativeLayout signature_layout;
    ImageView clear_iv;
    HandWriteView hand_write_view;
    RadioGroup radio_item;
    RadioButton radio_button1;
    RadioButton radio_button2;
    RadioButton radio_button3;
    RadioButton radio_button4;
    RadioButton radio_button5;
    View line3;
    View line4;
    TextViewItemGroup user_layout;
    //文件审批网络请求
    private static final int fileApprove = 1;
    /**
     * Request-type ids passed to netHelper and matched again in onResponse to tell the replies
     * apart; fileApprove and getApp both end in finish() on code 200.
     */
    private static final int getEmp = 3;
    //动态审批人
    private static final int getApp = 4;
    /**
     * Backing list for the selectState dialog; it is cleared and refilled on every call so the
     * entries never pile up.
     */
    private List<DiaLogBean> list = new ArrayList<>();
    private LinearLayout left_bar_ll,    //左边图片
            right_bar_ll;    //右边图片
    private TextView Title_tv,    //同意
            state_tv;        //状态
    private ImageView Title_iv;    //词条前面勾选图标

    private LinearLayout Title_ll,//选中整个条目
            common_select_ll;

    private ImageView feedbackTime_iv;    //退回
    private TextView feedbackTime_tv;
    private ImageView complete_iv;    //拒绝
    private TextView complete_tv;
    private LinearLayout feedbackTime_ll,    //选中整个条目
    complete_ll;

    private Button submit_btn;

    private EditText Title_tv_data,
            feedbackTime_tv_data,
            complete_tv_data,
            content_et;

    //审批意见相关
    private ImageView common_add_left_iv;    //左边图标
    private TextView common_add_title_tv;    //标题
    private EditText common_add_et;
    private LinearLayout common_add_et_ll;

    //三个选项的图标
    private ImageView common_select_three_top_iv,
            common_select_three_center_iv,
            common_select_three_bottom_iv;

    //三个选项的title标签
    private TextView common_select_three_top_right_tv,
            common_select_three_center_right_tv,
            common_select_three_bottom_right_tv;

    //三个选项的右边Rl
    private TextView common_select_three_top_tv,
            common_select_three_center_tv,
            common_select_three_bottom_tv;

    //RL布局大CardView
    private LinearLayout common_select_three_ll;

    /**
     * Decision code sent as appState: "3" agree, "4" return, "5" reject, "6" transfer, "7" add
     * approver. Both the three option rows and the radio group write it, and initView presets "3".
     */
    private String appstate = "";
    private ArrayList<TImage> images;//上传的图片
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;

    /**
     * Filled from intent extras in initView and sent unchanged in the submit request; ID becomes
     * applyFormID.
     */
    private String workId = "", insnodeid = "", workflowid = "", appuserid = "", ID = "";
    private String isSignature = "";    //是否需要签名 0否 1 是
    /**
     * Read by onKeyDown; when false the back key is swallowed. It is set to true here and again
     * each time the approver dialog opens.
     */
    private boolean isDialog = true;
    private Dialog mLoadingDialog;
    private ApprovePeopleDialog approvePeopleDialog = null;    //动态审批人对话框
    /**
     * 1 while the signature pad is visible; submit then demands a signature and attaches it.
     * isSignature() flips it between 0 and 1.
     */
    private int flags = 0;        //标记签名板
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Nodes parsed from a code-219 response; they are handed to the MyRecyclerViewAdapter built in
     * showProcessDialog.
     */
    private List<workfolwID> node_list;    //动态审批人列表
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;    //动态审批人adapter
    /**
     * Person chosen for transfer/approver via the "00" event or a getEmp response. Sent as
     * transferUserId, and submit refuses state "6" while it is still empty.
     */
    private String userID = "";    //转办人员id


    @Override
    protected void initView() {
        // Must run before clear_iv, radio_item and the other bound fields below are touched, or
        // they are still null.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; getEventBus only receives picks while this
        // activity is registered.
        EventBus.getDefault().register(this);       //注册事件
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("流程审批");
        left_bar_ll = ((LinearLayout) viewHelper.getView(R.id.left_bar_ll));
        right_bar_ll = ((LinearLayout) viewHelper.getView(R.id.right_bar_ll));
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // onClick switches on (int) getTag(), so every view given this listener needs an Integer
        // tag. Tags 1–7 map to the three option rows, submit, back, the signature toggle and
        // clear.
        left_bar_ll.setTag(5);
        right_bar_ll.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // The activity requires these extras. isSignature in particular is compared with equals
        // below, so it must be present.
        ID = intent.getExtras().getString("id");
        isSignature = intent.getExtras().getString("isSignature");
        workflowid = intent.getExtras().getString("workflowid");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");

        // The three option rows reuse one included layout, so each inner view is reached through
        // its container id (edit1/edit2/edit3) and then the shared inner id.
        Title_ll = ((LinearLayout) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_ll));
        Title_ll.setOnClickListener(this);
        Title_ll.setTag(1);
        feedbackTime_ll = ((LinearLayout) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_ll));
        feedbackTime_ll.setOnClickListener(this);
        feedbackTime_ll.setTag(2);
        complete_ll = ((LinearLayout) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_ll));
        complete_ll.setOnClickListener(this);
        complete_ll.setTag(3);

        Title_iv = ((ImageView) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_iv));
        Title_iv.setImageResource(R.mipmap.select_pre_icon);
        Title_iv.setColorFilter(getResources().getColor(R.color.transparent));
        feedbackTime_iv = ((ImageView) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_iv));
        feedbackTime_iv.setImageResource(R.mipmap.select_pre_icon);
        feedbackTime_iv.setColorFilter(getResources().getColor(R.color.transparent));
        complete_iv = ((ImageView) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_iv));
        complete_iv.setImageResource(R.mipmap.select_pre_icon);
        complete_iv.setColorFilter(getResources().getColor(R.color.transparent));

        Title_tv = ((TextView) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_tv));
        Title_tv.setText("同意");
        feedbackTime_tv = ((TextView) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_tv));
        feedbackTime_tv.setText("退回");
        complete_tv = ((TextView) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_tv));
        complete_tv.setText("拒绝");
//不显示最下面的线
        findViewById(R.id.edit3).findViewById(R.id.line_view).setVisibility(View.GONE);


        Title_tv_data = ((EditText) findViewById(R.id.edit1).findViewById(R.id.common_input_top_r_right_et));

        // Default state: the agree row is shown checked (select_after_icon tinted
        // small_icon_color) and appstate is "3", so a submit without touching anything sends an
        // agreement.
        Title_tv_data.setHint("");
        Title_tv_data.setFocusable(false);
        Title_iv.setImageResource(R.mipmap.select_after_icon);
        feedbackTime_iv.setImageResource(R.mipmap.select_pre_icon);
        complete_iv.setImageResource(R.mipmap.select_pre_icon);
        appstate = "3";
        Title_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
        feedbackTime_iv.setColorFilter(getResources().getColor(R.color.transparent));
        complete_iv.setColorFilter(getResources().getColor(R.color.transparent));

        feedbackTime_tv_data = ((EditText) findViewById(R.id.edit2).findViewById(R.id.common_input_top_r_right_et));
        feedbackTime_tv_data.setHint("");
        feedbackTime_tv_data.setFocusable(false);
        complete_tv_data = ((EditText) findViewById(R.id.edit3).findViewById(R.id.common_input_top_r_right_et));
        complete_tv_data.setHint("");
        complete_tv_data.setFocusable(false);

        common_add_left_iv = ((ImageView) viewHelper.getView(R.id.common_add_left_iv));

        common_add_title_tv = ((TextView) viewHelper.getView(R.id.common_add_title_tv));
        common_add_title_tv.setText("审批意见");

        common_add_left_iv.setImageResource(R.mipmap.midimage1314);

        common_add_et = ((EditText) viewHelper.getView(R.id.common_add_et));
        common_add_et.setHint("请输入审批意见...");

        // Caps the approval opinion at 100 characters as it is typed, so appOpinion never exceeds
        // that length.
        common_add_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});//字符限制
        UIUtils.cancelETAndSVSlideConflict(common_add_et, R.id.common_add_et);//EditText和ScrollView滑动冲突的处理

        submit_btn = ((Button) viewHelper.getView(R.id.work_feedback_submit_btn));
        submit_btn.setOnClickListener(this);
        submit_btn.setTag(4);
        clear_iv.setOnClickListener(this);
        clear_iv.setTag(7);
        //判断是否需要签名
        if (isSignature.equals("1")) {
            is_signature_iv.setImageResource(R.mipmap.select_after_icon);
            is_signature_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
            is_signature_iv.setImageAlpha(150);
            signature_layout.setVisibility(View.VISIBLE);
            flags = 1;
        } else {
            is_signature_ll.setOnClickListener(this);
            is_signature_ll.setTag(6);
        }
        // Only "6" and "7" show user_layout, with the title switched between 转办人 and 审批人. Picking
        // any other button hides it again but leaves userID as it was.
        radio_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radio_button1:
                        appstate = "3";
                        user_layout.setVisibility(View.GONE);
                        break;
                    case R.id.radio_button2:
                        appstate = "4";
                        user_layout.setVisibility(View.GONE);
                        break;
                    case R.id.radio_button3:
                        appstate = "5";
                        user_layout.setVisibility(View.GONE);
                        break;
                    case R.id.radio_button4:
                        appstate = "6";
                        user_layout.setVisibility(View.VISIBLE);
                        user_layout.setTitleText("转办人");
                        break;
                    case R.id.radio_button5:
                        appstate = "7";
                        user_layout.setVisibility(View.VISIBLE);
                        user_layout.setTitleText("审批人");
                        break;
                }
            }
        });
        // Only "1" and "0" change anything; any other stored value, including the "" default,
        // keeps whatever visibility the layout declares.
        String isHiddenSignature = SPUtils.getString("isHiddenSignature", "");//是否隐藏签批 0显示，1 隐藏
        if (isHiddenSignature.equals("1")) {
            radio_button3.setVisibility(View.GONE);
            radio_button5.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            is_signature_ll.setVisibility(View.GONE);
        } else if (isHiddenSignature.equals("0")) {
            radio_button3.setVisibility(View.VISIBLE);
            radio_button5.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
            is_signature_ll.setVisibility(View.VISIBLE);
        }


        // NUMBER "00" marks the pick as the transfer/approver person, which getEventBus routes to
        // user_layout and userID rather than to a dialog row.
        user_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("type", "-3");
                bundle.putString("NUMBER", "00");
                startActivity(SelectMuiltUserLists.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Cases 1–3 repeat one pattern: the chosen row gets the checked icon and tint, the other
        // two are reset, and appstate becomes "3", "4" or "5".
        switch ((int) v.getTag()) {
            case 1:
                //同意
                Title_iv.setImageResource(R.mipmap.select_after_icon);
                feedbackTime_iv.setImageResource(R.mipmap.select_pre_icon);
                complete_iv.setImageResource(R.mipmap.select_pre_icon);
                Title_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
                feedbackTime_iv.setColorFilter(getResources().getColor(R.color.transparent));
                complete_iv.setColorFilter(getResources().getColor(R.color.transparent));
                appstate = "3";
                break;
            case 2:
                //退回
                Title_iv.setImageResource(R.mipmap.select_pre_icon);
                feedbackTime_iv.setImageResource(R.mipmap.select_after_icon);
                complete_iv.setImageResource(R.mipmap.select_pre_icon);
                Title_iv.setColorFilter(getResources().getColor(R.color.transparent));
                feedbackTime_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
                complete_iv.setColorFilter(getResources().getColor(R.color.transparent));
                appstate = "4";
                break;
            case 3:
                //拒绝
                Title_iv.setImageResource(R.mipmap.select_pre_icon);
                feedbackTime_iv.setImageResource(R.mipmap.select_pre_icon);
                complete_iv.setImageResource(R.mipmap.select_after_icon);
                Title_iv.setColorFilter(getResources().getColor(R.color.transparent));
                feedbackTime_iv.setColorFilter(getResources().getColor(R.color.transparent));
                complete_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
                appstate = "5";
                break;
            case 4:
                //提交按钮
                submitFeedBack();
                break;
            case 5:
                //返回按钮
                finish();
                break;
            case 6://是否需要签名
                // Passes the current flags so the toggle knows which way to go: 0 shows the pad, 1
                // hides and clears it.
                isSignature(flags);
                break;
            case 7://清除签名
                hand_write_view.clear();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v) {

        // Only the file-selection item inside the attachment widget reacts; its result comes back
        // through onActivityResult.
        if (v.getId() == R.id.file_select_layout) {
            FileUtils.pickFile(this);
        }
    }

    /**
     * Hiding the pad also clears its strokes. Setting flags to 0 means submit neither checks for a
     * signature nor sends encodedImageString.
     */
    private void isSignature(int flag) {
        if (flag == 0) {
            is_signature_iv.setImageResource(R.mipmap.select_after_icon);
            is_signature_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
            signature_layout.setVisibility(View.VISIBLE);
            flags = 1;

        } else {
            is_signature_iv.setImageResource(R.mipmap.select_pre_icon);
            is_signature_iv.setColorFilter(getResources().getColor(R.color.transparent));
            signature_layout.setVisibility(View.GONE);
            hand_write_view.clear();
            flags = 0;

        }

    }


    private void showSharePoint(String number) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", false);
        bundle.putString("type", "-3");
        bundle.putString("NUMBER", number);
        startActivity(SelectMuiltUserLists.class, bundle);

    }


    //文件审批 提交
    private void submitFeedBack() {
        // Checks run in order (state chosen, transfer person for state "6", signature when the pad
        // is active), and the first failure shows a toast and returns before any request or
        // dialog.
        String appOpinion = common_add_et.getText().toString();
        if (appstate.equals("")) {
            UIUtils.showToast("请选择审批类型");
            return;
        }
        if (appstate.equals("6") && userID.equals("")) {
            UIUtils.showToast("请选择转办人");
            return;
        }
        if (flags == 1 && !hand_write_view.isSign()) {
            UIUtils.showToast("请签名");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("appOpinion", appOpinion);
        params.put("appState", appstate);
        params.put("applyFormID", ID);
        params.put("insNodeID", insnodeid);
        params.put("insWorkFlowID", workflowid);
        params.put("appUserID", appuserid);
        params.put("transferUserId", userID);
        // With the pad active, the transparent signature bitmap goes through
        // HandWriteView.clearBlank, UIUtils.imageZoom and UIUtils.bitmaptoString in that order.
        // With no pad the field is sent as "".
        params.put("encodedImageString", flags == 1 ? UIUtils.bitmaptoString(UIUtils.imageZoom(HandWriteView.clearBlank(hand_write_view.getTransparentSignatureBitmap(), 10), 5.0)) : "");
        params.put("userInfoDict", BaseApplication.getUserInfoDict());

        //组装数据
        mAlbumFiles.clear();
        //图片信息
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                }
            }
        }
        //文件信息
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                }
            }
        }

        //判断是否有附件
        if (mAlbumFiles.size() == 0) {
            //不需要上传
            netHelper.postRequest(fileApprove, HttpManager.fileApprove, params, null);
        } else {
            //需要上传
            netHelper.upLoadImageToServer(HttpManager.fileApprove, params, mAlbumFiles);
        }

        // The loading dialog and the disabled button are undone only in the failure branches of
        // onResponse, in onError, or by the approver dialog's cancel.
        mLoadingDialog = new LoadingDialog(ApproveAdd.this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    //状态选择dialog
    private void selectState() {

        // Builds ten fixed key/value choices with keys "0" to "9". On a tap, the chosen label
        // becomes state_tv's text and its list position becomes its hint; e.g. tapping 出差 sets
        // hint "3".
        list.clear();
        DiaLogBean bean0 = new DiaLogBean();
        bean0.setKey("0");
        bean0.setValue("无");
        DiaLogBean bean1 = new DiaLogBean();
        bean1.setKey("1");
        bean1.setValue("私人事务");
        DiaLogBean bean2 = new DiaLogBean();
        bean2.setKey("2");
        bean2.setValue("会议");
        DiaLogBean bean3 = new DiaLogBean();
        bean3.setKey("3");
        bean3.setValue("出差");
        DiaLogBean bean4 = new DiaLogBean();
        bean4.setKey("4");
        bean4.setValue("临时外出");
        DiaLogBean bean5 = new DiaLogBean();
        bean5.setKey("5");
        bean5.setValue("假期");
        DiaLogBean bean6 = new DiaLogBean();
        bean6.setKey("6");
        bean6.setValue("电话呼叫");
        DiaLogBean bean7 = new DiaLogBean();
        bean7.setKey("7");
        bean7.setValue("工作事项");
        DiaLogBean bean8 = new DiaLogBean();
        bean8.setKey("8");
        bean8.setValue("特殊");
        DiaLogBean bean9 = new DiaLogBean();
        bean9.setKey("9");
        bean9.setValue("其他");

        list.add(bean0);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);
        list.add(bean7);
        list.add(bean8);
        list.add(bean9);
        DiaLogAdapter adapter1 = new DiaLogAdapter(ApproveAdd.this, list);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("请选择").setAdapter(adapter1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                state_tv.setText(list.get(i).getValue());
                state_tv.setHint(i + "");

            }
        }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Converts the data string of a code-219 reply into the node list that the approver dialog
     * shows.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw bean = GsonTools.changeGsonToBean(data, workfolw.class);
        List<workfolwID> lists = bean.getList();

        return lists;
    }

    @Override
    protected void onResponse(BaseResponse bean, int requestType) {
        super.onResponse(bean, requestType);
        // Request type 0 falls through to fileApprove, so both get the same handling.
        switch (requestType) {
            case 0:
            case fileApprove://文件审批
                if (bean.getCode() == 200) {
                    //成功
                    UIUtils.showToast(bean.getDes());
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (bean.getCode() == 103) {
                    UIUtils.showToast(bean.getDes());
                    // For code 103 every tracked activity is closed and LoginActivity is opened
                    // before this one finishes; the same steps repeat for getEmp and getApp.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (bean.getCode() == 219) {
                    // In this branch the loading dialog stays up and submit stays disabled until the
                    // approver dialog is cancelled. The flow continues through the getApp request
                    // sent from showProcessDialog.
                    node_list = parseList1(bean.getData());
                    showProcessDialog();//显示多个动态审批人的选择

                } else {
                    //失败
                    UIUtils.showToast(bean.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }

                break;
            // On 200, userID is taken from the returned Employee; this is the reply to
            // getUserInfo.
            case getEmp://获取员工信息
                if (bean.getCode() == 200) {
                    Employee employee = bean.getDataBean(Employee.class);
                    userID = employee.getId();

                } else if (bean.getCode() == 103) {
                    UIUtils.showToast(bean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (bean.getCode() == 219) {
                    UIUtils.showToast(bean.getDes());
                    node_list = parseList1(bean.getData());
                    showProcessDialog();//显示多个动态审批人的选择

                } else {
                    //失败
                    UIUtils.showToast(bean.getDes());
                }

                break;
            // Unlike the fileApprove branch, an unknown failure code here finishes the activity
            // instead of re-enabling submit.
            case getApp:
                if (bean.getCode() == 200) {
                    //成功
                    UIUtils.showToast(bean.getDes());
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (bean.getCode() == 103) {
                    UIUtils.showToast(bean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (bean.getCode() == 219) {
                    node_list = parseList1(bean.getData());
                    showProcessDialog();//显示多个动态审批人的选择

                } else {
                    //失败
                    UIUtils.showToast(bean.getDes());
                    finish();
                }
                break;
        }

    }


    /**
     * Confirm turns every row of adapter.brands into a JSON object, with a null appUserID sent as
     * "". It posts only if at least one row has an approver. Example: two nodes with only the
     * second picked give a two-element array whose first appUserId is "", the check passes, and
     * the addappuser request goes out.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(ApproveAdd.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    //组装网络请求参数
                    JSONObject jsonObject = null;
                    JSONArray array = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, jsonObject);

                        }
                        //判断至少选择一个人
                        boolean flag = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                flag = true;
                                break;
                            }
                        }
                        if (flag) {
                            jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", array);
                            //网络请求
                            netHelper.postRequest(getApp, HttpManager.addappuser, jsonObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    submit_btn.setEnabled(true);
                })
                .build()
                .shown();
        isDialog = true;
        //列表view
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        //  设置adapter
        adapter = new MyRecyclerViewAdapter(ApproveAdd.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(ApproveAdd.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断是否有返回值
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            //获取文件路径
            ArrayList list = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(list);

        }
        // Here resultCode 1004 is checked together with requestCode 1, and the image items replace
        // the widget's image list through setImageAdapter.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList imageBeans = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(imageBeans);

            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A network failure leaves the form editable again so the user can resubmit; without a
        // loading dialog the button stays as it was.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.approve_add;
    }

    /**
     * Returns null; this activity supplies no extra parameter string.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Unregistering here keeps EventBus from delivering picks to an activity that has been
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销eventbus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is filtered: it is swallowed while isDialog is false and passed on
        // otherwise. Every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isDialog) {

                return super.onKeyDown(keyCode, event);
            } else {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取员工信息
     *
     * @param userID
     */
    private void getUserInfo(String userID) {
        // The reply is tagged getEmp, and its 200 branch copies the employee id into userID.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("id", userID);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(getEmp, HttpManager.GETEMPL_URL, params, null);
    }

    /**
     * Any number other than "00" is parsed as a row index; e.g. "2" writes the chosen user's id
     * and name into the third node of adapter.brands. A null user name changes nothing.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        //动态选择人
        if (shareUserEvb.getNumber().equals("00")) {
            // A "00" pick is stored in transfer state "6" and in approver state "7".
            //转办流程不能选择自己
            // In state "6" the logged-in userId is compared, so the current user cannot pick
            // themselves as transfer person.
            if (appstate.equals("6") && SPUtils.getString("userId", "").equals(shareUserEvb.getUserId())) {
                UIUtils.showToast("转办人不能选择自己，请重新选择");
            } else if (appstate.equals("6") || appstate.equals("7")) {
                user_layout.setText(shareUserEvb.getUserName());
                userID = shareUserEvb.getUserId();
            }

        } else {
            //表示有动态审批人的选取
            if (shareUserEvb.getUserName() != null) {
                // This relies on showProcessDialog having created adapter, and on the number being
                // a valid index into brands.
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
                // The adapter and layout manager are set again so the RecyclerView redraws with
                // the updated approver name.
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }

        }
    }

}
