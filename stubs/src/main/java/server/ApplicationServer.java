package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import so.kernel.core.DataSet;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDataSet;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.TransactionEvent;

/**
 * Stand-in of the application server: KDocument.applyMiddleEvent hands it each server call with
 * the document. It answers from the reference data folder and the settings (ReferenceData); the
 * server's declarations are the tables SAD (DID, AMT, STA) and SAD_TAX (DID, TAX_COD, AMT).
 */
public final class ApplicationServer {

	private ApplicationServer() {
	}

	public static TransactionEvent answer(KDocument doc, int eventId, DataSet param) {
		DataSet result = new DataSet();
		switch (eventId) {
		case 1031: // the user's lists, comma lists in the settings
			Properties settings = ReferenceData.settings();
			DataSet lists = result.seg("EVENT_RESULT_DATASET");
			for (String list : new String[] { "USR_OWNER", "USR_CUOS", "USR_DECLARANT", "USR_AGENT" })
				lists.add(list).tryToSetContent(settings.getProperty(list));
			break;
		case 1032: // a declarant's name and address at DAT
		case 1033: // a company's
			String prefix = eventId == 1032 ? "DEC" : "CMP";
			Map<String, String> row = ReferenceData.row("UN_" + prefix + "_TAB",
					(Date) param.de("DAT").getContent(), prefix + "_COD", param.de("COD").getString(""));
			if (row != null) {
				result.add("NAM").tryToSetContent(row.get(prefix + "_NAM"));
				result.add("ADD").tryToSetContent(row.get(prefix + "_ADR"));
			}
			break;
		case 1045: // the document's SAD lines that the server holds with another amount or status
			HashMap<Integer, DataSet> changed = new HashMap<>();
			for (KNumberedSubDocument sad : sadLines(doc)) {
				Map<String, String> held = ReferenceData.row("SAD", null, "DID", sad.de("DID").getString(""));
				if (held != null && (Double.parseDouble(held.get("AMT")) != sad.de("AMT").getDouble(0)
						|| !held.get("STA").equals(sad.de("STA").getString("")))) {
					DataSet amounts = new DataSet();
					amounts.add("AMT").tryToSetContent(Double.valueOf(held.get("AMT")));
					amounts.add("STA").tryToSetContent(held.get("STA"));
					changed.put(sad.de("DID").getContentInteger(), amounts);
				}
			}
			result.add("SAD").tryToSetContent(changed);
			break;
		case 1041: // the taxes of the document's SAD lines, summed by tax code
			Map<String, BigDecimal> taxes = new TreeMap<>();
			List<Map<String, String>> sadTaxes = ReferenceData.rows("SAD_TAX", null);
			for (KNumberedSubDocument sad : sadLines(doc))
				for (Map<String, String> tax : sadTaxes)
					if (tax.get("DID").equals(sad.de("DID").getString("")))
						taxes.merge(tax.get("TAX_COD"), new BigDecimal(tax.get("AMT")), BigDecimal::add);
			DataSet lines = result.seg("TAX");
			taxes.forEach((code, amount) -> {
				DataSet line = lines.seg(code);
				line.add("COD").tryToSetContent(code);
				line.add("AMT").tryToSetContent(amount);
			});
			break;
		default:
			return new TransactionEvent(null, new UnsupportedOperationException("no server call " + eventId));
		}
		return new TransactionEvent(result, null);
	}

	private static List<KNumberedSubDocument> sadLines(KDocument doc) {
		KNumberedSubDataSet sads = (KNumberedSubDataSet) doc.ds("SAD");
		List<KNumberedSubDocument> lines = new ArrayList<>();
		for (int i = 1; i <= sads.countDocuments(); i++)
			lines.add(sads.at(i));
		return lines;
	}
}
