// Stand-in for Facebook SDK 3.x FacebookDialog and its ShareDialogBuilder: present() posts nowhere; it hands back
// the share as a PendingCall and keeps it as the last share, for tests.
package com.facebook.widget;

import android.app.Activity;

public class FacebookDialog {
    private static PendingCall lastShare;

    private final PendingCall share;

    private FacebookDialog(PendingCall share) {
        this.share = share;
    }

    /**
     * In the Facebook SDK, present() starts the Facebook share activity; this stub shows nothing
     * and only records the share in lastShare.
     */
    public PendingCall present() {
        lastShare = share;
        return share;
    }

    public static PendingCall getLastShare() {
        return lastShare;
    }

    public static class PendingCall {
        public final String link;
        public final String picture;
        public final String name;
        public final String description;

        PendingCall(String link, String picture, String name, String description) {
            this.link = link;
            this.picture = picture;
            this.name = name;
            this.description = description;
        }
    }

    public static class ShareDialogBuilder {
        private String link;
        private String picture;
        private String name;
        private String description;

        public ShareDialogBuilder(Activity activity) { }

        public ShareDialogBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public ShareDialogBuilder setPicture(String picture) {
            this.picture = picture;
            return this;
        }

        public ShareDialogBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ShareDialogBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(new PendingCall(link, picture, name, description));
        }
    }
}
