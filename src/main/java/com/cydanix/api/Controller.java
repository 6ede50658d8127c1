/*
 * Maps each API controller constant to the exact name used as the controller value in request
 * query strings. toString returns that name and parse does the reverse lookup, so
 * parse(c.toString()) gives back c for every constant.
 */
package com.cydanix.api;

public enum Controller {
    ARTICLES("ArticlesApi"),
    GAME_GUIDES("GameGuides"),
    SEARCH("SearchApi"),
    SEARCH_SUGGESTIONS("SearchSuggestionsApi"),
    VIDEO_HANDLER("VideoHandler"),
    WIKIS("WikisApi"),
    CURATED_CONTENT("CuratedContent");

    private String mController;

    Controller(final String controller) {
        mController = controller;
    }

    @Override
    public String toString() {
        return mController;
    }

    /**
     * Compares name case-sensitively against each constant's wire name. A null, differently cased
     * or unlisted name matches none and throws IllegalArgumentException, so "articlesapi" fails
     * while "ArticlesApi" gives ARTICLES.
     */
    public static Controller parse(final String name) {
        final Controller controller;

        if (ARTICLES.toString().equals(name)) {
            controller = ARTICLES;
        } else if (GAME_GUIDES.toString().equals(name)) {
            controller = GAME_GUIDES;
        } else if (SEARCH.toString().equals(name)) {
            controller = SEARCH;
        } else if (SEARCH_SUGGESTIONS.toString().equals(name)) {
            controller = SEARCH_SUGGESTIONS;
        } else if (WIKIS.toString().equals(name)) {
            controller = WIKIS;
        } else if (CURATED_CONTENT.toString().equals(name)) {
            controller = CURATED_CONTENT;
        } else if (VIDEO_HANDLER.toString().equals(name)) {
            controller = VIDEO_HANDLER;
        } else {
            throw new IllegalArgumentException("Unknown controller");
        }

        return controller;
    }
}
