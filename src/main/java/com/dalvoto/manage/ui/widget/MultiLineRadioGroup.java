package com.dalvoto.manage.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.dalvoto.manage.model.bean.hr.questionNaire.QuestionOption;

import java.util.List;

/**
 * The options of a questionnaire question, one check box a line. In single-choice mode checking
 * one option unchecks the others; every change is told to the listener with the option's position.
 */
public class MultiLineRadioGroup extends LinearLayout {

    public interface OnCheckedChangedListener {
        void onItemChecked(MultiLineRadioGroup group, QuestionOption option, int position, boolean isChecked);

        void onItemChecked(MultiLineRadioGroup group, int position, boolean isChecked);
    }

    private List<QuestionOption> options;
    private boolean singleChoice = true;
    private boolean binding;
    private OnCheckedChangedListener listener;

    public MultiLineRadioGroup(Context context) {
        this(context, null);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Shows one check box per option; with showSelected the options whose isSelected is "1" start
     * checked.
     */
    public void setData(List<QuestionOption> options, boolean showSelected) {
        this.options = options;
        binding = true;
        removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            final int position = i;
            QuestionOption option = options.get(i);
            CheckBox box = new CheckBox(getContext());
            box.setText(option.getOptionContent());
            box.setChecked(showSelected && "1".equals(option.getIsSelected()));
            box.setEnabled(isEnabled());
            box.setOnCheckedChangeListener((button, isChecked) -> onChecked(position, isChecked));
            addView(box);
        }
        binding = false;
    }

    public void setChoiceMode(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    private void onChecked(int position, boolean isChecked) {
        if (binding) {
            return;
        }
        if (singleChoice && isChecked) {
            for (int i = 0; i < getChildCount(); i++) {
                CompoundButton other = (CompoundButton) getChildAt(i);
                if (i != position && other.isChecked()) {
                    other.setChecked(false);
                }
            }
        }
        if (listener != null) {
            listener.onItemChecked(this, options.get(position), position, isChecked);
            listener.onItemChecked(this, position, isChecked);
        }
    }
}
