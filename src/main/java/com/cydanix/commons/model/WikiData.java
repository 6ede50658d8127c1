/*
 * Immutable, serializable description of a wiki made of a numeric id, domain, title and language
 * code. Equality and hashing both use all four fields, so equal instances behave as one key in
 * maps and sets.
 */
package com.cydanix.commons.model;

import java.io.Serializable;

public class WikiData implements Serializable {
	private final int wikiId;
	private final String wikiDomain;
	private final String wikiTitle;
	private final String languageCode;

	public WikiData(int wikiId, String wikiDomain, String wikiTitle, String languageCode) {
		this.wikiId = wikiId;
		this.wikiDomain = wikiDomain;
		this.wikiTitle = wikiTitle;
		this.languageCode = languageCode;
	}

	public int getId() {
		return wikiId;
	}

	public String getDomain() {
		return wikiDomain;
	}

	public String getTitle() {
		return wikiTitle;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		WikiData wikiData = (WikiData) o;

		// The id is compared first as the cheapest check, and equals is then called on each string
		// field, so those fields must be non-null here.
		if (wikiId != wikiData.wikiId) return false;
		if (!wikiDomain.equals(wikiData.wikiDomain)) return false;
		if (!wikiTitle.equals(wikiData.wikiTitle)) return false;
		return languageCode.equals(wikiData.languageCode);

	}

	@Override
	public int hashCode() {
		// Example: id 3 starts the result at 3, which becomes 3 * 31 plus the domain hash, and the
		// title and language hashes are folded in the same way.
		int result = wikiId;
		result = 31 * result + wikiDomain.hashCode();
		result = 31 * result + wikiTitle.hashCode();
		result = 31 * result + languageCode.hashCode();
		return result;
	}
}
