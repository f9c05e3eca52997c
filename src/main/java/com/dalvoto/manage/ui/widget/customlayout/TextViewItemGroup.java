/*
 * Builds a form row by inflating a fixed layout into this FrameLayout and, when created from XML,
 * styles its title, content text, unit label, left icon, required marker, right arrow and divider
 * from the ItemGroup styleable. Construction runs initView before initAttrs because initAttrs
 * writes into the child views that initView looks up. After construction, the public setters and
 * getters act directly on those same child views, and the listener is the only other state kept. A
 * click on the content text goes through onClick to the registered ItemOnClickListener, which
 * receives this whole row rather than the inner TextView.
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

import com.dalvoto.managezr.R;

/**
 * 自定义TextView文本布局
 */
public class TextViewItemGroup extends FrameLayout implements View.OnClickListener{

    /**
     * Set through setItemOnClickListener and may stay null, in which case content clicks are
     * ignored.
     */
    private ItemOnClickListener itemOnClickListener;

    private LinearLayout itemGroupLayout;//布局
    private TextView titleTv;
    private TextView contentTv;
    private TextView unitTv;
    private ImageView jtRightIv;
    private Drawable drawableLeft;
    private ImageView iconLeftIv;
    private TextView iconRequiredTv;
    private LinearLayout lineLayout;

    /**
     * Without an AttributeSet only the inflated layout is attached, so every child keeps the look
     * defined in the layout file and no styleable values are applied.
     */
    public TextViewItemGroup(Context context) {
        super(context);
        initView(context);
    }

    public TextViewItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context,attrs);
    }

    public TextViewItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context,attrs);
    }

    private void initView(Context context) {
        // Inflated with a null parent and then attached with addView, so the root's own
        // layout_width and layout_height are not applied and it takes this FrameLayout's default
        // layout params instead.
        View view = LayoutInflater.from(context).inflate(R.layout.textview_item_group_layout, null);
        itemGroupLayout = view.findViewById(R.id.item_group_layout);

        titleTv = (TextView) view.findViewById(R.id.title_tv);
        contentTv = (TextView) view.findViewById(R.id.content_tv);
        unitTv = (TextView) view.findViewById(R.id.unit_tv);
        jtRightIv = (ImageView) view.findViewById(R.id.jt_right_iv);
        iconLeftIv = (ImageView) view.findViewById(R.id.left_icon);
        iconRequiredTv = (TextView) view.findViewById(R.id.required_icon);
        lineLayout = (LinearLayout) view.findViewById(R.id.line_layout);
        addView(view);
        // Only the content text is wired to onClick, so taps elsewhere on the row do not reach the
        // ItemOnClickListener.
        contentTv.setOnClickListener(this);

    }

    private void initAttrs(Context context, AttributeSet attrs) {

        // Defaults are converted from sp to pixels here because sizes are later applied with
        // COMPLEX_UNIT_PX; for example, at a scaled density of 2.0, 15sp becomes 30px.
        float defaultTitleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics());
        int defaultTitleColor = context.getResources().getColor(R.color.black_main_color);
        float defaultContentSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics());;
        int defaultContentColor = context.getResources().getColor(R.color.black_main_color);
        int defaultIconColor = context.getResources().getColor(R.color.blue_main_color);
        int defaultContentHint = context.getResources().getColor(R.color.gray_main_text_color);

        // Values are read by raw index into the ItemGroup styleable array, and each getter falls
        // back to the given default when that attribute is not set in XML.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemGroup);
        //通用
        String title = typedArray.getString(33);
        // Optional in XML. When absent, the plain background is used.
        String strok = typedArray.getString(32);
        // Turning null into an empty string lets the equals checks below run without a null guard
        // and makes the chain fall through to the plain background.
        if (strok == null) strok = "";
        drawableLeft = typedArray.getDrawable(4);
        int iconColor = typedArray.getColor(21, defaultIconColor);
        float paddingLeft = typedArray.getDimension(25, 0);
        float paddingRight = typedArray.getDimension(26, 0);
        float paddingTop = typedArray.getDimension(27, 0);
        float paddingBottom = typedArray.getDimension(24, 0);
        //titleTv
        float titleSize = typedArray.getDimension(36, defaultTitleSize);
        int titleColor = typedArray.getColor(34, defaultTitleColor);

        //contentTv
        String content = typedArray.getString(7);
        // The fallback here is computed inline as 15sp, so an unset content size gives 15sp text
        // rather than the 13sp held in defaultContentSize.
        float contentSize = typedArray.getDimension(12, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
        int contentColor = typedArray.getColor(11, defaultContentColor);
        String hint = typedArray.getString(8);
        int hintColor = typedArray.getColor(9,defaultContentHint);
        //unitTv
        String unitText = typedArray.getString(37);

        //icon
        boolean isshowJtRightIv = typedArray.getBoolean(17,true);
        boolean isshowIconLeftIv = typedArray.getBoolean(19,true);
        boolean isshowIconRequired = typedArray.getBoolean(28,true);
        boolean isShowlineLayout = typedArray.getBoolean(15,true);
        boolean isShowUnit = typedArray.getBoolean(16,false);

        // Recycled once every attribute has been copied into locals, so the TypedArray must not be
        // read after this point.
        typedArray.recycle();

        //通用
        itemGroupLayout.setPadding((int)paddingLeft,(int)paddingTop,(int)paddingRight,(int)paddingBottom);
        // Chooses the background by exact, case-sensitive match: "top", "center" or "bottom"
        // select the matching stroked shape, and any other value, including the empty default,
        // selects withe_bg.
        itemGroupLayout.setBackground(strok.equals("top") ? getResources().getDrawable(R.drawable.shape_top_left_right_bg):
                strok.equals("center") ? getResources().getDrawable(R.drawable.shape_left_right_bg):
                        strok.equals("bottom") ? getResources().getDrawable(R.drawable.shape_bottom_left_right_bg):
                        getResources().getDrawable(R.drawable.withe_bg));
        //titleTv
        titleTv.setText(title);
        // titleSize is already in pixels, whether it comes from getDimension or from the converted
        // default, so it is applied as PX to avoid scaling it a second time.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleTv.setTextColor(titleColor);
        //contentTv
        contentTv.setText(content);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        contentTv.setTextColor(contentColor);
        contentTv.setHint(hint);
        contentTv.setHintTextColor(hintColor);
        //unitTv
        unitTv.setText(unitText);
        //icon
        jtRightIv.setVisibility(isshowJtRightIv ? VISIBLE : GONE);
        iconLeftIv.setVisibility(isshowIconLeftIv ? VISIBLE : GONE);
        iconRequiredTv.setVisibility(isshowIconRequired ? VISIBLE : GONE);
        lineLayout.setVisibility(isShowlineLayout ? VISIBLE:GONE);

        // Keeps the layout's own image when no drawable attribute is given; the tint below is
        // applied either way.
        if (drawableLeft != null)
            iconLeftIv.setImageDrawable(drawableLeft);

        // The tint defaults to the blue main color, so even the layout's own image is recoloured
        // unless an icon color is set.
        iconLeftIv.setColorFilter(iconColor);

        unitTv.setVisibility(isShowUnit ? VISIBLE : GONE);

    }

    // 触发单击事件
    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener){
        this.itemOnClickListener = itemOnClickListener;
    };

    public void setLeftIcon(int leftIcon){
        iconLeftIv.setImageResource(leftIcon);
    };

    public void setLeftIconColorFilter(int leftIconColor){
        iconLeftIv.setColorFilter(leftIconColor);
    };

    public void setTitleText(String title){
        titleTv.setText(title);
    };

    public String getText(){
        // Returns trimmed text, so content made only of spaces reads back as an empty string.
        return contentTv.getText().toString().trim();
    }

    public String getHint(){
        return contentTv.getHint().toString().trim();
    }

    public void setText(String text_title){
        contentTv.setText(text_title);
    }

    public void setTextColor(int text_color){
        contentTv.setTextColor(text_color);
    }
    public void setTitleSize(int size_title){
        float contentSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size_title, getContext().getResources().getDisplayMetrics());;
        titleTv.setTextSize(size_title);
    }

    public void setHint(String hint){
        contentTv.setHint(hint);
    }

    /**
     * Exposes the content TextView itself, so callers can change it beyond what these setters
     * cover.
     */
    public TextView getTextView(){
        return contentTv;
    }


    /**
     * Uses the same selection as initAttrs; strok must be non-null here because equals is called
     * on it directly.
     */
    public void setBackgroundStroke(String strok){
        itemGroupLayout.setBackground(strok.equals("top") ? getResources().getDrawable(R.drawable.shape_top_left_right_bg):
                strok.equals("center") ? getResources().getDrawable(R.drawable.shape_left_right_bg):
                        strok.equals("bottom") ? getResources().getDrawable(R.drawable.shape_bottom_left_right_bg):
                                getResources().getDrawable(R.drawable.withe_bg));

    }

    public void setVisibilityLine(boolean isShow){
        lineLayout.setVisibility(isShow ? VISIBLE:GONE);
    }

    public void setRequired(boolean isShow){
        iconRequiredTv.setVisibility(isShow ? VISIBLE:GONE);
    }

    /**
     * Only toggles the clickability of the content text, which controls whether taps reach onClick
     * and the listener.
     */
    public void isEditable(boolean IsEnabled){
        contentTv.setClickable(IsEnabled);
    }

    public void setJtRightIv(boolean JtRightIv) {
        jtRightIv.setVisibility(JtRightIv ? VISIBLE : GONE);
    }

    public void setLeftImageIv(boolean iconLeftIv){
        this.iconLeftIv.setVisibility(iconLeftIv ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Only content_tv matches, since it is the only view this class registers for clicks.
        switch (v.getId()) {
            case R.id.content_tv:
                if (this.itemOnClickListener != null)
                    this.itemOnClickListener.onItemClick(this);
                break;
            default:
                  break;
        }
    }

    public interface ItemOnClickListener{
        void onItemClick(View v);
    }



}
