package un.accounts.cashOthIn;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Carries the other duties amount (AMT.OTH) into the total amount paid (AMT.TOT).
 */
public class R_CarryTotal extends Rule implements C_cashOthIn {

	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		d.getDocument().ds(AMT).de(TOT).tryToSetContent(d.getContent());
	}
}
