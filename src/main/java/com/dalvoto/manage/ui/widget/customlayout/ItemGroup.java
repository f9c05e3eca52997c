/*
 * Provides a form row made of a title, an editable content field, and optional unit text, arrow,
 * left icon, required marker and divider line, all from one inflated layout. The XML constructors
 * read the ItemGroup attributes once to set the title and content text, sizes and colours, hint,
 * input type, editability and which extras show. A tap on the row or the unit text goes to an
 * optional ItemOnClickListener. Every finished edit of the field goes to an optional
 * EditTextChangedListener, because this class registers itself as the field's TextWatcher. The
 * clear icon empties the field in place.
 */
package com.dalvoto.manage.ui.widget.customlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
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

public class ItemGroup extends FrameLayout implements View.OnClickListener,TextWatcher {

    private Drawable drawableLeft;

    private LinearLayout itemGroupLayout,lineLayout;
    private TextView titleTv;
    private EditText contentEdt;
    private TextView unitTv,iconRequiredTv;
    private ImageView clearIv,jtRightIv,iconLeftIv;

    private ItemOnClickListener itemOnClickListener;

    private EditTextChangedListener editTextChangedListener;

    public interface ItemOnClickListener {
        void onItemClick(View v);
    }

    public interface EditTextChangedListener {
        void TextChangedListener(Editable s);
    }

    /**
     * This constructor skips initAttrs, so none of the styling, input type or visibility choices
     * below are applied.
     */
    public ItemGroup(Context context) {
        super(context);
        initView(context);
    }

    public ItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context,attrs);
    }

    public ItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context,attrs);
    }

    private void initView(Context context) {

        // Inflating with a null parent drops the layout's root layout_* attributes, and the root
        // is then attached by addView with FrameLayout defaults.
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_layout, null);
        itemGroupLayout = (LinearLayout) view.findViewById(R.id.item_group_layout);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        contentEdt = (EditText) view.findViewById(R.id.content_edt);
        unitTv = (TextView) view.findViewById(R.id.unit_tv);
        clearIv = (ImageView) view.findViewById(R.id.clear_iv);
        jtRightIv = (ImageView) view.findViewById(R.id.jt_right_iv);
        iconLeftIv = (ImageView) view.findViewById(R.id.left_icon);
        iconRequiredTv = (TextView) view.findViewById(R.id.required_icon);
        lineLayout = (LinearLayout) view.findViewById(R.id.line_layout);


        addView(view);
        // Three views report into onClick: the row, the unit text and the clear icon. The field
        // reports into the TextWatcher methods.
        itemGroupLayout.setOnClickListener(this);
        unitTv.setOnClickListener(this);
        clearIv.setOnClickListener(this);
        contentEdt.addTextChangedListener(this);

    }

    private void initAttrs(Context context, AttributeSet attrs) {

        int defaultTextSize0 =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,15, context.getResources().getDisplayMetrics());
        int defaultTextColor0 =  context.getResources().getColor(R.color.black_main_color);
        int defaultTextSize1 =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,13, context.getResources().getDisplayMetrics());
        int defaultTextColor1 =  context.getResources().getColor(R.color.black_main_color);
        int defaultColor =  context.getResources().getColor(R.color.gray_main_text_color);
        int default_unit_tv_color =  context.getResources().getColor(R.color.black_main_color);
        // These numbers are positions in R.styleable.ItemGroup. The background (32), padding
        // (24–27) and title size and colour (36, 34) use the same positions as the other groups in
        // this package.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemGroup);
        String title =typedArray.getString(33);
        String background =typedArray.getString(32);
        String edit_digit =typedArray.getString(10);

        drawableLeft = typedArray.getDrawable(4);
        //上下左右padding
        float left = typedArray.getDimension(25,0);
        float right = typedArray.getDimension(26,0);
        float top = typedArray.getDimension(27,0);
        float bottom = typedArray.getDimension(24,0);
        //字体大小
        float top_textSize = typedArray.getDimension(36,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,15, context.getResources().getDisplayMetrics()));
        //字体样色
        int top_textColor = typedArray.getColor(34,defaultTextColor0);

        //右边字体大小
        String bottom_text = typedArray.getString(7);
        float bottom_textSize = typedArray.getDimension(12,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,15, context.getResources().getDisplayMetrics()));
        //右边字体颜色
        int bottom_textColor = typedArray.getColor(11,defaultTextColor1);
        //右边提示字体颜色
        String content_edit_hint = typedArray.getString(8);
        int content_edit_hint_textColor = typedArray.getColor(9, defaultColor);
        //最后面单位
        String unit = typedArray.getString(37);
        int unit_color = typedArray.getColor(38, default_unit_tv_color);

        // Every visibility flag defaults to shown except the unit, so an unconfigured row shows
        // the arrow, left icon, required marker and line.
        boolean iseditable =typedArray.getBoolean(14,true);
        //向右的箭头
        boolean isRightVisibility =typedArray.getBoolean(17,true);
        //左边icon
        boolean isLeftIconVisibility =typedArray.getBoolean(19,true);
        //左边必填icon
        boolean isRequiredVisibility =typedArray.getBoolean(28,true);
        //横线
        boolean isLineVisibility =typedArray.getBoolean(15,true);
        // 单位
        boolean isUnitVisibility =typedArray.getBoolean(16,false);
        typedArray.recycle();

        itemGroupLayout.setPadding((int)left,(int) top,(int) right, (int)bottom);


        // A null or unknown background value falls to the last branch and gets withe_bg.
        if ("top".equals(background)){//背景

            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_top_left_right_bg));

        }else if ("center".equals(background)){

            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_left_right_bg));

        }else if ("bottom".equals(background)){

            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.shape_bottom_left_right_bg));

        }else {

            itemGroupLayout.setBackground(getResources().getDrawable(R.drawable.withe_bg));
        }

        titleTv.setText(title);
        // The title size and the content size below are applied in pixels as read. With no attribute they
        // are 15dp and 15sp.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,top_textSize);
        titleTv.setTextColor(top_textColor);

        // This setText already fires the TextWatcher, but at construction no
        // EditTextChangedListener can be registered yet, so only the two log calls run.
        contentEdt.setText(bottom_text);
        contentEdt.setTextSize(TypedValue.COMPLEX_UNIT_PX,bottom_textSize);
        contentEdt.setTextColor(bottom_textColor);
        contentEdt.setHint(content_edit_hint);
        contentEdt.setHintTextColor(content_edit_hint_textColor);
        // When iseditable is false, a touch cannot give the field focus for typing.
        contentEdt.setFocusableInTouchMode(iseditable);

        // Only "number" and "numberDecimal" change the keyboard. A missing or any other value
        // gives plain text input.
        if ("number".equals(edit_digit)){

             contentEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else if ("numberDecimal".equals(edit_digit)){

            contentEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // The decimal case also hands the field to UIUtils.addTextChanged, which adds its own
            // change handling on top of this class's watcher.
            UIUtils.addTextChanged(contentEdt);

        }else{

            contentEdt.setInputType(InputType.TYPE_CLASS_TEXT);
        }


        unitTv.setText(unit);
        unitTv.setTextColor(unit_color);

        jtRightIv.setVisibility(isRightVisibility?VISIBLE:GONE);
        iconLeftIv.setVisibility(isLeftIconVisibility?VISIBLE:GONE);
        iconRequiredTv.setVisibility(isRequiredVisibility?VISIBLE:GONE);
        lineLayout.setVisibility(isLineVisibility?VISIBLE:GONE);
        unitTv.setVisibility(isUnitVisibility?VISIBLE:GONE);
        // The drawable is only set when the attribute was given, so otherwise the icon keeps what
        // the inflated layout supplies.
        if (drawableLeft!=null)
        iconLeftIv.setImageDrawable(drawableLeft);

    }

    public void setItemOnClickListener(ItemOnClickListener listener) {
        itemOnClickListener = listener;
    }

    public void setEditTextChangedListener(EditTextChangedListener listener){

        editTextChangedListener = listener;
    }

    public void setTitleText(String text){
        titleTv.setText(text);
    }

    /**
     * Surrounding spaces are removed, so " 12 " comes back as "12" and an empty field gives "".
     */
    public String getText(){
        return contentEdt.getText().toString().trim();
    }

    public void setText(String text){

        contentEdt.setText(text);
    }

    public void setHint(String text){
        contentEdt.setHint(text);
    }

    public void setRightImage(int id){
        jtRightIv.setImageResource(id);
    }

    /**
     * The same touch-focus switch as the attribute at position 14. It can be changed at any time
     * after construction.
     */
    public void isEditable(boolean b){

        contentEdt.setFocusableInTouchMode(b);
    }

    public View getRightView(){

        return jtRightIv;
    }

    public EditText getEditText(){

        return contentEdt;
    }

    /**
     * Despite its name, this applies whatever View visibility constant is passed, so VISIBLE shows
     * the line again.
     */
    public void hideLine(int visibility){

         lineLayout.setVisibility(visibility);
     }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing the field fires afterTextChanged, so a registered EditTextChangedListener
            // receives an empty Editable. The icon is then hidden.
            case R.id.clear_iv:
                //清除输入内容
                contentEdt.setText("");
                clearIv.setVisibility(View.GONE);
                break;

            // There is no break, so a tap on the row falls through and is handled exactly like a
            // tap on the unit text.
            case R.id.item_group_layout:

            case R.id.unit_tv:
                if (itemOnClickListener != null)
                    itemOnClickListener.onItemClick(ItemGroup.this);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Both this callback and onTextChanged log the whole current text at error level on every
        // change.
        Log.e("charSequence",charSequence.toString());
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Log.e("charSequence",charSequence.toString());

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // The Editable is forwarded as it is, untrimmed, unlike getText.
        if (editTextChangedListener!=null)
        editTextChangedListener.TextChangedListener(editable);
    }
}
