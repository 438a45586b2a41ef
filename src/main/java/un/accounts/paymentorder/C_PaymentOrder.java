/*
 * Shared constants for the payment order package. String codes name data elements, user variables,
 * interface tables and their events, and the status, operation-context and operation labels;
 * integer codes identify operations, table loads and services. Each OP_ label pairs with an OI_
 * integer of the same suffix, for example OP_PAY with OI_PAY 259. The nested STATUS enum maps a
 * numeric id to a display text. The private lng helper builds internationalised messages from the
 * un.asyacc bundle for LNG_CONSTANT. The class is abstract and every member it declares is static.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;

/**
 * Defines all constant used in paymentorder package
 */
public abstract class C_PaymentOrder {

    // Administration parameter code
    public static final String CLI_PRM = "CLI_PRM";
    /**
     * Combined operation label whose code 269 comes right after OI_PREPAYMENT_PAY 268, so a new
     * operation code must avoid this value as well as the OI_ block below.
     */
    public static final String OP_GEN_PROCEED_TO_PAY = "Generate and proceed to pay";
    public static final int OI_GEN_PROCEED_TO_PAY = 269;
    public static final String SEQUENCE_CUO_CODE = "-----";
    public static final String SEQUENCE_LETTER = "-";

    // Common variable names
    public static final String EVENT_RESULT_DATASET = "EVENT_RESULT_DATASET";
    public static final String USR_CUOS = "USR_CUOS";
    public static final String USR_OWNER = "USR_OWNER";
    public static final String USR_DECLARANT = "USR_DECLARANT";
    public static final String USR_AGENT = "USR_AGENT";
    public static final String USR_COMPANY = "USR_COMPANY";
    public static final String INSTANCE_ID = "INSTANCE_ID";
    /**
     * Written in camel case, unlike INSTANCE_ID above, so the two are different keys and one
     * cannot stand in for the other.
     */
    public static final String SAD_INSTANCE_ID = "instanceId";


    // Variable Codes
    public static final String IDE = "IDE";
    /**
     * Along with IDE just above, the codes down to BTH name data elements by their string value;
     * DS_CashBreakdown passes DSC, DNT, QTY, AMT, COD and RAT to add and de.
     */
    public static final String COD = "COD";
    public static final String NAM = "NAM";
    public static final String CUO = "CUO";
    public static final String TRA = "TRA";
    public static final String DAT = "DAT";
    public static final String BEG = "BEG";
    public static final String END = "END";
    public static final String NBR = "NBR";
    public static final String STA = "STA";
    public static final String DID = "DID";
    public static final String OLD = "OLD";
    public static final String SEQ = "SEQ";
    public static final String WDE = "WDE";
    public static final String OTH = "OTH";
    public static final String MOP = "MOP";
    public static final String TOT = "TOT";
    public static final String YEA = "YEA";
    public static final String SER = "SER";
    public static final String AMT = "AMT";
    public static final String DEC = "DEC";
    public static final String CMP = "CMP";
    public static final String ADD = "ADD";
    public static final String REF = "REF";
    public static final String BNK = "BNK";
    public static final String BSE = "BSE";
    public static final String TYP = "TYP";
    public static final String RAT = "RAT";
    public static final String OPE = "OPE";
    public static final String SFT = "SFT";
    public static final String TMP = "TMP";
    public static final String PDF = "PDF";
    public static final String SAD = "SAD";
    public static final String TAX = "TAX";
    public static final String MOD = "MOD";
    public static final String ASS = "ASS";
    public static final String FCY = "FCY";
    public static final String CUR = "CUR";
    public static final String TEN = "TEN";
    public static final String CHG = "CHG";
    public static final String CBD = "CBD";
    /**
     * The only code in this block that is not three letters long.
     */
    public static final String TMPCBD = "TMPCBD";
    public static final String DSC = "DSC";
    public static final String DNT = "DNT";
    public static final String QTY = "QTY";
    public static final String CSB = "CSB";
    public static final String TDR = "TDR";
    public static final String PYR = "PYR";
    public static final String IDT  = "IDT";
    public static final String CTY = "CTY";
    public static final String BTH = "BTH";

    /**
     * status constants
     */
    public static final String ST_PAID = "Paid";
    /**
     * Status values are full display words, so a string comparison against them must match case
     * and spacing exactly, e.g. ST_PENDING is "Pending for payment".
     */
    public static final String ST_GENERATED = "Generated";
    public static final String ST_DISCARDED = "Discarded";
    public static final String ST_PENDING = "Pending for payment";

    /**
     * operation context constants
     */
    public static final String OC_NEW = "New";
    public static final String OC_PROCESS_PREPAYMENT = "Process prepayment";

    /**
     * operation constants
     */
    public static final String OP_GENERATE = "Generate" ;
    public static final String OP_MODIFY = "Modify" ;
    public static final String OP_DISCARD = "Discard";
    public static final String OP_UNDO_DISCARD = "Undo discard";
    public static final String OP_PROCEED_TO_PAY = "Proceed to pay";
    public static final String OP_UNDO_PROCEED_TO_PAY = "Undo proceed to pay";
    public static final String OP_PAY = "Pay";
    public static final String OP_PRINT = "Print";
    public static final String OP_PRINT_FORM = "Print Pre-Form";
    public static final String OP_VIEW = "View";
    public static final String OP_FIND_TRADER = "Find for Trader";
    public static final String OP_FIND_UNPAID = "Find Unpaid";
    public static final String OP_PREPAYMENT_PAY = "Prepayment pay";


    /**
     * define the operation int value
     */
    public static final int OI_GENERATE = 257;
    /**
     * From OI_GENERATE just above, the OI_ codes run without gaps from 257 to 269, counting
     * OI_GEN_PROCEED_TO_PAY; OI_VIEW at 2 is the only one outside that range.
     */
    public static final int	OI_MODIFY   = 258;
    public static final int	OI_PAY   = 259;
    public static final int	OI_PRINT   = 260;
    public static final int	OI_VIEW   = 2;
    public static final int OI_PRINT_FORM = 261;
    public static final int OI_FIND_UNPAID = 262;
    public static final int OI_DISCARD = 263;
    public static final int OI_FIND_TRADER = 264;
    public static final int OI_PROCEED_TO_PAY = 265;
    public static final int OI_UNDO_PROCEED_TO_PAY = 266;
    public static final int OI_UNDO_DISCARD = 267;
    public static final int OI_PREPAYMENT_PAY = 268;

    /**
    * User interface
    */
    public static final String UN_MOP_TAB="UN_MOP_TAB";
    /**
     * Together with UN_MOP_TAB above, each table except UN_TAX_TAB has a matching *_TAB_EVENT name
     * and *_LOAD code, e.g. UN_BNK_TAB with BNK_TAB_EVENT and BNK_LOAD 1124.
     */
    public static final String UN_BNK_TAB="UN_BNK_TAB";
    public static final String UN_CUO_TAB="UN_CUO_TAB";
    public static final String UN_ATI_TAB="UN_ATI_TAB";
    public static final String UN_CUR_TAB="UN_CUR_TAB";
    public static final String UN_RAT_TAB="UN_RAT_TAB";
    public static final String UN_TAX_TAB="UN_TAX_TAB";

    public static final String ATI_TAB_EVENT="ATI_TAB_EVENT";
    public static final String CUO_TAB_EVENT="CUO_TAB_EVENT";
    public static final String BNK_TAB_EVENT="BNK_TAB_EVENT";
    public static final String MOP_TAB_EVENT="MOP_TAB_EVENT";
    public static final String CUR_TAB_EVENT="CUR_TAB_EVENT";
    public static final String RAT_TAB_EVENT="RAT_TAB_EVENT";

    /**
     * The notes table keeps its name, two column names, load code 1181 and event name together;
     * the table string differs from the constant name.
     */
    public static final String NOTES_TAB="DSL_ACC_NOTES_TAB";
    public static final String DNT_DSC="DNT_DSC";
    public static final String DNT_VAL="DNT_VAL";
    public static final int NOTES_LOAD=1181;
    public static final String NOTES_TAB_EVENT="NOTES_TAB_EVENT";


    /**
     * Same grouping as the notes table, with load code 1182 directly after NOTES_LOAD.
     */
    public static final String CTY_TAB="UN_CTY_TAB";
    public static final String CTY_COD="CTY_COD";
    public static final String CTY_DSC="CTY_DSC";
    public static final int CTY_LOAD=1182;
    public static final String CTY_TAB_EVENT="CTY_TAB_EVENT";

    public static final String BNK_COD="BNK_COD";
    public static final String MOP_COD="MOP_COD";
    public static final String MOP_BNK="MOP_BNK";
    public static final String MOP_NUM="MOP_NUM";
    public static final String MOP_VAL="MOP_VAL";
    public static final String MOP_DSC = "MOP_DSC";

    public static final String ATI_COD = "ATI_COD";
    public static final String ATI_FRM = "ATI_FRM";
    public static final String ATI_SDC = "ATI_SDC";
    public static final String CUO_NAM = "CUO_NAM";
    public static final String CUO_COD = "CUO_COD";
    public static final String CUR_COD="CUR_COD";
    public static final String CUR_DSC="CUR_DSC";
    public static final String RAT_REF="CUR_REF";
    public static final String RAT_EXC="RAT_EXC";

    // Operation
    public static final int ADD_MOP=1025;
    /**
     * Event codes run consecutively from 1025 to 1047, and none of them repeats any other int code
     * in this class.
     */
    public static final int DEL_MOP=1026;
    public static final int CHK_MOP=1027;
    public static final int ADD_OTH=1028;
    public static final int DEL_OTH=1029;
    public static final int CHK_OTH=1030;
    public static final int SR_GET_USR_PROPERTIES=1031;
    public static final int CHK_DEC=1032;
    public static final int CHK_CMP=1033;
    public static final int S_DO_PRINTOUT_RECEIPT=1034;
    public static final int S_SET_ID_AFTER_COMMIT=1035;
    public static final int SR_DO_GENERATE=1036;
    public static final int SR_DO_PAYMENT=1037;
    public static final int DO_PRINT=1038;
    public static final int S_DO_PRINTOUT_FORM=1039;
    public static final int DO_PRINT_FORM=1040;
    public static final int GET_DECOMPTE=1041;
    public static final int ADD_SAD=1042;
    public static final int DEL_SAD=1043;
    public static final int SR_GET_SAD_INFO=1044;
    public static final int SR_COMPARE_SADS=1045;
    public static final int SR_VERIFY_DUPLICATE=1046;
    public static final int DO_UPDATE_BATCH=1047;
    /**
     * Load codes 1124 to 1129 follow the order BNK, MOP, CUO, ATI, CUR, RAT.
     */
    public static final int BNK_LOAD=1124;
    public static final int MOP_LOAD=1125;
    public static final int CUO_LOAD=1126;
    public static final int ATI_LOAD=1127;
    public static final int CUR_LOAD=1128;
    public static final int RAT_LOAD=1129;


    /**
     * Filled during class initialisation by calling lng, so this message is created once when the
     * class loads; its text matches the name of STATUS.ORIGINAL.
     */
    public static final String[] LNG_CONSTANT = new String[]{
        lng("Original")
    };

    /**
     * Pairs each status with a fixed id from 1 to 6 and a display text; the ids are unique, so a
     * lookup by id finds at most one constant.
     */
    public enum STATUS {

        ORIGINAL(1, "Original"),
        INCREASED(2, "P.E. Increased"),
        REDUCED(3, "P.E. Reduced"),
        NOUGHT(4, "P.E. nought"),
        CANCELLED(5, "Cancelled"),
        PAID(6, "Already paid");

        private int statusId;
        private String name;

        STATUS(int statusId, String name) {
            this.statusId = statusId;
            this.name = name;
        }

        public int getStatusId() {
            return statusId;
        }

        public String getName() {
            return name;
        }

        /**
         * Scans values() in declaration order and returns the name of the first constant whose id
         * equals the argument, e.g. 3 gives "P.E. Reduced".
         */
        public static String getNameById(int id) {
            for (STATUS s : STATUS.values()) {
                if (id == s.getStatusId()) {
                    return s.getName();
                }
            }
            // Any id outside 1 to 6, such as 0 or 7, falls through to null, so callers must handle
            // a null name.
            return null;
        }

    }

    /**
     *    services Codes
     */
     public static final String FLG="FLG";
     public static final String ACC="ACC";
     public static final String PIN="PIN";
     public static final String PREPAID="PREPAID";
     /**
      * Service check and update codes; 2031 to 2034 and 3024 to 3025 do not overlap the operation
      * codes above.
      */
     public static final int CHK_ACC=2031;
     public static final int CHK_PRE_ACC=2032;
     public static final int CHK_BAL=2033;
     public static final int UPDATE_ACCOUNT=2034;
     public static final int CHK_MANIFEST_DATA=3024;
     public static final int SR_CHK_ACCESS=3025;
     /**
      * Cash breakdown codes sit at 1052 and 1053, between the event block ending at 1047 and the
      * load block starting at 1124.
      */
     public static final int ADD_CBD=1052;
     public static final int UPD_CBD=1053;


    /**
     * Wraps IntlObj.createMessage with the fixed un.asyacc bundle; it is private, so
     * DS_CashBreakdown declares its own public copy.
     */
    private static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
    
    
}
