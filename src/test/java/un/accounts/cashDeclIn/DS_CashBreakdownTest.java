/*
 * Checks that a cash breakdown line counts as empty while its code is blank, even with a quantity
 * and an amount, and not once a code is entered.
 */
package un.accounts.cashDeclIn;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DS_CashBreakdownTest {

	@Test
	void lineIsEmptyWhenItsCodeIsBlank() {
		DS_CashBreakdown line = new DS_CashBreakdown();
		line.define_DataModel();
		line.de("QTY").tryToSetContent("3");
		line.de("AMT").tryToSetContent("150");
		assertTrue(line.isEmpty());
		line.de("COD").tryToSetContent("N50");
		assertFalse(line.isEmpty());
	}
}
