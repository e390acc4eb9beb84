/*
 * Merges the words of every non-null dictionary entry into one keyword dictionary, and returns
 * null when there is no word to add.
 */
package pinyin.core;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import text.search.trie.PinyinDictionary;

public final class DictionaryFactory {
	private DictionaryFactory() {
	}

	public static PinyinDictionary buildDictionary(List<PinyinDictEntry> config) {
		
		// A TreeSet drops duplicate words across entries and feeds the builder in sorted order.
		Set<String> wordSet = new TreeSet<String>();
		
		PinyinDictionary.PinyinDictionaryBuilder builder = PinyinDictionary.builder();

		if (config != null) {

			for (PinyinDictEntry dict : config) {
				if (dict != null && dict.words() != null) {
					wordSet.addAll(dict.words());
				}
			}

			if(wordSet.size() > 0){
				for (String word : wordSet) {
					builder.addKeyword(word);
				}
				
				return builder.build();
			}
		}
		
		return null;
	}
}
