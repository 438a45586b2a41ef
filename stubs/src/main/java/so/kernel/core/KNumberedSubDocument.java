package so.kernel.core;

/**
 * Stand-in of the framework's numbered line: a set that defines its own model and rules.
 */
public abstract class KNumberedSubDocument extends DataSet {

	public abstract void define_DataModel();

	public abstract void define_ClientBusinessRule();

	/** Empty when every field under it is empty. */
	public boolean isEmpty() {
		for (Data d : all())
			if (d instanceof DataField f && !f.getString("").isEmpty())
				return false;
		return true;
	}
}
