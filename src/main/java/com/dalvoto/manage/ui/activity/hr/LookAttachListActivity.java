/*
 * Shows the files attached to one record and opens them. initView reads the extras, sets the
 * header texts, builds an empty list and sends request 1 for the attachments. onResponse fills the
 * adapter from the answer's filelist. A tap on a row hands that row's FileMsg to openFile, which
 * picks a viewer screen from the file extension. mAdapter is created before the request goes out,
 * since onResponse writes into it.
 */
package com.dalvoto.manage.ui.activity.hr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.ui.OfficePlayerActivity;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.PlayVideoActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.photoView.BigImageActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The attachments of a record, opened from its detail screen: the extras "title" and "content"
 * (the field the attachments belong to, e.g. 请假原因 and its text) head the list of the files
 * stored under "attachId". A tap opens a file by its type: documents in the document viewer,
 * pictures full screen, audio and video in the player.
 */
public class LookAttachListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Key of the attachment group, sent as the attachId query parameter; it stays "" when the
     * extra is missing, because getString is given that default.
     */
    private String attachId = "";
    private BaseQuickAdapter<FileMsg, AutoBaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_attach_list;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        attachId = extras.getString("attachId", "");
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("查看附件");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        ((TextView) viewHelper.getView(R.id.look_attach_title_tv)).setText(extras.getString("title", ""));
        ((TextView) viewHelper.getView(R.id.look_attach_content_tv)).setText(extras.getString("content", ""));

        RecyclerView mRecyclerView = viewHelper.getView(R.id.look_attach_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows only the file name, using layout item_look_attach_list.
        mAdapter = new BaseQuickAdapter<FileMsg, AutoBaseViewHolder>(R.layout.item_look_attach_list) {
            @Override
            protected void convert(AutoBaseViewHolder helper, FileMsg item) {
                helper.setText(R.id.item_look_attach_name_tv, item.getFileName());
            }
        };
        // The listener reads the row from the adapter's current data, so a tap always opens the
        // file the last response put at that position.
        mAdapter.setOnItemClickListener((adapter, view, position) -> openFile(mAdapter.getData().get(position)));
        mRecyclerView.setAdapter(mAdapter);

        // Request id 1 is sent without a parameter map; the token and attachId travel in the query
        // string.
        netHelper.getOrPostRequest(1, HttpManager.LOOKATTACH_URL + "?token=" + SPUtils.getString("token", "")
                + "&attachId=" + attachId, null, null);
    }

    private void openFile(FileMsg fileMsg) {
        // A file without a path has nothing to open, so the tap is ignored and no message is
        // shown.
        if (fileMsg.getFilePath() == null || fileMsg.getFilePath().equals("")) {
            return;
        }
        // The extension is lower-cased with Locale.ROOT, so "PDF" and "Jpg" match the cases below
        // whatever the device locale is; a null extension becomes "" and falls to the default
        // toast.
        String type = fileMsg.getFileExtensionName() == null ? "" : fileMsg.getFileExtensionName().toLowerCase(Locale.ROOT);
        Bundle bundle = new Bundle();
        switch (type) {
            case "txt":
            case "xml":
            case "pdf":
            case "doc":
            case "docx":
            case "ppt":
            case "pptx":
            case "xls":
            case "xlsx":
                // Documents go to OfficePlayerActivity, with the path and the display name as
                // Intent extras.
                Intent intent = new Intent(this, OfficePlayerActivity.class);
                intent.putExtra("pathUrl", fileMsg.getFilePath());
                intent.putExtra("fileName", fileMsg.getFileName());
                startActivity(intent);
                break;
            case "jpg":
            case "png":
            case "jpeg":
                // Pictures pass their path under the key signetImgPath.
                bundle.putString("signetImgPath", fileMsg.getFilePath());
                startActivity(BigImageActivity.class, bundle);
                break;
            case "mp3":
            case "mp4":
                // Both mp3 audio and mp4 video go to the same player screen, under the key
                // videoPath.
                bundle.putString("videoPath", fileMsg.getFilePath());
                startActivity(PlayVideoActivity.class, bundle);
                break;
            default:
                // Any other extension, for example "zip", only shows this toast.
                UIUtils.showToast("移动端不支持查看该文件类型!");
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (response.getCode() == 200) {
            // A null bean or a null filelist becomes an empty list, so the adapter is cleared and
            // keeps no stale rows.
            FIleMsgBean bean = GsonTools.changeGsonToBean(response.getData(), FIleMsgBean.class);
            List<FileMsg> files = bean == null ? null : bean.getFilelist();
            mAdapter.setNewData(files == null ? new ArrayList<>() : files);
        } else {
            // Every non-200 answer goes to isNotTwohundred. Code 103 also calls
            // ActivityCollector.onDestroyAll, opens LoginActivity and finishes this screen.
            isNotTwohundred(response);
            if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.left_bar_ll) {
            finish();
        }
    }
}
