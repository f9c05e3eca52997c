/*
 * Shows a swipeable gallery of images passed in as JSON and keeps a "current/total" counter in
 * step with it. onCreate decodes the "imgs" extra into FileMsg records, gathers their file paths
 * for the pager adapter and opens the pager at the "position" extra. onPageSelected then rewrites
 * the counter on each page change. A static helper writes a Bitmap as JPEG under a fixed folder on
 * external storage.
 */
package com.dalvoto.manage.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.ui.widget.AutoViewPager;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.MyViewPagerAdapter;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageBrowseActivity extends Activity implements ViewPager.OnPageChangeListener {

    /**
     * Holds paths in the same order as newsBeanList, so a page index points to the same entry in
     * both lists.
     */
    private ArrayList<String> imgStrList = new ArrayList<>();
    private AutoViewPager search_viewpager;
    private TextView size;
    private int position;
    private List<FileMsg> newsBeanList;
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();//保存到SD卡
    /**
     * saveFile appends its path argument straight onto this base, so that argument needs its own
     * leading slash.
     */
    private static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/good" + "/savePic";//保存的确切位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);
        // Defaults to the first page when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        newsBeanList = GsonTools.changeGsonToList(getIntent().getStringExtra("imgs"), new TypeToken<List<FileMsg>>() {}.getType());
        search_viewpager = (AutoViewPager) findViewById(R.id.imgs_viewpager);
        // With an empty list only a toast is shown and the pager gets no adapter.
        if (newsBeanList.size() > 0) {
            for (int i = 0; i < newsBeanList.size(); i++) {
                imgStrList.add(newsBeanList.get(i).getFilePath());
            }
            MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(this, imgStrList);
            search_viewpager.setAdapter(viewPagerAdapter);
            search_viewpager.setCurrentItem(position, false);
            search_viewpager.addOnPageChangeListener(this);
            search_viewpager.addOnPageChangeListener(this);
            size = (TextView) findViewById(R.id.imgs_size);
            // Page indexes start at zero, so position 2 of 5 images shows "3/5".
            size.setText((position + 1) + "/" + newsBeanList.size());
        } else {
            UIUtils.showToast("没拿到数据");
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.e("viewPager", "onPageScrolled");
    }

    @Override
    public void onPageSelected(int position) {
        Log.e("viewPager", "onPageSelected");
        size.setText((position + 1) + "/" + newsBeanList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.e("viewPager", "onPageScrollStateChanged");
    }


    /**
     * 保存图片到SD卡
     */
    public static void saveFile(Bitmap bm, String fileName, String path) throws IOException {
        // For example, path "/a" gives the folder ending in "/good/savePic/a".
        String subForder = SAVE_REAL_PATH + path;
        File foder = new File(subForder);
        if (!foder.exists()) {
            foder.mkdirs();
        }
        File myCaptureFile = new File(subForder, fileName);
        if (!myCaptureFile.exists()) {
            myCaptureFile.createNewFile();
        }
        // FileOutputStream opens without append, so an existing file's contents are replaced.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // Writes JPEG at quality 80 out of 100, whatever extension fileName carries.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
    }

}
