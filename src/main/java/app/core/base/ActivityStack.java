/*
 * Keeps an app-wide list of activities in the order they were added, held through weak references
 * so that an entry never keeps its activity alive. A single lazily created instance serves all
 * callers, and every method that touches the list is synchronized on it. addActivity skips
 * duplicates, removeActivity drops the newest matching entry, getTopActivity returns the activity
 * added last, and finishAll calls finish on each activity that is still alive.
 */
package app.core.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    private static volatile ActivityStack instance = null;

    private List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        // Double-checked locking: the volatile field makes the instance visible to other threads
        // once it is published, and the second null check inside the lock stops two threads from
        // each creating one.
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public synchronized void finishAll() {
        // Calling finish does not remove entries, and references that have been cleared are
        // skipped; the list only shrinks through removeActivity.
        for (WeakReference<Activity> ref : activities) {
            if (ref.get() != null) {
                ref.get().finish();
            }
        }
    }

    public synchronized Activity getTopActivity() {
        // Returns null both when the list is empty and when the last entry's activity has already
        // been collected.
        if (activities.isEmpty()) {
            return null;
        }
        return activities.get(activities.size() - 1).get();
    }

    public synchronized void removeActivity(Activity act) {
        if (act == null) {
            return;
        }
        // Scans from the end, so the most recently added matching entry is removed first.
        for (int i = activities.size() - 1; i >= 0; i--) {
            WeakReference<Activity> ref = activities.get(i);
            if (ref == null) {
                continue;
            }
            if (act.equals(ref.get())) {
                activities.remove(ref);
                return;
            }
        }
    }

    public synchronized void addActivity(Activity act) {
        if (act == null) {
            return;
        }
        // Compares against the live referents, so each activity is stored at most once; adding A
        // twice leaves one entry.
        for (WeakReference<Activity> ref : activities) {
            if (act.equals(ref.get())) {
                return;
            }
        }
        activities.add(new WeakReference<>(act));
    }

}
