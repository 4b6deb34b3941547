// Part of the backend replacement (see ShopServer): the endpoints of goods management: labels, goods, units, attributes (J48-J56).
package com.nt.qsdp.server;

final class GoodsEndpoints {
    private final ShopServer server;

    GoodsEndpoints(ShopServer server) {
        this.server = server;
    }
}
