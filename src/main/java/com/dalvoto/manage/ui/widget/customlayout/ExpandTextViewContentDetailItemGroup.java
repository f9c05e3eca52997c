/*
 * Builds a detail row by inflating textview_expand_content_detail_item_group_layout, with an
 * optional left icon, a title and an ExpandTextView for longer content. The constructors given XML
 * attributes style the title, set padding and background, and put the plain remark text in. The
 * two setContentText overloads then configure the ExpandTextView and give it indented text. Taps
 * on the inner row go to an optional ItemOnClickListener as this group.
 */
package com.dalvoto.manage.ui.widget.customlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.widget.txtedit.ExpandTextView;
import com.dalvoto.manage.uimanager.DensityUtils;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

public class ExpandTextViewContentDetailItemGroup extends FrameLayout implements View.OnClickListener {

    private LinearLayout itemGroupLayout;
    private ImageView left_icon;
    private TextView content_title_tv;
    private ExpandTextView use_remark_tv;
    private Drawable drawableLeft;
    private ItemOnClickListener itemOnClickListener;

    public interface ItemOnClickListener {
        void onItemClick(View view);
    }

    /**
     * Only inflates the layout, so without attributes the icon keeps the layout file's visibility
     * and the title keeps its layout styling.
     */
    public ExpandTextViewContentDetailItemGroup(Context context) {
        super(context);
        initView(context);
    }

    public ExpandTextViewContentDetailItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context, attrs);
    }

    public ExpandTextViewContentDetailItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context, attrs);
    }

    private void initView(Context context) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.textview_expand_content_detail_item_group_layout, null);

        itemGroupLayout = inflate.findViewById(R.id.item_group_layout);
        left_icon = inflate.findViewById(R.id.left_icon);
        content_title_tv = inflate.findViewById(R.id.content_title_tv);
        use_remark_tv = inflate.findViewById(R.id.use_remark_tv);
        // item_group_layout is the only view that registers this class as its click listener.
        itemGroupLayout.setOnClickListener(this);

        addView(inflate);
    }

    private void initAttrs(Context context, AttributeSet attrs) {

        // Despite the local's name, this default color is applied to content_title_tv, not to
        // use_remark_tv.
        int use_remark_tv_color = context.getResources().getColor(R.color.detail_tv_color);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemGroup);

        // ItemGroup的文本
        String text = typedArray.getString(33);
        String remark = typedArray.getString(30);
        String backgroupStroke = typedArray.getString(32);
        // Unlike AutographDetailItemGroup, the icon flag defaults to false here, so the icon stays
        // hidden unless the XML asks for it.
        boolean isShowIcon = typedArray.getBoolean(19, false);

        // icon
        drawableLeft = typedArray.getDrawable(4);
        // padding
        float paddingLeft = typedArray.getDimension(25, 0);
        float paddingRight = typedArray.getDimension(26, 0);
        float paddingTop = typedArray.getDimension(27, 0);
        float paddingBottom = typedArray.getDimension(24, 0);

        // The title size defaults to 16sp in pixels, for example 48px at a scaled density of 3.0,
        // and it is applied below in PX units.
        float titleSize = typedArray.getDimension(36, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        int titleColor = typedArray.getColor(34, use_remark_tv_color);


        boolean isLine = typedArray.getBoolean(15, true);

        // All values are in locals before recycle(), since the array may not be read afterwards.
        typedArray.recycle();

        left_icon.setVisibility(isShowIcon ? VISIBLE : GONE);
        itemGroupLayout.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
        // "top", "center" and "bottom" choose a stroke shape, and other values give withe_bg; a
        // missing value also gives withe_bg.
        itemGroupLayout.setBackground("top".equals(backgroupStroke) ? getResources().getDrawable(R.drawable.shape_top_left_right_bg) :
                "center".equals(backgroupStroke) ? getResources().getDrawable(R.drawable.shape_left_right_bg) :
                        "bottom".equals(backgroupStroke) ? getResources().getDrawable(R.drawable.shape_bottom_left_right_bg) :
                                getResources().getDrawable(R.drawable.withe_bg));
        content_title_tv.setText(text);
        content_title_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        content_title_tv.setTextColor(titleColor);

        // The remark is set with a plain setText call, without the line limit and suffix colors
        // that setContentText applies.
        use_remark_tv.setText(remark);

        if (drawableLeft != null) {
            left_icon.setImageDrawable(drawableLeft);
        }
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public void setLeftIcon(Context context, String imageUrl) {
        // Loads the URL into left_icon as a circular bitmap, with head_img_icon in both trailing
        // drawable arguments.
        GlideUtils.getInstance().LoadContextCircleBitmap(context, imageUrl, left_icon, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
    }

    public void setBackgroup(Context context, String backgroupStroke) {
        // Uses the same mapping as initAttrs, but equals is called on the argument, so the
        // argument must not be null.
        itemGroupLayout.setBackground(backgroupStroke.equals("top") ? getResources().getDrawable(R.drawable.shape_top_left_right_bg) :
                backgroupStroke.equals("center") ? getResources().getDrawable(R.drawable.shape_left_right_bg) :
                        backgroupStroke.equals("bottom") ? getResources().getDrawable(R.drawable.shape_bottom_left_right_bg) :
                                getResources().getDrawable(R.drawable.withe_bg));
    }

    public void setContentText(Context context, String text) {
        // Only the first line is indented: LeadingMarginSpan.Standard gets
        // DensityUtils.dp2px(context, 20) as the first-line margin and 0 for every later line.
        SpannableString spannableString = new SpannableString(text);
        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(DensityUtils.dp2px(context, 20), 0);
        spannableString.setSpan(span, 0, spannableString.length(), 0);
        // getWidth() returns 0 until this view has been laid out, so the width passed depends on
        // when this method is called.
        use_remark_tv.initWidth(use_remark_tv.getWidth());
        // Limits the text to 4 lines here, while the SpannableStringBuilder overload uses 3.
        use_remark_tv.setMaxLines(4);
        use_remark_tv.setHasAnimation(true);
        use_remark_tv.setCloseInNewLine(true);
        use_remark_tv.setOpenSuffixColor(getResources().getColor(R.color.blue_main_color));
        use_remark_tv.setCloseSuffixColor(getResources().getColor(R.color.blue_main_color));
        // The text is handed over only after all of the settings above have been applied.
        use_remark_tv.setOriginalText(spannableString);
    }

    public void seTtitle(String title) {
        content_title_tv.setText(title);
    }

    public void setContentText(Context context, SpannableStringBuilder spannableStringBuilder) {
        // The indentation comes from UIUtils.setTextIndent acting on the given builder, instead of
        // from a span built here.
        UIUtils.setTextIndent(context, use_remark_tv, spannableStringBuilder);

        use_remark_tv.initWidth(use_remark_tv.getWidth());

        use_remark_tv.setMaxLines(3);
        use_remark_tv.setHasAnimation(true);
        use_remark_tv.setCloseInNewLine(true);
        use_remark_tv.setOpenSuffixColor(getResources().getColor(R.color.blue_main_color));
        use_remark_tv.setCloseSuffixColor(getResources().getColor(R.color.blue_main_color));
        use_remark_tv.setOriginalText(spannableStringBuilder);
    }

    public String getTitle() {
        // Returns the title as it is shown, without trimming, unlike EditTextItemGroup.getText.
        return content_title_tv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_tv:
            case R.id.item_group_layout:
                // Passes the group itself, not the clicked inner view.
                if (itemOnClickListener != null)
                    itemOnClickListener.onItemClick(this);
                break;
        }
    }
}
