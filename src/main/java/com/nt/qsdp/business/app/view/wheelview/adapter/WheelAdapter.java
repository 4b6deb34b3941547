package com.nt.qsdp.business.app.view.wheelview.adapter;

/**
 * Supplies the wheel's items; indexOf should return the position that getItem accepts, from 0 to
 * getItemsCount()-1.
 */
public interface WheelAdapter<T> {

    /**
     * 获取Items的数量
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * 获取Item对象
     *
     * @param index the item position in the wheel
     * @return the wheel item
     */
    T getItem(int index);


    /**
     * 获取Item的位置
     *
     * @param item the item returned from {@link #getItem(int)}
     * @return the position of the item in the wheel
     */
    int indexOf(T item);

}
