/*
 * Shows one FileMsg as a large picture page. A spacer view is sized to five sixths of the screen
 * height, the image is loaded from t.getFilePath(), and the description is cleared.
 */
package com.dalvoto.manage.ui.pager;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.ui.base.BasePager;
import com.dalvoto.manage.util.DeviceUtil;
import com.dalvoto.managezr.R;

public class BigPicPager extends BasePager<FileMsg> {


    public BigPicPager(Context mContext, FileMsg imgBean) {
        super(mContext, R.layout.item_pic_big, imgBean);
    }

    @Override
    protected void initView() {
        View contentView = viewHelper.getView(R.id.content_none);
        // Multiplying before dividing keeps integer precision: a 1920-pixel height gives 9600 / 6
        // = 1600.
        int h = DeviceUtil.heightPixels * 5 / 6;
        // -1 is MATCH_PARENT, so only the height is fixed.
        contentView.setLayoutParams(new LinearLayout.LayoutParams(-1, h));

        viewHelper.setImageUrl(R.id.img, t.getFilePath())
                .setText(R.id.desc, "");
    }
}
