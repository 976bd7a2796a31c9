/*
 * Pairs a matched component's class name with its kind.
 */
package com.dorvivia.snaillib.apkRun.utils;

public class ComponentResult {
    public String className;
    public ComponentType type;
}
