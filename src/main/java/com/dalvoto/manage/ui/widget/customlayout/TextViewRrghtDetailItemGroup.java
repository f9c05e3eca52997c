/*
 * Shows a single detail row with a left icon and title, a required marker, a right value with a
 * unit label, and a right arrow, all inflated from a fixed layout into this FrameLayout. When
 * created from XML, initAttrs reads the ItemGroup styleable for the title, icon, padding,
 * background shape, required marker, and the left and right text sizes and colors. The right value
 * and unit are set only later through setters. A tap anywhere on the row's root layout goes
 * through onClick to the registered ItemOnClickListener, which receives this row.
 */
package com.dalvoto.manage.ui.widget.customlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.uimanager.DensityUtils;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.managezr.R;

/**
 * 查看详情布局
 */
public class TextViewRrghtDetailItemGroup extends FrameLayout implements View.OnClickListener{

    /**
     * Null until setItemOnClickListener is called, and row taps are ignored while it is null.
     */
    private ItemOnClickListener itemOnClickListener;

    private LinearLayout itemGroupLayout;//布局
    private TextView left_info_tv;
    private TextView right_info_tv;
    private TextView right_unit_tv;
    private TextView iconRequiredTv;

    private Drawable drawableLeft;
    private ImageView left_icon;
    private ImageView jt_right_iv;

    /**
     * Without attributes only the layout is attached, so the title, icon and required marker keep
     * their layout defaults.
     */
    public TextViewRrghtDetailItemGroup(Context context) {
        super(context);
        initView(context);
    }

    public TextViewRrghtDetailItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context,attrs);
    }

    public TextViewRrghtDetailItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context,attrs);
    }

    private void initView(Context context) {
        // Inflated with a null parent, so addView gives the root this FrameLayout's default layout
        // params instead of its own size attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.textview_right_detail_item_group_layout, null);
        itemGroupLayout = view.findViewById(R.id.item_group_layout);
        left_icon = (ImageView) view.findViewById(R.id.left_icon);
        left_info_tv = (TextView) view.findViewById(R.id.left_info_tv);

        right_info_tv = (TextView) view.findViewById(R.id.right_info_tv);
        right_unit_tv = (TextView) view.findViewById(R.id.right_unit_tv);
        iconRequiredTv = (TextView) view.findViewById(R.id.required_icon);
        jt_right_iv = (ImageView) view.findViewById(R.id.jt_right_iv);
        addView(view);
        // The whole inner root is the click target here, unlike TextViewItemGroup, which listens
        // only on its content text.
        itemGroupLayout.setOnClickListener(this);

    }

    private void initAttrs(Context context, AttributeSet attrs) {

        int defaultLeftTextColor = context.getResources().getColor(R.color.detail_tv_color);
        int defaultRightTextColor = context.getResources().getColor(R.color.detail_tv_color);

        // Read by raw styleable index, with each getter falling back to its default when XML
        // leaves it unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemGroup);
        String title = typedArray.getString(33);
        // Optional in XML. When absent, the plain background is used.
        String strok = typedArray.getString(32);
        // Null becomes an empty string so the equals chain below can run and fall through to
        // withe_bg.
        if (strok == null) strok = "";
        boolean isShowIcon = typedArray.getBoolean(19,true);
        //通用
        drawableLeft = typedArray.getDrawable(4);
        float paddingLeft = typedArray.getDimension(25, 0);
        float paddingRight = typedArray.getDimension(26, 0);
        float paddingTop = typedArray.getDimension(27, 0);
        float paddingBottom = typedArray.getDimension(24, 0);
        //leftTv
        float leftTextSize = typedArray.getDimension(36, DensityUtils.sp2px(context, 14));
        int leftTextColor = typedArray.getColor(34, defaultLeftTextColor);
        //rightTv
        float rightTextSize= typedArray.getDimension(3, DensityUtils.sp2px(context, 14));
        int rightTextColor = typedArray.getColor(2, defaultRightTextColor);
        //icon
        boolean isshowIconRequired = typedArray.getBoolean(28,true);

        // Recycled after all values have been copied, so the array must not be read beyond this
        // line.
        typedArray.recycle();
        //icon
        left_icon.setVisibility(isShowIcon ? VISIBLE : GONE);
        //通用
        itemGroupLayout.setPadding((int)paddingLeft,(int)paddingTop,(int)paddingRight,(int)paddingBottom);
        // The strings "top", "center" and "bottom" pick stroked shapes, and every other value,
        // including the empty default, picks withe_bg.
        itemGroupLayout.setBackground(strok.equals("top") ? getResources().getDrawable(R.drawable.shape_top_left_right_bg):
                strok.equals("center") ? getResources().getDrawable(R.drawable.shape_left_right_bg):
                        strok.equals("bottom") ? getResources().getDrawable(R.drawable.shape_bottom_left_right_bg):
                                getResources().getDrawable(R.drawable.withe_bg));
        //leftTv
        left_info_tv.setText(title);
        left_info_tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,leftTextSize);
        left_info_tv.setTextColor(leftTextColor);
        iconRequiredTv.setVisibility(isshowIconRequired ? VISIBLE : GONE);
        //rightTv
        right_info_tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,rightTextSize);
        right_info_tv.setTextColor(rightTextColor);


        // Keeps the layout's own icon unless a drawable attribute was supplied.
        if (drawableLeft != null) {
            left_icon.setImageDrawable(drawableLeft);
        }

    }

    // 触发单击事件
    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener){
        this.itemOnClickListener = itemOnClickListener;
    };

    public void setGravity(int gravity){
        // Sets gravity on the inner root LinearLayout, which arranges the row's children, not on
        // this FrameLayout.
        itemGroupLayout.setGravity(gravity);
    }

    public String getTitle(){
        // Returns the title without trimming, unlike TextViewItemGroup.getText.
        return left_info_tv.getText().toString();
    }


    public void setLeftIcon(Context context,String path){
        // Loads path into the left icon through GlideUtils, passing R.mipmap.head_img_icon for
        // both of its resource arguments.
        GlideUtils.getInstance().LoadContextCircleBitmap(context,path,left_icon,R.mipmap.head_img_icon,R.mipmap.head_img_icon);
    }
    public void setLeftText(String content){
        left_info_tv.setText(content);
    }

    public void setRightText(String content){
        right_info_tv.setText(content);
    }
    public void setUnitText(String content){
        right_unit_tv.setText(content);
    }

    public void setUnitIsShow(boolean isShow){
        right_unit_tv.setVisibility(isShow ? VISIBLE:GONE);
    }

    public void setUnitRightIsShow(boolean isShow){
        // Toggles the right arrow image jt_right_iv, while the unit text is handled by
        // setUnitIsShow.
        jt_right_iv.setVisibility(isShow ? VISIBLE:GONE);
    }

    public TextView getRightView(){
        // Exposes the right value view so callers can style or read it beyond these setters.
        return  right_info_tv;
    }

    public TextView getUnitView(){
        return  right_unit_tv;
    }

    public void setRightTextColor(int color){
        right_info_tv.setTextColor(color);
    }

    public void setUnitTextColor(int color){
        right_unit_tv.setTextColor(color);
    }

    /**
     * strok must be non-null because equals is called on it; any value other than the three names
     * gives withe_bg.
     */
    public void setBackgroundStroke(String strok){
        itemGroupLayout.setBackground(strok.equals("top") ? getResources().getDrawable(R.drawable.shape_top_left_right_bg):
                strok.equals("center") ? getResources().getDrawable(R.drawable.shape_left_right_bg):
                        strok.equals("bottom") ? getResources().getDrawable(R.drawable.shape_bottom_left_right_bg):
                                getResources().getDrawable(R.drawable.withe_bg));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Matches the root's id, the only view registered with this listener.
            case R.id.item_group_layout:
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
