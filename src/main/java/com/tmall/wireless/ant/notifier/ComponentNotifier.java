/*
 * Holds change listeners and, given old and new experiment data, works out which components or
 * component-module pairs changed, then calls only the matching listeners.
 * notifyInComponentDimension groups experiment groups by component with collectByComponent and
 * compares each component's groups by releaseId through releaseSetsMatch and containsRelease.
 * notifyInComponentModuleDimension compares releaseIds key by key. Both return early when no
 * listener of their kind is registered, when either input is null, or when both inputs are the
 * same object. Listeners are called synchronously on the thread that runs the notify method.
 */
package com.tmall.wireless.ant.notifier;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.tmall.wireless.ant.model.ExperimentItem;
import com.tmall.wireless.ant.model.ExperimentGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Listeners are keyed by component name, or by "component-module" for module listeners; one
 * listener per key, and the latest registration wins.
 */
public class ComponentNotifier {
    /**
     * Keyed by the plain component name; read by notifyInComponentDimension.
     */
    private ConcurrentHashMap<String, ComponentListener> componentListeners = new ConcurrentHashMap<>();
    /**
     * Keyed by buildKey(component, module); read by notifyInComponentModuleDimension.
     */
    private ConcurrentHashMap<String, ComponentModuleListener> componentModuleListeners = new ConcurrentHashMap<>();

    public void notifyInComponentDimension(List<ExperimentGroup> oldValues, List<ExperimentGroup> newValues) {
        // If no listener exists, don't notify
        if (!hasComponentListeners()) {
            return;
        }

        // This is an identity check, so a list changed in place and passed as both arguments
        // produces no notification.
        if (oldValues == null || newValues == null || oldValues == newValues) {
            return;
        }

        // A set, so a component flagged in both passes below is notified only once.
        Set<String> notifyComponents = new HashSet<String>();

        // Group old releases by component
        ArrayMap<String, HashSet<ExperimentGroup>> oldChangedMap = new ArrayMap<String, HashSet<ExperimentGroup>>();
        collectByComponent(oldValues, oldChangedMap);

        // Group new releases by component
        ArrayMap<String, HashSet<ExperimentGroup>> newChangedMap = new ArrayMap<String, HashSet<ExperimentGroup>>();
        collectByComponent(newValues, newChangedMap);

        // The first pass catches components whose groups changed or that disappeared. For example,
        // old {home: r5} and new {home: r7, cart: r3} flags home here, because releaseId 5 is not
        // found among the new groups.
        for (String component : oldChangedMap.keySet()) {
            HashSet<ExperimentGroup> oldChangedList = oldChangedMap.get(component);
            HashSet<ExperimentGroup> newChangedList = newChangedMap.get(component);
            if (!releaseSetsMatch(oldChangedList, newChangedList)) {
                notifyComponents.add(component);
            }
        }

        // The second pass catches components that exist only in the new data, such as cart in the
        // example above. It also repeats the comparison in the other direction, because
        // releaseSetsMatch only checks that the left side's groups appear on the right.
        for (String component : newChangedMap.keySet()) {
            HashSet<ExperimentGroup> newChangedList = newChangedMap.get(component);
            HashSet<ExperimentGroup> oldChangedList = oldChangedMap.get(component);
            if (!releaseSetsMatch(newChangedList, oldChangedList)) {
                notifyComponents.add(component);
            }
        }

        // Changed components with no registered listener are skipped.
        for (String component : notifyComponents) {
            ComponentListener componentListener = componentListeners.get(component);
            if (componentListener != null) {
                componentListener.onChange(component);
            }
        }
    }

    /**
     * A key counts as changed when its releaseId differs or it exists on only one side;
     * EMPTY_GROUP entries on the side being scanned are skipped. The map keys are looked up
     * directly in componentModuleListeners, so they must follow the buildKey "component-module"
     * form to reach a listener.
     */
    public void notifyInComponentModuleDimension(Map<String, ExperimentGroup> oldValues, Map<String, ExperimentGroup> newValues) {
        if (!hasComponentModuleListeners()) {
            return;
        }

        if (oldValues == null || newValues == null || oldValues == newValues) {
            return;
        }

        //[component_module, cacheKey]
        HashMap<String, ExperimentItem> changedComponentModuleList = new HashMap<String, ExperimentItem>();

        for (String key : oldValues.keySet()) {
            ExperimentGroup oldValue = oldValues.get(key);
            ExperimentGroup newValue = newValues.get(key);

            //过滤本身为空的值
            if (oldValue == ExperimentGroup.EMPTY_GROUP) {
                continue;
            }

            // When both sides hold a group for the key with an equal releaseId, the key counts as
            // unchanged.
            if (newValue != null && newValue.releaseId == oldValue.releaseId) {
                continue;
            }

            // The group's own results map is read with the same key that indexes the outer map.
            ExperimentItem cacheKeys = oldValue.results.get(key);
            changedComponentModuleList.put(key, cacheKeys);
        }

        for (String key : newValues.keySet()) {
            ExperimentGroup newValue = newValues.get(key);
            ExperimentGroup oldValue = oldValues.get(key);

            if (newValue == ExperimentGroup.EMPTY_GROUP) {
                continue;
            }

            if (oldValue != null && oldValue.releaseId == newValue.releaseId) {
                continue;
            }

            // For a key changed on both sides, this put replaces the ExperimentItem taken from the old
            // group. E.g. old releaseId 5, new 7: the key is recorded twice, and the new group's
            // component and module are reported.
            ExperimentItem cacheKeys = newValue.results.get(key);
            changedComponentModuleList.put(key, cacheKeys);
        }


        // The listener receives the component and module stored in the ExperimentItem; they are
        // not split back out of the key.
        for (String key : changedComponentModuleList.keySet()) {
            ComponentModuleListener componentModuleListener = componentModuleListeners.get(key);
            if (componentModuleListener != null) {
                ExperimentItem cacheKeys = changedComponentModuleList.get(key);
                componentModuleListener.onChange(cacheKeys.component, cacheKeys.module);
            }
        }
    }

    /**
     * A group whose items span several components is added under each of those components. Within
     * one component, the HashSet holds the group once, as judged by ExperimentGroup's equals and
     * hashCode.
     */
    private void collectByComponent(List<ExperimentGroup> releases, ArrayMap<String, HashSet<ExperimentGroup>> retMap) {
        for (ExperimentGroup release : releases) {
            for (String key : release.results.keySet()) {
                ExperimentItem keys = release.results.get(key);
                String component = keys.component;

                // find list in retMap;
                HashSet<ExperimentGroup> list = retMap.get(component);
                if (list == null) {
                    list = new HashSet<ExperimentGroup>();
                    retMap.put(component, list);
                }

                // add release into that list.
                list.add(release);
            }
        }
    }

    /**
     * Two null sets match, because the component is absent on both sides. Exactly one null set
     * means the component appeared or vanished. Otherwise the sizes must be equal and every left
     * group's releaseId must occur on the right.
     */
    private boolean releaseSetsMatch(HashSet<ExperimentGroup> left, HashSet<ExperimentGroup> right) {
        if (left == null && right == null) {
            return true;
        }

        if (left == null
            || right == null) {
            return false; // AntExperiments count changed.
        }

        if (left.size() != right.size()) {
            return false; // AntExperiments count changed.
        }

        for (ExperimentGroup l : left) {
            if (!containsRelease(l, right)) {
                return false;
            }
        }
        return true;
    }

    /**
     * This is a linear scan that compares only releaseId and ignores the rest of each group.
     */
    private boolean containsRelease(ExperimentGroup target, HashSet<ExperimentGroup> releases) {
        for (ExperimentGroup r : releases) {
            if (target.releaseId == r.releaseId) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty component or a null listener is ignored without any error. Otherwise the new
     * listener replaces any earlier one for that component.
     */
    public void registerComponentListener(String component, ComponentListener listener) {
        if (TextUtils.isEmpty(component) || listener == null) {
            return;
        }
        componentListeners.remove(component);
        componentListeners.put(component, listener);
    }

    public void unregisterComponentListener(String component) {
        if (TextUtils.isEmpty(component)) {
            return;
        }
        componentListeners.remove(component);
    }

    /**
     * Uses the same empty/null guard as registerComponentListener, and the key comes from buildKey
     * so it matches notify lookups.
     */
    public void registerComponentModuleListener(String component, String module, ComponentModuleListener listener) {
        if (TextUtils.isEmpty(component) || TextUtils.isEmpty(module) || listener == null) {
            return;
        }
        String key = buildKey(component, module);
        componentModuleListeners.remove(key);
        componentModuleListeners.put(key, listener);
    }

    public void unregisterComponentModuleListener(String component, String module) {
        if (TextUtils.isEmpty(component) || TextUtils.isEmpty(module)) {
            return;
        }
        String key = buildKey(component, module);
        componentModuleListeners.remove(key);
    }

    private boolean hasComponentListeners() {
        return !componentListeners.isEmpty();
    }

    private boolean hasComponentModuleListeners() {
        return !componentModuleListeners.isEmpty();
    }

    /**
     * Example: component "home", module "banner" gives "home-banner", the form of ExperimentItem.createKey.
     */
    private String buildKey(String component, String module) {
        return new StringBuilder().append(component).append("-").append(module).toString();
    }
}
