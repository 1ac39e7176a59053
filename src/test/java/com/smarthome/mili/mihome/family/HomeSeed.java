package com.smarthome.mili.mihome.family;

import android.view.View;

import com.smarthome.mili.mihome.AppRun;

/** Test helper: a user's houses, areas, gateway and scenes as the cloud stand-in holds them, and screen look-ups. */
final class HomeSeed {
    private HomeSeed() {
    }

    static long house(long uid, long roomUid, String name) {
        AppRun.cloud().seed("rooms", "{\"room_uid\":" + roomUid + ",\"roomname\":\"" + name + "\",\"city\":\"\",\"address\":\"\","
                + "\"username\":\"\",\"usertel\":\"\",\"roomphoto\":\"\",\"owner\":" + uid + ",\"members\":[]}");
        return roomUid;
    }

    static long area(long house, String name) {
        return Long.parseLong(AppRun.cloud().seed("areas", "{\"area_name\":\"" + name + "\",\"area_index\":\"1\","
                + "\"img_url\":\"\",\"img_index\":\"1\",\"room_uid\":" + house + "}"));
    }

    /**
     * A gateway in the house, owned by the users, with one endpoint per name (area 0 = none): a light, or of the
     * type given for it (a detector such as a hygrometer, 82, is filed with the detectors, category 9).
     */
    static void gateway(long house, String devid, long[] owners, String[] names, long[] areas, boolean[] favourite, int... types) {
        StringBuilder eps = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            int type = i < types.length ? types[i] : 20;
            eps.append(i == 0 ? "" : ",").append("{\"id\":\"").append(devid).append("_").append(i + 1)
                    .append("\",\"devtype\":").append(type).append(",\"key\":\"").append(i + 1).append("\",\"keytype\":0,\"name\":\"").append(names[i])
                    .append("\",\"value\":\"0\",\"realdev\":\"1\",\"categoryType\":\"").append(type == 20 ? 1 : 9).append("\",\"is_collection\":\"")
                    .append(favourite[i] ? 1 : 0).append("\",\"areaid\":").append(areas[i]).append("}");
        }
        StringBuilder own = new StringBuilder(), rooms = new StringBuilder();
        for (long o : owners) {
            own.append(own.length() == 0 ? "" : ",").append(o);
            rooms.append(rooms.length() == 0 ? "" : ",").append('"').append(o).append("\":").append(house);
        }
        AppRun.cloud().seed("devices", "{\"devid\":\"" + devid + "\",\"owners\":[" + own + "],\"rooms\":{" + rooms + "},"
                + "\"dev\":{\"devid\":\"" + devid + "\",\"name\":\"Gateway\",\"devtype\":0,\"modelid\":\"010001\",\"status\":1,"
                + "\"realdev\":\"1\",\"is_collection\":\"0\",\"areaid\":0,\"room_uid\":" + house + "},"
                + "\"endpointlist\":{\"fid\":\"" + devid + "\",\"data\":[" + eps + "]},\"subdev\":[]}");
    }

    static void scene(long uid, long house, String name) {
        AppRun.cloud().seed("scenes", "{\"name\":\"" + name + "\",\"scene_index\":1,\"desc\":\"\",\"photo\":\"\",\"room_uid\":"
                + house + ",\"is_collection\":1,\"position_index\":\"\",\"uid\":" + uid + ",\"actions\":[]}");
    }

    /** Taps the view with this id in the list row that shows the text. */
    static void tapInRow(View root, String text, int id) {
        View row = row(root, text);
        (row.getId() == id ? row : row.findViewById(id)).performClick();
    }

    /** The list row (a grid's tile) that shows the text. */
    static View row(View root, String text) {
        View row = AppRun.find(root, text);
        while (row != null && !(row.getParent() instanceof android.widget.AdapterView
                || row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        if (row == null) {
            throw new AssertionError("no row shows " + text);
        }
        return row;
    }
}
