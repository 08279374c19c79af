/*
 * Supplies the Retrofit adapter that subclasses use to create API proxies. execute builds a Gson
 * converter, points the adapter at URL_HOST_FOOTBALL, which can change at runtime through a system
 * property, and sets a connect timeout on the shared OkHttp client.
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

/**
 * Builds a Retrofit adapter on URL_HOST_FOOTBALL, the host that also serves URL_GET_CONTENT.
 */
public abstract class BaseRequest {
    /**
     * Stays null until execute runs, so subclasses must call super.execute() before they call
     * create.
     */
    protected RestAdapter restAdapter;
    protected OkHttpClient okHttpClient = new OkHttpClient();

    public void execute(){
        // UPPER_CAMEL_CASE uppercases the first letter of each field name: Team_id_1 stays
        // "Team_id_1", while a field named teamId would become "TeamId".
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .create();
        // A new Gson and adapter are built on every execute call.
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(ConfigApi.URL_HOST_FOOTBALL)
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();
        // Applies CONNECTION_TIME_OUT, which is 30, as seconds.
        okHttpClient.setConnectTimeout(ConfigApi.CONNECTION_TIME_OUT, TimeUnit.SECONDS);
    }
}
