package server;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in of the reference data and settings that the server holds: one folder (system property
 * stubs.data, default stubs/data) with one CSV file a table or view, whose first line names the
 * columns, and settings.properties. The optional columns VALID_FROM and VALID_TO (yyyy-MM-dd,
 * blank for open) give the days a row is valid on.
 */
public final class ReferenceData {

	private ReferenceData() {
	}

	static Path folder() {
		return Path.of(System.getProperty("stubs.data", "stubs/data"));
	}

	/** The rows of a table valid at a date (null: today); none where the table has no file. */
	public static List<Map<String, String>> rows(String table, Date date) {
		LocalDate day = date == null ? LocalDate.now()
				: date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		List<Map<String, String>> rows = new ArrayList<>();
		Path file = folder().resolve(table + ".csv");
		if (!Files.exists(file))
			return rows;
		try {
			List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
			String[] header = lines.get(0).split(",");
			for (String line : lines.subList(1, lines.size())) {
				String[] values = line.split(",", -1);
				Map<String, String> row = new LinkedHashMap<>();
				for (int i = 0; i < header.length; i++)
					row.put(header[i], i < values.length ? values[i].trim() : "");
				String from = row.getOrDefault("VALID_FROM", ""), to = row.getOrDefault("VALID_TO", "");
				if (!line.isBlank() && (from.isEmpty() || !day.isBefore(LocalDate.parse(from)))
						&& (to.isEmpty() || !day.isAfter(LocalDate.parse(to))))
					rows.add(row);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return rows;
	}

	/** The first row valid at date whose keyColumn holds key, or null. */
	public static Map<String, String> row(String table, Date date, String keyColumn, String key) {
		for (Map<String, String> row : rows(table, date))
			if (key.equals(row.get(keyColumn)))
				return row;
		return null;
	}

	public static Properties settings() {
		Properties settings = new Properties();
		Path file = folder().resolve("settings.properties");
		if (Files.exists(file))
			try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
				settings.load(in);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		return settings;
	}
}
