/*
 * Maps the phone's region to an international calling code by scanning a fixed, space-separated
 * table of region/code pairs, with 86 as the fallback.
 */
package app.alarm.common.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class PhoneUtils {
    /**
     * Calling codes by region, as "region code" pairs.
     */
    private static final String CALLING_CODES = "CN 86 HK 852 MO 853 TW 886 US 1 CA 1 GB 44 DE 49 FR 33 IT 39 ES 34 "
            + "PT 351 NL 31 BE 32 CH 41 AT 43 PL 48 CZ 420 SE 46 NO 47 DK 45 FI 358 IE 353 GR 30 TR 90 RU 7 UA 380 "
            + "IN 91 PK 92 BD 880 JP 81 KR 82 SG 65 MY 60 TH 66 VN 84 ID 62 PH 63 AU 61 NZ 64 BR 55 MX 52 AR 54 "
            + "CL 56 CO 57 PE 51 ZA 27 EG 20 NG 234 SA 966 AE 971 IL 972 IR 98";

    /**
     * The calling code of the SIM's region, else of the phone's locale; 86 when it is not known.
     */
    public static String getCountryCode(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM region wins. When the telephony service is missing or the ISO is empty, the
        // locale's country is used, e.g. a phone with no SIM set to en_GB yields "GB".
        String region = telephony == null ? null : telephony.getSimCountryIso();
        if (TextUtils.isEmpty(region)) {
            region = Locale.getDefault().getCountry();
        }
        String[] pairs = CALLING_CODES.split(" ");
        // Even indexes hold regions and the next index holds their code, so "GB" returns "44".
        // Matching ignores case, so a lowercase ISO such as "gb" matches too.
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i].equalsIgnoreCase(region)) {
                return pairs[i + 1];
            }
        }
        return "86";
    }
}
