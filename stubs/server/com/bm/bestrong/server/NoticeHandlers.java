// Backend stand-in: the user's notices (list, read, delete) and the chat server's check of a chat token
// (rongCloud/connect, asked by the RongIM stand-in with a token rongCloud/getToken issued).
package com.bm.bestrong.server;

import com.bm.bestrong.server.BackendStub.Refusal;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class NoticeHandlers {

    /** The asker's notices, newest first. */
    static List<JsonObject> mine(BackendStub s, BackendStub.Req r) {
        long me = r.user().get("userId").getAsLong();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("notices"))
            if (e.getAsJsonObject().get("userId").getAsLong() == me) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparing((JsonObject o) -> o.get("createTm").getAsString()).reversed());
        return list;
    }

    static JsonObject one(List<JsonObject> mine, String id) {
        for (JsonObject o : mine) if (o.get("noticeId").getAsString().equals(id)) return o;
        throw new Refusal("通知不存在");
    }

    static void register(final BackendStub s) {
        s.on("notice/findNotice", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : mine(s, r)) list.add(o);
            return s.page(list, r);
        });
        s.on("notice/updateRead", r -> {
            one(mine(s, r), r.need("ids")).addProperty("readFlag", 1);
            return null;
        });
        s.on("notice/updateAllRead", r -> {
            for (JsonObject o : mine(s, r)) o.addProperty("readFlag", 1);
            return null;
        });
        // noticeIds: one id or several joined by commas; all must be the asker's.
        s.on("notice/deleteNotice", r -> {
            List<JsonObject> mine = mine(s, r), gone = new ArrayList<>();
            for (String id : Arrays.asList(r.need("noticeIds").split(","))) gone.add(one(mine, id.trim()));
            for (JsonObject o : gone) s.table("notices").remove(o);
            return null;
        });
        s.on("notice/deleteAllNotice", r -> {
            for (JsonObject o : mine(s, r)) s.table("notices").remove(o);
            return null;
        });
        s.on("rongCloud/connect", r -> {
            JsonObject u = s.find("users", "rongToken", r.need("rongToken"));
            if (u == null) throw new Refusal(31004, "token无效");
            return u.get("userId").getAsString();
        });
    }
}
