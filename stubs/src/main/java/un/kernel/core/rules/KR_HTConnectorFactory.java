package un.kernel.core.rules;

import java.util.Map;

import server.ReferenceData;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import un.kernel.core.KDocument;

/**
 * Stand-in of the framework's connectors: the verified field's content is looked up in keyColumn
 * of a historized table at its date; the targets take the row's columns. An empty key clears them;
 * an unknown key clears them and sets an error on the field.
 */
public final class KR_HTConnectorFactory {

	private KR_HTConnectorFactory() {
	}

	public static Rule getHTConnectorRule(KDocument doc, String table, int n, String keyColumn, Data target,
			String column) {
		return getHTConnectorRule(doc, table, n, keyColumn, new Data[] { target }, new String[] { column });
	}

	public static Rule getHTConnectorRule(KDocument doc, String table, int n, String keyColumn, Data[] targets,
			String[] columns) {
		return new Rule() {
			@Override
			protected void apply(KernelEvent e) {
				String key = e.getDataField().getString("");
				Map<String, String> row = key.isEmpty() ? null
						: ReferenceData.row(table, doc.getTableDate(table), keyColumn, key);
				for (int i = 0; i < targets.length; i++)
					((DataField) targets[i]).tryToSetContent(row == null ? null : row.get(columns[i]));
				if (row == null && !key.isEmpty())
					setError(e.getDataField(), key + ": unknown in " + table, e);
			}
		};
	}
}
