package so.kernel.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in of the framework's data element, the base of DataSet and DataField: a human name, an
 * enabled flag, messages by event type and rules by event type.
 */
public abstract class Data {

	record RuleEntry(Rule rule, int type, int priority) {
	}

	DataSet parent;
	private String humanName;
	private boolean enabled = true;
	final List<RuleEntry> rules = new ArrayList<>();
	private final Map<Integer, Set<String>> messages = new TreeMap<>();

	public void setHumanName(String humanName) {
		this.humanName = humanName;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** On a set: every element under it. */
	public void setEnabled(boolean enabled) {
		for (Data d : all())
			d.enabled = enabled;
	}

	/** On a set: every field under it. */
	public void changeOriginalContent() {
		for (Data d : all())
			if (d instanceof DataField f)
				f.original = f.getContent();
	}

	public void addRule(Rule rule, int eventType) {
		rules.add(new RuleEntry(rule, eventType, 100));
	}

	/** On a set: the messages of every element under it. */
	public void clearMessages(int eventType) {
		for (Data d : all())
			d.messages.remove(eventType);
	}

	void addMessage(int eventType, String text) {
		messages.computeIfAbsent(eventType, t -> new LinkedHashSet<>()).add(text);
	}

	public List<String> getMessages() {
		List<String> list = new ArrayList<>();
		messages.values().forEach(list::addAll);
		return list;
	}

	public KDocument getDocument() {
		for (Data d = this; d != null; d = d.parent)
			if (d instanceof KDocument doc)
				return doc;
		return null;
	}

	/** The dotted path from the document, lines by number. */
	public String path() {
		if (parent == null)
			return "";
		String prefix = parent.path();
		return (prefix.isEmpty() ? "" : prefix + ".") + parent.nameOf(this);
	}

	/** This element and, for a set, every element under it. */
	public List<Data> all() {
		return new ArrayList<>(List.of(this));
	}

	/** Runs this element's rules of that type, lower priority first, ties in the order added. */
	void runRules(int eventType, DataField field) {
		List<RuleEntry> list = new ArrayList<>(rules);
		list.sort((a, b) -> Integer.compare(a.priority(), b.priority()));
		for (RuleEntry r : list)
			if (r.type() == eventType)
				r.rule().apply(new KernelEvent(this, field, eventType));
	}
}
