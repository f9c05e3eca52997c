/*
 * Builds a form row by inflating edittext_item_group_layout: a title, an EditText for the value, a
 * left icon, a required marker and three title or line areas that can be hidden. The constructors
 * given XML attributes style the row and set each part's visibility from the ItemGroup styleable,
 * and the public methods later read or change the field. Taps on the EditText reach an optional
 * ItemOnClickListener as this group. Each text change is forwarded as an Editable to an optional
 * ItemGroup.EditTextChangedListener.
 */
package com.dalvoto.manage.ui.widget.customlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

public class EditTextItemGroup extends FrameLayout implements View.OnClickListener, TextWatcher {

    // 根布局
    private LinearLayout itemGroupLayout;

    // 左侧标题
    private TextView titleTv;
    // 内容
    private EditText contentEt;
    // 左边图标
    private ImageView iconLeftIv;

    private LinearLayout commonTitleLayout, lineLayout, bottom_line_layout;

    // 是否是必填项
    private TextView iconRequiredTv;

    private ItemOnClickListener itemOnClickListener;
    /**
     * Called from afterTextChanged, and while it is null, edits are not forwarded.
     */
    private ItemGroup.EditTextChangedListener editTextChangedListener;

    private Drawable drawableLeft;

    /**
     * Skips initAttrs, so no padding, background, hint, editability or visibility flags come from
     * attributes, and every part keeps the layout file's settings.
     */
    public EditTextItemGroup(Context context) {
        super(context);
        initView(context);
    }

    public EditTextItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context, attrs);
    }

    public EditTextItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context, attrs);
    }


    public interface ItemOnClickListener {
        void onItemClick(View view);
    }

    // 初始化组件
    private void initView(Context context) {

        // 加载 布局实体化
        View inflate = LayoutInflater.from(context).inflate(R.layout.edittext_item_group_layout, null);

        // 绑定组件

        itemGroupLayout = inflate.findViewById(R.id.item_group_layout);

        titleTv = inflate.findViewById(R.id.title_tv);

        contentEt = inflate.findViewById(R.id.content_et);

        iconLeftIv = inflate.findViewById(R.id.left_icon);

        iconRequiredTv = inflate.findViewById(R.id.required_tv);

        commonTitleLayout = inflate.findViewById(R.id.common_title_ll);

        lineLayout = inflate.findViewById(R.id.line_layout);
        bottom_line_layout = inflate.findViewById(R.id.bottom_line_layout);

        addView(inflate);

        // Clicks are taken from the EditText itself, so the item listener fires when the field is
        // tapped, not the title.
        contentEt.setOnClickListener(this);

        // The group watches its own field so that afterTextChanged can forward each change.
        contentEt.addTextChangedListener(this);
    }

    private void initAttrs(Context context, AttributeSet attrs) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The title size defaults to 15sp in pixels, for example 45px at a scaled density of 3.0,
        // and it is applied later with COMPLEX_UNIT_PX so it is not scaled again.
        float defaultTitleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, dm);
        int defaultTitleColor = context.getResources().getColor(R.color.black_main_color);
        float defaultSettingSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, dm);
        int defaultSettingColor = context.getResources().getColor(R.color.black_main_color);
        int defaultHintColor = context.getResources().getColor(R.color.gray_main_text_color);

        // Attributes are read by raw index, so each number is a position in the ItemGroup
        // styleable array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemGroup);

        // ItemGroup的文本
        String text = typedArray.getString(33);


        String backgroupStroke = typedArray.getString(32);
        // icon
        drawableLeft = typedArray.getDrawable(4);
        // padding
        float paddingLeft = typedArray.getDimension(25, 0);
        float paddingRight = typedArray.getDimension(26, 0);
        float paddingTop = typedArray.getDimension(27, 0);
        float paddingBottom = typedArray.getDimension(24, 0);

        // 左侧Textview
        float titleSize = typedArray.getDimension(36, defaultTitleSize);
        int titleColor = typedArray.getColor(34, defaultTitleColor);

        // 右侧EditText
        String contentText = typedArray.getString(7);
        // The content size defaults to 14sp in pixels, so 14sp at a scaled density of 3.0 gives
        // 42px.
        float contentSize = typedArray.getDimension(12, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm));
        int contentColor = typedArray.getColor(11, defaultSettingColor);
        String contentHint = typedArray.getString(8);
        int contentHintColor = typedArray.getColor(9, defaultHintColor);
        boolean isEditable = typedArray.getBoolean(14, true);
        // The icon flag, the required-marker flag, the title-area flag and both line flags all
        // default to true, so each part shows unless the XML turns it off.
        boolean isIcon = typedArray.getBoolean(19, true);
        boolean isRequired = typedArray.getBoolean(28, true);


        boolean isCommonTitle = typedArray.getBoolean(35, true);
        boolean isLine = typedArray.getBoolean(15, true);
        boolean is_bottom_line = typedArray.getBoolean(13, true);

        // Recycled only after every value has been copied into locals, since the array may not be
        // read afterwards.
        typedArray.recycle();

        itemGroupLayout.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
        // "top", "center" and "bottom" select a stroke shape, and anything else gives withe_bg. A
        // missing attribute also gives withe_bg.
        itemGroupLayout.setBackground("top".equals(backgroupStroke) ? getResources().getDrawable(R.drawable.shape_top_left_right_bg) :
                "center".equals(backgroupStroke) ? getResources().getDrawable(R.drawable.shape_left_right_bg) :
                        "bottom".equals(backgroupStroke) ? getResources().getDrawable(R.drawable.shape_bottom_left_right_bg) :
                                getResources().getDrawable(R.drawable.withe_bg));
        titleTv.setText(text);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleTv.setTextColor(titleColor);

        // This setText runs afterTextChanged, but editTextChangedListener is still null during
        // construction, so nothing is forwarded yet.
        contentEt.setText(contentText);
        contentEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        contentEt.setTextColor(contentColor);
        contentEt.setHint(contentHint);
        contentEt.setHintTextColor(contentHintColor);
        // 设置输入框是否可以编辑
        contentEt.setFocusableInTouchMode(isEditable);
        // 解决scrollview 和 edittext的滑动冲突问题
        UIUtils.cancelETAndSVSlideConflict(contentEt, R.id.content_et);

        iconLeftIv.setVisibility(isIcon ? VISIBLE : GONE);

        iconRequiredTv.setVisibility(isRequired ? VISIBLE : GONE);


        commonTitleLayout.setVisibility(isCommonTitle ? VISIBLE : GONE);
        lineLayout.setVisibility(isLine ? VISIBLE : GONE);
        bottom_line_layout.setVisibility(is_bottom_line ? VISIBLE : GONE);

        if (drawableLeft != null) {
            iconLeftIv.setImageDrawable(drawableLeft);
        }
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }


    public void setTitleText(String titleText) {
        titleTv.setText(titleText);
    }


    public String getText() {
        // Returns the field text with leading and trailing whitespace removed, so "  12 " gives
        // "12" and blank input gives an empty string.
        return contentEt.getText().toString().trim();
    }

    public String getHint() {
        // Trimmed the same way as getText.
        return contentEt.getHint().toString().trim();
    }

    public void isEditable(boolean editTableState) {
        // This is the same switch that initAttrs sets from the editable flag.
        contentEt.setFocusableInTouchMode(editTableState);
    }


    public void isShowRequiredIcon(boolean isRequired) {
        iconRequiredTv.setVisibility(isRequired ? VISIBLE : GONE);
    }


    public void setText(String content) {
        // Like any EditText.setText call, this runs afterTextChanged, so a registered
        // editTextChangedListener also hears about text set from code.
        contentEt.setText(content);
    }

    public void setHint(String content) {
        contentEt.setHint(content);
    }

    public EditText getEditText() {
        // Hands out the inner EditText itself, so callers can add watchers or change its input
        // settings directly.
        return contentEt;
    }


    public void bottomLineVisibility(int visibiity) {
        // Takes a View visibility constant rather than a boolean, so INVISIBLE keeps the line's
        // space while GONE removes it.
        bottom_line_layout.setVisibility(visibiity);
    }

    public void lineVisibility(boolean isLineLayout) {
        lineLayout.setVisibility(isLineLayout ? VISIBLE : GONE);
    }

    public void setTitleLayout(boolean isCommenTitleLayout) {
        commonTitleLayout.setVisibility(isCommenTitleLayout ? VISIBLE : GONE);
    }


    public void setEditTextChangedListener(ItemGroup.EditTextChangedListener editTextChangedListener) {
        this.editTextChangedListener = editTextChangedListener;
    }

    public void serEditTextOnClick(boolean isClick) {
        // setFocusable(false) also clears focusable-in-touch-mode, so it overrides an earlier
        // isEditable(true); passing true does not turn touch-mode focus back on.
        contentEt.setFocusable(isClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the EditText registers this listener, and the group itself is what gets passed
            // on.
            case R.id.content_et:
                if (itemOnClickListener != null)
                    itemOnClickListener.onItemClick(this);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including changes made by setText; the Editable is live, so a
        // listener that edits it causes this method to run again.
        if (editTextChangedListener != null) {
            editTextChangedListener.TextChangedListener(s);
        }
    }
}
