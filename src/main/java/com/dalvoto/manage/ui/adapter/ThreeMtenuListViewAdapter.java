/*
 * Lists menu sections, each row showing a section title, an icon, a divider and a grid of the
 * section's child menus built with HrMeunAdapter. Tapping a grid item routes by the child's
 * androidUrl. The value "//" opens a further menu screen with the child's id, name and type. Any
 * other non-empty value is launched only when the child's status is present and not "0"; otherwise
 * a not-authorised toast is shown. Launching goes through the base adapter's startActivity
 * methods.
 */
package com.dalvoto.manage.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.model.bean.MenuData;
import com.dalvoto.manage.model.bean.MenuDataList;
import com.dalvoto.manage.ui.activity.hr.FourMenuActivity;
import com.dalvoto.manage.ui.activity.hr.ThreeMenuActivity;
import com.dalvoto.manage.ui.adapter.hr.HrMeunAdapter;
import com.dalvoto.manage.ui.base.BaseAdapter;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

public class ThreeMtenuListViewAdapter extends BaseAdapter {
    private ArrayList<MenuDataList> mList;
    private Context mContext;
    /**
     * Chooses the screen opened for "//" items: 0 opens FourMenuActivity, any other value opens
     * ThreeMenuActivity.
     */
    private int index=0;
    public ThreeMtenuListViewAdapter(ArrayList<MenuDataList> list, Context mContext,int index) {
        super(mContext);
        this.mList = list;
        this.mContext = mContext;
        this.index = index;
    }

    @Override
    public int getCount() {
        if (mList == null)
            return 0;
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mList == null)
            return null;
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        // Views are inflated once and then reused through the holder in their tag, so each
        // visibility set below has to be reapplied on every bind.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_three_meun, null, false);
            vh.menu_ll=        convertView.findViewById(R.id.menu_ll);
            vh.textView=        convertView.findViewById(R.id.three_main_title);
            vh.imgIv=    convertView.findViewById(R.id.three_main_iv);
            vh.unline=        convertView.findViewById(R.id.three_menu_unline_view);
            vh.gridView =        convertView.findViewById(R.id.three_meun_gv);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        if(mList.size()>0){
            // The divider is hidden on the last row; for three sections, rows 0 and 1 keep it and
            // row 2 drops it.
            if(i == mList.size() -1  ){
                vh.unline.setVisibility(View.GONE);
            }
        }else{
            vh.unline.setVisibility(View.GONE);
        }


        if (mList == null) {
            return convertView;
        }

        // Restores the divider on a recycled view whose previous use was as the final row.
        if ( i < mList.size() - 1) {
            vh.unline.setVisibility(View.VISIBLE);

        }

        if(vh.textView!=null){
            vh.textView.setText(mList.get(i).getFunName());
        }
        if(vh.imgIv!=null){
            Glide.with(mContext).load(mList.get(i).getIcon())
                    .placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                    .error(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                    .into(vh.imgIv);
        }

        if(vh.gridView!=null){
            // A new grid adapter and click listener are made on every bind, so the listener always
            // reads the child list of the section currently shown.
            final List<MenuData> finalArrayListForEveryGridView=mList.get(i).getChildList();
            final HrMeunAdapter mHrmeunAdapter = new HrMeunAdapter(mContext, finalArrayListForEveryGridView,0);
            vh.gridView.setAdapter(mHrmeunAdapter);
            vh.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
                    try {
                        MenuData  mModel = finalArrayListForEveryGridView.get(postion);
                        String androidUrl = mModel.getAndroidUrl();
                        String status = mModel.getStatus();
                        String id=mModel.getId();
                        String funName=mModel.getFunName();
                        // A null or empty androidUrl makes the tap do nothing.
                        if (null != androidUrl && !androidUrl.equals("")) {
                            if (androidUrl.equals("//")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id);
                                bundle.putString("funName", funName);
                                bundle.putString("funType", mModel.getFunType());
                                // The opened menu screen receives the id, funName and funType keys
                                // in the bundle.
                                if (index==0){
                                    startActivity(FourMenuActivity.class, bundle);
                                }else {
                                    startActivity(ThreeMenuActivity.class, bundle);
                                }

                            } else {
                                // Status must be non-empty and not "0"; a null, empty or "0"
                                // status ends in the same not-authorised toast.
                                if ((null != status) && !status.equals("")) {
                                    if (status.equals("0")) {
                                        UIUtils.showToast("菜单未授权");
                                    } else {
                                        startActivity(androidUrl);
                                    }
                                } else {
                                    UIUtils.showToast("菜单未授权");
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }

        return convertView;
    }
    private class ViewHolder {


        LinearLayout menu_ll;

        TextView textView;
        ImageView imgIv;
        View unline;
        GridView gridView;
    }
}
