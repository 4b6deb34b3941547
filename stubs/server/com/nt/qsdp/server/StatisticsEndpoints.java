// Part of the backend replacement (see ShopServer): the endpoints of the statistics (J28-J33).
package com.nt.qsdp.server;

final class StatisticsEndpoints {
    private final ShopServer server;

    StatisticsEndpoints(ShopServer server) {
        this.server = server;
    }
}
