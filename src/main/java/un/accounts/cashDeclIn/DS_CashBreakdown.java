/*
 * Defines one numbered row of a cash breakdown: its six elements, their display names, and the
 * rule for when a row counts as empty. define_DataModel adds the elements and then labels them.
 */
package un.accounts.cashDeclIn;

import so.i18n.IntlObj;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;

@SuppressWarnings("serial")
public final class DS_CashBreakdown extends KNumberedSubDocument implements C_cashDeclIn {
	/**
	 * Set only by the one-argument constructor, so it is null after the no-argument constructor.
	 * Being transient, it is left out when the object is serialized.
	 */
	private transient KDocument doc;

	public DS_CashBreakdown(KDocument doc) {
		this();
		this.doc = doc;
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
		
		// Labels are set only after all six elements have been added, so that each de() call finds
		// its element.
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
	}

	/**
	 * A row is empty when COD is blank or unset; the other values are not checked. For example, a
	 * row with DNT 50 and QTY 3 but no COD still counts as empty.
	 */
	public boolean isEmpty() {
		return "".equals(de(COD).getString(""));
	}
	

	public static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
}
