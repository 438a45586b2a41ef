package un.kernel.core.rules;

import java.util.Date;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import un.kernel.core.KDocument;

/**
 * Stand-in of the framework's set-date rules: on the date field's verify, typed text becomes a
 * Date and the table is read as of it.
 */
public final class KR_HTSetDateFactory {

	private KR_HTSetDateFactory() {
	}

	public static Rule getSetDateRule(KDocument doc, String table, DataField field) {
		return new Rule() {
			@Override
			protected void apply(KernelEvent e) {
				DataField date = e.getDataField();
				date.setDateType();
				date.tryToSetContent(date.getContent());
				doc.setTableDate(table, (Date) date.getContent());
			}
		};
	}
}
