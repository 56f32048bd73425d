/*
 * Plain public fields with no checks. The requests read appKey, productId, userId and customerId
 * straight from here, so whatever these hold at call time is what gets sent.
 */
package com.zaltavik.analysis.controller;

import java.util.Map;

/**
 * What the SDK knows of the app and its user.
 */
public class UserState {
    public String appId;
    public String appKey;
    public String productId;
    public String userId;
    public String deviceId;
    public String customerId;
    public long lastRefreshTime;
    public boolean disableAccessPrivacyInfo;
    public Map<String, Object> configMap;
    public Map<String, String> extraParams;
    public int appVersionCode;
}
