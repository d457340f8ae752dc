// Stand-in for the Crashlytics Answers class CustomEvent: a named event with string attributes,
// kept within the Answers limits (20 attributes, 100 characters); sent nowhere.
package com.crashlytics.android.answers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class CustomEvent {
    private static final int MAX_ATTRIBUTES = 20;
    private static final int MAX_LENGTH = 100;

    private final String customType;
    private final Map<String, String> customAttributes = new LinkedHashMap<>();

    public CustomEvent(String eventName) {
        if (eventName == null) throw new NullPointerException("eventName must not be null");
        this.customType = limit(eventName);
    }

    /** A null key or value is dropped, as Answers does; over 20 attributes, new keys are dropped. */
    public CustomEvent putCustomAttribute(String key, String value) {
        if (key == null || value == null) return this;
        String k = limit(key);
        if (customAttributes.size() >= MAX_ATTRIBUTES && !customAttributes.containsKey(k)) return this;
        customAttributes.put(k, limit(value));
        return this;
    }

    private static String limit(String value) {
        return value.length() > MAX_LENGTH ? value.substring(0, MAX_LENGTH) : value;
    }

    /** Stand-in accessor (not public in Answers): the event name. */
    public String getCustomType() {
        return customType;
    }

    /** Stand-in accessor (not public in Answers): the attributes in insertion order. */
    public Map<String, String> getCustomAttributes() {
        return Collections.unmodifiableMap(customAttributes);
    }

    @Override
    public String toString() {
        return "{eventName:\"" + customType + "\", customAttributes:" + customAttributes + "}";
    }
}
