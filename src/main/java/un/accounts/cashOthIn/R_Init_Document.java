package un.accounts.cashOthIn;

import java.util.Date;

import so.kernel.core.AbstractOperation;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyref.sharedUtils.AWTimeUtil;
import un.kernel.core.SOWebPropertyLoader;

/**
 * Initialises a receipt when an operation starts: the working date and, under New, zero counts
 * and amounts.
 */
public class R_Init_Document extends Rule implements C_cashOthIn {

	public void apply(KernelEvent e) {
		D_cashOthIn doc = (D_cashOthIn) e.getSource();

		AbstractOperation startedOperation = doc.getStartedOperation();
		String operationName = startedOperation != null ? startedOperation.getName() : null;
		if (operationName == null || OP_VIEW.equals(operationName) || OP_PRINT.equals(operationName))
			return;

		// The local clock under SOWeb, else the server's.
		doc.de(WDE).tryToSetContent(SOWebPropertyLoader.isSOWeb() ? new Date() : AWTimeUtil.getServerTime());
		doc.de(WDE).changeOriginalContent();

		if (OC_NEW.equals(operationName)) {
			doc.ds(IDE).ds(TOT).de(MOP).setInteger(0);
			doc.ds(IDE).ds(TOT).de(OTH).setInteger(0);
			doc.ds(IDE).changeOriginalContent();

			doc.ds(AMT).de(MOP).setDouble(0);
			doc.ds(AMT).de(OTH).setDouble(0);
			doc.ds(AMT).changeOriginalContent();

			doc.ds(IDE).setEnabled(false);
			doc.ds(IDE).de(COD).setEnabled(true);
		}
	}
}
