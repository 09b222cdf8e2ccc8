/*
 * Each load builds a JSON POST to resolveUrl(key), enqueues it on the shared client, parses the
 * body with Gson into type and reports through callback. loading turns true when a load starts and
 * turns false only on the main thread, just before onResponse or onError.
 */
package wallpaper.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import common.util.AppHelper;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Posts params as JSON to the list at key and parses the answer, a JSON list, into type.
 */
public class ListRequest<T> {
    /**
     * The API server setting, a base URL such as http://127.0.0.1:8080. When set, every list
     * request goes there with the key's last path segment, or with the key itself when the key is
     * no URL; unset, requests go to the key.
     */
    public static final String SERVER_PROPERTY = "wallpaper.api.server";

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public String key;
    public Type type;
    public JSONObject params;
    public ListCallback callback;
    /**
     * volatile, since load's caller and the main-thread posts both write it.
     */
    public volatile boolean loading;

    public ListRequest(ListCallback callback) {
        this.callback = callback;
    }

    public static String resolveUrl(String key) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return key;
        }
        HttpUrl url = HttpUrl.parse(key);
        String name = url == null ? key : url.pathSegments().get(url.pathSize() - 1);
        return server.replaceAll("/+$", "") + "/" + name;
    }

    /**
     * Starts the request and returns true; while one is running, a second load starts only when
     * forced. The list goes to onProcess (off the main thread) and then onResponse; a failure goes
     * to onError.
     */
    public boolean load(boolean force) {
        // A forced load while one runs starts a second call; both answers reach the callback, and
        // the first to finish clears loading.
        if (loading && !force) {
            return false;
        }
        loading = true;
        Request request;
        try {
            String body = params == null ? "{}" : params.toString();
            request = new Request.Builder().url(resolveUrl(key))
                    .post(RequestBody.create(body, MediaType.get("application/json; charset=utf-8")))
                    .build();
        } catch (RuntimeException e) {
            fail("Bad request: " + key);
            return true;
        }
        AppHelper.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail("HTTP " + response.code());
                        return;
                    }
                    final Object data = new Gson().fromJson(response.body().string(), type);
                    // Gson gives null for an empty body, which is reported as a failure.
                    if (data == null) {
                        fail("Empty answer");
                        return;
                    }
                    // onProcess runs here on the OkHttp thread, and its work is done before
                    // onResponse is posted.
                    callback.onProcess(data, true);
                    MAIN.post(() -> {
                        loading = false;
                        callback.onResponse(data);
                    });
                } catch (Exception e) {
                    // A throw from the parser or from onProcess also ends in onError.
                    fail(e.toString());
                } finally {
                    response.close();
                }
            }
        });
        return true;
    }

    public void fail(String message) {
        MAIN.post(() -> {
            loading = false;
            callback.onError(message);
        });
    }
}
