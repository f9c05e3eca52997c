/*
 * Screen for adding or editing a seal archive record. initView binds the views and registers with
 * EventBus. When the shared BaseApplication.isEditData flag is set, it fills the form from the
 * record passed in the intent. Each picked field holds a display name in its text and the matching
 * ID in its hint. submitSignetRecordData validates the form and posts it, and onResponse routes
 * replies by request id: 1 for save or update, 2 for the list of selectable seals. The edit flag
 * is cleared by the back bar, the back key and onDestroy, so the next opening starts in add mode
 * unless the flag is set again.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.seal.GetSignetRecordDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SaveSignetRecordActivity extends BaseActivity implements View.OnClickListener{


	    @BindView(R.id.left_bar_ll)
	    LinearLayout left_bar_ll; //返回


	    @BindView(R.id.title_tv)
	    TextView title_tv;

	    @BindView(R.id.seal_tv)
	    TextView seal_tv; //选择印章

	    @BindView(R.id.save_file_type_tv)
	    TextView save_file_type_tv; //存档类型

	    @BindView(R.id.receive_empl_name_tv)
		TextView receive_empl_name_tv; //领取人

	   	@BindView(R.id.receive_date_tv)
	   	TextView receive_date_tv; //领取日期

		@BindView(R.id.spurpose_et)
	    EditText spurpose_et; //用途

		@BindView(R.id.common_add_title_tv)
	   	TextView common_add_title_tv; //备注标题

		@BindView(R.id.required_tv)
	  		TextView required_tv; //备注是非必填标题


	    @BindView(R.id.common_add_et)
	    EditText common_add_et; //添加备注


	    @BindView(R.id.work_feedback_submit_btn)
	    Button submit_btn;

	    /**
	     * Read once when the activity is constructed; a token stored later during this screen's
	     * life is not seen.
	     */
	    private String token = SPUtils.getString("token", "");
		private Dialog mLoadingDialog;
		/**
		 * Set only in edit mode; it supplies the record ID sent on submit.
		 */
		private GetSignetRecordDetailBean.ListBean signetRecordEditData;

    	@Override
	    protected void initView() {
	        ButterKnife.bind(this);
	        // Matched by the unregister call in onDestroy; it lets the employee picker's
	        // ShareUserEvb reach getEventBus.
	        EventBus.getDefault().register(this);
	        left_bar_ll.setOnClickListener(this);
			seal_tv.setOnClickListener(this);
			save_file_type_tv.setOnClickListener(this);
			receive_empl_name_tv.setOnClickListener(this);
			receive_date_tv.setOnClickListener(this);
			common_add_title_tv.setText("备注");
			common_add_et.setHint("请输入备注...");
	        submit_btn.setOnClickListener(this);
			if (BaseApplication.isEditData){
				title_tv.setText("印章存档记录编辑");
				// Names go into the text and IDs into the hints. Submit reads signetID,
				// saveFileType and receiveEmplID back from the hints, so every path that fills
				// these views must keep that split.
				signetRecordEditData = (GetSignetRecordDetailBean.ListBean) getIntent().getSerializableExtra("signetRecordEditData");
				seal_tv.setText(signetRecordEditData.getSignetName());
				seal_tv.setHint(signetRecordEditData.getSignetID());
				save_file_type_tv.setText(signetRecordEditData.getSaveFileTypeName());
				save_file_type_tv.setHint(signetRecordEditData.getSaveFileType());
				receive_empl_name_tv.setText(signetRecordEditData.getReceiveEmplName());
				receive_empl_name_tv.setHint(signetRecordEditData.getReceiveEmplID());
				receive_date_tv.setText(signetRecordEditData.getReceiveDate());
				spurpose_et.setText(signetRecordEditData.getPurpose());
				common_add_et.setText(signetRecordEditData.getRemark());
			}else{
				title_tv.setText("印章存档记录新增");
			}

	    }

	    @Override
	    protected int getLayoutId() {
	        return R.layout.activity_save_signet_record;
	    }

	    @Override
	    public void onClick(View v) {
	        switch (v.getId()) {
	            case R.id.left_bar_ll:
					// Clears the shared flag before leaving, so a later add screen is not treated
					// as an edit.
					BaseApplication.isEditData = false;
	                finish();
	                break;
				case R.id.receive_date_tv:

					UIUtils.showShiftSelect(this,receive_date_tv);

					break;

				case R.id.receive_empl_name_tv:
					Bundle receive = new Bundle();
					receive.putString("role", "all");
					receive.putBoolean("isMulitSelect", false);
					// NUMBER "0" tags the picker's reply; getEventBus accepts only events whose
					// number is "0".
					receive.putString("NUMBER", "0");
					receive.putString("type", "-1");
					startActivity(SelectMuiltEmplListActivity.class, receive);
					break;
				case R.id.save_file_type_tv:
					List<DiaLogBean> stringArrayList = UIUtils.customDiaLog(new String[]{"公司内部使用", "印章外借使用"});
					UIUtils.showSelectDialog(this, stringArrayList, save_file_type_tv);
					break;
				case R.id.seal_tv:
					String enableRecord = getEnableRecord();
					// The seal list is fetched on every tap as request id 2. getParameter gives
					// null params, so the token in the URL is the only value sent.
					netHelper.getOrPostRequest(2, enableRecord, getParameter(), null);
					break;
	            case R.id.work_feedback_submit_btn:
	                submitSignetRecordData();
	                break;
	            default:
	                break;
	        }
	    }

		private void submitSignetRecordData() {
			// Only the first empty field is reported. The checks read the visible text, while the
			// values sent for the three picked fields come from their hints.
			if (seal_tv.getText().toString().equals("")) {
				UIUtils.showToast("请选择印章");
			} else if (save_file_type_tv.getText().toString().equals("")) {
				UIUtils.showToast("请选择存档类型");
			} else if (receive_empl_name_tv.getText().toString().equals("")) {
				UIUtils.showToast("请选择领取人");
			} else if (receive_date_tv.getText().toString().equals("")) {
				UIUtils.showToast("请选择领取日期");
			} else if (spurpose_et.getText().toString().equals("")) {
				UIUtils.showToast("用途不能为空");
			}else{
				Map<String, String> params = new HashMap<>();
				params.put("token", token);
				// An empty id marks a new record; in edit mode the ID comes from the record passed
				// in the intent.
				params.put("id", BaseApplication.isEditData?signetRecordEditData.getID():"");
				params.put("signetID", seal_tv.getHint().toString());
				params.put("saveFileType", save_file_type_tv.getHint().toString());
				params.put("receiveEmplID", receive_empl_name_tv.getHint().toString());
				params.put("receiveDate", receive_date_tv.getText().toString());
				params.put("purpose", spurpose_et.getText().toString());
				params.put("remark", common_add_et.getText().toString());
				if(BaseApplication.isEditData){
					netHelper.postRequest(1, HttpManager.updataSignetRecord, params, null);
				}else{
					netHelper.postRequest(1, HttpManager.saveSignetRecord, params, null);
				}

				//启动进度条动画
				mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
				mLoadingDialog.show();
				submit_btn.setEnabled(false);

			}
		}

		/**
		 * Turns the seal list into dialog rows: each CountBean's value becomes the key and its
		 * text becomes the value, with an empty count. Items must be CountBean, as parseList
		 * yields, or the cast throws.
		 */
		private List<DiaLogBean> getDiaLog(List<?> countList) {
			List<DiaLogBean> beanLists = new ArrayList<>();
			for (int i = 0; i < countList.size(); i++) {
				CountBean countBean = (CountBean) countList.get(i);
				DiaLogBean diaLogBean = new DiaLogBean();
				if (i == countList.size()) {
					diaLogBean.setKey("");
				} else {
					diaLogBean.setKey("" + countBean.getValue()+"");
				}
				diaLogBean.setValue(countBean.getText());
				diaLogBean.setCount("");
				beanLists.add(diaLogBean);
			}
			return beanLists;
		}

		public String getEnableRecord(){
			return HttpManager.getEnableRecord + "?token=" + token;
		}

		@Override
		protected void onResponse(BaseResponse response, int id) {
			super.onResponse(response, id);
			switch (id) {
				case 1:
					if (response.getCode() == 200) {
						UIUtils.showToast(response.getDes());
						// CLEAR_TOP returns to an existing list screen in the task and drops the
						// screens above it, including this one.
						Intent intent = new Intent(SaveSignetRecordActivity.this, GetSignetRecordListActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
					}else if (response.getCode() == 103) {
						UIUtils.showToast(response.getDes());
						// Code 103 is handled the same way for both requests: a toast, then
						// ActivityCollector.onDestroyAll, then the login screen.
						ActivityCollector.onDestroyAll();
						startActivity(LoginActivity.class);
						finish();
					} else {
						UIUtils.showToast(response.getDes());
						if (mLoadingDialog != null){
							mLoadingDialog.dismiss();
							submit_btn.setEnabled(true);
						}
					}
					break;
				case 2:
					if (response.getCode() == 200) {
						List<?> countList = parseList(response.getData());
						// An empty list shows a toast instead of an empty dialog.
						if (countList.size() > 0) {
							showSelect(countList);
						} else {
							UIUtils.showToast("没有可选择的印章");
						}
					}else if (response.getCode() == 103) {
						UIUtils.showToast(response.getDes());
						ActivityCollector.onDestroyAll();
						startActivity(LoginActivity.class);
						finish();
					} else {
						UIUtils.showToast(response.getDes());
						// Any other code while loading seals closes the form and discards what was
						// entered.
						finish();
					}
					break;
				default:
					break;
			}
		}

		protected String getParameter() {
			return null;
		}

		/**
		 * Expects data to hold JSON for a CountBeanList; its list feeds showSelect.
		 */
		protected List<?> parseList(String data) {
			CountBeanList countBeanList = GsonTools.changeGsonToBean(data, CountBeanList.class);

			return countBeanList.getList();
		}

		public void showSelect(List<?> countList) {
			UIUtils.showSelectDialog(this, getDiaLog(countList), seal_tv);
		}


		@Override
		protected void onError(Call call, Exception e, int id) {
			super.onError(call, e, id);
			Log.e("FeedbackWorkPlan", "失败！");
			// The dialog exists only after a submit, so this null check keeps a failed seal-list
			// request from touching it.
			if (null != mLoadingDialog) {
				mLoadingDialog.dismiss();
				submit_btn.setEnabled(true);
			}
		}



	    @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        EventBus.getDefault().unregister(this);
			BaseApplication.isEditData = false;
	    }

		@Subscribe
		public void getEventBus(ShareUserEvb evb) {

			if (evb.getUserName() != null && evb.getNumber().equals("0")) {
				// The name goes into the text and the user ID into the hint, matching the split
				// that submit relies on.
				receive_empl_name_tv.setText(evb.getUserName());
				receive_empl_name_tv.setHint(evb.getUserId());
			}

		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back clears the edit flag before the default handling closes the screen.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Only the back key clears the flag; other keys go straight to the default
				// handling.
				BaseApplication.isEditData = false;
			}
			return super.onKeyDown(keyCode, event);
		}
	}
