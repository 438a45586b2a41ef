/*
 * Sets up a payment order when it opens, driven by the name of the operation that was started. The
 * date WDE is set first. A middle event then fills in the user fields. Each operation then has its
 * own branch, which resets values and turns sections on or off. The MOP sections and default
 * prepaid flags are applied last. Disabling FCY is the only step that runs when no operation was
 * started or the operation is View or Print.
 */
package un.accounts.paymentorder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import so.kernel.core.AbstractOperation;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.asyref.sharedUtils.AWTimeUtil;
import un.kernel.core.SOWebPropertyLoader;

public class R_Init_Document extends Rule {

	@Override
	public void apply(KernelEvent e) {

		D_PaymentOrder doc = (D_PaymentOrder) e.getSource();

		// FCY is disabled before the early return below, so it stays disabled even for View, Print
		// or a document with no started operation.
		doc.ds("FCY").setEnabled(false);

		boolean isMopEnable = false;

		AbstractOperation startedOperation = doc.getStartedOperation();
		String operationName = startedOperation != null ? startedOperation.getName() : null;

		// In these cases no date, user data, defaults or enabling changes are applied.
		if (operationName == null || "View".equals(operationName) || "Print".equals(operationName))
			return;

		// NOTE: 设置单据日期
		if (SOWebPropertyLoader.isSOWeb()) {
			// NOTE: 取本机当前时间。
			doc.de("WDE").tryToSetContent(new Date());
		} else {
			// NOTE: 取服务器时间。
			doc.de("WDE").tryToSetContent(AWTimeUtil.getServerTime());
		}
		doc.de("WDE").changeOriginalContent();

		// The event is sent with an empty DataSet, and its result is expected to carry
		// EVENT_RESULT_DATASET with the user fields read below.
		TransactionEvent te = doc.applyMiddleEvent(C_PaymentOrder.SR_GET_USR_PROPERTIES, new DataSet());

		// NOTE: 从事件结果中读取用户相关信息
		if (null != te && null != te.getResult()) {
			DataSet ds = te.getResult().ds("EVENT_RESULT_DATASET");
			if (null != ds) {
				// NOTE: 逗号分隔的列表拆分为数组
				Collection usr_owners = null;
				String owners = ds.de("USR_OWNER").getContentString();
				if (owners != null) {
					// A null USR_OWNER leaves the document field untouched, and an empty string
					// gives an empty array. For example, "A,B" gives {"A","B"}; split does not
					// trim, so "A, B" gives "A" and " B".
					String[] owner = "".equals(owners) ? null : owners.split(",");
					usr_owners = new ArrayList<String>();
					for (int i = 0; null != owner && i < owner.length; i++) {
						usr_owners.add(owner[i]);
					}
					doc.de("USR_OWNER").tryToSetContent(
							usr_owners.toArray(new String[usr_owners.size()]));
					doc.de("USR_OWNER").changeOriginalContent();
				}

				// A missing value becomes "", and surrounding spaces are stripped.
				doc.de("USR_CUOS").tryToSetContent(
						ds.de("USR_CUOS").getString("").trim());
				doc.de("USR_DECLARANT").tryToSetContent(
						ds.de("USR_DECLARANT").getString("").trim());
				// The list variable is reused for USR_AGENT, which follows the same null, empty
				// and split rules as USR_OWNER.
				usr_owners = null;
				String agents = ds.de("USR_AGENT").getContentString();
				if (agents != null) {
					String[] owner = "".equals(agents) ? null : agents.split(",");
					usr_owners = new ArrayList<String>();
					for (int i = 0; null != owner && i < owner.length; i++) {
						usr_owners.add(owner[i]);
					}
					doc.de("USR_AGENT").tryToSetContent(
							usr_owners.toArray(new String[usr_owners.size()]));
					doc.de("USR_AGENT").changeOriginalContent();
				}
			}
		}

		// New starts from zero totals and amounts, false prepaid flags and a locked IDE section.
		if ("New".equals(operationName)) {
			doc.ds("IDE").ds("TOT").de("MOP").setInteger(0);
			doc.ds("IDE").ds("TOT").de("OTH").setInteger(0);
			doc.ds("IDE").changeOriginalContent();

			doc.ds("AMT").de("MOP").setDouble(0);
			doc.ds("AMT").de("OTH").setDouble(0);
			doc.ds("AMT").changeOriginalContent();

			doc.ds("IDE").setEnabled(false);

			doc.ds("PREPAID").ds("FLG").de("SAD").tryToSetContent(new Boolean(false));
			doc.ds("PREPAID").ds("FLG").de("OTH").tryToSetContent(new Boolean(false));

			doc.ds("PREPAID").ds("AMT").de("SAD").tryToSetContent(BigDecimal.ZERO);
			doc.ds("PREPAID").ds("AMT").de("OTH").tryToSetContent(BigDecimal.ZERO);
			doc.ds("PREPAID").ds("AMT").de("TOT").tryToSetContent(BigDecimal.ZERO);
			// TMP takes the PIN as its original content, or "" when PIN is empty, for both New and
			// Modify.
			doc.ds("PREPAID").de("TMP").tryToSetOriginalContent(
					doc.ds("PREPAID").de("PIN").getString(""));
		} else if ("Process prepayment".equals(operationName)) {
			// The whole document is disabled first and then IDE COD and NAM are re-enabled, so
			// those two stay editable; reversing the order would lock them too.
			doc.setEnabled(false);

			doc.ds("IDE").de("COD").setEnabled(true);
			doc.ds("IDE").de("NAM").setEnabled(true);
		} else if ("Pay".equals(operationName)) {
			// Pay is the only operation that sets isMopEnable, and it also reopens CSB and TMPCBD.
			doc.setEnabled(false);
			isMopEnable = true;

			doc.ds("IDE").de("COD").setEnabled(true);
			doc.ds("IDE").de("NAM").setEnabled(true);

			doc.ds("CSB").setEnabled(true);
			doc.ds("TMPCBD").setEnabled(true);

		} else if ("Modify".equals(operationName)) {
			doc.ds("IDE").setEnabled(false);

			doc.ds("PREPAID").de("TMP").tryToSetOriginalContent(
					doc.ds("PREPAID").de("PIN").getString(""));
		} else {
			// Any other operation name leaves the whole document read-only.
			doc.setEnabled(false);

		}

		// Because isMopEnable is true only for Pay, both MOP sections end up disabled for New,
		// Modify and the other operations.
		doc.ds("TMP").ds("MOP").setEnabled(isMopEnable);
		doc.ds("MOP").setEnabled(isMopEnable);

		// Flags that are still empty after the branches default to false, while values already
		// present are kept.
		if (doc.ds("PREPAID").ds("FLG").de("SAD").getContent() == null) {
			doc.ds("PREPAID").ds("FLG").de("SAD").tryToSetContent(new Boolean(false));
		}
		if (doc.ds("PREPAID").ds("FLG").de("OTH").getContent() == null) {
			doc.ds("PREPAID").ds("FLG").de("OTH").tryToSetContent(new Boolean(false));
		}

	}
}
