package com.nt.qsdp.business.app.view.wheelview.listener;

/**
 * Gets a position, not an item; getItem on the adapter maps it back.
 */
public interface OnItemSelectedListener {
    /**
     * Invoked when an item in the wheel view is selected.
     *
     * @param index the index of the item (0-ItemCount-1)
     */
    void onItemSelected(int index);
}
