// Part of the backend replacement (see ShopServer): the endpoints of staff accounts, areas, rooms and desks (J43-J47).
package com.nt.qsdp.server;

final class StaffEndpoints {
    private final ShopServer server;

    StaffEndpoints(ShopServer server) {
        this.server = server;
    }
}
