/*
 * Describes the search window for payment orders: seven criteria and seven result columns over the
 * same paths, and a default sort on reference year then number. Paths are written as string
 * literals rather than constants, so a misspelt field name compiles and shows up only when the
 * finder is used.
 */
package un.accounts.paymentorder;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

/**
 * Finder setup for payment orders: by reference (year, office, serial, number), date and trader.
 */
public final class F_PaymentOrder extends FinderInfo {
	/**
	 * One shared instance, created when the class loads.
	 */
	public static final F_PaymentOrder finder = new F_PaymentOrder();

	protected void define_FinderModel() {
		setDefaultSize(900, 500);
		setDefaultCriteriaSize(600, 500);

		// D_PaymentOrderTest expects 'criterion IDE.NBR "Reference Number"
		// so.kernel.core.types.String', so labels and type names are compared as text.
		addFinder_SearchFld(ds("IDE").de("YEA"), lng("Reference Year"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("IDE").de("COD"), lng("Office Code"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("IDE").de("SER"), lng("Reference Serial"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("IDE").de("NBR"), lng("Reference Number"), "so.kernel.core.types.String");
		// Only the date criterion takes the fourth argument; the test expects it as 'criterion DAT
		// "Payment Order Date" so.kernel.core.types.Date Date'.
		addFinder_SearchFld(de("DAT"), lng("Payment Order Date"), "so.kernel.core.types.Date", "Date");
		addFinder_SearchFld(ds("TRA").ds("DEC").de("COD"), lng("Declarant Code"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("TRA").ds("CMP").de("COD"), lng("Company Code"), "so.kernel.core.types.String");

		// The test counts exactly seven columns, so adding a view field breaks it.
		addFinder_ViewFld(ds("IDE").de("YEA"), lng("Reference Year"));
		addFinder_ViewFld(ds("IDE").de("COD"), lng("Office Code"));
		addFinder_ViewFld(ds("IDE").de("SER"), lng("Reference Serial"));
		addFinder_ViewFld(ds("IDE").de("NBR"), lng("Reference Number"));
		addFinder_ViewFld(de("DAT"), lng("Payment Order Date"), "Date", 20);
		addFinder_ViewFld(ds("TRA").ds("DEC").de("COD"), lng("Declarant Code"));
		addFinder_ViewFld(ds("TRA").ds("CMP").de("COD"), lng("Company Code"));

		setDefaultSort(
				getList(
					ds("IDE").de("YEA"),
					ds("IDE").de("NBR")),
					2);
	}

    /**
     * Labels resolve from the "un.asyacc" bundle.
     */
    public static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
}
