/*
 * Wraps a list of VipGoodsSpu entries; spu stays null until setSpu.
 */
package com.nt.qsdp.business.app.bean.account;

import java.util.List;

public class FormGoodsspuList {

    private List<VipGoodsSpu> spu;

    public List<VipGoodsSpu> getSpu() {
        return spu;
    }

    public void setSpu(List<VipGoodsSpu> spu) {
        this.spu = spu;
    }
}
