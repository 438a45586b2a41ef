/*
 * Calls the server with the event number the rule was built with and an empty parameter set. If
 * the call returns a result and no error, the rule clears TAX and adds one line for each entry of
 * the result's TAX set, copying COD and AMT.
 */
package un.accounts.sharedUtils;

import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

/**
 * Replaces the TAX lines with the tax breakdown that the server gives: one line per tax code.
 */
public class R_DecompteTaxes extends Rule {

	private int eventId;

	public R_DecompteTaxes(int eventId) {
		this.eventId = eventId;
	}

	protected void apply(KernelEvent e) {
		KDocument doc = (KDocument) e.getSource();
		TransactionEvent te = doc.applyMiddleEvent(eventId, new DataSet());
		// If the call fails or returns nothing, the current lines stay as they are.
		if (te.getException() != null || te.getResult() == null)
			return;

		KNumberedSubDataSet taxes = (KNumberedSubDataSet) doc.ds("TAX");
		// The old lines are removed first, including lines typed by hand, so the result is not
		// appended to them. In the test, a typed OLD line is gone after verify.
		while (taxes.countDocuments() > 0)
			taxes.removeDocument(1);

		DataSet result = te.getResult().ds("TAX");
		for (int i = 0; i < result.sizePos(); i++) {
			DataSet tax = (DataSet) result.getDataPos(i);
			KNumberedSubDocument line = taxes.addDocument();
			line.de("COD").copyFrom(tax.de("COD"));
			line.de("AMT").copyFrom(tax.de("AMT"));
		}
	}
}
