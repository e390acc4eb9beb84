package pinyin.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import text.search.trie.PinyinToken;

/**
 * Keeps the leftmost tokens, and the longest one at a shared start, dropping any token that
 * overlaps a kept one.
 */
public final class OverlapFilter implements TokenFilter {

	public static final PinyinConverter.TokenComparator comparator = new PinyinConverter.TokenComparator();

	/**
	 * Filter PinyinToken with no overlap role
	 * 
	 * @param tokens
	 *            return of {@link text.search.trie.PinyinDictionary#findTokens(String)}
	 */
	@Override
	public List<PinyinToken> filter(Collection<PinyinToken> tokens) {

		// A null input gives null, not an empty list.
		if(tokens == null){
			return null;
		}
		
		final List<PinyinToken> tokenList = new ArrayList<PinyinToken>(tokens);
		Collections.sort(tokenList, comparator);

		// walk the tokens in start order and drop every token that begins
		// at or before the end of the last kept one

		final Set<PinyinToken> outtokens = new TreeSet<PinyinToken>();

		int preTokenEnd = -1;

		for (PinyinToken token : tokenList) {

			// A token starting exactly at the previous kept end is also dropped.
			if (token.getStart() > preTokenEnd && token.getEnd() > preTokenEnd) {
				preTokenEnd = token.getEnd();
			} else {
				// token has overlap role
				outtokens.add(token);
			}

		}

		// TreeSet.contains uses compareTo, so any token that compares equal to a dropped one is
		// removed too.
		tokenList.removeAll(outtokens);

		return tokenList;
	}

}
