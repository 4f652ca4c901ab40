/*
 * Retrofit declarations for every server request the app makes: OAuth token creation, user
 * authentication, gauge ticket listing, product add/update and lookup, QR code details, and gauge
 * state updates. Each relative path is resolved against the base URL of the Retrofit instance that
 * creates the service. Every call except the token request sends its token in the Authorization
 * header, which callers such as LoginActivity prefix with "Bearer ".
 */
package com.calrivo.scangunapplication.interfaces;

import com.calrivo.scangunapplication.model.DestroyModel;
import com.calrivo.scangunapplication.model.LoginData;
import com.calrivo.scangunapplication.model.QRCodeDetailsModel;
import com.calrivo.scangunapplication.model.ScanUpdateModel;
import com.calrivo.scangunapplication.model.SecureUpdateResultData;
import com.calrivo.scangunapplication.model.SecurityListOverViewModel;
import com.calrivo.scangunapplication.model.StateModel;
import com.calrivo.scangunapplication.model.UserRoleDataModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** This is an interface to give the end points urls to retrofit
 * and we can give the url for all the requests, GET, POST etc like
 * in the below code
 *
 * */
public interface APIInterface {


    /**
     * FormUrlEncoded sends the five fields as an application/x-www-form-urlencoded body; this
     * request carries no Authorization header because it is the one that produces the token.
     */
    @FormUrlEncoded
    @POST("oauth_token.do")
    Call<LoginData> doCreateUserWithField(@Field("grant_type") String grant_type,
                                          @Field("client_id") String client_id,
                                          @Field("client_secret") String client_secret,
                                          @Field("username") String username,
                                          @Field("password") String password

    );

    /**
     * The user id and password are sent as query parameters named user_id and user_pwd.
     */
    @GET("api/x_vsng2_parallel_p/parallel_products/b2buserauthentication")
    Call<UserRoleDataModel> doGetUserList(
            @Header("Authorization") String authorization,
            @Query("user_id") String UserName,
            @Query("user_pwd") String Password);

    /**
     * Takes only the bearer header and returns the gauge ticket overview.
     */
    @GET("api/x_vsng2_parallel_p/parallel_products/b2bgetGaugeTickets")
    Call<SecurityListOverViewModel> doSecurityUserList(
            @Header("Authorization") String authorization);

    /**
     * Although this is a POST, all the product data, including the int cases_per_pallet, travels
     * in the query string, and the Content-Type is supplied by the caller.
     */
    @POST("api/x_vsng2_parallel_p/parallel_products/b2bAddUpdateFullProduct")
    Call<ScanUpdateModel> scanDetailsSubmit(@Header("Content-Type") String content_type,
                                            @Header("Authorization") String authorization,
                                            @Query("ticketSysid") String ticketSysid,
                                            @Query("UPCNumber") String upcNumber,
                                            @Query("fullProductSysid") String fullProductSysid,
                                            @Query("short_description") String short_description,
                                            @Query("cases_per_pallet") int cases_per_pallet,
                                            @Query("flag") String flag);

    /**
     * Looks up full product details for one ticket and UPC; the response is read into
     * DestroyModel.
     */
    @GET("api/x_vsng2_parallel_p/parallel_products/b2bgetFullProductDetails")
    Call<DestroyModel> scanUpdateDetailsGet(@Header("Authorization") String authorization,
                                                @Query("ticketSysid") String ticketSysid,
                                                @Query("UPCNumber") String upcNumber);

    /**
     * Fetches the details of one pallet, identified by palletSysId, for a QR code.
     */
    @GET("api/x_vsng2_parallel_p/parallel_products/getQrCodeDetails")
    Call<QRCodeDetailsModel> getQrCodeDetails(@Header("Content-Type") String content_type,
                                      @Header("Authorization") String authorization, @Query("palletSysId") String palletSysId);

    /**
     * The gaugeSysId argument fills the {gaugeSysId} path segment, and StateModel is serialised as
     * the request body by the client's converter.
     */
    @PUT("api/x_vsng2_parallel_p/parallel_products/gauge/{gaugeSysId}")
    Call<SecureUpdateResultData> submitGuageDetails(@Header("Content-Type") String content_type,
                                                    @Header("Authorization") String authorization,
                                                    @Path("gaugeSysId") String gaugeSysId,
                                                    @Body StateModel stateModel);

}
