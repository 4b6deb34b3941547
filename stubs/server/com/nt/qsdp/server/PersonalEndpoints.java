// Part of the backend replacement (see ShopServer): the endpoints of the boss's personal centre (J62-J67).
package com.nt.qsdp.server;

final class PersonalEndpoints {
    private final ShopServer server;

    PersonalEndpoints(ShopServer server) {
        this.server = server;
    }
}
