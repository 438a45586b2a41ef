/*
 * Declares the cash receipt document for other duties and taxes: its field tree, labels, finder,
 * historized reference tables and client rules. define_DataModel ends by calling
 * define_DataInformation, so labels are set only after every field exists.
 * define_ClientBusinessRule ends by calling define_AttachedFinderRule. The working date WDE
 * carries set-date rules for every historized table and feeds both trader finders. Code fields are
 * connected to reference tables, and row rules keep the totals in the AMT and CSB segments. Middle
 * events receive the document's language fields.
 */
package un.accounts.cashOthIn;

import so.i18n.IntlObj;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.KR_DataMandatory;

import un.accounts.MngCreAcc.R_Init_Finder_Historized;
import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;
import un.kernel.util.AWClientTranslator;

public final class D_cashOthIn extends KDocument implements C_cashOthIn {
	
    public boolean alreadyInRule1 = false,
                   alreadyInRule2 = false;


    public D_cashOthIn() {
        super("cashOthIn");
    }

    public void define_DataModel() {

		key(INSTANCE_ID);

        // Operation
        DataSet ope = seg(OPE);
            ope.add(DAT);
            ope.add(SFT);
            ope.add(NBR);
        add(WDE);
        add(TMZ);

		// This top-level DAT date field is separate from ds(OPE).de(DAT). It is what de(DAT)
		// resolves to, and it carries the quittance date label.
		add(DAT).setDateType();
		

        //Identification
        DataSet ide = seg(IDE);
            DataSet nbr = ide.seg(TOT);
                nbr.add(OTH);
                nbr.add(MOP);
            ide.add(YEA);
            ide.add(COD);
            ide.add(NAM);
            ide.add(SER);
            ide.add(NBR);

        // Amounts
        DataSet amt = seg(AMT);
            // R_CalculateTotal writes the OTH row sum (section 2) and the MOP row sum (section 1)
            // into these fields.
            amt.add(TOT);
            amt.add(OTH);
            amt.add(TEN);
            amt.add(CHG);
            amt.add(MOP);
		
        //Trader
        DataSet tra = seg(TRA);
                DataSet traDec = tra.seg(DEC);
                    traDec.add(COD);
                DataSet traCmp = tra.seg(CMP);
                    traCmp.add(COD);
                    tra.add(NAM);
                    tra.add(ADD);
				
		//Foreign Currency
		DataSet fcy = seg(FCY);
			DataSet cur = fcy.seg(CUR);	
				cur.add(COD);
				cur.add(NAM);
				cur.add(AMT);
				cur.add(RAT);
			

        AWClientTranslator.setLocale(this);

        //Other Duties and Taxes		
        numberedItm(OTH, new DS_cashOth(this));
		
		//Mode of Payment
		numberedItm(MOP, new DS_cashMop(this));
			
		// In the cash breakdown summary, R_CalculateTotalCbd sets TOT.AMT to the sum of the CBD
		// rows. PYR holds the payer's name, address, identity document and country.
		DataSet csb = seg(CSB);
			DataSet tot = csb.seg(TOT);
				tot.add(AMT);
			DataSet tdr = csb.seg(TDR);
				tdr.add(AMT);
			DataSet pyr = csb.seg(PYR);
				pyr.add(NAM);
				pyr.add(ADD);
				DataSet idt = pyr.seg(IDT);
					idt.add(TYP);
					idt.add(NBR);
				DataSet cty = pyr.seg(CTY);
					cty.add(COD);
					cty.add(NAM);
		
		//Temporary Cash Breakdown
		DataSet tmpcbp = seg(TMPCBD);
			// This is a single entry area shaped like a breakdown row. Verifying its CUR.COD runs
			// R_getRateByCurrencyCode, which fills CUR.RAT.
			tmpcbp.add(DSC);
			tmpcbp.add(DNT);
			tmpcbp.add(QTY);
			tmpcbp.add(AMT);
			DataSet curp = tmpcbp.seg(CUR);
				curp.add(COD);
				curp.add(RAT);
		
		//Cash breakdown
		numberedItm(CBD, new DS_CashBreakdown(this));
		
        // This call comes last because it looks up ds(OTH) and ds(MOP), which are only added just
        // above. The totalling rules cast rows of OTH, MOP and CBD to DS_cashOth, DS_cashMop and
        // DS_CashBreakdown.
        define_DataInformation();
    }

    public void define_DataInformation() {
        setHumanName(lng("Declaration Identification"));
        de(DAT).setHumanName(lng("Quittance Date"));
        ds(IDE).setHumanName(lng("Quitance Reference"));
            ds(IDE).de(YEA).setHumanName(lng("Quitance Reference Year"));
            ds(IDE).de(COD).setHumanName(lng("Quitance Reference Office Code"));
            ds(IDE).de(NAM).setHumanName(lng("Quitance Reference Office Name"));
            ds(IDE).de(SER).setHumanName(lng("Quitance Reference Serial"));
            ds(IDE).de(NBR).setHumanName(lng("Quitance Reference Number"));
        ds(AMT).setHumanName(lng("Amounts"));
            ds(AMT).de(TOT).setHumanName(lng("Total Amount Paid"));
            ds(AMT).de(OTH).setHumanName(lng("Total Amount for Other Duties and Taxes"));
		    ds(AMT).de(MOP).setHumanName(lng("Total Collected by Means of Payment"));
		
        ds(TRA).setHumanName(lng("Trader Identification"));
            ds(TRA).ds(DEC).setHumanName(lng("Declarant Identification"));
                ds(TRA).ds(DEC).de(COD).setHumanName(lng("Declarant Code"));
            ds(TRA).ds(CMP).setHumanName(lng("Company Identification"));
                ds(TRA).ds(CMP).de(COD).setHumanName(lng("Company Code"));
            ds(TRA).de(NAM).setHumanName(lng("Trader Name"));
            ds(TRA).de(ADD).setHumanName(lng("Trader Address"));

        setHumanName(lng("Declarations"));
        ds(OTH).setHumanName(lng("Other Duties and Taxes"));

	    ds(MOP).setHumanName(lng("Mode of Payment"));
		
		ds(CSB).ds(TOT).de(AMT).setHumanName(lng("Cash brakdown total"));
	}

    public void define_FinderModel() {
        define_Finder(F_CashOthIn.finder);
    }

    public void define_ReferenceModel() {
    }

    public void define_CrossImplHTModel() {
        // Each table is registered with its event name. All nine tables also get a set-date rule
        // on WDE in define_ClientBusinessRule, and a table added here would otherwise lack one.
        defineHistorizedTable(UN_ATI_TAB,ATI_TAB_EVENT);
        defineHistorizedTable(UN_BNK_TAB,BNK_TAB_EVENT);
        defineHistorizedTable(UN_MOP_TAB,MOP_TAB_EVENT);
        defineHistorizedTable(UN_CUO_TAB,CUO_TAB_EVENT);
		defineHistorizedTable(CUR_TAB,CUR_TAB_EVENT);
		defineHistorizedTable(RAT_TAB,RAT_TAB_EVENT);
		defineHistorizedTable("UN_MOP_BLK","MOP_BLK_EVENT");
		defineHistorizedTable(NOTES_TAB,NOTES_TAB_EVENT);
		defineHistorizedTable(CTY_TAB,CTY_TAB_EVENT);
		
    }


    public void define_AttachedFinderRule() {
        // The declarant code gets a quick-find on the declarant view keyed by deccode, and the
        // company code gets one on the company view keyed by cmpcode. Both finders carry
        // R_Init_Finder_Historized built with WDE.
        ds(TRA).ds(DEC).de(COD).setAttachedFinder("AsyRefUNDECTABView", "deccode", lng("Declarant"));
        //apply declarant wde rule pattern
        ds(TRA).ds(DEC).de(COD).getAttachedFinder().addRule(new R_Init_Finder_Historized( (de(WDE))));

        ds(TRA).ds(CMP).de(COD).setAttachedFinder("AsyRefUNCMPTABView", "cmpcode", lng("Company"));
        //apply company wde rule pattern
        ds(TRA).ds(CMP).de(COD).getAttachedFinder().addRule(new R_Init_Finder_Historized( (de(WDE))));

    }

    public void define_ClientBusinessRule() {

		Rule rule, ruleTarget1;
        Data[] targets1;
        String[] targets1Name;

		// There is one set-date rule per historized table, each built with a new DataField and
		// each hung on WDE's DATA_VERIFY event.
		rule = KR_HTSetDateFactory.getSetDateRule(this, UN_ATI_TAB, new DataField());
        de(WDE).addRule(rule, KernelEventConstants.DATA_VERIFY);

		rule = KR_HTSetDateFactory.getSetDateRule(this, UN_BNK_TAB, new DataField());
		de(WDE).addRule(rule,KernelEventConstants.DATA_VERIFY);

		rule = KR_HTSetDateFactory.getSetDateRule(this, UN_MOP_TAB, new DataField());
		de(WDE).addRule(rule,KernelEventConstants.DATA_VERIFY);
		
		rule = KR_HTSetDateFactory.getSetDateRule(this, UN_CUO_TAB, new DataField());
		de(WDE).addRule(rule,KernelEventConstants.DATA_VERIFY);
		
		rule = KR_HTSetDateFactory.getSetDateRule(this, RAT_TAB, new DataField());
		de(WDE).addRule(rule,KernelEventConstants.DATA_VERIFY);
		
		rule = KR_HTSetDateFactory.getSetDateRule(this, "UN_MOP_BLK", new DataField());
		de(WDE).addRule(rule,KernelEventConstants.DATA_VERIFY);
		
		rule = KR_HTSetDateFactory.getSetDateRule(this, NOTES_TAB, new DataField());
		de(WDE).addRule(rule,KernelEventConstants.DATA_VERIFY);
		
		rule = KR_HTSetDateFactory.getSetDateRule(this, CTY_TAB, new DataField());
		de(WDE).addRule(rule,KernelEventConstants.DATA_VERIFY);

		// targets1 and targets1Name are parallel arrays, pairing each target field with the column
		// at the same index. Here the office code is matched on CUO_COD in UN_CUO_TAB, and CUO_NAM
		// is paired with ds(IDE).de(NAM).
		targets1 = new Data[1];
		targets1[0] = ds(IDE).de(NAM);
		targets1Name = new String[] {"CUO_NAM"};
		ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, UN_CUO_TAB, 0, "CUO_COD", targets1, targets1Name);
		ds(IDE).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);
		
		rule = KR_HTSetDateFactory.getSetDateRule(this, CUR_TAB, new DataField());
		de(WDE).addRule(rule,KernelEventConstants.DATA_VERIFY);
		
		// The foreign currency follows the same pattern: its code is matched on CUR_COD, and
		// CUR_DSC is paired with the name field.
		targets1 = new Data[1];
		targets1[0] = ds(FCY).ds(CUR).de(NAM);
		targets1Name = new String[] {CUR_DSC};
		ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, CUR_TAB, 0, CUR_COD, targets1, targets1Name);
		ds(FCY).ds(CUR).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);

		ds(IDE).de(COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
		ds(TRA).de(NAM).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

			//Get Rate by Currency Code
			Rule r_getRateByCurrencyCode = R_getRateByCurrencyCode.sharedInstance();
			ds(TMPCBD).ds(CUR).de(COD).addRule(r_getRateByCurrencyCode,KernelEventConstants.DATA_VERIFY);	
		
			// The country is linked both ways: a code is matched on CTY_COD to fill the name, and
			// the next rule matches a name on CTY_DSC to fill the code.
			targets1 = new Data[1];
			targets1[0] = ds(CSB).ds(PYR).ds(CTY).de(NAM);
			targets1Name = new String[] {CTY_DSC};
			ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, CTY_TAB, 0, CTY_COD, targets1, targets1Name);
			ds(CSB).ds(PYR).ds(CTY).de(COD).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);
			
			targets1 = new Data[1];
			targets1[0] = ds(CSB).ds(PYR).ds(CTY).de(COD);
			targets1Name = new String[] {CTY_COD};
			ruleTarget1 = KR_HTConnectorFactory.getHTConnectorRule(this, CTY_TAB, 0, CTY_DSC, targets1, targets1Name);
			ds(CSB).ds(PYR).ds(CTY).de(NAM).addRule(ruleTarget1, KernelEventConstants.DATA_VERIFY);
		//add initial rule for identification
        addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);
        ds(AMT).de(OTH).addRule(new R_CarryTotal(), KernelEventConstants.DATA_VERIFY);
		ds(OTH).addRule(new R_GroupTogetherOths(), KernelEventConstants.DATA_VERIFY);
		ds(MOP).addRule(new R_GroupTogetherMops(), KernelEventConstants.DATA_VERIFY);		

		//assign all quick find (attached finder) rules
        define_AttachedFinderRule();
    }

    @Override
    public TransactionEvent applyMiddleEvent(int eventType, DataSet param) {
        // LNG and LCT are copied only when a param is given, it lacks LNG and the document has
        // LNG. A null param, or one already holding LNG, passes through unchanged.
        if (param != null && param.de(LNG) == null && de(LNG) != null) {
            param.add(LNG).copyFrom(de(LNG));
            param.add("LCT").copyFrom(de("LCT"));
        }
        return super.applyMiddleEvent(eventType, param);
    }

    public static String lng(String key) {
        return IntlObj.createMessage("un.asyacc", key);
    }
}
