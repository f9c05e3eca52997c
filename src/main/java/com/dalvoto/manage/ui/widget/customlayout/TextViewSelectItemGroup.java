/*
 * A form row that shows a title, a content text with a hint, an optional unit, left and right
 * icons, a required marker, a divider line and a label area for selected items. Every constructor
 * inflates the row and wires its click and tag-delete handlers through initView. The constructors
 * that take an AttributeSet then style the row through initAttrs, which uses the views that
 * initView found, so that order must be kept. Callers add selected items with setData and read
 * them back through getIds and getNames, which delegate to the LabelLayout. Taps on the row body
 * or the right arrow reach the one registered ItemOnClickListener, with this whole group as the
 * argument.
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

import com.dalvoto.manage.ui.widget.label.LabelLayout;
import com.dalvoto.manage.view.tagview.OnTagDeleteListener;
import com.dalvoto.manage.view.tagview.Tag;
import com.dalvoto.managezr.R;

public class TextViewSelectItemGroup extends FrameLayout implements View.OnClickListener {


    private TextView titleTv, contentTv, unitTv;
    private TextView iconRequiredTv;
    private ImageView iconLeftIv, jtRightIv;
    private LinearLayout itemGroupLayout, itemSelectGroupLayout,lineLayout;

    private Drawable drawableLeft, drawableRight;
    /**
     * Holds the selected name and id items; setData makes it visible and the delete listener hides
     * it again once no ids remain.
     */
    private LabelLayout selecterLayout;


    /**
     * Code-only constructor: the views are inflated but no attributes are applied, so the texts
     * are empty and each view keeps the visibility and images of the inflated layout.
     */
    public TextViewSelectItemGroup(Context context) {
        super(context);
        initView(context);
    }

    public TextViewSelectItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context, attrs);
    }

    public TextViewSelectItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context, attrs);
    }

    private void initView(Context context) {

        // Inflated without a parent, so the root's layout_ attributes from the XML are not
        // applied; addView below gives it this FrameLayout's default layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.textview_select_more_item_group_layout, null);

        itemSelectGroupLayout = (LinearLayout) view.findViewById(R.id.item_select_group_layout);
        itemGroupLayout = (LinearLayout) view.findViewById(R.id.item_group_layout);

        titleTv = (TextView) view.findViewById(R.id.title_tv);
        contentTv = (TextView) view.findViewById(R.id.content_tv);

        unitTv = (TextView) view.findViewById(R.id.unit_tv);

        jtRightIv = (ImageView) view.findViewById(R.id.jt_right_iv);


        iconLeftIv = (ImageView) view.findViewById(R.id.left_icon);
        iconRequiredTv = (TextView) view.findViewById(R.id.required_icon);
        lineLayout = (LinearLayout) view.findViewById(R.id.line_layout);


        selecterLayout = (LabelLayout) view.findViewById(R.id.selecterLayout);
        // Runs after a tag is removed; it ignores position and tag and checks the ids that remain
        // instead.
        selecterLayout.setOnTagDeleteListener(new OnTagDeleteListener() {
            @Override
            public void onTagDeleted(int position, Tag tag) {

                if (selecterLayout.getIds().equals("")) {
                    //当标签全部删除时 ，隐藏布局，否则显示
                    selecterLayout.setVisibility(View.GONE);
                } else {
                    selecterLayout.setVisibility(View.VISIBLE);
                }


            }
        });
        // The inflated row becomes this FrameLayout's child; the click listeners below go on the
        // inner body and the arrow, not on this view itself.
        addView(view);
        itemGroupLayout.setOnClickListener(this);
        jtRightIv.setOnClickListener(this);
    }

    /**
     * Reads the ItemGroup styleable and pushes each value into the views. The defaults are a 15sp
     * title and 15sp content in black_main_color, a hint in gray_main_text_color and zero padding;
     * the arrow, left icon, required marker and line are visible and the unit is hidden.
     */
    private void initAttrs(Context context, AttributeSet attrs) {

        final float titleDp = 15;
        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, titleDp,
                context.getResources().getDisplayMetrics());
        int titleDefaultColor = context.getResources().getColor(R.color.black_main_color);


        final float contentDp = 13;
        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, contentDp,
                context.getResources().getDisplayMetrics());
        int contentDefaultColor = context.getResources().getColor(R.color.black_main_color);
        int hintDefaultColor = context.getResources().getColor(R.color.gray_main_text_color);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ItemGroup);

        String title = typedArray.getString(R.styleable.ItemGroup_item_title_text);
        String backgroundStroke = typedArray.getString(R.styleable.ItemGroup_item_group_background_stroke);

        drawableLeft = typedArray.getDrawable(R.styleable.ItemGroup_item_group_backGround_iv_left_drawable);
        drawableRight = typedArray.getDrawable(R.styleable.ItemGroup_item_group_backGround_iv_right_drawable);


        // The values come back in pixels and are truncated by the int casts below, so 10.7px
        // becomes 10.
        float layoutPaddingLeft = typedArray.getDimension(R.styleable.ItemGroup_item_group_layout_padding_left, 0);
        float layoutPaddingRight = typedArray.getDimension(R.styleable.ItemGroup_item_group_layout_padding_right, 0);
        float layoutPaddingTop = typedArray.getDimension(R.styleable.ItemGroup_item_group_layout_padding_top, 0);
        float layoutPaddingBottom = typedArray.getDimension(R.styleable.ItemGroup_item_group_layout_padding_bottom, 0);

        // Falls back to 15sp in pixels, for example 45px at a scaled density of 3.0; setTextSize
        // below uses COMPLEX_UNIT_PX, so the value is not scaled a second time.
        float titleSp = typedArray.getDimension(R.styleable.ItemGroup_item_title_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, titleDp, context.getResources().getDisplayMetrics()));
        int titleSpColor = typedArray.getColor(R.styleable.ItemGroup_item_title_text_color, titleDefaultColor);


        String content = typedArray.getString(R.styleable.ItemGroup_item_content_text);
        float contentSp = typedArray.getDimension(R.styleable.ItemGroup_item_content_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
        int contentSpColor = typedArray.getColor(R.styleable.ItemGroup_item_content_text_color, contentDefaultColor);


        String contentHint = typedArray.getString(R.styleable.ItemGroup_item_content_hint);
        int contentSpHintColor = typedArray.getColor(R.styleable.ItemGroup_item_content_hint_color, hintDefaultColor);

        String unit = typedArray.getString(R.styleable.ItemGroup_unit);


        boolean jtRightIvVisibility = typedArray.getBoolean(R.styleable.ItemGroup_jtRightIvVisibility, true);
        boolean iconLeftIvVisibility = typedArray.getBoolean(R.styleable.ItemGroup_iconLeftIvVisibility, true);
        boolean iconRequired = typedArray.getBoolean(R.styleable.ItemGroup_iconRequiredVisibility, true);
        boolean line = typedArray.getBoolean(R.styleable.ItemGroup_lineVisibility, true);
        boolean unitInt = typedArray.getBoolean(R.styleable.ItemGroup_unitVisibility, false);

        // Every read has to happen before this call, because the TypedArray must not be used after
        // it is recycled.
        typedArray.recycle();


        itemGroupLayout.setPadding((int) layoutPaddingLeft, (int) layoutPaddingTop, (int) layoutPaddingRight, (int) layoutPaddingBottom);

        // Chooses the background by the row's place in a stacked group. Any value other than
        // "top", "center" or "bottom", including a missing attribute, gets the white background,
        // and because the constant comes first a null value does not throw.
        if ("top".equals(backgroundStroke)) {
            itemSelectGroupLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_top_left_right_bg));
        } else if ("center".equals(backgroundStroke)) {
            itemSelectGroupLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_left_right_bg));
        } else if ("bottom".equals(backgroundStroke)) {
            itemSelectGroupLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_bottom_left_right_bg));
        } else {
            itemSelectGroupLayout.setBackground(this.getResources().getDrawable(R.drawable.withe_bg));
        }
        titleTv.setText(title);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSp);
        titleTv.setTextColor(titleSpColor);
        contentTv.setText(content);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSp);
        contentTv.setTextColor(contentSpColor);
        contentTv.setHint(contentHint);
        contentTv.setHintTextColor(contentSpHintColor);


        unitTv.setText(unit);

        jtRightIv.setVisibility(jtRightIvVisibility ? View.VISIBLE : View.GONE);
        iconLeftIv.setVisibility(iconLeftIvVisibility ? View.VISIBLE : View.GONE);

        iconRequiredTv.setVisibility(iconRequired ? View.VISIBLE : View.GONE);
        lineLayout.setVisibility(line? View.VISIBLE : View.GONE);


        // The layout's own icon images are replaced only when a drawable attribute was given.
        if (drawableLeft != null) {
            iconLeftIv.setImageDrawable(drawableLeft);
        }
        if (drawableRight != null) {
            jtRightIv.setImageDrawable(drawableRight);
        }
        unitTv.setVisibility(unitInt ? View.VISIBLE : View.GONE);


    }

    /**
     * There is one callback slot: a later set call replaces it, and null stops clicks from being
     * delivered.
     */
    private ItemOnClickListener itemOnClickListener;


    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public void setLeftIcon(int resId) {
        iconLeftIv.setImageResource(resId);
    }

    public void setRightIcon(int resId) {
        jtRightIv.setImageResource(resId);
    }

    public void setLeftIconColorFilter(int color) {
        iconLeftIv.setColorFilter(color);
    }

    public void setTitleText(String titleText) {
        titleTv.setText(titleText);
    }

    /**
     * The text is trimmed, so content that is only whitespace comes back as an empty string.
     */
    public String getText() {
        return contentTv.getText().toString().trim();
    }

    /**
     * Returns "" instead of null when no hint is set, so callers can compare the result without a
     * null check.
     */
    public String getHint() {
        CharSequence hint = contentTv.getHint();
        return hint == null ? "" : hint.toString().trim();
    }

    public void setText(String text) {
        contentTv.setText(text);
    }

    /**
     * setTextSize(float) reads size as sp, unlike initAttrs, which sets pixels; for example, 16
     * gives 16sp.
     */
    public void setTitleSize(int size) {
        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, size,
                getContext().getResources().getDisplayMetrics());
        titleTv.setTextSize(size);
    }

    public void setHint(String hint) {

        contentTv.setHint(hint);
    }

    /**
     * The label area is shown before the item is added, because the delete listener may have
     * hidden it when the last label was removed.
     */
    public void setData(String name, String id) {
        selecterLayout.setVisibility(View.VISIBLE);
        selecterLayout.addView(name, id);

    }

    /**
     * The same ids decide whether the delete listener hides the label area.
     */
    public String getIds() {
        return selecterLayout.getIds();
    }

    public String getNames() {
        return selecterLayout.getNames();
    }

    public TextView getTextView() {
        return contentTv;
    }

    /**
     * Uses the same choices as initAttrs, but puts the background on itemGroupLayout rather than
     * itemSelectGroupLayout; a null argument throws a NullPointerException because equals is
     * called on it.
     */
    public void setBackgroundStroke(String backgroundStroke) {

        if (backgroundStroke.equals("top")) {
            itemGroupLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_top_left_right_bg));
        } else if (backgroundStroke.equals("center")) {
            itemGroupLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_left_right_bg));
        } else if (backgroundStroke.equals("bottom")) {
            itemGroupLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_bottom_left_right_bg));
        } else {
            itemGroupLayout.setBackground(this.getResources().getDrawable(R.drawable.withe_bg));
        }

    }

    public void setVisibilityLine(boolean  visibilityLine) {

        lineLayout.setVisibility(visibilityLine ? View.VISIBLE : View.GONE);

    }


    public void setRequired(boolean  ss){

        iconRequiredTv.setVisibility(ss?View.VISIBLE:View.GONE);
    }
    public void setJtRightIv(boolean  ss){

        jtRightIv.setVisibility(ss?View.VISIBLE:View.GONE);
    }
    public void setLeftImageIv(boolean  ss){

        iconLeftIv.setVisibility(ss?View.VISIBLE:View.GONE);
    }



    /**
     * The row body and the right arrow reach the same callback, which gets this group rather than
     * the tapped child, so callers can tell rows apart by instance.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_group_layout:
            case R.id.jt_right_iv:
                if (itemOnClickListener != null) {
                    itemOnClickListener.onItemClick(this);
                }
                break;
        }
    }

    /**
     * Callback for row taps; the view passed in is the TextViewSelectItemGroup that was tapped.
     */
    public interface ItemOnClickListener {
        void onItemClick(View view);
    }
}
