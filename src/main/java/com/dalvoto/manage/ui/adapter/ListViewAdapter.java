/*
 * Builds each row of a top-level menu list, where a row is one of three kinds: a titled group
 * whose grid shows its children, an entry with state 3, 4 or 5 marked by a matching label, or a
 * plain entry shown as a single grid tile. Each row gets its own grid adapter and click handler.
 * The handler reads the tapped entry's Android URL, status and state, and then opens the
 * third-level menu activity, passes the URL to the base adapter's startActivity, or shows a toast.
 * Rows are inflated fresh on every call, so visibility changes start from the layout's defaults.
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

import com.bumptech.glide.Glide;
import com.dalvoto.manage.model.bean.MenuData;
import com.dalvoto.manage.model.bean.MenuDataList;
import com.dalvoto.manage.ui.activity.hr.ThreeMenuActivity;
import com.dalvoto.manage.ui.adapter.hr.HrMeunAdapter;
import com.dalvoto.manage.ui.base.BaseAdapter;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter extends BaseAdapter {
    /**
     * Top-level entries; a null list gives zero rows and a null item.
     */
    private ArrayList<MenuDataList> mList;
    private Context mContext;

    public ListViewAdapter(ArrayList<MenuDataList> mList, Context context) {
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
        // convertView is never reused; the holder is filled and tagged only for this freshly
        // inflated view.
        ViewHolder viewHolder = new ViewHolder();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_meun, null, false);
        viewHolder.menu_ll = (LinearLayout) view.findViewById(R.id.menu_ll);
        viewHolder.textView = (TextView) view.findViewById(R.id.hr_main_title);
        viewHolder.menu_state_one_tv = (TextView) view.findViewById(R.id.menu_state_one_tv);
        viewHolder.menu_state_two_tv = (TextView) view.findViewById(R.id.menu_state_two_tv);
        viewHolder.menu_state_three_tv = (TextView) view.findViewById(R.id.menu_state_three_tv);
        viewHolder.gridView = (GridView) view.findViewById(R.id.hr_meun_gv);
        viewHolder.imgIv = (ImageView) view.findViewById(R.id.hr_main_iv);
        viewHolder.unline = view.findViewById(R.id.hr_menu_unline_view);
        view.setTag(viewHolder);

        // The separator below the last row is hidden here. Rows before it are made visible only in
        // the branches further down.
        if (mList.size() > 0) {
            if (position == mList.size() - 1) {
                viewHolder.unline.setVisibility(View.GONE);
            }
        } else {
            viewHolder.unline.setVisibility(View.GONE);
        }

        if (mList != null) {
            // Filled with one copy of the entry only in the plain-entry case. When it stays empty,
            // the child list is chosen as grid data below.
            List<MenuData> arrayListForEveryGridView = new ArrayList<>();
            MenuData menuData = null;

            // A non-empty child list makes the row a group header, with title and icon above a
            // grid of its children.
            if (mList.get(position).getChildList().size() > 0) {
                viewHolder.menu_ll.setVisibility(View.VISIBLE);
                if (position < mList.size() - 1) {
                    viewHolder.unline.setVisibility(View.VISIBLE);
                }

                if (viewHolder.textView != null) {
                    viewHolder.textView.setText(mList.get(position).getFunName());
                }
                if (viewHolder.imgIv != null) {
                    Glide.with(mContext).load(mList.get(position).getIcon()).
                            placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                            .error(com.lzy.imagepicker.R.mipmap.menu_error_icon).
                            into(viewHolder.imgIv);
                }
            } else {
                //判断状态
                if (mList.get(position).getState().equals("3") || mList.get(position).getState().equals("4") || mList.get(position).getState().equals("5")) {
                    // States 3, 4 and 5 hide the grid and show the first, second or third state
                    // label in that order; the title and icon are still filled in.
                    viewHolder.gridView.setVisibility(View.GONE);
                    switch (mList.get(position).getState()) {
                        case "3":
                            viewHolder.menu_state_one_tv.setVisibility(View.VISIBLE);
                            break;
                        case "4":
                            viewHolder.menu_state_two_tv.setVisibility(View.VISIBLE);
                            break;
                        case "5":
                            viewHolder.menu_state_three_tv.setVisibility(View.VISIBLE);
                            break;
                    }
                    if (viewHolder.textView != null) {
                        viewHolder.textView.setText(mList.get(position).getFunName());
                    }
                    if (viewHolder.imgIv != null) {
                        Glide.with(mContext).load(mList.get(position).getIcon()).
                                placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                                .error(com.lzy.imagepicker.R.mipmap.menu_error_icon).
                                into(viewHolder.imgIv);
                    }
                } else {
                    //隐藏二级列表模块
                    viewHolder.menu_ll.setVisibility(View.GONE);
                    //把集合数据放到二级列表去显示
                    menuData = new MenuData();
                    // Copies the URL, id, icon, name, type, parent id, unit price, permission code
                    // and sort number into a new MenuData, so the entry itself becomes the only
                    // tile in its grid. Status and state are not among the copied fields.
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
                }
                // Rows other than the last show the separator in both non-group cases.
                if (position < mList.size() - 1) {
                    viewHolder.unline.setVisibility(View.VISIBLE);
                }
            }
            if (viewHolder.gridView != null) {
                // Example: a plain entry gives the one-item copy, and a group gives its children.
                // An entry with state 3 to 5 leaves the copy list empty, so its empty child list
                // is passed to the hidden grid.
                final List<MenuData> finalArrayListForEveryGridView = arrayListForEveryGridView.size() > 0 ? arrayListForEveryGridView : mList.get(position).getChildList();
                // The third argument is 0 here, while ListViewMenuAdapter passes 1 for its grids.
                HrMeunAdapter adapter = new HrMeunAdapter(mContext, finalArrayListForEveryGridView, 0);
                viewHolder.gridView.setAdapter(adapter);

                // A transparent selector removes the default touch highlight on grid tiles.
                viewHolder.gridView.setSelector(new ColorDrawable(0));
                viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
                        String android = finalArrayListForEveryGridView.get(postion).getAndroidUrl();
                        String status = finalArrayListForEveryGridView.get(postion).getStatus();
                        String state = finalArrayListForEveryGridView.get(postion).getState();
                        // A null or empty URL makes the tap do nothing.
                        if (android != null && !android.equals("")) {
                            // The URL "//" opens the third-level menu only when status is "1" and
                            // state is not 3, 4 or 5; any other combination shows the unauthorised
                            // toast.
                            if (android.equals("//")) {
                                //这里再判断状态
                                if (status.equals("1") && !state.equals("3") && !state.equals("4") && !state.equals("5")) {
                                    //跳转到三级页面去显示
                                    Bundle bundle = new Bundle();
                                    bundle.putString("funType", finalArrayListForEveryGridView.get(postion).getFunType());
                                    bundle.putString("id", finalArrayListForEveryGridView.get(postion).getId());
                                    bundle.putString("funName", finalArrayListForEveryGridView.get(postion).getFunName());
                                    // Both funType branches start the same activity with the same
                                    // bundle, so funType only travels as an extra.
                                    if (finalArrayListForEveryGridView.get(postion).getFunType().equals("0")) {
                                        startActivity(ThreeMenuActivity.class, bundle);
                                    } else {
                                        startActivity(ThreeMenuActivity.class, bundle);
                                    }
                                } else {
                                    //弹出没有权限
                                    UIUtils.showToast("未授权");
                                }
                            } else if (android.equals("1")) {
                                //弹出功能暂未开放
                                UIUtils.showToast("该功能暂未开放");
                            } else {
                                //状态不为0时跳转，为0时弹出没有权限
                                if (status != null && !status.equals("")) {
                                    // Any other URL is passed to the base adapter's startActivity
                                    // when status is non-empty and not "0"; an empty or "0" status
                                    // shows the unauthorised toast.
                                    if (!status.equals("0")) {
                                        startActivity(finalArrayListForEveryGridView.get(postion).getAndroidUrl());
                                    } else {
                                        //弹出没有权限
                                        UIUtils.showToast("菜单未授权");
                                    }
                                } else {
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
     * Set as the view's tag but never read back, since every call inflates a new row.
     */
    private class ViewHolder {
        TextView textView;
        ImageView imgIv;
        TextView menu_state_one_tv, menu_state_two_tv, menu_state_three_tv;
        GridView gridView;
        LinearLayout menu_ll;
        View unline;
    }
}
