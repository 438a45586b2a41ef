package un.accounts.MngCreAcc;

import java.util.Date;

import so.kernel.core.AttachedFinder;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Opens a quick finder on a historized table at the date held by the field it was given (WDE).
 */
public class R_Init_Finder_Historized extends Rule {

	private DataField date;

	public R_Init_Finder_Historized(DataField date) {
		this.date = date;
	}

	protected void apply(KernelEvent e) {
		((AttachedFinder) e.getSource()).setDate((Date) date.getContent());
	}
}
