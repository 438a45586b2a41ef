/*
 * Defines one mode-of-payment line of a cash receipt: four fields labelled from the un.asyacc
 * bundle, and a DATA_VERIFY rule on AMT, so editing any line's amount sums the MOP section again.
 */
package un.accounts.cashOthIn;

import so.i18n.IntlObj;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;

/**
 * One mode of payment line in the MOP list. R_CalculateTotal (section 1) sums the AMT of these
 * lines into AMT.MOP.
 */
public final class DS_cashMop extends KNumberedSubDocument implements C_cashOthIn {

	/**
	 * Runs the plain constructor, then keeps the owning document in a transient field, which Java
	 * serialisation skips.
	 */
	public DS_cashMop(KDocument com) {
		this();
		doc = com;
	}

	public DS_cashMop() {
		super();
	}

	/**
	 * Labels are set only after all four fields are added.
	 */
	public void define_DataModel() {
		add(COD);
		add(REF);
		add(BNK);
		add(AMT);
		define_DataInformation();
	}

	public void define_DataInformation() {
		setHumanName(lng("Mode of Payment"));
		de(COD).setHumanName(lng("Mode of payment, code"));
		de(REF).setHumanName(lng("Mode of payment, reference"));
		de(BNK).setHumanName(lng("Mode of payment, bank"));
		de(AMT).setHumanName(lng("Mode of payment, amount"));
	}

	public void define_ClientBusinessRule() {
		de(AMT).addRule(new R_CalculateTotal(1), KernelEventConstants.DATA_VERIFY);
	}

	// Internationalization methods
	// /////////////////////////////////////
	public static String lng(String key) {
		return IntlObj.createMessage("un.asyacc", key);
	}

	private transient KDocument doc;
}
