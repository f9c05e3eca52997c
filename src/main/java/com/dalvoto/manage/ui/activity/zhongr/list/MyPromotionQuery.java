/*
 * Shows one employee's promotion status: current rank, grade, points and counts, the thresholds
 * for the next rank, and whether promotion is possible. initView binds the views, picks the
 * employee id from the "promotionInfo" extra or the stored emplId, and sends a detail request
 * tagged 1. onResponse routes each reply by that tag; a successful tag 1 reply is parsed into
 * promotionInfo, and initData then writes it into the rows and builds coloured text for the
 * requirement and result rows. The feedback button either posts a request tagged 2 or opens
 * ApproveAdd for result 210, and a successful result finishes this screen with RESULT_OK. In the
 * handled tags 1 to 4, code 103 closes every collected activity and opens LoginActivity.
 */
package com.dalvoto.manage.ui.activity.zhongr.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.zhongr.CompetAgreeBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.bean.PromotionInfo;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhiDengExamineInfo;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class MyPromotionQuery extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields have no access modifier because MyPromotionQuery$$ViewBinder assigns and
     * clears them directly from the same package.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;

    ImageViewDetailItemGroup head_view_layout;

    TextViewDetailItemGroup one_layout;
    TextViewDetailItemGroup two_layout;
    TextViewDetailItemGroup three_layout;
    TextViewDetailItemGroup fove_layout;
    TextViewDetailItemGroup five_layout;
    TextViewDetailItemGroup jf_layout;

    TextViewDetailItemGroup six_layout;
    TextViewDetailItemGroup seave_layout;
    TextViewDetailItemGroup eight_layout;
    TextViewDetailItemGroup nove_layout;
    TextViewDetailItemGroup ten_layout;
    TextViewContentDetailItemGroup remark_layout;
    TextViewContentDetailItemGroup sys_layout;

    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    /**
     * 文件信息 布局
     */
    private FileInfoView fileinfo_layout;
    /**
     * 审批详情 布局
     */
    private ApprovalInfoView approval_layout;
    // 页面唯一标识
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private boolean isOpen;
    private UsualDialogger dialog2 = null;
    // 开启 关闭 布局
    private LinearLayout isShowView;
    private LinearLayout layout_info;
    private LinearLayout layout_details;

    private CompetAgreeBean detailBean = null;

    /**
     * token is read once when the activity object is built and is used in the tag 2 URL.
     * getDetailData reads the stored token again for each request.
     */
    private String token = SPUtils.getString("token", "");
    private String emplId = SPUtils.getString("emplId", "");
    /**
     * Stays null until a tag 1 reply with code 200 is parsed. initData does nothing while it is
     * null.
     */
    private PromotionInfo promotionInfo;

    private String attachId = "";
    private List<FileMsg> fileList = new ArrayList<>();
    // 附件箭头控件
    private ImageView upInImage;
    private ImageView downInImage;
    //审批模块
    private ImageView image;
    private ImageView imgApprove;
    // 审批详情隐藏的布局
    private boolean isShow = false;
    private ZhiDengExamineInfo zhiDengExamineBean;
    //右上角弹出框
    private PopMenuMoreUtil popupMenuWindow;

    @Override
    protected void initView() {
        // Binding must come first, because every line after it reads a bound field.
        ButterKnife.bind(this);
        title_tv.setText("个人晋升查询");
        // The top-right bar is hidden and disabled, so its click case, which shows
        // popupMenuWindow, is not reached from this screen's initial state.
        right_bar_ll.setVisibility(View.INVISIBLE);
        button_menu.setVisibility(View.GONE);
        right_bar_ll.setOnClickListener(this);
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        // With the extra present, the employee id comes from the passed PromotionInfo, so another
        // person's record is shown. Without it, the logged-in user's emplId is used.
        if (getIntent().hasExtra("promotionInfo")) {
            ID = ((PromotionInfo) getIntent().getSerializableExtra("promotionInfo")).getEmplID();
        } else {
            ID = emplId;
        }

        // These two views are not among the bound fields, so they are fetched through viewHelper
        // by id.
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);

        // Tag 1 sends the reply to the first case of onResponse, which fills the screen.
        getDetailData(1);
    }

    private void initData() {
        if(promotionInfo!=null){
            head_view_layout.setHeadImageView(this, promotionInfo.getPicturePath());
            head_view_layout.setNameText(promotionInfo.getEmployeeName());
            head_view_layout.setDeptText(promotionInfo.getDepartName());

            // This local shadows the field type. It only picks the label for the honour count; "1"
            // selects "示例星", and any other value, including "", keeps "企业荣誉".
            String type = SPUtils.getString("zrStarNameType", "");
            String typeyxj = "企业荣誉";

            if (type.equals("1")) {
                typeyxj = "示例星";
            } else if (type.equals("2")) {
                typeyxj = "企业荣誉";
            } else {
                typeyxj = "企业荣誉";
            }
            one_layout.setRightText(promotionInfo.getEmployeeNO());
            two_layout.setRightText(promotionInfo.getMobilePhone());
            three_layout.setRightText(promotionInfo.getPositionName());

            fove_layout.setRightText(promotionInfo.getCurPosRankName());
            five_layout.setRightText(promotionInfo.getCurPosGradeName());
            jf_layout.setRightText(promotionInfo.getCurrentIntegralScore());

            // For example, zrStarNameType "1" makes the left text "示例星数量:", followed by the star
            // count on the right.
            six_layout.setLeftText(typeyxj + "数量:");
            six_layout.setRightText(promotionInfo.getZrStarNumber());

            seave_layout.setRightText(promotionInfo.getProposeNumber());
            eight_layout.setRightText(promotionInfo.getKnowledgeShareNumber());

            int color_detail = ContextCompat.getColor(this, R.color.text_color_detail);
            int color_read = ContextCompat.getColor(this, R.color.read_ff);

            // Each threshold string is wrapped in a span covering index 0 to its length. The empty
            // check on the current value comes first, so "" skips the Double.valueOf parsing
            // through short-circuit evaluation.
            SpannableString ss_one = new SpannableString(promotionInfo.getJsRiseRankIntegralScore());
            if (!promotionInfo.getCurrentIntegralScore().equals("")&&Double.valueOf(promotionInfo.getCurrentIntegralScore())>Double.valueOf(promotionInfo.getJsRiseRankIntegralScore())){
                ss_one.setSpan(new ForegroundColorSpan(color_detail), 0, ss_one.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }else{
                ss_one.setSpan(new ForegroundColorSpan(color_detail), 0, ss_one.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            SpannableString ss_two = new SpannableString(promotionInfo.getJsZrStarNumber());
            if (!promotionInfo.getZrStarNumber().equals("")&&Double.valueOf(promotionInfo.getZrStarNumber())>Double.valueOf(promotionInfo.getJsRiseRankIntegralScore())){
                ss_two.setSpan(new ForegroundColorSpan(color_detail), 0,  ss_two.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }else{
                ss_two.setSpan(new ForegroundColorSpan(color_detail), 0,  ss_two.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            SpannableString ss_three = new SpannableString(promotionInfo.getJsProposeNumber());
            if (!promotionInfo.getProposeNumber().equals("")&&Double.valueOf(promotionInfo.getProposeNumber())>Double.valueOf(promotionInfo.getJsProposeNumber())){
                ss_three.setSpan(new ForegroundColorSpan(color_detail), 0,  ss_three.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }else{
                ss_three.setSpan(new ForegroundColorSpan(color_detail), 0,  ss_three.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            SpannableString ss_four = new SpannableString(promotionInfo.getJsKnowledgeShareNumber());
            if (!promotionInfo.getKnowledgeShareNumber().equals("")&&Double.valueOf(promotionInfo.getKnowledgeShareNumber())>Double.valueOf(promotionInfo.getJsKnowledgeShareNumber())){
                ss_four.setSpan(new ForegroundColorSpan(color_detail), 0,  ss_four.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }else{
                ss_four.setSpan(new ForegroundColorSpan(color_detail), 0,  ss_four.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // Builds the requirement sentence from the point, honour and knowledge-share
            // thresholds. For example, thresholds "100", "3" and "5" with the default label give
            // "积分达到100分，企业荣誉达到3个，知识分享达到5条".
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("积分达到");
            ssb.append(ss_one);
            ssb.append("分，"+typeyxj+"达到");
            ssb.append(ss_two);
            ssb.append("个，");
            ssb.append("知识分享达到");
            ssb.append(ss_four);
            ssb.append("条");
            remark_layout.setContentText(this,ssb);
            // PromotionState "0" shows the not-eligible message. Any other value shows "恭喜" and
            // the reachable rank with its grade in brackets; for example, rank "P3" and grade "2"
            // give "恭喜,可晋升为P3[2]", with both parts in read_ff.
            if(promotionInfo.getPromotionState().equals("0")){
                sys_layout.setContentText(this,"未达到晋升条件,不可晋升");
            }else{
                SpannableString ss_five = new SpannableString("恭喜");
                ss_five.setSpan(new ForegroundColorSpan(color_read), 0,  ss_five.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                String ss_six_s = promotionInfo.getKjsPosRankName() + "[" + promotionInfo.getKjsPosGradeName() + "]";
                SpannableString ss_six = new SpannableString(ss_six_s);
                ss_six.setSpan(new ForegroundColorSpan(color_read), 0,  ss_six.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder ssb_two = new SpannableStringBuilder();
                ssb_two.append(ss_five);
                ssb_two.append(",可晋升为");
                ssb_two.append(ss_six);
                sys_layout.setContentText(this,ssb_two);
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Only views registered with this listener in
        // initView reach it, together with any arrow views wired elsewhere.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                popupMenuWindow.show(view, 350);
                break;
            case R.id.work_plan_feedback_btn:
                // When type is "4", the feedback button posts to a URL built from token and
                // workflowid, tagged 2. Otherwise it opens ApproveAdd with the workflow ids, and
                // request code 210 links its result back to onActivityResult.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token,workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // Expanding shows the file list only when it has entries, then swaps the arrows and
            // passes false to approval_layout.setMarginTop. Collapsing below reverses each step.
            case R.id.downInImage:
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(true);
                upInImage.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the ApproveAdd screen (code 210) is passed on to this screen's
        // caller, and this screen then closes. Any other result leaves it open.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * The request argument is the tag that onResponse later switches on. The token is read from
     * SPUtils at call time, together with the id chosen in initView and the user info dictionary.
     */
    private void getDetailData(int request) {
        HashMap<String, String> map_get = new HashMap<String, String>();
        map_get.put("token", SPUtils.getString("token", ""));
        map_get.put("id", ID);
        map_get.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(request, HttpManager.getEmplPromotionDetail, map_get, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int request) {
        // The base handling runs before any tag-specific branch.
        super.onResponse(response, request);
        switch (request) {
            case 1:
                // Code 200 parses the body into PromotionInfo and fills the views. Code 103 shows
                // the message, destroys every activity in ActivityCollector and opens login. Any
                // other code shows the message and closes this screen.
                if (response.getCode() == 200) {
                    response.getData();
                    promotionInfo = response.getJsonToEntityClass(PromotionInfo.class, response);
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
                // A successful tag 2 reply only shows a toast and keeps the screen open, unlike
                // tags 3 and 4, which close it with RESULT_OK.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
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
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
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
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A failed tag 4 reply first goes through isNotTwohundred. Code 103 then also
                    // shows a fixed expiry message and redirects to login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int request) {
        super.onError(call, e, request);
    }

    /**
     * Provides the parameter argument of the tag 2 request sent by the feedback button; here it
     * returns null.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Resource id of this screen's layout; it must contain every id the binder and viewHelper
        // look up.
        return R.layout.activity_user_promotion_detail;
    }
}
