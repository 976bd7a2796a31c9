package com.dorvivia.snaillib.apkRun.runtime.manifest;

import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.net.Uri;

import com.dorvivia.snail.codec.CodecUtils;
import com.dorvivia.snaillib.apkRun.utils.ComponentResult;
import com.dorvivia.snaillib.apkRun.utils.ComponentType;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParserException;

public final class ManifestParser {
    private List filters = new Vector();
    private List componentNames = new Vector();
    private Map receiverActions = new HashMap();
    private PackageInfo packageInfo;

    public ManifestParser(String str, PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
        try {
            parse(str);
        } catch (Exception e) {
            e.printStackTrace();
            (new Object[1])[0] = e.toString();
        }
    }

    private void parse(String str) throws IOException, XmlPullParserException {
        AssetManager assetManager = new AssetManager();
        try {
            int addAssetPath = assetManager.addAssetPath(str);
            if (addAssetPath != 0) {
                XmlResourceParser openXmlResourceParser = assetManager.openXmlResourceParser(addAssetPath, "AndroidManifest.xml");
                try {
                    int depth = openXmlResourceParser.getDepth();
                    // Event types: 1 = END_DOCUMENT, 3 = END_TAG, 4 = TEXT
                    while (true) {
                        int next = openXmlResourceParser.next();
                        if (next == 1) {
                            break;
                        } else if (next == 3 && openXmlResourceParser.getDepth() <= depth) {
                            break;
                        } else if (!(next == 3 || next == 4)) {
                            String name = openXmlResourceParser.getName();
                            if ("activity".equals(name)) {
                                parseComponent(openXmlResourceParser, name);
                            } else if ("service".equals(name)) {
                                parseComponent(openXmlResourceParser, name);
                            } else if ("receiver".equals(name)) {
                                parseComponent(openXmlResourceParser, name);
                            }
                        }
                    }
                } finally {
                    openXmlResourceParser.close();
                }
            }
        } finally {
            assetManager.close();
        }
    }

    public final String resolveClassName(String str, String str2, Uri uri) {
        ComponentFilter find = find(str, str2, uri);
        return find == null ? null : find.className;
    }

    private void parseComponent(XmlResourceParser xmlResourceParser, String str) throws XmlPullParserException, IOException {
        String attributeValue = xmlResourceParser.getAttributeValue(CodecUtils.decode("", ""), "name");
        String packageName = this.packageInfo.packageName;
        if (attributeValue.startsWith(".")) {
            attributeValue = packageName + attributeValue;
        } else if (attributeValue.indexOf(46) < 0) {
            attributeValue = packageName + "." + attributeValue;
        }
        if (str.equals("activity") || str.equals("service") || str.equals("receiver")) {
            this.componentNames.add(attributeValue);
        }
        int depth = xmlResourceParser.getDepth();
        while (true) {
            int next = xmlResourceParser.next();
            if (next == 1) {
                return;
            }
            if (next == 3 && xmlResourceParser.getDepth() <= depth) {
                return;
            }
            if (next != 3 && next != 4 && xmlResourceParser.getName().equals("intent-filter")) {
                parseIntentFilter(xmlResourceParser, str, attributeValue);
            }
        }
    }

    private void parseIntentFilter(XmlResourceParser xmlResourceParser, String str, String str2) throws IOException, XmlPullParserException {
        int depth = xmlResourceParser.getDepth();
        List vector = new Vector();
        FilterData filterData = new FilterData();
        List actions = new Vector();
        while (true) {
            int next = xmlResourceParser.next();
            if (next == 1) {
                break;
            } else if (next == 3 && xmlResourceParser.getDepth() <= depth) {
                break;
            } else if (!(next == 3 || next == 4)) {
                String name = xmlResourceParser.getName();
                if (name.equals("action")) {
                    actions.add(xmlResourceParser.getAttributeValue(CodecUtils.decode("", ""), "name"));
                } else if (name.equals("category")) {
                    vector.add(xmlResourceParser.getAttributeValue(CodecUtils.decode("", ""), "name"));
                } else if (name.equals("data")) {
                    filterData.schemes.add(xmlResourceParser.getAttributeValue(CodecUtils.decode("", ""), "scheme"));
                    filterData.hosts.add(xmlResourceParser.getAttributeValue(CodecUtils.decode("", ""), CodecUtils.decode("", "")));
                }
            }
        }
        for (String str3 : (List<String>) actions) {
            if (str3 == null) {
                continue;
            }
            if (str.equals("activity")) {
                addFilter(str3, vector, filterData, str2, ComponentType.ACTIVITY);
            } else if (str.equals("service")) {
                addFilter(str3, vector, filterData, str2, ComponentType.SERVICE);
            } else if (str.equals("receiver")) {
                Vector vector2 = (Vector) this.receiverActions.get(str2);
                if (vector2 == null) {
                    vector2 = new Vector();
                    this.receiverActions.put(str2, vector2);
                }
                vector2.add(str3);
            }
        }
    }

    private void addFilter(String str, List list, FilterData filterData, String str2, ComponentType componentType) {
        ComponentFilter componentFilter = new ComponentFilter();
        componentFilter.action = str;
        componentFilter.categories = list;
        componentFilter.filterData = filterData;
        componentFilter.className = str2;
        componentFilter.type = componentType;
        this.filters.add(componentFilter);
    }

    private boolean matches(ComponentFilter componentFilter, String str, String str2, Uri uri) {
        if (componentFilter.action.equals(str) && (str2 == null || componentFilter.categories.contains(str2))) {
            if (uri == null || componentFilter.filterData == null) {
                return true;
            }
            FilterData filterData = componentFilter.filterData;
            boolean z = true;
            String scheme = uri.getScheme();
            if (scheme == null || filterData.schemes.contains(scheme)) {
                String host = uri.getHost();
                if (host != null && !filterData.hosts.contains(host)) {
                    z = false;
                }
            } else {
                z = false;
            }
            if (!z) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final boolean hasComponent(String str) {
        return this.componentNames.contains(str);
    }

    private ComponentFilter find(String str, String str2, Uri uri) {
        for (ComponentFilter componentFilter : (List<ComponentFilter>) this.filters) {
            if (matches(componentFilter, str, str2, uri)) {
                return componentFilter;
            }
        }
        return null;
    }

    public final List queryClassNames(String str, String str2, Uri uri, List list) {
        for (ComponentFilter componentFilter : (List<ComponentFilter>) this.filters) {
            if (matches(componentFilter, str, str2, uri)) {
                list.add(componentFilter.className);
            }
        }
        return list;
    }

    public final ComponentResult resolveComponent(String str, String str2, Uri uri) {
        ComponentFilter find = find(str, str2, uri);
        if (find == null) {
            return null;
        }
        ComponentResult componentResult = new ComponentResult();
        componentResult.className = find.className;
        componentResult.type = find.type;
        return componentResult;
    }

    public final Collection getReceiverNames() {
        return this.receiverActions.keySet();
    }

    public final Collection getReceiverActions(String str) {
        return (Collection) this.receiverActions.get(str);
    }
}
