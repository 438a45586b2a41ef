package so.kernel.core;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in of the framework's quick finder attached to a field: a view, its key column, a label,
 * the date its rows are read at (null: today) and the rules run when it opens.
 */
public final class AttachedFinder {

	private final String view;
	private final String keyColumn;
	private final String label;
	private final List<Rule> rules = new ArrayList<>();
	private Date date;

	AttachedFinder(String view, String keyColumn, String label) {
		this.view = view;
		this.keyColumn = keyColumn;
		this.label = label;
	}

	public void addRule(Rule rule) {
		rules.add(rule);
	}

	/** Opens the finder: runs its rules. */
	public void open() {
		for (Rule rule : rules)
			rule.apply(new KernelEvent(this, null, 0));
	}

	public String getView() {
		return view;
	}

	public String getKeyColumn() {
		return keyColumn;
	}

	public String getLabel() {
		return label;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
