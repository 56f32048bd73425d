/*
 * Builds analytics events and the encrypted strings that carry them. buildEvent takes the app
 * version, device id and encrypted extra params via AnalysisController and packs them into a
 * PendingEvent. That event's value is a record separated by StringConfig.SOH and ending in ';'.
 * toInsert turns a PendingEvent into a CursorEvent holding an INSERT statement for
 * StringConfig.TABLE_NAME. encodeMap and encodeList flatten maps into bracketed key:value text,
 * sanitize the values of delimiter characters, and encrypt the result through encodeString and
 * JsonEncryptor.
 */
package com.zaltavik.analysis.event;

import android.text.TextUtils;

import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.database.order.CursorEvent;
import com.zaltavik.analysis.database.order.DbOrderType;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.DeviceUtil;
import com.zaltavik.analysis.utils.crypto.JsonEncryptor;

import java.util.List;
import java.util.Map;

public class EventEncoder {
	public static PendingEvent buildEvent(String eventKey,int eventCode,EventLevel level,String appendString){
		PendingEvent event = new PendingEvent();
		appendString = appendString==null?"":appendString;
		
		final int versionCode = DeviceInfo.getAppVersionCode(AnalysisController.getInstance().getContext());
		String extraStr = null;
		// Without a config, extraStr stays null; encodeMap also returns null for empty params, and
		// joinFields turns either null into an empty field.
		if(AnalysisController.getInstance().getConfig()!=null){
			//extra参数随事件上报
			extraStr = encodeMap(AnalysisController.getInstance().getConfig().extraParams);
		}
		String deviceId = DeviceUtil.getDeviceId();
		event.deviceId = deviceId; //带deviceId
		event.key = eventKey;
		// The timestamp inside value and event.time come from separate clock reads, so they can
		// differ by a few milliseconds.
		event.value = joinFields(versionCode, eventCode, System.currentTimeMillis(), eventKey, appendString, extraStr,deviceId);
        //带appendString字段,带deviceId
		event.flag = 1;
		event.level = levelCode(level);
		event.time = System.currentTimeMillis();
		return event;
	}
	/** 组装数据字段：versionCode、eventCode、time、eventKey、appendString、extraStr、deviceId，以';'结尾 */
	private static String joinFields(int versionCode,int eventCode,long time,String eventKey,String appendString,String extraStr,String deviceId){
		// Example: versionCode 12, eventCode 5, time 1000, key pay, empty append and extra, and
		// deviceId d1 give 12S5S1000SpaySSSd1; where each S marks a StringConfig.SOH.
		StringBuilder fields = new StringBuilder();
		appendString = appendString==null?"":appendString;
		extraStr = extraStr==null?"":extraStr;

		fields.append(String.valueOf(versionCode));
		fields.append(StringConfig.SOH);
		fields.append(String.valueOf(eventCode));
		fields.append(StringConfig.SOH);
		fields.append(String.valueOf(time));
		fields.append(StringConfig.SOH);
		fields.append(eventKey);
		fields.append(StringConfig.SOH);
		fields.append(appendString);
		fields.append(StringConfig.SOH);
		fields.append(extraStr);
		// A null deviceId drops both the separator and the field, so the record then has six
		// fields instead of seven.
		if(deviceId!=null){
			fields.append(StringConfig.SOH);
			fields.append(deviceId);
		}
		fields.append(';');
		return fields.toString();
	}
	/** 事件优先级 */
	private static int levelCode(EventLevel level){
		// Low maps to 1, Mid to 2, and any other level, including null, to 3.
		int type = 3;
		if (level ==EventLevel.ALYEventLevel_Low_Prority) {
			type = 1;
		} else if(level == EventLevel.ALYEventLevel_Mid_Prority) {
			type = 2;
		}
		return type;
	}
	
	/** 将特殊字符替换为'_'；tagType为1或4时只替换空格、逗号和引号 */
	private static String sanitize(String str, int tagType) {
		try {
			if (TextUtils.isEmpty(str)) return "";
			// Tag types 1 and 4 get the short list. Every other value, including the 2 passed by
			// encodeMap and encodeList, also replaces ^ ` [ ] : ; which those encoders use as
			// delimiters.
			if (tagType == 1 || tagType == 4) {
				str = str.replace(' ', '_');
				str = str.replace(',', '_');
				str = str.replace('\'', '_');
				str = str.replace('\"', '_');
			}
			else {
				str = str.replace(' ', '_');
				str = str.replace('^', '_');
				str = str.replace('`', '_');
				str = str.replace('[',  '_');
				str = str.replace(']',  '_');
				str = str.replace(',', '_');
				str = str.replace(':', '_');
				str = str.replace(';', '_');
				str = str.replace('\'','_');
				str = str.replace('\"', '_');
			}
			return str;
		} catch (Throwable ex) {}
		// Any Throwable during replacement yields an empty string.
		return "";
	}
	
	/** 将Map拼装成字符串并加密，失败时返回null */
	public static String encodeMap(Map<String, String> map) {
		String dataString = null;
		// A null or empty map returns null without encryption.
		if (map == null || map.isEmpty()) return dataString;
		try {
			StringBuilder pairs = new StringBuilder();
			pairs.append('[');
			for (Map.Entry<String, String> p : map.entrySet()) {
				String key = p.getKey();
				String val = p.getValue();
				// Only values are sanitized and keys are appended as given; e.g. a value "x y"
				// under key a becomes a:x_y followed by a backtick.
				val = sanitize(val, 2);
				pairs.append(key).append(':').append(val).append('`');
			}
			// Removes the backtick after the last pair, so {a=1,b=2} yields [a:1`b:2], in the
			// map's iteration order, before encryption.
			pairs.deleteCharAt(pairs.length() - 1);
			pairs.append(']');
			dataString = pairs.toString().trim();

			//对dataString,进行字符串加密处理
			dataString = encodeString(dataString);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return dataString;
	}

	/** 加密字符串，超过32768个字符时返回null */
	public static String encodeString(String dataString) {
		// Strings longer than 32768 characters are not encrypted and give null; dataString must be
		// non-null.
		if (dataString.length() > 32768) {
			return null;
		}
		return JsonEncryptor.encrypt(dataString);
	}
	
	/** 生成插入事件数据的数据库指令 */
	public static CursorEvent toInsert(PendingEvent event) {
		CursorEvent one = new CursorEvent();
		one.orderType = DbOrderType.ALYDBOrderTypeInsertData;
		
		// The passed event is normalized in place: a null deviceId becomes empty, flag is forced
		// to 1, and a zero time takes the current clock.
		if(event.deviceId==null){ //兼容空值
			event.deviceId = "";
		}
		if(event.flag!=1){
			event.flag = 1;
		}
		if(event.time==0){
			event.time = System.currentTimeMillis();
		}
		// Key, value and deviceId are embedded as quoted SQL text after escapeSql, while flag,
		// level and time are written as bare numbers.
		one.sql = StringConfig.SQL_INSERT_INTO+StringConfig.TABLE_NAME+StringConfig.SQL_STAT_COLUMNS+escapeSql(event.key)+"',"
				+event.flag+",'"+escapeSql(event.value)+"','"+escapeSql(event.deviceId)+"',"+event.level+","+event.time+")";
		one.tableName = StringConfig.TABLE_NAME;
		return one;
	}

	/** 转义SQL字符串中的单引号 */
	private static String escapeSql(String str) {
		// Each single quote is doubled, e.g. it's becomes it''s; null stays null and would be
		// concatenated as the text null.
		return str == null ? null : str.replace("'", "''");
	}
	
	/** 将多条事件数据拼装成字符串并加密 */
	public static String encodeList(List<Map<String,String>> list) {
		if (list == null) return null;
		//1.拼装字符串
		StringBuilder sb = new StringBuilder();
		sb.append('[');
		for (Map<String, String> p:list) {
			// Null or empty maps are skipped and add no separator.
			if (p == null || p.isEmpty()) continue;
			StringBuilder pairs = new StringBuilder();
			for (Map.Entry<String, String> pp : p.entrySet()) {
				String key = pp.getKey();
				String val = pp.getValue();
				val = sanitize(val, 2);
				pairs.append(key).append(':').append(val).append('`');
			}
			pairs.deleteCharAt(pairs.length() - 1);
			sb.append(pairs.toString());
			// Every kept map, including the last, is followed by ^, so two maps give [a:1^b:2^]
			// before encryption; an empty list gives [].
			sb.append('^');//数据与数据之间加^做分隔
		}
		sb.append(']');
		//2.对整个字符串进行一次加密
		return encodeString(sb.toString().trim());
	}
	
}
