package so.kernel.core;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Objects;

/**
 * Stand-in of the framework's data field: content and original content. A content that changes
 * clears the field's DATA_VERIFY messages and runs its DATA_VERIFY rules, then those of each set
 * enclosing it; an unchanged content runs nothing.
 */
public class DataField extends Data {

	private Object content;
	Object original;
	private boolean dateType;
	private AttachedFinder attachedFinder;

	/** Typed text becomes a Date (yyyy-MM-dd). */
	public void setDateType() {
		dateType = true;
	}

	public Object getContent() {
		return content;
	}

	public String getContentString() {
		return content == null ? null : content.toString();
	}

	public Integer getContentInteger() {
		String s = getString("");
		return s.isEmpty() ? null : content instanceof Number n ? n.intValue() : Integer.valueOf(s.trim());
	}

	public String getString(String def) {
		String s = getContentString();
		return s == null || s.isEmpty() ? def : s;
	}

	public double getDouble(double def) {
		String s = getString("");
		return s.isEmpty() ? def : content instanceof Number n ? n.doubleValue() : Double.parseDouble(s.trim());
	}

	public boolean getBoolean(boolean def) {
		String s = getString("");
		return s.isEmpty() ? def : content instanceof Boolean b ? b : Boolean.parseBoolean(s.trim());
	}

	public void setDouble(double value) {
		tryToSetContent(value);
	}

	public void setInteger(int value) {
		tryToSetContent(value);
	}

	public void tryToSetContentNull() {
		tryToSetContent(null);
	}

	public void tryToSetContent(Object value) {
		if (dateType && value instanceof String s)
			value = s.isBlank() ? null
					: Date.from(LocalDate.parse(s.trim()).atStartOfDay(ZoneId.systemDefault()).toInstant());
		if (Objects.deepEquals(content, value))
			return;
		content = value;
		clearMessages(KernelEventConstants.DATA_VERIFY);
		runRules(KernelEventConstants.DATA_VERIFY, this);
		for (DataSet set = parent; set != null; set = set.parent)
			set.runRules(KernelEventConstants.DATA_VERIFY, this);
	}

	public void tryToSetOriginalContent(Object value) {
		original = value;
	}

	public void copyFrom(DataField field) {
		tryToSetContent(field.getContent());
	}

	public void setAttachedFinder(String view, String keyColumn, String label) {
		attachedFinder = new AttachedFinder(view, keyColumn, label);
	}

	public AttachedFinder getAttachedFinder() {
		return attachedFinder;
	}
}
