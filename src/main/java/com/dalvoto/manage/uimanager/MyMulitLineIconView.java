/*
 * A compound row view that inflates a fixed layout with an outer container, a top block holding an
 * icon and a title, a divider and an edit box. It exposes fluent setters that return this, so
 * calls can be chained. The constructors inflate nothing, so one of the init variants must run
 * first: it inflates the layout into this view and looks up the child views that every other
 * method dereferences. The preset initializers combine init() with visibility, text and hint
 * setters to build common row styles, such as edit-only, icon with title, and read-only detail
 * rows.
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
 * 自定义：带一张左侧图片、标题文字和editText输入，
 * 可自定义：字体颜色，背景颜色，编辑框
 */
public class MyMulitLineIconView extends LinearLayout {

    private LinearLayout llRoot;//最外层根布局
    private LinearLayout topRootll;//内容框根布局

    public MyMulitLineIconView(Context context) {
        super(context);
    }

    public MyMulitLineIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private ImageView ivLeftIcon;//左侧图标
    private TextView tvTopTitle;//左侧第一行
    private View lineView;//上下之间的分割线
    private EditText editContent;//编辑的内容

    /**
     * Inflates item_common_add_icon with attachToRoot true, so its views become children of this
     * LinearLayout and findViewById on this can find them; the results are cached in the fields.
     */
    public MyMulitLineIconView init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_common_add_icon, this, true);
        llRoot = findViewById(R.id.common_add_ll);
        topRootll = findViewById(R.id.common_add_top_ll);

        ivLeftIcon = findViewById(R.id.common_add_left_iv);

        tvTopTitle = findViewById(R.id.common_add_title_tv);

        lineView = findViewById(R.id.common_add_center_view);
        editContent = findViewById(R.id.common_add_et);
        return this;
    }

    /**
     * 隐藏顶部内容框和分割线，只显示编辑框
     *
     * @param textContent 未使用
     */
    public MyMulitLineIconView init(String textContent) {
        init();
        showEdit(true);
        showTopll(false);
        showDivider(false);
        return this;
    }

    /**
     * Builds an icon-and-title row with a visible edit box and divider; the top block's visibility
     * is left as inflated.
     */
    public MyMulitLineIconView init(int iconRes, String textContent) {
        init();
        setLeftIcon(iconRes);
        //设置文字内容
        setTextContent(textContent);
        showEdit(true);
        showDivider(true);
        return this;
    }

    public MyMulitLineIconView initDetail(int iconRes, String textContent, String editContent) {
        init();
        setLeftIcon(iconRes);
        //设置文字内容
        setTextContent(textContent);
        setEditContent(editContent);
        // Disabling the edit box keeps the supplied text visible but not editable, which gives a
        // read-only detail row; the edit box's visibility is left as inflated.
        setEditable(false);
        showDivider(true);
        return this;
    }

    public MyMulitLineIconView initMine(String textContent, String textHint) {
        init(textContent);
        // The edit box is already visible after init(textContent); the hint is what this variant
        // adds.
        showEdit(true);
        setEditHint(textHint);
        return this;
    }

    public MyMulitLineIconView initItemEdit(int iconRes, String textContent, String editHint) {
        init(iconRes, textContent);
        showEdit(true);
        setEditHint(editHint);
        return this;
    }

    /**
     * 设置内容上下边距
     *
     * @param paddintTop    上边距（dp）
     * @param paddintBottom 下边距（dp）
     */
    public MyMulitLineIconView setRootPaddingTopBottom(int paddintTop, int paddintBottom) {
        // Left and right are fixed at 20 dp. Each call replaces all four paddings, so a later
        // setRootPaddingLeftRight call sets top and bottom back to 15 dp. Example: (10, 5) gives
        // left 20, top 10, right 20 and bottom 5 dp before conversion to pixels.
        llRoot.setPadding(DensityUtils.dp2px(getContext(), 20), DensityUtils.dp2px(getContext(), paddintTop),
                DensityUtils.dp2px(getContext(), 20)
                , DensityUtils.dp2px(getContext(), paddintBottom));
        return this;
    }

    /**
     * 设置内容左右边距
     *
     * @param paddintTop   左边距（dp）
     * @param paddintRight 右边距（dp）
     */
    public MyMulitLineIconView setRootPaddingLeftRight(int paddintTop, int paddintRight) {
        // The first argument sets the left padding. Top and bottom are fixed at 15 dp and replace
        // any values set earlier by setRootPaddingTopBottom.
        llRoot.setPadding(DensityUtils.dp2px(getContext(), paddintTop), DensityUtils.dp2px(getContext(), 15),
                DensityUtils.dp2px(getContext(), paddintRight)
                , DensityUtils.dp2px(getContext(), 15));
        return this;
    }

    public MyMulitLineIconView showTopll(boolean showTopll) {
        if (showTopll) {
            topRootll.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the top block from layout so it takes no space, unlike INVISIBLE.
            topRootll.setVisibility(View.GONE);
        }
        return this;

    }

    /***
     * 是否显示中间的分割线
     */
    public MyMulitLineIconView showDivider(Boolean showDivider) {
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        if (showDivider) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
        return this;
    }

    /***
     * 设置左侧图
     */
    public MyMulitLineIconView setLeftIcon(int iconRes) {
        ivLeftIcon.setImageResource(iconRes);
        return this;
    }

    public MyMulitLineIconView showLeftIcon(boolean showLeftIcon) {
        if (showLeftIcon) {
            ivLeftIcon.setVisibility(VISIBLE);
        } else {
            ivLeftIcon.setVisibility(GONE);
        }
        return this;
    }

    public MyMulitLineIconView setLeftIconSize(int widthDp, int heightDp) {
        // Edits the icon's existing layout params, which exist once the layout has been inflated
        // into a parent; setLayoutParams then requests a new layout with the converted pixel
        // sizes.
        ViewGroup.LayoutParams viewGroup = ivLeftIcon.getLayoutParams();
        viewGroup.width = DensityUtils.dp2px(getContext(), widthDp);
        viewGroup.height = DensityUtils.dp2px(getContext(), heightDp);
        ivLeftIcon.setLayoutParams(viewGroup);
        return this;
    }

    public MyMulitLineIconView setLlRootBackground(int bg) {
        llRoot.setBackgroundResource(bg);
        return this;
    }

    /**
     * 设置头部title
     */
    public MyMulitLineIconView setTextContent(String textContent) {
        tvTopTitle.setText(textContent);
        return this;
    }

    public MyMulitLineIconView setTextContentColor(int colorRes) {
        // colorRes is a color resource id resolved through Resources, not a raw ARGB value;
        // setEditColor takes the same kind of argument.
        tvTopTitle.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    public MyMulitLineIconView setTextContentSize(int textSizeSp) {
        // TextView.setTextSize(float) reads the value in sp.
        tvTopTitle.setTextSize(textSizeSp);
        return this;
    }

    public MyMulitLineIconView showEdit(boolean showEdit) {
        if (showEdit) {
            editContent.setVisibility(View.VISIBLE);
        } else {
            editContent.setVisibility(View.GONE);
        }
        return this;
    }

    public MyMulitLineIconView setEditable(boolean editable) {
        editContent.setEnabled(editable);
        return this;
    }

    public MyMulitLineIconView setEditHint(String showEditHint) {
        editContent.setHint(showEditHint);
        return this;
    }

    public MyMulitLineIconView setEditContent(String text) {
        editContent.setText(text);
        return this;
    }

    public String getEditContent(String text) {
        // Returns the edit box's current Editable converted with String.valueOf.
        return String.valueOf(editContent.getText());
    }


    public MyMulitLineIconView setEditColor(int colorRes) {
        editContent.setTextColor(getResources().getColor(colorRes));
        return this;
    }

    public MyMulitLineIconView setEditSize(int editSizeSp) {
        editContent.setTextSize(editSizeSp);
        return this;
    }

}
