/*
 * Butter Knife binder for the mail editor screen: it copies each view the screen needs from the
 * layout into the activity's fields, and the returned unbinder clears those fields again. bind
 * only creates an InnerUnbinder, whose constructor does every lookup at once. The unbinder keeps
 * the target so that unbind can null each field and then refuse a second call.
 */
package com.dalvoto.manage.ui.activity.mail.edit;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class MailEdit$$ViewBinder<T extends MailEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The target, finder and source are passed straight on, so all lookups happen while bind runs,
    // before it returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity between bind and unbind. Subclasses can reach the target through the
   * protected field.
   */
  protected static class InnerUnbinder<T extends MailEdit> implements Unbinder {
    protected T target;

    /**
     * The source is the object whose view tree is searched, handed over unchanged by the finder's
     * caller.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required. A missing id or a view of another class fails the whole binding
      // with an error that quotes the field text given here. The fields are filled in this order,
      // so a failure leaves the earlier ones set.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.bar_left_tv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'bar_left_tv'", TextView.class);
      target.img_left = finder.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
      target.imgDown = finder.findRequiredViewAsType(source, R.id.imgDown, "field 'imgDown'", ImageView.class);
      target.addMail = finder.findRequiredViewAsType(source, R.id.addMail, "field 'addMail'", ImageView.class);
      target.addCopyMail = finder.findRequiredViewAsType(source, R.id.addCopyMail, "field 'addCopyMail'", ImageView.class);
      target.addBccMail = finder.findRequiredViewAsType(source, R.id.addBccMail, "field 'addBccMail'", ImageView.class);
      target.is_signature_iv = finder.findRequiredViewAsType(source, R.id.is_signature_iv, "field 'is_signature_iv'", ImageView.class);
      target.common_add_left_iv = finder.findRequiredViewAsType(source, R.id.common_add_left_iv, "field 'common_add_left_iv'", ImageView.class);
      target.addFileMail = finder.findRequiredViewAsType(source, R.id.addFileMail, "field 'addFileMail'", ImageView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.editTheme = finder.findRequiredViewAsType(source, R.id.editTheme, "field 'editTheme'", EditText.class);
      target.mail_content_et = finder.findRequiredViewAsType(source, R.id.mail_content_et, "field 'mail_content_et'", EditText.class);
      target.editBox = finder.findRequiredViewAsType(source, R.id.editBox, "field 'editBox'", EditText.class);
      target.editCopyBox = finder.findRequiredViewAsType(source, R.id.editCopyBox, "field 'editCopyBox'", EditText.class);
      target.editBccBox = finder.findRequiredViewAsType(source, R.id.editBccBox, "field 'editBccBox'", EditText.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.isOutMail = finder.findRequiredViewAsType(source, R.id.isOutMail, "field 'isOutMail'", LinearLayout.class);
      target.layoutCopyBox = finder.findRequiredViewAsType(source, R.id.layoutCopyBox, "field 'layoutCopyBox'", LinearLayout.class);
      target.layoutBccBox = finder.findRequiredViewAsType(source, R.id.layoutBccBox, "field 'layoutBccBox'", LinearLayout.class);
      target.fileLayout = finder.findRequiredViewAsType(source, R.id.fileLayout, "field 'fileLayout'", LinearLayout.class);
      target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
      target.editSend = finder.findRequiredViewAsType(source, R.id.editSend, "field 'editSend'", TextView.class);
      target.images_gv = finder.findRequiredViewAsType(source, R.id.images_gv, "field 'images_gv'", GridView.class);
      target.file_select_layout = finder.findRequiredViewAsType(source, R.id.file_select_layout, "field 'file_select_layout'", TextViewItemGroup.class);
      target.file_list_recycler = finder.findRequiredViewAsType(source, R.id.file_list_recycler, "field 'file_list_recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Each field bound in the constructor is reset here, so the activity drops its references to
      // the views.
      target.left_bar_ll = null;
      target.bar_left_tv = null;
      target.img_left = null;
      target.imgDown = null;
      target.addMail = null;
      target.addCopyMail = null;
      target.addBccMail = null;
      target.is_signature_iv = null;
      target.common_add_left_iv = null;
      target.addFileMail = null;
      target.title_tv = null;
      target.editTheme = null;
      target.mail_content_et = null;
      target.editBox = null;
      target.editCopyBox = null;
      target.editBccBox = null;
      target.right_bar_ll = null;
      target.isOutMail = null;
      target.layoutCopyBox = null;
      target.layoutBccBox = null;
      target.fileLayout = null;
      target.bar_right_tv = null;
      target.editSend = null;
      target.images_gv = null;
      target.file_select_layout = null;
      target.file_list_recycler = null;

      // Clearing target afterwards means this unbinder no longer holds the activity, and it arms
      // the check above for repeated calls.
      this.target = null;
    }
  }
}
