/*
 * Declares the data model of a payment order and attaches its client rules and finder.
 * define_DataModel builds the segments: operation and reference data, item counts, amounts,
 * trader, numbered items for declarations, other debts, modes of payment, taxes and cash
 * breakdown, plus entry, prepayment and cash sections. define_CrossImplHTModel registers nine
 * historized tables with their events. define_ClientBusinessRule picks rules from the started
 * operation's name and ties the working date WDE to date and finder rules for those same tables.
 * applyMiddleEvent is the server call used by rules such as R_ChkDecCmp, and it passes the
 * language fields along.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.AbstractOperation;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.KR_DataMandatory;

import un.accounts.sharedUtils.R_CheckChange;
import un.accounts.sharedUtils.R_DecompteTaxes;
import un.accounts.MngCreAcc.R_Init_Finder_Historized;
import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

/**
 * This class is the Document of Accounts
 */
public class D_PaymentOrder extends KDocument {
    private static final long serialVersionUID = 1L;

    /**
     * Default constructor.
     */
    public D_PaymentOrder() {
        super("paymentOrder");
    }

    /**
     * Defines the document model.
     */
    public void define_DataModel() {

        // INSTANCE_ID is declared as the document key before any segment is built.
        key("INSTANCE_ID");

        DataSet ope = seg("OPE");
        ope.add("DAT"); // Date
        ope.add("SFT"); // Custom Shift
        ope.add("NBR"); // Number

        // Date of operations which is a working date
        add("WDE");

        // Date of operations
        add("DAT").setDateType();

        // REFERENCE
        DataSet ide = seg("IDE");
        ide.add("YEA"); // Year
        ide.add("COD"); // Customs Code
        ide.add("NAM"); // Customs name
        ide.add("SER"); // Register Serial
        ide.add("NBR"); // Doc Number

        // Sequence section
        seg("SEQ").add("YEA");
        // ds reaches the SEQ segment that seg created on the line above, so NBR and DAT are added
        // next to YEA.
        ds("SEQ").add("NBR");
        ds("SEQ").add("DAT");
        // Total
        DataSet nbr = ide.seg("TOT");
        // The counts sit under IDE.TOT, not at the top level; R_CalculateTotal writes each
        // numbered segment's item count to IDE.TOT.<segment>.
        nbr.add("OTH"); // Nbr of pmts
        nbr.add("MOP"); // Nbr of Mops
        nbr.add("SAD"); // Nbr of Customs declrations

        // Amounts
        DataSet amt = seg("AMT");
        // R_CalculateTotal sets TOT to SAD plus OTH and leaves MOP out, so SAD 100 and OTH 25 give
        // TOT 125 whatever the MOP total is.
        amt.add("TOT"); // Tot amount to pay
        // SAD, OTH and MOP each receive the sum of the AMT fields of the numbered items of the
        // same name, and empty fields add zero.
        amt.add("SAD"); // Customs amount to pay
        amt.add("OTH"); // Other amount to pay
        amt.add("MOP"); // Total Mop Amount
        amt.add("TEN"); // Total Tendered Amount
        amt.add("CHG"); // Total Change Amount

        // Trader
        DataSet tra = seg("TRA");
        // DEC.COD and CMP.COD each get a finder and, for New and Modify, R_ChkDecCmp, which fills
        // TRA.NAM and TRA.ADD from the server.
        DataSet traDec = tra.seg("DEC");
        traDec.add("COD");
        DataSet traCmp = tra.seg("CMP");
        traCmp.add("COD");
        traCmp.add("NAM");
        traCmp.add("ADD");
        // The human names are resolved through lng, so they depend on the un.asyacc messages.
        tra.add("NAM").setHumanName(lng("Trader name"));
        tra.add("ADD").setHumanName(lng("Trader address"));

        // SAD payments
        numberedItm("SAD", new DS_Declaration());

        // OTH payments
        numberedItm("OTH", new DS_Oth());

        // MOPs
        numberedItm("MOP", new DS_Mop());

        // Taxes
        numberedItm("TAX", new DS_Tax());
        // FCYs
        DataSet cur = seg("FCY").seg("CUR");
        // On verify, COD is looked up in UN_CUR_TAB and CUR_DSC is copied into NAM.
        cur.add("COD");
        cur.add("NAM");
        cur.add("AMT");
        cur.add("RAT");

        // tmp section
        // TMP MOP
        DataSet tmpMop = seg("TMP").seg("MOP");
        // TMP.MOP.COD is looked up in UN_MOP_TAB and MOP_DSC is copied into NAM.
        tmpMop.add("COD");
        tmpMop.add("NAM");
        tmpMop.add("REF");
        tmpMop.add("BNK");
        tmpMop.add("AMT");
        tmpMop.add("TEN");

        // Prepaid
        DataSet prepaid = seg("PREPAID");
        prepaid.add("ACC"); // Identifier of the prepaid account
        prepaid.add("PIN"); // PIN of the prepaid account
        prepaid.add("TMP"); // temp data ID

        // Prepaiment vs Declarations
        DataSet prepaid_flg = prepaid.seg("FLG");
        // R_CalculateTotal copies AMT.SAD or AMT.OTH into PREPAID.AMT only while the matching flag
        // is true; an unset flag counts as false.
        prepaid_flg.add("SAD"); // Prepaiment vs Declarations flg
        prepaid_flg.add("OTH"); // Prepaiment vs Other Debts flg

        // Prepaiment vs Declarations
        DataSet prepaid_amt = prepaid.seg("AMT");
        prepaid_amt.add("SAD"); // Prepaiment vs Declarations amt
        prepaid_amt.add("OTH"); // Prepaiment vs Other Debts amt
        // TOT is the sum of the flagged amounts only. With SAD flagged at 100 and OTH unflagged at
        // 25, TOT is 100 and PREPAID.AMT.OTH keeps its previous value.
        prepaid_amt.add("TOT"); // Prepaiment Total amt

        // TMP OTH
        DataSet tmpOth = ds("TMP").seg("OTH");
        // TMP.OTH.COD is checked against UN_ATI_TAB, which fills NAM from ATI_SDC, and it also
        // runs R_CheckOthSuggestedAmount.
        tmpOth.add("COD");
        tmpOth.add("NAM");
        tmpOth.add("REF");
        tmpOth.add("AMT");

        // TMP SAD
        DataSet tmpSad = ds("TMP").seg("SAD");
        // DEC and ASS are each created once by seg; the following ds calls add to those same
        // subsets.
        tmpSad.seg("DEC").add("YEA");
        tmpSad.ds("DEC").add("REF");
        tmpSad.ds("DEC").add("COD");
        tmpSad.seg("ASS").add("YEA");
        tmpSad.ds("ASS").add("SER");
        tmpSad.ds("ASS").add("NBR");
        tmpSad.add("MOD");
        tmpSad.add("AMT");
        tmpSad.add("DID");
        tmpSad.add("STA");
        tmpSad.seg("CUO").add("COD");

        add("USR_CUOS");
        add("USR_OWNER");
        add("USR_DECLARANT");
        add("USR_AGENT");
        add("CLI_PRM");

        // CSB => CASH
        DataSet csb = seg("CSB");
        DataSet tot = csb.seg("TOT");
        // CSB.TOT.AMT is written by R_CalculateTotalCbd as the sum of the CBD item amounts.
        // R_CalculateTotal clears the verify messages on this field and on the other CSB fields
        // below.
        tot.add("AMT");

        DataSet tdr = csb.seg("TDR");
        tdr.add("AMT");

        DataSet pyr = csb.seg("PYR");
        pyr.add("NAM");
        pyr.add("ADD");

        DataSet idt = pyr.seg("IDT");
        idt.add("TYP");
        idt.add("NBR");

        DataSet cty = pyr.seg("CTY");
        // COD and NAM are linked in both directions to UN_CTY_TAB, so entering either one fills
        // the other.
        cty.add("COD");
        cty.add("NAM");

        // TMPCBD
        DataSet tmpcbp = seg("TMPCBD");
        // TMPCBD is the entry area for a cash breakdown line; its CUR.COD runs
        // R_getRateByCurrencyCode on verify.
        tmpcbp.add("DSC");
        tmpcbp.add("DNT");
        tmpcbp.add("QTY");
        tmpcbp.add("AMT");

        DataSet curp = tmpcbp.seg("CUR");
        curp.add("COD");
        curp.add("RAT");

        // The cash breakdown item set gets the document itself, unlike the other numbered item
        // sets.
        numberedItm("CBD", new DS_CashBreakdown(this));

        // Batch
        DataSet bth = seg("BTH");
        bth.add("YEA");
        bth.add("NBR");

        // setLocale runs after all fields are declared and receives the whole document.
        AWClientTranslator.setLocale(this);
    }

    /**
     * Each table is paired with its event name. The same nine table names get a WDE set-date rule
     * in define_ClientBusinessRule, so adding a table here means adding its date rule there.
     */
    public void define_CrossImplHTModel() {

        defineHistorizedTable("UN_BNK_TAB", "BNK_TAB_EVENT");
        defineHistorizedTable("UN_ATI_TAB", "ATI_TAB_EVENT");
        defineHistorizedTable("UN_MOP_TAB", "MOP_TAB_EVENT");
        defineHistorizedTable("UN_CUO_TAB", "CUO_TAB_EVENT");
        defineHistorizedTable("UN_CUR_TAB", "CUR_TAB_EVENT");
        defineHistorizedTable("UN_RAT_TAB", "RAT_TAB_EVENT");
        defineHistorizedTable("UN_MOP_BLK", "MOP_BLK_EVENT");
        defineHistorizedTable("DSL_ACC_NOTES_TAB", "NOTES_TAB_EVENT");
        defineHistorizedTable("UN_CTY_TAB", "CTY_TAB_EVENT");
    }

    /**
     * This method redefines the Client Budsiness Rule
     */
    public void define_ClientBusinessRule() {

        // With no started operation the name stays null and matches none of the checks below. Only
        // the else branch at the end applies, so the decompte rule is added on document init.
        AbstractOperation startedOperation = super.getStartedOperation();
        String operationName = startedOperation != null ? startedOperation.getName() : null;
        // For these three operations the method returns before any rule is attached, including the
        // totals and init rules.
        if ("Proceed to pay".equals(operationName) || "Undo proceed to pay".equals(operationName)
            || "Undo discard".equals(operationName)) return;

        // WDE -> Input format
        de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_ATI_TAB", new DataField()),
            KernelEventConstants.DATA_VERIFY);
        // Each set-date rule ties WDE to one historized table and gets its own new DataField.
        de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_BNK_TAB", new DataField()),
            KernelEventConstants.DATA_VERIFY);
        de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_MOP_TAB", new DataField()),
            KernelEventConstants.DATA_VERIFY);
        de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_CUO_TAB", new DataField()),
            KernelEventConstants.DATA_VERIFY);
        de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_CUR_TAB", new DataField()),
            KernelEventConstants.DATA_VERIFY);
        de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_RAT_TAB", new DataField()),
            KernelEventConstants.DATA_VERIFY);
        de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_MOP_BLK", new DataField()),
            KernelEventConstants.DATA_VERIFY);
        de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "DSL_ACC_NOTES_TAB", new DataField()),
            KernelEventConstants.DATA_VERIFY);

        de("WDE").addRule(KR_HTSetDateFactory.getSetDateRule(this, "UN_CTY_TAB", new DataField()),
            KernelEventConstants.DATA_VERIFY);

        // IDE.COD is looked up in UN_CUO_TAB by CUO_COD, and CUO_NAM is copied into IDE.NAM.
        ds("IDE").de("COD").addRule(
            KR_HTConnectorFactory.getHTConnectorRule(this, "UN_CUO_TAB", 0, "CUO_COD", ds("IDE").de("NAM"), "CUO_NAM"),
            KernelEventConstants.DATA_VERIFY);
        ds("TMP").ds("OTH").de("COD").addRule(
            KR_HTConnectorFactory.getHTConnectorRule(this, "UN_ATI_TAB", 0, "ATI_COD", ds("TMP").ds("OTH").de("NAM"),
                "ATI_SDC"), KernelEventConstants.DATA_VERIFY);

        ds("TMP").ds("MOP").de("COD").addRule(
            KR_HTConnectorFactory.getHTConnectorRule(this, "UN_MOP_TAB", 0, "MOP_COD", ds("TMP").ds("MOP").de("NAM"),
                "MOP_DSC"), KernelEventConstants.DATA_VERIFY);

        ds("FCY").ds("CUR").de("COD").addRule(
            KR_HTConnectorFactory.getHTConnectorRule(this, "UN_CUR_TAB", 0, "CUR_COD", ds("FCY").ds("CUR").de("NAM"),
                "CUR_DSC"), KernelEventConstants.DATA_VERIFY);

        // The customs code is mandatory only for Pay and Process prepayment, while the trader name
        // on the next line is mandatory for every operation that reaches this point.
        if ("Pay".equals(operationName) || "Process prepayment".equals(operationName))
            ds("IDE").de("COD").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

        ds("TRA").de("NAM").addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

        ds("TRA").ds("DEC").de("COD").setAttachedFinder("AsyRefUNDECTABView", "deccode", lng("Declarant"));
        // The finder rule receives WDE, so declarant and company searches follow the working date.
        ds("TRA").ds("DEC").de("COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(de("WDE")));
        ds("TRA").ds("CMP").de("COD").setAttachedFinder("AsyRefUNCMPTABView", "cmpcode", lng("Company"));
        ds("TRA").ds("CMP").de("COD").getAttachedFinder().addRule(new R_Init_Finder_Historized(de("WDE")));

        addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
        // With a null segment name, R_CalculateTotal recomputes SAD, OTH and MOP on document
        // verify.
        addRule(new R_CalculateTotal(this, null), KernelEventConstants.DOCUMENT_VERIFY);

        // One instance per segment serves both the add and delete events, so changing one list
        // recomputes only that segment, then AMT.TOT and the prepaid amounts.
        R_CalculateTotal r_CalculateTotal = new R_CalculateTotal(this, "SAD");
        addRule(r_CalculateTotal, C_PaymentOrder.ADD_SAD);
        addRule(r_CalculateTotal, C_PaymentOrder.DEL_SAD);

        r_CalculateTotal = new R_CalculateTotal(this, "OTH");
        addRule(r_CalculateTotal, C_PaymentOrder.ADD_OTH);
        addRule(r_CalculateTotal, C_PaymentOrder.DEL_OTH);

        r_CalculateTotal = new R_CalculateTotal(this, "MOP");
        addRule(r_CalculateTotal, C_PaymentOrder.ADD_MOP);
        addRule(r_CalculateTotal, C_PaymentOrder.DEL_MOP);

        ds("TMP").ds("OTH").de("COD").addRule(new R_CheckOthSuggestedAmount(), KernelEventConstants.DATA_VERIFY);

        // TMPCBD Currency get rate
        Rule r_getRateByCurrencyCode = R_getRateByCurrencyCode.sharedInstance();
        ds("TMPCBD").ds("CUR").de("COD").addRule(r_getRateByCurrencyCode, KernelEventConstants.DATA_VERIFY);

        // The first connector fills the country name from CTY_DSC when the code is verified.
        Data[] targets = {ds("CSB").ds("PYR").ds("CTY").de("NAM")};
        String[] targetsNames = {"CTY_DSC"};
        Rule ruleTarget = KR_HTConnectorFactory.getHTConnectorRule(this, "UN_CTY_TAB", 0, "CTY_COD", targets,
            targetsNames);
        ds("CSB").ds("PYR").ds("CTY").de("COD").addRule(ruleTarget, KernelEventConstants.DATA_VERIFY);

        // The reverse connector finds the code from the name through CTY_DSC and writes CTY_COD
        // into the code field.
        targets = new Data[]{ds("CSB").ds("PYR").ds("CTY").de("COD")};
        targetsNames = new String[]{"CTY_COD"};
        ruleTarget = KR_HTConnectorFactory.getHTConnectorRule(this, "UN_CTY_TAB", 0, "CTY_DSC", targets, targetsNames);
        ds("CSB").ds("PYR").ds("CTY").de("NAM").addRule(ruleTarget, KernelEventConstants.DATA_VERIFY);

        // For these four operations the document init event gets R_VerifySADsAmount with 101 and
        // R_CalculateTotal with 102.
        if ("Modify".equals(operationName) || "Pay".equals(operationName) || "Prepayment pay".equals(operationName)
            || "Process prepayment".equals(operationName)) {
            addRule(new R_VerifySADsAmount(this), KernelEventConstants.DOCUMENT_INIT, 101);
            addRule(new R_CalculateTotal(this, null), KernelEventConstants.DOCUMENT_INIT, 102);
            // The change check runs on verify only for Pay.
            if ("Pay".equals(operationName)) addRule(new R_CheckChange(this), KernelEventConstants.DOCUMENT_VERIFY);
        }

        if ("New".equals(operationName) || "Modify".equals(operationName)) {
            // One shared rule instance serves both codes; either field can trigger the lookup, and
            // the rule itself chooses which code to send.
            R_ChkDecCmp rule = new R_ChkDecCmp();
            ds("TRA").ds("DEC").de("COD").addRule(rule, KernelEventConstants.DATA_VERIFY);
            ds("TRA").ds("CMP").de("COD").addRule(rule, KernelEventConstants.DATA_VERIFY);

            // New and Modify run the decompte on verify. The other operations, apart from Discard,
            // run it once on document init.
            addRule(new R_DecompteTaxes(C_PaymentOrder.GET_DECOMPTE), KernelEventConstants.DOCUMENT_VERIFY);

        } else {
            if (!"Discard".equals(operationName))
                addRule(new R_DecompteTaxes(C_PaymentOrder.GET_DECOMPTE), KernelEventConstants.DOCUMENT_INIT, 101);
        }

    }

    @Override
    public TransactionEvent applyMiddleEvent(int eventId, DataSet source) {
        // LNG and LCT are copied only when the source exists, has no LNG of its own, and the
        // document has an LNG field. A null source or one that already has LNG is passed on
        // unchanged.
        if (source != null && source.de("LNG") == null) {
            if (this.de("LNG") != null) {
                source.add("LNG").copyFrom(this.de("LNG"));
                source.add("LCT").copyFrom(this.de("LCT"));
            }
        }
        return super.applyMiddleEvent(eventId, source);
    }

    /**
     * This methods defines the finder model of the document.
     */
    public void define_FinderModel() {
        // The search model comes from F_PaymentOrder.finder.
        define_Finder(F_PaymentOrder.finder);
    }

	/**
	 * This method translates a string
	 */
	public static String lng(String property) {
		// Messages come from the un.asyacc bundle, the same one R_ChkDecCmp.lng uses.
		return IntlObj.createMessage("un.asyacc", property);
	}

}
