/*
 * Supplies the text that a picker wheel shows for an item.
 */
package com.nt.qsdp.business.app.view.wheelview;

public interface IPickerViewData {

    /**
     * Picker显示的文字
     */
    String getPickerViewText();
}
