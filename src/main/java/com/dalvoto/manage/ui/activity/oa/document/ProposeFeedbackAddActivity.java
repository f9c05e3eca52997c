/*
 * Lets the user add a feedback entry to a received document's proposed handling. initView reads
 * four ids and the handling text from the launching Intent, shows the text, and wires the back
 * bar, the state picker and the submit button to onClick. Submitting posts the typed content, the
 * chosen state and the ids under request id 1, then shows a loading dialog and disables the
 * button. onResponse or onError then either leaves the screen or dismisses the dialog and
 * re-enables the button. The token is read from SPUtils once, when the activity instance is
 * created.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ProposeFeedbackAddActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.left_bar_ll) LinearLayout left_bar_ll;
  @BindView(R.id.title_tv) TextView title_tv;

  @BindView(R.id.deal_with_content_tv) TextView deal_with_content_tv;

  @BindView(R.id.process_state_ll) LinearLayout process_state_ll;
  @BindView(R.id.process_state_tv) TextView process_state_tv;

  @BindView(R.id.common_add_title_tv) TextView common_add_title_tv;
  @BindView(R.id.required_tv) TextView required_tv;
  @BindView(R.id.common_add_et) EditText common_add_et;

  @BindView(R.id.work_feedback_submit_btn)
  Button submit_btn;

  /** 加载圈 */
  private Dialog mLoadingDialog;


  /**
   * These start empty but are overwritten in initView from Intent extras, which are null when a
   * key is absent. They are posted unchanged with the feedback.
   */
  private String dealWithContent = "";
  private String rDocDealWithID = "";
  private String receiveDocID = "";
  private String rangeID = "";
  private String token = SPUtils.getString("token", "");

  @Override
  protected int getLayoutId() {
    return R.layout.activity_propose_feedback_add;
  }

  @Override
  protected void initView() {
    ButterKnife.bind(this);

    Intent intent = getIntent();
    // getExtras() is used directly, so the screen must be started with a Bundle holding these
    // keys.
    dealWithContent = intent.getExtras().getString("dealWithContent");
    rDocDealWithID = intent.getExtras().getString("rDocDealWithID");
    receiveDocID = intent.getExtras().getString("receiveDocID");
    rangeID = intent.getExtras().getString("rangeID");

    title_tv.setText("拟办反馈新增");

    UIUtils.setTextIndent(this, deal_with_content_tv, dealWithContent);

    left_bar_ll.setOnClickListener(this);
    process_state_ll.setOnClickListener(this);

    common_add_title_tv.setText("反馈内容");
    common_add_et.setHint("请输入反馈内容...");
    required_tv.setVisibility(View.VISIBLE);

    submit_btn.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.left_bar_ll:
        finish();
        break;
      case R.id.process_state_ll:
        String[] arr = new String[]{"处理中", "已完成"};
        // process_state_tv is handed to the select dialog together with the two state choices.
        // submitFeedbackData later reads the state from that view's hint, not from its text.
        UIUtils.showSelectDialog(ProposeFeedbackAddActivity.this,
                UIUtils.getCustomDiaLog(arr), process_state_tv);
        break;
      case R.id.work_feedback_submit_btn:
        submitFeedbackData();
        break;
    }
  }

  private void submitFeedbackData() {
    // Only an exactly empty string is refused. Content made only of spaces passes and is posted.
    if (!common_add_et.getText().toString().equals("")) {
      Map<String, String> map = new HashMap<>();
      map.put("token", token);
      map.put("rDocDealWithID", rDocDealWithID);
      map.put("receiveDocID", receiveDocID);
      map.put("rangeID", rangeID);
      map.put("dealWithState", process_state_tv.getHint().toString());
      map.put("dealWithContent", common_add_et.getText().toString());
      // Request id 1 routes the reply to case 1 of onResponse. The dialog and the disabled button
      // set up below are undone there on failure, or in onError.
      netHelper.postRequest(1, HttpManager.save_SW_ProposeFeedbackAdd, map, null);
      mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
      mLoadingDialog.show();
      submit_btn.setEnabled(false);
    } else UIUtils.showToast("反馈内容不能为空");
  }

  @Override
  protected void onResponse(BaseResponse response, int id) {
    super.onResponse(response, id);
    // Code 200 is success. Code 103 closes every activity and opens the login screen. Any other
    // code shows the server message and allows submitting again.
    switch (id) {
      case 0:
        if (response.getCode() == 200) {
          UIUtils.showToast(response.getDes());
          finish();
        } else if (response.getCode() == 103) {
          UIUtils.showToast(response.getDes());
          ActivityCollector.onDestroyAll();
          startActivity(LoginActivity.class);
          finish();
        } else {
          UIUtils.showToast(response.getDes());
          // The null check matters because the dialog exists only after a submit. The button is
          // re-enabled only inside this branch.
          if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
          }
        }
        break;
      case 1:      //拟办反馈提交
        if (response.getCode() == 200) {
          UIUtils.showToast(response.getDes());

          Intent intent = new Intent(ProposeFeedbackAddActivity.this, MyProposeListActivity.class);
          //清除栈中列表页之上的页面
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
          finish();
        } else if (response.getCode() == 103) {
          UIUtils.showToast(response.getDes());
          ActivityCollector.onDestroyAll();
          startActivity(LoginActivity.class);
          finish();
        } else {
          UIUtils.showToast(response.getDes());
          if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
          }
        }
    }
  }

  @Override
  protected void onError(Call call, Exception e, int id) {
    super.onError(call, e, id);
    Log.e("FeedbackWorkPlan", "失败！");
    // A network failure ends the same way for either request id: the dialog goes away and the
    // button works again, and the typed text stays in place.
    if (mLoadingDialog != null) {
      mLoadingDialog.dismiss();
      submit_btn.setEnabled(true);
    }
  }
}
