/*
 * Shows an editable row of tags through a FlexTags view whose adapter reads the shared tags list.
 * addView(String, String) turns comma-separated names and ids into Tag objects, appends those that
 * equalsTags finds no match for, refreshes the adapter and hides the tag view when the list is
 * empty. Each item's delete icon removes its tag from the same list, refreshes, and reports to the
 * registered delete listener. getIds and getNames join the current tags back into comma-separated
 * strings in list order.
 */
package com.dalvoto.manage.ui.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvoto.manage.view.tagview.OnTagDeleteListener;
import com.dalvoto.manage.view.tagview.Tag;
import com.dalvoto.managezr.R;
import com.chockqiu.libflextags.view.FlexTags;

import java.util.ArrayList;

public class LabelLayout extends FrameLayout implements View.OnClickListener {
    private FlexTags.Adapter mAdapter;
    /**
     * This list is the adapter's only data source, so every change to it is followed by
     * notifyDataSetChanged to keep the shown items in step.
     */
    private final ArrayList<Tag> tags = new ArrayList<>();
    private OnTagDeleteListener mDeleteListener;
    private LayoutInflater mLayoutInflater;
    private Context context;
    private FlexTags tagview;
    private int widthPixels ;

    public LabelLayout(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the layout's root params are not applied; the view is
        // attached to this frame by addView at the end of this method.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_label_user_view, null);
        tagview = (FlexTags) view.findViewById(R.id.flex_tags);
        mLayoutInflater = LayoutInflater.from(context);
        mAdapter = new FlexTags.Adapter() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View v = mLayoutInflater.inflate(R.layout.item_edit_tag, parent, false);
                return v;
            }

            @Override
            public void onBindView(final View itemView, final int position) {
                TextView textView = (TextView) itemView.findViewById(R.id.tv_item_text);
                final Tag tag = tags.get(position);
                textView.setText(tag.getText());
                // The click removes the tag object itself, found through equals, while the
                // listener gets the position captured when this item was bound.
                itemView.findViewById(R.id.iv_delete).setOnClickListener(deleteView -> {
                    tags.remove(tag);
                    mAdapter.notifyDataSetChanged();
                    if (mDeleteListener != null) {
                        mDeleteListener.onTagDeleted(position, tag);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return tags.size();
            }

        };
        tagview.setAdapter(mAdapter);
        addView(view);
    }

    /**
     * 通过传入的逗号分隔字符串，添加标签（已存在的不重复添加）
     */
    public void addView(String viewStr, String ids) {
        // Names and ids are paired by index: "a,b" with "1,2" gives a→1 and b→2, so a non-empty
        // ids string needs at least as many entries as there are names.
        String[] viewStrs = viewStr.split(",");
        String[] idArray = null;
        if (!ids.equals("")) {
            idArray = ids.split(",");
        }
        if (viewStrs != null && viewStrs.length > 0) {
            for (int i = 0; i < viewStrs.length; i++) {
                Tag tag = new Tag();
                tag.setBackground(getResources().getDrawable(R.drawable.grey_bg));
                tag.setDeletable(true);
                tag.setDeleteIcon("x");
                tag.setText(viewStrs[i]);
                tag.setTagTextSize(13);
                tag.setTagTextColor(getResources().getColor(R.color.black_main_color));
                // An empty ids string gives every new tag an empty id.
                if (idArray == null) {
                    tag.setIdvalue("");
                } else {
                    tag.setIdvalue(idArray[i]);
                }
                // An empty list cannot hold a match, so the first tag skips the duplicate check.
                if (tags.size() == 0) {
                    tags.add(tag);
                } else {
                    boolean equalsStr = equalsTags(tag);
                    if (!equalsStr) {
                        tags.add(tag);
                    }
                }

            }
        }
        mAdapter.notifyDataSetChanged();
        // Hiding the tag view when nothing is left avoids showing an empty area.
        if (mAdapter.getItemCount() == 0) {
            tagview.setVisibility(View.GONE);
        } else {
            tagview.setVisibility(View.VISIBLE);
        }
    }

    public void setOnTagDeleteListener(OnTagDeleteListener listener) {
        this.mDeleteListener = listener;
    }

    /**
     * Scans every tag with Tag.equals and does not stop at the first match; the result is true if
     * any entry matches.
     */
    public boolean equalsTags(Tag tag) {
        boolean equalsStr = false;
        for (Tag tag1 : tags) {
            if (tag.equals(tag1)) {
                equalsStr = true;
            }
        }
        return equalsStr;
    }

    /**
     * 获取标签间用逗号分隔的ids
     */
    public String getIds() {
        // Joins ids with commas and no trailing comma, so ids "1" and "2" give "1,2", and an empty
        // list gives "".
        String ids = "";
        if (tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                ids = ids + tags.get(i).getIdvalue();
                if (i != tags.size() - 1) {
                    ids = ids + ",";
                }
            }
        }
        return ids;
    }

    /**
     * 获取标签间用逗号分隔的名称
     */
    public String getNames() {
        // Built the same way as getIds, so the n-th name lines up with the n-th id.
        String names = "";
        if (tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                names = names + tags.get(i).getText();
                if (i != tags.size() - 1) {
                    names = names + ",";
                }
            }
        }
        return names;
    }


    @Override
    public void onClick(View v) {

    }
}
