/*
 * Shows a row whose content is built in code inside an AutoItemLayout: a left label, a narrow
 * centred edit box, then a right label. The XML constructors read padding, the two label texts and
 * the line flag, then call setItemView to create the three views. The one-argument constructor
 * does neither. A tap on the row goes to an optional ItemOnClickListener, and each finished edit
 * goes to an optional EditTextChangedListener, since this class watches the edit box.
 */
package com.dalvoto.manage.ui.widget.customlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.ui.widget.linerlayout.AutoItemLayout;
import com.dalvoto.managezr.R;

public class LeftEditTextItemGroup extends FrameLayout implements View.OnClickListener,TextWatcher {

    private LinearLayout itemGroupLayout,lineLayout;
    /**
     * Holds the label and edit views that setItemView creates, not views from the inflated layout.
     */
    private AutoItemLayout autoItemLayout;
    private TextView left_tv;
    private EditText content_edt;
    private TextView right_tv;

    private Drawable drawableLeft;

    private ItemOnClickListener itemOnClickListener;

    private EditTextChangedListener editTextChangedListener;

    public interface ItemOnClickListener {
        void onItemClick(View v);
    }

    public interface EditTextChangedListener {
        void TextChangedListener(Editable s);
    }

    /**
     * This constructor never reaches setItemView, so left_tv, content_edt and right_tv stay null,
     * and any setter or getter that touches them throws until setItemView is called.
     */
    public LeftEditTextItemGroup(Context context) {
        super(context);
        initView(context);
    }

    public LeftEditTextItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context,attrs);
    }

    public LeftEditTextItemGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context,attrs);
    }

    private void initView(Context context) {

        // The layout is inflated with a null parent, so its root layout_* attributes are dropped
        // before addView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.left_edittext_item_group_layout, null);
        itemGroupLayout = (LinearLayout) view.findViewById(R.id.item_group_layout);

        lineLayout = (LinearLayout) view.findViewById(R.id.line_layout);
        autoItemLayout = (AutoItemLayout) view.findViewById(R.id.auto_linearlayout);

        addView(view);
        itemGroupLayout.setOnClickListener(this);

    }

    private void initAttrs(Context context, AttributeSet attrs) {

        int defaultTextSize0 =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,15, context.getResources().getDisplayMetrics());
        int defaultTextColor0 =  context.getResources().getColor(R.color.black_main_color);
        int defaultTextSize1 =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,13, context.getResources().getDisplayMetrics());
        int defaultTextColor1 =  context.getResources().getColor(R.color.black_main_color);
        int defaultColor =  context.getResources().getColor(R.color.black_main_color);
        // Positions in R.styleable.ItemGroup. The padding and line positions match ItemGroup,
        // while the left and right texts come from positions 20 and 30.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemGroup);

        //位置左信息
        String leftText = typedArray.getString(20);
        //位置右信息
        String right_text = typedArray.getString(30);

        String background =typedArray.getString(32);
        String edit_digit =typedArray.getString(10);

        //上下左右padding
        float left = typedArray.getDimension(25,0);
        float right = typedArray.getDimension(26,0);
        float top = typedArray.getDimension(27,0);
        float bottom = typedArray.getDimension(24,0);
        //字体大小
        float left_textSize = typedArray.getDimension(36,14);
        //字体样色
        int left_textColor = typedArray.getColor(34,defaultTextColor0);

        //编辑框text
        String edit_text = typedArray.getString(7);
        //右边字体大小
        float edit_textSize = typedArray.getDimension(12,14);
        float edit_width = typedArray.getDimension(6,0);
        //右边字体颜色
        int edit_textColor = typedArray.getColor(11,defaultTextColor1);


        //横线
        boolean isLineVisibility =typedArray.getBoolean(15,true);
        boolean iseditable =typedArray.getBoolean(18,true);

        typedArray.recycle();

        itemGroupLayout.setPadding((int)left,(int) top,(int) right, (int)bottom);

        // The edit box always starts empty here, whatever text attribute the XML gives.
        setItemView(context, leftText, "", right_text);

        lineLayout.setVisibility(isLineVisibility?VISIBLE:GONE);

    }

    public void setItemOnClickListener(ItemOnClickListener listener) {
        itemOnClickListener = listener;
    }

    public void setEditTextChangedListener(EditTextChangedListener editTextChangedListener) {
        this.editTextChangedListener = editTextChangedListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.item_group_layout:
                if (itemOnClickListener != null)
                    itemOnClickListener.onItemClick(LeftEditTextItemGroup.this);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editTextChangedListener!=null)
            editTextChangedListener.TextChangedListener(editable);
    }

    /**
     * Passing false also makes the row unclickable, so touches on it stop reaching the item
     * listener, and the box can no longer take touch focus.
     */
    public void isEditable(boolean b){

        itemGroupLayout.setClickable(b);
        content_edt.setFocusableInTouchMode(b);
    }

    /**
     * Trims surrounding spaces. This requires setItemView to have run, or content_edt is null.
     */
    public String getText(){

        return content_edt.getText().toString().trim();
    }

    /**
     * Each call appends three new views to autoItemLayout and repoints the fields at them. Views
     * from an earlier call stay on screen but are no longer reached by the setters.
     */
    public void setItemView(Context context, String leftText,String editText, String rightText) {

        left_tv = new TextView(context);
        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        left_tv.setLayoutParams(params0);
        // The single-argument setTextSize is in sp, so all three views use 14sp no matter which
        // size attributes were read.
        left_tv.setTextSize(14);
        left_tv.setTextColor(context.getResources().getColor(R.color.black_main_color));
        left_tv.setText(leftText);
        autoItemLayout.addView(left_tv);

        content_edt = new EditText(context);
        // The width of 150 is in raw pixels. For example, on a density-3.0 screen the box is 50dp
        // wide.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(150, LinearLayout.LayoutParams.WRAP_CONTENT);
        content_edt.setLayoutParams(params1);
        content_edt.setTextSize(14);
        content_edt.setTextColor(context.getResources().getColor(R.color.black_main_color));
        content_edt.setText(editText);
        content_edt.setGravity(Gravity.CENTER_HORIZONTAL);
        // Long press is switched off on the box, so it gets no long-press handling.
        content_edt.setLongClickable(false);
        // Registering this class is what makes each edit reach afterTextChanged and from there the
        // EditTextChangedListener.
        content_edt.addTextChangedListener(this);
        autoItemLayout.addView(content_edt);

        right_tv = new TextView(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        right_tv.setLayoutParams(params2);
        right_tv.setTextSize(14);
        right_tv.setTextColor(context.getResources().getColor(R.color.black_main_color));
        right_tv.setText(rightText);

        autoItemLayout.addView(right_tv);
    }

    /**
     * Works the same as setText and writes straight into the current edit box.
     */
    public void setEditText(Context context, String edit) {

        content_edt.setText(edit);

    }

    public void setLeftText(String text){

        left_tv.setText(text);
    }

    public void setRightText(String text){

        right_tv.setText(text);
    }

    public void setText(String text){

        content_edt.setText(text);
    }

    public EditText getEditText(){

        return content_edt;
    }

    public void hideLine(int visibility){

        lineLayout.setVisibility(visibility);
    }

    /**
     * Hides or shows only the inflated row inside this container, and leaves the container's own
     * visibility unchanged.
     */
    public void setVisibilityLayout(boolean isVisibility){

        itemGroupLayout.setVisibility(isVisibility?VISIBLE:GONE);
    }

}
