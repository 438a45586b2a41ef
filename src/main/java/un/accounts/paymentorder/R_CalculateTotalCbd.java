/*
 * Sums the AMT of every cash breakdown item into CSB.TOT.AMT, but only when the
 * Client.asyacc.cashControlEnabled property equals Y in any letter case. sectionNbr picks the
 * calculation, and only section 1 does anything.
 */
package un.accounts.paymentorder;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.globalConfig.util.GlobalConfigUtilities;

/**
 * Computes the total amount of the cash breakdown when cash control is enabled.
 */
public class R_CalculateTotalCbd extends Rule {
	
	/**
	 * Constructor
	 * 
	 * @param sectionNbr the section number
	 */
	public R_CalculateTotalCbd(int sectionNbr) {
		this.sectionNbr = sectionNbr;
	}
	
	public void apply(KernelEvent e) {
		
		boolean isCashControlEnabled = "Y".equalsIgnoreCase(GlobalConfigUtilities
				.getProperty("Client.asyacc.cashControlEnabled"));
		
		if (!isCashControlEnabled) {
			return;
		}
		
		DataField d = e.getDataField();
		D_PaymentOrder doc = (D_PaymentOrder) d.getDocument();
		DS_CashBreakdown cbd = null;
		if (doc == null) return;
		// An empty triggering field is set to 0 before the sum, so a blank entry counts as zero.
		if(d.getString("").equals(""))
			d.setDouble(0);
		double total = 0.0;
		switch (sectionNbr) {
			case 1:
				KNumberedSubDataSet cbdSds = (KNumberedSubDataSet) doc.ds("CBD");
				for (int i = 1; i <= cbdSds.countDocuments(); i++) {
					cbd = (DS_CashBreakdown) cbdSds.at(i);
					total += cbd.de("AMT").getDouble(0.0);
				}
				doc.ds("CSB").ds("TOT").de("AMT").tryToSetContent(total);
				break;
		}
	}
	
	private int sectionNbr = 0;
}
