// Stand-in for the B4A runtime's WebViewWrapper: a WebView (JavaScript on) that raises <event>_PageFinished(Url).
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			WebView wv = new WebView(ba.context);
			wv.getSettings().setJavaScriptEnabled(true);
			wv.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					if (ba.subExists(eventName + "_pagefinished"))
						ba.raiseEvent(view, eventName + "_pagefinished", url);
				}
			});
			setObject(wv);
		}
		super.innerInitialize(ba, eventName, keepOldObject);
	}

	/** Shows the HTML; relative links resolve against the app's assets. */
	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
	}
}
