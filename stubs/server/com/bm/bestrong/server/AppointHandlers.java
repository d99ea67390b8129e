// Backend stand-in: the AppointApi endpoints (appointment items, deposit).
package com.bm.bestrong.server;

import com.google.gson.JsonObject;

class AppointHandlers {
    static void register(final BackendStub s) {
        s.on("date/findItems", r -> {
            JsonObject d = new JsonObject();
            d.add("list", s.table("appointItems"));
            return d;
        });
        s.on("dateOrder/getDeposit", r -> s.db.getAsJsonObject("settings").get("deposit").getAsFloat());
    }
}
