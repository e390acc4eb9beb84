/*
 * Static helpers for the app: render text as a QR bitmap, read the Android ID and app version
 * name, derive an index letter from a name, look for a push token in alarm settings, and store a
 * Ver117NativeConfig as UTF-8 JSON. The config helpers work as a pair. saveNativeConfig serialises
 * with fastjson and passes the text to writeFileText; loadNativeConfig reads through readFileText,
 * parses the text back and falls back to a default object. Both file helpers first make sure the
 * parent directory exists and create the file if it is absent.
 */
package app.core2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.Player.Source.TAlarmSetInfor;
import com.IxraVia.TsCustomplay.Ver117NativeConfig;
import com.alibaba.fastjson.JSON;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import app.device.AppConstants;
import app.pinyin.PinyinUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Hashtable;

public class QrUtils {

    private static final int QR_WIDTH = 600, QR_HEIGHT = 600;

    /**
     * Returns null for null or empty text, or when encoding throws WriterException; otherwise
     * returns a 600x600 ARGB_8888 bitmap.
     */
    public static Bitmap createQrCode(String text) {
        Bitmap mBitmap = null;
        try {
            QRCodeWriter writer = new QRCodeWriter();
            String desUrl = "生成的文本：" + text;
            if (text == null || "".equals(text) || text.length() < 1) {
                return null;
            }
            // 把输入的文本转为二维码
            BitMatrix martix = writer.encode(text,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT);

            System.out.println("w:" + martix.getWidth() + "h:"
                    + martix.getHeight());

            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // This encoding, with the UTF-8 character-set hint so non-ASCII text is encoded as
            // UTF-8, is the one rendered into the bitmap.
            BitMatrix bitMatrix = new QRCodeWriter().encode(text,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // Row-major pixel buffer: the module at (x, y) goes to index y * 600 + x, opaque black
            // when set and opaque white otherwise.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }

                }
            }

            mBitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
                    Bitmap.Config.ARGB_8888);
            mBitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);

        } catch (WriterException e) {
            e.printStackTrace();
        }

        return mBitmap;
    }

    /**
     * Returns the Settings.Secure.ANDROID_ID value for the device.
     */
    public static String getAndroidId(Context context) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        String secureId = "secureId:" + androidId;

        return androidId;
    }

    /**
     * Returns a one-character index key. Empty input gives "#". A Chinese first character gives
     * the first character of its pinyin initial, and a Latin letter is kept in its own case.
     * Anything else gives "#", so "apple" gives "a" and "9am" gives "#".
     */
    public static String getFirstLetter(final String str) {
        if (TextUtils.isEmpty(str) || str.length() <= 0) {
            return "#";
        }
        //将第一个字转化为字符串
        String fistStr = str.substring(0, 1);
        char c = str.charAt(0);
        if (PinyinUtils.isChineseChar(c)) { //是中文
            String strings = PinyinUtils.getPinyinInitial(c);
            fistStr = strings.substring(0, 1);
        } else {
            fistStr = str.substring(0, 1);
            // On a one-character string this pattern matches only an ASCII letter.
            if (fistStr.matches("^[a-zA-Z]*")) {

            } else {
                fistStr = "#";
            }
        }
        return fistStr;

    }

    /**
     * Prefixes the version name with "v"; if the package lookup fails the result is just "v".
     */
    public static String getVersionNameWithPrefix(Context context) {
        PackageManager packageManager = context.getPackageManager();
        //getPackageName()是当前应用的包名，0表示不附加额外标志
        PackageInfo packInfo;
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "v" + version;
    }

    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        //getPackageName()是当前应用的包名，0表示不附加额外标志
        PackageInfo packInfo;
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Never returns null: empty file content or a null parse result both yield a newly built
     * default config.
     */
    public static Ver117NativeConfig loadNativeConfig(String sFilePath) {
        String contents = QrUtils.readFileText(sFilePath);
        Ver117NativeConfig nativeConfig = null;
        if (!(TextUtils.isEmpty(contents))) {
            nativeConfig = JSON.parseObject(contents, Ver117NativeConfig.class);
            String logText = "readNodeList size:" + nativeConfig.toString();
        }
        if (nativeConfig == null) {
            nativeConfig = new Ver117NativeConfig();
        }
        return nativeConfig;
    }

    /**
     * Reads the whole file as UTF-8 and joins lines with no separator, which suits a single JSON
     * document. The parent path is everything before the last '/'. A name with no '/' makes
     * substring throw, and the catch turns that into an empty result, as does a failed
     * createDirectory.
     */
    public static String readFileText(String sFileName) {
        StringBuilder content = new StringBuilder();
        File file = new File(sFileName);

        try {
            //目录结构如果不存在，创建目录
            String sFilePath = sFileName.substring(0, sFileName.lastIndexOf('/'));
            if (!FileUtils.createDirectory(sFilePath)) {//创建文件夹失败
                return "";
            }
            //如果文件不存在，创建文件
            if (!file.exists()) {
                file.createNewFile();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String text;
            while ((text = reader.readLine()) != null) {
                content.append(text);
            }
            reader.close();

        } catch (Exception e) {
            System.out.println("读取记录出错");
            e.printStackTrace();
        }
        return content.toString();
    }

    /**
     * True only when some notify entry has type AppConstants.PUSH_NOTIFY_TYPE and a param equal to
     * the token. An empty token, null settings or null notifies all give false.
     */
    public static boolean containsPushToken(Context context, TAlarmSetInfor alarmSetInfo, String token) {
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        boolean exist = false;
        if (alarmSetInfo != null) {
            if (alarmSetInfo.notifies != null) {
                int i;
                for (i = 0; i < alarmSetInfo.notifies.length; ++i) {
                    String str = alarmSetInfo.notifies[i].notify_type + "," + alarmSetInfo.notifies[i].notify_param;
                    if (alarmSetInfo.notifies[i].notify_type == AppConstants.PUSH_NOTIFY_TYPE && token.equals(alarmSetInfo.notifies[i].notify_param)) {
                        exist = true;
                        break;
                    }
                }
            }
        }
        return exist;
    }

    /**
     * A null config writes empty content, which makes writeFileText delete the file, so a later
     * loadNativeConfig returns a default config.
     */
    public static boolean saveNativeConfig(Ver117NativeConfig nativeConfig, String sFilePath) {
        String contents = "";
        if (null == nativeConfig) {
            contents = "";
        } else {
            contents = JSON.toJSONString(nativeConfig);
        }
        return QrUtils.writeFileText(sFilePath, contents);
    }

    public static boolean writeFileText(String sFileName, String node) {
        File file = new File(sFileName);

        try {
            //目录结构如果不存在，创建目录
            String sFilePath = sFileName.substring(0, sFileName.lastIndexOf('/'));
            if (!FileUtils.createDirectory(sFilePath)) {//创建文件夹失败
                return false;
            }
            //如果文件不存在，创建文件
            if (!file.exists()) {
                file.createNewFile();
            }
            // Empty content removes the file instead of writing it; otherwise FileOutputStream
            // without append replaces any old content.
            if (TextUtils.isEmpty(node)) {
                file.delete();
            } else {
                OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
                BufferedWriter out = new BufferedWriter(writer);
                out.write(node);
                out.close();
            }
            return true;
        } catch (Exception e) {
            System.out.println("保存记录出错");
            e.printStackTrace();
            return false;
        }
    }
}
