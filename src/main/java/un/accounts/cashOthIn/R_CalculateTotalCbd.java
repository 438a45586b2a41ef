/*
 * Sums the amounts of all cash breakdown rows into ds(CSB).ds(TOT).de(AMT), but only when the
 * client property Client.asyacc.cashControlEnabled is Y in either case.
 */
package un.accounts.cashOthIn;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.globalConfig.util.GlobalConfigUtilities;

public class R_CalculateTotalCbd extends Rule implements C_cashOthIn {
    
    public R_CalculateTotalCbd(int sectionNbr) {
        this.sectionNbr = sectionNbr;
    }

    public void apply(KernelEvent e) {
    	// A missing property disables the rule, because equalsIgnoreCase(null) returns false.
    	boolean isCashControlEnabled = "Y".equalsIgnoreCase(GlobalConfigUtilities.getProperty(
				"Client.asyacc.cashControlEnabled"));
		if (!isCashControlEnabled) {			
			return;
		}
        DataField d = e.getDataField();
        D_cashOthIn doc = (D_cashOthIn)d.getDocument();
		DS_CashBreakdown cbd = null;
        if (doc == null){
            return;
        }
        if (d.getString("").equals("")) d.setDouble(0);
        double total = 0;
        switch(sectionNbr) {
            case 1: 
                KNumberedSubDataSet cbd_sds = (KNumberedSubDataSet)doc.ds(CBD);
                for (int i=1; i<=cbd_sds.countDocuments();i++) {
                    cbd = (DS_CashBreakdown)cbd_sds.at(i);
                		total += cbd.de(AMT).getDouble(0);
                }
                // The total goes through tryToSetContent rather than setDouble. For example, rows
                // of 20 and 5 give 25.
                doc.ds(CSB).ds(TOT).de(AMT).tryToSetContent(total);
                break;
            default: break;
        }
    }
    
    private int sectionNbr = 0;
}
