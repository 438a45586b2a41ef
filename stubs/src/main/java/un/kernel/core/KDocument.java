package un.kernel.core;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the framework's document with historized reference tables: each table is read as
 * of the date that its set-date rule gave it, today until then.
 */
public abstract class KDocument extends so.kernel.core.KDocument {

	private final Map<String, Date> tableDates = new HashMap<>();

	protected KDocument(String name) {
		super(name);
	}

	public void defineHistorizedTable(String table, String event) {
		tableDates.put(table, null);
	}

	/** The date a table is read at; null: today. */
	public Date getTableDate(String table) {
		return tableDates.get(table);
	}

	public void setTableDate(String table, Date date) {
		tableDates.put(table, date);
	}
}
