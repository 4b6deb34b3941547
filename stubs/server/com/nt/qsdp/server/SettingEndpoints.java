// Part of the backend replacement (see ShopServer): the endpoints of comments and shop settings (J34-J40, J42).
package com.nt.qsdp.server;

final class SettingEndpoints {
    private final ShopServer server;

    SettingEndpoints(ShopServer server) {
        this.server = server;
    }
}
