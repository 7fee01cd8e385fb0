/*
 * Collects the answers from every wizard page out of one combined Bundle and turns them into a
 * JSON object string. setData must run before toJson. setData copies yes/no and text answers as
 * strings and parses counts and balances as ints. toJson writes each field under a snake_case
 * name, together with the action code and LoginManager's data collector id. On a fresh object,
 * numbers that were not supplied stay at -1, so the JSON carries -1 rather than leaving the field
 * out.
 */
package tz.co.vastech.abtaudit.model;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data container class for audit data
 */
public class AuditData {
    /**
     * Log tag used when building the JSON fails.
     */
    private static final String TAG = "Data";

    /**
     * String answers are copied as-is by setData. Each becomes null if its key is absent from the
     * Bundle, and toJson then leaves that field out.
     */
    private String agentName;
    private String agentCode;

    private String tarrifGuide;
    private String transactionBook;

    private String tigoPesaService;
    private String mPesaService;
    private String airtelMoneyService;
    private String crdbService;
    private String nmbService;
    private String equityService;
    private String fincaService;

    private String awarenessNewOffers;
    private String requireSupport;
    private String remarks;

    /**
     * action is sent as 502. The other ints use -1 to mark that no number was given.
     */
    private int action = 502;
    private int depositTransaction = -1;
    private int withdrawalTransaction = -1;
    private int newAccountsOpened = -1;
    private int avgTigoPesaClosingBalance = -1;
    private int avgMPesaClosingBalance = -1;
    private int avgAirtelMoneyClosingBalance = -1;
    private int avgCrdbClosingBalance = -1;
    private int avgNmbClosingBalance = -1;
    private int avgEquityClosingBalance = -1;
    private int avgFincaClosingBalance = -1;

    /**
     * JSON field names, set once in the constructor and used by toJson as the keys of the output
     * object.
     */
    private final String ACTION;
    private final String DATA_COLLECTOR_ID;
    private final String MSISDN;

    private final String AGENT_NAME;
    private final String AGENT_CODE;

    private final String TARRIF_GUIDE;
    private final String TRANSACTION_BOOK;
    private final String DEPOSIT_TRANSACTION;
    private final String WITHDRAWAL_TRANSACTION;
    private final String NEW_ACC_OPENED;

    private final String TIGOPESA_SERVICE;
    private final String TIGOPESA_BAL;
    private final String MPESA_SERVICE;
    private final String MPESA_BAL;
    private final String AIRTELMONEY_SERVICE;
    private final String AIRTELMONEY_BAL;

    private final String CRDB_SERVICE;
    private final String CRDB_BAL;
    private final String NMB_SERVICE;
    private final String NMB_BAL;
    private final String EQUITY_SERVICE;
    private final String EQUITY_BAL;
    private final String FINCA_SERVICE;
    private final String FINCA_BAL;

    private final String AWARENESS_NEW_OFFERS;
    private final String REQUIRE_SUPPORT;
    private final String REMARKS;

    /**
     * Assigns the JSON key names. They are per-instance finals, so each AuditData carries its own
     * references to the same strings.
     */
    public AuditData() {
        ACTION = "action";
        DATA_COLLECTOR_ID = "data_collector_id";
        MSISDN = "data_collector_msisdn";

        AGENT_NAME = "agent_name";
        AGENT_CODE = "agent_code";

        TARRIF_GUIDE = "tarrif_guide";
        TRANSACTION_BOOK = "transaction_book";
        DEPOSIT_TRANSACTION = "deposit_transaction";
        WITHDRAWAL_TRANSACTION = "withdrawal_transaction";
        NEW_ACC_OPENED = "new_accounts_opened";

        TIGOPESA_SERVICE = "tigopesa_service";
        TIGOPESA_BAL = "avg_tigopesa_closing_balance";
        MPESA_SERVICE = "mpesa_service";
        MPESA_BAL = "avg_mpesa_closing_balance";
        AIRTELMONEY_SERVICE = "airtelmoney_service";
        AIRTELMONEY_BAL = "avg_airtelmoney_closing_balance";

        CRDB_SERVICE = "crdb_service";
        CRDB_BAL = "avg_crdb_closing_balance";
        NMB_SERVICE = "nmb_service";
        NMB_BAL = "avg_nmb_closing_balance";
        EQUITY_SERVICE = "equity_service";
        EQUITY_BAL = "avg_equity_closing_balance";
        FINCA_SERVICE = "finca_service";
        FINCA_BAL = "avg_finca_closing_balance";

        AWARENESS_NEW_OFFERS = "awareness_new_offers";
        REQUIRE_SUPPORT = "require_support";
        REMARKS = "remarks";
    }

    /**
     * Reads the combined wizard Bundle, whose keys must match the page DATA_KEY constants. Missing
     * strings become null. A number given must parse as an int, or Integer.parseInt throws
     * NumberFormatException. That includes "1,500" and values over 2147483647.
     */
    public void setData(Bundle data) {
        // Bundle.getString returns null for an absent key, and that null overwrites any earlier
        // value of the field.
        agentName = data.getString("agent_name");
        agentCode = data.getString("agent_code");

        tarrifGuide = data.getString("agent_has_tarrif_guide");
        transactionBook = data.getString("agent_has_trans_book");

        // A missing key or an empty answer (a balance cleared by a NO) leaves the field at -1.
        if (!TextUtils.isEmpty(data.getString("deposit_no"))) {
            // Example: "12" gives 12. "" skips the parse, so the field keeps its current value,
            // which is -1 only on a fresh object. A new AuditData is therefore needed per
            // submission for -1 to mean "not given".
            depositTransaction = Integer.parseInt(data.getString("deposit_no"));
        }
        if (!TextUtils.isEmpty(data.getString("withdrawal_no"))) {
            withdrawalTransaction = Integer.parseInt(data.getString("withdrawal_no"));
        }
        if (!TextUtils.isEmpty(data.getString("new_accounts"))) {
            newAccountsOpened = Integer.parseInt(data.getString("new_accounts"));
        }

        tigoPesaService = data.getString("tigo_pesa_service");
        mPesaService = data.getString("mpesa_service");
        airtelMoneyService = data.getString("airtel_money_service");

        // Closing balances follow the same rule as the counts above: non-empty text must be a
        // whole number within int range, so "1500.50" throws NumberFormatException.
        if (!TextUtils.isEmpty(data.getString("tigo_pesa_closing_balance"))) {
            avgTigoPesaClosingBalance = Integer.parseInt(data.getString("tigo_pesa_closing_balance"));
        }
        if (!TextUtils.isEmpty(data.getString("mpesa_closing_balance"))) {
            avgMPesaClosingBalance = Integer.parseInt(data.getString("mpesa_closing_balance"));
        }
        if (!TextUtils.isEmpty(data.getString("airtel_money_closing_balance"))) {
            avgAirtelMoneyClosingBalance = Integer.parseInt(data.getString("airtel_money_closing_balance"));
        }

        // These bank keys are the same strings as BankingServicePage's constants; renaming either
        // side leaves these fields null.
        crdbService = data.getString("crdb_service");
        nmbService = data.getString("nmb_service");
        equityService = data.getString("equity_service");
        fincaService = data.getString("finca_service");

        if (!TextUtils.isEmpty(data.getString("crdb_closing_balance"))) {
            avgCrdbClosingBalance = Integer.parseInt(data.getString("crdb_closing_balance"));
        }
        if (!TextUtils.isEmpty(data.getString("nmb_closing_balance"))) {
            avgNmbClosingBalance = Integer.parseInt(data.getString("nmb_closing_balance"));
        }
        if (!TextUtils.isEmpty(data.getString("equity_closing_balance"))) {
            avgEquityClosingBalance = Integer.parseInt(data.getString("equity_closing_balance"));
        }
        if (!TextUtils.isEmpty(data.getString("finca_closing_balance"))) {
            avgFincaClosingBalance = Integer.parseInt(data.getString("finca_closing_balance"));
        }

        // aware_new_offers and require_support are the keys that FourthPage and FifthPage store
        // their answers under.
        awarenessNewOffers = data.getString("aware_new_offers");
        requireSupport = data.getString("require_support");
        remarks = data.getString("surveyor_remarks");
    }

    /**
     * Returns the compact string form of the built object. If a JSONException occurs, it is logged
     * and the initial empty string is returned instead.
     */
    public String toJson() {
        String rawJsonData = "";
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(ACTION, action);
            // The collector id is read from LoginManager when toJson runs, so it reflects the
            // login state at that moment.
            jsonObj.put(DATA_COLLECTOR_ID, LoginManager.DATA_COLLECTOR_ID);

            // org.json's put removes the key when the value is null, so an unanswered string
            // question is absent from the output rather than sent as JSON null.
            jsonObj.put(AGENT_NAME, agentName);
            jsonObj.put(AGENT_CODE, agentCode);

            jsonObj.put(TARRIF_GUIDE, tarrifGuide);
            jsonObj.put(TRANSACTION_BOOK, transactionBook);
            // Numeric fields are always written, with -1 where no number was given; for example,
            // an empty deposit answer yields "deposit_transaction":-1.
            jsonObj.put(DEPOSIT_TRANSACTION, depositTransaction);
            jsonObj.put(WITHDRAWAL_TRANSACTION, withdrawalTransaction);
            jsonObj.put(NEW_ACC_OPENED, newAccountsOpened);

            jsonObj.put(TIGOPESA_SERVICE, tigoPesaService);
            jsonObj.put(TIGOPESA_BAL, avgTigoPesaClosingBalance);
            jsonObj.put(MPESA_SERVICE, mPesaService);
            jsonObj.put(MPESA_BAL, avgMPesaClosingBalance);
            jsonObj.put(AIRTELMONEY_SERVICE, airtelMoneyService);
            jsonObj.put(AIRTELMONEY_BAL, avgAirtelMoneyClosingBalance);
            jsonObj.put(CRDB_SERVICE, crdbService);
            jsonObj.put(CRDB_BAL, avgCrdbClosingBalance);
            jsonObj.put(NMB_SERVICE, nmbService);
            jsonObj.put(NMB_BAL, avgNmbClosingBalance);
            jsonObj.put(EQUITY_SERVICE, equityService);
            jsonObj.put(EQUITY_BAL, avgEquityClosingBalance);
            jsonObj.put(FINCA_SERVICE, fincaService);
            jsonObj.put(FINCA_BAL, avgFincaClosingBalance);

            jsonObj.put(AWARENESS_NEW_OFFERS, awarenessNewOffers);
            jsonObj.put(REQUIRE_SUPPORT, requireSupport);
            jsonObj.put(REMARKS, remarks);

            rawJsonData = jsonObj.toString();
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        return rawJsonData;
    }
}
