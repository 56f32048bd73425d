/*
 * One shared static value that any class may read or assign.
 */
package com.zaltavik.analysis.basicdata;

/**
 * The user's ab-test value, sent as "ab" with later requests.
 */
public class AbTestConfig {
    public static String abTestValue = "";
}
