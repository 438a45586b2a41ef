/*
 * Fills the temporary cash breakdown rate from the rate table when its currency code is verified,
 * using one shared instance created on first request.
 */
package un.accounts.cashOthIn;

import java.util.Date;
import java.util.Iterator;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.kernel.core.ArefHTCompatible;
import un.kernel.core.VerifierDelegator;

public class R_getRateByCurrencyCode extends Rule implements C_cashOthIn {

	private static R_getRateByCurrencyCode sharedInstance = null;

//	Singleton by overriding constructor
	private R_getRateByCurrencyCode() {
	}

	public static final R_getRateByCurrencyCode sharedInstance() {

		if (null == sharedInstance) {
		   sharedInstance = new R_getRateByCurrencyCode();
		}
		return sharedInstance;
	}

	public void apply(KernelEvent e) {
		DataField d = e.getDataField();
		D_cashOthIn doc = (D_cashOthIn)d.getDocument();
		if (doc == null){
			return;
		}
		DataSet tmp = doc.ds(TMPCBD);
		ArefHTCompatible verifier = VerifierDelegator.getVerifier(doc);
		// Searches RAT_TAB as of WDE for BUY_RAT_EXC where CUR_COD equals the entered code. The
		// first match becomes both the rate and its original content. With no match the rate is
		// set to 0. The iterator is then closed.
		Iterator it = verifier.find(RAT_TAB,(Date) doc.de(WDE).getContent(), "BUY_RAT_EXC", CUR_COD, tmp.ds(CUR).de(COD).getString(""));
		if (it.hasNext()){
			tmp.ds(CUR).de(RAT).tryToSetContent(it.next());
			tmp.ds(CUR).de(RAT).changeOriginalContent();
		}
		else{
			tmp.ds(CUR).de(RAT).tryToSetContent(0);
		}
		if (it != null)
			verifier.closeIterator(it);
	}

	private static String lng(String key) {
		return IntlObj.createMessage("un.asyadb", key);
	}

}
