package com.cydanix.library.model;

import java.io.Serializable;

/**
 * Marker item for the "loading more" row at the end of a paged grid. Serializable because the
 * grid's wrapped items are saved into the instance state.
 */
public class LoadMoreFooter implements Serializable {
}
