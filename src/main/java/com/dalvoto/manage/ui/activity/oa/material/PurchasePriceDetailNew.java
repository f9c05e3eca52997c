/*
 * Shows one purchase-price application record, fetched by id, together with the actions allowed on
 * it. initView reads the intent extras, sets button visibility from type and ApplyState, wires the
 * attachment lists and sends the detail request with id 1. onResponse routes each reply by that
 * id. Reply 1 fills detailBean and the goods list, and when the record has an attachId, initData
 * sends request 6, whose file list setAdapter splits into images and other files. The title-bar
 * button opens a popup whose confirmed actions send request 4, and the feedback button either
 * sends request 2 or opens an approval screen for result 210. Reply code 103 closes every activity
 * and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.material;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.weikang.PurchasePriceInfoBean;
import com.dalvoto.manage.ui.OfficePlayerActivity;
import com.dalvoto.manage.ui.activity.ImageBrowseActivity;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.PlayVideoActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 物资采购价格申请流程详情
 */
public class PurchasePriceDetailNew extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    /**
     * Title-bar button that opens the action popup; it stays disabled until initData runs on a
     * successful detail reply.
     */
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;

    /**
     * Made visible only for type 4 with ApplyState 2, 4, 5 or 6, and for type 6.
     */
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;//头部用户信息

    @BindView(R.id.serialNum_layout)
    TextViewDetailItemGroup serialNum_layout;//申请编号

    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;//申请时间

    @BindView(R.id.title_layout)
    TextViewDetailItemGroup title_layout;//申报单位

    @BindView(R.id.departName)
    TextViewDetailItemGroup departName;

    @BindView(R.id.xingzhi_layout)
    TextViewDetailItemGroup xingzhi_layout;//供应商性质


    @BindView(R.id.txtPhone)
    TextViewDetailItemGroup txtPhone;//联系电话

    @BindView(R.id.txtAddress)
    TextViewDetailItemGroup txtAddress;//注册地址

    @BindView(R.id.txtPerson)
    TextViewDetailItemGroup txtPerson;//联系人

    @BindView(R.id.txtIsClose)
    TextViewDetailItemGroup txtIsClose;

    /**
     * Shows the goods lines through mAdapter, one row per entry of
     * detailBean.getGoodPurchaseDetail().
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;//采购明细

    @BindView(R.id.attach_file_ll)
    LinearLayout attach_file_ll;

    @BindView(R.id.attach_img_ll)
    LinearLayout attach_img_ll;

    /**
     * Holds the attachment link, which initData makes visible only when the record has a non-empty
     * attachId.
     */
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;

    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    /**
     * Hidden entirely for type 3, which removes both action buttons.
     */
    @BindView(R.id.button_ll)
    LinearLayout button_ll;

    /**
     * For type 4 this sends request 2 (label changed when ApplyState is 2); for other types it
     * opens the approval screen.
     */
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;

    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    @BindView(R.id.title_bot_tv)
    TextViewItemGroup title_bot_tv;

    //附件信息
    private BaseQuickAdapter attachListAdapter; // 图片列表
    /**
     * Backs list_file_recycler and reads fileList in convert to spot the last item.
     */
    private BaseQuickAdapter attachFileListAdapter; // 普通列表
    /**
     * Looked up through viewHelper in initView rather than bound by Butter Knife.
     */
    private RecyclerView list_img_recycler, list_file_recycler; // 图片列表、文件列表
    private LinearLayout attach_fujian_title_ll;
    /**
     * Added to each row's layout position in CompanyYearDetail_WK_Adapter so that numbering starts
     * at 1 instead of 0.
     */
    private int index = 1;
    /**
     * Empty until initData copies it from detailBean; getUrl appends it to the attachment-list
     * URL.
     */
    private String attachId = ""; // 附件id
    /**
     * Replaced by reply 6. Once setAdapter has found images, it holds only the non-image files,
     * which keeps it in step with the file adapter's positions.
     */
    private List<FileMsg> fileList = new ArrayList<>(); // 所有附件
    /**
     * Files whose extension is png, jpg or jpeg, collected by setAdapter. Sent as JSON to the
     * image browser together with the tapped position.
     */
    private List<FileMsg> imgList = new ArrayList<>(); // 图片

    private BaseQuickAdapter mAdapter;

    //传值
    private String ID = "";
    /**
     * Screen mode from the "type" extra. The code tests "1", "2", "3", "4" and "6", and any other
     * value leaves the layout's default buttons.
     */
    private String type = "";
    /**
     * Read from the intent only when type is "4"; otherwise it stays "", so its checks in onClick
     * and initPopupWindow never match.
     */
    private String ApplyState = "";
    /**
     * Read only for type "1" and forwarded unchanged to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    //弹框的变量 业务处理相关
    private PopupWindow popupWindow = null;
    /**
     * Holds the most recent confirmation dialog built from the popup buttons.
     */
    private UsualDialogger dialog2 = null;

    //放详情数据
    private PurchasePriceInfoBean detailBean = null;

    /**
     * Read once when the activity object is built and used for the urge, revoke and delete URLs.
     * getUrl and getDetailData read the token afresh instead.
     */
    private final String token = SPUtils.getString("token", "");

    /**
     * Only assigned by setData, which swaps it onto mRecyclerView in place of mAdapter.
     */
    private PurchasePriceDetailsAdapter purchasePriceDetailsAdapter;

    /**
     * Flat row list rebuilt by setData; it is cleared first, so repeated calls do not pile up
     * rows.
     */
    private List<GoodPurchaseDetailsBJ> goodsDetails = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_puechase_price_detail_new;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used below, since until then every @BindView field is
        // null.
        ButterKnife.bind(this);

        title_tv.setText("物资采购价格申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Enabled again in initData, after detailBean is set, because lookAttach and the popup
        // flow expect a loaded record.
        right_bar_ll.setEnabled(false);

        mAdapter = new CompanyYearDetail_WK_Adapter();
        // Nested scrolling is turned off so the list does not scroll on its own inside the page;
        // it is laid out with FullyLinearLayoutManager.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);

        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // All extras are read from getExtras(), so the starter must pass a Bundle with at least
        // "id" and "type".
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }


        // Example: type "4" with ApplyState "6" shows button_menu and hides the feedback button,
        // leaving only the evaluate button in button_ll.
        if (type.equals("2")) {// 办结
            work_plan_feedback_btn.setVisibility(View.GONE);

        } else if (type.equals("3")) {// 没有审批按钮
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {//我的申请
            ApplyState = intent.getExtras().getString("ApplyState");
            // With ApplyState "2" the feedback button is relabelled, and because type is "4",
            // onClick sends the urge request 2 instead of opening ApproveAdd.
            if (ApplyState.equals("2")) {// 申请中
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);

            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {// 撤销、拒绝、超期
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {// 办结
                work_plan_feedback_btn.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {//我的草稿箱
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // Both attachment lists come from viewHelper by id; images get their grid layout manager
        // later in setAdapter, once the image count is known.
        list_img_recycler = (RecyclerView) viewHelper.getView(R.id.attach_list_img_recycler);
        list_file_recycler = (RecyclerView) viewHelper.getView(R.id.attach_list_recycler);
        // A one-span grid lays the non-image files out as a single column.
        list_file_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        attachListAdapter = new AttachListAdapter();
        // The position i is an index into imgList, which is the data of attachListAdapter. The
        // whole list goes to ImageBrowseActivity as JSON so it can page from that position.
        list_img_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getApplicationContext(), ImageBrowseActivity.class);
                intent.putExtra("position", i);
                intent.putExtra("imgs", GsonTools.createGsonString(imgList));
                startActivity(intent);
            }
        });
        attachFileListAdapter = new AttachFileListAdapter();
        list_file_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Extensions are matched by case-insensitive whole-string regexes. Example: "PDF"
                // matches ^(?i)pdf$ and opens OfficePlayerActivity, "mp4" opens PlayVideoActivity,
                // and "zip" only shows a toast.
                if (fileList.get(i).getFileExtensionName().matches("^(?i)txt$")
                        || (fileList.get(i).getFileExtensionName().matches("^(?i)xml$"))
                        || (fileList.get(i).getFileExtensionName().matches("^(?i)pdf$"))
                        || (fileList.get(i).getFileExtensionName().matches("^(?i)doc$"))
                        || (fileList.get(i).getFileExtensionName().matches("^(?i)docx$"))
                        || (fileList.get(i).getFileExtensionName().matches("^(?i)ppt$"))
                        || (fileList.get(i).getFileExtensionName().matches("^(?i)pptx$"))
                        || (fileList.get(i).getFileExtensionName().matches("^(?i)xls$"))
                        || (fileList.get(i).getFileExtensionName().matches("^(?i)xlsx$"))) {
                    Intent intent = new Intent(getApplicationContext(), OfficePlayerActivity.class);
                    intent.putExtra("pathUrl", fileList.get(i).getFilePath());
                    intent.putExtra("fileName", fileList.get(i).getFileName());
                    startActivity(intent);
                } else if ((fileList.get(i).getFileExtensionName().matches("^(?i)mp3$"))
                        || (fileList.get(i).getFileExtensionName().matches("^(?i)mp4$"))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoPath", fileList.get(i).getFilePath());
                    startActivity(PlayVideoActivity.class, bundle);
                } else {
                    UIUtils.showToast("移动端不支持查看该文件类型!");
                }
            }
        });


        // Request id 1; the reply arrives in onResponse case 1, which fills detailBean and calls
        // initData.
        getDetailData(1);


    }

    /**
     * Fills the header and supplier fields from detailBean and does nothing while it is null. It
     * is called from reply 1 right after mAdapter receives the goods lines.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // An empty attachId means there are no attachments, so no request 6 is sent and the
            // attachment sections keep their layout visibility. Otherwise setAdapter may hide them
            // again once the file list arrives.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getData();
                plan_detail_attach_ll.setVisibility(View.VISIBLE);

                attach_file_ll.setVisibility(View.VISIBLE);
                attach_img_ll.setVisibility(View.VISIBLE);
            }

            head_view_layout.setNameText(detailBean.getEmplName());
            head_view_layout.setDeptText(detailBean.getDeptName());

            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            title_layout.setRightText(detailBean.getDeclareUnit());
            title_bot_tv.setTitleSize(17);

            departName.setRightText(detailBean.getUnitName());
            xingzhi_layout.setRightText(detailBean.getNature());

            txtPhone.setRightText(detailBean.getLinkTel());
            txtAddress.setRightText(detailBean.getLinkAddr());
            txtPerson.setRightText(detailBean.getLinkMan());
            txtIsClose.setRightText(detailBean.getIsSupplier());
            // Enabled only after every field is filled, so the title-bar button cannot act on an
            // unloaded record.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * 请求附件列表
     */
    public void getData() {
        // Returns early when netHelper rejects the URL built from the current attachId, so no
        // request 6 is sent.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 6 is matched in the second switch of onResponse, which parses the file list
        // and calls setAdapter.
        netHelper.getOrPostRequest(6, getUrl(), getParameter(), null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv://查看附件列表
                lookAttach();
                break;
            // Opens the popup for drafts (type "6") or for ApplyState "2", "4", "5" or "6"; in
            // every other case the tap does nothing.
            case R.id.right_bar_ll: {
                if (type.equals("6")) {//草稿箱 删除
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
            }
            break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle2 = new Bundle();
                bundle2.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle2);
                break;
            case R.id.work_plan_feedback_btn:
                if (type.equals("4")) {//督办
                    // Urge request with id 2, built from token and workflowid; its reply only
                    // shows a toast on success.
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {//审批
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Request code 210 is the one that onActivityResult checks below.
                    startActivityForResult(intent, 210);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful approval, RESULT_OK is passed on to this screen's caller and the
        // screen closes; other results leave it open.
        if (requestCode == 210 && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    // 查看附件列表
    private void lookAttach() {
        // Reads detailBean, which is only set once reply 1 has been parsed; the link that calls
        // this is shown only after initData has run with a non-empty attachId.
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", title_layout.getTitle());
        bundle.putString("content", detailBean.getDeclareUnit());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Splits the attachment list by extension. Example: [a.jpg, b.PNG, c.pdf] puts two files in
     * imgList shown in a 3-column grid and leaves fileList as [c.pdf]. All images hide the file
     * section, no images hide the image section, and an empty list hides both.
     */
    private void setAdapter() {
        if (fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                if (fileList.get(i).getFileExtensionName().matches("^(?i)png$")
                        || (fileList.get(i).getFileExtensionName().matches("^(?i)jpg$"))
                        || (fileList.get(i).getFileExtensionName().matches("^(?i)jpeg$"))) {
                    imgList.add(fileList.get(i));
                }
            }

            if (imgList.size() == 0) {
                attach_img_ll.setVisibility(View.GONE);
                attachFileListAdapter.setNewData(fileList);
                list_file_recycler.setAdapter(attachFileListAdapter);
            } else {
                // When every file is an image, the plain-file section and its list are hidden,
                // since fileList will be empty after removeAll.
                if (fileList.size() == imgList.size()) {
                    attach_file_ll.setVisibility(View.GONE);
                    list_file_recycler.setVisibility(View.GONE);
                }
                list_img_recycler.setVisibility(View.VISIBLE);
                if (imgList.size() < 3) {
                    list_img_recycler.setLayoutManager(new GridLayoutManager(this, 3));
                } else {
                    list_img_recycler.setLayoutManager(new GridLayoutManager(this, 3));
                }
                attachListAdapter.setNewData(imgList);
                list_img_recycler.setAdapter(attachListAdapter);
                // Runs after the images are handed to attachListAdapter, so the file adapter and
                // its click handler index the same non-image list.
                fileList.removeAll(imgList);
                attachFileListAdapter.setNewData(fileList);
                list_file_recycler.setAdapter(attachFileListAdapter);
            }
        } else {
            attach_file_ll.setVisibility(View.GONE);
            attach_img_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one goods line per item. The heading number is index plus the layout position, so
     * position 0 is shown as 1.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<PurchasePriceInfoBean.GoodPurchaseDetail, AutoBaseViewHolder> {

        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_purchase_price_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PurchasePriceInfoBean.GoodPurchaseDetail item) {
            TextViewItemGroup tvItemTitle = helper.getView(R.id.title_wuzi_tv);
            TextViewDetailItemGroup tvItemName = helper.getView(R.id.name_wuzi_layout);
            TextViewItemGroup txtGuige = helper.getView(R.id.txtsize);
            TextViewDetailItemGroup tvItemNo = helper.getView(R.id.no_wuzi_layout);
            TextViewDetailItemGroup tvItemNum = helper.getView(R.id.number_wuzi_layout);
            TextViewDetailItemGroup tvItemUnit = helper.getView(R.id.unit_wuzi_layout);
            txtGuige.setTitleSize(17);
            TextViewDetailItemGroup tvItemPriceOne = helper.getView(R.id.price_one);
            TextViewDetailItemGroup tvItemPriceTwo = helper.getView(R.id.price_two);
            TextViewDetailItemGroup tvItemRemark = helper.getView(R.id.reamrk_info);

            LinearLayout layoutBijia = helper.getView(R.id.layoutGoods);
            tvItemTitle.setTitleText("物资明细(" + (index + Integer.valueOf(helper.getLayoutPosition())) + "):");
            tvItemTitle.setTitleSize(17);
            tvItemName.setRightText(item.getGoodsName());
            tvItemNo.setRightText(item.getSpec());
            tvItemNum.setRightText(item.getNumber());
            tvItemUnit.setRightText(item.getUnit());
            tvItemPriceOne.setRightText(item.getPrice());
            tvItemPriceTwo.setRightText(item.getAmount());
            tvItemRemark.setRightText(item.getRemark());
            // Comparison entries are added as inflated child views, not as list rows.
            if (item.getGoodPurchaseDetail_BJ().size() > 0) {
                // Cleared first because a recycled holder still has the child rows of whatever
                // item it showed before.
                layoutBijia.removeAllViews();
                for (PurchasePriceInfoBean.GoodPurchaseDetail_BJ detail_bj : item.getGoodPurchaseDetail_BJ()) {
                    // Inflated with a null parent, so each child gets its layout params when
                    // addView attaches it.
                    View view = getLayoutInflater().inflate(R.layout.item_purchase_price_details, null);
                    TextViewDetailItemGroup txtGys = view.findViewById(R.id.month_layout);
                    TextViewDetailItemGroup txtBiJia = view.findViewById(R.id.price_layout);
                    TextViewDetailItemGroup txtPhone = view.findViewById(R.id.remark_layout);

                    txtGys.setRightText(detail_bj.getSortNo());
                    txtBiJia.setRightText(detail_bj.getPrice());
                    txtPhone.setRightText(detail_bj.getLinkTel());

                    layoutBijia.addView(view);

                }
            }
        }
    }


    //附件普通列表
    public class AttachFileListAdapter extends BaseQuickAdapter<FileMsg, AutoBaseViewHolder> {

        public AttachFileListAdapter() {
            super(R.layout.item_common_center);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FileMsg item) {
            // Reuses a generic row layout and hides its input field so that only the file name
            // shows.
            EditText rightText = helper.getView(R.id.common_input_center_r_right_et);
            rightText.setVisibility(View.INVISIBLE);
            helper.setText(R.id.common_input_center_r_tv, item.getFileName());
            helper.setGone(R.id.common_input_center_r_iv, false);
            helper.setTextColor(R.id.common_input_center_r_tv, getResources().getColor(R.color.black_main_color));
            helper.setGone(R.id.common_input_center_r_insert_tv, true);
            // An item whose trimmed file name equals that of the last entry in fileList gets the
            // bottom-rounded background that closes the card.
            if (fileList.get(fileList.size() - 1).getFileName().trim().equals(item.getFileName().trim())) {
                helper.setBackgroundRes(R.id.common_input_center_r_ll, R.drawable.withe_bottom_radius_bg);
            }
        }

    }

    //图片列表
    public class AttachListAdapter extends BaseQuickAdapter<FileMsg, AutoBaseViewHolder> {

        public AttachListAdapter() {
            super(R.layout.item_attach_pic);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FileMsg item) {
            // The same error icon serves as placeholder while loading and as the fallback when the
            // path fails to load.
            Glide.with(getApplicationContext())
                    .load(item.getFilePath())
                    .placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                    .error(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                    .into((ImageView) helper.getView(R.id.item_attach_iv));
        }
    }

    /**
     * 获取附件列表URL
     */
    protected String getUrl() {
        // Example: with attachId "A1" the result is LOOKATTACH_URL + "?token=" + the stored token
        // + "&attachId=A1". The values are joined as-is.
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?" + "token=" + token + "&attachId=" + attachId;
    }

    /**
     * 解析附件list
     */
    protected List<?> parseList(String data) {
        // Parses the reply into FIleMsgBean and returns its file list; reply 6 casts the result to
        // List<FileMsg>.
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }


    /**
     * resultId comes back as the id argument of onResponse; initView passes 1.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getGoodsPurchasePrice_Detail, map, null);

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        //加载详情
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Parsed before setNewData and initData, because both read detailBean.
                    detailBean = response.getJsonToEntityClass(PurchasePriceInfoBean.class, response);
                    mAdapter.setNewData(detailBean.getGoodPurchaseDetail());
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    //被挤下线
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            default:
                break;
        }
        switch (id) {
            case 6:
                if (response.getCode() == 200) {
                    // A new list replaces fileList before setAdapter splits it.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    setAdapter();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        //被挤下线
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 2://督办
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {//重新登录
                    UIUtils.showToast(response.getDes());
                    //被挤下线
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {//异常
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // Success reports RESULT_OK to the caller and closes, in the same way as reply
                    // 4.
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                } else if (response.getCode() == 103) {//重新登录
                    UIUtils.showToast(response.getDes());
                    //被挤下线
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {//异常
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Shared by the delete and revoke confirmations in the popup. Success reports
            // RESULT_OK and closes; code 103 shows a fixed message and goes to login.
            case 4:// 撤销、删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        //被挤下线
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }

                break;
            default:
                break;
        }
    }

    // 列表项类型：0 物资，1 比价标题，2 比价，4 供应商
    private void setData(PurchasePriceInfoBean detailBean) {
        // Builds a flat row list from the detail. Example: two goods lines with 3 and 1 comparison
        // entries give 1+1+3, then 1+1+1, then one footer row, which is 9 rows in all.
        goodsDetails.clear();
        for (int i = 0; i < detailBean.getGoodPurchaseDetail().size(); i++) {
            PurchasePriceInfoBean.GoodPurchaseDetail goodPurchaseDetail = detailBean.getGoodPurchaseDetail().get(i);

            GoodPurchaseDetailsBJ itemBean = new GoodPurchaseDetailsBJ();
            // Titles are numbered from i + 1, so they match the numbering in
            // CompanyYearDetail_WK_Adapter.
            itemBean.setTitle("物资明细(" + (i + 1) + ")");
            itemBean.setGoodsName(goodPurchaseDetail.getGoodsName());
            itemBean.setSpec(goodPurchaseDetail.getSpec());
            itemBean.setNumber(goodPurchaseDetail.getNumber());
            itemBean.setUnit(goodPurchaseDetail.getUnit());

            itemBean.setItemType(0);
            goodsDetails.add(itemBean);

            GoodPurchaseDetailsBJ itemHeaderBean = new GoodPurchaseDetailsBJ();
            itemHeaderBean.setTitle("比价明细");
            itemHeaderBean.setItemType(1);
            goodsDetails.add(itemHeaderBean);

            for (int j = 0; j < goodPurchaseDetail.getGoodPurchaseDetail_BJ().size(); j++) {
                PurchasePriceInfoBean.GoodPurchaseDetail_BJ goodPurchaseDetail_bj = goodPurchaseDetail.getGoodPurchaseDetail_BJ().get(j);

                GoodPurchaseDetailsBJ bijiaBean = new GoodPurchaseDetailsBJ();
                bijiaBean.setSortNo(goodPurchaseDetail_bj.getSortNo());
                bijiaBean.setPrice(goodPurchaseDetail_bj.getPrice());
                bijiaBean.setLinkTel(goodPurchaseDetail_bj.getLinkTel());

                bijiaBean.setItemType(2);
                goodsDetails.add(bijiaBean);
            }
        }

        // The single footer row carries the supplier fields, which initData otherwise writes into
        // the separate layout groups.
        GoodPurchaseDetailsBJ itemFooterBean = new GoodPurchaseDetailsBJ();
        itemFooterBean.setUnitName(detailBean.getUnitName());
        itemFooterBean.setNature(detailBean.getNature());
        itemFooterBean.setLinkTel(detailBean.getLinkTel());
        itemFooterBean.setLinkAddr(detailBean.getLinkAddr());
        itemFooterBean.setLinkMan(detailBean.getLinkMan());
        itemFooterBean.setIsSupplier(detailBean.getIsSupplier());

        itemFooterBean.setItemType(4);
        goodsDetails.add(itemFooterBean);

        // Replaces mAdapter on mRecyclerView with a new adapter over the rebuilt list.
        purchasePriceDetailsAdapter = new PurchasePriceDetailsAdapter(this, goodsDetails);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(purchasePriceDetailsAdapter);
    }

    /**
     * 获取请求参数
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    /**
     * 弹出
     */
    private void getPopupWindow() {
        // Reuses an existing popup and otherwise builds one, and initPopupWindow shows it itself.
        // The x offset right_bar_ll width minus the content's measured width lines up the right
        // edges, e.g. 200 − 150 = 50.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            this.initPopupWindow();
        }
    }

    /**
     * 创建弹出
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Created focusable, so the popup takes input while it is shown.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the content dismisses the popup and nulls it, so the next tap builds a
        // fresh one for the current state. Returning false lets the touch still reach the buttons.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A background drawable (here transparent) is set on the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Button set by state: a draft shows only button_edit as delete, and ApplyState "2" shows
        // only button_edit as revoke. "4" shows edit, revoke and delete, while "5" and "6" show
        // only button_change as delete.
        if (type.equals("6")) {//草稿箱 删除
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {//申请中
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {//撤销
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {//拒绝
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {//超期
            button_feedback.setText("编辑");
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }


        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//编辑

            }
        });

        // After confirmation, a draft is deleted by ID through getUrl3 and any other state is
        // revoked by workflowid through getUrl2. Both send request 4.
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("6")) {//草稿箱 删除
                    dialog2 = UsualDialogger.Builder(PurchasePriceDetailNew.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view2 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view3 -> {

                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(PurchasePriceDetailNew.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view2 -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view3 -> {

                            })
                            .build()
                            .shown();
                }
            }
        });

        // Always confirms and then deletes by ID, with the reply handled as request 4.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2 = UsualDialogger.Builder(PurchasePriceDetailNew.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view2 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view3 -> {

                        })
                        .build()
                        .shown();
            }
        });

        // Shown at the end of building, so the first tap on the title-bar button also displays the
        // popup.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
