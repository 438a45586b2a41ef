/*
 * Sets up the search screen for accounts: the fields a user can search on, the result columns, the
 * default sort, and row colours that depend on account status. Fields are given as element paths
 * under the ACC dataset. The OWN and DAT groups are nested one level deeper. Every label goes
 * through lng, so it is looked up in the un.asyacc message bundle.
 */
package un.accounts.MngPreAcc;

import java.awt.Color;

import so.i18n.IntlObj;
import so.kernel.core.FinderInfo;

public final class F_MngPreAcc extends FinderInfo implements C_MngPreAcc  {
	private static final long serialVersionUID = 1L;

	/**
	 * One shared instance, created when the class loads, that callers get through
	 * F_MngPreAcc.finder.
	 */
	public static final F_MngPreAcc finder = new F_MngPreAcc();

	protected void define_FinderModel() {
		setDefaultSize(900, 500);
		setDefaultCriteriaSize(600, 500);

		setStatusSearching(true);

		// Each search field names its value type by a fully qualified class name written as a
		// string. The two date fields also pass "Date".
		addFinder_SearchFld(ds("ACC").de("COD"), lng("Account Reference"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("ACC").ds("OWN").de("DEC"), lng("Declarant Code"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("ACC").ds("OWN").de("CMP"), lng("Company Code"), "so.kernel.core.types.String");
		addFinder_SearchFld(ds("ACC").ds("DAT").de("BEG"), lng("Valid From"), "so.kernel.core.types.Date", "Date");
		addFinder_SearchFld(ds("ACC").ds("DAT").de("END"), lng("Valid To"), "so.kernel.core.types.Date", "Date");
		addFinder_SearchFld(ds("ACC").ds("OWN").de("NAM"), lng("Owner Name"), "so.kernel.core.types.String");

		// The result columns use the same six element paths, in the same order, as the search
		// fields above.
		addFinder_ViewFld(ds("ACC").de("COD"), lng("Account Reference"));
		addFinder_ViewFld(ds("ACC").ds("OWN").de("DEC"), lng("Declarant Code"));
		addFinder_ViewFld(ds("ACC").ds("OWN").de("CMP"), lng("Company Code"));
		addFinder_ViewFld(ds("ACC").ds("DAT").de("BEG"), lng("Valid From"), "Date", 20);
		addFinder_ViewFld(ds("ACC").ds("DAT").de("END"), lng("Valid To"), "Date", 20);
		addFinder_ViewFld(ds("ACC").ds("OWN").de("NAM"), lng("Owner Name"));

		// Rows sort first by account reference, then by valid-from date.
		setDefaultSort(
				getList(
					ds("ACC").de("COD"),
					ds("ACC").ds("DAT").de("BEG")),
					2);

		// Each status colour is given as RGB components, 0 to 255.
		Color suspendedColor = new Color(238, 238, 238);
		Color selectedColor = new Color(168, 189, 222);
		Color expiredColor = new Color(153, 204, 255);
		Color activeColor = new Color(207, 255, 159);

		// Each of the three status labels is mapped to its own colour with black.
		finderResultSetColor("Suspended", suspendedColor, Color.black);
		finderResultSetColor("Active", activeColor, Color.black);
		finderResultSetColor("Expired", expiredColor, Color.black);
		// Every selected row pairs selectedColor with its own status colour.
		finderResultSelectedSetColor("Suspended", selectedColor, suspendedColor);
		finderResultSelectedSetColor("Active", selectedColor, activeColor);
		finderResultSelectedSetColor("Expired", selectedColor, expiredColor);

		setResultBackground(Color.white);

		// The grid colour is the same white as the background.
		setResultGridColor(Color.white);
		setShowGrid(false);
		setShowHorizontalLines(false);
		setShowVerticalLines(true);
		setRowMargin(1);
	}

	@Override
    public boolean isMaximizable() {
        return true;
    }

    public static String lng(String property) {
        return IntlObj.createMessage("un.asyacc", property);
    }
}
