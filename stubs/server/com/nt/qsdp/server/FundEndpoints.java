// Part of the backend replacement (see ShopServer): the endpoints of the boss's funds, deposit, fees and contracts (J68-J77).
package com.nt.qsdp.server;

final class FundEndpoints {
    private final ShopServer server;

    FundEndpoints(ShopServer server) {
        this.server = server;
    }
}
