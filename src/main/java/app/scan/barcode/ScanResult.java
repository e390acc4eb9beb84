package app.scan.barcode;

/**
 * Text of one decoded code.
 */
public class ScanResult {
    private final String text;

    /**
     * Holds the decoded text as given, unchanged.
     */
    public ScanResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
