/*
 * Holds the schemes and hosts of an intent filter's data in Vector lists.
 */
package com.dorvivia.snaillib.apkRun.runtime.manifest;

import java.util.List;
import java.util.Vector;

class FilterData {
    List<String> schemes = new Vector<>();
    List<String> hosts = new Vector<>();
}
