/*
 * Reuses ConversionRequest as it is, passing the body through its constructor, and changes only
 * the URL to the deep-link layer endpoint.
 */
package com.zaltavik.analysis.basicdata.userdllayer;

import com.zaltavik.analysis.basicdata.conversion.ConversionRequest;
import com.zaltavik.analysis.net.config.UrlConfig;

/**
 * Posts the encoded deep-link data, as ConversionRequest posts the attribution data.
 */
public class UserDlLayerRequest extends ConversionRequest {

    public UserDlLayerRequest(String body) {
        super(body);
    }

    @Override
    public String getUrl() {
        return UrlConfig.dlLayerUrl();
    }
}
