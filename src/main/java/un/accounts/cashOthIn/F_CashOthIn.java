/*
 * Describes the search window for cash receipts: seven criteria and seven result columns over the
 * same seven paths, and a default sort on reference year then number. Paths come from the
 * C_cashOthIn constants, but labels and type names are plain strings that D_cashOthInTest compares
 * as text, so a changed label breaks that test.
 */
package un.accounts.cashOthIn;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

/**
 * Finder setup for other-income cash receipts: by reference (year, office, serial, number), date and trader.
 */
public final class F_CashOthIn extends FinderInfo implements C_cashOthIn {
	/**
	 * One shared instance, created when the class loads.
	 */
	public static final F_CashOthIn finder = new F_CashOthIn();

	protected void define_FinderModel() {
		setDefaultSize(900, 500);
		setDefaultCriteriaSize(600, 500);

		// The year and the other reference parts are all searched as text, not as numbers.
		addFinder_SearchFld(ds(IDE).de(YEA), lng("Quitance Reference Year"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds(IDE).de(COD), lng("Quitance Reference Office Code"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds(IDE).de(SER), lng("Quitance Reference Serial"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds(IDE).de(NBR), lng("Quitance Reference Number"), "so.kernel.core.types.String");
		addFinder_SearchFld(de(DAT), lng("Quittance Date"), "so.kernel.core.types.Date", "Date");
		// Trader criteria reach into the TRA.DEC and TRA.CMP groups; the test expects exactly
		// seven criteria.
		addFinder_SearchFld(ds(TRA).ds(DEC).de(COD), lng("Declarant Code"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds(TRA).ds(CMP).de(COD), lng("Company Code"), "so.kernel.core.types.String");

		addFinder_ViewFld(ds(IDE).de(YEA), lng("Quitance Reference Year"));
		addFinder_ViewFld(ds(IDE).de(COD), lng("Quitance Reference Office Code"));
		addFinder_ViewFld(ds(IDE).de(SER), lng("Quitance Reference Serial"));
		addFinder_ViewFld(ds(IDE).de(NBR), lng("Quitance Reference Number"));
		// The test expects this column as 'column DAT "Quittance Date" Date width 20', so its
		// label spelling must stay as written here.
		addFinder_ViewFld(de(DAT), lng("Quittance Date"), "Date", 20);
		addFinder_ViewFld(ds(TRA).ds(DEC).de(COD), lng("Declarant Code"));
		addFinder_ViewFld(ds(TRA).ds(CMP).de(COD), lng("Company Code"));

		setDefaultSort(
				getList(
					ds(IDE).de(YEA),
					ds(IDE).de(NBR)),
					2);
	}

    /**
     * Labels resolve from the "un.asyacc" bundle.
     */
    public static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
}
