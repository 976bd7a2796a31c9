/*
 * Kind of a component: an activity or a service.
 */
package com.dorvivia.snaillib.apkRun.utils;

public enum ComponentType {
    ACTIVITY, SERVICE
}
