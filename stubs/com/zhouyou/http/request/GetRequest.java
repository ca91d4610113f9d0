/**
 * Stand-in for EasyHttp's GetRequest (com.zhouyou.http, not served): a GET of base URL + path + query on OkHttp with
 * EasyHttp's common headers, interceptors, timeouts and retries. The answer is the envelope {"code":0,"msg":"","data":..}.
 */
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetRequest {
    private static final Gson GSON = new Gson();

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Runs the request on an I/O thread and emits the envelope's data as {@code type} on the main thread; null data
     * completes without an item. Failures arrive as ApiException: a code other than 0 with the envelope's msg and code.
     */
    protected <T> Observable<T> toObservable(Type type) {
        return Observable.<T>create(emitter -> {
            try {
                T data = fetch(type, emitter);
                if (data != null) {
                    emitter.onNext(data);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(ApiException.wrap(e));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private <T> T fetch(Type type, ObservableEmitter<T> emitter) throws Exception {
        EasyHttp http = EasyHttp.getInstance();
        HttpUrl.Builder urlBuilder = HttpUrl.get(http.getBaseUrl()).resolve(url).newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            urlBuilder.addQueryParameter(p.getKey(), p.getValue());
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, String> h : http.getCommonHeaders().toMap().entrySet()) {
            request.header(h.getKey(), h.getValue());
        }
        OkHttpClient client = http.getOkHttpClient();
        for (int attempt = 0; ; attempt++) {
            Call call = client.newCall(request.build());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new ApiException("HTTP " + response.code() + " " + response.message(), response.code());
                }
                JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
                JsonElement data = body.get("data");
                int code = body.get("code").getAsInt();
                if (code != 0) {
                    JsonElement msg = body.get("msg");
                    throw new ApiException(msg == null || msg.isJsonNull() ? "" : msg.getAsString(), code);
                }
                return data == null || data.isJsonNull() ? null : GSON.fromJson(data, type);
            } catch (IOException e) {
                // only I/O failures are retried
                if (attempt >= http.getRetryCount()) {
                    throw e;
                }
                Thread.sleep(http.getRetryDelay());
            }
        }
    }
}
