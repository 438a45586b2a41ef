package so.i18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Stand-in of the framework's translation service: a key's text in the named resource bundle,
 * or the key itself where no such bundle is on the class path.
 */
public final class IntlObj {

	private IntlObj() {
	}

	public static String createMessage(String bundle, String key) {
		try {
			return ResourceBundle.getBundle(bundle).getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
