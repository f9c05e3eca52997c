/*
 * Shows the size of cached files and a Downloads folder path, and after the user confirms, deletes
 * two picture folders on external storage plus cache files, then re-reads the size. Its view
 * fields are filled by the generated CacheManagerActivity$$ViewBinder when ButterKnife.bind runs
 * in initView.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.FilePictureUtils;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.io.File;

public class CacheManagerActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout clear_cache_ll;
    TextView cache_size_tv;
    TextView file_path_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cache_manager;
    }

    @Override
    protected void initView() {
        // Must run first: every view field stays null until binding.
        ButterKnife.bind(this);
        title_tv.setText("缓存管理");

        left_bar_ll.setOnClickListener(this);
        clear_cache_ll.setOnClickListener(this);
        try {
            // If reading the size throws, the trace is logged and the label keeps its layout text.
            cache_size_tv.setText(FileUtils.getFileSizeStr());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Points at a "caizhiTemp" folder under the public Downloads directory; it is only
        // displayed here, and the clear action does not delete it.
        String releasePath = "/caizhiTemp/";
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + releasePath);
        file_path_tv.setText(file.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.clear_cache_ll:
                clearCacheFile();
                break;
        }
    }

    /**
     * 清空缓存
     */
    private void clearCacheFile() {
        UsualDialogger.Builder(this)
                .setTitle("提示")
                .setMessage("你确定要清除缓存吗?")
                .setOnConfirmClickListener("确定", v -> {
                    // Removes the "DalvoTo" and "Pic" folders at the root of external storage
                    // before clearing the cache files.
                    FilePictureUtils.deletePicture(Environment.getExternalStorageDirectory() + "/DalvoTo/");
                    FilePictureUtils.deletePicture(Environment.getExternalStorageDirectory() + "/Pic/");

                    if (!FileUtils.deleteFile()) {
                        UIUtils.showToast("删除成功");
                        try {
                            // Re-reads the size so the label reflects what is left after deletion.
                            cache_size_tv.setText(FileUtils.getFileSizeStr());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        UIUtils.showToast("没有缓存文件");
                    }
                })
                .setOnCancelClickListener("取消", v -> {

                })
                .build()
                .shown();
    }

}
