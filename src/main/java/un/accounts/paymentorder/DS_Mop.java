/*
 * Lays out one mode-of-payment line of a payment order: six fields, each with its own label, and
 * no rules of its own.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.KNumberedSubDocument;

/**
 * Data Structure for managing a mode of payment line
 */
public final class DS_Mop extends KNumberedSubDocument {

    public void define_DataModel() {

        // Fields are added before define_DataInformation runs, because it looks up each one by
        // name.
        add(C_PaymentOrder.COD);
        add(C_PaymentOrder.NAM);
        add(C_PaymentOrder.REF);
        add(C_PaymentOrder.BNK);
        add(C_PaymentOrder.AMT);
        // The cash receipt's MOP line has no TEN and no NAM; it holds only COD, REF, BNK and AMT.
        add(C_PaymentOrder.TEN);

        define_DataInformation();
    }

    public void define_DataInformation() {

        setHumanName(lng("Mode of Payment"));

        de(C_PaymentOrder.COD).setHumanName(lng("Mode of payment, code"));
        de(C_PaymentOrder.NAM).setHumanName(lng("Mode of payment, name"));
        de(C_PaymentOrder.REF).setHumanName(lng("Mode of payment, reference"));
        de(C_PaymentOrder.BNK).setHumanName(lng("Mode of payment, bank"));
        de(C_PaymentOrder.AMT).setHumanName(lng("Mode of payment, amount"));
        de(C_PaymentOrder.TEN).setHumanName(lng("Mode of payment, tendered"));
    }

    public void define_ClientBusinessRule() {
    }

    public static String lng(String property){
        return IntlObj.createMessage("un.asyacc", property);
    }
}
