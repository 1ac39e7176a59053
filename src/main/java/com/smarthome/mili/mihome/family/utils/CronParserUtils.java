/*
 * Converts between schedule choices and cron strings whose fields are second, minute, hour, day of
 * month, month, day of week and an optional year. getCronTime joins a list of selected days with
 * an hour and minute into such a string. getTimeFromCronString pulls one field back out for
 * display, and translateToChinese renders a whole expression as a Chinese phrase. Both readers
 * split on single spaces, so fields must be separated by exactly one space.
 */
package com.smarthome.mili.mihome.family.utils;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class CronParserUtils {
    /**
     * Always produces seven fields starting with second 0, so hour "8" and minute "30" begin "0 30
     * 8 ". The repeater list picks the date part. It must not be empty: with no entries the
     * joining branch calls substring(0, -1) and throws StringIndexOutOfBoundsException.
     */
    public static String getCronTime(ArrayList<String> repeater, String hour, String min) {
        String strRep = "0 " + min + " " + hour + " ";
        // A single entry containing a space marks a one-time run. Only the space is checked and
        // the entry's text is not used; today's date from the device clock fills the remaining
        // fields.
        if (repeater.size() == 1 && repeater.get(0).contains(" ")) {
            Calendar calendar = Calendar.getInstance();
            strRep += calendar.get(Calendar.DAY_OF_MONTH) + " ";
            // Calendar months count from 0, so one is added to get the 1-12 month number.
            strRep += (calendar.get(Calendar.MONTH) + 1) + " ";
            // Calendar.DAY_OF_WEEK is 1 for Sunday, so subtracting one gives 0 for Sunday through
            // 6 for Saturday.
            strRep += (calendar.get(Calendar.DAY_OF_WEEK) - 1) + " ";
            strRep += calendar.get(Calendar.YEAR);

        } else if (repeater.size() == 7) {
            // Seven selected days means every day: day of month and month are "*", day of week is
            // "?", and year is "*".
            strRep += "* * ? *";
        } else if (repeater.size() == 5) {
            // With five days, a list holding "6" or "7" is joined as given, so
            // ["1","2","3","6","7"] becomes "? * 1,2,3,6,7 *" and ["1","2","3","4","6"] becomes
            // "? * 1,2,3,4,6 *". Only the five days 1 to 5 give the range 1-5.
            if (repeater.contains("6") || repeater.contains("7")) {
                String days = "";
                for (int i = 0; i < repeater.size(); i++) {
                    days += repeater.get(i) + ",";
                }
                days = days.substring(0, days.length() - 1);
                strRep += "? * " + days + " *";
            } else {
                strRep += "? * 1-5 *";
            }
        } else {
            // Any other count joins the entries in list order with commas and trims the trailing
            // comma, so ["2","4"] with hour 8 and minute 30 gives "0 30 8 ? * 2,4 *".
            String days = "";
            for (int i = 0; i < repeater.size(); i++) {
                days += repeater.get(i) + ",";
            }
            days = days.substring(0, days.length() - 1);
            strRep += "? * " + days + " *";
        }
        LogUtils.d("拼接出cron字符串", "str=" + strRep);
        return strRep;
    }

    /**
     * 获取 Cron Expression的时，分 到用户界面显示
     */
    public static String getTimeFromCronString(String cronString, String type) {

        StringBuilder sb = new StringBuilder();
        LogUtils.d("插座定时解析==", "*******" + cronString);

        //解析分脚本定时的时间
        String[] cronSplitStr = cronString.split(" ");

        // Only 6- or 7-field expressions are read; any other length, or an unknown type name,
        // leaves the builder empty.
        if (cronSplitStr.length == 6 || cronSplitStr.length == 7) {
            if (type.equals("Minutes")) {
                if (!cronSplitStr[1].equals("*")) {
                    String smin = cronSplitStr[1];
                    try {
                        // A numeric minute below 10 is padded to two digits, so "5" shows as "05".
                        // Non-numeric text such as a range is kept unchanged, and "*" yields
                        // nothing.
                        int min1 = Integer.parseInt(smin);
                        if (min1 < 10) {
                            smin = "0" + min1;
                        }
                    } catch (Exception e) {

                    }
                    sb.append(smin).append("");
                } else {
                    sb.append("");
                }
            } else if (type.equals("Hours")) {
                if (!cronSplitStr[2].equals("*")) {
                    String shour = cronSplitStr[2];
                    try {
                        int hour1 = Integer.parseInt(shour);
                        if (hour1 < 10) {
                            shour = "0" + hour1;
                        }
                    } catch (Exception e) {

                    }
                    sb.append(shour).append("");
                } else {
                    sb.append("");
                }
            } else if (type.equals("DayofMonth")) {
                // Day of month gives nothing for "?" or "*", otherwise the raw field text.
                if (!cronSplitStr[3].equals("?")) {
                    if (!cronSplitStr[3].equals("*")) {
                        sb.append(cronSplitStr[3]).append("");
                    } else {
                        sb.append("");
                    }
                }
            } else if (type.equals("Month")) {
                if (!cronSplitStr[4].equals("*")) {
                    sb.append(cronSplitStr[4]).append("");
                } else {
                    sb.append("");
                }
            } else if (type.equals("DayofWeek")) {
                // Here 1 is Sunday and 7 Saturday. "*", "?" or all seven days show the every-day
                // label, "2,3,4,5,6" shows the workday label and "1,7" the weekend label.
                if (!cronSplitStr[5].equals("*") && !cronSplitStr[5].equals("?") && !cronSplitStr[5].equals("1,2,3,4,5,6,7")) {
                    if (cronSplitStr[5].equals("2,3,4,5,6")) {
                        sb.append(AppHolder.getString(R.string.workDay));
                    } else if (cronSplitStr[5].equals("1,7")) {
                        sb.append(AppHolder.getString(R.string.ml_weekend));
                    } else if (!cronSplitStr[5].equals("*") && !cronSplitStr[5].equals("?")) {
                        char[] tmpArray = cronSplitStr[5].toCharArray();
                        LogUtils.d("解析:", "tmpArray=" + tmpArray);

                        // Other values are expanded one character at a time: digits become weekday
                        // names, '-' becomes "至" and commas or other characters are copied. So
                        // "2-4" gives "周一至周三" and "2,4" gives "周一,周三".
                        for (char c : tmpArray) {
                            if (c != '-') {
                                switch (c) {
                                    case '1':
                                        sb.append("周日");
                                        break;
                                    case '2':
                                        sb.append("周一");
                                        break;
                                    case '3':
                                        sb.append("周二");
                                        break;
                                    case '4':
                                        sb.append("周三");
                                        break;
                                    case '5':
                                        sb.append("周四");
                                        break;
                                    case '6':
                                        sb.append("周五");
                                        break;
                                    case '7':
                                        sb.append("周六");
                                        break;
                                    default:
                                        sb.append(c);
                                        break;
                                }
                            } else {
                                sb.append("至");
                            }

                        }
                    }
                } else {
                    sb.append(AppHolder.getString(R.string.everyDay));
                }
            } else if (type.equals("Year")) {
                // Year is only present in a 7-field expression; a 6-field one yields an empty
                // result.
                if (cronSplitStr.length == 7) {
                    if (!cronSplitStr[6].equals("*")) {
                        sb.append(cronSplitStr[6]).append("");
                    } else {
                        sb.append("");
                    }
                }
            }


        }
        return StringUtils.setString(sb.toString(), "0");
    }

    /**
     * 将cron表达式 直接转成成中文
     * @param cronString cron表达式
     * @return 中文描述
     */
    public static String translateToChinese(String cronString){
        // Null or empty input returns a fixed message instead of a translation. A field count
        // other than 6 or 7 returns an empty string.
        if (cronString ==null ||cronString.length()<1){
            return "cron表达式为空";
        }
        //解析分脚本定时的时间
        String[] cronSplitStr = cronString.split(" ");
        StringBuilder sb = new StringBuilder();
        // Fields are emitted from year down to second, and "*" becomes the every-unit word, so "0
        // 30 8 ? * 1-5 *" becomes "每年每月周一至周五8时30分0秒".
        if (cronSplitStr.length == 6 || cronSplitStr.length == 7) {
            if (cronSplitStr.length==7){
                if (!cronSplitStr[6].equals("*")) {
                    sb.append(cronSplitStr[6]).append("年");
                } else {
                    sb.append("每年");
                }
            }
            if (!cronSplitStr[4].equals("*")) {
                sb.append(cronSplitStr[4]).append("月");
            } else {
                sb.append("每月");
            }

            if (!cronSplitStr[5].equals("*") && !cronSplitStr[5].equals("?")) {
                char[] tmpArray = cronSplitStr[5].toCharArray();
                LogUtils.d("解析:", "tmpArray=" + tmpArray);
                // Digits map with 1 as Monday through 7 as Sunday, a different numbering from
                // getTimeFromCronString. '-' becomes "至" and other characters are copied.
                for (char c : tmpArray) {
                    if (c != '-') {
                        switch (c) {
                            case '1':
                                sb.append("周一");
                                break;
                            case '2':
                                sb.append("周二");
                                break;
                            case '3':
                                sb.append("周三");
                                break;
                            case '4':
                                sb.append("周四");
                                break;
                            case '5':
                                sb.append("周五");
                                break;
                            case '6':
                                sb.append("周六");
                                break;
                            case '7':
                                sb.append("周日");
                                break;
                            default:
                                sb.append(c);
                                break;
                        }
                    } else {
                        sb.append("至");
                    }

                }
            }
            // A day-of-month "?" adds nothing, since the weekday part already carries the
            // schedule.
            if (!cronSplitStr[3].equals("?")) {
                if (!cronSplitStr[3].equals("*")) {
                    sb.append(cronSplitStr[3]).append("日");
                } else {
                    sb.append("每日");
                }
            }
            if (!cronSplitStr[2].equals("*")) {
                sb.append(cronSplitStr[2]).append("时");
            } else {
                sb.append("每时");
            }
            if (!cronSplitStr[1].equals("*")) {
                sb.append(cronSplitStr[1]).append("分");
            } else {
                sb.append("每分");
            }
            if (!cronSplitStr[0].equals("*")) {
                sb.append(cronSplitStr[0]).append("秒");
            } else {
                sb.append("每秒");
            }
        }
        return sb.toString();
    }
}
