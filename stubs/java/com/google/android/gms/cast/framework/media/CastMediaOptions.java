// Stand-in for the Cast SDK's CastMediaOptions: the media notification, artwork and expanded controller.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    public final ImagePicker imagePicker;
    public final NotificationOptions notificationOptions;
    public final String expandedControllerActivityClassName;

    CastMediaOptions(Builder b) {
        imagePicker = b.imagePicker;
        notificationOptions = b.notificationOptions;
        expandedControllerActivityClassName = b.expandedControllerActivityClassName;
    }

    public static class Builder {
        private ImagePicker imagePicker;
        private NotificationOptions notificationOptions;
        private String expandedControllerActivityClassName;

        public Builder setImagePicker(ImagePicker picker) {
            imagePicker = picker;
            return this;
        }

        public Builder setNotificationOptions(NotificationOptions options) {
            notificationOptions = options;
            return this;
        }

        public Builder setExpandedControllerActivityClassName(String className) {
            expandedControllerActivityClassName = className;
            return this;
        }

        public CastMediaOptions build() {
            return new CastMediaOptions(this);
        }
    }
}
