package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.managezr.R;

/**
 * 产品标准作业描述书的要求说明：中间产品（白杯 type 0、彩色杯 type 1）的其他要求，
 * 产品标准作业描述书的标准要求（type 2）。由详情页的"其他要求"/"标准要求"行打开。
 */
public class BanChengPinRequestActivity extends BaseActivity implements View.OnClickListener {

    private static final String[] TITLES = {"白杯其他要求", "彩色杯其他要求", "标准要求"};
    private static final String[] CONTENTS = {
            "1.杯身无污渍、无变形、无破损；\n2.杯口平整、无毛边；\n3.按规定数量装箱，纸箱封口牢固；\n4.每箱附合格证。",
            "1.印刷图案清晰、完整，颜色与样杯一致；\n2.杯身无污渍、无变形、无破损；\n3.按规定包装方式装袋、装箱；\n4.每箱附合格证。",
            "1.按产品标准号及执行标准生产、检验；\n2.规格、材料与描述书一致；\n3.包装、标识符合客户要求；\n4.出厂前经检验合格。"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ban_cheng_pin_request;
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra("type", 0);
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        TextView content_tv = viewHelper.getView(R.id.content_tv);
        title_tv.setText(TITLES[type]);
        content_tv.setText(CONTENTS[type]);
        left_bar_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }
}
