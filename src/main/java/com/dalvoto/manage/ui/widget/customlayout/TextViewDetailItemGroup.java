/*
 * Builds a detail row with an optional left icon, a left label, a right value, a unit text and a
 * right arrow image, inflated into this FrameLayout. With XML attributes, initAttrs sets the icon,
 * padding and background, the left label's text, size and color, and the right value's size and
 * color. The right value's text comes only from setRightText. Setters then change the texts,
 * colors, unit and arrow visibility, and background. getRightView and getUnitView hand out the
 * views for further changes, and a tap on the row layout goes to the registered
 * ItemOnClickListener with this group as the view.
 */
package com.dalvoto.manage.ui.widget.customlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.uimanager.DensityUtils;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.managezr.R;

public class TextViewDetailItemGroup extends FrameLayout implements View.OnClickListener {
    private LinearLayout itemGroupLayout;
    private ImageView left_icon;
    private TextView left_info_tv, right_info_tv, right_unit_tv;
    private ItemOnClickListener itemOnClickListener;
    private ImageView jt_right_iv;
    private Drawable drawableLeft;

    /**
     * With only a Context no attributes are read, so none of the sizes, colors or background from
     * initAttrs are set.
     */
    public TextViewDetailItemGroup(Context context) {
        super(context);
        initView(context);
    }

    public TextViewDetailItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run first, because initAttrs uses the views it finds.
        initView(context);
        initAttrs(context, attrs);
    }

    public TextViewDetailItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context, attrs);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the root's layout_ attributes are dropped; addView gives it
        // FrameLayout's default params.
        View v = LayoutInflater.from(context).inflate(R.layout.textview_detail_item_group_layout, null);
        itemGroupLayout = (LinearLayout) v.findViewById(R.id.item_group_layout);

        left_icon = (ImageView) v.findViewById(R.id.left_icon);

        left_info_tv = (TextView) v.findViewById(R.id.left_info_tv);
        right_info_tv = (TextView) v.findViewById(R.id.right_info_tv);
        right_unit_tv = (TextView) v.findViewById(R.id.right_unit_tv);

        jt_right_iv = (ImageView) v.findViewById(R.id.jt_right_iv);

        addView(v);

        itemGroupLayout.setOnClickListener(this);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        int mDefaultTextColor = context.getResources().getColor(R.color.detail_tv_color);
        int textListColor = context.getResources().getColor(R.color.detail_tv_color);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemGroup);

        String leftText = ta.getString(R.styleable.ItemGroup_item_group_text);

        String mBackgrouds = ta.getString(R.styleable.ItemGroup_item_group_backgrounds);

        // The icon shows by default and is hidden only when the attribute is false.
        boolean mIconVisibility = ta.getBoolean(R.styleable.ItemGroup_item_group_left_icon_visibility, true);

        this.drawableLeft = ta.getDrawable(R.styleable.ItemGroup_item_group_left_icon);


        float leftPadding = ta.getDimension(R.styleable.ItemGroup_item_group_left_padding, 0);
        float rightPadding = ta.getDimension(R.styleable.ItemGroup_item_group_right_padding, 0);
        float topPadding = ta.getDimension(R.styleable.ItemGroup_item_group_top_padding, 0);
        float bottomPadding = ta.getDimension(R.styleable.ItemGroup_item_group_bottom_padding, 0);
        // Both label sizes default to 14 sp via DensityUtils.sp2px, and getDimension returns
        // pixels, so setTextSize below uses pixel units.
        float leftTextSize = ta.getDimension(R.styleable.ItemGroup_item_group_text_size, DensityUtils.sp2px(context, 14));
        int leftTextColor = ta.getColor(R.styleable.ItemGroup_item_group_text_color, mDefaultTextColor);

        float rightTextSize = ta.getDimension(R.styleable.ItemGroup_item_group_right_text_size, DensityUtils.sp2px(context, 14));
        int rightTextColor = ta.getColor(R.styleable.ItemGroup_item_group_right_text_color, textListColor);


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

        // With no text attribute the label gets null, which TextView shows as empty.
        left_info_tv.setText(leftText);
        left_info_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        left_info_tv.setTextColor(leftTextColor);


        // The right value gets its size and color here but no text; it stays as the layout sets it
        // until setRightText is called.
        right_info_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        right_info_tv.setTextColor(rightTextColor);


        if (drawableLeft != null) {
            left_icon.setImageDrawable(drawableLeft);
        }
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * The gravity goes to the row layout and arranges its children, not to this FrameLayout.
     */
    public void setGravity(int gravity) {
        itemGroupLayout.setGravity(gravity);
    }
    public String getTitle() {
        return left_info_tv.getText().toString();
    }

    /**
     * Loads the URL into the icon as a circle through GlideUtils, with head_img_icon for both
     * resource arguments; the icon's visibility is left as it is.
     */
    public void setLeftIcon(Context con, String mImageUrl) {
        GlideUtils.getInstance().LoadContextCircleBitmap(con, mImageUrl, left_icon,
                R.mipmap.head_img_icon, R.mipmap.head_img_icon);
    }

    public void setLeftText(String content) {
        left_info_tv.setText(content);
    }

    public void setRightText(String content) {
        right_info_tv.setText(content);
    }

    /**
     * Unlike initAttrs, this one-argument setTextSize takes sp, so 14 gives 14 sp, scaled by the
     * user's font setting.
     */
    public void setRightTextSize(float textsize) {
        right_info_tv.setTextSize(textsize);
    }

    public void setUnitText(String content) {
        right_unit_tv.setText(content);
    }

    /**
     * GONE, not INVISIBLE, so a hidden unit takes no space.
     */
    public void setUnitIsShow(boolean boo) {
        right_unit_tv.setVisibility(boo ? VISIBLE : GONE);
    }

    /**
     * Shows or hides the right arrow image, not the unit text, with the same GONE rule.
     */
    public void setUnitRightIsShow(boolean boo) {
        jt_right_iv.setVisibility(boo ? VISIBLE : GONE);
    }

    /**
     * Returns the right value view itself, so changes made through it last until a setter
     * overrides them.
     */
    public TextView getRightView() {
        return right_info_tv;
    }

    public TextView getUnitView() {
        return right_unit_tv;
    }

    public void setRightTextColor(int color) {
        right_info_tv.setTextColor(color);
    }

    public void setUnitTextColor(int color) {
        right_unit_tv.setTextColor(color);
    }

    /**
     * Uses the same mapping as initAttrs, but the call is made on the argument, so a null string
     * throws NullPointerException.
     */
    public void setBackgroundStroke(String backgrouds) {
        if (backgrouds.equals("top"))
            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_top_left_right_bg));
        else if (backgrouds.equals("center"))
            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_left_right_bg));
        else if (backgrouds.equals("bottom"))
            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_bottom_left_right_bg));
        else itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_group_layout:
                // The listener gets this group instead of the inner layout, which lets one
                // listener serve several rows.
                if (itemOnClickListener != null) itemOnClickListener.onItemClick(TextViewDetailItemGroup.this);
                break;
        }
    }

    public interface ItemOnClickListener {
        public void onItemClick(View v);
    }
}
