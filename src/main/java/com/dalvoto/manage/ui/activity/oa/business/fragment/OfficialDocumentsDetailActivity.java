/*
 * Shows one outgoing official document's details inside a host activity and offers actions that
 * depend on the document type it was launched with. initView binds the views, reads launch extras
 * from the host's Intent and calls getData, which sends the detail URL as request id 1; onResponse
 * then parses the reply and initData fills the views from the first list entry. Clicks are
 * dispatched by view id and, for the two action buttons, by documentType: confirmed server actions
 * go out as request id 2 and close the host, while navigation actions start other screens with
 * bundles built from listBean. The URLs carry token and sendDocID as query parameters.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.document.OfficialDocumentsDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.hr.train.pdfplay;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.oa.document.LaiWenRegistrationAddActivity;
import com.dalvoto.manage.ui.activity.oa.document.OfficeDocSuperviseAddActivity;
import com.dalvoto.manage.ui.activity.oa.document.OfficeDocSuperviseDetailActivity;
import com.dalvoto.manage.ui.activity.oa.document.OfficeDocSuperviseListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

public class OfficialDocumentsDetailActivity extends BaseFragment implements View.OnClickListener {

	/**
	 * Read once when the fragment is created; if no token is stored this is an empty string, and
	 * that value goes into every URL below.
	 */
	private String token = SPUtils.getString("token","");
	ImageView head_iv;
	TextView	 name_tv_data;
	TextView perfor_checkName_tv_data;
	TextView apply_date_tv;
	TextView one_tv;
	TextView two_tv;
	TextView three_tv;
	TextView four_tv;
	TextView five_tv;
	TextView six_tv;
	TextView seven_tv;
	TextView eight_tv;

	LinearLayout look_ll;//查看文件布局
	/**
	 * type, appuserid, insnodeid, workflowid and isSignature are filled only when the host was
	 * opened in draft-process mode; see initView.
	 */
	private String type="";
	private String ApplyState="";
	private String isSignature="";
	private String appuserid="";

	private String insnodeid="";
	private String workflowid="";
	private PopupWindow popupWindow=null;
	private UsualDialogger dialog2 = null;
	/**
	 * Identifier of the document; each URL helper appends it, so initView must set it before
	 * getData runs.
	 */
	private	String sendDocID = "";
	private	String sendDoc_rangeID = "";
	/**
	 * "0" means no supervision exists yet, so the supervise action opens the create screen; any
	 * other value opens the existing one. Set only when documentType is "3".
	 */
	private	String isSupervise = "";
	private	String rangeID = "";

	TextView send_text_range_tv;
	TextView main_delivery_tv;
	TextView make_a_copy_for_tv;
	LinearLayout plan_detail_attach_ll;
	TextView plan_detail_attach_tv;


	/**
	 * Decides what each action button does in onClick, where it is parsed with Integer.valueOf, so
	 * a non-numeric value makes those clicks throw NumberFormatException.
	 */
	private String documentType = ""; //单据类型

	public OfficialDocumentsDetailActivity() {
		// Required empty public constructor
	}


	@Override
	public void lazyLoad() {

	}

    @Override
    public void onClick(View v) {
        // Views are told apart by id; the two action buttons then branch on documentType, and a
        // type with no case does nothing.
        switch (v.getId()) {
            case R.id.button_edit: //删除&督办
                // For this button, type 0 deletes after confirmation and type 2 opens the
                // supervision list; other types do nothing.
                switch (Integer.valueOf(documentType)) {
                    case 0: //删除
                        dialog2=UsualDialogger.Builder(getActivity())
                                .setTitle("提示")
                                .setMessage("确定要删除吗?")
                                .setOnConfirmClickListener("确定",
                                        v2 -> {
                                // Request id 2 routes the reply to the action branch of
                                // onResponse; the host is finished right after sending, without
                                // waiting for that reply.
                                netHelper.getOrPostRequest(2, deleteOffice(),getParameter(),null);
                                getActivity().finish();
                            }).setOnCancelClickListener("取消",
                                        v2 -> {
                            }).build().shown();
                        break;
                    case 2: //督办列表
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("sendDocID", sendDocID);
                        startActivity(OfficeDocSuperviseListActivity.class, bundle2);
                        break;
                }
                break;

            case R.id.button_feedback: //提交&签发&归档&督办&来文
                // Type 0 submits, 1 signs, 2 archives, 3 opens supervision and 6 registers an
                // incoming document; types 0 to 2 confirm first and send request id 2, while 3 and
                // 6 only start screens.
                switch (Integer.valueOf(documentType)) {
                    case 0: //提交
                        dialog2=UsualDialogger.Builder(getActivity())
                                .setTitle("提示")
                                .setMessage("确定要提交吗?")
                                .setOnConfirmClickListener("确定",
                                        v2 -> {
                                netHelper.getOrPostRequest(2, submitOffice(),getParameter(),null);
                                getActivity().finish();
                            }).setOnCancelClickListener("取消",
                                        v2 -> {
                            }).build().shown();
                        break;
                    case 1: //签发
                        dialog2=UsualDialogger.Builder(getActivity())
                                .setTitle("提示")
                                .setMessage("确定要签发吗?")
                                .setOnConfirmClickListener("确定",
                                        v2 -> {
                                netHelper.getOrPostRequest(2, updateSignState(),getParameter(),null);
                                getActivity().finish();
                            }).setOnCancelClickListener("取消",
                                        v2 -> {
                            }).build().shown();
                        break;
                    case 2: //归档
                        dialog2=UsualDialogger.Builder(getActivity())
                                .setTitle("提示")
                                .setMessage("确定要归档吗?")
                                .setOnConfirmClickListener("确定",
                                        v2 -> {
                                netHelper.getOrPostRequest(2, updateIsPlaceFile(),getParameter(),null);
                                getActivity().finish();
                            }).setOnCancelClickListener("取消",
                                        v2 -> {
                            }).build().shown();
                        break;
                    case 3: //督办
                        // Reads listBean for the title, so this path needs the detail response to
                        // have been parsed first.
                        if (isSupervise.equals("0")) { //新建督办
                            Bundle bundle5 = new Bundle();
                            bundle5.putString("title", listBean.getTitle());
                            bundle5.putString("id", sendDoc_rangeID);
                            startActivity(OfficeDocSuperviseAddActivity.class, bundle5);
                        } else { //进入督办
                            Bundle bundle = new Bundle();
                            bundle.putString("title", listBean.getTitle());
                            bundle.putString("sendDoc_rangeID", sendDoc_rangeID);
                            startActivity(OfficeDocSuperviseDetailActivity.class, bundle);
                        }
                        break;
                    case 6: //来文
                        Intent intent2=new Intent(getActivity(), LaiWenRegistrationAddActivity.class);
                        // The rangeID from the launch extras is written into the loaded bean so
                        // that the bean passed as the laiWenData extra carries it to the
                        // registration screen.
                        listBean.setRangeID(rangeID);
                        intent2.putExtra("laiWenData", listBean);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);
                        break;
                }
                break;

			case R.id.plan_detail_attach_tv:
				lookAttach();
				break;

			case R.id.look_ll: //查看文件
				// fileID, trainCourseID and trainLecturerID go out empty; the PDF viewer gets the
				// document's main body path and a fixed title.
				Bundle bundle = new Bundle();
				bundle.putString("token", token);
				bundle.putString("ID", listBean.getID());
				bundle.putString("fileID", "");
				bundle.putString("trainCourseID", "");
				bundle.putString("trainLecturerID", "");
				bundle.putString("fileName", "公文发文详情");
				bundle.putString("pathUrl", listBean.getMainBodyPath());
				startActivity(pdfplay.class, bundle);  //手机端的pdf查看
				break;
        }
    }

	@Override
	protected void initView() {
		// Must run before any view field is used; it fills them from the root view's layout.
		ButterKnife.bind(this, getRootView());
		Intent intent=getActivity().getIntent();
		// A global flag picks which set of extras the host was launched with: draft-process mode
		// reads id, type and workflow keys, the other mode reads sendDocID and documentType. Both
		// branches assume getExtras() is non-null.
		if (BaseApplication.isReceiveDraftProcessDetailPage) {
			sendDocID = intent.getExtras().getString("id");
			type = intent.getExtras().getString("type");
			appuserid = intent.getExtras().getString("appuserid");
			insnodeid = intent.getExtras().getString("insnodeid");
			workflowid = intent.getExtras().getString("workflowid");
			if (type.equals("1")) {
				isSignature = intent.getExtras().getString("isSignature");
			}
		} else {
			sendDocID = intent.getExtras().getString("sendDocID");
			documentType = intent.getExtras().getString("documentType");
			if (documentType.equals("3")) {
				sendDoc_rangeID = intent.getExtras().getString("sendDoc_rangeID");
				isSupervise = intent.getExtras().getString("isSupervise");
			}
			if (documentType.equals("6")) { //来文的类型
				rangeID = intent.getExtras().getString("rangeID");
			}

			// Types 4, 5, 7 and 8 skip this; for every other type the host is cast to
			// BusinessDetails, so a host of any other class throws ClassCastException here.
			if (!documentType.equals("4") && !documentType.equals("5") && !documentType.equals("7") && !documentType.equals("8")) {
				BusinessDetails businessDetails = (BusinessDetails) getActivity();
				businessDetails.setShowNenu();
			}
		}

		plan_detail_attach_tv.setOnClickListener(this);
		// The file row stays unclickable until initData has a listBean, because its click handler
		// reads listBean.
		look_ll.setOnClickListener(null);
		getData();
	}


	private void initData() {
		// Only the first list entry is shown; an empty list leaves every view, and the file row's
		// missing click handler, as they were.
		if (officialDocumentsDetailBean.getList().size()>0){
			listBean = officialDocumentsDetailBean.getList().get(0);
			// A null or empty picture path keeps the layout's default head image; otherwise the
			// picture is loaded into head_iv through GlideUtils.
			if (listBean.getPicturePath()==null||listBean.getPicturePath().equals("")){
			}else {
				GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), (listBean.getPicturePath()), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
			}
			// The attachment row is only ever made visible here, never hidden again, and
			// getAttachId is assumed non-null.
			if (!listBean.getAttachId().equals("")) {
				plan_detail_attach_ll.setVisibility(View.VISIBLE);
			}
			name_tv_data.setText("拟稿人:"+listBean.getEmployeeName());
			perfor_checkName_tv_data.setText("拟稿部门:"+listBean.getDepartName());
			apply_date_tv.setText(listBean.getCreateTime());
			one_tv.setText(listBean.getTitle());
			two_tv.setText(listBean.getSubjectWordsName());
			three_tv.setText(listBean.getWordNumberName());
			four_tv.setText(listBean.getTypeName());
			// A secret period of "0" shows as 不保密; any other value is shown as given, so "10"
			// shows 10.
			five_tv.setText(listBean.getSecretYears().equals("0") ? "不保密" : listBean.getSecretYears());
			six_tv.setText(listBean.getNumCopies());
			seven_tv.setText(listBean.getSecretLevelName());
			eight_tv.setText(listBean.getUrgentName());

			UIUtils.setTextIndent(getActivity(), send_text_range_tv, listBean.getSendDocRange());
			UIUtils.setTextIndent(getActivity(), main_delivery_tv, listBean.getSendDocMD());
			UIUtils.setTextIndent(getActivity(), make_a_copy_for_tv, listBean.getSendDocCC());

			look_ll.setOnClickListener(this);
		}

	}

	private void lookAttach() {
		// Guards against clicks that arrive before the detail has loaded.
		if (listBean == null) return;
		Bundle bundle = new Bundle();
		bundle.putString("attachId", listBean.getAttachId());
		bundle.putString("title", "公文发文标题");
		bundle.putString("content", listBean.getTitle());
		startActivity(LookAttachListActivity.class, bundle);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_official_documents_detail;
	}

	//是否每次都刷新数据
	protected boolean isRefreshEveryTime() {
		return true;
	}

	/**
	 * Returning null means every request here sends its identifiers only in the URL query string.
	 */
	protected String getParameter() {
		return null;
	}

	private OfficialDocumentsDetailBean officialDocumentsDetailBean = null;
	private OfficialDocumentsDetailBean.ListBean listBean = null;
	/**
	 * If checkUrl rejects the URL, nothing is requested and the views stay empty.
	 */
	public void getData() {
		if(!netHelper.checkUrl(getUrl()))
			return;
		netHelper.getOrPostRequest(1,getUrl(),getParameter(),null);
	}

	protected String getUrl() {
		// With token "abc" and sendDocID "42" this yields the detail base URL followed by
		// ?token=abc&sendDocID=42; the action helpers below use the same shape with their own
		// base.
		return HttpManager.get_FaWen_OfficeDocDetail + "?token=" + token + "&sendDocID=" + sendDocID;
	}

	protected String submitOffice() {
		return HttpManager.get_FaWen_OfficeDoc_submit + "?token=" + token + "&sendDocID=" + sendDocID;
	}

	protected String deleteOffice() {
		return HttpManager.get_FaWen_OfficeDoc_delete + "?token=" + token + "&sendDocID=" + sendDocID;
	}

	protected String updateSignState() {
		return HttpManager.get_FaWen_OfficeDoc_updateSignState + "?token=" + token + "&sendDocID=" + sendDocID;
	}

	protected String updateIsPlaceFile() {
		return HttpManager.get_FaWen_OfficeDoc_updateIsPlaceFile + "?token=" + token + "&sendDocID=" + sendDocID;
	}

	protected String removeDistributeVehicle() {
		return HttpManager.removeDistributeVehicle + "?token=" + token + "&id=" + sendDocID;
	}
	protected String getUrl1() {
		return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
	}

	protected String getUrl2() {
		return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
	}

	protected String getUrl3() {
		String token = SPUtils.getString("token", "");
		return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + sendDocID;
	}


	@Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the reply first; the switch then routes by the request id given
        // when it was sent.
        super.onResponse(response, id);
        switch (id){
            case 1: //数据
                // 200 parses the data into the bean and fills the views; 103 shows the message,
                // closes every tracked activity and returns to login; any other code shows the
                // message and closes the host.
                if (response.getCode() == 200) {
					response.getData();
					officialDocumentsDetailBean = response.getDataBean(OfficialDocumentsDetailBean.class);
					initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
					getActivity().finish();
                }
                break;
            case 2: //提交&删除&签发&归档
                // On success only the server's message is shown, since the confirm handler already
                // called finish when it sent the request.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 3:
                // Unlike id 2, success here also finishes the host.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
					getActivity().finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
					getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
					getActivity().finish();
                }
                break;
			case 4:
				if(response.getCode() == 200){
					UIUtils.showToast(response.getDes());
					getActivity().finish();
				}else{
					// Any non-200 reply goes to the base class's isNotTwohundred first; 103
					// additionally shows a fixed expired-session message and returns to login.
					isNotTwohundred(response);
					if (response.getCode() == 103) {
						UIUtils.showToast("身份过期，请重新登录");
						ActivityCollector.onDestroyAll();
						startActivity(new Intent(getActivity(), LoginActivity.class));
						getActivity().finish();
					}
				}
				break;
        }
    }
}
