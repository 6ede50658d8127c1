package com.cydanix.library.view.utils;

public interface SnippetActionModeCallback$ShareSnippetHandler {
	
	/**
	 * Receives the selected text when the share item is picked. This can run on a WebView thread.
	 */
	void onShareSnippet(String snippet);
}
