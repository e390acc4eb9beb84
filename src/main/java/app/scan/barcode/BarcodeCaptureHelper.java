package app.scan.barcode;

import android.app.Activity;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Capture manager that keeps the screen open: each decoded code goes to decodeResult instead of
 * being returned to the caller, and scanning resumes when decode() is called again.
 */
public abstract class BarcodeCaptureHelper extends CaptureManager {

    public BarcodeCaptureHelper(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
    }

    /**
     * CaptureManager would hand the result back in an intent and finish the activity; here the
     * activity stays open.
     */
    @Override
    protected void returnResult(BarcodeResult rawResult) {
        decodeResult(new ScanResult(rawResult.getText()));
    }

    /**
     * Called for each decoded code, on the scanner's result path.
     */
    public abstract void decodeResult(ScanResult result);
}
