/*
 * Adds nothing to the result listener; it only gives ad-layer callbacks a type of their own.
 */
package com.zaltavik.analysis.basicdata.useradlayer;

import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;

public interface UserAdLayerDataListener extends AFConversionDataResultListener {
}
