// Stand-in for the MiLink cloud's community side: services and their lock items/users, IPC lists,
// communities with rooms and registered persons, Ezviz and Tuya account links; table-driven where the
// answer is a plain list of stored rows.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static standin.cloud.CloudStandin.*;
import static standin.cloud.CloudTables.*;

final class CloudServices {
    private CloudServices() {
    }

    /** A lock's opening record ("1011", value: key id, open type, time) also tells the key and type, and whose key it is. */
    private static JsonObject opened(CloudStandin s, JsonObject d) {
        JsonObject out = d.deepCopy();
        String v = text(d, "value");
        if (!"1011".equals(text(d, "key")) || !v.matches("\\d{6}.*")) return out;
        String openId = String.valueOf(Integer.parseInt(v.substring(0, 4)));
        String type = String.valueOf(Integer.parseInt(v.substring(4, 6)));
        out.addProperty("open_id", openId);
        out.addProperty("opentype", type);
        String key = "1".equals(type) ? "have_pwd" : "2".equals(type) ? "have_card" : "3".equals(type) ? "have_fingerprint" : "";
        for (JsonObject u : s.t.find("own_users", u -> text(u, "item_id").equals(text(d, "item_id")) && openId.equals(text(u, key)))) {
            out.add("dou_id", u.get("device_own_user_id"));
            out.add("username", u.get("name"));
        }
        return out;
    }

    static void register(CloudStandin s) {
        s.on("services/userSevice", r -> {
            for (JsonObject c : s.t.find("community_devs", x -> num(x, "uid") == r.uid && is(x, "community_id", text(r.p, "service_id"))))
                return arr(c, "service").deepCopy();
            return new JsonArray();
        });
        s.gen("services/queryUserPrivateService", 'Q', "private_services", "uid");
        s.gen("services/addUserPrivateServiceItems", 'A', "private_items", "item_id", "service_id", "uid");
        s.on("services/modifyUserPrivateServiceItems", r -> {
            // the item is the user's lock: its name and lock parameters (PIN, push, sharing) change
            JsonObject dev = obj(CloudDevices.record(s, r.uid, need(r.p, "item_id")), "dev");
            if (r.b().has("name")) dev.add("name", r.b().get("name"));
            for (String k : new String[]{"pin", "send_push", "accept_push", "device_ac", "lock_password_share"})
                if (r.b().has(k)) obj(dev, "ml_param").add(k, r.b().get(k));
            return JsonNull.INSTANCE;
        });
        s.gen("services/deleteUserPrivateServiceItems", 'D', "private_items", "item_id", "uid");
        s.gen("services/queryUserLicenseForVChip", 'Q', "vchip", "item_id");
        s.gen("services/deleteUserLicenseForVChip", 'D', "vchip", "item_id", "item_user_id");
        s.on("services/queryItemOwnUser", r -> {
            // the id asked for is the item's (the lock's): its users
            String item = need(r.p, "device_own_user_id");
            return list(s.t.find("own_users", u -> num(u, "uid") == r.uid && item.equals(text(u, "item_id"))));
        });
        s.gen("services/deleteItemOwnUser", 'D', "own_users", "device_own_user_id", "uid");
        s.gen("services/batchSaveItemOwnUser", 'A', "own_ways", "uid");
        s.on("services/batchDeleteItemOwnUserData", r -> {
            // the item's users of one type lose every fingerprint (1), password (2) or card (3)
            JsonObject f = r.fields();
            String item = need(f, "device_own_user_id");
            String key = new String[]{"", "have_fingerprint", "have_pwd", "have_card"}[(int) num(f, "data_type")];
            for (JsonObject u : s.t.find("own_users", u -> num(u, "uid") == r.uid && item.equals(text(u, "item_id"))
                    && num(u, "user_type") == num(f, "user_type"))) u.addProperty(key, "");
            return JsonNull.INSTANCE;
        });
        s.gen("services/queryAllUserCommunityDev", 'Q', "community_devs", "uid");
        s.gen("services/yunAccount", 'O', "yun_accounts", "uid", "child_account");
        s.on("services/queryPrivateItemData", r -> {
            // record type "0" asks for every type, itemIds (a JSON array) for those items; newest first, 20 a page
            JsonObject f = r.fields();
            String type = text(f, "record_type");
            String ids = text(f, "itemIds");
            List<JsonObject> rows = s.t.find("private_data", d -> num(d, "uid") == r.uid
                    && (type.isEmpty() || "0".equals(type) || type.equals(text(d, "record_type")))
                    && (ids.isEmpty() || JsonParser.parseString(ids).getAsJsonArray().contains(d.get("item_id"))));
            rows.sort((a, b) -> Long.compare(num(b, "time"), num(a, "time")));
            int from = (int) Math.max(0, (num(f, "page") - 1) * 20);
            JsonArray out = new JsonArray();
            for (JsonObject d : rows.subList(Math.min(from, rows.size()), Math.min(from + 20, rows.size()))) out.add(opened(s, d));
            return out;
        });
        s.gen("services/reportPrivateItemData", 'A', "private_data", "uid");
        s.gen("community/querySeviceList", 'Q', "communities", "uid");
        s.on("ezviz/addDevice", r -> {
            JsonObject b = r.b();
            String serial = need(b, "device_serial");
            if (s.t.first("ezviz_devices", "device_serial", serial) != null) throw new Fail(3002, "device exists");
            b.addProperty("uid", r.uid);
            s.t.add("ezviz_devices", "id", b);
            long room = num(b, "room_id") > 0 ? num(b, "room_id") : CloudHome.currentRoom(s, r.uid);
            JsonObject dev = new JsonObject();
            dev.addProperty("devid", serial);
            dev.addProperty("name", text(b, "name"));
            dev.addProperty("modelid", "020201");
            dev.addProperty("room_uid", room);
            dev.addProperty("status", 1);
            dev.addProperty("areaid", 0);
            dev.addProperty("areaname", "");
            JsonObject d = new JsonObject(), rooms = new JsonObject(), endpoints = new JsonObject();
            endpoints.addProperty("fid", serial);
            endpoints.add("data", new JsonArray());
            d.add("endpointlist", endpoints);
            JsonArray owners = new JsonArray();
            owners.add(r.uid);
            rooms.addProperty(String.valueOf(r.uid), room);
            d.addProperty("devid", serial);
            d.add("owners", owners);
            d.add("rooms", rooms);
            d.add("dev", dev);
            s.t.add("devices", null, d);
            return JsonNull.INSTANCE;
        });
        s.on("ezviz/delDevice", r -> {
            String serial = need(r.b(), "device_serial");
            if (s.t.remove("ezviz_devices", x -> is(x, "device_serial", serial) && num(x, "uid") == r.uid) == 0)
                throw new Fail(REFUSED, "not found");
            s.t.remove("devices", x -> is(x, "devid", serial));
            return JsonNull.INSTANCE;
        });
        s.on("tuya/userDevice", r -> {
            JsonArray out = new JsonArray();
            String uid = text(r.b(), "uid");
            for (HomeBean h : new ArrayList<>(ThingHomeSdk.homes.values())) {
                boolean mine = ThingHomeSdk.members.getOrDefault(h.homeId, new ArrayList<>()).stream().anyMatch(m -> uid.equals(m.uid));
                if (mine) for (DeviceBean d : new ArrayList<>(h.deviceList)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("dev_id", d.devId);
                    o.addProperty("name", d.name);
                    out.add(o);
                }
            }
            return out;
        });
        s.on("services/addOrUpdateItemOwnUser", r -> {
            JsonObject f = r.fields();
            f.addProperty("uid", r.uid);
            JsonObject old = num(f, "device_own_user_id") > 0
                    ? s.t.first("own_users", "device_own_user_id", num(f, "device_own_user_id")) : null;
            if (old != null) merge(old, f);
            else {
                f.add("device_id", f.get("item_id"));
                s.t.add("own_users", "device_own_user_id", f);
                f.add("id", f.get("device_own_user_id"));
            }
            JsonObject out = new JsonObject();
            out.add("dou_id", (old != null ? old : f).get("device_own_user_id"));
            return out;
        });
        s.on("services/queryIpcList", r -> {
            List<JsonObject> rows = s.t.find("ipc_lists", x -> matches(x, CloudAccounts.filter(r.p, "lock_id", "uid")));
            JsonObject out = rows.isEmpty() ? new JsonObject() : rows.get(0).deepCopy();
            arr(out, "device");
            if (!out.has("h5Url")) out.add("h5Url", new JsonObject());
            return out;
        });
        s.on("community/registerRoomPerson", r -> {
            JsonObject f = r.fields();
            f.remove("file_face");
            f.remove("file_idcard");
            f.addProperty("face_url", s.storeFile(text(r.p, "file_face"), "face"));
            f.addProperty("credential_url", s.storeFile(text(r.p, "file_idcard"), "idcard"));
            f.addProperty("face_reg", 1);
            f.addProperty("id_verify", 0); // the property has yet to verify the person, who can be deleted
            f.addProperty("can_del", "1");
            f.addProperty("uid", r.uid);
            s.t.add("persons", "proprietor_id", f);
            return JsonNull.INSTANCE;
        });
        s.on("community/registerRoomPersonFace", r -> {
            String url = s.storeFile(text(r.p, "file"), "face");
            for (JsonObject p : persons(s, r)) {
                p.addProperty("face_url", url);
                p.addProperty("face_reg", 1);
            }
            return JsonNull.INSTANCE;
        });
        s.on("community/deleteRoomPersonPhoto", r -> {
            for (JsonObject p : persons(s, r)) {
                p.addProperty("face_url", "");
                p.addProperty("face_reg", 0);
            }
            return JsonNull.INSTANCE;
        });
        s.on("community/queryRoomPerson", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.t.find("communities", x -> matches(x, CloudAccounts.filter(r.p, "community_id")))) {
                JsonObject ci = new JsonObject();
                ci.add("community_id", c.get("community_id"));
                ci.add("community_name", c.get("community_name"));
                JsonArray rooms = new JsonArray();
                for (JsonElement re : arr(c, "room")) {
                    JsonObject room = re.getAsJsonObject();
                    if (!text(r.p, "room_id").isEmpty() && !is(room, "room_id", text(r.p, "room_id"))) continue;
                    JsonObject ri = new JsonObject();
                    for (String k : new String[]{"room_id", "room_code", "room_name"}) ri.add(k, room.get(k));
                    ri.add("member", list(s.t.find("persons", p -> is(p, "community_id", text(c, "community_id"))
                            && is(p, "room_id", text(room, "room_id"))
                            && matches(p, CloudAccounts.filter(r.p, "proprietor_id")))));
                    rooms.add(ri);
                }
                ci.add("room", rooms);
                out.add(ci);
            }
            return out;
        });
        s.on("ezviz/accountRegister", r -> {
            String account = need(r.b(), "account");
            JsonObject a = s.t.first("ezviz", "account", account);
            if (a == null) {
                a = new JsonObject();
                a.addProperty("account", account);
                a.addProperty("accountid", UUID.randomUUID().toString().replace("-", ""));
                s.t.add("ezviz", null, a);
            }
            return ezvizToken(a);
        });
        s.on("ezviz/accountLogin", r -> {
            JsonObject a = s.t.first("ezviz", "account", need(r.b(), "account"));
            if (a == null) throw new Fail(2001, "no such ezviz account");
            return ezvizToken(a);
        });
        s.on("ezviz/queryAlarmEvent", r -> {
            List<JsonObject> mine = s.t.find("ezviz_devices", d -> num(d, "uid") == r.uid);
            List<JsonObject> alarms = s.t.find("ezviz_alarms", a -> mine.stream().anyMatch(d -> is(a, "deviceSerial", text(d, "device_serial"))));
            // newest first, pages counted from 1
            alarms.sort((a, b) -> Long.compare(CloudHome.time(text(b, "alarmTime"), 0), CloudHome.time(text(a, "alarmTime"), 0)));
            int start = (int) Math.max(1, num(r.b(), "pageStart")), size = num(r.b(), "pageSize") > 0 ? (int) num(r.b(), "pageSize") : 10;
            JsonObject page = new JsonObject();
            page.addProperty("page", start);
            page.addProperty("size", size);
            page.addProperty("total", alarms.size());
            JsonObject out = new JsonObject();
            out.add("page", page);
            out.add("data", list(alarms.subList(Math.min(alarms.size(), (start - 1) * size), Math.min(alarms.size(), start * size))));
            return out;
        });
        s.on("tuya/accountRegister", r -> {
            JsonObject b = r.b();
            JsonObject a = s.t.first("tuya", "account", need(b, "account"));
            if (a == null) a = s.t.add("tuya", null, new JsonObject());
            merge(a, b);
            a.addProperty("uid", r.uid);
            String[] sdk = ThingHomeSdk.accounts.get(text(a, "account"));
            if (sdk == null) ThingHomeSdk.registerUser(text(a, "account"), text(a, "password"));
            else sdk[0] = text(a, "password");
            return tuya(a);
        });
        s.on("tuya/accountQuery", r -> {
            JsonObject a = s.t.first("tuya", "account", need(r.b(), "account"));
            if (a == null || !text(r.b(), "schema").isEmpty() && !is(a, "schema", text(r.b(), "schema")))
                throw new Fail(REFUSED, "no such tuya account");
            return tuya(a);
        });
    }

    private static List<JsonObject> persons(CloudStandin s, Req r) throws Fail {
        List<JsonObject> p = s.t.find("persons", x -> matches(x, CloudAccounts.filter(r.p, "community_id", "room_id", "proprietor_id")));
        if (p.isEmpty()) throw new Fail(REFUSED, "no such person");
        return p;
    }

    private static JsonObject ezvizToken(JsonObject a) {
        a.addProperty("ys_token", UUID.randomUUID().toString().replace("-", ""));
        a.addProperty("expire_time", String.valueOf(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
        JsonObject out = a.deepCopy();
        out.remove("account");
        return out;
    }

    private static JsonObject tuya(JsonObject a) {
        JsonObject out = new JsonObject();
        out.add("account", a.get("account"));
        out.add("password", a.get("password"));
        return out;
    }
}
