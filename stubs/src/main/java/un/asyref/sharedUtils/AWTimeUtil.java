package un.asyref.sharedUtils;

import java.util.Date;

/**
 * Stand-in of the server clock: the server stand-in runs in this process, on this machine's clock.
 */
public final class AWTimeUtil {

	private AWTimeUtil() {
	}

	public static Date getServerTime() {
		return new Date();
	}
}
