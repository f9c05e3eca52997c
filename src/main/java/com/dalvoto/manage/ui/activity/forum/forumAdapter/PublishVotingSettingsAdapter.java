/*
 * Binds each voting option of a poll being drafted to a row with a numbered heading, an editable
 * text field and a delete control. The adapter's own data list serves as the working model. Each
 * bind writes the row's sort number into its Option, typing writes the field's text back into that
 * Option, and delete removes the Option and redraws every row so the numbers close up.
 */
package com.dalvoto.manage.ui.activity.forum.forumAdapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.forum.bean.Option;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 发起投票-投票选项
 */
public class PublishVotingSettingsAdapter extends BaseQuickAdapter<Option, AutoBaseViewHolder> {

    private Context mContext;

    public PublishVotingSettingsAdapter(Context context) {
        super(R.layout.item_publish_voting_settings);
        mContext = context;
    }

    @Override
    protected void convert(AutoBaseViewHolder helper, Option item) {

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        EditText etContent = helper.getView(R.id.et_content);


        // Headings and sort numbers are one-based: the row at layout position 2 is labelled and
        // sorted as 3.
        int position = helper.getLayoutPosition() + 1;
        tvTitle.setText("投票选项（" + position + "）：");


        // A null or empty content clears the field, so a reused row view never keeps the text of
        // the option it showed before.
        if (item.getOptionContent() != null && !item.getOptionContent().equals("")) {
            etContent.setText(item.getOptionContent());
        } else {
            etContent.setText("");
        }
        // The sort number is rewritten on every bind, so after a deletion each remaining option
        // takes its new visible number.
        getData().get(helper.getLayoutPosition()).setSortNo(String.valueOf(position));

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData().remove(helper.getLayoutPosition());
                // The whole list is redrawn rather than just the removed row, so every later row
                // rebinds with its shifted heading and sort number.
                notifyDataSetChanged();
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the field's full text, not the changed fragment, on the Option at the
                // row's position as read at the moment of typing.
                getData().get(helper.getLayoutPosition()).setOptionContent(etContent.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
