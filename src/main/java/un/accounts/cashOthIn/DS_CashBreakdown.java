/*
 * Defines one cash breakdown row: the description, value, quantity, amount, code and rate of a
 * denomination. Verifying a row's amount re-totals all rows.
 */
package un.accounts.cashOthIn;

import so.i18n.IntlObj;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;

public final class DS_CashBreakdown extends KNumberedSubDocument implements
		C_cashOthIn {

	public DS_CashBreakdown(KDocument com) {
		this();
		doc = com;
	}

	public DS_CashBreakdown() {
		super();
	}

	public void define_DataModel() {

		add(DSC);
		add(DNT);
		add(QTY);
		add(AMT);
		add(COD); 
	    add(RAT);
		define_DataInformation();
	}

	public void define_DataInformation() {
		setHumanName(lng("Denomination Notes"));
		de(DSC).setHumanName(lng("Denomination, description"));
		de(DNT).setHumanName(lng("Denomination, value"));
		de(QTY).setHumanName(lng("Denomination, qantity"));
		de(AMT).setHumanName(lng("Denomination, amount"));
		de(COD).setHumanName(lng("Denomination, code"));
		de(RAT).setHumanName(lng("Denomination, rate"));
	}

	public void define_ClientBusinessRule() {
		// R_CalculateTotalCbd handles only section 1, which sums AMT over every row into
		// ds(CSB).ds(TOT).de(AMT).
		de(AMT).addRule(new R_CalculateTotalCbd(1), KernelEventConstants.DATA_VERIFY);
	}


	/**
	 * A row counts as empty when its code is blank, whatever its other fields hold.
	 */
	public boolean isEmpty() {
		return "".equals(de(COD).getString(""));
	}
	 
	
	// Internationalization methods
	// /////////////////////////////////////
	public static String lng(String key) {
		return IntlObj.createMessage("un.asyacc", key);
	}
	
	private transient KDocument doc;
}
