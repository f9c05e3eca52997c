package com.dalvoto.manage.view.tagview;

import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * One label of a tag list: its text and the id it stands for, with how it is drawn. Two tags with
 * the same text and id are equal, so a list keeps one of them.
 */
public class Tag {

    private String text;
    private String idvalue;
    private float tagTextSize;
    private int tagTextColor;
    private Drawable background;
    private boolean isDeletable;
    private String deleteIcon;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIdvalue() {
        return idvalue;
    }

    public void setIdvalue(String idvalue) {
        this.idvalue = idvalue;
    }

    public void setTagTextSize(float tagTextSize) {
        this.tagTextSize = tagTextSize;
    }

    public void setTagTextColor(int tagTextColor) {
        this.tagTextColor = tagTextColor;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setDeletable(boolean deletable) {
        this.isDeletable = deletable;
    }

    public void setDeleteIcon(String deleteIcon) {
        this.deleteIcon = deleteIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tag)) {
            return false;
        }
        Tag tag = (Tag) o;
        return Objects.equals(text, tag.text) && Objects.equals(idvalue, tag.idvalue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, idvalue);
    }
}
