/*
 * Video list reply whose items can also be set directly.
 */
package com.cydanix.api.response;

import com.cydanix.api.model.Video;

import java.util.Collections;
import java.util.List;

public class VideoResponse extends BaseResponse {
  private List<Video> videos;

  public List<Video> getItems() {
    // Absent videos yield the immutable empty list, so callers must not add to it.
    return videos == null ? Collections.<Video>emptyList() : videos;
  }

  public void setItems(List<Video> videos) {
    // The list is stored as given; passing null makes getItems return the empty list again.
    this.videos = videos;
  }
}
