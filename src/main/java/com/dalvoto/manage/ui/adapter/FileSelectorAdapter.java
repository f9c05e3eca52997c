/*
 * Binds picked attachment entries to rows that show the file name, open a viewer on tap, and
 * remove the entry when the delete icon is tapped. The viewer is chosen by mapping the path to a
 * MIME type and then to an extension, which sends documents, images and audio or video to separate
 * activities. Deletion first tells the optional delete listener, then removes the entry from the
 * list given to the constructor, refreshes the rows, and finally calls the layout-refresh
 * callback.
 */
package com.dalvoto.manage.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.ui.OfficePlayerActivity;
import com.dalvoto.manage.ui.activity.ImagePagerActivity;
import com.dalvoto.manage.ui.activity.oa.FilePreviewActivity;
import com.dalvoto.manage.ui.activity.oa.PlayVideoActivity;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 附件已选文件列表
 */
public class FileSelectorAdapter extends BaseQuickAdapter<FileInfoBean, AutoBaseViewHolder> {

    //上下文
    private Context mContext;
    /**
     * The constructor replaces this empty default with the caller's own list reference, so
     * removals made here change the caller's list too.
     */
    private List<FileInfoBean> fileList = new ArrayList<>();
    /**
     * Self reference used inside the click listeners to send change notifications.
     */
    private FileSelectorAdapter fileSelectorAdapter;

    /**
     * Optional callback run after each deletion; it may be null.
     */
    private RefreshLayout refreshLayout;

    public FileSelectorAdapter(Context mContext, List<FileInfoBean> list, RefreshLayout refreshLayout) {
        super(R.layout.item_file_selector);
        this.mContext = mContext;
        this.fileList = list;
        fileSelectorAdapter = this;
        this.refreshLayout = refreshLayout;

    }

    @Override
    protected void convert(AutoBaseViewHolder helper, final FileInfoBean item) {
        LinearLayout linearLayout = helper.getView(R.id.fileName_ll);
        ImageView delete_iv = helper.getView(R.id.delete_iv);
        helper.setText(R.id.item_file_name_tv, item.getFileName());
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The extension comes from the content type, not from the file name. An unknown
                // type gives null, which becomes an empty string so the checks below fall through
                // to the unsupported-type toast.
                String contentType = FileUtils.getContentType(item.getFilePath());
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType);
                if (extension == null) {
                    extension = "";
                }
                if (extension.equals("txt") || extension.equals("xml") || extension.equals("pdf") || extension.equals("doc") || extension.equals("docx") || extension.equals("ppt") || extension.equals("pptx") || extension.equals("xls") || extension.equals("xlsx")) {
                    if (item.getFilePath().contains("http://") || item.getFilePath().contains("https://")) {
                        bundle.putString("pathUrl", item.getFilePath());
                        bundle.putString("fileName", item.getFileName());
                        mContext.startActivity(new Intent(mContext, OfficePlayerActivity.class).putExtras(bundle));
                    } else {
                        bundle.putString("filePath", item.getFilePath());
                        mContext.startActivity(new Intent(mContext, FilePreviewActivity.class).putExtras(bundle));
                    }
                } else if (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg")) {
                    // The image viewer gets a one-element list holding only this file, with the
                    // row's layout position as the index.
                    ArrayList<String> image_urls = new ArrayList<>();
                    image_urls.add(item.getFilePath());
                    Intent intent = new Intent(mContext, ImagePagerActivity.class);
                    intent.putExtra("image_urls", image_urls);
                    intent.putExtra("image_index", helper.getLayoutPosition());
                    mContext.startActivity(intent);
                } else if (extension.equals("mp3") || extension.equals("mp4")) {
                    bundle.putString("videoPath", item.getFilePath());
                    mContext.startActivity(new Intent(mContext, PlayVideoActivity.class).putExtras(bundle));
                } else {
                    UIUtils.showToast("移动端不支持查看该文件类型!");
                }
            }
        });
        delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told the position before the entry is removed, so that index
                // still refers to the deleted item when it runs.
                if (OnDeletelistener != null) {
                    OnDeletelistener.OnDelete(helper.getLayoutPosition());
                }
                // Removal uses the row's current layout position rather than the bound item.
                // notifyItemRemoved is followed by a full notifyDataSetChanged, so every visible
                // row rebinds with its new position.
                fileList.remove(helper.getLayoutPosition());
                fileSelectorAdapter.notifyItemRemoved(helper.getLayoutPosition());
                fileSelectorAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.ui_change();
                }
            }
        });
    }


    /**
     * Optional; when it is null, deletion still goes ahead without notification.
     */
    private OnDeletelistener OnDeletelistener;

    public void setOnDeletelistener(OnDeletelistener OnDeletelistener) {
        this.OnDeletelistener = OnDeletelistener;
    }

    public interface OnDeletelistener {
        public void OnDelete(int pos);

    }

    /**
     * Called after a deletion has already updated the list and the adapter.
     */
    public interface RefreshLayout {

        public void ui_change();

    }


}
