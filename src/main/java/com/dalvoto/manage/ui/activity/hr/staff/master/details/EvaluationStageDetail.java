/*
 * Shows one monthly master-and-apprentice assessment record, fetched by the id passed in the
 * intent, and offers edit, delete and feedback actions when the intent carries an editType extra.
 * initView binds the views and sends the detail request. Every server reply comes back through
 * onResponse, keyed by the request-id constants; the detail reply fills the fields through
 * initData, which may then request the attachment list. Child screens use result codes 1001 and
 * 210, and isUpdate carries a 1001 change back to the caller. A reply code of 103 clears all
 * activities and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.details;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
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
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.EvaluationStageInfo;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.StageItemEdit;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.StageItemFeedBackEdit;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhongrXApplyAddEdit;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 阶段评价详情
 */
public class EvaluationStageDetail extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.title_tv)
	TextView title_tv;
	@BindView(R.id.left_bar_ll)
	LinearLayout left_bar_ll;
	@BindView(R.id.right_bar_ll)
	LinearLayout right_bar_ll;
	@BindView(R.id.button_menu)
	ImageView button_menu;
	@BindView(R.id.stage_layout)
	TextViewDetailItemGroup stage_layout;
	@BindView(R.id.target_layout)
	TextViewContentDetailItemGroup target_layout;
	@BindView(R.id.reamrk_layout)
	TextViewContentDetailItemGroup reamrk_layout;
    private LinearLayout isShowView;
	private int index = 1;
	/**
	 * Record id from the "id" extra. It is sent as the id parameter of the detail and delete
	 * requests, used in the getUrl3 delete URL and forwarded to ApproveAdd.
	 */
	private String ID = "";
    private String type = ""; //判断是否是审批 "6"
	/**
	 * Picks which buttons initPopupWindow shows, for the values "2", "4", "5" and "6".
	 */
	private String ApplyState = "";
	private String isSignature = "";
	private String appuserid="";
	private String insnodeid="";
	/**
	 * Goes into the approval, withdraw and examine URLs; onResume and getEventBus call
	 * getApprovalData only while it is non-empty.
	 */
	private String workflowid="";
	/**
	 * Created by initPopupWindow and set back to null whenever its own touch or feedback handler
	 * dismisses it, so getPopupWindow rebuilds it next time.
	 */
	private PopupWindow popupWindow = null;
	private UsualDialogger dialog2 = null;
	/**
	 * Null until the first successful DETAIL_REQUEST, which is why initData checks it; it is also
	 * handed to the edit and feedback screens.
	 */
	private EvaluationStageInfo detailBean = null;
	/**
	 * Read once when the activity is constructed, whereas the request builders reread the stored
	 * token on each call.
	 */
	private String token = SPUtils.getString("token", "");
	private FileInfoView fileinfo_layout;
	private String attachId = "";
	/**
	 * Replaced, not appended to, by each attachment reply; its size decides whether the file view
	 * is shown.
	 */
	private List<FileMsg> fileList = new ArrayList<>();
	private boolean isShow=false;
	// 判断数据是否更新
	private boolean isUpdate = false;
	private ApprovalInfoView approval_layout;
	private LinearLayout layout_details;
	private LinearLayout layout_info;
	private BaseQuickAdapter khAdapter;
	private boolean isOpen;
	private ImageView image;
	private ImageView downInImage;
	private ImageView upInImage;
	private ImageView imgApprove;

    /**
     * Built by initMenu only when the editType extra is present, in the same branch that gives
     * right_bar_ll the click listener that shows it.
     */
    private PopMenuMoreUtil popupMenuWindow;

	@Override
	protected int getLayoutId() {
		// The layout must contain every id bound by ButterKnife in this class, or binding fails.
		return R.layout.activity_master_evaluation_stage_detail;
	}

	@Override
	protected void initView() {
		// Must run before the title and listener calls below, since those fields are null until
		// bound.
		ButterKnife.bind(this);
		title_tv.setText("师带徒月度考核详情");
		left_bar_ll.setOnClickListener(this);
		// getStringExtra returns null when the extra is missing, replacing the empty default.
		ID = getIntent().getStringExtra("id");
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);

		// The reply arrives later in onResponse under DETAIL_REQUEST, which parses it and calls
		// initData.
		getDetailData(DETAIL_REQUEST);
	}

	/**
	 * 填充数据
	 */
	private void initData() {
		if (detailBean != null) {
			stage_layout.setRightText(detailBean.getStage());
			target_layout.setContentText(this, detailBean.getTarget());
			reamrk_layout.setContentText(this, detailBean.getRemark());
			// Assumes getAttachId is non-null. A non-empty id is stored first, because
			// getAttachUrl reads the field when building the request.
			if (!detailBean.getAttachId().equals("")) {
				attachId = detailBean.getAttachId();
				getAttachData();
			}

			// Only callers that pass editType get the action menu; otherwise right_bar_ll gets no
			// click listener.
			if (getIntent().hasExtra("editType")) {
				right_bar_ll.setVisibility(View.VISIBLE);
				button_menu.setVisibility(View.VISIBLE);
				right_bar_ll.setOnClickListener(this);
                // Rebuilt on each detail load, so the feedback entry follows the latest isFeedback
                // value.
                initMenu(detailBean.getIsFeedback());
			}
		}
	}

    /**
     * Always lists edit and delete, then adds "反馈" (give feedback) when isFeedBack is "0" or
     * "反馈详情" (feedback details) when it is "1"; any other value adds neither, and a null value
     * throws. Clicks are matched by label text, so the labels added here and the strings compared
     * below must stay identical.
     */
    private void initMenu(final String isFeedBack) {
        List<String> list = new ArrayList<>();
        list.add("编辑");
        list.add("删除");
        if (isFeedBack.equals("0")) { // 0 未反馈；1 已反馈
            list.add("反馈");
        } else if (isFeedBack.equals("1")) {
            list.add("反馈详情");
        }
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The menu is dismissed before any screen or dialog opens over it.
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                if (adapterView.getItemAtPosition(position).equals("编辑")) {
                    BaseApplication.isEditData = true;
                    intent.setClass(EvaluationStageDetail.this, StageItemEdit.class);
                    intent.putExtra("edtiBean", detailBean);
                    // All three child screens use code 1001, so an OK result from any of them
                    // reloads the record in onActivityResult.
                    startActivityForResult(intent, 1001);
                } else if (adapterView.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(EvaluationStageDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除吗?")
                            .setOnConfirmClickListener(
                                    "确定",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Deletion runs only after confirmation; the reply is
                                            // handled under DELETE_REQUEST, which closes this
                                            // screen with RESULT_OK on success.
                                            delete(DELETE_REQUEST);
                                        }
                                    })
                            .setOnCancelClickListener("取消",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).build();
                    dialog2.shown();
                } else if (adapterView.getItemAtPosition(position).equals("反馈")) {
                    intent.setClass(EvaluationStageDetail.this, StageItemFeedBackEdit.class);
                    intent.putExtra("detailBean", detailBean);
                    startActivityForResult(intent, 1001);
                }else if (adapterView.getItemAtPosition(position).equals("反馈详情")) {
                    intent.setClass(EvaluationStageDetail.this, EvaluationStageFeedbackDetail.class);
                    // The feedback detail screen gets the id from detailBean rather than from ID.
                    intent.putExtra("id", detailBean.getId());
                    intent.putExtra("editType", "1");
                    startActivityForResult(intent, 1001);
                }
            }
        });
    }

	/**
	 * 删除数据
	 */
	private void delete(int requestType) {
		// requestType is the id under which onResponse dispatches the reply; the token and record
		// id go in as query parameters.
		HashMap<String, String> map = new HashMap<>();
		map.put("token", SPUtils.getString("token", ""));
		map.put("id", ID);
		netHelper.getRequest(requestType, HttpManager.deleteTeacherLeadApprenticeMonthCheck, map, null);
	}

	public void getAttachData() {
		// If netHelper rejects the built URL, nothing is sent and the file view stays as it was.
		if (!netHelper.checkUrl(getAttachUrl())) {
			return;
		}
		netHelper.getOrPostRequest(LOOKATTACH_REQUEST, getAttachUrl(),
				getParameter(), null);
	}

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Example: token "abc" and workflowid "42" give approveDetial +
        // "?token=abc&workFlowId=42"; both values are concatenated as they stand.
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // The reply is handled under APPROVAL_REQUEST, where a 103 code sends the user to login.
        netHelper.getOrPostRequest(APPROVAL_REQUEST, getApprovalUrl(), getParameter(), null);
    }

	protected String getAttachUrl() {
		String token = SPUtils.getString("token", "");
		String url = HttpManager.LOOKATTACH_URL + "?token=" + token
				+ "&attachId=" + attachId;
		return url;
	}

	protected List<?> parseList(String result) {
		// The caller casts the returned List<?> to List<FileMsg>.
		FIleMsgBean attach = GsonTools.changeGsonToBean(result,
				FIleMsgBean.class);

		return attach.getFilelist();
	}

    protected ApprovalDetailsBean parseApproveList(String result) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(result, ApprovalDetailsBean.class);
        return bean;
    }

	@Override
	public void onBackPressed() {
		// 结果需在 finish 之前设置才能返回
		if (isUpdate) {
			setResult(RESULT_OK);
		}
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_bar_ll:
				// Mirrors onBackPressed, so the title-bar back button also reports a change to the
				// caller.
				if (isUpdate) {
					setResult(RESULT_OK);
				}
				finish();
				break;
			case R.id.work_look_evaluate_btn:
				Bundle bundle1 = new Bundle();
				bundle1.putString("workflowid",workflowid);
				startActivity(ApproveDetial.class,bundle1);
                break;
			case R.id.work_plan_feedback_btn:
				// A type of "4" sends the examine request directly through getUrl1; any other type
				// opens ApproveAdd with the workflow fields and waits for code 210.
				if(type.equals("4")){
                    netHelper.getOrPostRequest(EXAMINE_REQUEST, HttpManager.getUrl1(token , workflowid),  getParameter(), null);

                }else{
                    Intent intent1 = new Intent(EvaluationStageDetail.this,ApproveAdd.class);
                    intent1.putExtra("id",ID);
                    intent1.putExtra("isSignature",isSignature);
                    intent1.putExtra("workflowid",workflowid);
                    intent1.putExtra("insnodeid",insnodeid);
                    intent1.putExtra("appuserid",appuserid);
                    startActivityForResult(intent1 ,210);
                }
				break;
			case R.id.right_bar_ll:
				// popupMenuWindow exists here because right_bar_ll only receives this listener in
				// the same initData branch that calls initMenu.
				popupMenuWindow.show(v,300);
				break;
			case R.id.downInImage:
				// Expanding shows the info block, shows the file view only if there are
				// attachments, swaps the arrow images and drops the approval view's top margin;
				// the upInImage case reverses all of these.
				layout_info.setVisibility(View.VISIBLE);
				if(fileList.size()>0){
					fileinfo_layout.setVisibility(View.VISIBLE);
				}
				downInImage.setVisibility(View.GONE);
				upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
				break;
			case R.id.upInImage:
				layout_info.setVisibility(View.GONE);
				fileinfo_layout.setVisibility(View.GONE);
				downInImage.setVisibility(View.VISIBLE);
				upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
				break;
			default:
				break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(210 == requestCode && resultCode == RESULT_OK){
			setResult(RESULT_OK, new Intent());
			finish();
        }else if (1001 == requestCode && resultCode == RESULT_OK) {
            isUpdate = true;
            getDetailData(DETAIL_REQUEST);
        }
	}


    /**
     * Request ids handed to netHelper and switched on in onResponse; they must stay distinct,
     * because a reply is routed only by this id. Activity result codes 1001 and 210 are a separate
     * numbering.
     */
    private final int DETAIL_REQUEST = 1; // 请求详情数据
    private final int EXAMINE_REQUEST = 2; // 审批
    private final int CHANGE_REQUEST = 3;
    private final int DELETE_REQUEST = 4; // 删除、撤销
    private final int LOOKATTACH_REQUEST = 5; // 附件
    private final int APPROVAL_REQUEST = 6; // 审批详情
    /**
     * Called at start and after each OK 1001 result; on success onResponse replaces detailBean and
     * redraws through initData.
     */
    private void getDetailData(int requestType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(requestType, HttpManager.getTeacherLeadApprenticeMonthCheckDetail, map, null);
    }

	@Override
	protected void onResponse(BaseResponse response, int id) {
		super.onResponse(response, id);
		switch (id) {
			case DETAIL_REQUEST: // 查询数据
				if (response.getCode() == 200) {
					response.getData();
					// Overwrites detailBean on each load, including reloads after an edit.
					detailBean = response.getJsonToEntityClass(EvaluationStageInfo.class, response);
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
			case EXAMINE_REQUEST:
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
                    // A successful examine call is followed by a refetch of the approval state.
                    getApprovalData();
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
			case CHANGE_REQUEST:
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					setResult(RESULT_OK);
					finish();
				}else {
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
			case DELETE_REQUEST:
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					setResult(RESULT_OK);
					finish();
				} else {
					isNotTwohundred(response);
					if (response.getCode() == 103) {
						// Unlike the other branches, the expiry message here is fixed text rather
						// than the server's description.
						UIUtils.showToast("身份过期，请重新登录");
						ActivityCollector.onDestroyAll();
						Intent intent = new Intent(EvaluationStageDetail.this, LoginActivity.class);
						startActivity(intent);
						finish();
					}
				}
				break;
			case LOOKATTACH_REQUEST:
				if (response.getCode() == 200) {
					// Unchecked cast of parseList's List<?>. Because the list is replaced, a
					// reload shows only the latest attachments.
					List<FileMsg> filelist = (List<FileMsg>)parseList(response.getData());
					fileList = filelist;
					fileinfo_layout.setAdapter(filelist);
					// update reveals the file view only when the new list is non-empty.
					update();
				} else {
					isNotTwohundred(response);
					if (response.getCode() == 103) {
						UIUtils.showToast(response.getDes());
						ActivityCollector.onDestroyAll();
						startActivity(LoginActivity.class);
						finish();
					} else {
						UIUtils.showToast(response.getDes());
						// An attachment failure other than 103 closes the whole detail screen, not
						// just the file view.
						finish();
					}
				}
				break;
			case APPROVAL_REQUEST:
				if (response.getCode() == 200) {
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
			default:
				break;
		}
	}


	/**
	 * EventBus subscriber: an UpdateInfo whose isUpdate is true refreshes the approval info, but
	 * only once a workflow id is known.
	 */
	@Subscribe
	public void getEventBus(UpdateInfo mark) {
		if (mark.isUpdate()) {
			if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
			}
		}
	}

	/**
	 * Shows the file view when attachments exist but never hides it; hiding is done by the
	 * upInImage case in onClick.
	 */
	public void update() {
		if (fileList.size() > 0) {
			fileinfo_layout.setVisibility(View.VISIBLE);
			fileinfo_layout.setBackgorund();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// 将审批情况实时更改
		if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
		}
	}

	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);

	}

	/**
	 * 弹出下拉框
	 */
	private void getPopupWindow() {

		// Shows the existing window, or builds one when it is null; initPopupWindow shows the new
		// window itself. The x offset right-aligns it with the bar: a bar 200 px wide and content
		// measured at 150 px give an offset of 50.
		if (null != popupWindow) {
			popupWindow.showAsDropDown(right_bar_ll,
					right_bar_ll.getWidth()
							- popupWindow.getContentView().getMeasuredWidth(),
					0, Gravity.START);
		} else {
			initPopupWindow();
		}
	}

	/**
	 * 创建下拉框
	 */
	protected void initPopupWindow() {
		// Inflates the drop-down, wires its buttons and shows it. The final true in the
		// constructor makes the window focusable.
		final View popipWindow_view = getLayoutInflater().inflate(
				R.layout.main_popup_task_detial, null, false);

		popupWindow = new PopupWindow(popipWindow_view,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

		// 设置popupWindow弹出窗体动画效果
		popupWindow.setAnimationStyle(R.style.AnimationActivity);

		// 设置popupWindow触摸点击事件
		popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (null != popipWindow_view && popipWindow_view.isShown()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				// Returning false lets the touch still reach the buttons after the window is
				// dismissed.
				return false;
			}
		});

		// 设置popupWindow背景颜色
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));

		// 按钮响应
		Button feedbackButton = (Button) popipWindow_view
				.findViewById(R.id.button_feedback);
		Button editButton = (Button) popipWindow_view
				.findViewById(R.id.button_edit);
		Button changeButton = (Button) popipWindow_view
				.findViewById(R.id.button_change);

		Button publishButton = (Button) popipWindow_view
				.findViewById(R.id.button_publish);
		Button updateStateButton = (Button) popipWindow_view
				.findViewById(R.id.button_updateState);
		Button detialButton = (Button) popipWindow_view
				.findViewById(R.id.button_detial);
		Button feedbackDetialButton = (Button) popipWindow_view
				.findViewById(R.id.button_feedbackdetail);

        // Button set by state. A type of "6" leaves only delete; ApplyState "2" leaves only
        // withdraw; "4" gives edit, withdraw and delete; "5" only delete; "6" edit and delete; any
        // other value keeps the layout's defaults. The listeners below act by button, not label:
        // feedbackButton always opens the editor, editButton deletes when type is "6" and
        // withdraws otherwise, and changeButton always deletes.
        if (type.equals("6")) {
            feedbackButton.setVisibility(View.GONE);
            editButton.setText("删除");
            changeButton.setVisibility(View.GONE);
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detialButton.setVisibility(View.GONE);
            feedbackDetialButton.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            feedbackButton.setVisibility(View.GONE);
            editButton.setText("撤销");
            changeButton.setVisibility(View.GONE);
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detialButton.setVisibility(View.GONE);
            feedbackDetialButton.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            feedbackButton.setText("编辑");
            editButton.setText("撤销");
            changeButton.setText("删除");
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detialButton.setVisibility(View.GONE);
            feedbackDetialButton.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            feedbackButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            changeButton.setText("删除");
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detialButton.setVisibility(View.GONE);
            feedbackDetialButton.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            feedbackButton.setText("编辑");
            editButton.setVisibility(View.GONE);
            changeButton.setText("删除");
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detialButton.setVisibility(View.GONE);
            feedbackDetialButton.setVisibility(View.GONE);
        }

        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                BaseApplication.isEditData = true;
                Intent intent = new Intent(
                        EvaluationStageDetail.this,
                        ZhongrXApplyAddEdit.class);
                intent.putExtra("editData", detailBean);
                // Uses code 210, so an OK result from the editor closes this screen as well.
                startActivityForResult(intent, 210);
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (type.equals("6")) {
                    dialog2 = UsualDialogger
                            .Builder(EvaluationStageDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener(
                                    "确定",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Deletes by record ID through getUrl3; the reply goes
                                            // to the DELETE_REQUEST branch.
                                            netHelper.getOrPostRequest(DELETE_REQUEST, HttpManager.getUrl3(token, ID), getParameter(), null);

                                        }
                                    })
                            .setOnCancelClickListener("取消",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).build();
                    dialog2.shown();
                } else {
                    // 撤销
                    dialog2 = UsualDialogger
                            .Builder(EvaluationStageDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener(
                                    "确定",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Withdraws by workflow id through getUrl2 but reuses
                                            // DELETE_REQUEST, so success also closes the screen
                                            // with RESULT_OK.
                                            netHelper.getOrPostRequest(DELETE_REQUEST, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                                        }
                                    })
                            .setOnCancelClickListener("取消",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).build();
                    dialog2.shown();
                }
			}
		});
		
		
		changeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog2 = UsualDialogger.Builder(EvaluationStageDetail.this)
						.setTitle("提示")
						.setMessage("确定要删除该流程吗?")
						.setOnConfirmClickListener("确定",
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
                                        netHelper.getOrPostRequest(DELETE_REQUEST, HttpManager.getUrl3(token, ID), getParameter(), null);
									}
								})
						.setOnCancelClickListener("取消",
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
									}
								}).build();
				dialog2.shown();
			}
		});
		// 显示popupWindow
		popupWindow.showAsDropDown(right_bar_ll,
				right_bar_ll.getWidth()
						- popupWindow.getContentView().getMeasuredWidth(), 0,
				Gravity.START);
	}

	protected String getParameter() {
		// Every caller here gets null, so all values these requests carry are in the URL query
		// strings.
		return null;
	}

}
