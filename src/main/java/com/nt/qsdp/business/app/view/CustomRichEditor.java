/*
 * Adds to the rich-text editor one call that inserts a line break at the cursor.
 */
package com.nt.qsdp.business.app.view;

import android.content.Context;
import android.util.AttributeSet;

import jp.wasabeef.richeditor.RichEditor;

/**
 * 富文本编辑器, 增加插入换行
 */
public class CustomRichEditor extends RichEditor {

    public CustomRichEditor(Context context) {
        super(context);
    }

    public CustomRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 在光标处插入换行
     */
    public void setNewLine() {
        // prepareInsert runs first so the inserted HTML lands at the editor's saved selection.
        exec("javascript:RE.prepareInsert();");
        exec("javascript:RE.insertHTML('<br></br>');");
    }
}
