/*
 * Builds one row of a form or settings list: a left icon, a title, then either an editable input
 * or a read-only right label, a right arrow icon, and optional divider strips above and below. The
 * constructors inflate nothing; one of the init variants must run first to inflate the row layout
 * into this LinearLayout and cache its child views, and every other method then works on those
 * cached views. The label and input variants choose which right-hand view is shown, and the
 * initMine variants also set arrow and divider visibility. Setters return this so calls can be
 * chained, and two listener interfaces report clicks on the whole row or on the arrow.
 */
package com.dalvoto.manage.uimanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.managezr.R;

/**
 * 左
 * 中央（可编辑文本）编辑框和textview
 * 右
 * 一行Textview无可编辑文本（无输入框）
 */
public class MysingleLineInputAndLabelView extends LinearLayout {

    /**
     * Cached child views, all null until init() runs, so any setter called before it throws a
     * NullPointerException.
     */
    private LinearLayout llRoot;
    private View dividerBottom;
    private View dividerTop;
    /**
     * Separate strip toggled only by showDividerTiao, apart from dividerTop and dividerBottom.
     */
    private View fenge_view;
    private ImageView ivLeftIcon;
    private TextView tvTextContent;

    private EditText editContent;//代表输入框View
    private TextView tvRightText;//代表标签view
    private ImageView ivRightIcon;


    /**
     * Neither constructor inflates anything, so the view stays empty until an init variant is
     * called.
     */
    public MysingleLineInputAndLabelView(Context context) {
        super(context);
    }

    public MysingleLineInputAndLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates the row layout with attachToRoot true, so its views become children of this
     * LinearLayout, then finds each one by id. Calling it a second time would inflate a second
     * copy, so a row should go through exactly one init chain.
     */
    public MysingleLineInputAndLabelView init() {
        //通过LayoutInflater的inflate方法直接把布局文件填充为View
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_common_one_line_inla, this, true);

        llRoot = (LinearLayout) findViewById(R.id.common_input_center_r_ll);
        dividerTop = (View) findViewById(R.id.divider_top);
        dividerBottom = (View) findViewById(R.id.divider_bottom);
        ivLeftIcon = (ImageView) findViewById(R.id.common_input_center_r_iv);
        tvTextContent = (TextView) findViewById(R.id.common_input_center_r_tv);
        editContent = (EditText) findViewById(R.id.common_input_center_r_right_et);
        tvRightText = (TextView) findViewById(R.id.common_input_center_r_right_tv);
        ivRightIcon = (ImageView) findViewById(R.id.common_input_center_r_insert_iv);
        fenge_view = (View) findViewById(R.id.fenge_tiao_top_view);

        return this;
    }

    /**
     * Label mode: hides the input and fills the right label's text and hint. The label's own
     * visibility is not set here, so it keeps whatever the layout gives it.
     */
    public MysingleLineInputAndLabelView initLabel(int leftIcon, String txtContent,String txtRightText,String txtRightTextHint) {
        init();
        setTextContent(txtContent);
        setLeftIcon(leftIcon);
        showEdit(false);
        setRightText(txtRightText);
        setRightTextHint(txtRightTextHint);
        return this;
    }


    /**
     * Input mode: shows the input with its hint and hides the right label, the reverse of
     * initLabel.
     */
    public MysingleLineInputAndLabelView init(int leftIcon, String txtContent, String hint) {
        init();
        setTextContent(txtContent);
        setLeftIcon(leftIcon);
        showEdit(true);
        setEditHint(hint);
        showLabel(false);
        return this;
    }

    /**
     * Builds on initLabel, so this also inflates the layout; it then sets the arrow and both top
     * and bottom dividers.
     */
    public MysingleLineInputAndLabelView initMineLabel(int leftIcon, String txtContent,String textRight,String txtRightTextHint,
                                                      boolean showArrow, boolean showTtop, boolean showBounm) {
        initLabel(leftIcon, txtContent,textRight,txtRightTextHint);
        showArrow(showArrow);
        showDivider(showTtop, showBounm);
        return this;
    }

    /**
     * 最基本，左图标，居中编辑框
     */
    public MysingleLineInputAndLabelView initMineInput(int leftIcon, String txtContent, String hint,
                                                       boolean showArrow, boolean showTtop, boolean showBounm) {
        init(leftIcon, txtContent, hint);
        showArrow(showArrow);
        showDivider(showTtop, showBounm);
        return this;
    }

    /**
     * Takes top and bottom from the arguments and fixes left and right at 20, each passed through
     * DensityUtils.dp2px; for example (10, 5) gives 20, 10, 20, 5 before conversion. It overwrites
     * all four sides, including any set by setRootPaddingLeftRight.
     */
    public MysingleLineInputAndLabelView setRootPaddingTopBottom(int paddintTop, int paddintBottom) {
        llRoot.setPadding(DensityUtils.dp2px(getContext(), 20), DensityUtils.dp2px(getContext(), paddintTop), DensityUtils.dp2px(getContext(), 20), DensityUtils.dp2px(getContext(), paddintBottom));
        return this;
    }

    /**
     * The first argument is the left padding and the second the right; top and bottom are fixed at
     * 15. Like the method above it sets all four sides, so whichever of the two runs last wins.
     */
    public MysingleLineInputAndLabelView setRootPaddingLeftRight(int paddintTop, int paddintRight) {
        llRoot.setPadding(DensityUtils.dp2px(getContext(), paddintTop), DensityUtils.dp2px(getContext(), 15), DensityUtils.dp2px(getContext(), paddintRight), DensityUtils.dp2px(getContext(), 15));
        return this;
    }

    /**
     * GONE removes the strip's space from the layout rather than only hiding it.
     */
    public MysingleLineInputAndLabelView showDividerTiao(Boolean showFenTop) {
        if (showFenTop) {
            fenge_view.setVisibility(View.VISIBLE);
        } else {
            fenge_view.setVisibility(View.GONE);
        }
        return this;
    }
    public MysingleLineInputAndLabelView showDivider(Boolean showDividerTop,
                                                     Boolean showDivderBottom) {
        if (showDividerTop) {
            dividerTop.setVisibility(View.VISIBLE);
        } else {
            dividerTop.setVisibility(View.GONE);
        }

        if (showDivderBottom) {
            dividerBottom.setVisibility(View.VISIBLE);
        } else {
            dividerBottom.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * The argument is a color resource id resolved through getResources().getColor; passing a raw
     * ARGB value instead fails the lookup with Resources.NotFoundException.
     */
    public MysingleLineInputAndLabelView setDividerTopColor(int dividerTopColor) {
        dividerTop.setBackgroundColor(getResources().getColor(dividerTopColor));
        return this;
    }

    /**
     * Changes only the height and reassigns the params so the divider is laid out again; the value
     * goes through DensityUtils.dp2px.
     */
    public MysingleLineInputAndLabelView setDividerTopHigiht(int dividerTopHigiht) {
        ViewGroup.LayoutParams layoutParams = dividerTop.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(getContext(), dividerTopHigiht);
        dividerTop.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * Same rule as the top divider: a color resource id, not a color value.
     */
    public MysingleLineInputAndLabelView setDividerBottomColor(int dividerBottomColor) {
        dividerBottom.setBackgroundColor(getResources().getColor(dividerBottomColor));
        return this;
    }

    /**
     * Height only, converted through DensityUtils.dp2px, mirroring setDividerTopHigiht.
     */
    public MysingleLineInputAndLabelView setDividerBottomHigiht(int dividerBottomHigiht) {
        ViewGroup.LayoutParams layoutParams = dividerBottom.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(getContext(), dividerBottomHigiht);
        dividerBottom.setLayoutParams(layoutParams);
        return this;
    }

    public MysingleLineInputAndLabelView setLeftIcon(int leftIcon) {
        ivLeftIcon.setImageResource(leftIcon);
        return this;
    }


    public MysingleLineInputAndLabelView setBackground1(int backGround) {
        llRoot.setBackgroundResource(backGround);
        return this;
    }

    public MysingleLineInputAndLabelView showLeftIcon(boolean show) {
        if (show) {
            ivLeftIcon.setVisibility(View.VISIBLE);
        } else {
            ivLeftIcon.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Both sizes go through DensityUtils.dp2px; the params exist once the icon has been inflated
     * into its parent, which init guarantees.
     */
    public MysingleLineInputAndLabelView setLeftIconSize(int width, int height) {
        ViewGroup.LayoutParams layoutParams = ivLeftIcon.getLayoutParams();
        layoutParams.width = DensityUtils.dp2px(getContext(), width);
        layoutParams.height = DensityUtils.dp2px(getContext(), height);
        ivLeftIcon.setLayoutParams(layoutParams);
        return this;
    }

    public MysingleLineInputAndLabelView setLlRootBackground(int bgRes) {
        llRoot.setBackgroundResource(bgRes);
        return this;
    }

    public MysingleLineInputAndLabelView setTextContent(String textContent) {
        tvTextContent.setText(textContent);
        return this;
    }

    public MysingleLineInputAndLabelView setTextContentColor(int textContentColor) {
        tvTextContent.setTextColor(getResources().getColor(textContentColor));
        return this;
    }

    /**
     * TextView.setTextSize(float) reads the number as scaled pixels, so 14 means 14sp.
     */
    public MysingleLineInputAndLabelView setTextContentSize(int textSize) {
        tvTextContent.setTextSize(textSize);
        return this;
    }

    public MysingleLineInputAndLabelView setRightTextHint(String txtRightTextHint) {
        tvRightText.setHint(txtRightTextHint);
        return this;
    }

    public MysingleLineInputAndLabelView setRightText(String rightText) {
        tvRightText.setText(rightText);
        return this;
    }

    /**
     * Reads the right label's current text; String.valueOf turns the CharSequence into a String.
     */
    public String getTextContent(String value) {
        return String.valueOf(tvRightText.getText());
    }

    /**
     * Reads the right label's hint; when none is set getHint returns null and String.valueOf
     * yields the text "null".
     */
    public String getTextContentHint(String hint) {
        return String.valueOf(tvRightText.getHint());
    }


    public MysingleLineInputAndLabelView setRightTextColor(int rightTextColor) {
        tvRightText.setTextColor(getResources().getColor(rightTextColor));
        return this;
    }

    public MysingleLineInputAndLabelView setRightTextSize(int rightTextSize) {
        tvRightText.setTextSize(rightTextSize);
        return this;
    }

    /**
     * 右向图形是否显示
     */
    public MysingleLineInputAndLabelView showArrow(boolean showArrow) {
        if (showArrow) {
            ivRightIcon.setVisibility(View.VISIBLE);
        } else {
            ivRightIcon.setVisibility(View.GONE);
        }
        return this;
    }

    public MysingleLineInputAndLabelView setIvRightIcon(int src) {
        ivRightIcon.setImageResource(src);
        return this;
    }

    /**
     * Exposes the arrow view directly so callers can change it beyond what the setters offer.
     */
    public ImageView getIvRightIcon() {
        return this.ivRightIcon;
    }

    public MysingleLineInputAndLabelView showEdit(boolean showEdit) {
        if (showEdit) {
            editContent.setVisibility(View.VISIBLE);
        } else {
            editContent.setVisibility(View.GONE);
        }
        return this;
    }

    public MysingleLineInputAndLabelView showLabel(boolean showLable) {
        if (showLable) {
            tvRightText.setVisibility(View.VISIBLE);
        } else {
            tvRightText.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Disabling keeps the input visible but stops it taking focus and edits; visibility is handled
     * separately by showEdit.
     */
    public MysingleLineInputAndLabelView setEditable(boolean isEnable) {
        editContent.setEnabled(isEnable);
        return this;
    }

    public MysingleLineInputAndLabelView setEditHint(String hint) {
        editContent.setHint(hint);
        return this;
    }

    public MysingleLineInputAndLabelView setEditContent(String content) {
        editContent.setText(content);
        return this;
    }

    /**
     * Returns the input's current text as a String; an empty field gives an empty string.
     */
    public String getEditContent(String content) {
        return String.valueOf(editContent.getText());
    }

    public MysingleLineInputAndLabelView setEditColor(int editColor) {
        editContent.setTextColor(getResources().getColor(editColor));
        return this;
    }

    public MysingleLineInputAndLabelView setEditSize(int editSize) {
        editContent.setTextSize(editSize);
        return this;
    }


    /**
     * The tag is stored on the row only when a click happens, just before the callback, so one
     * listener shared by several rows can tell them apart with v.getTag(); for example tag 3 makes
     * getTag() return Integer 3. Calling this again replaces the earlier listener.
     */
    public MysingleLineInputAndLabelView setOnRootClickListener(final OnRootClickListener onRootClickListener, final int tag) {
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                llRoot.setTag(tag);
                onRootClickListener.onRootClick(llRoot);
            }
        });
        return this;
    }

    /**
     * Same pattern on the arrow icon; because the icon now handles its own clicks, a tap on it
     * fires this listener and not the row's.
     */
    public MysingleLineInputAndLabelView setOnArrowClickListener(final OnArrowClickListener onArrowClickListener, final int tag) {
        ivRightIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivRightIcon.setTag(tag);
                onArrowClickListener.onArrowClick(ivRightIcon);
            }
        });
        return this;
    }

    /**
     * Receives the row view, whose tag holds the int given at registration.
     */
    public interface OnRootClickListener {
        void onRootClick(View v);
    }

    /**
     * Receives the arrow ImageView, with its tag set the same way.
     */
    public interface OnArrowClickListener {
        void onArrowClick(View v);
    }
}
