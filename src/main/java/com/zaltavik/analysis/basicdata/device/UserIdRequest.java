/*
 * Takes the config request's params and adds the device params, the device id and the customer id
 * from UserState, then sends them to the user-id URL. Retries and the user agent follow
 * ConfigRequest.
 */
package com.zaltavik.analysis.basicdata.device;

import android.content.Context;

import com.zaltavik.analysis.basicdata.session.ConfigRequest;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.net.config.UrlConfig;
import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.DeviceUtil;

import java.util.Map;

/**
 * Asks the server for the user id of this device: sends the device params with the app's params
 * and the customer id.
 */
public class UserIdRequest extends ConfigRequest {

    @Override
    public String getUrl() {
        return UrlConfig.userIdUrl();
    }

    @Override
    public Map getParams() {
        Context context = AnalysisController.getInstance().getContext();
        Map<String, String> params = super.getParams();
        // The device params go in first, so the device id and customer id put below replace any
        // entries that have the same keys.
        params.putAll(DeviceInfo.getDeviceParams(context));
        params.put(StringConfig.KEY_DEVICE_ID, DeviceUtil.getDeviceId(context));
        params.put(StringConfig.KEY_CUSTOMER_ID, AnalysisController.getInstance().getConfig().customerId);
        return params;
    }
}
