package com.dalvoto.manage.ui;

import android.view.KeyEvent;
import android.view.View;

import com.dalvoto.manage.ui.activity.hr.train.pdfplay;
import com.dalvoto.managezr.R;

/**
 * Shows a document: the extras "pathUrl" (a link, or a file already in Download/caizhiTemp) and
 * "fileName" (the title). It is the training file viewer pdfplay without its reporting of the
 * viewing time: the file is downloaded into Download/caizhiTemp unless it is there already, then
 * opened in the document reader; back and the title bar's back simply close the screen.
 */
public class OfficePlayerActivity extends pdfplay {

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
