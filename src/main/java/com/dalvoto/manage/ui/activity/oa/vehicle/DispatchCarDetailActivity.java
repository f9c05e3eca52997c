/*
 * Shows the detail of one vehicle dispatch request and offers the actions allowed on it. It runs
 * in two modes, chosen by the global flag BaseApplication.isVehicleProcessDetailPage. Opened from
 * a workflow, the type and ApplyState extras decide which buttons show, and the popup edits,
 * revokes or deletes the workflow. Opened from the dispatch list, vehicleType plus the record's
 * isSendCars decide the dispatch, cancel, return and delete actions. initView reads the extras and
 * sets visibility, then getData requests the detail. Every network result comes back to onResponse
 * under a request id, and the detail result drives initData, which in turn requests attachments
 * and the approval history.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.vehicle.DispatchCarDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 派车申请详情
 */

public class DispatchCarDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Annotated fields are filled by ButterKnife.bind(this) in initView and hold null until then.
     */
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.bar_left_tv)
    TextView bar_left_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.title_tv)
    TextView title_tv;
    /**
     * This field and the next two use the shared item_perinfo_one_* ids for the applicant header:
     * avatar, name and department.
     */
    @BindView(R.id.item_perinfo_one_left_iv)
    ImageView head_iv;
    @BindView(R.id.item_perinfo_one_top_tv)
    TextView name_tv_data;
    @BindView(R.id.item_perinfo_one_bottom_tv)
    TextView perfor_checkName_tv_data;
    @BindView(R.id.serialNum_tv)
    TextView serialNum_tv;
    @BindView(R.id.apply_date_tv)
    TextView apply_date_tv;
    @BindView(R.id.vehicle_title_tv)
    TextView vehicle_title_tv;

    @BindView(R.id.vehicle_layout)
    LinearLayout vehicle_layout;
    @BindView(R.id.vehicle_tv)
    TextView vehicle_tv;
    @BindView(R.id.is_self_car_tv)
    TextView is_self_car_tv;
    @BindView(R.id.driver_layout)
    LinearLayout driver_layout;
    @BindView(R.id.driver_tv)
    TextView driver_tv;
    @BindView(R.id.car_nature_tv)
    TextView car_nature_tv;
    @BindView(R.id.car_state_tv)
    TextView car_state_tv;
    @BindView(R.id.car_dispatcher_layout)
    LinearLayout car_dispatcher_layout;
    @BindView(R.id.car_dispatcher_tv)
    TextView car_dispatcher_tv;

    @BindView(R.id.start_location_tv)
    TextView start_location_tv;
    @BindView(R.id.destination_tv)
    TextView destination_tv;
    @BindView(R.id.out_car_time_tv)
    TextView out_car_time_tv;
    @BindView(R.id.expected_back_time_tv)
    TextView expected_back_time_tv;
    @BindView(R.id.milage_tv)
    TextView milage_tv;
    @BindView(R.id.car_people_number_tv)
    TextView car_people_number_tv;
    @BindView(R.id.use_remark_tv)
    TextView use_remark_tv;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * These views have no annotations. initView fetches them through viewHelper.
     */
    private ApprovalInfoView approval_layout;
    private boolean isOpen;
    /**
     * isShowView, layout_info and fileinfo_layout form the collapsible detail block that upInImage
     * and downInImage toggle.
     */
    private LinearLayout isShowView;

    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ImageView image;
    private ImageView imgApprove;
    private ImageView downInImage;
    private ImageView upInImage;
    private LinearLayout layout_details;
    /**
     * Workflow type extra. It starts as "" so that the equals checks in list mode find no match.
     * In workflow mode the extra replaces it and must be present, because equals is called on it.
     */
    private String type = "";
    /**
     * Read only when type is "4". For other types it stays "", so the ApplyState checks in onClick
     * and initPopupWindow match nothing.
     */
    private String ApplyState = "";
    /**
     * Set only for type "1" and forwarded unchanged to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Empty in list mode, which is why initData and onResume skip the approval request there.
     */
    private String workflowid = "";//工作流ID
    private PopupWindow popupWindow = null;//弹出窗口
    private UsualDialogger dialog2 = null;//普通对话框
    /**
     * Either the workflow "id" extra or the list "vehicleID" extra. It is used as the record id in
     * every URL builder.
     */
    private String vehicleID = "";//列表传过来的派车ID
    /**
     * Set only in list mode. In workflow mode it stays "", so every vehicleType branch falls
     * through.
     */
    private String vehicleType = "";//待派车0、待还车1、已归档------2、被退回4、被否决3
    private DispatchCarDetailBean dispatchCarDetailBean = null;//派车详情的实体类
    /**
     * First element of the detail list. It stays null until a detail response with a non-empty
     * list arrives, and right_bar_ll stays disabled until then, so the popup handlers that
     * dereference it cannot run earlier.
     */
    private DispatchCarDetailBean.ListBean listBean = null;//传到编辑或还车的实体类

    /**
     * Read once when the object is created. Some URL builders below read the token again from
     * SPUtils instead.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";//附件ID
    /**
     * Empty until the attachment response (id 5) replaces it. Visibility checks show
     * fileinfo_layout only when it has entries.
     */
    private List<FileMsg> fileList = new ArrayList<>();//本地list
    /**
     * Set when the approval history comes back empty. update() then keeps the details expanded
     * after the attachments arrive later.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        // Layout resource returned to BaseActivity.
        return R.layout.activity_dispatch_car_detail;
    }

    @Override
    protected void initView() {
        // Must run before any annotated field such as title_tv is used.
        ButterKnife.bind(this);
        title_tv.setText("派车详情");
        Intent intent = getIntent();
        isShowView = (LinearLayout) viewHelper.getView(R.id.isShowView);
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        // The arrows collapse and expand the detail block through the upInImage and downInImage
        // cases in onClick.
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Workflow mode first makes the buttons and the right menu visible, then hides them per
        // type. For example, type "3" (cc'd) hides button_ll but keeps right_bar_ll.
        if (BaseApplication.isVehicleProcessDetailPage) {//判断流程传过来的
            button_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            work_plan_feedback_btn.setOnClickListener(this);
            work_look_evaluate_btn.setOnClickListener(this);
            // Every extra is read through getExtras(), so the starting intent must carry a bundle
            // with these keys.
            vehicleID = intent.getExtras().getString("id");
            type = intent.getExtras().getString("type");//0我的待办流程-----1我的申请流程-----2我的下属流程----3抄送-----4草稿箱-----6被退回隐藏按钮 5被否决只有编辑
            appuserid = intent.getExtras().getString("appuserid");
            insnodeid = intent.getExtras().getString("insnodeid");
            workflowid = intent.getExtras().getString("workflowid");
            if (type.equals("1")) {//我的流程申请的时候才有
                isSignature = intent.getExtras().getString("isSignature");//0签字和个人相等  1不相等
            }
            if (type.equals("2")) {//我的下属不显示
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (type.equals("3")) {//抄送流程只显示查看分组不能操作
                button_ll.setVisibility(View.GONE);
            } else if (type.equals("4")) {//草稿箱
                ApplyState = intent.getExtras().getString("ApplyState");//申请状态：已提交2 审批中3 被否决5 被退回4
                if (ApplyState.equals("2")) {//已提交
                    work_plan_feedback_btn.setText("督办");
                    button_menu.setVisibility(View.VISIBLE);
                } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {//被退回、被否决、草稿
                    button_menu.setVisibility(View.VISIBLE);
                    work_plan_feedback_btn.setVisibility(View.GONE);
                    button_ll.setVisibility(View.GONE);
                } else if (ApplyState.equals("3")) {//审批中只显示查看记录
                    work_plan_feedback_btn.setVisibility(View.GONE);
                    button_ll.setVisibility(View.GONE);
                }
            } else if (type.equals("6")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
                button_ll.setVisibility(View.GONE);
            }
        } else {//列表传过来的
            vehicleID = intent.getExtras().getString("vehicleID");
            vehicleType = intent.getExtras().getString("vehicleType");//待派车0、待还车1、已归档------2、被退回4、被否决3
            // Archived ("2") and returned ("4") records get no menu. For example, vehicleType "0"
            // shows the menu icon and makes the bar clickable.
            if (!vehicleType.equals("2") && !vehicleType.equals("4")) {
                right_bar_ll.setVisibility(View.VISIBLE);
                right_bar_ll.setOnClickListener(this);
                button_menu.setVisibility(View.VISIBLE);
            }
            // Only vehicleType "3" and "4" take the left-bar text from the leftText extra.
            if (vehicleType.equals("3") || vehicleType.equals("4")) {
                bar_left_tv.setText(intent.getExtras().getString("leftText"));
            }
            isShowView.setVisibility(View.VISIBLE);
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        // Disabled until initData enables it, so the popup cannot open before listBean exists.
        right_bar_ll.setEnabled(false);//设置不能点击
        getData();

    }

    /**
     * Called from onResponse id 1. If the list is empty, nothing is filled in and right_bar_ll
     * stays disabled.
     */
    private void initData() {//给控件赋值
        if (dispatchCarDetailBean.getList().size() > 0) {
            listBean = dispatchCarDetailBean.getList().get(0);
            // The avatar loads only for a non-empty path. Otherwise the layout's own image stays.
            if (listBean.getPicturePath() != null && !listBean.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(DispatchCarDetailActivity.this, listBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            // getAttachId is compared with "" directly, so the server must send a non-null value.
            // A non-empty id starts request 5.
            if (!listBean.getAttachId().equals("")) {//是否有附件
                attachId = listBean.getAttachId();
                getAttachData();
            }
            // The approval history (request 6) is fetched only when a workflow id exists.
            if (!TextUtils.isEmpty(workflowid)) {//是否有审批流程
                getApprovalData();
            }
            // Dispatch rows appear only in list mode, and only once a car is assigned (isSendCars
            // "1" or "2").
            if (!BaseApplication.isVehicleProcessDetailPage) {//流程过来的不显示派车信息
                if (listBean.getIsSendCars().equals("1") || listBean.getIsSendCars().equals("2")) {//1已派车，待还车------2已派车，已还车
                    vehicle_layout.setVisibility(View.VISIBLE);
                    driver_layout.setVisibility(View.VISIBLE);
                    car_dispatcher_layout.setVisibility(View.VISIBLE);
                }
            }

            name_tv_data.setText(listBean.getEmployeeName());
            perfor_checkName_tv_data.setText(listBean.getDepartName());
            serialNum_tv.setText(listBean.getSerialNum());
            apply_date_tv.setText(listBean.getCreateTime());
            vehicle_title_tv.setText(listBean.getTitle());

            vehicle_tv.setText(listBean.getCarNumber());
            // "0" shows 否 (no). Any other value, including "1", shows 是 (yes).
            is_self_car_tv.setText(listBean.getIsSelfDrive().equals("0") ? "否" : "是");
            driver_tv.setText(listBean.getCarDriverName());
            car_nature_tv.setText(listBean.getUseCarDescribe());
            car_state_tv.setText(listBean.getIsSendCarsText());
            car_dispatcher_tv.setText(listBean.getSendCarName());

            start_location_tv.setText(listBean.getStartAddr());
            destination_tv.setText(listBean.getEndAddr());
            out_car_time_tv.setText(listBean.getLeaveTime());
            expected_back_time_tv.setText(listBean.getBackTime());
            // Mileage is shown with the kilometre unit 公里 appended.
            milage_tv.setText(listBean.getMileage() + "公里");
            car_people_number_tv.setText(listBean.getPersons());
            UIUtils.setTextIndent(this, use_remark_tv, listBean.getPurpose());

            // An archived record with isSendCars "0" has no popup branch in initPopupWindow, so
            // the menu is hidden and its listener removed.
            if (vehicleType.equals("3")) {//已归档
                if (listBean.getIsSendCars().equals("0")) {//0还未派车
                    right_bar_ll.setVisibility(View.INVISIBLE);
                    right_bar_ll.setOnClickListener(null);
                    button_menu.setVisibility(View.GONE);
                }
            }
            // From here on listBean is set, so the popup may open.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * The checkUrl guard stops the request when it rejects the URL. Otherwise the response returns
     * to onResponse case 5.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        // Reads the token again on each call instead of using the cached field.
        String tokens = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + tokens + "&workFlowId=" + workflowid;
    }

    /*
     * 得到审批流程
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // The response returns to onResponse case 6.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String tokens = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + tokens + "&attachId=" + attachId;
    }

    /**
     * Returns the file list of a FIleMsgBean. Case 5 casts it to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean model = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return model.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean model = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return model;
    }

    /**
     * Handles the fixed views and also the list-mode popup buttons (button_change,
     * button_feedback, button_edit), which initPopupWindow points at this listener. Workflow-mode
     * popup buttons have their own listeners.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clears the global flag before closing, so that the next opening from the list is
                // not treated as a workflow page.
                BaseApplication.isVehicleProcessDetailPage = false;
                finish();
                break;
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();
                break;
            case R.id.right_bar_ll://弹出三按钮
                // In workflow mode the popup opens only for type "6" or ApplyState "2", "4", "5"
                // or "6". For example, type "0" with ApplyState "" does nothing.
                if (BaseApplication.isVehicleProcessDetailPage) {
                    if (type.equals("6")) {
                        getPopupWindow();
                    } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }

                } else {
                    getPopupWindow();

                }
                break;
            case R.id.button_change://三个按钮中的删除

                // On confirm it sends request 2 with the delete URL and finishes without waiting
                // for the response.
                dialog2 = UsualDialogger.Builder(DispatchCarDetailActivity.this)
                        .setTitle("提示").setMessage("确定要删除吗?")
                        .setOnConfirmClickListener("确定", view1 -> {
                            netHelper.getOrPostRequest(2, removeDistributeVehicle(), getParameter(), null);//派车id刪除
                            finish();

                        }).setOnCancelClickListener("取消", view12 -> {
                }).build().shown();

                break;
            case R.id.button_feedback://三个按钮中的第一个
                // These branches mirror the labels set in initPopupWindow. For example,
                // vehicleType "0" with isSendCars "1" is labelled 取消派车 and leads to the
                // cancel-dispatch confirmation.
                if (vehicleType.equals("0")) {//0待派车
                    if (listBean.getIsSendCars().equals("0")) {//0还未派车
                        // Raises the global isEditData flag before opening DispatchCarAddActivity
                        // with the record as "vehicleEditData".
                        BaseApplication.isEditData = true;
                        intent = new Intent(this, DispatchCarAddActivity.class);
                        intent.putExtra("vehicleEditData", listBean);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();

                    } else if (listBean.getIsSendCars().equals("1")) {//1已派车，待还车 进行派车的取消
                        dialog2 = UsualDialogger.Builder(DispatchCarDetailActivity.this)
                                .setTitle("提示").setMessage("确定要取消派车吗?")
                                .setOnConfirmClickListener("确定", view1 -> {
                                    netHelper.getOrPostRequest(2,cancelDistributeVehicle(), getParameter(), null);//派车id和车子id进行取消
                                    finish();
                                }).setOnCancelClickListener("取消", view12 -> {
                                }).build().shown();
                    } else {//2已派车，已还车 进行还车详情
                        // A returned car opens ReturnVehicleDetailActivity with the record's
                        // back-apply id.
                        bundle = new Bundle();
                        bundle.putString("ID", listBean.getBackApplyId());
                        startActivity(ReturnVehicleDetailActivity.class, bundle);
                    }
                } else if (vehicleType.equals("1")) {//1待还车

                    if (listBean.getIsSendCars().equals("0")) {//0还未派车，进行派车
                        intent = new Intent(this, DistributeVehicleActivity.class);
                        intent.putExtra("vehicleEditData", listBean);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else if (listBean.getIsSendCars().equals("1")) {//1已派车，待还车 进行派车的取消
                        dialog2 = UsualDialogger.Builder(DispatchCarDetailActivity.this)
                                .setTitle("提示").setMessage("确定要取消派车吗?")
                                .setOnConfirmClickListener("确定", view1 -> {
                                    netHelper.getOrPostRequest(2,cancelDistributeVehicle(), getParameter(), null);//派车id和车子id进行取消
                                    finish();
                                }).setOnCancelClickListener("取消", view12 -> {
                                }).build().shown();
                    } else {//2已派车，已还车 进行还车详情
                        bundle = new Bundle();
                        bundle.putString("ID", listBean.getBackApplyId());
                        startActivity(ReturnVehicleDetailActivity.class, bundle);
                    }
                } else if (vehicleType.equals("3")) {//已归档说明已派车
                    if (listBean.getIsSendCars().equals("1")) {//1已派车，待还车
                        intent = new Intent(this, ReturnVehicleActivity.class);
                        intent.putExtra("vehicleEditData", listBean);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else if (listBean.getIsSendCars().equals("2")) {//2已派车，已还车
                        bundle = new Bundle();
                        bundle.putString("ID", listBean.getBackApplyId());
                        startActivity(ReturnVehicleDetailActivity.class, bundle);
                    }
                }
                break;
            // Chooses by isSendCars alone. "0" opens DistributeVehicleActivity to dispatch a car,
            // and any other value opens ReturnVehicleActivity. Both close this screen.
            case R.id.button_edit://三个按钮中的第二个
                if (listBean.getIsSendCars().equals("0")) {//0未派车状态，编辑派车信息
                    intent = new Intent(this, DistributeVehicleActivity.class);
                    intent.putExtra("vehicleEditData", listBean);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {//1，已经派车状态，还车
                    intent = new Intent(this, ReturnVehicleActivity.class);
                    intent.putExtra("vehicleEditData", listBean);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
                break;
            // Collapses the details and shows only the expand arrow. The approval view gets its
            // top margin back.
            case R.id.upInImage:
                isShowView.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;

            case R.id.downInImage:
                isShowView.setVisibility(View.VISIBLE);
                layout_info.setVisibility(View.VISIBLE);
                // The attachment block reappears only if attachments have already loaded.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.work_plan_feedback_btn://申请和督办
                // Drafts send the supervise request (id 2). Other types open ApproveAdd with the
                // workflow ids and request code 210.
                if (type.equals("4")) {//草稿箱跳转访问网络
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                } else {
                    Intent intentAdd = new Intent(this, ApproveAdd.class);
                    intentAdd.putExtra("id", vehicleID);
                    intentAdd.putExtra("isSignature", isSignature);
                    intentAdd.putExtra("workflowid", workflowid);
                    intentAdd.putExtra("insnodeid", insnodeid);
                    intentAdd.putExtra("appuserid", appuserid);
                    startActivityForResult(intentAdd, 210);
                }
                break;
            case R.id.work_look_evaluate_btn://查看记录
                // Opens ApproveDetial for this workflow id.
                bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 210 is used both for ApproveAdd and for the edit screen opened from the
        // workflow popup. An OK result is passed on to this screen's caller, and the screen
        // closes.
        if (210 == requestCode) {
            if (RESULT_OK == resultCode) {
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }


    private void lookAttach() {
        // Returns early when the detail has not loaded yet, which leaves listBean null.
        if (listBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", listBean.getAttachId());
        bundle.putString("title", "派车标题");
        bundle.putString("content", listBean.getTitle());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // Request 1. Its response fills listBean through initData.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {//访问详情
        // Uses the token cached in the field, unlike getApprovalUrl and getAttachUrl.
        return HttpManager.getDistributeParticulars + "?token=" + token + "&id=" + vehicleID;
    }

    protected String saveDistributeVehicle() {//派车，未使用
        // Dereferences listBean, so it may be built only after the detail has loaded.
        return HttpManager.saveDistributeVehicle + "?token=" + token + "&carID=" + listBean.getCarID() +
                "&sendCarEmplID=" + listBean.getSendCarEmplID() + "&id=" + vehicleID;
    }

    protected String cancelDistributeVehicle() {//取消派车
        // Needs listBean for the car id, which holds because only a popup action on a loaded
        // record reaches it.
        return HttpManager.cancelDistributeVehicle + "?token=" + token + "&carID=" + listBean.getCarID() + "&id=" + vehicleID;
    }

    protected String removeDistributeVehicle() {//申请ID删除派车数据
        return HttpManager.removeDistributeVehicle + "?token=" + token + "&id=" + vehicleID;
    }

    protected String returnVehicle() {//还车，未使用
        return HttpManager.returnVehicle + "?token=" + token + "&carID=" + listBean.getCarID() + "&id=" + vehicleID;
    }

    protected String getUrl1() {
        // Supervise, revoke (getUrl2) and delete (getUrl3) all key on workflowid, except delete,
        // which passes vehicleID as applyFormID.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl3() {
        String tokens = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + tokens + "&applyFormID=" + vehicleID;
    }

    /**
     * Dispatches on the request id given to getOrPostRequest. Code 200 is success. Code 103 shows
     * the message, closes every activity through ActivityCollector and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // On success the detail is parsed and initData runs. Any other code, such as
                    // 500, shows the message and closes the screen.
                    dispatchCarDetailBean = response.getDataBean(DispatchCarDetailBean.class);
                    initData();
                } else {
                    if (response.getCode() == 103) {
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

            // Cancel, delete and supervise share this id. Success shows the message and requests
            // the approval history again.
            case 2://取消、删除、督办
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();//刷新
                } else {
                    if (response.getCode() == 103) {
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
            // Revoke success returns RESULT_OK to the caller and closes.
            case 3://撤销成功
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    if (response.getCode() == 103) {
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
            // After a failed workflow delete, isNotTwohundred handles the response. Only code 103
            // also logs out, and other failures leave the screen open.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Stores the files and passes them to the view, then calls update() so the expanded
            // layout is kept if the approval history was already empty.
            case 5://请求附件返回的数据
                if (response.getCode() == 200) {//200
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//103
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
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean detailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6. For example, "" gives 6 and the approve_6 image.
                    // Values outside 2 to 6 leave the image unchanged.
                    int applyState = detailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(detailsBean.getApplyState());
                    switch (applyState) {
                        case 2: //已提交
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4://被退回
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(detailsBean.getElapsedTime());
                    approval_layout.setAdapter(detailsBean.getNodeRecordlist());
                    // With no approval records the details are forced open and the arrows hidden.
                    // isShow remembers this so that a later attachment response can apply the same
                    // layout.
                    if (detailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        isShowView.setVisibility(View.VISIBLE);
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }

                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * EventBus subscriber. onDestroy unregisters it. When an update is flagged, it reloads the
     * approval history if a workflow exists.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {//是否有审批流程
                getApprovalData();
            }
        }
    }

    /**
     * Repeats the expanded layout from case 6 once attachments are known. It is needed because the
     * responses for ids 5 and 6 may arrive in either order.
     */
    public void update() {
        if (isShow) {
            isShowView.setVisibility(View.VISIBLE);
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isRefreshEveryTime always returns true, so every resume requests the detail again, which
        // reruns initData and its follow-up requests.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
        // The approval history is reloaded only while a token is stored and a workflow exists.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {//是否有审批流程
            getApprovalData();
        }
        // A visible popup is discarded, so the next menu tap rebuilds it with the current record
        // state.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets the global flag so that a later list-mode opening does not inherit workflow mode.
        BaseApplication.isVehicleProcessDetailPage = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key clears the flag too, and the default handling still runs afterwards.
            BaseApplication.isVehicleProcessDetailPage = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * Returns null, so every request carries its parameters in the query string only.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void onRefreshData() {
        getData();
    }

    /**
     * Reuses an existing popup as it was built, with labels from its build time. The first call
     * builds and shows it. The x offset right-aligns it with the bar: a bar 200 wide and a popup
     * 150 wide give an offset of 50.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Wrap-content size. The final true makes the window focusable.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the content root dismisses the popup and drops the reference, so
        // the next menu tap rebuilds it. Returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A transparent background, so only the inflated layout's own look shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Four of the seven buttons are always hidden. Only feedback, edit and change are used.
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);

        // Workflow mode changes only labels and visibility per state, while the three listeners
        // below stay fixed. For example, ApplyState "4" shows 编辑 (edit), 撤销 (revoke) and 删除
        // (delete).
        if (BaseApplication.isVehicleProcessDetailPage) {//判断流程传过来的
            if (type.equals("6")) {
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("删除");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
            } else if (ApplyState.equals("2")) {//已提交
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {//被退回（有编辑键）
                button_feedback.setText("编辑");
                button_edit.setText("撤销");
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {//被否决
                button_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {//草稿箱（有删除键）
                button_feedback.setText("编辑");
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
            }
            // Opens the add screen in edit mode with request code 210. onActivityResult then
            // closes this screen on success.
            button_feedback.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    BaseApplication.isEditData = true;
                    Intent intentAdd = new Intent(DispatchCarDetailActivity.this, DispatchCarAddActivity.class);
                    intentAdd.putExtra("vehicleEditData", listBean);
                    startActivityForResult(intentAdd, 210);
                }
            });
            button_edit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The same button deletes the workflow (request 4) when type is "6" and
                    // revokes it (request 3) otherwise, matching its label.
                    if (type.equals("6")) {
                        dialog2 = UsualDialogger.Builder(DispatchCarDetailActivity.this)
                                .setTitle("提示").setMessage("确定要删除该流程吗?")
                                .setOnConfirmClickListener("确定", view1 -> {
                                    netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);//删除

                                }).setOnCancelClickListener("取消", view12 -> {
                                }).build().shown();

                    } else {
                        dialog2 = UsualDialogger.Builder(DispatchCarDetailActivity.this)
                                .setTitle("提示").setMessage("确定要撤销该流程吗?")
                                .setOnConfirmClickListener("确定", view1 -> {
                                    netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);//撤销
                                }).setOnCancelClickListener("取消", view12 -> {
                                }).build().shown();
                    }

                }
            });
            // Always deletes the workflow by application id through request 4.
            button_change.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog2 = UsualDialogger.Builder(DispatchCarDetailActivity.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view1 -> {
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);//删除

                            }).setOnCancelClickListener("取消", view12 -> {
                    }).build().shown();
                }
            });
        } else {
            // In list mode, delete is always shown here and handled in onClick's button_change
            // case. listBean is set at this point, because the bar is enabled only after initData.
            button_change.setText("删除");
            button_change.setOnClickListener(this);
            if (vehicleType.equals("0")) {//0待派车
                if (listBean.getIsSendCars().equals("0")) {//0还未派车，编辑派车信息
                    button_feedback.setVisibility(View.GONE);
                    button_edit.setText("派车");
                    button_edit.setOnClickListener(this);
                } else if (listBean.getIsSendCars().equals("1")) {//1已派车，待还车 进行派车的取消
                    button_feedback.setText("取消派车");
                    button_feedback.setOnClickListener(this);
                    button_edit.setText("还车");
                    button_edit.setOnClickListener(this);
                } else {//2已派车，已还车
                    button_feedback.setText("还车详情");
                    button_feedback.setOnClickListener(this);
                    button_edit.setVisibility(View.GONE);
                }
            } else if (vehicleType.equals("1")) {//1待还车
                if (listBean.getIsSendCars().equals("0")) {//0还未派车，进行派车
                    button_feedback.setText("派车");
                    button_feedback.setOnClickListener(this);
                    button_edit.setVisibility(View.GONE);
                } else if (listBean.getIsSendCars().equals("1")) {//1已派车，待还车 进行派车的取消
                    button_feedback.setText("取消派车");
                    button_feedback.setOnClickListener(this);
                    button_edit.setText("还车");
                    button_edit.setOnClickListener(this);
                } else {//2已派车，已还车
                    button_feedback.setText("还车详情");
                    button_feedback.setOnClickListener(this);
                    button_edit.setVisibility(View.GONE);
                }
            } else if (vehicleType.equals("3")) {//已归档 0还未派车  1已经派车待还车
                if (listBean.getIsSendCars().equals("1")) {//1已派车，待还车
                    button_feedback.setText("还车");
                    button_feedback.setOnClickListener(this);
                    button_edit.setVisibility(View.GONE);
                    button_change.setVisibility(View.GONE);
                } else if (listBean.getIsSendCars().equals("2")) {//2已派车，已还车
                    button_feedback.setText("还车详情");
                    button_feedback.setOnClickListener(this);
                    button_edit.setVisibility(View.GONE);
                    button_change.setVisibility(View.GONE);
                }
            }
        }
        // Measures the content first so that getMeasuredWidth is valid for the right-alignment
        // offset on the next line.
        popupWindow.getContentView().measure(UIUtils.makeDropDownMeasureSpec(popupWindow.getWidth()), UIUtils.makeDropDownMeasureSpec(popupWindow.getHeight()));
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
