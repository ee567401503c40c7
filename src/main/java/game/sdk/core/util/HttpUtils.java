/*
 * Sends every SDK request through one shared OkHttpClient with a 10 s connect timeout and a 20 s
 * read timeout. postJson signs the body into a header and calls post, which enqueues the call. The
 * outcome maps to exactly one of onSuccess or onFailure, run on an OkHttp worker thread, so
 * callers must post to the main thread before touching views.
 */
package game.sdk.core.util;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The SDK's requests to the game platform. Callbacks run on OkHttp's worker thread. */
public class HttpUtils {

    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    public interface Callback {
        void onFailure(Throwable e);

        void onSuccess(String responseBody);
    }

    /** Common headers, with the MD5 of the body as its signature. */
    public static Headers buildHeaders(String body) {
        // Stays empty if hashing throws, so the request still goes out, with an empty signature.
        String sign = "";
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body.getBytes("UTF-8"))) {
                // Each byte becomes two lowercase hex digits, with a negative byte read as
                // unsigned: -1 gives ff. The 16 bytes make 32 characters.
                hex.append(String.format("%02x", b));
            }
            sign = hex.toString();
        } catch (Exception ignored) {
            // MD5 and UTF-8 are always present.
        }
        return new Headers.Builder().add("X-Sdk-Sign", sign).build();
    }

    /** Posts body to url; a non-2xx answer counts as a failure. */
    public static void post(String url, Headers headers, RequestBody body, final Callback callback) {
        Request request = new Request.Builder().url(url).headers(headers).post(body).build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read in full before the status check; string() also closes the body.
                String text = response.body() != null ? response.body().string() : "";
                if (response.isSuccessful()) {
                    callback.onSuccess(text);
                } else {
                    // A non-2xx answer's body is dropped, and callers see only the status code,
                    // for example HTTP 500.
                    callback.onFailure(new IOException("HTTP " + response.code()));
                }
            }
        });
    }

    /** Posts a JSON body with the common headers. */
    public static void postJson(String url, String json, Callback callback) {
        post(url, buildHeaders(json), RequestBody.create(JSON_TYPE, json), callback);
    }
}
