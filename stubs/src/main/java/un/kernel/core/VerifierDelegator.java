package un.kernel.core;

import java.util.Date;
import java.util.Iterator;

import server.ReferenceData;

/**
 * Stand-in of the framework's access to the reference tables, read from the data folder.
 */
public final class VerifierDelegator implements ArefHTCompatible {

	private static final VerifierDelegator verifier = new VerifierDelegator();

	private VerifierDelegator() {
	}

	public static ArefHTCompatible getVerifier(so.kernel.core.KDocument doc) {
		return verifier;
	}

	@Override
	public Iterator<String> find(String table, Date date, String column, String keyColumn, String key) {
		return ReferenceData.rows(table, date).stream().filter(row -> key.equals(row.get(keyColumn)))
				.map(row -> row.get(column)).iterator();
	}

	@Override
	public void closeIterator(Iterator<?> it) {
	}
}
