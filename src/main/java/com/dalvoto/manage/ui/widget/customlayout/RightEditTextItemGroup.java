/*
 * Builds a form row with a left label, a right label and an editable field, inflated into this
 * FrameLayout, plus a divider line that can be shown or hidden. The constructors inflate the row
 * first. When XML attributes are given, they then read the ItemGroup styleable to set padding,
 * background, text, sizes, colors, input type, field width and the divider. Callers then read and
 * write the field through getText, setText and getEditText. A tap on the row layout goes to the
 * registered ItemOnClickListener, with this group as the view.
 */
package com.dalvoto.manage.ui.widget.customlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

public class RightEditTextItemGroup extends FrameLayout implements View.OnClickListener {
    private LinearLayout itemGroupLayout, lineLayout;
    private TextView left_tv, right_tv;
    private EditText content_edt;
    private ItemOnClickListener itemOnClickListener;
    private Drawable drawableLeft;

    /**
     * With only a Context no attributes are read, so the inflated layout's own values stand and
     * initAttrs sets no background, padding or input type.
     */
    public RightEditTextItemGroup(Context context) {
        super(context);
        initView(context);
    }

    public RightEditTextItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run first, because initAttrs writes to the views it finds.
        initView(context);
        initAttrs(context, attrs);
    }

    public RightEditTextItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context, attrs);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied;
        // addView then gives it FrameLayout's default layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.right_edittext_item_group_layout, null);
        itemGroupLayout = (LinearLayout) v.findViewById(R.id.item_group_layout);
        lineLayout = (LinearLayout) v.findViewById(R.id.line_layout);
        left_tv = (TextView) v.findViewById(R.id.left_tv);
        right_tv = (TextView) v.findViewById(R.id.right_tv);
        content_edt = (EditText) v.findViewById(R.id.content_edt);
        addView(v);

        // Only the row layout is registered, so onClick only ever sees that id.
        itemGroupLayout.setOnClickListener(this);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        int mDefaultLeftTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics());
        int mDefaultLeftTextColor = context.getResources().getColor(R.color.black_main_color);
        int mDefaultRightTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics());
        int mDefaultRightTextColor = context.getResources().getColor(R.color.black_main_color);
        int defaultEditTextColor = context.getResources().getColor(R.color.black_main_color);


        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemGroup);

        String leftText = ta.getString(R.styleable.ItemGroup_item_group_left_text);
        String rightText = ta.getString(R.styleable.ItemGroup_item_group_right_text);
        String mBackgrouds = ta.getString(R.styleable.ItemGroup_item_group_backgrounds);
        String mInputType = ta.getString(R.styleable.ItemGroup_item_group_edittext_input_type);
        float leftPadding = ta.getDimension(R.styleable.ItemGroup_item_group_left_padding, 0);
        float rightPadding = ta.getDimension(R.styleable.ItemGroup_item_group_right_padding, 0);
        float topPadding = ta.getDimension(R.styleable.ItemGroup_item_group_top_padding, 0);
        float bottomPadding = ta.getDimension(R.styleable.ItemGroup_item_group_bottom_padding, 0);
        // getDimension returns pixels, and the default of 14 dp becomes 28 px at a density of 2.0;
        // the left and right labels share this one size.
        float textDimension = ta.getDimension(R.styleable.ItemGroup_item_group_text_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics()));
        int textColor = ta.getColor(R.styleable.ItemGroup_item_group_text_color, mDefaultLeftTextColor);

        String hintStr = ta.getString(R.styleable.ItemGroup_item_group_edit_edittext_text);
        // The field's default of 14 sp is converted with the scaled density, so it follows the
        // user's font scale.
        float etTextSize = ta.getDimension(R.styleable.ItemGroup_item_group_edit_text_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        float etWith = ta.getDimension(R.styleable.ItemGroup_item_group_edit_edittext_with, 0);
        int edittextTextColor = ta.getColor(R.styleable.ItemGroup_item_group_edittext_text_color, defaultEditTextColor);
        boolean mLineVisibility = ta.getBoolean(R.styleable.ItemGroup_item_group_line_vsisibility, true);

        boolean mIconVisibility = ta.getBoolean(R.styleable.ItemGroup_item_group_left_icon_visibility, true);

        ta.recycle();

        // Pixel paddings are truncated by the cast, so 10.7 px becomes 10, and a side with no
        // attribute stays 0.
        itemGroupLayout.setPadding((int) leftPadding, (int) topPadding, (int) rightPadding, (int) bottomPadding);

        // Only "top", "center" and "bottom" pick a shaped background; any other value falls back
        // to withe_bg, and so does a missing attribute.
        if ("top".equals(mBackgrouds))
            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_top_left_right_bg));
        else if ("center".equals(mBackgrouds))
            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_left_right_bg));
        else if ("bottom".equals(mBackgrouds))
            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_bottom_left_right_bg));
        else itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.withe_bg));


        left_tv.setText(leftText);
        // Sizes are applied in COMPLEX_UNIT_PX because getDimension already converted them to
        // pixels; sp here would scale a second time.
        left_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textDimension);
        left_tv.setTextColor(textColor);

        right_tv.setText(rightText);
        right_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textDimension);
        right_tv.setTextColor(textColor);

        // This string becomes the field's starting text, so getText returns it, trimmed, until it
        // is edited.
        content_edt.setText(hintStr);
        content_edt.setTextSize(TypedValue.COMPLEX_UNIT_PX, etTextSize);
        content_edt.setLongClickable(false);
        // "number" allows digits only and "numberDecimal" adds the decimal flag; any other
        // value, or none, gives plain text.
        if ("number".equals(mInputType))
            content_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        else if ("numberDecimal".equals(mInputType))
            content_edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        else
            content_edt.setInputType(InputType.TYPE_CLASS_TEXT);

        // Only decimal input is passed to UIUtils.addTextChanged; plain number and text fields get
        // no such call.
        if ("numberDecimal".equals(mInputType)) {
            UIUtils.addTextChanged(content_edt);
        }


        // The cast needs the field's parent in the layout to be a LinearLayout. A missing width
        // attribute gives 0 px, and a value such as 120.9 px is truncated to 120.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content_edt.getLayoutParams();
        layoutParams.width = (int) etWith;
        content_edt.setLayoutParams(layoutParams);


        // GONE, unlike INVISIBLE, also frees the line's space; the line shows unless the attribute
        // is false.
        lineLayout.setVisibility(mLineVisibility ? View.VISIBLE : View.GONE);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Trims surrounding whitespace, so "  12.5 " reads as "12.5", and a blank field gives an empty
     * string.
     */
    public String getText() {
        return content_edt.getText().toString().trim();
    }

    public void setText(String text) {
        content_edt.setText(text);
    }

    /**
     * Exposes the field itself, so callers can change what initAttrs set, such as its input type.
     */
    public EditText getEditText() {
        return content_edt;
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it to the divider
     * line.
     */
    public void hideLine(int visibility) {
        lineLayout.setVisibility(visibility);
    }

    /**
     * Hides or shows the row layout only; this FrameLayout and the divider line keep their own
     * visibility.
     */
    public void setVisibilityLayout(boolean isShow) {
        itemGroupLayout.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_group_layout:
                // The listener gets this group rather than the inner layout, so one listener can
                // tell rows apart.
                if (itemOnClickListener != null) itemOnClickListener.onItemClick(RightEditTextItemGroup.this);
                break;
        }
    }

    /**
     * Each of these item groups declares its own nested ItemOnClickListener, so a listener for one
     * is not a listener for another.
     */
    public interface ItemOnClickListener {
        public void onItemClick(View v);
    }
}
