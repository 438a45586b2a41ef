package un.accounts.paymentorder;

import java.util.Date;
import java.util.Iterator;

import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

/**
 * 
 *	Puts the amount that UN_ATI_TAB suggests for the other-tax code (ATI_FRM) at the document date
 *	into TMP.OTH.AMT
 */
public class R_CheckOthSuggestedAmount extends Rule {

	public void apply(KernelEvent e) {
		D_PaymentOrder doc = (D_PaymentOrder) e.getDataField().getDocument();
		if (doc == null)
			return;

		DataSet oth = doc.ds("TMP").ds("OTH");

		ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
		Iterator it = verifier.find("UN_ATI_TAB", (Date) doc.de("WDE").getContent(), "ATI_FRM", "ATI_COD",
				oth.de("COD").getString(""));

		// A code with no suggested amount leaves the amount as it is.
		if (it.hasNext()) {
			Object amount = it.next();
			if (!"".equals(amount))
				oth.de("AMT").tryToSetContent(amount);
		}

		verifier.closeIterator(it);
	}
}
