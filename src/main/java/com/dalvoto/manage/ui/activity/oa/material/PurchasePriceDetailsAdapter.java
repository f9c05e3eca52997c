/*
 * Displays a purchase price comparison as one RecyclerView list made of five kinds of rows: title,
 * text label, goods, remark and bottom supplier info. Each GoodPurchaseDetailsBJ entry picks its
 * own row kind through getItemType(). onCreateViewHolder inflates the matching layout and holder
 * for that kind, and onBindViewHolder casts the holder back and copies that entry's fields into
 * TextViewDetailItemGroup or TextViewItemGroup widgets. The list given to the constructor is kept
 * as the same object, so its order is the on-screen order.
 */
package com.dalvoto.manage.ui.activity.oa.material;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购比价明细
 */
public class PurchasePriceDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list. Passing null would make
     * getItemCount throw a NullPointerException.
     */
    private List<GoodPurchaseDetailsBJ> datas = new ArrayList<>();
    /**
     * These five values must match what GoodPurchaseDetailsBJ.getItemType() returns. They drive
     * both onCreateViewHolder and onBindViewHolder, so a new row kind needs a layout, a holder
     * class and a case in both switches.
     */
    public static final int TITLE_INFO = 0;
    public static final int TXT_INFO = 1;
    public static final int GOODS_INFO = 2;
    public static final int REMARK_INFO = 3;
    public static final int BOTTOM_INFO = 4;

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show up once the adapter is notified.
     */
    public PurchasePriceDetailsAdapter(Context context, List<GoodPurchaseDetailsBJ> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * The row kind is taken from the data, not from the position. For example, entries typed [0,
     * 1, 2, 2, 4] give a title, a label, two goods rows and a bottom block in that order.
     */
    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getItemType();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, not the stored context field.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case TITLE_INFO:
                // Inflating with a null parent means the layout root's own layout_ attributes are
                // not resolved against the RecyclerView; RecyclerView then gives the row its
                // default layout params.
                view = inflater.inflate(R.layout.item_purchase_price_info, null, false);
                return new TitleViewHolder(view);
            case TXT_INFO:
                view = inflater.inflate(R.layout.item_purchase_price_txt, null, false);
                return new TxtViewHolder(view);
            case GOODS_INFO:
                view = inflater.inflate(R.layout.item_purchase_price_details, null, false);
                return new GoodsViewHolder(view);
            case REMARK_INFO:
                view = inflater.inflate(R.layout.item_purchase_price_remark, null, false);
                return new RemakViewHolder(view);
            case BOTTOM_INFO:
                view = inflater.inflate(R.layout.item_purchase_price_bottom_info, null, false);
                return new BottomViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodPurchaseDetailsBJ viewData = datas.get(position);
        switch (getItemViewType(position)) {
            case TITLE_INFO:
                // Writes the title row's values to the log at error level before they are bound.
                Log.e("info", viewData.getTitle() + "  " + viewData.getGoodsName() + "  " +
                        viewData.getSpec() + " " + viewData.getNumber() + "  " + viewData.getUnit());
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // Only the goods name and the title are shown here, although getSpec, getNumber
                // and getUnit are also read for the log.
                titleViewHolder.name_layout.setRightText(viewData.getGoodsName());
                titleViewHolder.title_tv.setTitleText(viewData.getTitle());
                break;
            case TXT_INFO:
                TxtViewHolder txtViewHolder = (TxtViewHolder) holder;
                // This row shows a fixed label ("比价明细：", price comparison details) instead of data
                // from the entry.
                txtViewHolder.sortNo_layout.setLeftText("比价明细：");
                break;
            case GOODS_INFO:
                GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
                // A goods row shows the sort number, the price and the contact telephone of this
                // entry.
                goodsViewHolder.sortNo_layout.setRightText(viewData.getSortNo());
                goodsViewHolder.price_layout.setRightText(viewData.getPrice());
                goodsViewHolder.tal_layout.setRightText(viewData.getLinkTel());
                break;
            // Remark rows show their inflated layout with no data bound.
            case REMARK_INFO:
                break;
            case BOTTOM_INFO:
                BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
                // The bottom block fills six supplier fields: unit name, nature, phone, address,
                // contact person and supplier flag.
                bottomViewHolder.companyName.setRightText(viewData.getUnitName());
                bottomViewHolder.xingzhi_layout.setRightText(viewData.getNature());
                bottomViewHolder.txtCPhone.setRightText(viewData.getLinkTel());
                bottomViewHolder.txtDAddress.setRightText(viewData.getLinkAddr());
                bottomViewHolder.txtCPerson.setRightText(viewData.getLinkMan());
                bottomViewHolder.txtIsClose.setRightText(viewData.getIsSupplier());
                Log.e("info", viewData.getUnitName() + "  " + viewData.getNature() + "  " +
                        viewData.getLinkTel() + " " + viewData.getLinkAddr() + "  " + viewData.getLinkMan());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the title row's widgets. Bind sets only title_tv and name_layout.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextViewItemGroup title_tv;
        private TextViewDetailItemGroup name_layout;
        private TextViewDetailItemGroup no_layout;
        private TextViewDetailItemGroup number_layout;
        private TextViewDetailItemGroup unit_layout;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title_tv = (TextViewItemGroup) itemView.findViewById(R.id.title_wuzi_tv);
            name_layout = (TextViewDetailItemGroup) itemView.findViewById(R.id.name_wuzi_layout);
            no_layout = (TextViewDetailItemGroup) itemView.findViewById(R.id.no_wuzi_layout);
            number_layout = (TextViewDetailItemGroup) itemView.findViewById(R.id.number_wuzi_layout);
            unit_layout = (TextViewDetailItemGroup) itemView.findViewById(R.id.unit_wuzi_layout);

        }
    }

    /**
     * Holds the single label widget, found under the month_layout id.
     */
    public class TxtViewHolder extends RecyclerView.ViewHolder {
        private TextViewDetailItemGroup sortNo_layout;
        public TxtViewHolder(View itemView) {
            super(itemView);
            sortNo_layout = (TextViewDetailItemGroup) itemView.findViewById(R.id.month_layout);
        }
    }

    /**
     * Holds the goods row's widgets: sort number, price and telephone.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        private TextViewDetailItemGroup sortNo_layout;
        private TextViewDetailItemGroup price_layout;
        private TextViewDetailItemGroup tal_layout;
        public GoodsViewHolder(View itemView) {
            super(itemView);
            sortNo_layout = (TextViewDetailItemGroup) itemView.findViewById(R.id.month_layout);
            price_layout = (TextViewDetailItemGroup) itemView.findViewById(R.id.price_layout);
            tal_layout = (TextViewDetailItemGroup) itemView.findViewById(R.id.price_layout);
        }
    }

    /**
     * Holds the remark row's widgets, which onBindViewHolder does not fill.
     */
    public class RemakViewHolder extends RecyclerView.ViewHolder {
        private TextViewDetailItemGroup month_layout;
        private TextViewDetailItemGroup name_layout;
        private TextViewDetailItemGroup remark_layout;

        public RemakViewHolder(View itemView) {
            super(itemView);
            month_layout = (TextViewDetailItemGroup) itemView.findViewById(R.id.month_layout);
            name_layout = (TextViewDetailItemGroup) itemView.findViewById(R.id.price_layout);
            remark_layout = (TextViewDetailItemGroup) itemView.findViewById(R.id.price_layout);
        }
    }

    /**
     * Holds the bottom supplier block. Bind fills every widget here except title_bot_tv.
     */
    public class BottomViewHolder extends RecyclerView.ViewHolder {
        private TextViewItemGroup title_bot_tv;
        private TextViewDetailItemGroup companyName;
        private TextViewDetailItemGroup xingzhi_layout;
        private TextViewDetailItemGroup txtCPhone;
        private TextViewDetailItemGroup txtDAddress;
        private TextViewDetailItemGroup txtCPerson;
        private TextViewDetailItemGroup txtIsClose;

        public BottomViewHolder(View itemView) {
            super(itemView);
            title_bot_tv = (TextViewItemGroup) itemView.findViewById(R.id.title_bot_wuzi_tv);
            companyName = (TextViewDetailItemGroup) itemView.findViewById(R.id.company_wuzi_Name);
            xingzhi_layout = (TextViewDetailItemGroup) itemView.findViewById(R.id.xingzhi_wuzi_layout);
            txtCPhone = (TextViewDetailItemGroup) itemView.findViewById(R.id.txt_wuzi_CPhone);
            txtDAddress = (TextViewDetailItemGroup) itemView.findViewById(R.id.txt_wuzi_DAddress);
            txtCPerson = (TextViewDetailItemGroup) itemView.findViewById(R.id.txt_wuzi_CPerson);
            txtIsClose = (TextViewDetailItemGroup) itemView.findViewById(R.id.txt_wuzi_IsClose);
        }
    }
}
