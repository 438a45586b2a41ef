package so.kernel.core;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in of the framework's finder definition: it records what define_FinderModel defines, one
 * line an entry, so that the host can show it. ds and de name paths, not a document.
 */
public abstract class FinderInfo {

	/** A dotted path of element names. */
	public static final class Path {
		private final String path;

		Path(String path) {
			this.path = path;
		}

		public Path ds(String name) {
			return new Path(path + "." + name);
		}

		public Path de(String name) {
			return new Path(path + "." + name);
		}

		@Override
		public String toString() {
			return path;
		}
	}

	private final List<String> definition = new ArrayList<>();

	protected FinderInfo() {
		define_FinderModel();
	}

	protected abstract void define_FinderModel();

	public boolean isMaximizable() {
		return false;
	}

	/** The definition, one line an entry, in the order defined. */
	public List<String> getDefinition() {
		return definition;
	}

	private void record(Object... words) {
		StringBuilder line = new StringBuilder();
		for (Object w : words)
			line.append(line.length() == 0 ? "" : " ").append(w instanceof Color c
					? c.getRed() + "," + c.getGreen() + "," + c.getBlue() : w);
		definition.add(line.toString().trim());
	}

	protected Path ds(String name) {
		return new Path(name);
	}

	protected Path de(String name) {
		return new Path(name);
	}

	protected List<Path> getList(Path... paths) {
		return Arrays.asList(paths);
	}

	protected void setDefaultSize(int width, int height) {
		record("size", width + "x" + height);
	}

	protected void setDefaultCriteriaSize(int width, int height) {
		record("criteria size", width + "x" + height);
	}

	protected void setStatusSearching(boolean on) {
		record("status searching", on);
	}

	protected void addFinder_SearchFld(Path path, String label, String type, String... format) {
		record("criterion", path, "\"" + label + "\"", type, String.join(" ", format));
	}

	protected void addFinder_ViewFld(Path path, String label) {
		record("column", path, "\"" + label + "\"");
	}

	protected void addFinder_ViewFld(Path path, String label, String format, int width) {
		record("column", path, "\"" + label + "\"", format, "width", width);
	}

	protected void setDefaultSort(List<Path> paths, int count) {
		record("default sort", paths, count);
	}

	protected void finderResultSetColor(String status, Color background, Color foreground) {
		record("status colour", status, background, "on", foreground);
	}

	protected void finderResultSelectedSetColor(String status, Color background, Color foreground) {
		record("selected colour", status, background, "on", foreground);
	}

	protected void setResultBackground(Color color) {
		record("background", color);
	}

	protected void setResultGridColor(Color color) {
		record("grid colour", color);
	}

	protected void setShowGrid(boolean on) {
		record("grid", on);
	}

	protected void setShowHorizontalLines(boolean on) {
		record("horizontal lines", on);
	}

	protected void setShowVerticalLines(boolean on) {
		record("vertical lines", on);
	}

	protected void setRowMargin(int margin) {
		record("row margin", margin);
	}
}
