/*
 * Shows a form's approval records as a vertical timeline inside a FrameLayout. Each row shows the
 * approver's avatar, state, opinion, time, an optional signature image and attachments, with
 * images split into a grid and other files into a list. Callers pass records to setAdapter and use
 * the setters for elapsed time, background and divider spacing. setApproveFileAdapter uses two
 * instance lists as scratch space on every call and hands each adapter a copy, so later calls do
 * not change lists already shown. Clicks open an opinion editor, an image browser, a document
 * viewer or a media player.
 */
package com.dalvoto.manage.ui.widget.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.ui.OfficePlayerActivity;
import com.dalvoto.manage.ui.activity.ImageBrowseActivity;
import com.dalvoto.manage.ui.activity.oa.PlayVideoActivity;
import com.dalvoto.manage.ui.activity.oa.UpdateAppOpinionActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handling comes from adapter listeners set in initView and convert; the interface's own
 * onClick has an empty body.
 */
public class ApprovalInfoView extends FrameLayout implements View.OnClickListener {
    private Context context;
    private RecyclerView approval_list_recycler;
    private LinearLayout approval_layout;
    private View v_divider;
    private TextView elapsedTimeView;
   private   BaseQuickAdapter mAdapter;

    public ApprovalInfoView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ApprovalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public ApprovalInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public ApprovalInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView(context);
    }
    /**
     * Builds the child tree once per instance, and every constructor calls it. Inflating with a
     * null root ignores the layout root's layout_* attributes, so addView applies FrameLayout's
     * default params instead.
     */
    private void initView(Context context) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.layout_approval_info_view,null);
        approval_layout = (LinearLayout) convertView.findViewById(R.id.approval_layout);
        v_divider = convertView.findViewById(R.id.v_divider);
        elapsedTimeView =  (TextView) convertView.findViewById(R.id.elapsedTime);
        approval_list_recycler = (RecyclerView)convertView.findViewById(R.id.approval_list_recycler);
        // With nested scrolling off, scroll gestures go to an enclosing scrolling parent rather
        // than this list.
        approval_list_recycler.setNestedScrollingEnabled(false);
        // A grid with one span lays the records out as a single vertical column.
        approval_list_recycler.setLayoutManager(new GridLayoutManager(context,1));
        addView(convertView);
         mAdapter = new TargetListAdapter();
        approval_list_recycler.setAdapter(mAdapter);

        // This fires only for child views registered with addOnClickListener in
        // TargetListAdapter.convert, which registers apply_edit_tv only on the current user's
        // editable records.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.apply_edit_tv:
                        ApprovalDetailsBean.NodeRecordlistBean bean =(ApprovalDetailsBean.NodeRecordlistBean) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        // Passes the record id and its current opinion, so the edit screen can
                        // start from the existing text.
                        Intent intent = new Intent(getContext(),UpdateAppOpinionActivity.class);
                        intent.putExtra("id",bean.getId());
                        intent.putExtra("oldAppOpinion",bean.getAppOpinion());
                        Log.e("oldAppOpinion",bean.getAppOpinion());
                        getContext().startActivity(intent);
                        break;
                }
            }
        });

    }
    @Override
    public void onClick(View view) {
    }

    /**
     * Scratch lists shared by every setApproveFileAdapter call across all rows; each call clears
     * them first, so they only hold the most recent row's attachments.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private List<FileMsg> imgList = new ArrayList<>();
    /**
     * Splits attachments by extension: png, jpg and jpeg, in any letter case, go to the image grid
     * and everything else goes to the file list. For example, [a.png, b.PDF, c.JPG] gives images
     * [a.png, c.JPG] and files [b.PDF]. If data is empty, no view or adapter is touched, so the
     * caller's visibility settings stay as they are.
     */
    public void setApproveFileAdapter(List<FileMsg> data, RecyclerView RecyclerViewImage, RecyclerView RecyclerViewFile, AttachListAdapter ImageAdapter,BaseQuickAdapter FileAdapter) {
        fileList.clear();
        imgList.clear();
        fileList.addAll(data);
        if (fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                // String.matches needs the whole extension to match, so "png" matches but "png2"
                // does not; (?i) ignores letter case.
                if (fileList.get(i).getFileExtensionName().matches("^(?i)png$") ||
                        fileList.get(i).getFileExtensionName().matches("^(?i)jpg$") ||
                        fileList.get(i).getFileExtensionName().matches("^(?i)jpeg$")) {
                    imgList.add(fileList.get(i));
                }
            }
            // With no images, the image grid is hidden and the file list gets a copy of every
            // attachment.
            if (imgList.size() == 0) {
                RecyclerViewImage.setVisibility(GONE);
                FileAdapter.setNewData(new ArrayList<>(fileList));
                RecyclerViewFile.setAdapter(FileAdapter);
            } else {
                // When every attachment is an image, the file list is hidden, though it still gets
                // an empty adapter below.
                if (fileList.size() == imgList.size()) {
                    RecyclerViewFile.setVisibility(GONE);
                }
                RecyclerViewImage.setVisibility(VISIBLE);
                // Both branches use a five-column grid, so the image count does not change the
                // column count.
                if (imgList.size() < 3) {
                    RecyclerViewImage.setLayoutManager(new GridLayoutManager(getContext(), 5));
                } else if (imgList.size() >= 3) {
                    RecyclerViewImage.setLayoutManager(new GridLayoutManager(getContext(), 5));
                }
                // setImageData copies the list into the adapter, so clearing imgList on the next
                // call does not change the set the image browser receives.
                ImageAdapter.setImageData(imgList);
                ImageAdapter.setNewData(new ArrayList<>(imgList));
                RecyclerViewImage.setAdapter(ImageAdapter);
                // removeAll leaves only the non-image attachments in fileList; every list handed
                // to an adapter is a new ArrayList for the same reason as above.
                fileList.removeAll(imgList);
                FileAdapter.setNewData(new ArrayList<>(fileList));
                RecyclerViewFile.setAdapter(FileAdapter);
            }
        }
    }
    /**
     * 设置审批记录列表，无记录时隐藏审批区域
     */
    public void setAdapter(List<ApprovalDetailsBean.NodeRecordlistBean> mNodeRecordlist) {
        // Null and empty input both become an empty list, so the visibility check below then hides
        // the whole approval area.
        if(mNodeRecordlist!=null && mNodeRecordlist.size()>0){
            mAdapter.setNewData(mNodeRecordlist);
        }else {
            mAdapter.setNewData(new ArrayList<>());
        }
        if(mAdapter.getItemCount()>0){
            approval_layout.setVisibility(VISIBLE);
        }else{
            approval_layout.setVisibility(GONE);
        }
    }


    /**
     * Replaces approval_layout's background with a white color resource.
     */
    public void setBackgroundColor() {
        approval_layout.setBackgroundColor(getResources().getColor(com.sangfor.sdk.R.color.white));
    }
    public void setElapsedTime(String elapsedTime) {
        // Null or empty text hides the label; otherwise it is shown with the given text.
        if(TextUtils.isEmpty(elapsedTime)||elapsedTime.equals("")){
            elapsedTimeView.setVisibility(GONE);
        }else{
            elapsedTimeView.setText(elapsedTime);
            elapsedTimeView.setVisibility(VISIBLE);
        }

    }


    /**
     * @param isShowTopmargin true 时分隔高度为 dp_18，否则为 layout_top_bottom
     */
    public void setMarginTop(boolean isShowTopmargin){
        // A new params object replaces the divider's params, so any margin set by the int overload
        // is lost.
        LinearLayout.LayoutParams layoutParams ;
        if(isShowTopmargin){
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_18));
        }else{
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.layout_top_bottom));
        }
        v_divider.setLayoutParams(layoutParams);
    }

    /**
     * @param topmargin
     * 设置分隔线的上边距
     */
    public void setMarginTop(int topmargin){
        // Height becomes WRAP_CONTENT and the margin is taken in pixels; like the boolean
        // overload, this drops any height set earlier.
        LinearLayout.LayoutParams layoutParams ;
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin =topmargin;
        v_divider.setLayoutParams(layoutParams);
    }


    /**
     * Binds one approval record per row and builds fresh attachment adapters inside each row.
     */
    public class TargetListAdapter extends BaseQuickAdapter<ApprovalDetailsBean.NodeRecordlistBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_approve_info_list);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, ApprovalDetailsBean.NodeRecordlistBean item) {
            // Rows are not recycled, so views set in only one branch, such as the supervise
            // marker, begin from the layout defaults for each row.
            helper.setIsRecyclable(false);

            // For either of the two pending state texts, the time, edit button and detail block
            // are hidden; the detail block's final visibility is decided again further down.
            if(item.getAppStateText().equals("未审批")||item.getAppStateText().equals("待审批")){
                helper.setGone(R.id.time_tv,false).setGone(R.id.apply_edit_tv,false).setGone(R.id.layout_approval,false);
            }else {
                // The edit button shows only when the record belongs to the stored user id and its
                // applyState is not "2". Registering the child click here is what connects the
                // button to the listener in initView.
                if (item.getUserID().equals(SPUtils.getString("userId", "")) && !item.getApplyState().equals("2")) {
                    helper.setGone(R.id.apply_edit_tv, true).addOnClickListener(R.id.apply_edit_tv);
                } else {
                    helper.setGone(R.id.apply_edit_tv, false);

                }
            }
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext,item.getPicturePath(),((ImageView)helper.getView(R.id.head_iv)), R.mipmap.head_img_icon,R.mipmap.head_img_icon);

            // State text color is taken from UIUtils based on the numeric appState, not from the
            // display text.
            helper.setTextColor(R.id.state_tv, UIUtils.getApproveStateColor(getContext(), item.getAppState()));
            // When supervisestate is "1", the marker text is shown in orange.
            if (item.getSupervisestate().equals("1")) {
                helper.setTextColor(R.id.du_tv,  getResources().getColor(R.color.orange_text));
                helper.setText(R.id.du_tv,  "督");
            }
            helper.setText(R.id.state_tv, item.getAppStateText())
                    .setText(R.id.apply_content_tv, item.getAppOpinion())
                    .setText(R.id.name_tv, item.getAppUserName() + " ")
                    .setText(R.id.time_tv, item.getTime());

            // A non-empty encoded image string is decoded to a bitmap for the signature area, and
            // the time is shown with it.
            if(!item.getEncodedImageString().equals("")){
                helper.setGone(R.id.approve_signature_layout, true).setGone(R.id.time_tv, true);
                helper.setImageBitmap(R.id.iv_result, UIUtils.stringtoBitmap(item.getEncodedImageString()));
                helper.setText(R.id.time_tv, item.getTime());
            }
            if (!item.getAttachId().equals("")) {
                helper.setGone(R.id.item_list_recycler, true);
            } else {
                helper.setGone(R.id.item_list_recycler, false);
            }
            if (!item.getAppOpinion().equals("")) {
                helper.setGone(R.id.apply_content, true);
                helper.setGone(R.id.view,true);
            } else {
                helper.setGone(R.id.apply_content, false);
                helper.setGone(R.id.view,false);
            }
            // This check runs after the opinion check, so it alone decides R.id.view's final
            // visibility: shown only when the record has attachments.
            if(item.getFileMsgList().size()>0){
                helper.setGone(R.id.view,true);
            }else{
                helper.setGone(R.id.view,false);
            }
            // The detail block is hidden only when the opinion, the attachments and the signature
            // are all empty. This runs after the pending-state branch, so it can show the block
            // again.
            if(item.getAppOpinion().equals("")&&item.getFileMsgList().size()==0&&item.getEncodedImageString().equals("")){
                helper.setGone(R.id.layout_approval,false);
            }else{
                helper.setGone(R.id.layout_approval,true);
            }

            // The first row's upper timeline connector is made INVISIBLE rather than GONE, so the
            // row keeps its layout space.
            if(helper.getLayoutPosition()==0){
                helper.getView(R.id.top_line).setVisibility(INVISIBLE);
            }else{
                helper.getView(R.id.top_line).setVisibility(VISIBLE);
            }


            RecyclerView ImageRecyclerView = helper.getView(R.id.image_recycler);
            RecyclerView FileRecyclerView = helper.getView(R.id.item_list_recycler);
            FileRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            ImageRecyclerView.setVisibility(VISIBLE);
            ImageRecyclerView.setNestedScrollingEnabled(false);
            ImageRecyclerView.setFocusableInTouchMode(false);
            // The cache size follows the row's position, so row 0 gets 0 and row 3 gets 3.
            ImageRecyclerView.setItemViewCacheSize(helper.getLayoutPosition());
            FileRecyclerView.setNestedScrollingEnabled(false);
            FileRecyclerView.setFocusableInTouchMode(false);
            FileRecyclerView.setItemViewCacheSize(helper.getLayoutPosition());

            AttachListAdapter imgAdapter = new AttachListAdapter();
            AttachFileListAdapter fileListAdapter = new AttachFileListAdapter();
            // Every bind creates new adapters and fills them through the shared splitting routine.
            setApproveFileAdapter(item.getFileMsgList(), ImageRecyclerView, FileRecyclerView, imgAdapter,fileListAdapter);
        }
    }
    /**
     * Lists non-image attachments by name; tapping a name opens it by extension.
     */
    public class AttachFileListAdapter extends BaseQuickAdapter<FileMsg, AutoBaseViewHolder> {
        public AttachFileListAdapter() {
            super(R.layout.item_approve_file_info_center);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FileMsg item) {
            EditText editText = helper.getView(R.id.common_input_center_r_right_et);
            TextView right_tv_insert = helper.getView(R.id.common_input_center_r_tv);
            editText.setVisibility(GONE);

            /*文件名需要动态设置位置*/
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            // The top margin is 0 only for position 0 when getItemCount() returns 2; otherwise it
            // is 5 pixels. A zero width with weight 1 makes the name fill the rest of the row.
            if (helper.getLayoutPosition() == 0 && (getItemCount() - 1) == 1) {
                lp.topMargin = 0;
            } else {
                lp.topMargin = 5;
            }
            right_tv_insert.setTextSize(12);
            right_tv_insert.setText(item.getFileName());
            right_tv_insert.setLayoutParams(lp);
            right_tv_insert.setTextColor(getResources().getColor(R.color.text_color_detail));

            helper.setGone(R.id.common_input_center_r_iv, false);
            helper.setGone(R.id.common_input_center_r_insert_tv, true);
            fileList.get(fileList.size() - 1).getFileName().trim();
            right_tv_insert.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                   // Text, xml, pdf and office extensions open in OfficePlayerActivity with the
                   // path and name; mp3 and mp4 open in PlayVideoActivity under the "videoPath"
                   // key. Any other type shows a toast saying the file type cannot be viewed on
                   // mobile. Each check ignores letter case.
                   if(item.getFileExtensionName().matches("^(?i)txt$")||
                            item.getFileExtensionName().matches("^(?i)xml$")||
                            item.getFileExtensionName().matches("^(?i)pdf$")||
                            item.getFileExtensionName().matches("^(?i)doc$")||
                            item.getFileExtensionName().matches("^(?i)docx$")||
                            item.getFileExtensionName().matches("^(?i)ppt$")||
                            item.getFileExtensionName().matches("^(?i)pptx$")||
                            item.getFileExtensionName().matches("^(?i)xls$")||
                            item.getFileExtensionName().matches("^(?i)xlsx$")
                            ){
                        Intent intent = new Intent(getContext(), OfficePlayerActivity.class);
                        intent.putExtra("pathUrl",item.getFilePath());
                        intent.putExtra("fileName",item.getFileName());
                        getContext().startActivity(intent);
                   }else if(item.getFileExtensionName().matches("^(?i)mp3$")||
                           item.getFileExtensionName().matches("^(?i)mp4$")){
                       Bundle bundle = new Bundle();
                       bundle.putString("videoPath", item.getFilePath());
                       Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                       intent.putExtras(bundle);
                       getContext().startActivity(intent);
                   }else{
                       UIUtils.showToast("移动端不支持查看该文件类型!");
                   }
                }
            });
        }


    }

    /**
     * Shows image thumbnails, with the same placeholder used while loading and on error.
     */
    public static class AttachListAdapter extends BaseQuickAdapter<FileMsg, AutoBaseViewHolder> {
        public AttachListAdapter() {
            super(R.layout.item_approve_attach_pic);
        }

        /**
         * Holds the row's full image set from setImageData; it is separate from the adapter's own
         * item list.
         */
        private List<FileMsg> data = new ArrayList<>();

        @Override
        protected void convert(AutoBaseViewHolder helper, FileMsg item) {
            Glide.with(mContext)
                    .load(item.getFilePath())
                    .placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                    .error(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                    .into(((ImageView)  helper.getView(R.id.item_attach_iv)));
            // The click reads the holder's layout position when tapped, not at bind time, and
            // sends it with the JSON of the whole image set so the browser can open at that image.
            helper.getView(R.id.item_attach_iv).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("pos","position"+helper.getLayoutPosition()+"     data"+ GsonTools.createGsonString(data));
                    Intent intent;
                    intent = new Intent(mContext, ImageBrowseActivity.class);
                    intent.putExtra("position", helper.getLayoutPosition());
                    intent.putExtra("imgs", GsonTools.createGsonString(getImageData()));
                    mContext.startActivity(intent);
                }
            });
        }
        /**
         * Clears first, so each call replaces the set instead of adding to it.
         */
        public void setImageData(List<FileMsg> data) {
            this.data.clear();
            this.data.addAll(data);
        }

        public List<FileMsg> getImageData() {
            return data;
        }


    }

}
