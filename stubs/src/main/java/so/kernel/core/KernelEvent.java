package so.kernel.core;

/**
 * Stand-in of the framework's event handed to a rule.
 */
public class KernelEvent {

	private final Object source;
	private final DataField field;
	final int type;

	KernelEvent(Object source, DataField field, int type) {
		this.source = source;
		this.field = field;
		this.type = type;
	}

	/** What the rule was added to. */
	public Object getSource() {
		return source;
	}

	/** The field being verified; null for document events. */
	public DataField getDataField() {
		return field;
	}
}
