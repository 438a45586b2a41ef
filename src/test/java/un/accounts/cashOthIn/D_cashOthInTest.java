/*
 * Runs a cash receipt through the test host's start, field entry and verify, and checks what its
 * rules produce. The checks cover initial values for each operation, reference look-ups, sums and
 * grouping of OTH and MOP lines, rates and the cash breakdown total, mandatory fields, quick
 * finder dates, the finder definition, and the parameters added to server calls. DocumentTest
 * clears the cash control property after each test.
 */
package un.accounts.cashOthIn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Console;
import host.DocumentTest;
import so.kernel.core.DataSet;

class D_cashOthInTest extends DocumentTest<D_cashOthIn> {

	@Override
	protected D_cashOthIn create() {
		return new D_cashOthIn();
	}

	/**
	 * Under New, counts are Integer 0 and amounts Double 0.0. AMT.TOT is 0.0 as well, although
	 * R_Init_Document itself does not set it. In the IDE group only COD is enabled, so NBR stays
	 * read-only.
	 */
	@Test
	void startSetsDateAndZeroTotals() {
		start("New");
		assertTrue(de("WDE").getContent() instanceof Date);
		assertEquals(0, de("IDE.TOT.OTH").getContent());
		assertEquals(0.0, de("AMT.MOP").getContent());
		assertEquals(0.0, de("AMT.TOT").getContent());
		assertTrue(de("IDE.COD").isEnabled());
		assertFalse(de("IDE.NBR").isEnabled());

		// Pay sets the working date, but the zero amounts are set only under New, so AMT.OTH stays
		// null. View returns before setting anything, so WDE stays null.
		start("Pay");
		assertTrue(de("WDE").getContent() instanceof Date);
		assertNull(de("AMT.OTH").getContent());
		assertTrue(de("IDE.COD").isEnabled());

		start("View");
		assertNull(de("WDE").getContent());
	}

	/**
	 * Look-ups run both ways: a country name fills its code (Germany to DE) and a code fills its
	 * name. An unknown currency clears the name and leaves one message that names UN_CUR_TAB.
	 */
	@Test
	void officeCurrencyAndCountryLookUps() {
		start("New");
		set("IDE.COD", "PORT");
		set("FCY.CUR.COD", "USD");
		set("CSB.PYR.CTY.NAM", "Germany");
		assertEquals("Port Office", de("IDE.NAM").getContent());
		assertEquals("US Dollar", de("FCY.CUR.NAM").getContent());
		assertEquals("DE", de("CSB.PYR.CTY.COD").getContent());
		set("CSB.PYR.CTY.COD", "FR");
		assertEquals("France", de("CSB.PYR.CTY.NAM").getContent());

		set("FCY.CUR.COD", "XXX");
		assertNull(de("FCY.CUR.NAM").getContent());
		assertEquals(List.of("XXX: unknown in UN_CUR_TAB"), de("FCY.CUR.COD").getMessages());
	}

	@Test
	void otherDutiesSumIntoTotalAndGroupByCode() {
		start("New");
		line("OTH", "AMT", "100", "COD", "STA");
		line("OTH", "AMT", "50.5", "COD", "FEE");
		assertEquals(150.5, de("AMT.OTH").getContent());
		assertEquals(150.5, de("AMT.TOT").getContent());

		line("OTH", "AMT", "20", "COD", "STA");
		assertEquals(2, lines("OTH").countDocuments());
		assertEquals(120.0, de("OTH.1.AMT").getContent());
		assertEquals("50.5", de("OTH.2.AMT").getContent());
		assertEquals(170.5, de("AMT.OTH").getContent());
		assertEquals(170.5, de("AMT.TOT").getContent());
		assertFalse(doc.alreadyInRule1);
	}

	/**
	 * Lines with a blank code are never grouped, so two blank-code lines stay separate and sum to
	 * 10 + 5 = 15. Clearing an amount turns it into 0.0, which leaves the total at 10.0.
	 */
	@Test
	void blankCodesAndAmounts() {
		start("New");
		line("OTH", "AMT", "10");
		line("OTH", "AMT", "5");
		assertEquals(2, lines("OTH").countDocuments());
		assertEquals(15.0, de("AMT.OTH").getContent());
		set("OTH.2.AMT", "");
		assertEquals(0.0, de("OTH.2.AMT").getContent());
		assertEquals(10.0, de("AMT.TOT").getContent());
	}

	@Test
	void modesOfPaymentSumAndGroup() {
		start("Pay");
		line("MOP", "AMT", "60", "COD", "CSH");
		line("MOP", "AMT", "40", "COD", "CHQ");
		line("MOP", "AMT", "5", "COD", "CSH");
		assertEquals(2, lines("MOP").countDocuments());
		assertEquals(65.0, de("MOP.1.AMT").getContent());
		assertEquals(105.0, de("AMT.MOP").getContent());
		assertNull(de("AMT.OTH").getContent());
		assertFalse(doc.alreadyInRule2);
	}

	/**
	 * Rates come back as the table's strings, for example "7.90" for EUR at the current date,
	 * while a currency with no rate gives Integer 0. Once WDE is moved, USD takes the rate valid
	 * then and the UN_MOP_BLK table date follows WDE. The cash lines sum to 50 + 20 = 70.0; with
	 * cash control set to "n", editing an amount leaves the total at 70.0.
	 */
	@Test
	void rateAndCashBreakdownTotal() {
		start("New");
		set("TMPCBD.CUR.COD", "EUR");
		assertEquals("7.90", de("TMPCBD.CUR.RAT").getContent());
		set("TMPCBD.CUR.COD", "GBP");
		assertEquals(0, de("TMPCBD.CUR.RAT").getContent());
		set("WDE", "2025-06-30");
		set("TMPCBD.CUR.COD", "USD");
		assertEquals("7.10", de("TMPCBD.CUR.RAT").getContent());
		assertEquals(LocalDate.of(2025, 6, 30), day(doc.getTableDate("UN_MOP_BLK")));

		line("CBD", "AMT", "50", "COD", "N50");
		line("CBD", "AMT", "20", "COD", "N20");
		assertEquals(70.0, de("CSB.TOT.AMT").getContent());
		System.setProperty("Client.asyacc.cashControlEnabled", "n");
		set("CBD.2.AMT", "40");
		assertEquals(70.0, de("CSB.TOT.AMT").getContent());
	}

	/**
	 * On an empty new receipt, exactly IDE.COD and TRA.NAM are reported, in that order.
	 */
	@Test
	void officeAndTraderNameMandatory() {
		start("New");
		doc.verify();
		assertEquals(List.of("IDE.COD: mandatory", "TRA.NAM: mandatory"), Console.errors(doc));
		set("IDE.COD", "HQ01");
		set("TRA.NAM", "Walk-in payer");
		doc.verify();
		assertTrue(Console.errors(doc).isEmpty());
	}

	/**
	 * Before WDE is changed, the finder date is the current day because New set WDE from the
	 * clock; afterwards the finder date follows the new WDE.
	 */
	@Test
	void quickFindersAtTheWorkingDate() {
		start("New");
		de("TRA.CMP.COD").getAttachedFinder().open();
		assertEquals(LocalDate.now(), day(de("TRA.CMP.COD").getAttachedFinder().getDate()));
		set("WDE", "2025-06-30");
		de("TRA.DEC.COD").getAttachedFinder().open();
		assertEquals(LocalDate.of(2025, 6, 30), day(de("TRA.DEC.COD").getAttachedFinder().getDate()));
		assertEquals("AsyRefUNDECTABView", de("TRA.DEC.COD").getAttachedFinder().getView());
	}

	/**
	 * The document's finder is the shared F_CashOthIn instance, with seven criteria.
	 */
	@Test
	void receiptFinder() {
		start("New");
		assertEquals(F_CashOthIn.finder, doc.getFinder());
		List<String> definition = F_CashOthIn.finder.getDefinition();
		assertTrue(definition.contains("criterion TRA.DEC.COD \"Declarant Code\" so.kernel.core.types.String"));
		assertTrue(definition.contains("column DAT \"Quittance Date\" Date width 20"));
		assertEquals(7, definition.stream().filter(l -> l.startsWith("criterion")).count());
	}

	/**
	 * Event 1031 gets LNG and LCT copied from the document. When a call ends in an exception, a
	 * LNG already in the parameters keeps its value and no LCT is added.
	 */
	@Test
	void serverCallsCarryLanguageAndCountry() {
		start("New");
		DataSet param = new DataSet();
		assertTrue(doc.applyMiddleEvent(1031, param).getException() == null);
		assertEquals(doc.de(C_cashOthIn.LNG).getContent(), param.de("LNG").getContent());
		assertEquals(doc.de("LCT").getContent(), param.de("LCT").getContent());

		DataSet own = new DataSet();
		own.add("LNG").tryToSetContent("fr");
		assertTrue(doc.applyMiddleEvent(9999, own).getException() != null);
		assertEquals("fr", own.de("LNG").getContent());
		assertNull(own.de("LCT"));
	}
}
