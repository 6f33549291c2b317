// Stand-in for Google Analytics v4 HitBuilders.ScreenViewBuilder under its obfuscated name g: a() = build().
package com.google.android.gms.b;

import java.util.HashMap;
import java.util.Map;

public class g {
    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        return hit;
    }
}
