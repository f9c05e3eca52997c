/*
 * Builds a fill-in-the-blank question inside a wrapping flex layout. setData splits the text on
 * the literal "<fill>" marker and adds one text view per piece, with an input box between each
 * pair of neighbouring pieces. getResult later reads the boxes back in order.
 */
package com.dalvoto.manage.view.fillblank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.example.playerlibrary.AlivcLiveRoom.DensityUtil;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class FillBlankLayout extends FlexboxLayout {
    private Context context;
    private int flexDirection;
    private int flexWrap;
    private int alignItems;//与主轴对其方式的x的子view居中

    public FillBlankLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FillBlankLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public FillBlankLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        flexDirection = 0;
        flexWrap = 1;
        alignItems = 2;
    }

    public void setData(String data) {
        removeAllViews();
        // For "A<fill>B<fill>C" this gives [A, B, C], which produces text A, box, text B, box,
        // text C. String.split drops trailing empty pieces, so "A<fill>" gives [A] and no box.
        String[] p = data.split("<fill>");
        for (int i = 0; i < p.length; i++) {
            AppCompatTextView textView = new AppCompatTextView(context);
            textView.setText(p[i]);
            addView(textView);
            if (i != p.length - 1) {
                AppCompatEditText editText = new AppCompatEditText(context);
                addView(editText);
            }
        }
    }

    /**
     * Same layout as setData(String), but it uses 14 sp text and 80 dp wide boxes. Every box is
     * prefilled with the same editContent.
     */
    public void setData(String data, String editContent) {
        removeAllViews();
        String[] p = data.split("<fill>");
        for (int i = 0; i < p.length; i++) {
            AppCompatTextView textView = new AppCompatTextView(context);
            textView.setText(p[i]);
            textView.setTextSize(14);
            addView(textView);
            if (i != p.length - 1) {
                AppCompatEditText editText = new AppCompatEditText(context);
                editText.setWidth(DensityUtil.dp2px(context, 80));
                editText.setText(editContent);
                editText.setTextSize(14);
                addView(editText);
            }
        }
    }

    /**
     * Child order matches the split order, so the i-th string belongs to the i-th blank. The list
     * is empty when there are no blanks.
     */
    public List<String> getResult() {
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof AppCompatEditText) {
                stringList.add(((AppCompatEditText) view).getText().toString());
            }
        }
        return stringList;
    }
}
