/*
 * Static helpers for a smart lock. They turn numeric codes into string resource IDs or small int
 * arrays: lock type strings, operation result bytes, record types and the lock's status byte. They
 * also convert between the local ObjLockRecord and the server entity, pick user IDs for adding and
 * deleting unlock methods, and decode subscription pushes keyed "1003" and "1010". The methods
 * share no state. Each is a plain mapping except getLockDoingResult, which also shows a toast, and
 * getDevIdForMac, which reads the local database. getLockTypeAll repeats getLockType's bit
 * decoding and adds bits 6 and 5, so any change to one decoding must be made in the other too.
 */
package com.pritatec.smartapp.home.lock.util;

import android.content.Context;

import com.pritatec.milink.https.entity.CommunityUserPrivateServiceDataEntity;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjLockRecord;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.util.Random;

public final class LockHelp {

    /**
     * Parses typestr as a decimal int and maps 1..12 to lock_TypeName1..12. A null or non-numeric
     * string leaves type at 0, and 0 or any value outside 1..12 returns lock_TypeName0. Example:
     * "7" gives lock_TypeName7 and "x" gives lock_TypeName0.
     */
    public static int getLockNameFromType(String typestr) {
        int type = 0;
        try {
            type = Integer.parseInt(typestr);
        } catch (Exception e) {
        }
        int res = R.string.lock_TypeName0;
        switch (type) {
            case 1:
                res = R.string.lock_TypeName1;
                break;
            case 2:
                res = R.string.lock_TypeName2;
                break;
            case 3:
                res = R.string.lock_TypeName3;
                break;
            case 4:
                res = R.string.lock_TypeName4;
                break;
            case 5:
                res = R.string.lock_TypeName5;
                break;
            case 6:
                res = R.string.lock_TypeName6;
                break;
            case 7:
                res = R.string.lock_TypeName7;
                break;
            case 8:
                res = R.string.lock_TypeName8;
                break;
            case 9:
                res = R.string.lock_TypeName9;
                break;
            case 10:
                res = R.string.lock_TypeName10;
                break;
            case 11:
                res = R.string.lock_TypeName11;
                break;
            case 12:
                res = R.string.lock_TypeName12;
                break;
        }
        return res;
    }

    /**
     * Same parsing and fallback as getLockNameFromType, but codes 4 to 9, 11 and 12 map to the
     * M-suffixed resources, while 1 to 3 and 10 share the plain ones. Example: "4" gives
     * lock_TypeName4M and "10" gives lock_TypeName10.
     */
    public static int getLockNameFromTypeALl(String typestr) {
        int type = 0;
        try {
            type = Integer.parseInt(typestr);
        } catch (Exception e) {
        }
        int res = R.string.lock_TypeName0;
        switch (type) {
            case 1:
                res = R.string.lock_TypeName1;
                break;
            case 2:
                res = R.string.lock_TypeName2;
                break;
            case 3:
                res = R.string.lock_TypeName3;
                break;
            case 4:
                res = R.string.lock_TypeName4M;
                break;
            case 5:
                res = R.string.lock_TypeName5M;
                break;
            case 6:
                res = R.string.lock_TypeName6M;
                break;
            case 7:
                res = R.string.lock_TypeName7M;
                break;
            case 8:
                res = R.string.lock_TypeName8M;
                break;
            case 9:
                res = R.string.lock_TypeName9M;
                break;
            case 10:
                res = R.string.lock_TypeName10;
                break;
            case 11:
                res = R.string.lock_TypeName11M;
                break;
            case 12:
                res = R.string.lock_TypeName12M;
                break;
        }
        return res;
    }

    /**
     * 处理锁操作结果提示
     */
    public static boolean getLockDoingResult(byte result) {
        // Result 0 means success: it returns true and shows nothing, so callers should continue
        // only on true.
        if (result == 0) {
            return true;
        }
        // Codes 1 to 6 get their own message. Any other non-zero byte, including negative ones,
        // keeps the generic lockDoingHintError text before the long toast and the false return.
        int lock_hint_result = R.string.lockDoingHintError;
        switch (result) {
            case 1:
                lock_hint_result = R.string.lockDoingHintError1;
                break;
            case 2:
                lock_hint_result = R.string.lockDoingHintError2;
                break;
            case 3:
                lock_hint_result = R.string.lockDoingHintError3;
                break;
            case 4:
                lock_hint_result = R.string.lockDoingHintError4;
                break;
            case 5:
                lock_hint_result = R.string.lockDoingHintError5;
                break;
            case 6:
                lock_hint_result = R.string.lockDoingHintError6;
                break;
        }
        String alertText = AppHolder.getString(lock_hint_result);
        ToastUtils.showHintInContentlong(AppHolder.getContext(), alertText);
        return false;
    }

    /**
     * 获取制定长度字符串, 不足自动补0
     */
    public static String getStringForLength(String text, int length) {
        // A null input is treated as empty, so null with length 4 returns "0000".
        if (text == null) {
            text = "";
        }
        // Only shorter strings change: zeros are inserted at the front until the length is
        // reached, so "A1" with length 4 becomes "00A1". A string already at or over the length is
        // returned as is and never cut.
        if (text.length() < length) {
            int inputLen = text.length();
            StringBuilder tagBuilder = new StringBuilder(text);
            for (int i = 0; i < length - inputLen; i++) {
                tagBuilder.insert(0, "0");
            }
            text = tagBuilder.toString();
        }
        return text;
    }

    /**
     * Builds a local record from a server entry field by field and attaches phone, which this
     * mapping does not take from the entity. stem must not be null.
     */
    public static ObjLockRecord changeToLockRecord(CommunityUserPrivateServiceDataEntity stem, String phone) {
        return new ObjLockRecord(stem.getTime(), stem.getService_id(), stem.getItem_id(), stem.getDescribe(),
                stem.getRecord_type(), stem.getKey(), stem.getValue(), phone);
    }

    /**
     * ObjLockRecord 转换为服务端记录
     */
    public static CommunityUserPrivateServiceDataEntity changeToNetObj(ObjLockRecord record) {
        // Reverse of changeToLockRecord: only these seven fields are set, so the record's phone is
        // not carried over to the entity.
        CommunityUserPrivateServiceDataEntity item = new CommunityUserPrivateServiceDataEntity();
        item.setItem_id(record.getItem_id());
        item.setRecord_type(record.getRecord_type());
        item.setValue(record.getValue());
        item.setKey(record.getKey());
        item.setDescribe(record.getDescribe());
        item.setTime(record.getTime());
        item.setService_id(record.getService_id());
        return item;
    }

    /**
     * 随机取用户ID   范围（1~997）
     */
    public static int getRandom(String listString) {
        // Draws candidates from 1 to 997 (nextInt(997) gives 0..996, plus one) and retries until
        // one is accepted. If every candidate is excluded, the loop never ends.
        Random rand = new Random();
        int candidate;
        boolean rejected = false;
        do {
            candidate = rand.nextInt(997) + 1;
            // A candidate is rejected when it is 888 or when its decimal text occurs anywhere in
            // listString; a null list excludes only 888. Example: with listString "12,45", the
            // draws 12 and 45 are retried, and so are 1, 2, 4 and 5 because they occur in that
            // text.
            if (candidate == 888 || (listString != null && listString.contains("" + candidate))) {
                rejected = true;
            } else {
                rejected = false;
            }
        } while (rejected);
        return candidate;
    }

    /**
     * 根据用户ID开锁方式  获取用户ID
     *
     * @param openType   开锁
     * @param listString 已存在ID列表
     */
    public static short getUserIdForAddOpenType(String openType, String listString, int model) {
        short userID;
        // Unlock types 1, 2, 3 and 10 get a fresh random ID not found in listString. All other
        // types share a fixed ID chosen by model: 2000 for model 0, 1000 otherwise. openType is
        // dereferenced directly here, so it must not be null.
        if (openType.equals("1") || openType.equals("2") || openType.equals("3") || openType.equals("10")) {
            // The short cast loses nothing, since getRandom returns at most 997.
            userID = (short) LockHelp.getRandom(listString);
        } else {
            if (model == 0) {
                userID = 2000;
            } else {
                userID = 1000;
            }
        }
        return userID;
    }

    /**
     * 根据用户ID开锁方式  获取用户ID
     *
     * @param openType 开锁
     */
    public static short getUserIdForDelOpenType(String openType, int model) {
        short userID;
        // Uses the same four unlock types as getUserIdForAddOpenType but returns 999, which lies
        // outside getRandom's range 1..997 and so never equals an ID handed out when adding. Other
        // types get the same 2000/1000 by model. Calling equals on the constant sends a null
        // openType to the model branch.
        if ("1".equals(openType) || "2".equals(openType) || "3".equals(openType) || "10".equals(openType)) {
            userID = 999;
        } else {
            if (model == 0) {
                userID = 2000;
            } else {
                userID = 1000;
            }
        }
        return userID;
    }

    /**
     * 根据MAC获取订阅ID
     */
    public static String getDevIdForMac(Context con, String mac) {
        // Both lookups must succeed: the sub-device stored for this MAC, then the network device
        // named by its fid. If either is missing the result is "", which LockViewWrapper reads as
        // having no subscription ID.
        ObjSubDevice dev = SQLiteHelpers.getSubDeviceOneForMac(con, mac);
        if (dev == null) {
            return "";
        }
        if (SQLiteHelpers.getNetDeviceOne(con, dev.getFid()) == null) {
            return "";
        }
        return StringUtils.setString(dev.getDevid(), "");
    }

    /**
     * 获取开锁订阅返回结果
     */
    public static int[] getLockResultForSubscribe(String key, int keyType, String value) {
        // Returns [keyType, value] only for key "1003" with keyType 1000 or 1001. Key 1003 with
        // any other keyType gives [keyType, 0], and any other key gives [0, 0]. A value that does
        // not parse as a decimal int puts -1 in slot 1. Example: key "1003", keyType 1000, value
        // "0" gives [1000, 0].
        int[] result = new int[2];
        if ("1003".equals(key)) {
            LogUtils.d("订阅--锁订阅操作结果", "==key==" + key + "==keyType==" + keyType + "==value==" + value);
            result[0] = keyType;
            if (keyType == 1000 || keyType == 1001) {
                int va = -1;
                try {
                    va = Integer.parseInt(value);
                } catch (Exception e) {
                }
                result[1] = va;
            }
        }
        return result;
    }

    /**
     * @param keyType 1010
     * @return [sts, result, pin, pass, key, fard, lock], 不符合时为 null
     */
    public static int[] getLockStsForSubscribe(String key, int keyType, String value) {
        int[] result = null;
        // These all return null: an empty or missing value, a key other than "1010", a keyType
        // other than 1010, or a value that is not exactly four characters. Callers must check for
        // null before indexing.
        if (StringUtils.isNoString(value)) {
            return result;
        }
        if ("1010".equals(key)) {
            if (keyType != 1010) {
                return result;
            }
            if (value.length() != 4) {
                return result;
            }
            result = new int[7];
            // The four characters are two hex bytes: the first becomes sts, the second is a bit
            // field. Either half that fails to parse is read as 0.
            String stsHex = value.substring(0, 2);
            String nStsHex = value.substring(2, 4);
            int sts = 0;
            try {
                sts = Integer.valueOf(stsHex, 16);
            } catch (Exception e) {
            }
            int nSts = 0;
            try {
                nSts = Integer.valueOf(nStsHex, 16);
            } catch (Exception e) {
            }
            // Bits 0 to 5 of the second byte fill slots 1 to 6. Example: value "0A23" gives sts
            // 10, and 0x23 is 100011 in binary, so result 1, pin 1, pass 0, key 0, fard 0, lock 1.
            int result0 = (nSts & 0x01);
            int pin = (nSts >> 1) & 0x01;
            int pass = (nSts >> 2) & 0x01;
            int key1 = (nSts >> 3) & 0x01;
            int fard = (nSts >> 4) & 0x01;
            int lock = (nSts >> 5) & 0x01;
            LogUtils.d("锁订阅", "锁订阅状态结果==bit==" + sts + result0 + pin + pass + key1 + fard + lock);
            result[0] = sts;
            result[1] = result0;
            result[2] = pin;
            result[3] = pass;
            result[4] = key1;
            result[5] = fard;
            result[6] = lock;
        }
        return result;
    }

    /**
     * 根据record_type 获取描述信息ID
     */
    public static int getLockDescFromRecordType(byte record_type) {
        // Any record type not listed below, such as 5, 8 or 10, falls back to lockRecordType8.
        int descID = R.string.lockRecordType8;
        switch (record_type) {
            case 0:
                descID = R.string.lockRecordType0;
                break;
            case 1:
                descID = R.string.lockRecordType1;
                break;
            case 2:
                descID = R.string.lockRecordType2;
                break;
            case 3:
                descID = R.string.lockRecordType3;
                break;
            case 4:
                descID = R.string.lockRecordType4;
                break;
            case 6:
                descID = R.string.lockRecordType6;
                break;
            case 7:
                descID = R.string.lockRecordType7;
                break;
            case 9:
                descID = R.string.lockRecordType9;
                break;
            case 64:
                descID = R.string.lockRecordType64;
                break;
        }
        return descID;
    }

    /**
     * Decodes the status byte. Bit 7 picks the base: 0 when clear, 5 when set. The first set bit
     * among bit 0 (pin), bit 1 (pass), bit 2 (fard) and bit 3 (key), in that priority order, adds
     * 1 to 4. Example: 0x86 has bits 7, 2 and 1 set, so pass wins and the result is 7; 0x00 gives
     * 0.
     */
    public static int getLockType(byte rfr) {
        int lockMode = 1;
        byte byPin = (byte) (rfr & 0x01);
        byte byPass = (byte) ((rfr & 0x02) >> 1);
        byte byFard = (byte) ((rfr & 0x04) >> 2);
        byte byKey = (byte) ((rfr & 0x08) >> 3);

        // rfr is sign-extended when promoted to int, but masking with 0x80 keeps only bit 7, so a
        // negative byte still yields 1 here.
        byte byFirmwareType = (byte) ((rfr & 0x80) >> 7);
        /*!<  锁体类型 >*/
        if (byFirmwareType == 0) {
            lockMode = 0;
            if (byPin == 1) {
                lockMode = 1;
            } else if (byPass == 1) {
                lockMode = 2;
            } else if (byFard == 1) {
                lockMode = 3;
            } else if (byKey == 1) {
                lockMode = 4;
            }

        } else {
            lockMode = 5;
            if (byPin == 1) {
                lockMode = 6;
            } else if (byPass == 1) {
                lockMode = 7;
            } else if (byFard == 1) {
                lockMode = 8;
            } else if (byKey == 1) {
                lockMode = 9;
            }
        }
        return lockMode;
    }

    /**
     * 获取锁类型及标识位
     * @return  [锁类型 (同 getLockType), bit6, bit5]
     */
    public static int[] getLockTypeAll(byte rfr) {
        // Slot 0 follows exactly the rules of getLockType; slot 1 is bit 6 and slot 2 is bit 5,
        // each 0 or 1. Example: 0x22 gives [2, 0, 1].
        int[] model = new int[3];
        byte byPin = (byte) (rfr & 0x01);
        byte byPass = (byte) ((rfr & 0x02) >> 1);
        byte byFard = (byte) ((rfr & 0x04) >> 2);
        byte byKey = (byte) ((rfr & 0x08) >> 3);

        // Shifting before masking isolates a single bit whatever the sign extension of rfr.
        byte byFingerOne2 = (byte) ((rfr >> 5) & 0x01);
        byte byFingerOne1 = (byte) ((rfr >> 6) & 0x01);

        byte byFirmwareType = (byte) ((rfr & 0x80) >> 7);
        /*!<  锁体类型 >*/
        if (byFirmwareType == 0) {
            model[0] = 0;
            if (byPin == 1) {
                model[0] = 1;
            } else if (byPass == 1) {
                model[0] = 2;
            } else if (byFard == 1) {
                model[0] = 3;
            } else if (byKey == 1) {
                model[0] = 4;
            }
        } else {
            model[0] = 5;
            if (byPin == 1) {
                model[0] = 6;
            } else if (byPass == 1) {
                model[0] = 7;
            } else if (byFard == 1) {
                model[0] = 8;
            } else if (byKey == 1) {
                model[0] = 9;
            }
        }
        model[1] = byFingerOne1;
        model[2] = byFingerOne2;
        return model;
    }
}
