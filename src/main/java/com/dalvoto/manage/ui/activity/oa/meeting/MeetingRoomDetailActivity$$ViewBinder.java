/*
 * ButterKnife binder for `MeetingRoomDetailActivity`. `bind` creates an unbinder that looks up the
 * activity's five views by id and stores them in its package-private fields. `unbind` clears those
 * fields and can run only once.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class MeetingRoomDetailActivity$$ViewBinder<T extends MeetingRoomDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MeetingRoomDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // `findRequiredViewAsType` fails if the layout lacks the id or the view has another type, so
      // a layout change must keep these ids and types.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.meeting_room_name_tv = finder.findRequiredViewAsType(source, R.id.meeting_room_name_tv, "field 'meeting_room_name_tv'", TextView.class);
      target.accommodate_number_tv = finder.findRequiredViewAsType(source, R.id.accommodate_number_tv, "field 'accommodate_number_tv'", TextView.class);
      target.device_tv = finder.findRequiredViewAsType(source, R.id.device_tv, "field 'device_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws because `target` was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.meeting_room_name_tv = null;
      target.accommodate_number_tv = null;
      target.device_tv = null;

      this.target = null;
    }
  }
}
