/*
 * Lays out one tax breakdown line: a code and an amount.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.KNumberedSubDocument;

/**
 * Data Structure for managing a tax line of the tax breakdown
 */
public final class DS_Tax extends KNumberedSubDocument {

    public void define_DataModel() {

        // R_DecompteTaxes copies only COD and AMT when it rebuilds TAX, so a new field added here
        // stays empty.
        add(C_PaymentOrder.COD);
        add(C_PaymentOrder.AMT);

        define_DataInformation();
    }

    public void define_DataInformation() {

        setHumanName(lng("Taxes"));

        de(C_PaymentOrder.COD).setHumanName(lng("Tax, code"));
        de(C_PaymentOrder.AMT).setHumanName(lng("Tax, amount"));
    }

    public void define_ClientBusinessRule() {
    }

    public static String lng(String property){
        return IntlObj.createMessage("un.asyacc", property);
    }
}
