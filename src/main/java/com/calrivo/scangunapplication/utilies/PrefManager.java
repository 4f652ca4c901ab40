/*
 * Keeps one process-wide store of session and selection values (tokens, the logged user, the
 * selected pallet, ticket, gauge sheet and security ticket, and the user's role) in the app's
 * default SharedPreferences. Callers get the single instance from getInstance() and must call
 * init(Context) once before any read or write, because sharedPref and editor stay null until then.
 * The grouped save methods each write several related keys through one shared editor and then call
 * apply(), which updates memory at once and writes to disk in the background. The generic put
 * methods call commit() instead, which writes synchronously.
 */
package com.calrivo.scangunapplication.utilies;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefManager {

    /**
     * Created lazily by getInstance(). volatile makes sure a thread that reads a non-null
     * reference sees a fully built object.
     */
    private static volatile PrefManager instance = null;
    /**
     * Preference keys. These are the names the values are stored under, so renaming one makes
     * values already saved on a device unreachable. PREFERENCES_ACCESS_TOKEN equals the key
     * SaveSharedPreference uses, and both classes work on the default preferences, so they read
     * and write the same token entry.
     */
    public static final String LOGGED_USER_NAME = "logged_username";
    public static final String PREFERENCES_ACCESS_TOKEN= "accessToken";
    public static final String PREFERENCE_REFRESH_TOKEN ="refreshToken";
    public static final String PALLET_NAVIGATION = "palletNavigation";
    public static final String PALLET_SYS_ID = "palletSysId";
    public static final String PALLET_NUMBER = "palletNumber";
    public static final String TICKET_SYS_ID = "ticketSysId";
    public static final String TICKET_NUMBER = "ticketNumber";
    public static final String GAUGE_NE_CUSTOMER_ID = "customer_sys_id";
    public static final String GAUGE_NE_REDPTION_CENTER_ID = "redemptionCenterID";
    public static final String GAUGE_NE_GAUGE_SHEET_ID="gaugeNESheetId";
    public static final String GAUGE_NE_TITLE="gauge_title";
    public static final String TICKET_STATE = "ticketState";
    public static final String TICKET_POSITION = "ticketPosition";
    public static final String SELECT_LINE_ITEM_SYS_ID="selectLineItemSysId";
    public static final String SELECT_LINE_ITEM_PALLETNAME="palletName";
    public static final String SELECT_LINE_ITEM_NUMBER="selectLineItemNumber";
    public static final String SELECTED_PALLET_POSITION="selectPalletPosition";
    public static final String SEARCH_TICKET_STATE="searchTicket";
    public static final String GUAGE_TRAILET_NUM="spillageNumber";
    public static final String DRIVER_NAME="driverName";
    public static final String CUSTOMER_NAME="customer_name";
    public static final String SELECT_TICKET_POSITOPN="selectTicketPosition";
    public static final String GAUGE_FULL_DATE="fullDate";

    public static final String SELECT_SECURITY_TICKET_POSITOPN="selectSecurityTicketPosition";
    public static final String SECURITY_TICKET_LOG_SYS_ID="securrityLogSysID";
    public static final String SECURITY_TICKET_NUMBER="securityTicketNumber";

    public static final String PREFERENCE_SYS_ID="sysId";
    public static final String PREFERENCE_USER_ROLE="userRole";
    public static final String PREFERENCE_FACILITY_ID="facilityId";

    public static final String TRAILER_NUMBER="trailerNumber";
    public static final String GAUGE_SHEET_ID = "gaugeSheetId";
    public static final String  GAUGE_TICKET_TYPE="gaugeTicketType";
    public static final String GAUGE_TICKET_COMPANY_SYS_ID ="companySysId";
    public static final String USER_ROLE_SPINNER_DATA ="user_role_spinner_data";


    String TAG = PrefManager.class.getSimpleName();
    /**
     * Both fields are set only by init(). Every editor put in the methods below goes through this
     * one Editor, so pending puts from any caller are flushed by the next apply() or commit().
     */
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;


    /**
     * Double-checked locking. The first null test skips the lock once the instance exists. The
     * second test, inside the lock, stops two threads that both saw null from creating two
     * instances. The instance returned here is not usable for reads or writes until init() has
     * run.
     */
    public static PrefManager getInstance(){
        if (instance == null){
            synchronized (PrefManager.class){
                if (instance == null){
                    instance = new PrefManager();
                }
            }
        }
        return instance;
    }


    /**
     * Both tokens are staged on the shared editor and saved together by a single apply(), so
     * in-memory readers see the new pair at once while the disk write finishes asynchronously.
     */
    public void saveUserDetailsInPreferences(String accessToken, String refreshToken){
        editor.putString(PREFERENCES_ACCESS_TOKEN,accessToken);
        editor.putString(PREFERENCE_REFRESH_TOKEN,refreshToken);
        editor.apply();
    }

    public void saveLoginUserPreferences(String userName){
        editor.putString(LOGGED_USER_NAME,userName);
        editor.apply();
    }
    public void saveSelectedPalletItemDetails(String sysId,String palletNumber){
        editor.putString(PALLET_SYS_ID,sysId);
        editor.putString(PALLET_NUMBER,palletNumber);
        editor.apply();
    }

    public void saveSelectedGaugeTicketDetails(String sysId,String trailerNum){
        editor.putString(GAUGE_SHEET_ID,sysId);
        editor.putString(TRAILER_NUMBER,trailerNum);
        editor.apply();
    }

    /**
     * The first argument is stored under GAUGE_NE_CUSTOMER_ID, so any reader of that key gets
     * whatever value was passed here.
     */
    public void saveGaugeNETicketDetails(String customerName,String redemptionCenterId,String gaugeSheetId){
        editor.putString(GAUGE_NE_CUSTOMER_ID,customerName);
        editor.putString(GAUGE_NE_REDPTION_CENTER_ID,redemptionCenterId);
        editor.putString(GAUGE_NE_GAUGE_SHEET_ID,gaugeSheetId);
        editor.apply();
    }

    public void saveGaugeNETitlePosition(String position){
        editor.putString(GAUGE_NE_TITLE,position);
        editor.apply();
    }

    public void saveTicketSelectedPosition(String position){
        editor.putString(SELECT_TICKET_POSITOPN,position);
        editor.apply();
    }
    public void saveSecurityTicketSelectedPosition(String position){
        editor.putString(SELECT_SECURITY_TICKET_POSITOPN,position);
        editor.apply();
    }


    /**
     * The three role values are written together so that role, sysId and facilityId are updated in
     * one apply().
     */
    public void saveUserRoleData(Context context,String userRole,String sysId,String facilityId){
        editor.putString(PREFERENCE_USER_ROLE,userRole);
        editor.putString(PREFERENCE_SYS_ID,sysId);
        editor.putString(PREFERENCE_FACILITY_ID,facilityId);
        editor.apply();
    }

    /**
     * Overwrites all seven ticket keys at once. Passing null for an argument stores null under
     * that key, and SharedPreferences treats a null string put as removing the key.
     */
    public void saveTicketDetails(String ticketSysId,String ticketNumber,String ticketStatus,String customerName,String gaugeDate,String gaugeTicketType,String comapnySysId){
        editor.putString(TICKET_SYS_ID,ticketSysId);
        editor.putString(TICKET_NUMBER,ticketNumber);
        editor.putString(TICKET_STATE,ticketStatus);
        editor.putString(CUSTOMER_NAME,customerName);
        editor.putString(GAUGE_FULL_DATE,gaugeDate);
        editor.putString(GAUGE_TICKET_TYPE,gaugeTicketType);
        editor.putString(GAUGE_TICKET_COMPANY_SYS_ID,comapnySysId);
        editor.apply();
    }

    public void saveSelectedSecurityTicketDetails(String securityLogSysID,String securityTicketNum){
        editor.putString(SECURITY_TICKET_LOG_SYS_ID,securityLogSysID);
        editor.putString(SECURITY_TICKET_NUMBER,securityTicketNum);
        editor.apply();
    }




    /**
     * Must run before any other instance method. It binds the store to the context's default
     * preferences and creates the one editor reused by every write.
     */
    public void init(Context context){
            sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            editor = sharedPref.edit();
    }


    public boolean getPrefValueBoolean(String key, boolean defaultValue){
        return sharedPref.getBoolean(key, defaultValue);
    }
    public int getPrefValueInt(String key, int defaultValue){
        return sharedPref.getInt(key, defaultValue);
    }
    /**
     * Returns defaultValue when the key is absent.
     */
    public String getPrefValueString(String key, String defaultValue){
        return sharedPref.getString(key, defaultValue);
    }
    /**
     * The Long default is unboxed into getLong's long parameter, so passing null throws
     * NullPointerException.
     */
    public Long getPrefValueLong(String key, Long defaultValue){
        return sharedPref.getLong(key, defaultValue);
    }

    /**
     * Unlike the save methods, these generic setters call commit(), which blocks until the value
     * is written to disk. The parameter named defaultValue is the value being stored.
     */
    public void putPrefValueBoolean(String key, boolean defaultValue){
        editor.putBoolean(key, defaultValue);
        editor.commit();
    }
    public void putPrefValueInt(String key, int defaultValue){
        editor.putInt(key, defaultValue);
        editor.commit();
    }
    public void putPrefValueString(String key,String defaultValue){
        editor.putString(key, defaultValue);
        editor.commit();
    }

    public void putLong(String key,long defaultValue){
        editor.putLong(key, defaultValue);
        editor.commit();
    }
}
