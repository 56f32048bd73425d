/*
 * Bridges a Unity game to the AppLog analytics SDK through one lazily created instance. It sends
 * user IDs, custom events, header fields and A/B config lookups to static AppLog calls, and sends
 * ad and game-progress telemetry to WhalerGameHelper. Event properties come in either as parallel
 * key and value string arrays or as a JSON string, and both become a JSONObject before sending.
 * init is the only place AppLog.init is called, so it should run before the other forwarding
 * methods, and it needs UnityPlayer.currentActivity to be set.
 */
package com.albelix.rangersapplog;

import android.content.pm.PackageManager;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.WhalerGameHelper;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RangersAppLog {
    private static RangersAppLog sInstance;
    private static String Tag = "RangersAppLog";

    /**
     * Builds the shared instance on the first call and returns that same instance afterwards.
     */
    public static RangersAppLog getInstance() {
        if (sInstance == null) {
            sInstance = new RangersAppLog();
        }
        return sInstance;
    }

    /**
     * filePath goes to InitConfig as its first argument and serverType selects the URI config. An
     * empty uuid leaves the user unique ID unset here, and a null uuid would throw at the equals
     * check.
     */
    public void init(String filePath,String appName, String channel,String uuid,boolean enableLog,int serverType) {
        InitConfig config = new InitConfig(filePath, channel);
        config.setUriConfig(serverType);
        config.setAppName(appName);
        config.setEnablePlay(true);
        try{
            // The app's versionCode, for example 42, is stored as the minor version string "42".
            // If the package lookup fails, the stack trace is printed and init carries on without
            // a minor version.
            config.setVersionMinor(String.valueOf(UnityPlayer.currentActivity.getPackageManager().getPackageInfo(UnityPlayer.currentActivity.getPackageName(),0).versionCode));
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Set before AppLog.init so the flag is already in place while initialisation runs.
        AppLog.setEnableLog(enableLog);
        AppLog.init(UnityPlayer.currentActivity, config);
        if(!uuid.equals("")){
            AppLog.setUserUniqueID(uuid);
        }
    }
    public void setUserUniqueID(String uuid) {
        AppLog.setUserUniqueID(uuid);
    }
    /**
     * Pairs keys[i] with values[i], so keys {"a","b"} with values {"1","2"} sends
     * {"a":"1","b":"2"}. values must be at least as long as keys, or an
     * ArrayIndexOutOfBoundsException escapes. A repeated key overwrites the earlier pair. If put
     * throws a JSONException, the pairs added so far are still sent.
     */
    public void event(String event,String[] keys, String[] values) {
        JSONObject jsonObject = new JSONObject();
        try {
            for(int i=0;i<keys.length;i++){
                jsonObject.put(keys[i], values[i]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3(event, jsonObject);
    }

    /**
     * Parses block as a JSON object and copies each top-level key and value into the map given to
     * AppLog.setHeaderInfo, with nested objects kept as JSONObject values. Invalid JSON is logged
     * under the tag "Error" and no header is set.
     */
    public void SetCustomHeaderBlock(String block){
        try {
            JSONObject jsonObject = new JSONObject(block);
            Log.d(Tag,block);
            HashMap<String,Object> map = new HashMap<String,Object>();
            Iterator it = jsonObject.keys();
            while (it.hasNext()){
                String key = (String)it.next();
                Object value = jsonObject.get(key);
                map.put(key,value);
            }
            AppLog.setHeaderInfo(map);
        }catch (Exception e){
            Log.e("Error",e.toString());
        }
    }

    /**
     * If json fails to parse, the error is logged under "Error" and no event is sent.
     */
    public void eventJson(String event,String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Log.d(Tag,json);
            AppLog.onEventV3(event, jsonObject);
        }catch (Exception e){
            Log.e("Error",e.toString());
        }
    }

    /**
     * Returns the A/B value the SDK holds for key, with defVal as the fallback argument, and logs
     * the result as key:value.
     */
    public int GetAbConfigInt(String key,int defVal){
        int value = AppLog.getAbConfig(key,defVal);
        Log.d(Tag,key+":"+Integer.toString(value));
        return value;
    }

    public boolean GetAbConfigBool(String key,boolean defVal){
        // The Boolean is unboxed on return, so a null result would surface as a
        // NullPointerException.
        Boolean value = AppLog.getAbConfig(key,defVal);

        return value;
    }

    public String GetAbConfigString(String key,String defVal){
        String value = AppLog.getAbConfig(key,defVal);
        return value;
    }

    public void adRequest(int ad_id,int ad_type,int ration_type,String material_id,int reason,String[] keys,String[] values){
        WhalerGameHelper.adRequest(ad_id, ad_type, ration_type, material_id, reason, null);
    }

    /**
     * Shorter form that delegates to the overload above with null keys and values.
     */
    public void adRequest(int ad_id,int ad_type,int ration_type,String material_id,int reason){
        adRequest(ad_id,ad_type,ration_type,material_id,reason,null,null);
    }

    /**
     * Like the other ad methods, passes its arguments to the helper in the same order and adds
     * null as the final argument.
     */
    public void adSend(int ad_id,int ad_type,int ration_type,String material_id,int result,String reason){
        WhalerGameHelper.adSend(ad_id,ad_type,ration_type,material_id,result,reason,null);
    }

    public void adButtonShow(int ad_id,int ad_type,int ration_type,String material_id,String view_name,String id,int reason){
        WhalerGameHelper.adButtonShow(ad_id,ad_type,ration_type,material_id,view_name,id,reason,null);
    }

    public void adButtonClick(int ad_id,int ad_type,int ration_type,String material_id,String view_name,String id,int reason){
        WhalerGameHelper.adButtonClick(ad_id,ad_type,ration_type,material_id,view_name,id,reason,null);
    }

    public void adShow(int ad_id,int ad_type,int ration_type,String material_id,String is_success,String scene_session_id,int result,String reason){
        WhalerGameHelper.adShow(ad_id,ad_type,ration_type,material_id,is_success,scene_session_id,result,reason,null);
    }

    public void adShowEnd(int ad_id,int ad_type,int ration_type,String material_id,String scene_session_id,String watchCompleteReason,String jumpPage,int state_code){
        WhalerGameHelper.adShowEnd(ad_id,ad_type,ration_type,material_id,scene_session_id,watchCompleteReason,jumpPage,state_code,null);
    }

    /**
     * Static, unlike the ad methods, so it is called on the class rather than through getInstance.
     */
    public static void levelUp(int game_level,int character_level,int character_gender,int character_profession,String pve_type_name,int pve_level){
        WhalerGameHelper.levelUp(game_level,character_level,character_gender,character_profession,pve_type_name,pve_level,null);
    }

    public static void sceneLevUp(int game_level, int character_level, int character_gender, int character_profession, String pve_type_name, int pve_level, int player_attr_category){
        WhalerGameHelper.sceneLevUp(game_level,character_level,character_gender,character_profession,pve_type_name,pve_level,player_attr_category,null);
    }

    public static void purchase(int purchase_source,int game_level,int character_level,String purchase_type_name,String purchase_content_name,String currency_type_name,int currency_amount,String purchase_cat_name,String purchase_detail_type_name,String pay_channel_name,int purchase_status,String[] keys,String[] values){
        WhalerGameHelper.purchase(purchase_source,game_level,character_level,purchase_type_name,purchase_content_name,currency_type_name,currency_amount,purchase_cat_name,purchase_detail_type_name,pay_channel_name,purchase_status,null);
    }
    static  public void gameInitInfo(int game_init_operate_type,int game_sub_systemid,int init_operate_result,String geo,int login_type,String[] keys,String[] values){
        WhalerGameHelper.gameInitInfo(game_init_operate_type,game_sub_systemid,init_operate_result,geo,login_type,null);
    }
}
