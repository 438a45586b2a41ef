/*
 * Lays out one other-duty line of a payment order: code, name, reference and amount, each labelled
 * from un.asyacc.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.KNumberedSubDocument;

/**
 * Data Structure for managing an other duty or tax line
 */
public final class DS_Oth extends KNumberedSubDocument {

    public void define_DataModel() {

        // The cash receipt's OTH line holds only COD and AMT and adds a total rule, while this
        // line adds NAM and REF and has no rule.
        add(C_PaymentOrder.COD);
        add(C_PaymentOrder.NAM);
        add(C_PaymentOrder.REF);
        add(C_PaymentOrder.AMT);

        define_DataInformation();
    }

    public void define_DataInformation() {

        setHumanName(lng("Other Duties and Taxes"));

        de(C_PaymentOrder.COD).setHumanName(lng("Other duty, code"));
        de(C_PaymentOrder.NAM).setHumanName(lng("Other duty, name"));
        de(C_PaymentOrder.REF).setHumanName(lng("Other duty, reference"));
        de(C_PaymentOrder.AMT).setHumanName(lng("Other duty, amount"));
    }

    public void define_ClientBusinessRule() {
    }

    public static String lng(String property){
        return IntlObj.createMessage("un.asyacc", property);
    }
}
