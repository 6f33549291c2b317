// Stand-in for socialauth-android SocialAuthAdapter: it answers as a signed-in account would and posts nowhere.
// Every post is kept in `posts` for tests; the listeners hear back on the main thread.
package org.brickred.socialauth.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SocialAuthAdapter {
    public enum Provider { TWITTER }

    /** One post: the status text, and the image with its file name for an upload (null for a status). */
    public static final class Post {
        public final String provider;
        public final String message;
        public final String fileName;
        public final Bitmap image;

        Post(String provider, String message, String fileName, Bitmap image) {
            this.provider = provider;
            this.message = message;
            this.fileName = fileName;
            this.image = image;
        }
    }

    public static final List<Post> posts = new ArrayList<>();

    private final DialogListener dialogListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String provider;

    public SocialAuthAdapter(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void authorize(Context context, Provider provider) {
        this.provider = provider.name().toLowerCase(Locale.ROOT);
        Bundle values = new Bundle();
        values.putString("provider", this.provider);
        main.post(() -> dialogListener.onComplete(values));
    }

    public void uploadImageAsync(String message, String fileName, Bitmap bitmap, int quality,
            SocialAuthListener<Integer> listener) throws Exception {
        post(new Post(provider, message, fileName, bitmap), listener);
    }

    public void updateStatus(String message, SocialAuthListener<Integer> listener, boolean shareOption) {
        post(new Post(provider, message, null, null), listener);
    }

    private void post(Post post, SocialAuthListener<Integer> listener) {
        if (provider == null) {
            main.post(() -> listener.onError(new SocialAuthError("Not signed in")));
            return;
        }
        posts.add(post);
        main.post(() -> listener.onExecute(provider, 200));
    }
}
