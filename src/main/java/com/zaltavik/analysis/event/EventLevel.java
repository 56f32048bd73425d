/*
 * Three priority levels, in declaration order from low to mid to high.
 */
package com.zaltavik.analysis.event;

/** 事件优先级 */
public enum EventLevel {
    ALYEventLevel_Low_Prority, ALYEventLevel_Mid_Prority, ALYEventLevel_High_Prority
}
