package so.kernel.core;

/**
 * Stand-in of the framework's business rule.
 */
public abstract class Rule {

	protected abstract void apply(KernelEvent e);

	protected void setError(Data data, String text, int eventType) {
		data.addMessage(eventType, text);
	}

	protected void setError(Data data, String text, KernelEvent e) {
		setError(data, text, e.type);
	}
}
