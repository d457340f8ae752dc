// Stand-in for the Crashlytics Answers kit: logCustom records events in memory and sends nothing.
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    private final List<CustomEvent> customEvents = new ArrayList<>();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public synchronized void logCustom(CustomEvent event) {
        if (event == null) throw new NullPointerException("event must not be null");
        customEvents.add(event);
    }

    /** Stand-in accessor (not Answers API): the events logged so far, oldest first. */
    public synchronized List<CustomEvent> getCustomEvents() {
        return Collections.unmodifiableList(new ArrayList<>(customEvents));
    }
}
