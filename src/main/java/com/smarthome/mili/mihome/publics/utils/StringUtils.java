/*
 * Holds string helpers used across the app: blank checks and defaults, money formatting, parsing
 * of "key=value&..." command strings and "x|y,..." chart series, and conversion of numeric codes
 * into localized messages or resource ids. isNoString is the shared emptiness test that most other
 * helpers call before they parse. getErrorMessage also has side effects: for code 401 it schedules
 * a logout and a jump to the login screen, and for code 402 it shows a dialog that does the same.
 * Callers must therefore pass a Context that can show dialogs and start activities.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.main.account.activity.LoginActivity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.utils.helputils.TimeCountHelp;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @描述string
 */

public class StringUtils {

    /**
     * 16进制转ASICC字符
     *
     * @param hexString
     * @return
     */
    public static String hexStr2Str(String hexString) {
        // Only uppercase hex digits are recognized, because lookup is by indexOf in this table.
        String bytes = "0123456789ABCDEF";
        // Each byte takes two characters, so a trailing odd character is ignored.
        int l = hexString.length() / 2;
        byte[] d = new byte[l];
        for (int i = 0; i < l; i++) {
            int pos = i * 2;
            // High digit times 16 plus low digit, e.g. "4F" gives 4*16+15 = 79.
            d[i] = (byte) (bytes.indexOf(hexString.charAt(pos)) * 16 + bytes.indexOf(hexString.charAt(pos + 1)) & 0xff);
        }
        // The bytes are decoded with the platform default charset.
        return new String(d);
    }

    /**
     * 判断string是否为空
     *
     * @param str
     * @return
     */
    public static boolean isNoString(String str) {

        /** ischeck0 -> 判断String是否为空 */
        if (str == null) {
            // Null, whitespace-only, and the literal text "null" all count as empty.
            return true;
        }

        /** ischeck1 -> trim消空 */
        str = str.trim();
        /** ischeck2 -> 判断2次消空为空 */
        if (str.isEmpty()) {
            return true;
        }
        /** ischeck3 -> 空 */
        if ("".equals(str)) {
            return true;
        }
        /** ischeck4 -> 有效空格*/
        if (" ".equals(str)) {
            return true;
        }
        /** ischeck5 -> 字符串null */
        if ("null".equals(str)) {
            // Checked after trimming, so " null " is also treated as empty.
            return true;
        }
        /** ischeck6 -> String长度 */
        if (str.length() <= 0) {
            return true;
        }


        return false;
    }

    /**
     * 大于等于0.00元的命名格式
     *
     * @param moneyString
     * @return
     */
    public static String Format(String moneyString) {
        // Empty or "null" input formats as "0.00" without parsing.
        if (isNoString(moneyString)) {
            return "0.00";
        }
        // DecimalFormat uses the default locale's symbols and half-even rounding; "3.456" becomes
        // "3.46" and "7" becomes "7.00".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");//将数据四舍五入到小数点后两位
        try {
            moneyString = decimalFormat.format(Double.parseDouble(moneyString));
        } catch (Exception e) {
            // Any parse failure, such as "abc", falls back to "0.00" instead of throwing.
            moneyString = "0.00";
        }
        return moneyString;
    }

    /**
     * 判断string 是否为空 为空返回默认string
     *
     * @param str
     * @param def
     * @return
     */
    public static String setString(String str, String def) {
        // Because this goes through isNoString, a blank string or the text "null" also yields def.
        if (isNoString(str)) {
            return def;
        } else {
            return str;
        }
    }


    /**
     * 服务器返回错误值
     *
     * @param num
     * @return
     */
    public static String getErrorMessage(final Context context, int num) {
        // Fallback id kept only for codes listed below; unlisted codes return earlier through the
        // default branch.
        int resid = R.string.error;
        switch (num) {
            case 1:
                resid = R.string.error1;
                break;
            case 2:
                resid = R.string.error2;
                break;
            case 3:
                resid = R.string.error3;
                break;
            case 401:
                // Logout runs two seconds later on a TimeCountHelp timer, while the method returns
                // the logOut1 text at once for the caller to display.
                new TimeCountHelp(2 * 1000, new TimeCountHelp.TimeCountFinishListion() {
                    @Override
                    public void onTimeCountFinishListion() {
                        MiLinkSuperApi.requestUserLogout();
                        MiLinkSuperApi.requestUnSubscribeDevice();
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setClass(context, LoginActivity.class);
                        context.startActivity(intent);
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                }).start();
                // Shown to the user while the delayed logout is pending.
                resid = R.string.logOut1;
                break;
            case 402:
                // Message text is empty for 402 because the dialog below carries the explanation.
                resid = R.string.noString;
                // The dialog is shown as a side effect of looking up the message; the logout only
                // happens when its button is clicked.
                DialogUtils.showNormalDialogOne(context, context.getString(R.string.token_out_time), context.getString(R.string.login_again), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MiLinkSuperApi.requestUserLogout();
                        MiLinkSuperApi.requestUnSubscribeDevice();
                        String userName = UserCache.getUserName();
                        // Looks up the stored user record by the cached name; commType 1
                        // additionally removes its push registration through DongHttpCallbackHelp.
                        if (SQLiteHelpers.getUserOne(context, userName).isCommType() == 1) {
                            DongHttpCallbackHelp.setDongDongPushDel();
                        }
                        Intent intent = new Intent();
                        // NEW_TASK lets the login screen start even when the context is not an
                        // Activity; the Activity, if any, is then finished.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, LoginActivity.class);
                        context.startActivity(intent);
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                });
                break;
            case 10:
                resid = R.string.error10;
                break;

            case 100:
                resid = R.string.error100;
                break;
            case 1004:
                resid = R.string.error1004;
                break;
            case 2001:
                resid = R.string.error2001;
                break;
            case 2002:
                resid = R.string.error2002;
                break;
            case 2003:
                resid = R.string.error2003;
                break;
            case 2004:
                resid = R.string.error2004;
                break;
            case 2005:
                resid = R.string.error2005;
                break;
            case 2006:
                resid = R.string.error2006;
                break;
            case 2007:
                resid = R.string.error2007;
                break;
            case 3000:
                resid = R.string.error3000;
                break;
            case 3001:
                resid = R.string.error3001;
                break;
            case 3002:
                resid = R.string.error3002;
                break;
            case 3003:
                resid = R.string.error3003;
                break;
            case 3004:
                resid = R.string.error3004;
                break;
            case 404:
                resid = R.string.ml_error404;
                break;
            case 4001:
                resid = R.string.error4001;
                break;
            case 4006:
                resid = R.string.error4006;
                break;
            case 4009:
                resid = R.string.error4009;
                break;
            case 4011:
                resid = R.string.error4011;
                break;
            case 4301:
                resid = R.string.error4301;
                break;
            case 4302:
                resid = R.string.error4302;
                break;
            case 4303:
                resid = R.string.error4303;
                break;
            case 4304:
                resid = R.string.error4304;
                break;
            case 6001:
                resid = R.string.error6001;
                break;
            case 6002:
                resid = R.string.error6002;
                break;
            case 6003:
                resid = R.string.error6003;
                break;
            case 6004:
                resid = R.string.error6004;
                break;
            case 6006:
                resid = R.string.error6006;
                break;
            case 255:
                resid = R.string.error255;
                break;
            case 9004:
                resid = R.string.error9004;
                break;
            case 8014:
                resid = R.string.error8014;
                break;
            case 244:
                resid = R.string.error244;
                break;
            case 2100:
                resid = R.string.error2100;
                break;
            case 2101:
                resid = R.string.error2101;
                break;
            case 2102:
                resid = R.string.error2102;
                break;
            case 2103:
                resid = R.string.error2103;
                break;
            case 2104:
                resid = R.string.error2104;
                break;
            case 2105:
                resid = R.string.error2105;
                break;
            case 2106:
                resid = R.string.error2106;
                break;
            case 2108:
                resid = R.string.error2108;
                break;
            case 2109:
                resid = R.string.error2109;
                break;
            case 2110:
                resid = R.string.error2110;
                break;
            default:
                // Unknown codes get the generic errorCode text followed by the number, e.g. code
                // 7777 appends "7777".
                return context.getResources().getString(R.string.errorCode) + num;
        }
        return context.getResources().getString(resid);
    }

    /**
     * 从指令字符串中按key取值
     *
     * @param str
     * @param key
     * @return
     */
    public static String getCodeType(String str, String key) {
        if (isNoString(str)) {
            // Empty input returns "" rather than null, matching the result for a missing key.
            return "";
        } else {
            // Input looks like "a=1&b=2"; getCodeType("a=1&b=2", "b") returns "2".
            String[] strs = str.split("&");
            final HashMap<String, String> map = new HashMap<String, String>();
            for (int i = 0; i < strs.length; i++) {
                if (strs[i].length() > 0) {
                    // Pieces without "=" are skipped; a repeated key keeps its last value because
                    // put overwrites.
                    if (strs[i].contains("=")) {
                        String[] tstr = strs[i].split("=", -1);
                        // Only the text between the first and second "=" is kept as the value.
                        map.put(tstr[0], tstr[1]);
                    }
                }
            }
            // A missing key maps to null, which setString turns into "".
            return setString(map.get(key), "");
        }
    }

    /**
     * 拆分出X轴和Y轴的值
     *
     * @param str
     * @return
     */
    public static HashMap<String, ArrayList<String>> getDataFromString(String str) {
        HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();
        ArrayList<String> valueList = new ArrayList<String>();
        ArrayList<String> axisX = new ArrayList<String>();
        if (!isNoString(str)) {
            // Input looks like "x1|v1,x2|v2"; this yields axisX [x1, x2] and value [v1, v2] in
            // order.
            String[] strs = str.split(",");
            for (int i = 0; i < strs.length; i++) {
                // The pipe is escaped because split takes a regex; an item without "|" throws and
                // the exception reaches the caller.
                String[] fields = strs[i].split("\\|");
                // Both lists grow by one per item, so the same index pairs an x label with its
                // value.
                valueList.add(fields[1]);
                axisX.add(fields[0]);
            }
        }
        map.put("value", valueList);
        map.put("axisX", axisX);
        return map;
    }

    /**
     * 拆分出X轴和Y轴的值
     *
     * @param str
     * @return
     */
    public static HashMap<String, ArrayList<String>> getHjDataFromString(String str) {
        // Items look like "x|value|min|max"; each field goes into its own list under the keys
        // "axisX", "value", "min" and "max".
        HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();
        ArrayList<String> valueList = new ArrayList<String>();
        ArrayList<String> minList = new ArrayList<String>();
        ArrayList<String> maxList = new ArrayList<String>();
        ArrayList<String> axisX = new ArrayList<String>();
        if (!isNoString(str)) {
            String[] strs = str.split(",");
            for (int i = 0; i < strs.length; i++) {
                try {
                    // An exception from a short item is swallowed and the loop continues with the
                    // next item.
                    String[] fields = strs[i].split("\\|");
                    String max = fields[3];
                    valueList.add(fields[1]);
                    minList.add(fields[2]);
                    maxList.add(max);
                    axisX.add(fields[0]);
                } catch (Exception e) {
                }
            }
        }
        map.put("value", valueList);
        map.put("min", minList);
        map.put("max", maxList);
        map.put("axisX", axisX);
        return map;
    }

    /**
     * string 转int
     *
     * @param str
     * @return
     */
    public static int strToInt(String str) {
        // -1 marks both empty and non-numeric input, so a real "-1" cannot be told apart from a
        // failure.
        if (isNoString(str)) {
            return -1;
        }
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return -1;
        }
    }

    public static String toUtf8(String str) {
        String result = null;
        try {
            // Encodes to UTF-8 bytes and decodes them back; UnsupportedEncodingException cannot
            // occur for UTF-8, and if it did the result would stay null.
            result = new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getErrCodeMessageInfrared(int errCode){
        // Returns a string resource id, not text; codes outside 0-3, 254 and 255 map to
        // unknow_abnormal.
        int resid = R.string.unknow_abnormal;
        switch (errCode) {
            case 0:
                resid = R.string.ir_study_status_0;
                break;
            case 1:
                resid = R.string.ir_study_status_1;
                break;
            case 2:
                resid = R.string.ir_study_status_2;
                break;
            case 3:
                resid = R.string.ir_study_status_3;
                break;
            case 254:
                resid = R.string.ir_study_status_254;
                break;
            case 255:
                resid = R.string.ir_study_status_255;
                break;
        }
        return resid;
    }

    /**
     * 服务器返回错误值
     *
     * @param num
     * @return
     */
    public static int getErrorMessageBlueTh(int num) {
        // Returns a resource id for the reduced set of codes; unlisted codes keep the generic
        // error id instead of a code-number message.
        int resid = R.string.error;
        switch (num) {
            case 1:
                resid = R.string.error1;
                break;
            case 3000:
                resid = R.string.error3000;
                break;
            case 3001:
                resid = R.string.error3001;
                break;
            case 3002:
                resid = R.string.error3002;
                break;
            case 3003:
                resid = R.string.error3003;
                break;
            case 3004:
                resid = R.string.error3004;
                break;
        }
        return resid;
    }

    public static String initDeviceSelect(String deviceType){

        return deviceType;
    }

    public static String initDeviceSts(String sts){

        return "";
    }

}
