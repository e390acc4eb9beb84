/*
 * Turns text into pinyin, preferring dictionary words over single characters. convert asks the
 * dictionary for word tokens, lets the filter drop overlaps and sorts the rest with
 * TokenComparator. It then walks the text, emitting each word's syllables from findWordPinyin and
 * every other character through PinyinUtils.toPinyin.
 */
package pinyin.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import text.search.trie.PinyinDictionary;
import text.search.trie.PinyinToken;

public final class PinyinConverter {
	
	private PinyinConverter() {
	}
	
	

	public static final TokenComparator comparator = new TokenComparator();

	// orders by start position, longer tokens first at the same start
	public static final class TokenComparator implements Comparator<PinyinToken> {

		@Override
		public int compare(PinyinToken o1, PinyinToken o2) {
			if (o1.getStart() == o2.getStart()) {
				if (o1.size() < o2.size()) {
					return 1;
				}else if(o1.size() == o2.size()){
					return 0;
				}
				
				return -1;
			}
			
			if (o1.getStart() < o2.getStart()) {
				return -1;
			}else if(o1.getStart() == o2.getStart()){
				return 0;
			}
			
			return 1;
		}

	}

	/**
	 * The first entry containing the word wins; every token keyword must be in some entry, or the
	 * exception ends the conversion.
	 */
	public static String[] findWordPinyin(String utf16word, List<PinyinDictEntry> dictlist) {
		if (dictlist != null) {
			for (PinyinDictEntry pinyinDictEntry : dictlist) {
				if(pinyinDictEntry != null){
					if(pinyinDictEntry.words() != null){
						if (pinyinDictEntry.words().contains(utf16word)) {
							return pinyinDictEntry.toPinyin(utf16word);
						}
					}
				}
			}
		}
		throw new IllegalArgumentException("No pinyin dict contains word: " + utf16word);
	}

	public static String convert(String utf16Text, PinyinDictionary pinyinDictionary, List<PinyinDictEntry> dictlist, String separator, TokenFilter tokenFilter) {

		if (utf16Text == null || utf16Text.length() == 0) {
			return utf16Text;
		}

		// Without a dictionary or a filter, each character is converted alone, with the separator
		// between characters but not after the last.
		if (pinyinDictionary == null || tokenFilter == null) {
			StringBuffer sb = new StringBuffer();
			for(int i = 0; i < utf16Text.length(); i++){
				sb.append(PinyinUtils.toPinyin(utf16Text.charAt(i)));
				if(i != utf16Text.length() - 1){
					sb.append(separator);
				}
			}
			return sb.toString();
		}

		// find all possible pinyin tokens
		Collection<PinyinToken> finder = pinyinDictionary.findTokens(utf16Text);

		// keep only the tokens that do not overlap
		final List<PinyinToken> tokenlist = tokenFilter.filter(finder);

		Collections.sort(tokenlist, comparator);

		int pos = 0;
		int index = 0;

		StringBuffer sb = new StringBuffer();
		// Each step emits one unit, either a character or a whole token, and then a separator
		// unless the text is done. Example: for length 3 with one token of size 2 at start 1, the
		// output is char0, separator, syllable1, separator, syllable2.
		while (pos < utf16Text.length()) {
			if (index >= tokenlist.size() || pos != tokenlist.get(index).getStart()) {
				// normal character
				final char ch = utf16Text.charAt(pos);
				final String pinyin = PinyinUtils.toPinyin(ch);
				sb.append(pinyin);
				pos += 1;
			} else {
				final String wordpinyin[] = findWordPinyin(tokenlist.get(index).getKeyword(), dictlist);
				for (int i = 0; i < wordpinyin.length; ++i) {

					// Word syllables are upper-cased here; single characters keep the form
					// toPinyin gives them.
					sb.append(wordpinyin[i].toUpperCase());
					
					if(i != wordpinyin.length-1){
						sb.append(separator);
					}
					
				}
				pos += tokenlist.get(index).size();
				++index;
			}

			if(pos != utf16Text.length()){
				sb.append(separator);
			}
			
		}

		return sb.toString();
	}

}
