package un.accounts.sharedUtils;

import java.math.BigDecimal;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.globalConfig.util.GlobalConfigUtilities;

/**
 * Computes the change (tendered amount less the total) and reports a tendered amount below the
 * total.
 */
public class R_CheckChange extends Rule {

	private KDocument doc;

	public R_CheckChange(KDocument doc) {
		this.doc = doc;
	}

	protected void apply(KernelEvent e) {
		DataSet amt = doc.ds("AMT");
		// Nothing tendered: nothing to check.
		if ("".equals(amt.de("TEN").getString("")))
			return;

		BigDecimal change = GlobalConfigUtilities.getBigDecimal(amt.de("TEN"), "NMU", BigDecimal.ZERO).subtract(
				GlobalConfigUtilities.getBigDecimal(amt.de("TOT"), "NMU", BigDecimal.ZERO));
		amt.de("CHG").setDouble(change.doubleValue());
		if (change.signum() < 0)
			setError(amt.de("TEN"), lng("Tendered amount is less than the total amount"), e);
	}

	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}
