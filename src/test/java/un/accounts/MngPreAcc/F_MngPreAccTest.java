/*
 * Checks the prepaid-account finder through its text definition: six criteria, the fourth being
 * the Valid From date; six columns in a fixed order; the default sort; three status colours; and
 * that the window can be maximised.
 */
package un.accounts.MngPreAcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class F_MngPreAccTest {

	@Test
	void definesSixCriteriaSixColumnsSortAndStatusColours() {
		List<String> definition = F_MngPreAcc.finder.getDefinition();
		// Definition lines are told apart by their first word, so the criterion, column and status
		// colour prefixes must stay stable.
		List<String> criteria = definition.stream().filter(l -> l.startsWith("criterion")).toList();
		List<String> columns = definition.stream().filter(l -> l.startsWith("column")).toList();
		assertEquals(6, criteria.size());
		// get(3) is the fourth criterion, counting from zero.
		assertEquals("criterion ACC.DAT.BEG \"Valid From\" so.kernel.core.types.Date Date", criteria.get(3));
		assertEquals(List.of("column ACC.COD \"Account Reference\"", "column ACC.OWN.DEC \"Declarant Code\"",
				"column ACC.OWN.CMP \"Company Code\"", "column ACC.DAT.BEG \"Valid From\" Date width 20",
				"column ACC.DAT.END \"Valid To\" Date width 20", "column ACC.OWN.NAM \"Owner Name\""), columns);
		assertTrue(definition.contains("default sort [ACC.COD, ACC.DAT.BEG] 2"));
		assertEquals(3, definition.stream().filter(l -> l.startsWith("status colour")).count());
		assertTrue(definition.contains("status colour Active 207,255,159 on 0,0,0"));
		assertTrue(F_MngPreAcc.finder.isMaximizable());
	}
}
