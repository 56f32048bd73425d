/*
 * Adds nothing to the result listener; it only gives pay-layer callbacks a type of their own.
 */
package com.zaltavik.analysis.basicdata.payuserlayer;

import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;

public interface PayUserLayerDataListener extends AFConversionDataResultListener {
}
