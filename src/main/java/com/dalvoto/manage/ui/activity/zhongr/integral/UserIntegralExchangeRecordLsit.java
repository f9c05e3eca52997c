/*
 * Shows one employee's detail record, fetched from the server by an id passed in the launching
 * intent. `initView` binds the views and starts the detail request with request id 1. `onResponse`
 * dispatches on that id: case 1 parses the body into a `ZhijiPromotionEditBean` and fills the
 * views through `initData`, while ids 2 to 4 handle the outcome of other submissions. Result code
 * 103 in any case shows the message, closes every activity through `ActivityCollector` and opens
 * the login screen; other failures toast and close this screen. The feedback button either posts
 * directly or opens an approval page whose OK result is passed back to this screen's caller.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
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
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhiDengExamineInfo;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhijiPromotionEditBean;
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

/**
 * Click handling for the title bar and the two bottom buttons is routed through `onClick` on this
 * activity.
 */
public class UserIntegralExchangeRecordLsit extends BaseActivity implements View.OnClickListener {


    /**
     * Package-private so the generated binder in the same package can assign the bound fields
     * directly.
     */
    @BindView(R.id.title_tv)
    TextView          title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout      left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout      right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView         button_menu;
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.one_layout)
    TextViewDetailItemGroup one_layout;
    @BindView(R.id.two_layout)
    TextViewDetailItemGroup two_layout;
    @BindView(R.id.three_layout)
    TextViewDetailItemGroup three_layout;
    @BindView(R.id.fove_layout)
    TextViewDetailItemGroup fove_layout;
    @BindView(R.id.five_layout)
    TextViewDetailItemGroup five_layout;
    @BindView(R.id.six_layout)
    TextViewDetailItemGroup six_layout;
    @BindView(R.id.seave_layout)
    TextViewDetailItemGroup seave_layout;
    @BindView(R.id.eight_layout)
    TextViewDetailItemGroup eight_layout;
    @BindView(R.id.nove_layout)
    TextViewDetailItemGroup nove_layout;
    @BindView(R.id.ten_layout)
    TextViewDetailItemGroup ten_layout;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout   plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView       plan_detail_attach_tv;
    @BindView(R.id.button_ll)
    LinearLayout   button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button         work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button         work_look_evaluate_btn;

    /**
     * Starts empty and is replaced in `initView` by the intent's "id" extra; it is sent as "id" in
     * the detail request and forwarded to `ApproveAdd`.
     */
    private String                  ID = "";// 主键id
    /**
     * Chooses the feedback button's path: "4" posts a request, any other value opens the approval
     * add page.
     */
    private String                  type = "";
    private String                  ApplyState = "";
    private String                  isSignature = "";//签名
    private String                  appuserid = "";
    private String                  insnodeid = "";
    /**
     * Passed to `ApproveAdd`, to `ApproveDetial` and into the URL of the direct post.
     */
    private String                  workflowid = "";
    private PopupWindow             popupWindow = null;
    private UsualDialogger          dialog2 = null;
    private CompetAgreeBean         detailBean = null;
    /**
     * Read once when the activity is constructed and used for the direct post URL; `getDetailData`
     * reads the stored token again at request time instead.
     */
    private String                  token = SPUtils.getString("token", "");
    private String                  attachId = "";
    /**
     * Its size decides whether expanding the section shows the file info view.
     */
    private List<FileMsg>           fileList = new ArrayList<FileMsg>();
    private boolean                 isShow = false;
    private LinearLayout            layout_info;
    private LinearLayout            layout_details;
    private ImageView               upInImage;
    private ImageView               downInImage;
    private ImageView               image;
    private LinearLayout            isShowView;
    private ImageView               imgApprove;
    private boolean                 isOpen;
    private PopMenuMoreUtil popupMenuWindow;
    private FileInfoView  fileinfo_layout;//附件信息
    private ApprovalInfoView approval_layout;//审批信息展示
    private ZhiDengExamineInfo zhiDengExamineBean;
    private ZhijiPromotionEditBean zhijiPromotionEditBean;


    @Override
    protected void initView() {
        // Must run before any bound field is touched, since the fields stay null until the
        // generated binder assigns them.
        ButterKnife.bind(this);
        title_tv.setText("个人晋升查询");
        // The right bar is hidden and disabled, so its menu click cannot fire from the screen.
        right_bar_ll.setVisibility(View.INVISIBLE);
        button_menu.setVisibility(View.GONE);
        right_bar_ll.setOnClickListener(this);
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        // The activity must be started with extras; if there are none, `getExtras()` returns null
        // and this line throws.
        ID = getIntent().getExtras().getString("id");
        // These two views are not in the ButterKnife bindings, so they are looked up separately
        // from the base activity's view helper.
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);

        // Request id 1 makes the reply land in case 1 of `onResponse`, which fills the page.
        getDetailData(1);
    }

    /**
     * 刷新页面
     */
    private void initData() {

        // Skips filling when parsing produced no bean, leaving the layout's default texts.
        if (null != zhijiPromotionEditBean) {
            head_view_layout.setHeadImageView(this,zhijiPromotionEditBean.getPicturePath());
            head_view_layout.setNameText(zhijiPromotionEditBean.getEmployeeName());
            head_view_layout.setDeptText(zhijiPromotionEditBean.getDepartName());
            one_layout.setRightText(zhijiPromotionEditBean.getEmployeeNO());
            two_layout.setRightText(zhijiPromotionEditBean.getMobilePhone());
            three_layout.setRightText(zhijiPromotionEditBean.getPositionName());
            fove_layout.setRightText(zhijiPromotionEditBean.getPosRankName());
            five_layout.setRightText(zhijiPromotionEditBean.getPosGradeName());
            // The stored type picks the label for the count row. For example, "1" gives the first
            // label; "2", any other value, or the default "" all give the same second label.
            String zrStarNameType = SPUtils.getString("zrStarNameType","");
            if (zrStarNameType.equals("1")){
                six_layout.setLeftText("中熔星" + "数量"+":");
            }else if( zrStarNameType.equals("2")){
                six_layout.setLeftText("企业荣誉" + "数量"+":");
            }else{
                six_layout.setLeftText("企业荣誉" + "数量"+":");
            }

            six_layout.setRightText(zhijiPromotionEditBean.getZrStarNumber());
            seave_layout.setRightText(zhijiPromotionEditBean.getProposeNumber());
            eight_layout.setRightText(zhijiPromotionEditBean.getKnowledgeShareNumber());
            remark_layout.setContentText(this,zhijiPromotionEditBean.getZrStarRecordRemark());
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Collapses the section: hides the file info and swaps the arrow images so the down
            // arrow can expand it again.
            case R.id.upInImage:
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(true);

                upInImage.setVisibility(View.GONE);
                break;

            case R.id.downInImage:

                // Expanding shows the file info only when there is at least one file, but the
                // arrows swap and the margin changes either way.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;

            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.work_plan_feedback_btn:
                // Type "4" posts with request id 2, so the reply lands in case 2. Otherwise the
                // approval add page opens with request code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intents = new Intent(this, ApproveAdd.class);
                    intents.putExtra("id", ID);
                    intents.putExtra("isSignature", isSignature);
                    intents.putExtra("workflowid", workflowid);
                    intents.putExtra("insnodeid", insnodeid);
                    intents.putExtra("appuserid", appuserid);
                    startActivityForResult(intents, 210);
                }
                break;

            case R.id.work_look_evaluate_btn:
                Bundle e = new Bundle();
                e.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, e);

                break;
            case R.id.right_bar_ll:
                popupMenuWindow.show(v, 350);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 210 with `RESULT_OK` does anything: it passes OK back to this screen's
        // caller and closes, so a cancelled approval keeps this page open.
        switch (requestCode) {
            case 210:
                switch (resultCode) {
                    case RESULT_OK:
                        setResult(RESULT_OK, new Intent());
                        finish();
                        break;

                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


    /**
     * 获取详情
     *
     * @param resultId
     */
    private void getDetailData(int resultId) {
        // Sends the stored token, the record id and the user info dictionary as request
        // parameters; `resultId` ties the reply to a case in `onResponse`.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(resultId, HttpManager.getEmplZrStarRecordDetail, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // The `id` is the request id given to `netHelper`. Here 1 is the detail load, 2 the direct
        // post, and 3 and 4 are submissions that close the screen with `RESULT_OK` on success.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    zhijiPromotionEditBean = response.getJsonToEntityClass(ZhijiPromotionEditBean.class, response);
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
                // A successful direct post only shows a message and leaves the screen open, unlike
                // cases 3 and 4.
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
                    // Non-200 replies go to the base class handler first; code 103 then also gets
                    // a fixed re-login message and the same redirect to login as the other cases.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(UserIntegralExchangeRecordLsit.this, LoginActivity.class));
                        finish();
                    }
                }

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
    protected int getLayoutId() {
        // Every id the binder requires must exist in this layout, or binding throws during
        // `initView`.
        return R.layout.activity_user_promotion_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Supplies the parameters for the direct post in the feedback click. It is protected, so a
     * subclass can provide its own parameters.
     */
    protected String getParameter() {
        return null;
    }
}
