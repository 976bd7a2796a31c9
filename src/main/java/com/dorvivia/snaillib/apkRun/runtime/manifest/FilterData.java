package com.dorvivia.snaillib.apkRun.runtime.manifest;

import java.util.List;
import java.util.Vector;

class FilterData {
    List schemes = new Vector();
    List hosts = new Vector();
}
