// Stand-in for Android-PickerView 3.x (Bigkoo): com.bigkoo.pickerview.OptionsPickerView.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one item from a list (shown by its toString). On submit the listener gets the chosen
 * index as options1 (options2 and options3 are 0: one column only).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<T> options1Items = new ArrayList<>();
    private NumberPicker wheel1;

    OptionsPickerView(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;
        this.titleText = builder.titleText;
        this.submitText = builder.submitText;
        this.cancelText = builder.cancelText;
    }

    /**
     * Only one list is taken here. The library's setPicker also accepts linked second- and
     * third-level lists, whose picks are reported as options2 and options3.
     */
    public void setPicker(List<T> optionsItems) {
        this.options1Items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        if (wheel1 != null) {
            setTexts(wheel1, texts(options1Items));
        }
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            // Items always show by their toString here. The library shows getPickerViewText() for
            // items that implement its IPickerViewData.
            texts.add(String.valueOf(item));
        }
        return texts;
    }

    @Override
    protected void addWheels(LinearLayout wheels) {
        wheel1 = wheel(texts(options1Items), 0);
        wheels.addView(wheel1);
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null && !options1Items.isEmpty()) {
            listener.onOptionsSelect(wheel1.getValue(), 0, 0, v);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private String submitText = "确定";
        private String cancelText = "取消";

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
