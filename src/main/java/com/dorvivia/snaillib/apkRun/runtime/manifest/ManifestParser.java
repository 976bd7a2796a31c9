/*
 * Reads the AndroidManifest.xml of the APK at the given path when the object is built, and builds
 * in-memory tables of its components so intents can be resolved to class names. parse walks the
 * document and hands each activity, service and receiver element to parseComponent. That method
 * expands the class name and passes each nested intent-filter to parseIntentFilter. Activity and
 * service filters become one ComponentFilter per action in the filters list, which find,
 * resolveClassName, resolveComponent and queryClassNames read in manifest order. Receiver actions
 * go only into receiverActions, which getReceiverNames and getReceiverActions read. The tables are
 * filled only from the constructor and are only read afterwards.
 */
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
    /**
     * One entry per activity or service action, in manifest order; find returns the first match,
     * so earlier manifest entries win.
     */
    private List<ComponentFilter> filters = new Vector<>();
    /**
     * Fully qualified names of every activity, service and receiver seen, used by hasComponent; a
     * class declared twice is listed twice.
     */
    private List<String> componentNames = new Vector<>();
    /**
     * Maps a receiver class name to the actions of all its intent-filters; receivers never enter
     * filters, so the resolve and query methods never return them.
     */
    private Map<String, Vector<String>> receiverActions = new HashMap<>();
    private PackageInfo packageInfo;

    public ManifestParser(String apkPath, PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
        // Any I/O or XML failure is printed and swallowed, which keeps whatever tables were filled
        // before the error; an unreadable APK gives a parser that matches nothing.
        try {
            parse(apkPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parse(String apkPath) throws IOException, XmlPullParserException {
        AssetManager assetManager = new AssetManager();
        try {
            // addAssetPath returns a cookie for the added APK, with 0 meaning failure; the same
            // cookie picks that APK's manifest below.
            int addAssetPath = assetManager.addAssetPath(apkPath);
            if (addAssetPath != 0) {
                XmlResourceParser openXmlResourceParser = assetManager.openXmlResourceParser(addAssetPath, "AndroidManifest.xml");
                try {
                    // Depth before the first event, used as the floor for the end-tag exit below.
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

    public final String resolveClassName(String action, String category, Uri uri) {
        ComponentFilter filter = find(action, category, uri);
        return filter == null ? null : filter.className;
    }

    private void parseComponent(XmlResourceParser xmlResourceParser, String tag) throws XmlPullParserException, IOException {
        String className = xmlResourceParser.getAttributeValue(CodecUtils.decode("", ""), "name");
        String packageName = this.packageInfo.packageName;
        // Relative names are expanded against the package: with package com.example.app, ".Main"
        // and a bare "Main" both become "com.example.app.Main", while a dotted "ui.Main" is kept
        // as given.
        if (className.startsWith(".")) {
            className = packageName + className;
        } else if (className.indexOf('.') < 0) {
            className = packageName + "." + className;
        }
        if (tag.equals("activity") || tag.equals("service") || tag.equals("receiver")) {
            this.componentNames.add(className);
        }
        // Scans only this element's subtree, returning at the first end tag no deeper than the
        // component's start depth or at document end.
        int depth = xmlResourceParser.getDepth();
        while (true) {
            int next = xmlResourceParser.next();
            if (next == 1) {
                return;
            }
            if (next == 3 && xmlResourceParser.getDepth() <= depth) {
                return;
            }
            // Every intent-filter inside the component is parsed in turn; other child elements are
            // skipped.
            if (next != 3 && next != 4 && xmlResourceParser.getName().equals("intent-filter")) {
                parseIntentFilter(xmlResourceParser, tag, className);
            }
        }
    }

    private void parseIntentFilter(XmlResourceParser xmlResourceParser, String tag, String className) throws IOException, XmlPullParserException {
        int depth = xmlResourceParser.getDepth();
        // One category list and one FilterData collect data for the whole filter, and every
        // ComponentFilter made from its actions shares them by reference.
        List<String> categories = new Vector<>();
        FilterData filterData = new FilterData();
        List<String> actions = new Vector<>();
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
                    categories.add(xmlResourceParser.getAttributeValue(CodecUtils.decode("", ""), "name"));
                } else if (name.equals("data")) {
                    // Each data element adds one scheme and one host entry, so both lists grow
                    // together and hold null where an attribute is absent.
                    filterData.schemes.add(xmlResourceParser.getAttributeValue(CodecUtils.decode("", ""), "scheme"));
                    filterData.hosts.add(xmlResourceParser.getAttributeValue(CodecUtils.decode("", ""), CodecUtils.decode("", "")));
                }
            }
        }
        for (String action : actions) {
            // An action element with no name attribute yields null and is dropped here.
            if (action == null) {
                continue;
            }
            if (tag.equals("activity")) {
                addFilter(action, categories, filterData, className, ComponentType.ACTIVITY);
            } else if (tag.equals("service")) {
                addFilter(action, categories, filterData, className, ComponentType.SERVICE);
            } else if (tag.equals("receiver")) {
                // Receivers get no ComponentFilter; their actions are appended to a per-class list
                // that is created on first use, with duplicates kept.
                Vector<String> receiverActionList = this.receiverActions.get(className);
                if (receiverActionList == null) {
                    receiverActionList = new Vector<>();
                    this.receiverActions.put(className, receiverActionList);
                }
                receiverActionList.add(action);
            }
        }
    }

    /**
     * Pairs one action with the filter's shared categories and data and appends the result, so
     * filters keeps manifest order.
     */
    private void addFilter(String action, List<String> categories, FilterData filterData, String className, ComponentType componentType) {
        ComponentFilter componentFilter = new ComponentFilter();
        componentFilter.action = action;
        componentFilter.categories = categories;
        componentFilter.filterData = filterData;
        componentFilter.className = className;
        componentFilter.type = componentType;
        this.filters.add(componentFilter);
    }

    private boolean matches(ComponentFilter componentFilter, String action, String category, Uri uri) {
        // The action must be equal; a null category matches any filter, while a non-null one must
        // be listed by the filter; a null uri skips the data checks.
        if (componentFilter.action.equals(action) && (category == null || componentFilter.categories.contains(category))) {
            if (uri == null || componentFilter.filterData == null) {
                return true;
            }
            FilterData filterData = componentFilter.filterData;
            boolean matched = true;
            // A null scheme or host in the uri passes that check, otherwise the value must be
            // among the filter's declared ones. Example: for data with scheme content and host
            // media, a uri content/media matches, file/media fails on the scheme, and
            // content/other fails on the host.
            String scheme = uri.getScheme();
            if (scheme == null || filterData.schemes.contains(scheme)) {
                String host = uri.getHost();
                if (host != null && !filterData.hosts.contains(host)) {
                    matched = false;
                }
            } else {
                matched = false;
            }
            return matched;
        }
        return false;
    }

    public final boolean hasComponent(String className) {
        return this.componentNames.contains(className);
    }

    /**
     * Linear scan that returns the first matching filter in manifest order, or null.
     */
    private ComponentFilter find(String action, String category, Uri uri) {
        for (ComponentFilter componentFilter : this.filters) {
            if (matches(componentFilter, action, category, uri)) {
                return componentFilter;
            }
        }
        return null;
    }

    /**
     * Appends each matching filter's class name to the caller's list and returns that same list; a
     * class with two filters for the same action is added twice.
     */
    public final List queryClassNames(String action, String category, Uri uri, List list) {
        for (ComponentFilter componentFilter : this.filters) {
            if (matches(componentFilter, action, category, uri)) {
                list.add(componentFilter.className);
            }
        }
        return list;
    }

    /**
     * Like resolveClassName, but also reports whether the first match is an activity or a service;
     * returns null when nothing matches.
     */
    public final ComponentResult resolveComponent(String action, String category, Uri uri) {
        ComponentFilter filter = find(action, category, uri);
        if (filter == null) {
            return null;
        }
        ComponentResult componentResult = new ComponentResult();
        componentResult.className = filter.className;
        componentResult.type = filter.type;
        return componentResult;
    }

    public final Collection getReceiverNames() {
        // Returns the map's live key view, in hash order, rather than a copy.
        return this.receiverActions.keySet();
    }

    /**
     * Returns null for a name with no recorded receiver action.
     */
    public final Collection getReceiverActions(String receiverName) {
        return this.receiverActions.get(receiverName);
    }
}
