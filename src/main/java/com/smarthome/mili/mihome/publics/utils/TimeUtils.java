/*
 * Converts between Unix timestamps in seconds or milliseconds, "yyyy-MM-dd HH:mm:ss" strings, and
 * shorter display forms. All formatting uses a new SimpleDateFormat on each call in the default
 * time zone. Most stamp-to-string helpers swallow parse errors and return either the input, an
 * empty string, or the current time instead. The parse helpers throw ParseException. getTimeByte
 * and getTimeByteNow build a compact twelve-digit "yyMMddHHmmss" string, falling back to the
 * current time when the input is unusable.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.content.Context;

import com.smarthome.mili.mihome.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/***
 * 时间转换工具类
 *
 */
public class TimeUtils {

	/**
	 * 获取当前时间戳，秒
	 * @return
	 */
	public static long getNowStamp(){
		// Integer division drops the milliseconds, truncating toward the earlier second.
		return System.currentTimeMillis()/1000;
	}

/***************时间格式转换**************/

	/**
	 * 转换时间字符串到时间戳：2016-08-11 16:54:32 ==> 1470905672（秒）
	 * @param time
	 * @return
	 * @throws ParseException
	 */
	public static String dateToStamp(String time) throws ParseException {
		// The text is read in the device's default time zone, so the same string gives different
		// stamps on devices in different zones.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = simpleDateFormat.parse(time);
		long ts = date.getTime();
		// Seconds as a decimal string; ParseException from a bad string reaches the caller.
		return String.valueOf(ts/1000);
	}

	/**
	 * 转换时间字符串到时间戳(毫秒))：2016-08-11 16:54:32 ==> 1470905672000（毫秒）
	 *
	 * @param time
	 * @return
	 * @throws ParseException
	 */
	public static long dateToStamp13(String time) throws ParseException {
		// Same parsing as dateToStamp but keeps milliseconds as a long.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = simpleDateFormat.parse(time);
		return date.getTime();
	}

	/**
	 *
	 * @param time
	 * @param format "yyyy-MM-dd"
	 * @return
	 * @throws ParseException
	 */
	public static long dateToStamp13(String time, String format) throws ParseException {
		// The pattern is caller-supplied, e.g. "yyyy-MM-dd" reads a date at midnight local time.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		Date data = simpleDateFormat.parse(time);
		return data != null ? data.getTime() : 0;
	}

	/**
	 * 时间戳转换时间格式：时间戳是秒 2016-08-11 16:54:32
	 */
	public static String stampToDateStr(String stamp) {
		// Starts from the input so that a non-numeric stamp is returned unchanged rather than as
		// an error.
		String res = stamp;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// The value is seconds and is multiplied by 1000 because Date expects milliseconds.
			long lt = new Long(stamp);
			Date date = new Date(lt * 1000);
			res = simpleDateFormat.format(date);
		}
		catch (Exception e){
		}
		return res;
	}

	/**
	 * 获取日期转换时间格式：2016/08/11 16:54
	 */
	public static String stampToDateStrFor01(String stamp) {
		String res = stamp;
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			long lt = new Long(stamp);
			Date date = new Date(lt * 1000);
			res = simpleDateFormat.format(date);
			// Dashes become slashes only in the date part; the pattern puts no dash in the time
			// part.
			res = res.replace("-","/");
		}
		catch (Exception e){
		}
		return res;
	}

	/**
	 * 时间戳转换时间格式：时间戳是毫秒数值 08-11 16:54
	 */
	public static String stampToDateStr13(String stamp,Context context) {
		//2016-08-11 17:16:34
		String res = "";
		// Any failure leaves res as "", so callers get an empty label for a bad stamp.
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Unlike the other helpers this stamp is already in milliseconds, so there is no
			// multiplication.
			long lt = new Long(stamp);
			Date date = new Date(lt);
			String timeStr = simpleDateFormat.format(date);
			String[] dateAndTime = timeStr.split(" ");
			String[] dateFields = dateAndTime[0].split("-");
			String[] timeFields = dateAndTime[1].split(":");
			// Rebuilt as month, localized month suffix, day, localized day suffix, a space, then
			// hour:minute; seconds are dropped.
			res = dateFields[1]+context.getResources().getString(R.string.dialog_out_M)+dateFields[2]+context.getResources().getString(R.string.dialog_out_D)+" "+timeFields[0]+":"+timeFields[1];
		}
		catch (Exception e){
		}
		return res;
	}

	/**
	 * 时间戳转换时间格式：时间戳是毫秒数值 08-11 16:54
	 */
	public static String stampToDateStr_HM(String stamp,Context context) {
		String res = "";
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			long lt = new Long(stamp);
			Date date = new Date(lt);
			String timeStr = simpleDateFormat.format(date);
			String[] dateAndTime = timeStr.split(" ");
			String[] dateFields = dateAndTime[0].split("-");
			String[] timeFields = dateAndTime[1].split(":");
			res = dateFields[1]+context.getResources().getString(R.string.dialog_out_M)+dateFields[2]+context.getResources().getString(R.string.dialog_out_D)+" "+timeFields[0]+":"+timeFields[1];
		}
		catch (Exception e){
		}
		return res;
	}

	/**
	 * 时间戳转换时间格式：时间戳是秒 2016-08-11
	 */
	public static String stampToDateStr_YMD(String stamp) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date;
		try {
			long lt = new Long(stamp);
			date = new Date(lt * 1000);
		}catch (Exception e){
			// A bad stamp falls back to the current time, so the result is always a valid date
			// string.
			date = new Date();
		}
		return simpleDateFormat.format(date);
	}

	/**
	 * 时间戳转换时间格式：时间戳是秒 16:54
	 */
	public static String stampToDateStr_HM(String stamp) {
		// Same seconds-based conversion as stampToDateStr_YMD, with the current time as fallback.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
		Date date;
		try {
			long lt = new Long(stamp);
			date = new Date(lt * 1000);
		}catch (Exception e){
			date = new Date();
		}
		return simpleDateFormat.format(date);
	}

	/**
	 * 时间戳转换时间格式：时间戳是秒 16:54:32
	 */
	public static String stampToDateStr_HMS(String stamp) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
		Date date;
		try {
			long lt = new Long(stamp);
			date = new Date(lt * 1000);
		}catch (Exception e){
			date = new Date();
		}
		return simpleDateFormat.format(date);
	}

	/**
	 * 时间戳转换时间   1470905672（秒） 2016-08-11 16:54:32
	 */
	public static Date stampToDate(String stamp) {
		// Returns a Date rather than text; a non-numeric stamp yields the current moment.
		Date date;
		try{
			long lt = new Long(stamp);
			date = new Date(lt*1000);
		}
		catch (Exception e){
			date = new Date();
		}
		return date;
	}

	//设置时间：字节
	public static String getTimeByte(String time){
		// Empty input falls back to the current time, so the result is never empty.
		if(StringUtils.isNoString(time)){
			return getTimeByteNow();
		}

		String[] ts = time.split(" ");
		// Requires a date part and a time part separated by a space.
		if(ts.length < 2){
			return getTimeByteNow();
		}

		String datePart = ts[0];
		String timePart = ts[1];

		String [] dateFields = datePart.split("-");
		String [] timeFields = timePart.split(":");
		// Both parts need three fields, otherwise the current time is used.
		if(dateFields.length < 3 || timeFields.length < 3){
			return getTimeByteNow();
		}

		//年
		String year = dateFields[0];
		// Keeps the last two digits of a four-digit year; a shorter year becomes "19".
		if(year.length() >= 4){
			year = year.substring(2,4);
		}else{
			year = "19";
		}
		// Concatenates the fields without separators, e.g. "2016-08-11 16:54:32" gives
		// "160811165432"; field widths are copied as they appear in the input.
		return year+dateFields[1]+dateFields[2]+timeFields[0]+timeFields[1]+timeFields[2];
	}

	//当前时间:字节
	public static String getTimeByteNow(){
		Date date = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = simpleDateFormat.format(date);
		// Calls back into getTimeByte with a freshly formatted string that always passes its
		// checks, so the two methods do not recurse again.
		return getTimeByte(time);
	}

	/**
	 * 获取当前时间的数据组合
	 */
	private void getNowTime(){
		Calendar mCalendar= Calendar.getInstance();
		int mYear = mCalendar.get(Calendar.YEAR); // 获取当前年份
		int mMonth = mCalendar.get(Calendar.MONTH) + 1;// 获取当前月份
		int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
		int mhour = mCalendar.get(Calendar.HOUR_OF_DAY);// 获取当前小时的24小时
		int mminute = mCalendar.get(Calendar.MINUTE);// 获取当前分钟
		int msecond = mCalendar.get(Calendar.SECOND);// 获取当前秒钟
	}

	/**
	 * 根据指定年月获取该月的第一天
	 * @param year
	 * @param month
	 * @return
	 */
	public static String getFirstDayOfMonth(int year,int month){
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		// Calendar months start at 0, so a 1-based month is shifted down by one.
		cal.set(Calendar.MONTH, month-1);
		// Only the day of the month is returned, as a two-digit string, so this always yields
		// "01".
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateText = sdf.format(cal.getTime());
		String[] dateFields = dateText.split("-");
		return dateFields[2];
	}

	/**
	 * 根据指定年月获取该月的最后一天
	 * @param year
	 * @param month
	 * @return
	 */
	public static String getLastDayOfMonth(int year,int month){
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month-1);
		// getActualMaximum accounts for month length and leap years, e.g. month 2 in a leap year
		// yields "29".
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateText = sdf.format(cal.getTime());
		String[] dateFields = dateText.split("-");
		// Splits the formatted date and returns its day field only.
		return dateFields[2];
	}

	/**
	 * 网络时间获取未启用，固定返回0
	 * @return
	 */
	public static long getNetTime(){
		long[] tl = {0};
		return tl[0];
	}

}
