/*
 * Success methods receive AnimShopButton's new count; failure methods receive the unchanged count
 * and the limit that stopped the change.
 */
package com.nt.qsdp.business.app.view;

/**
 * AnimShopButton 加减回调
 */
public interface IOnAddDelListener {

    enum FailType {
        COUNT_MAX,
        COUNT_MIN
    }

    void onAddSuccess(int count);

    void onAddFailed(int count, FailType failType);

    void onDelSuccess(int count);

    void onDelFaild(int count, FailType failType);
}
