package un.globalConfig.util;

import java.math.BigDecimal;

import server.ReferenceData;
import so.kernel.core.DataField;

/**
 * Stand-in of the framework's settings: a system property of the key's name, else the settings
 * file of the data folder.
 */
public final class GlobalConfigUtilities {

	private GlobalConfigUtilities() {
	}

	public static String getProperty(String key) {
		return System.getProperty(key, ReferenceData.settings().getProperty(key));
	}

	/** The field's number; def when it is empty. */
	public static BigDecimal getBigDecimal(DataField field, String format, BigDecimal def) {
		String s = field.getString("").trim();
		return s.isEmpty() ? def : new BigDecimal(s);
	}
}
