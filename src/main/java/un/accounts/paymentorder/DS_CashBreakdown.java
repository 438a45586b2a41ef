/*
 * Describes one numbered row of a cash breakdown with six elements: denomination description,
 * value, quantity, amount, code and rate. define_DataModel adds the elements and then sets their
 * human names, define_ClientBusinessRule attaches a total calculation to the amount, and isEmpty
 * judges a row by its code alone.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;

/**
 * Data Structure for managing cash breakdown
 */

public final  class DS_CashBreakdown extends KNumberedSubDocument{
    
    /**
     * Transient, so it is not serialized; it stays null after the no-argument constructor or after
     * deserialization.
     */
    private transient KDocument doc;
    
    public DS_CashBreakdown(KDocument doc){
        this();
        this.doc = doc;
    }
    
    public DS_CashBreakdown(){        
        super();
    }
    
    public void define_DataModel() {
        
        // Elements are added before define_DataInformation runs, because that method looks each
        // one up through de.
        add(C_PaymentOrder.DSC);
        add(C_PaymentOrder.DNT);
        add(C_PaymentOrder.QTY);
        add(C_PaymentOrder.AMT);
        add(C_PaymentOrder.COD);
        add(C_PaymentOrder.RAT);
        
        define_DataInformation();
    }

    public void define_DataInformation() {
        
        setHumanName(lng("Denomination Notes"));
        
        de(C_PaymentOrder.DSC).setHumanName(lng("Denomination, description"));
        de(C_PaymentOrder.DNT).setHumanName(lng("Denomination, value"));
        de(C_PaymentOrder.QTY).setHumanName(lng("Denomination, qantity"));
        de(C_PaymentOrder.AMT).setHumanName(lng("Denomination, amount"));
        de(C_PaymentOrder.COD).setHumanName(lng("Denomination, code"));
        de(C_PaymentOrder.RAT).setHumanName(lng("Denomination, rate"));
    }

    public void define_ClientBusinessRule() {
        // The rule fires on DATA_VERIFY of AMT, so verifying an amount runs R_CalculateTotalCbd,
        // which receives the argument 1.
        de(C_PaymentOrder.AMT).addRule(new R_CalculateTotalCbd(1), KernelEventConstants.DATA_VERIFY);
    }
    
    @Override
    public boolean isEmpty(){
        // A row counts as empty exactly when COD reads as an empty string, whatever DNT, QTY or
        // AMT hold.
        return "".equals(de(C_PaymentOrder.COD).getString(""));
    }
    
    public static String lng(String property){
        return IntlObj.createMessage("un.asyacc", property);
    }
}
