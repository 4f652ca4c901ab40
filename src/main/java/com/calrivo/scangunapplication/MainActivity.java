/*
 * Runs a handheld barcode-scanner screen for one ticket, whose number and id come from the
 * launching intent. It opens the device's barcode service, and each code decoded on service API 20
 * or later is sent with the ticket id to a lookup call. A successful lookup swaps the scan panel
 * for a details panel showing the product, a remaining case count and an editable count preset to
 * 1. The count is then submitted by the submit button, by the keyboard Done action, or by an
 * eight-second CountDownTimer started after the lookup. Fields such as scannedData, fullProdsysId,
 * shortDescription, current and flagValue carry state from lookup to submit, and a reset returns
 * the screen to the scan panel. The other buttons query or change the reader's AIM code ID
 * setting, read the decoder revision, restore factory defaults, or fire a software trigger.
 */
package com.calrivo.scangunapplication;

import android.app.ProgressDialog;
import android.barcode.BarCodeManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calrivo.scangunapplication.interfaces.APIInterface;
import com.calrivo.scangunapplication.model.DestroyModel;
import com.calrivo.scangunapplication.model.QRCodeDetailsModel;
import com.calrivo.scangunapplication.model.QRCodeResult;
import com.calrivo.scangunapplication.model.QRCodeResultData;
import com.calrivo.scangunapplication.model.ScanDetailsData;
import com.calrivo.scangunapplication.model.ScanUpdateModel;
import com.calrivo.scangunapplication.network.NetworkConnectivity;
import com.calrivo.scangunapplication.utilies.APIClient;
import com.calrivo.scangunapplication.utilies.SaveSharedPreference;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "BarCodeActivity";
    private static final int DEFAULT_BUADRATE = 9600;
    /**
     * Put in front of the stored access token to build the authorization value; the trailing space
     * separates the scheme from the token.
     */
    public static final String BEARER = "Bearer ";
    /**
     * Passed as the content-type argument to the API calls that take one.
     */
    public static final String CONTENT_TYPE = "application/json";



    private BarCodeManager mBarCode;
    private TextView mTxMode;
    private Button mBtnOpenClose;
    private Button mBtnEnable;
    private Button mBtnDisable;
    private Button mBtnGetRevision;
    private Button mBtnSetDefault;
    private Button mBtnSend;
    private Button mBtnSend2;
    private Button mBtnClear;
    private TextView mCmdArea;
    private EditText mCmdArea2;
    private EditText mReception;
    /**
     * Kept in a field so closeBCR can remove the same listener instance that openBCR added.
     */
    private BarCodeManager.OnBarCodeReceivedListener mListener;


    ImageView btn_gauge_back;
    Intent intent;

    /**
     * Both values come from the launching intent's "TicketNumber" and "TicketSysId" extras;
     * ticketSysId is sent with every lookup and every submit.
     */
    String ticketNumber;
    String ticketSysId;

    /**
     * The most recent decoded code, set by the scan listener and read again at submit time, so a
     * newer scan replaces it before an older one is sent.
     */
    String scannedData;

    private static final String ACTION_PASTE = "android.textview.action.paste";


    private TextView customer_name_tv, ticket_number_tv;

    private LinearLayout details_lyt;
    private LinearLayout scan_lyt;

    private LinearLayout overalLyt;
    private LinearLayout totalCountLyt;


    TextView ticketNumberTV1;
    TextView productNameTv;
    TextView countET;
    EditText totalCountET;

    Button submitDetailsBT;
    Button cancelBT;

    private String loginAccessToken;

    private ProgressDialog dialog;

    private long hoursToGo = 0;
    private long minutesToGo = 0;
    private long secondsToGo = 8;
    /**
     * Worked out once when the object is built: with 0 hours, 0 minutes and 8 seconds it is 8 *
     * 1000 = 8000 ms, and later changes to the three fields above do not change it.
     */
    private long initialMillisToGo = secondsToGo * 1000 + minutesToGo * 1000 * 60 + hoursToGo * 1000 * 60 * 60;
    private boolean OnTouchEvent = false;
    Application mApp;

    /**
     * Either null or the one pending auto-submit timer; the cancel button, the submit button, a
     * failed lookup, onPause and onDestroy all stop it.
     */
    protected CountDownTimer countDownTimer;


    private String Sys_Id;
    private String name;
    private String counterGauge;
    private String palletNumberStr ;
    private String releaseNumberStr ;
    private String receivedDateStr ;
    private String palletSysId ;

    //code related to scan update api call
    String fullProdsysId;
    /**
     * Set by a successful lookup to casesPerPallet - 1 and added to the typed count when
     * submitting.
     */
    int current;
    int casesPerPallet;
    String shortDescription;
    String flagValue;
    private String refreshToken ;


    private ProgressDialog rqProgress;

    private Handler handler = new Handler();

    private ImageView cancelIV;
    private TextView textView;
    private ImageView sendIV;

    private ProgressBar progressBar;
    private int progressStatus = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Locking to portrait stops rotation from recreating the activity, which would otherwise
        // drop the scan state held in plain fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);

        totalCountLyt = findViewById(R.id.totalCountLyt);
        ticketNumberTV1 = findViewById(R.id.ticket_number_title);
        productNameTv = findViewById(R.id.product_name_tv);
        countET = findViewById(R.id.count_tv);
        totalCountET = findViewById(R.id.total_count_et);


        scan_lyt = findViewById(R.id.scan_lyt);
        details_lyt = findViewById(R.id.details_lyt);


        btn_gauge_back = findViewById(R.id.btn_gauge_back);
        submitDetailsBT = findViewById(R.id.submit_details_bt);
        cancelBT = findViewById(R.id.cancel_bt);

        progressBar=(ProgressBar)findViewById(R.id.progressBar);
        textView=(TextView)findViewById(R.id.textView);

        // Read once here, so a token stored later is not used by this screen until it is created
        // again.
        loginAccessToken = SaveSharedPreference.getUserAuthDetailsACC(MainActivity.this);

        // openBCR and closeBCR call this manager without a null check, so the screen needs a
        // device that provides this system service.
        mBarCode = (BarCodeManager) getSystemService("barcode");


        intent = getIntent();
        ticketNumber = intent.getStringExtra("TicketNumber");
        ticketSysId = intent.getStringExtra("TicketSysId");

        ticketNumberTV1.setText(ticketNumber);

        btn_gauge_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Clears the product fields taken from the lookup and returns to the scan panel; the timer
        // is stopped so nothing is auto-submitted after the user backs out. current is not cleared
        // here, but the next successful lookup overwrites it.
        cancelBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fullProdsysId = "";
                shortDescription = "";
                casesPerPallet =0;
                flagValue = "";


                productNameTv.setText(shortDescription);

                totalCountLyt.setVisibility(View.GONE);

                totalCountET.setText("");

                scan_lyt.setVisibility(View.VISIBLE);

                details_lyt.setVisibility(View.GONE);

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });


        // Manual submit: network is checked first, then the count; the pending timer is cancelled
        // before the call so the same scan is not sent a second time when it fires.
        submitDetailsBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (NetworkConnectivity.haveNetworkConnection(MainActivity.this)) {


                    closeKeyboard(totalCountET);

                    String totalCountStr = totalCountET.getText().toString();

                    if (!totalCountStr.isEmpty()) {

                        //code related to scan update api call
                        int totalCountINT = Integer.parseInt(totalCountStr);

                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // The value sent is the typed count plus the remaining count, e.g. typed 1
                        // with current 23 sends 24.
                        scanScanDetails(ticketSysId,scannedData,fullProdsysId,shortDescription,(totalCountINT+current),flagValue);

                    } else {
                        Toast.makeText(MainActivity.this, "Please enter count", Toast.LENGTH_SHORT).show();
                    }

                } else {

                    // The dialog's only button leads to LoginActivity and clears the task, so
                    // being offline here takes the user out of this screen.
                    showAlertDialogOK(MainActivity.this, "Internet Unavailable", "Please check your device settings to ensure you have a working internet connection");

                }


            }
        });


        // The keyboard Done action goes through the submit button so both paths share the same
        // network and empty-count checks.
        totalCountET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // performs a click.
                    submitDetailsBT.performClick();
                    return true;
                }
                return false;
            }
        });

        initControls();
        openBCR();


    }


    /**
     * Hides the soft keyboard shown for the given field's window; the flags value 0 asks for no
     * special hide behaviour.
     */
    private void closeKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Dispatches the reader buttons wired in initControls. btnClear is wired too but has no case,
     * so clicking it does nothing, and any exception from the reader is logged and dropped.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btnEnable:
                    if (!isAIMCodeIDEnabled()) {
                        enableAIMID(true);
                    }
                    break;
                case R.id.btnDisable:
                    if (isAIMCodeIDEnabled()) {
                        enableAIMID(false);
                    }

                    break;

                case R.id.btnGetRevision:
                    // Service versions below 18 skip this button entirely.
                    if (mBarCode.getAPIVersion() >= 18) {
                        String strVersion = mBarCode.getDecoderRevision();
                        mBarCode.setBarCodeToFocusView(strVersion);


                    }
                    break;

                case R.id.btnResetDefault:
                    setFactoryDefault();
                    break;

                // Both send buttons start a scan from software; the decoded code arrives later
                // through the listener set up in openBCR, not here.
                case R.id.btnSend:
                case R.id.btnSend2:
                    mBarCode.trigger(true);
                    break;
            }
        } catch (Exception ex) {
            Log.d(TAG, "onClick() exception: " + ex.getMessage());
        }
    }

    /**
     * Binds the header views recoloured by hideDestroyBasedOnStatus and the reader test controls,
     * and routes every reader button to this activity's onClick.
     */
    private void initControls() {

        customer_name_tv = findViewById(R.id.customer_name_tv);
        ticket_number_tv = findViewById(R.id.ticket_number_tv);
        overalLyt = findViewById(R.id.overal_lyt);


        mTxMode = (TextView) findViewById(R.id.mode);
        mCmdArea = (TextView) findViewById(R.id.EditEmission);
        mCmdArea2 = (EditText) findViewById(R.id.EditEmission2);
        mReception = (EditText) findViewById(R.id.EditReception);
        mReception.setFocusable(false);
        mBtnEnable = (Button) findViewById(R.id.btnEnable);
        mBtnEnable.setOnClickListener(this);
        mBtnDisable = (Button) findViewById(R.id.btnDisable);
        mBtnDisable.setOnClickListener(this);
        mBtnGetRevision = (Button) findViewById(R.id.btnGetRevision);
        mBtnGetRevision.setOnClickListener(this);
        mBtnSetDefault = (Button) findViewById(R.id.btnResetDefault);
        mBtnSetDefault.setOnClickListener(this);
        mBtnSend = (Button) findViewById(R.id.btnSend);
        mBtnSend.setOnClickListener(this);
        mBtnSend2 = (Button) findViewById(R.id.btnSend2);
        mBtnSend2.setOnClickListener(this);
        mBtnClear = (Button) findViewById(R.id.btnClear);
        mBtnClear.setOnClickListener(this);


    }

    /**
     * Chooses the command form by service API version: 19 or later sends a two-byte
     * parameter/value pair, 18 uses a dedicated call, and older versions send a raw five-byte
     * frame. replyData stays null on the API 18 branch, so the method returns false there.
     * Exceptions are logged and also give false.
     */
    private boolean enableAIMID(boolean enable) {
        boolean retval = false;
        byte[] replyData = null;

        if (mBarCode == null) return false;
        try {
            if (mBarCode.getAPIVersion() >= 19) {
                byte cmd[] = {(byte) 0x2D, (byte) (enable ? 0x01 : 0x00)};
                replyData = mBarCode.setParameters(cmd);
            } else if (mBarCode.getAPIVersion() >= 18) {
                mBarCode.enableAIMCodeId(enable);
            } else {
                byte cmd[] = {(byte) 0xC6, (byte) 0x08, (byte) 0xFF, (byte) 0x2D, (byte) (enable ? 0x01 : 0x00)};
                replyData = mBarCode.transreceive(cmd);
            }

            // Success is read only from the first reply byte being 0x01; a null reply counts as
            // failure.
            retval = (replyData != null && replyData[0] == 0x01) ? true : false;
            if (replyData != null && replyData.length > 1) {
                Log.d(TAG, "<<< RES= " + hexToString(replyData, replyData.length, 0));
            }
            // On failure the second reply byte is logged as the error code when it exists.
            if (!retval && replyData != null && replyData.length >= 2) {
                Log.d(TAG, "error code = " + replyData[1]);
            }
        } catch (Exception e) {
            Log.e(TAG, "enableAIMID(): " + e.getMessage());
        }

        return retval;
    }

    /**
     * Only service API 19 or later is queried; below that it returns false, so btnEnable always
     * sends an enable and btnDisable never sends a disable on those versions.
     */
    private boolean isAIMCodeIDEnabled() {
        boolean retval = false;
        byte[] resp;

        if (mBarCode == null) return false;
        try {
            if (mBarCode.getAPIVersion() >= 19) {
                // 45 is the decimal form of 0x2D, the same byte the reply's first position is
                // compared with below.
                byte[] lpParaCmd = {45};
                resp = mBarCode.requestParameters(lpParaCmd);
                if (resp != null && resp.length > 0) {
                    Log.d(TAG, "resp= " + hexToString(resp, resp.length, 0));
                    // [2D] [01]: AIM code ID enabled
                    if (resp.length > 1 && resp[0] == (byte) 0x2D && resp[1] == (byte) 0x01) {
                        retval = true;
                        Log.d(TAG, "AIMCodeID is enabled");
                    } else {
                        Log.d(TAG, "AIMCodeID not enabled");
                    }
                } else {
                    Log.d(TAG, "requestParameters() failed");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "isAIMCodeIDEnabled(): " + e.getMessage());
        }

        return retval;
    }

    /**
     * Renders len bytes starting at startIndex as two uppercase hex digits each, e.g. {0x2D, 0x01}
     * gives "2D01"; the caller must keep startIndex + len within the array.
     */
    private String hexToString(byte[] a, int len, int startIndex) {

        StringBuffer sb = new StringBuffer(len * 2);
        for (int i = startIndex; i < startIndex + len; i++) {
            // pad single hex digits with a leading zero

            if ((a[i] & 0xFF) < 0x10) {
                sb.append("0");
            }

            // Masking with 0xFF turns a negative byte such as (byte) 0xC6 into 198 before
            // formatting, giving "C6" instead of a signed value.
            sb.append(Integer.toString(a[i] & 0xFF, 16).toUpperCase());

        }
        return sb.toString();
    }

    /**
     * Returns false without a toast when there is no manager; otherwise the toast reports the
     * reader's result.
     */
    private boolean setFactoryDefault() {
        boolean result = false;
        if (mBarCode == null) return false;
        result = mBarCode.setFactoryDefault();
        if (result) {
            toastMsg("Set Factory Default successfully.");
        } else {
            toastMsg("Failed to Set Factory Default.");
        }
        return result;
    }

    /**
     * Opens the reader and registers the scan listener. The listener is added even when open()
     * returns false or throws, because the exception is logged and the method carries on.
     */
    public void openBCR() {

        try {
            if (mBarCode.open()) {
                mBarCode.getBarCodeReaderType();
            }
        } catch (Exception e) {
            Log.d(TAG, "ex: " + e.getMessage());
        }


        mListener = new BarCodeManager.OnBarCodeReceivedListener() {
            @Override
            public void OnBarCodeReceived(String code) {
                try {
                    // Only service API 20 or later starts the lookup; older versions just show the
                    // code in mCmdArea.
                    if (mBarCode.getAPIVersion() >= 20) {
                        Log.d(TAG, "*** Got " + code);
                        scannedData = code.toString();
                        if (NetworkConnectivity.haveNetworkConnection(MainActivity.this)) {

                            getQrCodeDetailTask(scannedData,ticketSysId);

                        } else {

                            showAlertDialogOK(MainActivity.this, "Internet Unavailable", "Please check your device settings to ensure you have a working internet connection");

                        }

                    } else {
                        mCmdArea.setText(code);
                    }
                } catch (Exception ex) {
                    Log.d(TAG, "OnBarCodeReceived ex: " + ex.getMessage());
                }
            }
        };
        mBarCode.addListener(mListener);
    }

    /**
     * Shows a custom dialog that neither back nor an outside touch can dismiss; its done button
     * closes it and starts LoginActivity with CLEAR_TASK and NEW_TASK, which removes this screen
     * from the back stack. Inflate or lookup errors are printed and no dialog appears.
     */
    public void showAlertDialogOK(Context context, String title, String message) {

        try {

            final View alert = LayoutInflater.from(context).inflate(R.layout.custom_alert_dialog_ok, null);
            final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);

            alertBuilder.setView(alert);

            TextView titleTV = (TextView) alert.findViewById(R.id.popup_title);
            TextView messageTV = (TextView) alert.findViewById(R.id.popup_message);

            Button done_btn = (Button) alert.findViewById(R.id.done_btn);


            titleTV.setText(title);
            messageTV.setText(message);


            final AlertDialog customAlertDialog = alertBuilder.create();
            customAlertDialog.setCancelable(false);
            customAlertDialog.setCanceledOnTouchOutside(false);
            customAlertDialog.show();

            done_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customAlertDialog.dismiss();

                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * The listener is removed before the reader is closed.
     */
    public void closeBCR() {

        mBarCode.removeListener(mListener);
        mBarCode.close();
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume()");
        super.onResume();
    }

    /**
     * The timer is cancelled and cleared so no auto-submit runs while the screen is hidden;
     * onResume does not restart it, so after returning the user must submit by hand or scan again.
     */
    @Override
    public void onPause() {
        Log.i(TAG, "onPause()");

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy()");

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.onDestroy();
        // Runs after super.onDestroy() and releases the scanner listener and connection.
        closeBCR();

    }

    protected void toastMsg(String msg) {
        Toast toastStart = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toastStart.show();
    }

    /**
     * Starts an 8000 ms timer with a 3000 ms tick interval and an empty onTick, so only onFinish
     * does anything. A timer still pending from an earlier scan is cancelled first.
     */
    private void timerEvaluation() {


        progressBar.setProgress(progressStatus);

        try {
            // A timer still pending from an earlier scan is stopped, so only the newest scan is
            // auto-submitted.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(initialMillisToGo, 3000) {
                public void onTick(long millisUntilDone) {
                }
                @Override
                public void onFinish() {

                    try {

                        // The field is cleared before submitting so later cancel checks do not act
                        // on a timer that has already finished.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }

                        if (NetworkConnectivity.haveNetworkConnection(MainActivity.this)) {

                            closeKeyboard(totalCountET);

                            String totalCountStr = totalCountET.getText().toString();

                            // With an empty count nothing is sent and the details panel stays open
                            // for the user to enter a count and submit.
                            if (!totalCountStr.isEmpty()) {

                                //code related to scan update api call
                                int totalCountINT = Integer.parseInt(totalCountStr);

                                // Sends the same sum as the manual submit, e.g. current 23 plus
                                // the preset count 1 sends 24.
                                scanScanDetails(ticketSysId,scannedData,fullProdsysId,shortDescription,(current+totalCountINT),flagValue);


                            } else {

                                Toast.makeText(MainActivity.this, "Please enter count", Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            showAlertDialogOK(MainActivity.this, "Internet Unavailable", "Please check your device settings to ensure you have a working internet connection");


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }


            };
            countDownTimer.start();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    public void AlertDialogCreate() {

        // On an AlertDialog.Builder each setPositiveButton or setNegativeButton call replaces the
        // earlier one, so the listeners given last are the ones attached.
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("Pallet Destroy")
                .setMessage("Are you sure want to destroy this pallet ?")
                .setPositiveButton("YES", null)
                .setNegativeButton("NO", null)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (palletSysId != null && palletSysId.length() > 0 && !TextUtils.isEmpty(palletSysId)) {

                            if (palletSysId.equals("null")) {

                            }
                        }

                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();

    }


    /**
     * Uses its own progress dialog. Both the success and the error-status replies reset the form
     * to the scan view; the error case waits for the user to press the dialog button.
     */
    private void scanScanDetails(String ticketSysId, String scannedCode, String fullProdsysId, String shortDescription, int total_count, String flagValue) {

        final ProgressDialog dialog = new ProgressDialog(MainActivity.this);
        dialog.setMessage("Loading...");
        dialog.show();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // Sends the content type, the bearer token, the ticket id, the scanned code, the product
        // fields from the lookup, the summed count and the flag.
        Call<ScanUpdateModel> registerModelCall = apiInterface.scanDetailsSubmit(CONTENT_TYPE,BEARER + loginAccessToken, ticketSysId, scannedCode,fullProdsysId, shortDescription, total_count, flagValue);
        registerModelCall.enqueue(new Callback<ScanUpdateModel>() {
            @Override
            public void onResponse(Call<ScanUpdateModel> call, Response<ScanUpdateModel> response) {

                // Any status other than 200 only shows a toast and leaves the details panel and
                // its fields in place, so the user can submit again.
                if (response.code() == 200) {

                    ScanUpdateModel loginModel = response.body();

                    String status = loginModel.getResult().getStatus();

                    // Matches a case-sensitive substring, so a status must contain "Success" with
                    // a capital S to count as sent.
                    if (status.contains("Success")) {

                        Toast.makeText(MainActivity.this,"Successfully submitted",Toast.LENGTH_SHORT).show();

                        // The MainActivity.this prefix is needed because the method's parameters
                        // share these names and would otherwise be assigned instead of the fields.
                        MainActivity.this.fullProdsysId = "";
                        MainActivity.this.shortDescription = "";
                        casesPerPallet =0;
                        MainActivity.this.flagValue = "";


                        productNameTv.setText(MainActivity.this.shortDescription);
                        totalCountET.setText("");
                        totalCountLyt.setVisibility(View.GONE);
                        scan_lyt.setVisibility(View.VISIBLE);
                        details_lyt.setVisibility(View.GONE);
                    } else {

                        final View alert = LayoutInflater.from(MainActivity.this)
                                .inflate(R.layout.custom_alert_dialog_ok, null);
                        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(MainActivity.this);
                        alertBuilder.setView(alert);

                        TextView titleTV = (TextView) alert.findViewById(R.id.popup_title);
                        TextView messageTV = (TextView) alert.findViewById(R.id.popup_message);
                        Button done_btn = (Button) alert.findViewById(R.id.done_btn);


                        titleTV.setText("Error");
                        messageTV.setText("Unable to send the details");

                        final AlertDialog customAlertDialog = alertBuilder.create();
                        customAlertDialog.setCancelable(false);
                        customAlertDialog.setCanceledOnTouchOutside(false);
                        customAlertDialog.show();

                        done_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customAlertDialog.dismiss();
                                MainActivity.this.fullProdsysId = "";
                                MainActivity.this.shortDescription = "";
                                casesPerPallet =0;
                                MainActivity.this.flagValue = "";


                                productNameTv.setText(MainActivity.this.shortDescription);
                                totalCountET.setText("");
                                totalCountLyt.setVisibility(View.GONE);
                                scan_lyt.setVisibility(View.VISIBLE);
                                details_lyt.setVisibility(View.GONE);

                            }
                        });
                    }
                    // The loading dialog is closed in both the success and the error-status
                    // branch, and the error dialog shown above stays up until its button is
                    // pressed.
                    dialog.dismiss();

                } else {
                    dialog.dismiss();
                    Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ScanUpdateModel> call, Throwable t) {
                // On a transport failure the call is cancelled, the loading dialog closed and a
                // toast shown; the details panel stays open.
                call.cancel();
                dialog.dismiss();
                Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Looks up the scanned code for the ticket. On success it fills the product fields, presets
     * the counts and starts the auto-submit timer; on a "failure" status it stops any timer and
     * returns to the scan panel.
     */
    private void getQrCodeDetailTask(String qrDetailsCode,String TicketSysId) {
        final ProgressDialog dialog = new ProgressDialog(MainActivity.this);
        dialog.setMessage("Loading...");
        dialog.show();


        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<DestroyModel> tickerListResponseCall = apiInterface.scanUpdateDetailsGet(BEARER + loginAccessToken,TicketSysId, qrDetailsCode);
        tickerListResponseCall.enqueue(new Callback<DestroyModel>() {

            @Override
            public void onResponse(Call<DestroyModel> call, Response<DestroyModel> response) {

                if (response.code() == 200) {

                    DestroyModel ticketListResponse = response.body();

                    String status = ticketListResponse.getResult().getStatus();

                    // The lookup checks for lowercase "failure", while the submit call checks for
                    // "Success"; any status without "failure" is handled as a hit.
                    if (status.contains("failure")) {

                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        scan_lyt.setVisibility(View.VISIBLE);
                        details_lyt.setVisibility(View.GONE);
                        Toast.makeText(MainActivity.this, "Unable to get details", Toast.LENGTH_SHORT).show();
                    } else {

                        scan_lyt.setVisibility(View.GONE);
                        details_lyt.setVisibility(View.VISIBLE);


                        totalCountLyt.setVisibility(View.VISIBLE);

                        List<ScanDetailsData> scanDetailsDataList = ticketListResponse.getResult().getData();

                        // Only the first entry of the returned data list is used, so a hit needs
                        // at least one entry.
                        fullProdsysId = scanDetailsDataList.get(0).getFullProductSysid();
                        shortDescription = scanDetailsDataList.get(0).getShortDescription();
                        casesPerPallet = scanDetailsDataList.get(0).getCasesPerPallet();
                        flagValue = scanDetailsDataList.get(0).getFlag();

                        productNameTv.setText(shortDescription);
                        // For example, 24 cases per pallet shows 23 remaining and presets the
                        // count to 1, so submitting unchanged sends 23 + 1 = 24.
                        current = casesPerPallet-1;
                        countET.setText(String.valueOf(current));
                        totalCountET.setText(String.valueOf(1));


                      // Started after all fields are set so the auto-submit sends this lookup's
                      // values.
                      timerEvaluation();

                    }
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<DestroyModel> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Only qrDetailsCode is sent; the stored loginAccessToken supplies the bearer value, and the
     * other parameters are not read.
     */
    private void getQrCodeDetailTask(String qrDetailsCode, String token, String scanningMethod, String connectionType, String software_version) {

        ProgressDialog rqProgress = new ProgressDialog(MainActivity.this);
        rqProgress.setMessage("Loading...");
        rqProgress.show();

        APIInterface getQRCodeDetailsViewModelInterfacel = APIClient.getClient().create(APIInterface.class);

        Call<QRCodeDetailsModel> qrCodeDetailsApiResponseCall = getQRCodeDetailsViewModelInterfacel.getQrCodeDetails(CONTENT_TYPE, BEARER + loginAccessToken, qrDetailsCode);

        qrCodeDetailsApiResponseCall.enqueue(new Callback<QRCodeDetailsModel>() {

            @Override
            public void onResponse(Call<QRCodeDetailsModel> call, Response<QRCodeDetailsModel> response) {

                // 401 and other non-200 statuses are handled alike: the progress dialog is closed
                // and a toast shown.
                if (response.code() == 401) {
                    rqProgress.dismiss();

                    Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {

                    rqProgress.dismiss();
                    QRCodeDetailsModel qrCodeDetailsModel = response.body();

                    QRCodeResult qrCodeResult = qrCodeDetailsModel.getResult();
                    String resultStatus = qrCodeResult.getStatus();


                    // Exact, case-sensitive match on lowercase "success"; any other status does
                    // nothing more after the dialog is closed.
                    if (resultStatus.equals("success")) {

                        QRCodeResultData qrCodeResultData = qrCodeResult.getData();

                        String finalStatusStr  = "";
                        String finalMessageStr  = "";
                        String status = qrCodeResultData.getState();


                        // An empty state or the literal string "null" is treated as no state.
                        if (qrCodeResultData.getState() != null && qrCodeResultData.getState().length() > 0 && !TextUtils.isEmpty(qrCodeResultData.getState())) {

                            if (qrCodeResultData.getState().equals("null")) {
                                status = "";
                                finalStatusStr = "";
                            } else {
                                status = qrCodeResultData.getState();
                            }
                        } else {
                            status = "";
                            finalStatusStr = "";

                        }

                        if (qrCodeResultData.getTicketState() != null && qrCodeResultData.getTicketState().length() > 0 && !TextUtils.isEmpty(qrCodeResultData.getTicketState())) {

                            if (qrCodeResultData.getTicketState().equals("null")) {
                                finalMessageStr = "";
                            } else {
                                status = qrCodeResultData.getTicketState();
                            }
                        } else {
                            finalMessageStr = "";
                        }


                        // Colours change only when both the ticket state and the pallet state are
                        // present and neither is the literal text "null".
                        if (qrCodeResultData.getTicketState() != null && qrCodeResultData.getTicketState().length() > 0 && !TextUtils.isEmpty(qrCodeResultData.getTicketState()) &&
                                qrCodeResultData.getState() != null && qrCodeResultData.getState().length() > 0 && !TextUtils.isEmpty(qrCodeResultData.getState())) {

                            if (qrCodeResultData.getTicketState().equals("null") || qrCodeResultData.getState().equals("null")) {
                            } else {

                                hideDestroyBasedOnStatus(qrCodeResultData.getTicketState(),qrCodeResultData.getState());
                            }
                        }

                    }

                } else {
                    rqProgress.dismiss();
                    Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<QRCodeDetailsModel> call, Throwable t) {
                call.cancel();
                rqProgress.dismiss();
                Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Recolours the header by ticket state. Pending or Gauging gives a white background with black
     * text. Processing gives destroy_bg when the pallet state is Destroyed, otherwise the
     * background_view drawable with white text. Any other ticket state gives destroy_bg, with
     * white text unless the pallet is Destroyed. Ticket state comparisons are case-sensitive,
     * while the Destroyed check ignores case.
     */
    private void hideDestroyBasedOnStatus(String ticketState, String state) {
        if (ticketState != null && ticketState.length() > 0 && !TextUtils.isEmpty(ticketState)) {

            if (ticketState.equals("null")) {
            } else if (ticketState.equals("Pending") || ticketState.equals("Gauging")) {
                overalLyt.setBackgroundColor(getResources().getColor(R.color.white));

                customer_name_tv.setTextColor(getResources().getColor(R.color.black));
                ticket_number_tv.setTextColor(getResources().getColor(R.color.black));


            } else if (ticketState.equals("Processing")) {

                if (state.equalsIgnoreCase("Destroyed")) {
                    overalLyt.setBackgroundColor(getResources().getColor(R.color.destroy_bg));
                } else {
                    overalLyt.setBackground(getResources().getDrawable(R.drawable.background_view));

                    customer_name_tv.setTextColor(getResources().getColor(R.color.white));
                    ticket_number_tv.setTextColor(getResources().getColor(R.color.white));

                }
            } else {

                if (state.equalsIgnoreCase("Destroyed")) {
                    overalLyt.setBackgroundColor(getResources().getColor(R.color.destroy_bg));
                } else {
                    overalLyt.setBackgroundColor(getResources().getColor(R.color.destroy_bg));

                    customer_name_tv.setTextColor(getResources().getColor(R.color.white));
                    ticket_number_tv.setTextColor(getResources().getColor(R.color.white));

                }
            }
        }
    }
}
