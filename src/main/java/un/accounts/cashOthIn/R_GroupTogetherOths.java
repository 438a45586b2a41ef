package un.accounts.cashOthIn;

import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Groups the OTH lines of one code into one line whose AMT is their sum.
 */
public class R_GroupTogetherOths extends Rule implements C_cashOthIn {

	public void apply(KernelEvent e) {
		D_cashOthIn doc = (D_cashOthIn) e.getDataField().getDocument();
		// The grouping changes the lines, which runs this rule again: alreadyInRule1 stops that.
		if (doc == null || doc.alreadyInRule1)
			return;
		doc.alreadyInRule1 = true;
		try {
			groupTogether((KNumberedSubDataSet) doc.ds(OTH));
		} finally {
			doc.alreadyInRule1 = false;
		}
	}

	/**
	 * Lines with the same non-blank COD become the first of them, whose AMT is their sum. That
	 * AMT is set after the others are removed, so the section total is summed again over the
	 * remaining lines.
	 */
	static void groupTogether(KNumberedSubDataSet sds) {
		for (int i = 1; i <= sds.countDocuments(); i++) {
			KNumberedSubDocument line = sds.at(i);
			String cod = line.de(COD).getString("");
			if ("".equals(cod))
				continue;
			double total = line.de(AMT).getDouble(0);
			boolean grouped = false;
			for (int j = sds.countDocuments(); j > i; j--) {
				if (cod.equals(sds.at(j).de(COD).getString(""))) {
					total += sds.at(j).de(AMT).getDouble(0);
					sds.removeDocument(j);
					grouped = true;
				}
			}
			if (grouped)
				line.de(AMT).setDouble(total);
		}
	}
}
