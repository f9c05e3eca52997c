/*
 * Shows originalText either whole or cut to maxLines, counting lines with a StaticLayout at
 * initWidth minus padding instead of the view's own width. setOriginalText resets to the collapsed
 * state and calls show, which picks the whole text, the cut text with an ellipsis and an open
 * link, or the opened text with a close link. Both links are ClickableSpans that flip opened and
 * call show again. maxLines is kept in a field because show lifts the view's own line limit and
 * does the cutting by hand.
 */
package com.dalvoto.manage.ui.widget.txtedit;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.text.TextPaint;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that collapses to maxLines with an "展开" link and opens to the whole text with a "收起"
 * link. initWidth gives the width the lines are counted at; with a width of 0 (not laid out yet)
 * the text is shown whole.
 */
public class ExpandTextView extends AppCompatTextView {

    private static final String OPEN_SUFFIX = "展开";
    private static final String CLOSE_SUFFIX = "收起";
    private static final String ELLIPSIS = "...";

    private CharSequence originalText;
    private int initWidth;
    private int maxLines;
    {
        // The parent constructor may already have stored a value through setMaxLines.
        if (maxLines == 0) {
            // A count of 0 is taken to mean no limit was given, so the text is not cut.
            maxLines = Integer.MAX_VALUE;
        }
    }
    private boolean hasAnimation;
    /**
     * When set, the close link goes on its own line under the opened text.
     */
    private boolean closeInNewLine;
    private int openSuffixColor;
    private int closeSuffixColor;
    /**
     * False after every setOriginalText; flipped by a tap on either link.
     */
    private boolean opened;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initWidth(int width) {
        this.initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int openSuffixColor) {
        this.openSuffixColor = openSuffixColor;
    }

    public void setCloseSuffixColor(int closeSuffixColor) {
        this.closeSuffixColor = closeSuffixColor;
    }

    public void setOriginalText(CharSequence text) {
        this.originalText = text;
        this.opened = false;
        show();
    }

    private void show() {
        int width = initWidth - getPaddingLeft() - getPaddingRight();
        if (originalText == null || width <= 0
                || layoutOf(originalText, width).getLineCount() <= maxLines) {
            // A text that fits in maxLines gets no link and no line limit.
            super.setMaxLines(Integer.MAX_VALUE);
            setText(originalText);
            return;
        }
        // LinkMovementMethod is what lets taps on the ClickableSpans reach their onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
        super.setMaxLines(Integer.MAX_VALUE);
        if (opened) {
            SpannableStringBuilder open = new SpannableStringBuilder(originalText);
            if (closeInNewLine) {
                open.append("\n");
            }
            appendLink(open, CLOSE_SUFFIX, closeSuffixColor);
            setText(open);
        } else {
            // Cut the text at the end of the last shown line, then shorten it until the ellipsis
            // and the link fit on that line.
            Layout layout = layoutOf(originalText, width);
            // getLineEnd of line maxLines - 1 is the offset just past the last line that may be
            // shown; with maxLines 3 it is the end of the third line.
            int end = layout.getLineEnd(maxLines - 1);
            SpannableStringBuilder closed;
            do {
                closed = new SpannableStringBuilder(originalText.subSequence(0, end));
                // Trailing newlines are dropped so the ellipsis stays at the end of the last text
                // line instead of starting a new one.
                while (closed.length() > 0 && closed.charAt(closed.length() - 1) == '\n') {
                    closed.delete(closed.length() - 1, closed.length());
                }
                closed.append(ELLIPSIS);
                appendLink(closed, OPEN_SUFFIX, openSuffixColor);
                // Each pass cuts one more character from the end; the loop stops once the cut text
                // with the ellipsis and open link fits in maxLines lines, or when end reaches 0.
                end--;
            } while (end > 0 && layoutOf(closed, width).getLineCount() > maxLines);
            setText(closed);
        }
    }

    private void appendLink(SpannableStringBuilder builder, String label, int color) {
        int start = builder.length();
        builder.append(label);
        // A tap flips opened and rebuilds the text with show, so the same view swaps between the
        // two forms.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                opened = !opened;
                show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Layout layoutOf(CharSequence text, int width) {
        // Uses the view's paint, line spacing and font padding, so the counted lines match what
        // the view draws at that width.
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
