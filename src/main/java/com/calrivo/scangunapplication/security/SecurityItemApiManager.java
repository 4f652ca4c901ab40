/*
 * Fetches the security user list from the server without blocking and hands the result to a
 * GetSecurityItemListener. getSecurityItem builds a bearer header from the stored access token,
 * queues the Retrofit call, and later calls onDoneApiCall with the list or onFailApiCall.
 */
package com.calrivo.scangunapplication.security;

import com.calrivo.scangunapplication.model.SecurityListOverViewData;
import com.calrivo.scangunapplication.model.SecurityListOverViewModel;
import com.calrivo.scangunapplication.utilies.APIClient;
import com.calrivo.scangunapplication.interfaces.APIInterface;
import com.calrivo.scangunapplication.utilies.ParallelProductsApp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecurityItemApiManager {

    public  static void getSecurityItem (GetSecurityItemListener listener){
        // The token is read from preferences on every call, so a token saved later is picked up by
        // the next request.
        String accessToken = ParallelProductsApp.getPrefManger().getPrefValueString("accessToken", "");
        String tokenString = "Bearer "+accessToken;
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<SecurityListOverViewModel> call = apiInterface.doSecurityUserList(tokenString);


        call.enqueue(new Callback<SecurityListOverViewModel>() {
            @Override
            public void onResponse(Call<SecurityListOverViewModel> call, Response<SecurityListOverViewModel> response) {

                // Only status 200 counts as success; any other code, including other 2xx codes,
                // goes to onFailApiCall.
                if (response.code() == 200) {
                    SecurityListOverViewModel model = response.body();
                    List<SecurityListOverViewData> data = model.getResult().getData();
                    listener.onDoneApiCall(data);

                } else {
                    listener.onFailApiCall();

                }

            }


            @Override
            public void onFailure(Call<SecurityListOverViewModel> call, Throwable t) {
               // Reached when no usable HTTP response arrives, such as on a network error, and
               // reported the same way as a non-200 status.
               listener.onFailApiCall();
            }
        });

    }
}
