/*
 * A form screen for creating or editing a product application: header fields, a list of editable
 * product detail rows, and attachments, all posted to a server. initView binds the views and
 * registers for EventBus; when the global edit flag is set, it also fills the form from the
 * serialized record in the intent. The detail adapter writes every edit straight back into its
 * data list, so submitting reads that list, checks it, joins the rows into one string, and chooses
 * a plain post or a file upload. Replies are routed by request id; a 219 reply opens a reviewer
 * dialog, whose picks return through EventBus and are sent as request 4.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.CustomListBean;
import com.dalvoto.manage.model.bean.OA.weikang.ProductsInfoean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.activity.oa.budget.SelectCustomsListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.vincent.filepicker.filter.entity.NormalFile;

public class ProductsApplyAddActivity extends BaseActivity implements View.OnClickListener,
        TextViewItemGroup.ItemOnClickListener {

    LinearLayout add_line;
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout;
    TextViewItemGroup apply_people_layout;
    TextViewItemGroup apply_dept_layout;
    ItemGroup client_name_layout;
    ItemGroup delivery_address_layout;
    ItemGroup product_name_layout;
    ItemGroup specification_layout;
    ItemGroup demand_number_layout;
    TextViewItemGroup delivery_time_layout;
    ItemGroup contacts_layout;
    ItemGroup contacts_tal_layout;
    TextViewItemGroup product_tcount_layout;
    TextViewItemGroup product_usage_layout;
    EditTextItemGroup remark_layout;
    TextViewItemGroup in_stock_layout;
    TextViewItemGroup charge_layout;
    LinearLayout common_add_layout;
    RelativeLayout vote_item_add_ll;
    RecyclerView mRecyclerView;
    Button submit_btn;
    FileEditView file_edit_layout;

    /**
     * Detail rows serialized as JSON objects and separated by commas; rebuilt from empty on every
     * submit, with no enclosing brackets added.
     */
    private String childList = "";
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * These preference values are read once, when the activity object is constructed, so later
     * changes to them are not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private BaseQuickAdapter mAdapter;
    private Dialog mLoadingDialog;
    /**
     * Local paths of the attachments to upload, rebuilt on each submit from the file view's
     * entries that have an empty id.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Set false only after a successful reviewer submission, which changes how onKeyDown treats
     * the back key; showProcessDialog sets it true again.
     */
    private boolean isDialog = true;
    TextView delivery_time_tv;
    TextView product_usage_tv;
    TextView in_stock_tv;
    TextView charge_tv;
    private RecyclerView rvRecyclerView;
    /**
     * Workflow nodes parsed from a 219 reply and handed to the reviewer dialog's adapter.
     */
    private List<workfolwID> node_list;
    /**
     * Adapter of the reviewer dialog; its brands list is read on confirm and updated by
     * getEventBus with the chosen users.
     */
    private MyRecyclerViewAdapter adapter;
    private ProductsAdapter productsAdapter;
    private ProductsInfoean productsInfoean;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private ApprovePeopleDialog approvePeopleDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_products_apply_add;
    }

    @Override
    protected void initView() {
        // Must run before any view field is used, since those fields stay null until bound.
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy and is what delivers reviewer
        // picks to getEventBus.
        EventBus.getDefault().register(this);
        final HashMap<String, Integer> offsets = new HashMap<>();
        offsets.put("top_decoration", 0);
        offsets.put("bottom_decoration", 0);
        productsAdapter = new ProductsAdapter();
        mRecyclerView.setAdapter(productsAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(offsets));
        // Turning nested scrolling off makes the outer page scroll, rather than the detail list
        // scrolling separately inside it.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        add_line.setOnClickListener(this);
        client_name_layout.setItemOnClickListener(new ItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("NUMBER", "");
                bundle.putString("role", "all'");
                bundle.putString("position", "");
                // Request code 1002 is handled in onActivityResult, which copies the chosen
                // customer's name, address, contact and phone into the form.
                startActivityForResult(SelectCustomsListActivity.class, 1002, bundle);
            }
        });
        // Edit mode depends on a static flag set outside this screen; in that mode the intent is
        // expected to carry the record under editData.
        if (BaseApplication.isEditData) {
            title_tv.setText("产品申请单编辑");
            productsInfoean = (ProductsInfoean) getIntent().getSerializableExtra("editData");
            client_name_layout.setText(productsInfoean.getCustomerName());
            delivery_address_layout.setText(productsInfoean.getServiceAddr());
            contacts_layout.setText(productsInfoean.getLinkMan());
            contacts_tal_layout.setText(productsInfoean.getTel());
            // For the three choice fields, the display text goes into the text and the stored code
            // goes into the hint; submit later sends the hint as the value.
            in_stock_layout.setText(productsInfoean.getIsSpotGoodsText());
            in_stock_layout.setHint(productsInfoean.getIsSpotGoods());
            charge_layout.setText(productsInfoean.getIsChargeText());
            charge_layout.setHint(productsInfoean.getIsCharge());
            product_usage_layout.setText(productsInfoean.getProductPurposeText());
            product_usage_layout.setHint(productsInfoean.getProductPurpose());
            delivery_time_layout.setText(productsInfoean.getDeliveryTime());
            product_tcount_layout.setText(productsInfoean.getTotalNum());
            remark_layout.setText(productsInfoean.getRequireExplain());
            // Detail rows replace the adapter's data only when the record has at least one;
            // otherwise the list starts empty.
            if (productsInfoean.getSpecimenDetails().size() > 0) {
                productsAdapter.setNewData(productsInfoean.getSpecimenDetails());
            }
            // An empty attachment id means nothing is loaded; otherwise the id is passed to the
            // file view to load the existing attachments.
            if (!productsInfoean.getAttachId().equals("")) {
                file_edit_layout.getAttachData(productsInfoean.getAttachId());
            }
        } else {
            title_tv.setText("产品申请单");
        }
        left_bar_ll.setOnClickListener(this);
        // Date, applicant and department are filled in both modes, so an edited record shows the
        // current user and today's date.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        apply_dept_layout.setText(departName);
        delivery_time_layout.setItemOnClickListener(this);
        // The inner text views are kept so the pickers in onItemClick can write their selection
        // directly into them.
        delivery_time_tv = delivery_time_layout.getTextView();
        product_usage_layout.setItemOnClickListener(this);
        product_usage_tv = product_usage_layout.getTextView();
        in_stock_layout.setItemOnClickListener(this);
        in_stock_tv = in_stock_layout.getTextView();
        charge_layout.setItemOnClickListener(this);
        charge_tv = charge_layout.getTextView();
        submit_btn.setOnClickListener(this);
        // Caps each free-text field at 100 characters.
        client_name_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        delivery_address_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        product_name_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        specification_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        demand_number_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_line:
                // The new row's set fields start as empty strings, and submit rejects a row until
                // its name, specs, quantity and unit are filled in.
                ProductsInfoean.SpecimenDetails slData = new ProductsInfoean.SpecimenDetails();
                slData.setId("");
                slData.setProductName("");
                slData.setSpecs("");
                slData.setRequireNum("");
                slData.setRemark("");
                productsAdapter.addData(slData);
                break;
            // Opens the attachment-deletion screen with the edited record's attachment id, or
            // shows a toast when that id is empty.
            case R.id.delete_annex:
                if (!productsInfoean.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", productsInfoean.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }

                break;
            case R.id.left_bar_ll:
                // The global edit flag is cleared before finishing, so the next launch starts in
                // add mode unless the caller sets the flag again.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitSpecimenData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        // Each picker is given the text view of the item it belongs to, and the selection is shown
        // there.
        switch (v.getId()) {
            case R.id.delivery_time_layout:
                UIUtils.showShiftSelect(this, delivery_time_tv);
                break;
            case R.id.product_usage_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"客户实验", "新产品", "修改规格", "参展", "送检", "其他"}), product_usage_tv);
                break;
            case R.id.in_stock_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"有", "无,交计划排产"}), in_stock_tv);
                break;
            case R.id.charge_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"收费", "不收费"}), charge_tv);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * Checks the header fields in a fixed order and stops at the first empty one, showing a toast
     * and sending nothing. It then fills the request map, serializes and checks the detail rows,
     * and gathers new attachment paths. After sending, it puts up a loading dialog and disables
     * the submit button, which stays disabled until a reply or an error turns it back on.
     */
    private void submitSpecimenData() {
        Boolean isData = true;
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("userInfoDict", BaseApplication.getUserInfoDict());
            // An empty id is sent when creating; in edit mode the record's own id is sent.
            map.put("id", BaseApplication.isEditData ? productsInfoean.getId() : "");
            // Contact, phone and total count are not checked here and may be sent empty.
            if (client_name_layout.getText().equals("")) {
                UIUtils.showToast("客户名称不能为空");
                return;
            }
            if (delivery_address_layout.getText().equals("")) {
                UIUtils.showToast("送达地址不能为空");
                return;
            }
            if (in_stock_layout.getText().equals("")) {
                UIUtils.showToast("请选择有无现货");
                return;
            }
            if (delivery_time_layout.getText().equals("")) {
                UIUtils.showToast("请选择交货时间");
                return;
            }
            if (product_usage_layout.getText().equals("")) {
                UIUtils.showToast("请选择产品用途");
                return;
            }
            if (charge_layout.getText().equals("")) {
                UIUtils.showToast("请选择是否收费");
                return;
            }
            if (remark_layout.getText().equals("")) {
                UIUtils.showToast("要求说明不能为空");
                return;
            }
            if (productsAdapter.getData().size() == 0) {
                UIUtils.showToast("请添加产品申请明细");
                return;
            }
            // childList is a field, so it is reset here; otherwise rows left from an earlier
            // attempt that failed would be added again.
            childList = "";
            map.put("customerName", client_name_layout.getText());
            map.put("serviceAddr", delivery_address_layout.getText());
            map.put("totalNum", product_tcount_layout.getText());
            map.put("linkMan", contacts_layout.getText());
            map.put("tel", contacts_tal_layout.getText());
            map.put("deliveryTime", delivery_time_layout.getText());
            // A hint still equal to the placeholder means nothing was chosen, and "0" is sent;
            // otherwise the hint holds the selected code.
            map.put("productPurpose", product_usage_layout.getHint().equals("请选择") ? "0" : product_usage_layout.getHint());
            map.put("requireExplain", remark_layout.getText());
            map.put("isSpotGoods", in_stock_layout.getHint().equals("请选择") ? "0" : in_stock_layout.getHint());
            map.put("isCharge", charge_layout.getHint().equals("请选择") ? "0" : charge_layout.getHint());
            if (isData) {
                if (productsAdapter.getData().size() > 0) {
                    JSONObject JSONObject = null;
                    // Rows are checked in list order and numbered from 1 in the messages; for
                    // example, if the third row has no quantity, the toast names row 3 and nothing
                    // is sent.
                    for (int i = 0; i < productsAdapter.getData().size(); i++) {
                        ProductsInfoean.SpecimenDetails slData = productsAdapter.getData().get(i);
                        if (slData.getProductName().equals("")) {
                            UIUtils.showToast("产品明细（" + (i + 1) + "）请输入产品名称");
                            isData = false;
                            return;
                        } else if (slData.getSpecs().equals("")) {
                            UIUtils.showToast("产品明细（" + (i + 1) + "）请输入规格型号");
                            isData = false;
                            return;
                        } else if (slData.getRequireNum().equals("")) {
                            UIUtils.showToast("产品明细（" + (i + 1) + "）请输入需求数量");
                            isData = false;
                            return;
                        } else if (slData.getSpecs().equals("")) {
                            UIUtils.showToast("产品明细（" + (i + 1) + "）请输入规格型号");
                            isData = false;
                            return;
                        } else if (slData.getUnit().equals("")) {
                            UIUtils.showToast("产品明细（" + (i + 1) + "）请输入单位");
                            isData = false;
                            return;
                        } else {
                            JSONObject = new JSONObject();
                            JSONObject.put("productName", slData.getProductName());
                            JSONObject.put("unit", slData.getUnit());
                            JSONObject.put("requireNum", slData.getRequireNum());
                            JSONObject.put("remark", slData.getRemark());
                            JSONObject.put("specs", slData.getSpecs());
                            // Two valid rows give {...},{...}: a comma goes after every object
                            // except the last (i equal to size minus 1), and no brackets are added
                            // around the list.
                            childList += JSONObject.toString();
                            if (i != productsAdapter.getData().size() - 1) {
                                childList += ",";
                            }
                        }
                    }
                }
            }
            map.put("specimenDetailsStr", childList);
            // Only image and file entries with an empty id are added as local paths for upload.
            mAlbumFiles.clear();
            if (file_edit_layout.getImgMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                    if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                        mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                    }
                }
            }
            if (file_edit_layout.getFileMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                    if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                        mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                    }
                }
            }
            // The endpoint depends on the mode. With no new files, the map is posted with request
            // id 1; otherwise the map and file paths go through the upload call.
            if (BaseApplication.isEditData) {
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.updateWKSpecimen, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.updateWKSpecimen, map, mAlbumFiles);
                }
            } else {
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.addWKSpecimen, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.addWKSpecimen, map, mAlbumFiles);
                }
            }
            // The dialog and the disabled button block repeated submits until onResponse or
            // onError restores them.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Ids 0 and 1 share the same handling in response().
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            // Id 4 is the reviewer submission from showProcessDialog. On 200 it clears isDialog
            // and finishes, without posting the update_list event that response() posts.
            case 4:
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    /**
     * Handles replies to the form submission. 200 shows the message, posts the update_list event
     * and finishes; 103 sends the user to login; 219 opens the reviewer dialog; any other code
     * shows the message and, if a loading dialog exists, closes it and turns the submit button
     * back on.
     */
    private void response(BaseResponse response) {
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            EventBus.getDefault().post("update_list");
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (response.getCode() == 219) {
            UIUtils.showToast(response.getDes());
            node_list = parseList1(response.getData());
            showProcessDialog();
        } else {
            UIUtils.showToast(response.getDes());
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    /**
     * Parses the reply's data JSON into the workflow wrapper and returns its node list unchanged
     * for the reviewer dialog.
     */
    protected List<workfolwID> parseList1(String json) {
        workfolw workfolw = GsonTools.changeGsonToBean(json, workfolw.class);
        List<workfolwID> list = workfolw.getList();
        return list;
    }

    /**
     * Each row's edit listeners write into the adapter's data at the holder's current layout
     * position. The list therefore always holds what the user typed, and submit and setCount read
     * it without touching any view.
     */
    public class ProductsAdapter extends BaseQuickAdapter<ProductsInfoean.SpecimenDetails, AutoBaseViewHolder> {

        public ProductsAdapter() {
            super(R.layout.item_products_infol);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ProductsInfoean.SpecimenDetails item) {
            TextView title_string = helper.getView(R.id.txtTitle);
            TextView deleteView = helper.getView(R.id.deleteView);
            ItemGroup txt_position_name = helper.getView(R.id.txt_position_name);
            ItemGroup txt_space = helper.getView(R.id.txt_space);
            ItemGroup txt_unit = helper.getView(R.id.txt_unit);
            ItemGroup txt_number = helper.getView(R.id.txt_number);
            EditTextItemGroup txt_remark = helper.getView(R.id.txt_remark);
            UIUtils.setStrNum(mContext, 50, txt_position_name.getEditText());
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row at its layout position at click time; notifyDataSetChanged
                    // rebinds every row, so the titles renumber, and deleting row 2 of 3 makes the
                    // old row 3 show as row 2.
                    productsAdapter.getData().remove(helper.getLayoutPosition());
                    productsAdapter.notifyDataSetChanged();
                }
            });
            // The title shows the position plus one, so the first row is numbered 1.
            title_string.setText("产品申请明细 (" + (helper.getLayoutPosition() + 1) + ")");
            title_string.setTextSize(17);
            txt_position_name.setText(item.getProductName());
            txt_position_name.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    productsAdapter.getData().get(helper.getLayoutPosition()).setProductName(s.toString());
                }
            });
            txt_space.setText(item.getSpecs());
            txt_unit.setText(item.getUnit());
            txt_number.setText(item.getRequireNum());
            // Quantity edits also recompute the total shown in the count field.
            txt_number.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    productsAdapter.getData().get(helper.getLayoutPosition()).setRequireNum(s.toString());
                    setCount();
                }
            });
            txt_space.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    productsAdapter.getData().get(helper.getLayoutPosition()).setSpecs(s.toString());
                }
            });
            txt_unit.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    productsAdapter.getData().get(helper.getLayoutPosition()).setUnit(s.toString());
                }
            });
            if (BaseApplication.isEditData) {
                txt_remark.setText(item.getRemark());
            } else {
                txt_remark.setText(item.getRemark());
            }
            txt_remark.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    productsAdapter.getData().get(helper.getLayoutPosition()).setRemark(s.toString());
                }
            });
        }
    }

    /**
     * Sums getCountInt over every detail row and shows the result with two decimals; for example,
     * rows counting 3 and 2.5 give 5.5, shown and returned as "5.50". An empty list gives "0.00".
     */
    public String setCount() {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        Double Count = 0.00;
        Count = productsAdapter.getData().stream().mapToDouble(ProductsInfoean.SpecimenDetails::getCountInt).sum();
        product_tcount_layout.setText(decimalFormat.format(Count));
        return decimalFormat.format(Count);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1002:
                if (resultCode == RESULT_OK) {
                    // Each selected customer overwrites the same four fields, so when several are
                    // returned, the last one's values remain.
                    List<CustomListBean.DataDTO> plans = (List<CustomListBean.DataDTO>) data.getSerializableExtra("selectData");
                    for (CustomListBean.DataDTO dto : plans) {
                        client_name_layout.setText(dto.getCustomerName());
                        delivery_address_layout.setText(dto.getServiceAddr());
                        contacts_layout.setText(dto.getLinkMan());
                        contacts_tal_layout.setText(dto.getTel());
                    }
                }
                break;
            // Request 1024 returns the picked files, which are added to the file view.
            case 1024:
                if (resultCode == RESULT_OK) {
                    ArrayList<NormalFile> path = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(path);
                }
                break;
        }
        // Handled outside the switch: request 1 with result code 1004 carries the chosen images
        // under extra_result_items, and a null intent is ignored.
        if (resultCode == 1004 && requestCode == 1) {
            if (data == null) {
                return;
            }
            ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Closes the loading dialog and turns the submit button back on, so a failed request can
        // be retried.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets the edit flag however the screen closes, so it does not carry over to the next
        // launch.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Once isDialog is false, the back key returns false at once, skipping both the flag
            // reset and the default handling.
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the reviewer dialog. On confirm, every node row goes into a JSON array, but the
     * request is sent only when at least one row has a chosen user; otherwise a toast asks for
     * one. Cancel closes both dialogs and turns submit back on.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(ProductsApplyAddActivity.this).setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        int checktype = 0;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            // A row with no chosen user is still included, with an empty
                            // appUserId.
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }
                        // checktype becomes 1 at the first row that has a user, which allows the
                        // request.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                checktype = 1;
                                break;
                            }
                        }

                        if (checktype != 0) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", jsonArray);
                            // Request id 4 is handled by the id-4 branch of onResponse; the body
                            // is a JSON string, not a map.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    // Closing the loading dialog and turning submit back on leaves the form ready
                    // for another attempt.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build()
                .shown();
        // Resetting the flag makes the back key go through normal handling again while the dialog
        // is up.
        isDialog = true;
        // The adapter is created only after the dialog is built, because the list comes from it;
        // the confirm handler reads the adapter later through the field.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Subscribe
    public void getEventBus(ShareUserEvb userEvb) {
        if (userEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(userEvb.getNumber())).setAppUserID(userEvb.getUserId());
            adapter.brands.get(Integer.parseInt(userEvb.getNumber())).setAppUserName(userEvb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }

    }
}
