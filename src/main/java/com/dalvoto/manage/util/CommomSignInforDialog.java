/*
 * Drives a clock-in confirmation dialog that shows the current time, title, address, a remark
 * field and a photo slot, and hands the result to the rest of the app through EventBus. The dialog
 * registers on EventBus in onCreate and unregisters in dismiss. Tapping the image opens
 * MyCameraActivity. A CameraEvb of type "0" that comes back with a path is loaded into the image
 * view and remembered as imgPath. Confirming checks the photo rule read from SPUtils, then posts a
 * CameraEvb of type "1" with the photo path, remark and isUpdate, and dismisses. Setters must run
 * before the first show, because initView reads them once.
 */
package com.dalvoto.manage.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.model.bean.evenbusBean.CameraEvb;
import com.dalvoto.manage.ui.activity.hr.sign.MyCameraActivity;
import com.dalvoto.managezr.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommomSignInforDialog extends Dialog implements View.OnClickListener {

    private TextView timeTv;
    private TextView cancelTv;
    private TextView positiveTv;
    private EditText remarkEt;
    private TextView addressTv;
    private TextView titleTv;
    private String title;
    private String positiveName;
    private String negativeName;
    private OnCloseListener listener;
    private Context mContext;
    private ImageView imageView;
    private String addressName;
    private String workType;
    private String emplName;
    /**
     * Holds the last photo path received from the camera event. It stays "" until a photo arrives,
     * and sendData uses that empty value to tell that no photo has been taken.
     */
    private String remark = "";
    private String imgPath = "";
    /**
     * Read from preferences when each dialog instance is constructed, not at confirm time. A value
     * of "1" makes a photo mandatory; the default "" means no photo is needed.
     */
    private String clockPhoto = SPUtils.getString("clockPhoto", "");
    /**
     * Passed through unchanged to the posted CameraEvb. It stays null unless the four-argument
     * constructor is used.
     */
    private String isUpdate;

    public CommomSignInforDialog(Context context) {
        super(context);
        mContext = context;
    }

    public CommomSignInforDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public CommomSignInforDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }

    public CommomSignInforDialog(Context context, int themeResId, String isUpdate, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.isUpdate = isUpdate;
    }

    protected CommomSignInforDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public CommomSignInforDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomSignInforDialog setPositiveButton(String name) {
        this.positiveName = name;

        return this;
    }

    public CommomSignInforDialog setNegativeButton(String name) {
        this.negativeName = name;

        return this;
    }

    /**
     * The address is both shown in the dialog and forwarded to the camera activity when the image
     * is tapped.
     */
    public CommomSignInforDialog setAddress(String addressName) {
        this.addressName = addressName;
        return this;
    }

    public CommomSignInforDialog setWorkType(String workType) {
        this.workType = workType;
        return this;
    }

    public CommomSignInforDialog setEmplName(String emplName) {
        this.emplName = emplName;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_signinfor_layout);
        setCanceledOnTouchOutside(false); //设置空白区域不可点击
        // Registration has to happen before the camera screen can post its result, which is why it
        // is done at creation. dismiss is the matching place where it is undone.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        timeTv = (TextView) findViewById(R.id.common_sign_time);
        titleTv = (TextView) findViewById(R.id.common_sign_title);
        addressTv = (TextView) findViewById(R.id.common_sign_address);
        cancelTv = (TextView) findViewById(R.id.cancel);
        positiveTv = (TextView) findViewById(R.id.positive);
        remarkEt = (EditText) findViewById(R.id.common_sign_remark);
        imageView = (ImageView) findViewById(R.id.common_sign_iv);
        // The image, cancel and positive views share this one listener, and onClick tells them
        // apart by view id.
        imageView.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        positiveTv.setOnClickListener(this);
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("HH:mm");
        // The time is captured once, at creation, as 24-hour HH:mm. A dialog opened at 08:59 and
        // confirmed at 09:01 still shows 08:59.
        String date = formatter.format(new Date(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(date)) {
            timeTv.setText(date);
        }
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
            case R.id.positive:
                sendData();
                break;
            case R.id.cancel:
                if (listener != null) {
                    // Cancel reports confirm=false and then closes the dialog itself. Positive
                    // never calls the listener; its result travels through EventBus instead.
                    listener.onClick(this, false);
                }
                dismiss();
                break;
            case R.id.common_sign_iv:
                Bundle bundle = new Bundle();
                bundle.putString("address", addressName);
                bundle.putString("emplName", emplName);
                // pathType "0" is sent together with the address and employee name, and the
                // subscriber below only accepts camera events whose type is "0".
                bundle.putString("pathType", "0");
                Intent intent = new Intent(mContext, MyCameraActivity.class).putExtras(bundle);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * When a photo is required and imgPath is still "", only a toast is shown and the dialog stays
     * open so the user can take one. Otherwise it proceeds straight to posting.
     */
    private void sendData() {
        // 要求拍照打卡时，必须先拍照
        if (clockPhoto.equals("1")) {
            if (!imgPath.equals("")) {
                clockPhoto();
            } else {
                UIUtils.showToast("请拍照打卡");
            }
        } else {
            clockPhoto();
        }

    }

    private void clockPhoto() {
        String time = timeTv.getText().toString();
        String address = addressTv.getText().toString();
        String remark = remarkEt.getText().toString();

        CameraEvb cameraEvb = new CameraEvb();
        cameraEvb.setPath(imgPath);
        // Type "1" marks a confirmed clock-in. This dialog's own subscriber ignores this type, so
        // its own post is not mistaken for a photo result, even though it is still registered at
        // this point.
        cameraEvb.setType("1");
        cameraEvb.setText(remark);
        cameraEvb.setIsUpdate(isUpdate);
        // If no photo was required and none was taken, the path posted here is "".
        EventBus.getDefault().post(cameraEvb);
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering here stops a closed dialog from receiving later camera events and keeps
        // EventBus from holding a reference to it.
        EventBus.getDefault().unregister(this);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    @Subscribe
    public void getEventBus(CameraEvb cameraEvb) {
        // Only photo results with a non-null path are accepted. Any other CameraEvb posted on the
        // bus is ignored.
        if (cameraEvb.getPath() != null && cameraEvb.getType().equals("0")) {
            updateImageView(cameraEvb.getPath());
        }
    }

    private void updateImageView(String path) {
        File file = new File(path);
        Glide.with(mContext).load(file).into(imageView);
        // imgPath is stored after the image load is requested, and a non-empty value satisfies the
        // photo check in sendData.
        imgPath = path;
    }
}
