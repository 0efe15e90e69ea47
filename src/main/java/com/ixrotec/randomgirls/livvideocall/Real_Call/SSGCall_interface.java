/*
 * Retrofit declaration of the room lookup: a form-encoded POST to getroom.php with four fields,
 * answered by a JSON list of room models.
 */
package com.ixrotec.randomgirls.livvideocall.Real_Call;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The room server's request, relative to SSGRetrofitClient's base URL. */
public interface SSGCall_interface {
    /**
     * Field names are sent exactly as written here.
     */
    @FormUrlEncoded
    @POST("getroom.php")
    Call<List<SSGCall_model>> getPost(@Field("iid") String iid, @Field("deviceid") String deviceid,
                                      @Field("phoneno") String phoneno, @Field("version") String version);
}
