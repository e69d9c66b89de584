package com.evratix.thinksnsplus.data.source.remote;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import rx.Observable;

/**
 * Password calls: change or first set the logged-in user's password.
 */
public interface PasswordClient {

    /**
     * 修改密码: oldPassword is null when a user who has none sets a first password.
     */
    @FormUrlEncoded
    @PUT("api/v2/user/password")
    Observable<Object> changePasswordV2(
            @Field("old_password") String oldPassword,
            @Field("password") String password,
            @Field("password_confirmation") String passwordConfirmation);

    /**
     * Sends a code to the phone or the email.
     */
    @FormUrlEncoded
    @POST("api/v2/verifycodes")
    Observable<Object> getVerifyCode(@Field("phone") String phone, @Field("email") String email);

    /**
     * Sets a new password for the account of the phone, with the code sent to it.
     */
    @FormUrlEncoded
    @PUT("api/v2/user/retrieve-password")
    Observable<Object> findPassword(@Field("phone") String phone, @Field("verifiable_code") String verifiableCode,
                                    @Field("password") String password);
}
