package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.ReferenceData;
import so.kernel.core.AttachedFinder;
import so.kernel.core.Data;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.FinderInfo;
import so.kernel.core.KDocument;
import so.kernel.core.KNumberedSubDataSet;

/**
 * Stand-in of the framework host, run from a terminal:
 * {@code java -cp target/classes host.Console CLASS [OPERATION] < commands}. A finder class: its
 * definition is printed. A document: it is built, OPERATION (default New) is started, then one
 * command a line is run (# starts a comment): PATH=VALUE (enter; an empty VALUE clears), add LIST,
 * del LIST N, event N, find PATH, finder, verify, print. Paths are dotted, lines by number
 * (OTH.2.AMT). Each command prints the errors it left.
 */
public final class Console {

	private Console() {
	}

	public static void main(String[] args) throws Exception {
		Object target = Class.forName(args[0]).getDeclaredConstructor().newInstance();
		if (target instanceof FinderInfo finder) {
			printFinder(finder, System.out);
			return;
		}
		KDocument doc = (KDocument) target;
		String operation = args.length > 1 ? args[1] : "New";
		System.out.println("> start " + doc.getName() + " " + operation);
		List<String> before = errors(doc);
		doc.start(operation);
		printNewErrors(doc, before, System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			before = errors(doc);
			try {
				run(doc, line, System.out);
			} catch (RuntimeException e) {
				System.out.println("  failed: " + e);
			}
			if (!line.equals("verify"))
				printNewErrors(doc, before, System.out);
		}
	}

	/** Runs one command on the document. */
	public static void run(KDocument doc, String line, PrintStream out) {
		String[] words = line.split("\\s+");
		int eq = line.indexOf('=');
		if (eq > 0 && !line.substring(0, eq).contains(" ")) {
			String value = line.substring(eq + 1).trim();
			((DataField) resolve(doc, line.substring(0, eq))).tryToSetContent(value.isEmpty() ? null : value);
		} else if (words[0].equals("add")) {
			out.println("  line " + ((KNumberedSubDataSet) resolve(doc, words[1])).addDocument().path());
		} else if (words[0].equals("del")) {
			((KNumberedSubDataSet) resolve(doc, words[1])).removeDocument(Integer.parseInt(words[2]));
		} else if (words[0].equals("event")) {
			doc.fire(Integer.parseInt(words[1]));
		} else if (words[0].equals("find")) {
			AttachedFinder finder = ((DataField) resolve(doc, words[1])).getAttachedFinder();
			finder.open();
			out.println("  " + finder.getLabel() + " (" + finder.getView() + " at " + format(finder.getDate())
					+ ", key " + finder.getKeyColumn() + ")");
			for (Map<String, String> row : ReferenceData.rows(finder.getView(), finder.getDate()))
				out.println("  " + row.values());
		} else if (words[0].equals("finder")) {
			printFinder(doc.getFinder(), out);
		} else if (words[0].equals("verify")) {
			doc.verify();
			List<String> errors = errors(doc);
			out.println(errors.isEmpty() ? "  valid" : "  errors:");
			errors.forEach(error -> out.println("  " + error));
		} else if (words[0].equals("print")) {
			for (Data d : doc.all())
				if (d instanceof DataField field)
					out.println("  " + field.path() + " = " + format(field.getContent())
							+ (field.isEnabled() ? "" : " (disabled)") + String.join("", field.getMessages().stream()
									.map(m -> " [" + m + "]").toList()));
		} else {
			throw new IllegalArgumentException("unknown command: " + line);
		}
	}

	/** The element at a dotted path. */
	public static Data resolve(DataSet doc, String path) {
		Data d = doc;
		for (String name : path.trim().split("\\."))
			d = d instanceof DataSet set ? set.get(name) : null;
		if (d == null)
			throw new IllegalArgumentException("no such path: " + path);
		return d;
	}

	/** Every message in the document, each after its element's path. */
	public static List<String> errors(KDocument doc) {
		List<String> errors = new ArrayList<>();
		for (Data d : doc.all())
			for (String message : d.getMessages())
				errors.add(d.path() + ": " + message);
		return errors;
	}

	private static void printNewErrors(KDocument doc, List<String> before, PrintStream out) {
		for (String error : errors(doc))
			if (!before.contains(error))
				out.println("  error " + error);
	}

	private static void printFinder(FinderInfo finder, PrintStream out) {
		finder.getDefinition().forEach(line -> out.println("  " + line));
		out.println("  maximizable " + finder.isMaximizable());
	}

	private static String format(Object content) {
		if (content instanceof Date date)
			return new SimpleDateFormat("yyyy-MM-dd").format(date);
		if (content instanceof Object[] list)
			return Arrays.toString(list);
		return content == null ? "" : content.toString();
	}
}
