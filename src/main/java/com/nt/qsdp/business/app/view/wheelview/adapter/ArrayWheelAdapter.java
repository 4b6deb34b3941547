/*
 * Serves an ArrayList to the wheel, treating a null list as empty.
 */
package com.nt.qsdp.business.app.view.wheelview.adapter;

import java.util.ArrayList;

/**
 * 以 ArrayList 为数据的滚轮适配器
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private ArrayList<T> items;

    public ArrayWheelAdapter(ArrayList<T> items) {
        this.items = items;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        // Any index outside 0..size-1 gives null instead of throwing, and so does every index of a
        // null list.
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T item) {
        // -1 for a null list, the same value ArrayList.indexOf gives for a missing item.
        return items == null ? -1 : items.indexOf(item);
    }
}
