/*
 * Takes the file type from the path's extension and opens the file in an embedded TbsReaderView if
 * that reader can preload the type. Otherwise it opens QbSdk's separate reader window, and failing
 * both it shows a not-supported toast. The embedded view fills rl_root and is stopped in
 * onDestroy.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.HashMap;

/**
 * Shows a document picked on the device before it is uploaded: the extra "filePath" is opened in
 * the document reader (the layout of the document viewer, without its download button).
 */
public class FilePreviewActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    private TbsReaderView mTbsReaderView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_player;
    }

    @Override
    protected void initView() {
        // The "filePath" extra is required; the title shows just the file name taken from it.
        String filePath = getIntent().getExtras().getString("filePath");
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText(FileUtils.getPicNameFromPath(filePath));
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(v -> finish());
        // The file is already on the device, so the download button is hidden.
        viewHelper.getView(R.id.btn_download).setVisibility(View.GONE);

        mTbsReaderView = new TbsReaderView(this, this);
        RelativeLayout rlRoot = findViewById(R.id.rl_root);
        rlRoot.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        displayFile(filePath);
    }

    private void displayFile(String filePath) {
        // The type is everything after the last dot; for example, "/sdcard/docs/plan.docx" gives
        // "docx", and a path with no dot gives the whole path.
        String type = filePath.substring(filePath.lastIndexOf('.') + 1);
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        // Temporary folder on external storage for the reader's working files.
        bundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/caizhiTemp");
        // preOpen checks whether the embedded reader can handle this type; only then is the bundle
        // opened in place.
        if (mTbsReaderView.preOpen(type, false)) {
            mTbsReaderView.openFile(bundle);
        } else if (QbSdk.isSuportOpenFile(type, 1)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("style", "1");
            params.put("local", "false");
            // The reader opens in its own window; this screen closes with it.
            QbSdk.openFileReader(this, filePath, params, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if ("TbsReaderDialogClosed".equals(value)) {
                        finish();
                    }
                }
            });
        } else {
            UIUtils.showToast("移动端不支持查看该文件类型!");
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the embedded reader when the screen closes.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }
}
