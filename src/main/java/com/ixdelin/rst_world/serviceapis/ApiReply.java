package com.ixdelin.rst_world.serviceapis;

import com.ixdelin.rst_world.Networks.Model.ListDataModel;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared by the Invoke*Api classes: enqueues a call and hands on its reply, or a message for an
 * unsuccessful HTTP reply ("Error: " and the code) or a request that failed (its text).
 */
class ApiReply {

    static <T> void enqueue(Call<T> call, final Consumer<T> onReply, final Consumer<String> onError) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    onReply.accept(response.body());
                } else {
                    onError.accept("Error: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                onError.accept(t.getMessage());
            }
        });
    }

    /**
     * A list reply with error 0 hands on its list, any other its error_report.
     */
    static <T> void enqueueList(Call<ListDataModel<T>> call, final Consumer<Object> onSuccess, final Consumer<String> onError) {
        enqueue(call, body -> {
            if (body.getError() == 0) {
                onSuccess.accept(body.getList());
            } else {
                onError.accept(body.getErrorReport());
            }
        }, onError);
    }
}
