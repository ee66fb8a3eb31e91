// Stand-in for the Cast SDK's NotificationOptions: the actions of the media notification and its target.
package com.google.android.gms.cast.framework.media;

import java.util.List;

public class NotificationOptions {
    public final List<String> actions;
    /** Indexes into actions of those shown in the compact notification. */
    public final int[] compatActionIndices;
    public final String targetActivityClassName;

    NotificationOptions(List<String> actions, int[] compatActionIndices, String targetActivityClassName) {
        this.actions = actions;
        this.compatActionIndices = compatActionIndices;
        this.targetActivityClassName = targetActivityClassName;
    }

    public static class Builder {
        private List<String> actions;
        private int[] compatActionIndices;
        private String targetActivityClassName;

        public Builder setActions(List<String> actions, int[] compatActionIndices) {
            for (int index : compatActionIndices) {
                if (index < 0 || index >= actions.size()) {
                    throw new IllegalArgumentException("action index " + index + " out of range");
                }
            }
            this.actions = actions;
            this.compatActionIndices = compatActionIndices;
            return this;
        }

        public Builder setTargetActivityClassName(String className) {
            targetActivityClassName = className;
            return this;
        }

        public NotificationOptions build() {
            return new NotificationOptions(actions, compatActionIndices, targetActivityClassName);
        }
    }
}
