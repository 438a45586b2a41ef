package so.kernel.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the framework's data set: named child sets and fields, in the order added.
 */
public class DataSet extends Data {

	final Map<String, Data> children = new LinkedHashMap<>();

	public DataSet seg(String name) {
		return put(name, new DataSet());
	}

	public DataField add(String name) {
		return put(name, new DataField());
	}

	<T extends Data> T put(String name, T data) {
		data.parent = this;
		children.put(name, data);
		return data;
	}

	public DataSet ds(String name) {
		return children.get(name) instanceof DataSet set ? set : null;
	}

	public DataField de(String name) {
		return children.get(name) instanceof DataField field ? field : null;
	}

	/** The child set or field of that name, or null. */
	public Data get(String name) {
		return children.get(name);
	}

	public int sizePos() {
		return children.size();
	}

	public Data getDataPos(int i) {
		return new ArrayList<>(children.values()).get(i);
	}

	/** One entry a child set, each entry a set whose ds("normal") is that child. */
	public DataSet getDataSet(String filter) {
		DataSet sets = new DataSet();
		for (Data d : children.values())
			if (d instanceof DataSet) {
				DataSet entry = new DataSet();
				entry.children.put("normal", d);
				sets.children.put(String.valueOf(sets.sizePos()), entry);
			}
		return sets;
	}

	String nameOf(Data child) {
		for (Map.Entry<String, Data> e : children.entrySet())
			if (e.getValue() == child)
				return e.getKey();
		return "?";
	}

	@Override
	public List<Data> all() {
		List<Data> list = super.all();
		for (Data d : children.values())
			list.addAll(d.all());
		return list;
	}
}
