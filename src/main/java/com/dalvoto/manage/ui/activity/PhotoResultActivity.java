/*
 * Shows the images passed in the "images" intent extra two per row, loading each one with Glide
 * from its compressed file path.
 */
package com.dalvoto.manage.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.io.File;
import java.util.ArrayList;

public class PhotoResultActivity extends BaseActivity {
    ArrayList<TImage> images;
    @Override
    protected void initView() {
        actionBar.setTitle("图片");
        images = (ArrayList<TImage>) getIntent().getSerializableExtra("images");
        showImg();
    }

    private void showImg() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llImages);
        int count = images.size();
        // The loop stops before count-1 so that images.get(i+1) always exists. With 5 images, rows
        // are built for indexes 0,1 and 2,3.
        for (int i=0;i<count-1;i+=2){
            View view = LayoutInflater.from(this).inflate(R.layout.image_show,null);
            ImageView imageView1 = (ImageView) view.findViewById(R.id.imgShow1);
            ImageView imageView2 = (ImageView) view.findViewById(R.id.imgShow2);
            Glide.with(this).load(new File(images.get(i).getCompressPath()))
                    .into(imageView1);
            Glide.with(this).load(new File(images.get(i+1).getCompressPath()))
                    .into(imageView2);
            linearLayout.addView(view);
        }
        // An odd count leaves the last image unpaired, so it gets a row of its own in the first
        // slot. With 5 images, index 4 lands here, and an empty list adds no rows at all.
        if(images.size()%2==1){
            View view = LayoutInflater.from(this).inflate(R.layout.image_show,null);
            ImageView imageView1 = (ImageView) view.findViewById(R.id.imgShow1);
            Glide.with(this).load(new File(images.get(images.size()-1).getCompressPath()))
                    .into(imageView1);
            linearLayout.addView(view);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_result_layout;
    }
}
