/*
 * Fills TMPCBD CUR RAT with the UN_RAT_TAB BUY_RAT_EXC value that matches CUR COD at the document
 * date WDE, or with 0 when none is found. One shared instance is created lazily.
 */
package un.accounts.paymentorder;

import java.util.Date;
import java.util.Iterator;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

/**
 * 
 *	根据币种代码和单据日期查询汇率
 */
public class R_getRateByCurrencyCode extends Rule {
	private static R_getRateByCurrencyCode sharedInstance = null;

	private R_getRateByCurrencyCode() {
	}

	public static final R_getRateByCurrencyCode sharedInstance() {
		// The instance is created on the first call, and later calls return that same object.
		if (null == sharedInstance)
			sharedInstance = new R_getRateByCurrencyCode();
		return sharedInstance;
	}

	public void apply(KernelEvent e) {
		DataField d = e.getDataField();

		D_PaymentOrder doc = (D_PaymentOrder) d.getDocument();
		if (doc == null)
			return;
		
		DataSet tmp = doc.ds("TMPCBD");

		ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
		// find takes the table, the date, the returned column, the key column and the key, with ""
		// used for an empty currency code.
		Iterator it = verifier
				.find("UN_RAT_TAB", (Date) doc.de("WDE").getContent(), "BUY_RAT_EXC", "CUR_COD",
						tmp.ds("CUR").de("COD").getString(""));

		if (it.hasNext()) {
			// Only the first result is used.
			tmp.ds("CUR").de("RAT").tryToSetContent(it.next());
			tmp.ds("CUR").de("RAT").changeOriginalContent();
		} else {
			// NOTE: 未取到汇率则设为0。
			tmp.ds("CUR").de("RAT").tryToSetContent(0);
		}

		if (null != it)
			verifier.closeIterator(it);
	}

	private static String lng(String property) {
		return IntlObj.createMessage("un.asyadb", property);
	}

}
