// Stand-in for the B4A Core library (anywheresoftware.b4a.objects.WebViewWrapper): a WebView that shows
// a URL or an HTML string; links open inside the view.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {

    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            WebView w = new WebView(ba.context);
            w.getSettings().setJavaScriptEnabled(true);
            // Raises no PageFinished event, unlike B4A's WebView.
            w.setWebViewClient(new WebViewClient());
            setObject(w);
        }
        super.innerInitialize(ba, eventName, true);
    }

    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }

    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }
}
