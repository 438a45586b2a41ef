package un.kernel.core;

import java.util.Date;
import java.util.Iterator;

/**
 * Stand-in of the framework's reference-table reader.
 */
public interface ArefHTCompatible {

	/** The values of column in the rows of table valid at date (null: today) whose keyColumn is key. */
	Iterator<String> find(String table, Date date, String column, String keyColumn, String key);

	void closeIterator(Iterator<?> it);
}
