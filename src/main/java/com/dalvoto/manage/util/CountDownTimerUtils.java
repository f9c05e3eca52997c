/*
 * Runs a countdown on a "get verification code" TextView. While ticking, the view cannot be
 * clicked and shows the remaining seconds in #cccccc. When the countdown finishes, the text is
 * replaced and clicking is allowed again. The caller constructs it with a duration and interval
 * and then calls start().
 */
package com.dalvoto.manage.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.managezr.R;

/**
 * 验证码cd类
 */

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private LinearLayout ll;

    public CountDownTimerUtils(TextView textView,LinearLayout ll, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        this.ll = ll;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division drops the fraction, so 59400 ms remaining shows as (59).
        mTextView.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
        mTextView.setTextColor(Color.parseColor("#cccccc"));
        ll.setBackgroundResource(R.drawable.raduios_withe_bg);
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字
        ForegroundColorSpan  span = new ForegroundColorSpan(Color.parseColor("#cccccc"));
         // The span covers only the first two characters of the label. The text was already
         // coloured just above, so the span repeats that colour on those two characters.
         spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  //开始修改
         mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        // The background drawable is switched back from the one set during ticking.
        ll.setBackgroundResource(R.drawable.raduios_blue_bg);
    }
}
