package com.dalvoto.manage.drag;

/**
 * Told when a drag in a DragGridView starts and ends, with the cell position.
 */
public interface DragCallback {
    void startDrag(int position);

    void endDrag(int position);
}
