package com.dalvoto.manage.ui.activity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.activity.oa.OaTest;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Test support for the shell and collaboration screens: the texts of every row a list holds (shared row layouts are tall, so few rows show at once). */
public abstract class ShellTest extends OaTest {

    /** The texts of each row of the list, bound one by one from its adapter. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static List<List<String>> rows(RecyclerView list) {
        assertNotNull("no list", list);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, type);
            adapter.bindViewHolder(holder, i);
            out.add(texts(holder.itemView));
        }
        return out;
    }

    /** Whether some row of the screen's first list shows the text. */
    protected static boolean listShows(Activity screen, String text) {
        for (List<String> row : rows(list(screen.getWindow().getDecorView()))) {
            for (String shown : row) {
                if (shown.contains(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts a screen with the extras its caller sets. */
    protected <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(cls, intent);
    }

    /** Evaluates from a plan's or summary's detail (评价) and hands the result back; the detail then offers 查看评价 only. */
    protected void evaluate(Activity detail, String text) {
        click(detail.findViewById(R.id.plan_detail_add_evaluate_btn));
        Activity form = next(detail);
        ((android.widget.EditText) form.findViewById(R.id.evaluate_content_et)).setText(text);
        click(form.findViewById(R.id.evaluate_submit_btn));
        resultBack(detail, form);
        org.junit.Assert.assertTrue(detail.findViewById(R.id.plan_detail_look_evaluate_btn).isShown());
        org.junit.Assert.assertFalse(detail.findViewById(R.id.plan_detail_add_evaluate_btn).isShown());
    }

    /** The title bar's right entry (save, publish, add ...). */
    protected static View rightBar(Activity screen) {
        return screen.findViewById(R.id.right_bar_ll);
    }
}
