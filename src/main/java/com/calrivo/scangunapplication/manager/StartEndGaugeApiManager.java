/*
 * Sends a gauge state update to the server and reports the outcome through a
 * StartEndGaugeStatusListener. The call is made synchronously with execute(), so the listener runs
 * on the same thread as the caller. The caller must be off the Android main thread, where network
 * I/O is not allowed.
 */
package com.calrivo.scangunapplication.manager;

import com.calrivo.scangunapplication.listeners.StartEndGaugeStatusListener;
import com.calrivo.scangunapplication.model.SecureUpdateResultData;
import com.calrivo.scangunapplication.model.StateModel;
import com.calrivo.scangunapplication.utilies.APIClient;
import com.calrivo.scangunapplication.interfaces.APIInterface;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class StartEndGaugeApiManager {
    public static void saveStartEndGaugeStatus(String ticketSysId, String token, StateModel stateModel, final StartEndGaugeStatusListener listener) {

        APIInterface apiService =
                APIClient.getClient().create(APIInterface.class);
        // The ticketSysId argument fills the gaugeSysId path segment of the PUT request.
        Call<SecureUpdateResultData> call = apiService.submitGuageDetails("application/json",
                "Bearer " + token,
                ticketSysId,
                stateModel);
        try {
            Response<SecureUpdateResultData> response = call.execute();
            // isSuccessful covers any 2xx code, and that exact code is passed on to the listener.
            if (response.isSuccessful()) {
                listener.onDoneApiCall(response.code());
            }else {
                listener.onFailApiCall();
            }
        } catch (IOException e) {
            e.printStackTrace();
            listener.onFailApiCall();
        }

    }
}
