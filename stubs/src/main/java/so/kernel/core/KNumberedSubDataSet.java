package so.kernel.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the framework's numbered line list: lines built from a prototype's class, numbered
 * from 1.
 */
public class KNumberedSubDataSet extends DataSet {

	private final KNumberedSubDocument prototype;

	KNumberedSubDataSet(KNumberedSubDocument prototype) {
		this.prototype = prototype;
	}

	public int countDocuments() {
		return sizePos();
	}

	public KNumberedSubDocument at(int i) {
		return (KNumberedSubDocument) get(String.valueOf(i));
	}

	public KNumberedSubDocument getDocument(int i) {
		return at(i);
	}

	/** A new last line: a new instance of the prototype's class with its model and rules. */
	public KNumberedSubDocument addDocument() {
		try {
			KNumberedSubDocument line = put(String.valueOf(countDocuments() + 1),
					prototype.getClass().getDeclaredConstructor().newInstance());
			line.define_DataModel();
			line.define_ClientBusinessRule();
			return line;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Removes line i; the lines after it move up one number. */
	public void removeDocument(int i) {
		List<Data> lines = new ArrayList<>(children.values());
		lines.remove(i - 1);
		children.clear();
		for (Data line : lines)
			children.put(String.valueOf(children.size() + 1), line);
	}
}
