/*
 * Callbacks for title bar buttons: back, exit, title tap, a right text button and two right image
 * buttons, plus homeBack.
 */
package com.nt.qsdp.business.app.base;

/**
 * 监听拟合类
 */

public interface ListenerHelper {

    /**
     * 左边点击的返回键操作
     */
    void leftFanhuiClick();

    /**
     * 左边点击的退出按钮
     */
    void leftExitClick();

    /**
     * 标题的文字或图片按钮
     */
    void titleTextClick();

    /**
     * 右第一个按钮
     */
    void rightImg1Click();

    /**
     * 右边文字按钮
     */
    void rightTextClick();

    /**
     * 右第二个按钮
     */
    void rightImg2Click();

    void homeBack();
}
