// Part of the backend replacement (see ShopServer): the endpoints of counter ordering, tables and collection (J20-J27).
package com.nt.qsdp.server;

final class CounterEndpoints {
    private final ShopServer server;

    CounterEndpoints(ShopServer server) {
        this.server = server;
    }
}
