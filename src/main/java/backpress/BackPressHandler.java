package backpress;

/** A fragment that may consume the back key before its activity does. */
public interface BackPressHandler {
    /** @return true when the back press was handled here. */
    boolean onBackPressed();
}
