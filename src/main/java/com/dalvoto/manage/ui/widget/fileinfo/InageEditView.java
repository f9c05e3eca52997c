/*
 * Shows a form's attachments as an image grid, whose first cell opens a picker popup and whose
 * other cells open a full-screen pager, plus a list of non-image files. Attachments come from the
 * server, where getAttachData sends request 5 and setAdapter splits the parsed list by extension,
 * or from local pickers through setImageAdapter, addImage and addFile. Both adapters hold the
 * imgMsgList and fileList objects, which are never reassigned, so they are cleared and refilled in
 * place. Deleting an item that carries a server id sends request 3.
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

public class InageEditView extends FrameLayout implements View.OnClickListener {

	private TextView annex_title_tv;
	private TextView required;
	private NoScrollGridView images_gv;
	private RecyclerView list_file_recycler;
	private FileSelectorAdapter mAdapter;
	private TextViewItemGroup file_select_layout;
	private LinearLayout attach_img_ll;
	private LinearLayout attach_file_ll;
	private ImageFilesAdapter imagesAdapter;
	private ArrayList<TImage> images;

	/**
	 * Rebuilt from imgMsgList on each image tap, so it mirrors the images only at the moment the
	 * pager opens.
	 */
	private ArrayList<String> mAlbumFiles = new ArrayList<String>();
	private FileInfoBean infoBean = null;
	/**
	 * Non-image rows shown by mAdapter; rows added by addFile get an empty id, which keeps the
	 * delete listener from calling the server.
	 */
	private List<FileInfoBean> fileList = new ArrayList<>();
	private List<FileMsg> fileMsgList = new ArrayList<>();
	private List<FileMsg> imgMsgList = new ArrayList<>();

	/**
	 * Must be set before the user taps the add cell, because that click calls it with no null
	 * check.
	 */
	public Onlistener onlistener;
	private boolean isSaveImage = false;
	private LinearLayout fileGroupLayout;
	private String attachId="";
	public InageEditView(Context context) {
		super(context);
		initView(context);
	}

	public InageEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public InageEditView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public InageEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}

	/**
	 * Inflates the layout, wires both adapters and their click and delete handlers, attaches the
	 * view and creates netHelper last. The context must be an Activity, since the picker and popup
	 * handlers cast it.
	 */
	private void initView(final Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_file_edit_view,null);
		annex_title_tv = (TextView) view.findViewById(R.id.annex_title_tv);
		required = (TextView) view.findViewById(R.id.required);
		images_gv = (NoScrollGridView) view.findViewById(R.id.images_gv);
		file_select_layout = (TextViewItemGroup) view.findViewById(R.id.file_select_layout);
		file_select_layout.setVisibility(GONE);
		file_select_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
			@Override
			public void onItemClick(View v) {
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
				// position 0 is the "add image" item; the rest map to imgMsgList shifted by one
				if (position == 0) {
					isSaveImage = false;
					onlistener.OnIsImage(isSaveImage);
					new PopupWindowsUtil((Activity) context, images_gv, 1);
				} else {
					Intent intent = new Intent(context, ImagePagerActivity.class);
					mAlbumFiles.clear();
					for (FileMsg msg : imgMsgList) {
						mAlbumFiles.add(msg.getFilePath());
					}
					// The pager gets paths in imgMsgList order, so tapping cell 3 opens the image
					// at index 2.
					intent.putExtra("image_urls", mAlbumFiles);
					intent.putExtra("image_index", position - 1);
					context.startActivity(intent);
				}

			}
		});

		imagesAdapter.setOnDeletelistener(new ImageFilesAdapter.OnDeletelistener() {
			@Override
			public void OnDelete(int itemId) {
				// Adapter positions include the add cell, hence the - 1; only items with a
				// non-empty id are sent for server removal, and id 3 routes the reply to the toast
				// branch below.
				if (imgMsgList.get(itemId - 1).getId() != null && !imgMsgList.get(itemId - 1).getId().equals("")) {
					netHelper.getOrPostRequest(3, deleteAnnex(imgMsgList.get(itemId - 1).getId()), null, null);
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
			public void OnDelete(int itemId) {
				// The file list has no leading button cell, so itemId indexes fileList directly.
				if (fileList.get(itemId).getId() != null && !fileList.get(itemId).getId().equals("")) {
					netHelper.getOrPostRequest(3, deleteAnnex(fileList.get(itemId).getId()), null, null);
				}
			}
		});
		this.addView(view);
		initHelper(context);
	}

	/**
	 * Same look-up URL as getAttachUrl, but built from the attachId field instead of an argument;
	 * the token comes from SPUtils with an empty default.
	 */
	protected String getUrl() {
		String token = (String) SPUtils.getString("token", "");
		String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
		return url;
	}

	protected String deleteAnnex(String ID) {
		String token = (String) SPUtils.getString("token", "");
		String url = HttpManager.removeAttachmentByID + "?token=" + token + "&ID=" + ID;
		return url;
	}

	protected NetHelper netHelper;

	/**
	 * Request ids route replies: 3 is an attachment deletion, 5 the attachment list load from
	 * getAttachData.
	 */
	private void initHelper(final Context context) {
		netHelper = new NetHelper(context, new StringCallBack(context) {
			@Override
			public void onResponse(BaseResponse baseResponse, int inf) {
				switch (inf) {
					case 3:
						if (baseResponse.getCode() == 200) {
							UIUtils.showToast(baseResponse.getDes());
						}
						break;
					case 5:
						if (baseResponse.getCode() == 200) {
							// Replaces the field with the parsed list before setAdapter, which
							// reads the field rather than its parameter.
							fileMsgList = (List<FileMsg>) parseFileList(baseResponse.getData());
							setAdapter(fileMsgList);
						} else {
							if (!TextUtils.isEmpty(baseResponse.getMessage())) {
								UIUtils.showToast(baseResponse.getMessage());
							}
						}
						break;
				}
			}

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
		});
	}

	@Override
	public void onClick(View v) {
	}


	protected String getParameter() {
		return null;
	}

	protected List<?> parseFileList(String data) {
		FIleMsgBean infoBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
		return infoBean.getFilelist();
	}


	/**
	 * Skips the request when netHelper.checkUrl rejects the URL; otherwise sends it as request 5
	 * with the null parameter from getParameter, so case 5 handles the reply.
	 */
	public void getAttachData(String attachId) {
		if (!netHelper.checkUrl(getAttachUrl(attachId))) {
			return;
		}
		netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
	}

	protected String getAttachUrl(String attachId) {
		String token = (String) SPUtils.getString("token", "");
		String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
		return url;
	}

	public void setTitle(String title) {
		annex_title_tv.setText(title);
	}

	public void setIsRequired(boolean isrequired) {
		required.setVisibility(isrequired ? VISIBLE : GONE);
	}

	/**
	 * Replaces every image with the picked items' paths; these entries carry no id, so deleting
	 * them never calls the server. The adapter is notified only for a non-empty pick, but the grid
	 * height is recomputed every time.
	 */
	public void setImageAdapter(List<?> picked) {
		// The picker hands back ImageItems, whatever list type the caller declared.
		ArrayList<ImageItem> images = new ArrayList<>((List<ImageItem>) picked);
		imgMsgList.clear();
		for (int i = 0; i < images.size(); i++) {
			FileMsg msg = new FileMsg();
			msg.setFilePath(images.get(i).path);
			imgMsgList.add(msg);
		}
		if (images.size() > 0) {
			imagesAdapter.notifyDataSetChanged();
		}
		UIUtils.setListViewHeightBasedOnChildren(images_gv, 4);
	}

	public int getImageSize() {
		return imgMsgList.size();
	}

	/**
	 * Appends one path; an empty path adds nothing but still refreshes the grid, and a null path
	 * throws on equals.
	 */
	public void addImage(String path) {
		if (!path.equals("")) {
			FileMsg msg = new FileMsg();
			msg.setFilePath(path);
			imgMsgList.add(msg);
		}
		imagesAdapter.notifyDataSetChanged();
		UIUtils.setListViewHeightBasedOnChildren(images_gv, 4);
	}

	/**
	 * Appends picked files after the existing rows rather than replacing them, each with an empty
	 * id that marks it as local.
	 */
	public void addFile(List<?> picked) {
		// The file picker hands back NormalFiles, whatever list type the caller declared.
		List<NormalFile> data = (List<NormalFile>) picked;
		for (NormalFile file : data) {
			FileInfoBean infoBean = new FileInfoBean();
			infoBean.setId("");
			infoBean.setFileName(file.getName());
			infoBean.setFilePath(file.getPath());
			fileList.add(infoBean);
		}
		mAdapter.setNewData(fileList);
	}

	/**
	 * An extension containing png or jpg, or equal to jpeg, counts as an image: jpg goes to the
	 * grid, pdf to the list, and PNG in capitals to the list, since the tests are case-sensitive.
	 * The loops read this.fileMsgList, not the parameter.
	 */
	public void setAdapter(List<FileMsg> fileMsgList) {
		fileList.clear();
		mAlbumFiles.clear();
		imgMsgList.clear();
		if (this.fileMsgList.size() > 0) {
			for (int i = 0; i < this.fileMsgList.size(); i++) {
				if (this.fileMsgList.get(i).getFileExtensionName().contains("png") || this.fileMsgList.get(i).getFileExtensionName().contains("jpg")
						|| this.fileMsgList.get(i).getFileExtensionName().equals("jpeg")) {
					imgMsgList.add(this.fileMsgList.get(i));
				}
			}
			// Drops the objects just copied into imgMsgList, so the loop below turns only
			// non-images into rows that keep their server id for deletion.
			this.fileMsgList.removeAll(imgMsgList);
			for (int i = 0; i < this.fileMsgList.size(); i++) {
				FileInfoBean infoBean = new FileInfoBean();
				infoBean.setId(this.fileMsgList.get(i).getId());
				infoBean.setFileName(this.fileMsgList.get(i).getFileName());
				infoBean.setFilePath(this.fileMsgList.get(i).getFilePath());
				fileList.add(infoBean);
			}
			if (fileList.size() > 0) {
				list_file_recycler.setAdapter(mAdapter);
			}
		}
		// Runs even when nothing was loaded, so an empty result still clears both groups on
		// screen.
		imagesAdapter.notifyDataSetChanged();
		mAdapter.setNewData(fileList);
	}

	/**
	 * Returns the live list the grid shows, so changes by callers affect the view.
	 */
	public List<FileMsg> getImgMsgList() {
		return imgMsgList;
	}

	public List<FileInfoBean> getFileMsgList() {
		return fileList;
	}

	public interface Onlistener {
		 public void OnIsImage(boolean isSaveImage);
	}

	public void setOnlistener(Onlistener onlistener) {
		this.onlistener = onlistener;
	}
}
