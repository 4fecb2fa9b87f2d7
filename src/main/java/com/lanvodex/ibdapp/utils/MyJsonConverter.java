/*
 * A Retrofit converter factory that turns reply bodies into objects and request objects into JSON
 * bodies, both through the Gson instance from GsonUtil. It returns a converter for every type
 * Retrofit asks about, so converter factories added after it are never consulted.
 */
package com.lanvodex.ibdapp.utils;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * JSON in both directions through the app's Gson. An empty reply body converts to null instead of
 * failing, since several endpoints answer a plain 200 with no content.
 */
public class MyJsonConverter extends Converter.Factory {

    /**
     * This is the content type of every request body the factory builds.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private MyJsonConverter(Gson gson) {
        this.gson = gson;
    }

    public static MyJsonConverter create() {
        return new MyJsonConverter(GsonUtil.instance());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, Object>) value -> {
            try {
                // string() reads the whole body into memory. A body holding only spaces or
                // newlines also counts as empty and yields null.
                String json = value.string();
                return json.trim().isEmpty() ? null : gson.fromJson(json, type);
            } finally {
                // Closing in finally releases the response even when Gson throws on malformed
                // JSON.
                value.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Serialisation follows the declared type rather than the runtime class, so generic
        // parameters such as List<T> keep their element type.
        return (Converter<Object, RequestBody>) value -> RequestBody.create(gson.toJson(value, type), JSON);
    }
}
