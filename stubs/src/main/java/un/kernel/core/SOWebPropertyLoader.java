package un.kernel.core;

import un.globalConfig.util.GlobalConfigUtilities;

/**
 * Stand-in of the framework's web-client switch: the setting SOWeb (Y or N, default N).
 */
public final class SOWebPropertyLoader {

	private SOWebPropertyLoader() {
	}

	public static boolean isSOWeb() {
		return "Y".equalsIgnoreCase(GlobalConfigUtilities.getProperty("SOWeb"));
	}
}
