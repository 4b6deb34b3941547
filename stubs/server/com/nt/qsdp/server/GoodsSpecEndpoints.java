// Part of the backend replacement (see ShopServer): the endpoints of goods specifications, stock, audit and batch shelf (J57-J61).
package com.nt.qsdp.server;

final class GoodsSpecEndpoints {
    private final ShopServer server;

    GoodsSpecEndpoints(ShopServer server) {
        this.server = server;
    }
}
