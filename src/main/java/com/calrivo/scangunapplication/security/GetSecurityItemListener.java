/*
 * Callback pair through which SecurityItemApiManager reports the fetched security list or a
 * failure.
 */
package com.calrivo.scangunapplication.security;

import com.calrivo.scangunapplication.model.SecurityListOverViewData;

import java.util.List;

public interface GetSecurityItemListener {
   public void onDoneApiCall(List<SecurityListOverViewData> securityListOverViewDataList);
    public void onFailApiCall();
}
