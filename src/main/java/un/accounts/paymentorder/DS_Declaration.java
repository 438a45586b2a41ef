/*
 * Lays out one declaration line of a payment order: the DEC, ASS and CUO groups, plain fields for
 * model, amount, identifier and status, and OLD. It labels the line, the DEC and ASS groups and
 * five fields, and adds no rules of its own.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.KNumberedSubDocument;

/**
 * Data Structure for managing a customs declaration (SAD) line
 */
public final class DS_Declaration extends KNumberedSubDocument {

    public void define_DataModel() {

        // Each group gets its first field through seg and its other fields through ds, so DEC
        // holds YEA, REF and COD, and ASS holds YEA, SER and NBR.
        seg(C_PaymentOrder.DEC).add(C_PaymentOrder.YEA);
        ds(C_PaymentOrder.DEC).add(C_PaymentOrder.REF);
        ds(C_PaymentOrder.DEC).add(C_PaymentOrder.COD);
        seg(C_PaymentOrder.ASS).add(C_PaymentOrder.YEA);
        ds(C_PaymentOrder.ASS).add(C_PaymentOrder.SER);
        ds(C_PaymentOrder.ASS).add(C_PaymentOrder.NBR);
        add(C_PaymentOrder.MOD);
        add(C_PaymentOrder.AMT);
        add(C_PaymentOrder.DID);
        add(C_PaymentOrder.STA);
        // CUO holds a single field and has no label.
        seg(C_PaymentOrder.CUO).add(C_PaymentOrder.COD);
        // Amount before the server changed it (R_VerifySADsAmount)
        add(C_PaymentOrder.OLD);

        define_DataInformation();
    }

    public void define_DataInformation() {

        setHumanName(lng("Declaration"));

        ds(C_PaymentOrder.DEC).setHumanName(lng("Declarant"));
        ds(C_PaymentOrder.ASS).setHumanName(lng("Assessment"));
        de(C_PaymentOrder.MOD).setHumanName(lng("Declaration, model"));
        de(C_PaymentOrder.AMT).setHumanName(lng("Declaration, amount"));
        de(C_PaymentOrder.DID).setHumanName(lng("Declaration, identifier"));
        de(C_PaymentOrder.STA).setHumanName(lng("Declaration, status"));
        // D_PaymentOrderTest shows OLD keeping 500 after the server lowers AMT to 450, and still
        // keeping it after AMT is later set to 480.
        de(C_PaymentOrder.OLD).setHumanName(lng("Declaration, previous amount"));
    }

    public void define_ClientBusinessRule() {
    }

    public static String lng(String property){
        return IntlObj.createMessage("un.asyacc", property);
    }
}
