/*
 * Builds a tappable row by inflating autograph_detail_item_group_layout into this FrameLayout,
 * with a left icon, left and right texts and an image that shows a signature bitmap. Each
 * constructor inflates the layout first, and the ones given XML attributes then style the row from
 * the ItemGroup styleable. The public setters change text, icon, background and bitmap at run
 * time. Taps land on the inner row layout and are passed on as the whole group to an optional
 * ItemOnClickListener.
 */
package com.dalvoto.manage.ui.widget.customlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.managezr.R;

public class AutographDetailItemGroup extends FrameLayout implements View.OnClickListener {

    private LinearLayout itemGroupLayout;
    private ImageView left_icon;
    private TextView left_info_tv;
    private TextView right_info_tv;
    /**
     * Null until setItemOnClickListener is called, and while it is null, taps on the row do
     * nothing.
     */
    private ItemOnClickListener itemOnClickListener;
    private Drawable drawableLeft;
    private ImageView autograph_iv;

    public interface ItemOnClickListener {
        void onItemClick(View view);
    }

    /**
     * Only inflates the layout and reads no attributes, so padding stays 0, this class sets no
     * background and the texts keep the layout file's own styling.
     */
    public AutographDetailItemGroup(Context context) {
        super(context);
        initView(context);
    }

    public AutographDetailItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context, attrs);
    }

    public AutographDetailItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context, attrs);
    }

    private void initView(Context context) {

        // Inflating with a null root drops the layout_ params of the inflated root, so addView
        // below gives it the FrameLayout default params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.autograph_detail_item_group_layout, null);

        itemGroupLayout = inflate.findViewById(R.id.item_group_layout);
        left_icon = inflate.findViewById(R.id.left_icon);
        left_info_tv = inflate.findViewById(R.id.left_info_tv);
        right_info_tv = inflate.findViewById(R.id.right_info_tv);
        autograph_iv = inflate.findViewById(R.id.autograph_iv);

        addView(inflate);
        // The listener goes on the inner row rather than on this FrameLayout, so onClick sees the
        // id item_group_layout.
        itemGroupLayout.setOnClickListener(this);
    }

    private void initAttrs(Context context, AttributeSet attrs) {

        int defaultLeftTextColor = context.getResources().getColor(R.color.black_main_color);
        int defaultRightInfoColor = context.getResources().getColor(R.color.black_main_color);
        // Attributes are read by raw index, so each number is a position in the ItemGroup
        // styleable array and would move if that array's attributes change.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemGroup);

        String text = typedArray.getString(33);
        String backgroupStroke = typedArray.getString(32);
        boolean isShowIcon = typedArray.getBoolean(19, true);
        drawableLeft = typedArray.getDrawable(4);
        float paddingLeft = typedArray.getDimension(25, 0);
        float paddingRight = typedArray.getDimension(26, 0);
        float paddingTop = typedArray.getDimension(27, 0);
        float paddingBottom = typedArray.getDimension(24, 0);
        // The size defaults are 14sp converted to pixels, so at a scaled density of 2.0 each is
        // 28px.
        float left_text_size = typedArray.getDimension(36, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        int left_text_color = typedArray.getColor(34, defaultLeftTextColor);
        float right_info_size = typedArray.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        int right_info_color = typedArray.getColor(2, defaultRightInfoColor);

        // Every value has already been copied into locals because a TypedArray may not be read
        // after recycle().
        typedArray.recycle();


        left_icon.setVisibility(isShowIcon ? VISIBLE : GONE);
        // Dimensions are cast to int, which truncates, so 10.7px of padding becomes 10px.
        itemGroupLayout.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
        // "top", "center" and "bottom" pick a stroke shape, and any other value gives withe_bg;
        // an unset attribute also gives withe_bg.
        itemGroupLayout.setBackground("top".equals(backgroupStroke) ? getResources().getDrawable(R.drawable.shape_top_left_right_bg) :
                "center".equals(backgroupStroke) ? getResources().getDrawable(R.drawable.shape_left_right_bg) :
                        "bottom".equals(backgroupStroke) ? getResources().getDrawable(R.drawable.shape_bottom_left_right_bg) :
                                getResources().getDrawable(R.drawable.withe_bg));
        left_info_tv.setText(text);
        // COMPLEX_UNIT_PX is used because the size is already in pixels; applying SP here would
        // scale 28px a second time.
        left_info_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, left_text_size);
        left_info_tv.setTextColor(left_text_color);
        right_info_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, right_info_size);
        right_info_tv.setTextColor(right_info_color);


        // With no drawable attribute, the icon keeps whatever the layout file gives it.
        if (drawableLeft != null) {
            left_icon.setImageDrawable(drawableLeft);
        }
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public void setLeftIcon(Context context, String imageUrl) {
        // Loads the URL into left_icon as a circular bitmap through GlideUtils, with head_img_icon
        // in both trailing drawable arguments.
        GlideUtils.getInstance().LoadContextCircleBitmap(context, imageUrl, left_icon, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
    }

    public void setLeftText(String leftText) {
        left_info_tv.setText(leftText);
    }

    public void setRightText(String rightText) {
        right_info_tv.setText(rightText);
    }

    public void setRightTextColor(int right_text_color) {
        right_info_tv.setTextColor(right_text_color);
    }

    public void setBackgroundStroke(String backgroupStroke) {
        // Uses the same four cases as initAttrs, but here equals is called on the argument itself,
        // so the argument must not be null.
        itemGroupLayout.setBackground(backgroupStroke.equals("top") ? getResources().getDrawable(R.drawable.shape_top_left_right_bg) :
                backgroupStroke.equals("center") ? getResources().getDrawable(R.drawable.shape_left_right_bg) :
                        backgroupStroke.equals("bottom") ? getResources().getDrawable(R.drawable.shape_bottom_left_right_bg) :
                                getResources().getDrawable(R.drawable.withe_bg));
    }

    /**
     * 显示签名图片
     *
     * @param bitmap
     */
    public void showAutograph(Bitmap bitmap) {
        // Replaces whatever image autograph_iv currently shows.
        autograph_iv.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_group_layout:
                // Passes this group rather than the clicked inner layout, so a caller can tell
                // rows apart by the group it registered on.
                if (itemOnClickListener != null)
                    itemOnClickListener.onItemClick(this);
                break;
            default:
                break;
        }
    }
}
