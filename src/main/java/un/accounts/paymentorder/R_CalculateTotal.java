package un.accounts.paymentorder;

import java.math.BigDecimal;

import so.kernel.core.DataSet;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

import un.globalConfig.util.GlobalConfigUtilities;

/**
 * Computes the totals (amounts and item counts) of the payment order and its prepaid amounts.
 */
public class R_CalculateTotal extends Rule {
	
	private D_PaymentOrder doc;
	private String subDataSetName;
	
	/**
	 * Constructor
	 * 
	 * @param doc the payment order document to use
	 * @param subDataSetName the name of the sub data set, or null to update all of them
	 */
	public R_CalculateTotal(D_PaymentOrder doc, String subDataSetName) {
		this.doc = doc;
		this.subDataSetName = subDataSetName;
	}
	
	public void apply(KernelEvent e) {
		BigDecimal total = BigDecimal.ZERO;
		
		// A null segment name updates the SAD, OTH and MOP lists. Otherwise only the named list is
		// updated.
		if (subDataSetName == null) {
			updateSegment("SAD");
			updateSegment("OTH");
			updateSegment("MOP");
			
		} else {
			updateSegment(subDataSetName);
		}
		
		DataSet amt = doc.ds("AMT");
		// The order total is SAD plus OTH and excludes MOP, with an empty amount counted as zero.
		// For example, 100.50 + 20 = 120.50.
		total = GlobalConfigUtilities.getBigDecimal(amt.de("SAD"), "NMU", BigDecimal.ZERO).add(
				GlobalConfigUtilities.getBigDecimal(amt.de("OTH"), "NMU", BigDecimal.ZERO));
		amt.de("TOT").setDouble(total.doubleValue());

		
		// Prepayments
		Double totPrepaidAmt = 0.0;
		Double totPrepaidSad = 0.0;
		Double totPrepaidOth = 0.0;
		
		// Process SADs
		boolean applyForSAD = doc.ds("PREPAID").ds("FLG").de("SAD").getBoolean(false);
		// Prepaid SAD is copied from AMT only when FLG SAD is true, prepaid OTH only when FLG OTH
		// is true. A flag that is off adds 0 to the prepaid total and leaves its prepaid field
		// with its old value.
		if (applyForSAD) {
			totPrepaidSad = doc.ds("AMT").de("SAD").getDouble(0.0);
			doc.ds("PREPAID").ds("AMT").de("SAD").setDouble(totPrepaidSad);
		}
		
		// Process Other
		if (doc.ds("PREPAID").ds("FLG").de("OTH").getBoolean(false)) {
			totPrepaidOth = doc.ds("AMT").de("OTH").getDouble(0.0);
			doc.ds("PREPAID").ds("AMT").de("OTH").setDouble(totPrepaidOth);
		}

		// Total:
		totPrepaidAmt = totPrepaidSad + totPrepaidOth;
		doc.ds("PREPAID").ds("AMT").de("TOT").setDouble(totPrepaidAmt);

		
		
	}
	
	/**
	 * Updates the segment
	 * 
	 * @param segment the segment
	 */
	private void updateSegment(String segment) {
		// The cast requires a numbered item list such as SAD, OTH or MOP. Items are 1-based, and
		// an empty list gives an amount of 0 and a count of 0.
		KNumberedSubDataSet sds = (KNumberedSubDataSet) doc.ds(segment);
		BigDecimal total = BigDecimal.ZERO;
		int totalItem = sds.countDocuments();
		for (int i = 1; i <= totalItem; i++) {
			KNumberedSubDocument subDocument = sds.getDocument(i);
			total = total.add(GlobalConfigUtilities.getBigDecimal(subDocument.de("AMT"), "NMU", BigDecimal.ZERO));
		}
		doc.ds("AMT").de(segment).setDouble(total.doubleValue());
		doc.ds("IDE").ds("TOT").de(segment).setInteger(totalItem);
		
		// Clear message error
		clearMessageError(doc);
	}
	
	/**
	 * Clears message error
	 * 
	 * @param doc the doc
	 */
	private void clearMessageError(D_PaymentOrder doc) {
		doc.ds("CSB").ds("TOT").de("AMT").clearMessages(KernelEventConstants.DATA_VERIFY);
		doc.ds("CSB").ds("TDR").de("AMT").clearMessages(KernelEventConstants.DATA_VERIFY);
		doc.ds("CSB").ds("PYR").de("NAM").clearMessages(KernelEventConstants.DATA_VERIFY);
		doc.ds("CSB").ds("PYR").de("ADD").clearMessages(KernelEventConstants.DATA_VERIFY);
		doc.ds("CSB").ds("PYR").ds("IDT").de("TYP").clearMessages(KernelEventConstants.DATA_VERIFY);
		doc.ds("CSB").ds("PYR").ds("IDT").de("NBR").clearMessages(KernelEventConstants.DATA_VERIFY);
		doc.ds("CSB").ds("PYR").ds("CTY").de("COD").clearMessages(KernelEventConstants.DATA_VERIFY);
		doc.ds("CSB").ds("PYR").ds("CTY").de("NAM").clearMessages(KernelEventConstants.DATA_VERIFY);
	}
	
}
