/*
 * Contract for running the shared setup sequence on activities or fragments.
 */
package com.nt.qsdp.business.app.base;

/**
 * 对外初始化接口
 */

public interface InitBuilder {
    void initAct(BuildHelper buildHelper);
    void initFragment(BuildHelper buildHelper);
}
