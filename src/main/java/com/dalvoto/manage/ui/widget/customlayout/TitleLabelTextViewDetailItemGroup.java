/*
 * A read-only detail row that shows one title text, a line view, an optional bottom line and a
 * background chosen by the row's place in a stacked group. The constructors inflate the layout
 * through initView, and the AttributeSet constructors then style it through initAttrs, which uses
 * the views that initView found. After construction, callers can change the title's text, size and
 * color through the setters. onClick passes taps on a view with the id content_tv to an
 * ItemOnClickListener.
 */
package com.dalvoto.manage.ui.widget.customlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.managezr.R;

public class TitleLabelTextViewDetailItemGroup extends FrameLayout implements View.OnClickListener {

    private TextView detail_title_tv;
    private LinearLayout itemGroupLayout,lineLayout,bottomLine;

    /**
     * Without attributes nothing is styled, so the title is empty and both lines keep the
     * visibility they were inflated with.
     */
    public TitleLabelTextViewDetailItemGroup(Context context) {
        super(context);
        initView(context);
    }

    public TitleLabelTextViewDetailItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context, attrs);
    }

    public TitleLabelTextViewDetailItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context, attrs);
    }

    private void initView(Context context) {

        // Inflated without a parent, so the root's layout_ attributes are not applied; addView
        // gives it the default FrameLayout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.titlelabel_textview_detail_item_group_layout, null);
        itemGroupLayout = (LinearLayout) view.findViewById(R.id.item_group_layout);
        detail_title_tv = (TextView) view.findViewById(R.id.detail_title_tv);


        lineLayout = (LinearLayout) view.findViewById(R.id.line_layout);
        bottomLine = (LinearLayout) view.findViewById(R.id.bottom_line_layout);



        addView(view);

    }

    /**
     * The defaults are a 16sp title in detail_tv_color and zero padding, with the line visible and
     * the bottom line hidden.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        int contentDefaultColor = context.getResources().getColor(R.color.detail_tv_color);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,

                R.styleable.ItemGroup);

        String title = typedArray.getString(R.styleable.ItemGroup_item_title_text);

        String backgroundStroke = typedArray.getString(R.styleable.ItemGroup_item_group_background_stroke);


        float layoutPaddingLeft = typedArray.getDimension(R.styleable.ItemGroup_item_group_layout_padding_left, 0);
        float layoutPaddingRight = typedArray.getDimension(R.styleable.ItemGroup_item_group_layout_padding_right, 0);
        float layoutPaddingTop = typedArray.getDimension(R.styleable.ItemGroup_item_group_layout_padding_top, 0);
        float layoutPaddingBottom = typedArray.getDimension(R.styleable.ItemGroup_item_group_layout_padding_bottom, 0);

        // 16sp in pixels, for example 32px at a scaled density of 2.0; it is applied with
        // COMPLEX_UNIT_PX below, so it is not scaled again.
        float titleSp = typedArray.getDimension(R.styleable.ItemGroup_item_title_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        int titleSpColor = typedArray.getColor(R.styleable.ItemGroup_item_title_text_color, contentDefaultColor);
        boolean line = typedArray.getBoolean(R.styleable.ItemGroup_lineVisibility, true);

        boolean bottomLineInt = typedArray.getBoolean(R.styleable.ItemGroup_bottom_line_visibility, false);


        typedArray.recycle();


        itemGroupLayout.setPadding((int) layoutPaddingLeft, (int) layoutPaddingTop, (int) layoutPaddingRight, (int) layoutPaddingBottom);

        // "top", "center" and "bottom" choose shaped backgrounds, and anything else, including a
        // missing attribute, gets the white one; with the constant first, a null value does not
        // throw.
        if ("top".equals(backgroundStroke)) {
            itemGroupLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_top_left_right_bg));
        } else if ("center".equals(backgroundStroke)) {
            itemGroupLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_left_right_bg));
        } else if ("bottom".equals(backgroundStroke)) {
            itemGroupLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_bottom_left_right_bg));
        } else {
            itemGroupLayout.setBackground(this.getResources().getDrawable(R.drawable.withe_bg));
        }
        detail_title_tv.setText(title);
        detail_title_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSp);
        detail_title_tv.setTextColor(titleSpColor);

        lineLayout.setVisibility(line? View.VISIBLE : View.GONE);

        bottomLine.setVisibility(bottomLineInt?View.VISIBLE:View.GONE);



    }

    private ItemOnClickListener itemOnClickListener;

    /**
     * Unlike initAttrs, setTextSize(float) reads this size as sp, so 14f means 14sp.
     */
    public void setTitleSize(float titleSize) {

        detail_title_tv.setTextSize(titleSize);
    }

    public void setTitleColor(int titleColor) {
        detail_title_tv.setTextColor(titleColor);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }


    public void setTitleText(String titleText) {
        detail_title_tv.setText(titleText);
    }

    /**
     * Responds only to a view with the id content_tv, and passes this group to the listener rather
     * than the tapped child.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_tv:
                if (itemOnClickListener != null) {
                    itemOnClickListener.onItemClick(this);
                }
                break;
        }
    }

    public interface ItemOnClickListener {
        void onItemClick(View view);
    }
}
