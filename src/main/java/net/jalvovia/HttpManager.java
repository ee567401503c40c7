/*
 * Wraps one shared OkHttp client so GET requests run asynchronously and their results reach a
 * typed callback on the Android main thread. A caller subclasses HttpCallback with a concrete type
 * argument, and its constructor captures that type by reflection. execute then parses the response
 * body with Gson into that type, or passes the raw text when the type is String. Success and every
 * failure are posted through a main-looper Handler, and the static get goes through a lazily
 * created singleton.
 */
package net.jalvovia;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求框架处理类
 */
public class HttpManager {

    /**
     * Connecting and writing get 10 seconds each, while reading gets 30, so a slow body may take
     * longer than the connection did.
     */
    public OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS) //设置连接超时
            .writeTimeout(10, TimeUnit.SECONDS)  //设置写入超时
            .readTimeout(30, TimeUnit.SECONDS) //设置读取超时
            .build();

    public Gson gson = new Gson();

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whatever thread OkHttp
     * delivers on.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public static HttpManager instance;

    //线程安全
    public synchronized static HttpManager getInstance() {
        // The method is synchronized on the class, so two threads cannot both see null and build
        // two instances.
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * Must be subclassed with a concrete type argument, for example new HttpCallback<User>()
     * {...}, so the argument survives erasure in the generic superclass.
     */
    public abstract static class HttpCallback<T> {

        public Type type;

        public HttpCallback() {
            // getClass() returns the runtime subclass, so the type read is the one that subclass
            // declared.
            type = resolveType(getClass());
        }

        // Resolves the type argument that the concrete subclass gives to HttpCallback
        public static Type resolveType(Class<?> subclass) {
            Type superClass = subclass.getGenericSuperclass();
            // A raw subclass yields a plain Class, which has no type argument to read.
            if (superClass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterizedType = (ParameterizedType) superClass;
            return $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
        }

        public abstract void onSuccess(T t);

        public abstract void onError(Exception e);
    }

    public final void execute(final HttpCallback callback, Request request) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                postError(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error status, and any failure while reading or parsing the body, including
                // malformed JSON, is reported to onError instead of escaping on the OkHttp thread.
                try {
                    String json = response.body().string();
                    // The body is read before the status check, so an error response's body is
                    // consumed too.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Identity comparison works here because canonicalize leaves a plain Class
                    // unchanged, and String callbacks receive the text without Gson.
                    if (callback.type == String.class) {
                        postSuccess(callback, json);
                    } else {
                        Object parseResult = gson.fromJson(json, callback.type);
                        postSuccess(callback, parseResult);
                    }
                } catch (final Exception e) {
                    postError(callback, e);
                }
            }
        });
    }

    public final void request(String url, HttpCallback callback) {
        Request request = new Request.Builder()
                .url(url).build();
        execute(callback, request);
    }

    public final void postSuccess(final HttpCallback callback, final Object parseResult) {
        // The null check runs on the main thread, so a null callback drops the result instead of
        // throwing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(parseResult);
                }
            }
        });
    }

    public final void postError(final HttpCallback callback, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    public static void get(String url, final HttpCallback httpCallback) {
        // An invalid URL makes Request.Builder throw on the caller's thread rather than reaching
        // onError.
        getInstance().request(url,httpCallback);
    }

}
