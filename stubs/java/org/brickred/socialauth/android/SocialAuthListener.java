// Stand-in for socialauth-android SocialAuthListener: the outcome of a post.
package org.brickred.socialauth.android;

public interface SocialAuthListener<T> {
    void onExecute(String provider, T response);

    void onError(SocialAuthError error);
}
