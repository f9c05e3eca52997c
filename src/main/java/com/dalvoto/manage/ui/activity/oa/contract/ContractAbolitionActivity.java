/*
 * Lets the user choose a date for a contract disposal and submit it. initView reads the page type
 * and display values from intent extras, labels the title and date row by page type, and wires the
 * back bar, the date row and the submit button. Submitting sends request 1 to one of two
 * endpoints, then shows a loading dialog and disables the button. onResponse closes the screen on
 * code 200 and forces a new login on 103; on other codes it re-enables submission, and onError
 * does the same.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

public class ContractAbolitionActivity extends BaseActivity
        implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {


    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup serial_number_layout;
    TextViewItemGroup contractTitle_layout;
    TextViewItemGroup contractName_layout;
    TextViewItemGroup customerName_layout;
    TextViewItemGroup abolition_date_layout;

    Button submit_btn;

    /**
     * contractPage selects the labels ("2", "3" or "4") and the endpoint ("6" means archive).
     */
    private String contractPage = "";
    private String id = "";
    private String serialNum = "";
    private String contractTitle = "";
    private String contractName = "";
    private String customerName = "";
    private String abolitionDate = "";
    /**
     * The token is read once, when the activity object is created.
     */
    private String token = SPUtils.getString("token","");

    private Dialog mLoadingDialog;
    /**
     * This is the date row's inner text view, cached in initView and handed to the date picker.
     */
    TextView abolition_date_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_abolition;
    }


    @Override
    protected void initView() {
        // Binding comes first because every line below uses the bound views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Precondition: the intent must carry extras with a non-null "contractPage", since equals
        // is called on it below.
        contractPage = intent.getExtras().getString("contractPage");
        id = intent.getExtras().getString("id");
        serialNum = intent.getExtras().getString("serialNum");
        contractTitle = intent.getExtras().getString("contractTitle");
        contractName = intent.getExtras().getString("contractName");
        customerName = intent.getExtras().getString("customerName");
        abolitionDate = intent.getExtras().getString("abolitionDate");

        //2、合同废除；3、合同终止；4、合同解除；其余按合同归档显示
        title_tv.setText(contractPage.equals("2") ? "合同废除"
                : contractPage.equals("3") ? "合同终止"
                : contractPage.equals("4") ? "合同解除" : "合同归档");
        // For example, contractPage "3" gives the title 合同终止 and the date label 终止日期. Any value
        // other than "2", "3" or "4", including "6", gets the archive wording.
        abolition_date_layout.setTitleText(contractPage.equals("2") ? "废除日期"
                : contractPage.equals("3") ? "终止日期"
                : contractPage.equals("4") ? "解除日期" : "归档日期");
        serial_number_layout.setText(serialNum);
        contractTitle_layout.setText(contractTitle);
        contractName_layout.setText(contractName);
        customerName_layout.setText(customerName);
        abolition_date_layout.setText(abolitionDate);
        left_bar_ll.setOnClickListener(this);
        abolition_date_layout.setItemOnClickListener(this);
        // The text view must be captured after the row is bound and before any date-row tap,
        // because onItemClick passes it to the picker.
        abolition_date_tv = abolition_date_layout.getTextView();
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll://标题栏返回操作
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitContractAbolitionData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()){
            case R.id.abolition_date_layout:
                // The picker is given this row's own text view as its target.
                UIUtils.showShiftSelect(this,abolition_date_tv);
                break;
        }
    }


    /**
     * 提交合同处理日期
     */
    private void submitContractAbolitionData(){
        // For example, contractPage "2" with id "7" calls changeContractStateByID with "&id=7" and
        // "&type=2", while "6" calls contractArchiveByID with no type. The date is whatever the
        // row shows at the moment of submitting.
        if(!contractPage.equals("6")){
            netHelper.getOrPostRequest(1,HttpManager.changeContractStateByID+
                    "?token="+token+"&id="+id+"&disposeDate="+abolition_date_layout.getText()+
                    "&type="+contractPage,null,null);
        }else{ //合同归档
            netHelper.getOrPostRequest(1,HttpManager.contractArchiveByID+
                    "?token="+token+"&id="+id+"&disposeDate="+abolition_date_layout.getText(),null,null);
        }
        // The dialog and the disabled button block a second submission until a reply or an error
        // comes back.
        mLoadingDialog = new LoadingDialog(this)
                .setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    /**
     * 响应成功
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1://提交
                if (response.getCode() == 200) {
                    // On success the screen simply closes.
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // The dialog and the button are restored together, so the user can correct the
                    // date and submit again.
                    if(mLoadingDialog!= null){
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    /**
     * 响应失败
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        // If the request fails, the dialog and button are restored just as for a non-200 reply, so
        // the user can retry.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if(mLoadingDialog!= null){
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }
}
