package so.kernel.core.rules;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Stand-in of the framework's mandatory-field rule: an error on an empty field.
 */
public final class KR_DataMandatory extends Rule {

	private static final KR_DataMandatory sharedInstance = new KR_DataMandatory();

	private KR_DataMandatory() {
	}

	public static KR_DataMandatory sharedInstance() {
		return sharedInstance;
	}

	@Override
	protected void apply(KernelEvent e) {
		if (e.getDataField().getString("").isBlank())
			setError(e.getDataField(), "mandatory", e);
	}
}
