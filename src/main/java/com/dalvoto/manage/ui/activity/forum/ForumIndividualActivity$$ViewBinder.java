/*
 * Wires the fifteen annotated view fields of ForumIndividualActivity to views found in a given
 * source, and clears them again later. bind creates an InnerUnbinder. Its constructor looks up
 * each view through the Finder by its R.id, checks it against a class, and assigns it to the
 * matching target field. unbind later sets all of those fields to null. The unbinder keeps the
 * target only until unbind, so a second unbind call throws.
 */
package com.dalvoto.manage.ui.activity.forum;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.view.imageview.XCRoundImageView;
import com.dalvoto.managezr.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ForumIndividualActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.forum.ForumIndividualActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder is the only handle for clearing these bindings. All lookups happen
    // inside its constructor, so a required view that is absent or of the wrong class makes the
    // Finder throw during bind.
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.forum.ForumIndividualActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is checked against the field's declared class. If a view's type changes in the
      // layout, the class literal here must change with it.
      target.rvMedal = finder.findRequiredViewAsType(source, R.id.rv_medal, "field 'rvMedal'", RecyclerView.class);
      target.tl_1 = finder.findRequiredViewAsType(source, R.id.tl_1, "field 'tl_1'", SlidingTabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.ll_my_medal = finder.findRequiredViewAsType(source, R.id.ll_my_medal, "field 'll_my_medal'", LinearLayout.class);
      target.llMedal = finder.findRequiredViewAsType(source, R.id.ll_medal, "field 'llMedal'", LinearLayout.class);
      target.mainMyHeaderIv = finder.findRequiredViewAsType(source, R.id.main_my_header_iv, "field 'mainMyHeaderIv'", XCRoundImageView.class);
      // The id main_my_linkname_tv is bound to the field myName. The description string passed to
      // the Finder uses the field name, not the id.
      target.myName = finder.findRequiredViewAsType(source, R.id.main_my_linkname_tv, "field 'myName'", TextView.class);
      target.leader = finder.findRequiredViewAsType(source, R.id.leader, "field 'leader'", TextView.class);
      target.tvPost = finder.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
      target.tvCollect = finder.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
      target.tvReview = finder.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
      target.tvBePraised = finder.findRequiredViewAsType(source, R.id.tv_be_praised, "field 'tvBePraised'", TextView.class);
      target.tvMedal = finder.findRequiredViewAsType(source, R.id.tv_medal, "field 'tvMedal'", TextView.class);
      target.tvMedalNum = finder.findRequiredViewAsType(source, R.id.tv_medal_num, "field 'tvMedalNum'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target reference doubles as the bound flag: null means unbind already ran, so a
      // repeated call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvMedal = null;
      target.tl_1 = null;
      target.mViewPager = null;
      target.left_bar_ll = null;
      target.ll_my_medal = null;
      target.llMedal = null;
      target.mainMyHeaderIv = null;
      target.myName = null;
      target.leader = null;
      target.tvPost = null;
      target.tvCollect = null;
      target.tvReview = null;
      target.tvBePraised = null;
      target.tvMedal = null;
      target.tvMedalNum = null;

      // The reference is dropped last, after the fields, so the check above treats this unbinder
      // as spent from now on.
      this.target = null;
    }
  }
}
