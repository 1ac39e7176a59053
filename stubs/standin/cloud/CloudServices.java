// Stand-in for the MiLink cloud's community side: services and their lock items/users, IPC lists,
// communities with rooms and registered persons, Ezviz and Tuya account links; table-driven where the
// answer is a plain list of stored rows.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

import static standin.cloud.CloudStandin.*;
import static standin.cloud.CloudTables.*;

final class CloudServices {
    private CloudServices() {
    }

    static void register(CloudStandin s) {
        s.gen("services/userSevice", 'Q', "services", "service_id", "uid");
        s.gen("services/queryUserPrivateService", 'Q', "private_services", "uid");
        s.gen("services/addUserPrivateServiceItems", 'A', "private_items", "item_id", "service_id", "uid");
        s.gen("services/modifyUserPrivateServiceItems", 'M', "private_items", "item_id", "uid");
        s.gen("services/deleteUserPrivateServiceItems", 'D', "private_items", "item_id", "uid");
        s.gen("services/queryUserLicenseForVChip", 'Q', "vchip", "item_id");
        s.gen("services/deleteUserLicenseForVChip", 'D', "vchip", "item_id", "item_user_id");
        s.gen("services/queryItemOwnUser", 'Q', "own_users", "device_own_user_id", "uid");
        s.gen("services/deleteItemOwnUser", 'D', "own_users", "device_own_user_id", "uid");
        s.gen("services/batchSaveItemOwnUser", 'A', "own_ways", "uid");
        s.gen("services/batchDeleteItemOwnUserData", 'D', "own_ways", "device_own_user_id", "user_type", "data_type");
        s.gen("services/queryAllUserCommunityDev", 'Q', "community_devs", "uid");
        s.gen("services/yunAccount", 'O', "yun_accounts", "uid", "child_account");
        s.gen("services/queryPrivateItemData", 'Q', "private_data", "record_type", "uid");
        s.gen("services/reportPrivateItemData", 'A', "private_data", "uid");
        s.gen("community/querySeviceList", 'Q', "communities", "uid");
        s.gen("ezviz/addDevice", 'A', "ezviz_devices", "id", "device_serial", "user_id");
        s.gen("ezviz/delDevice", 'D', "ezviz_devices", "device_serial", "user_id");
        s.gen("tuya/userDevice", 'Q', "tuya_devices", "uid", "schema");
        s.on("services/addOrUpdateItemOwnUser", r -> {
            JsonObject f = r.fields();
            f.addProperty("uid", r.uid);
            JsonObject old = num(f, "device_own_user_id") > 0
                    ? s.t.first("own_users", "device_own_user_id", num(f, "device_own_user_id")) : null;
            if (old != null) merge(old, f);
            else s.t.add("own_users", "device_own_user_id", f);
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
            if (a == null) throw new Fail(REFUSED, "no such ezviz account");
            return ezvizToken(a);
        });
        s.on("ezviz/queryAlarmEvent", r -> {
            List<JsonObject> mine = s.t.find("ezviz_devices", d -> num(d, "uid") == r.uid);
            List<JsonObject> alarms = s.t.find("ezviz_alarms", a -> mine.stream().anyMatch(d -> is(a, "deviceSerial", text(d, "device_serial"))));
            int start = (int) num(r.b(), "pageStart"), size = num(r.b(), "pageSize") > 0 ? (int) num(r.b(), "pageSize") : 10;
            JsonObject page = new JsonObject();
            page.addProperty("page", start);
            page.addProperty("size", size);
            page.addProperty("total", alarms.size());
            JsonObject out = new JsonObject();
            out.add("page", page);
            out.add("data", list(alarms.subList(Math.min(alarms.size(), start * size), Math.min(alarms.size(), (start + 1) * size))));
            return out;
        });
        s.on("tuya/accountRegister", r -> {
            JsonObject b = r.b();
            JsonObject a = s.t.first("tuya", "account", need(b, "account"));
            if (a == null) a = s.t.add("tuya", null, new JsonObject());
            merge(a, b);
            a.addProperty("uid", r.uid);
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
