/*
 * Holds the settings of one tab: its tag, view, fragment class, optional Bundle of arguments and a
 * background resource. Tab's setters are private, so a Tab.Builder collects values in public
 * fields or chained setters. Its build method then copies them into a new Tab through the static
 * assign methods. The getters expose every field except the background resource.
 */
package app.tab;

import android.os.Bundle;
import android.view.View;

@SuppressWarnings("rawtypes")
public class Tab {


    public static class Builder {

        public View view;
        public Class fragmentClass;
        public Bundle args;
        public String tag;
        /**
         * -1 means no background was chosen; build then skips copying it, and the Tab field keeps
         * its default of 0.
         */
        public int backgroundRes = -1;

        /**
         * Holds the most recently built Tab; each build creates a fresh instance, so later builder
         * changes don't alter tabs already returned.
         */
        private Tab tab;

        /**
         * Leaves args null; setArgs can supply them before build.
         */
        public Builder(String tag, View view, Class fragmentClass) {
            this(tag, view, fragmentClass, null);
        }

        public Builder(String tag, View view, Class fragmentClass, Bundle args) {
            this.tag = tag;
            this.view = view;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }

        public Builder setBackgroundRes(int resID) {
            backgroundRes = resID;
            return this;
        }

        public Builder setArgs(Bundle args) {
            this.args = args;
            return this;
        }

        public Builder setFragmentClass(Class fragmentClass) {
            this.fragmentClass = fragmentClass;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Tab build() {
            tab = new Tab();

            assignTag(tab, tag);
            assignArgs(tab, args);
            assignView(tab, view);
            assignFragmentClass(tab, fragmentClass);
            if (backgroundRes != -1) {
                assignBackgroundRes(tab, backgroundRes);
            }
            return tab;
        }
    }

    private int backgroundRes;

    private Bundle args;

    private String tag;

    private View view;

    private Class fragmentClass;

    /**
     * These static assign methods are the only way outside Tab to reach its private setters, and
     * build uses them in turn.
     */
    public static void assignTag(Tab tab, String tag) {
        tab.setTag(tag);
    }

    private void setTag(String tag) {
        this.tag = tag;
    }

    public static void assignArgs(Tab tab, Bundle args) {
        tab.setArgs(args);
    }

    private void setArgs(Bundle args) {
        this.args = args;
    }

    public static void assignView(Tab tab, View view) {
        tab.setView(view);
    }

    private void setView(View view) {
        this.view = view;
    }

    public static void assignFragmentClass(Tab tab, Class fragmentClass) {
        tab.setFragmentClass(fragmentClass);
    }

    private void setFragmentClass(Class fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public static void assignBackgroundRes(Tab tab, int backgroundRes) {
        tab.setBackgroundRes(backgroundRes);
    }

    private void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public Bundle getArgs() {
        return args;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    public String getTag() {
        return tag;
    }

    public View getView() {
        return view;
    }
}
