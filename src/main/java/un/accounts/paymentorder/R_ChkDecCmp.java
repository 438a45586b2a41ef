/*
 * Verify rule on the declarant and company codes that fills the trader name and address from the
 * server. A non-empty company code takes priority over the declarant code. That code and WDE go
 * through the document's applyMiddleEvent as CHK_CMP or CHK_DEC. A result with both NAM and ADD is
 * copied in as original content, and both fields are then disabled.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

/**
 * This class represents a rule that checks a Declarant or a Company if it exists.
 */
public class R_ChkDecCmp extends Rule {
	/**
	 * Default constructor
	 */
	public R_ChkDecCmp() {
	}
	
	/**
	 * 
	 * @see so.kernel.core.Rule#apply(KernelEvent)
	 */
	protected void apply(KernelEvent e) {
		
		TransactionEvent te;
		DataSet source, tra;
		String declarantCode, companyCode, traCode, traCodeName;
		int eventID;
		
		// Get Document
		D_PaymentOrder doc = (D_PaymentOrder) e.getDataField().getDocument();
		if (doc == null) return;
		
		declarantCode = doc.ds("TRA").ds("DEC").de("COD").getString("");
		companyCode = doc.ds("TRA").ds("CMP").de("COD").getString("");
		
		// With both codes empty, the name and address are cleared and marked as original, and no
		// server call is made.
		if ("".equals(declarantCode) && "".equals(companyCode)) {
			doc.ds("TRA").de("NAM").tryToSetContentNull();
			doc.ds("TRA").de("NAM").changeOriginalContent();

			doc.ds("TRA").de("ADD").tryToSetContentNull();
			doc.ds("TRA").de("ADD").changeOriginalContent();
			
			return;
		}
		
		// For example, a declarant code and an empty company code send the declarant code with
		// CHK_DEC, while a filled company code sends that code with CHK_CMP whatever the declarant
		// code holds.
		traCode = "".equals(companyCode) ? declarantCode : companyCode;
		eventID = "".equals(companyCode) ? C_PaymentOrder.CHK_DEC : C_PaymentOrder.CHK_CMP;
		traCodeName = "".equals(companyCode) ? "Declarant code " : "Company code ";
		
		// SERVER CALL
		source = new DataSet();
		source.add("COD").tryToSetContent(traCode);
		source.add("DAT").tryToSetContent(doc.de("WDE").getContent());
		te = doc.applyMiddleEvent(eventID, source);
		
		if (te.getException() == null && te.getResult() != null) {
			
			tra = doc.ds("TRA");
			
			if (te.getResult().de("NAM") != null && te.getResult().de("ADD") != null) {
				
				DataSet result = te.getResult();

				tra.de("NAM").tryToSetContent(result.de("NAM").getString(""));
				tra.de("NAM").changeOriginalContent();
				tra.de("NAM").setEnabled(false);
				
				tra.de("ADD").tryToSetContent(result.de("ADD").getString(""));
				tra.de("ADD").changeOriginalContent();
				tra.de("ADD").setEnabled(false);
				
			} else {
				// A result that lacks NAM or ADD puts the error on the triggering field and leaves
				// the name and address as they were.
				setError(e.getDataField(), traCodeName + " " + lng("incorrect"), KernelEventConstants.DATA_VERIFY);
			}
			
		} else {
			// A server exception or a null result gives a system error on the field, and the
			// trader fields are not touched.
			setError(e.getDataField(), "System error: Server exception in rule un.accounts.paymentorder.R_ChkDecCmp",
					e);
		}
	}
	
	/**
	 * Translates the text
	 * 
	 * @param property the property
	 * @return the property
	 */
	public static String lng(String property) {
		return IntlObj.createMessage("un.asyacc", property);
	}
}
