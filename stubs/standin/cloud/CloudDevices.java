// Stand-in for the MiLink cloud's device side: net devices (gateways) with their endpoint list and
// sub devices, owners/sharing, names, areas, favourite ("common") flags and positions, reported
// values and readings, NB commands and status, lock users, all kept in memory.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static standin.cloud.CloudStandin.*;
import static standin.cloud.CloudTables.*;

final class CloudDevices {
    private CloudDevices() {
    }

    static boolean owns(JsonObject d, long uid) {
        for (JsonElement e : arr(d, "owners")) if (e.getAsLong() == uid) return true;
        return false;
    }

    /** The device record (a net device) the user owns whose devid, or one of whose sub devices' devid, is id. */
    static JsonObject record(CloudStandin s, long uid, String id) throws Fail {
        // a lock bound to a gateway keeps the id of its own record: that record comes first
        for (JsonObject d : s.t.find("devices", d -> owns(d, uid))) if (is(obj(d, "dev"), "devid", id)) return d;
        for (JsonObject d : s.t.find("devices", d -> owns(d, uid))) if (holds(d, id)) return d;
        throw new Fail(REFUSED, "no such device");
    }

    static boolean holds(JsonObject d, String subId) {
        for (JsonElement sub : arr(d, "subdev")) if (is(sub.getAsJsonObject(), "devid", subId)) return true;
        return false;
    }

    /** Endpoint lists of a record: the net device's own, then each sub device's channel. */
    static List<JsonObject> endpointLists(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        if (d.has("endpointlist") && d.get("endpointlist").isJsonObject()) out.add(d.getAsJsonObject("endpointlist"));
        for (JsonElement sub : arr(d, "subdev"))
            if (sub.getAsJsonObject().has("channel") && sub.getAsJsonObject().get("channel").isJsonObject())
                out.add(sub.getAsJsonObject().getAsJsonObject("channel"));
        return out;
    }

    /** Every device, sub device and endpoint object of the user's devices whose devid or id is one of ids. */
    static List<JsonObject> nodes(CloudStandin s, long uid, List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.t.find("devices", d -> uid == 0 || owns(d, uid)))
            for (JsonObject n : nodes(d))
                if (ids == null || ids.contains(text(n, "devid")) && !text(n, "devid").isEmpty() && !n.has("key")
                        || ids.contains(text(n, "id")) && !text(n, "id").isEmpty()) out.add(n);
        return out;
    }

    /** The record's device, sub device and endpoint objects. */
    static List<JsonObject> nodes(JsonObject d) {
        List<JsonObject> all = new ArrayList<>();
        all.add(obj(d, "dev"));
        for (JsonElement sub : arr(d, "subdev")) all.add(sub.getAsJsonObject());
        for (JsonObject list : endpointLists(d)) for (JsonElement e : arr(list, "data")) all.add(e.getAsJsonObject());
        return all;
    }

    static List<JsonObject> nodes(CloudStandin s, long uid, String id) throws Fail {
        List<String> ids = new ArrayList<>();
        ids.add(id);
        List<JsonObject> n = nodes(s, uid, ids);
        if (n.isEmpty()) throw new Fail(REFUSED, "no such device or endpoint");
        return n;
    }

    static void setArea(CloudStandin s, long uid, List<String> ids, JsonObject area) {
        for (JsonObject n : nodes(s, uid, ids)) {
            if (area == null) {
                n.addProperty("areaid", 0);
                n.addProperty("areaname", "");
            } else {
                n.add("areaid", area.get("id"));
                n.add("areaname", area.get("area_name"));
            }
        }
    }

    static List<String> areaMembers(CloudStandin s, long areaId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject n : nodes(s, 0, (List<String>) null))
            if (num(n, "areaid") == areaId) ids.add(n.has("key") || text(n, "devid").isEmpty() ? text(n, "id") : text(n, "devid"));
        return ids;
    }

    static void clearArea(CloudStandin s, long areaId) {
        for (JsonObject n : nodes(s, 0, (List<String>) null))
            if (n.has("areaid") && num(n, "areaid") == areaId) {
                n.addProperty("areaid", 0);
                n.addProperty("areaname", "");
            }
    }

    /** The house an owner put the device in (the first owner's is the device's own room_uid). */
    static long roomOf(JsonObject d, long uid) {
        return num(obj(d, "rooms"), String.valueOf(uid));
    }

    static JsonObject info(JsonObject d, long uid) {
        JsonObject out = new JsonObject();
        out.add("dev", obj(d, "dev").deepCopy());
        out.getAsJsonObject("dev").addProperty("room_uid", roomOf(d, uid));
        out.addProperty("ipAddr", text(d, "ipAddr"));
        JsonObject none = new JsonObject();
        none.add("fid", obj(d, "dev").get("devid"));
        none.add("data", new JsonArray());
        out.add("endpointlist", d.has("endpointlist") ? d.get("endpointlist").deepCopy() : none);
        out.add("subdev", arr(d, "subdev").deepCopy());
        return out;
    }

    /** Replaces (by id) or appends the endpoints of each list into the record's matching endpoint list. */
    static void updateEndpoints(JsonObject d, JsonArray lists) throws Fail {
        String devid = text(obj(d, "dev"), "devid");
        for (JsonElement e : lists) {
            JsonObject in = e.getAsJsonObject();
            String fid = text(in, "fid");
            JsonObject target = null;
            if (fid.isEmpty() || fid.equals(devid)) {
                if (!d.has("endpointlist") || !d.get("endpointlist").isJsonObject()) d.add("endpointlist", new JsonObject());
                target = d.getAsJsonObject("endpointlist");
            } else {
                for (JsonElement sub : arr(d, "subdev"))
                    if (is(sub.getAsJsonObject(), "devid", fid)) {
                        if (!sub.getAsJsonObject().has("channel")) sub.getAsJsonObject().add("channel", new JsonObject());
                        target = sub.getAsJsonObject().getAsJsonObject("channel");
                    }
            }
            if (target == null) throw new Fail(REFUSED, "no such device " + fid);
            target.addProperty("fid", fid.isEmpty() ? devid : fid);
            JsonArray data = arr(target, "data");
            for (JsonElement ep : arr(in, "data")) {
                removeById(data, text(ep.getAsJsonObject(), "id"));
                JsonObject copy = ep.getAsJsonObject().deepCopy();
                file(copy);
                data.add(copy);
            }
        }
    }

    /**
     * Files a new device node as the app's pickers read it: in no area yet, a real device unless sent otherwise
     * (SQLiteHelpers.getObjDevice lists realdev "1" only), and in the category they group and filter by, from
     * its devtype as the app's own code groups types (DevHelp.gotoActivityForLongClick,
     * AutoAddActivity.getFromValueForType): a remote (infrared control) 4, neither 8-10 nor a switch-like
     * 1-3/99 whose value AutoAddActivity reads as hex; a light (20, 21) 1; a security sensor (61-69) 8 and a
     * detector (81-90) 9, as AutoDevConditionActivity takes them; a gateway and any other type 99, which
     * ObjNetDevice holds for "not filed" and DevHelp.getCategoryNameForId names with every unlisted one.
     */
    static void file(JsonObject n) {
        if (!n.has("areaid")) {
            n.addProperty("areaid", 0);
            n.addProperty("areaname", "");
        }
        if (!n.has("realdev")) n.addProperty("realdev", "1");
        long t = num(n, "devtype");
        if (!n.has("categoryType")) n.addProperty("categoryType", is(n, "ctrl_dev_type", "1") ? "4"
                : t == 20 || t == 21 ? "1" : t > 60 && t < 70 ? "8" : t > 80 && t < 91 ? "9" : "99");
    }

    static void deleteEndpoints(JsonObject d, JsonArray lists) {
        for (JsonElement e : lists)
            for (JsonElement ep : arr(e.getAsJsonObject(), "data"))
                for (JsonObject list : endpointLists(d)) removeById(arr(list, "data"), text(ep.getAsJsonObject(), "id"));
    }

    private static void removeById(JsonArray a, String id) {
        for (int i = a.size() - 1; i >= 0; i--) if (is(a.get(i).getAsJsonObject(), "id", id)) a.remove(i);
    }

    private static JsonObject addMain(CloudStandin s, Req r) throws Fail {
        JsonObject b = r.b();
        JsonObject dev = obj(b, "dev").deepCopy();
        if (text(dev, "devid").isEmpty() && dev.has("ml_param")) {
            // a Bluetooth lock comes without an id: it gets one (the same again for its MAC) and keeps MAC and PIN
            JsonObject known = lock(s, text(dev, "mac"));
            dev.addProperty("devid", known != null ? text(known, "devid") : String.valueOf(s.t.nextId()));
            obj(dev, "ml_param").add("mac", dev.get("mac"));
            obj(dev, "ml_param").add("pin", dev.get("dsk"));
        }
        String devid = need(dev, "devid");
        long room = num(b, "room_uid") > 0 ? num(b, "room_uid") : CloudHome.currentRoom(s, r.uid);
        CloudHome.room(s, r.uid, room);
        JsonObject d = s.t.first("devices", "devid", devid);
        // a gateway the app found on its network (not a Bluetooth lock, not an NB device)
        boolean gateway = r.path.endsWith("addUserMainDev") && !dev.has("ml_param");
        if (gateway && d != null && owns(d, r.uid)) throw new Fail(4006, "device already added"); // record kept as it is
        boolean first = d == null;
        if (first) {
            d = new JsonObject();
            d.addProperty("devid", devid);
            d.add("owners", new JsonArray());
            d.addProperty("pid", num(r.p, "pid"));
            s.t.add("devices", null, d);
        }
        if (!owns(d, r.uid)) arr(d, "owners").add(r.uid);
        if (!d.has("rooms")) d.add("rooms", new JsonObject());
        d.getAsJsonObject("rooms").addProperty(String.valueOf(r.uid), room);
        if (first) dev.addProperty("room_uid", room);
        else dev.remove("room_uid");
        if (gateway) dev.addProperty("status", 1); // is online
        d.add("dev", merge(obj(d, "dev"), dev));
        if (first && b.has("endpointlist") && b.get("endpointlist").isJsonObject()) d.add("endpointlist", b.get("endpointlist").deepCopy());
        if (first && b.has("subdev") && b.get("subdev").isJsonArray()) d.add("subdev", b.get("subdev").deepCopy());
        for (JsonObject n : nodes(d)) file(n); // the device (a gateway or a lock), its endpoints and sub devices
        for (JsonElement sc : arr(b, "scene")) CloudHome.addScene(s, r.uid, room, sc.getAsJsonObject());
        JsonObject out = new JsonObject();
        out.addProperty("devid", devid);
        out.addProperty("room_uid", room);
        out.addProperty("is_first", first ? 1 : 0);
        return out;
    }

    /** The lock record whose MAC is mac, or null. */
    static JsonObject lock(CloudStandin s, String mac) {
        List<JsonObject> found = s.t.find("devices", d -> mac.equalsIgnoreCase(text(obj(obj(d, "dev"), "ml_param"), "mac")));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject addSub(CloudStandin s, Req r) throws Fail {
        JsonObject b = r.b();
        JsonObject d = record(s, r.uid, need(b, "fid"));
        JsonArray subs = arr(d, "subdev");
        for (JsonElement e : arr(b, "dev")) {
            JsonObject sub = e.getAsJsonObject();
            String id = need(sub, "devid");
            JsonElement held = null;
            for (int i = subs.size() - 1; i >= 0; i--) if (is(subs.get(i).getAsJsonObject(), "devid", id)) held = subs.remove(i);
            sub = sub.deepCopy();
            // a sub device the cloud holds keeps the status its gateway reported, whatever the app's list says
            if (held != null && held.getAsJsonObject().has("status")) sub.add("status", held.getAsJsonObject().get("status"));
            List<JsonObject> nodes = new ArrayList<>();
            nodes.add(sub);
            if (sub.has("channel") && sub.get("channel").isJsonObject())
                for (JsonElement ep : arr(sub.getAsJsonObject("channel"), "data")) nodes.add(ep.getAsJsonObject());
            for (JsonObject n : nodes) file(n);
            subs.add(sub);
        }
        return info(d, r.uid);
    }

    static void register(CloudStandin s) {
        s.gen("product/queryEnableAdd", 'Q', "products", "pid");
        s.gen("product/queryInfo", 'Q', "products", "modelid", "uuid");
        s.gen("product/queryCommType", 'Q', "commtypes", "commmodid");
        s.gen("product/queryCompanyInfo", 'Q', "companies", "companyid");
        s.gen("product/queryAepCommunity", 'Q', "aep_communities", "provinceName", "cityName", "districtName");
        s.gen("product/addUserDevEndPointLink", 'A', "links");
        s.gen("product/queryUserDevEndPointLink", 'Q', "links", "devid", "uid");
        Handler main = r -> addMain(s, r);
        s.on("product/addUserMainDev", main);
        s.on("product/addMainDevByProject", main);
        Handler sub = r -> addSub(s, r);
        s.on("product/addUserSubDev", sub);
        s.on("product/addSubDevByProject", sub);
        s.on("product/addOneSubdev", sub);
        s.on("product/queryDeviceBaseInfo", r -> {
            JsonObject d = s.t.first("devices", "devid", need(r.p, "device_id"));
            if (d == null) d = lock(s, need(r.p, "device_id"));
            JsonObject out = new JsonObject();
            out.addProperty("is_first", d == null || arr(d, "owners").size() == 0 ? 1 : 0);
            out.addProperty("room_id", d == null ? 0 : num(obj(d, "dev"), "room_uid"));
            out.addProperty("name", d == null ? "" : text(obj(d, "dev"), "name"));
            return out;
        });
        s.on("product/modifyUserDevice", r -> {
            for (JsonObject n : nodes(s, r.uid, need(r.p, "device_id")))
                for (String k : new String[]{"name", "accept_push"}) if (r.b().has(k)) n.add(k, r.b().get(k));
            return JsonNull.INSTANCE;
        });
        s.on("product/modifyUserEndPointName", r -> {
            JsonObject b = r.b();
            JsonObject area = num(b, "area_id") != 0 ? CloudHome.area(s, r.uid, num(b, "area_id")) : null;
            for (JsonObject n : nodes(s, r.uid, need(b, "endpoint_id"))) {
                if (b.has("name")) n.add("name", b.get("name"));
                if (area != null) {
                    n.add("areaid", area.get("id"));
                    n.add("areaname", area.get("area_name"));
                }
            }
            return JsonNull.INSTANCE;
        });
        Handler update = r -> {
            updateEndpoints(record(s, r.uid, need(r.p, "device_id")), r.list());
            return JsonNull.INSTANCE;
        };
        s.on("product/updateUserEndPoint", update);
        s.on("p/endpoint/update", update);
        Handler delete = r -> {
            deleteEndpoints(record(s, r.uid, need(r.p, "device_id")), r.list());
            return JsonNull.INSTANCE;
        };
        s.on("product/deleteUserEndPoint", delete);
        s.on("p/endpoint/delete", delete);
        s.on("product/resetUserDevDsk", r -> {
            obj(record(s, r.uid, need(r.p, "device_id")), "dev").addProperty("dsk", text(r.b(), "dsk"));
            return JsonNull.INSTANCE;
        });
        s.on("product/modifyDevicePosition", r -> {
            String id = need(r.b(), "device_id");
            for (JsonObject n : nodes(s, r.uid, id)) merge(n, r.b(), "device_id");
            return JsonNull.INSTANCE;
        });
        s.on("product/deleteDev", r -> {
            String id = need(r.p, "device_id");
            List<JsonObject> under = s.t.find("devices", x -> owns(x, r.uid) && holds(x, id));
            for (JsonObject d : under) removeSub(d, id); // unbinding a sub-device leaves its own record
            JsonObject d = under.isEmpty() ? record(s, r.uid, id) : null;
            if (d != null) s.t.remove("devices", x -> x == d);
            return JsonNull.INSTANCE;
        });
        s.on("product/deleteUserDev", r -> {
            String id = need(r.p, "device_id");
            JsonObject d = record(s, r.uid, id);
            if (is(obj(d, "dev"), "devid", id)) {
                removeOwner(d, r.uid);
                if (arr(d, "owners").size() == 0) s.t.remove("devices", x -> x == d);
            } else {
                removeSub(d, id);
            }
            return JsonNull.INSTANCE;
        });
        s.on("product/queryDeviceOwner", r -> {
            JsonObject d = record(s, r.uid, need(r.p, "device_id"));
            JsonObject out = new JsonObject();
            out.addProperty("devid", text(d, "devid"));
            JsonArray users = new JsonArray();
            for (JsonElement o : arr(d, "owners")) {
                JsonObject u = s.t.first("users", "id", o.getAsLong());
                if (u == null || num(u, "id") == r.uid) continue;
                JsonObject x = new JsonObject();
                x.addProperty("id", num(u, "id"));
                x.addProperty("account", text(u, "account"));
                x.addProperty("nickname", text(u, "nickname"));
                users.add(x);
            }
            out.add("user", users);
            return out;
        });
        s.on("product/deleteDeviceOwner", r -> {
            JsonObject d = record(s, r.uid, need(r.p, "device_id"));
            removeOwner(d, num(r.b(), "ownerId"));
            if (arr(d, "owners").size() == 0) s.t.remove("devices", x -> x == d);
            return JsonNull.INSTANCE;
        });
        s.on("product/queryUserDev", r -> {
            return info(record(s, r.uid, need(r.p, "device_id")), r.uid);
        });
        s.on("product/queryUserDevList", r -> {
            long room = num(r.p, "room_id") > 0 ? num(r.p, "room_id") : num(r.p, "room_uid");
            List<JsonObject> mine = s.t.find("devices", d -> owns(d, r.uid)
                    && (room <= 0 || roomOf(d, r.uid) == room));
            int size = num(r.p, "pageSize") > 0 ? (int) num(r.p, "pageSize") : Math.max(1, mine.size());
            int from = (int) Math.max(0, num(r.p, "pageIndex") - 1) * size;
            JsonArray items = new JsonArray();
            Set<List<Long>> types = new LinkedHashSet<>();
            for (JsonObject d : mine.subList(Math.min(from, mine.size()), Math.min(mine.size(), from + size))) {
                items.add(info(d, r.uid));
                for (JsonObject list : endpointLists(d))
                    for (JsonElement ep : arr(list, "data")) types.add(java.util.Arrays.asList(num(ep.getAsJsonObject(), "categoryType"), roomOf(d, r.uid)));
            }
            JsonArray category = new JsonArray();
            for (List<Long> t : types) {
                JsonObject c = new JsonObject();
                c.addProperty("id", t.get(0));
                c.addProperty("room_uid", t.get(1));
                category.add(c);
            }
            JsonObject out = new JsonObject();
            out.add("list", items);
            out.add("category", category);
            return out;
        });
        s.on("product/queryUserDevEndPoint", r -> {
            return list(endpointLists(record(s, r.uid, need(r.p, "device_id"))));
        });
        s.on("user/queryDeviceHave", r -> {
            JsonObject u = s.t.first("users", "account", need(r.b(), "phone"));
            return new JsonPrimitive(u != null && !s.t.find("devices", d -> owns(d, num(u, "id"))).isEmpty());
        });
        s.on("product/nBDeviceControl", r -> {
            JsonObject d = record(s, r.uid, need(r.b(), "device_id"));
            JsonObject st = new JsonObject();
            st.addProperty("value", text(r.b(), "cmd"));
            st.addProperty("status", 1);
            d.add("status", st);
            return JsonNull.INSTANCE;
        });
        s.on("product/queryUserDeviceStatus", r -> {
            JsonObject d = record(s, r.uid, need(r.p, "device_id"));
            JsonObject st = obj(d, "status");
            if (st.size() == 0) {
                st.addProperty("value", "");
                st.addProperty("status", 0);
            }
            return st.deepCopy();
        });
        s.on("product/reportUserDeviceValue", r -> {
            JsonObject ep = r.b();
            String devid = need(r.p, "device_id");
            record(s, r.uid, devid);
            String epId = need(ep, "id");
            for (JsonObject n : nodes(s, r.uid, java.util.Collections.singletonList(epId))) n.add("value", ep.get("value"));
            long now = System.currentTimeMillis() / 1000;
            try {
                s.addReading(epId, now, Double.parseDouble(text(ep, "value")));
            } catch (NumberFormatException ignored) {
            }
            JsonObject ev = new JsonObject();
            ev.addProperty("uid", r.uid);
            ev.addProperty("device_id", devid);
            ev.addProperty("endpoint_id", epId);
            ev.addProperty("eventtype", num(ep, "devtype"));
            ev.addProperty("event_type", text(ep, "devtype"));
            ev.addProperty("key", text(ep, "key"));
            ev.addProperty("content", text(ep, "value"));
            ev.addProperty("time", now);
            s.t.add("events", "id", ev);
            return JsonNull.INSTANCE;
        });
        s.on("product/clearUserData", r -> {
            String devid = need(r.p, "device_id");
            record(s, r.uid, devid);
            s.t.remove("events", e -> is(e, "device_id", devid));
            s.t.remove("dou_users", e -> is(e, "device_id", devid));
            return JsonNull.INSTANCE;
        });
        s.on("product/addOrUpdateDouUser", r -> {
            String devid = need(r.p, "device_id");
            record(s, r.uid, devid);
            JsonObject row = r.b().deepCopy();
            row.addProperty("device_id", devid);
            JsonObject old = num(row, "id") > 0 ? s.t.first("dou_users", "id", num(row, "id")) : null;
            if (old != null) merge(old, row);
            else s.t.add("dou_users", "id", row);
            JsonObject out = new JsonObject();
            out.add("dou_id", (old != null ? old : row).get("id"));
            return out;
        });
        s.on("product/queryDouUserInfo", r -> {
            String id = need(r.p, "dou_id");
            String type = text(r.p, "device_type");
            return list(s.t.find("dou_users", u -> (is(u, "device_id", id) || is(u, "id", id))
                    && (type.isEmpty() || !u.has("device_type") || is(u, "device_type", type))));
        });
        Handler common = r -> {
            String flag = r.path.endsWith("addCommon") ? "1" : "0";
            if (num(r.b(), "comm_uid") > 0) {
                for (JsonElement e : arr(r.b(), "device")) communityFavourite(s, r.uid, r.b(), e.getAsJsonObject(), flag.equals("1"));
                return JsonNull.INSTANCE;
            }
            for (JsonElement e : arr(r.b(), "device"))
                for (JsonObject n : nodes(s, r.uid, need(e.getAsJsonObject(), "device_id"))) n.addProperty("is_collection", flag);
            for (JsonElement e : arr(r.b(), "scene"))
                CloudHome.sceneOf(s, r.uid, num(e.getAsJsonObject(), "scene_id")).addProperty("is_collection", Integer.parseInt(flag));
            return JsonNull.INSTANCE;
        };
        s.on("product/addCommon", common);
        s.on("product/delCommon", common);
        s.on("product/setScenePositionCommon", r -> {
            for (JsonElement e : arr(r.b(), "item"))
                CloudHome.sceneOf(s, r.uid, num(e.getAsJsonObject(), "item_id"))
                        .addProperty("position_index", text(e.getAsJsonObject(), "position_index"));
            return JsonNull.INSTANCE;
        });
        position(s, "product/setDevPositionCommon", "collection_position");
        position(s, "product/setPositionArea", "area_position");
        position(s, "product/setPositionDevType", "category_position");
    }

    /** A community service item (door, monitor) favoured under one capability: kept in the item's collection list. */
    private static void communityFavourite(CloudStandin s, long uid, JsonObject b, JsonObject dev, boolean add) throws Fail {
        String id = need(dev, "device_id"), cap = text(dev, "capability_type");
        for (JsonObject c : s.t.find("community_devs", x -> num(x, "uid") == uid && is(x, "community_id", text(b, "comm_uid"))))
            for (JsonElement sv : arr(c, "service"))
                for (JsonElement it : arr(sv.getAsJsonObject(), "item")) {
                    if (!is(it.getAsJsonObject(), "id", id)) continue;
                    JsonArray col = arr(it.getAsJsonObject(), "collection");
                    for (int i = col.size() - 1; i >= 0; i--) if (is(col.get(i).getAsJsonObject(), "capability_type", cap)) col.remove(i);
                    if (add) {
                        JsonObject f = new JsonObject();
                        f.addProperty("capability_type", cap.isEmpty() ? 0 : Integer.parseInt(cap));
                        f.addProperty("collection_position", String.valueOf(col.size()));
                        col.add(f);
                    }
                    return;
                }
        throw new Fail(REFUSED, "no such community device");
    }

    private static void position(CloudStandin s, String path, String field) {
        s.on(path, r -> {
            for (JsonElement e : arr(r.b(), "item"))
                for (JsonObject n : nodes(s, r.uid, need(e.getAsJsonObject(), "item_id")))
                    n.addProperty(field, text(e.getAsJsonObject(), "position_index"));
            return JsonNull.INSTANCE;
        });
    }

    static void removeOwner(JsonObject d, long uid) {
        JsonArray owners = arr(d, "owners");
        for (int i = owners.size() - 1; i >= 0; i--) if (owners.get(i).getAsLong() == uid) owners.remove(i);
    }

    private static void removeSub(JsonObject d, String id) {
        JsonArray subs = arr(d, "subdev");
        for (int i = subs.size() - 1; i >= 0; i--) if (is(subs.get(i).getAsJsonObject(), "devid", id)) subs.remove(i);
    }
}
