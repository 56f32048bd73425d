/*
 * Adds nothing to the result listener; it only gives ab-test callbacks a type of their own.
 */
package com.zaltavik.analysis.basicdata.abtest;

import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;

public interface UserAbTestDataListener extends AFConversionDataResultListener {
}
