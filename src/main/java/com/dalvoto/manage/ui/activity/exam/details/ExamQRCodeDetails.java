/*
 * Draws a QR code whose text carries the exam's id and type, so scanning it can open that exam,
 * and shows the exam's name; the back bar closes the screen.
 */
package com.dalvoto.manage.ui.activity.exam.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.exam.bean.ExaminationBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.QRCodeUtil;
import com.dalvoto.managezr.R;

/**
 * The QR code of an exam (extra examinationBean): examinees scan it (MFragment) to open the exam.
 */
public class ExamQRCodeDetails extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_details;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("考试二维码");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        // The extra must be present, as its fields are read directly.
        ExaminationBean exam = (ExaminationBean) getIntent().getSerializableExtra("examinationBean");
        ((TextView) viewHelper.getView(R.id.qrcode_name_tv)).setText(exam.getExamName());
        ((TextView) viewHelper.getView(R.id.qrcode_hint_tv)).setText("扫码进入考试");
        // Key=value pairs joined by "&": exam id 12 of type 1 gives
        // caizhiCloudType=dalvotoExamType&examId=12&examType=1.
        String text = "caizhiCloudType=dalvotoExamType&examId=" + exam.getExamID()
                + "&examType=" + exam.getExamType();
        ((ImageView) viewHelper.getView(R.id.qrcode_iv)).setImageBitmap(QRCodeUtil.createQRCode(text, 600));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }
}
