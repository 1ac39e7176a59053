// Stand-in for the MiLink cloud's home side: houses ("room" in this API) with members and the user's
// current house, areas, scenes with actions, automations, events and statistics, all from memory.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static standin.cloud.CloudStandin.*;
import static standin.cloud.CloudTables.*;

final class CloudHome {
    private static final String[] ROOM_FIELDS = {"room_uid", "roomname", "city", "address", "username", "usertel", "roomphoto"};

    private CloudHome() {
    }

    static boolean member(JsonObject room, long uid) {
        if (num(room, "owner") == uid) return true;
        for (JsonElement m : arr(room, "members")) if (num(m.getAsJsonObject(), "uid") == uid) return true;
        return false;
    }

    static JsonObject room(CloudStandin s, long uid, long roomId) throws Fail {
        JsonObject room = s.t.first("rooms", "room_uid", roomId);
        if (room == null || !member(room, uid)) throw new Fail(REFUSED, "no such house");
        return room;
    }

    static JsonObject roomInfo(CloudStandin s, JsonObject room) {
        JsonObject out = new JsonObject();
        for (String k : ROOM_FIELDS) out.add(k, room.get(k));
        long id = num(room, "room_uid");
        JsonArray scenes = new JsonArray();
        for (JsonObject sc : s.t.find("scenes", r -> num(r, "room_uid") == id)) scenes.add(scene(sc));
        out.add("scene", scenes);
        out.add("area", list(s.t.find("areas", a -> num(a, "room_uid") == id)));
        return out;
    }

    static JsonObject scene(JsonObject sc) {
        JsonObject out = sc.deepCopy();
        out.remove("actions");
        return out;
    }

    static JsonObject sceneOf(CloudStandin s, long uid, long sceneId) throws Fail {
        JsonObject sc = s.t.first("scenes", "id", sceneId);
        JsonObject room = sc == null ? null : s.t.first("rooms", "room_uid", num(sc, "room_uid"));
        if (sc == null || num(sc, "uid") != uid && (room == null || !member(room, uid)))
            throw new Fail(REFUSED, "no such scene");
        return sc;
    }

    static long currentRoom(CloudStandin s, long uid) throws Fail {
        JsonObject u = s.user(uid);
        JsonObject room = s.t.first("rooms", "room_uid", num(u, "current_room"));
        if (room != null && member(room, uid)) return num(room, "room_uid");
        List<JsonObject> rooms = s.t.find("rooms", r -> member(r, uid));
        long id = rooms.isEmpty() ? 0 : num(rooms.get(0), "room_uid");
        u.addProperty("current_room", id);
        return id;
    }

    static void register(CloudStandin s) {
        // houses
        s.on("room/addUserRoom", r -> {
            JsonObject b = r.b();
            long id = num(b, "room_uid");
            JsonObject room = id > 0 ? room(s, r.uid, id) : new JsonObject();
            if (id > 0 && num(room, "owner") != r.uid) throw new Fail(REFUSED, "not the owner");
            room.addProperty("roomname", need(b, "name"));
            for (String k : new String[]{"city", "address", "username", "usertel"}) room.addProperty(k, text(b, k));
            if (id == 0) {
                room.addProperty("owner", r.uid);
                room.addProperty("roomphoto", "");
                room.add("members", new JsonArray());
                s.t.add("rooms", "room_uid", room);
                for (int i = 1; i <= 3; i++) { // a new house holds its three built-in scenes, index 1-3
                    JsonObject sc = new JsonObject();
                    sc.addProperty("name", "Scene " + i);
                    sc.addProperty("scene_index", i);
                    addScene(s, r.uid, num(room, "room_uid"), sc);
                }
                currentRoom(s, r.uid);
            }
            JsonObject out = new JsonObject();
            out.add("room_uid", room.get("room_uid"));
            return out;
        });
        s.on("room/photoUpload", r -> {
            String url = s.storeFile(text(r.p, "file"), "room");
            room(s, r.uid, num(r.p, "room_id")).addProperty("roomphoto", url);
            return JsonNull.INSTANCE;
        });
        s.on("room/queryUserRoom", r -> {
            JsonArray out = new JsonArray();
            String name = text(r.p, "name");
            for (JsonObject room : s.t.find("rooms", x -> member(x, r.uid)))
                if (name.isEmpty() || name.equals(text(room, "roomname"))) out.add(roomInfo(s, room));
            return out;
        });
        s.on("room/addUserRoomMember", r -> {
            JsonObject room = room(s, r.uid, num(r.p, "room_id"));
            if (num(room, "owner") != r.uid) throw new Fail(REFUSED, "not the owner");
            JsonObject u = s.t.first("users", "account", need(r.b(), "username"));
            if (u == null) throw new Fail(REFUSED, "no such user");
            if (member(room, num(u, "id"))) throw new Fail(REFUSED, "already a member");
            JsonObject m = new JsonObject();
            m.addProperty("uid", num(u, "id"));
            m.addProperty("userdesc", text(r.b(), "userdesc"));
            arr(room, "members").add(m);
            return JsonNull.INSTANCE;
        });
        s.on("room/queryUserRoomMember", r -> {
            JsonArray out = new JsonArray();
            JsonObject room = room(s, r.uid, num(r.p, "room_id"));
            JsonObject owner = new JsonObject();
            owner.addProperty("uid", num(room, "owner"));
            List<JsonObject> all = new ArrayList<>();
            all.add(owner);
            for (JsonElement m : arr(room, "members")) all.add(m.getAsJsonObject());
            for (JsonObject m : all) {
                JsonObject u = s.t.first("users", "id", num(m, "uid"));
                if (u == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", num(u, "id"));
                o.addProperty("account", text(u, "account"));
                o.addProperty("nickname", text(u, "nickname"));
                o.addProperty("userdesc", text(m, "userdesc"));
                o.addProperty("is_owner", m == owner ? 1 : 0);
                out.add(o);
            }
            return out;
        });
        s.on("room/delUserRoom", r -> {
            JsonObject room = room(s, r.uid, num(r.p, "room_id"));
            long id = num(room, "room_uid");
            if (num(room, "owner") == r.uid) {
                s.t.remove("rooms", x -> x == room);
                s.t.remove("areas", a -> num(a, "room_uid") == id);
                s.t.remove("scenes", a -> num(a, "room_uid") == id);
                s.t.remove("automations", a -> num(a, "roomId") == id);
                for (JsonObject d : s.t.find("devices", d -> CloudDevices.roomOf(d, r.uid) == id))
                    CloudDevices.removeOwner(d, r.uid);
                s.t.remove("devices", d -> arr(d, "owners").size() == 0);
            } else {
                JsonArray members = arr(room, "members");
                for (int i = members.size() - 1; i >= 0; i--)
                    if (num(members.get(i).getAsJsonObject(), "uid") == r.uid) members.remove(i);
            }
            currentRoom(s, r.uid);
            return JsonNull.INSTANCE;
        });
        s.on("room/selectUserRoom", r -> {
            JsonObject room = room(s, r.uid, num(r.b(), "room_uid"));
            s.user(r.uid).add("current_room", room.get("room_uid"));
            return JsonNull.INSTANCE;
        });
        s.on("room/queryCurrentRoom", r -> {
            long id = currentRoom(s, r.uid);
            if (id == 0) throw new Fail(REFUSED, "no house");
            return roomInfo(s, room(s, r.uid, id));
        });

        // areas (rooms inside a house)
        s.on("area/addUserRoomArea", r -> {
            JsonArray out = new JsonArray();
            JsonObject room = room(s, r.uid, num(r.p, "room_id"));
            for (JsonElement e : r.list()) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.remove("id");
                a.add("room_uid", room.get("room_uid"));
                out.add(s.t.add("areas", "id", a).deepCopy());
            }
            return out;
        });
        s.on("area/photoUpload", r -> {
            String url = s.storeFile(text(r.p, "file"), "area");
            area(s, r.uid, num(r.p, "area_id")).addProperty("img_url", url);
            return JsonNull.INSTANCE;
        });
        s.on("area/deleteUserRoomArea", r -> {
            JsonObject a = area(s, r.uid, num(r.b(), "area_id"));
            s.t.remove("areas", x -> x == a);
            CloudDevices.clearArea(s, num(a, "id"));
            return JsonNull.INSTANCE;
        });
        s.on("area/modifyUserRoomArea", r -> {
            JsonObject a = area(s, r.uid, num(r.p, "area_id"));
            for (Map.Entry<String, JsonElement> e : r.b().entrySet())
                if (!e.getValue().isJsonNull()) a.add(e.getKey(), e.getValue());
            CloudDevices.setArea(s, r.uid, CloudDevices.areaMembers(s, num(a, "id")), a);
            return JsonNull.INSTANCE;
        });
        s.on("area/queryUserRoomArea", r -> {
            long id = num(room(s, r.uid, num(r.p, "room_id")), "room_uid");
            return list(s.t.find("areas", a -> num(a, "room_uid") == id));
        });
        s.on("area/updateUserRoomAreaEndPoint", r -> {
            CloudDevices.setArea(s, r.uid, strings(r.list()), area(s, r.uid, num(r.p, "area_id")));
            return JsonNull.INSTANCE;
        });
        s.on("area/deleteDeviceRoomArea", r -> {
            CloudDevices.setArea(s, r.uid, strings(r.list()), null);
            return JsonNull.INSTANCE;
        });

        // scenes
        s.on("scene/addUserScene", r -> {
            JsonObject b = r.b();
            room(s, r.uid, num(b, "room_uid"));
            return scene(addScene(s, r.uid, num(b, "room_uid"), b));
        });
        s.on("scene/batchAddUserScene", r -> {
            JsonArray out = new JsonArray();
            long room = currentRoom(s, r.uid);
            for (JsonElement e : r.list()) out.add(scene(addScene(s, r.uid, room, e.getAsJsonObject())));
            return out;
        });
        s.on("scene/modifyUserScene", r -> {
            JsonObject sc = sceneOf(s, r.uid, num(r.p, "scene_id"));
            for (String k : new String[]{"name", "desc"}) if (r.b().has(k)) sc.add(k, r.b().get(k));
            return JsonNull.INSTANCE;
        });
        s.on("scene/deleteUserScene", r -> {
            JsonObject sc = sceneOf(s, r.uid, num(r.p, "scene_id"));
            s.t.remove("scenes", x -> x == sc);
            return JsonNull.INSTANCE;
        });
        s.on("scene/photoUpload", r -> {
            String url = s.storeFile(text(r.p, "file"), "scene");
            sceneOf(s, r.uid, num(r.p, "scene_id")).addProperty("photo", url);
            return JsonNull.INSTANCE;
        });
        s.on("scene/queryUserScene", r -> {
            JsonArray out = new JsonArray();
            long room = num(r.p, "room_uid");
            if (room > 0) room(s, r.uid, room);
            for (JsonObject sc : s.t.find("scenes", x -> room > 0 ? num(x, "room_uid") == room : num(x, "uid") == r.uid))
                out.add(scene(sc));
            return out;
        });
        s.on("scene/queryCommonScene", r -> {
            JsonArray out = new JsonArray();
            long room = num(r.p, "room_uid");
            if (room > 0) room(s, r.uid, room);
            for (JsonObject sc : s.t.find("scenes", x -> num(x, "is_collection") == 1
                    && (room > 0 ? num(x, "room_uid") == room : num(x, "uid") == r.uid))) out.add(scene(sc));
            return out;
        });
        Handler common = r -> {
            int flag = r.path.contains("add") ? 1 : 0;
            for (JsonElement e : arr(r.b(), "scene"))
                sceneOf(s, r.uid, num(e.getAsJsonObject(), "scene_id")).addProperty("is_collection", flag);
            return JsonNull.INSTANCE;
        };
        s.on("scene/addCommonScene", common);
        s.on("scene/deleteCommonScene", common);
        s.on("scene/updateUserSceneAction", r -> {
            JsonArray actions = arr(sceneOf(s, r.uid, num(r.p, "scene_id")), "actions");
            for (JsonElement e : r.list()) {
                JsonObject a = e.getAsJsonObject();
                removeActions(actions, text(a, "id"), text(a, "key"), "");
                actions.add(a.deepCopy());
            }
            return JsonNull.INSTANCE;
        });
        s.on("scene/cleanUserSceneAction", r -> {
            sceneOf(s, r.uid, num(r.p, "scene_id")).add("actions", new JsonArray());
            return JsonNull.INSTANCE;
        });
        s.on("scene/deleteUserSceneDevice", r -> {
            removeActions(arr(sceneOf(s, r.uid, num(r.p, "scene_id")), "actions"), "", "", need(r.p, "device_no"));
            return JsonNull.INSTANCE;
        });
        s.on("scene/deleteUserSceneAction", r -> {
            JsonArray actions = arr(sceneOf(s, r.uid, num(r.p, "scene_id")), "actions");
            for (JsonElement e : r.list()) removeActions(actions, text(e.getAsJsonObject(), "id"), text(e.getAsJsonObject(), "key"), "");
            return JsonNull.INSTANCE;
        });
        s.on("scene/queryUserSceneAction", r -> {
            return arr(sceneOf(s, r.uid, num(r.p, "scene_id")), "actions").deepCopy();
        });
        s.on("scene/queryEndpointRelation", r -> {
            JsonArray out = new JsonArray();
            String ep = need(r.p, "endpoint_id");
            for (JsonObject sc : s.t.find("scenes", x -> member(s, x, r.uid)))
                for (JsonElement a : arr(sc, "actions"))
                    if (is(a.getAsJsonObject(), "id", ep)) {
                        out.add(scene(sc));
                        break;
                    }
            return out;
        });

        // automations
        s.on("automation/add", r -> {
            JsonObject a = r.b().deepCopy();
            a.remove("id");
            if (num(a, "roomId") == 0) a.addProperty("roomId", currentRoom(s, r.uid));
            room(s, r.uid, num(a, "roomId"));
            a.addProperty("uid", r.uid);
            return s.t.add("automations", "id", a).deepCopy();
        });
        s.on("automation/update", r -> {
            JsonObject a = automation(s, r.uid, num(r.b(), "id"));
            merge(a, r.b(), "id", "uid");
            return JsonNull.INSTANCE;
        });
        s.on("automation/delete", r -> {
            JsonObject a = automation(s, r.uid, num(r.p, "automationId"));
            s.t.remove("automations", x -> x == a);
            return JsonNull.INSTANCE;
        });
        s.on("automation/query", r -> {
            long room = num(r.p, "roomId");
            return list(s.t.find("automations", a -> room > 0 ? num(a, "roomId") == room && member(s, a, r.uid)
                    : num(a, "uid") == r.uid));
        });
        s.on("automation/queryEndpointRelation", r -> {
            String ep = need(r.p, "endpoint_id");
            return list(s.t.find("automations", a -> member(s, a, r.uid)
                    && (refers(arr(a, "conditions"), ep) || refers(arr(a, "results"), ep))));
        });

        // events and statistics
        s.gen("event/queryEventList", 'Q', "event_defs", "modelid");
        s.gen("public/queryResourcesList", 'Q', "resources", "application_type", "resource_type");
        s.on("event/queryUserEventList", r -> {
            List<JsonObject> rows = events(s, r);
            int limit = (int) Math.max(1, num(r.p, "limit")), page = (int) Math.max(1, num(r.p, "page"));
            JsonObject out = new JsonObject();
            out.add("items", list(rows.subList(Math.min(rows.size(), (page - 1) * limit), Math.min(rows.size(), page * limit))));
            out.addProperty("last_page", (rows.size() + limit - 1) / limit);
            return out;
        });
        s.on("event/queryUserNBEventList", r -> {
            List<JsonObject> rows = events(s, r);
            int limit = (int) Math.max(1, num(r.p, "limit")), page = (int) Math.max(1, num(r.p, "page"));
            return list(rows.subList(Math.min(rows.size(), (page - 1) * limit), Math.min(rows.size(), page * limit)));
        });
        s.on("event/queryEventTypeList", r -> {
            Map<String, JsonObject> types = new LinkedHashMap<>();
            for (JsonObject t : s.t.rows("event_types")) types.put(text(t, "event_type"), t);
            for (JsonObject e : s.t.find("events", e -> num(e, "uid") == r.uid))
                if (!text(e, "event_type").isEmpty() && !types.containsKey(text(e, "event_type"))) {
                    JsonObject t = new JsonObject();
                    t.add("event_type", e.get("event_type"));
                    t.add("event_name", e.get("event_type"));
                    types.put(text(e, "event_type"), t);
                }
            return list(new ArrayList<>(types.values()));
        });
        s.on("event/queryOssEventFileList", r -> {
            long begin = num(r.p, "begin"), max = num(r.p, "maxkeys") > 0 ? num(r.p, "maxkeys") : Long.MAX_VALUE;
            JsonObject want = CloudAccounts.filter(r.p, "srcid", "fileType");
            if (num(want, "fileType") == 0) want.remove("fileType"); // file type 0: files of every type
            List<JsonObject> rows = s.t.find("oss_files", f -> matches(f, want));
            JsonObject out = new JsonObject();
            out.addProperty("domainName", s.platformUrl() + "/files");
            out.add("ossobjects", list(rows.subList((int) Math.min(begin, rows.size()), (int) Math.min(rows.size(), begin + max))));
            JsonArray a = new JsonArray();
            a.add(out);
            return a;
        });
        s.on("statistics/queryHistoryElec", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("totalelec", (int) Math.round(sum(s, need(r.p, "endpoint_id"), time(text(r.p, "star"), 0),
                    time(text(r.p, "end"), Long.MAX_VALUE), false)));
            return out;
        });
        Handler current = r -> {
            JsonObject f = r.fields();
            String ep = need(f, "endpoint_id");
            long now = time(text(f, "currenttime"), System.currentTimeMillis() / 1000);
            boolean avg = r.path.endsWith("Envir");
            JsonObject out = new JsonObject();
            // a series per hour (day), per day (month) or per month (year), newest first, up to the
            // current one: the last 24 hours, the days since this date last month, the last 12 months;
            // "[x|value,...]", environment values as "x|avg|min|max"
            int[] steps = {Calendar.HOUR_OF_DAY, Calendar.DAY_OF_MONTH, Calendar.MONTH};
            int[] spans = {Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.YEAR};
            String[] names = {"day", "month", "year"};
            for (int i = 0; i < 3; i++) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(now * 1000);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                if (i > 0) c.set(Calendar.HOUR_OF_DAY, 0);
                if (i > 1) c.set(Calendar.DAY_OF_MONTH, 1);
                Calendar first = (Calendar) c.clone();
                first.add(spans[i], -1);
                first.add(steps[i], 1);
                StringBuilder series = new StringBuilder("[");
                for (; !c.before(first); c.add(steps[i], -1)) {
                    long from = c.getTimeInMillis() / 1000;
                    Calendar next = (Calendar) c.clone();
                    next.add(steps[i], 1);
                    long to = next.getTimeInMillis() / 1000 - 1;
                    if (series.length() > 1) series.append(',');
                    series.append(c.get(steps[i]) + (i == 2 ? 1 : 0)).append('|').append(fmt(sum(s, ep, from, to, avg)));
                    if (avg) series.append('|').append(fmt(extreme(s, ep, from, to, -1))).append('|').append(fmt(extreme(s, ep, from, to, 1)));
                }
                out.addProperty(names[i], series.append(']').toString());
            }
            return out;
        };
        s.on("statistics/queryCurrentElec", current);
        s.on("statistics/queryCurrentEnvir", current);
    }

    static JsonObject addScene(CloudStandin s, long uid, long room, JsonObject b) throws Fail {
        JsonObject sc = new JsonObject();
        sc.addProperty("name", need(b, "name"));
        sc.addProperty("scene_index", num(b, "scene_index"));
        sc.addProperty("desc", text(b, "desc"));
        sc.addProperty("photo", "");
        sc.addProperty("room_uid", room);
        sc.addProperty("is_collection", 0);
        sc.addProperty("position_index", "");
        sc.addProperty("uid", uid);
        sc.add("actions", new JsonArray());
        return s.t.add("scenes", "id", sc);
    }

    private static void removeActions(JsonArray actions, String id, String key, String devid) {
        for (int i = actions.size() - 1; i >= 0; i--) {
            JsonObject a = actions.get(i).getAsJsonObject();
            if (!devid.isEmpty() ? is(a, "devid", devid) : is(a, "id", id) && (key.isEmpty() || is(a, "key", key)))
                actions.remove(i);
        }
    }

    private static boolean member(CloudStandin s, JsonObject row, long uid) {
        JsonObject room = s.t.first("rooms", "room_uid", row.has("roomId") ? num(row, "roomId") : num(row, "room_uid"));
        return num(row, "uid") == uid || room != null && member(room, uid);
    }

    private static JsonObject automation(CloudStandin s, long uid, long id) throws Fail {
        JsonObject a = s.t.first("automations", "id", id);
        if (a == null || !member(s, a, uid)) throw new Fail(REFUSED, "no such automation");
        return a;
    }

    private static boolean refers(JsonArray items, String id) {
        for (JsonElement e : items) if (e.isJsonObject() && is(e.getAsJsonObject(), "id", id)) return true;
        return false;
    }

    static JsonObject area(CloudStandin s, long uid, long id) throws Fail {
        JsonObject a = s.t.first("areas", "id", id);
        if (a == null) throw new Fail(REFUSED, "no such area");
        room(s, uid, num(a, "room_uid"));
        return a;
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return out;
    }

    private static List<JsonObject> events(CloudStandin s, Req r) {
        JsonObject f = CloudAccounts.filter(r.p, "event_type", "device_id", "endpoint_id");
        long from = time(text(r.p, "star"), 0), to = time(text(r.p, "end"), Long.MAX_VALUE);
        List<JsonObject> rows = s.t.find("events", e -> num(e, "uid") == r.uid && matches(e, f)
                && time(text(e, "time"), 0) >= from && time(text(e, "time"), 0) <= to);
        rows.sort((a, b) -> Long.compare(time(text(b, "time"), 0), time(text(a, "time"), 0)));
        return rows;
    }

    private static double sum(CloudStandin s, String ep, long from, long to, boolean avg) {
        double total = 0;
        int n = 0;
        for (JsonObject r : s.t.find("readings", x -> is(x, "endpoint_id", ep) && num(x, "time") >= from && num(x, "time") <= to)) {
            total += r.get("value").getAsDouble();
            n++;
        }
        return avg && n > 0 ? total / n : total;
    }

    private static double extreme(CloudStandin s, String ep, long from, long to, int sign) {
        double best = 0;
        boolean any = false;
        for (JsonObject r : s.t.find("readings", x -> is(x, "endpoint_id", ep) && num(x, "time") >= from && num(x, "time") <= to)) {
            double v = r.get("value").getAsDouble();
            if (!any || v * sign > best * sign) best = v;
            any = true;
        }
        return best;
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    /** Seconds from epoch seconds, epoch milliseconds or a "yyyy-MM-dd[ HH:mm:ss]" UTC date; else dflt. */
    static long time(String v, long dflt) {
        if (v.isEmpty()) return dflt;
        try {
            long n = Long.parseLong(v);
            return n > 100000000000L ? n / 1000 : n;
        } catch (NumberFormatException e) {
            for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
                try {
                    SimpleDateFormat f = new SimpleDateFormat(p);
                    f.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return f.parse(v).getTime() / 1000;
                } catch (java.text.ParseException ignored) {
                }
            }
            return dflt;
        }
    }
}
