package so.kernel.core;

/**
 * Stand-in of the framework's operation, known by its name.
 */
public class AbstractOperation {

	private final String name;

	AbstractOperation(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
