package un.accounts.cashOthIn;

import so.i18n.IntlObj;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;

/**
 * One other duty or tax line in the OTH list. R_CalculateTotal (section 2) sums the AMT of these
 * lines into AMT.OTH.
 */
public final class DS_cashOth extends KNumberedSubDocument implements C_cashOthIn {

	public DS_cashOth(KDocument com) {
		this();
		doc = com;
	}

	public DS_cashOth() {
		super();
	}

	public void define_DataModel() {
		add(COD);
		add(AMT);
		define_DataInformation();
	}

	public void define_DataInformation() {
		setHumanName(lng("Other Duties and Taxes"));
		de(COD).setHumanName(lng("Other duty, code"));
		de(AMT).setHumanName(lng("Other duty, amount"));
	}

	public void define_ClientBusinessRule() {
		de(AMT).addRule(new R_CalculateTotal(2), KernelEventConstants.DATA_VERIFY);
	}

	// Internationalization methods
	// /////////////////////////////////////
	public static String lng(String key) {
		return IntlObj.createMessage("un.asyacc", key);
	}

	private transient KDocument doc;
}
