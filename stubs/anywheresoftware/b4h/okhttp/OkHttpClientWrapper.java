// Stand-in for the B4A OkHttp library's OkHttpClientWrapper (+ OkHttpRequest, OkHttpResponse), on OkHttp 4.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpClientWrapper {
	private static final OkHttpClient shared = new OkHttpClient();
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/** Runs the request in the background; raises on ba (posted to the main looper)
	 * <event>_responsesuccess(response, taskId) for a 2xx answer, else
	 * <event>_responseerror(response, reason, statusCode, taskId) with reason = error body or exception message
	 * and statusCode -1 when there is no answer. */
	public void Execute(BA ba, OkHttpRequest req, int taskId) {
		OkHttpClient client = shared.newBuilder().connectTimeout(req.timeout, TimeUnit.MILLISECONDS)
				.readTimeout(req.timeout, TimeUnit.MILLISECONDS).writeTimeout(req.timeout, TimeUnit.MILLISECONDS).build();
		client.newCall(req.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				String reason = e.getMessage() != null ? e.getMessage() : e.toString();
				ba.raiseEventFromDifferentThread(OkHttpClientWrapper.this, null, taskId, eventName + "_responseerror", false,
						new Object[] { new OkHttpResponse(null, ""), reason, -1, taskId });
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response.isSuccessful()) {
					ba.raiseEventFromDifferentThread(OkHttpClientWrapper.this, null, taskId, eventName + "_responsesuccess", false,
							new Object[] { new OkHttpResponse(response, ""), taskId });
					return;
				}
				String body;
				try {
					body = response.body().string();
				} finally {
					response.close();
				}
				ba.raiseEventFromDifferentThread(OkHttpClientWrapper.this, null, taskId, eventName + "_responseerror", false,
						new Object[] { new OkHttpResponse(response, body), body, response.code(), taskId });
			}
		});
	}

	public static class OkHttpRequest {
		private int timeout = 30000;
		private Request.Builder builder;
		private byte[] postData;
		private String contentType;

		public void InitializeGet(String url) {
			builder = new Request.Builder().url(url);
			postData = null;
			contentType = null;
		}

		public void InitializePost2(String url, byte[] data) {
			InitializeGet(url);
			postData = data;
		}

		public void SetContentType(String contentType) {
			this.contentType = contentType;
		}

		public void SetHeader(String name, String value) {
			builder.header(name, value);
		}

		/** Connect, read and write timeout in milliseconds; kept across Initialize calls. */
		public void setTimeout(int ms) {
			timeout = ms;
		}

		Request build() {
			if (postData != null)
				builder.post(RequestBody.create(postData, contentType == null ? null : MediaType.parse(contentType)));
			return builder.build();
		}
	}

	public static class OkHttpResponse {
		private final Response response;
		private final String errorResponse;

		OkHttpResponse(Response response, String errorResponse) {
			this.response = response;
			this.errorResponse = errorResponse;
		}

		/** Copies the body to out on a background thread, then raises <eventName>_streamfinish(success, taskId) on ba. */
		public void GetAsynchronously(BA ba, String eventName, OutputStream out, boolean closeWhenDone, int taskId) {
			String event = eventName.toLowerCase(BA.cul) + "_streamfinish";
			new Thread(() -> {
				boolean success = false;
				try (InputStream in = response.body().byteStream()) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;)
						out.write(buffer, 0, n);
					out.flush();
					success = true;
				} catch (IOException e) {
					ba.setLastException(e);
				} finally {
					response.close();
					if (closeWhenDone) {
						try {
							out.close();
						} catch (IOException e) {
							success = false;
						}
					}
				}
				ba.raiseEventFromDifferentThread(this, null, taskId, event, false, new Object[] { success, taskId });
			}).start();
		}

		/** The body of an answer that was not a success ("" otherwise). */
		public String getErrorResponse() {
			return errorResponse;
		}

		public void Release() {
			if (response != null)
				response.close();
		}
	}
}
