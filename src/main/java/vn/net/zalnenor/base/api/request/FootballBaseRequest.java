/*
 * Builds the Retrofit adapter for the football requests, with the same Gson naming policy,
 * endpoint, client and timeout as BaseRequest. Each subclass calls execute here first and then
 * creates its API proxy from restAdapter.
 */
package vn.net.zalnenor.base.api.request;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.squareup.okhttp.OkHttpClient;

import java.sql.Date;
import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

import vn.net.zalnenor.base.api.ConfigApi;

public abstract class FootballBaseRequest {
    /**
     * Null until execute runs; subclasses read it only after super.execute().
     */
    protected RestAdapter restAdapter;
    protected OkHttpClient okHttpClient = new OkHttpClient();

    public void execute(){
        // Field names map to JSON keys with their first letter uppercased, which leaves the
        // entities' capitalized names unchanged.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .create();
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(ConfigApi.URL_HOST_FOOTBALL)
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();
        // The connect timeout is 30 seconds, taken from CONNECTION_TIME_OUT.
        okHttpClient.setConnectTimeout(ConfigApi.CONNECTION_TIME_OUT, TimeUnit.SECONDS);
    }
}
