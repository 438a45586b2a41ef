package so.kernel.core;

/**
 * Stand-in of the framework's event types, clear of the document's own event ids (1025 to 3025).
 */
public interface KernelEventConstants {
	int DATA_VERIFY = 1;
	int DOCUMENT_INIT = 2;
	int DOCUMENT_VERIFY = 3;
	int DOCUMENT_ALWAYS_VERIFY = 4;
}
