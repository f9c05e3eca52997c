/*
 * Builds a tappable row from an inflated layout: a round head image, a name line, and up to two
 * lines of detail text under it. The XML constructors read the ItemGroup attributes once, to set
 * padding, a rounded background variant, which detail lines show, and the text sizes and colours.
 * The one-argument constructor only inflates. After that, callers fill the row through the setters
 * and getters. A tap anywhere on the inner row is passed to an optional ItemOnClickListener as
 * this whole group.
 */
package com.dalvoto.manage.ui.widget.customlayout;

import android.content.Context;
import android.content.res.TypedArray;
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

public class ImageViewDetailItemGroup extends FrameLayout implements View.OnClickListener{

    private LinearLayout itemGroupLayout;
    private LinearLayout center_layout;
    private LinearLayout three_layout;

    private ImageView head_iv;

    private TextView item_perinfo_one_top_tv;
    private TextView item_perinfo_one_bottom_tv;
    private TextView item_perinfo_one_bottom_add_tv;

    private ItemOnClickListener itemOnClickListener;

    public interface ItemOnClickListener {
        void onItemClick(View v);
    }

    /**
     * This constructor is used from code and does not call initAttrs, so no padding, background,
     * visibility or text styling is applied here.
     */
    public ImageViewDetailItemGroup(Context context) {
        super(context);
        initView(context);
    }

    public ImageViewDetailItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context,attrs);
    }

    public ImageViewDetailItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context,attrs);
    }

    private void initView(Context context) {

        // The layout is inflated with no parent, so the layout_* attributes on its root are
        // dropped, and addView then attaches the root with this FrameLayout's default layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.imageview_detail_item_group_layout, null);
        itemGroupLayout = (LinearLayout) view.findViewById(R.id.item_group_layout);

        center_layout = (LinearLayout) view.findViewById(R.id.item_perinfo_one_bottom_ll);
        three_layout = (LinearLayout) view.findViewById(R.id.item_perinfo_one_bottom_add_ll);

        head_iv = (ImageView) view.findViewById(R.id.head_iv);

        item_perinfo_one_top_tv = (TextView) view.findViewById(R.id.item_perinfo_one_top_tv);
        item_perinfo_one_bottom_tv = (TextView) view.findViewById(R.id.item_perinfo_one_bottom_tv);
        item_perinfo_one_bottom_add_tv = (TextView) view.findViewById(R.id.item_perinfo_one_bottom_add_tv);

        // The click listener is set only on the inner row, so onClick only ever sees the
        // item_group_layout id.
        itemGroupLayout.setOnClickListener(this);

        addView(view);

    }

    private void initAttrs(Context context, AttributeSet attrs){

        int blueMainColor =  context.getResources().getColor(R.color.blue_main_color);
        int detailTextColor =  context.getResources().getColor(R.color.detail_tv_color);

        // The numbers passed to typedArray are positions in the R.styleable.ItemGroup array, not
        // attribute ids. If that styleable's attribute order changes, these reads pick up
        // different attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemGroup);
        //背景
        String background =typedArray.getString(32);
        //一般数据行
        boolean isCenter =typedArray.getBoolean(1,true);
        boolean isThree = typedArray.getBoolean(0,false);
        //上下左右padding
        float left = typedArray.getDimension(25,0);
        float right = typedArray.getDimension(26,0);
        float top = typedArray.getDimension(27,0);
        float bottom = typedArray.getDimension(24,0);
        //字体大小
        float top_textSize = typedArray.getDimension(36,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,16,context.getResources().getDisplayMetrics()));
        //字体样色
        int top_textColor = typedArray.getColor(34,blueMainColor);

        //右边字体大小
        float bottom_textSize = typedArray.getDimension(3,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14,context.getResources().getDisplayMetrics()));
        //右边字体颜色
        int bottom_textColor = typedArray.getColor(2,detailTextColor);

        // Every value has already been copied into a local, so the array can be recycled before
        // any of them is applied.
        typedArray.recycle();

        itemGroupLayout.setPadding((int)left,(int) top,(int) right, (int)bottom);


        // The literal is compared on the left, so a missing attribute (null) or any unmatched
        // string falls through to withe_bg.
        if ("top".equals(background)){//背景

            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_top_left_right_bg));

        }else if ("center".equals(background)){

            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_left_right_bg));

        }else if ("bottom".equals(background)){

            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_bottom_left_right_bg));

        }else {

            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
        }

        // With no attributes set, the first detail line shows and the extra line stays GONE.
        center_layout.setVisibility(isCenter?VISIBLE:GONE);
        three_layout.setVisibility(isThree?VISIBLE:GONE);

        item_perinfo_one_top_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,top_textSize);
        item_perinfo_one_top_tv.setTextColor(top_textColor);

        item_perinfo_one_bottom_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,bottom_textSize);
        item_perinfo_one_bottom_tv.setTextColor(bottom_textColor);

        // The extra line reuses the size and colour read for the first detail line, so the two
        // always match.
        item_perinfo_one_bottom_add_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,bottom_textSize);
        item_perinfo_one_bottom_add_tv.setTextColor(bottom_textColor);

    }

    public void setItemOnClickListener(ItemOnClickListener listener) {
        itemOnClickListener = listener;
    }

    public void setHeadImageView(Context context,String url) {
        // Passes head_img_icon as both trailing drawable arguments of GlideUtils' circle loader,
        // and the result goes into head_iv.
        GlideUtils.getInstance().LoadContextCircleBitmap(context,url,head_iv,R.mipmap.head_img_icon,R.mipmap.head_img_icon);
    }

    public void setNameText(String text){
        item_perinfo_one_top_tv.setText(text);
    }

    /**
     * This is typed as View, so a caller who needs TextView methods must cast it.
     */
    public View getNameTextView(){
        return item_perinfo_one_top_tv;
    }
    public View getImageView(){
        return head_iv;
    }

    public void setDeptText(String text){

        item_perinfo_one_bottom_tv.setText(text);
    }

    public void setThreeText(String text){

        item_perinfo_one_bottom_add_tv.setText(text);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_group_layout:
                if (itemOnClickListener != null)
                    itemOnClickListener.onItemClick(ImageViewDetailItemGroup.this);
                break;
        }
    }
}
