/*
 * Editable attachment picker. Images appear in a grid whose first cell opens a picker and whose
 * other cells open a full-screen pager, and other files appear in a list below. getAttachData
 * loads existing attachments with request id 5. onResponse parses the result and setAdapter splits
 * it into imgMsgList and fileList. setImageAdapter and addFile append locally picked items with no
 * server id. Deleting an entry that has a server id sends a removal request with id 3, whose
 * success only shows a toast. Callers read the current selection back through getImgMsgList and
 * getFileMsgList.
 */
package com.dalvoto.manage.ui.widget.fileinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.manager.net.StringCallBack;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.ui.activity.ImagePagerActivity;
import com.dalvoto.manage.ui.adapter.FileSelectorAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImageFilesAdapter;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.helper.NetHelper;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.NoScrollGridView;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopupWindowsUtil;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;
import com.lzy.imagepicker.bean.ImageItem;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class FileEditView extends FrameLayout implements View.OnClickListener {
    private NoScrollGridView images_gv;
    private TextView imgRequired;
    private ImageFilesAdapter imagesAdapter;//选择的图片
    /**
     * Scratch list of image paths, rebuilt from imgMsgList each time the pager opens and passed to
     * it as "image_urls".
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    private LinearLayout fileGroupLayout,attach_file_ll,attach_img_ll;
    private RecyclerView list_file_recycler;
    private FileSelectorAdapter mAdapter;
    private FileInfoBean infoBean = null;
    /**
     * Rows of the file list. Server files keep their ids, while picked files carry id "", which
     * marks them as not uploaded.
     */
    private List<FileInfoBean> fileList = new ArrayList<>();
    /**
     * Last loaded attachment list. setAdapter strips the images out of it in place, so afterwards
     * it holds only other files.
     */
    private List<FileMsg> fileMsgList = new ArrayList<>();
    /**
     * Backing list of the image grid. Grid position 0 is the add cell, so the image at index i
     * sits at grid position i + 1.
     */
    private List<FileMsg> imgMsgList = new ArrayList<>();
    private String attachId = "";
    /**
     * Created by initHelper at the end of initView. Request ids pick the branch in onResponse: 3
     * for delete, 5 for load.
     */
    protected NetHelper netHelper;
    private TextViewItemGroup file_select_layout;

    public FileEditView(Context context) {
        super(context);
        initView(context);
    }

    public FileEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FileEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FileEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated without a parent and then attached with addView, so its root's
        // own layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_file_edit_view,null);
        images_gv = (NoScrollGridView) view.findViewById(R.id.images_gv);
        imgRequired = (TextView) view.findViewById(R.id.infor_add_annex_lay).findViewById(R.id.required);
        file_select_layout = (TextViewItemGroup) view.findViewById(R.id.file_select_layout);
        file_select_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                // The cast needs the view to be created with an Activity context; any other
                // context throws ClassCastException on tap.
                FileUtils.pickFile((Activity) context);
            }
        });
        list_file_recycler = (RecyclerView) view.findViewById(R.id.file_list_recycler);
        imagesAdapter = new ImageFilesAdapter(context, imgMsgList);
        images_gv.setAdapter(imagesAdapter);
        images_gv.setNestedScrollingEnabled(false);
        images_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the add cell, and any other position maps to imgMsgList index
                // position - 1.
                if ((position ) == 0) {
                    // At most 9 images. The picker opens only while fewer than 9 are held, and the
                    // remaining room is passed as its limit.
                    if(imgMsgList.size()<9){
                        new PopupWindowsUtil((Activity) context, images_gv,9 - imgMsgList.size());
                    }else {
                        UIUtils.showToast("最多选择9张图片");
                    }
                } else {
                    // Paths are rebuilt on every tap, so the pager sees the current images. For
                    // example, tapping grid position 3 opens the pager at index 2.
                    mAlbumFiles.clear();
                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    for (FileMsg imgFileBean : imgMsgList) {
                        mAlbumFiles.add(imgFileBean.getFilePath());
                    }
                    intent.putExtra("image_urls", mAlbumFiles);
                    intent.putExtra("image_index", (position - 1));
                    context.startActivity(intent);
                }
            }
        });
        imagesAdapter.setOnDeletelistener(new ImageFilesAdapter.OnDeletelistener() {
            @Override
            public void OnDelete(int delPosition) {
                // The adapter reports grid positions, so 1 is subtracted to reach the image. A
                // delete request is sent only when the image has a non-empty server id, so images
                // picked in this session are not sent.
                if (imgMsgList.get((delPosition-1)).getId() != null && !imgMsgList.get((delPosition-1)).getId().equals("")) {
                    netHelper.getOrPostRequest(3, deleteAnnex(imgMsgList.get((delPosition-1)).getId()), null, null);
                }
            }
        });
        images_gv.setNestedScrollingEnabled(false);

        mAdapter = new FileSelectorAdapter(context, fileList, null);
        list_file_recycler.setLayoutManager(new FullyLinearLayoutManager(context));
        list_file_recycler.setAdapter(mAdapter);
        list_file_recycler.setNestedScrollingEnabled(false);

        mAdapter.setOnDeletelistener(new FileSelectorAdapter.OnDeletelistener() {
            @Override
            public void OnDelete(int delPosition) {
                // File rows are indexed directly, with no add cell. Rows created by addFile have
                // id "" and send no request.
                if ((fileList.get(delPosition).getId() != null && !fileList.get(delPosition).getId().equals(""))) {
                    netHelper.getOrPostRequest(3, deleteAnnex(fileList.get(delPosition).getId()), null, null);
                }
            }
        });
        addView(view);
        initHelper(context);
    }

    /**
     * Builds the address from the attachId field, which starts empty. getAttachUrl builds the same
     * address from an argument instead.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    //删除附件的请求地址
    protected String deleteAnnex(String attachmentId) {
        String token = SPUtils.getString("token", "");
        return HttpManager.removeAttachmentByID + "?token=" + token + "&ID=" + attachmentId;
    }

    //设置此控件是否必填
    public void setImageShow(boolean flag) {
        imgRequired.setVisibility(flag ? VISIBLE : GONE);
    }

    public void setFileImageShow(boolean flag) {
        // Marks the file picker row as required through TextViewItemGroup, independently of the
        // image marker.
        file_select_layout.setRequired(flag);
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
                // Only ids 3 and 5 are handled; the other callbacks defer to StringCallBack.
                switch (id) {
                    case 3:
                        if (rsp.getCode() == 200) {
                            UIUtils.showToast(rsp.getDes());
                        }
                        break;
                    case 5:
                        if (rsp.getCode() == 200) {
                            // The field is replaced before the call because setAdapter reads and
                            // trims the fileMsgList field rather than its argument.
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

    //获取图片等的信息
    public void getAttachData(String attachId) {
        // If the URL check fails, nothing is sent and the current lists stay as they are.
        if (!netHelper.checkUrl(getAttachUrl(attachId))) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
    }

    protected String getAttachUrl(String attachId) {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    @Override
    public void onClick(View v) {

    }

    //设置图片适配器
    public void setImageAdapter(List<?> picked) {
        // The picker hands back ImageItems, whatever list type the caller declared.
        ArrayList<ImageItem> images = new ArrayList<>((List<ImageItem>) picked);
        // Picked images are appended to the existing ones, not swapped in. They get no id, so the
        // delete listener sends nothing for them.
        for (int i = 0; i < images.size(); i++) {
            FileMsg fileMsg = new FileMsg();
            fileMsg.setFilePath(images.get(i).path);
            imgMsgList.add(fileMsg);
        }
        // The adapter is notified only when something was added, but the grid height is recomputed
        // on every call, even for an empty pick.
        if(images.size()>0){
            imagesAdapter.notifyDataSetChanged();
        }
        UIUtils.setListViewHeightBasedOnChildren(images_gv,4);
    }

    //添加文件
    public void addFile(List<?> picked) {
        // The file picker hands back NormalFiles, whatever list type the caller declared.
        List<NormalFile> normalFiles = (List<NormalFile>) picked;
        // Each picked file becomes a row with id "" and keeps its local name and path.
        FileInfoBean fileInfoBean;
        for (NormalFile file : normalFiles) {
            fileInfoBean = new FileInfoBean();
            fileInfoBean.setId("");
            fileInfoBean.setFileName(file.getName());
            fileInfoBean.setFilePath(file.getPath());
            fileList.add(fileInfoBean);
        }
        mAdapter.setNewData(fileList);
    }

    /**
     * 设置文件数据（使用已加载的附件列表）
     *
     * @param files
     */
    public void setAdapter(List<FileMsg> files) {
        // All three lists are cleared first, so items picked but not yet saved are dropped when a
        // load response arrives.
        fileList.clear();
        mAlbumFiles.clear();
        imgMsgList.clear();
        // Works on the fileMsgList field, which initHelper assigns just before calling here.
        if (fileMsgList.size() > 0) {
            for (int i = 0; i < fileMsgList.size(); i++) {
                // The test is case-sensitive. "png" and "jpg" match as substrings and "jpeg" only
                // exactly, so an extension of "PNG" lands in the file list. A null extension
                // throws.
                if (fileMsgList.get(i).getFileExtensionName().contains("png") || fileMsgList.get(i).getFileExtensionName().contains("jpg")
                        || fileMsgList.get(i).getFileExtensionName().equals("jpeg")) {
                    imgMsgList.add(fileMsgList.get(i));
                }
            }
            // After the images are removed, the remaining files are copied into fileList together
            // with their server ids.
            fileMsgList.removeAll(imgMsgList);
            for(int i = 0;i<fileMsgList.size();i++){
                FileInfoBean fileInfoBean = new FileInfoBean();
                fileInfoBean.setId(fileMsgList.get(i).getId());
                fileInfoBean.setFileName(fileMsgList.get(i).getFileName());
                fileInfoBean.setFilePath(fileMsgList.get(i).getFilePath());
                fileList.add(fileInfoBean);
            }
            if (fileList.size() > 0) {
                list_file_recycler.setAdapter(mAdapter);
            }
        }
        // Both adapters are refreshed even when the load returned nothing, which shows two empty
        // lists.
        imagesAdapter.notifyDataSetChanged();
        mAdapter.setNewData(fileList);
    }

    /**
     * Returns the live grid list, not a copy. It mixes server images with newly picked ones, and
     * only the server images have an id set.
     */
    public List<FileMsg> getImgMsgList() {
        return imgMsgList;
    }

    /**
     * Returns the FileInfoBean rows of fileList, not the fileMsgList field.
     */
    public List<FileInfoBean> getFileMsgList(){
        return fileList;
    }

}
