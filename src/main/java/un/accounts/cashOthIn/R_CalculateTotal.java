/*
 * Recomputes a total in the document's AMT segment when a field is verified. Section 1 sums the
 * MOP row amounts into AMT.MOP and clears verify messages on the cash breakdown summary. Section 2
 * sums the OTH row amounts into AMT.OTH. Any other section does nothing.
 */
package un.accounts.cashOthIn;

import so.kernel.core.DataField;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;

public class R_CalculateTotal extends Rule implements C_cashOthIn {
    
    public R_CalculateTotal(int sectionNbr) {
        this.sectionNbr = sectionNbr;
    }

    public void apply(KernelEvent e) {
        DataField d = e.getDataField();
        D_cashOthIn doc = (D_cashOthIn)d.getDocument();
        if (doc == null){
            return;
        }
        // A blank triggering field is set to 0 first, so it counts as zero. For example, with MOP
        // amounts of 100, 50.5 and one blank, AMT.MOP becomes 150.5.
        if (d.getString("").equals("")) d.setDouble(0);
        double total = 0;
        
        switch(sectionNbr) {
            case 1: 
                // The cast fails at runtime if the dataset is not numbered.
                KNumberedSubDataSet mop_sds = (KNumberedSubDataSet)doc.ds(MOP);
                // Rows are numbered from 1, so the loop runs up to countDocuments inclusive, and a
                // missing amount reads as 0.
                for (int i=1; i<=mop_sds.countDocuments();i++) {
                    DS_cashMop mop = (DS_cashMop)mop_sds.at(i);
                		total += mop.de(AMT).getDouble(0);
                }
                doc.ds(AMT).de(MOP).setDouble(total);
				
			
					//clear message for CBD total 
					clearMessageError(doc);
					
                break;
            case 2: 
                KNumberedSubDataSet oth_sds = (KNumberedSubDataSet)doc.ds(OTH);
                for (int i=1; i<=oth_sds.countDocuments();i++) {
                    DS_cashOth oth = (DS_cashOth)oth_sds.at(i);
                		total += oth.de(AMT).getDouble(0);
                }
                doc.ds(AMT).de(OTH).setDouble(total);
                break;
            default: break;
        }
    }
    
	/**
	 * Clears DATA_VERIFY messages on every CSB field, so earlier cash breakdown errors are removed
	 * whenever the mode-of-payment total is recomputed.
	 */
	private void clearMessageError(D_cashOthIn doc){
		doc.ds(CSB).ds(TOT).de(AMT).clearMessages(KernelEventConstants.DATA_VERIFY);
		doc.ds(CSB).ds(TDR).de(AMT).clearMessages(KernelEventConstants.DATA_VERIFY);
		doc.ds(CSB).ds(PYR).de(NAM).clearMessages(KernelEventConstants.DATA_VERIFY);
		doc.ds(CSB).ds(PYR).de(ADD).clearMessages(KernelEventConstants.DATA_VERIFY);
		doc.ds(CSB).ds(PYR).ds(IDT).de(TYP).clearMessages(KernelEventConstants.DATA_VERIFY);
		doc.ds(CSB).ds(PYR).ds(IDT).de(NBR).clearMessages(KernelEventConstants.DATA_VERIFY);			
		doc.ds(CSB).ds(PYR).ds(CTY).de(COD).clearMessages(KernelEventConstants.DATA_VERIFY);
		doc.ds(CSB).ds(PYR).ds(CTY).de(NAM).clearMessages(KernelEventConstants.DATA_VERIFY);
	
	}
	
    
    private int sectionNbr = 0;
}
