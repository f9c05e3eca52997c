/*
 * Builds a detail row with an optional left icon, a title and a remark text, inflated into this
 * FrameLayout. With XML attributes, initAttrs sets the icon's visibility and drawable, the padding
 * and background, the title's text, size and color, and the remark text. The icon stays hidden
 * unless an attribute turns it on. Afterwards callers can load an icon from a URL, swap the
 * background, set the title, and set the remark through UIUtils.setTextIndent. A tap on the row
 * layout goes to the registered ItemOnClickListener, with this group as the view.
 */
package com.dalvoto.manage.ui.widget.customlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

public class TextViewContentDetailItemGroup extends FrameLayout implements View.OnClickListener {
    private LinearLayout itemGroupLayout;
    private ImageView left_icon;
    private TextView content_title_tv, use_remark_tv;
    private ItemOnClickListener itemOnClickListener;
    private Drawable drawableLeft;

    /**
     * With only a Context no attributes are read, so the icon keeps the visibility the layout
     * gives it.
     */
    public TextViewContentDetailItemGroup(Context context) {
        super(context);
        initView(context);
    }

    public TextViewContentDetailItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must come first, since initAttrs writes to the views it finds.
        initView(context);
        initAttrs(context, attrs);
    }

    public TextViewContentDetailItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context, attrs);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the root's layout_ attributes are not applied; addView gives
        // it FrameLayout's default params.
        View v = LayoutInflater.from(context).inflate(R.layout.textview_content_detail_item_group_layout, null);
        itemGroupLayout = (LinearLayout) v.findViewById(R.id.item_group_layout);
        itemGroupLayout.setOnClickListener(this);

        left_icon = (ImageView) v.findViewById(R.id.left_icon);

        content_title_tv = (TextView) v.findViewById(R.id.content_title_tv);

        use_remark_tv = (TextView) v.findViewById(R.id.use_remark_tv);

        addView(v);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        int mDefaultTextColor = context.getResources().getColor(R.color.detail_tv_color);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemGroup);

        String title = ta.getString(R.styleable.ItemGroup_item_group_text);
        String remark = ta.getString(R.styleable.ItemGroup_item_group_right_text);
        String mBackgrouds = ta.getString(R.styleable.ItemGroup_item_group_backgrounds);

        // Defaults to false here, unlike TextViewDetailItemGroup, so the icon shows only when the
        // attribute is true.
        boolean mIconVisibility = ta.getBoolean(R.styleable.ItemGroup_item_group_left_icon_visibility, false);

        this.drawableLeft = ta.getDrawable(R.styleable.ItemGroup_item_group_left_icon);


        float leftPadding = ta.getDimension(R.styleable.ItemGroup_item_group_left_padding, 0);
        float rightPadding = ta.getDimension(R.styleable.ItemGroup_item_group_right_padding, 0);
        float topPadding = ta.getDimension(R.styleable.ItemGroup_item_group_top_padding, 0);
        float bottomPadding = ta.getDimension(R.styleable.ItemGroup_item_group_bottom_padding, 0);
        // Title size defaults to 16 sp; at a scaled density of 2.0 that is 32 px, which is applied
        // below in pixel units.
        float titleSize = ta.getDimension(R.styleable.ItemGroup_item_group_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        int textColor = ta.getColor(R.styleable.ItemGroup_item_group_text_color, mDefaultTextColor);

        boolean mLineVisibility = ta.getBoolean(R.styleable.ItemGroup_item_group_line_vsisibility, true);

        ta.recycle();

        left_icon.setVisibility(mIconVisibility ? View.VISIBLE : View.GONE);

        itemGroupLayout.setPadding((int) leftPadding, (int) topPadding, (int) rightPadding, (int) bottomPadding);

        // Only "top", "center" and "bottom" pick a shaped background; anything else falls back to
        // withe_bg, and so does a missing attribute.
        if ("top".equals(mBackgrouds))
            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_top_left_right_bg));
        else if ("center".equals(mBackgrouds))
            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_left_right_bg));
        else if ("bottom".equals(mBackgrouds))
            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_bottom_left_right_bg));
        else itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.withe_bg));

        content_title_tv.setText(title);
        content_title_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        content_title_tv.setTextColor(textColor);


        // The remark gets only its text here; its size and color come from the layout.
        use_remark_tv.setText(remark);

        // Without an icon attribute the ImageView keeps whatever the layout gives it.
        if (drawableLeft != null) {
            left_icon.setImageDrawable(drawableLeft);
        }
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Loads the URL into the icon as a circle through GlideUtils, passing head_img_icon for both
     * resource arguments. Visibility is not changed, so an icon hidden by attributes stays hidden.
     */
    public void setLeftIcon(Context con, String mImageUrl) {
        GlideUtils.getInstance().LoadContextCircleBitmap(con, mImageUrl, left_icon, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
    }

    /**
     * Uses the same mapping as initAttrs, but the call is made on the argument, so a null string
     * throws NullPointerException.
     */
    public void setBackgroup(Context context, String mBackgrouds) {
        if (mBackgrouds.equals("top"))
            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_top_left_right_bg));
        else if (mBackgrouds.equals("center"))
            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_left_right_bg));
        else if (mBackgrouds.equals("bottom"))
            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_bottom_left_right_bg));
        else itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
    }

    /**
     * Both setContentText overloads hand the remark to UIUtils.setTextIndent, one for plain
     * strings and one for styled text.
     */
    public void setContentText(Context mContext, String content) {
        UIUtils.setTextIndent(mContext, use_remark_tv, content);
    }


    /**
     * Changes only the title text; the size and color from initAttrs stay.
     */
    public void seTtitle(String title) {
        content_title_tv.setText(title);
    }

    public void setContentText(Context mContext, SpannableStringBuilder content) {
        UIUtils.setTextIndent(mContext, use_remark_tv, content);
    }

    /**
     * Returns the shown title untrimmed; with no title set this is an empty string.
     */
    public String getTitle() {
        return content_title_tv.getText().toString();
    }

    @Override
    public void onClick(View view) {
        // A click on the item group layout, or on a view with id content_tv, reaches the listener,
        // which receives this group rather than that view.
        switch (view.getId()) {
            case R.id.item_group_layout:
            case R.id.content_tv:
                if (itemOnClickListener != null) itemOnClickListener.onItemClick(TextViewContentDetailItemGroup.this);
                break;
        }
    }

    /**
     * This is a separate type from the other item groups' nested listeners, even though it has the
     * same method.
     */
    public interface ItemOnClickListener {
        public void onItemClick(View v);
    }
}
