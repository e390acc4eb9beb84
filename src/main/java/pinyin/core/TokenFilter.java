package pinyin.core;

import java.util.Collection;
import java.util.List;

import text.search.trie.PinyinToken;

/**
 * Chooses which found tokens the converter uses. The converter sorts the result in place, so it
 * must be a mutable list.
 */
public interface TokenFilter {
	
	/**
	 * Filter PinyinToken
	 * @param tokens return of {@link text.search.trie.PinyinDictionary#findTokens(String)}
	 * @return input Tokens filtered according specific rule 
	 */
	List<PinyinToken> filter(Collection<PinyinToken> tokens);
}
