/*
 * Holds one component's intent-filter match data, with its class name and kind.
 */
package com.dorvivia.snaillib.apkRun.runtime.manifest;

import com.dorvivia.snaillib.apkRun.utils.ComponentType;

import java.util.List;

class ComponentFilter {
    String action;
    List<String> categories;
    FilterData filterData;
    String className;
    ComponentType type;
}
