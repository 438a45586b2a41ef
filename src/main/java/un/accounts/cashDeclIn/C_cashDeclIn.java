/*
 * Shared names and numeric codes for the cash declaration module. Classes that implement the
 * interface, such as DS_CashBreakdown, can use the names without qualifying them. The string
 * constants are labels, table names, column names, event names and three-letter element keys. The
 * int constants are request or command codes.
 */
package un.accounts.cashDeclIn;

public interface C_cashDeclIn {

	 /**
	  * Each OP_ label has a matching OI_ code with the same suffix: SYS_DIRECT_PAY, PRINT_SAD_RO,
	  * PAY and PRINT.
	  */
	 String OP_SYS_DIRECT_PAY = "Direct Payment From SSAD";
	 /**
	  * The OI_ codes are written in hex, from 0x101 to 0x106 (257 to 262). That keeps them below
	  * the decimal codes in this interface, which start at 1026.
	  */
	 int OI_SYS_DIRECT_PAY = 0x106;
	 int S_DO_PRINTOUT_RECEIPT = 1224;
	 int S_SET_ID_AFTER_COMMIT = 1225;
	 String EVENT_RESULT_DATASET = "EVENT_RESULT_DATASET";
	 int S_DO_PRINT_SAD_RO = 1227;
	 int C_PRINT_SAD_RO = 1228;
	 String OP_PRINT_SAD_RO = "Print SAD and release order";
	 int OI_PRINT_SAD_RO = 0x105;
	 String ST_PAID = "Paid";
	 String OP_PAY = "Pay";
	 String OP_PRINT = "Print";
	 String OP_DESIGN = "Design";
	 String OP_VIEW = "View";
	 int OI_PAY = 0x101;
	 int OI_PRINT = 0x102;
	 String OC_NEW = "New";
	 String OA_PAY = "Validate payment";
	 int CHK_DEC = 1026;
	 int CHK_CMP = 1027;
	 int GET_AMT = 1028;
	 int DO_PRINTALT = 1074;
	 int DO_PAYMENT = 1076;
	 int GET_USR_AUTHORIZED_CUOS = 1077;
	 int ADJUST_FCY = 1078;
	 int DO_PRINT_PDF = 1080;
	 int DO_SERVER_PRINT_PDF = 1081;
	 int DO_TASK_PRINT_PDF = 1082;
	 int DO_PRINT_WITH_PREVIEW = 2152;
	 int RETRIEVE_CASH_DECL_IN_FOR_SAD = 2153;
	 int CHK_BARCODE = 1080;
	 String BAR = "BAR";
	 String BCK_GRD = "BCK_GRD1";
	 String PDF1 = "PDF1";
	 /**
	  * Each lookup table has a group of names: its table name, its column names, an event name,
	  * and an int load code. For example, UN_MOP_TAB has MOP_COD, MOP_BNK, MOP_VAL, MOP_TAB_EVENT
	  * and MOP_LOAD 1126.
	  */
	 String UN_CUO_TAB = "UN_CUO_TAB";
	 String CUO_TAB_EVENT = "CUO_TAB_EVENT";
	 int CUO_LOAD = 1125;
	 String UN_MOP_TAB = "UN_MOP_TAB";
	 String MOP_COD = "MOP_COD";
	 String MOP_BNK = "MOP_BNK";
	 String MOP_VAL = "MOP_VAL";
	 String MOP_TAB_EVENT = "MOP_TAB_EVENT";
	 int MOP_LOAD = 1126;
	 String UN_ATI_TAB = "UN_ATI_TAB";
	 String ATI_COD = "ATI_COD";
	 String ATI_SDC = "ATI_SDC";
	 String ATI_TAB_EVENT = "ATI_TAB_EVENT";
	 int ATI_LOAD = 1127;
	 String UN_BNK_TAB = "UN_BNK_TAB";
	 String BNK_COD = "BNK_COD";
	 String BNK_TAB_EVENT = "BNK_TAB_EVENT";
	 int BNK_LOAD = 1128;
	 String UN_CMP_TAB = "UN_CMP_TAB";
	 String CMP_COD = "CMP_COD";
	 String CMP_NAM = "CMP_NAM";
	 String CMP_ADR = "CMP_ADR";
	 String CMP_AD2 = "CMP_AD2";
	 String CMP_AD3 = "CMP_AD3";
	 String CMP_AD4 = "CMP_AD4";
	 String CMP_TAB_EVENT = "CMP_TAB_EVENT";
	 int CMP_LOAD = 1129;
	 String UN_DEC_TAB = "UN_DEC_TAB";
	 String DEC_COD = "DEC_COD";
	 String DEC_NAM = "DEC_NAM";
	 String DEC_ADR = "DEC_ADR";
	 String DEC_AD2 = "DEC_AD2";
	 String DEC_AD3 = "DEC_AD3";
	 String DEC_AD4 = "DEC_AD4";
	 String DEC_TAB_EVENT = "DEC_TAB_EVENT";
	 int DEC_LOAD = 1130;
	 /**
	  * The constant is called CUR_TAB, but its value keeps the UN_ prefix like the other table
	  * names.
	  */
	 String CUR_TAB = "UN_CUR_TAB";
	 String CUR_COD = "CUR_COD";
	 String CUR_DSC = "CUR_DSC";
	 int CUR_LOAD = 1175;
	 String CUR_TAB_EVENT = "CUR_TAB_EVENT";
	 int RAT_LOAD = 1176;
	 String RAT_TAB_EVENT = "RAT_TAB_EVENT";
	 String RAT_TAB = "UN_RAT_TAB";
	 String CUR_REF = "CUR_REF";
	 String RAT_EXC = "RAT_EXC";
	 /**
	  * The notes table goes with DNT_DSC and DNT_VAL, which are the same DSC and DNT parts used as
	  * element keys in DS_CashBreakdown.
	  */
	 String NOTES_TAB = "DSL_ACC_NOTES_TAB";
	 String DNT_DSC = "DNT_DSC";
	 String DNT_VAL = "DNT_VAL";
	 int NOTES_LOAD = 1181;
	 String NOTES_TAB_EVENT = "NOTES_TAB_EVENT";
	 String CTY_TAB = "UN_CTY_TAB";
	 String CTY_COD = "CTY_COD";
	 String CTY_DSC = "CTY_DSC";
	 int CTY_LOAD = 1182;
	 String CTY_TAB_EVENT = "CTY_TAB_EVENT";
	 /**
	  * Three-letter element keys. Data models pass them to add() and de() to declare and reach
	  * elements, in the same way as ds("ACC").de("COD").
	  */
	 String DAT = "DAT";
	 String BEG = "BEG";
	 String END = "END";
	 String ADD = "ADD";
	 String AD1 = "AD1";
	 String AD2 = "AD2";
	 String AD3 = "AD3";
	 String AD4 = "AD4";
	 String AMT = "AMT";
	 String ERR = "ERR";
	 String TEN = "TEN";
	 String CHG = "CHG";
	 String ASS = "ASS";
	 String BNK = "BNK";
	 String CMP = "CMP";
	 String COD = "COD";
	 String FCY = "FCY";
	 String CUR = "CUR";
	 String RAT = "RAT";
	 String DEC = "DEC";
	 String SAD = "SAD";
	 String IDE = "IDE";
	 String LBL = "LBL";
	 String NAM = "NAM";
	 String MOD = "MOD";
	 String MOP = "MOP";
	 String NBR = "NBR";
	 String NB1 = "NB1";
	 String OTH = "OTH";
	 String OFF = "OFF";
	 String PRT = "PRT";
	 String REF = "REF";
	 String SER = "SER";
	 String TOT = "TOT";
	 String TRA = "TRA";
	 String WDE = "WDE";
	 String TMZ = "TMZ";
	 String YEA = "YEA";
	 String OPE = "OPE";
	 String SFT = "SFT";
	 String CUO = "CUO";
	 String CBD = "CBD";
	 String TMPCBD = "TMPCBD";
	 String DSC = "DSC";
	 String DNT = "DNT";
	 String QTY = "QTY";
	 String CSB = "CSB";
	 String TDR = "TDR";
	 String PYR = "PYR";
	 String IDT = "IDT";
	 String CTY = "CTY";
	 String TYP = "TYP";
	 String TMP = "TMP";
	 String MOP_DSC = "MOP_DSC";
	 String MOP_NUM = "MOP_NUM";
	 /**
	  * Codes for adding, deleting and checking rows of the SAD, other and means-of-payment lists.
	  * REM_ALL_SAD clears the SAD list as a whole.
	  */
	 int ADD_SAD = 1524;
	 int REM_ALL_SAD = 1473;
	 int DEL_SAD = 1525;
	 int ADD_OTH = 1526;
	 int DEL_OTH = 1527;
	 int CHK_OTH = 1528;
	 int ADD_MOP = 1529;
	 int DEL_MOP = 1530;
	 int CHK_MOP = 1531;
	 /**
	  * Codes for adding and updating the cash breakdown (CBD). TMPCBD, defined above, is a
	  * separate key from CBD.
	  */
	 int ADD_CBD = 1052;
	 int UPD_CBD = 1053;
	 String TAX = "TAX";
	 int GET_DECOMPTE = 1177;
	 int DO_BY_TAXE = 1178;
	 int TAX_LOAD = 1179;
	 int PRINT_CASH_RECEIPT_AFTER_TRANSACTION = 1180;
	 String TAX_TAB_EVENT = "TAX_TAB_EVENT";
	 String TAX_TAB = "UN_TAX_TAB";
	 String TAX_COD = "TAX_COD";
	 String TAX_NAM = "TAX_DSC";
	 String INSTANCE_ID = "INSTANCE_ID";
	 String cashDeclIn = "cashDeclIn";
	 /**
	  * Message texts for a declarant or company that does not match the declaration. The matching
	  * checks use CHK_DEC and CHK_CMP.
	  */
	 String Err_DecDecIC = "Declarant and declaration incompatible";
	 String Err_ComDecIC = "Company and declaration incompatible";
	 String PDF = "PDF";
	 String LNG = "LNG";
	 String LCT = "LCT";

}
