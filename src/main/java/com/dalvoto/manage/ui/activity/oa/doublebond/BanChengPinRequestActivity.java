package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.managezr.R;

/**
 * 产品标准的其他要求: opened from a product-standard detail with an int "type", 0 for the white
 * cup's section and 1 for the coloured cup's (finished-product standard), 2 for the semi-finished
 * product standard's requirements; the type names the page.
 */
public class BanChengPinRequestActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banchengpin_request;
    }

    @Override
    protected void initView() {
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                title_tv.setText("白杯其他要求");
                break;
            case 1:
                title_tv.setText("彩色杯其他要求");
                break;
            default:
                title_tv.setText("半成品标准要求");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }
}
