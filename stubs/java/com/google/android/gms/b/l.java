// Stand-in for Google Analytics v4 Tracker under its obfuscated name l: a(String) = setScreenName, a(Map) = send.
// It sends nothing; it keeps the screen name and the hits, each stamped with the screen name under "&cd".
package com.google.android.gms.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class l {
    private String screenName;
    private final List<Map<String, String>> hits = new ArrayList<>();

    public void a(String screenName) {
        this.screenName = screenName;
    }

    public void a(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        if (screenName != null) sent.put("&cd", screenName);
        hits.add(sent);
    }

    public String getScreenName() {
        return screenName;
    }

    public List<Map<String, String>> getHits() {
        return Collections.unmodifiableList(hits);
    }
}
