package un.accounts.MngPreAcc;

/**
 * Shared names and codes of the prepaid-account finder.
 */
public interface C_MngPreAcc {
}
