// Stand-in for the Kookong IR code library: lookups answered from a small data set shipped in code (areas, operators, set-top boxes, brands, remotes, key codes).
package com.hzy.tvmao;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hzy.tvmao.interf.IRequestResult;
import com.hzy.tvmao.utils.DataStoreUtil;
import com.kookong.app.data.BrandList;
import com.kookong.app.data.IrData;
import com.kookong.app.data.IrDataList;
import com.kookong.app.data.RemoteList;
import com.kookong.app.data.SpList;
import com.kookong.app.data.StbList;

import java.util.ArrayList;
import java.util.List;

public class KookongSDK {
    public static boolean isInitcustomer;
    static boolean debug;
    static final int TYPE_STB = 1, TYPE_AC = 5;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static final String[][] AREAS = {{"1", "北京", "北京"}, {"2", "上海", "上海"}, {"3", "广东", "广州"}, {"4", "广东", "深圳"}, {"5", "浙江", "杭州"}};
    static final String[][] OPERATORS = {{"1", "101", "0", "歌华有线"}, {"1", "102", "1", "北京联通IPTV"}, {"2", "201", "0", "东方有线"},
            {"2", "202", "1", "上海电信IPTV"}, {"3", "301", "0", "广州有线"}, {"4", "401", "0", "天威视讯"}, {"4", "402", "1", "深圳电信IPTV"},
            {"5", "501", "0", "华数"}, {"5", "502", "1", "杭州移动IPTV"}};
    // brand id, device type, chinese name, english name, pinyin, operators carrying it (set-top boxes only)
    static final String[][] BRANDS = {{"11", "2", "索尼", "Sony", "suoni"}, {"12", "2", "三星", "Samsung", "sanxing"}, {"13", "2", "海信", "Hisense", "haixin"},
            {"14", "2", "TCL", "TCL", "tcl"}, {"21", "5", "格力", "Gree", "geli"}, {"22", "5", "美的", "Midea", "meidi"}, {"23", "5", "海尔", "Haier", "haier"},
            {"31", "1", "华为", "Huawei", "huawei", "101,102,202,301,402,502"}, {"32", "1", "中兴", "ZTE", "zhongxing", "102,201,202,401,501,502"},
            {"33", "1", "九洲", "Jiuzhou", "jiuzhou", "101,201,301,401,501"}, {"41", "3", "小米", "Xiaomi", "xiaomi"}, {"42", "3", "天猫", "Tmall", "tianmao"},
            {"51", "4", "索尼", "Sony", "suoni"}, {"61", "6", "爱普生", "Epson", "aipusheng"}, {"62", "6", "明基", "BenQ", "mingji"},
            {"71", "7", "雅马哈", "Yamaha", "yamaha"}, {"72", "7", "天龙", "Denon", "tianlong"}, {"81", "8", "美的", "Midea", "meidi"}, {"82", "8", "艾美特", "Airmate", "aimeite"}};
    static final String[] KEY_NAMES = {"", "power", "mute", "vol+", "vol-", "ch+", "ch-", "up", "down", "left", "right", "ok", "menu", "back", "home",
            "source", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "speed", "swing", "timer", "play", "pause", "mode", "zoom+", "zoom-"};
    static final int[][] TYPE_KEYS = {{}, range(1, 25), range(1, 25), {1, 2, 3, 4, 7, 8, 9, 10, 11, 12, 13, 14}, {1, 7, 8, 9, 10, 11, 12, 13, 29, 30},
            {1}, {1, 7, 8, 9, 10, 11, 12, 13, 15, 32, 33}, {1, 2, 3, 4, 15, 29, 30}, {1, 26, 27, 28, 31}};
    static final int REMOTES_PER_BRAND = 3, AC_SLEEP = 100, AC_LIGHT = 101;

    private static int[] range(int from, int to) {
        int[] r = new int[to - from + 1];
        for (int i = 0; i < r.length; i++) r[i] = from + i;
        return r;
    }

    static <T> void post(IRequestResult<T> result, T data, String failMsg) {
        MAIN.post(() -> {
            if (!isInitcustomer) result.onFail(-1, "sdk not initialised");
            else if (data == null) result.onFail(1, failMsg);
            else result.onSuccess("ok", data);
        });
    }

    public static boolean init(Context context, String appId, String secret) {
        isInitcustomer = appId != null && !appId.isEmpty();
        if (context != null) DataStoreUtil.attach(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return isInitcustomer;
    }

    public static void setDebugMode(boolean isDebug) {
        debug = isDebug;
    }

    public static void getAreaId(String province, String city, String district, IRequestResult<Integer> result) {
        Integer id = null;
        for (String[] a : AREAS)
            if (city != null && city.startsWith(a[2]) && (province == null || province.startsWith(a[1]))) id = Integer.parseInt(a[0]);
        post(result, id, "area not found");
    }

    public static void getOperaters(int areaId, IRequestResult<SpList> result) {
        SpList list = new SpList();
        for (String[] o : OPERATORS)
            if (Integer.parseInt(o[0]) == areaId) list.spList.add(new SpList.Sp(Integer.parseInt(o[1]), Short.parseShort(o[2]), o[3]));
        post(result, list.spList.isEmpty() ? null : list, "no operator in area");
    }

    public static void getIPTV(int spId, IRequestResult<StbList> result) {
        StbList list = new StbList();
        for (String[] b : BRANDS) {
            if (b.length < 6 || !("," + b[5] + ",").contains("," + spId + ",")) continue;
            StbList.Stb stb = new StbList.Stb();
            stb.bid = Integer.parseInt(b[0]);
            stb.bname = b[2];
            for (int rid : remotesOf(stb.bid, TYPE_STB)) stb.remotes.add(new StbList.Remote(rid, b[3] + " " + (rid % 10)));
            list.stbList.add(stb);
        }
        post(result, list.stbList.isEmpty() ? null : list, "no set-top box for operator");
    }

    public static void getBrandListFromNet(int typeId, IRequestResult<BrandList> result) {
        BrandList list = new BrandList();
        for (String[] b : BRANDS)
            if (Integer.parseInt(b[1]) == typeId) list.brandList.add(new BrandList.Brand(Integer.parseInt(b[0]), b[2], b[3], b[4]));
        list.hotCount = Math.min(2, list.brandList.size());
        post(result, list.brandList.isEmpty() ? null : list, "no brand for type");
    }

    // the app calls it as (device type, brand, operator, area)
    public static void getAllRemoteIds(int typeId, int brandId, int spId, int areaId, IRequestResult<RemoteList> result) {
        RemoteList list = new RemoteList();
        for (String[] b : BRANDS) {
            int bid = Integer.parseInt(b[0]);
            if (Integer.parseInt(b[1]) != typeId) continue;
            boolean pick = typeId == TYPE_STB && spId > 0 ? (brandId == 0 || brandId == bid) && b.length > 5 && ("," + b[5] + ",").contains("," + spId + ",") : bid == brandId;
            if (pick) for (int rid : remotesOf(bid, typeId)) list.rids.add(rid);
        }
        post(result, list.rids.isEmpty() ? null : list, "no remote found");
    }

    public static void testIRDataById(String remoteIds, int cateId, boolean needCache, IRequestResult<IrDataList> result) {
        getIRDataById(remoteIds, cateId, result);
    }

    public static void getIRDataById(String remoteIds, int cateId, boolean needCache, IRequestResult<IrDataList> result) {
        getIRDataById(remoteIds, cateId, result);
    }

    public static void getIRDataById(String remoteIds, int cateId, IRequestResult<IrDataList> result) {
        List<IrData> list = new ArrayList<>();
        if (remoteIds != null)
            for (String s : remoteIds.split(",")) {
                IrData d = irData(Integer.parseInt(s.trim()));
                if (d != null && d.type == cateId) list.add(d);
            }
        post(result, list.isEmpty() ? null : new IrDataList(list), "remote not found");
    }

    static List<Integer> remotesOf(int brandId, int typeId) {
        List<Integer> r = new ArrayList<>();
        for (int n = 1; n <= REMOTES_PER_BRAND; n++) r.add(typeId * 10000 + brandId * 10 + n);
        return r;
    }

    static String[] brandOf(int rid) {
        for (String[] b : BRANDS)
            if (Integer.parseInt(b[0]) == rid % 10000 / 10 && Integer.parseInt(b[1]) == rid / 10000) return b;
        return null;
    }

    /** Code set of a key: power and mute are shared by a brand's remotes, other keys differ per remote. */
    static int codeSet(int rid, int fid) {
        return fid <= 2 ? rid / 10 : rid;
    }

    /** An NEC-style pulse train (microseconds) carrying address and command. */
    static String pulse(int address, int command) {
        StringBuilder sb = new StringBuilder("9000,4500");
        int bits = (address & 0xFF) | ((~address & 0xFF) << 8) | ((command & 0xFF) << 16) | ((~command & 0xFF) << 24);
        for (int i = 0; i < 32; i++) sb.append(",560,").append(((bits >>> i) & 1) == 1 ? 1690 : 560);
        return sb.append(",560").toString();
    }

    static IrData irData(int rid) {
        String[] brand = brandOf(rid);
        int n = rid % 10;
        if (brand == null || n < 1 || n > REMOTES_PER_BRAND) return null;
        IrData d = new IrData();
        d.rid = rid;
        d.type = (short) (rid / 10000);
        d.fre = 38000;
        if (d.type == TYPE_AC) {
            d.exts.put(1, n == 3 ? "0,1,2,3" : "0,1,2,3,4");
            d.exts.put(2, n == 1 ? "16,30" : "17,30");
            d.exts.put(3, "0,1,2,3");
            d.exts.put(4, n == 2 ? "1" : "2");
            d.extJSON = "{\"modes\":\"" + d.exts.get(1) + "\",\"temp\":\"" + d.exts.get(2) + "\"}";
            d.keys.add(key(rid, 1));
            d.keys.add(key(rid, AC_SLEEP));
            if (n != 3) d.keys.add(key(rid, AC_LIGHT));
        } else {
            d.extJSON = "{}";
            for (int fid : TYPE_KEYS[d.type]) d.keys.add(key(rid, fid));
        }
        return d;
    }

    static IrData.IrKey key(int rid, int fid) {
        IrData.IrKey k = new IrData.IrKey();
        k.fid = fid;
        k.fname = fid == AC_SLEEP ? "sleep" : fid == AC_LIGHT ? "light" : KEY_NAMES[fid];
        k.fkey = k.fname;
        k.format = 1;
        int set = codeSet(rid, fid);
        k.scode = Integer.toHexString(set & 0xFF);
        k.dcode = Integer.toHexString(fid);
        k.pulse = pulse(set, fid);
        if (fid == AC_SLEEP) k.exts.put(1, "0,1");
        if (fid == AC_LIGHT) k.exts.put(1, "0,1,2");
        return k;
    }
}
