/*
 * Lists tickets fetched from the server in a RecyclerView, with pull-to-refresh, a retry button
 * and a logout button. getBulkGaugeTicketDetailsFromApi is the main loader. It sends a
 * bearer-token request, and on success it installs a new SecuritySearchListAdapter over the
 * returned rows and switches between the list layout and the empty-content view. Tapping a row
 * opens MainActivity for that ticket. Tapping a row's end button asks for confirmation, then runs
 * SendEndGaugeStatusToApi; when that reports success, it calls back through OnRefreshViewListner
 * so the activity reloads the list.
 */
package com.calrivo.scangunapplication.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrivo.scangunapplication.MainActivity;
import com.calrivo.scangunapplication.R;
import com.calrivo.scangunapplication.interfaces.APIInterface;
import com.calrivo.scangunapplication.listeners.StartEndGaugeStatusListener;
import com.calrivo.scangunapplication.manager.StartEndGaugeApiManager;
import com.calrivo.scangunapplication.model.SecurityListOverViewData;
import com.calrivo.scangunapplication.model.SecurityListOverViewModel;
import com.calrivo.scangunapplication.model.StateModel;
import com.calrivo.scangunapplication.network.NetworkConnectivity;
import com.calrivo.scangunapplication.security.GetSecurityItemListener;
import com.calrivo.scangunapplication.security.SecurityItemApiManager;
import com.calrivo.scangunapplication.utilies.APIClient;
import com.calrivo.scangunapplication.utilies.AccessTokenListener;
import com.calrivo.scangunapplication.utilies.Alerts;
import com.calrivo.scangunapplication.utilies.LoginApi;
import com.calrivo.scangunapplication.utilies.PrefManager;
import com.calrivo.scangunapplication.utilies.SaveSharedPreference;
import com.calrivo.scangunapplication.utilies.ShowAlertOnUiThread;
import com.calrivo.scangunapplication.utilies.TinyDB;
import com.calrivo.scangunapplication.utilies.UserRoleData;
import com.calrivo.scangunapplication.utilies.Utilities;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ListViewActivity extends AppCompatActivity implements AccessTokenListener,
        ShowAlertOnUiThread, OnRefreshViewListner, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only by getSecurityLogsList; getBulkGaugeTicketDetailsFromApi installs its adapter
     * without storing it here.
     */
    SecuritySearchListAdapter palletListAdapter;
    RecyclerView recyclerView;
    private APIInterface apiInterface;
    /**
     * Token sent as "Bearer <token>" on list requests; read from saved preferences in onCreate and
     * replaced by getAccessToken.
     */
    String accessTocken;
    /**
     * Each load outcome handled in the callbacks makes either this view or listLyt visible and
     * hides the other.
     */
    private LinearLayout over_view_empty_content;
    SwipeRefreshLayout mSwipeRefreshLayout;
    Button tss_retry_btn, logout_tv;
    private LinearLayout listLyt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_list);

        recyclerView = findViewById(R.id.security_over_view_recycler_view);
        listLyt = findViewById(R.id.list_lyt);
        tss_retry_btn = findViewById(R.id.tss_retry_btn);
        over_view_empty_content = findViewById(R.id.over_view_empty_content);
        logout_tv = findViewById(R.id.logout_tv);
        // Vertical dividers between rows in a single-column linear list.
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Logout is handed entirely to UserRoleData with this activity as context.
        logout_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserRoleData userRoleData = new UserRoleData();
                userRoleData.logoutUser(ListViewActivity.this);

            }
        });
        // Retry reruns the same loader used by swipe refresh and refreshView.
        tss_retry_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBulkGaugeTicketDetailsFromApi();
            }
        });
/*
                 * Showing Swipe Refresh animation on activity create
                 * As animation won't start on onCreate, post runnable is used
                 */
        mSwipeRefreshLayout.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         mSwipeRefreshLayout.setRefreshing(true);
                                         getBulkGaugeTicketDetailsFromApi();

                                     }
                                 }
        );
        PrefManager.getInstance().init(ListViewActivity.this);
        TinyDB tinyDB = new TinyDB(this);
        // Records "gauge" under the activityToBeNavigated key each time this screen is created.
        tinyDB.putString("activityToBeNavigated", "gauge");

        // Must be read before the load calls below, since the loader builds its Authorization
        // header from this field.
        accessTocken = SaveSharedPreference.getUserAuthDetailsACC(ListViewActivity.this);
        apiInterface = APIClient.getClient().create(APIInterface.class);

        getBulkGaugeTicketDetailsFromApi();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Alternative loader through SecurityItemApiManager. A non-empty result shows a new adapter.
     * An empty result or a failure shows the empty-content view. No network shows an alert plus
     * the empty view. The progress dialog is dismissed in every callback branch.
     */
    private void getSecurityLogsList() {
        if (NetworkConnectivity.haveNetworkConnection(this)) {
            Utilities.showProgressDialog(this);
            SecurityItemApiManager.getSecurityItem(new GetSecurityItemListener() {
                @Override
                public void onDoneApiCall(List<SecurityListOverViewData> data) {
                    if (!(data.isEmpty())) {
                        Utilities.dismissDialog();
                        listLyt.setVisibility(View.VISIBLE);
                        over_view_empty_content.setVisibility(View.GONE);
                        palletListAdapter = new SecuritySearchListAdapter(ListViewActivity.this, data);
                        recyclerView.setAdapter(palletListAdapter);
                        palletListAdapter.notifyDataSetChanged();
                    } else {
                        Utilities.dismissDialog();
                        listLyt.setVisibility(View.GONE);
                        over_view_empty_content.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailApiCall() {
                    Utilities.dismissDialog();
                    listLyt.setVisibility(View.GONE);
                    over_view_empty_content.setVisibility(View.VISIBLE);
                }
            });
        } else {
            Alerts.showAlertDialogOK(this, getResources().getString(R.string.alert_nw_title), getResources().getString(R.string.alert_nw_msg));
            listLyt.setVisibility(View.GONE);
            over_view_empty_content.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Row adapter for the ticket list. A new instance is built for every successful load, so
     * rowIndex starts again at 0 after each reload. The activity is used as context and as the
     * refresh listener.
     */
    public static class SecuritySearchListAdapter extends RecyclerView.Adapter<SecuritySearchListAdapter.ViewHolder> {

        /**
         * Position of the last clicked row. It starts at 0 and is updated on every click on a row
         * that has a position, before the row's data is read.
         */
        int rowIndex = 0;
        /**
         * Filled in onCreateViewHolder; a row can only be clicked once a holder exists, so this is
         * set before SendEndGaugeStatusToApi reads it.
         */
        String accessTocken;
        private final ListViewActivity mParentActivity;
        /**
         * Both fields are assigned the list passed to the constructor, so they refer to the same
         * list object.
         */
        private List<SecurityListOverViewData> secureData, guageFilterList;
        /**
         * Self-reference used by the inner ViewHolder and AsyncTask to reach this adapter.
         */
        private SecuritySearchListAdapter adapter;
        private OnRefreshViewListner mRefreshListner;

        SecuritySearchListAdapter(ListViewActivity parent, List<SecurityListOverViewData> palletData) {
            this.secureData = palletData;
            this.mParentActivity = parent;
            this.guageFilterList = palletData;
            this.adapter = this;
            this.mRefreshListner = parent;
        }

        @Override
        public SecuritySearchListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                       int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item, parent, false);
            // Re-read from saved preferences each time a holder is created, so it follows the
            // token stored at that moment.
            accessTocken = SaveSharedPreference.getUserAuthDetailsACC(mParentActivity);
            return new ViewHolder(view);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(final SecuritySearchListAdapter.ViewHolder holder, int position) {

            holder.ticketNumberTV.setText(secureData.get(position).getTicketNumber());
            holder.itemView.setTag(secureData.get(position));

        }

        @Override
        public int getItemCount() {
            return secureData.size();
        }

        /**
         * Body sent when a gauge is ended: a StateModel whose state is "2".
         */
        private StateModel getStartPostData() {

            StateModel.Builder builder = StateModel.Builder.aData();

            builder.setState("2");

            return builder.build();

        }

        /**
         * VIEW HOLDER CLASS
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView ticketNumberTV;
            Button endGuageBT;

            /**
             * The row itself and its end button share this holder as click listener; onClick tells
             * them apart by comparing the clicked view.
             */
            ViewHolder(View view) {
                super(view);

                ticketNumberTV = itemView.findViewById(R.id.ticket_number_text);
                endGuageBT = itemView.findViewById(R.id.end_gauge_btn);
                itemView.setOnClickListener(this);
                view.setClickable(true);
                endGuageBT.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

                // A row being rebound or removed has no position and no data to read.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Rebinds both the previously selected row and the new one. Example: after a click
                // on row 3, clicking row 5 notifies 3, sets rowIndex to 5, then notifies 5.
                adapter.notifyItemChanged(rowIndex);
                rowIndex = getAdapterPosition();
                adapter.notifyItemChanged(rowIndex);

                // Same value just stored in the adapter field; the local copy shadows that field
                // for the rest of the method.
                final int rowIndex = adapter.rowIndex;

                final SecurityListOverViewData securityListOverViewData = secureData.get(rowIndex);

                if (v == endGuageBT) {
                    // The end path uses the gauge sys id, while the open path below uses the
                    // ticket sys id.
                    final String ticketSysId = securityListOverViewData.getGaugeSysId();
                    final String ticketNumber = securityListOverViewData.getTicketNumber();
                    conformAlertDialog(mParentActivity.getResources().getString(R.string.confirm),
                            "Are you sure want to end this " + ticketNumber + " ?", ticketSysId);
                } else {
                    String ticketNumber = securityListOverViewData.getTicketNumber();
                    String ticketSysId = securityListOverViewData.getTicketSysId();
                    // MainActivity receives the ticket through the "TicketNumber" and
                    // "TicketSysId" extras.
                    Intent intent = new Intent(mParentActivity, MainActivity.class);
                    intent.putExtra("TicketNumber", ticketNumber);
                    intent.putExtra("TicketSysId", ticketSysId);
                    mParentActivity.startActivity(intent);
                }
            }

            /**
             * Builds a confirmation dialog from a custom layout. OK checks the network and, if it
             * is up, starts the end-gauge task with the given id; otherwise it shows the network
             * alert. OK dismisses the dialog in both cases, and Cancel only dismisses it.
             */
            private void conformAlertDialog(String alertTitle, String alertMessage, final String ticketSysId) {

                LayoutInflater inflater = LayoutInflater.from(mParentActivity);
                View alertView = inflater.inflate(R.layout.confirm_alert_dialog, null);
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mParentActivity);
                alertBuilder.setView(alertView);

                TextView title = alertView.findViewById(R.id.popup_title);
                TextView message = alertView.findViewById(R.id.popup_message);
                Button okBtn = alertView.findViewById(R.id.ok);
                Button cancelBtn = alertView.findViewById(R.id.cancel);
                title.setText(alertTitle);
                message.setText(alertMessage);

                final AlertDialog customAlertDialog = alertBuilder.create();

                customAlertDialog.show();

                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetworkConnectivity.haveNetworkConnection(mParentActivity)) {
                            new SendEndGaugeStatusToApi().execute(ticketSysId);

                        } else {
                            Alerts.showAlertDialogOK(mParentActivity, mParentActivity.getResources().getString(R.string.alert_nw_title),
                                    mParentActivity.getResources().getString(R.string.alert_nw_msg));
                        }
                        customAlertDialog.dismiss();
                    }

                });

                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customAlertDialog.dismiss();
                    }

                });
            }
        }


        /**
         * Ends one gauge. It takes the gauge sys id as its first argument and sends it with the
         * adapter's token and the state "2" body. isSuccess starts false and is set only by the
         * listener's done callback; the failure callback leaves it false.
         */
        class SendEndGaugeStatusToApi extends AsyncTask<String, Void, Void> {
            private boolean isSuccess;
            private int localStatusCode;
            private String ticketNumber;
            private String gaugeSysId;


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the UI thread before the background work starts, so the progress dialog
                // is up while the request is made.
                Utilities.showProgressDialog(mParentActivity);
            }

            @Override
            protected Void doInBackground(String... strings) {
                gaugeSysId = strings[0];
                StateModel data = getStartPostData();
                // The listener records success and the returned status code; onPostExecute reads
                // isSuccess to choose between reload and failure alert.
                StartEndGaugeApiManager.saveStartEndGaugeStatus(gaugeSysId, accessTocken, data, new StartEndGaugeStatusListener() {
                    @Override
                    public void onDoneApiCall(int status_code) {
                        isSuccess = true;
                        localStatusCode = status_code;

                    }

                    @Override
                    public void onFailApiCall() {
                    }
                });

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Utilities.dismissDialog();
                if (isSuccess) {
                    // Asks the activity to reload, which installs a fresh adapter with the updated
                    // ticket list.
                    mRefreshListner.refreshView();
                    adapter.notifyDataSetChanged();
                    notifyDataSetChanged();
                    Toast.makeText(mParentActivity, "Successfully gauge end", Toast.LENGTH_SHORT).show();


                } else {
                    // Reached whenever the done callback has not set isSuccess.
                    Alerts.showAlertDialogOK(mParentActivity, mParentActivity.getResources().getString(R.string.fail),
                            mParentActivity.getResources().getString(R.string.sww));
                }
            }
        }

    }

    /**
     * Loads the ticket list and swaps in a new adapter. With no network, an alert is shown, the
     * spinner is stopped and the current views are left as they are.
     */
    private void getBulkGaugeTicketDetailsFromApi() {
        if (NetworkConnectivity.haveNetworkConnection(ListViewActivity.this)) {
            Utilities.showProgressDialog(ListViewActivity.this);
            // A fresh client is built on each call rather than reusing the apiInterface field.
            APIInterface client = APIClient.getClient().create(APIInterface.class);
            Call<SecurityListOverViewModel> secutityListCall = client.doSecurityUserList("Bearer " + accessTocken);
            secutityListCall.enqueue(new retrofit2.Callback<SecurityListOverViewModel>() {
                @Override
                public void onResponse(Call<SecurityListOverViewModel> call, Response<SecurityListOverViewModel> response) {
                    // Dismissed first so every response path, successful or not, clears the
                    // progress dialog.
                    Utilities.dismissDialog();
                    if (response.isSuccessful()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        final SecurityListOverViewModel data = response.body();
                        // Any status text containing "failure" shows the empty view instead of the
                        // list, even though the HTTP response succeeded.
                        if (data.getResult().getStatus().contains("failure")) {
                            listLyt.setVisibility(View.GONE);
                            over_view_empty_content.setVisibility(View.VISIBLE);

                        } else {
                            final List<SecurityListOverViewData> loginScannedSignList = data.getResult().getData();
                            listLyt.setVisibility(View.VISIBLE);
                            over_view_empty_content.setVisibility(View.GONE);
                            // A new adapter replaces the previous one, so the selected row resets
                            // to 0 after every reload.
                            SecuritySearchListAdapter signdetail = new SecuritySearchListAdapter(ListViewActivity.this, loginScannedSignList);
                            recyclerView.setAdapter(signdetail);
                            signdetail.notifyDataSetChanged();
                        }
                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                        Utilities.dismissDialog();
                        listLyt.setVisibility(View.GONE);
                        over_view_empty_content.setVisibility(View.VISIBLE);
                        // The activity passed here implements AccessTokenListener; getAccessToken
                        // only stores the token, so the list is not reloaded until the user
                        // refreshes or retries.
                        LoginApi loginApi = new LoginApi(ListViewActivity.this);
                        loginApi.loginDefault(ListViewActivity.this);

                    }
                }

                @Override
                public void onFailure(Call<SecurityListOverViewModel> call, Throwable t) {

                    // Cancels the failed call, then clears the dialog and spinner, shows the empty
                    // view and a generic failure alert.
                    call.cancel();
                    Utilities.dismissDialog();
                    mSwipeRefreshLayout.setRefreshing(false);
                    listLyt.setVisibility(View.GONE);
                    over_view_empty_content.setVisibility(View.VISIBLE);
                    Alerts.showAlertDialogOK(ListViewActivity.this,
                            ListViewActivity.this.getResources().getString(R.string.fail),
                            ListViewActivity.this.getResources().getString(R.string.sww));

                }
            });
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            Alerts.showAlertDialogOK(ListViewActivity.this,
                    ListViewActivity.this.getResources().getString(R.string.alert_nw_title),
                    ListViewActivity.this.getResources().getString(R.string.alert_nw_msg));
        }
    }

    @Override
    public void getAccessToken(String accessToken) {
        // Affects only later list loads from this activity; the adapter reads its own token from
        // saved preferences.
        accessTocken = accessToken;
    }

    @Override
    public void showAlertCallBack(String title, String message, boolean isNetworkError) {

    }

    @Override
    public void refreshView() {
        // Called by the adapter after a gauge is ended successfully.
        getBulkGaugeTicketDetailsFromApi();
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh gesture handler; the loader stops the spinner on every outcome.
        getBulkGaugeTicketDetailsFromApi();
    }


}
