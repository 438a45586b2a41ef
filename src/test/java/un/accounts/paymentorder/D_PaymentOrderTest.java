/*
 * Runs a payment order through the test host and checks its rules for each operation. The checks
 * cover initial values, which fields each operation enables, the trader filled from a declarant or
 * a company, reference look-ups, section totals and counts, prepaid totals, suggested other-tax
 * amounts, the server tax breakdown, the server recheck of declaration amounts, change under Pay,
 * rates and the cash breakdown, mandatory fields, quick finders, the finder definition and status
 * names.
 */
package un.accounts.paymentorder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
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
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KernelEventConstants;

class D_PaymentOrderTest extends DocumentTest<D_PaymentOrder> {

	@Override
	protected D_PaymentOrder create() {
		return new D_PaymentOrder();
	}

	/**
	 * Collects errors across the whole document, each written as "path: message".
	 */
	private List<String> errors() {
		return Console.errors(doc);
	}

	/**
	 * New fills the user's owner and agent code lists as arrays and the office list as one
	 * comma-joined string. AMT.OTH is Double 0.0 and IDE.TOT.MOP is Integer 0. IDE.COD,
	 * FCY.CUR.COD and TMP.MOP.COD are disabled while TRA.NAM is enabled.
	 */
	@Test
	void newSetsDateUserListsZeroTotalsAndFlags() {
		start("New");
		assertTrue(de("WDE").getContent() instanceof Date);
		assertArrayEquals(new String[] { "D001", "C100" }, (String[]) de("USR_OWNER").getContent());
		assertArrayEquals(new String[] { "D001", "D002" }, (String[]) de("USR_AGENT").getContent());
		assertEquals("HQ01,PORT", de("USR_CUOS").getContent());
		assertEquals(0.0, de("AMT.OTH").getContent());
		assertEquals(0, de("IDE.TOT.MOP").getContent());
		assertEquals(Boolean.FALSE, de("PREPAID.FLG.OTH").getContent());
		assertFalse(de("IDE.COD").isEnabled());
		assertFalse(de("FCY.CUR.COD").isEnabled());
		assertFalse(de("TMP.MOP.COD").isEnabled());
		assertTrue(de("TRA.NAM").isEnabled());
	}

	/**
	 * Pay enables the office, the payer name and the MOP entry but locks TRA.NAM, and
	 * PREPAID.FLG.SAD starts as FALSE. Process prepayment enables IDE.NAM but neither the MOP
	 * entry nor the tendered amount. View leaves WDE null and TRA.NAM enabled.
	 */
	@Test
	void operationsEnableTheirFields() {
		start("Pay");
		assertTrue(de("IDE.COD").isEnabled() && de("CSB.PYR.NAM").isEnabled() && de("TMP.MOP.COD").isEnabled());
		assertFalse(de("TRA.NAM").isEnabled());
		assertEquals(Boolean.FALSE, de("PREPAID.FLG.SAD").getContent());

		start("Process prepayment");
		assertTrue(de("IDE.NAM").isEnabled());
		assertFalse(de("TMP.MOP.COD").isEnabled() || de("AMT.TEN").isEnabled());

		start("View");
		assertNull(de("WDE").getContent());
		assertFalse(de("FCY.CUR.COD").isEnabled());
		assertTrue(de("TRA.NAM").isEnabled());

		// No client rule at all under these
		start("Undo discard");
		// Under Undo discard the office look-up does not run, so IDE.NAM stays null.
		assertNull(de("WDE").getContent());
		set("IDE.COD", "HQ01");
		assertNull(de("IDE.NAM").getContent());
	}

	/**
	 * D001 fills the trader's name and address and locks both fields. A company code then replaces
	 * the name. The unknown company C999 gets a message ending in "incorrect" and leaves the
	 * previous name. Clearing both codes clears the name and the address.
	 */
	@Test
	void traderFromDeclarantOrCompany() {
		start("New");
		set("TRA.DEC.COD", "D001");
		assertEquals("Alpha Brokers", de("TRA.NAM").getContent());
		assertEquals("12 Harbour Road", de("TRA.ADD").getContent());
		assertFalse(de("TRA.NAM").isEnabled() || de("TRA.ADD").isEnabled());

		set("TRA.CMP.COD", "C100");
		assertEquals("Gamma Trading Ltd", de("TRA.NAM").getContent());

		set("TRA.CMP.COD", "C999");
		assertTrue(de("TRA.CMP.COD").getMessages().get(0).endsWith("incorrect"));
		assertEquals("Gamma Trading Ltd", de("TRA.NAM").getContent());

		set("TRA.CMP.COD", null);
		set("TRA.DEC.COD", null);
		assertNull(de("TRA.NAM").getContent());
		assertNull(de("TRA.ADD").getContent());
	}

	/**
	 * Under Modify, D002 is refused at the current working date. Once WDE is set to the test's
	 * date, the same code is accepted and fills the trader name.
	 */
	@Test
	void declarantValidAtTheWorkingDate() {
		start("Modify");
		set("TRA.DEC.COD", "D002");
		assertTrue(de("TRA.DEC.COD").getMessages().get(0).startsWith("Declarant code"));
		set("TRA.DEC.COD", null);
		set("WDE", "2025-06-30");
		set("TRA.DEC.COD", "D002");
		assertEquals("Beta Clearing", de("TRA.NAM").getContent());
	}

	/**
	 * The country look-up runs both ways: FR gives France, and China gives CN. The unknown office
	 * XX clears the name and adds one error naming UN_CUO_TAB, and clearing the code removes that
	 * error.
	 */
	@Test
	void referenceLookUps() {
		start("New");
		set("IDE.COD", "HQ01");
		set("TMP.OTH.COD", "FEE");
		set("TMP.MOP.COD", "CHQ");
		set("FCY.CUR.COD", "EUR");
		set("CSB.PYR.CTY.COD", "FR");
		assertEquals("Head Office", de("IDE.NAM").getContent());
		assertEquals("Processing fee", de("TMP.OTH.NAM").getContent());
		assertEquals("Cheque", de("TMP.MOP.NAM").getContent());
		assertEquals("Euro", de("FCY.CUR.NAM").getContent());
		assertEquals("France", de("CSB.PYR.CTY.NAM").getContent());
		set("CSB.PYR.CTY.NAM", "China");
		assertEquals("CN", de("CSB.PYR.CTY.COD").getContent());
		assertTrue(errors().isEmpty());

		set("IDE.COD", "XX");
		assertNull(de("IDE.NAM").getContent());
		assertEquals(List.of("IDE.COD: XX: unknown in UN_CUO_TAB"), errors());
		set("IDE.COD", null);
		assertTrue(errors().isEmpty());
	}

	@Test
	void linesRecomputeAmountsCountsAndTotal() {
		start("New");
		line("OTH", "AMT", "25");
		line("OTH", "AMT", "10.5");
		doc.fire(C_PaymentOrder.ADD_OTH);
		assertEquals(35.5, de("AMT.OTH").getContent());
		assertEquals(2, de("IDE.TOT.OTH").getContent());
		assertEquals(35.5, de("AMT.TOT").getContent());

		line("SAD", "DID", "101", "AMT", "100.25");
		doc.fire(C_PaymentOrder.ADD_SAD);
		assertEquals(100.25, de("AMT.SAD").getContent());
		assertEquals(135.75, de("AMT.TOT").getContent());

		line("MOP", "AMT", "135.75");
		doc.fire(C_PaymentOrder.ADD_MOP);
		assertEquals(135.75, de("AMT.MOP").getContent());
		assertEquals(135.75, de("AMT.TOT").getContent());

		lines("OTH").removeDocument(1);
		doc.verify();
		assertEquals(1, de("IDE.TOT.OTH").getContent());
		assertEquals(110.75, de("AMT.TOT").getContent());
	}

	/**
	 * With only the OTH flag on, the prepaid amounts take the OTH 30. With only the SAD flag on,
	 * both the SAD and total prepaid amounts are 100, so each flag brings in only its own section.
	 */
	@Test
	void prepaidAmountsFollowTheirOwnFlags() {
		start("New");
		line("SAD", "AMT", "100");
		line("OTH", "AMT", "30");
		set("PREPAID.FLG.OTH", true);
		doc.verify();
		assertEquals(30.0, de("PREPAID.AMT.OTH").getContent());
		assertEquals(30.0, de("PREPAID.AMT.TOT").getContent());

		set("PREPAID.FLG.OTH", false);
		set("PREPAID.FLG.SAD", true);
		doc.verify();
		assertEquals(100.0, de("PREPAID.AMT.SAD").getContent());
		assertEquals(100.0, de("PREPAID.AMT.TOT").getContent());
	}

	/**
	 * STO suggests 45 at the current date. FEE finds no suggestion, so the 45 stays. At the date
	 * set in the test, STO suggests 40. Amounts stay as the table's strings.
	 */
	@Test
	void suggestedAmountOfAnOtherTaxCode() {
		start("New");
		set("TMP.OTH.COD", "STO");
		assertEquals("45", de("TMP.OTH.AMT").getContent());
		set("TMP.OTH.COD", "FEE");
		assertEquals("45", de("TMP.OTH.AMT").getContent());
		set("WDE", "2025-06-30");
		set("TMP.OTH.COD", "STO");
		assertEquals("40", de("TMP.OTH.AMT").getContent());
	}

	/**
	 * The test adds two declarations and a typed OLD tax line. After two verifies, TAX holds three
	 * server lines, with CUD first and VAT 500 third, and the OLD line is gone.
	 */
	@Test
	void taxBreakdownFromTheServer() {
		start("New");
		line("SAD", "DID", "101");
		line("SAD", "DID", "102");
		line("TAX", "COD", "OLD", "AMT", "1");
		doc.verify();
		doc.verify();
		KNumberedSubDataSet tax = lines("TAX");
		assertEquals(3, tax.countDocuments());
		assertEquals("VAT", tax.at(3).de("COD").getContent());
		assertEquals("500", tax.at(3).de("AMT").getContentString());
		assertEquals("CUD", tax.at(1).de("COD").getContent());
	}

	@Test
	void sadAmountsRecheckedWithTheServer() {
		start("Modify");
		line("SAD", "DID", "101", "AMT", "500", "STA", "1");
		line("SAD", "DID", "102", "AMT", "300", "STA", "1");
		doc.fire(KernelEventConstants.DOCUMENT_INIT);
		assertEquals(List.of("PREPAID.ACC: You may use either prepayment or cashier payment, but not both."),
				errors());
		assertEquals("500", de("SAD.1.AMT").getContent());

		set("PREPAID.FLG.SAD", true);
		doc.fire(KernelEventConstants.DOCUMENT_INIT);
		assertTrue(errors().isEmpty());
		assertEquals(450.0, de("SAD.1.AMT").getContent());
		assertEquals("2", de("SAD.1.STA").getContent());
		assertEquals("500", de("SAD.1.OLD").getContent());
		assertEquals("300", de("SAD.2.AMT").getContent());
		assertNull(de("SAD.2.OLD").getContent());
		assertEquals(750.0, de("AMT.SAD").getContent());

		// The first amount stays in OLD
		set("SAD.1.AMT", "480");
		doc.fire(KernelEventConstants.DOCUMENT_INIT);
		assertEquals("500", de("SAD.1.OLD").getContent());
	}

	/**
	 * With nothing tendered, CHG stays null. Tendering 100 against 150.5 gives the error.
	 * Tendering 200 gives 200 - 150.5 = 49.5 and no TEN error.
	 */
	@Test
	void changeUnderPay() {
		start("Pay");
		line("SAD", "AMT", "150.5");
		doc.verify();
		assertNull(de("AMT.CHG").getContent());

		set("AMT.TEN", "100");
		doc.verify();
		assertTrue(errors().contains("AMT.TEN: Tendered amount is less than the total amount"));

		set("AMT.TEN", "200");
		doc.verify();
		assertEquals(49.5, de("AMT.CHG").getContent());
		assertFalse(errors().stream().anyMatch(e -> e.startsWith("AMT.TEN")));
	}

	@Test
	void rateAtTheWorkingDateAndCashBreakdownTotal() {
		start("Pay");
		set("TMPCBD.CUR.COD", "USD");
		assertEquals("7.25", de("TMPCBD.CUR.RAT").getContent());
		set("WDE", "2025-06-30");
		set("TMPCBD.CUR.COD", "EUR");
		set("TMPCBD.CUR.COD", "USD");
		assertEquals("7.10", de("TMPCBD.CUR.RAT").getContent());
		assertEquals(LocalDate.of(2025, 6, 30), day(doc.getTableDate("UN_MOP_BLK")));
		set("TMPCBD.CUR.COD", "XXX");
		assertEquals(0, de("TMPCBD.CUR.RAT").getContent());

		line("CBD", "AMT", "100");
		line("CBD", "AMT", "70.5");
		assertEquals(170.5, de("CSB.TOT.AMT").getContent());

		System.setProperty("Client.asyacc.cashControlEnabled", "N");
		set("CBD.1.AMT", "50");
		assertEquals(170.5, de("CSB.TOT.AMT").getContent());
	}

	/**
	 * New reports only TRA.NAM, while Process prepayment also requires IDE.COD.
	 */
	@Test
	void mandatoryOfficeUnderPayAndTraderName() {
		start("New");
		doc.verify();
		assertEquals(List.of("TRA.NAM: mandatory"), errors());

		start("Process prepayment");
		doc.verify();
		assertTrue(errors().containsAll(List.of("IDE.COD: mandatory", "TRA.NAM: mandatory")));
	}

	/**
	 * Both trader finders open at WDE, and the declarant finder keys on the column deccode.
	 */
	@Test
	void quickFindersAtTheWorkingDate() {
		start("New");
		set("WDE", "2025-06-30");
		for (String path : new String[] { "TRA.DEC.COD", "TRA.CMP.COD" }) {
			de(path).getAttachedFinder().open();
			assertEquals(LocalDate.of(2025, 6, 30), day(de(path).getAttachedFinder().getDate()));
		}
		assertEquals("deccode", de("TRA.DEC.COD").getAttachedFinder().getKeyColumn());
	}

	/**
	 * The document's finder is the shared F_PaymentOrder instance.
	 */
	@Test
	void paymentOrderFinder() {
		start("New");
		assertEquals(F_PaymentOrder.finder, doc.getFinder());
		List<String> definition = F_PaymentOrder.finder.getDefinition();
		assertTrue(definition.contains("criterion IDE.NBR \"Reference Number\" so.kernel.core.types.String"));
		assertTrue(definition.contains("criterion DAT \"Payment Order Date\" so.kernel.core.types.Date Date"));
		assertTrue(definition.contains("column TRA.CMP.COD \"Company Code\""));
		assertEquals(7, definition.stream().filter(l -> l.startsWith("column")).count());
	}

	/**
	 * Status names are looked up by numeric id: 3 and 6 have names, and 7 gives null.
	 */
	@Test
	void statusNameById() {
		assertEquals("P.E. Reduced", C_PaymentOrder.STATUS.getNameById(3));
		assertEquals("Already paid", C_PaymentOrder.STATUS.getNameById(6));
		assertNull(C_PaymentOrder.STATUS.getNameById(7));
	}
}
