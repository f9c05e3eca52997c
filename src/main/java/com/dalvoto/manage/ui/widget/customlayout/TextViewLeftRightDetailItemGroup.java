/*
 * Shows a two-line detail row in which each line has a left icon, a left text and a right text,
 * inflated from a fixed layout into this FrameLayout. When created from XML, initAttrs reads the
 * ItemGroup styleable to set both lines' left texts, icons, icon visibility, padding and
 * background shape. It also sets one left size and color shared by both left texts and one right
 * size and color shared by both right texts. The right texts get no content from XML and are
 * filled only through the setters. The icons can be replaced later by images loaded through
 * GlideUtils.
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
 * 左右两行详情布局
 */
public class TextViewLeftRightDetailItemGroup extends FrameLayout implements View.OnClickListener{

    /**
     * Stored by setItemOnClickListener and read only in onClick, where a null value is skipped.
     */
    private ItemOnClickListener itemOnClickListener;

    private LinearLayout itemGroupLayout;//布局
    private ImageView left_one_icon;
    private ImageView left_two_icon;
    private TextView left_one_info_tv;
    private TextView left_two_info_tv;
    private TextView right_one_info_tv;
    private TextView right_two_info_tv;

    /**
     * Applied to the first line's left icon when given in XML.
     */
    private Drawable drawableLeft;
    /**
     * Despite the field name, this drawable is shown on the second line's left icon.
     */
    private Drawable drawableRight;

    /**
     * Without attributes only the layout is attached, and both lines keep their layout defaults.
     */
    public TextViewLeftRightDetailItemGroup(Context context) {
        super(context);
        initView(context);
    }

    public TextViewLeftRightDetailItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context,attrs);
    }

    public TextViewLeftRightDetailItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context,attrs);
    }

    private void initView(Context context) {
        // Inflated with a null parent, so the root's layout size attributes are dropped and
        // addView gives it this FrameLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.textview_left_right_detail_item_group_layout, null);
        itemGroupLayout = view.findViewById(R.id.item_group_layout);

        left_one_icon = (ImageView) view.findViewById(R.id.left_one_icon);
        left_two_icon = (ImageView) view.findViewById(R.id.left_two_icon);
        left_one_info_tv = (TextView) view.findViewById(R.id.left_one_info_tv);
        left_two_info_tv = (TextView) view.findViewById(R.id.left_two_info_tv);
        right_one_info_tv = (TextView) view.findViewById(R.id.right_one_info_tv);
        right_two_info_tv = (TextView) view.findViewById(R.id.right_two_info_tv);
        addView(view);

    }

    private void initAttrs(Context context, AttributeSet attrs) {

        // Both defaults read the same color, so left and right texts start alike unless XML sets
        // them.
        int defaultLeftTextColor = context.getResources().getColor(R.color.detail_tv_color);
        int defaultRightTextColor = context.getResources().getColor(R.color.detail_tv_color);

        // Read by raw styleable index, and each getter returns its default when the attribute is
        // absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemGroup);

        String leftOneText = typedArray.getString(33);
        String leftTwoText = typedArray.getString(31);
        // Optional in XML. When absent, the plain background is used.
        String strok = typedArray.getString(32);
        // Null becomes an empty string so the background chain below needs no null check and falls
        // through to withe_bg.
        if (strok == null) strok = "";
        // Both left icons default to visible.
        boolean isShowLeftOneIcon = typedArray.getBoolean(19,true);
        boolean isShowLeftTwoIcon = typedArray.getBoolean(29,true);
        //通用
        drawableLeft = typedArray.getDrawable(4);
        drawableRight = typedArray.getDrawable(5);

        float paddingLeft = typedArray.getDimension(25, 0);
        float paddingRight = typedArray.getDimension(26, 0);
        float paddingTop = typedArray.getDimension(27, 0);
        float paddingBottom = typedArray.getDimension(24, 0);
        //leftTv
        float leftTextSize = typedArray.getDimension(36, DensityUtils.sp2px(context, 15));
        int leftTextColor = typedArray.getColor(34, defaultLeftTextColor);

        //rightTv
        float rightTextSize= typedArray.getDimension(3, DensityUtils.sp2px(context, 15));
        int rightTextColor = typedArray.getColor(2, defaultRightTextColor);

        // Recycled before the values are applied, so everything needed is already held in locals.
        typedArray.recycle();
        //左侧icon
        left_one_icon.setVisibility(isShowLeftOneIcon ? VISIBLE : GONE);
        left_two_icon.setVisibility(isShowLeftTwoIcon ? VISIBLE : GONE);
        //通用
        itemGroupLayout.setPadding((int)paddingLeft,(int)paddingTop,(int)paddingRight,(int)paddingBottom);
        // An exact match on "top", "center" or "bottom" picks a stroked shape, and anything else
        // picks withe_bg.
        itemGroupLayout.setBackground(strok.equals("top") ? getResources().getDrawable(R.drawable.shape_top_left_right_bg):
                strok.equals("center") ? getResources().getDrawable(R.drawable.shape_left_right_bg):
                        strok.equals("bottom") ? getResources().getDrawable(R.drawable.shape_bottom_left_right_bg):
                                getResources().getDrawable(R.drawable.withe_bg));
        //leftTv
        left_one_info_tv.setText(leftOneText);
        left_one_info_tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,leftTextSize);
        left_one_info_tv.setTextColor(leftTextColor);
        //rightTv
        right_one_info_tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,rightTextSize);
        right_one_info_tv.setTextColor(rightTextColor);

        //leftTwoTv
        left_two_info_tv.setText(leftTwoText);
        // The second left text reuses the first line's size and color, so both left texts always
        // look the same after inflation.
        left_two_info_tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,leftTextSize);
        left_two_info_tv.setTextColor(leftTextColor);

        //rightTwoTv
        right_two_info_tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,rightTextSize);
        right_two_info_tv.setTextColor(rightTextColor);

        // Layout images are replaced only when a drawable attribute was given.
        if (drawableLeft != null) {
            left_one_icon.setImageDrawable(drawableLeft);
        }

        if (drawableRight != null) {
            left_two_icon.setImageDrawable(drawableRight);
        }
    }

    // 触发单击事件
    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener){
        this.itemOnClickListener = itemOnClickListener;
    };

    public void setOneLeftIcon(Context context,String path){
        // Loads path into the first icon through GlideUtils with the passed context, giving
        // R.mipmap.head_img_icon for both of its resource arguments.
        GlideUtils.getInstance().LoadContextCircleBitmap(context,path,left_one_icon,R.mipmap.head_img_icon,R.mipmap.head_img_icon);
    }
    public void setOneLeftText(String content){
        left_one_info_tv.setText(content);
    }

    public void setOneRightText(String content){
        right_one_info_tv.setText(content);
    }

    public void setTwoLeftIcon(Context context,String path){
        // Same as setOneLeftIcon, but the image goes to the second line's icon.
        GlideUtils.getInstance().LoadContextCircleBitmap(context,path,left_two_icon,R.mipmap.head_img_icon,R.mipmap.head_img_icon);
    }

    public void setTwoLeftText(String content){
        left_two_info_tv.setText(content);
    }

    public void setTwoRightText(String content){
        right_two_info_tv.setText(content);
    }

    public void setLeftTwoTextColor(int color){
        // Recolours the first line's right text.
        right_one_info_tv.setTextColor(color);
    }

    public void setRightTwoTextColor(int color){
        // Recolours the second line's right text.
        right_two_info_tv.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_tv:
                if (this.itemOnClickListener != null)
                    this.itemOnClickListener.onItemClick(this);
                break;
            default:
                break;
        }
    }

    /**
     * Has the same shape as TextViewItemGroup.ItemOnClickListener but is a separate nested type,
     * so a listener written for one row class cannot be passed to the other.
     */
    public interface ItemOnClickListener{
        void onItemClick(View v);
    }



}
