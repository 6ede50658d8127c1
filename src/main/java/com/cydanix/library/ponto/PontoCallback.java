/*
 * Receives the navigation, section data, menu refresh and scroll-lock events that PontoProtocol
 * decodes from requests sent by the page's JavaScript.
 */
package com.cydanix.library.ponto;

import com.cydanix.api.model.Section;
import com.cydanix.api.request.discussion.ThreadListRequest;

import java.util.List;

public interface PontoCallback {

    void openCategory(String category);

    void openArticle(String title);

    void openPostList(String forumId, ThreadListRequest.SortType sortType);

    void openIndividualPost(String postId);

    void onData(List<Section> sections);

    void onMenuRefresh();

    void onScrollIgnore(boolean ignore);
}
