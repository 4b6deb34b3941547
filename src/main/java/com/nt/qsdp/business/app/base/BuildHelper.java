package com.nt.qsdp.business.app.base;

/**
 * 统一初始化对外接口
 */

public interface BuildHelper extends InitHelper {
}
