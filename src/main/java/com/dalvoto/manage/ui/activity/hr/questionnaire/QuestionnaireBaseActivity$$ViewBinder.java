/*
 * Butter Knife binder for the questionnaire feedback list screen. It finds twelve views in a
 * source and stores them in the base activity's fields: the back bar, title, three selector
 * containers with their text views, search box and search button, refresh layout and list. unbind
 * sets every one of these fields back to null. It is typed on the abstract base, so each concrete
 * subclass is bound through the same field set.
 */
package com.dalvoto.manage.ui.activity.hr.questionnaire;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class QuestionnaireBaseActivity$$ViewBinder<T extends QuestionnaireBaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The InnerUnbinder constructor does all the lookups, so binding and the returned handle are
    // created together.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends QuestionnaireBaseActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // The target is kept so unbind can clear the same fields; null later marks the bindings as
      // cleared.
      this.target = target;

      // Each lookup throws if the ID is absent or the view has another type; the quoted text names
      // the field in that message.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.select_spinner_one = finder.findRequiredViewAsType(source, R.id.select_spinner_one, "field 'select_spinner_one'", LinearLayout.class);
      target.select_spinner_two = finder.findRequiredViewAsType(source, R.id.select_spinner_two, "field 'select_spinner_two'", LinearLayout.class);
      target.select_spinner_three = finder.findRequiredViewAsType(source, R.id.select_spinner_three, "field 'select_spinner_three'", LinearLayout.class);
      target.select_title_one = finder.findRequiredViewAsType(source, R.id.select_title_one, "field 'select_title_one'", TextView.class);
      target.select_title_two = finder.findRequiredViewAsType(source, R.id.select_title_two, "field 'select_title_two'", TextView.class);
      target.select_title_three = finder.findRequiredViewAsType(source, R.id.select_title_three, "field 'select_title_three'", TextView.class);
      // The layout IDs main_key_et and main_search_tv feed fields named et_insert_search and
      // tv_search. onClick in the activity matches on the layout ID, not the field name.
      target.et_insert_search = finder.findRequiredViewAsType(source, R.id.main_key_et, "field 'et_insert_search'", EditText.class);
      target.tv_search = finder.findRequiredViewAsType(source, R.id.main_search_tv, "field 'tv_search'", TextView.class);
      // Typed as the project's AutoSwipeRefreshLayout, so the layout must use that class for this
      // ID.
      target.autoSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.autoSwipeRefreshLayout, "field 'autoSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice fails here rather than clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.select_spinner_one = null;
      target.select_spinner_two = null;
      target.select_spinner_three = null;
      target.select_title_one = null;
      target.select_title_two = null;
      target.select_title_three = null;
      target.et_insert_search = null;
      target.tv_search = null;
      target.autoSwipeRefreshLayout = null;
      target.recyclerView = null;

      // Dropping the target makes the check above reject any later unbind call.
      this.target = null;
    }
  }
}
