/*
 * Backs an expandable list of ChartData groups. Each group row shows its text and value with an
 * arrow icon that follows the expanded state. Each child row shows one DateObject description
 * beside a day count. Children come from the group's list, while the day text comes from the
 * group's daysInfo array at the same child index, so the two must line up. Group and child ids are
 * plain positions.
 */
package com.dalvoto.manage.ui.adapter.hr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvoto.manage.model.bean.hr.empl.ChartData;
import com.dalvoto.managezr.R;

import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private List<ChartData> chartDataList;

    private Context _context;

    /**
     * Keeps the caller's list by reference; changes to it show after notifyDataSetChanged.
     */
    public ExpandableListAdapter(Context context, List<ChartData> chartDataList) {
        this._context = context;
        this.chartDataList = chartDataList;
    }

    @Override
    public int getGroupCount() {
        return chartDataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group counts as having no children; a non-null group is expected to hold a
        // non-null child list.
        if(getGroup(groupPosition)!=null)
            return chartDataList.get(groupPosition).getList().size();
        else return 0;
    }

    @Override
    public ChartData getGroup(int groupPosition) {
        return chartDataList.get(groupPosition);
    }

    /**
     * Returns daysInfo[childPosition] followed by 天 (3 becomes 3天), or an empty string when the
     * array is null or empty. A non-empty array is indexed directly, so it needs at least as many
     * entries as the group has children.
     */
    public String getDayString(int groupPosition,int childPosition) {
        if(chartDataList.get(groupPosition).getDaysInfo()!=null&&chartDataList.get(groupPosition).getDaysInfo().length>0) {
            return chartDataList.get(groupPosition).getDaysInfo()[childPosition]+"天";
        }else{
            return "";
        }
    }
    @Override
    public ChartData.DateObject getChild(int groupPosition, int childPosition) {
        // The cast assumes every element of a group's list is a DateObject.
        return (ChartData.DateObject) chartDataList.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, since they are just the child position.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ChartData group = getGroup(groupPosition);
        GroupViewHolder groupViewHolder;


        //来进行绑定数据
        if(convertView == null){
            // Inflated against the parent without attaching, so the parent's layout params apply
            // while the list adds the row itself.
            convertView = ((LayoutInflater)_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_my_one_line,parent,false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.text = (TextView) convertView.findViewById(R.id.common_input_center_r_tv);
            groupViewHolder.value = (TextView) convertView.findViewById(R.id.common_input_center_r_right_tv);
            groupViewHolder.edit = (EditText) convertView.findViewById(R.id.common_input_center_r_right_et);
            groupViewHolder.iv= (ImageView) convertView.findViewById(R.id.common_input_center_r_insert_iv);
            convertView.setTag(groupViewHolder);
        }else{
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The shared one-line layout also has an edit field. Group rows show the arrow and hide
        // that field on every bind, because a recycled row keeps whatever visibility it last had.
        groupViewHolder.iv.setVisibility(View.VISIBLE);
        groupViewHolder.edit.setVisibility(View.GONE);//无编著
        // A null group still gets a row, with a blank label and the literal text (null) as its
        // value.
        if(group!=null) {
            groupViewHolder.text.setText(group.getText());
            groupViewHolder.value.setText(group.getValue());
        }else{
            groupViewHolder.text.setText("");
            groupViewHolder.value.setText("(null)");
        }

        // Set on every bind so a recycled row shows the down arrow when expanded and the right
        // arrow when collapsed, matching its current state.
        if (isExpanded) {
            groupViewHolder.iv.setImageResource(R.mipmap.down_in_icon);
        } else {
            groupViewHolder.iv.setImageResource(R.mipmap.right_in_icon);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChartData.DateObject child = getChild(groupPosition, childPosition);

        ChildViewHolder childViewHolder;

        //如果为空，则进行绑定数据
        if(convertView == null){
            convertView = ((LayoutInflater)_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_expandable_listview_item,parent,false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.text = (TextView) convertView.findViewById(R.id.content_text);
            childViewHolder.day = (TextView) convertView.findViewById(R.id.content_day_text);

            convertView.setTag(childViewHolder);
        }else{
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }


        // The day text is built per child by getDayString, so it is blank whenever the group has
        // no daysInfo.
        childViewHolder.text.setText(child.getDes());
        childViewHolder.day.setText(getDayString(groupPosition,childPosition));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        TextView text;
        TextView value;
        EditText edit;
        ImageView iv;
    }
    class ChildViewHolder {
        TextView text;
        TextView day;
    }
}
