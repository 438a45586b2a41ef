package un.kernel.util;

import java.util.Locale;

import so.kernel.core.DataSet;

/**
 * Stand-in of the framework's client locale: fields LNG and LCT with the default locale's
 * language and country.
 */
public final class AWClientTranslator {

	private AWClientTranslator() {
	}

	public static void setLocale(DataSet doc) {
		doc.add("LNG").tryToSetContent(Locale.getDefault().getLanguage());
		doc.add("LCT").tryToSetContent(Locale.getDefault().getCountry());
	}
}
