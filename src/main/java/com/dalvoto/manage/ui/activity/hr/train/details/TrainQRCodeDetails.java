package com.dalvoto.manage.ui.activity.hr.train.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.model.bean.hr.train.TrainActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.QRCodeUtil;
import com.dalvoto.managezr.R;

/**
 * The sign-in QR code of a training (extra trainActivity): trainees scan it (MFragment) to open the
 * training and sign in; it holds until the training's end time.
 */
public class TrainQRCodeDetails extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_details;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("签到二维码");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        TrainActivity trainActivity = (TrainActivity) getIntent().getSerializableExtra("trainActivity");
        String endTime = trainActivity.getTrainEndTime() == null ? "" : trainActivity.getTrainEndTime();
        // The scanner compares the expiry to the minute.
        String expiryTime = endTime.length() > 16 ? endTime.substring(0, 16) : endTime;
        ((TextView) viewHelper.getView(R.id.qrcode_name_tv)).setText(trainActivity.getTrainActivityName());
        ((TextView) viewHelper.getView(R.id.qrcode_hint_tv)).setText("有效期至: " + expiryTime);
        String text = "caizhiCloudType=dalvotoTrainType&trainActivityID=" + trainActivity.getid()
                + "&expiryTime=" + expiryTime;
        ((ImageView) viewHelper.getView(R.id.qrcode_iv)).setImageBitmap(QRCodeUtil.createQRCode(text, 600));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }
}
