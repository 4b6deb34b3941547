// Part of the backend replacement (see ShopServer): the endpoints of the messages (J11, J12).
package com.nt.qsdp.server;

final class MessageEndpoints {
    private final ShopServer server;

    MessageEndpoints(ShopServer server) {
        this.server = server;
    }
}
