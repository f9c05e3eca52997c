/*
 * Read-only attachment display. Images show as a five-column thumbnail grid and other files as a
 * one-column list, and tapping an item opens a viewer. getAttachData sends a load request with id
 * 5, and a successful response goes through parseFileList into setAdapter. setAdapter splits the
 * images from the other files and sets which sections are visible. imgList backs the grid and is
 * sent as JSON to the image browser, while fileList backs the file list and supplies the tapped
 * file.
 */
package com.dalvoto.manage.ui.widget.fileinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.manager.net.StringCallBack;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.ui.OfficePlayerActivity;
import com.dalvoto.manage.ui.activity.ImageBrowseActivity;
import com.dalvoto.manage.ui.activity.oa.PlayVideoActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.helper.NetHelper;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;

public class FileInfoView extends FrameLayout implements View.OnClickListener {
    private BaseQuickAdapter attachFileListAdapter;
    private BaseQuickAdapter attachListAdapter;
    private LinearLayout fileGroupLayout,attach_file_ll,attach_img_ll;
    private RecyclerView list_file_recycler,list_img_recycler;
    /**
     * These are the lists on screen. After setAdapter, fileList holds only non-images when there
     * is at least one image, and every file otherwise.
     */
    private List<FileMsg> fileList = new ArrayList<>(),imgList = new ArrayList<>();
    /**
     * fileMsgList keeps the last parsed response. setAdapter's parameter shadows it and is only
     * copied from.
     */
    private List<FileMsg> fileMsgList = new ArrayList<>(),imgMsgList = new ArrayList<>();
    private String attachId = "";
    protected NetHelper netHelper;

    public FileInfoView(Context context) {
        super(context);
        initView(context);
    }

    public FileInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FileInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FileInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated without a parent and then attached with addView, so its root's
        // layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_file_info_view,null);
        fileGroupLayout = (LinearLayout) view.findViewById(R.id.file_layout);
        attach_file_ll = (LinearLayout) view.findViewById(R.id.attach_file_ll);
        attach_img_ll = (LinearLayout) view.findViewById(R.id.attach_img_ll);
        list_img_recycler = (RecyclerView) view.findViewById(R.id.attach_list_img_recycler);
        list_img_recycler.setNestedScrollingEnabled(false);
        list_file_recycler = (RecyclerView) view.findViewById(R.id.attach_list_recycler);
        list_file_recycler.setNestedScrollingEnabled(false);
        // The file list uses a single-column grid; the image grid's layout manager is set later,
        // in setAdapter.
        list_file_recycler.setLayoutManager(new GridLayoutManager(context,1));
        addView(view);
        attachListAdapter = new AttachListAdapter();
        list_img_recycler.setAdapter(attachListAdapter);
        // The position indexes imgList, the list the image adapter was given. The whole list is
        // sent as JSON so the browser can page through it.
        list_img_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ImageBrowseActivity.class);
                intent.putExtra("position",position);
                intent.putExtra("imgs", GsonTools.createGsonString(imgList));
                context.startActivity(intent);
            }
        });
        attachFileListAdapter = new AttachFileListAdapter();
        list_file_recycler.setAdapter(attachFileListAdapter);
        list_file_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each pattern matches the whole extension, ignoring case. "PDF" and "pdf" open
                // the office viewer, but "pdf1" does not. This is stricter than the image check in
                // setAdapter, which is a case-insensitive substring test. After setAdapter, fileList
                // holds only non-images, so list positions line up with it. A null extension
                // throws.
                if (fileList.get(position).getFileExtensionName().matches("^(?i)txt$") || fileList.get(position).getFileExtensionName().matches("^(?i)xml$") || fileList.get(position).getFileExtensionName().matches("^(?i)pdf$")
                        || fileList.get(position).getFileExtensionName().matches("^(?i)doc$") || fileList.get(position).getFileExtensionName().matches("^(?i)docx$") || fileList.get(position).getFileExtensionName().matches("^(?i)ppt$")
                        || fileList.get(position).getFileExtensionName().matches("^(?i)pptx$") || fileList.get(position).getFileExtensionName().matches("^(?i)xls$") || fileList.get(position).getFileExtensionName().matches("^(?i)xlsx$")) {
                    // Office and text types open in OfficePlayerActivity with the file's path and
                    // name.
                    Intent intentOffice = new Intent(context, OfficePlayerActivity.class);
                    intentOffice.putExtra("pathUrl", fileList.get(position).getFilePath());
                    intentOffice.putExtra("fileName", fileList.get(position).getFileName());
                    context.startActivity(intentOffice);
                } else if (fileList.get(position).getFileExtensionName().matches("^(?i)mp3$") || fileList.get(position).getFileExtensionName().matches("^(?i)mp4$")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoPath", fileList.get(position).getFilePath());
                    context.startActivity(new Intent(context, PlayVideoActivity.class).putExtras(bundle));
                } else {
                    UIUtils.showToast("移动端不支持查看该文件类型!");
                }
            }
        });
        initHelper(context);
    }

    private void initHelper(Context context) {
        netHelper = new NetHelper(context, new StringCallBack(context) {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onResponse(BaseResponse rsp, int id) {
                // Dispatches by request id: 3 shows the server's message on success, and 5 loads
                // the attachment list.
                switch (id) {
                    case 3:
                        if (rsp.getCode() == 200) {
                            UIUtils.showToast(rsp.getDes());
                        }
                        break;
                    case 5:
                        if (rsp.getCode() == 200) {
                            // The parsed list is stored in the field and then handed to
                            // setAdapter, which copies it into fileList.
                            fileMsgList = (List<FileMsg>) parseFileList(rsp.getData());
                            setAdapter(fileMsgList);
                        } else if (!TextUtils.isEmpty(rsp.getMessage())) {
                            UIUtils.showToast(rsp.getMessage());
                        }
                        break;
                }
            }
        });
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    //获取图片等的信息
    public void getAttachData(String attachId) {
        // If the URL check fails, nothing is sent and the current display is left as it is.
        if (!netHelper.checkUrl(getAttachUrl(attachId))) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
    }

    protected String getAttachUrl(String attachId) {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Subclasses can override this. The load branch casts the result to List<FileMsg>, so an
     * override must return FileMsg items.
     */
    protected List<?> parseFileList(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }

    /**
     * 设置数据适配器
     *
     * @param fileMsgList
     */
    public void setAdapter(List<FileMsg> fileMsgList) {
        // Both lists are cleared first, so a repeat call replaces the display instead of adding to
        // it.
        fileList.clear();
        imgList.clear();
        if (fileMsgList.size() > 0) {
            // Copies the elements, so the removeAll further down does not change the caller's
            // list.
            fileList.addAll(fileMsgList);
            fileGroupLayout.setVisibility(VISIBLE);
            //判断是否含有图片
            for (int i = 0; i < fileList.size(); i++) {
                // The extension is lowercased with the root locale, so "JPG" and "Png" count as
                // images. "png" and "jpg" match as substrings and "jpeg" only exactly. A null
                // extension throws.
                if (fileList.get(i).getFileExtensionName().toLowerCase(Locale.ROOT).contains("png") || fileList.get(i).getFileExtensionName().toLowerCase(Locale.ROOT).contains("jpg")
                        || fileList.get(i).getFileExtensionName().toLowerCase(Locale.ROOT).equals("jpeg")) {
                    imgList.add(fileList.get(i));
                }
            }
            // With no images, the image section is hidden and every file goes to the file list.
            if (imgList.size() == 0) {
                attach_img_ll.setVisibility(GONE);
                attachFileListAdapter.setNewData(fileList);
                list_file_recycler.setAdapter(attachFileListAdapter);
            } else {
                // With only images, the file header and list are hidden. With 3 images among 5
                // files, both sections stay visible and the list shows the 2 others.
                if(fileList.size() == imgList.size()){
                    attach_file_ll.setVisibility(GONE);
                    list_file_recycler.setVisibility(GONE);
                }
                list_img_recycler.setVisibility(VISIBLE);
                // Both branches use five columns, whatever the image count.
                if (imgList.size() < 3) {
                    list_img_recycler.setLayoutManager(new GridLayoutManager(getContext(),5));
                } else {
                    list_img_recycler.setLayoutManager(new GridLayoutManager(getContext(),5));
                }
                attachListAdapter.setNewData(imgList);
                // Images are removed from fileList only after the image adapter has received
                // imgList. The file list then holds just the others, which keeps tap positions
                // aligned with fileList.
                fileList.removeAll(imgList);
                attachFileListAdapter.setNewData(fileList);
            }
        } else {
            // An empty list hides the whole attachment group, while the sections inside keep their
            // previous visibility.
            fileGroupLayout.setVisibility(GONE);
        }
    }

    public int getFileSize(){
        // Adds the item counts of both adapters, so the total follows what setAdapter last gave
        // them.
        return attachListAdapter.getItemCount()+attachFileListAdapter.getItemCount();
    }

    public void setBackgorund(){
        // Applies the same white drawable to both section headers.
        attach_file_ll.setBackground(getContext().getResources().getDrawable(R.drawable.withe_bg));
        attach_img_ll.setBackground(getContext().getResources().getDrawable(R.drawable.withe_bg));
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Thumbnail adapter that loads each FileMsg path with Glide. It shows the image picker
     * library's error icon while loading and when loading fails.
     */
    public class AttachListAdapter extends BaseQuickAdapter<FileMsg, AutoBaseViewHolder> {
        public AttachListAdapter() {
            super(R.layout.item_attach_pic);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FileMsg item) {
            Glide.with(FileInfoView.this.getContext()).load(item.getFilePath())
                    .placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                    .error(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                    .into((ImageView) helper.getView(R.id.item_attach_iv));
        }


    }

    /**
     * File row adapter built on a generic row layout, showing the file name and icon while hiding
     * the input field and insert text.
     */
    public class AttachFileListAdapter extends BaseQuickAdapter<FileMsg, AutoBaseViewHolder> {
        public AttachFileListAdapter() {
            super(R.layout.item_common_center);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FileMsg item) {
            EditText et = helper.getView(R.id.common_input_center_r_right_et);
            et.setVisibility(GONE);
            // A zero width with weight 1 lets the name take all the space left beside the icon.
            LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            helper.getView(R.id.common_input_center_r_tv).setLayoutParams(tvLayoutParams);
            helper.setText(R.id.common_input_center_r_tv, item.getFileName());
            // setGone(false) keeps the icon visible, and setGone(true) below hides the insert
            // text.
            helper.setGone(R.id.common_input_center_r_iv, false);
            helper.setTextColor(R.id.common_input_center_r_tv, getResources().getColor(R.color.black_main_color));
            helper.setGone(R.id.common_input_center_r_insert_tv, true);
            // The last row is found by comparing trimmed names with fileList's last entry, so any
            // row with the same name also gets the rounded bottom background.
            if (fileList.get(fileList.size() - 1).getFileName().trim().equals(item.getFileName().trim())) {
                helper.setBackgroundRes(R.id.common_input_center_r_ll, R.drawable.withe_bottom_radius_bg);
            }
        }
    }
}
