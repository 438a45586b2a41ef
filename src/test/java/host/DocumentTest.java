package host;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.AfterEach;

import so.kernel.core.DataField;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDataSet;

/**
 * A document started as the host starts it, with its fields entered by path.
 */
public abstract class DocumentTest<D extends KDocument> {

	protected D doc;

	protected abstract D create();

	protected D start(String operation) {
		doc = create();
		doc.start(operation);
		return doc;
	}

	protected DataField de(String path) {
		return (DataField) Console.resolve(doc, path);
	}

	protected void set(String path, Object value) {
		de(path).tryToSetContent(value);
	}

	protected KNumberedSubDataSet lines(String list) {
		return (KNumberedSubDataSet) doc.ds(list);
	}

	/** Adds a line to a list and enters its fields, given as path, value pairs, in that order. */
	protected void line(String list, String... values) {
		String n = lines(list).addDocument().path();
		for (int i = 0; i < values.length; i += 2)
			set(n + "." + values[i], values[i + 1]);
	}

	protected static LocalDate day(Date date) {
		return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}

	@AfterEach
	void clearSettings() {
		System.clearProperty("Client.asyacc.cashControlEnabled");
	}
}
