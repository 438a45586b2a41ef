package un.accounts.cashOthIn;

import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Groups the MOP lines of one code into one line whose AMT is their sum.
 */
public class R_GroupTogetherMops extends Rule implements C_cashOthIn {

	public void apply(KernelEvent e) {
		D_cashOthIn doc = (D_cashOthIn) e.getDataField().getDocument();
		// The grouping changes the lines, which runs this rule again: alreadyInRule2 stops that.
		if (doc == null || doc.alreadyInRule2)
			return;
		doc.alreadyInRule2 = true;
		try {
			R_GroupTogetherOths.groupTogether((KNumberedSubDataSet) doc.ds(MOP));
		} finally {
			doc.alreadyInRule2 = false;
		}
	}
}
