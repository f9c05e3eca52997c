/*
 * A dialog that shows an address and asks for a remark. Setters called before the first show
 * supply the title, address and button texts. onCreate inflates the layout, and initView applies
 * each non-empty value and sends both button taps to onClick. Cancel tells the optional
 * OnCloseListener with false and dismisses. Confirm reads the remark and, if it is non-empty,
 * posts it in a CameraEvb on the default EventBus and dismisses. Otherwise it shows a toast and
 * stays open.
 */
package com.dalvoto.manage.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvoto.manage.model.bean.evenbusBean.CameraEvb;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import org.greenrobot.eventbus.EventBus;

public class CommomSetSiginAddressDialog extends Dialog implements View.OnClickListener {
    /**
     * Set only by the three-argument constructor; the other constructors leave it null, which the
     * cancel path checks.
     */
    private OnCloseListener listener;
    private Context mContext;
    private TextView titleTv;
    private TextView positiveTv;
    private TextView cancelTv;
    private TextView addressTv;
    private EditText remarkEt;
    private String title;
    private String positiveName;
    private String negativeName;
    private String addressName;
    private String emplName;
    private String workType;
    private String remark = "";
    private String imgPath = "";
    private String clockPhoto = SPUtils.getString("clockPhoto", "");

    public CommomSetSiginAddressDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CommomSetSiginAddressDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public CommomSetSiginAddressDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }

    protected CommomSetSiginAddressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * These setters only store values. initView reads them once during onCreate on the first show,
     * so later calls do not change the views.
     */
    public CommomSetSiginAddressDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomSetSiginAddressDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomSetSiginAddressDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public CommomSetSiginAddressDialog setAddress(String addressName) {
        this.addressName = addressName;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_sigin_address_layout);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.common_sign_title);
        addressTv = (TextView) findViewById(R.id.common_sign_address);
        cancelTv = (TextView) findViewById(R.id.cancel);
        positiveTv = (TextView) findViewById(R.id.positive);
        remarkEt = (EditText) findViewById(R.id.common_sign_remark);
        cancelTv.setOnClickListener(this);
        positiveTv.setOnClickListener(this);

        // TextUtils.isEmpty treats null and "" alike, so any value left unset keeps the layout's
        // text.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(addressName)) {
            addressTv.setText(addressName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTv.setText(negativeName);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            positiveTv.setText(positiveName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                //点击"取消"按钮之后关闭对话框
                if (listener != null) {
                    // false marks a cancel; the listener is not called on the confirm path.
                    listener.onClick(this, false);
                }
                this.dismiss();
                break;
            case R.id.positive:
                // Confirm goes straight to clockPhoto and does not notify the OnCloseListener.
                sendData();
                break;
            default:
                break;
        }
    }

    private void sendData() {

        clockPhoto();
    }

    //确定后将备注内容发送出去并关闭对话框
    private void clockPhoto() {
        String address = addressTv.getText().toString();//地址
        String remark = remarkEt.getText().toString();
        // Only an exactly empty string is rejected; a remark of " " passes and is posted.
        if (!remark.equals("")) {//当备注不为空时
            //将备注内容通过eventBus发送
            CameraEvb cameraEvb = new CameraEvb();
            // The event carries only the remark text.
            cameraEvb.setText(remark);
            //发送eventBus
            EventBus.getDefault().post(cameraEvb);
            this.dismiss();
        } else {//备注为空
            // The dialog stays open so the user can enter the missing text.
            UIUtils.showToast("考勤地点名称不能为空");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
