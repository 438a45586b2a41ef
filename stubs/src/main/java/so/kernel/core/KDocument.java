package so.kernel.core;

import server.ApplicationServer;

/**
 * Stand-in of the framework's document: the root set. The constructor builds the model; starting
 * an operation records it, runs the definition hooks, then the DOCUMENT_INIT rules. Server calls
 * go to the server stand-in.
 */
public abstract class KDocument extends DataSet {

	private final String name;
	private AbstractOperation startedOperation;
	private FinderInfo finder;

	protected KDocument(String name) {
		this.name = name;
		define_DataModel();
	}

	public abstract void define_DataModel();

	public void define_CrossImplHTModel() {
	}

	public void define_FinderModel() {
	}

	public void define_ReferenceModel() {
	}

	public void define_ClientBusinessRule() {
	}

	public String getName() {
		return name;
	}

	public void key(String name) {
		add(name);
	}

	public KNumberedSubDataSet numberedItm(String name, KNumberedSubDocument prototype) {
		return put(name, new KNumberedSubDataSet(prototype));
	}

	public void define_Finder(FinderInfo finder) {
		this.finder = finder;
	}

	public FinderInfo getFinder() {
		return finder;
	}

	/** Lower priorities run first; the two-argument form has 100. */
	public void addRule(Rule rule, int eventType, int priority) {
		rules.add(new RuleEntry(rule, eventType, priority));
	}

	public AbstractOperation getStartedOperation() {
		return startedOperation;
	}

	public void start(String operation) {
		startedOperation = new AbstractOperation(operation);
		define_CrossImplHTModel();
		define_FinderModel();
		define_ReferenceModel();
		define_ClientBusinessRule();
		fire(KernelEventConstants.DOCUMENT_INIT);
	}

	/** Runs the document rules of that event type or id; DOCUMENT_INIT first clears what the last one reported. */
	public void fire(int eventType) {
		if (eventType == KernelEventConstants.DOCUMENT_INIT)
			clearMessages(KernelEventConstants.DOCUMENT_ALWAYS_VERIFY);
		runRules(eventType, null);
	}

	/**
	 * Every field's DATA_VERIFY rules, then the DOCUMENT_VERIFY and DOCUMENT_ALWAYS_VERIFY rules.
	 */
	public void verify() {
		clearMessages(KernelEventConstants.DOCUMENT_VERIFY);
		for (Data d : all())
			if (d instanceof DataField field) {
				field.clearMessages(KernelEventConstants.DATA_VERIFY);
				field.runRules(KernelEventConstants.DATA_VERIFY, field);
			}
		fire(KernelEventConstants.DOCUMENT_VERIFY);
		fire(KernelEventConstants.DOCUMENT_ALWAYS_VERIFY);
	}

	public TransactionEvent applyMiddleEvent(int eventId, DataSet param) {
		return ApplicationServer.answer(this, eventId, param);
	}
}
