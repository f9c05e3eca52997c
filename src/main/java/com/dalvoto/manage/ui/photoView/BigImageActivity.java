package com.dalvoto.manage.ui.photoView;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.managezr.R;

/**
 * Shows one picture (the extra "signetImgPath": a seal, an attachment, a head picture) over the
 * whole screen; a tap on it closes the screen.
 */
public class BigImageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_image;
    }

    @Override
    protected void initView() {
        String path = getIntent().getExtras().getString("signetImgPath");
        ImageView imageView = viewHelper.getView(R.id.big_image_iv);
        Glide.with(this).load(path).error(R.mipmap.menu_error_icon).into(imageView);
        imageView.setOnClickListener(v -> finish());
    }
}
