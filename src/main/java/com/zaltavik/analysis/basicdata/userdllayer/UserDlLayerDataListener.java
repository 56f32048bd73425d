/*
 * Adds nothing to the result listener; it only gives deep-link layer callbacks a type of their
 * own.
 */
package com.zaltavik.analysis.basicdata.userdllayer;

import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;

public interface UserDlLayerDataListener extends AFConversionDataResultListener {
}
