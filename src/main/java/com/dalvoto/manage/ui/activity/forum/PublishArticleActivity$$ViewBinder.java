/*
 * Connects the activity's toolbar, title input, rich-text editor and formatting buttons to their
 * layout views, and later clears them again. bind hands the work to an InnerUnbinder. Its
 * constructor looks up each of the thirteen ids in source through the Finder and writes the typed
 * view into the matching field of target. unbind later nulls those same thirteen fields and drops
 * the target, so the two calls must run in that order, and unbind only once.
 */
package com.dalvoto.manage.ui.activity.forum;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.activity.forum.richText.RichEditor;
import com.dalvoto.managezr.R;

public class PublishArticleActivity$$ViewBinder<T extends PublishArticleActivity> implements ViewBinder<T> {
    /**
     * The returned unbinder does the view lookups inside its constructor, so every bound field is
     * already set when this call returns.
     */
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PublishArticleActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // A required lookup fails, with the quoted field description, when the id is absent
            // from source or the view is not of the given class. A layout change that drops or
            // retypes one of these views therefore fails here rather than as a later null.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            // The publish label is found through the toolbar id bar_right_tv, whose name does not
            // match the field.
            target.txtPublish = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'txtPublish'", TextView.class);
            target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
            target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
            target.richEditor = finder.findRequiredViewAsType(source, R.id.rich_Editor, "field 'richEditor'", RichEditor.class);
            target.buttonBold = finder.findRequiredViewAsType(source, R.id.button_bold, "field 'buttonBold'", ImageView.class);
            target.buttonUnderline = finder.findRequiredViewAsType(source, R.id.button_underline, "field 'buttonUnderline'", ImageView.class);
            target.buttonListUl = finder.findRequiredViewAsType(source, R.id.button_list_ul, "field 'buttonListUl'", ImageView.class);
            target.buttonListOl = finder.findRequiredViewAsType(source, R.id.button_list_ol, "field 'buttonListOl'", ImageView.class);
            target.buttonRichDo = finder.findRequiredViewAsType(source, R.id.button_rich_do, "field 'buttonRichDo'", ImageView.class);
            target.buttonRichUndo = finder.findRequiredViewAsType(source, R.id.button_rich_undo, "field 'buttonRichUndo'", ImageView.class);
            target.buttonImage = finder.findRequiredViewAsType(source, R.id.button_image, "field 'buttonImage'", ImageView.class);
        }

        public void unbind() {
            T target = this.target;
            // A null target means unbind has already run, so a second call throws instead of doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.txtPublish = null;
            target.titleTv = null;
            target.editName = null;
            target.richEditor = null;
            target.buttonBold = null;
            target.buttonUnderline = null;
            target.buttonListUl = null;
            target.buttonListOl = null;
            target.buttonRichDo = null;
            target.buttonRichUndo = null;
            target.buttonImage = null;

            // Clearing the reference lets go of the activity and makes the check above reject any
            // later call.
            this.target = null;
        }
    }
}
