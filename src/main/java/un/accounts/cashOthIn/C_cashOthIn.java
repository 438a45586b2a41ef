/*
 * Names and numeric codes shared by the cash receipt document for other duties and taxes. They
 * include segment and field codes for its data model, reference table names with column, event and
 * load names, and codes for operations, buttons, rules and server calls. Interface fields are
 * implicitly public, static and final, and the package's classes implement the interface so they
 * can use these names unqualified.
 */
package un.accounts.cashOthIn;

public interface C_cashOthIn {
	int    S_DO_PRINTOUT_RECEIPT  = 1224;
	int    S_SET_ID_AFTER_COMMIT  = 1225;
	String PDF                    = "PDF";
	String EVENT_RESULT_DATASET   = "EVENT_RESULT_DATASET";

//Status
   String ST_PAID = "Paid";
	     
//Operations
   String OP_PAY    = "Pay";
   String OP_PRINT  = "Print";
   String OP_DESIGN = "Design";
   String OP_VIEW   = "View";

// Buttons
   int    OI_PAY   = 0x101;
   /**
    * In decimal the hex button ids are 257 and 258, well away from the four-digit codes used
    * elsewhere in this interface.
    */
   int    OI_PRINT = 0x102;

// Button sheet
   String OC_NEW      = "New";
   String OA_PAY     = "Validate payment";

// Rules        
   int CHK_DEC = 1026;
   int CHK_CMP = 1027;

// Server interface methods
    int DO_PRINTALT           = 1074;
    int DO_PRINT              = 1075;
    int DO_PAYMENT            = 1076;
    int GET_TRANSACTION_REF   = 1077;
    int GET_USR_AUTHORIZED_CUOS = 1078;
    int ADD_CBD   = 1052;
    int UPD_CBD   = 1053;
    int CHK_MOP   = 1054;


//Tables
   String UN_CUO_TAB        ="UN_CUO_TAB";
   String CUO_TAB_EVENT      ="CUO_TAB_EVENT";
   int    CUO_LOAD           = 1125;
   
   /**
    * Each reference table comes as a group: the table name, some of its column names, an event
    * name and a load code. D_cashOthIn passes the table name together with its event name to
    * defineHistorizedTable.
    */
   String UN_MOP_TAB         ="UN_MOP_TAB";
   String MOP_COD            ="MOP_COD";
   String MOP_BNK            ="MOP_BNK";
   String MOP_VAL            ="MOP_VAL";
   
   String MOP_TAB_EVENT     ="MOP_TAB_EVENT";
   int    MOP_LOAD           = 1126;
   
   
   String UN_ATI_TAB        ="UN_ATI_TAB";
   String ATI_COD            ="ATI_COD";
   String ATI_FRM            ="ATI_FRM";
   String ATI_SDC            ="ATI_SDC";
   
   String ATI_TAB_EVENT      ="ATI_TAB_EVENT";
   int    ATI_LOAD           = 1127;
   
   
   String UN_BNK_TAB        ="UN_BNK_TAB";
   String BNK_COD            ="BNK_COD";
   String BNK_TAB_EVENT     ="BNK_TAB_EVENT";
   int    BNK_LOAD           = 1128;
   
   
   /**
    * The constant name and its value differ: code uses NOTES_TAB, while the string passed on is
    * DSL_ACC_NOTES_TAB.
    */
   String NOTES_TAB           = "DSL_ACC_NOTES_TAB";
   String DNT_DSC             = "DNT_DSC";
   String DNT_VAL             = "DNT_VAL";
   int    NOTES_LOAD          = 1181;
   String NOTES_TAB_EVENT     ="NOTES_TAB_EVENT";

   /**
    * D_cashOthIn uses CTY_COD and CTY_DSC in both directions for the payer's country: each one
    * serves as the lookup key for the other.
    */
   String CTY_TAB             = "UN_CTY_TAB";
   String CTY_COD             = "CTY_COD";
   String CTY_DSC             = "CTY_DSC";
   int    CTY_LOAD            = 1182;
   String CTY_TAB_EVENT       ="CTY_TAB_EVENT";
   
//Data elements
   String WDE                 = "WDE";        // " Operation Date                "
   /**
    * Codes such as COD, NAM, AMT and NBR appear under several segments, so a field is identified
    * only by its full path, for example ds(TRA).ds(DEC).de(COD).
    */
   String TMZ                 = "TMZ";        // "   Code Time zone              "
   String DAT                 = "DAT";        // "   Operation Date              "
   String BEG                 = "BEG";        // " Begin                         "
   String END                 = "END";        // " End                           "
   String ADD                 = "ADD";        // "   Trader Address              "
   String AD1                 = "AD1";        // AD1       N [ 20]ALP  Address Line 1
   String AD2                 = "AD2";        // AD2       N [ 20]ALP  Address Line 2
   String AD3                 = "AD3";        // AD3       N [ 20]ALP  Address Line 3
   String AD4                 = "AD4";        // AD4       N [ 20]ALP  Address Line 4
   String AMT                 = "AMT";        // " Amounts                       "
   String TEN                 = "TEN";        // "   Tendered                    "
   String CHG                 = "CHG";        // "   Change                      "
   String ASS                 = "ASS";        // " Assessment Section            "
   String BNK                 = "BNK";        // " Bank                          "
   String CMP                 = "CMP";        // " Company                       "
   String COD                 = "COD";        // "   Code                        "
   String DEC                 = "DEC";        // "     Declarant Identification  "
   String SAD                 = "SAD";        // "       Statistical Authorization Identification"
   String IDE                 = "IDE";        // " Identification                "
   String NAM                 = "NAM";        // "   Office Name                 "
   String MOD                 = "MOD";        // "   Modification                "
   String MOP                 = "MOP";        // " Mode of payment               "
   String NBR                 = "NBR";        // "   Number                      "
   String OTH                 = "OTH";        // " Other Duties & Taxes          "
   String OFF                 = "OFF";        // "   Reception Branch/Office     "
   String REF                 = "REF";        // " Reference                     "
   String SER                 = "SER";        // "   Series                      "
   String TMP                 = "TMP";        // " Temporary                     "
   String TOT                 = "TOT";        // "   Total                       "
   String TRA                 = "TRA";        // " Trader                        "
   String YEA                 = "YEA";        // "   Year                        "
   
   String MSG_NUM             = "MSG_NUM";
   String INSTANCE_ID         = "INSTANCE_ID";
   String cashOthIn           = "cashOthIn";
   /**
    * OPE, CBD, TMPCBD, CSB, TDR, PYR, IDT and CTY are used as segment or numbered-item names, and
    * SFT, DSC, DNT, QTY and TYP as field names.
    */
   String OPE                 = "OPE";
   String SFT                 = "SFT";
   String CBD                 = "CBD";
   String TMPCBD              = "TMPCBD";
   String DSC                 = "DSC";
   String DNT                 = "DNT";
   String QTY                 = "QTY";
   String CSB                 = "CSB";
   String TDR                 = "TDR";
   String PYR                 = "PYR";
   String IDT                 = "IDT";
   String CTY                 = "CTY";
   String TYP                 = "TYP";

   int    ADJUST_FCY         = 1079;
   //Table UN_CUR_TAB
   String CUR_TAB           = "UN_CUR_TAB";
   /**
    * CUR_COD is the key for the currency name lookup and the filter column for the rate search.
    * CUR_DSC is the column paired with ds(FCY).ds(CUR).de(NAM).
    */
   String CUR_COD           = "CUR_COD";
   String CUR_DSC           = "CUR_DSC";
   int    CUR_LOAD          = 1175;
   String CUR_TAB_EVENT     = "CUR_TAB_EVENT";
   
   //Table UN_RAT_TAB
   int    RAT_LOAD           = 1176;
   String RAT_TAB_EVENT     = "RAT_TAB_EVENT";
   
   /**
    * R_getRateByCurrencyCode searches this table by CUR_COD to fill the temporary cash breakdown
    * rate.
    */
   String RAT_TAB           = "UN_RAT_TAB";
   String CUR_REF           = "CUR_REF";
   String RAT_EXC           = "RAT_EXC";
   String FCY               = "FCY";
   String CUR               = "CUR";
   String RAT               = "RAT";
   /**
    * LNG is the language field that D_cashOthIn copies into middle-event parameters.
    */
   String LNG               = "LNG";
   
   int    CHK_MANIFEST_DATA = 0x0bd0;

}
