// Backend stand-in: my profile, album, phone and linked accounts, body data, coach materials and collections.
package com.bm.bestrong.server;

import com.bm.bestrong.server.BackendStub.Refusal;
import com.bm.bestrong.server.BackendStub.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import static com.bm.bestrong.server.BackendStub.now;

class ProfileHandlers {
    static final List<String> PROFILE_FIELDS = Arrays.asList("nickName", "sex", "birthday", "profile", "avatar", "cardImg");
    static final String[] BODY_FIELDS = {"height", "weight", "waistline", "hipline", "bodyIndex", "fatRate", "basalMeta",
            "moistureContent", "whr", "healthBasis", "healthGoal"};

    static long id(JsonObject u) { return u.get("userId").getAsLong(); }

    /** The user's own rows of a table (userId field). */
    static JsonArray mine(BackendStub s, String table, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table(table)) if (e.getAsJsonObject().get("userId").getAsLong() == id(u)) out.add(e);
        return out;
    }

    static void qrcode(BackendStub s, JsonObject u) {
        if (!u.has("qrcode")) u.addProperty("qrcode", s.host() + "/qr/user/" + id(u));
    }

    /** The user's coach materials, one object per user. */
    static JsonObject material(BackendStub s, JsonObject u) {
        JsonObject m = s.find("materials", "userId", String.valueOf(id(u)));
        if (m == null) {
            m = new JsonObject();
            m.addProperty("userId", id(u));
            m.add("sportItems", new JsonArray());
            m.add("healthItems", new JsonArray());
            m.add("gyms", new JsonArray());
            s.table("materials").add(m);
        }
        return m;
    }

    static JsonObject waiting(JsonObject o) {
        o.addProperty("status", "waiting");
        o.addProperty("createTm", now());
        return o;
    }

    static String status(JsonObject m, String key) {
        if (!m.has(key)) return null;
        JsonElement e = m.get(key);
        if (e.isJsonArray()) return e.getAsJsonArray().size() == 0 ? null : "waiting";
        return e.getAsJsonObject().get("status").getAsString();
    }

    static JsonObject list(JsonArray items) {
        JsonObject l = new JsonObject();
        l.add("list", items);
        return l;
    }

    static String img(Req r, String name) {
        String v = r.need(name);
        if (v.startsWith("/") || v.contains("..")) throw new Refusal("图片地址无效");
        return v;
    }

    /** Sport (sportType) or health (healthType) items a coach offers, each with its picture. */
    static void items(final BackendStub s, final String kind, final String typeField, final String catalogue, final String nameField) {
        s.on("material/add" + kind, r -> {
            String type = r.need(typeField);
            boolean known = false;
            for (JsonElement e : s.table(catalogue)) known |= type.equals(e.getAsJsonObject().get(nameField).getAsString());
            if (!known) throw new Refusal("项目不存在");
            JsonArray items = material(s, r.user()).getAsJsonArray(kind.substring(0, 1).toLowerCase() + kind.substring(1));
            for (Iterator<JsonElement> it = items.iterator(); it.hasNext(); )
                if (type.equals(it.next().getAsJsonObject().get(typeField).getAsString())) it.remove();
            JsonObject o = new JsonObject();
            o.addProperty(typeField, type);
            o.addProperty("img", img(r, "img"));
            items.add(waiting(o));
            return null;
        });
        s.on("material/del" + kind, r -> {
            String type = r.need(typeField);
            JsonArray items = material(s, r.user()).getAsJsonArray(kind.substring(0, 1).toLowerCase() + kind.substring(1));
            for (Iterator<JsonElement> it = items.iterator(); it.hasNext(); )
                if (type.equals(it.next().getAsJsonObject().get(typeField).getAsString())) { it.remove(); return null; }
            throw new Refusal("未添加该项目");
        });
        s.on("material/findMy" + kind, r -> list(material(s, r.user()).getAsJsonArray(kind.substring(0, 1).toLowerCase() + kind.substring(1))));
        // The catalogue, each item with the status of the user's own submission of it.
        s.on("coach/find" + kind, r -> {
            JsonArray mineItems = material(s, r.user()).getAsJsonArray(kind.substring(0, 1).toLowerCase() + kind.substring(1));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table(catalogue)) {
                JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty(typeField, c.get(nameField).getAsString());
                o.add("img", c.get(nameField.equals("itemName") ? "iconSmall" : "img"));
                for (JsonElement m : mineItems)
                    if (m.getAsJsonObject().get(typeField).getAsString().equals(o.get(typeField).getAsString())) o.add("status", m.getAsJsonObject().get("status"));
                out.add(o);
            }
            return s.page(out, r);
        });
    }

    /** A single material (ID card, work card, certificate, offer): created or replaced, then read back. */
    static void single(final BackendStub s, final String save, final String find, final String key, final String[] texts, final String[] images, final String... optional) {
        s.on(save, r -> {
            JsonObject o = new JsonObject();
            for (String t : texts) o.addProperty(t, r.need(t));
            for (String i : images) o.addProperty(i, img(r, i));
            for (String t : optional) if (r.p(t) != null && !r.p(t).isEmpty()) o.addProperty(t, r.p(t));
            material(s, r.user()).add(key, waiting(o));
            return null;
        });
        s.on(find, r -> {
            JsonObject m = material(s, r.user());
            return m.has(key) ? m.get(key) : null;
        });
    }

    static void register(final BackendStub s) {
        for (JsonElement e : s.table("users")) qrcode(s, e.getAsJsonObject());

        s.on("user/refreashByToken", r -> {
            JsonObject u = r.user();
            qrcode(s, u);
            JsonObject v = AccountHandlers.view(u);
            JsonArray album = mine(s, "albums", u), latest = new JsonArray();
            for (int i = album.size() - 1; i >= 0 && latest.size() < 3; i--) latest.add(album.get(i).getAsJsonObject().get("photo"));
            v.add("latestAlbum", latest);
            return v;
        });
        s.on("user/updateProfile", r -> {
            JsonObject u = r.user();
            String field = r.need("field"), value = r.p("value") == null ? "" : r.p("value");
            if (!PROFILE_FIELDS.contains(field)) throw new Refusal("不支持修改" + field);
            if (field.equals("nickName") && value.trim().isEmpty()) throw new Refusal("昵称不能为空");
            if (field.equals("nickName") && value.length() > 16) throw new Refusal("昵称最多16个字");
            if (field.equals("sex") && !value.matches("[12]")) throw new Refusal("请选择性别");
            if (field.equals("birthday") && !value.matches("(19|20)\\d\\d-(0[1-9]|1[0-2])")) throw new Refusal("出生年月格式不正确");
            if (field.equals("sex")) u.addProperty("sex", Integer.parseInt(value));
            else u.addProperty(field, value);
            return null;
        });
        s.on("user/updateLocation", r -> {
            JsonObject u = r.user();
            u.addProperty("province", r.p("province") == null ? "" : r.p("province"));
            u.addProperty("city", r.p("city") == null ? "" : r.p("city"));
            if (r.p("showLocation") != null) u.addProperty("showLocation", r.i("showLocation", 1) == 1 ? 1 : 0);
            return null;
        });

        // Album: at most 9 photos, newest first.
        s.on("user/getAlbumList", r -> {
            JsonArray album = mine(s, "albums", r.user()), newest = new JsonArray();
            for (int i = album.size() - 1; i >= 0; i--) newest.add(album.get(i));
            return s.page(newest, r);
        });
        s.on("user/addAlbum", r -> {
            JsonObject u = r.user();
            List<String> photos = r.all("photos");
            if (photos.isEmpty()) throw new Refusal("请选择照片");
            if (mine(s, "albums", u).size() + photos.size() > 9) throw new Refusal("最多上传9张照片");
            for (String p : photos) {
                JsonObject o = new JsonObject();
                o.addProperty("photoId", s.nextId("albums", "photoId"));
                o.addProperty("userId", id(u));
                o.addProperty("photo", p);
                s.table("albums").add(o);
            }
            return null;
        });
        s.on("user/deleteAlbum", r -> {
            JsonObject u = r.user();
            List<String> ids = r.all("photoIds");
            if (ids.isEmpty()) throw new Refusal("请选择照片");
            int n = 0;
            for (Iterator<JsonElement> it = s.table("albums").iterator(); it.hasNext(); ) {
                JsonObject o = it.next().getAsJsonObject();
                if (o.get("userId").getAsLong() == id(u) && ids.contains(o.get("photoId").getAsString())) { it.remove(); n++; }
            }
            if (n == 0) throw new Refusal("照片不存在");
            return null;
        });

        s.on("user/sendChangePhoneSms", r -> {
            JsonObject u = r.user();
            s.checkImageCode(r.p("uuid"), r.p("code"));
            String phone = r.need("cellphone");
            if (!phone.matches("1\\d{10}")) throw new Refusal("手机号格式不正确");
            if (phone.equals(u.get("cellphone").getAsString())) throw new Refusal("新手机号与当前手机号相同");
            AccountHandlers.unregistered(s, phone);
            s.sendSms(phone);
            return null;
        });
        s.on("user/changePhone", r -> {
            JsonObject u = r.user();
            String phone = r.need("cellphone");
            AccountHandlers.unregistered(s, phone);
            s.checkSms(phone, r.p("smsCode"));
            u.addProperty("cellphone", phone);
            return null;
        });

        s.on("user/bingThirdAccount", r -> {
            JsonObject u = r.user();
            String field = AccountHandlers.thirdField(r.p("thirdPartyLoginType")), openId = r.need("thirdPartyLoginId");
            JsonObject other = s.find("users", field, openId);
            if (other != null && other != u) throw new Refusal("该账号已绑定其他用户");
            u.addProperty(field, openId);
            return null;
        });
        s.on("user/unbingThirdAccount", r -> {
            JsonObject u = r.user();
            String field = AccountHandlers.thirdField(r.p("thirdPartyLoginType"));
            if (!AccountHandlers.passwordIs(u, r.need("password"))) throw new Refusal("登录密码错误");
            if (!u.has(field) || u.get(field).getAsString().isEmpty()) throw new Refusal("未绑定该账号");
            u.remove(field);
            return null;
        });

        s.on("bodydata/findBodydata", r -> {
            JsonObject u = r.user();
            JsonObject b = s.find("bodydata", "userId", String.valueOf(id(u)));
            if (b == null) return null;
            JsonObject v = b.deepCopy();
            v.addProperty("sex", String.valueOf(u.get("sex").getAsInt()));
            if (u.has("birthday")) v.add("birthday", u.get("birthday"));
            return v;
        });
        s.on("bodydata/updateBodydata", r -> {
            JsonObject u = r.user();
            JsonObject b = s.find("bodydata", "userId", String.valueOf(id(u)));
            if (b == null) {
                b = new JsonObject();
                b.addProperty("userId", id(u));
                s.table("bodydata").add(b);
            }
            for (String f : BODY_FIELDS) {
                String v = r.p(f);
                if (v == null || v.isEmpty()) continue;
                double d = Double.parseDouble(v);
                if (d < 0) throw new Refusal("数据不能为负数");
                if (f.startsWith("health")) b.addProperty(f, (int) d);
                else b.addProperty(f, d);
            }
            u.addProperty("hasBodydata", "1");
            return null;
        });

        // Coach materials.
        single(s, "material/createOrUpdateIdcard", "material/findIdcard", "idcard",
                new String[]{"idcardName", "sex", "idcardNo"}, new String[]{"faceImg", "backImg"});
        single(s, "material/createOrUpdateWorkcard", "material/findWorkcard", "workcard", new String[0], new String[]{"cardImg"});
        single(s, "material/createOrUpdateCert", "material/findCert", "cert", new String[0], new String[]{"image"}, "otherImage", "certType");
        single(s, "material/createOrUpdateOffer", "material/findOffer", "offer", new String[0], new String[]{"image"});
        s.on("material/updateRecommendImg", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("img", img(r, "img"));
            material(s, r.user()).add("recommendImg", waiting(o));
            return null;
        });
        s.on("material/findRecommendImg", r -> {
            JsonObject m = material(s, r.user());
            return m.has("recommendImg") ? m.getAsJsonObject("recommendImg").get("img").getAsString() : null;
        });
        items(s, "SportItems", "sportType", "appointItems", "itemName");
        items(s, "HealthItems", "healthType", "healthItems", "healthType");
        s.on("material/addGym", r -> {
            JsonArray gyms = material(s, r.user()).getAsJsonArray("gyms");
            JsonObject g = null;
            if (r.p("gymId") != null) {
                for (JsonElement e : gyms) if (e.getAsJsonObject().get("gymId").getAsString().equals(r.p("gymId"))) g = e.getAsJsonObject();
                if (g == null) throw new Refusal("健身房不存在");
            } else {
                g = new JsonObject();
                long next = 1;
                for (JsonElement e : s.table("materials"))
                    for (JsonElement x : e.getAsJsonObject().getAsJsonArray("gyms")) next = Math.max(next, x.getAsJsonObject().get("gymId").getAsLong() + 1);
                g.addProperty("gymId", next);
                gyms.add(g);
            }
            g.addProperty("gymName", r.need("gymName"));
            g.addProperty("location", r.need("location"));
            g.addProperty("latitude", Double.parseDouble(r.need("latitude")));
            g.addProperty("longitude", Double.parseDouble(r.need("longitude")));
            boolean def = r.i("isDefault", 0) == 1 || gyms.size() == 1;
            if (def) for (JsonElement e : gyms) e.getAsJsonObject().addProperty("isDefault", 0);
            g.addProperty("isDefault", def ? 1 : 0);
            return null;
        });
        s.on("material/deleteGym", r -> {
            JsonArray gyms = material(s, r.user()).getAsJsonArray("gyms");
            for (Iterator<JsonElement> it = gyms.iterator(); it.hasNext(); )
                if (it.next().getAsJsonObject().get("gymId").getAsString().equals(r.need("gymId"))) { it.remove(); return null; }
            throw new Refusal("健身房不存在");
        });
        s.on("material/findMyGyms", r -> list(material(s, r.user()).getAsJsonArray("gyms")));
        s.on("material/findMaterialStatus", r -> {
            JsonObject m = material(s, r.user()), st = new JsonObject();
            for (String k : new String[]{"idcard", "workcard", "offer", "cert", "recommendImg", "sportItems", "healthItems", "gyms"})
                st.addProperty(k.equals("gyms") ? "gym" : k, status(m, k));
            return st;
        });
        // 1: required materials (ID card, certificate, gym, photo) still missing; 2: under review; 3: a coach.
        s.on("material/findCoachStatus", r -> {
            JsonObject u = r.user(), m = material(s, u), st = new JsonObject();
            boolean complete = true;
            for (String k : new String[]{"idcard", "cert", "gyms", "recommendImg"}) complete &= status(m, k) != null;
            String code = "1".equals(u.get("isCoach").getAsString()) ? "3" : complete ? "2" : "1";
            st.addProperty("status", code);
            st.addProperty("statusStr", code.equals("3") ? "已是教练" : code.equals("2") ? "审核中" : "提交审核");
            return st;
        });

        // Posts I collected (circle issue's circleCollects), last collected first, filtered by keyword.
        s.on("circle/findCollect", r -> {
            String me = r.user().get("userId").getAsString(), key = r.p("keyword") == null ? "" : r.p("keyword");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("circleCollects")) {
                JsonObject c = e.getAsJsonObject(), post = s.find("circles", "circleId", c.get("circleId").getAsString());
                if (c.get("userId").getAsString().equals(me) && post != null && post.get("content").getAsString().contains(key)) list.add(post);
            }
            return CircleHandlers.viewPage(s, list, r);
        });
        // Collections of actions (type 1) and news (type 2), newest first, filtered by keyword.
        s.on("collection/findCollectionList", r -> {
            JsonObject u = r.user();
            int type = r.i("collectionType", 1);
            String key = r.p("keyword") == null ? "" : r.p("keyword");
            JsonArray all = mine(s, "collections", u), out = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                if (c.get("collectionType").getAsInt() != type) continue;
                JsonObject v = new JsonObject();
                v.add("createTm", c.get("createTm"));
                if (type == 1) {
                    JsonObject a = s.find("actions", "motionId", c.get("relId").getAsString());
                    if (a == null || !a.get("motionName").getAsString().contains(key)) continue;
                    v.add("motionId", a.get("motionId"));
                    v.add("motionName", a.get("motionName"));
                    v.add("levelName", a.get("levelName"));
                    v.add("motionCoverImg", a.get("coverImg"));
                    v.add("methodName", a.get("methodName"));
                    v.addProperty("keywords", a.has("bodypart") ? a.get("bodypart").getAsString() : "");
                    v.addProperty("collectCount", count(s, 1, c.get("relId").getAsString()));
                    v.addProperty("hasAuth", a.has("hasAuth") ? a.get("hasAuth").getAsInt() : 0);
                } else {
                    JsonObject n = s.find("news", "newsId", c.get("relId").getAsString());
                    if (n == null || !n.get("newsTitle").getAsString().contains(key)) continue;
                    v.add("newsId", n.get("newsId"));
                    v.add("newsTitle", n.get("newsTitle"));
                    v.add("newsSmallImg", n.get("smallImg"));
                    v.add("newsCoverImg", n.get("smallImg"));
                    v.add("newsContent", n.get("content"));
                    v.add("newsCreateTm", n.get("createTm"));
                    v.addProperty("collectCount", count(s, 2, c.get("relId").getAsString()));
                }
                out.add(v);
            }
            return s.page(out, r);
        });
    }

    static int count(BackendStub s, int type, String relId) {
        int n = 0;
        for (JsonElement e : s.table("collections")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("collectionType").getAsInt() == type && c.get("relId").getAsString().equals(relId)) n++;
        }
        return n;
    }
}
