/*
 * Builds a QR code holding the Wi-Fi name, password and a four-digit random code as JSON, and
 * shows it for a device to scan. start passes the ssid, password and umid as extras, checkIntent
 * reads them back, and initData builds qrContent and draws it once the image view has been laid
 * out. Tapping the code redraws it at the next error-correction level. The header button encrypts
 * the same ssid, password and random code into a token for Ver117APSet3Activity, so initData must
 * have set randomCode before either click path runs.
 */
package com.beldevo.application.activity.DeviceConfig.netconfig;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldevo.R;
import com.beldevo.application.activity.Ver117WithBackActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import app.alarm.AuthUtil;

import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Locale;

public class Ver117QRSet2Activity extends Ver117WithBackActivity{

    private String wifiSsid;
    private String wifiPwd;
    public String qrContent;
    public String randomCode;
    @BindView(R.id.ver117_iv_qrcode)
    public ImageView ver117iv_qr_code;
    @BindView(R.id.ver117_tv_qrcode)
    public TextView ver117_tv_qrcode;
    /**
     * Error-correction level of the code now shown; initData sets L and each tap on the code moves
     * it one step.
     */
    public ErrorCorrectionLevel errorLevel;
    private String umid;

    /**
     * Crops the matrix to the bounding box of its set modules, dropping any blank border the
     * writer leaves. getEnclosingRectangle gives left, top, width and height, and result cell (i,
     * j) copies source cell (i + left, j + top).
     */
    private static BitMatrix trimMatrix(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2];
        int resHeight = rec[3];

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }

    /**
     * Backslashes are escaped before quotes; in the other order the backslash added for a quote
     * would be doubled too, so a"b would become a\\"b instead of a\"b.
     */
    private static String jsonEscape(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static void start(Context context,String umidNew,String wifiSsid,String wifiPwd) {
        Intent starter = new Intent(context, Ver117QRSet2Activity.class);
        starter.putExtra("wifiSSid",wifiSsid);
        starter.putExtra("wifiPwd",wifiPwd);
        starter.putExtra("umid", umidNew);
        context.startActivity(starter);
    }

    /**
     * @param content       The content to be encoded.
     * @param imageView     Qr code display area
     * @param QRwidth       The width of the QR code image is based on the image width of the imageview.
     * @param QRheight      The height of the QR code image is based on the height of the image of imageview.
     * @param errorCorrectionLevel Degree of error correction of the QR code
     */
    public void showQrCode(String content, ImageView imageView, int QRwidth, int QRheight, ErrorCorrectionLevel errorCorrectionLevel) {
        // Any failure in encoding or bitmap creation is printed and swallowed, and the view keeps
        // its previous image.
        try {
            ver117_tv_qrcode.setText(errorCorrectionLevel.name());
            QRCodeWriter write = new QRCodeWriter();
            // Set some parameters for the QR code
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // With margin 0 and trimMatrix, the bitmap holds only the code, so it can be smaller
            // than QRwidth by QRheight.
            hst.put(EncodeHintType.MARGIN, 0);
            hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            // Generate bit matrix
            BitMatrix encode = write.encode(content, BarcodeFormat.QR_CODE, QRwidth, QRheight, hst);
            BitMatrix bitMatrix = trimMatrix(encode);
            // Create the pixel array
            int[] pixels = new int[bitMatrix.getWidth() * bitMatrix.getHeight()];
            // Fill the one-dimensional pixel array row by row from the two-dimensional matrix.
            for (int y = 0; y < bitMatrix.getHeight(); y++) {
                for (int x = 0; x < bitMatrix.getWidth(); x++) {
                    if (bitMatrix.get(x, y)) {
                        // Row-major index: in a 25-wide matrix, cell (3, 2) goes to pixels[2 * 25
                        // + 3] = pixels[53]. Set cells are opaque black and the rest opaque white.
                        pixels[y * bitMatrix.getWidth() + x] = 0xff000000;
                    } else
                        pixels[y * bitMatrix.getWidth() + x] = 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(bitMatrix.getWidth(), bitMatrix.getHeight(), Bitmap.Config.ARGB_8888);
            // Set pixel point color
            bitmap.setPixels(pixels, 0, bitMatrix.getWidth(), 0, 0, bitMatrix.getWidth(), bitMatrix.getHeight());

            imageView.setImageBitmap(bitmap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkIntent(Intent intent) {
        wifiSsid = getIntent().getStringExtra("wifiSSid");
        wifiPwd = getIntent().getStringExtra("wifiPwd");
        umid=getIntent().getStringExtra("umid");
        return super.checkIntent(intent);
    }

    @OnClick({R.id.ver117_heard_bi_btn, R.id.ver117_iv_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ver117_iv_qrcode:
                int width = ver117iv_qr_code.getWidth();
                ErrorCorrectionLevel errorCorrectionLevel = this.errorLevel;
                // Cycles H to Q to M to L and back to H; because initData starts at L, the first
                // tap gives H.
                if (errorCorrectionLevel == ErrorCorrectionLevel.H) {
                    errorCorrectionLevel = ErrorCorrectionLevel.Q;
                } else if (errorCorrectionLevel == ErrorCorrectionLevel.Q) {
                    errorCorrectionLevel = ErrorCorrectionLevel.M;
                } else if (errorCorrectionLevel == ErrorCorrectionLevel.M) {
                    errorCorrectionLevel = ErrorCorrectionLevel.L;
                } else if (errorCorrectionLevel == ErrorCorrectionLevel.L) {
                    errorCorrectionLevel = ErrorCorrectionLevel.H;
                }
                errorLevel=errorCorrectionLevel;
                // The content is unchanged, so only the module density and the label change; the
                // view's current width is used for both sides.
                showQrCode(qrContent, ver117iv_qr_code, width, width, errorLevel);
                break;
            case R.id.ver117_heard_bi_btn:
                // The token uses the same randomCode that is embedded in the QR content, and this
                // screen closes after passing the token on.
                String s = AuthUtil.encryptToken(wifiSsid, wifiPwd, randomCode);
                Ver117APSet3Activity.start(getActivity(),s);
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // nextInt(9999) yields 0 to 9998, and %04d pads to four digits, so 7 becomes "0007".
        randomCode = String.format(Locale.getDefault(),"%04d",new SecureRandom().nextInt(9999));
        // Key order is pwd, ssid, random. With ssid "Home", pwd "abc" and code "0042" this gives
        // {"pwd":"abc","ssid":"Home","random":"0042"}. Backslashes and quotes in values are escaped.
        qrContent = "{\"pwd\":\""+jsonEscape(wifiPwd)+"\",\"ssid\":\""+jsonEscape(wifiSsid)+"\",\"random\":\""+randomCode+"\"}";
        // Posted so that it runs after layout, when getWidth returns the measured width instead of
        // 0; the code is drawn square at level L.
        ver117iv_qr_code.post(new Runnable() {
            @Override
            public void run() {
                int width = ver117iv_qr_code.getWidth();
                errorLevel =ErrorCorrectionLevel.L;
                showQrCode(qrContent, ver117iv_qr_code,width,width,errorLevel);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ver117activity_qrset2;
    }
}
