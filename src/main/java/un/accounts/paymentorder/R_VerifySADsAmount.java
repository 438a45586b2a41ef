/*
 * Checks the SAD rows of the payment order passed to the constructor. If rows exist but SAD
 * prepayment is not chosen, it raises an error and stops. Otherwise a compare middle event returns
 * a map keyed by DID, and each row matching a key gets its AMT and STA replaced.
 */
package un.accounts.paymentorder;

import java.util.HashMap;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

/**
 * NOTE: 按事件结果更新各报关单的金额和状态。
 * 
 * NOTE: 如果未选择对报关单预付款则弹提示。
 *
 */
public class R_VerifySADsAmount extends Rule {

	private D_PaymentOrder doc;

	public R_VerifySADsAmount(D_PaymentOrder doc) {
		this.doc = doc;
	}

	@Override
	protected void apply(KernelEvent e) {

		DataSet sads = doc.ds("SAD").getDataSet("all");
		boolean applyForSad = doc.ds("PREPAID").ds("FLG").de("SAD").getBoolean(false);
		// With no SAD rows, neither the error nor the compare event happens.
		int totalSads = sads.sizePos();
		if (totalSads <= 0)
			return;

		if (!applyForSad) {

			// The error sits on PREPAID ACC, and returning here skips the compare event.
			setError(doc.ds("PREPAID").de("ACC"),
					lng("You may use either prepayment or cashier payment, but not both."),
					KernelEventConstants.DOCUMENT_ALWAYS_VERIFY);

			return;
		}

		TransactionEvent te = doc.applyMiddleEvent(C_PaymentOrder.SR_COMPARE_SADS,
				new DataSet());

		if (te.getResult() == null || te.getResult().de("SAD") == null)
			return;

		@SuppressWarnings("unchecked")
		HashMap<Integer, DataSet> result = (HashMap<Integer, DataSet>) te.getResult().de("SAD").getContent();

		if (result == null || result.isEmpty())
			return;

		int modifiedCounter = 0;
		// The loop stops once as many rows have matched as the map holds. For example, with 2
		// entries matched at rows 0 and 3, rows 4 and later are not visited.
		for (int i = 0; i < totalSads && modifiedCounter < result.size(); i++) {
			DataSet sad = ((DataSet) sads.getDataPos(i)).ds("normal");

			Integer did = sad.de("DID").getContentInteger();

			// Rows whose DID is null or not a key are left unchanged.
			DataSet modified = result.get(did);

			if (modified == null)
				continue;

			modifiedCounter++;

			// NOTE: 首次修改时保留原金额
			if (sad.de("OLD").getContent() == null)
				sad.de("OLD").tryToSetContent(sad.de("AMT").getContent());
			sad.de("AMT").tryToSetContent(modified.de("AMT").getContent());
			sad.de("STA").tryToSetContent(modified.de("STA").getContent());
		}

	}

	/**
	 * Builds a localized message from the un.asyacc bundle.
	 */
	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}

}
