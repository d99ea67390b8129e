// Backend stand-in: the AccountApi endpoints (login, SMS and image codes, register, third-party bind, reset).
package com.bm.bestrong.server;

import com.bm.bestrong.server.BackendStub.Raw;
import com.bm.bestrong.server.BackendStub.Refusal;
import com.bm.bestrong.server.BackendStub.Req;
import com.google.gson.JsonObject;

import java.util.UUID;

class AccountHandlers {
    // thirdPartyLoginType 0:QQ 1:WX 2:WB -> the User field holding the openId
    static String thirdField(String type) {
        if ("0".equals(type)) return "thirdQq";
        if ("1".equals(type)) return "thirdWeixin";
        if ("2".equals(type)) return "thirdWeibo";
        throw new Refusal("不支持的登录类型");
    }

    /** The user as the app's User bean reads it, with a token made at the first login. */
    static JsonObject session(JsonObject u, Req r) {
        if (!u.has("token")) u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        if (r.p("deviceCode") != null) u.addProperty("deviceCode", r.p("deviceCode"));
        return view(u);
    }

    static JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("rongToken");
        v.remove("deviceCode");
        return v;
    }

    // The login password as the app sends it (an MD5, either case) against the stored one.
    static boolean passwordIs(JsonObject u, String password) {
        return password != null && password.equalsIgnoreCase(u.get("password").getAsString());
    }

    static JsonObject registered(BackendStub s, String phone) {
        JsonObject u = s.find("users", "cellphone", phone);
        if (u == null) throw new Refusal("该手机号未注册");
        return u;
    }

    static void unregistered(BackendStub s, String phone) {
        if (s.find("users", "cellphone", phone) != null) throw new Refusal("该手机号已注册");
    }

    static JsonObject newUser(BackendStub s, String phone, String password, String nickName, String avatar) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", s.nextId("users", "userId"));
        u.addProperty("cellphone", phone);
        u.addProperty("password", password);
        u.addProperty("nickName", nickName != null && !nickName.isEmpty() ? nickName : "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("avatar", avatar == null ? "" : avatar);
        u.addProperty("sex", 0);
        u.addProperty("isCoach", "0");
        u.addProperty("hasBodydata", "0");
        s.table("users").add(u);
        return u;
    }

    static void register(final BackendStub s) {
        s.on("account/login", r -> {
            JsonObject u = s.find("users", "cellphone", r.p("cellphone"));
            if (u == null || !passwordIs(u, r.p("password")))
                throw new Refusal("账号或密码错误");
            return session(u, r);
        });
        s.on("account/sendLoginSms", r -> {
            registered(s, r.need("cellphone"));
            s.sendSms(r.p("cellphone"));
            return null;
        });
        s.on("account/loginBySms", r -> {
            JsonObject u = registered(s, r.need("cellphone"));
            s.checkSms(r.p("cellphone"), r.p("code"));
            return session(u, r);
        });
        s.on("account/getImgCode", r -> s.newImageCode());
        s.on("account/imgCode", r -> {
            String code = s.imageCode(r.need("uuid"));
            if (code == null) throw new Refusal("验证码已失效");
            return new Raw(s.png(code, 120, 48), "image/png");
        });
        s.on("account/sendRegSms", r -> {
            s.checkImageCode(r.p("uuid"), r.p("code"));
            unregistered(s, r.need("cellphone"));
            s.sendSms(r.p("cellphone"));
            return null;
        });
        s.on("account/setPassword", r -> {
            String phone = r.need("cellphone");
            unregistered(s, phone);
            s.checkSms(phone, r.p("smscode"));
            return session(newUser(s, phone, r.need("password").toLowerCase(), null, null), r);
        });
        s.on("account/checkThirdAccount", r -> {
            JsonObject u = s.find("users", thirdField(r.p("thirdPartyLoginType")), r.need("thirdPartyLoginId"));
            return u == null ? null : session(u, r);
        });
        s.on("account/sendThirdPartyLoginSms", r -> {
            thirdField(r.p("thirdPartyLoginType"));
            s.checkImageCode(r.p("uuid"), r.p("code"));
            s.sendSms(r.need("cellphone"));
            return null;
        });
        // Binds the openId to the phone's account (its password must match) or registers the phone with it.
        s.on("account/thirdPartyLogin", r -> {
            String field = thirdField(r.p("thirdPartyLoginType")), id = r.need("thirdPartyLoginId"), phone = r.need("cellphone");
            JsonObject u = s.find("users", "cellphone", phone);
            if (u != null && !passwordIs(u, r.need("password")))
                throw new Refusal("账号或密码错误");
            s.checkSms(phone, r.p("smscode"));
            if (u == null) u = newUser(s, phone, r.need("password").toLowerCase(), r.p("thirdPartyLoginNickName"), r.p("thirdPartyLoginAvatar"));
            u.addProperty(field, id);
            return session(u, r);
        });
        s.on("account/sendResetPasswordSms", r -> {
            s.checkImageCode(r.p("uuid"), r.p("code"));
            registered(s, r.need("cellphone"));
            s.sendSms(r.p("cellphone"));
            return null;
        });
        s.on("account/resetPassword", r -> {
            JsonObject u = registered(s, r.need("cellphone"));
            s.checkSms(r.p("cellphone"), r.p("smsCode"));
            u.addProperty("password", r.need("password").toLowerCase());
            return null;
        });
    }
}
