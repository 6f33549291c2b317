package com.galvitia.mapview;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

public class virtualActivity extends Activity {
    String url = "";
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before setContentView, which is why these calls come
        // first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual);

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            url = "file://";
            url = url+extras.getString("webUrl");
        }

        ((ImageView) findViewById(R.id.img_back2)).setOnClickListener(new BackClickListener7(this));

        this.runOnUiThread(new WebViewSetupRunnable(this));
    }
}
