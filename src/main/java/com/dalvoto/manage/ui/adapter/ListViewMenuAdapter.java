/*
 * Builds rows of a menu list in which each row hides its group header and shows only a grid. That
 * grid is bound to the adapter's whole top-level list, with 1 as HrMeunAdapter's third argument,
 * so every row's grid holds all entries. Rows are recycled through a ViewHolder tag. Tapping a
 * tile reads that entry's Android URL and status, then opens the third-level menu activity, passes
 * the URL to the base adapter's startActivity, or shows a toast.
 */
package com.dalvoto.manage.ui.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.model.bean.MenuData;
import com.dalvoto.manage.model.bean.MenuDataList;
import com.dalvoto.manage.ui.activity.hr.ThreeMenuActivity;
import com.dalvoto.manage.ui.adapter.hr.HrMeunAdapter;
import com.dalvoto.manage.ui.base.BaseAdapter;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

public class ListViewMenuAdapter extends BaseAdapter {
    /**
     * Top-level entries; a null list gives zero rows and a null item.
     */
    private ArrayList<MenuDataList> mList;
    private Context mContext;

    public ListViewMenuAdapter(ArrayList<MenuDataList> mList, Context context) {
        super(context);
        this.mList = mList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mList == null) {
            return null;
        } else {
            return mList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view;
        // convertView is reused when present. Only a fresh inflation looks up the child views and
        // sets the grid's vertical spacing to 30 pixels.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_main_meun, null, false);
            viewHolder.menu_ll = (LinearLayout) view.findViewById(R.id.menu_ll);
            viewHolder.textView = (TextView) view.findViewById(R.id.hr_main_title);
            viewHolder.gridView = (GridView) view.findViewById(R.id.hr_meun_gv);
            viewHolder.gridView.setVerticalSpacing(30);
            viewHolder.imgIv = (ImageView) view.findViewById(R.id.hr_main_iv);
            viewHolder.unline = view.findViewById(R.id.hr_menu_unline_view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Together with the check a few lines down, this hides the separator on every row: the
        // last row here, and every earlier row there.
        if (mList.size() > 0) {
            if (position == mList.size() - 1) {
                viewHolder.unline.setVisibility(View.GONE);
            }
        } else {
            viewHolder.unline.setVisibility(View.GONE);
        }

        if (mList != null) {
            List<MenuData> arrayListForEveryGridView = new ArrayList<>();

            //隐藏二级列表模块
            viewHolder.menu_ll.setVisibility(View.GONE);
            if (position < mList.size() - 1) {
                viewHolder.unline.setVisibility(View.GONE);
            }
            MenuData menuData = null;
            // A one-item copy of the row's entry is built, but only its size is used below, to
            // pick mList as the grid data.
            menuData = new MenuData();
            menuData.setAndroidUrl(mList.get(position).getAndroidUrl());
            menuData.setId(mList.get(position).getId());
            menuData.setIcon(mList.get(position).getIcon());
            menuData.setFunName(mList.get(position).getFunName());
            menuData.setFunType(mList.get(position).getFunType());
            menuData.setParentId(mList.get(position).getParentId());
            menuData.setUnitPrice(mList.get(position).getUnitPrice());
            menuData.setPermissionCode(mList.get(position).getPermissionCode());
            menuData.setSortNumber(mList.get(position).getSortNumber());
            arrayListForEveryGridView.add(menuData);

            if (viewHolder.gridView != null) {
                // The copy list always holds one element, so the grid always receives mList
                // itself, typed as a raw List of MenuDataList objects.
                final List finalArrayListForEveryGridView = arrayListForEveryGridView.size() > 0 ? mList : null;
                // The third argument is 1 here, while ListViewAdapter passes 0.
                HrMeunAdapter adapter = new HrMeunAdapter(mContext, finalArrayListForEveryGridView, 1);
                viewHolder.gridView.setAdapter(adapter);

                viewHolder.gridView.setSelector(new ColorDrawable(0));
                viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
                        // Grid positions index mList directly, so each tile is cast back to
                        // MenuDataList to read its fields.
                        String android = ((MenuDataList) finalArrayListForEveryGridView.get(postion)).getAndroidUrl();
                        String status = ((MenuDataList) finalArrayListForEveryGridView.get(postion)).getStatus();
                        if (android != null && !android.equals("")) {
                            // Unlike ListViewAdapter, "//" opens the third-level menu without
                            // checking status or state. Both funType branches start the same
                            // activity with the same bundle.
                            if (android.equals("//")) {
                                //跳转到三级页面去显示
                                Bundle bundle = new Bundle();
                                bundle.putString("funType", ((MenuDataList) finalArrayListForEveryGridView.get(postion)).getFunType());
                                bundle.putString("id", ((MenuDataList) finalArrayListForEveryGridView.get(postion)).getId());
                                bundle.putString("funName", ((MenuDataList) finalArrayListForEveryGridView.get(postion)).getFunName());
                                if (((MenuDataList) finalArrayListForEveryGridView.get(postion)).getFunType().equals("0")) {
                                    startActivity(ThreeMenuActivity.class, bundle);
                                } else {
                                    startActivity(ThreeMenuActivity.class, bundle);
                                }
                            } else if (android.equals("1")) {
                                //弹出功能暂未开放
                                UIUtils.showToast("该功能暂未开放");
                            } else {
                                //状态不为0时跳转，为0时弹出没有权限
                                if (status != null && !status.equals("")) {
                                    // A status other than "0" passes the URL string to the base
                                    // adapter's startActivity; a null, empty or "0" status shows
                                    // the unauthorised toast.
                                    if (!status.equals("0")) {
                                        startActivity(((MenuDataList) finalArrayListForEveryGridView.get(postion)).getAndroidUrl());
                                    } else {
                                        //弹出没有权限
                                        UIUtils.showToast("菜单未授权");
                                    }
                                } else {
                                    //弹出没有权限
                                    UIUtils.showToast("菜单未授权");
                                }
                            }
                        }
                    }
                });
            }
        }

        return view;
    }

    /**
     * Cached on each inflated row with setTag and read back when the row is recycled.
     */
    private class ViewHolder {
        TextView textView;
        ImageView imgIv;
        GridView gridView;
        LinearLayout menu_ll;
        View unline;
    }
}
