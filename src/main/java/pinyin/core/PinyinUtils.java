/*
 * Maps characters to pinyin names and holds the current conversion setup in static fields. A
 * character's index is rebuilt from two tables per code range and selects a name. applyConfig and
 * addDictionary set the shared dictionary list, keyword dictionary and filter, and convertText
 * passes all three to PinyinConverter. Until a valid configuration is applied, text is converted
 * one character at a time.
 */
package pinyin.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import text.search.trie.PinyinDictionary;

public final class PinyinUtils {
    private PinyinUtils() {
    }

    /**
     * The low 8 bits come from the byte table, the 9th bit from the packed bit table.
     */
    private static short readPinyinBits(byte[] uni2PinyinIdx2, byte[] uni2PinyinIdx1, int unicode) {
        // Example: unicode 10 takes byte 10 of the byte table, plus bit mask 2 applied to byte 1
        // of the bit table; the result is at most 511.
        final int index = unicode / 8;
        int mask = PinyinSymbols.bitMasks[unicode%8];
        // Masking with 0xff reads the byte as unsigned, 0 to 255, before the ninth bit is added.
        short result = (short) (uni2PinyinIdx1[unicode] & 0xff);

        if ((uni2PinyinIdx2[index] & mask) != 0)
            result |= 0x0100;

        return result;
    }

    // code points from U+4E00 on are split over three tables
    private static int getPinyinIndex(char ch) {
        final int FISRT_RANGE = 0x4E00;

        final int SECOND_OFFSET = 7000;
        final int THIRD_OFFSET = 14000;

        // Offsets 0 to 6999 use table 1, 7000 to 13999 use table 2, and the rest use table 3;
        // offset 7005 reads entry 5 of table 2. Callers range-check first, so offset is never
        // negative.
        int offset = ch - FISRT_RANGE;
        if (offset >= 0 && offset < SECOND_OFFSET) {
            return readPinyinBits(PinyinTable1.highBits, PinyinTable1.lowBytes, offset);
        } else {
            if (SECOND_OFFSET <= offset && offset < THIRD_OFFSET) {
                offset -= SECOND_OFFSET;
                return readPinyinBits(PinyinTable2.highBits, PinyinTable2.lowBytes, offset);
            } else {
                offset -= THIRD_OFFSET;
                return readPinyinBits(PinyinTable3.highBits, PinyinTable3.lowBytes, offset);
            }
        }
    }

    public static void applyConfig(ConfigBuilder config) {
        // A null config clears all three fields; a config lacking dictionaries or a filter is
        // ignored and the current setup stays.
        if (config == null) {
            dictionaries = null;
            dictionary = null;
            tokenFilter = null;
        } else if (config.isValid()) {
            dictionaries = Collections.unmodifiableList(config.getDictionaries());
            dictionary = DictionaryFactory.buildDictionary(config.getDictionaries());
            tokenFilter = config.getTokenFilter();
        }
    }

    public static boolean isChinese(char ch) {
        // Counts characters in U+4E00 to U+9FA5 with a nonzero index, plus U+3007; index 0 is
        // treated as not Chinese.
        return (('\u4e00' <= ch && ch <= '\u9fa5') && 0 < getPinyinIndex(ch)) || ('\u3007' == ch);
    }

    public static ConfigBuilder newBuilder() {
        return new ConfigBuilder(null);
    }

    public static String toPinyin(char ch) {
        if (isChinese(ch)) {
            // U+3007 lies below the table ranges and gets a fixed name.
            if (ch != '\u3007') {
                int index = getPinyinIndex(ch);
                return PinyinSymbols.pinyinNames[index];
            }else{
                return "LING";
            }
        }

        // Any other character comes back as a one-character string.
        return String.valueOf(ch);

    }

    public static String convertText(String utf16Text, String separator) {
        return PinyinConverter.convert(utf16Text, dictionary, dictionaries, separator, tokenFilter);
    }

    // ************************** Current configuration ********************** //

    public static PinyinDictionary dictionary;
    public static TokenFilter tokenFilter;
    public static List<PinyinDictEntry> dictionaries;

    public static void addDictionary(PinyinDictEntry dictionary) {
        if (dictionary == null) {
            return;
        }
        // Empty entries are skipped, so they never trigger a rebuild.
        if (dictionary.words() == null || dictionary.words().size() == 0) {
            return;
        }
        final ConfigBuilder config = new ConfigBuilder(dictionaries).addDictionary(dictionary);
        applyConfig(config);
    }

    public static final class ConfigBuilder {

        public List<PinyinDictEntry> getDictionaries() {
            return dictionaries;
        }

        public TokenFilter getTokenFilter() {
            return tokenFilter;
        }

        public boolean isValid() {
            // Needs both parts; a builder from newBuilder has no dictionaries and stays invalid
            // until one is added.
            return getDictionaries() != null && getTokenFilter() != null;
        }

        public ConfigBuilder addDictionary(PinyinDictEntry dictionary) {

            if (dictionary != null) {
                boolean addNew;
                if (this.dictionaries == null) {
                    addNew = true;
                    this.dictionaries = new ArrayList<PinyinDictEntry>();
                } else if (!this.dictionaries.contains(dictionary)) {
                    addNew = true;
                } else {
                    addNew = false;
                }

                if (addNew) {
                    this.dictionaries.add(dictionary);
                }
            }

            return this;
        }

        private ConfigBuilder(List<PinyinDictEntry> dictlist) {
            super();

            // Copies the list so later additions do not change the list already applied; the
            // filter defaults to OverlapFilter.
            this.dictionaries = dictlist == null ? null : new ArrayList<PinyinDictEntry>(dictlist);
            this.tokenFilter = new OverlapFilter();
        }

        // *************** variables ********************* //
        public List<PinyinDictEntry> dictionaries;
        public TokenFilter tokenFilter;
    }
}
