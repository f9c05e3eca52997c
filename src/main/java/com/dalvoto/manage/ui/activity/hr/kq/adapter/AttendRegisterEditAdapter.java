/*
 * Shows a list of User records as editable cards in a RecyclerView, one card per element, and
 * writes each typed day count back into that User. The constructor keeps the caller's list rather
 * than copying it, so getData returns the same list with every edit applied. Delete taps go to the
 * listener given to setOnDeletelistener, which has to be set before a card is tapped. Removing the
 * row and notifying the adapter are left to that listener.
 */
package com.dalvoto.manage.ui.activity.hr.kq.adapter;

import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.User;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

public class AttendRegisterEditAdapter extends RecyclerView.Adapter<AttendRegisterEditAdapter.ViewHolder> {

    private BaseActivity context;
    private List<User> datas = new ArrayList<>();
    private OnFillPricelistener onFillPricelistener;
    private OnDeletelistener OnDeletelistener;

    /**
     * Stores a reference to the caller's list, so edits made here are visible to the caller and
     * the caller's changes appear after a notify call.
     */
    public AttendRegisterEditAdapter(BaseActivity context, List<User> datas) {
        this.context = context;
        this.datas = datas;
    }

    public List<User> getData() {
        return datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_attend_register_info_detail, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every bind resets all fields from the User at this position, because a recycled holder
        // still shows the previous row's text.
        holder.txt_name_no.setText(datas.get(position).getEmployeeNO());
        holder.txt_name.setText(datas.get(position).getEmployeeName());
        holder.txt_commpany_name.setText(datas.get(position).getCompanyName());
        holder.txt_dept_name.setText(datas.get(position).getDepartName());
        holder.txt_position_name.setText(datas.get(position).getPositionName());
        holder.txt_days.setText(datas.get(position).getAttendRegisterNum());
        // Allows digits and a decimal point, for example 0.5 or 2.5, but no minus sign.
        holder.txt_days.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The title uses the 1-based position, so the row at position 0 reads (1).
        holder.txtTitle.setText("登记人员 (" + (position + 1) + ")");
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, and the listener decides how to
                // remove that row.
                OnDeletelistener.OnDelete(position);
            }
        });
        holder.txt_days.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable v) {
                // Reads the holder's current position instead of the bound one, so text typed
                // after rows have shifted still lands in the right User.
                int current = holder.getAdapterPosition();
                // NO_POSITION means the holder is detached or its row was removed, and in that
                // case the edit is dropped.
                if (current != RecyclerView.NO_POSITION) {
                    datas.get(current).setAttendRegisterNum(v.toString());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the card's views once per inflated item so that binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView deleteTv,txtTitle;
        private TextViewItemGroup txt_name_no,txt_name,txt_commpany_name,txt_dept_name,txt_position_name;
        private ItemGroup txt_days;
        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle=itemView.findViewById(R.id.txtTitle);
            deleteTv=itemView.findViewById(R.id.deleteView);

            txt_name_no=itemView.findViewById(R.id.txt_name_no);
            txt_name=itemView.findViewById(R.id.txt_name);
            txt_commpany_name=itemView.findViewById(R.id.txt_commpany_name);
            txt_dept_name=itemView.findViewById(R.id.txt_dept_name);
            txt_position_name=itemView.findViewById(R.id.txt_position_name);
            txt_days=itemView.findViewById(R.id.txt_days);
        }


    }


    public interface OnFillPricelistener {
        void onFillPrice(int id, String price);
    }

    public void setOnFillPricelistener(OnFillPricelistener onFillPricelistener) {
        this.onFillPricelistener = onFillPricelistener;
    }

    /**
     * 删除接口
     */
    public interface OnDeletelistener {
        void OnDelete(int id);
    }

    public void setOnDeletelistener(OnDeletelistener OnDeletelistener) {
        this.OnDeletelistener = OnDeletelistener;
    }


}
